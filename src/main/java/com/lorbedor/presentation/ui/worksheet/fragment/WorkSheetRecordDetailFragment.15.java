/*
 * Fills and refreshes the controls of a worksheet record form from outside results: API button
 * query responses, OCR results, multi-level relevance picks, rich-editor text and drawn
 * signatures. Each path looks a control up by id, checks for an update hint, writes the new value
 * string into the shared mControls list, then re-runs the text-stitching, default-move and
 * value-updated hooks so dependent controls follow. Sub-table controls go to the presenter, which
 * loads the related worksheet and then calls addSunRowAPIQuery or addSunRowOcr to rebuild their
 * rows. Event-bus callbacks are filtered by this fragment's random mEventBusId, so only pickers it
 * opened can change its controls.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.MenuItem;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.ApiSearchResult;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrBackData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventMultipleLevelRelevanceSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetSignatureEnd;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * View side of IWorkSheetRecordDetailFragmentPresenter: the presenter fetches related worksheets
 * and creates records, and calls back into the render and addSunRow methods here.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView,
        ITaskCommentView.OnTaskCommentDeletedListener {

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * One static Gson is shared by all instances; it parses incoming row and relevance JSON and
     * serializes attachment lists that become control values.
     */
    private static Gson mGson = new Gson();


    String mWorkSheetId;    // 工作表id
    String mAppId; //应用id
    String mProjectId;  //组织id

    /**
     * Form controls in display order; positions taken with indexOf are passed to checkShowUpdate
     * and setAdapterUpdatePosition, so they only hold while this list is unchanged.
     */
    private ArrayList<WorksheetTemplateControl> mControls;

    private WorkSheetRecordDetailControlAdapter mAdapter;

    /**
     * Minute precision with no seconds; passed to formateOcrDateValue for control types 15 and 16
     * from both the API-query and the OCR paths.
     */
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Template of the worksheet a sub-table links to; set when the first related detail arrives
     * and attached to every sub-row history entity built afterwards.
     */
    private WorksheetTemplateEntity mRelevanceTemplate;

    /**
     * Sub-table control last handled by addSunRowAPIQuery or addSunRowOcr.
     */
    private WorksheetTemplateControl mControl;

    /**
     * Index in mControls of the control being updated; -1 until a sub-table or relevance update
     * sets it.
     */
    private int mUpdateControlPos = -1;

    /**
     * Random per-instance id handed to dialogs and pickers and compared on every event, so several
     * open record fragments do not react to each other's results.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    /**
     * Applies a button query's response map, keyed by control id, to the form; a null or empty map
     * changes nothing.
     */
    @Override
    public void renderBtnQueryControlValue(HashMap<String, Object> apiQueryResponse, ApiSearchResult apiSearchResult) {
        //没有任何返回值
        if (apiQueryResponse == null || apiQueryResponse.isEmpty())
            return;
        //遍历key，更新视图
        for (String controlId : apiQueryResponse.keySet()) {
            Object controlValue = apiQueryResponse.get(controlId);

            // A null value stays null instead of turning into the text "null", so the control is
            // cleared; other objects use String.valueOf, e.g. the number 12 becomes "12".
            String controlValueString = null;
            if (controlValue != null)
                controlValueString = String.valueOf(controlValue);

            WorksheetTemplateControl control = getControlById(controlId);

            // Ids with no matching control, and controls hidden for this button, are skipped, so
            // the response may carry extra keys.
            if (control == null || control.isBtnHideControl)
                continue;
            //子表单独处理，需要异步查询关联表后才能创建记录
            if (control.mType == 34) {
                // Rows can only be built once the related worksheet's template is known, so the
                // whole response is forwarded and the presenter later calls addSunRowAPIQuery.
                mPresenter.getSunRelevanceDetailAndAddAPIQuery(control, apiQueryResponse, apiSearchResult);
            } else {
                //日期格式化
                if (control.mType == 15 || control.mType == 16) {
                    controlValueString = WorkSheetControlUtils.formateOcrDateValue(controlValueString, mSdfDateTime);
                }
                //更新控件的value
                checkShowUpdate(mControls.indexOf(control), controlValueString);    //显示更新提示

                // The update hint is checked before this assignment, so the old value is still in
                // place when checkShowUpdate runs.
                control.value = controlValueString;

                // Stitched-text, default-move and value-updated hooks run only after the value is
                // set, in this order, so they see the new value.
                checkControlsTextStitching(control);            //查看刷新文本拼接控件

                checkControlMoveDefault(control, false, true);

                onControlValueUpdated(control, true);
            }

        }
    }

    /**
     * Replaces the rows of sub-table control workSheetControl with those in the query response,
     * once the presenter has loaded its related worksheet detail.
     */
    @Override
    public void addSunRowAPIQuery(WorksheetTemplateControl workSheetControl, WorkSheetDetail workSheetDetail, HashMap<String, Object> apiQueryResponse, ApiSearchResult apiSearchResult) {
        this.mControl = workSheetControl;
        this.mUpdateControlPos = mControls.indexOf(workSheetControl);

        // The related template is cached on the first call or when this control has no detail yet;
        // otherwise the existing mRelevanceTemplate and control detail are kept.
        if (workSheetDetail != null && (mRelevanceTemplate == null || workSheetControl.relevanceWorkSheetDetail == null)) {
            mRelevanceTemplate = workSheetDetail.template;
            workSheetControl.relevanceWorkSheetDetail = workSheetDetail;
        }
        // Marks the sub-table as fully loaded and, below, drops pending upload beans so the query
        // result replaces the rows rather than appending to them.
        workSheetControl.isSunRowAllOver = true;

        if (workSheetControl.controlBeans != null && !workSheetControl.controlBeans.isEmpty()) {   //清除子表旧值
            workSheetControl.controlBeans.clear();
        }
        // Existing rows are not removed from mSunRows, only flagged with isDelete.
        if (workSheetControl.mSunRows != null) {
            for (SunRowData sunRowItem : workSheetControl.mSunRows) {
                sunRowItem.isDelete = true;
            }
        }
        // The sub-table value may arrive as an already parsed list of string maps or as a JSON
        // string; any other type leaves rowsList null and nothing is added.
        Object checkedRowObj = apiQueryResponse.get(workSheetControl.mControlId);
        try {
            ArrayList<LinkedTreeMap<String, String>> rowsList = null;
            if (checkedRowObj instanceof List) {
                try {
                    // Only an ArrayList passes this cast; any other List type throws here and
                    // leaves rowsList null.
                    rowsList = (ArrayList<LinkedTreeMap<String, String>>) checkedRowObj;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    rowsList = null;
                }
            } else if (checkedRowObj instanceof String) {
                rowsList = mGson
                        .fromJson(String.valueOf(checkedRowObj), new TypeToken<List<LinkedTreeMap<String, String>>>() {
                        }.getType());
            }
            if (rowsList != null) {
                for (LinkedTreeMap<String, String> rowValue : rowsList) {
                    // If reading the id fails, rowid stays empty.
                    String rowid = "";
                    try {
                        rowid = String.valueOf(rowValue.get("id"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // When the search result names a row id, only that row is copied; with no id
                    // every row is added. E.g. id "r2" with rows r1, r2, r3 adds just r2.
                    if (apiSearchResult != null && !TextUtils.isEmpty(apiSearchResult.id) && !apiSearchResult.id.equals(rowid)) {
                        continue;
                    }
                    ArrayList<WorksheetTemplateControl> bodyControls = new ArrayList<>();
                    Set<Map.Entry<String, String>> rsEntry = rowValue.entrySet();
                    for (Map.Entry<String, String> item : rsEntry) {
                        String rowKey = item.getKey();
                        // Every value is taken as text; keys that match no control of the related
                        // template are dropped.
                        String rowValueParam = String.valueOf(item.getValue());
                        // Controls are looked up in the related worksheet's template, not in this
                        // form's mControls.
                        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(workSheetDetail.template.mControls, rowKey);
                        if (control != null)
                            control = control.clone();
                        if (control != null) {
                            control.value = rowValueParam;
                            bodyControls.add(control);
                        }
                    }
                    //子表创建
                    ArrayList<WorkSheetControlUploadBean> preBeans = mPresenter.handleCreateJsons(bodyControls, true);
                    mGson.toJson(preBeans);
                    WorkSheetRecordHistoryEntity preHisEntity = WorkSheetControlUtils.convertControlBeansToHistroyEntity(preBeans, bodyControls, false);
                    if (mRelevanceTemplate != null)
                        preHisEntity.mTemplates = mRelevanceTemplate;

                    // controlBeans is created on first use and holds one bean list per added row,
                    // in row order.
                    if (workSheetControl.controlBeans == null) {
                        workSheetControl.controlBeans = new ArrayList<>();
                    }
                    workSheetControl.controlBeans.add(preBeans);

                    // addRecord gets position -1 and two empty strings for every added row.
                    mPresenter.addRecord(preHisEntity, -1, "", "");
                }
            }
        } catch (Exception ex) {
            // Any parse or build failure is only logged; rows added before it stay in place.
            ex.printStackTrace();
        }
    }

    /**
     * Writes OCR results into the form; qiNiuUploadInfo describes the uploaded image and is used
     * only for attachment controls.
     */
    private void renderOcrData(ArrayList<WorkSheetOcrBackData> workSheetOcrBackDatas, QiNiuUploadInfo qiNiuUploadInfo) {
        if (workSheetOcrBackDatas != null) {

            for (WorkSheetOcrBackData mWorkSheetOcrBackData : workSheetOcrBackDatas) {

                // Results without a control id cannot be mapped to a control and are skipped.
                if (TextUtils.isEmpty(mWorkSheetOcrBackData.mControlId)) continue;

                WorksheetTemplateControl control = getControlById(mWorkSheetOcrBackData.mControlId);
                if (control == null || control.isBtnHideControl)
                    continue;

                // For an attachment control the OCR value is a file path; it is wrapped as a
                // one-item attachment list with status 1, the status the upload code sets on
                // success, and stored as JSON.
                if (control.mType == 14) {//附件
                    ArrayList<AttachmentUploadInfo> imgs = new ArrayList<>();
                    AttachmentUploadInfo image = new AttachmentUploadInfo(mWorkSheetOcrBackData.mValue);
                    image.thumbnailFullPath = mWorkSheetOcrBackData.mValue;
                    image.status = 1;
                    image.allowView = true;
                    // Without upload info the attachment keeps only its local paths.
                    if (qiNiuUploadInfo != null) {
                        image.key = qiNiuUploadInfo.key;
                        image.server = qiNiuUploadInfo.server;
                        image.size = qiNiuUploadInfo.size;
                    }
                    imgs.add(image);
                    String imgsJson = mGson.toJson(imgs);
                    checkShowUpdate(mControls.indexOf(control), imgsJson);
                    control.value = imgsJson;
                    checkControlsTextStitching(control);            //查看刷新文本拼接控件
                    checkControlMoveDefault(control, false, true);
                    onControlValueUpdated(control, true);
                } else if (control.mType == 34) {
                    //子表单独处理，需要异步查询关联表后才能创建记录
                    mPresenter.getSunRelevanceDetailAndAddOcr(control, workSheetOcrBackDatas);
                } else {  //附件类型除外的值
                    //日期格式化
                    if (control.mType == 15 || control.mType == 16) {
                        // The date is rewritten on the OCR result itself, so the hint check and
                        // the stored value both use the formatted text.
                        mWorkSheetOcrBackData.mValue = WorkSheetControlUtils.formateOcrDateValue(mWorkSheetOcrBackData.mValue, mSdfDateTime);
                    }
                    //更新控件的value
                    checkShowUpdate(mControls.indexOf(control), mWorkSheetOcrBackData.mValue);    //显示更新提示
                    control.value = mWorkSheetOcrBackData.mValue;
                    checkControlsTextStitching(control);            //查看刷新文本拼接控件
                    checkControlMoveDefault(control, false, true);
                    onControlValueUpdated(control, true);
                }
            }
        }
    }

    /**
     * OCR counterpart of addSunRowAPIQuery: same template caching and reset of the sub-table, but
     * rows come from mChilds and there is no row-id filter.
     */
    @Override
    public void addSunRowOcr(WorksheetTemplateControl workSheetControl, WorkSheetDetail workSheetDetail, ArrayList<WorkSheetOcrBackData> ocrBackData) {
        this.mControl = workSheetControl;
        this.mUpdateControlPos = mControls.indexOf(workSheetControl);

        if (workSheetDetail != null && (mRelevanceTemplate == null || workSheetControl.relevanceWorkSheetDetail == null)) {
            mRelevanceTemplate = workSheetDetail.template;
            workSheetControl.relevanceWorkSheetDetail = workSheetDetail;
        }
        workSheetControl.isSunRowAllOver = true;
        if (workSheetControl.controlBeans != null && !workSheetControl.controlBeans.isEmpty()) {   //清除子表旧值
            workSheetControl.controlBeans.clear();
        }
        if (workSheetControl.mSunRows != null) {
            for (SunRowData sunRowItem : workSheetControl.mSunRows) {
                sunRowItem.isDelete = true;
            }
        }
        // Rows from the mChilds of every item in ocrBackData are added, not only from the item
        // whose id matches this control.
        for (WorkSheetOcrBackData workSheetOcrBackData : ocrBackData) {
            if (workSheetOcrBackData.mChilds == null) continue;
            for (Map<String, String> mOcrSunRow : workSheetOcrBackData.mChilds) {
                ArrayList<WorksheetTemplateControl> bodyControls = new ArrayList<>();
                Set<Map.Entry<String, String>> rsEntry = mOcrSunRow.entrySet();
                for (Map.Entry<String, String> item : rsEntry) {
                    String rowKey = item.getKey();
                    String rowValue = item.getValue();
                    WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(workSheetDetail.template.mControls, rowKey);
                    if (control != null)
                        control = control.clone();
                    control.value = rowValue;
                    bodyControls.add(control);
                }
                //子表创建
                ArrayList<WorkSheetControlUploadBean> preBeans = mPresenter.handleCreateJsons(bodyControls, true);
                mGson.toJson(preBeans);
                WorkSheetRecordHistoryEntity preHisEntity = WorkSheetControlUtils.convertControlBeansToHistroyEntity(preBeans, bodyControls, false);
                if (mRelevanceTemplate != null)
                    preHisEntity.mTemplates = mRelevanceTemplate;

                if (workSheetControl.controlBeans == null) {
                    workSheetControl.controlBeans = new ArrayList<>();
                }
                workSheetControl.controlBeans.add(preBeans);

                mPresenter.addRecord(preHisEntity, -1, "", "");

            }
        }
    }

    @Override
    public void showMultipleLevelDialog(WorkSheetDetail workSheetDetail, WorksheetTemplateControl mControl) {
        // The control and the related detail are stored in WeakDataHolder under keys built from
        // "WorkSheetControl" plus the control id and "WorkSheetDetail" plus the data source.
        WeakDataHolder.getInstance().saveData("WorkSheetControl" + mControl.mControlId, mControl);
        WeakDataHolder.getInstance().saveData("WorkSheetDetail" + mControl.mDataSource, workSheetDetail);
        String selectId = "";
        // Only the first selected relevance row's sid is passed as the selection; an empty value
        // leaves selectId empty, so nothing is preselected.
        if (!TextUtils.isEmpty(mControl.value)) {       //选中的值
            ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = mGson.fromJson(mControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType());
            if (workSheetRelevanceRowDatas != null && workSheetRelevanceRowDatas.size() > 0) {
                WorkSheetRelevanceRowData mSelectedWorkSheetRelevanceRowData = workSheetRelevanceRowDatas.get(0);
                selectId = mSelectedWorkSheetRelevanceRowData.sid;
            }
        }
        // The dialog gets mEventBusId and this class, which its result event must match to pass
        // the check in onEventMultipleLevelRelevanceSelected.
        Bundler.multipleLevelControlSelectDialogFragment(mAppId, mWorkSheetId, mControl.mControlId, mEventBusId, WorkSheetRecordDetailFragment.class)
                .mSelectRowId(selectId)
                .create().show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Applies a multi-level relevance pick made in the dialog opened by showMultipleLevelDialog.
     */
    @Subscribe
    public void onEventMultipleLevelRelevanceSelected(EventMultipleLevelRelevanceSelected event) {
        if (!event.check(mEventBusId, WorkSheetRecordDetailFragment.class)) {
            return;
        }
        WorksheetTemplateControl control = getControlById(event.mControlId);
        if (control != null) {
            // mUpdateControlPos is read again below and by setAdapterUpdatePosition, so it is set
            // to this control's index first.
            mUpdateControlPos = mControls.indexOf(control);
            checkShowUpdate(mUpdateControlPos, event.newValue);
            control.value = event.newValue;
            ArrayList<WorkSheetRelevanceRowData> rowDatas = null;
            try {
                // A value that does not parse as a list of relevance rows is logged and treated
                // like a cleared selection.
                rowDatas = mGson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                }.getType());
            } catch (Exception e) {
                L.e(e);
            }
            // Each selected row's sourcevalue drives the relevance field and summary handling;
            // with no selection an empty string is passed so those fields are cleared.
            if (rowDatas != null && rowDatas.size() > 0) {  //如果选中
                for (WorkSheetRelevanceRowData mSelectedWorkSheetRelevanceRowData : rowDatas) {
                    handleAddRelevanceRowFiledAndSummry(mSelectedWorkSheetRelevanceRowData.sourcevalue, control, true);
                }
            } else {    //取消选择
                handleAddRelevanceRowFiledAndSummry("", control, true);
            }
            checkControlsTextStitching(mControls.get(mUpdateControlPos));
            onControlValueUpdated(mControls.get(mUpdateControlPos), true);
            checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
            setAdapterUpdatePosition();
        }
    }

    @Subscribe
    public void onEventRichEditorResult(EventRichEditorResult event) {
        // Stores the HTML from the rich editor and redraws the whole list; no stitching,
        // default-move or value-updated hooks run on this path.
        if (this.mEventBusId.equals(event.mId)) {
            String htmlString = event.mContent;
            int position = getPositionByControlId(event.mControlId);
            checkShowUpdate(position, htmlString);
            mControls.get(position).value = htmlString;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEventWorkSheetSignatureEnd(EventWorkSheetSignatureEnd event) {
        // An empty mEventBusId never matches, so no signature event is applied then.
        if (!TextUtils.isEmpty(mEventBusId) && mEventBusId.equals(event.mId)) {
            int position = getPositionByControlId(event.mControlId);
            // uploading is set before the upload starts and cleared in onCompleted or onError.
            mControls.get(position).uploading = true;
            AttachmentUploadInfo mAttachmentUploadInfo = event.mImage;
            mAttachmentUploadInfo.controlId = event.mControlId;
            ArrayList<AttachmentUploadInfo> attachmentUploadInfos = new ArrayList<>();
            attachmentUploadInfos.add(mAttachmentUploadInfo);
            // The signature is stored at once as a one-item attachment list so it shows while
            // uploading.
            checkShowUpdate(position, mGson.toJson(attachmentUploadInfos));
            mControls.get(position).value = mGson.toJson(attachmentUploadInfos);
            mAdapter.notifyDataSetChanged();

            doSignatureUpload(mAttachmentUploadInfo);
            checkControlsTextStitching(mControls.get(position));
        }
    }

    /**
     * Uploads a signature image and keeps the control's JSON value in step with its progress;
     * status 2 marks it running.
     */
    private void doSignatureUpload(final AttachmentUploadInfo info) {
        info.status = 2;
        util().qiNiuUploadManage().upload(info, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // The upload library polls this signal; setting status to 4 on info cancels the
                // upload.
                return info.status == 4;
            }
        }).compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {

                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                        // uploadTime keeps the time of the first progress report; later reports do
                        // not overwrite it.
                        if (info.uploadTime == 0) {
                            info.uploadTime = System.currentTimeMillis();
                        }
                        info.setPercent(qiNiuUploadResult.percent);
                        if (!TextUtils.isEmpty(qiNiuUploadResult.previewUrl)) {
                            info.preview_url = qiNiuUploadResult.previewUrl;
                        }
                        L.d(String.format("Attachment: %s => %f", info.filename, info.percent));
                        // Every progress report rewrites the control's JSON value and redraws the
                        // list.
                        refreshSignatureView(info);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                        // The result flag decides the final status: 1 on success, 3 on failure.
                        if (info.result) {
                            info.status = 1;
                        } else {
                            info.status = 3;

                        }
                        // The extension is taken from the storage key.
                        info.ext = FileUtil.getFileExtension(info.key);
                        try {
                            // The local file is deleted and its path replaced by the preview URL;
                            // a failure here, e.g. a null path, is only logged.
                            new File(info.originalFileFullPath).delete();
                            info.originalFileFullPath = info.preview_url;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        refreshSignatureView(info);

                        try {
                            int position = getPositionByControlId(info.controlId);
                            mControls.get(position).uploading = false;
                            mControls.get(position).hasUploadFileError = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // uploadSign is given the storage key after the upload stream completes.
                        mPresenter.uploadSign(info.key);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error status 3 and zero percent are shown, and the control is flagged
                        // with hasUploadFileError.
                        info.status = 3;
                        info.percent = 0;
                        refreshSignatureView(info);
                        try {
                            int position = getPositionByControlId(info.controlId);
                            mControls.get(position).uploading = false;
                            mControls.get(position).hasUploadFileError = true;
                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Rebuilds the control's value as a one-item JSON list from info and redraws; a failure is
     * only logged.
     */
    private void refreshSignatureView(AttachmentUploadInfo info) {
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        infos.add(info);
        int position = getPositionByControlId(info.controlId);
        try {
            mControls.get(position).value = mGson.toJson(infos);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.d("拍照记录详情Fragment:onDestroy");
    }

    /**
     * Action sheet for a single member control: change and remove appear only with edit
     * permission, viewing the profile is always offered.
     */
    private void showSingleMemberSelectBottomSheet(final ArrayList<Contact> contacts, boolean hasEditPermission, final WorksheetTemplateControl mControl) {
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity());
        // Only the first contact is shown; the list is then cleared, and that same emptied list is
        // what the selector receives as mShieldContactList.
        final Contact contact = contacts.get(0);
        contacts.clear();
        builder.title(contact.fullName);
        if (hasEditPermission) {
            builder.sheet(R.string.change, R.string.change);
        }

        builder.sheet(R.string.look_personal_detail, R.string.look_personal_detail);

        if (hasEditPermission) {
            builder.sheet(R.string.remove, R.string.remove);
        }
        builder.listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.string.change:
                        // External-user controls open the selector with code 30 and the
                        // external-user app id; other controls use code 23 without an app id.
                        if (mControl.isExternalUserSelect()) {
                            Bundler.addressBookSelectActivity(30, WorkSheetRecordDetailFragment.class, mEventBusId)
                                    .mShieldContactList(contacts)
                                    .mMaxSelectableCount(1)
                                    .mWorkSheetControl(mControl)
                                    .mProjectId(getProjectId())
                                    .mAppId(getExterUserAppId())
                                    .mWorkSheetId(mWorkSheetId)
                                    .start(getActivity());
                        } else {
                            Bundler.addressBookSelectActivity(23, WorkSheetRecordDetailFragment.class, mEventBusId)
                                    .mShieldContactList(contacts)
                                    .mMaxSelectableCount(1)
                                    .mWorkSheetControl(mControl)
                                    .mProjectId(getProjectId())
                                    .mWorkSheetId(mWorkSheetId)
                                    .start(getActivity());
                        }
                        break;
                    case R.string.look_personal_detail:
                        Bundler.contactDetailActivity(contact.contactId)
                                .start(getActivity());
                        break;
                    case R.string.remove:
                        showRemoveUserDialog(contact);
                        break;
                }
                // Returns false for every item, leaving the click unconsumed.
                return false;
            }
        }).show();
    }

    /**
     * Offers to call the number held in the control's value, which is also shown as the sheet
     * title.
     */
    private void showPhoneBottomSheet(final WorksheetTemplateControl control) {
        new BottomSheet.Builder(getActivity()).title(control.value)
                .sheet(R.string.call_num, R.string.call_num).listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.string.call_num:
                        AppOpenUtil.call(getActivity(), control.value);
                        break;
                }
                return false;
            }
        }).show();
    }
}
