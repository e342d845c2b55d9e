/*
 * Shows one weekday row, Monday to Sunday, with a selection mark, in a list of seven. bind maps
 * the adapter position to a day name and sets the mark from a string of selected day numbers. A
 * click reports the position to the listener and then flips the mark on screen. The flipped mark
 * stays until the next bind sets it again from the string.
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

public class SelectCalendarOnlyShowWorkViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_week_name)
    TextView mTvWeekName;

    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public SelectCalendarOnlyShowWorkViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_only_show_week, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // The mark flips only after the listener has run, and only when a listener was
                    // given. With a null listener a click does nothing at all.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                    mIvSelected.setVisibility(mIvSelected.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    public void bind(int position, String mSelectWeekStr) {
        // Positions 0 to 6 map to Monday through Sunday. Any other position leaves the label as
        // the recycled holder had it.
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

        // A null or empty string always hides the mark.
        if (TextUtils.isEmpty(mSelectWeekStr)) {
            mIvSelected.setVisibility(View.GONE);
        }else {
            // Each day is numbered position + 1, so position 2 looks for "3". The test is
            // String.contains on the whole string, so "3" is found in "1,3,5".
            if (mSelectWeekStr.contains(String.valueOf(position + 1))) {
                mIvSelected.setVisibility(View.GONE);
            }else {
                mIvSelected.setVisibility(View.VISIBLE);
            }
        }
    }
}
