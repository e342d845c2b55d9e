/*
 * Backs the app editing screen: app name, icon, color and description, plus adding, renaming,
 * deleting and reordering the app's sections. Each method sends one APKViewData request bound to
 * the view's lifetime. On success it updates the passed-in model objects in place and notifies the
 * view. Changes that other screens show are broadcast on MDEventBus:
 * EventRefreshAppDetailWorkSheet for section changes, and EventAppDeleted followed by
 * EventRefreshAppsList when the app is deleted.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventAppDeleted;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppDetailWorkSheet;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDetailPresenter;
import com.lorbedor.presentation.ui.app.view.IEditAppDetailView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import rx.Subscriber;

public class EditAppDetailPresenter<T extends IEditAppDetailView> extends BasePresenter<T> implements IEditAppDetailPresenter {
    private final APKViewData mApkViewData;

    public EditAppDetailPresenter(APKViewData apkViewData) {
        this.mApkViewData = apkViewData;
    }

    /**
     * Load errors are only logged, so the view gets no icon list and no error message.
     */
    @Override
    public void getIconList(String projectId) {
        mApkViewData
                .getNewAppIconInfo(projectId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectAppIcon>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(ProjectAppIcon projectAppIcon) {
                        mView.renderIconList(projectAppIcon);
                    }
                });
    }

    /**
     * The request carries only the file name that FileUtil extracts from iconUrl. On success the
     * local model stores both the full iconUrl and that name, so later edits can send icon again.
     */
    @Override
    public void updateAppInfo(final AppDetailData appDetailData, final String name, final String iconUrl, final String color, final String desc) {
        String iconName = FileUtil.getUrlFileName(iconUrl);
        mApkViewData.editApp(appDetailData.projectId, appDetailData.appId, name, desc, iconName, color)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Request errors and a false result both end in editInfoFailed, so the view
                    // handles one failure path.
                    @Override
                    public void onError(Throwable e) {
                        mView.editInfoFailed();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The model is updated before editSuccess so the view gets the saved
                        // values, and finishView runs after it so the screen closes only on
                        // success.
                        if (aBoolean) {
                            appDetailData.name = name;
                            appDetailData.iconUrl = iconUrl;
                            appDetailData.icon = iconName;
                            appDetailData.iconColor = color;
                            appDetailData.description = desc;
                            mView.editSuccess(appDetailData);
                            mView.finishView();
                        } else {
                            mView.editInfoFailed();
                        }
                    }
                });
    }

    /**
     * position must be the adapter index of appSection, because only that row is redrawn after its
     * name is changed in place. The posted event lets the app detail screen reload its worksheets
     * for appId.
     */
    @Override
    public void updateSectionName(final String appId, final AppSection appSection, final String name, final int position) {
        mApkViewData.updateAppSectionName(appId, appSection.appSectionId, name)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            appSection.name = name;
                            mView.notifyItemChanged(position);
                            MDEventBus.getBus().post(new EventRefreshAppDetailWorkSheet(appId));
                        }
                    }
                });
    }

    @Override
    public void addSection(final String appId, final String name) {
        mApkViewData.addAppSection(appId, name)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // An empty or null section id gets no view callback and no refresh event, just
                    // as an error does.
                    @Override
                    public void onNext(String sectionId) {
                        if (!TextUtils.isEmpty(sectionId)) {
                            mView.addSectionSuccess(sectionId, name);
                            MDEventBus.getBus().post(new EventRefreshAppDetailWorkSheet(appId));
                        }
                    }
                });
    }

    /**
     * The two events are posted in this order before the view closes: first the deletion of this
     * appId, then a general refresh of the app list.
     */
    @Override
    public void deleteApp(final String appId, String projectId) {
        mApkViewData.deleteApp(appId, projectId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            MDEventBus.getBus().post(new EventAppDeleted(appId));
                            MDEventBus.getBus().post(new EventRefreshAppsList());
                            mView.finishView();
                        }
                    }
                });
    }

    /**
     * The same toSectionId is sent to the server and passed to deleteSectionSuccess, so the view
     * can update both sections. Errors and a false result produce no callback.
     */
    @Override
    public void deleteSection(String appId, final AppSection appSection, final String toSectionId) {
        mApkViewData.deleteAppSection(appId, appSection.appSectionId, toSectionId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean success) {
                        if (success) {
                            mView.deleteSectionSuccess(appSection, toSectionId);
                        }
                    }
                });
    }

    /**
     * Sends appSectionInfo as an already-built string. It uses RxUtil.common without a dialog, and
     * neither the view nor the event bus hears about the result.
     */
    @Override
    public void moveWorkSheetForApp(String appId, String appSectionInfo) {
        mApkViewData.moveWorkSheetForApp(appId, appSectionInfo)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean success) {

                    }
                });
    }
}
