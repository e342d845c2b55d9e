/*
 * Presenter behind a full-table worksheet screen that loads paged row records, field permissions
 * and saved filters from a WorksheetViewData source, reshapes the results and hands them to an
 * IWorkSheetTableFullView. Paging state lives in a single counter: a refresh resets it and each
 * load-more advances it, so pages are requested in order. Row edits travel the other way.
 * updateRow turns the chosen controls into upload beans and sends them. On a successful reply it
 * broadcasts an EventUpdateRow and notifies an optional listener. Every subscription is composed
 * with bindToDestroyEvent, which ties it to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.model.WorkSheetSignature;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetTableFullPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetTableFullView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * The view type T is any IWorkSheetTableFullView; mView, getString, util and bindToDestroyEvent
 * are not declared here and are inherited from BasePresenter.
 */
public class WorkSheetTableFullPresenter<T extends IWorkSheetTableFullView> extends BasePresenter<T> implements IWorkSheetTableFullPresenter {

    /**
     * Data source for every request in this presenter; it is final and set once by the
     * constructor.
     */
    private final WorksheetViewData mWorkSheetViewData;

    /**
     * Number of the last page requested, counting from 1. A refresh sets it to 1, and each
     * load-more raises it before its request. A load-more error lowers it again, so the same page
     * is asked for on the next attempt.
     */
    private int pageIndex;

    public WorkSheetTableFullPresenter(WorksheetViewData worksheetViewData) {
        this.mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void getViewFieldPermission(String workSheetId, String appId, String viewId) {
        // Errors fall through to SimpleSubscriber's own onError handling; only a successful result
        // reaches the view.
        mWorkSheetViewData.getViewFieldPermission(workSheetId, appId, viewId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetControlPermission>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {
                        mView.renderWorksheetFiledPermission(workSheetControlPermissions);
                    }
                });
    }

