package ads;

import b0.m_2;

import c0.c_2;
import c0.d_2;

/**
 * Reports once: failure from a; through the DismissCallback registered in b, success on dismissal
 * and failure when the ad fails to show.
 */
class InterstitialCallback extends d_2 {
    final AdManager manager;
    final AdManager.AdCallback callback;
    boolean done = false;

    InterstitialCallback(AdManager manager, AdManager.AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * done blocks a second report whatever order the events arrive in.
     */
    final void invokeOnce(boolean success) {
        if(!done) {
            done = true;
            if(callback != null)
                callback.onResult(null, success);
        }
    }

    @Override
    public void b(c_2 ad) {
        ad.d(manager.activity);
        ad.b(new DismissCallback(this));
    }

    @Override
    public void a(m_2 loadAdError) {
        invokeOnce(false);
    }

}
