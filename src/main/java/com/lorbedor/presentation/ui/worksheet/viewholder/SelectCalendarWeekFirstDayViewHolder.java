/*
 * Shows one weekday row with a selection mark in a list of seven, using the same row layout as the
 * show-work weekday row. bind names the day from the position and shows the mark when that day's
 * number appears in the selected-days string. A click reports the position to the listener and
 * then flips the mark on screen.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectCalendarWeekFirstDayViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_week_name)
    TextView mTvWeekName;

    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public SelectCalendarWeekFirstDayViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener ) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_only_show_week, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                    // The mark flips only when a listener exists and after it has run. The flipped
                    // state lasts until the next bind resets it from mSelectWeekStr.
                    mIvSelected.setVisibility(mIvSelected.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    public void bind(int position, String mSelectWeekStr) {
        // Positions 0 to 6 give Monday to Sunday. Other positions keep the label a recycled holder
        // already showed.
        switch (position) {
            case 0:
                mTvWeekName.setText(R.string.schedule_monday);
                break;
            case 1:
                mTvWeekName.setText(R.string.schedule_tuesday);
                break;
            case 2:
                mTvWeekName.setText(R.string.schedule_wednesday);
                break;
            case 3:
                mTvWeekName.setText(R.string.schedule_thursday);
                break;
            case 4:
                mTvWeekName.setText(R.string.schedule_friday);
                break;
            case 5:
                mTvWeekName.setText(R.string.schedule_saturday);
                break;
            case 6:
                mTvWeekName.setText(R.string.schedule_sunday);
                break;
        }

        // A null or empty string hides the mark for every day.
        if (TextUtils.isEmpty(mSelectWeekStr)) {
            mIvSelected.setVisibility(View.GONE);
        }else {

            // Each day is numbered position + 1. For example, Wednesday at position 2 shows the
            // mark when the string contains "3", as "1,3" does.
            if (mSelectWeekStr.contains(String.valueOf(position + 1))) {
                mIvSelected.setVisibility(View.VISIBLE);
            }else {
                mIvSelected.setVisibility(View.GONE);
            }
        }

    }
}
