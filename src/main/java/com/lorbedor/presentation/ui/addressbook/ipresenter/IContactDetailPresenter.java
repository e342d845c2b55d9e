/*
 * Presenter contract for a contact's detail screen. It refreshes the detail by account id and
 * checks whether an id is the user's own. It deletes a friend, agrees to or refuses an
 * application, updates the new-friend count, and opens a chat from a given activity with the
 * contact card.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import android.app.Activity;

import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IContactDetailPresenter extends IPresenter {
    void updateNewFriendCount();
    void refreshContactDetail(String accountId);
    boolean isMySelf(String accountId);
    void deleteFriend(String accountId);
    void agreeApply(String accountId);
    void refuseApply(String accountId);
    void enterChatActivity(Activity activity, String accountId, ContactCard contactCard);
}
