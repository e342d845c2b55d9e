/*
 * Draws one of the two answer chips for a checkbox control in quick search. Position 0 shows the
 * control's negative text and position 1 its positive text. Each is highlighted when the filter
 * item's filterType equals the value tied to that position. A tap sends the listener the outer
 * field index, a fixed 0, and whether this holder sits at layout position 1. Which chip was tapped
 * is therefore read from the current layout position, not from anything stored by bind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class QuickCheckBoxItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * The parent's context, kept for the text lookups in bind.
     */
    private final Context mContext;
    @BindView(R.id.tv_option)
    TextView mTvOption;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;

    private TaskProjectOption mOption;
    /**
     * Outer field index set by bind and read by the click handler. It stays 0 until the first
     * bind.
     */
    private int mOutposition;

    public QuickCheckBoxItemViewHolder(ViewGroup parent, final QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_option, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(onFilterValuesUpdateListener != null) {
                    // isCheckbox is true only for the chip at layout position 1, which is the
                    // positive chip in bind's ordering.
                    boolean isCheckbox = getLayoutPosition() == 1;
                    onFilterValuesUpdateListener.onCheckBoxControlClick(mOutposition, 0, isCheckbox);
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl mControl, int outPos, int position, WorkSheetFilterItem filterItem) {
        mOutposition = outPos;
        // getPositiveText and getNegitiveText are both called with true, and both run on every
        // bind even though only one text is shown.
        String positiveText = mControl.getPositiveText(mContext, true);
        String negitiveText = mControl.getNegitiveText(mContext, true);
        // Position 0 is highlighted when filterType is 6, and position 1 when it is 2. For
        // example, filterType 2 leaves the negative chip plain and shows the positive chip in
        // white on the selected background. Any other position changes nothing, so a recycled
        // holder keeps its old text and style.
        if(position == 0) {
            mTvOption.setText(negitiveText);
            mLlBg.setBackground(filterItem.filterType == 6 ? ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_selected) : ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
            mTvOption.setTextColor(filterItem.filterType == 6 ? ResUtil.getColorRes(R.color.white) : ResUtil.getColorRes(R.color.text_main));
        } else if(position == 1){
            mTvOption.setText(positiveText);
            mLlBg.setBackground(filterItem.filterType == 2 ? ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_selected) : ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
            mTvOption.setTextColor(filterItem.filterType == 2 ? ResUtil.getColorRes(R.color.white) : ResUtil.getColorRes(R.color.text_main));
        }
    }
}
