/*
 * Applies scan or text-input results to a worksheet record form and chains the next scan input or
 * an automatic submit. An EventBus event is accepted only when it matches this class and
 * mEventBusId. It then writes its content into the control at mUpdateControlPos, refreshes the
 * adapter and re-runs the dependent-control checks. checkHasNextScanInput then searches forward
 * from mScanInputIndex for another control needing scan input. When none is left,
 * checkHasNextInputOrSubmit validates the form and saves it by the path matching how the form was
 * opened. mUpdateControlPos and mScanInputIndex must be set before a result arrives.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanInputResult;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.UUID;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {


    private WorkSheetRecordDetailControlAdapter mAdapter;

    private ArrayList<WorksheetTemplateControl> mControls;

    /**
     * -1 means no control is awaiting input, so isUpdateControlIsTextInput returns false.
     */
    private int mUpdateControlPos = -1;

    /**
     * A random value made per fragment instance, passed with the class to event.check to select
     * which posted results this instance handles.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    public WorkSheetRowBtn mWorkSheetRowBtn;

    private LinearLayout mLLBtnListView;

    private boolean mIsFirstScan;

    /**
     * Inclusive start of the forward search for the next scan-input control; -1 stops any chaining
     * or automatic submit.
     */
    private int mScanInputIndex = 0;

    /**
     * When 0 or more, an automatic submit goes to updateSunRow instead of creating a row.
     */
    int mUpdateSunRowPosition = -1;

    boolean mNeedUploadSunRelevance;
    boolean mIsAddSunRelevance;

    private boolean mIsFromDraft;

    private WorksheetTemplateControl mControl;

    private boolean mIsEditRow;

    private boolean mIsBtnAddRow;

    private boolean mIsBtnEditRow;

    private boolean mIsAddRecord;
    
    @Subscribe
    public void onEventQrScanInputResult(final EventQrScanInputResult event) {
        // Hops to the UI thread before touching mControls and calling notifyDataSetChanged.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
                    if (isUpdateControlIsTextInput()) {
                        // Text-input controls fed by a non-front input are handled entirely by
                        // quickInputContentSet, and the append and chaining steps below are
                        // skipped.
                        if (!event.mIsFrontInput) {
                            //普通文本输入
                            quickInputContentSet(event.content, event.mIsHandInput);
                            return;
                        }
                    }
                    mControls.get(mUpdateControlPos).parseTextStrDefault();
                    //如果是识别条形码或扫一扫
                    if (mControls.get(mUpdateControlPos).mTextOpenScanInput) {
                        checkShowUpdate(mUpdateControlPos, event.content);
                        mControls.get(mUpdateControlPos).value = event.content;
                    } else {
                        StringBuilder sb = new StringBuilder(mControls.get(mUpdateControlPos).value);
                        if (!TextUtils.isEmpty(event.content)) {
                            sb.append(" " + event.content);
                        }
                        checkShowUpdate(mUpdateControlPos, sb.toString());
                        mControls.get(mUpdateControlPos).value = sb.toString();
                    }
                    // Refresh first, then propagate the new value to default moves and text
                    // stitching, and only then look for the next input.
                    mAdapter.notifyDataSetChanged();
                    onControlValueUpdated(mControls.get(mUpdateControlPos), true);
                    checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                    checkControlsTextStitching(mControls.get(mUpdateControlPos));
                    checkHasNextInputOrSubmit();
                }
            }
        });
    }

    private boolean isUpdateControlIsTextInput() {
        // Any lookup failure is printed and treated as not a text input.
        try {
            if (mUpdateControlPos >= 0) {
                return mControls.get(mUpdateControlPos).isTextInputType();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void checkHasNextInputOrSubmit() {
        // Editing an existing row never chains scans or auto-submits.
        if (mIsEditRow) {
            return;
        }
        if (mScanInputIndex == -1) {
            return;
        }
        if (!checkHasNextScanInput()) {//如果后边没有需要输入的了，就检查必填项自动提交
            // Saving happens only when the control asks for it and both the required-field and
            // range checks pass.
            if (mControl.needMustSubmit()) {
                if (checkMustInput()) {
                    if (checkRange()) {
                        if (mWorkSheetRowBtn != null) {
                            // writeType 1 updates the row; any other value creates one.
                            if (mWorkSheetRowBtn.writeType == 1) {
                                updateWorkSheetRow();
                            } else {
                                createWorkSheetRow(true, null, mIsFromDraft);
                            }
                        } else if (mUpdateSunRowPosition >= 0) {
                            updateSunRow();
                        } else if (mIsAddSunRelevance) {
                            // A sub-relevance row is added only if it is unique;
                            // mNeedUploadSunRelevance chooses uploading it or keeping it local.
                            if (checkSunRowIsUnique()) {
                                if (mNeedUploadSunRelevance) {
                                    createWorkSheetSunRow(false, true);
                                } else {
                                    createSunRelevanceRowNoUpload(false, true, null, true);
                                }
                            }
                        } else {
                            createWorkSheetRow(true, null, mIsFromDraft);
                        }
                    }
                }
            }
        }
    }

    private boolean checkHasNextScanInput() {
        if (isAddRecord()) {//新增记录才检查后续扫码输入
            for (int i = mScanInputIndex; i < mControls.size(); i++) {
                WorksheetTemplateControl control = mControls.get(i);
                if (control.needAddScanInput()) {
                    //!mIsAddRecord 新增记录和 从列表进入新增
                    //mIsBtnAddRow 按钮触发新增
                    if ((!mIsAddRecord && !mIsBtnAddRow) || control.filedPermissionAdd) {
                        // In button-edit mode the control must also be visible and editable.
                        if (!mIsBtnEditRow || (control.filedPermissionView && control.mCanEditable)) {
                            // True only when the search began at the first control.
                            mIsFirstScan = mScanInputIndex == 0 ? true : false;
                            startAddScanByType(control, i);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only keeps the reference; nothing here builds the buttons.
     */
    public void setBtnListView(LinearLayout llBtnList) {
        mLLBtnListView = llBtnList;
    }


}
