/*
 * Presenter for the chat container. It forwards the current session id and unread clearing to the
 * socket manager and caches one avatar colour per session id in preferences.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.view.IChatContainerView;

public class ChatContainerPresenter<T extends IChatContainerView> extends BasePresenter<T> implements IChatContainerPresenter {

    @Override
    public void setCurrentSessionId(String sessionId) {
        util().socketManager().setCurrentSession(sessionId);
    }

    @Override
    public void clearUnRead(Session session) {
        util().socketManager().clearUnread(session);
    }

    @Override
    public int getCachedColor(String id) {
        // The key is the prefix plus the id, e.g. id "42" gives "session_avatar_main_color42". An
        // id with no stored colour returns 0.
        return util().preferenceManager().get("session_avatar_main_color" + id, 0);
    }

    @Override
    public void saveCachedColor(String id, int color) {
        util().preferenceManager().put("session_avatar_main_color" + id, color);
    }
}
