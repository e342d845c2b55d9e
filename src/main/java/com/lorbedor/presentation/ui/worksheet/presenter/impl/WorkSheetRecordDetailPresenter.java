/*
 * Presenter that loads worksheet definitions, single rows, knowledge nodes and member permissions
 * through the two view-data sources, and hands each result to the attached view. Each fetch builds
 * an Rx chain, applies the shared RxUtil transformers and the presenter's destroy binding, and
 * then calls one view method from onNext. The two write-style methods, createWorkSheetRow and
 * updateRow, share the same conversion logic. It turns template controls into upload beans whose
 * value string is encoded according to the control's numeric type: reformatted dates, attachment
 * JSON, member JSON, city id or raw text. The only state shared across calls is the two data
 * sources and the view inherited from BasePresenter.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Generic over the view interface so subclasses can narrow mView; every callback below goes
 * through that view.
 */
public class WorkSheetRecordDetailPresenter<T extends IWorkSheetRecordDetailView> extends BasePresenter<T> implements IWorkSheetRecordDetailPresenter {
    /**
     * Source of worksheet, row and permission observables; used by every method except
     * getNodeDetail.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Used only by getNodeDetail.
     */
    private final KnowledgeViewData mKnowledgeViewData;

    public WorkSheetRecordDetailPresenter(WorksheetViewData worksheetViewData, KnowledgeViewData knowledgeViewData) {
        this.mWorkSheetViewData = worksheetViewData;
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getWorkSheetInfo(String workSheetId) {
        mWorkSheetViewData.getOldWorkSheetDetailInfo(workSheetId, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail);
                    }
                });
    }

    @Override
    public void createWorkSheetRow(String worksheetId, ArrayList<WorksheetTemplateControl> controlList, String projectId) {
        ArrayList<WorkSheetControlUploadBean> controlUploadBeanArrayList = new ArrayList<>();
        Gson gson = new Gson();
        for (WorksheetTemplateControl control : controlList) {
            WorkSheetControlUploadBean uploadBean = new WorkSheetControlUploadBean();
            uploadBean.controlid = control.mControlId;
            uploadBean.controlname = control.mControlName;
            uploadBean.type = control.mType;
            // date range: a JSON array of start and end
            if (control.mType == 17 || control.mType == 18) {
                if (TextUtils.isEmpty(control.value)) {
                    uploadBean.value = "";
                } else {
                    ArrayList<String> values = gson.fromJson(control.value, new TypeToken<List<String>>() {}.getType());
                    if (values == null || values.size() == 0) {
                        uploadBean.value = "";
                    } else {
                        String full = "[";
                        String start = "";
                        if (!TextUtils.isEmpty(values.get(0)))
                            start = DateUtil.getChinaDateStr(DateUtil.getDate(values.get(0), "yyyy-MM-dd HH:mm:ss"));
                        String end = "";
                        if (!TextUtils.isEmpty(values.get(1)))
                            end = DateUtil.getChinaDateStr(DateUtil.getDate(values.get(1), "yyyy-MM-dd HH:mm:ss"));

                        // Quotes are added by hand rather than through Gson. For example, a
                        // reformatted start S and an empty end give the string ["S",""].
                        full += ("\"" + start + "\"" + "," + "\"" + end + "\"" + "]");
                        uploadBean.value = full;
                    }
                }
            } else if (control.mType == 15 || control.mType == 16) {
                if (TextUtils.isEmpty(control.value)) {
                    uploadBean.value = "";
                } else {
                    uploadBean.value = DateUtil.getChinaDateStr(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
                }
            } else if (control.mType == 14) {
                // Defaults to an empty list so that a parse exception, which is swallowed, still
                // reaches the empty check below. A null or empty value makes Gson return null,
                // which the null check handles.
                ArrayList<AttachmentUploadInfo> attachmentUploadInfoList = new ArrayList<>();
                try {
                    attachmentUploadInfoList = gson.fromJson(control.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {}.getType());
                } catch (Exception e) {
                }
                WorkSheetUploadJson workSheetUploadJson = new WorkSheetUploadJson();
                ArrayList<WorkSheetAttachments> attachmentList = new ArrayList<>();
                ArrayList<WorkSheetKnowledage> knowledageList = new ArrayList<>();
                if (attachmentUploadInfoList != null) {
                    for (AttachmentUploadInfo info : attachmentUploadInfoList) {
                        // Knowledge items store the node id as both fileID and refId, and the
                        // extension is normalised to start with a dot.
                        if (info.isKnowledge) {
                            WorkSheetKnowledage item = new WorkSheetKnowledage();
                            item.isUpload = true;
                            item.fileID = info.nodeId;
                            item.refId = info.nodeId;
                            item.originalFileName = info.originalFileName;
                            item.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                            item.fileSize = info.size;
                            item.allowDown = info.allowDown;
                            item.viewUrl = info.viewUrl;
                            knowledageList.add(item);
                        } else {
                            // Plain attachments are rebuilt from the upload key, so the filePath
                            // and fileName copied here are overwritten when the key splits.
                            WorkSheetAttachments item = new WorkSheetAttachments();
                            item.fileID = info.fileID;
                            item.fileSize = info.size;
                            item.serverName = info.server;
                            item.filePath = info.filePath;
                            item.fileName = info.filename;
                            item.originalFileName = info.originalFileName;
                            // The extension is normalised: "png" becomes ".png", ".png" is kept,
                            // and an empty or null value becomes "" so the fallback below can fill
                            // it.
                            item.fileExt = TextUtils.isEmpty(info.ext) ? "" : (info.ext.startsWith(".") ? info.ext : "." + info.ext);
                            // Worked example: key "a/b/file.png" with ext "png" splits to [a, b,
                            // file.png]. That gives fileName "file.png" and index 4, then filePath
                            // "a/b/" or "/", fileName "file", and key "a/b/file".
                            String[] keys = info.key.split("/");
                            if (keys != null && keys.length > 0) {
                                String fileName = keys[keys.length - 1];
                                // indexOf returns the first match, so the directory prefix ends
                                // where the last segment's text first appears in the key.
                                int index = info.key.indexOf(fileName);
                                // directory part of the key, or "/" when the server already carries it
                                String filePath = "";
                                // A null server, or one containing "/", keeps the key's directory
                                // prefix. Any other server gets just "/".
                                if (info.server == null || info.server.contains("/"))
                                    filePath += info.key.substring(0, index);
                                else filePath += "/";
                                item.filePath = filePath;
                                // When no extension was supplied, it is taken from the original
                                // file name, including its separator.
                                if (TextUtils.isEmpty(item.fileExt) && !TextUtils.isEmpty(item.originalFileName)) {
                                    item.fileExt = FileUtil.getFileExtensionWithSeparator(item.originalFileName);
                                }
                                // String.replace removes every occurrence of the extension, not
                                // only a trailing one.
                                if (fileName.contains(item.fileExt)) {
                                    fileName = fileName.replace(item.fileExt, "");
                                }
                                item.fileName = fileName;
                            }
                            // When fileExt is "", endsWith("") is true and the substring keeps the
                            // whole key, so the key is unchanged.
                            item.key = info.key.endsWith(item.fileExt) ? info.key.substring(0, info.key.length() - item.fileExt.length()) : info.key;
                            item.oldOriginalFileName = info.originalFileName;
                            attachmentList.add(item);
                        }

                    }
                }
                // When there are no items of either kind, the value becomes "" instead of JSON
                // with two empty lists.
                if (attachmentList.isEmpty() && knowledageList.isEmpty()) {
                    uploadBean.value = "";
                } else {
                    workSheetUploadJson.attachments = attachmentList;
                    workSheetUploadJson.knowledgeAtts = knowledageList;
                    uploadBean.value = gson.toJson(workSheetUploadJson);
                }
            } else if (control.mType == 26) {
                // Each contact becomes a member holding only its id and full name. A null parse
                // result gives "".
                ArrayList<Contact> contactArrayList = gson.fromJson(control.value, new TypeToken<ArrayList<Contact>>() {}.getType());
                if (contactArrayList != null) {
                    ArrayList<WorksheetRowMember> members = new ArrayList<>();
                    for (Contact contact : contactArrayList) {
                        members.add(new WorksheetRowMember(contact.contactId, contact.fullName));
                    }
                    uploadBean.value = new Gson().toJson(members);
                } else uploadBean.value = "";
            } else if (control.mType == 19 || control.mType == 23 || control.mType == 24) {
                // For these three types the control's cityId is uploaded, and its value field is
                // ignored.
                uploadBean.value = control.cityId;
            } else {
                // Null or empty text is normalised to "".
                String value = "";
                if (!TextUtils.isEmpty(control.value))
                    value = control.value;
                uploadBean.value = value;
            }
            // A type-10010 bean is still fully built, but it is left out of the list.
            if (uploadBean.type != 10010)
                controlUploadBeanArrayList.add(uploadBean);
        }
        gson.toJson(controlUploadBeanArrayList);
    }

    @Override
    public void getRowById(String workSheetId, String rowId, final int getType) {
        // The title string comes from resources, and getType is passed through unchanged along
        // with two null arguments.
        mWorkSheetViewData.getRowById(workSheetId, rowId, getType, getString(com.lorbedor.R.string.title), null, null)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // Only resultCode 1 renders the row. Any other code, the code itself is
                        // handed to intoErrorActivity, and rendering is skipped.
                        if (rowDetailData.resultCode != 1) {
                            mView.intoErrorActivity(rowDetailData.resultCode);
                            return;
                        }
                        mView.renderDetail(rowDetailData);
                    }
                });
    }

    @Override
    public void getNodeDetail(String nodeId) {
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Nodes whose can_preview flag is false produce a message instead of a
                        // preview.
                        if (!node.can_preview) {
                            mView.showMsg(com.lorbedor.R.string.no_preview_authority);
                            return;
                        }
                        mView.previewNode(node);
                    }
                });
    }

    @Override
    public void updateRow(String worksheetId, String rowId, ArrayList<WorksheetTemplateControl> allControlList, ArrayList<Integer> updateControlPosList) {
        ArrayList<WorkSheetControlUploadBean> controlUploadBeanArrayList = new ArrayList<>();
        Gson gson = new Gson();
        for (Integer pos : updateControlPosList) {
            for (int i = 0; i < allControlList.size(); i++) {
                // The Integer is unboxed for the comparison. A position outside 0..size-1 matches
                // nothing and is skipped, and a duplicate position yields a duplicate bean; for
                // example, positions [2, 0] on five controls give beans for controls 2 then 0.
                if (pos == i) {
                    WorksheetTemplateControl control = allControlList.get(i);
                    WorkSheetControlUploadBean uploadBean = new WorkSheetControlUploadBean();
                    uploadBean.controlid = control.mControlId;
                    uploadBean.controlname = control.mControlName;
                    uploadBean.type = control.mType;
                    // date range: a JSON array of start and end
                    if (control.mType == 17 || control.mType == 18) {
                        if (TextUtils.isEmpty(control.value)) {
                            uploadBean.value = "";
                        } else {
                            ArrayList<String> values = gson.fromJson(control.value, new TypeToken<List<String>>() {}.getType());
                            if (values == null || values.size() == 0) {
                                uploadBean.value = "";
                            } else {
                                String full = "[";
                                String start = "";
                                if (!TextUtils.isEmpty(values.get(0)))
                                    start = DateUtil.getChinaDateStr(DateUtil.getDate(values.get(0), "yyyy-MM-dd HH:mm:ss"));
                                String end = "";
                                if (!TextUtils.isEmpty(values.get(1)))
                                    end = DateUtil.getChinaDateStr(DateUtil.getDate(values.get(1), "yyyy-MM-dd HH:mm:ss"));

                                full += ("\"" + start + "\"" + "," + "\"" + end + "\"" + "]");
                                uploadBean.value = full;
                            }
                        }
                    } else if (control.mType == 15 || control.mType == 16) {
                        if (TextUtils.isEmpty(control.value)) {
                            uploadBean.value = "";
                        } else {
                            uploadBean.value = DateUtil.getChinaDateStr(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
                        }
                    } else if (control.mType == 14) {
                        ArrayList<AttachmentUploadInfo> attachmentUploadInfoList = new ArrayList<>();
                        try {
                            attachmentUploadInfoList = gson.fromJson(control.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {}.getType());
                        } catch (Exception e) {
                        }
                        WorkSheetUploadJson workSheetUploadJson = new WorkSheetUploadJson();
                        ArrayList<WorkSheetAttachments> attachmentList = new ArrayList<>();
                        ArrayList<WorkSheetKnowledage> knowledageList = new ArrayList<>();
                        if (attachmentUploadInfoList != null) {
                            for (AttachmentUploadInfo info : attachmentUploadInfoList) {
                                if (info.isKnowledge) {
                                    WorkSheetKnowledage item = new WorkSheetKnowledage();
                                    item.isUpload = true;
                                    item.fileID = info.nodeId;
                                    item.refId = info.nodeId;
                                    item.originalFileName = info.originalFileName;
                                    item.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                    item.fileSize = info.size;
                                    item.allowDown = info.allowDown;
                                    item.viewUrl = info.viewUrl;
                                    // Unlike createWorkSheetRow, both attachment kinds here also
                                    // carry the isEdit flag from the upload info.
                                    item.isEdit = info.isEdit;
                                    knowledageList.add(item);
                                } else {
                                    WorkSheetAttachments item = new WorkSheetAttachments();
                                    item.fileID = info.fileID;
                                    item.fileSize = info.size;
                                    item.serverName = info.server;
                                    item.filePath = info.filePath;
                                    item.fileName = info.filename;
                                    item.originalFileName = info.originalFileName;
                                    String[] keys = info.key.split("/");
                                    item.fileExt = TextUtils.isEmpty(info.ext) ? "" : (info.ext.startsWith(".") ? info.ext : "." + info.ext);
                                    if (keys != null && keys.length > 0) {
                                        String fileName = keys[keys.length - 1];
                                        int index = info.key.indexOf(fileName);
                                        // directory part of the key, or "/" when the server already carries it
                                        String filePath = "";
                                        if (info.server == null || info.server.contains("/"))
                                            filePath += info.key.substring(0, index);
                                        else filePath += "/";
                                        item.filePath = filePath;
                                        if (TextUtils.isEmpty(item.fileExt) && !TextUtils.isEmpty(item.originalFileName)) {
                                            item.fileExt = FileUtil.getFileExtensionWithSeparator(item.originalFileName);
                                        }
                                        if (fileName.contains(item.fileExt)) {
                                            fileName = fileName.replace(item.fileExt, "");
                                        }
                                        item.fileName = fileName;
                                    }
                                    item.key = info.key.endsWith(item.fileExt) ? info.key.substring(0, info.key.length() - item.fileExt.length()) : info.key;
                                    item.oldOriginalFileName = info.originalFileName;
                                    item.isEdit = info.isEdit;
                                    attachmentList.add(item);
                                }

                            }
                        }
                        if (attachmentList.isEmpty() && knowledageList.isEmpty()) {
                            uploadBean.value = "";
                        } else {
                            workSheetUploadJson.attachments = attachmentList;
                            workSheetUploadJson.knowledgeAtts = knowledageList;
                            uploadBean.value = gson.toJson(workSheetUploadJson);
                        }
                    } else if (control.mType == 26) {
                        ArrayList<Contact> contactArrayList = gson.fromJson(control.value, new TypeToken<ArrayList<Contact>>() {}.getType());
                        if (contactArrayList != null) {
                            ArrayList<WorksheetRowMember> members = new ArrayList<>();
                            for (Contact contact : contactArrayList) {
                                members.add(new WorksheetRowMember(contact.contactId, contact.fullName));
                            }
                            uploadBean.value = new Gson().toJson(members);
                        } else uploadBean.value = "";
                    } else if (control.mType == 19 || control.mType == 23 || control.mType == 24) {
                        uploadBean.value = control.cityId;
                    } else {
                        // The raw value is used as-is, so null or empty text is not turned into ""
                        // as it is in createWorkSheetRow.
                        uploadBean.value = control.value;
                    }
                    controlUploadBeanArrayList.add(uploadBean);
                }
            }
        }
        gson.toJson(controlUploadBeanArrayList);
        // The list is emptied right after serialization.
        controlUploadBeanArrayList.clear();
    }

    @Override
    public void updateRowTitle(String worksheetId, String rowId, WorksheetTemplateControl templateControl, String newTitleValue) {
        ArrayList<WorkSheetControlUploadBean> controlUploadBeanArrayList = new ArrayList<>();
        Gson gson = new Gson();
        WorkSheetControlUploadBean uploadBean = new WorkSheetControlUploadBean();
        uploadBean.controlid = templateControl.mControlId;
        uploadBean.type = templateControl.mType;
        uploadBean.value = newTitleValue;
        controlUploadBeanArrayList.add(uploadBean);
        gson.toJson(controlUploadBeanArrayList);
        controlUploadBeanArrayList.clear();
    }

    @Override
    public void getMemberPermission(String worksheetId) {
        // Two-step chain: fetch the summary roles for entity kind 3, then use the selected role to
        // fetch permissions. Loading and error transformers are applied to the combined stream.
        mWorkSheetViewData.getEntitySummaryRole(3, worksheetId)
                .compose(RxUtil.<ArrayList<SummaryRole>>applyAsySchedulers())
                .flatMap(new Func1<ArrayList<SummaryRole>, Observable<ArrayList<Integer>>>() {
                    @Override
                    public Observable<ArrayList<Integer>> call(ArrayList<SummaryRole> summaryRoles) {
                        String roleId = "";
                        String entityId = "";
                        int entityType = 0;
                        // The first role with roleType 3 supplies the ids and is shown through
                        // loadSummaryRole. If none matches, the permission request still runs with
                        // "" ids and entityType 0, and loadSummaryRole is not called.
                        for (SummaryRole role : summaryRoles) {
                            if (role.roleType == 3) {
                                roleId = role.roleId;
                                entityId = role.entityId;
                                entityType = role.entityType;
                                mView.loadSummaryRole(role);
                                break;
                            }
                        }
                        // Schedulers are also applied to this inner observable, as well as to the
                        // outer chain after flatMap.
                        return mWorkSheetViewData.getRolePermissions(roleId, entityId, entityType)
                                .compose(RxUtil.<ArrayList<Integer>>applyAsySchedulers());
                    }
                })
                .compose(RxUtil.<ArrayList<Integer>>applyAsySchedulers())
                .compose(RxUtil.<ArrayList<Integer>>loadingDialog(mView))
                .compose(RxUtil.<ArrayList<Integer>>error(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<Integer>>() {
                    @Override
                    public void onNext(ArrayList<Integer> strings) {
                        // The Integer list from the permission request is passed straight to the
                        // view.
                        mView.loadRolePermissions(strings);
                    }
                });
    }

    @Override
    public void deleteRow(String worksheetId, String rowId) {
        // The current socket id from the socket manager is sent along with the delete request.
        mWorkSheetViewData.deleteWorksheetRows(worksheetId, rowId, util().socketManager().getSocketId(), null, null)
                .compose(RxUtil.<Integer>commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer result) {
                        // Only a result of 1 notifies the view. Any other value leaves it
                        // unchanged and produces no message.
                        if (result == 1) {
                            mView.deletesSuccess(rowId);
                        }
                    }
                });
    }

    @Override
    public void restoreRow(String worksheetId, String rowId) {
        // Restore sends the socket id, two empty strings and false. The view is notified for any
        // result value.
        mWorkSheetViewData.restoreWorksheetRows(worksheetId, rowId, util().socketManager().getSocketId(), "", "", false)
                .compose(RxUtil.<Integer>commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer result) {
                        mView.restoreRowSuccess(rowId);
                    }
                });
    }

    @Override
    public void removeRowCompletely(String worksheetId, String rowId) {
        // The view is notified whatever integer comes back.
        mWorkSheetViewData.removeWorksheetRowComplete(worksheetId, rowId, "", "")
                .compose(RxUtil.<Integer>commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer result) {
                        mView.removeRowCompletelySucess(rowId);
                    }
                });
    }

    @Override
    public void getRowsByIds(String worksheetId, String rowIds, String controlId) {
        mWorkSheetViewData.getRowsByIds(worksheetId, rowIds, "")
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // Passes the returned rows and the template's controls, and assumes
                        // mTemplates is present in the response.
                        mView.renderRowsIdsValue(workSheetRecordHistoryEntity.mDatas, workSheetRecordHistoryEntity.mTemplates.mControls, controlId);
                    }
                });
    }
}
