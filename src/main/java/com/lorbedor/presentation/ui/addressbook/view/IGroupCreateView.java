/*
 * View contract for creating or editing a group: it fills the form from an existing group, reports
 * create and edit results, takes the finished avatar upload and picks the owning company.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.eventbus.events.ChooseCompanyEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;

import org.greenrobot.eventbus.Subscribe;

public interface IGroupCreateView extends IBaseView {
    void updateEditInfo(Group groupDetail);

    void createSuccess(GroupDetail groupDetail);

    /**
     * The result is a boxed Boolean, so an implementation has to allow for null.
     */
    void editGroupResult(Boolean result);

    void finishCreate();

    void chooseAvatar();

    void uploadAvatarFinished(QiNiuUploadInfo qiNiuUploadInfo);

    void chooseCompany();

    void setDefaultCompany(Company company);

    /**
     * Picked images and chosen companies arrive as EventBus events.
     */
    @Subscribe
    void onImageSelectResult(ImageSelectResultEvent event);

    @Subscribe
    void onCompanyChoose(ChooseCompanyEvent event);
}
