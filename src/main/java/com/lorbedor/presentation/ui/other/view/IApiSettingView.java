/*
 * Declares the screen contract for editing API and host settings: a presenter hands over every
 * endpoint list at once, then asks the view to open add, edit or reset dialogs and to redraw.
 */
package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IApiSettingView extends IBaseView {
    /**
     * All six lists arrive in one call, so the sections are drawn together rather than one at a
     * time.
     */
    void renderData(List<APIEntity> hostList, List<APIEntity> apiList, List<APIEntity> hrApiList, List<APIEntity> checkApiList, List<APIEntity> apiSocketList,
                    List<APIEntity> otherList);

    void showHostEditDialog(APIEntity currentEntity);

    void showApiEditDialog(APIEntity currentEntity);

    void showHrApiEditDialog(APIEntity currentEntity);

    void showCheckApiEditDialog(APIEntity currentEntity);

    void showApiSocketEditDialog(APIEntity currentEntity);

    void showHostAddDialog();

    void showApiAddDialog();

    void showHrApiAddDialog();

    void showCheckApiAddDialog();

    void showApiSocketAddDialog();

    void showResetConfirmDialog();

    void refreshView();
}
