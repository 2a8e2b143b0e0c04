/*
 * Stand-in for the Google Mobile Ads SDK: video controller parameter type. No ad is ever served.
 */
package ads.client;

public interface VideoController {
}
