/*
 * Row holder for a department list. It inflates the row layout, lets ButterKnife fill the name
 * view, and forwards long presses on the whole row to an optional listener along with the row's
 * position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetDepartListViewHolder extends RecyclerView.ViewHolder {

    TextView mTvDepartName;

    public WorkSheetDepartListViewHolder(ViewGroup parent, final OnRecyclerItemLongClickListener itemLongClickListener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_worksheet_depart_list, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (itemLongClickListener != null) {
                    // The position is read when the press happens, not at construction, so it
                    // stays correct after the adapter moves or recycles this holder.
                    itemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(SelectDepartment selectDepartment) {
        // Only the department name is shown; a null selectDepartment would throw here.
        mTvDepartName.setText(selectDepartment.departmentName);
    }
}
