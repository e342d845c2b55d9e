/*
 * Renders one department row in a department list: its name, an icon and a divider. Taps on the
 * row are reported to the listener with the holder's current layout position. bind picks the icon
 * by comparing the department id with the company id, so the row that stands for the whole company
 * gets a different icon from ordinary departments.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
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

/**
 * 新组织部门列表中的 部门 viewholder
 */

public class NewDepartListViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvDepartment;
    TextView mTvDepartName;
    ImageView mIvHasChild;
    View mDivider;

    private boolean mIsMultiple;

    public NewDepartListViewHolder(ViewGroup parent, OnRecyclerItemClickListener mOnRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_department_list, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(SelectDepartment department, String companyId, boolean isSearchMode) {
        mTvDepartName.setText(department.departmentName);
        // The child arrow is shown on every row, whether or not the department has
        // sub-departments.
        mIvHasChild.setVisibility(View.VISIBLE);

        try {
            // An empty companyId never matches, so in that case every row gets the ordinary
            // department icon.
            if (!TextUtils.isEmpty(companyId) && companyId.equals(department.departmentId)) {
                mIvDepartment.setImageResource(R.drawable.ic_all_group_department);
            } else {
                mIvDepartment.setImageResource(R.drawable.ic_select_department_new);
            }
        } catch (Exception e) {
            // If the comparison or the first image call fails, the row still falls back to the
            // ordinary icon.
            mIvDepartment.setImageResource(R.drawable.ic_select_department_new);
            e.printStackTrace();
        }

        try {
            // A null mParentDepartmentId hides the divider.
            mDivider.setVisibility("user-departments".equals(department.mParentDepartmentId) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
