/*
 * Handles taps on the controls of a worksheet record form and routes each tap, by control type, to
 * a dialog, a picker or another activity, then writes the chosen value back into the matching
 * control. Every launched screen gets this class and mEventBusId, and the EventBus handlers accept
 * only events whose check matches them, so results meant for another fragment instance are
 * ignored. Write-backs follow a common order: checkShowUpdate runs with the new value, the
 * control's value is replaced, and then text stitching and default handling run again. State
 * shared between a tap and its later result lives in mControl, mUpdateControlPos and
 * WeakDataHolder entries keyed by control id.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.ExcuteApiQueryRequest;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.camera2.event.EventOCRControlBackData;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectApiQueryResult;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectProjectRoles;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView,
        ITaskCommentView.OnTaskCommentDeletedListener {
    /**
     * One Gson instance shared by every instance of this fragment, used for the role and signature
     * JSON.
     */
    private static Gson mGson = new Gson();
    String mAppId;
    Class mClass;
    String mProjectId;
    String mWorkSheetId;
    WorkSheetDetail mWorkSheetDetail;
    private AppDetailData mAppDetailData;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    private ArrayList<WorksheetTemplateControl> mControls;
    private String mExterUserAppId;
    private boolean mIsFromWorkFlow;
    private SelectFileV4Fragment selectFragment;
    private int mUpdateControlPos = -1;//正在更新的控件的位置
    private WorksheetTemplateControl mControl;//用于编辑回掉获取控件
    private Calendar mTimeCalendar;
    private DatePickerUtil.OnTimeSetListener timeControlPickListener;
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    /**
     * Random for each instance, so a result event can be matched to the fragment that opened the
     * screen; a second open fragment has a different id and ignores it.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private int mScanInputIndex = 0;
    /**
     * The parameter hides the mControl field, so the branches and their listeners act on the
     * tapped control. The signature-delete and dialog branches still index rows by the
     * mUpdateControlPos field, so it must already point at this control's row.
     */
    private void onControlClick(final WorksheetTemplateControl mControl, View view, int controlType) {
        // Clears any scan-input index left over from an earlier tap before the new control is
        // handled.
        mScanInputIndex = -1;
        // A value equal to the localized unnamed placeholder is cleared first, so editors open
        // empty instead of showing the placeholder as real text.
        if ((!TextUtils.isEmpty(mControl.value)) && mControl.value.equals(getString(com.lorbedor.R.string.unnamed))) {
            mControl.value = "";
        }
        switch (controlType) {
            case 1:
            case 2:
                // Default text is parsed before the scan flags are read. Both branches then store
                // the control in WeakDataHolder under its id, because the launched screen receives
                // the id rather than the control object.
                mControl.parseTextStrDefault();
                if (mControl.mTextOpenScanInput) {
                    WeakDataHolder.getInstance().saveData(mControl.mControlId, mControl);
                    Bundler
                            .qRCodeScannerActivity()
                            .mIsInputText(true)
                            .mId(mEventBusId)
                            .photoDisabled(mControl.textScanPhotoDisabled)
                            .mClass(WorkSheetRecordDetailFragment.class)
                            .mTitle(mControl.mControlName)
                            .mControlId(mControl.mControlId)
                            .start(getActivity());
                } else {
                    WeakDataHolder.getInstance().saveData(mControl.mControlId, mControl);
                    Bundler
                            .taskControlInputActivity(null, mEventBusId, WorkSheetRecordDetailFragment.class)
                            .mControlId(mControl.mControlId)
                            .start(getActivity());
                }
                break;
            case 3:
                // The phone editor is given the current value directly, with no WeakDataHolder
                // hand-off.
                Bundler.editWorkSheetPhoneControlActivity(mControl.value, WorkSheetRecordDetailFragment.class, mEventBusId)
                        .start(getActivity());
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // Same hand-off as the plain text branch: the control is stored under mControlId
                // and the input activity is started with that id.
                WeakDataHolder.getInstance().saveData(mControl.mControlId, mControl);
                Bundler
                        .taskControlInputActivity(null, mEventBusId, WorkSheetRecordDetailFragment.class)
                        .mControlId(mControl.mControlId)
                        .start(getActivity());
                break;
            case 10:
                showCheckBoxDialog(mControl, mUpdateControlPos);
                break;
            case 15:
                showDatePicker(mControl);
                break;
            case 9:
            case 11:
                showRadioDialog(mControl, mUpdateControlPos);
                break;
            case 26:
                // Single-member mode. With no value, the address book opens at once: an
                // external-user control uses picker mode 30 with getExterUserAppId(), and any
                // other control uses mode 23.
                if (mControl.mEnumDefault == 0) {//单选 成员
                    if (TextUtils.isEmpty(mControl.value)) {
                        if (mControl.isExternalUserSelect()) {
                            Bundler.addressBookSelectActivity(30, WorkSheetRecordDetailFragment.class, mEventBusId)
                                    .mMaxSelectableCount(1)
                                    .mAppId(getExterUserAppId())
                                    .mWorkSheetControl(mControl)
                                    .mProjectId(getProjectId())
                                    .mWorkSheetId(mWorkSheetId)
                                    .start(getActivity());
                        } else {
                            Bundler.addressBookSelectActivity(23, WorkSheetRecordDetailFragment.class, mEventBusId)
                                    .mMaxSelectableCount(1)
                                    .mWorkSheetControl(mControl)
                                    .mProjectId(getProjectId())
                                    .mWorkSheetId(mWorkSheetId)
                                    .start(getActivity());
                        }
                    } else {
                        // A non-empty value is parsed as a JSON list of Contact. With at least one
                        // member, a bottom sheet for the current member is shown. A value that
                        // parses to an empty list, such as "[]", opens the picker as if nothing
                        // were chosen.
                        ArrayList<Contact> contacts = new Gson().fromJson(mControl.value, new TypeToken<List<Contact>>() {
                        }.getType());
                        if (contacts.size() > 0) {
                            showSingleMemberSelectBottomSheet(contacts, true, mControl);
                        } else {
                            if (mControl.isExternalUserSelect()) {
                                Bundler.addressBookSelectActivity(30, WorkSheetRecordDetailFragment.class, mEventBusId)
                                        .mShieldContactList(contacts)
                                        .mMaxSelectableCount(1)
                                        .mAppId(getExterUserAppId())
                                        .mWorkSheetControl(mControl)
                                        .mProjectId(getProjectId())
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
                        }
                    }
                } else if (mControl.mEnumDefault == 1) {//可多选 成员
                    // Multi-member mode always opens the member list, seeded with the parsed
                    // members, or with an empty list when the value is empty. An mEnumDefault
                    // other than 0 or 1 does nothing.
                    ArrayList<Contact> selectMembers = new ArrayList();
                    if (!TextUtils.isEmpty(mControl.value)) {
                        selectMembers = (ArrayList<Contact>) new Gson().fromJson(mControl.value, new TypeToken<List<Contact>>() {
                        }.getType());
                    }
                    Bundler.workSheetControlMembersListActivity(selectMembers, true, WorkSheetRecordDetailFragment.class, mEventBusId)
                            .mWorkSheetControl(mControl)
                            .mAppId(mAppId)
                            .mProjectId(getProjectId())
                            .mWorkSheetId(mWorkSheetId)
                            .start(getActivity());
                }
                break;
            case 16:
                showDateTimePicker(mControl);
                break;
            case 42://签名
                // A value that is neither empty nor "[]" means a signature exists, so the only
                // offer is to delete it.
                if (!TextUtils.isEmpty(mControl.value) && !"[]".equals(mControl.value)) {
                    new BottomSheet.Builder(getActivity()).title(com.lorbedor.R.string.signature_filed).sheet(com.lorbedor.R.string.delete, com.lorbedor.R.string.delete).listener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            if (menuItem.getItemId() == com.lorbedor.R.string.delete) {
                                // Deleting passes the empty value to checkShowUpdate before the
                                // control is cleared, then refreshes the list and runs stitching
                                // again for the row at mUpdateControlPos.
                                checkShowUpdate(mUpdateControlPos, "");
                                mControl.value = "";
                                mAdapter.notifyDataSetChanged();
                                checkControlsTextStitching(mControls.get(mUpdateControlPos));
                            }

                            return false;
                        }
                    }).show();
                } else {
                    // With no signature, canUseLastSign decides whether reusing the last one is
                    // offered. That request goes through the presenter and its answer arrives in
                    // renderLastSign; choosing a new signature opens the signature board.
                    if (mControl.canUseLastSign()) {
                        new BottomSheet.Builder(getActivity()).title(com.lorbedor.R.string.signature_hand).sheet(com.lorbedor.R.string.signature_use_last, com.lorbedor.R.string.signature_use_last).sheet(com.lorbedor.R.string.signature_use_new, com.lorbedor.R.string.signature_use_new).listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {

                                if (menuItem.getItemId() == com.lorbedor.R.string.signature_use_last) {
                                    mPresenter.getSignLast(mControl);
                                } else if (menuItem.getItemId() == com.lorbedor.R.string.signature_use_new) {
                                    Bundler.workSheetSignatureBoardActivity(mEventBusId, mControl.mControlId).start(getActivity());
                                }

                                return false;
                            }
                        }).show();
                    } else {
                        Bundler.workSheetSignatureBoardActivity(mEventBusId, mControl.mControlId).start(getActivity());
                    }
                }
                break;
            case 35:
                mPresenter.getMultipleLevelRelWorkSheetInfoShowDialog(mControl);
                break;
            case 19:
                showSelectAreaWindow(19);
                break;
            case 23:
                showSelectAreaWindow(23);
                break;
            case 24:
                showSelectAreaWindow(24);
                break;
            case 27://部门
                showSelectDepartment(mControl);
                break;
            case 28:
                // Only mEnumDefault 1 and 2 open a picker, a star bar or a seek bar, anchored to
                // the tapped view; any other value does nothing.
                switch (mControl.mEnumDefault) {
                    case 1:
                        showSelectStarBar(view);
                        break;
                    case 2:
                        showSelectSeekBar(view);
                        break;
                }
                break;
            case 46:
                showTimePicker(mControl);
                break;
            case 41:
                // Rich text opens in edit mode only while a record is being added or when the
                // fragment came from a workflow; otherwise it opens with the current value, not in
                // edit mode.
                Bundler.richTextEditorActivity(WorkSheetRecordDetailFragment.class, mEventBusId, true)
                        .mContent(mControl.value)
                        .mControlId(mControl.mControlId)
                        .mControlName(mControl.mControlName)
                        .mIntoEditMode(isAddRecord() || mIsFromWorkFlow)
                        .start(getActivity());
                break;
            case 10010:
                // This type shows the control's mDataSource, not its value, and never enters edit
                // mode.
                Bundler.richTextEditorActivity(WorkSheetRecordDetailFragment.class, mEventBusId, false)
                        .mContent(mControl.mDataSource)
                        .mControlId(mControl.mControlId)
                        .mControlName(mControl.mControlName)
                        .mIntoEditMode(false)
                        .start(getActivity());
                break;
            case 43:
                // A one-file selector that allows images, local files and knowledge files but not
                // videos, with this control attached as the OCR control. It is given this class
                // and mEventBusId, which onEventOCRControlBackData checks.
                selectFragment = new SelectFileV4Fragment
                        .Builder(getActivity().getSupportFragmentManager(), WorkSheetRecordDetailFragment.class, mEventBusId)
                        .setMaxSelectCount(1)
                        .setShowChooseKnowledge(true)
                        .setShowVideoFile(false)
                        .setShowImageFile(true)
                        .setShowLocalFile(true)
                        .setIsSelectOcrPicOrPdf(true)
                        .setIsNewFirst(mControl.isNewFirst())
                        .setOcrControl(mControl)
                        .setWsId(mWorkSheetId)
                        .create();
                selectFragment.show();
                break;
            case 50:
                // Builds the API query request from the project, the worksheet, the control and
                // the app data. Each optional source is skipped when null, which leaves those
                // request fields unset.
                ExcuteApiQueryRequest request = new ExcuteApiQueryRequest();
                request.projectId = getProjectId();
                request.workSheetId = mWorkSheetId;
                if (mWorkSheetDetail != null) {
                    request.workSheetName = mWorkSheetDetail.mName;
                }
                if (mControl != null) {
                    request.controlId = mControl.mControlId;
                    request.controlName = mControl.mControlName;
                    //api模版ID
                    request.apiTemplateId = mControl.mDataSource;
                }
                if (mAppDetailData != null) {
                    request.apkId = mAppDetailData.appId;
                    request.apkName = mAppDetailData.name;
                }
                // Parameters are filled from all controls, including rule-hidden ones, before
                // serializing, so the stored JSON already carries them.
                WorkSheetControlUtils.handleApiRequestParam(request, mControl, getControlsAndRuleHideControls(), getActivity());
                //保存查询配置参数 传递到activity中
                String json = new Gson().toJson(request);
                // Both entries are keyed by control id. For example, control id "c1" gives
                // "APIQueryJson+c1" and "APIQueryAllControls+c1", so two API controls never
                // overwrite each other's data.
                WeakDataHolder.getInstance().saveData("APIQueryJson+" + mControl.mControlId, json);
                WeakDataHolder.getInstance().saveData("APIQueryAllControls+" + mControl.mControlId, getControlsAndRuleHideControls());
                //进入查询界面
                Bundler.selectApiDropDownActivity(mControl, WorkSheetRecordDetailFragment.class, mEventBusId).start(getActivity());
                break;
            case 49:
                // Runs the query through the presenter with the same control set, including
                // rule-hidden controls; no screen is opened here.
                mPresenter.startExecuteQuery(getControlsAndRuleHideControls(), getProjectId(), mWorkSheetId, mControl, mAppDetailData, mWorkSheetDetail);
                break;
            case 48:
                // Starts empty and stays empty when the value is empty, "[]" or cannot be parsed;
                // a parse failure is only printed.
                ArrayList<ProjectRole> list = new ArrayList<ProjectRole>();
                if (!TextUtils.isEmpty(mControl.value) && !mControl.value.equals("[]")) {
                    try {
                        list = mGson.fromJson(mControl.value, new TypeToken<List<ProjectRole>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                boolean isMultipleChoice = (mControl.mEnumDefault == 1);//是否是多选
                // In multiple choice with no roles, the role picker opens directly; with roles,
                // the list of chosen roles opens. Single choice always opens the picker and passes
                // it the current roles.
                if (isMultipleChoice) {
                    if (list == null || list.isEmpty()) {
                        Bundler.selectProjectRoleActivity(getProjectId(), isMultipleChoice, WorkSheetRecordDetailFragment.class, mEventBusId, list).start(getActivity());
                    } else {
                        Bundler.workSheetProjectRolesListActivity(mControl, WorkSheetRecordDetailFragment.class, mEventBusId, getProjectId()).start(getActivity());
                    }
                } else {
                    Bundler.selectProjectRoleActivity(getProjectId(), isMultipleChoice, WorkSheetRecordDetailFragment.class, mEventBusId, list).start(getActivity());
                }
                break;
            case 101:
                // 按原始类型处理点击
                onControlClick(mControl, view, mControl.mOrginType);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEventSelectApiQueryResult(EventSelectApiQueryResult result) {
        // check compares the event with this instance's id and class; any other event is ignored.
        if (result.check(mEventBusId, WorkSheetRecordDetailFragment.class)) {
            try {
                String dropData = result.mApiSearchResult.title;
                // The control is resolved from mControls by the id carried in the event. Both the
                // mControl and mUpdateControlPos fields are reset to it, so later write-backs
                // target this row.
                mControl = getControlById(result.mControl.mControlId);
                mUpdateControlPos = mControls.indexOf(mControl);
                // checkShowUpdate runs before the value is overwritten, so it still sees the old
                // value next to dropData.
                checkShowUpdate(mUpdateControlPos, dropData);
                mControl.value = dropData;
                checkControlsTextStitching(mControl);
                checkControlMoveDefault(mControl, false, false);
                onControlValueUpdated(mControl, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            renderBtnQueryControlValue(result.mQueryMap, result.mApiSearchResult);
        }
    }

    @Subscribe
    public void onEventSelectProjectRoles(EventSelectProjectRoles event) {
        // Writes to the mControl and mUpdateControlPos fields, so they must still name the role
        // control that opened the picker.
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            ArrayList<ProjectRole> selectRolesList = event.mDataList;
            // A null selection is stored as "[]" instead of a null value.
            if (selectRolesList == null) {
                selectRolesList = new ArrayList<>();
            }
            String selectRoles = mGson.toJson(selectRolesList);
            checkShowUpdate(mUpdateControlPos, selectRoles);
            mControl.value = selectRoles;
            checkControlsTextStitching(mControl);
            // Unlike the API result handler, this handler does not call onControlValueUpdated.
            checkControlMoveDefault(mControl, false, true);
        }
    }

    private void showTimePicker(WorksheetTemplateControl mControl) {
        // Starts at the current time. Only a 5-character value such as "09:30" or an 8-character
        // value such as "09:30:15" is parsed; any other length keeps the current time.
        mTimeCalendar = Calendar.getInstance();
        boolean hourMinSecEnable = mControl.isTimeControlHourMinSecEnabled();
        if (!TextUtils.isEmpty(mControl.value)) {
            if (mControl.value.length() == 5) {//"HH:mm"
                mTimeCalendar.setTime(DateUtil.getDate(mControl.value, "HH:mm"));
            } else if (mControl.value.length() == 8) {//'HH:mm:ss
                mTimeCalendar.setTime(DateUtil.getDate(mControl.value, "HH:mm:ss"));
            }
        }
        // The picked time is reported to timeControlPickListener, not returned here.
        DatePickerUtil.timePicker(getActivity().getSupportFragmentManager(), mTimeCalendar, true,
                hourMinSecEnable, timeControlPickListener, mControl, getActivity(), getControlsAndRuleHideControls(), true, true);
    }

    @Override
    public void renderLastSign(SignImage signImage, WorksheetTemplateControl control) {
        // A missing record or an empty key means there is no previous signature, so a message is
        // shown and the control is left unchanged.
        if (signImage == null || TextUtils.isEmpty(signImage.getKey())) {
            showMsg(com.lorbedor.R.string.no_signature_history);
            return;
        }
        try {
            // The stored value is a one-element JSON list of AttachmentUploadInfo. Its file path,
            // thumbnail path and original path all use the signature URL, and the server and key
            // are copied over.
            int pos = getPositionByControlId(control.mControlId);
            ArrayList list = new ArrayList();
            new AttachmentUploadInfo();
            AttachmentUploadInfo data = new AttachmentUploadInfo(signImage.getUrl());
            data.filePath = signImage.getUrl();
            data.thumbnailFullPath = signImage.getUrl();
            data.originalFileFullPath = signImage.getUrl();
            data.allowView = true;
            data.allowDown = true;
            data.isOriginFile = true;
            data.status = 1;
            data.server = signImage.getServer();
            data.key = signImage.getKey();
            list.add(data);
            // checkShowUpdate gets the new JSON before it is assigned. Afterwards the upload flags
            // are cleared, so the row no longer counts as uploading or failed.
            checkShowUpdate(pos, mGson.toJson(list));
            mControls.get(pos).value = (mGson.toJson(list));
            mAdapter.notifyDataSetChanged();
            checkControlsTextStitching(mControls.get(pos));
            mControls.get(pos).uploading = false;
            mControls.get(pos).hasUploadFileError = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Falls back to mAppId when mExterUserAppId is null or empty.
     */
    private String getExterUserAppId() {
        return !TextUtils.isEmpty(mExterUserAppId) ? mExterUserAppId : mAppId;
    }
    @Subscribe
    public void onEventOCRControlBackData(EventOCRControlBackData event) {
        // Uses getClass() instead of the class literal used by the other handlers, so the match
        // follows the runtime class.
        if (event.check(mEventBusId, getClass())) {
            if (event.mWorkSheetOcrOutData == null) {
                return;
            }
            // Code 2 shows the size-limit message. Code 1 renders the OCR data when it is present.
            // Any other code shows the event's error text if it has one.
            if (event.mWorkSheetOcrOutData.code == 2) {
                showMsg(com.lorbedor.R.string.ocr_upload_size_out);
            } else if (event.mWorkSheetOcrOutData.code == 1) {
                if (event.mWorkSheetOcrOutData.mOcrBackData != null) {
                    renderOcrData(event.mWorkSheetOcrOutData.mOcrBackData, event.mQiniuInfo);
                }
            } else {
                if (!TextUtils.isEmpty(event.mWorkSheetOcrOutData.errorMsg)) {
                    showMsg(event.mWorkSheetOcrOutData.errorMsg);
                }
            }
        }
    }
}
