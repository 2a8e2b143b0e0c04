/*
 * Stand-in for the Google Mobile Ads SDK: ad click listener parameter type. No ad is ever served.
 */
package ads.client;

public interface AdClickListener {
}
