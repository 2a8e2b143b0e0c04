/*
 * Stand-in for the Google Mobile Ads SDK: a session built from the ad manager that made it. No ad
 * is ever served.
 */
package ads.client;

final class AdSessionImpl implements AdSession {
    final NoOpAdManager manager;
    final AdListener listener;

    AdSessionImpl(NoOpAdManager manager, AdListener listener) {
        this.manager = manager;
        this.listener = listener;
    }
}
