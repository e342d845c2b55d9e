/*
 * Department constants. The two display names come from string resources via ResUtil, read once
 * when the class is first initialized.
 */
package com.lorbedor.presentation.util.app;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;

public class MDConstant {
    public static final String CurrentUserDepartmentId = "user-departments";
    public static final String CurrentUserDepartmentName = ResUtil.getStringRes(R.string.current_user_department);
    public static final String AllGroupDepartmentName = ResUtil.getStringRes(R.string.all_group_department);
}
