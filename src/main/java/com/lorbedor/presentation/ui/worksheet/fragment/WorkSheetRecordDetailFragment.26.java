/*
 * Shows a worksheet record and applies values chosen in picker screens back to its field controls.
 * Pickers report results as EventBus events, and each handler first drops events not tagged with
 * this class and with this instance's mEventBusId (or, for area events, mRowId). The handlers then
 * write the new value into the control at mUpdateControlPos, calling checkShowUpdate while the
 * control still holds its old value. After that they call checkControlsTextStitching and then
 * checkControlMoveDefault. Image, knowledge and file results for OCR controls go to startOcr
 * through the shared mTmpFile, and area selection is built up across several events in the
 * m-prefixed province, city and area fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.View;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragment;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.task.view.TaskControlSeekBarPopupWindow;
import com.lorbedor.presentation.ui.task.view.TaskControlStarPopupWindow;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.ui.worksheet.event.EventMemberMultipleRemove;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the record detail view for its presenter, and listens for the deletion of task comments.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Presenter that receives the owner change when a single contact is picked with no control
     * selected.
     */
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;


    /**
     * Identify the worksheet and app; mRowId also scopes the province, city and area events and
     * keys the area dialog.
     */
    String mWorkSheetId;
    String mAppId;
    /**
     * When null, an empty string is sent as the view id on owner update.
     */
    WorkSheetView mWorkSheetView;
    String mRowId;
    Class mClass;


    /**
     * Its ownerAccount is compared with the picked contact so that choosing the current owner
     * again sends nothing.
     */
    private RowDetailData mRowDetailData;


    /**
     * Field controls of the record; mUpdateControlPos indexes into this list.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Control currently being edited by the seek bar, star, area and OCR file paths.
     */
    private WorksheetTemplateControl mControl;
    private SelectFileV4Fragment selectFragment;
    /**
     * One static Gson instance, shared by all fragments, that turns member lists to and from the
     * JSON kept in control values.
     */
    private static Gson mGson = new Gson();
    /**
     * File handed to startOcr; each OCR path overwrites it just before the call.
     */
    private File mTmpFile;
    /**
     * Index of the control a picker was opened for; -1 means the contact picker is choosing the
     * record owner.
     */
    private int mUpdateControlPos = -1;


    /**
     * Area selection state; filled by the province, city and area events, reset by clearCityData.
     */
    private SelectAreaDialogFragment mSelectAreaDialog;
    private String mProvince;
    private String mCity;
    private String mArea;
    private String mProvinceId;
    private String mCityId;
    private String mAreaId;
    /**
     * Id of the deepest level picked so far, stored as the control's cityId; an empty value means
     * nothing to commit on dismiss.
     */
    private String mLastCityId;
    /**
     * Slash-joined display text of the picked levels, stored as the control's value.
     */
    private String mCityValue;

    /**
     * Random per-instance id, so results from pickers opened by another instance of this fragment
     * are ignored.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        if (!WorkSheetRecordDetailFragment.class.equals(contactSelectResultEvent.mClass) || !TextUtils.equals(mEventBusId, contactSelectResultEvent.mId))
            return;
        // No control position means this pick changes the record owner rather than a member field.
        if (mUpdateControlPos == -1) {
            // A null pick, or the same contact id as the current owner, ends here without a
            // request.
            if (contactSelectResultEvent.getSingleSelectedContact() == null || contactSelectResultEvent.getSingleSelectedContact().contactId.equals(mRowDetailData.ownerAccount.contactId)) {
                return;
            }
            mPresenter.updateNewRowOwner(mWorkSheetId, mRowId, contactSelectResultEvent.getSingleSelectedContact(), mWorkSheetView == null ? "" : getWorkSheetViewId(), mAppId);
        } else {
            // Parsing the old value only guarantees a list object; clear followed by addAll makes
            // the result exactly the event's selection.
            List<Contact> selectedContacts = mGson.fromJson(mControls.get(mUpdateControlPos).value, new TypeToken<List<Contact>>() {
            }.getType());
            if (selectedContacts == null) {
                selectedContacts = new ArrayList<>();
            }
            selectedContacts.clear();
            selectedContacts.addAll(contactSelectResultEvent.mSelectedContactList);
            // Registered before the value is overwritten, then the linkage check sees the new JSON
            // while the old value is still in place.
            addUpdateControl(mUpdateControlPos);
            //检查联动显示
            checkShowUpdate(mUpdateControlPos, mGson.toJson(selectedContacts));

            // Member controls store their contacts as a JSON array string.
            mControls.get(mUpdateControlPos).value = mGson.toJson(selectedContacts);
            onControlValueUpdated(mControls.get(mUpdateControlPos), true);
        }
    }

    @Subscribe
    public void onEventMemberMultipleRemove(EventMemberMultipleRemove event) {
        // Same tag check as the contact picker; the removal screen returns the remaining members.
        if (!WorkSheetRecordDetailFragment.class.equals(event.mClass) || !TextUtils.equals(mEventBusId, event.mId))
            return;
        // Replaces the whole member list with the event's list, then refreshes through the
        // stitching and default helpers instead of onControlValueUpdated.
        List<Contact> selectedContacts = mGson.fromJson(mControls.get(mUpdateControlPos).value, new TypeToken<List<Contact>>() {
        }.getType());
        if (selectedContacts == null) {
            selectedContacts = new ArrayList<>();
        }
        selectedContacts.clear();
        selectedContacts.addAll(event.mSelectedContactList);
        checkShowUpdate(mUpdateControlPos, mGson.toJson(selectedContacts));
        mControls.get(mUpdateControlPos).value = mGson.toJson(selectedContacts);
        checkControlsTextStitching(mControls.get(mUpdateControlPos));
        checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
    }

    private void showSelectSeekBar(View view) {
        // An empty value opens the bar at 0, otherwise at the stored integer.
        TaskControlSeekBarPopupWindow controlSeekBarPopupWindow = new TaskControlSeekBarPopupWindow(getActivity(), TextUtils.isEmpty(mControl.value) ? 0 : Integer.parseInt(mControl.value));
        // The popup is anchored to the tapped view with a 56dp offset.
        controlSeekBarPopupWindow.showPop(view, DisplayUtil.dp2Px(56));
        // Both callbacks apply the same update, so the control follows the drag as it moves and
        // again when it ends.
        controlSeekBarPopupWindow.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
                checkShowUpdate(mUpdateControlPos, String.valueOf(progress));
                mControls.get(mUpdateControlPos).value = String.valueOf(progress);
                checkControlsTextStitching(mControls.get(mUpdateControlPos));
                checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
            }

            @Override
            public void onDragEnd(int progress) {
                checkShowUpdate(mUpdateControlPos, String.valueOf(progress));
                mControls.get(mUpdateControlPos).value = String.valueOf(progress);
                checkControlsTextStitching(mControls.get(mUpdateControlPos));
                checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
            }
        });
    }

    private void showSelectStarBar(View view) {
        // Star values are kept as text; an empty value starts with no stars.
        TaskControlStarPopupWindow taskControlStarPopupWindow = new TaskControlStarPopupWindow(getActivity(), TextUtils.isEmpty(mControl.value) ? 0 : Float.parseFloat(mControl.value), mControl.mControlName);
        taskControlStarPopupWindow.showPop(view, DisplayUtil.dp2Px(56));
        taskControlStarPopupWindow.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Only the first character of the mark is kept, so a mark of 3.5 prints as "3.5",
                // becomes "3", and is stored as "3".
                checkShowUpdate(mUpdateControlPos, String.valueOf(Integer.parseInt(String.valueOf(mark).substring(0, 1))));
                mControls.get(mUpdateControlPos).value = String.valueOf(Integer.parseInt(String.valueOf(mark).substring(0, 1)));
                checkControlsTextStitching(mControls.get(mUpdateControlPos));
                checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
            }
        });
    }

    private void showSelectAreaWindow(int areaType) {
        // The dialog is tagged with this class and mRowId, which the province, city and area
        // events are checked against.
        mSelectAreaDialog = Bundler.selectAreaDialogFragment(areaType, mRowId, WorkSheetRecordDetailFragment.class).create();
        mSelectAreaDialog.show(getActivity().getSupportFragmentManager(), "");
        // Resets left-over selection from a previous dialog before any new event arrives.
        clearCityData();
        mSelectAreaDialog.setOnDismissListener(new SelectAreaDialogFragment.OnDismissListener() {
            @Override
            public void onDialogDismiss() {
                // Commits only when at least one level was picked; a removal sets mLastCityId to
                // null, so dismissing after it writes nothing more.
                if (!TextUtils.isEmpty(mLastCityId)) {
                    updateCityValue();
                }
            }
        });
    }

    /**
     * Empty strings, not null, so the string joins in the city and area handlers never see null.
     */
    private void clearCityData() {
        mProvince = "";
        mCity = "";
        mArea = "";
        mProvinceId = "";
        mCityId = "";
        mAreaId = "";
        mLastCityId = "";
        mCityValue = "";
    }

    @Subscribe
    public void onRemoveCityValue(EventRemoveCityValue eventRemoveCityValue) {
        if (!eventRemoveCityValue.check(WorkSheetRecordDetailFragment.class, mRowId)) return;
        // Nulled so the dismiss listener skips its commit after the value has been cleared.
        mLastCityId = null;
        checkShowUpdate(mUpdateControlPos, "");
        // Clearing writes an empty value and an empty cityId to the edited control.
        mControl.value = "";
        mControl.cityId = "";
        checkControlsTextStitching(mControls.get(mUpdateControlPos));
        checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
    }

    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince eventSelectedProvince) {
        if (!eventSelectedProvince.check(WorkSheetRecordDetailFragment.class, mRowId)) return;
        // A null province leaves the previous state unchanged.
        if (eventSelectedProvince.mProvinceCity != null) {
            mProvince = eventSelectedProvince.mProvinceCity.name;
            mProvinceId = eventSelectedProvince.mProvinceCity.id;
            // Province alone is a complete value, for example "A" with the province id as
            // mLastCityId.
            mCityValue = mProvince;
            mLastCityId = eventSelectedProvince.mProvinceCity.id;
        }
    }

    /**
     * Writes the collected area text and id into mControl, looking up its index for the linkage
     * check, then resets the state for the next dialog.
     */
    private void updateCityValue() {
        if (mControl != null) {
            checkShowUpdate(mControls.indexOf(mControl), mCityValue);
            mControl.value = mCityValue;
            mControl.cityId = mLastCityId;
            checkControlsTextStitching(mControl);
            checkControlMoveDefault(mControl, false, true);
            clearCityData();
        }
    }

    @Subscribe
    public void onEventSelectCity(EventSelectedCity eventSelectedCity) {
        if (!eventSelectedCity.check(WorkSheetRecordDetailFragment.class, mRowId)) return;
        if (eventSelectedCity.mProvinceCity != null) {
            mCity = eventSelectedCity.mProvinceCity.name;
            mCityId = eventSelectedCity.mProvinceCity.id;
            // With province "A" and city "B" the value becomes "A/B" and the city id is kept.
            mCityValue = mProvince + "/" + mCity;
            mLastCityId = eventSelectedCity.mProvinceCity.id;
        } else {
            // A null city means the user stopped at province, so the value falls back to the
            // province name and id.
            if (!TextUtils.isEmpty(mProvince)) {
                mCityValue = mProvince;
                mLastCityId = mProvinceId;
            }
        }
    }

    @Subscribe
    public void onEventSelectArea(EventSelectedArea eventSelectedArea) {
        if (!eventSelectedArea.check(WorkSheetRecordDetailFragment.class, mRowId)) return;
        if (eventSelectedArea.mProvinceCity != null) {
            mArea = eventSelectedArea.mProvinceCity.name;
            mAreaId = eventSelectedArea.mProvinceCity.id;
            // With "A", "B" and area "C" the value becomes "A/B/C" and the area id is kept.
            mCityValue = mProvince + "/" + mCity + "/" + mArea;
            mLastCityId = eventSelectedArea.mProvinceCity.id;
        } else {
            // A null area falls back to the deepest level already picked: "A/B" with the city id,
            // or "A" with the province id when no city was chosen.
            if (!TextUtils.isEmpty(mProvince)) {
                if (TextUtils.isEmpty(mCity)){
                    mCityValue = mProvince;
                    mLastCityId = mProvinceId;
                } else {
                    mCityValue = mProvince + "/" + mCity;
                    mLastCityId = mCityId;
                }
            }
        }
    }

    private void showSelectWayDialog(final int position) {
        try {
            WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
            // Attachment controls without a limit allow up to 10 files per pick.
            int canSelectMaxCount = 10;
            if (control.isAttachmentHasMaxCount()) {
                canSelectMaxCount = WorkSheetControlUtils.getControlCanMaxSelectCount(control);
            }
            // Zero remaining slots shows the limit message and opens no picker.
            if (canSelectMaxCount == 0) {
                showMsg(res().getString(com.lorbedor.R.string.row_attachment_max_count_select, control.getAttachmentMaxCount()));
                return;
            }
            // The picker is tagged with this class and mEventBusId, so its image, file, knowledge
            // and video results return to the handlers below.
            selectFragment = new SelectFileV4Fragment.Builder(getActivity().getSupportFragmentManager(), WorkSheetRecordDetailFragment.class, mEventBusId)
                    .setMaxSelectCount(canSelectMaxCount)
                    .setShowVideoFile(true)
                    .setShowLinkFile(false)
                    .setCurrentFileControl(mControls.get(position))
                    .setIsNewFirst(mControls.get(position).isNewFirst())
                    .create();
            selectFragment.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showSelectWayOnlyLocalDialog(final int position) {
        try {
            WorksheetTemplateControl control = mControls.get(position);
            int canSelectMaxCount = 10;
            if (control.isAttachmentHasMaxCount()) {
                canSelectMaxCount = WorkSheetControlUtils.getControlCanMaxSelectCount(control);
            }
            if (canSelectMaxCount == 0) {
                showMsg(res().getString(com.lorbedor.R.string.row_attachment_max_count_select, control.getAttachmentMaxCount()));
                return;
            }
            // This variant hides knowledge and local file sources.
            selectFragment = new SelectFileV4Fragment.Builder(getActivity().getSupportFragmentManager(), WorkSheetRecordDetailFragment.class, mEventBusId)
                    .setMaxSelectCount(10)
                    .setShowVideoFile(true)
                    .setShowLinkFile(false)
                    .setShowChooseKnowledge(false)
                    .setShowLocalFile(false)
                    .setIsNewFirst(mControls.get(position).isNewFirst())
                    .setCurrentFileControl(mControls.get(position))
                    .create();
            selectFragment.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe
    public void onSelectImageResult(ImageSelectResultEvent imageSelectResultEvent) {
        // Image picks only fill a control, so they go straight to setChooseResult.
        if (imageSelectResultEvent.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            setChooseResult(imageSelectResultEvent, null, null, null, null);
        }
    }

    @Subscribe
    public void onSelectKnowledgeResult(NodeSelectResultEvent nodeSelectResultEvent) {
        if (nodeSelectResultEvent.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            // Type 14 controls take the picked knowledge nodes as their value; otherwise the nodes
            // can feed OCR.
            if (mControls.get(mUpdateControlPos).mType == 14) {
                setChooseResult(null, null, nodeSelectResultEvent, null, null);
            } else if (nodeSelectResultEvent.isOcrControl) {

                // The picker is dismissed before OCR starts, allowing state loss in case the state
                // is already saved.
                if(selectFragment != null){
                    selectFragment.dismissAllowingStateLoss();
                }

                if(onKnowledgeOcr(new SelectKnowledgeAndImageEvent(null,nodeSelectResultEvent))){
                    return;
                }

            }
        }
    }

    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent selectKnowledgeAndImageEvent) {
        if (selectKnowledgeAndImageEvent.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            // isOcr passes false as the first startOcr argument, isOcrControl passes true; both
            // use the single picked image path.
            if (selectKnowledgeAndImageEvent.isOcr) {
                if (selectKnowledgeAndImageEvent.imageSelectResultEvent != null) {
                    String path = selectKnowledgeAndImageEvent.imageSelectResultEvent.getSingleSelectedImagePath();
                    if (!TextUtils.isEmpty(path)) {
                        mTmpFile = new File(path);
                        startOcr(false, false, "");
                        return;
                    }
                }
            } else if (selectKnowledgeAndImageEvent.isOcrControl) {
                if (selectKnowledgeAndImageEvent.imageSelectResultEvent != null) {
                    String path = selectKnowledgeAndImageEvent.imageSelectResultEvent.getSingleSelectedImagePath();
                    if (!TextUtils.isEmpty(path)) {
                        mTmpFile = new File(path);
                        startOcr(true, false, "");
                        return;
                    }else{   //从云附件选择的图片
                        if(onKnowledgeOcr(selectKnowledgeAndImageEvent)){
                            return;
                        }
                    }
                }else if(selectKnowledgeAndImageEvent.nodeSelectResultEvent != null) {
                    if(onKnowledgeOcr(selectKnowledgeAndImageEvent)){
                        return;
                    }
                }
            }
            // Reached when no OCR path started: a plain pick, or an OCR pick with no usable path,
            // is applied as an ordinary result.
            setChooseResult(selectKnowledgeAndImageEvent.imageSelectResultEvent, null, selectKnowledgeAndImageEvent.nodeSelectResultEvent,null,null);
        }
    }

    /**
     * Sends the first picked node's file_path to startOcr with true for both flags and the path as
     * text; returns false when there are no nodes or the path is empty, so callers fall through to
     * their other handling.
     */
    private boolean onKnowledgeOcr(SelectKnowledgeAndImageEvent selectKnowledgeAndImageEvent) {
        if (selectKnowledgeAndImageEvent.nodeSelectResultEvent.mSelectedNodeList != null && selectKnowledgeAndImageEvent.nodeSelectResultEvent.mSelectedNodeList.size() > 0) {
            String path = selectKnowledgeAndImageEvent.nodeSelectResultEvent.mSelectedNodeList.get(0).file_path;
            if (!TextUtils.isEmpty(path)) {
                mTmpFile = new File(path);
                startOcr(true, true, path);
                return true;
            }
        }
        return false;
    }

    @Subscribe
    public void onSelectFileResult(FileSelectResultEvent fileSelectResultEvent) {
        if (fileSelectResultEvent.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            // OCR control results are checked by file type before OCR; other results fill the
            // control through setChooseResult.
            if (fileSelectResultEvent.mIsOcrControl) {
                if (!TextUtils.isEmpty(fileSelectResultEvent.mSelectedFilePath)) {
                    // Without a current control the OCR file is dropped silently.
                    if (mControl != null) {
                        // mEnumDefault 3 accepts PDF or picture files, any other value accepts
                        // pictures only; other types show an unsupported message.
                        if (mControl.mEnumDefault == 3) {
                            if (FileUtil.isPdf(fileSelectResultEvent.mSelectedFilePath) || FileUtil.isPicture(fileSelectResultEvent.mSelectedFilePath)) {
                                mTmpFile = new File(fileSelectResultEvent.mSelectedFilePath);
                                startOcr(true, false, "");
                            } else {
                                showMsg(com.lorbedor.R.string.ocr_control_file_type_not_supported);
                            }
                        } else {
                            if (FileUtil.isPicture(fileSelectResultEvent.mSelectedFilePath)) {
                                mTmpFile = new File(fileSelectResultEvent.mSelectedFilePath);
                                startOcr(true, false, "");
                            } else {
                                showMsg(com.lorbedor.R.string.ocr_control_file_type_not_supported);
                            }
                        }
                    }
                }
            } else {
                setChooseResult(null, fileSelectResultEvent, null, null, null);
            }
        }
    }

    @Subscribe
    public void onEventVideoRecordEnd(EventVideoRecordEnd recordEnd) {
        // Matched against the runtime class and this instance's id, then passed to setChooseResult
        // as its fourth argument.
        if (!recordEnd.check(getClass(), mEventBusId)) return;
        setChooseResult(null, null, null, recordEnd,null);
    }
}
