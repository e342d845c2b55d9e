/*
 * Shows a worksheet record's controls for creating or editing a row and reacts to presenter
 * callbacks. Attachment upload events arrive on the event bus and are filtered by mEventBusId.
 * Their file lists are written as JSON into the matching control's value, and mIsUploading and
 * mUploadingControlId track whether an upload is still running. After a successful create it posts
 * a creation event. Then, depending on the worksheet's advanced settings and which button was
 * pressed, it closes, reopens the create screen for the next row (optionally carrying the last
 * input through WeakDataHolder), or opens the new row. renderControls prepares incoming controls
 * (edit permission, attachment JSON, title control), gives them to the adapter, and applies
 * control rules last.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateDraftRows;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowCommentView;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2
        implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * A single static Gson shared by all instances; it serializes attachment lists and parses the
     * created row's JSON.
     */
    private static Gson mGson = new Gson();

    TextView mTvCreateWorksheetRow;
    TextView mTvCreateWorksheetRowThenNext;
    /**
     * These views are compared by identity with the clicked view in renderCreateSuccess and
     * handleCreateSucessSetting to tell which button triggered the save.
     */
    DrawableBoundsTextView mTvSaveDraft;

    private WorkSheetRecordDetailControlAdapter mAdapter;

    String mRowId;
    Class mClass;
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    WorkSheetDetail mWorkSheetDetail;
    String mWorkSheetId;
    String mSourceId;
    String mAppId;
    String[] mDatas;
    public String mBtnId;
    public int mAutoCount;
    public boolean mShowContinueCreate;

    WorksheetTemplateControl mStageViewGroupControl;
    private IWorkSheetRowCommentView mIWorkSheetRowCommentView;
    long mCalendarTimeInMillis;
    private WorksheetTemplateControl mTitleControl;
    private WorksheetTemplateControl mControl;
    private ArrayList<WorksheetTemplateControl> mControls;
    boolean mIsAddSingleRelevance;
    boolean mIsAddSunRelevance;
    boolean mWorkFlowFinish;
    WorkSheetView mWorkSheetView;
    /**
     * Forwarded as-is when launching the next create screen or opening the created row, except
     * that opening a row from a draft always passes 1 instead.
     */
    int mGetType = 1;
    /**
     * When false, every button-triggered create simply closes the screen and the advanced settings
     * are never consulted.
     */
    boolean mNeedHandleCreateSetting = false;

    // 使用上一次登记内容新建时为 1，不使用时为 0，尚未选择时为 3
    int mUseLastContentType = 3;
    /**
     * Passed to checkShowUpdate on each upload event; takeOCRPhoto resets it to -1.
     */
    private int mUpdateControlPos = -1;
    /**
     * Random per instance and handed to the camera screen, so onAttachmentUploaded can ignore
     * upload events meant for another open record screen.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private RowDetailData mRowDetailData;
    /**
     * An empty list here makes renderControls ask the presenter for rules instead of reusing the
     * cached ones.
     */
    private List<WorkSheetControlRule> mWorkSheetControlRules = new ArrayList<>();
    /**
     * renderControls copies fresh values into matching entries here, so these copies follow the
     * latest server values.
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();
    private boolean mIsFromDraft;

    /**
     * Set while any non-knowledge file of mUploadingControlId is neither finished nor failed;
     * cleared once all have settled.
     */
    private boolean mIsUploading;
    private String mUploadingControlId;

    @Subscribe
    public void onAttachmentUploaded(AttachmentUploadEvent event){
        //过滤事件
        if(!event.check(WorkSheetRecordDetailFragment.class, mEventBusId)){
            return;
        }
        WorksheetTemplateControl control = null;
        // A control still marked as uploading takes priority over the event's own control id, so
        // follow-up progress events keep updating the same control.
        if(!TextUtils.isEmpty(mUploadingControlId)){
            control = getControlById(mUploadingControlId);
        }
        else if(!TextUtils.isEmpty(event.mControlId)){
            control = getControlById(event.mControlId);
        }

        if(control != null){
            // Local uploads and knowledge files are merged into one list, and its JSON becomes the
            // control's whole value, replacing the previous list.
            ArrayList<AttachmentUploadInfo> uploadInfos = new ArrayList<>();
            uploadInfos.addAll(event.mUploadInfos);
            uploadInfos.addAll(event.mUpLoadKcFiles);
            String jsonStr = mGson.toJson(uploadInfos);

            // The update check runs before the value changes. Setting the value is followed by the
            // dependent updates: value listeners, text stitching and default moves.
            checkShowUpdate(mUpdateControlPos, jsonStr);
            changeToEditMode(true);
            control.value = jsonStr;
            onControlValueUpdated(control, true);
            checkControlsTextStitching(control);
            checkControlMoveDefault(control, false, true);
            boolean hasError = false;
            int count = 0;
            int errorCount = 0;
            int allCount = 0;
            // status 1 为上传完成，3 为上传失败
            for(AttachmentUploadInfo info : uploadInfos){
                if(info.status == 1 && !info.isKnowledge){
                    count++;
                }
                if(!info.isKnowledge){
                    allCount++;
                    if(info.status == 3){
                        errorCount++;
                    }
                }
                if(info.status == 3){
                    hasError = true;
                }
            }
            control.hasUploadFileError = hasError;
            if(count + errorCount < allCount){
                mIsUploading = true;
                mUploadingControlId = control.mControlId;
            }
            else{
                mIsUploading = false;
                mUploadingControlId = "";
            }
        }
    }





    @Override
    public void renderCreateSuccess(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, boolean isAutoSubmit,
                                    boolean createNext, View createClickView, boolean isFromDraft) {
        // Saving a draft only posts the draft event and closes; no toast, no creation event and no
        // advanced-setting handling.
        if (createClickView != null && createClickView == mTvSaveDraft) {
            MDEventBus.getBus().post(new EventCreateDraftRows(workSheetRecordHistoryEntity, mClass, mSourceId, mRowId));
            finishView();
            return;
        }

        // Guarantees that receivers of the creation event get a non-null template entity.
        if(workSheetRecordHistoryEntity.mTemplates == null){
            workSheetRecordHistoryEntity.mTemplates = new WorksheetTemplateEntity();
            if(workSheetRecordHistoryEntity.mTemplates.mControls == null){
                workSheetRecordHistoryEntity.mTemplates.mControls = new ArrayList<>();
            }
        }

        if (mShowContinueCreate) {
            util().toastor().showToast(com.lorbedor.R.string.save_create_next);
        }
        try {
            // The create-next flag comes from the createNext argument when no view was clicked.
            // Otherwise it is true only for the create-then-next button. The scan-input flag needs
            // both auto-submit and a scan-input control. Any exception while building or posting
            // is printed and does not stop the closing logic below.
            MDEventBus.getBus().post(
                    new EventWorkSheetRecordCreated(workSheetRecordHistoryEntity, mClass, mSourceId,
                            mBtnId, (isAutoSubmit && mControl.needAddScanInput()), mAutoCount + 1,
                            createClickView == null ? createNext : (createClickView == mTvCreateWorksheetRowThenNext
                            ? true
                            : false)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only button-triggered creates go through the advanced settings; a create with no clicked
        // view just closes.
        if (createClickView != null) {
            handleCreateSucessSetting(workSheetRecordHistoryEntity, createClickView);
        } else {
            finishView();
        }
    }

    // 处理新建后 高级设置
    private void handleCreateSucessSetting(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, View createClickView) {
        boolean isNeedFinishView = true;
        if (mNeedHandleCreateSetting && (isAddRecord() || mIsFromDraft) && !mIsAddSunRelevance && mWorkSheetDetail != null && mWorkSheetDetail.mWorkSheetDetailAdvanceSetting != null) {
            if (createClickView == mTvCreateWorksheetRow) {
                if (!TextUtils.isEmpty(mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mSubAfter)) {
                    switch (mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.getIntSubAfter()) {
                        case 1:
                            finishView();
                            break;
                        case 2:
                            if(mIsFromDraft){
                                finishView();
                            }
                            else if (!mIsAddSingleRelevance) {
                                advancedSettingCreateNextRow();
                                // createNextSaveOr calls finishView itself, so the closing step
                                // below is skipped.
                                isNeedFinishView = false;
                            }
                            break;
                        case 3:
                            advancedSettingOpenRow(workSheetRecordHistoryEntity, mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mSubViewId);
                            finishView();
                            break;
                    }
                }
            } else if (createClickView == mTvCreateWorksheetRowThenNext) {
                if (!TextUtils.isEmpty(mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mContinueAfter)) {
                    switch (mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.getIntContinueAfter()) {
                        case 1:
                            finishView();
                            break;
                        case 2:
                            if(mIsFromDraft){
                                finishView();
                            }
                            else if (!mIsAddSingleRelevance) {
                                advancedSettingCreateNextRow();
                                isNeedFinishView = false;
                            }
                            break;
                        case 3:
                            advancedSettingOpenRow(workSheetRecordHistoryEntity, mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mContinueOpenRowViewId);
                            finishView();
                            break;
                    }
                }
            }
        }
        // Empty settings, unknown values and all non-qualifying cases end up closing here.
        if (isNeedFinishView) {
            finishView();
        }
    }

    /**
     * Only the first entry of mDatas is parsed, just to get the new row id; an empty or null array
     * opens nothing. The target view is looked up by id in the worksheet detail, and the worksheet
     * id also serves as the source id.
     */
    private void advancedSettingOpenRow(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, String viewId) {
        if (workSheetRecordHistoryEntity.mDatas == null || workSheetRecordHistoryEntity.mDatas.length <= 0) {
            return;
        }
        WorksheetRecordListEntity rowCreationResultData = mGson.fromJson(workSheetRecordHistoryEntity.mDatas[0], WorksheetRecordListEntity.class);
        WorkSheetView workSheetView = WorkSheetControlUtils.getWorkSheetViewById(mWorkSheetDetail, viewId);
        Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId,
                mIsFromDraft ? 1 : mGetType,
                2)
                .mRowId(rowCreationResultData.mRowId)
                .mSourceId(mWorkSheetId)
                .mClass(WorkSheetRecordDetailFragment.class)
                .mAppId(mAppId)
                .mWorkSheetView(workSheetView)
                .start(getActivity());
    }

    /**
     * The dialog appears only when show-last-input is enabled and no choice has been made yet
     * (mUseLastContentType 3). Otherwise the earlier choice is reused: 1 copies the last content,
     * anything else does not. The choice travels to the next screen via mUseLastContentType, so a
     * user who picked once is not asked again on that screen.
     */
    private void advancedSettingCreateNextRow() {
        if (mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.isShowLastInput()
                && mUseLastContentType == 3) {
            new DialogBuilder(getActivity())
                    .title(com.lorbedor.R.string.advancedsetting_create_then_next_tips)
                    .positiveColor(res().getColor(com.lorbedor.R.color.blue_lorbedor))
                    .negativeColor(res().getColor(com.lorbedor.R.color.text_gray_9e))
                    .positiveText(com.lorbedor.R.string.save_last_content)
                    .negativeText(com.lorbedor.R.string.not_save_last_content)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                            createNextSaveOr(true);
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                    createNextSaveOr(false);
                }
            })
                    .show();
        } else {
            if (mUseLastContentType == 1) {
                createNextSaveOr(true);
            } else {
                createNextSaveOr(false);
            }
        }

    }

    // 是否需要复制上次输入内容
    private void createNextSaveOr(boolean isSave) {
        // Copying stores a template, built from the current controls plus the template id, and the
        // worksheet detail in WeakDataHolder under keys suffixed with the worksheet id. Not
        // copying stores null under the same keys, so a copy saved by an earlier row is not picked
        // up.
        if (isSave) {
            mUseLastContentType = 1;
            WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
            templateEntity.mControls = getControlsAndRuleHideControls();
            templateEntity.mTemplateId = mWorksheetTemplateEntity.getTemplateId();
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId, templateEntity);
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetId, mWorkSheetDetail);
        } else {
            mUseLastContentType = 0;
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId, null);
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetId, null);
        }

        // The new create screen starts with a null template and reads the copied content only when
        // mUseLastContent is true. The current screen then closes.
        Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, mGetType, 1)
                .mWorksheetTemplateEntity(null)
                .mSourceId(mSourceId)
                .isFromHistoryList(true)
                .mClass(mClass)
                .mProjectId(getProjectId())
                .mAppId(mAppId)
                .mWorkSheetView(mWorkSheetView)
                .mStageViewGroupControl(mStageViewGroupControl)
                .mShowContinueCreate(mShowContinueCreate)
                .mAutoCount(mAutoCount)
                .mCalendarTimeInMillis(mCalendarTimeInMillis)
                .mUseLastContent(isSave)
                .mNeedHandleCreateSetting(mNeedHandleCreateSetting)
                .mUseLastContentType(mUseLastContentType)
                .start(getActivity());
        finishView();
    }


    @Override
    public void takeOCRPhoto() {
        // The upload from the OCR photo is not tied to a control position, so the position is
        // reset before the camera opens.
        mUpdateControlPos = -1;
        Bundler.camera2RecordActivity(0, 1, WorkSheetRecordDetailFragment.class, mEventBusId, 4).start(getActivity());
    }

    /**
     * Once camera permission is granted, the camera action opens with argument 2; on denial a
     * no-permission dialog explains that the camera is needed.
     */
    public void requestOcrCameraPermission() {
        requestPermission("android.permission.CAMERA")
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            showCameraAction(2);
                        } else {
                            DeviceUtil.showNoPermissionDialog(getContext(), getString(com.lorbedor.R.string.need_camera_permission));
                        }
                    }
                });
    }


    public void renderControls(ArrayList<WorksheetTemplateControl> result, boolean isFromNet) {
        // Controls flagged needRemove are removed from the caller's list itself before any other
        // processing.
        Iterator<WorksheetTemplateControl> iterator = result.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl next = iterator.next();
            if (next.needRemove) {
                iterator.remove();
            }
        }
        if (result != null) {
            for (WorksheetTemplateControl wtc : result) {
                // When the row detail uses the new config, its notify permission alone decides
                // editability, and mWorkFlowFinish is ignored.
                if(mRowDetailData != null && mRowDetailData.isNewConfig){
                    if(!mRowDetailData.isNewNotifyHasPermission()){
                        wtc.mCanEditable = false;
                    }
                }
                else if (mWorkFlowFinish) {
                    wtc.mCanEditable = false;
                }
                wtc.showUnique = false;
                // 14 为附件控件
                if(wtc.mType == 14){
                    if(TextUtils.isEmpty(wtc.value)){
                        continue;
                    }
                    Type datatype = new TypeToken<List<AttachmentUploadInfo>>() {
                    }.getType();
                    Type rndataType = new TypeToken<List<TaskpreviewImagesModel>>() {
                    }.getType();
                    ArrayList<AttachmentUploadInfo> uploadInfos = new ArrayList<>();
                    try {
                        uploadInfos = mGson.fromJson(wtc.value, datatype);
                        if(uploadInfos != null && uploadInfos.size() > 0 && uploadInfos.get(0).isErrorData()){
                            ArrayList<TaskpreviewImagesModel> imagesModels = mGson.fromJson(wtc.value, rndataType);
                            uploadInfos = RnModelUtil.rn2Java(imagesModels);
                            wtc.value = mGson.toJson(uploadInfos);
                        }
                    } catch (Exception e) {
                        ArrayList<TaskpreviewImagesModel> imagesModels = mGson.fromJson(wtc.value, rndataType);
                        uploadInfos = RnModelUtil.rn2Java(imagesModels);
                    }
                    //保证附件控件是可编辑的
                    for(AttachmentUploadInfo info : uploadInfos){
                        info.isEdit = true;
                    }
                    wtc.value = mGson.toJson(uploadInfos);
                }
                // The control with attribute 1 is cloned as the row title. The comment view gets
                // its value, or the unnamed string when empty. The clone's type is replaced while
                // the real type is kept in mOrginType.
                if (wtc.mAttribute == 1) {
                    mTitleControl = wtc.clone();
                    if (mIWorkSheetRowCommentView != null) {
                        mIWorkSheetRowCommentView.setRowName(TextUtils.isEmpty(wtc.value) ? getString(com.lorbedor.R.string.unnamed) : mTitleControl.value);
                    }
                    mTitleControl.mType = 103;
                    mTitleControl.mOrginType = wtc.mType;
                    refreshRowTitle();
                }
                try {
                    // For controls that are not own-create types, the loaded value is copied into
                    // every entry of mOrginAllControls with the same control id. Any exception
                    // here is printed and the remaining controls are still processed.
                    if (!wtc.isOwnCreateType()) {
                        if (mOrginAllControls != null && mOrginAllControls.size() > 0) {
                            for (WorksheetTemplateControl control : mOrginAllControls) {
                                if (wtc.mControlId.equals(control.mControlId)) {
                                    control.value = wtc.value;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // After the loop, relevance controls are handled and the list is stored and
            // permission-parsed before the adapter receives it. Template controls are cloned, and
            // rules are applied last over the data already shown.
            handleRelevanceControls(result);

            mControls = result;

            parseControlPermission();

            mAdapter.setDataList(result);


            cloneTemplateControls();
            // Cached rules are applied directly; otherwise the presenter fetches them, passing
            // false.
            if (mWorkSheetControlRules == null || mWorkSheetControlRules.isEmpty()) {
                mPresenter.getControlRules(mWorkSheetId, false);
            } else {
                renderControlRules(mWorkSheetControlRules, false);
            }
        }

    }

    /**
     * Stored for renderControls, which reads isNewConfig and the notify permission to decide
     * editability, so it only takes effect for controls rendered after this call.
     */
    @Override
    public void renderSunRowDetail(RowDetailData rowDetailData) {
        mRowDetailData = rowDetailData;
    }

}
