/*
 * Renders one project role row. bind shows the role's mOrganizeName and puts a check drawable on
 * the right when the role is selected, and clears it otherwise. The layout is
 * item_select_project_role, and setViews does nothing.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.domain.viewdata.worksheet.vm.ProjectRoleVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.List;

public class SelectProjectRoleAdapterItem extends BaseAdapterItem<ProjectRoleVM> {

    @BindView(R.id.tv_role_name)
    DrawableBoundsTextView mTvRoleName;

    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<ProjectRoleVM> list, ProjectRoleVM role, int position) {
        ProjectRole projectRole = role.getData();
        mTvRoleName.setText(projectRole.mOrganizeName);
        // setCompoundDrawables uses the drawable's current bounds, not its intrinsic size. Passing
        // null removes a check left on a reused row.
        mTvRoleName.setCompoundDrawables(null, null, role.getData().isSelected ? ResUtil.getDrawableRes(R.drawable.ic_choose_svg) : null, null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_select_project_role;
    }


}
