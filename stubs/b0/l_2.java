/*
 * Stand-in for the Google Mobile Ads SDK: the full-screen content callback; b is the dismissal, c a failure to show. No ad is ever served: every load fails.
 */
package b0;

public abstract class l_2 {
    public void b() {
    }

    public void c(m_2 error) {
    }
}
