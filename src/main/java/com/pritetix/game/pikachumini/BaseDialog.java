/*
 * Base for dialogs whose subclasses supply a layout id and bind that layout's views. onCreate
 * reads the compact flag from isCompactByDefault, then strips the title and background in
 * configureWindow, and then inflates the layout, applies the size from buildLayoutParams and calls
 * bindViews. show and dismiss wrap the platform calls and print exceptions instead of rethrowing
 * them. onConfigChanged reapplies the same sizing; configReceiver forwards an intent whose action
 * is "ACTION_ON_CONFIG_CHANGED" to it.
 */
package com.pritetix.game.pikachumini;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {
    /**
     * Set in onCreate from isCompactByDefault and read by every sizing call; it stays false before
     * onCreate runs.
     */
    private boolean compact;
    private BroadcastReceiver configReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // The action is matched case-insensitively, and any other action is ignored.
                if (intent.getAction().equalsIgnoreCase("ACTION_ON_CONFIG_CHANGED")) {
                    Configuration configuration = context.getResources()
                            .getConfiguration();
                    BaseDialog.this.onConfigChanged(configuration);
                }
            }
        }
    };
    private static final String TAG = BaseDialog.class.getSimpleName();

    public BaseDialog(Context context) {
        super(context);
        // The owner is recorded only when the context is an Activity; getDialogContext then
        // prefers it.
        attachOwner(context);
    }

    private void inflateContent() {
        // The layout is inflated with a null parent, so the XML root's layout params are dropped
        // and the window size comes from buildLayoutParams instead.
        View view = getLayoutInflater().inflate(getLayoutId(),
                null, false);
        super.setContentView(view);
        super.getWindow().setAttributes(buildLayoutParams(getDialogContext(), this, compact));
        bindViews(view);
        setCanceledOnTouchOutside(false);
    }

    private void attachOwner(Context context) {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity != null) {
            setOwnerActivity(activity);
        }
    }

    /**
     * Starts from the dialog's current window attributes, centers the window and dims behind it at
     * 0.9. A compact dialog gets the full display size. Otherwise the width loses 7% and the
     * height is halved, with the compound assignment truncating back to int: 1080x1920 becomes
     * 1004x960. Any exception is printed and null is returned.
     */
    public static WindowManager.LayoutParams buildLayoutParams(Context context, Dialog dialog, boolean compact) {
        try {
            DisplayMetrics dm = ViewUtils.getDisplayMetrics(context);
            WindowManager.LayoutParams attr = new WindowManager.LayoutParams();
            attr.copyFrom(dialog.getWindow().getAttributes());
            attr.gravity = Gravity.CENTER;
            attr.flags &= ~0;
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            if (!compact) {
                width -= 0.07 * width;
                height -= 0.5 * height;
            }
            attr.width = width;
            attr.height = height;
            attr.dimAmount = 0.9f;
            return attr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Subclasses return true for a full-display-size dialog; the value is read once, in onCreate.
     */
    protected boolean isCompactByDefault() {
        return false;
    }

    /**
     * Must run before inflateContent, because the platform requires requestWindowFeature to come
     * before setContentView.
     */
    protected void configureWindow() {
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected abstract int getLayoutId();

    /**
     * releaseResources runs first. Exceptions from the platform dismiss are printed, not rethrown.
     */
    @Override
    public void dismiss() {
        releaseResources();
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes the size with the current compact flag and either the owner activity or the plain
     * context.
     */
    public void onConfigChanged(Configuration configuration) {
        super.getWindow().setAttributes(
                buildLayoutParams(getDialogContext(), this, compact));
        switch (configuration.orientation) {

            case Configuration.ORIENTATION_LANDSCAPE:
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity activity = getOwnerActivity();
        if (activity != null) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.compact = isCompactByDefault();
        configureWindow();
        inflateContent();
    }

    /**
     * A failed show, for example a BadTokenException when the owning window is gone, is printed,
     * and createConfigFilter still runs.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        createConfigFilter();
    }

    protected abstract void bindViews(View view);

    /**
     * Generic helper that lets subclasses get a typed view without a cast; it delegates to
     * ViewUtils.findView.
     */
    public static <T extends View> T findChild(View view, int id) {
        return ViewUtils.findView(view, id);
    }

    private void createConfigFilter() {
        IntentFilter configFilter = new IntentFilter("ACTION_ON_CONFIG_CHANGED");
    }

    private void releaseResources() {

    }

    /**
     * Falls back to the dialog's own context when no Activity owner was set in the constructor.
     */
    public Context getDialogContext() {
        return getOwnerActivity() == null ? getContext() : getOwnerActivity();
    }
}
