/*
 * Stand-in for the Google Mobile Ads SDK: video listener callback parameter type. No ad is ever served.
 */
package ads.client;

public interface VideoListenerCallback {
}
