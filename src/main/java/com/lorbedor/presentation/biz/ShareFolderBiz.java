package com.lorbedor.presentation.biz;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;

/**
 * Names of a shared folder member's permission: 1 owner, 2 admin, otherwise member.
 */
public class ShareFolderBiz {

    public static String getPermissionDescription(int permission) {
        switch (permission) {
            case 1:
                return ResUtil.getStringRes(R.string.owner);
            case 2:
                return ResUtil.getStringRes(R.string.admin);
            default:
                return ResUtil.getStringRes(R.string.member);
        }
    }
}
