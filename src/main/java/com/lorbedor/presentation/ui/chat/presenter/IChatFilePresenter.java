/*
 * Contract for a chat file presenter, bound to a session by its id.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IChatFilePresenter extends IPresenter {

    void setSession(String sessionId);
}
