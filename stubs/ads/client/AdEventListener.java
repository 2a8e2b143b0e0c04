/*
 * Stand-in for the Google Mobile Ads SDK: ad event listener parameter type. No ad is ever served.
 */
package ads.client;

public interface AdEventListener {
}
