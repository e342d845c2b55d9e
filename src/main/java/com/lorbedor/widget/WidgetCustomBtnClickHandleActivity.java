/*
 * Activity with a transparent layout and no toolbar that turns a tapped widget button into an
 * action and then closes. Bundler.inject copies the intent's button and page data into mBtn and
 * mCustomPageData, and Dagger sets mPresenter. initData switches on mBtn.action, either launching
 * a screen directly or asking the presenter for data. The presenter answers through
 * renderWorkSheetDetail or intoCustomPage, and each launches its target and finishes. Workflow
 * push events from the event bus are handled with this instance's mEventBusId.
 */
package com.lorbedor.widget;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.widget.presenter.IWidgetCustomBtnClickPresenter;
import com.lorbedor.widget.view.IWidgetCustomBtnClickView;

import in.workarounds.bundler.Bundler;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WidgetCustomBtnClickHandleActivity extends BaseActivityV2 implements IWidgetCustomBtnClickView {
    /**
     * Set from intent extras by Bundler.inject. If the extra is absent it stays null, and initData
     * then dispatches nothing.
     */
    ComponentButton.ButtonListBean mBtn;
    /**
     * Actions 5 and 6 read it without a null check, so intents for those actions need it set. A
     * null apk inside it is handled.
     */
    CustomPageData mCustomPageData;
    /**
     * A random id made for each instance and passed both to startProcessByPbc and to
     * handleWorkFlowPushEvent, which ties pushed workflow events to this instance.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    @Inject
    IWidgetCustomBtnClickPresenter mPresenter;

    @Override
    protected void setView() {

    }

    @Override
    protected int getLayoutId() {
        // The shared transparent container layout lets the activity dispatch without drawing a
        // screen of its own.
        return R.layout.activity_common_transparent_container;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {
        // Fills mBtn and mCustomPageData from the intent extras, then has Dagger set mPresenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
        // With no button, nothing is dispatched and no finishView is called here.
        if (mBtn != null) {
            // Actions 1 and 2 differ only in the flag given to openWorkSheetView. An action
            // outside 1 to 6 does nothing.
            switch (mBtn.action) {
                case 1:
                    // There is no finishView here, because renderWorkSheetDetail finishes once the
                    // presenter answers.
                    mPresenter.openWorkSheetView(mBtn.value, mBtn.viewId, false);
                    break;
                case 2:
                    mPresenter.openWorkSheetView(mBtn.value, mBtn.viewId, true);
                    break;
                case 3:
                    // The activity stays open until intoCustomPage receives the page name and
                    // finishes.
                    mPresenter.getPageName(mBtn.value);

                    break;
                case 4:
                    Bundler.webViewActivity(mBtn.value, null, null).start(this);
                    // Nothing waits on a presenter callback, so the activity finishes right after
                    // starting the target.
                    finishView();
                    break;
                case 5:
                    String projectId = "";
                    String appId = "";
                    // projectId and appId fall back to empty strings when apk is null.
                    if (mCustomPageData.apk != null) {
                        projectId = mCustomPageData.apk.projectId;
                        appId = mCustomPageData.apk.appId;
                    }
                    Bundler.qRCodeScannerActivity()
                            .photoDisabled(false)
                            .mAppId(appId)
                            .mComponentBtnListBean(mBtn)
                            .mProjectId(projectId)
                            .mClass(CustomPageFragment.class)
                            .start(this);
                    finishView();
                    break;
                case 6:

                    // clickType 0 or 1 runs the workflow at once and 2 asks for confirmation
                    // first. A null config or any other clickType does nothing and does not
                    // finish.
                    if (mBtn.config != null && (mBtn.config.clickType == 1
                            || mBtn.config.clickType == 0)) {//立即执行不需要弹窗
                        // appId falls back to "" when apk is null, while apk itself is passed as
                        // it is, null or not.
                        mPresenter.startProcessByPbc(mBtn, mCustomPageData.apk != null ? mCustomPageData.apk.appId : "", mCustomPageData.apk, mEventBusId);
                    } else if (mBtn.config != null && mBtn.config.clickType == 2) {//弹窗确认
                        // Dialog texts come from the button config. Only the positive button
                        // starts the workflow.
                        new DialogBuilder(this)
                                .title(mBtn.config.confirmMsg)
                                .positiveText(mBtn.config.sureName)
                                .negativeText(mBtn.config.cancelName)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        mPresenter.startProcessByPbc(mBtn, mCustomPageData.apk != null ? mCustomPageData.apk.appId : "", mCustomPageData.apk, mEventBusId);
                                    }
                                })
                                .show();
                    }
                    break;
            }
        }
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean openOrCreate, String viewId) {
        // true opens the worksheet's view tab screen on viewId. false opens the record detail
        // screen for that worksheet.
        if (openOrCreate){
            Bundler.newWorkSheetViewTabActivity(
                    workSheetDetail.appId,
                    new AppWorkSheet(workSheetDetail.mWorksheetId),
                    null
            )
                    .mCurrentViewId(viewId)
                    .start(this);
        }else {
            // The template and the full detail go into WeakDataHolder under keys built from the
            // worksheet id. For worksheet "w1" the keys are
            // "WorkSheetRecordDetailFragmentActivityw1" and
            // "WorkSheetRecordDetailFragmentActivityDetailw1".
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + workSheetDetail.mWorksheetId, workSheetDetail.template);
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + "Detail" + workSheetDetail.mWorksheetId, workSheetDetail);
            Bundler.workSheetRecordDetailFragmentActivity(workSheetDetail.mWorksheetId, 1, 1)
                    .mWorksheetTemplateEntity(null)
                    .mSourceId(viewId)
                    .isFromHistoryList(true)
                    .mClass(CustomPageFragment.class)
                    .mProjectId(workSheetDetail.mProjectId)
                    .mAppId(workSheetDetail.appId)
                    .mWorkSheetView(new WorkSheetView(viewId))
                    .start(this);
        }
        // Both branches finish after launching, so the transparent activity does not stay on the
        // back stack.
        finishView();
    }

    @Override
    public void intoCustomPage(String id, String pageName) {
        AppWorkSheet appWorkSheet = new AppWorkSheet(id);
        appWorkSheet.workSheetName = pageName;
        Bundler.customPageActivity(appWorkSheet)
                .start(this);
        finishView();
    }

    /**
     * As a sticky subscriber it also gets the most recent event of this type when it registers,
     * not only events posted later.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket eventWorkFlowPushSocket) {
        boolean isAppForeground = LorbedorApp.getInstance().isRunForegroundRunning();
        // While the app is in the background, the event is ignored.
        if (isAppForeground) {
            WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(eventWorkFlowPushSocket, CustomPageFragment.class, this, mEventBusId);
        }
    }
}
