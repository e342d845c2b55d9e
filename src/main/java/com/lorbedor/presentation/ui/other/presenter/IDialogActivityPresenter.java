/*
 * Declares one call that requests a node's details by its id.
 */
package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IDialogActivityPresenter extends IPresenter {
    void getNodeDetail(String nodeId);
}
