/*
 * Contract implemented by ChatListPresenter: list loading from the network and the database,
 * paging, session removal and navigation, and the draft, name, sync and withdrawal updates that
 * feed the session list.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import androidx.fragment.app.FragmentActivity;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IPresenter;

import org.json.JSONObject;

public interface IChatListPresenter extends IPresenter {

    void initData();

    void refreshChatListFromNet(boolean needShowLoading);

    void refreshChatListFromLocal();

    void removeSession(Session session);

    void loadMreSession();

    void setSessionSynchronizeStatus(String accountId, int synchronizeStatus);

    void enterChatActivity(final FragmentActivity activity, final Session session);

    void resetSessionSynchronizeStatus();

    void updateDraft(String gid, JSONObject draftJson);

    void updateDraftWhenRevoke(String accountId, String messageId);

    void updateName(String accountId, String name);

    void deleteLocalSession(String sessionId);

    /**
     * sessionId and msgId identify the withdrawn message, while adminId and name are written into
     * the session's preview rows.
     */
    void updateRevokeFromOther(String sessionId, String msgId, String adminId, String fromId, String name);
}
