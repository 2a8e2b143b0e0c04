/*
 * Stand-in for the Google Mobile Ads SDK: the session an ad manager hands out. No ad is ever served.
 */
package ads.client;

public interface AdSession {
}
