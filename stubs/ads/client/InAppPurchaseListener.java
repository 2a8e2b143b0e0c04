/*
 * Stand-in for the Google Mobile Ads SDK: in-app purchase listener parameter type. No ad is ever served.
 */
package ads.client;

public interface InAppPurchaseListener {
}
