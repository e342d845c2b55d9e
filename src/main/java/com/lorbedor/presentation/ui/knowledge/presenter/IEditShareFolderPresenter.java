/*
 * Contract implemented by EditShareFolderPresenter. init must receive the folder id before the
 * detail, delete, quit, rename and member calls, since the implementation sends all of them for
 * that id.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public abstract interface IEditShareFolderPresenter extends IPresenter {

    void init(String folderId);

    RootDetail getDetail();

    void getShareFolderDetail();

    void deleteShareFolder();

    void quitShareFolder();

    void updateRootName(String name);

    void updateMembers(RootDetail rootDetail);

    void addMembersFromExtendInvitation(List<Contact> contacts);

    void addMembersFromContact(List<Contact> contacts);
}
