/*
 * Stand-in for the Google Mobile Ads SDK: the banner size. No ad is ever served: every load fails.
 */
package b0;

public class g_2 {
    public static final g_2 o = new g_2();
}
