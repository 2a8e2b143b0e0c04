/*
 * Stand-in for the Google Mobile Ads SDK: an ad request and its builder. No ad is ever served: every load fails.
 */
package b0;

public class f_2 {
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