    @Override
    public void getWorkSheetRecordHistory(final String workSheetId, String keyWords, int searchType,
                                          final int status, String sortControls, String filterControls, boolean isUnread,
                                          final boolean isLoadMore, int getType,
                                          final String appId, final String viewId, ArrayList<WorkSheetControlPermission> mControlPermissions,
                                          final WorkSheetView workSheetView, final WorksheetTemplateEntity saveTemplate) {
        // Single entry point for refresh and paging. Load-more is delegated to getMoreData, which
        // advances the counter instead of resetting it and adds no loading view.
        if (isLoadMore) {
            WorkSheetTableFullPresenter.this.getMoreData(workSheetId, keyWords, searchType, status, sortControls, filterControls, isUnread,
                    getType, appId, viewId, mControlPermissions,
                    workSheetView, saveTemplate);
        } else {
            // A refresh restarts paging at page 1, and the request below passes that same page 1
            // literally, with a fixed page size of 20.
            WorkSheetTableFullPresenter.this.pageIndex = 1;
            mWorkSheetViewData.getNewWorkSheetRecordHistory(workSheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status, 1, 20,
                    isUnread, getType, getString(R.string.unnamed), appId, viewId, mControlPermissions,
                    workSheetView)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingView(mView))
                    .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                        @Override
                        public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                            // generateRecordTemplate replaces mRecordListEntities before the view
                            // sees the result, so the size test below counts generated entities,
                            // not raw ones.
                            generateRecordTemplate(workSheetRecordHistoryEntity, saveTemplate, status, mControlPermissions, workSheetView);
                            if (workSheetRecordHistoryEntity.mWorkSheetDetail != null) {
                                mView.setWorksheetInfo(workSheetRecordHistoryEntity.mWorkSheetDetail);
                                mView.updateEntityName(workSheetRecordHistoryEntity.mWorkSheetDetail.mEntityname);
                            }
                            // hasMore is true only when exactly a full page of 20 comes back: 20
                            // rows give true, 13 rows give false. The last argument is
                            // !isLoadMore, which in this branch is always true.
                            mView.loadData(workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mCount,
                                    workSheetRecordHistoryEntity.mRecordListEntities.size() == 20,
                                    !isLoadMore);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Unlike a load-more failure, a failed refresh is also reported to the
                            // view.
                            mView.showError(e);
                        }
                    });
        }

    }

    /**
     * Loads the next page and appends it through loadData with its last argument false. It uses
     * the same page size of 20 as a refresh.
     */
    private void getMoreData(String workSheetId, String keyWords, int searchType, final int status,
                             String sortControls, String filterControls, boolean isUnread,
                             int getType, String appId, String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions,
                             final WorkSheetView workSheetView, final WorksheetTemplateEntity saveTemplate) {
        // Raised before the request is built, so the request carries the new value: after a
        // refresh left it at 1, this asks for page 2.
        WorkSheetTableFullPresenter.this.pageIndex++;
        // Uses a different getNewWorkSheetRecordHistory overload from the refresh: it passes false
        // and no permission list. It is also not composed with loadingView, so paging shows no
        // loading indicator.
        mWorkSheetViewData.getNewWorkSheetRecordHistory(workSheetId, keyWords, searchType, sortControls, filterControls, getString(R.string.title), status, pageIndex, 20,
                isUnread, getType, getString(R.string.unnamed), false, appId, viewId, workSheetView)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        generateRecordTemplate(workSheetRecordHistoryEntity, saveTemplate, status, mControlPermissions, workSheetView);
                        // A null or empty page is never passed to the view, so nothing is appended
                        // and hasMore is not updated.
                        if (workSheetRecordHistoryEntity.mRecordListEntities != null && !workSheetRecordHistoryEntity.mRecordListEntities.isEmpty()) {
                            mView.loadData(workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mCount,
                                    workSheetRecordHistoryEntity.mRecordListEntities.size() == 20, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the increment made above, so the failed page number is requested
                        // again next time.
                        WorkSheetTableFullPresenter.this.pageIndex--;
                    }
                });
    }


    /**
     * Attaches the caller's template to the fetched entity, then rebuilds its record list through
     * generatedEntity into a fresh list that replaces the old one in place.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity,
                                        WorksheetTemplateEntity saveTemplate, final int status,
                                        ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView) {
        // Assigned first, so the entity handed to generatedEntity already carries the caller's
        // template.
        workSheetRecordHistoryEntity.mTemplates = saveTemplate;
        ArrayList<WorksheetRecordListEntity> history = new ArrayList<>();
        // Both boolean flags are false here, whereas addRecord passes true for the first one.
        mWorkSheetViewData.generatedEntity(history, workSheetRecordHistoryEntity, status, getString(R.string.unnamed), false, mControlPermissions,
                workSheetView, false);
        workSheetRecordHistoryEntity.mRecordListEntities = history;
    }

    /**
     * Convenience overload that never asks the view to refresh its filter list.
     */
    @Override
    public void getWorkSheetFilters(String mWorkSheetId, final boolean isHandGet) {
        getWorkSheetFilters(mWorkSheetId, isHandGet, false);
    }

    @Override
    public void getWorkSheetFilters(String mWorkSheetId, final boolean isHandGet, final boolean refreshList) {
        // With isHandGet set, commonWithDialog replaces common in the pipeline.
        mWorkSheetViewData.getWorkSheetFilters(mWorkSheetId)
                .compose(isHandGet ? RxUtil.commonWithDialog(mView) : RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetFilterList>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
                        // A null result skips rendering, but the dialog and refresh steps still
                        // run, always in this order: render, dialog, refresh.
                        if (workSheetFilterLists != null) {
                            mView.renderWorkSheetFilters(workSheetFilterLists);
                        }
                        if (isHandGet) {
                            mView.showFilterDialog();
                        }
                        if (refreshList) {
                            mView.refreshFilterList();
                        }
                    }
                });
    }

    @Override
    public void createFilter(String filtername, ArrayList<WorkSheetFilterItem> filteritems,
                             int type, String sourceId, String appId, WorkSheetDetail workSheetDetailInfo) {
        // One Gson instance serves both the filter-item handling and the final serialization.
        Gson gson = new Gson();

        // Items are processed against a copy of the template controls. If that copy cannot be
        // made, null is passed instead (see getTemplateControls).
        ArrayList<WorkSheetFilterItem> filterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(filteritems, gson
                , getTemplateControls(workSheetDetailInfo));


        String s = gson.toJson(filterItems);

        // The processed items go to the server as a single JSON string; type, sourceId and appId
        // are passed through unchanged.
        mWorkSheetViewData.saveWorksheetFilter("", filtername, type, sourceId, s, appId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterList>() {
                    @Override
                    public void onCompleted() {

                    }

                    // RxUtil.commonWithDialog shows a save error; the view gets no other callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetFilterList workSheetFilterList) {
                        // A null result is ignored, so the view gets no callback at all.
                        if (workSheetFilterList != null)
                            mView.createFilterSuccess(workSheetFilterList);
                    }
                });

    }

    /**
     * Returns a shallow copy made with ArrayList.clone, so the helper may change the list without
     * changing the detail's own list. Any exception, including a null detail, template or control
     * list, is printed, and null is returned.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls(WorkSheetDetail workSheetDetailInfo) {
        try {
            return (ArrayList<WorksheetTemplateControl>) workSheetDetailInfo.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    @Override
    public void updateRow(String workSheetId, final String rowId, final ArrayList<WorksheetTemplateControl> worksheetTemplateControlList,
                          ArrayList<Integer> updatePosLists, String viewId, String appId, String instanceId, String workId,
                          final WorkflowDetailActivity.OnWorkSheetRowSubmitListener onWorkSheetRowSubmitListener,
                          WorkSheetRowBtn workSheetRowBtn) {
        // Builds one upload bean per requested position, serializes all of them into one JSON
        // string and pushes the row. Processing of the server reply happens in the subscriber
        // below.
        ArrayList<WorkSheetControlUploadBean> workSheetControlUploadBeans = new ArrayList<>();
        ArrayList<WorksheetTemplateControl> updateControls = new ArrayList<>();
        Gson gson = new Gson();
        // The outer loop follows the order of updatePosLists, and the inner scan matches the index
        // equal to the position, so it acts as a bounds-checked get. Over three controls,
        // positions [2, 0] give beans for control 2 then control 0. Position 5 gives nothing, and
        // a repeated position gives a repeated bean.
        for (int updateControlPosition : updatePosLists) {
            int size = worksheetTemplateControlList.size();
            for (int i = 0; i < size; i++) {
                if (updateControlPosition == i) {
                    WorksheetTemplateControl updateControl = worksheetTemplateControlList.get(i);
                    updateControls.add(updateControl);
                    WorkSheetControlUploadBean workSheetControlUploadBean = new WorkSheetControlUploadBean();
                    // Every bean copies id, name and type from its control. The value is chosen by
                    // type below, and unlisted types send the control's raw value.
                    workSheetControlUploadBean.controlid = updateControl.mControlId;
                    workSheetControlUploadBean.controlname = updateControl.mControlName;
                    workSheetControlUploadBean.type = updateControl.mType;
                    switch (updateControl.mType) {
                        case 23:
                        case 24:
                            // For these two types, as for type 19 below, the bean sends cityId
                            // rather than value.
                            workSheetControlUploadBean.value = updateControl.cityId;
                            break;
                        case 15://日期
                        case 16://日期时间
                            // An empty date sends "". Otherwise the value is parsed with a minutes
                            // pattern and reformatted by getChinaDateStr. The result is written
                            // back into the control, so the clones posted on success carry the
                            // same string that was uploaded.
                            if (TextUtils.isEmpty(updateControl.value)) {
                                workSheetControlUploadBean.value = "";
                            } else {
                                Date date = DateUtil.getDate(updateControl.value, "yyyy-MM-dd HH:mm");
                                workSheetControlUploadBean.value = DateUtil.getChinaDateStr(date);
                                updateControl.value = workSheetControlUploadBean.value;
                            }
                            break;
                        case 17://时间段
                        case 18://时间段


                            // The value is a JSON array of two time strings with seconds. Each
                            // non-empty entry is reformatted and each empty entry stays "", so [X,
                            // ""] uploads as [X reformatted, ""]. An empty value, null array or
                            // zero-length array uploads "".
                            if (TextUtils.isEmpty(updateControl.value)) {
                                workSheetControlUploadBean.value = "";
                            } else {
                                String value = updateControl.value;
                                ArrayList<String> valueList = gson.fromJson(value, new TypeToken<List<String>>() {

                                }.getType());
                                if (valueList == null || valueList.size() == 0) {
                                    workSheetControlUploadBean.value = "";
                                } else {
                                    // Assembled by hand as a two-element JSON string array, with
                                    // each time wrapped in quotes and separated by a comma.
                                    StringBuilder builder = new StringBuilder("[");
                                    String firstTime = "";
                                    if (!TextUtils.isEmpty(valueList.get(0))) {
                                        Date firstDate = DateUtil.getDate(valueList.get(0), "yyyy-MM-dd" +
                                                " HH:mm:ss");
                                        firstTime = DateUtil.getChinaDateStr(firstDate);
                                    }
                                    String secondTime = "";
                                    if (!TextUtils.isEmpty(valueList.get(1))) {
                                        Date secondDate = DateUtil.getDate(valueList.get(1), "yyyy-MM-dd" +
                                                " HH:mm:ss");
                                        secondTime = DateUtil.getChinaDateStr(secondDate);
                                    }
                                    String uploadValue = builder.append("\"").append(firstTime).append("\"").append(",").append("\"").append(secondTime).append("\"").append("]").toString();
                                    workSheetControlUploadBean.value = uploadValue;
                                }
                            }
                            break;
                        case 19: // 地区单选
                            workSheetControlUploadBean.value = updateControl.cityId;
                            break;
                        case 14: //附件
                            // The value is a JSON list of AttachmentUploadInfo. If parsing throws,
                            // the empty list created here is kept; if it yields null, the loop is
                            // skipped. Either way the value ends up as "" below.
                            ArrayList<AttachmentUploadInfo> uploadInfoList = new ArrayList<>();
                            try {
                                uploadInfoList = gson.fromJson(updateControl.value, new
                                        TypeToken<ArrayList<AttachmentUploadInfo>>() {
                                        }.getType());
                            } catch (Exception e) {

                            }
                            WorkSheetUploadJson json = new WorkSheetUploadJson();
                            ArrayList<WorkSheetAttachments> workSheetAttachments = new ArrayList<>();
                            ArrayList<WorkSheetKnowledage> workSheetKnowledages = new ArrayList<>();
                            if (uploadInfoList != null) {
                                for (AttachmentUploadInfo info : uploadInfoList) {
                                    // The index records each entry's position as found by indexOf
                                    // and is copied into whichever output object the entry
                                    // becomes.
                                    info.index = uploadInfoList.indexOf(info);
                                    // Only entries that are both isKnowledge and isNewAddNode
                                    // become knowledge entries, with nodeId used for both fileID
                                    // and refId. All other entries, including existing knowledge
                                    // files, become attachments.
                                    if (info.isKnowledge && info.isNewAddNode) { //新增知识文件
                                        WorkSheetKnowledage knowledage = new WorkSheetKnowledage();
                                        knowledage.isUpload = true;
                                        knowledage.fileID = info.nodeId;
                                        knowledage.refId = info.nodeId;
                                        knowledage.originalFileName = info.originalFileName;
                                        if (!TextUtils.isEmpty(info.ext)) {
                                            // Extensions are normalized to a leading dot: "pdf"
                                            // becomes ".pdf", and ".pdf" stays as it is; an empty
                                            // extension leaves fileExt unset.
                                            String fileExt = info.ext.startsWith(".") ? info.ext : "." +
                                                    info.ext;
                                            knowledage.fileExt = fileExt;
                                        }
                                        knowledage.fileSize = info.size;
                                        knowledage.allowDown = info.allowDown;
                                        knowledage.viewUrl = info.viewUrl;
                                        knowledage.isEdit = info.isEdit;
                                        knowledage.index = info.index;
                                        workSheetKnowledages.add(knowledage);
                                    } else {
                                        WorkSheetAttachments attachments = new WorkSheetAttachments();
                                        attachments.fileID = info.fileID;
                                        attachments.fileSize = info.size;
                                        attachments.serverName = info.server;
                                        attachments.filePath = info.filePath;
                                        attachments.fileName = info.filename;
                                        attachments.originalFileName = info.originalFileName;
                                        attachments.index = info.index;

                                        if (!TextUtils.isEmpty(info.ext)) {
                                            String fileExt = info.ext.startsWith(".") ? info.ext : "." +
                                                    info.ext;
                                            attachments.fileExt = fileExt;
                                        }
                                        // When a key is present, the filePath and fileName copied
                                        // from info are replaced by values derived from the key.
                                        if (!TextUtils.isEmpty(info.key)) {
                                            String[] keySpit = info.key.split("/");
                                            if (keySpit != null && keySpit.length > 0) {
                                                // Example: key "a/b/c.pdf" with ext ".pdf" gives
                                                // fileName "c.pdf" and index 4, so keyHead is
                                                // "a/b/". The stripped fileName is then "c", and key
                                                // becomes "a/b/c" below.
                                                String fileName = keySpit[keySpit.length - 1];
                                                int index = info.key.indexOf(fileName);
                                                String keyHead = "/";
                                                // The folder prefix is kept only when server is null
                                                // or contains "/"; otherwise filePath is just "/".
                                                if (info.server == null || info.server.contains("/"))
                                                    keyHead = info.key.substring(0, index);
                                                attachments.filePath = keyHead;
                                                // If no extension was supplied, it is taken from the
                                                // original file name, so that the strip below can
                                                // work; with neither, nothing is stripped.
                                                if (TextUtils.isEmpty(attachments.fileExt) &&
                                                        !TextUtils.isEmpty(attachments
                                                                .originalFileName))
                                                    attachments.fileExt = FileUtil
                                                            .getFileExtensionWithSeparator(attachments.originalFileName);
                                                // String.replace removes every occurrence of the
                                                // extension text within the segment, not only a
                                                // trailing one.
                                                if (attachments.fileExt != null && fileName.contains(attachments.fileExt))
                                                    fileName = fileName.replace(attachments.fileExt, "");
                                                attachments.fileName = fileName;
                                            }
                                            // The key loses its extension only when it ends with
                                            // it; otherwise it is sent unchanged.
                                            attachments.key = attachments.fileExt != null && info.key.endsWith(attachments.fileExt) ?
                                                    info.key.substring(0, info.key.length() - attachments.fileExt.length()) :
                                                    info.key;
                                        }
                                        attachments.oldOriginalFileName = info.originalFileName;
                                        // isEdit is true exactly when a non-empty fileID came with
                                        // the entry.
                                        attachments.isEdit = !TextUtils.isEmpty(attachments.fileID);
                                        attachments.allowDown = info.allowDown;
                                        workSheetAttachments.add(attachments);
                                    }
                                }
                            }
                            // Sends "" when both lists are empty. Otherwise it sends one object
                            // holding both lists, either of which may be empty.
                            if (workSheetAttachments.isEmpty() && workSheetKnowledages.isEmpty())
                                workSheetControlUploadBean.value = "";
                            else {
                                json.attachments = workSheetAttachments;
                                json.knowledgeAtts = workSheetKnowledages;
                                workSheetControlUploadBean.value = gson.toJson(json);
                            }
                            break;

                        case 42:
                            // Only the first entry's key is used, wrapped in a WorkSheetSignature
                            // whose bucket is set to the fixed value 4. On a parse failure or an
                            // empty list, value is not assigned here.
                            ArrayList<AttachmentUploadInfo> uploadInfoList2 = new ArrayList<>();
                            try {
                                uploadInfoList2 = gson.fromJson(updateControl.value, new
                                        TypeToken<ArrayList<AttachmentUploadInfo>>() {
                                        }.getType());
                                if (uploadInfoList2 != null && uploadInfoList2.size() > 0) {
                                    String key = uploadInfoList2.get(0).key;
                                    WorkSheetSignature signature = new WorkSheetSignature();
                                    signature.bucket = 4;
                                    signature.key = key;
                                    workSheetControlUploadBean.value = gson.toJson(signature);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 26: //成员单选
                            // Each contact is reduced to an id and full-name pair. A null value
                            // parses to null and sends "".
                            ArrayList<Contact> contacts = gson.fromJson(updateControl.value,
                                    new TypeToken<ArrayList<Contact>>() {
                                    }.getType());
                            if (contacts != null) {
                                ArrayList<WorksheetRowMember> rowMembers = new ArrayList<>();
                                for (Contact contact : contacts) {
                                    rowMembers.add(new WorksheetRowMember(contact.contactId, contact.fullName));
                                }
                                workSheetControlUploadBean.value = gson.toJson(rowMembers);
                            } else {
                                workSheetControlUploadBean.value = "";
                            }
                            break;
                        case 103:
                            // Only the type is rewritten, to 2; value is not assigned for this
                            // type.
                            workSheetControlUploadBean.type = 2;
                            break;
                        default:
                            workSheetControlUploadBean.value = updateControl.value;
                            break;

                    }
                    // Added once per matched position, so the bean list mirrors the order and
                    // duplicates of updatePosLists.
                    workSheetControlUploadBeans.add(workSheetControlUploadBean);
                }
            }
        }

        // Serialized before the list is cleared, so clearing it does not affect the request body.
        String uploadJson = gson.toJson(workSheetControlUploadBeans);
        workSheetControlUploadBeans.clear();


        // The socket id comes from util's socket manager. The four button arguments (btnId, the
        // button's worksheetId, rowId again, and push ids generated from the view's event-bus id)
        // are sent only when workSheetRowBtn is given; otherwise all four are null.
        mWorkSheetViewData.updateWorksheetBtnPushRow(workSheetId, rowId, uploadJson, util().socketManager().getSocketId(), viewId
                , appId, instanceId, workId, workSheetRowBtn != null ? workSheetRowBtn.btnId : null,
                workSheetRowBtn != null ? workSheetRowBtn.worksheetId : null, workSheetRowBtn != null ? rowId : null,
                workSheetRowBtn != null ? WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()) : null)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxUtil.commonWithDialog shows a network error; it is also reported to
                        // the crash service.
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The reply is read as raw JSON with fastjson. Any failure while
                            // reading or parsing is caught by the outer catch and only printed,
                            // and so is a missing "success" key, whose null Boolean cannot unbox.
                            JSONObject jsonObject = JSONObject.parseObject(responseBody.string());
                            boolean success = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int errorCode = jsonObject.getIntValue("error_code");
                            String errorMsg = jsonObject.getString("error_msg");
                            if (success) { //成功
                                // Clones every control in the full list, not only the updated
                                // ones. Subscribers therefore get a snapshot that later edits to
                                // worksheetTemplateControlList do not change.
                                final ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
                                for (WorksheetTemplateControl updateControl : worksheetTemplateControlList) {
                                    controls.add(updateControl.clone());
                                }
                                final EventUpdateRow eventUpdateRow = new EventUpdateRow(rowId, controls);
                                MDEventBus.getBus().post(eventUpdateRow);
                                if (onWorkSheetRowSubmitListener != null) {
                                    // data is cast to String, and a null data gives null. If the
                                    // cast throws, instanceId stays "" and the listener is still
                                    // told the update succeeded.
                                    String instanceId = "";
                                    try {
                                        instanceId = (String) data;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    onWorkSheetRowSubmitListener.updateSuccess(true, instanceId);
                                }
                            } else if (errorCode == 100005) { //有错误信息
                                if (data != null) {
                                    if (data instanceof List) {
                                        try {
                                            ArrayList<String> controlids = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                // Any other failure shows the server's error_msg to the user.
                                mView.showMsg(errorMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


    }

    /**
     * Converts an already-built record entity into list entities with status 1 and the first flag
     * true, then renders them straight away without any network request.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetDetail, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> controlPermissions) {
        ArrayList<WorksheetRecordListEntity> worksheetRecordListEntity = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(worksheetRecordListEntity, workSheetDetail, 1, getString(R.string.unnamed), true
                , controlPermissions, workSheetView, false);
        mView.renderAddSuccess(worksheetRecordListEntity);
    }

}
