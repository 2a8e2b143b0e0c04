/*
 * Shows a list of other apps loaded from JSON, with share and rate buttons, and offers a static
 * exit-confirmation dialog whose neutral button opens this screen. On create the list is first
 * filled synchronously from a cache, which is a stored earlier download or else a bundled asset. A
 * background thread then downloads a fresh copy, stores it if it parses as JSON, and hands it to
 * the same callback. onListLoaded parses the text, then swaps the contents of the shared apps list
 * on the UI thread, where the adapter reads it. Tapping a row, rate or share fires a view or send
 * intent.
 */
package app.zalsatro.moreapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zalsatro.game.miniclassic.R;

public class MoreAppActivity extends Activity {
    /**
     * One list row: display name, drawable resource for its icon, store id used to build the store
     * page address, and per-app settings parsed from the JSON.
     */
    static public class AppInfo {
        public String name;
        public int iconRes;
        public ChildSettings settings;

        public AppInfo(String name, int iconRes, String appId) {
            this.name = name;
            this.iconRes = iconRes;
            this.appId = appId;
            this.settings = new ChildSettings();
        }

        public String appId;
    }

    public static class ChildSettings {
        /**
         * Stays true unless the app's JSON setting object carries tagForChildDirectedTreatment.
         */
        public boolean childDirected = true;
    }

    ListView listView;
    View shareButton, rateButton;
    /**
     * Shared by reference with the adapter, so replaceApps changes this list in place rather than
     * reassigning it, and does so on the UI thread.
     */
    ArrayList<AppInfo> apps = new ArrayList<>();
    AppListAdapter adapter;

    /**
     * Static, so one dialog survives across calls; listeners reset it to null on dismiss, on
     * cancel or on the positive button, so the next call builds a fresh one.
     */
    private static AlertDialog dialog;

    /**
     * Builds one shared dialog and reuses it for the same activity while it exists; another
     * activity gets a new one. Later calls with a different title or message still show the first
     * one until it is dismissed or cancelled.
     */
    public static void showConfirmDialog(final Activity activity, String title, String confirmMessage, final DialogInterface.OnClickListener callback) {
        if (dialog == null || dialog.getOwnerActivity() != activity) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title);

