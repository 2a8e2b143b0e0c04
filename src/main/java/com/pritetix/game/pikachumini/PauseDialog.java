/*
 * BaseDialog used both for pausing and for a lost game. setResumeMode picks the case, and show,
 * after the base class has shown the window, displays either the resume button with "PAUSE GAME"
 * or the retry button with "YOU LOSER". The views come from pause_or_timeout_dialog in bindViews.
 */
package com.pritetix.game.pikachumini;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatro.game.miniclassic.R;

public class PauseDialog extends BaseDialog implements OnClickListener {

    /**
     * Defaults to false, so the dialog opens in the lost state unless setResumeMode(true) is
     * called before show.
     */
    protected boolean canResume;
    private TextView titleText;

    private ImageView resumeButton;
    private ImageView retryButton;
    private static final String TAG = PauseDialog.class.getSimpleName();

    @Override
    protected void bindViews(View view) {
        resumeButton = findChild(view, R.id.btnResume);
        retryButton = findChild(view, R.id.btnRetry);

        resumeButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);

        titleText = findChild(view, R.id.tvHeaderText);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void show() {
        // Must come first: the platform runs onCreate on the first show, and onCreate is where
        // bindViews sets the view fields used below; until then they are null.
        super.show();
        if (canResume) {
            resumeButton.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);

            titleText.setText("PAUSE GAME");

        } else {
            resumeButton.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);

            titleText.setText("YOU LOSER");
        }
    }

    public PauseDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pause_or_timeout_dialog;
    }

    public void setResumeMode(boolean mode) {
        this.canResume = mode;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

}
