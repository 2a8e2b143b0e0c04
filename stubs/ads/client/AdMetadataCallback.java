/*
 * Stand-in for the Google Mobile Ads SDK: ad metadata callback parameter type. No ad is ever served.
 */
package ads.client;

public interface AdMetadataCallback {
}
