/*
 * Tracks which control of a worksheet record form is being edited and gathers edited controls for
 * upload. It also normalizes numeric input and opens the screens for picking related rows or
 * sub-rows. The methods share mControls, the index mUpdateControlPos (where -1 means nothing is
 * focused), mControl and the pending list mUpdateControls. Moving focus must first commit the old
 * control, which clearLastFocus does, before mUpdateControlPos is overwritten. Data for other
 * screens goes through WeakDataHolder under string keys, replies can be matched by mEventBusId,
 * and EventBus option events gather in a map.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventAddControlNewOption;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter answers the add-permission queries, and the view callbacks below receive its
 * results.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener
{
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    boolean                  isFromHistoryList;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    String                   mAppId;
    Class                    mClass;
    /**
     * Control under edit or whose picker was last opened; it is reassigned together with
     * mUpdateControlPos so later callbacks know which control a result belongs to.
     */
    private WorksheetTemplateControl    mControl;
    private ArrayList<WorksheetTemplateControl> mControls;
    EditText                 mEtReplace;
    String                   mInstanceId;
    private boolean                     mIsAddRecord;
    private boolean                     mIsBtnAddRow;
    private boolean                     mIsBtnEditRow;
    private boolean                     mIsConfirmInputClick;
    private boolean                     mIsDownClick;
    private boolean                     mIsEditMode;
    private boolean                     mIsEditRow;
    private boolean                     mIsFromBin;
    private boolean                     mIsFromWorkFlow;
    private boolean                     mIsOcrBlackMode;
    private boolean                     mIsUpClick;
    private WorkSheetDetail             mLongClickWorkSheetDetail;
    private WorkSheetView               mLongClickWorkSheetView;
    String                   mProjectId;
    RecyclerView             mRecyclerViewCreate;
    private RowDetailData               mRowDetailData;
    String                   mRowId;
    int                      mSheetRecordType;
    /**
     * EditText of the focused input; its keyboard is hidden and its focus cleared when editing
     * ends, and clearLastFocus skips it when null.
     */
    private EditText                    mUpdateEditView;
    String                   mWorkId;
    WorkSheetDetail          mWorkSheetDetail;
    String                   mWorkSheetId;
    public WorkSheetRowBtn              mWorkSheetRowBtn;
    /**
     * Keyed by control id, so a second event for the same control replaces the first.
     */
    private HashMap<String, WorksheetTemplateControl> mControlAddOptionMap = new HashMap<>();
    /**
     * Controls queued for upload; duplicates are kept out by contains, which relies on the
     * control's equals.
     */
    private ArrayList<WorksheetTemplateControl> mUpdateControls = new ArrayList<>();
    /**
     * Index into mControls of the control being edited; -1 makes clearLastFocus a no-op and is
     * passed to the adapter to show no focused row.
     */
    private int                         mUpdateControlPos = -1;
    private ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<>();
    /**
     * Random per fragment instance; it is passed as mId to the QR scanner and to the button list
     * screen, so replies can be told apart from those of other instances.
     */
    private String                      mEventBusId = UUID.randomUUID().toString();

    /**
     * indexOf gives -1 when the control is not in mControls, and that value becomes the edit
     * position.
     */
    private void onAddSunRelevanceRowClick(WorksheetTemplateControl control)
    {
        // A true result from checkHasEditPermission ends the click, as does isExpire further down.
        if (checkHasEditPermission(mControls.indexOf(control))) {
            return;
        }
        // A null sub-row list counts as empty; from MaxRowNum rows on, only a message is shown.
        // For example, with a limit of 200 and 200 rows already present, nothing opens.
        if (control.mSunRows != null && control.mSunRows.size() >= WorkSheetControlUtils.MaxRowNum) {
            showMsg(com.lorbedor.R.string.max_add_rows_nums);
            return;
        }
        // Runs before mUpdateControlPos is overwritten, so the previously focused control is
        // queued for upload rather than lost.
        clearLastFocus();
        mUpdateControlPos = mControls.indexOf(control);
        mControl = control;
        if (mWorkSheetDetail != null) {
            mProjectId = mWorkSheetDetail.mProjectId;
        }
        if (isExpire()) return;
        mPresenter.getSunRelevanceControlCanAdd(mControl);
    }

    private void onAddRelevanceRowClick(int position, boolean isTemplate)
    {
        WorksheetTemplateControl control = mControls.get(position);
        // Drop-down display (showtype "3") outside templates, and only when mEnumDefault is not 1,
        // opens the relevance list screen directly and skips the permission check below.
        if (control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.showtype)
            && "3".equals(control.mWorkSheetRowAdvanceSetting.showtype)
            && !isTemplate && control.mEnumDefault != 1) {
            // Rows from the bin are never editable; with no row data only the control's flag
            // counts; otherwise the row and the control must both allow editing.
            boolean allowEdit;
            if (mIsFromBin) {
                allowEdit = false;
            }
            else if (mRowDetailData == null) {
                allowEdit = control.mCanEditable;
            }
            else {
                allowEdit = mRowDetailData.allowEdit && control.mCanEditable;
            }
            ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
            controls.add(control);
            WeakDataHolder.getInstance().saveData("mRelevanceControls", controls);
            // The key ends in mRowId, or in nothing when the row id is empty, as for a new record.
            WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (!TextUtils.isEmpty(mRowId) ? mRowId : ""), getRowDetailDataDymanic());
            try {
                for (WorksheetTemplateControl control2 : tempControls) {
                    if (control2.mControlId.equals(control.mControlId) && (TextUtils.isEmpty(control2.value) || "[]".equals(control2.value) || "0".equals(control2.value))) {
                        break;
                    }
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            mUpdateControlPos = position;
            mControl = mControls.get(position);
            // An empty row list is passed and loading and uploading are switched off, so the list
            // works from the data stored above.
            Bundler.workSheetRelevanceRowListActivity(mWorkSheetId, mRowId, new ArrayList<>(), allowEdit, getProjectId(), 0, mAppId, getWorkSheetViewId())
                    .mInstanceId(mInstanceId).mWorkId(mWorkId).mNeedLoadFromNet(false).mNeedUploadData(false).mIsDropDown(true).start(getActivity());
            return;
        }

        if (checkHasEditPermission(position)) {
            return;
        }
        clearLastFocus();
        mUpdateControlPos = position;
        mControl = mControls.get(position);
        if (mWorkSheetDetail != null) {
            mProjectId = mWorkSheetDetail.mProjectId;
        }

        // Default settings are parsed before mEnumDefault2 chooses the path: 10 asks the
        // presenter, 11 without onlyQrCodeRelate does nothing, and any other value goes to OCR,
        // the QR scan or the row picker.
        if (!TextUtils.isEmpty(mControl.strDefault)) {
            mControl.parseRelateRowStrDefault();
        }
        if (mControl.mEnumDefault2 == 10) {
            if (isExpire()) return;
            mPresenter.getRelevanceControlCanAdd(mControl);
        }
        else if (mControl.mEnumDefault2 == 11 && !mControl.onlyQrCodeRelate) {
        }
        else {
            // In OCR mode an OCR-capable control shows the OCR result dialog instead of any
            // picker.
            if (mIsOcrBlackMode && mControl.canOcr()) {
                showOcrResultDialog(mControl);
                return;
            }
            if (!TextUtils.isEmpty(mControl.strDefault)) {
                mControl.parseRelateRowStrDefault();
                // Controls that may only be linked by QR code open the scanner; the control is
                // stored under its own id, and the scanner gets this fragment's class and
                // mEventBusId.
                if (mControl.onlyQrCodeRelate && (mControl.isRelevanceCanNotHandAdd() || mControl.mEnumDefault2 == 11)) {
                    WeakDataHolder.getInstance().saveData(mControl.mControlId, mControl);
                    Bundler.qRCodeScannerActivity()
                            .isAddRelevanceRow(true)
                            .mId(mEventBusId)
                            .photoDisabled(mControl.photoDisabledRelte)
                            .mClass(WorkSheetRecordDetailFragment.class)
                            .mTitle(mControl.mControlName)
                            .mControlId(mControl.mControlId)
                            .start(getActivity());
                    return;
                }
            }
            WeakDataHolder.getInstance().saveData("SelectedRowJson", "");
            // The row snapshot and the control are stored before the selection screen starts,
            // under keys built from the current row id and the control id.
            WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + getCurrentRowId(), getRowDetailDataDymanic());
            WeakDataHolder.getInstance().saveData("SelectedRowJson", "");
            WeakDataHolder.getInstance().saveData("control" + mControl.mControlId, mControls.get(position));
            Bundler.selectRelevanceRowActivity(mControls.get(position).mDataSource,
                    mControls.get(position).value,
                    mControls.get(position).mEnumDefault == 1,
                    mControls.get(position).sourceEntityName,
                    mControl.mControlId,
                    WorkSheetRecordDetailFragment.class,
                    mProjectId,
                    mWorkSheetId,
                    mControls.get(position).mSourceContrilId, mAppId, mControls.get(position).viewId, getCurrentRowId(), mControls.get(position).appId, null).start(getActivity());
        }
    }

    /**
     * 刷新当前编辑位置的底部输入栏显示
     */
    private void showEtProgress()
    {
        refreshBottomInputBarShow(mUpdateControlPos);
    }

    /**
     * 文本输入完成确定后处理，包括：
     * 添加当前输入框到更新控件列表中，
     * 配置下一个输入框进入编辑模式（如果是点击下一个输入框的话）
     * 关闭键盘等一系列操作
     */
    private void onTextChangeConfirmHandle(int updateControlPos)
    {
        if (!mIsEditMode) {
            changeToEditMode(true);
        }
        mIsEditMode = true;
        try {
            mUpdateControlPos = updateControlPos;
            mControl = mControls.get(updateControlPos);
            addUpdateControl(updateControlPos);
            WorksheetTemplateControl templateControl = mControls.get(updateControlPos);
            // Only types 6 and 8 get precision handling; other types keep their text as typed.
            if (templateControl.mType == 6 || templateControl.mType == 8) {
                handleValueDot(templateControl);
            }
            checkControlFormulaDate(mControls.get(mUpdateControlPos), true);
            onControlValueUpdated(templateControl, true);
            if (mIsDownClick) {
                mUpdateControlPos = mControls.indexOf(templateControl);
                // Finds the next text input below; an index in range becomes the new focus
                // position.
                int tempPos = getDownInputTextControlPosition();
                if (tempPos >= 0 && tempPos <= mControls.size()) {
                    mUpdateControlPos = tempPos;
                }
                final int nextPos = tempPos;
                // Posting defers the adapter refresh until the RecyclerView's queued work has run.
                // The up and down flags stay set until this runnable clears them.
                mRecyclerViewCreate.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setUpdateControlPosition(nextPos);
                        mAdapter.notifyDataSetChanged();
                        recyclerviewMoveToPosition(nextPos);
                        mIsUpClick = false;
                        mIsDownClick = false;
                    }
                });
            }
            else if (mIsUpClick){
                mUpdateControlPos = mControls.indexOf(templateControl);
                // Same as the down case, but searching upward for the previous text input.
                int tempPos = getUpInputTextControlPosition();
                if (tempPos >= 0 && tempPos <= mControls.size()) {
                    mUpdateControlPos = tempPos;
                }
                final int nextPos = tempPos;
                mRecyclerViewCreate.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setUpdateControlPosition(nextPos);
                        mAdapter.notifyDataSetChanged();
                        recyclerviewMoveToPosition(nextPos);
                        mIsUpClick = false;
                        mIsDownClick = false;
                    }
                });
            }
            else if (mIsConfirmInputClick) {
                //如果是点击了完成后的操作，则需要关闭键盘，取消EditText的焦点
                try {
                    KeyBoardUtils.hideKeyboard(mUpdateEditView);
                    mUpdateEditView.clearFocus();
                    KeyBoardUtils.hideKeyboard(mEtReplace);
                    mRecyclerViewCreate.post(new Runnable() {
                        @Override
                        public void run() {
                            // Reset inside the post so the adapter is redrawn with no focused row
                            // only after the keyboard has been hidden.
                            mUpdateControlPos = -1;
                            mAdapter.setUpdateControlPosition(-1);
                            mAdapter.notifyDataSetChanged();
                            mIsConfirmInputClick = false;
                        }
                    });

                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Posted after the focus runnables above, so it runs after them. The current index of
            // mControl is looked up again, with the passed position used only when mControl is
            // null.
            mRecyclerViewCreate.post(new Runnable() {
                @Override
                public void run() {
                    int tempPos = updateControlPos;
                    if (mControl != null) {
                        tempPos = mControls.indexOf(mControl);
                    }
                    checkOneAllMustInput(tempPos);
                    checkOneAllRange(tempPos);
                    checkOneAllRegex(tempPos);
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the worksheet's view tabs for a new record flow; when entered from the history list,
     * it closes the activity instead.
     */
    public void onBackWorkSheetClick()
    {
        if (!isFromHistoryList) {
            Bundler.newWorkSheetViewTabActivity(mAppId, new AppWorkSheet(mWorkSheetId), "").start(getActivity());
        }
        else {
            getActivity().finish();
        }

    }

    @Override
    public void renderLongClickRelevanceDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl worksheetTemplateControl, String rowId, String workSheetTitle)
    {
        WorkSheetView workSheetView = null;
        // No break in the loop, so the last view whose viewId matches wins; the view stays null
        // when the control has no viewId or the sheet has no views.
        if (!TextUtils.isEmpty(worksheetTemplateControl.viewId) && (workSheetDetail.mWorkSheetViews != null && workSheetDetail.mWorkSheetViews.size() > 0)) {
            for (WorkSheetView view : workSheetDetail.mWorkSheetViews) {
                if (view.viewId.equals(worksheetTemplateControl.viewId)) {
                    workSheetView = view;
                }
            }
        }
        // Kept in fields so later callbacks from the button list can reach the sheet and view that
        // were long-pressed.
        mLongClickWorkSheetDetail = workSheetDetail;
        mLongClickWorkSheetView = workSheetView;
        Bundler.workSheetBtnListActivity(mAppId, workSheetDetail.mWorksheetId, workSheetView, rowId, workSheetTitle, WorkSheetRecordDetailFragment.class, mEventBusId, false).mHidePiliang(true).enterAnimRes(com.lorbedor.R.anim.window_enter_from_bottom)
                .exitAnimRes(com.lorbedor.R.anim.window_exit_to_bottom).mIsLongClick(true).start(getActivity());
    }

    /**
     * Later rules override earlier ones. The default is editable unless the row is from the bin;
     * field permissions apply to edited rows outside a workflow; a workflow, and then adding a
     * record, both fall back to mCanEditable. For example, adding a record from the bin still uses
     * mCanEditable.
     */
    private boolean getControlHasPermissionEdit(WorksheetTemplateControl control)
    {
        boolean filedPermissionEdit = !mIsFromBin;
        if (mIsEditRow && !mIsFromWorkFlow) {
            if (!TextUtils.isEmpty(control.controlPermissions)) {
                control.parseFiledPermission(mSheetRecordType);
                filedPermissionEdit = control.filedPermissionEdit;
            }
        }
        //如果是工作流进入，则需要根据工作流的配置设置是否可编辑
        if (mIsFromWorkFlow) {
            filedPermissionEdit = control.mCanEditable;
        }
        if (mIsAddRecord) {
            filedPermissionEdit = control.mCanEditable;
        }
        return filedPermissionEdit;
    }

    /**
     * 更新控件，将需要upload的控件加到列表中
     */
    @Override
    public void addUpdateControls(WorksheetTemplateControl templateControl)
    {
        // A button with writeType 1 and a non-empty writeControls list queues only controls whose
        // id is in that list; others are silently dropped.
        if (mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1) {
            if (mWorkSheetRowBtn.writeControls != null && mWorkSheetRowBtn.writeControls.size() > 0) {
                if (!WorkSheetControlUtils.writeControlsContains(mWorkSheetRowBtn.writeControls, templateControl.mControlId)) {
                    return;
                }
            }
        }
        try {
            if (mUpdateControls == null) {
                mUpdateControls = new ArrayList<>();
            }
            // Nothing is queued while mControls is null or empty.
            if (mControls != null && mControls.size() > 0 && !mUpdateControls.contains(templateControl)) {
                mUpdateControls.add(templateControl);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将指定位置的控件加到需要更新的控件列表中
     *
     * @param pos 控件位置
     */
    private void addUpdateControl(int pos)
    {
        // An out-of-range pos, including -1, throws inside get and is caught, so nothing is
        // queued.
        try {
            if (mUpdateControls == null) {
                mUpdateControls = new ArrayList<>();
            }
            if (mControls != null && mControls.size() > 0 && !mUpdateControls.contains(mControls.get(pos))) {
                mUpdateControls.add(mControls.get(pos));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否开放了记录详情中的附件下载按钮
     */
    private boolean isWorkSheetDetailDownload()
    {
        // Download is treated as open when the sheet detail is missing or has no switch settings.
        boolean isWorkSheetDetailOpenDownLoad = true;
        if (mWorkSheetDetail != null && !mWorkSheetDetail.isSwitchEmpty()) {
            mWorkSheetDetail.parseSwitch();
            isWorkSheetDetailOpenDownLoad = WorkSheetControlUtils.isRowFileDownloadOpen(mWorkSheetDetail, getWorkSheetViewId());
        }
        return isWorkSheetDetailOpenDownLoad;
    }

    @Override
    public boolean isAddRecord()
    {
        // Button-driven add and edit count as adding a record here.
        return mIsAddRecord || mIsBtnAddRow || mIsBtnEditRow;
    }

    private int isUpdateRow()
    {
        return mSheetRecordType;
    }


    private void clearLastFocus()
    {
        try {
            // With no focused control there is nothing to commit.
            if (mUpdateControlPos == -1) return;
            addUpdateControl(mUpdateControlPos);
            mUpdateControlPos = -1;
            mAdapter.setUpdateControlPosition(-1);
            mAdapter.notifyDataSetChanged();

            if (mUpdateEditView != null) {
                KeyBoardUtils.hideKeyboard(mUpdateEditView);
                mUpdateEditView.clearFocus();
            }
            KeyBoardUtils.hideKeyboard(mEtReplace);
            // Runs after focus is reset, so the adapter is updated from the cleared state.
            setAdapterUpdatePosition();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按控件精度截断数值（百分比显示时多保留两位），进度显示时限制在最小值和最大值之间
     */
    private void handleValueDot(WorksheetTemplateControl updateControl)
    {
        // Truncates with RoundingMode.DOWN and never rounds up. With mDot 2, "3.14159" becomes
        // "3.14". A non-numeric value makes BigDecimal throw, and the catch in
        // onTextChangeConfirmHandle then skips its remaining steps.
        if (TextUtils.isEmpty(updateControl.value)) return;
        if (updateControl.isPercentShow()) {
            String oldValue = updateControl.value;
            // A "%" is appended if missing before removePercentShow converts the value, and two
            // extra digits are kept for it.
            if (!updateControl.value.endsWith("%")) {
                oldValue += "%";
            }
            updateControl.value = WorkSheetReportUtils.removePercentShow(oldValue);
        }
        int dots = updateControl.mDot;
        if (updateControl.isPercentShow()) {
            dots += 2;
        }
        if (dots == 0) {
            String value = updateControl.value;
            // With zero digits everything after the first dot is cut off, so "7.9" becomes "7".
            updateControl.value = value.contains(".") ? value.split("\\.")[0] : value;
        }
        else {
            String value = updateControl.value;

            // The pattern "#." plus one "0" per digit; dots 3 gives "#.000".
            StringBuilder sb = new StringBuilder("#.");
            for (int i = 0; i < dots; i++) {
                sb.append("0");
            }
            DecimalFormat format = new DecimalFormat(sb.toString());
            format.setRoundingMode(RoundingMode.DOWN);
            String doubleStr = value.toString();
            // A leading dot is prefixed with "0" before parsing, and again after formatting,
            // because "#.00" prints 0.5 as ".50"; so ".5" ends as "0.50".
            if (doubleStr.indexOf(".") == 0) {
                doubleStr = "0" + doubleStr;
            }
            if (!TextUtils.isEmpty(doubleStr)) {
                doubleStr = format.format(new BigDecimal(doubleStr));
            }
            if (doubleStr.indexOf(".") == 0) {
                doubleStr = "0" + doubleStr;
            }
            updateControl.value = doubleStr;
        }
        // Both checks compare the value as it was before clamping; with min 0 and max 100, "120"
        // becomes the max and "-5" the min.
        if (updateControl.isNumberProgressShow()) {
            BigDecimal bigDecimal = new BigDecimal(updateControl.value);
            BigDecimal bigDecimalMin = new BigDecimal(updateControl.mMinNumberProgress);
            BigDecimal bigDecimalMax = new BigDecimal(updateControl.mMaxNumberProgress);
            if (bigDecimal.compareTo(bigDecimalMax) > 0) {
                updateControl.value = String.valueOf(updateControl.mMaxNumberProgress);
            }
            if (bigDecimal.compareTo(bigDecimalMin) < 0) {
                updateControl.value = String.valueOf(updateControl.mMinNumberProgress);
            }
        }
    }

    @Subscribe
    public void onEventAddControlNewOption(EventAddControlNewOption event) {
        // Events without a control are ignored.
        if (event.mControl != null) {
            mControlAddOptionMap.put(event.mControl.mControlId, event.mControl);
        }
    }

}
