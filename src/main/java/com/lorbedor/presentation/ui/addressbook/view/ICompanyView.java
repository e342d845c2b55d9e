/*
 * View contract for a company page that starts colleague invitation and group creation and
 * receives, over EventBus, the contacts selected for inviting.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import org.greenrobot.eventbus.Subscribe;

public interface ICompanyView extends IBaseView {
    @Subscribe
    void onSelectContact2InviteResult(ContactSelectResultEvent event);

    void gotoInviteColleague();

    void inviteColleagueSuccess();

    void gotoCreateGroup();

    /*
       直接弹框
     */
    void showCompanyDueDialog();
}
