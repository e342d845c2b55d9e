/*
 * Presenter contract for fetching debug push token info and sending a check push to a token.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IOwnPushTestPresenter extends IPresenter {

    void getDebugTokenInfo();

    void sendCheckPush(String token);
}
