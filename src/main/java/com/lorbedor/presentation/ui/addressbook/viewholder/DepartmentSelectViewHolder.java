/*
 * Shows a department name in a list row and reports taps on the whole row to an optional listener.
 * The constructor binds mTvDepartName through ButterKnife, and bind fills the text and subscribes
 * to row clicks. The listener field is read only when a click arrives, so
 * setOnDepartmentClickListener may be called before or after bind.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.presentation.ui.addressbook.interfaces.OnDepartmentClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class DepartmentSelectViewHolder extends RecyclerView.ViewHolder {
    TextView mTvDepartName;

    private OnDepartmentClickListener mOnDepartmentClickListener;

    public DepartmentSelectViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final String departmentName) {
        mTvDepartName.setText(departmentName);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnDepartmentClickListener != null) {
                    // getLayoutPosition is read at click time, so the reported position is the
                    // row's current place in the layout.
                    mOnDepartmentClickListener.onDepartmentClick(departmentName, getLayoutPosition());
                }
            }
        });
    }

    public void setOnDepartmentClickListener(OnDepartmentClickListener onDepartmentClickListener) {
        mOnDepartmentClickListener = onDepartmentClickListener;
    }
}
