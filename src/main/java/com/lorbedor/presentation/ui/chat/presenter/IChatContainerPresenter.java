/*
 * Contract for the chat container: it records the open session id, saves and reads a color per
 * avatar string, and clears a session's unread state.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IChatContainerPresenter extends IPresenter {

    void setCurrentSessionId(String sessionId);

    void saveCachedColor(String avatar, int bgColor);

    int getCachedColor(String avatar);

    void clearUnRead(Session session);
}
