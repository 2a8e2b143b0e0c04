/*
 * Stand-in for the Google Mobile Ads SDK: ad request parameter type. No ad is ever served.
 */
package ads.client;

public interface AdRequest {
}
