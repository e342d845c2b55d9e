package com.lorbedor.presentation.ui.message.presenter;

/**
 * The system inbox, which can also look up an app package named by a message.
 */
public interface IMessageSystemPresenter extends IMessageBasePresenter {

    void findApk(String apkId);
}
