package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;

/**
 * A post's text that can be folded to a few lines with a "see more" link under it. With folding
 * off (the post's own page) the whole text shows and the link is hidden.
 */
public class SeeMoreTextView extends LinearLayout {

    private static final int FOLDED_LINES = 6;

    private final MyTextViewEx mTvContent;
    private final TextView mSeeMore;
    private boolean mCanFold = true;
    private boolean mFolded = true;

    public SeeMoreTextView(Context context) {
        this(context, null);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTvContent = new MyTextViewEx(context);
        mTvContent.setTextColor(Color.parseColor("#333333"));
        addView(mTvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSeeMore = new TextView(context);
        mSeeMore.setTextColor(Color.parseColor("#2196F3"));
        mSeeMore.setText(R.string.see_more_core_ui);
        addView(mSeeMore, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        apply();
    }

    public MyTextViewEx getTvContent() {
        return mTvContent;
    }

    public TextView getSeeMoreView() {
        return mSeeMore;
    }

    public boolean isFold() {
        return mCanFold && mFolded;
    }

    /**
     * Whether the text may be folded at all.
     */
    public void setFold(boolean canFold) {
        mCanFold = canFold;
        apply();
    }

    /**
     * Shows the whole text ({@code expanded}) or folds it again.
     */
    public void setChange(boolean expanded) {
        mFolded = !expanded;
        apply();
    }

    private void apply() {
        boolean folded = isFold();
        mTvContent.setMaxLines(folded ? FOLDED_LINES : Integer.MAX_VALUE);
        mSeeMore.setVisibility(mCanFold && folded ? VISIBLE : GONE);
    }
}
