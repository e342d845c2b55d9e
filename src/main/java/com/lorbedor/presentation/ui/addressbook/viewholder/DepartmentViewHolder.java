/*
 * Row for an expandable department in an expand-and-drag list, built on ParentViewHolder. bind
 * shows the department name. setExpanded passes the state to the parent class before choosing the
 * arrow image, so the icon follows each expand or collapse.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lighters.library.expanddrag.ViewHolder.ParentViewHolder;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.model.Department;

public class DepartmentViewHolder extends ParentViewHolder {
    TextView mTvDepartName;
    ImageView mIvExpand;

    public DepartmentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Department department) {
        mTvDepartName.setText(department.mName);
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        // True shows group_drop_up; false shows contacts_department_triangle.
        if (expanded) {
            mIvExpand.setImageResource(R.drawable.group_drop_up);
        } else {
            mIvExpand.setImageResource(R.drawable.contacts_department_triangle);
        }
    }

}
