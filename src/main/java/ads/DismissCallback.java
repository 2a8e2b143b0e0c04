package ads;

import b0.l_2;

class DismissCallback extends l_2 {
    final InterstitialCallback parent;

    DismissCallback(InterstitialCallback parent) {
        this.parent = parent;
    }

    /**
     * Goes through invokeOnce, so it is ignored once parent has reported.
     */
    @Override
    public void b() {
        parent.invokeOnce(true);
    }
}
