/*
 * Shows one row in the date-range filter list: its label, a mark on the chosen row, and, for range
 * types 18, 19 and 20, a value in place of the check mark. The constructor inflates the row and
 * forwards clicks with the row's layout position. bind must run for each position, because it
 * resets every view it touches.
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
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

public class SelectWorkSheetReportDateRangeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.tv_value)
    DrawableBoundsTextView mTvValue;

    public SelectWorkSheetReportDateRangeViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_report_date_range, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    /**
     * rangeValue is read only when this row is the selected one and rangeType is 18, 19 or 20; on
     * every other row the value view is hidden.
     */
    public void bind(int rangeType, int mSelectedType, String rangeValue) {
        if (rangeType == mSelectedType) {
            mTvName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            // For these three types the check mark is hidden and mTvValue shown, so only one of
            // the two views is ever visible on a selected row.
            if (rangeType == 18 || rangeType == 19 || rangeType == 20) {
                mIvSelected.setVisibility(View.GONE);
                mTvValue.setVisibility(View.VISIBLE);
                // 文本处理
                if (TextUtils.isEmpty(rangeValue)) {
                    mTvValue.setText("");
                } else {
                    // Types 18 and 19 treat the value as a whole number: "5" shows as d_day with
                    // 5, while "0" and unparsable text such as "abc" both show nothing. Type 20
                    // shows the text as given.
                    if (rangeType == 18 || rangeType == 19) {
                        try {
                            int minus = Integer.parseInt(rangeValue);
                            if(minus != 0) {
                                mTvValue.setText(ResUtil.getStringRes(R.string.d_day, minus));
                            } else {
                                mTvValue.setText("");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mTvValue.setText("");
                        }
                    } else {
                        mTvValue.setText(rangeValue);
                    }
                }
            } else {
                mTvValue.setVisibility(View.GONE);
                mIvSelected.setVisibility(View.VISIBLE);
            }
        } else {
            mTvName.setTextColor(ResUtil.getColorRes(R.color.text_main));
            mIvSelected.setVisibility(View.GONE);
            mTvValue.setVisibility(View.GONE);
        }
        // The label comes from WorkSheetReportUtils by type and is set after both branches, so
        // every row gets it whatever its selection state.
        mTvName.setText(WorkSheetReportUtils.getRangeTypeFilterStr(rangeType));
    }
}
