/*
 * Contract for a presenter that manages the members of one share folder. It is initialised with
 * the folder id and loads the detail. It then acts on a selected FolderMember: accept or refuse an
 * application, make the member an admin, editable or read-only, or remove them. It can also
 * transfer ownership to a Contact and add members from contacts or extended invitations.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public abstract interface IFolderMemberPresenter extends IPresenter {
    void init(String folderId);

    RootDetail getDetail();

    void getShareFolderDetail();

    boolean allowAddMember();

    void refuseMemberApplying(FolderMember folderMember);

    void agreeMemberApplying(FolderMember selectedMember);

    void setAsAdmin(FolderMember selectedMember);

    void setAsEditable(FolderMember selectedMember);

    void setAsReadOnly(FolderMember selectedMember);

    void updateFolderOwner(Contact selmData);

    void removeFolderMember(FolderMember selectedMember);

    void addMembersFromExtendInvitation(List<Contact> contacts);

    void addMembersFromContact(List<Contact> contacts);
}
