/*
 * Stand-in for the Google Mobile Ads SDK: a load error. No ad is ever served: every load fails.
 */
package b0;

public class m_2 {
}
