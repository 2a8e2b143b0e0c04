/*
 * Stand-in for the Google Mobile Ads SDK: the banner view. No ad is ever served: every load fails.
 */
package b0;

import android.content.Context;
import android.view.View;

public class i_2 extends View {
    private c_2 listener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /**
     * Fails within this call; the SDK reports loads later.
     */
    public void b(f_2 request) {
        if (listener != null) {
            listener.c(new m_2());
        }
    }
}
