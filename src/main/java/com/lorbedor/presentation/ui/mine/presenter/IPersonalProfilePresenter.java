/*
 * Presenter contract for the personal profile screen: rendering it, uploading an avatar from a
 * QiNiu upload description, and saving the profile fields.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IPersonalProfilePresenter extends IPresenter {

    void initData();

    void uploadAvatar(QiNiuUploadInfo uploadInfo);

    void saveProfile(String avatarUrl, String fullName, String company, String title, String birth, int gender);

}
