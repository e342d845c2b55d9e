/*
 * Shows one selected project role as a grey chip. It reuses the department chip layout, so both
 * chip kinds look the same. bind writes the role's organize name, tints the background and sets
 * the height from the edit-mode flag.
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
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class WorkSheetSelectedProjectRoleViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;

    public WorkSheetSelectedProjectRoleViewHolder(@NonNull ViewGroup parent) {
        // Inflates the department chip layout on purpose, since its tv_value and rl_bg ids match
        // the fields bound here.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_selected_department, parent, false));
        ButterKnife.bind(this, this.itemView);
    }

    /**
     * The parameter is a ProjectRole despite its name. Its mOrganizeName is the text shown.
     */
    public void bind(ProjectRole department, boolean isTableViewEdit) {
        // A null role clears the text, so a recycled view does not keep an earlier role's name
        // visible.
        if (department != null) {
            mTvValue.setText(department.mOrganizeName);
        } else {
            mTvValue.setText("");
        }
        // Tinting runs on every bind, including when the role is null, so a blank chip still shows
        // the grey background.
        ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor("#e9e9e9"));
        ViewGroup.LayoutParams layoutParams = mRlBg.getLayoutParams();
        // Edit mode gives a 24dp height, otherwise 32dp. setLayoutParams is what applies the
        // changed height to the view.
        if (isTableViewEdit) {
            layoutParams.height = DisplayUtil.dp2Px(24.0F);
        } else {
            layoutParams.height = DisplayUtil.dp2Px(32.0F);
        }
        mRlBg.setLayoutParams(layoutParams);
    }
}
