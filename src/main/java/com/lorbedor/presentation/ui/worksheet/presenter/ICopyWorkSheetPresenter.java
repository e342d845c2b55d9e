/*
 * Declares loading worksheet detail by id and copying a worksheet with name, icon, three copy
 * flags, app, company and description.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICopyWorkSheetPresenter extends IPresenter {
    void getWorkSheetDetailInfo(String id);


    void copyWorkSheet(String workSheetId, String name, String iconColor, String iconName, boolean copyData, boolean copyView, boolean copyFiled, String appId, String companyId, String desc);

}
