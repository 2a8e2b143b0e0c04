/*
 * Stand-in for the Google Mobile Ads SDK: video options parameter type. No ad is ever served.
 */
package ads.client;

public interface VideoOptions {
}
