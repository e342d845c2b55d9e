/*
 * Calls shared by the chat screen presenters: looking up a knowledge Node by id as an Observable,
 * playing an audio message, and setting the session in use.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

import rx.Observable;

public interface IChatBasePresenter extends IPresenter {

    Observable<Node> getNode(String nodeId);

    void playAudio(SessionMsgEntity msgEntity);

    void setSession(Session session);
}
