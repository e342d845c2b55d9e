/*
 * Shows one selected department as a grey chip in a list. The constructor inflates
 * item_worksheet_selected_department and binds its views. bind then sets the department name, the
 * chip tint and the chip height. The height depends on whether the surrounding table view is in
 * edit mode.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class WorkSheetSelectedDepartmentViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;

    public WorkSheetSelectedDepartmentViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_selected_department, parent, false));
        ButterKnife.bind(this, this.itemView);
    }

    /**
     * department must not be null because its name is read directly. The background is retinted on
     * every bind, so recycled rows keep the same grey.
     */
    public void bind(SelectDepartment department, boolean isTableViewEdit) {
        mTvValue.setText(department.departmentName);
        ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor("#e9e9e9"));
        ViewGroup.LayoutParams layoutParams = mRlBg.getLayoutParams();
        if (isTableViewEdit) {
            // Edit mode uses a 24dp chip and other modes use 32dp. Changing the existing params
            // object alone does not relayout the chip; passing it back to setLayoutParams applies
            // the new height.
            layoutParams.height = DisplayUtil.dp2Px(24.0F);
        } else {
            layoutParams.height = DisplayUtil.dp2Px(32.0F);
        }
        mRlBg.setLayoutParams(layoutParams);
    }
}
