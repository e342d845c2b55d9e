/*
 * Shows the header of the calendar day list: the selected date, its lunar counterpart and an
 * expand icon. Only taps on the icon, not on the whole row, reach the adapter's
 * OnExpandClickListener. bind sets both texts and rotates the icon to match the current mode.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCalendarBottomRowAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetCalendarBottomRowHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_selected_date)
    TextView mTvSelectedDate;
    @BindView(R.id.tv_selected_lunar_date)
    TextView mTvSelectedLunarDate;
    @BindView(R.id.iv_expand)
    ImageView mIvExpand;
    @BindView(R.id.ll_expand)
    LinearLayout mLlExpand;

    public WorkSheetCalendarBottomRowHeaderViewHolder(final ViewGroup parent,
                                                      final WorkSheetCalendarBottomRowAdapter.OnExpandClickListener onExpandClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_day_view_top_current_day, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil
                .clicks(mIvExpand)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onExpandClickListener != null) {
                            // The callback carries no position or argument, and a null listener
                            // makes taps on the icon do nothing.
                            onExpandClickListener.onExpandClick();
                        }
                    }
                });
    }

    public void bind(String selectedDate, String selectedLunarDate, boolean isMonthView) {
        mTvSelectedDate.setText(selectedDate);
        mTvSelectedLunarDate.setText(selectedLunarDate);
        // In month view the icon is rotated 180 degrees, otherwise it is drawn unrotated. The
        // rotation is set on every bind, so a reused holder never keeps an earlier rotation.
        mIvExpand.setRotation(isMonthView ? 180 : 0);
    }

}
