package ads;

import b0.l_2;
import b0.m_2;

class DismissCallback extends l_2 {
    final InterstitialCallback parent;

    DismissCallback(InterstitialCallback parent) {
        this.parent = parent;
    }

    /**
     * Dismissal and a failure to show go through invokeOnce, so each is ignored once parent has
     * reported.
     */
    @Override
    public void b() {
        parent.invokeOnce(true);
    }

    @Override
    public void c(m_2 error) {
        parent.invokeOnce(false);
    }
}
