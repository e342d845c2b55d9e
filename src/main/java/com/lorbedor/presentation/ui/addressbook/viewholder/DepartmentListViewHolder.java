/*
 * Inflates and fills one department row in a RecyclerView list. The constructor inflates
 * item_department_list itself, binds its widgets, fixes whether the initial header shows and
 * installs the click handler once. bind therefore only updates the name and the selection mark,
 * and can run any number of times as the row is recycled.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class DepartmentListViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvSelected;
    TextView mTvInitial;
    TextView mTvDepartName;

    /**
     * The header visibility chosen from showInitial is set once here; neither bind nor
     * setInitialChar changes it.
     */
    public DepartmentListViewHolder(ViewGroup parent, boolean showInitial, final OnRecyclerItemClickListener listener, final boolean isMulitipleSelect, Boolean canCancelSelected) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_department_list, parent, false));
        ButterKnife.bind(this, itemView);
        if (showInitial)
            mTvInitial.setVisibility(View.VISIBLE);
        else
            mTvInitial.setVisibility(View.GONE);

        // Reports itemView and the position read at tap time; with a null listener, taps have no
        // effect.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null)
                    listener.onItemClick(itemView, getLayoutPosition());
            }
        });
    }

    public void setInitialChar(String c) {
        mTvInitial.setText(c);
    }

    /**
     * An unselected row hides the mark with GONE, so it reserves no space for it.
     */
    public void bind(SelectDepartment selectDepartment) {
        mTvDepartName.setText(selectDepartment.departmentName);
        mIvSelected.setVisibility(selectDepartment.isSelected ? View.VISIBLE : View.GONE);
    }
}
