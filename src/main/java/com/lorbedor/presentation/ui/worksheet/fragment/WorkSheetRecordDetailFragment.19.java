/*
 * Drives the rule-based visibility, required state and editability of the controls on a worksheet
 * record detail screen. Controls are kept in several lists. mControls is what the adapter shows,
 * alongside mRelevanceControls. mRuleHideControls holds main-list controls hidden by a rule, and
 * mOrginAllControls keeps every control in its original order. When a control changes,
 * checkControlUpdateRuleNeedNotify re-evaluates only the controls whose ruleFilters reference it,
 * moves them between the lists, rebuilds mControls from mOrginAllControls and posts the result to
 * the adapter. newCheckControlUpdateRuleNeedNotify instead reapplies show/hide, required and
 * edit/read state to every control; both paths then recompute each control's mCanEditable.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2
        implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {


    RecyclerView mRecyclerViewCreate;
    EditText mEtReplace;

    /**
     * A value of -1 means no sub row is selected; checkCurrentRowNeedLock only indexes
     * mSunRowDetails when this is zero or more.
     */
    int mUpdateSunRowPosition = -1;
    boolean mNeedCheckSunRowLock;

    private WorkSheetRecordDetailControlAdapter mAdapter;


    private ArrayList<WorkSheetDetail> mSunRowDetails;


    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;

    private boolean mIsFromWorkFlow;

    /**
     * This is the list handed to the adapter. It is iterated with removals through its Iterator,
     * and on a rule change it is replaced by a freshly built list rather than edited in place.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * 相关表的控件列表
     */
    private ArrayList<WorksheetTemplateControl> mRelevanceControls = new ArrayList<>();
    private Company mCurrentCompany;
    private List<Contact> mSubUsers = new ArrayList<>();

    /**
     * Only its size is read here: any entry at all makes isLockRow return true.
     */
    private LinkedHashMap<String, Boolean> mLockRowHasMap = new LinkedHashMap<>();

    private List<WorkSheetControlRule> mWorkSheetControlRules = new ArrayList<>();
    /**
     * Holds every control in display order. The ruleHide flag on these entries decides which of
     * them come back into mControls when it is rebuilt.
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();
    /**
     * Main-list controls removed from mControls because a rule hid them, kept so a later
     * evaluation can show them again.
     */
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();

    /**
     * 检查cell是否需要锁定
     */
    private boolean checkCurrentRowNeedLock() {
        // Returns true only when a row position is set, mNeedCheckSunRowLock is on, and the row's
        // sunRowData is null or marked neither isEdit nor isNewAdd. Any exception, such as a null
        // list or an out-of-range position, falls through to false.
        try {
            if (mUpdateSunRowPosition >= 0) {
                WorkSheetDetail sunDetail = mSunRowDetails.get(mUpdateSunRowPosition);
                SunRowData sunRowData = sunDetail.sunRowData;
                if (mNeedCheckSunRowLock) {
                    if (sunRowData != null) {
                        if (sunRowData.isEdit) {
                            return false;
                        } else if (sunRowData.isNewAdd) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isLockRow() {
        // A null or empty map means no row is locked.
        return mLockRowHasMap != null && mLockRowHasMap.size() > 0;
    }

    private void handleAllRules() {
        handleAllRules(mWorkSheetControlRules);
    }

    /**
     * 处理工作表规则
     *
     * @param rules
     */
    private void handleAllRules(List<WorkSheetControlRule> rules) {
        if (rules != null) {
            for (WorkSheetControlRule r : rules) {
                // Disabled rules are skipped entirely. Each enabled rule is passed to handleRule
                // with a null second argument.
                if (!r.disabled) {
                    handleRule(r, null);
                }
            }
        }
    }

    private void logControlShowOrHide() {
        newCheckControlUpdateRuleNeedNotify();
    }

    /**
     * 按规则重新处理所有控件的显示、必填与编辑状态
     */
    public void newCheckControlUpdateRuleNeedNotify() {
        // Stays false, so the main and relevance passes use the hide branch, while the hidden-list
        // pass below passes true to use the reverse check.
        boolean isUpdateShowHide = false;
        Iterator<WorksheetTemplateControl> controlIterator = mControls.iterator();
        while (controlIterator.hasNext()) {
            // handleControlRule calls next() itself, so each loop turn consumes exactly one
            // control, and removals go through the iterator to keep the iteration valid.
            handleControlRule(controlIterator, isUpdateShowHide, true);
        }

        if (mRelevanceControls != null && mRelevanceControls.size() > 0) {
            Iterator<WorksheetTemplateControl> relevanceIterator = mRelevanceControls.iterator();
            while (relevanceIterator.hasNext()) {
                // With isListControl false, relevance controls only get their ruleHide flag
                // toggled; they are never removed from or added to a list.
                handleControlRule(relevanceIterator, isUpdateShowHide, false);
            }
        }

        // Runs after the main pass, so controls just moved here are evaluated again. Those still
        // hidden are left alone, and those now shown are removed from this list.
        if (mRuleHideControls != null && mRuleHideControls.size() > 0) {
            Iterator<WorksheetTemplateControl> hideIterator = mRuleHideControls.iterator();
            while (hideIterator.hasNext()) {
                handleControlRule(hideIterator, true, false);
            }
        }
        // Permission and relevance views are refreshed only after all three lists have been
        // updated, so they see the final ruleHide and ruleFieldPermission values.
        parseControlPermission();
        refreshRelevanceView();
    }

    private void handleControlRule(Iterator<WorksheetTemplateControl> controlIterator, boolean isUpdateShowHide, boolean isListControl) {
        WorksheetTemplateControl control = controlIterator.next();
        showLogShowOrHide(control);

        // Only controls with show/hide rule state are re-evaluated for visibility. Required and
        // edit/read handling below applies to every control.
        if (control.mShowOrHideHasMap != null && !control.mShowOrHideHasMap.isEmpty()) {
            newHandleControlShowOrHide(controlIterator, control, isUpdateShowHide, isListControl);
        }

        handleControlRuleRequiredOrNot(control);
        // 编辑与只读
        WorkSheetControlUtils.handleControlRuleEditOrRead(control);
        // For type 34 the relation controls are first made viewable, then each one gets the same
        // required and edit/read treatment as its parent, but no show/hide handling.
        if (control.mType == 34) {
            // 对其子控件同样处理
            WorkSheetControlUtils.makeControlCanView(control.relationControls);
            for (WorksheetTemplateControl childControl : control.relationControls) {
                showLogShowOrHide(childControl);
                // 联动是否必填
                handleControlRuleRequiredOrNot(childControl);
                // 编辑与只读
                WorkSheetControlUtils.handleControlRuleEditOrRead(childControl);
            }
        }
    }

    /**
     * 处理控件的是否必填
     *
     * @param control
     */
    private void handleControlRuleRequiredOrNot(WorksheetTemplateControl control) {
        // Runs only when required-state rule data exists. getRrquiredOrNot supplies the outcome,
        // and a false result also clears any pending must-input error.
        if (control.mRequiredOrNotHasMap != null && !control.mRequiredOrNotHasMap.isEmpty()) {
            boolean requiredOrNot = control.getRrquiredOrNot();
            control.mRuleRequired = requiredOrNot;
            if (!requiredOrNot) {
                control.mShowMustInputError = false;
            }
            // The rule permission string takes precedence once set; otherwise the control's own
            // fieldPermission is the starting point.
            String powerStr = TextUtils.isEmpty(control.ruleFieldPermission) ? control.fieldPermission : control.ruleFieldPermission;
            if (powerStr != null) {
                StringBuilder stringBuilder = new StringBuilder();
                if (powerStr.length() > 0) {
                    char c0 = powerStr.charAt(0);
                    stringBuilder.append(c0);
                }
                if (powerStr.length() > 1) {
                    char c1 = powerStr.charAt(1);
                    // When the control is not required, the second character is taken from
                    // fieldPermission rather than from the rule string. This lets a previous rule
                    // override fall back to the field's own value: fieldPermission "101" with rule
                    // string "111" gives "101" once no longer required, and "111" while required.
                    c1 = control.fieldPermission.charAt(1);
                    stringBuilder.append(requiredOrNot ? "1" : c1);
                }
                if (powerStr.length() > 2) {
                    char c2 = powerStr.charAt(2);
                    stringBuilder.append(c2);
                }
                // Only the first three characters are rebuilt, so a permission string longer than
                // three leaves ruleFieldPermission unchanged.
                if (stringBuilder.length() == powerStr.length()) {
                    control.ruleFieldPermission = stringBuilder.toString();
                }
            }
        }
    }

    /**
     * 刷新所有关联表的视图显示
     */
    private void refreshTabRuleShow() {
        refreshRelevanceView();
    }

    private void parseControlPermission() {

        // Controls opened from a workflow keep whatever mCanEditable they already have.
        if (mIsFromWorkFlow) {
            return;
        }
        if (mControls != null && mControls.size() > 0) {
            for (int i = 0; i < mControls.size(); i++) {
                WorksheetTemplateControl ctl = mControls.get(i);
                // A control is editable only when both checkHasEditPermission and
                // checkControlNoEditPermission return false for it.
                boolean canEditable = !checkHasEditPermission(i, false);
                if (checkControlNoEditPermission(ctl, false)) {
                    canEditable = false;
                }
                ctl.mCanEditable = canEditable;
            }
        }
    }


    /**
     * 检测updatedControl变化后是否需要按规则刷新控件
     */
    public void checkControlUpdateRuleNeedNotify(WorksheetTemplateControl updatedControl) {
        boolean needUpdate = false;
        // needUpdate 表示某个control的ruleFilters中有依赖updatedControl
        boolean isControlList = true;
        boolean isRelevanceControlList = false;

        Iterator<WorksheetTemplateControl> controlIterator = mControls.iterator();
        while (controlIterator.hasNext()) {
            WorksheetTemplateControl control = controlIterator.next();

            if (control.ruleFilters == null || control.ruleFilters.size() == 0) {
                continue;
            }
            boolean id_in_ruleFileters = false;

            for (WorkSheetFilterItem filterItem : control.ruleFilters) {
                // The filter loop does not stop at the first match; any filter naming the updated
                // control's id marks this control for re-evaluation.
                if (filterItem.controlId.equals(updatedControl.mControlId)) {
                    id_in_ruleFileters = true;
                }
            }
            if (id_in_ruleFileters) {
                needUpdate = true;
                // In the main list a newly hidden control is removed through the iterator and
                // added to mRuleHideControls.
                handleControlShowOrHide(controlIterator, control, false, isControlList);
            }
        }

        if (mRelevanceControls != null && mRelevanceControls.size() > 0) {
            Iterator<WorksheetTemplateControl> relevanceIterator = mRelevanceControls.iterator();
            while (relevanceIterator.hasNext()) {
                WorksheetTemplateControl control = relevanceIterator.next();
                if (control.ruleFilters == null || control.ruleFilters.size() == 0) {
                    continue;
                }
                boolean id_in_ruleFileters = false;
                for (WorkSheetFilterItem filterItem : control.ruleFilters) {
                    if (filterItem.controlId.equals(updatedControl.mControlId)) {
                        id_in_ruleFileters = true;
                    }
                }
                if (id_in_ruleFileters) {
                    needUpdate = true;
                    // Relevance controls are passed with isControlList false, so only their
                    // ruleHide flag changes.
                    handleControlShowOrHide(relevanceIterator, control, false, isRelevanceControlList);
                }
            }
        }

        if (mRuleHideControls != null && mRuleHideControls.size() > 0) {
            Iterator<WorksheetTemplateControl> hideIterator = mRuleHideControls.iterator();
            while (hideIterator.hasNext()) {
                WorksheetTemplateControl control = hideIterator.next();
                if (control.ruleFilters == null || control.ruleFilters.size() == 0) {
                    continue;
                }
                boolean id_in_ruleFileters = false;
                for (WorkSheetFilterItem filterItem : control.ruleFilters) {
                    if (filterItem.controlId.equals(updatedControl.mControlId)) {
                        id_in_ruleFileters = true;
                    }
                }
                if (id_in_ruleFileters) {
                    needUpdate = true;
                    // Hidden controls use the reverse check: only one that is now shown is
                    // touched, and it is removed from this list through the iterator.
                    handleControlShowOrHide(hideIterator, control, true, true);
                }
            }
        }

        // Nothing is rebuilt, refreshed or posted when no control's filters reference the updated
        // control, but the keyboard is still hidden below.
        if (needUpdate) {
            ArrayList<WorksheetTemplateControl> newControls = new ArrayList<>();
            if (mOrginAllControls != null && mOrginAllControls.size() > 0) {
                for (WorksheetTemplateControl orginControl : mOrginAllControls) {
                    WorksheetTemplateControl temp = getControlById(orginControl.mControlId);
                    if (temp != null) {
                        // copyControl refers to the same object as the entry in mOrginAllControls,
                        // so this writes the current value into that entry and a rebuilt list
                        // keeps what the user has entered.
                        WorksheetTemplateControl copyControl = orginControl;
                        copyControl.value = temp.value;
                    }

                    boolean isRelevane = false;
                    try {
                        if (mRelevanceControls != null && mRelevanceControls.size() > 0) {
                            // indexOf compares with equals, so a control present in the relevance
                            // list is kept out of mControls even when it is not rule-hidden.
                            if (mRelevanceControls.indexOf(orginControl) >= 0) {
                                isRelevane = true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The rebuilt list follows mOrginAllControls order, so a control shown again
                    // returns to its original position instead of the end.
                    if (!orginControl.ruleHide && !isRelevane) {
                        newControls.add(orginControl);
                    }
                }
                mControls = newControls;
            }

            parseControlPermission();
            refreshRelevanceView();

            try {
                // 更新关联表控件
                if (mWorkSheetRecordDetailTabFragment != null) {
                    mWorkSheetRecordDetailTabFragment.updateRelevanceControls(mRelevanceControls);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The adapter update is posted to the RecyclerView's queue, so it runs on the UI
            // thread after this method finishes, with whatever mControls holds then.
            mRecyclerViewCreate.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setDataList(mControls);
                }
            });
        }
        KeyBoardUtils.hideKeyboard(mEtReplace);
    }

    private void newHandleControlShowOrHide(Iterator<WorksheetTemplateControl> controlIterator, WorksheetTemplateControl control, boolean isUpdateShowHide, boolean isControlList) {
        // Controls flagged isViewHideControl are left completely untouched by rules.
        if (control.isViewHideControl) {
            return;
        }
        boolean showOrHide = control.getShowOrHide();
        String powerStr = TextUtils.isEmpty(control.ruleFieldPermission) ? control.fieldPermission : control.ruleFieldPermission;
        if (powerStr != null) {

            StringBuilder stringBuilder = new StringBuilder();

            if (powerStr.length() > 0) {
                char c0 = powerStr.charAt(0);
                // The first permission character becomes '1' when the rule shows the control and
                // '0' when it hides it, while the other two characters are kept. For example,
                // "111" with a hiding rule becomes "011".
                c0 = showOrHide ? '1' : '0';
                stringBuilder.append(c0);
            }

            if (powerStr.length() > 1) {
                char c1 = powerStr.charAt(1);
                stringBuilder.append(c1);
            }
            if (powerStr.length() > 2) {
                char c2 = powerStr.charAt(2);
                stringBuilder.append(c2);
            }

            // As in the required handling, strings longer than three characters are not rewritten.
            if (stringBuilder.length() == powerStr.length()) {
                if (control.mShowOrHideHasMap != null && !control.mShowOrHideHasMap.isEmpty()) {
                    control.ruleFieldPermission = stringBuilder.toString();
                }
            }
        }
        if (!isUpdateShowHide) {
            if (!showOrHide) {
                if (isControlList) {
                    // Only main-list controls are tracked in mRuleHideControls; relevance controls
                    // just carry ruleHide.
                    mRuleHideControls.add(control);
                }
                // 隐藏原数组
                hideOrginAllControl(control.mControlId, true);
                control.ruleHide = true;
                if (isControlList) {
                    // The removal must go through the iterator passed in by the caller, since that
                    // caller is still iterating mControls.
                    controlIterator.remove();
                }
                checkControlRuleNoUpdate(control);
            } else {
                try {
                    if (!isControlList) {
                        control.ruleHide = false;
                    }
                    // A control is restored only if it was actually tracked as rule-hidden;
                    // otherwise showing it changes nothing but the checkControlRuleNoUpdate call.
                    if (mRuleHideControls.contains(control)) {
                        control.ruleHide = false;
                        hideOrginAllControl(control.mControlId, false);
                        if (isControlList) {
                            mRuleHideControls.remove(control);
                        }
                    }
                    checkControlRuleNoUpdate(control);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // 需要反过来判断
            if (showOrHide) {
                try {
                    if (!isControlList) {
                        control.ruleHide = false;
                    }
                    if (mRuleHideControls.contains(control)) {
                        control.ruleHide = false;
                        hideOrginAllControl(control.mControlId, false);
                        // Unlike handleControlShowOrHide, this removes through the iterator
                        // regardless of isControlList, which fits the hidden-list pass that calls
                        // it with isControlList false.
                        controlIterator.remove();
                    }
                    checkControlRuleNoUpdate(control);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 处理控件的显示与隐藏
     *
     * @param control
     */
    private void handleControlShowOrHide(Iterator<WorksheetTemplateControl> controlIterator, WorksheetTemplateControl control, boolean isUpdateShowHide, boolean isControlList) {
        // Same list bookkeeping as newHandleControlShowOrHide, but it neither rewrites
        // ruleFieldPermission nor calls checkControlRuleNoUpdate, and it does not skip
        // isViewHideControl controls.
        boolean showOrHide = control.getShowOrHide();
        if (!isUpdateShowHide) {
            if (!showOrHide) {
                if (isControlList) {
                    mRuleHideControls.add(control);
                }
                // 隐藏原数组
                hideOrginAllControl(control.mControlId, true);
                control.ruleHide = true;
                if (isControlList) {
                    controlIterator.remove();
                }
            } else {
                try {
                    if (!isControlList) {
                        control.ruleHide = false;
                    }
                    if (mRuleHideControls.contains(control)) {
                        control.ruleHide = false;
                        hideOrginAllControl(control.mControlId, false);
                        if (isControlList) {
                            mRuleHideControls.remove(control);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // 需要反过来判断
            if (showOrHide) {
                try {
                    if (!isControlList) {
                        control.ruleHide = false;
                    }
                    if (mRuleHideControls.contains(control)) {
                        control.ruleHide = false;
                        hideOrginAllControl(control.mControlId, false);
                        if (isControlList) {
                            controlIterator.remove();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void hideOrginAllControl(String controlId, boolean isHide) {
        try {
            for (WorksheetTemplateControl control :
                    mOrginAllControls) {
                // Every header-excluded entry with a matching id is updated, and each match posts
                // its own checkQueryNeedByControlUpdated call to run later on the UI thread.
                if (control.notHeaderTitleType() && control.mControlId.equals(controlId)) {
                    control.ruleHide = isHide;
                    // 更新数据
                    mRecyclerViewCreate.post(new Runnable() {
                        @Override
                        public void run() {
                            checkQueryNeedByControlUpdated(control, false);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the index of the first entry with the given id; both a missing id and an empty or
     * null list return 0.
     */
    private int getIndexByAllOrginControlPos(String controlId) {
        if (mOrginAllControls != null && !mOrginAllControls.isEmpty()) {
            for (WorksheetTemplateControl control :
                    mOrginAllControls) {
                if (controlId.equals(control.mControlId)) {
                    return mOrginAllControls.indexOf(control);
                }
            }
        }
        return 0;
    }

    /**
     * true 表示显示 false表示隐藏
     */
    private boolean checkControlRuleFilterShow(WorksheetTemplateControl control) {
        // A control with no filters is always shown.
        if (control.ruleFilters == null || control.ruleFilters.size() == 0) {
            return true;
        }
        return checkTextControlMatch(control);
    }

    private boolean checkTextControlMatch(WorksheetTemplateControl control) {
        if (control.ruleFilters != null && control.ruleFilters.size() > 0) {
            // The splice type of the first filter decides how all the filters combine.
            int spliceType = control.ruleFilters.get(0).spliceType; // 1:"与"，2:"或"
            boolean result = false;
            boolean allMatch = true;
            for (WorkSheetFilterItem filterItem : control.ruleFilters) {
                // 依赖的控件不存在时跳过
                WorksheetTemplateControl relationControl = getControlById(filterItem.controlId);
                // Filters whose referenced control cannot be found are skipped. Under "and" they
                // cannot fail the result, so all-skipped filters yield true; under "or" they
                // cannot satisfy it, so all-skipped filters yield false.
                if (relationControl != null) {
                    if (TextUtils.isEmpty(relationControl.value)) {
                        // A null or empty value is normalised to an empty string on the referenced
                        // control itself before trimming.
                        relationControl.value = "";
                    }
                    String text = relationControl.value.trim();
                    boolean controlResult;
                    // 按控件的筛选类型匹配
                    switch (relationControl.getFilterRuleTypeByType()) {
                        case 1:
                            controlResult = WorkSheetControlUtils.checkTextTypeFilterMatch(filterItem, text, false);
                            break;
                        case 2:
                            controlResult = WorkSheetControlUtils.checkNumberTypeFilterMatch(filterItem, text);
                            break;
                        case 3:
                            controlResult = WorkSheetControlUtils.checkOptionTypeFilterMatch(filterItem, relationControl, false, mCurrentCompany, mSubUsers);
                            break;
                        case 4:
                            controlResult = WorkSheetControlUtils.checkCheckBoxBooleanTypeFilterMatch(filterItem, relationControl);
                            break;
                        case 5:
                            controlResult = WorkSheetControlUtils.checkDateTypeFilterMatch(filterItem, relationControl);
                            break;
                        case 6:
                        case 8:
                            controlResult = WorkSheetControlUtils.checkRelevanceRowTypeFilterMatch(filterItem, relationControl, false);
                            break;
                        // An unrecognised filter type counts as not matching.
                        default:
                            controlResult = false;
                            break;
                    }

                    // 2为或者
                    if (spliceType == 2) {
                        // With "or", the first matching filter ends the loop. For example, filters
                        // evaluating false then true return true without checking any later
                        // filters.
                        if (controlResult) {
                            result = true;
                            break;
                        }
                    }
                    // 1为并且
                    if (spliceType == 1 && !controlResult) {
                        allMatch = false;
                    }
                }
            }
            // With "and", the result is true only if no found filter failed: true then false gives
            // false. Any splice type other than 1 or 2 leaves the result false.
            if (spliceType == 1) {
                result = allMatch;
            }
            return result;
        }
        return false;
    }



}