            builder.setMessage(confirmMessage).setCancelable(false).setPositiveButton("Yes ! I am sure.", (dialogInterface, which) -> {
                try {
                    // The activity finishes before the callback runs, and any exception here is
                    // swallowed so the callback is still reached.
                    activity.finish();
                } catch (Exception e) {
                }
                dialog = null;
                if (callback != null) {
                    callback.onClick(dialogInterface, which);
                }
            });
            builder.setNegativeButton("No!", (dialog, which) -> {
                if (callback != null) {
                    callback.onClick(dialog, which);
                }
            });
            builder.setNeutralButton("More", (dialog, which) -> {
                if (callback != null) {
                    callback.onClick(dialog, which);
                }
            });
            dialog = builder.create();
            dialog.setOwnerActivity(activity);
            dialog.setOnDismissListener(dialog -> MoreAppActivity.dialog = null);
            dialog.setOnCancelListener(dialog -> MoreAppActivity.dialog = null);
            dialog.setOnShowListener(dialog -> {
                // Replacing the neutral button's listener after show stops the dialog from
                // dismissing when it is tapped: More opens this screen on top and leaves the
                // dialog up, and the callback given to setNeutralButton is not reached.
                Button moreButton = MoreAppActivity.dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                moreButton.setOnClickListener(v -> openMoreApps(activity, v));
            });
        }

        // Avoids a second show when a call arrives while the same dialog is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    static private void openMoreApps(Activity context, View v) {
        context.startActivity(new Intent(context,MoreAppActivity.class));
    }
    /**
     * Passed to fetchAppList; when false, only the cache feeds the list.
     */
    private boolean fetchRemote = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_more_app);

        listView = findViewById(R.id.listView);
        shareButton = findViewById(R.id.shareButton);
        rateButton = findViewById(R.id.rateButton);
        String appLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        shareButton.setOnClickListener((v) -> shareApp(appLink, v));
        rateButton.setOnClickListener((v) -> rateApp(appLink, v));
        adapter = new AppListAdapter(this, apps);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> openAppPage(parent, view, position, id));
        // Fills the list at once from cache; the download, on its own thread, replaces it when
        // done. Both results go through onListLoaded.
        provideCachedList(this, text -> {
            onListLoaded(text);
        });

        fetchAppList(this, fetchRemote, text -> {
            onListLoaded(text);
        });
    }

    /**
     * May run on the download thread, so the swap is posted to the UI thread. Null text is
     * ignored, and a parse failure is thrown back to whoever invoked the callback.
     */
    private void onListLoaded(String text) throws JSONException {
        if (text != null) {
            final ArrayList<AppInfo> appList = parseAppList(text);
            runOnUiThread(() -> replaceApps(appList));
        }
    }

    private void replaceApps(final ArrayList<AppInfo> appList) {
        try {
            // Clearing then adding keeps the adapter's reference to this same list valid.
            apps.clear();
            apps.addAll(appList);
            adapter.notifyDataSetChanged();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void openAppPage(AdapterView parent, View view, int position, long id) {
        // position indexes apps directly, matching the adapter, which reads the same list.
        openUrl("https://play.google.com/store/apps/details?id=" + apps.get(position).appId);
    }

    private void rateApp(String appLink, View view) {
        openUrl(appLink);
    }

    private void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    private void shareApp(String appLink, View v) {
        try {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, "Using app now, it's so good. Link: " + appLink);
            startActivity(Intent.createChooser(intent, "Share app"));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public interface ResultCallback {
        void onResult(String text) throws Throwable;
    }

    /**
     * Expects an object whose data array holds objects with appName and appId strings; a missing
     * key or wrong type throws, and no partial list is returned. Each entry gets the default icon.
     * For example,
     * {"data":[{"appName":"A","appId":"a.b","setting":{"tagForChildDirectedTreatment":false}}]}
     * yields one app with childDirected false.
     */
    public static ArrayList<AppInfo> parseAppList(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        JSONArray list = root.getJSONArray("data");
        ArrayList<AppInfo> appList = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);

            AppInfo app = new AppInfo(item.getString("appName"), R.drawable.default_icon, item.getString("appId"));
            appList.add(app);
            if (item.has("setting")) {
                JSONObject setting = item.getJSONObject("setting");
                if (setting.has("tagForChildDirectedTreatment")) {
                    app.settings.childDirected = setting.getBoolean("tagForChildDirectedTreatment");
                }
            }
        }
        return appList;
    }

    /**
     * Runs the callback on the calling thread; anything thrown by loading or by the callback, such
     * as a parse error, is printed and dropped.
     */
    public static void provideCachedList(Context context, ResultCallback c) {
        try {
            String cached = loadCachedList(context);
            c.onResult(cached);

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void fetchAppList(Context context, boolean fetchRemote, ResultCallback c) {
        // Returns at once; the callback later runs on the new thread, not the UI thread.
        new Thread(() -> downloadAppList(fetchRemote, context, c)).start();
    }

    private static void downloadAppList(boolean fetchRemote, Context context, ResultCallback c) {
        if (fetchRemote) {
            InputStream is = null;
            HttpURLConnection connection = null;
            try {
                // The address can be overridden through a key in the default shared preferences;
                // otherwise the built-in one is used.
                URL url = new URL(PreferenceManager.getDefaultSharedPreferences(context).getString("KEY_APP_LIST_URL", "https://textuploader.com/dxo6z/raw"));

                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                connection.setInstanceFollowRedirects(true);
                // A failed connect or an HTTP error leaves is null, which readStream turns into
                // null, and the next step replaces that with the cache.
                try {
                    is = connection.getInputStream();
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                String text = readStream(is);
                if (text == null) {
                    text = loadCachedList(context);
                } else {
                    // Only text that parses as a JSON object or array is stored, so later cache
                    // reads get parseable JSON; text that fails the check is still passed to the
                    // callback.
                    if (isJson(text)) {
                        // commit writes synchronously, which is acceptable here because this runs
                        // on the background thread.
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("KEY_NET_WORK", text).commit();
                    }
                }

                c.onResult(text);
            } catch (Throwable t) {
                t.printStackTrace();

                // If the callback itself threw, for example on text that is JSON but lacks data,
                // the callback runs a second time here with the cache.
                provideCachedList(context, c);
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                try {
                    if (connection != null) {
                        connection.disconnect();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }

            }
        } else {
            provideCachedList(context, c);
        }
    }

    // Falls back to the bundled asset when no downloaded list has been stored yet
    private static String loadCachedList(Context context) {
        // Holds the last download that passed isJson.
        String text = PreferenceManager.getDefaultSharedPreferences(context).getString("KEY_NET_WORK", null);
        if (text == null) {
            text = readAsset(context, "new_app_list.txt");
        }
        return text;
    }

    public static String readAsset(Context context, String file) {
        AssetManager assetManager = context.getAssets();
        InputStream is = null;
        String text = null;
        // Every failure here, including running out of memory, leaves text null.
        try {
            is = assetManager.open(file);
            text = readStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return text;
    }

    public static String readStream(InputStream is) throws IOException {
        if (is != null) {
            // Decodes as UTF-8; a null stream gives null instead of throwing.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

            return readAll(reader);
        }
        return null;
    }

    private static String readAll(Reader rd) throws IOException {
        Writer sw = new StringWriter();
        char[] cbuf = new char[1024];
        int read;
        // Copies in chunks of up to 1024 chars until end of stream; an empty stream gives the
        // empty string.
        while ((read = rd.read(cbuf)) != -1) {
            sw.write(cbuf, 0, read);
        }
        String result = sw.toString();
        sw.close();
        return result;
    }

    /**
     * True if the text parses as a JSON object or, failing that, as an array; so [1] passes even
     * though parseAppList would reject it.
     */
    public static boolean isJson(String json) {

        try {
            new JSONObject(json);
        } catch (JSONException ex) {
            try {
                new JSONArray(json);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Holds the activity's apps list by reference, so notifyDataSetChanged after replaceApps is
     * enough to redraw.
     */
    class AppListAdapter extends BaseAdapter {
        Context context;
        ArrayList<AppInfo> apps;

        AppListAdapter(Context context, ArrayList<AppInfo> apps) {
            this.context = context;
            this.apps = apps;
        }

        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The context is the activity passed in onCreate, so this cast holds.
            Activity activity = (Activity) context;
            LayoutInflater inflater = activity.getLayoutInflater();
            // Inflates a new row for each call and fills its name and icon from the entry at
            // position.
            View grid = inflater.inflate(R.layout.item_app, parent, false);
            TextView textView = grid.findViewById(R.id.appName);
            ImageView imageView = grid.findViewById(R.id.appIcon);
            textView.setText(apps.get(position).name);
            imageView.setImageResource(apps.get(position).iconRes);
            return grid;
        }
    }
}
