/*
 * Shows one selected department as a chip with its name and, in tree mode, the number of its
 * direct child departments. bind sets both on every call and hides the count otherwise, so a
 * recycled holder never keeps an old number.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class NewDepartSelectedViewHolder extends RecyclerView.ViewHolder {

    TextView mTvValue;
    RelativeLayout mRlBg;

    DrawableBoundsTextView mTvChildCount;

    public NewDepartSelectedViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_selected_department, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(SelectDepartment department, boolean isTreeMode) {
        mTvValue.setText(department.departmentName);

        // The count shows only in tree mode with a non-empty child list: three children display
        // "3", while a null or empty list hides it.
        if (isTreeMode && department.mChildDeparts != null
                && department.mChildDeparts.size() > 0) {
            mTvChildCount.setVisibility(View.VISIBLE);
            mTvChildCount.setText(String.valueOf(department.mChildDeparts.size()));
        } else {
            mTvChildCount.setVisibility(View.GONE);
        }
    }
}
