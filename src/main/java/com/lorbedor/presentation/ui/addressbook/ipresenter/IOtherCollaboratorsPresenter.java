/*
 * Presenter contract for fetching a worksheet's other collaborators, with a flag telling whether
 * results are appended as more load.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IOtherCollaboratorsPresenter extends IPresenter {
    void getOtherCollaborators(String worksheetId, boolean loadingMore);
}
