/*
 * Edits one worksheet record's controls, held in mControls, and reacts to picker results for the
 * control at mUpdateControlPos. Attachment results close the picker and send OCR images to
 * recognition. Otherwise the stored attachment JSON is normalised, then either the presenter
 * checks the total size or the upload activity opens at once. The date and option dialogs write
 * their choice back through checkShowUpdate and then the control-update hooks. checkShowUpdate
 * keeps title fields in step and switches the screen to edit mode once a value really changes, so
 * callers must set mUpdateControlPos before any dialog or picker returns.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.ui.worksheet.widget.DateWheelPickerDialogFragment;
import com.lorbedor.presentation.ui.worksheet.widget.SelectOptionDialog;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Acts as the view for the record-detail presenter, which calls back into
 * showAttachmentOverDialog, showAttachmentOverDialogByCompany and intoAttachmentUploadActivity.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView,
        ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Receives the attachment size check and the company lookup; its answers come back through the
     * view methods below.
     */
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    /**
     * Shared by the date pickers and rebuilt on every show; the wheel dialog callback changes this
     * same instance and then formats it.
     */
    private Calendar mCalendar;
    /**
     * Appended after mControls in getControlsAndRuleHideControls, so pickers get both lists.
     */
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();

    /**
     * Handles one picker result; any argument may be null, and only the non-null events add
     * content to the upload.
     */
    private void setChooseResult(ImageSelectResultEvent imageSelectResultEvent, FileSelectResultEvent fileSelectResultEvent, NodeSelectResultEvent nodeSelectResultEvent, EventVideoRecordEnd videoRecordEvent, LinkFileEvent linkFileEvent) {
        if (selectFragment != null && selectFragment.getDialog() != null && selectFragment.getDialog().isShowing()) {
            selectFragment.dismiss();
        }
        // Any exception here, including a null selectFragment, is only printed, so result handling
        // still goes on.
        try{
            selectFragment.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An OCR image uses only the single selected path and returns early, so nothing is
        // uploaded for it.
        if (imageSelectResultEvent != null && imageSelectResultEvent.mIsOcr){
            mTmpFile = new File(imageSelectResultEvent.getSingleSelectedImagePath());
            startOcr(false, false, "");
            return;
        }

        // Needs a valid mUpdateControlPos; the initial -1 would make get throw. Gson returns null
        // for a null or empty value, so models then stays null and goes on as the uploaded list.
        String value = mControls.get(mUpdateControlPos).value;
        Type type = new TypeToken<List<AttachmentUploadInfo>>(){}.getType();

        List<AttachmentUploadInfo> models = mGson.fromJson(value, type);

        // Only the first entry is tested; if it reports isErrorData, the whole value is parsed
        // again as preview models and converted. The control value is then rewritten with the
        // converted JSON, so later reads take the normal path.
        if (models != null && models.size() > 0 && models.get(0).isErrorData()) {
            Type reqType = new TypeToken<List<TaskpreviewImagesModel>>() {}.getType();
            List<TaskpreviewImagesModel> tmpModels = mGson.fromJson(value, reqType);
            models = RnModelUtil.rn2Java((ArrayList<TaskpreviewImagesModel>) tmpModels);
            String newValue = mGson.toJson(models);
            mControls.get(mUpdateControlPos).value = newValue;
        }

        // Stays null unless an image or video event arrived; selected images come first, then the
        // recorded video as one ImageFile carrying its duration and a true flag.
        ArrayList<ImageFile> imageFiles = null;
        if (imageSelectResultEvent != null || videoRecordEvent != null) {
            imageFiles = new ArrayList<>();
            if (imageSelectResultEvent != null) {
                imageFiles.addAll(imageSelectResultEvent.getSelectedImages());
            }
            if (videoRecordEvent != null) {
                imageFiles.add(new ImageFile(videoRecordEvent.filePath, videoRecordEvent.duration, true));
            }
        }
        // With a project id, the combined size of images and local files is passed to the
        // presenter along with every event and models. These match the parameters of
        // intoAttachmentUploadActivity, where the launch then continues.
        if (!TextUtils.isEmpty(getProjectId())) {
            long allSelectSize = WorkSheetControlUtils.formaluateAllFileSize(imageFiles
                    , fileSelectResultEvent != null ? fileSelectResultEvent.getSelectedFilePath() : null);
            mPresenter.checkSelectFileOver(allSelectSize,
                    getProjectId(),
                    imageFiles,
                    imageSelectResultEvent,
                    fileSelectResultEvent,
                    nodeSelectResultEvent,
                    videoRecordEvent,
                    linkFileEvent,
                    models);
        } else {
            // Delete permission ends up true only when the edit check returns false and
            // checkOtherFileUpload returns false; if either call returns true, the result is
            // false.
            boolean hasDeleControlPermission = !checkHasEditPermission(mUpdateControlPos, false);
            hasDeleControlPermission  = checkOtherFileUpload(mUpdateControlPos) ? false : hasDeleControlPermission;

            // Matches the launch in intoAttachmentUploadActivity, so changes must be made to both.
            // This fragment's class and its random mEventBusId go along as the class and the task
            // id.
            Bundler.attachmentUploadActivity(true, false)
                    .mUploadedList((ArrayList<AttachmentUploadInfo>) models)
                    .mControlId(mControls.get(mUpdateControlPos).mControlId)
                    .selectImageFiles(imageFiles)
                    .mIsTaskUpload(true)
                    .mType(3)
                    .selectNodeList(nodeSelectResultEvent != null ? (ArrayList) nodeSelectResultEvent.mSelectedNodeList : null)
                    .localPath(fileSelectResultEvent != null ? fileSelectResultEvent.getSelectedFilePath() : null)
                    .linkFileTitle(linkFileEvent != null ? linkFileEvent.title : null)
                    .linkFileLinkUrl(linkFileEvent != null ? linkFileEvent.linkUrl : null)
                    .mClass(WorkSheetRecordDetailFragment.class)
                    .mTaskId(mEventBusId)
                    .mControl(mControls.get(mUpdateControlPos))
                    .mCanDownload(isWorkSheetDetailDownload())
                    .mNeedClose(true)
                    .mHasDeleteControlPermission(hasDeleControlPermission)
                    .start(getActivity());
        }
    }

    /**
     * Only asks the presenter for the company; the dialog itself appears when
     * showAttachmentOverDialogByCompany is called with the result.
     */
    @Override
    public void showAttachmentOverDialog(String projectId) {
        mPresenter.getCompayAndShowAttachmentDialog(projectId);

    }

    @Override
    public void showAttachmentOverDialogByCompany(Company company) {
        WorkSheetControlUtils.showAttachmentOverDialog(company, getActivity());
    }

    /**
     * Opens the upload activity with the same arguments and permission rule as the no-project
     * branch of setChooseResult.
     */
    @Override
    public void intoAttachmentUploadActivity(ArrayList<ImageFile> imageFiles
    , ImageSelectResultEvent imageSelectResultEvent, FileSelectResultEvent fileSelectResultEvent
    , NodeSelectResultEvent nodeSelectResultEvent, EventVideoRecordEnd videoRecordEvent, LinkFileEvent linkFileEvent, List<AttachmentUploadInfo> models) {

        boolean hasDeleControlPermission = !checkHasEditPermission(mUpdateControlPos, false);
        hasDeleControlPermission  = checkOtherFileUpload(mUpdateControlPos) ? false : hasDeleControlPermission;

        Bundler.attachmentUploadActivity(true, false)
                .mUploadedList((ArrayList<AttachmentUploadInfo>) models)
                .mControlId(mControls.get(mUpdateControlPos).mControlId)
                .selectImageFiles(imageFiles)
                .mIsTaskUpload(true)
                .mType(3)
                .selectNodeList(nodeSelectResultEvent != null ? (ArrayList) nodeSelectResultEvent.mSelectedNodeList : null)
                .localPath(fileSelectResultEvent != null ? fileSelectResultEvent.getSelectedFilePath() : null)
                .linkFileTitle(linkFileEvent != null ? linkFileEvent.title : null)
                .linkFileLinkUrl(linkFileEvent != null ? linkFileEvent.linkUrl : null)
                .mClass(WorkSheetRecordDetailFragment.class)
                .mTaskId(mEventBusId)
                .mControl(mControls.get(mUpdateControlPos))
                .mCanDownload(isWorkSheetDetailDownload())
                .mNeedClose(true)
                .mHasDeleteControlPermission(hasDeleControlPermission)
                .start(getActivity());
    }

    /**
     * An empty value leaves the calendar at the current time. Otherwise the length picks the
     * pattern: 19 characters include seconds, 16 include minutes, 10 are date only, and any other
     * length is still parsed with the minutes pattern.
     */
    private void showDateTimePicker(WorksheetTemplateControl control) {
        mCalendar = Calendar.getInstance();

        if(!TextUtils.isEmpty(control.value)) {
            // 精确到秒
            if (control.value.length() == 19) {
                mCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm:ss"));
            } else if(control.value.length() == 16) {
                mCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
            } else if (control.value.length() == 10) {
                mCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd"));
            } else {
                mCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
            }
        }

        // The picker gets a fresh combined list, so it cannot change mControls itself.
        DatePickerUtil.datePicker(getActivity().getSupportFragmentManager(), mCalendar, true, dateTimePickListener, control, getControlsAndRuleHideControls());
    }

    /**
     * Returns a new list each call: a shallow clone of mControls followed by mRuleHideControls.
     * Adding to or removing from it leaves the fields alone, but the control objects are shared.
     * It is empty when both fields are null.
     */
    @Override
    public ArrayList<WorksheetTemplateControl> getControlsAndRuleHideControls() {
        ArrayList<WorksheetTemplateControl> worksheetTemplateControls = new ArrayList<>();
        if (mControls != null) {
            worksheetTemplateControls.addAll((ArrayList<WorksheetTemplateControl>) mControls.clone());
        }
        if(mRuleHideControls != null) {
            worksheetTemplateControls.addAll((ArrayList<WorksheetTemplateControl>) mRuleHideControls.clone());
        }

        return worksheetTemplateControls;
    }

    /**
     * Parses the stored value with the same length rules as showDateTimePicker.
     */
    private void showDatePicker(WorksheetTemplateControl control) {
        mCalendar = Calendar.getInstance();

        if(!TextUtils.isEmpty(control.value)) {
            // 精确到秒
            if (control.value.length() == 19) {
                mCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm:ss"));
            } else if(control.value.length() == 16) {
                mCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
            } else if (control.value.length() == 10) {
                mCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd"));
            } else {
                mCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
            }
        }

        // Year-only and year-month controls use the wheel dialog; every other date control uses
        // the standard picker with datePickListener.
        if (control.isDateTimeControlYearOrYearMonthSelect()) {
            new DateWheelPickerDialogFragment.Builder(getChildFragmentManager(), getClass(), mEventBusId)
                    .setCurrentSelectCalendar(mCalendar)
                    .setControl(control)
                    .setControls(getControlsAndRuleHideControls())
                    .setDateSetCallBack(new DateWheelPickerDialogFragment.OnDateSetCallBack() {
                        @Override
                        public void onDateSelected(int year, int month, int day) {
                            // Normalises the pick to the first day at midnight: a year-only
                            // control also forces month index 0, while a year-month control takes
                            // the month as the dialog gives it.
                            mCalendar.set(Calendar.YEAR, year);

                            if(control.isDateTimeControlYearSelect()) {
                                mCalendar.set(Calendar.MONTH, 0);
                            } else if (control.isDateTimeControlYearMonthSelect()) {
                                mCalendar.set(Calendar.MONTH, month);
                            }
                            mCalendar.set(Calendar.DAY_OF_MONTH, 1);

                            mCalendar.set(Calendar.HOUR_OF_DAY, 0);
                            mCalendar.set(Calendar.MINUTE, 0);
                            mCalendar.set(Calendar.SECOND, 0);
                            mCalendar.set(Calendar.MILLISECOND, 0);

                            // checkShowUpdate runs before the assignment because it compares the
                            // old value with the new one. Swapping the two lines would make every
                            // pick look unchanged, and edit mode would never start.
                            checkShowUpdate(mUpdateControlPos, DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd"));
                            mControls.get(mUpdateControlPos).value = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd");

                            // Recomputes dependent formula dates first, then raises the general
                            // value-updated hook.
                            checkControlFormulaDate(mControls.get(mUpdateControlPos), true);

                            onControlValueUpdated(mControls.get(mUpdateControlPos), true);
                        }

                        @Override
                        public void onClearDate() {
                            // Clearing stores an empty string and follows the same order: compare,
                            // assign, recompute formulas, notify.
                            checkShowUpdate(mUpdateControlPos, "");
                            mControls.get(mUpdateControlPos).value = "";

                            checkControlFormulaDate(mControls.get(mUpdateControlPos), true);

                            onControlValueUpdated(mControls.get(mUpdateControlPos), true);
                        }
                    })
                    .show();
        } else {
            DatePickerUtil.datePicker(getActivity().getSupportFragmentManager(), mCalendar, true, datePickListener, control, getControlsAndRuleHideControls());
        }
    }

    /**
     * New records and button-added rows skip the dialog for controls that
     * WorkSheetControlUtils.isControlPingPu accepts.
     */
    private void showCheckBoxDialog(final WorksheetTemplateControl control, final int position) {
        if ((mIsAddRecord || mIsBtnAddRow) && WorkSheetControlUtils.isControlPingPu(control)) return;
        SelectWorkSheetOptionDialogFragment fragment = Bundler.selectWorkSheetOptionDialogFragment(control, mAppId, mWorkSheetId, mProjectId).create();
        fragment.show(getActivity().getSupportFragmentManager(), "");

        // The callbacks write the value at the captured position, but text stitching and
        // move-default use mUpdateControlPos. Both hit the same control only when the caller set
        // mUpdateControlPos to position.
        fragment.setOptionSelectListener(new SelectOptionDialog.OptionSelectListener() {
            @Override
            public void onNeutralClick(int controlPosition) {
                // Clearing also hides any range error, because an empty value has no range to
                // break.
                checkShowUpdate(position, "");
                mControls.get(position).value = "";
                mControls.get(position).mShowRangeError = false;

                checkControlsTextStitching(mControls.get(mUpdateControlPos));
                checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);

                onControlValueUpdated(mControls.get(position), true);
                // checkControlMoveDefault runs both before and after onControlValueUpdated, so it
                // also sees anything the update hook changed.
                checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
            }

            @Override
            public void onOptionClick(int controlPosition, String selectedString) {
                // Exceptions are printed and swallowed, so the steps done before a failure stay
                // applied.
                try {
                    checkShowUpdate(position, selectedString);
                    mControls.get(position).value = selectedString;
                    mControls.get(position).mShowRangeError = false;

                    checkControlsTextStitching(mControls.get(mUpdateControlPos));

                    checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                    onControlValueUpdated(mControls.get(position), true);
                    checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Together with mIsBtnAddRow, blocks the option dialog for controls accepted by
     * isControlPingPu.
     */
    private boolean mIsAddRecord;
    private boolean mIsBtnAddRow;
    /**
     * Set once checkShowUpdate first sees a real change, so changeToEditMode(true) runs only on
     * that change.
     */
    private boolean mIsEditMode;
    /**
     * Visible record controls; mUpdateControlPos and the dialog positions all index into this
     * list.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Holds the selected image that startOcr is called for.
     */
    private File mTmpFile;
    private WorksheetTemplateControl mControl;
    /**
     * Gets the value written into any synced title field.
     */
    private WorksheetTemplateControl mTitleControl;
    /**
     * Starts at -1, meaning no control is selected; the methods that read it through get need it
     * set first.
     */
    private int mUpdateControlPos = -1;
    /**
     * Random per fragment instance and passed to the wheel dialog and the upload activity as the
     * id of this fragment.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    String mAppId;
    String mWorkSheetId;
    String mProjectId;
    Class mClass;

    /**
     * Static, so every instance shares one Gson.
     */
    private static Gson mGson = new Gson();
    /**
     * The attachment picker that setChooseResult closes when a result arrives.
     */
    private SelectFileV4Fragment selectFragment;

    /**
     * Must be called before the new value is stored. An out-of-range position or a null entry
     * returns without touching anything, including the edit state.
     */
    private void checkShowUpdate(int position, String value) {
        if (position < 0 || position >= mControls.size()) return;
        if (mControls.get(position) == null) {
            return;
        }
        // 如果是标题，更新此记录其他的标题
        if (mControls.get(position).mType == 103) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mAttribute == 1) {
                    control.value = value;
                    control.mShowMustInputError = false;
                    control.mShowErrorInput = false;
                    mTitleControl.value = value;
                    refreshRowTitle();
                }
            }
        }
        // 如果是文本的标题字段，更新此记录其他名称字段
        if (mControls.get(position).mAttribute == 1) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mType == 103) {
                    control.value = value;
                    mTitleControl.value = value;
                    refreshRowTitle();
                }
            }
        }
        addUpdateControl(position);

        // In a new record the control is only marked as changed; edit mode is never entered.
        if (isAddRecord()) {
            mControls.get(position).mIsChanged = true;
            return;
        }
        // Only switch to edit mode when the value actually changed
        if (!TextUtils.isEmpty(mControls.get(position).value)) {
            if (mControls.get(position).value.equals(value)) {
                return;
            }
            // An empty list "[]" counts as empty. Old "[]" with new "" or "[]" is no change, and
            // old "" with new "[]" is also no change, while old "a" with new "b" switches to edit
            // mode.
            if (mControls.get(position).value.equals("[]") && (TextUtils.isEmpty(value) || "[]".equals(value))) {
                return;
            }
        } else if (TextUtils.isEmpty(value) || "[]".equals(value)) {
            return;
        }
        // The flag keeps changeToEditMode from being called again on later changes.
        if (!mIsEditMode) {
            changeToEditMode(true);
        }
        mIsEditMode = true;
    }

}
