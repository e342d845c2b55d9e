/*
 * Shows a two-segment and/or switch and reports a choice of 1 or 2 to the listener. bind stores
 * the current splice type in mSpliceType and paints the selected segment blue with white text and
 * the other gray with blue text. The tap handlers compare against that stored value, so tapping
 * the segment already selected sends nothing.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCustomFilterItemsAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetFilterAndOrViewHolder extends RecyclerView.ViewHolder {

    TextView mTvAnd;
    TextView mTvOr;

    /**
     * Holds the last value passed to bind. It stays 0 until bind runs, so before the first bind
     * both segments report their taps.
     */
    private int mSpliceType;

    public WorkSheetFilterAndOrViewHolder(ViewGroup parent, final WorkSheetCustomFilterItemsAdapter.OnAndOrClickListener onAndOrClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_and_or, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mTvAnd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // For example, after bind(2), tapping And sends onAndOrClick(1), while tapping Or
                // is ignored. This handler changes neither mSpliceType nor the colors; only a
                // later bind does.
                if (mSpliceType != 1) {
                    if (null != onAndOrClickListener) onAndOrClickListener.onAndOrClick(1);
                }
            }
        });

        RxViewUtil.clicks(mTvOr).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mSpliceType != 2) {
                    if (null != onAndOrClickListener) onAndOrClickListener.onAndOrClick(2);
                }
            }
        });
    }

    public void bind(int spliceType) {
        mSpliceType = spliceType;
        // Values other than 1 or 2 update mSpliceType but leave both segments styled as before.
        switch (spliceType) {
            case 1:
                mTvAnd.setBackground(ResUtil.getDrawableRes(R.drawable.shape_left_top_bottom_blue));
                mTvOr.setBackground(ResUtil.getDrawableRes(R.drawable.shape_right_top_bottom_gray));
                mTvAnd.setTextColor(ResUtil.getColorRes(R.color.white));
                mTvOr.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                break;
            case 2:
                mTvAnd.setBackground(ResUtil.getDrawableRes(R.drawable.shape_left_top_bottom_gray));
                mTvOr.setBackground(ResUtil.getDrawableRes(R.drawable.shape_right_top_bottom_blue));
                mTvAnd.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                mTvOr.setTextColor(ResUtil.getColorRes(R.color.white));
                break;
        }
    }
}
