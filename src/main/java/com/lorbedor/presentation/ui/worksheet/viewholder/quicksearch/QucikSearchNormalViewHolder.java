/*
 * Draws one option chip of a quick-search field and reports taps on it. bind stores the option's
 * WorkSheetFilterList and the index of the outer field, then styles the chip by isSelected. The
 * click subscription set up in the constructor reads those stored values. A tap before the first
 * bind would therefore report 0 and null.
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
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class QucikSearchNormalViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_option)
    TextView mTvOption;

    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;

    /**
     * The option last passed to bind; the click handler passes it to the listener.
     */
    private WorkSheetFilterList mWorkSheetFilterList;

    /**
     * Index of the enclosing field in the outer list, as passed to bind.
     */
    private int mOutposition;

    public QucikSearchNormalViewHolder(ViewGroup parent, final QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_option, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With a null listener, taps are ignored. Otherwise the listener gets the outer
                // index, this holder's current layout position and the bound option.
                if(onFilterValuesUpdateListener != null) {
                    onFilterValuesUpdateListener.onNormalFilerClick(mOutposition, getLayoutPosition(), mWorkSheetFilterList);
                }
            }
        });
    }

    public void bind(WorkSheetFilterList workSheetFilterList, int pos, int outPos) {
        mOutposition = outPos;
        mWorkSheetFilterList = workSheetFilterList;
        mTvOption.setText(workSheetFilterList.name);
        // A selected option gets the selected background with white text. Any other option gets
        // the normal background with text_main.
        mLlBg.setBackground(workSheetFilterList.isSelected ? ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_selected) : ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
        mTvOption.setTextColor(workSheetFilterList.isSelected ? ResUtil.getColorRes(R.color.white) : ResUtil.getColorRes(R.color.text_main));
    }

}
