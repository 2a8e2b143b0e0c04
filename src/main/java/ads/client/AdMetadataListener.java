/*
 * Marker binder interface with no calls; AdManager.setAdMetadataListener accepts it.
 */
package ads.client;

import android.os.IInterface;

public interface AdMetadataListener extends IInterface {
}
