/*
 * Wraps a bare TextView built in code as a list item and offers style methods that turn it into a
 * small label, a centred empty-state message or a thin divider. Each style method replaces the
 * layout params, so the last one called on a recycled holder decides its size and margins.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class LabelViewHolder extends RecyclerView.ViewHolder {
    public TextView mLabel;

    public LabelViewHolder(Context context) {
        super(new TextView(context));
        // mLabel is the item view itself, so styling mLabel styles the whole row.
        mLabel = (TextView) itemView;
    }

    public void normalStyle(int textSize) {
        // Uses a 16dp left margin by default.
        normalStyle(textSize, 16);
    }

    public void normalStyle(int textSize, int leftDp) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // Wraps its text, with the given left margin and a fixed 16dp top margin.
        params.leftMargin = DisplayUtil.dp2Px(leftDp);
        params.topMargin = DisplayUtil.dp2Px(16);
        mLabel.setLayoutParams(params);
        mLabel.setTextColor(ResUtil.getColorRes(R.color.text_sub));
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void emptyStyle(int heightDp, int textSize) {
        // Full width at a fixed height, with text centred inside it.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DisplayUtil.dp2Px(heightDp));
        mLabel.setLayoutParams(params);
        mLabel.setTextColor(ResUtil.getColorRes(R.color.text_sub));
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        mLabel.setGravity(Gravity.CENTER);
    }

    public void dividerStyle() {
        dividerStyle(0, 0);
    }

    public void dividerStyle(int topDp, int bottomDp) {
        // A 1dp tall full-width row whose background colour draws the line; the no-argument form
        // uses zero margins.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DisplayUtil.dp2Px(1));
        params.topMargin = DisplayUtil.dp2Px(topDp);
        params.bottomMargin = DisplayUtil.dp2Px(bottomDp);
        mLabel.setLayoutParams(params);
        mLabel.setBackgroundResource(R.color.divider_gray);
    }
}
