/*
 * Handles the personal profile screen. initData only asks the view to render, uploadAvatar sends
 * an image through the QiNiu upload manager, and saveProfile sends the profile fields to the
 * server. saveProfile updates the locally stored CurUser inside the Rx chain before the view is
 * told. It then posts a UserProfileUpdateEvent so other listeners can react.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.ui.mine.view.IPersonalProfileView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class PersonalProfilePresenter<T extends IPersonalProfileView> extends BasePresenter<T> implements IPersonalProfilePresenter {

    PassportViewData mPassportViewData;

    public PersonalProfilePresenter(PassportViewData passportViewData) {
        mPassportViewData = passportViewData;
    }

    @Override
    public void initData() {
        mView.renderView();
    }

    @Override
    public void uploadAvatar(final QiNiuUploadInfo qiNiuUploadInfo) {
        // Uploads through util().qiNiuUploadManage() with a null second argument. The view gets
        // the original upload info back only when the stream completes, and individual results in
        // onNext are ignored.
        util().qiNiuUploadManage().upload(qiNiuUploadInfo, null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.<QiNiuUploadResult>loadingView(mView))
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>(){
                    @Override
                    public void onCompleted() {
                        mView.uploadAvatarFinished(qiNiuUploadInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.uploadAvatarFailed();
                    }

                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {

                    }
                });
    }

    @Override
    public void saveProfile(final String avatarUrl, final String fullName, final String company,
                            final String title, final String birth, final int gender) {
        // The server receives FileUtil.getFileName(avatarUrl) rather than the full url, or null
        // when avatarUrl is empty.
        mPassportViewData.updatePersonalProfile(TextUtils.isEmpty(avatarUrl) ? null : FileUtil.getFileName(avatarUrl), fullName, company, title, birth, gender)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // This runs in doOnNext, so the local CurUser is overwritten and saved
                        // only after the server emits, and before the view callbacks. An empty
                        // avatarUrl keeps the old avatar, while every other field is replaced
                        // whether empty or not.
                        final CurUser curUser = getCurUser();
                        curUser.fullName = fullName;
                        if (!TextUtils.isEmpty(avatarUrl)) {
                            curUser.avatar = avatarUrl;
                        }
                        curUser.company = company;
                        curUser.profession = title;
                        curUser.birth = birth;
                        curUser.gender = gender;
                        curUser.save();
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<Void>(){
                    @Override
                    public void onError(Throwable e) {
                        mView.onSaveProfileFailed();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Posted before the view's success callback; the CurUser was already saved
                        // in doOnNext.
                        MDEventBus.getBus().post(new UserProfileUpdateEvent());
                        mView.onSaveProfileSuccess();
                    }
                });
    }

}
