package resources;

import com.zalsatro.game.miniclassic.R;

/**
 * MoreAppActivity's names for its drawables.
 */
public class Drawables {
    public static final int defaultIcon = R.drawable.default_icon;
}
