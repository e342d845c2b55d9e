/*
 * Backs the group create and edit screen. It loads the default company, creates a group, saves
 * edits to a group and uploads an avatar through an IQiNiuUploadManager. Each chain is bound to
 * the destroy event. The company, create and edit chains hand errors to RxUtil helpers with the
 * view, while the upload handles its own onError. A successful edit also posts an
 * EventGroupRenamed on MDEventBus.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupCreatePresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupCreateView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import rx.Subscriber;

public class GroupCreatePresenter<T extends IGroupCreateView> extends BasePresenter<T> implements IGroupCreatePresenter {
    private static final String TAG = GroupCreatePresenter.class.getSimpleName();
    private GroupViewData mGroupViewData;
    private CompanyViewData mCompanyViewData;

    public GroupCreatePresenter(GroupViewData groupViewData, CompanyViewData companyViewData) {
        mGroupViewData = groupViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getDefaultCompany() {
        mCompanyViewData.getDefaultCompany()
                .compose(this.<Company>bindToDestroyEvent())
                .compose(RxUtil.<Company>applyAsySchedulers())
                .compose(RxUtil.<Company>error(mView))
                .subscribe(new SimpleSubscriber<Company>() {
                    @Override
                    public void onNext(Company company) {
                        // A null company leaves the view's default untouched.
                        if (company != null) {
                            mView.setDefaultCompany(company);
                        }
                    }
                });
    }

    @Override
    public void createGroup(Group group) {
        mGroupViewData.createGroup(group)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>common(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail detail) {
                        // The view receives the GroupDetail emitted by createGroup, not the Group
                        // that was passed in.
                        mView.createSuccess(detail);
                    }
                });
    }

    /**
     * Reports the edit result, then posts a rename event only when the result is true, carrying
     * the group's current name and the current user.
     */
    @Override
    public void editGroup(final Group group) {
        mGroupViewData.editGroup(group)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.editGroupResult(aBoolean);
                        // Boolean.TRUE.equals treats null as failure, so no event is posted for
                        // null. editGroupResult still received the raw value, null included.
                        if (!Boolean.TRUE.equals(aBoolean)) {
                            return;
                        }
                        // Built from the current user's contactId and avatar, read through two
                        // getCurUser calls.
                        EventGroupRenamed.UserEntity userEntity = new EventGroupRenamed.UserEntity(
                                getCurUser().contactId,
                                getCurUser().avatar);
                        // The first argument is null. Name and id come from the group passed to
                        // editGroup, not from anything the edit emitted.
                        MDEventBus.getBus().post(new EventGroupRenamed(null, group.groupName, group.groupId, userEntity));
                    }
                });
    }

    @Override
    public void uploadAvatar(IQiNiuUploadManager uploadManager, final QiNiuUploadInfo qiNiuUploadInfo) {
        // Starts the upload with null as the second argument. Progress arrives as onNext emissions
        // and the end as onCompleted.
        uploadManager.upload(qiNiuUploadInfo, null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .subscribe(new Subscriber<QiNiuUploadResult>() {
                    @Override
                    public void onCompleted() {
                        // Logs the info's result field and then hands the same QiNiuUploadInfo
                        // passed in to the view, not an emitted QiNiuUploadResult.
                        L.d(TAG, "上传完成" + qiNiuUploadInfo.result);
                        mView.uploadAvatarFinished(qiNiuUploadInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d(TAG, e.getMessage());
                        // Logs the message, then wraps the upload_pic_failed string in a
                        // CustomException, so the view sees that fixed text instead of the
                        // original error.
                        mView.showError(new CustomException(util().res().getString(com.lorbedor.R.string.upload_pic_failed)));
                    }

                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                        // Each progress emission is only logged; the view hears nothing until
                        // completion or error.
                        L.d(TAG, " " + qiNiuUploadResult.percent);
                    }
                });
    }
}
