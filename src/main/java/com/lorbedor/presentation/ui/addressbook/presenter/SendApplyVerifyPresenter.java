/*
 * Sends a friend request with a message and manages the current user's company and profession on
 * the request screen. Each remote call is bound to the destroy event, moved onto RxUtil's async
 * schedulers and has its errors routed to the view by RxUtil.error, so the subscribers here handle
 * only success. Saving work info updates the server first, then the local user record, then posts
 * a profile update event.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendApplyVerifyView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.functions.Action1;

public class SendApplyVerifyPresenter extends BasePresenter<ISendApplyVerifyView> implements ISendApplyVerifyPresenter {

    private ContactViewData mContactViewData;
    private PassportViewData mPassportViewData;

    public SendApplyVerifyPresenter(ContactViewData contactViewData, PassportViewData passportViewData) {
        this.mContactViewData = contactViewData;
        this.mPassportViewData = passportViewData;
    }

    @Override
    public void sendApply(String contactId, String sendMessage) {
        // The view receives the AddFriendResult as is; nothing here inspects its contents.
        mContactViewData.addFriend(contactId, sendMessage)
                .compose(this.<AddFriendResult>bindToDestroyEvent())
                .compose(RxUtil.<AddFriendResult>applyAsySchedulers())
                .compose(RxUtil.<AddFriendResult>error(mView))
                .subscribe(new SimpleSubscriber<AddFriendResult>() {

                    @Override
                    public void onNext(AddFriendResult addFriendResult) {
                        mView.sendApplyMsgResult(addFriendResult);
                    }
                });
    }

    @Override
    public String getCurrentUserName() {
        return getCurUser().fullName;
    }

    @Override
    public void saveUserWorkInfo(final String company, final String profession) {

        // Nulls go in for the other profile fields, while gender is sent with its current local
        // value.
        mPassportViewData.updatePersonalProfile(null, null, company, profession, null, getCurUser().gender)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CurUser userDetail = getCurUser();
                        userDetail.company = company;
                        userDetail.profession = profession;
                        userDetail.save();
                    }
                })
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        MDEventBus.getBus().post(new UserProfileUpdateEvent());
                    }
                });
    }

    @Override
    public void getCurrentUserWorkInfo() {
        String company = getCurUser().company;
        String profession = getCurUser().profession;
        // TextUtils.isEmpty treats null as empty, so the work info is hidden only when both values
        // are present; company "X" with a null profession still shows it, passing "X" and null to
        // the view.
        if (!TextUtils.isEmpty(company) && !TextUtils.isEmpty(profession)) {
            mView.hideWorkInfo();
        } else {
            mView.showWorkInfo(company, profession);
        }
    }
}
