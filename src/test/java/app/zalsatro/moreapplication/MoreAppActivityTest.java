/*
 * Runs MoreAppActivity against a local HTTP server whose address is stored under KEY_APP_LIST_URL
 * before each activity starts. The server holds every request on the release latch, so a test can
 * look at the screen before the fetch is answered and then let it through with countDown. The
 * tests check which list shows first, when a fetched body replaces it and is stored under
 * KEY_NET_WORK, and which intents the rows and buttons start.
 */
package app.zalsatro.moreapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.zalsatro.game.miniclassic.R;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {
    private static final String REMOTE = "{\"data\":[{\"appName\":\"Remote One\",\"appId\":\"org.remote.one\"}]}";

    private HttpServer server;
    /**
     * Set on the test thread and read by the server thread, hence volatile.
     */
    private volatile String body;
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * Counts finished responses; fetchOnce waits on it because a rejected fetch changes nothing on
     * screen.
     */
    private final AtomicInteger served = new AtomicInteger();
    private SharedPreferences preferences;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apps", exchange -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // For the empty case -1 sends no body at all, whereas a length of 0 would mean
            // chunked.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            served.incrementAndGet();
        });
        server.start();
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the URL is in place before any activity is built.
        preferences.edit().putString("KEY_APP_LIST_URL",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/apps").commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void showsTheBundledListAtOnceThenTheFetchedOneAndStoresIt() {
        body = REMOTE;
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        // The bundled three rows show at once, because the latch is still holding the fetch.
        assertEquals(List.of("Tile Match Classic", "Sample Puzzle", "Sample Cards"), names(activity));
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount());

        release.countDown();
        waitUntil(() -> names(activity).equals(List.of("Remote One")));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(REMOTE, preferences.getString("KEY_NET_WORK", null));
    }

    @Test
    public void aBodyThatIsNotJsonLeavesTheStoredList() {
        // A list stored by an earlier fetch is shown at start instead of the bundled one.
        preferences.edit().putString("KEY_NET_WORK", REMOTE).commit();
        body = "<html>gone</html>";
        MoreAppActivity activity = fetchOnce();
        assertEquals(List.of("Remote One"), names(activity));
        assertEquals(REMOTE, preferences.getString("KEY_NET_WORK", null));
    }

    @Test
    public void anEmptyBodyLeavesTheBundledList() {
        body = "";
        MoreAppActivity activity = fetchOnce();
        assertEquals(3, names(activity).size());
        assertNull(preferences.getString("KEY_NET_WORK", null));
    }

    @Test
    public void rowsRateAndShareOpenTheirPages() {
        body = REMOTE;
        // Released before the activity exists, so the fetch is answered as soon as it is made.
        release.countDown();
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        waitUntil(() -> names(activity).equals(List.of("Remote One")));
        ListView list = activity.findViewById(R.id.listView);

        // Row 0 opens the store page for its appId, rate opens the app's own page, and share wraps
        // a text ending in that id in a chooser.
        list.performItemClick(null, 0, 0);
        Intent row = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, row.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=org.remote.one", row.getDataString());

        activity.findViewById(R.id.rateButton).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.zalsatro.game.miniclassic",
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.zalsatro.game.miniclassic"));
    }

    /**
     * Opens the screen, lets the one fetch be served, and gives its worker time to hand on.
     */
    private MoreAppActivity fetchOnce() {
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        release.countDown();
        waitUntil(() -> served.get() == 1);
        // No visible change marks a rejected fetch, so once the response is written the worker
        // gets half a second to post anything it would.
        long settle = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > settle);
        return activity;
    }

    private static List<String> names(MoreAppActivity activity) {
        List<String> names = new ArrayList<>();
        for (MoreAppActivity.AppInfo app : activity.apps) {
            names.add(app.name);
        }
        return names;
    }

    /**
     * Polls for up to 10 s. Each round idles the main looper so results posted from the worker
     * run, then sleeps 10 ms so that thread can progress. A final idle flushes work posted just as
     * the condition turned true.
     */
    private static void waitUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
