/*
 * Gives BaseDialog the win layout and its view binding, and holds the score and level texts in
 * fields until show copies them into their TextViews. The setters never touch the views, so a text
 * changed while the dialog is open appears only on the next show. The next-level, retry and
 * leaderboard buttons all report to this one onClick.
 */
package com.pritetix.game.pikachumini;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.zalsatro.game.miniclassic.R;

/**
 * Shown when a level is won. The texts may be set before the first show, which binds the views,
 * so they are kept and put on screen by show.
 */
public class WinDialog extends BaseDialog implements OnClickListener {

    private TextView scoreText;
    private TextView levelText;
    private CharSequence score;
    private CharSequence level;

    public WinDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.win_dialog;
    }

    @Override
    protected void bindViews(View view) {
        scoreText = findChild(view, R.id.tvScore);
        levelText = findChild(view, R.id.tvLevel);

        findChild(view, R.id.btnNextLevel).setOnClickListener(this);
        findChild(view, R.id.btnRetry).setOnClickListener(this);
        findChild(view, R.id.btnLeaderBoad).setOnClickListener(this);
    }

    @Override
    public void show() {
        // super.show must run first, because the text views stay null until bindViews has assigned
        // them.
        super.show();
        scoreText.setText(score);
        levelText.setText(level);
    }

    public void setScoreText(CharSequence text) {
        this.score = text;
    }

    public void setLevelText(CharSequence text) {
        this.level = text;
    }

    @Override
    public void onClick(View v) {
    }
}
