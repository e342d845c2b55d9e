/*
 * Draws one date-range choice in a quick-search date field and reports taps on it. bind keeps the
 * range value and the outer field index. It marks the chip selected only when the current filter
 * item has filterType 17 and the same dateRange. The constructor's click subscription then passes
 * the stored range to onDateChaged. bind must run before taps mean anything, since the stored
 * range starts as null.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class QuickDateItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_option)
    TextView mTvOption;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;

    /**
     * Range code of this chip, stored by bind. It is also turned into the label by
     * WorkSheetCustomFilterUtil.getRangeTypeFilterStr.
     */
    private Integer mDateRange;

    /**
     * Outer field index from bind. It is 0 before the first bind.
     */
    private int mOutPos;

    public QuickDateItemViewHolder(ViewGroup parent, final QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_option, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(onFilterValuesUpdateListener != null) {
                    // Only the range code is sent; this holder always passes two empty strings for
                    // the remaining arguments.
                    onFilterValuesUpdateListener.onDateChaged(mOutPos, mDateRange, "", "");
                }
            }
        });
    }

    public void bind(Integer dateRange, int outPos, WorkSheetFilterItem filterItem) {
        mDateRange = dateRange;
        mOutPos = outPos;
        boolean isSelected = false;
        // A null filterItem, another filterType or a different range leaves the chip unselected.
        // For example, a filterType of 17 with a dateRange equal to this chip's value selects it.
        if(filterItem != null && filterItem.filterType == 17 && filterItem.dateRange == dateRange) {
            isSelected = true;
        }
        mTvOption.setText(WorkSheetCustomFilterUtil.getRangeTypeFilterStr(dateRange));
        // The style follows isSelected: the selected background with white text, or the normal
        // background with text_main.
        mLlBg.setBackground(isSelected ? ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_selected) : ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
        mTvOption.setTextColor(isSelected ? ResUtil.getColorRes(R.color.white) : ResUtil.getColorRes(R.color.text_main));
    }

}
