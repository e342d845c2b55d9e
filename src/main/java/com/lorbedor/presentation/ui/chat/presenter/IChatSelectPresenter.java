/*
 * Declares what a conversation-picker presenter offers: making a group chat from contacts, and
 * setting a search keyword. It also sends dispatched files, shared files or images, links, plain
 * text or worksheet cards to a list of chosen sessions, each with an optional title string.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface IChatSelectPresenter extends IPresenter {

    void createChat(List<Contact> list);

    void sendChatMessage(ArrayList<Session> selectedSessions, String title, FileDispatchEntity fileDispatchEntity);

    void sendShareMessage(ArrayList<Session> selectedSessions, String title, ArrayList<File> mFileList, boolean isSendImage);

    void setSearchWord(String keywords);

    void sendShareLinkMessage(ArrayList<Session> selectedSessions, String title, String shareTitle, String url);

    void sendShareTextMessage(ArrayList<Session> selectedSessions, String title, String content);

    void sendWorksheetMessage(ArrayList<Session> selectedSessions, String title, String name, String worksheetId, String rowId, String shareUrl, String appId, String viewId, String selectionId);
}
