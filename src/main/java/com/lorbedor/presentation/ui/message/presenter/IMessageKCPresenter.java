package com.lorbedor.presentation.ui.message.presenter;

/**
 * The knowledge-center inbox, which can also open the shared folder a message names.
 */
public interface IMessageKCPresenter extends IMessageBasePresenter {

    void getShareFolderDetail(String rootId);
}
