/*
 * Builds the tab at the end of a quick-search filter row that asks to add a value. Each holder is
 * created for one filter item, and a click anywhere on the item reports that same item to the
 * listener, if one was given.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetFastFilterAddTextTabViewHolder extends RecyclerView.ViewHolder {
    public WorkSheetFastFilterAddTextTabViewHolder(ViewGroup parent, final QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesActionListener, final WorkSheetFilterItem workSheetFilterItem) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_add_text_tab, parent, false));
        // The filter item is fixed at construction, so reusing this holder for another filter
        // would still report the first one.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesActionListener != null) {
                    onFilterValuesActionListener.onAddValueClick(workSheetFilterItem);
                }
            }
        });

    }
}
