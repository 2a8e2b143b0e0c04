package resources;

import com.zalsatro.game.miniclassic.R;

/**
 * MoreAppActivity's names for the views it looks up.
 */
public class Ids {
    public static final int listView = R.id.listView;
    public static final int shareButton = R.id.shareButton;
    public static final int rateButton = R.id.rateButton;
    public static final int appName = R.id.appName;
    public static final int appIcon = R.id.appIcon;
}
