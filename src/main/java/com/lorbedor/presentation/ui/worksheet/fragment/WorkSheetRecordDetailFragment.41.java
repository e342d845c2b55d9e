/*
 * Shows one worksheet record as a scrollable list of field controls and keeps that list in step
 * with results pushed back by the injected presenter, such as formula values, title changes and
 * related-row data. Before the view is created, the host hands in the toolbar, an external input
 * bar, a bottom create bar and an action listener, and onViewCreated takes its widgets from those
 * host views. Comment counts reach it through EventBus and are shown only for existing records. It
 * also judges a control rule's filter list against the main form controls, or against a sub-row's
 * controls, joining the results with and/or operators while skipping filters whose controls are
 * hidden or lack permission.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivityBundler;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkRecordCommentCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter calls back through the IWorkSheetRecordDetailFragmentView methods, and the host
 * drives the fragment through the public setters, which must run before onViewCreated for the
 * injected views to be used.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements
        IWorkSheetRecordDetailFragmentView,
        ITaskCommentView.OnTaskCommentDeletedListener {
    private Company mCurrentCompany;
    public OnRecordDetailActionListener mOnRecordDetailActionListener;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * Key passed to the comment-count event check, so several open detail screens each react only
     * to their own events.
     */
    Class mClass;
    RelativeLayout mRlInputActionBar;
    RecyclerView mRecyclerViewCreate;
    Unbinder unbinder;


    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    Toolbar mToolbar;
    TextView mTvConfirmInput;
    RelativeLayout mRlInputDown;
    RelativeLayout mRlInputUp;
    ImageView mIvInputDown;
    ImageView mIvInputUp;
    LinearLayout mLlRightAction;
    LinearLayout mLlQuickInputBar;
    TextView mTvNegativeNumber;
    ImageView mIvMore;
    ImageView mIvOcr;
    ImageView mIvCopyBoard;
    ImageView mIvBarCode;
    ImageView mIvQrCode;
    ImageView mIvLocation;
    TextView mTvCreateWorksheetRow;
    TextView mTvCreateWorksheetRowThenNext;
    LinearLayout mLlCreateBottom;
    TextView mTvCommentNum;
    /**
     * 工作表id
     */
    String mWorkSheetId;
    /**
     * 行id
     */
    String mRowId;
    String mAppId;
    DrawableBoundsTextView mTvSaveDraft;
    /**
     * Input bar supplied by the host through setInputViews; when set, onViewCreated finds the
     * quick-input widgets inside it instead of in this fragment's own layout.
     */
    private RelativeLayout mOutRlInputActionBar;
    /**
     * Bottom create bar supplied through setCreateBottomView, read in onViewCreated the same way
     * as the input bar.
     */
    private LinearLayout mOutCreateBottom;
    private boolean mHasBtnBottom;
    WorkSheetDetail mWorkSheetDetail;
    //是否不可编辑
    private boolean mIsFromBin;
    /**
     * Related-record controls kept apart from mControls; renderRowsIdsValue rewrites their values
     * too, but without running linked-field updates.
     */
    private ArrayList<WorksheetTemplateControl> mRelevanceControls = new ArrayList<>();
    /**
     * One static Gson instance shared by every fragment instance to read and write related-row
     * JSON.
     */
    private static Gson mGson = new Gson();
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Passed with mCurrentCompany to the option-type filter matcher in isMatch.
     */
    private List<Contact> mSubUsers = new ArrayList<>();
    private boolean mIsFromWorkFlow;

    /**
     * Comment count shown in mTvCommentNum, replaced by count events and raised by comment-added
     * events.
     */
    private int mTopicCount;
    private boolean mIsEditRow;
    /**
     * Controls with pending edits; hasUpdateRow reports whether the list is non-empty.
     */
    private ArrayList<WorksheetTemplateControl> mUpdateControls = new ArrayList<>();
    /**
     * Index into mControls of the control whose title update is pending; -1 means none has been
     * chosen, and updateTitleSuccess reads it without a check.
     */
    private int mUpdateControlPos = -1;



    /**
     * Callbacks to the hosting screen for owner refresh, sub-row and row paging, OCR display mode,
     * menu refresh and the edit-mode switch.
     */
    public interface OnRecordDetailActionListener {
        void refreshOwnerItem();
        void onLastSunRowClick();
        void onNextRowClick();
        void onNextSunRowClick();
        void changeToOcrBlackMode(boolean isOcrPicBlack);
        void refreshMenu();
        void changeToEditMode(boolean isEditMode);

    }

    /**
     * @param mFilters          平铺的list
     * @param showErrowTypeTemp true 则会隐藏字段不参与逻辑计算, false 不隐藏，参与计算
     */
    private Boolean isMatch(ArrayList<WorkSheetFilterItem> mFilters, SunRowData sunRowData, boolean showErrowTypeTemp, WorkSheetControlRule controlRule) {
        // Parallel lists: every filter that takes part adds one match result and one operator, and
        // filters skipped with continue add neither.
        ArrayList<Boolean> mFilterBooleans = new ArrayList<>();
        ArrayList<String> mLogic = new ArrayList<>();
        for (WorkSheetFilterItem mFilter : mFilters) {
            int index = mFilters.indexOf(mFilter);
            WorkSheetFilterItem beforFilter = null;
            try {
                if (index > 1) {
                    beforFilter = mFilters.get(index - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            WorkSheetFilterItem afterFilter = null;
            try {
                if (index < mFilters.size() - 1) {
                    afterFilter = mFilters.get(index + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            int splice = mFilter.spliceType;
            // With no sub-row control on the rule, the lookup searches the main form; otherwise it
            // searches sunRowData's controls.
            WorksheetTemplateControl control = getControlByRuleAndId(controlRule, mFilter.controlId, sunRowData);
            // When hidden fields are not tested, a filter whose control is missing simply drops
            // out of the expression.
            if (control == null  && !showErrowTypeTemp) {
                //如果控件为空，则不需要添加到比较
                continue;
            } else if (showErrowTypeTemp) {
                //如果控件有权限等问题，也不需要添加到比较
                if (control == null || control.ruleHide || !control.filedPermissionView || isAddRecord() && !control.filedPermissionAdd) { //添加的话，没有添加权限，也不能成为判断逻辑的值
                    // A filter counts as hidden only if none of its default-source controls is
                    // usable; the result is also stored on the filter item itself.
                    mFilter.needHide = isFilterItemNeedHide(controlRule, sunRowData, mFilter, true);
                    if (mFilter.needHide) {
                        // spliceType 2 is written out as "||" below, and any other value as "&&".
                        if (mFilter.spliceType == 2) {
                            if (beforFilter != null && beforFilter.spliceType != 2) {
                                //前一个是“且”时， 前两个都隐藏的话，则不参与计算
                                // 例如3 或返回4 或返回5 ，当 3和4 都隐藏时，  3 或返回5 参与计算
                                ArrayList<WorkSheetFilterItem> workSheetFilterItems = mFilters;
                                boolean allHide = isAllHide(controlRule, sunRowData, mFilters.indexOf(mFilter), workSheetFilterItems, false);
                                if (allHide) {
                                    continue;
                                }
                            } else {
                                //前一个是“或”时，hide的话一直都是不参与计算的
                                continue;
                            }
                        } else {
                            // For an and-linked filter, both directions are checked, and the
                            // filter is dropped only when the and-chain is hidden both before and
                            // after it.
                            boolean allHide = isAllHide(controlRule, sunRowData, mFilters.indexOf(mFilter), mFilters, false);
                            boolean allHideNext = isAllHide(controlRule, sunRowData, mFilters.indexOf(mFilter), mFilters, true);
                            //前面两个都隐藏了，则不参与计算
                            if (allHide && allHideNext) {
                                continue;
                            }
                        }
                    }
                }
            }
            // A control can still be null here when hidden fields are tested but
            // isFilterItemNeedHide found a usable default source, so the filter is skipped anyway.
            if (control == null) {
                continue;
            }
            // Null or empty values become "" so the matchers below never receive null text.
            if (control != null && TextUtils.isEmpty(control.value)) {
                control.value = "";
            }
            String formulaValue = control.value;
            //获取替换的筛选类型
            int filterRuleType = control.getFilterRuleTypeByType();
            WorksheetTemplateControl controlSource = null;
            String sourceValue;
            // Default sources replace the filter's comparison value with another control's current
            // value. The filter item is changed in place, and when several sources resolve, the
            // last one wins.
            if (mFilter.mDefSources != null) {
                for (DefSource defSource : mFilter.mDefSources) {
                    if (!TextUtils.isEmpty(defSource.cid)) {
                        controlSource = getControlByRuleAndId(controlRule, defSource.cid, sunRowData);
                        if (controlSource != null) {
                            sourceValue = controlSource.value;
                            // For a date rule fed by a type-15 source, the value is cut to its
                            // first ten characters plus " 00:00", so a source value of "2024-03-05
                            // 14:30" is compared as "2024-03-05 00:00".
                            if (filterRuleType == 5 && controlSource.getType() == 15) { //05 04 转 00 04
                                if (sourceValue != null && sourceValue.length() >= 10) {
                                    sourceValue = sourceValue.substring(0, 10) + " 00:00";
                                }
                            }
                            //参数的值可以是日期类型的了
                            if (filterRuleType == 5) {
                                mFilter.dateRange = 18;
                            }
                            // value and values are both reset, with values holding a single entry
                            // that is "" when the source is empty.
                            mFilter.value = sourceValue;
                            mFilter.values = new ArrayList<>();
                            mFilter.values.add(!TextUtils.isEmpty(sourceValue) ? (sourceValue) : "");
                        }
                    }
                }
            }
            boolean matchRes = false;
            switch (filterRuleType) {
                case 1:
                    //文本控件
                    matchRes = WorkSheetControlUtils.checkTextTypeFilterMatch(mFilter, formulaValue, false);
                    break;
                case 2:
                    //数字控件
                    matchRes = WorkSheetControlUtils.checkNumberTypeFilterMatch(mFilter, formulaValue);
                    break;
                case 3:
                    //单多选
                    matchRes = WorkSheetControlUtils.checkOptionTypeFilterMatch(mFilter, control, false,mCurrentCompany,mSubUsers);
                    break;
                case 4:
                    //单选框
                    matchRes = WorkSheetControlUtils.checkCheckBoxBooleanTypeFilterMatch(mFilter, control);
                    break;
                case 5:
                    //日期控件
                    matchRes = WorkSheetControlUtils.newCheckDateTypeFilterMatch(mFilter, control, controlSource);
                    break;
                case 6:
                case 7:
                case 8:
                    //级联 关联记录
                    matchRes = WorkSheetControlUtils.checkRelevanceRowTypeFilterMatch(mFilter, control, false);
                    break;
            }
            // The operator comes from this filter's own spliceType, so each entry links this
            // result to the next one.
            mFilterBooleans.add(matchRes);
            if (mFilter.spliceType == 1) {
                mLogic.add("&&");
            } else {
                mLogic.add("||");
            }
        }
        // null, not false, tells the caller that no filter took part, for example when every
        // filter's control was missing or hidden.
        if (mFilterBooleans.isEmpty()) {
            return null;
        } else {
            return WorkSheetControlUtils.getFormulateBoolean(mFilterBooleans, mLogic, controlRule != null ? controlRule.mName : "");
        }
    }

    /**
     * Walks the and-chain from index backward, or forward when needNext is set, and reports true
     * only if every neighbour reached before an "or" link or the list edge is hidden. A spliceType
     * on item i links item i to item i+1.
     */
    private boolean isAllHide(WorkSheetControlRule controlRule, SunRowData sunRowData, int index, ArrayList<WorkSheetFilterItem> workSheetFilterItems, boolean needNext) {
        if (index == 0 && !needNext) {
            return true;
        }
        // Reaching the first item going back, or the last item going forward, ends the walk as all
        // hidden.
        if (needNext && index == workSheetFilterItems.size() - 1) {
            return true;
        }
        // Going back, an "or" on the previous item ends the chain; going forward, an "or" on the
        // current item does.
        if (!needNext && workSheetFilterItems.get(index - 1).spliceType == 2) {
            return true;
        }
        if (needNext && workSheetFilterItems.get(index).spliceType == 2) {
            return true;
        }
        // Example: items A and, B and, C with index 2 going back: B is checked, and if it is
        // hidden the walk moves to 1, then to A, and reaching index 0 returns true.
        WorkSheetFilterItem workSheetFilterItem = null;
        if (needNext) {
            index = index + 1;
            workSheetFilterItem = workSheetFilterItems.get(index);
        } else {
            index = index - 1;
            workSheetFilterItem = workSheetFilterItems.get(index);
        }
        // Recursion depth is at most the list length, since each call moves one step toward an
        // edge or stops.
        if (isFilterItemNeedHide(controlRule, sunRowData, workSheetFilterItem, true)) {
            return isAllHide(controlRule, sunRowData, index, workSheetFilterItems, needNext);
        } else {
            return false;
        }
    }

    /**
     * Returns true when the filter's control is missing, rule-hidden, not viewable, or lacks add
     * permission while adding. A default source whose control is visible and has both view and add
     * permission cancels the hiding. With showErrowTypeTemp false it always returns false.
     */
    private boolean isFilterItemNeedHide(WorkSheetControlRule controlRule, SunRowData sunRowData, WorkSheetFilterItem mFilter, boolean showErrowTypeTemp) {
        boolean needHide = true;
        WorksheetTemplateControl control = getControlByRuleAndId(controlRule, mFilter.controlId, sunRowData);
        if (showErrowTypeTemp && (control == null || control.ruleHide || !control.filedPermissionView || isAddRecord() && !control.filedPermissionAdd)) {
            if (mFilter.mDefSources != null) {
                for (DefSource defSource : mFilter.mDefSources) {
                    if (!TextUtils.isEmpty(defSource.cid)) {
                        control = getControlByRuleAndId(controlRule, defSource.cid, sunRowData);
                        // Add permission is required here even when the record is being edited
                        // rather than added.
                        if (control != null && !control.ruleHide && control.filedPermissionView && control.filedPermissionAdd) {
                            needHide = false;
                        }
                    }
                }
            }
        } else {
            needHide = false;
        }
        return needHide;

    }

    /**
     * controlRule must not be null, and sunRowData must not be null whenever the rule has a
     * sub-row control.
     */
    private WorksheetTemplateControl getControlByRuleAndId(WorkSheetControlRule controlRule, String cid, SunRowData sunRowData) {
        WorksheetTemplateControl control = null;
        if (controlRule.sunRowControl == null) {
            control = getControlById(cid);
        } else {
            control = WorkSheetControlUtils.getControlById(sunRowData.mControls, cid);
        }
        return control;
    }

    /**
     * Both short overloads forward to the three-argument version with true for the missing flags.
     */
    private void checkControlsTextStitching(WorksheetTemplateControl control) {
        checkControlsTextStitching(control, true, true);
    }

    private void checkControlsTextStitching(WorksheetTemplateControl control, boolean needSetData) {
        checkControlsTextStitching(control, true, needSetData);
    }

    @Override
    public void updateFormulaValue(ArrayList<FormulaIdValue> values) {
        // Every control is compared with every returned id, so a control listed twice takes the
        // later value; text stitching reruns for each control that changed.
        for (WorksheetTemplateControl control : mControls) {
            for (FormulaIdValue value : values) {
                if (control.mControlId.equals(value.mId)) {
                    control.value = value.mValue;
                    checkControlsTextStitching(control);
                }
            }
        }
        // A single full refresh after all values are applied, rather than one per control.
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventWorkRecordCommentCount(EventWorkRecordCommentCount countEvent) {
        if (countEvent.check(mClass, mRowId)) {//避免多个详情界面监听事件错乱
            mTopicCount = countEvent.count;
            refreshCount();
        }
    }

    /**
     * New records have no comments, so the counter is left alone while adding.
     */
    private void refreshCount() {
        if (isAddRecord()) {
            return;
        }
        if (mTopicCount == 0) {
            mTvCommentNum.setText("0");
        } else {
            mTvCommentNum.setText(String.valueOf(mTopicCount));
        }
    }

    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        // When the event's check accepts this fragment class with the key worksheetId|rowId, the
        // handler returns without counting.
        if (event.check(WorkSheetRecordDetailFragment.class, mWorkSheetId + "|" + mRowId)) {
            return;
        }
        // Only events with sourceType 8 and a non-null discussion list add one comment.
        if (event.sourceType == 8 && event.mDiscussionVMS != null) {
            mTopicCount++;
            refreshCount();
        }

    }

    @Override
    public void onToolBarTextClick() {
        // Scrolling to the top on a toolbar tap applies only in edit mode.
        if (mIsEditRow) {
            mRecyclerViewCreate.smoothScrollToPosition(0);
        }
    }

    @Override
    public void updateTitleSuccess(String value) {
        // Depends on mUpdateControlPos having been set to a valid index before the update was
        // sent; the default of -1 would throw here.
        mControls.get(mUpdateControlPos).value = value;
        mAdapter.notifyDataSetChanged();
        refreshRowTitle();
    }

    @Override
    public void intoErrorActivity(int type) {
        WorkSheetRowErrorActivityBundler.Builder startBuider = Bundler.workSheetRowErrorActivity(type);
        // Uses the worksheet's entity name, falling back to the generic row string when details
        // are absent or the name is empty, then closes this view.
        startBuider.mEntityName(mWorkSheetDetail != null && !TextUtils.isEmpty(mWorkSheetDetail.mEntityname) ? mWorkSheetDetail.mEntityname : getString(R.string.work_sheet_row))
                .start(getActivity());
        finishView();
    }

    @Override
    public void setOnRecordDetailActionListener(OnRecordDetailActionListener listener) {
        mOnRecordDetailActionListener = listener;
    }

    @Override
    public void renderRowsIdsValue(String[] rowIds, ArrayList<WorksheetTemplateControl> relationControls, String controlId, boolean needGetMoveValue) {
        // rowIds holds raw row JSON strings, not bare ids. Each control with the given id gets the
        // new relation controls, and each stored related row whose sid equals a returned "rowid"
        // gets that JSON as its sourcevalue.
        for (WorksheetTemplateControl control : mControls) {
            if (control.mControlId.equals(controlId)) {
                String sourcevalue = control.value;
                control.relationControls = relationControls;
                ArrayList<WorkSheetRelevanceRowData> existRowDatas = new ArrayList<>();
                JsonParser parser = new JsonParser();
                try {
                    // Gson returns null for a null or empty value, and the block below is then
                    // skipped, leaving control.value unchanged.
                    existRowDatas = mGson.fromJson(sourcevalue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }
                if (existRowDatas != null) {
                    // At most min(existing rows, rowIds length) returned rows are read, for
                    // example 3 stored rows and 2 returned rows read rowIds[0] and rowIds[1]. Rows
                    // are matched by id, not by position.
                    for (int i = 0; i < existRowDatas.size(); i++) {
                        if (i < rowIds.length) {
                            JsonObject data = parser.parse(rowIds[i]).getAsJsonObject();
                            String rowid = getJsonString("rowid", data);
                            for (int j = 0; j < existRowDatas.size(); j++) {
                                if (existRowDatas.get(j).sid.equals(rowid)) {
                                    existRowDatas.get(j).sourcevalue = rowIds[i];
                                }
                            }

                        }
                    }
                    // The updated list is written back as JSON so the control's value carries the
                    // refreshed row data.
                    control.value = mGson.toJson(existRowDatas);
                    //联动赋值
                    if (needGetMoveValue) {
                        if (existRowDatas != null && existRowDatas.size() > 0) {
                            handleAddRelevanceRowFiledAndSummry(existRowDatas.get(0).sourcevalue, control, true);
                        }
                        controlValueUpdatedHandle(control, null, null, null, true);
                    }
                }

            }
        }
        // Related-record controls are matched by whether the stored sourcevalue contains the
        // returned "_id" text, not by sid, and no linked-field update follows.
        for (WorksheetTemplateControl control : mRelevanceControls) {
            if (control.mControlId.equals(controlId)) {
                String sourcevalue = control.value;
                control.relationControls = relationControls;
                ArrayList<WorkSheetRelevanceRowData> existRowDatas = new ArrayList<>();
                JsonParser parser = new JsonParser();
                try {
                    existRowDatas = mGson.fromJson(sourcevalue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }
                if (existRowDatas != null) {
                    for (int i = 0; i < existRowDatas.size(); i++) {
                        if (i < rowIds.length) {
                            JsonObject data = parser.parse(rowIds[i]).getAsJsonObject();
                            String _id = getJsonString("_id", data);
                            for (int j = 0; j < existRowDatas.size(); j++) {
                                if (existRowDatas.get(j).sourcevalue.contains(_id)) {
                                    existRowDatas.get(j).sourcevalue = rowIds[i];
                                }
                            }
                        }
                    }
                    control.value = mGson.toJson(existRowDatas);
                }
            }
        }
    }

    @Override
    public void setCanEditable(boolean canEditable) {
        // mIsFromBin is the inverse of the editable flag; setIsFromWorkflow reads it, so this must
        // be called first for the adapter to get the right permission.
        mIsFromBin = !canEditable;
    }

    @Override
    public void setIsFromWorkflow(boolean isFromWorkFlow) {
        mIsFromWorkFlow = isFromWorkFlow;
        // Before the adapter exists, the workflow flag is only stored.
        if (mAdapter != null) {
            mAdapter.setIsFromWorkFlow(mIsFromWorkFlow);
            mAdapter.setHasPermission(!mIsFromBin);
        }
    }

    @Override
    public boolean hasUpdateRow() {
        return mUpdateControls != null && mUpdateControls.size() > 0;
    }

    @Override
    public void setToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views of the layout the base class inflated; the unbinder is kept for later
        // release.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Widgets of a host-supplied input bar are looked up by id inside it and override the
            // fields bound from this fragment's layout.
            if (mOutRlInputActionBar != null) {
                mRlInputActionBar = mOutRlInputActionBar;
                mIvLocation = (ImageView) mRlInputActionBar.findViewById(R.id.iv_location);
                mIvQrCode = (ImageView) mRlInputActionBar.findViewById(R.id.iv_qr_code);
                mIvBarCode = (ImageView) mRlInputActionBar.findViewById(R.id.iv_bar_code);
                mIvCopyBoard = (ImageView) mRlInputActionBar.findViewById(R.id.iv_copy_board);
                mIvOcr = (ImageView) mRlInputActionBar.findViewById(R.id.iv_ocr);
                mIvMore = (ImageView) mRlInputActionBar.findViewById(R.id.iv_more);
                mLlQuickInputBar = (LinearLayout) mRlInputActionBar.findViewById(R.id.ll_quick_input_bar);
                mTvNegativeNumber = (TextView) mRlInputActionBar.findViewById(R.id.tv_negative_number);
                mLlRightAction = (LinearLayout) mRlInputActionBar.findViewById(R.id.ll_right_action);
                mRlInputUp = (RelativeLayout) mRlInputActionBar.findViewById(R.id.rl_input_up);
                mRlInputDown = (RelativeLayout) mRlInputActionBar.findViewById(R.id.rl_input_down);
                mIvInputUp = (ImageView) mRlInputActionBar.findViewById(R.id.iv_input_up);
                mIvInputDown = (ImageView) mRlInputActionBar.findViewById(R.id.iv_input_down);
                mTvConfirmInput = (TextView) mRlInputActionBar.findViewById(R.id.tv_confirm_input);

            }
            if (mOutCreateBottom != null) {
                mLlCreateBottom = mOutCreateBottom;
                mTvCreateWorksheetRow = (TextView) mOutCreateBottom.findViewById(R.id.tv_create_worksheet_row);
                mTvSaveDraft = (DrawableBoundsTextView) mLlCreateBottom.findViewById(R.id.tv_save_draft);
                mTvCreateWorksheetRowThenNext = (TextView) mLlCreateBottom.findViewById(R.id.tv_create_worksheet_row_then_next);
            }
            // Exceptions from the lookups or from initClick are printed and swallowed, so view
            // creation carries on with whatever fields were set.
            initClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateNewRowOwner(String worksheetId, String rowId, Contact contact, String viewId, String appId) {
        // The fragment's own worksheet, row and app ids are sent; of the arguments, only contact
        // and viewId are used.
        mPresenter.updateNewRowOwner(mWorkSheetId, mRowId, contact, viewId, mAppId);
    }

    public void setInputViews(RelativeLayout rlInputActionBar) {
        // Must be called before onViewCreated to take effect.
        mOutRlInputActionBar = rlInputActionBar;
    }

    /**
     * Must be called before onViewCreated to take effect.
     */
    public void setCreateBottomView(LinearLayout outCreateBottom) {
        mOutCreateBottom = outCreateBottom;
    }

    /**
     * Returns null until the view has been bound.
     */
    public RecyclerView getRelevanceView() {
        return mRecyclerViewCreate;
    }

    public void setHasBtn(boolean isHasBtn) {
        mHasBtnBottom = isHasBtn;
    }


}
