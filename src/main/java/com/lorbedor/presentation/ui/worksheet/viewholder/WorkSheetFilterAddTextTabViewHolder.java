/*
 * Inflates a tab used to add a filter value and reports taps anywhere on the row to the listener's
 * onAddValueClick, passing the filter item given at construction. The holder keeps no state and
 * has no bind method, so every instance for a given item behaves the same. A null listener makes
 * taps do nothing.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFilterTextTabAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetFilterAddTextTabViewHolder extends RecyclerView.ViewHolder {

    public WorkSheetFilterAddTextTabViewHolder(ViewGroup parent, final WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener onFilterValuesActionListener, final WorkSheetFilterItem workSheetFilterItem) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_add_text_tab, parent, false));
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onFilterValuesActionListener)
                    onFilterValuesActionListener.onAddValueClick(workSheetFilterItem);
            }
        });
    }

}
