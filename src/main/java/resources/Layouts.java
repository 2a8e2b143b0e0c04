package resources;

import com.zalsatro.game.miniclassic.R;

/**
 * MoreAppActivity's names for its layouts.
 */
public class Layouts {
    public static final int activityMoreApp = R.layout.activity_more_app;
    public static final int itemApp = R.layout.item_app;
}
