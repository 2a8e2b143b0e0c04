/*
 * Stand-in for the Google Mobile Ads SDK: the interstitial load callback. No ad is ever served: every load fails.
 */
package c0;

import b0.m_2;

public abstract class d_2 {
    public void a(m_2 error) {
    }

    public void b(c_2 ad) {
    }
}
