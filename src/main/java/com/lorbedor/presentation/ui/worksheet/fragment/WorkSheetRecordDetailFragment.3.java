/*
 * Exposes one record's state (row data, worksheet detail, current user, edit mode and delete
 * permission) to an injected presenter through a view interface, and turns edited controls into
 * upload JSON. The main work is in getUpdateControlsJson, which walks mUpdateControls and builds
 * one WorkSheetControlUploadBean per control. It reshapes each bean's value by control type, then
 * serializes the whole list with one shared Gson. initInjector injects the presenter and bundled
 * fields and registers with the event bus. onDestroyView unregisters and unbinds, so those two
 * methods must stay paired.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;
import butterknife.Unbinder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {
    /**
     * Static, so one Gson instance serves every instance of this class for all parsing and
     * serializing in getUpdateControlsJson.
     */
    private static Gson mGson = new Gson();

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    WorkSheetDetail mWorkSheetDetail;
    private RowDetailData mRowDetailData;
    Unbinder unbinder;
    private boolean mIsEditMode;
    private boolean hasDeletePermission;

    /**
     * Each entry here becomes one upload bean in getUpdateControlsJson; an empty list yields the
     * JSON text of an empty array.
     */
    private ArrayList<WorksheetTemplateControl> mUpdateControls = new ArrayList<>();

    /**
     * Serializes the changed controls into the upload JSON, or returns "error" while files are still uploading.
     */
    @Override
    public String getUpdateControlsJson() {
        // The literal "error" comes back instead of JSON, so callers must test for it before
        // sending the result anywhere.
        if (checkFileUploading()) {
            return "error";
        }
        ArrayList<WorkSheetControlUploadBean> workSheetControls = new ArrayList<>();
        if (mUpdateControls != null && mUpdateControls.size() > 0) {
            for (WorksheetTemplateControl control : mUpdateControls) {
                // Every control keeps its id, name and type as they are; only value is reshaped by
                // the switch below.
                WorkSheetControlUploadBean temp = new WorkSheetControlUploadBean();
                temp.controlid = control.mControlId;
                temp.controlname = control.mControlName;
                temp.type = control.mType;
                switch (control.mType) {
                    // These types send cityId rather than value.
                    case 23:
                    case 24:
                    case 19:
                        temp.value = control.cityId;
                        break;
                    case 26:
                        // The stored value is a JSON array of contacts and is re-encoded as
                        // members carrying only contactId and fullName. A null parse result, as
                        // from a null value, sends an empty string.
                        ArrayList<Contact> contacts = mGson.fromJson(control.value, new TypeToken<ArrayList<Contact>>() {
                        }.getType());
                        if (contacts != null) {
                            List<WorksheetRowMember> members = new ArrayList<>();
                            for (Contact contact : contacts) {
                                members.add(new WorksheetRowMember(contact.contactId, contact.fullName));
                            }
                            temp.value = mGson.toJson(members);
                            members.clear();
                            contacts.clear();
                        } else {
                            temp.value = "";
                        }
                        break;
                    case 14:
                        ArrayList<AttachmentUploadInfo> temps = new ArrayList<>();
                        // A malformed value is swallowed, leaving temps as the empty list, so the
                        // control ends up sent as an empty string. A null value makes fromJson
                        // return null, which the null check below also covers.
                        try {
                            temps = mGson.fromJson(control.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                            }.getType());
                        } catch (Exception e) {

                        }
                        WorkSheetUploadJson workSheetUploadJson = new WorkSheetUploadJson();
                        ArrayList<WorkSheetAttachments> attachments = new ArrayList<>();
                        ArrayList<WorkSheetKnowledage> knowledages = new ArrayList<>();
                        if (temps != null) {
                            for (AttachmentUploadInfo bean : temps) {
                                // Knowledge entries use nodeId as both fileID and refId and go
                                // into knowledgeAtts; every other entry becomes an attachment.
                                if (bean.isKnowledge) {
                                    WorkSheetKnowledage wsb = new WorkSheetKnowledage();
                                    wsb.isUpload = true;
                                    wsb.fileID = bean.nodeId;
                                    wsb.refId = bean.nodeId;
                                    wsb.originalFileName = bean.originalFileName;
                                    // The extension is normalized to start with a dot: "pdf"
                                    // becomes ".pdf", while ".pdf" stays as is.
                                    wsb.fileExt = bean.ext.startsWith(".") ? bean.ext : "." + bean.ext;
                                    wsb.fileSize = bean.size;
                                    wsb.allowDown = bean.allowDown;
                                    wsb.viewUrl = bean.viewUrl;
                                    wsb.isEdit = bean.isEdit;
                                    knowledages.add(wsb);
                                } else {
                                    WorkSheetAttachments wsb = new WorkSheetAttachments();
                                    wsb.fileID = bean.fileID;
                                    wsb.fileSize = bean.size;
                                    wsb.serverName = bean.server;
                                    wsb.filePath = bean.filePath;
                                    wsb.fileName = bean.filename;
                                    wsb.originalFileName = bean.originalFileName;
                                    wsb.fileExt = bean.ext.startsWith(".") ? bean.ext : "." + bean.ext;
                                    // When a storage key is present, the file name and path are
                                    // recomputed from it, overriding the filename and filePath
                                    // copied just above.
                                    if (!TextUtils.isEmpty(bean.key)) {
                                        String fileName = "";
                                        String[] pathItems = bean.key.split("/");
                                        if (pathItems != null && pathItems.length > 0) {
                                            // The last path segment is taken as the file name, so
                                            // key "a/b/doc.pdf" gives "doc.pdf".
                                            fileName = pathItems[pathItems.length - 1];
                                            int filePathIndex = bean.key.indexOf(fileName);
                                            String rootFilePath = (bean.server != null && !bean.server.contains("/"))
                                                    ? "/" : "" + bean.key.substring(0, filePathIndex);
                                            wsb.filePath = rootFilePath;
                                            if (TextUtils.isEmpty(wsb.fileExt) && !TextUtils.isEmpty(wsb.originalFileName)) {
                                                wsb.fileExt = FileUtil.getFileExtensionWithSeparator(wsb.originalFileName);
                                            }
                                            // The extension is removed from the name, so "doc.pdf"
                                            // with ".pdf" stores "doc". String.replace removes
                                            // every occurrence, not only a trailing one.
                                            if (fileName.contains(wsb.fileExt)) {
                                                fileName = fileName.replace(wsb.fileExt, "");
                                            }
                                            wsb.fileName = fileName;
                                        }
                                    }
                                    // The key is stored without its extension as well:
                                    // "a/b/doc.pdf" becomes "a/b/doc".
                                    wsb.key = bean.key.contains(wsb.fileExt) ? bean.key.replace(wsb.fileExt, "") : bean.key;
                                    wsb.oldOriginalFileName = bean.originalFileName;
                                    // isEdit is true only when the entry carries a non-empty
                                    // fileID.
                                    wsb.isEdit = !TextUtils.isEmpty(wsb.fileID);
                                    attachments.add(wsb);
                                }
                            }
                        }
                        // When both lists are empty, an empty string is sent instead of an object
                        // holding two empty arrays.
                        if (attachments.isEmpty() && knowledages.isEmpty()) {
                            temp.value = "";
                            break;
                        }
                        workSheetUploadJson.attachments = attachments;
                        workSheetUploadJson.knowledgeAtts = knowledages;
                        temp.value = mGson.toJson(workSheetUploadJson);
                        break;
                    case 15:
                    case 16:
                        if (TextUtils.isEmpty(control.value)) {
                            temp.value = "";
                            break;
                        }
                        // A single date value is parsed with the pattern yyyy-MM-dd HH:mm and
                        // reformatted through DateUtil.getChinaDateStr.
                        temp.value = DateUtil.getChinaDateStr(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
                        break;
                    case 17:
                    case 18:
                        if (TextUtils.isEmpty(control.value)) {
                            temp.value = "";
                            break;
                        }
                        // Range types hold a JSON list whose first item is the start and second
                        // the end, each parsed with seconds included.
                        ArrayList<String> values = mGson.fromJson(control.value, new TypeToken<List<String>>() {
                        }.getType());
                        if (values == null || values.size() == 0) {
                            temp.value = "";
                        } else {
                            String start = "";
                            String end = "";
                            if (!TextUtils.isEmpty(values.get(0))) {
                                start = DateUtil.getChinaDateStr(DateUtil.getDate(values.get(0), "yyyy-MM-dd HH:mm:ss"));
                            }
                            if (!TextUtils.isEmpty(values.get(1))) {
                                end = DateUtil.getChinaDateStr(DateUtil.getDate(values.get(1), "yyyy-MM-dd HH:mm:ss"));
                            }
                            // The result is the text of a two-element JSON array of quoted
                            // strings. A blank start or end stays "", so a range with only a start
                            // becomes an array whose second item is "".
                            temp.value = new StringBuilder().append("[")
                                    .append("\"").append(start).append("\"")
                                    .append(",")
                                    .append("\"").append(end).append("\"")
                                    .append("]").toString();
                            values.clear();
                        }
                        break;
                    default:
                        // All other types pass value through unchanged.
                        temp.value = control.value;
                        break;
                }
                workSheetControls.add(temp);
            }
        }
        // The whole list is serialized as one JSON array, one object per changed control; clearing
        // afterwards only empties the local list, since the string is already built.
        String str = mGson.toJson(workSheetControls);
        workSheetControls.clear();
        return str;
    }

    @Override
    public RowDetailData getRowDetailData() {
        return mRowDetailData;
    }

    @Override
    public CurUser getCurUser() {
        // Delegates to the injected presenter, so it depends on initInjector having run.
        return mPresenter.getCurUser();
    }

    @Override
    public boolean isEditMode() {
        return mIsEditMode;
    }

    @Override
    public WorkSheetDetail getWorkSheetDetail() {
        return mWorkSheetDetail;
    }

    @Override
    public boolean isHasDeletePermission() {
        return hasDeletePermission;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter first, then Bundler.inject fills the bundled fields. The bus
        // registration that follows is undone in onDestroyView.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here balances the registration in initInjector, so bus events stop
        // reaching this object once its view is gone.
        MDEventBus.getBus().unregister(this);
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        // Hands the injected presenter to the base class; it stays null until initInjector has
        // run.
        return mPresenter;
    }
}
