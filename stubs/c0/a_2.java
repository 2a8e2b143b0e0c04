/*
 * Stand-in for the Google Mobile Ads SDK: an ad manager request and its builder. No ad is ever served: every load fails.
 */
package c0;

public class a_2 {
    public static class a_3 {
        public a_2 c() {
            return new a_2();
        }
    }
}
