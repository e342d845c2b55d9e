/*
 * Shows a worksheet record's controls and fills their values from the camera and from OCR. A photo
 * from the system camera is saved to a temp file and uploaded. The uploaded file then goes either
 * to the presenter for OCR of one field, or to a general text-detection task whose answer comes
 * back on the event bus as an EventOcrResult. That handler matches the detected lines to template
 * control names and collects the matches in a shared list. It then passes them through
 * WeakDataHolder to the OCR result list screen. A per-instance event-bus id filters incoming
 * events, so only results started by this fragment are handled; relevance rows picked in another
 * screen come back the same way.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;
import com.google.gson.Gson;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrMatchPercentText;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.camera2.event.EventOCRControlBackData;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tencentcloudapi.OcrHttpAsyncTask;
import com.tencentcloudapi.ocr.v20181119.models.TextDetection;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Fragment view for the record-detail presenter. The presenter is injected and calls back through
 * view methods such as getOcrControlBack, hideRefresh and clearLastModifyControlsList.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView,
        ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Request code for a system-camera capture meant for OCR. onActivityResult treats request code
     * 1 as a plain photo to be edited, so the two values must stay distinct.
     */
    private static final int ACTION_OCR_CAMERA = 2;
    /**
     * Shared by all instances; the JSON helpers below recreate it if it is null.
     */
    private static Gson mGson = new Gson();

    RefreshLayout mRefreshLayout;

    private WorkSheetRecordDetailControlAdapter mAdapter;

    /**
     * The control currently being acted on. The relevance-row handler writes its value and field
     * OCR reads its control id, so it must be set before either flow starts.
     */
    private WorksheetTemplateControl mControl;

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    WorksheetTemplateEntity mWorksheetTemplateEntity;

    private AppDetailData mAppDetailData;

    WorkSheetDetail mWorkSheetDetail;

    String mWorkSheetId;

    String[] mDatas;

    ArrayList<WorksheetRecordListEntity> mRecordListEntities;

    String mAppId;

    /**
     * Camera output file created by showCameraAction and read back in onActivityResult and
     * startOcr; it is deleted when the capture does not return OK.
     */
    private File mTmpFile;

    /**
     * Controls changed since the last save; the presenter empties it through
     * clearLastModifyControlsList.
     */
    private ArrayList<WorksheetTemplateControl> mUpdateControls = new ArrayList<>();

    /**
     * Random per-instance id passed to launched screens and to the OCR task. Incoming events are
     * checked against it, so several open fragments do not consume each other's results.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    /**
     * Counts OCR result events and tags each recognised line with the image it came from, so lines
     * from successive photos can be told apart.
     */
    private int mOcrImageIndex = 0;

    //暂存list 最后判断集合不为空将数据 缓存 传到IOC结果列表界面
    private ArrayList<WorkSheetOcrControl> mMatchedControls;

    /**
     * Every recognised line from all photos so far, with no two entries holding the same text; see
     * onEventOcrResult.
     */
    private ArrayList<WorkSheetOcrControl> mAllControls;


    /**
     * Turns the rows picked in the relevance-row selector into JSON for mControl. Each selected
     * position indexes both mRecordListEntities (title and row id) and mDatas (source value), so
     * the two lists must be parallel. A position beyond mDatas leaves sourcevalue unset instead of
     * aborting. Nothing happens when either list is empty or no position was chosen. Example:
     * positions [0,2] produce a two-element array holding the titles and row ids of records 0 and
     * 2.
     */
    @Subscribe
    public void onEventSelectOcrRelevanceRow(EventSelectOcrRelevanceRow event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            if (mRecordListEntities != null && mRecordListEntities.size() > 0) {
                if (mDatas != null && mDatas.length > 0) {
                    final ArrayList<WorkSheetRelevanceRowData> values = new ArrayList<>();
                    if (event.selectPosition == null || event.selectPosition.isEmpty()) {
                        return;
                    }
                    for (Integer pos : event.selectPosition) {
                        WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                        rowData.name = mRecordListEntities.get(pos).mTitle;
                        rowData.sid = mRecordListEntities.get(pos).getRowId();
                        try {
                            rowData.sourcevalue = mDatas[pos];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        values.add(rowData);
                    }
                    mControl.value = new Gson().toJson(values);
                    // The extra relevance-field handling runs only when the control's mEnumDefault
                    // is 1; otherwise the value is just stored and the list redrawn.
                    if (mControl.mEnumDefault == 1) {
                        handleControlRelevanceFiledValue(mControl);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Builds the sort JSON for a relevance control from the worksheet view it names. The view is
     * found by matching viewId in mWorkSheetDetail.mWorkSheetViews. A view with moreSortItems
     * yields one sort bean per item; otherwise its sortCid yields a single bean. Any missing piece
     * falls back to the default sort of a new WorksheetRecordFilter.
     */
    public String getSortJsonString(WorksheetTemplateControl mControl) {
        if (mGson == null) {
            mGson = new Gson();
        }
        WorkSheetView findView = null;
        if (!TextUtils.isEmpty(mControl.viewId) && mWorkSheetDetail.mWorkSheetViews != null && mWorkSheetDetail.mWorkSheetViews.size() > 0) {
            for (WorkSheetView view : mWorkSheetDetail.mWorkSheetViews) {
                if (view.viewId.equals(mControl.viewId)) {
                    findView = view;
                    break;
                }
            }
        }
        if (findView != null) {
            if (findView.moreSortItems != null && findView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> workSheetSortBeen = new ArrayList<>();
                for (WorkSheetFilterItem item : findView.moreSortItems) {
                    workSheetSortBeen.add(new WorkSheetSortBean(item.controlId, item.isAsc));
                }
                if (workSheetSortBeen.size() > 0) {
                    return new Gson().toJson(workSheetSortBeen);
                } else {
                    return new WorksheetRecordFilter().getSortValue();
                }
            } else if (!TextUtils.isEmpty(findView.sortCid)) {
                ArrayList<WorkSheetSortBean> workSheetSortBeen = new ArrayList<>();
                // sortType 1 maps to isAsc false; every other value sorts ascending.
                workSheetSortBeen.add(new WorkSheetSortBean(findView.sortCid, findView.sortType == 1 ? false : true));
                return new Gson().toJson(workSheetSortBeen);
            } else {
                return new WorksheetRecordFilter().getSortValue();
            }
        } else {
            return new WorksheetRecordFilter().getSortValue();
        }
    }

    /**
     * Uses the same view lookup as getSortJsonString, but for filters. The two fallbacks differ: a
     * found view with no filter items returns an empty string, while an unknown or missing view
     * returns the default filter string of a new WorksheetRecordFilter. Filter items pass through
     * WorkSheetCustomFilterUtil together with a copy of the template controls.
     */
    public String getFilterControlItemsJson(WorksheetTemplateControl mRelevancedControl) {
        if (mGson == null) {
            mGson = new Gson();
        }
        WorkSheetView findView = null;
        if (!TextUtils.isEmpty(mRelevancedControl.viewId) && mWorkSheetDetail.mWorkSheetViews != null && mWorkSheetDetail.mWorkSheetViews.size() > 0) {
            for (WorkSheetView view : mWorkSheetDetail.mWorkSheetViews) {
                if (view.viewId.equals(mRelevancedControl.viewId)) {
                    findView = view;
                    break;
                }
            }
        }
        if (findView != null) {
            if (findView.mFilterItems != null && !findView.mFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> items = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(findView.mFilterItems, mGson, getTemplateControls());
                return mGson.toJson(items);
            } else {
                return "";
            }
        } else {
            return new WorksheetRecordFilter().getFilterString();
        }
    }


    /**
     * Returns a shallow copy of the template control list (ArrayList.clone copies the list, not
     * the controls). If the template or its controls are missing, the exception is caught and null
     * is returned.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        ArrayList<WorksheetTemplateControl> newControls = null;
        try {
            newControls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newControls;
    }

    /**
     * An app with no detail data counts as not expired.
     */
    private boolean isExpire() {
        if (mAppDetailData != null) {
            return mAppDetailData.isExpire();
        }
        return false;
    }

    /**
     * Asks for the camera permission and, if granted, opens the in-app camera with the number of
     * files still allowed. Without a per-control limit up to 10 may be taken. With a limit, the
     * remaining count comes from WorkSheetControlUtils, and zero stops with a message showing the
     * control's maximum. The event-bus id and this class are passed so the captured files come
     * back to this fragment.
     */
    private void requestsCameraPermission(final WorksheetTemplateControl customControl) {
        requestPermission(Manifest.permission.CAMERA).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (permission.granted) {
                    int maxCount = 10;
                    if (customControl.isAttachmentHasMaxCount()) {
                        maxCount = WorkSheetControlUtils.getControlCanMaxSelectCount(customControl);
                    }
                    if (maxCount == 0) {
                        showMsg(res().getString(com.lorbedor.R.string.row_attachment_max_count_select, customControl.getAttachmentMaxCount()));
                        return;
                    }
                    Bundler.camera2RecordActivity(0, maxCount, WorkSheetRecordDetailFragment.class, mEventBusId, 1)
                            .mNewFirst(customControl.isNewFirst())
                            .mCurrentControl(customControl).start(WorkSheetRecordDetailFragment.this.getActivity());
                } else {
                    DeviceUtil.showNoPermissionDialog(getContext(), getString(com.lorbedor.R.string.need_camera_permission));
                }
            }
        });
    }

    /**
     * Launches the system camera writing into a fresh temp file, exposed through a URI with read
     * permission granted. The action value becomes the request code that onActivityResult switches
     * on.
     */
    private void showCameraAction(int action) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            mTmpFile = FileUtil.createCameraFile(getActivity());
            Uri uri = AppOpenUtil.getUriFromFile(getActivity(), mTmpFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            this.startActivityForResult(intent, action);
        } else {
            Toast.makeText(getActivity(), com.lorbedor.R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, including cancel, deletes the temp file so abandoned captures
        // do not pile up.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        if (mTmpFile == null) return;
                        // Plain captures go to the image editor, with the temp file given as both
                        // URI and path; this class is passed so the edited image returns here.
                        Bundler.iMGEditActivity(Uri.fromFile(mTmpFile), mTmpFile.getAbsolutePath(), null, 10)
                                .mClass(this.getClass())
                                .start(getActivity());
                    } catch (Exception e) {
                        L.d("拍照异常：", e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                case ACTION_OCR_CAMERA:
                    try {
                        if (mTmpFile == null) return;
                        // Camera OCR always takes the general text path: it is neither field OCR
                        // nor a knowledge file.
                        startOcr(false, false, "");
                    } catch (Exception e) {
                        L.d("拍照异常：", e.getMessage());
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            try {
                if (mTmpFile != null && mTmpFile.exists()) {
                    mTmpFile.delete();
                }
            } catch (Exception e) {
                L.d("拍照异常：", e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts recognition after showing a loading dialog. With isKnowledge, the given path goes
     * straight to the presenter with no upload, and only when field OCR is asked for and a control
     * is current. Otherwise mTmpFile is uploaded with type 0 if it is a picture and 1 if not. On
     * completion the server-plus-key URL goes either to the presenter for field OCR of mControl,
     * or to OcrHttpAsyncTask with the event-bus id. An upload failure hides the dialog.
     */
    private void startOcr(final boolean isOcrControlFiled, boolean isKnowledge, String knowledgePath) {
        showLoadingDialog();
        if (isKnowledge) {
            if (isOcrControlFiled) {
                if (mControl != null) {
                    mPresenter.startOcr(mWorkSheetId, mControl.mControlId, knowledgePath, null);
                }
            }
        } else {
            int type = 0;
            try {
                type = FileUtil.isPicture(mTmpFile.getAbsolutePath()) ? 0 : 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            final QiNiuUploadInfo qiNiuUploadInfo =
                    new QiNiuUploadInfo(mTmpFile.getAbsolutePath(), type);
            util().qiNiuUploadManage().upload(qiNiuUploadInfo, null)
                    .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers()).subscribe(new Subscriber<QiNiuUploadResult>() {
                @Override
                public void onCompleted() {
                    // The OCR step runs on completion rather than in onNext, reading the server
                    // and key stored on the upload info.
                    L.d("ocr图片上传成功", qiNiuUploadInfo.server + "/" + qiNiuUploadInfo.key);
                    if (isOcrControlFiled) {
                        if (mControl != null) {
                            mPresenter.startOcr(mWorkSheetId, mControl.mControlId, qiNiuUploadInfo.server + "/" + qiNiuUploadInfo.key, qiNiuUploadInfo);
                        }
                    } else {
                        new OcrHttpAsyncTask().execute(new String[]{qiNiuUploadInfo.server + "/" + qiNiuUploadInfo.key, mEventBusId});
                    }
                }

                @Override
                public void onError(Throwable e) {
                    L.d("上传文件失败" + e.getMessage());
                    hideLoadingDialog();
                }

                @Override
                public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                }
            });
        }
    }

    /**
     * Field OCR results from the presenter are wrapped in the same event type the camera screen
     * uses and handled directly, carrying this fragment's id and class so they follow one handling
     * path.
     */
    @Override
    public void getOcrControlBack(WorkSheetOcrOutData workSheetOcrBackData, QiNiuUploadInfo qiNiuUploadInfo) {
        L.d("获取结果返回");
        onEventOCRControlBackData(new EventOCRControlBackData(workSheetOcrBackData, mEventBusId, this.getClass(), qiNiuUploadInfo));
    }

    @Override
    public void hideRefresh() {
        // A stop is posted only when the layout is enabled and actually refreshing.
        if (mRefreshLayout.isEnabled() && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.postRefreshing(false);
        }
    }


    @Override
    public void clearLastModifyControlsList() {
        try {
            if (mUpdateControls != null && mUpdateControls.size() > 0) {
                mUpdateControls.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles general text-detection results. The loading dialog is hidden and the image counter
     * advanced before the id check, so events meant for other fragments also move the counter. If
     * the control being updated takes text input, all lines are joined with newlines and put into
     * it. Otherwise the lines are matched against template control names, each match taking the
     * following line as its value. Any matches then open the OCR result list.
     */
    @Subscribe
    //OCR通用文字识别返回
    public void onEventOcrResult(EventOcrResult event) {
        hideLoadingDialog();
        mOcrImageIndex++;
        if (event.check(mEventBusId)) {
            if (event.mOCRTextDetections == null || event.mOCRTextDetections.isEmpty()) {
                util().toastor().showToast(com.lorbedor.R.string.no_match_text);
                return;
            }

            //更新控件为文本输入类型
            if (isUpdateControlIsTextInput()) {
                StringBuilder builder = new StringBuilder();
                for (TextDetection item : event.mOCRTextDetections) {
                    builder.append(item.getDetectedText());
                    builder.append("\n");
                }
                // Example: lines "Name" and "Tom" become "Name\nTom\n", trailing newline included.
                quickInputContentSet(builder.toString(), false);
                return;
            } else {
                ///当前如果满足 外面界面进入OCR模式
                changeToOcrMode();
            }


            // Matches are rebuilt for each photo, while mAllControls keeps growing across photos.
            mMatchedControls.clear();
            // For each new line, the first earlier entry with the same text is removed, and all
            // new lines are then appended. Each text therefore appears once, tagged with its
            // newest image index. Example: stored ["A","B"] and new ["B","C"] leave ["A","B","C"],
            // with B and C tagged with the current index.
            if (!mAllControls.isEmpty()) {
                for (TextDetection detection : event.mOCRTextDetections) {
                    for (Iterator<WorkSheetOcrControl> iterator = mAllControls.iterator(); iterator.hasNext(); ) {
                        WorkSheetOcrControl workSheetRow = iterator.next();
                        if (TextUtils.equals(workSheetRow.mValue, detection.getDetectedText())) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            for (TextDetection detection : event.mOCRTextDetections) {
                WorkSheetOcrControl workSheetRow = new WorkSheetOcrControl();
                workSheetRow.mValue = detection.getDetectedText();
                workSheetRow.imageIndex = mOcrImageIndex;
                mAllControls.add(workSheetRow);
            }

            boolean isMatched;
            if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null) {
                for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                    // Controls of type 29 whose mEnumDefault2 is 10 or 11 are never matched.
                    if (control.mType == 29) {
                        if (control.mEnumDefault2 == 11 || control.mEnumDefault2 == 10) {
                            continue;
                        }
                    }
                    isMatched = false;
                    ArrayList<WorkSheetOcrMatchPercentText> matchStrings = new ArrayList<>();
                    //匹配 文本 准确值
                    for (TextDetection detection : event.mOCRTextDetections) {
                        // indexOf returns the first equal element, so a repeated line always
                        // resolves to its first position and takes its value from the line after
                        // that one.
                        int position = event.mOCRTextDetections.indexOf(detection);
                        String value = "";
                        try {
                            // The value is the next line. For the last line the lookup throws, the
                            // exception is caught, and the value stays empty.
                            value = event.mOCRTextDetections.get(position + 1).getDetectedText();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (control.canOcr()) {
                            //名称精准匹配
                            if (control.mControlName != null && detection.getDetectedText().equals(control.mControlName)) {
                                try {
                                    WorkSheetOcrControl item = new WorkSheetOcrControl(control);
                                    item.mType = control.mType;
                                    item.mControlId = control.mControlId;
                                    item.mControlName = control.mControlName;
                                    item.mValue = handleWrapControlValue(value, control);
                                    if (!TextUtils.isEmpty(item.mValue)) {
                                        mMatchedControls.add(item);
                                    }
                                    isMatched = true;
                                    break;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                //当匹配结果包含 字段名称的准确字符 则判读为一个值
                                double controlNamePercent;
                                double detectionPercent;
                                // Fuzzy match: numbs counts the characters of the control name,
                                // each occurrence separately, that appear anywhere in the line.
                                // Both ratios at 1.0 count as a full match even when the order
                                // differs, e.g. name "ab" against line "ba". Example: name "Name"
                                // against line "Name:" gives numbs 4 and ratios 1.0 and 0.8, so it
                                // is not a full match but becomes a candidate.
                                if (!TextUtils.isEmpty(control.mControlName)) {
                                    int numbs = 0;
                                    for (int i = 0; i < control.mControlName.length(); i++) {
                                        String charNumb = control.mControlName.substring(i, i + 1);
                                        if (!TextUtils.isEmpty(detection.getDetectedText()) && detection.getDetectedText().contains(charNumb)) {
                                            numbs++;
                                        }
                                    }
                                    //相同位比例
                                    controlNamePercent = (numbs / (1.0 * control.mControlName.length()));
                                    // An empty line gives 0/0, which is NaN. Both tests below then
                                    // fail, so empty lines never match.
                                    detectionPercent = (numbs / (1.0 * detection.getDetectedText().length()));
                                    double maxPercent = Math.max(controlNamePercent, detectionPercent);
                                    double minPercent = Math.min(controlNamePercent, detectionPercent);
                                    if (maxPercent == 1.0 && minPercent == 1.0) {
                                        isMatched = true;
                                        WorkSheetOcrControl item = new WorkSheetOcrControl(control);
                                        item.mType = control.mType;
                                        item.mControlId = control.mControlId;
                                        item.mControlName = control.mControlName;
                                        item.mValue = handleWrapControlValue(value, control);
                                        if (!TextUtils.isEmpty(item.mValue)) {
                                            mMatchedControls.add(item);
                                        }
                                        break;
                                    }
                                    //将匹配位结果 最大百分比 不小于50% 加入准确字集合
                                    if (Math.max(controlNamePercent, detectionPercent) >= 0.5) {
                                        matchStrings.add(new WorkSheetOcrMatchPercentText(
                                                Math.max(controlNamePercent, detectionPercent),
                                                Math.min(controlNamePercent, detectionPercent),
                                                position));
                                    }
                                }
                            }
                        }
                    }
                    // 识别内容未查询到 控件名称匹配值 则将匹配结果 最大百分比 最小百分比排序 取第一个下标下一个值为标题对应的值
                    if (!isMatched) {
                        if (!matchStrings.isEmpty()) {
                            //将匹配结果位 最大百分比 排序 取第一个下标下一个值匹配给控件
                            Collections.sort(matchStrings);
                            int position = matchStrings.get(0).index;
                            WorkSheetOcrControl item = new WorkSheetOcrControl(control);
                            item.mType = control.mType;
                            item.mControlId = control.mControlId;
                            item.mControlName = control.mControlName;
                            String value = "";
                            try {
                                value = event.mOCRTextDetections.get(position + 1).getDetectedText();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (!TextUtils.isEmpty(value)) {
                                item.mValue = handleWrapControlValue(value, control);
                                if (!TextUtils.isEmpty(item.mValue)) {
                                    mMatchedControls.add(item);
                                }
                            }
                        }
                    }

                }
            }
            // When no control matched by name, handleCustomMatchValue is tried with the shown type
            // and sub-value pairs in this order. The result screen opens only if that fills the
            // list.
            if (mMatchedControls.isEmpty()) {
                //当没有匹配到当前工作表数据 则按控件类型 单独匹配识别数据
                handleCustomMatchValue(event, 5, -1);
                handleCustomMatchValue(event, 3, -1);
                handleCustomMatchValue(event, 7, 1);
                handleCustomMatchValue(event, 7, 2);
                if (mMatchedControls != null && mMatchedControls.size() > 0) {
                    // The result screen reads the matches and the worksheet detail from
                    // WeakDataHolder under these keys, so they are stored before it starts.
                    WeakDataHolder.getInstance().saveData("WorkSheetOcrControlScanKey", mMatchedControls);
                    WeakDataHolder.getInstance().saveData(OCRScanResultListActivity.WorkSheetDetailKey + mWorkSheetId, mWorkSheetDetail);
                    Bundler.oCRScanResultListActivity(mEventBusId, mAppId, getCurrentRowId(), mWorkSheetId).start(getActivity());
                }
            } else {
                // This branch stores the same data and opens the same screen, with this fragment's
                // event id and current row.
                WeakDataHolder.getInstance().saveData("WorkSheetOcrControlScanKey", mMatchedControls);
                WeakDataHolder.getInstance().saveData(OCRScanResultListActivity.WorkSheetDetailKey + mWorkSheetId, mWorkSheetDetail);
                Bundler.oCRScanResultListActivity(mEventBusId, mAppId, getCurrentRowId(), mWorkSheetId).start(getActivity());
            }

        }
    }

}
