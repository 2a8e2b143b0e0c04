/*
 * Stand-in for the Google Mobile Ads SDK: the ad size, sent across the binder as a Parcelable. No
 * ad is ever served.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public class AdSize implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
