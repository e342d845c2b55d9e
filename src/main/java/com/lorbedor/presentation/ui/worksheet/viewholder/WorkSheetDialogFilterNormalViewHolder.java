/*
 * Row holder for one filter in a filter dialog. The constructor wires two click paths, whole row
 * and edit label, that report the last bound filter to an optional listener. bind stores the
 * filter and sets the name, the selected check icon and the edit label's visibility and text. The
 * two built-in filters never show the edit label.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetDialogFilterAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetDialogFilterNormalViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvSelected;
    TextView mTvFilterName;
    TextView mTvEdit;

    /**
     * Set only by bind and read by both click handlers at click time, so a click before the first
     * bind reports null.
     */
    private WorkSheetFilterList mWorkSheetFilterList;

    public WorkSheetDialogFilterNormalViewHolder(ViewGroup parent, final WorkSheetDialogFilterAdapter.OnFilterClickListener onFilterClickListener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_worksheet_filter_sizer, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterClickListener != null) {
                    onFilterClickListener.onClick(mWorkSheetFilterList);
                }
            }
        });
        RxViewUtil.clicks(mTvEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterClickListener != null) {
                    onFilterClickListener.onEditClick(mWorkSheetFilterList);
                }
            }
        });
    }

    public void bind(WorkSheetFilterList filterData, boolean canEditPublicFilter) {
        mWorkSheetFilterList = filterData;
        mTvFilterName.setText(filterData.name);
        mIvSelected.setVisibility(filterData.isSelected ? View.VISIBLE : View.GONE);
        // The built-in "unread" and "own" filters never get an edit label; a null filterId would
        // throw here.
        if (filterData.filterId.equals("unread") || filterData.filterId.equals("own")) {
            mTvEdit.setVisibility(View.GONE);
        } else {
            // The label only appears on the selected row, e.g. an unselected filter of any type
            // shows no label.
            mTvEdit.setVisibility(!filterData.isSelected ? View.GONE : View.VISIBLE);
            // Type 1 always reads "edit". Any other type reads "edit" only if canEditPublicFilter
            // is true, so a selected type 2 filter with false shows a visible "view" label.
            if (filterData.type == 1) {
                mTvEdit.setText(R.string.edit);
            } else {
                mTvEdit.setText(canEditPublicFilter ? R.string.edit : R.string.view);
            }
        }
    }
}
