/*
 * Shows one row in a list of day-count choices. The constructor inflates the row, binds its views
 * and forwards every row click to the listener with the row's layout position. bind then paints
 * the row from its own value and the current selection.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetReportDateRangeValueViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public SelectWorkSheetReportDateRangeValueViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_report_date_range, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            // The position is read when the click happens, not when the holder is
                            // built, so a recycled row reports where it sits now; with a null
                            // listener, clicks do nothing.
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(int rangeType, int mSelectedType) {
        // Example: rangeType 7 with mSelectedType 7 gives blue text and a visible check mark. Any
        // other selection restores the main text colour and hides the mark, so both branches undo
        // a recycled row's earlier state.
        if (rangeType == mSelectedType) {
            mTvName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            mIvSelected.setVisibility(View.VISIBLE);
        } else {
            mTvName.setTextColor(ResUtil.getColorRes(R.color.text_main));
            mIvSelected.setVisibility(View.GONE);
        }
        // The label formats rangeType into the d_day string, so 7 appears through that resource
        // rather than as a bare number.
        mTvName.setText(ResUtil.getStringRes(R.string.d_day, rangeType));
    }
}
