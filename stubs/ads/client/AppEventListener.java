/*
 * Stand-in for the Google Mobile Ads SDK: app event listener parameter type. No ad is ever served.
 */
package ads.client;

public interface AppEventListener {
}
