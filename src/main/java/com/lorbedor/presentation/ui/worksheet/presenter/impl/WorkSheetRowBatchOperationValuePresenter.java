/*
 * Applies one new value of one control to a batch of worksheet rows. updateNewValue turns newValue
 * into a single WorkSheetControlUploadBean whose value encoding depends on the control type, and
 * serializes it as a one-element JSON array. It joins the row ids with commas and sends both
 * through WorksheetViewData.updateWorksheetRows. When the server answers true, it posts an
 * EvetUpdatePiliangValue event carrying the same id string and JSON, and shows a success message.
 * A false answer does nothing, and an error is only logged.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.event.EvetUpdatePiliangValue;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowBatchOperationValuePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowBatchOperationValueView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;

public class WorkSheetRowBatchOperationValuePresenter<T extends IWorkSheetRowBatchOperationValueView> extends BasePresenter<T>
        implements IWorkSheetRowBatchOperationValuePresenter {
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetRowBatchOperationValuePresenter(WorksheetViewData worksheetViewData) {
        this.mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void updateNewValue(final String workSheetId, ArrayList<String> rowIds, final String viewId, String appId,
                               WorksheetTemplateControl updateControl, String newValue) {
        // One Gson instance parses the JSON forms of newValue and serializes the outgoing bean,
        // the attachment object, the member list and the row ids.
        Gson gson = new Gson();
        ArrayList<WorkSheetControlUploadBean> uploadBeans = new ArrayList<>();
        WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = updateControl.mControlId;
        bean.controlname = updateControl.mControlName;
        bean.type = updateControl.mType;

        // Each case sets bean.value from newValue in the form sent for that control type. Any type
        // not listed passes newValue through unchanged.
        switch (updateControl.mType) {
            case 23:
            case 24:
                bean.value = newValue;
                break;
            // The bean is sent with type 2 instead of 103, and newValue is not copied into value.
            case 103:
                bean.type = 2;
                break;
            case 15://时间日期
            case 16: {
                // An empty newValue clears the field instead of being parsed as a date.
                if (TextUtils.isEmpty(newValue)) {
                    bean.value = "";
                    break;
                }
                // newValue must match yyyy-MM-dd HH:mm. The parsed Date is re-rendered by
                // DateUtil.getChinaDateStr for upload.
                Date date = DateUtil.getDate(newValue, "yyyy-MM-dd HH:mm");
                String value = DateUtil.getChinaDateStr(date);
                bean.value = value;
                break;
            }

            case 17://日期范围
            case 18: {
                if (TextUtils.isEmpty(newValue)) {
                    bean.value = "";
                    break;
                }
                // newValue is a JSON array of two date strings, "yyyy-MM-dd HH:mm:ss"; a missing
                // second element is treated as a blank end.
                List<String> values = gson.fromJson(newValue, new TypeToken<List<String>>() {
                }.getType());
                if (values == null || values.size() == 0) {
                    bean.value = "";
                    break;
                }
                // The result is built by hand as a two-element JSON string array. A one-element
                // input gives the converted start and an empty end, each in double quotes, and a
                // blank start likewise becomes an empty string.
                StringBuilder builder = new StringBuilder("[");
                String start = "";
                if (!TextUtils.isEmpty(values.get(0))) {
                    start = DateUtil.getChinaDateStr(DateUtil.getDate(values.get(0), "yyyy-MM-dd HH:mm:ss"));
                }
                String end = "";
                if (values.size() > 1 && !TextUtils.isEmpty(values.get(1))) {
                    end = DateUtil.getChinaDateStr(DateUtil.getDate(values.get(1), "yyyy-MM-dd HH:mm:ss"));
                }
                bean.value = builder.append("\"").append(start).append("\"").append(",")
                        .append("\"").append(end).append("\"").append("]")
                        .toString();
                break;
            }
            case 19: {
                bean.value = newValue;
                break;
            }

            case 14: {//附件
                // Unparseable attachment JSON falls back to an empty list, which ends as an empty
                // value below. Gson returns null for an empty string, and the null check below
                // covers that case.
                ArrayList<AttachmentUploadInfo> infos = null;
                try {
                    infos = gson.fromJson(newValue, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                    }.getType());
                } catch (Exception e) {
                    infos = new ArrayList<>();
                }
                WorkSheetUploadJson json = new WorkSheetUploadJson();
                ArrayList<WorkSheetAttachments> attachments = new ArrayList<>();
                ArrayList<WorkSheetKnowledage> knowledages = new ArrayList<>();

                if (infos != null) {
                    for (AttachmentUploadInfo info : infos) {
                        // Only knowledge items flagged as newly added become knowledge entries.
                        // Every other item, including knowledge items not newly added, is sent as
                        // a plain attachment.
                        if (info.isKnowledge && info.isNewAddNode) {
                            WorkSheetKnowledage knowledage = new WorkSheetKnowledage();
                            knowledage.isUpload = true;
                            // The node id fills both fileID and refId.
                            knowledage.fileID = info.nodeId;
                            knowledage.refId = info.nodeId;
                            knowledage.originalFileName = info.originalFileName;
                            if (!TextUtils.isEmpty(info.ext)) {
                                // The extension is normalised to start with a dot: 'pdf' becomes
                                // '.pdf', and '.pdf' stays as it is.
                                knowledage.fileExt = !info.ext.startsWith(".") ? "." + info.ext : info.ext;
                            }
                            knowledage.fileSize = info.size;
                            knowledage.allowDown = info.allowDown;
                            knowledage.viewUrl = info.viewUrl;
                            knowledage.isEdit = info.isEdit;
                            knowledages.add(knowledage);
                        } else {
                            WorkSheetAttachments attachment = new WorkSheetAttachments();
                            attachment.fileID = info.fileID;
                            attachment.fileSize = info.size;
                            attachment.serverName = info.server;

                            attachment.filePath = info.filePath;
                            attachment.fileName = info.filename;
                            attachment.originalFileName = info.originalFileName;
                            if (!TextUtils.isEmpty(info.ext)) {
                                attachment.fileExt = !info.ext.startsWith(".") ? "." + info.ext : info.ext;
                            }
                            // When a key is present, filePath, fileName and key are derived from
                            // it, overriding the values copied from info above.
                            if (!TextUtils.isEmpty(info.key)) {
                                // For example, key a/b/name.pdf with a null server gives newName
                                // name.pdf and path a/b/. With a server containing no slash, the
                                // path stays /. A key made only of slashes splits to an empty
                                // array, leaving filePath and fileName as copied from info.
                                String[] datas = info.key.split("/");
                                if (datas != null && datas.length > 0) {
                                    String newName = datas[datas.length - 1];
                                    String path = "/";
                                    int index = info.key.indexOf(newName);
                                    if (info.server == null || info.server.contains("/")) {
                                        path = info.key.substring(0, index);
                                    }
                                    attachment.filePath = path;
                                    // A missing extension is taken from originalFileName so it can
                                    // be stripped from newName below.
                                    if (TextUtils.isEmpty(attachment.fileExt) && !TextUtils.isEmpty(attachment.originalFileName)) {
                                        attachment.fileExt = FileUtil.getFileExtensionWithSeparator(attachment.originalFileName);
                                    }
                                    //文件名 newName 判断后缀是否在filename中再决定是否去掉
                                    if (attachment.fileExt != null && newName.contains(attachment.fileExt)) {
                                        // replace removes the extension text wherever it appears
                                        // in newName, so name.pdf becomes name.
                                        newName = newName.replace(attachment.fileExt, "");
                                    }
                                    attachment.fileName = newName;
                                }
                                // Only a trailing extension is removed from the key.
                                attachment.key = attachment.fileExt != null && info.key.endsWith(attachment.fileExt) ? info.key.substring(0, info.key.length() - attachment.fileExt.length()) : info.key;
                            }
                            attachment.oldOriginalFileName = info.originalFileName; //旧的附件，添加文件名称
                            attachment.isEdit = info.isEdit;
                            attachment.allowDown = info.allowDown;
                            attachments.add(attachment);
                        }
                    }
                }
                // With no items of either kind, the field is cleared instead of sending an empty
                // upload object.
                if (attachments.isEmpty() && knowledages.isEmpty()) {
                    bean.value = "";
                    break;
                }
                json.attachments = attachments;
                json.knowledgeAtts = knowledages;
                bean.value = gson.toJson(json);
                break;
            }

            case 26: {//成员
                // A null parse result, as from an empty newValue, clears the field.
                List<Contact> contacts = gson.fromJson(newValue, new TypeToken<ArrayList<Contact>>() {
                }.getType());
                if (contacts != null) {
                    // The owner control takes only the first contact's id as a plain string, and
                    // an empty list leaves value unset. Other member controls get a JSON array of
                    // id and name pairs.
                    if (updateControl.mControlId.equals("ownerid")) { //添加负责人
                        if (contacts.size() > 0)
                            bean.value = contacts.get(0).contactId;
                    } else {
                        ArrayList<WorksheetRowMember> members = new ArrayList<WorksheetRowMember>();
                        for (Contact contact : contacts) {
                            members.add(new WorksheetRowMember(contact.contactId, contact.fullName));
                        }
                        bean.value = gson.toJson(members);
                    }
                } else {
                    bean.value = "";
                }
                break;
            }

            default:
                bean.value = newValue;
                break;
        }

        uploadBeans.add(bean);
        final String json = gson.toJson(uploadBeans);
        StringBuilder idStr = new StringBuilder();
        // Row ids are joined with commas, so r1 and r2 give r1,r2. Only an empty list keeps the
        // Gson form, which is [].
        String idsValue = gson.toJson(rowIds);
        for (String rowId : rowIds) {
            idStr.append(rowId);
            idStr.append(",");
        }
        if (idStr.length() > 0) {
            idsValue = idStr.substring(0, idStr.length() - 1);
        }
        // The id string and control JSON sent to the server are reused in the success event.
        final String finalIdStr = idsValue;
        mWorkSheetViewData.updateWorksheetRows(workSheetId, finalIdStr, viewId, appId, json)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onError(Throwable e) {
                        L.d("e" + e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // Only a true result posts the event and shows the message. False is
                        // ignored, as an error is apart from its log line.
                        if (result) {
                            MDEventBus.getBus().post(new EvetUpdatePiliangValue(workSheetId, viewId, finalIdStr, json));
                            mView.showMsg(R.string.modify_success);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
