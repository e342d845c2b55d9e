/*
 * View contract for a contact's detail card, covering friend requests, phone actions, friend
 * deletion, and accepting or refusing applications with success and failure callbacks.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.presentation.ui.addressbook.event.AddFriendSuccessEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import org.greenrobot.eventbus.Subscribe;

public interface IContactDetailView extends IBaseView {

    void updateInfo(ContactCard contactCard);

    void gotoSendApplyPage();

    void gotoMoreInfoPage();

    boolean hasAuthority();

    void showOperatePhoneBottomMenu();

    void deleteFriendSuccess();

    void agreeApplySuccess();

    void agreeApplyFailed();

    void refuseApplySuccess();

    void refuseApplyFailed();

    /**
     * Called through EventBus when an AddFriendSuccessEvent is posted.
     */
    @Subscribe
    void OnAddFriendSuccessResult(AddFriendSuccessEvent event);

    boolean isMySelf();
}
