/*
 * Department row holder that shows a department name and, when its initial letter starts a new
 * group, that letter above it. The constructor inflates item_select_department, binds the three
 * views and forwards row clicks to the listener with the current layout position. bind then fills
 * the row from the department and the one passed as its predecessor.
 */
package com.lorbedor.presentation.ui.mine.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectDepartItemViewholder extends RecyclerView.ViewHolder {

    TextView mTvFirstChar;
    TextView mTvDepartment;
    View mVDivider;

    public SelectDepartItemViewholder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_department, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

    }

    /**
     * Visibility and text of mTvFirstChar are set on every path because a recycled holder keeps
     * whatever the last bind left. Example: if the predecessor's firstChar is "A", a department
     * with "A" hides and clears the letter, and a department with "B" shows "B".
     */
    public void bind(SelectDepartment selectDepartment, SelectDepartment parentSelectDepartment) {
        mTvDepartment.setText(selectDepartment.departmentName);


        // Layout position 1 always shows its letter without reading parentSelectDepartment.
        if (getLayoutPosition() == 1) {
            mTvFirstChar.setVisibility(View.VISIBLE);
            mTvFirstChar.setText(selectDepartment.firstChar);
        } else {
            if (selectDepartment.firstChar.equals(parentSelectDepartment.firstChar)) {
                mTvFirstChar.setVisibility(View.GONE);
                mTvFirstChar.setText("");
            } else {
                mTvFirstChar.setVisibility(View.VISIBLE);
                mTvFirstChar.setText(selectDepartment.firstChar);
            }
        }
    }
}
