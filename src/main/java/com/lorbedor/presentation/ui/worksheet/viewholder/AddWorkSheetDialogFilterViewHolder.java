/*
 * The row at the end of the filter dialog list for adding a custom filter, with a selected mark
 * and a save button. The constructor inflates item_add_worksheet_filter_sizer, binds the views and
 * subscribes two separate click handlers, one on the whole row and one on the save text. bind
 * decides which of the two indicators is shown.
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
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetDialogFilterAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class AddWorkSheetDialogFilterViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvSelected;
    TextView mTvFilterName;
    TextView mTvSave;

    public AddWorkSheetDialogFilterViewHolder(ViewGroup parent, final WorkSheetDialogFilterAdapter.OnAddCustomFilterClickListener onAddCustomFilterClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_worksheet_filter_sizer, parent, false));
        ButterKnife.bind(this, itemView);

        // A click on the row calls onClick; the listener is null-checked on each click.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAddCustomFilterClickListener != null) {
                    onAddCustomFilterClickListener.onClick();
                }
            }
        });

        // The save text has its own subscription, which calls onSaveClick rather than onClick.
        RxViewUtil.clicks(mTvSave).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAddCustomFilterClickListener != null) {
                    onAddCustomFilterClickListener.onSaveClick();
                }
            }
        });
    }

    /**
     * Null and empty lists count the same: the selected mark and the save button are shown only
     * when at least one filter item exists, and the mark only when no saved filter is in force.
     */
    public void bind(ArrayList<WorkSheetFilterItem> items, boolean filterSelected) {
        if (items == null || items.isEmpty()) {
            mIvSelected.setVisibility(View.GONE);
            mTvSave.setVisibility(View.GONE);
        } else {
            // For example, two items with filterSelected true hide the mark and show save; the
            // same two items with filterSelected false show both.
            mIvSelected.setVisibility(filterSelected ? View.GONE : View.VISIBLE);
            mTvSave.setVisibility(View.VISIBLE);
        }
    }

}
