package com.lorbedor.presentation.ui.worksheet.presenter.impl;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.task.NewUploadControlOptionValue;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetSunRowUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.model.WorkSheetSignature;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EvetUpdatePiliangValue;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetDateTimeFormatUtils;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.tencent.bugly.crashreport.CrashReport;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import okhttp3.ResponseBody;
import rx.Subscriber;

public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T>
        implements IWorkSheetRecordDetailFragmentPresenter {

    private WorksheetViewData mWorkSheetViewData;

    @Override
    public void updateRow(String worksheetId, String rowId, ArrayList<WorksheetTemplateControl> resultControls, ArrayList<WorksheetTemplateControl> updateControls, String viewId, String boundId, String appId, String workId,
                          WorkflowDetailActivity.OnWorkSheetRowSubmitListener onWorkSheetRowSubmitListener, WorkSheetRowBtn worksheetRowBtn,String reverseRelevanceRowId,
                          ArrayList<String> piliangRowIds) {
        // Builds one upload bean per control in updateControls, serialises them as a JSON array
        // and sends them either as a batch update (when piliangRowIds is non-empty) or as a
        // single-row update. Several branches rewrite templateControl.value in place, so the
        // controls handed back to the view carry the normalised values.
        ArrayList<WorkSheetControlUploadBean> uploadBeans = new ArrayList<>();
        ArrayList<WorksheetTemplateControl> uploadControls = new ArrayList<>();
        Gson gson = new Gson();
        for (WorksheetTemplateControl templateControl : updateControls) {

            //当前列表含有该控件时使用列表中的控件
            if (resultControls.contains(templateControl)) {
                // contains() matches by equals(), but the instance from resultControls is looked
                // up by id and used instead, so edits held in the result list are what get
                // submitted and reported back through uploadControls.
                templateControl = WorkSheetControlUtils.getControlById(resultControls, templateControl.mControlId);
            }
            uploadControls.add(templateControl);
            WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
            bean.controlid = templateControl.mControlId;
            bean.controlname = templateControl.mControlName;
            bean.type = templateControl.mType;
            switch (templateControl.mType) {
                case 103:
                    //该类型不加入提交列表
                    bean.type = 2;
                    // continue skips uploadBeans.add, so this control never reaches the request
                    // JSON. It still stays in uploadControls.
                    continue;
                case 3:
                    //去掉空格，没有区号时补上+86
                    bean.value = templateControl.value;
                    // Only bean.value is rewritten here; templateControl.value keeps its spaces.
                    // For example, "123 456" is sent as "+86123456".
                    if (!TextUtils.isEmpty(templateControl.value) && templateControl.value.contains(" ")) {
                        bean.value = templateControl.value.replace(" ", "");
                    }
                    // Any value that already contains "+" is sent as it is, whatever its prefix.
                    if (!TextUtils.isEmpty(bean.value) && !bean.value.contains("+")) {
                        bean.value = "+86" + bean.value;
                    }
                    break;
                case 19:
                case 23:
                case 24:
                    // A non-empty cityId wins over the JSON in value. If the JSON does not parse
                    // or yields null, bean.value stays null.
                    if (!TextUtils.isEmpty(templateControl.cityId)) {
                        bean.value = templateControl.cityId;
                    } else {
                        try {
                            ProvinceCity provinceCity = gson.fromJson(templateControl.value, ProvinceCity.class);
                            if (provinceCity != null) {
                                bean.value = provinceCity.id;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 15:
                case 16:
                    if (TextUtils.isEmpty(templateControl.value)) {
                        bean.value = "";
                        break;
                    }
                    List<String> datas;
                    String format = WorkSheetDateTimeFormatUtils.getInstance().getUploadApiSdfFormatByControl(templateControl);
                    try {
                        //防止日期格式没有时分秒
                        if ("yyyy-MM-dd HH:mm:ss".equals(format)) {
                            if (templateControl.value.length() == 10) {
                                templateControl.value = templateControl.value + " 00:00:00";
                            }
                            if (templateControl.value.length() == 16) {
                                templateControl.value = templateControl.value + ":00";
                            }
                            if (templateControl.value.length() > 19) {
                                templateControl.value = templateControl.value.substring(0, 19);
                            }
                        } else if ("yyyy-MM-dd".equals(format) && templateControl.value.length() > 10) {
                            templateControl.value = templateControl.value.substring(0, 10);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The parse uses the same format the value was just padded to. Because the
                    // value was changed in place, the control in uploadControls now holds the
                    // padded string too.
                    String date = DateUtil.getChinaDateStr(DateUtil.getDate(templateControl.value, format), format);
                    bean.value = date;
                    break;
                case 17:
                case 18:
                    if (TextUtils.isEmpty(templateControl.value)) {
                        bean.value = "";
                        break;
                    }
                    // The value is expected to be a JSON list of two "yyyy-MM-dd HH:mm:ss"
                    // strings, start first and end second.
                    datas = gson.fromJson(templateControl.value, new TypeToken<List<String>>() {
                    }.getType());
                    if (datas == null || datas.size() == 0) {
                        bean.value = "";
                    } else {
                        StringBuilder builder = new StringBuilder();
                        builder.append("[");
                        String right = "";
                        String left = !TextUtils.isEmpty(datas.get(0)) ? DateUtil.getChinaDateStr(DateUtil.getDate(datas.get(0), "yyyy-MM-dd HH:mm:ss")) : "";
                        if (!TextUtils.isEmpty(datas.get(1))) {
                            right = DateUtil.getChinaDateStr(DateUtil.getDate(datas.get(1), "yyyy-MM-dd HH:mm:ss"));
                        }
                        // Produces the form ["left","right"]. An empty side stays as "" inside the
                        // quotes, so both positions are always present.
                        builder.append("\"").append(left).append("\"").append(",").append("\"").append(right).append("\"");
                        builder.append("]");
                        bean.value = builder.toString();
                    }
                    break;
                case 42:
                    List<AttachmentUploadInfo> infos = new ArrayList<>();
                    try {
                        // Only the key of the first attachment is used. The bucket is always 4.
                        infos = gson.fromJson(templateControl.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                        }.getType());
                        if (infos != null && infos.size() > 0) {
                            String key = infos.get(0).key;
                            WorkSheetSignature signature = new WorkSheetSignature();
                            signature.bucket = 4;
                            signature.key = key;
                            bean.value = gson.toJson(signature);
                        }
                    } catch (Exception e) {
                        // When the value is not an attachment list, the whole raw string is taken
                        // as the key.
                        if (!TextUtils.isEmpty(templateControl.value)) {
                            String key = templateControl.value;
                            WorkSheetSignature signature = new WorkSheetSignature();
                            signature.bucket = 4;
                            signature.key = key;
                            bean.value = gson.toJson(signature);
                        }
                        e.printStackTrace();
                    }
                    break;
                case 14:
                    //改成统一的json
                    ArrayList<AttachmentUploadInfo> attachmentInfos = new ArrayList<>();
                    // The "file_size" marker selects the list format passed from React Native,
                    // which is converted to AttachmentUploadInfo before the shared handling below.
                    if (!TextUtils.isEmpty(templateControl.value) && templateControl.value.contains("file_size")) {//针对rn传递过来的数据
                        Type type = new TypeToken<List<TaskpreviewImagesModel>>() {
                        }.getType();
                        ArrayList<TaskpreviewImagesModel> taskpreviewImagesModels = gson.fromJson(templateControl.value, type);
                        attachmentInfos = RnModelUtil.rn2Java(taskpreviewImagesModels);
                    } else {
                        try {
                            attachmentInfos = gson.fromJson(templateControl.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                            }.getType());
                        } catch (Exception e) {
                            //解析失败时按上传json格式解析
                            try {
                                // Second attempt: the value may already be in the upload JSON
                                // shape, for example when a previous submission left it that way.
                                WorkSheetUploadJson uploadJson = gson.fromJson(templateControl.value, WorkSheetUploadJson.class);
                                if (uploadJson != null) {
                                    attachmentInfos = WorkSheetControlUtils.converseUploadJsonToInfos(uploadJson);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                    }

                    WorkSheetUploadJson uploadJson = new WorkSheetUploadJson();
                    ArrayList<WorkSheetAttachments> attachments = new ArrayList<>();
                    ArrayList<WorkSheetKnowledage> knowledages = new ArrayList<>();
                    if (attachmentInfos != null) {
                        for (AttachmentUploadInfo info : attachmentInfos) {
                            // index records the position in the combined list. Files and knowledge
                            // items are split into two arrays, and index keeps their original
                            // order.
                            info.index = attachmentInfos.indexOf(info);
                            // Only newly added knowledge nodes go into knowledgeAtts. Every other
                            // entry, including knowledge items that already existed, is sent as a
                            // plain attachment.
                            if (info.isKnowledge && info.isNewAddNode) {
                                WorkSheetKnowledage knowledage = new WorkSheetKnowledage();
                                knowledage.isUpload = true;
                                knowledage.fileID = info.nodeId;
                                knowledage.refId = info.nodeId;
                                knowledage.originalFileName = FileUtil.getFileNameWithoutExtension(info.originalFileName);
                                if (!TextUtils.isEmpty(info.ext)) {
                                    knowledage.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                }
                                knowledage.fileSize = info.size;
                                knowledage.allowDown = info.allowDown;
                                knowledage.viewUrl = info.viewUrl;
                                knowledage.isEdit = info.isEdit;
                                knowledage.index = info.index;
                                knowledages.add(knowledage);
                            } else {
                                WorkSheetAttachments attachmentBean = new WorkSheetAttachments();
                                attachmentBean.fileID = info.fileID;
                                attachmentBean.fileSize = info.size;
                                attachmentBean.serverName = info.server;
                                attachmentBean.filePath = info.filePath;
                                attachmentBean.fileName = info.filename;
                                attachmentBean.index = info.index;
                                if (!TextUtils.isEmpty(info.ext)) {
                                    attachmentBean.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                                }
                                if (!TextUtils.isEmpty(info.key)) {
                                    // Splits the key into a folder and a file name. For key
                                    // "a/b/name.jpg" with ext ".jpg": tempName is "name.jpg",
                                    // filePath becomes "a/b/", or "/a/b/" when server has no "/",
                                    // fileName becomes "name", and key becomes "a/b/name".
                                    String[] infoKeys = info.key.split("/");
                                    if (infoKeys != null && infoKeys.length > 0) {
                                        String tempName = infoKeys[infoKeys.length - 1];
                                        // indexOf finds the first occurrence of the last segment.
                                        // A key with no "/" gives 0, so filePath keeps
                                        // info.filePath.
                                        int indexFileName = info.key.indexOf(tempName);
                                        if (indexFileName != 0) {
                                            attachmentBean.filePath = (info.server != null && !info.server.contains("/") ? "/" : "") + info.key.substring(0, indexFileName);
                                        }

                                        // When info.ext is empty, the extension is taken from
                                        // originalFileName, including its separator, so the file
                                        // name and key can still be stripped.
                                        if (TextUtils.isEmpty(attachmentBean.fileExt)) {
                                            if (!TextUtils.isEmpty(info.originalFileName)) {
                                                attachmentBean.fileExt = FileUtil.getFileExtensionWithSeparator(info.originalFileName);
                                            }
                                        }
                                        if (!TextUtils.isEmpty(attachmentBean.fileExt)) {
                                            if (tempName.contains(attachmentBean.fileExt)) {
                                                // replace() removes every occurrence of the
                                                // extension text, not only the trailing one.
                                                tempName = tempName.replace(attachmentBean.fileExt, "");
                                            }
                                            attachmentBean.fileName = tempName;
                                        }
                                    }
                                    attachmentBean.key = info.key.contains(attachmentBean.fileExt)
                                            ? info.key.replace(attachmentBean.fileExt, "") : info.key;
                                }
                                //去掉路径中的服务器名
                                if (attachmentBean.filePath.contains(attachmentBean.serverName)) {
                                    attachmentBean.filePath = attachmentBean.filePath.replace(attachmentBean.serverName, "");
                                }
                                attachmentBean.originalFileName = FileUtil.getFileNameWithoutExtension(info.originalFileName);
                                attachmentBean.oldOriginalFileName = FileUtil.getFileNameWithoutExtension(info.originalFileName);
                                // Only entries that already have a fileID are marked as edits of
                                // existing files. The others are new uploads.
                                attachmentBean.isEdit = !TextUtils.isEmpty(attachmentBean.fileID) ? true : false;
                                //附件下载权限
                                attachmentBean.allowDown = info.allowDown;
                                attachments.add(attachmentBean);
                            }
                        }
                    }
                    // A control whose attachments were all removed is sent as an empty string, not
                    // as an empty JSON object.
                    if (attachments.isEmpty() && knowledages.isEmpty()) {
                        bean.value = "";
                        break;
                    }
                    uploadJson.attachments = attachments;
                    uploadJson.knowledgeAtts = knowledages;
                    String uploadJsonStr = gson.toJson(uploadJson);
                    bean.value = uploadJsonStr;
                    break;
                case 28:
                    // Both modes do the same thing: truncate the number toward zero and cap it at
                    // 10. "7.8" is sent as "7" and "12" as "10". A value that does not parse
                    // leaves bean.value null.
                    if (templateControl.mEnumDefault == 1) {
                        try {
                            double score = Double.parseDouble(templateControl.value);
                            int scoreInt = (int) score;
                            //最大值只能是10
                            int maxInt = Math.min(10, scoreInt);
                            bean.value = String.valueOf(maxInt);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (templateControl.mEnumDefault == 2) {
                        try {
                            double score = Double.parseDouble(templateControl.value);
                            int scoreInt = (int) score;
                            int maxInt = Math.min(10, scoreInt);
                            bean.value = String.valueOf(maxInt);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 27:
                    try {
                        // The parse only checks that the value is a department list. The original
                        // string is what gets sent, and "" is sent when it fails to parse or
                        // yields null.
                        ArrayList<SelectDepartment> selectDepartments = gson.fromJson(templateControl.value, new TypeToken<ArrayList<SelectDepartment>>() {
                        }.getType());
                        if (selectDepartments != null) {
                            bean.value = TextUtils.isEmpty(templateControl.value) ? "" : templateControl.value;
                        } else {
                            bean.value = "";
                        }
                    } catch (Exception e) {
                        bean.value = "";
                        e.printStackTrace();
                    }

                    break;
                case 26:
                    try {
                        // Contacts are reduced to id and full name. A parse failure leaves
                        // bean.value null, which is different from the "" sent for a null result.
                        ArrayList<Contact> contacts = gson.fromJson(templateControl.value, new TypeToken<ArrayList<Contact>>() {
                        }.getType());
                        if (contacts != null) {
                            ArrayList<WorksheetRowMember> members = new ArrayList<>();
                            for (Contact contact : contacts) {
                                members.add(new WorksheetRowMember(contact.contactId, contact.fullName));
                            }
                            String json = gson.toJson(members);
                            bean.value = json;
                        } else {
                            bean.value = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 34:
                    //构造成工作表的json
                    bean.editType = 9;
                    // With no sub-rows, bean.value stays null. When rows exist but none changed,
                    // the value is "[]".
                    if (templateControl.mSunRows != null && templateControl.mSunRows.size() > 0) {
                        //判断没有修改的行，修改的行，新增的行，删除的行
                        ArrayList<WorkSheetSunRowUploadBean> contacts = new ArrayList<>();
                        for (SunRowData sunRowData : templateControl.mSunRows) {
                            // Unchanged rows are left out. The server gets only the differences.
                            if (sunRowData.isDelete || sunRowData.isNewAdd || sunRowData.isEdit) {
                                WorkSheetSunRowUploadBean bean1 = new WorkSheetSunRowUploadBean();
                                if (!sunRowData.isDelete && (sunRowData.isNewAdd || sunRowData.isEdit)) {
                                    ArrayList<WorksheetTemplateControl> templateControls = new ArrayList<>();
                                    if (sunRowData.mControls != null) {
                                        templateControls.addAll(sunRowData.mControls);
                                    }

                                    if (sunRowData.isNewAdd) {
                                        // New rows have no id yet, so rowId is sent as "".
                                        bean1.rowId = "";
                                        bean1.editType = 1;
                                    } else if (sunRowData.isEdit) {
                                        bean1.rowId = !TextUtils.isEmpty(sunRowData.mRowId) ? sunRowData.mRowId : "";
                                        bean1.editType = 0;
                                        //移除第一个数据源为当前工作表的控件
                                        for (Iterator<WorksheetTemplateControl> iterator = templateControls.iterator(); iterator.hasNext(); ) {
                                            WorksheetTemplateControl templateControl1 = iterator.next();
                                            if (templateControl1.mDataSource.equals(worksheetId)) {
                                                iterator.remove();
                                                break;
                                            }
                                        }
                                    }
                                    bean1.newOldControl = new ArrayList<>();
                                    // For edited rows, only the controls listed in mUpdateCrlIds
                                    // are sent. If the list does not parse, every remaining
                                    // control is sent.
                                    if (sunRowData.isEdit && !TextUtils.isEmpty(sunRowData.mUpdateCrlIds)) {
                                        try {
                                            //移除非修改的字段
                                            List<String> ids = gson.fromJson(sunRowData.mUpdateCrlIds, new TypeToken<List<String>>() {
                                            }.getType());
                                            if (ids != null) {
                                                for (Iterator<WorksheetTemplateControl> iterator = templateControls.iterator(); iterator.hasNext(); ) {
                                                    WorksheetTemplateControl templateControl1 = iterator.next();
                                                    if (!ids.contains(templateControl1.mControlId)) {
                                                        iterator.remove();
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                    bean1.newOldControl.addAll(WorkSheetControlUtils.handleCreateJsons(templateControls, true));
                                } else if (sunRowData.isDelete) {
                                    // A deleted row without an id was never saved, so it is
                                    // skipped instead of being sent as a delete.
                                    if (!TextUtils.isEmpty(sunRowData.mRowId)) {
                                        bean1.editType = 2;
                                        bean1.rowId = sunRowData.mRowId;
                                    } else {
                                        continue;
                                    }
                                }
                                contacts.add(bean1);
                            }
                        }
                        bean.value = gson.toJson(contacts);
                    }
                    break;
                case 9:
                case 11:
                    bean.value = templateControl.value;
                    if (!TextUtils.isEmpty(templateControl.value)) {
                        try {
                            ArrayList<String> keys = gson.fromJson(templateControl.value, new TypeToken<List<String>>() {
                            }.getType());
                            // This rewrite only happens when exactly one key is selected. If that
                            // key is a newly created option, the key is replaced by a one-element
                            // array holding the option's color and value as a JSON string.
                            if (keys != null && keys.size() == 1) {
                                for (TaskProjectOption projectOption : templateControl.mOptions) {
                                    if (projectOption.isNew && projectOption.key.equals(keys.get(0))) {
                                        NewUploadControlOptionValue newUploadControlOptionValue = new NewUploadControlOptionValue(projectOption.color, projectOption.value);
                                        ArrayList<String> temp = new ArrayList<>();
                                        temp.add(gson.toJson(newUploadControlOptionValue));
                                        String jsonStr = gson.toJson(temp);
                                        bean.value = jsonStr;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 10:
                    bean.value = templateControl.value;
                    if (!TextUtils.isEmpty(templateControl.value)) {
                        try {
                            ArrayList<String> keys = gson.fromJson(templateControl.value, new TypeToken<List<String>>() {
                            }.getType());
                            if (keys != null && keys.size() > 0) {
                                ArrayList<String> temp = new ArrayList<>();
                                for (String key : keys) {
                                    for (TaskProjectOption projectOption : templateControl.mOptions) {
                                        // Matching uses contains(), so one key can match several
                                        // options, and each match adds an entry. A key that
                                        // matches no option is dropped from the array.
                                        if (key.contains(projectOption.key)) {
                                            if (projectOption.isNew) {
                                                NewUploadControlOptionValue newUploadControlOptionValue = new NewUploadControlOptionValue(projectOption.color, projectOption.value);
                                                temp.add(gson.toJson(newUploadControlOptionValue));
                                            } else {
                                                temp.add(key);
                                            }
                                        }
                                    }
                                }
                                String jsonStr = gson.toJson(temp);
                                bean.value = jsonStr;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 5:
                    if (TextUtils.isEmpty(templateControl.value)) {
                        bean.value = "";
                    } else {
                        // Only bean.value is lowercased; the control keeps its original case.
                        bean.value = templateControl.value.toLowerCase();
                    }
                    break;
                case 7:
                    if (TextUtils.isEmpty(templateControl.value)) {
                        bean.value = "";
                    } else {
                        // Unlike the lowercase branch above, this one also changes the control
                        // itself, so the view sees the uppercase value.
                        templateControl.value = templateControl.value.toUpperCase();
                        bean.value = templateControl.value;
                    }
                    break;
                default:
                    bean.value = templateControl.value;
                    break;
            }
            uploadBeans.add(bean);
        }
        String uploadJsonStr = gson.toJson(uploadBeans);
        // The list is cleared only after serialising; uploadJsonStr already holds the full JSON.
        uploadBeans.clear();
        L.d("修改记录详情提交的json:" + uploadJsonStr);
        String rowIds = null;
        // rowIds is sent only for a button-triggered submit. A non-empty reverseRelevanceRowId
        // takes precedence over rowId.
        if (worksheetRowBtn != null) {
            rowIds = !TextUtils.isEmpty(reverseRelevanceRowId) ? reverseRelevanceRowId : rowId;
        }
        String finalRowId;
        // Batch path: the ids are joined with commas, so ["a","b"] becomes "a,b". This path uses
        // the batch update call, closes the view when the stream completes and does not handle
        // sub-rows or send EventUpdateRow.
        if (piliangRowIds != null && !piliangRowIds.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String rowid : piliangRowIds) {
                builder.append(rowid).append(",");
            }
            String joinedRowIds = "";
            if (builder.length() > 0) {
                joinedRowIds = builder.substring(0, builder.length() - 1);
            }

            finalRowId = joinedRowIds;
            // Push ids are generated only when a button triggered the submit; otherwise null is
            // passed.
            mWorkSheetViewData.newUpdateWorksheetRows(worksheetId, finalRowId, viewId, boundId, uploadJsonStr, util().socketManager().getSocketId(), worksheetRowBtn != null ? worksheetRowBtn.btnId : null,
                    worksheetRowBtn != null ? worksheetRowBtn.worksheetId : null, worksheetRowBtn != null ? WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()) : null)
                    .compose(RxUtil.commonWithDialogDelay(mView))
                    .compose(this.bindToDestroyEvent())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                            mView.finishView();
                        }

                        @Override
                        public void onError(Throwable e) {
                            com.dalteza.assist.L.d("e" + e.getMessage());
                        }

                        @Override
                        public void onNext(Boolean o) {
                            if (o) {
                                // Listeners get the same JSON that was submitted, together with
                                // the joined id string.
                                MDEventBus.getBus().post(new EvetUpdatePiliangValue(worksheetId, viewId, finalRowId, uploadJsonStr));
                                mView.showMsg(R.string.modify_success);
                            }
                        }
                    });
        } else {
            mWorkSheetViewData.updateWorksheetBtnPushRow(worksheetId, rowId, uploadJsonStr,
                    util().socketManager().getSocketId(), viewId, boundId, appId, workId, worksheetRowBtn != null ? worksheetRowBtn.btnId : null,
                    worksheetRowBtn != null ? worksheetRowBtn.worksheetId : null, rowIds,
                    worksheetRowBtn != null ? WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()) : null)
                    .compose(RxUtil.commonWithDialog(mView))
                    .compose(this.bindToDestroyEvent())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            //更新按钮信息
                            mView.refreshButtonInfo();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The current scene tag is saved and restored after reporting, so the
                            // temporary tag set for an attachment upload failure does not stick.
                            int tagId = CrashReport.getUserSceneTagId(mView.context());
                            if ("附件上传失败".equals(e.getMessage())) {
                                CrashReport.setUserSceneTag(mView.context(), 221150);
                            }
                            if (e instanceof APIException) {
                                ((APIException) e).data = uploadJsonStr;
                            }
                            CrashReport.postCatchedException(e);
                            CrashReport.setUserSceneTag(mView.context(), tagId);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // The response body is parsed by hand. On this path, success is
                                // read from the "success" field, not from the HTTP status.
                                JSONObject jsonObject = JSONObject.parseObject(responseBody.string());
                                boolean isSuccess = jsonObject.getBoolean("success");
                                Object data = jsonObject.get("data");
                                int errorCode = jsonObject.getIntValue("error_code");
                                String errorMsg = jsonObject.getString("error_msg");
                                if (isSuccess) {
                                    // Sub-rows are handled before the controls are cloned, so the
                                    // clones sent to other screens reflect that state.
                                    handleSunRow(resultControls);
                                    //发送通知给其他页面
                                    final ArrayList<WorksheetTemplateControl> finalUploadControls = new ArrayList<>();
                                    for (WorksheetTemplateControl templateControl1 : resultControls) {
                                        // Clones are posted so receivers of the event do not share
                                        // mutable instances with this screen.
                                        finalUploadControls.add(templateControl1.clone());
                                    }
                                    MDEventBus.getBus().post(new EventUpdateRow(rowId, finalUploadControls));
                                    mView.updateRowSuccess(finalUploadControls, rowId, uploadControls);
                                    if (onWorkSheetRowSubmitListener != null) {
                                        String updateData = "";
                                        try {
                                            // The cast to String fails when data is not a string.
                                            // In that case updateSuccess receives "".
                                            updateData = (String) data;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        onWorkSheetRowSubmitListener.updateSuccess(true, updateData);
                                    }
                                } else {
                                    // Error 100005 carries a list in data that is shown through
                                    // updateUniqueValueToast instead of the plain error message.
                                    if (errorCode == 100005) {
                                        if (data != null && data instanceof List) {
                                            try {
                                                JSONArray jsonArray = (JSONArray) data;
                                                String jsonArrayStr = jsonArray.toJSONString();
                                                ArrayList<String> list = (ArrayList<String>) JSONObject.parseArray(jsonArrayStr, String.class);
                                                mView.updateUniqueValueToast(list);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        mView.showMsg(errorMsg);
                                        if (errorMsg.equals("附件上传失败")) {
                                            try {
                                                CrashReport.getUserSceneTagId(mView.context());
                                                CrashReport.setUserSceneTag(mView.context(), 221150);
                                                // Reports the failure together with the submitted
                                                // JSON. The scene tag here is not restored
                                                // afterwards.
                                                APIException exception = new APIException(errorMsg + ":" + uploadJsonStr);
                                                exception.errorCode = errorCode;
                                                exception.errorMsg = errorMsg;
                                                exception.data = uploadJsonStr;
                                                CrashReport.postCatchedException(exception);
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        }

    }


}
