/*
 * Drives AdManager on a Robolectric activity where no ad is ever loaded. It covers the
 * interstitial flow, a show failure reported through InterstitialCallback, the banner fallback and
 * the dp conversion. Pending main-looper work is run with idle before anything posted is checked.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void interstitialWithNoAdEndsOnceWithFalseAndAnswersTrueWithinTwoSeconds() {
        AdManager manager = new AdManager(activity);
        List<Boolean> results = new ArrayList<>();

        manager.showInterstitial((view, success) -> results.add(success));
        // Runs the posted work that ends the first request; the progress dialog must have been
        // shown and already dismissed by then.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(progress).hasBeenDismissed());
        assertFalse(progress.isShowing());
        assertEquals(List.of(false), results);

        // Clears the last dialog so the null check below proves the second call showed none; that
        // call answers true at once, with no looper idle and no time advanced.
        ShadowDialog.reset();
        manager.showInterstitial((view, success) -> results.add(success));
        assertEquals(List.of(false, true), results);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aLoadedInterstitialThatFailsToShowReportsFalse() {
        List<Boolean> results = new ArrayList<>();
        InterstitialCallback callback = new InterstitialCallback(new AdManager(activity), (view, success) -> results.add(success));

        // The stub's b hands its argument a new b0.m_2 through c, and that alone must reach the
        // listener as a single false.
        callback.b(new c0.c_2() {
            @Override
            public void b(b0.l_2 contentCallback) {
                contentCallback.c(new b0.m_2());
            }

            @Override
            public void d(Activity showOn) {
            }
        });
        assertEquals(List.of(false), results);
    }

    @Test
    public void bannerChainFallsBackToTheStartAppBannerWhenTheAdMobBannerFails() {
        AdManager manager = new AdManager(activity);
        RelativeLayout container = new RelativeLayout(activity);

        manager.showBanner(container);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, container.getChildCount());
        // The container ends with exactly one child, and that child is the StartApp Banner.
        assertSame(com.startapp.sdk.ads.banner.Banner.class, container.getChildAt(0).getClass());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void dpToPxScalesByDensity() {
        // xxhdpi is density 3, so 20 dp gives 60 px.
        assertEquals(60.0f, AdManager.dpToPx(20, activity), 0.0f);
    }
}
