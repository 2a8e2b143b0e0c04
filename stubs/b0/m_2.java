/*
 * Stand-in for the Google Mobile Ads SDK: an ad error: a failed load or show. No ad is ever served: every load fails.
 */
package b0;

public class m_2 {
}
