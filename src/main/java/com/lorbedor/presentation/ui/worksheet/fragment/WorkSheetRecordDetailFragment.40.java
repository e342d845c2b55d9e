/*
 * Evaluates worksheet control rules for one edited control and rebuilds the list of controls that
 * the record detail form shows. newCheckControlRuleNeedFormulate is the entry point: it runs the
 * rules the control references through checkControlRuleNoUpdate, handleRule and handleRuleMap, and
 * those steps test each rule's filters with isControlRuleFilterMatch. The verdict of each rule
 * item is written into per-control maps (show/hide, edit/read, required) and into this fragment's
 * error-message and row-lock maps, all keyed by rule item id. Only after those maps are updated
 * does the entry point compute visibility and filter mOrginAllControls into the sorted mControls.
 * It then passes the result to the tab fragment and the adapter. Shared state is
 * mWorkSheetControlRules, mOrginAllControls and the two fragment-level maps.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetRuleItem;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * In the shown code this is used only to post the adapter refresh; when it is null the refresh
     * is skipped completely, even if needSetDatalist is true.
     */
    RecyclerView mRecyclerViewCreate;

    //关联赋值控件
    private ArrayList<WorksheetTemplateControl> mRelevanceControls = new ArrayList<>();
    /**
     * The visible, sorted list given to the adapter. Each rebuild replaces it with a new list
     * instead of changing it in place, so a caller still holding the previous list sees old
     * contents.
     */
    private ArrayList<WorksheetTemplateControl> mControls;

    /**
     * Rule item id mapped to its tip message. An entry exists only while a type 6 item matches,
     * and it is removed once the item stops matching.
     */
    private LinkedHashMap<String, String> mShowErrMsgHasMap = new LinkedHashMap<>();
    /**
     * Ids of type 7 rule items whose filters currently match. Only main-form evaluations, where
     * sunRowData is null, ever write to this map.
     */
    private LinkedHashMap<String, Boolean> mLockRowHasMap = new LinkedHashMap<>();
    //记录全部规则
    private List<WorkSheetControlRule> mWorkSheetControlRules = new ArrayList<>();
    // 没有刷新之前 全部的数据
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();
    /**
     * May be null; the relevance update below checks for that first.
     */
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;
    private WorkSheetRecordDetailControlAdapter mAdapter;


    //新文档流程************************************************************************************************************************************************************************start
    /**
     * 先筛选最新的oldControls，然后计算规则
     */
    private void newCheckControlRuleNeedFormulate(WorksheetTemplateControl uniqueIdControl, boolean needSetDatalist) {

        //校验是否有不更新的规则
        checkControlRuleNoUpdate(uniqueIdControl);
        //计算 显示隐藏
        logControlShowOrHide();
        //去除隐藏的控件，并按照生序排列
        ArrayList<WorksheetTemplateControl> showControls = new ArrayList<>();
        // When mOrginAllControls is null or empty, mControls keeps its previous value, but
        // permissions, the relevance view and the adapter refresh still run.
        if(mOrginAllControls != null && mOrginAllControls.size() > 0) {
            for(WorksheetTemplateControl orginControl : mOrginAllControls){
                // Looks up the current copy of each original control by id. When a copy is found,
                // its value is written back onto the original entry, so mOrginAllControls carries
                // the latest input into the next pass.
                WorksheetTemplateControl orginControlClone = getControlById(orginControl.mControlId);
                if (orginControlClone != null) {
                    orginControl.value = orginControlClone.value;
                    // The local variable now points to a clone of the current copy, so the
                    // ruleHide and relevance checks below read the current state instead of the
                    // original entry.
                    orginControl = orginControlClone.clone();
                }
                boolean isRelevanceControls = false;
                try {
                    if (mRelevanceControls != null && mRelevanceControls.size() > 0) {
                        // indexOf matches through WorksheetTemplateControl.equals. The surrounding
                        // try/catch means that a failing comparison only leaves
                        // isRelevanceControls false and does not stop the rebuild.
                        int findSubScript = mRelevanceControls.indexOf(orginControl);
                        if (findSubScript >= 0) {
                            isRelevanceControls = true;
                        }
                    }
                }catch(Exception e)
                {
                    e.printStackTrace();
                }
                //去除规则隐藏的控件以及关联赋值控件
                if (!orginControl.ruleHide && !isRelevanceControls) {
                    // Adds the looked-up current instance rather than the clone, so the adapter
                    // list holds the same objects that getControlById returns.
                    showControls.add(orginControlClone);
                }
            }
            mControls = showControls;
            if (mControls != null) {
                // Sorts by the natural ordering of WorksheetTemplateControl, so the shown order
                // comes from its compareTo and not from the order of mOrginAllControls.
                Collections.sort(mControls);
            }
        }
        // Runs only after mControls has been rebuilt and sorted.
        parseControlPermission();
        refreshRelevanceView();
        try {
            // Passes the tab fragment the same mRelevanceControls list object. Any exception in
            // that call is printed and swallowed, so the adapter refresh below still runs.
            if (mWorkSheetRecordDetailTabFragment != null)
                mWorkSheetRecordDetailTabFragment.updateRelevanceControls(mRelevanceControls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posting defers setDataList to the RecyclerView's message queue. The runnable reads
        // mControls when it runs, not when it is posted, so a rebuild that finishes earlier is the
        // one that gets shown.
        if(mRecyclerViewCreate != null)
        mRecyclerViewCreate.post(new Runnable() {
            @Override
            public void run() {
                if(needSetDatalist && mAdapter != null){
                    mAdapter.setDataList(mControls);
                }
            }
        });
    }

    /**
     * 不需要去重一次控件规则
     */
    private void checkControlRuleNoUpdate(WorksheetTemplateControl targetTemplateControl) {
            //没有规则就不需要遍历
        if(targetTemplateControl == null)
        {
            return;
        }
        WorksheetTemplateControl control = targetTemplateControl;
            // Re-evaluates only the rules listed in this control's mRuleIds. Rules that do not
            // reference it keep their earlier entries in every map.
            if (control.mRuleIds == null
                    || control.mRuleIds.isEmpty()) {
                return;
            }
            for (String ruleId : control.mRuleIds) {
                // An unknown rule id gives null and is skipped. Disabled rules are also skipped,
                // which leaves whatever entries they wrote earlier unchanged.
                WorkSheetControlRule targetControlRule = getControlRuleByID(ruleId);
                if (targetControlRule != null && !targetControlRule.disabled) {
                    handleRule(targetControlRule, targetTemplateControl);
                }
            }
    }


    /**
     * Returns false as soon as any condition, plain or inside a group, names a control that can be
     * found. Controls are looked up in the sub-row parent's relationControls when a parent is
     * given, otherwise among the form's own controls. An empty filter list returns true. Example:
     * with filters [A missing, group {B missing, C present}], the scan reaches C and returns
     * false.
     */
    public boolean isAllRuleControlsCanNotFound(ArrayList<WorkSheetFilterItem> filterItems,
                                                WorksheetTemplateControl subRowControlParent) {
        boolean isAllRuleControlsCanNotFound = true;
        for (WorkSheetFilterItem workSheetFilterItem : filterItems) {
            if (!workSheetFilterItem.mIsGroup) {//不是分组单独条件
                if ((subRowControlParent == null ?
                        getControlById(workSheetFilterItem.controlId)
                        : WorkSheetControlUtils.getControlById(subRowControlParent.relationControls,
                        workSheetFilterItem.controlId)) != null) {
                    isAllRuleControlsCanNotFound = false;
                    break;
                }
            } else {
                for (WorkSheetFilterItem filterItem : workSheetFilterItem.mGroupFilters) {
                    if ((subRowControlParent == null ?
                            getControlById(filterItem.controlId)
                            : WorkSheetControlUtils.getControlById(subRowControlParent.relationControls,
                            filterItem.controlId)) != null) {
                        isAllRuleControlsCanNotFound = false;
                        break;
                    }
                }
                // The break inside the group loop only leaves that loop, so this second break is
                // needed to stop the outer scan as well.
                if (!isAllRuleControlsCanNotFound) {
                    break;
                }
            }
        }
        return isAllRuleControlsCanNotFound;
    }


    private void handleRule(WorkSheetControlRule controlRule,
                            WorksheetTemplateControl uniqueIdControl) {
        // A rule with null or empty mFilters is never applied, so it writes nothing to any map.
        if (controlRule != null
                && controlRule.mFilters != null
                && controlRule.mFilters.size() > 0) {
            //条件中的控件都找不到时，跳过该规则
            if (isAllRuleControlsCanNotFound(controlRule.mFilters, controlRule.sunRowControl)) {

                // Only logs the skip; the rule is not marked disabled, so it is checked again on
                // the next evaluation.
                L.d("规则:" + controlRule.mName + "->id:" + controlRule.mRuleId + "   所有条件都找不到，禁用该规则");

                return;
            }

            // A sub-table rule is applied once per sub row, each time with that row's SunRowData.
            // With no sub rows, it is not applied at all.
            if (controlRule.sunRowControl != null) {
                if (controlRule.sunRowControl.mSunRows != null
                        && controlRule.sunRowControl.mSunRows.size() > 0) {
                    for (SunRowData sunRowData : controlRule.sunRowControl.mSunRows) {
                        handleRuleMap(controlRule, sunRowData, uniqueIdControl);
                    }
                }
            } else {
                // A null sunRowData marks an evaluation against the main form; type 7 uses this to
                // decide whether it may lock.
                handleRuleMap(controlRule, null, uniqueIdControl);
            }
        }
    }

    private void handleRuleMap(WorkSheetControlRule controlRule,
                               SunRowData sunRowData,
                               WorksheetTemplateControl uniqueIdControl) {
        if (controlRule.mRuleItems != null) {
            for (WorkSheetRuleItem workSheetRuleItem : controlRule.mRuleItems) {
                if (workSheetRuleItem != null) {
                    WorksheetTemplateControl control = null;
                    // The filter verdict is computed once per rule item, before the switch. Only
                    // tip items (type 6) pass true for isShowErrowType.
                    boolean isOk = isControlRuleFilterMatch(controlRule, sunRowData, workSheetRuleItem.type == 6);
                    switch (workSheetRuleItem.type) {
                        //1-显示，
                        case 1:
                            for (WorkSheetRuleItem.ControlsBean controlBean : workSheetRuleItem.controls) {
                                if (!TextUtils.isEmpty(controlBean.controlId)) {
                                    control = getControlByRuleAndId(controlRule, controlBean.controlId, sunRowData);
                                    if (control != null) {
                                        WorksheetTemplateControl controlTmp;
                                        // When child ids are listed, the flag goes onto those
                                        // children inside the control's relationControls instead
                                        // of onto the control itself.
                                        if (controlBean.childControlIds != null && controlBean.childControlIds.size() > 0) {             //处理下一层opreate字段权限  例如子表只读,隐藏中的grid字段
                                            for (String id : controlBean.childControlIds) {
                                                controlTmp = WorkSheetControlUtils.getControlById(control.relationControls, id);
                                                if (controlTmp != null) {
                                                    if (controlTmp.mShowOrHideHasMap == null) {
                                                        controlTmp.mShowOrHideHasMap = new LinkedHashMap<>();
                                                    }
                                                    // Show items store true when matched and false
                                                    // otherwise, and each evaluation overwrites the
                                                    // entry under this item's id. Several items on one
                                                    // control therefore keep separate verdicts.
                                                    controlTmp.mShowOrHideHasMap.put(workSheetRuleItem.ruleItemId, isOk);
                                                }
                                            }
                                        } else {
                                            if (control.mShowOrHideHasMap == null) {
                                                control.mShowOrHideHasMap = new LinkedHashMap<>();
                                            }
                                            control.mShowOrHideHasMap.put(workSheetRuleItem.ruleItemId, isOk);
                                        }
                                    }
                                }
                            }
                            break;
                        //隐藏
                        case 2:
                            // Hide reuses the show map with the verdict inverted, so a stored true
                            // always means visible. Example: the hide condition is met, isOk
                            // becomes false, and false is stored.
                            isOk = !isOk;
                            for (WorkSheetRuleItem.ControlsBean controlBean : workSheetRuleItem.controls) {
                                if (!TextUtils.isEmpty(controlBean.controlId)) {
                                    control = getControlByRuleAndId(controlRule, controlBean.controlId, sunRowData);
                                    if (control != null) {
                                        if (controlBean.childControlIds != null && controlBean.childControlIds.size() > 0) {             //处理下一层opreate字段权限  例如子表只读,隐藏中的grid字段
                                            for (String id : controlBean.childControlIds) {
                                                WorksheetTemplateControl controlTmp = WorkSheetControlUtils.getControlById(control.relationControls, id);
                                                if (controlTmp != null) {
                                                    if (controlTmp.mShowOrHideHasMap == null) {
                                                        controlTmp.mShowOrHideHasMap = new LinkedHashMap<>();
                                                    }
                                                    controlTmp.mShowOrHideHasMap.put(workSheetRuleItem.ruleItemId, isOk);
                                                }
                                            }

                                        } else {
                                            if (control.mShowOrHideHasMap == null) {
                                                control.mShowOrHideHasMap = new LinkedHashMap<>();
                                            }
                                            control.mShowOrHideHasMap.put(workSheetRuleItem.ruleItemId, isOk);
                                        }
                                    }
                                }
                            }
                            break;
                        //3-编辑
                        case 3:
                            for (WorkSheetRuleItem.ControlsBean controlBean : workSheetRuleItem.controls) {
                                if (!TextUtils.isEmpty(controlBean.controlId)) {
                                    control = getControlByRuleAndId(controlRule, controlBean.controlId, sunRowData);
                                    if (control != null) {
                                        if (controlBean.childControlIds != null && controlBean.childControlIds.size() > 0) {             //处理下一层opreate字段权限  例如子表只读,隐藏中的grid字段
                                            for (String id : controlBean.childControlIds) {
                                                WorksheetTemplateControl controlTmp = WorkSheetControlUtils.getControlById(control.relationControls, id);
                                                if (controlTmp != null) {
                                                    if (controlTmp.mEditOrReadHasMap == null) {
                                                        controlTmp.mEditOrReadHasMap = new LinkedHashMap<>();
                                                    }
                                                    // Edit items keep an entry only while matched. When
                                                    // the condition fails the entry is removed, so the
                                                    // map holds only items that are currently active.
                                                    if (isOk) {
                                                        controlTmp.mEditOrReadHasMap.put(workSheetRuleItem.ruleItemId, isOk);
                                                    } else {
                                                        controlTmp.mEditOrReadHasMap.remove(workSheetRuleItem.ruleItemId);
                                                    }
                                                }
                                            }
                                        } else {
                                            if (control.mEditOrReadHasMap == null) {
                                                control.mEditOrReadHasMap = new LinkedHashMap<>();
                                            }
                                            // The same rule applied directly to the control: a
                                            // matched edit item stores true, and an unmatched one
                                            // is removed.
                                            if (isOk) {
                                                //只处理编辑，只读有可能会变化
                                                control.mEditOrReadHasMap.put(workSheetRuleItem.ruleItemId, isOk);
                                            } else {
                                                control.mEditOrReadHasMap.remove(workSheetRuleItem.ruleItemId);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        //4-只读
                        case 4:
                            // Read-only is inverted, which gives this map one meaning: true is
                            // editable, false is read-only, and no entry means no active item.
                            // Example: the read-only condition is met, isOk becomes false, and
                            // false is stored.
                            isOk = !isOk;
                            for (WorkSheetRuleItem.ControlsBean controlBean : workSheetRuleItem.controls) {
                                if (!TextUtils.isEmpty(controlBean.controlId)) {
                                    control = getControlByRuleAndId(controlRule, controlBean.controlId, sunRowData);
                                    if (control != null) {
                                        if (controlBean.childControlIds != null && controlBean.childControlIds.size() > 0) {             //处理下一层opreate字段权限  例如子表只读,隐藏中的grid字段
                                            for (String id : controlBean.childControlIds) {
                                                WorksheetTemplateControl controlTmp = WorkSheetControlUtils.getControlById(control.relationControls, id);
                                                if (controlTmp != null) {
                                                    if (controlTmp.mEditOrReadHasMap == null) {
                                                        controlTmp.mEditOrReadHasMap = new LinkedHashMap<>();
                                                    }
                                                    if (!isOk) {
                                                        controlTmp.mEditOrReadHasMap.put(workSheetRuleItem.ruleItemId, isOk);
                                                    } else {
                                                        controlTmp.mEditOrReadHasMap.remove(workSheetRuleItem.ruleItemId);
                                                    }
                                                }
                                            }
                                        } else {
                                            if (control.mEditOrReadHasMap == null) {
                                                control.mEditOrReadHasMap = new LinkedHashMap<>();
                                            }
                                            // After the inversion, !isOk means the read-only
                                            // condition matched, so false is stored; otherwise
                                            // this item's entry is removed.
                                            if (!isOk) {
                                                //只处理编辑，只读有可能会变化
                                                control.mEditOrReadHasMap.put(workSheetRuleItem.ruleItemId, isOk);
                                            } else {
                                                control.mEditOrReadHasMap.remove(workSheetRuleItem.ruleItemId);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        //5-必填
                        case 5:
                            for (WorkSheetRuleItem.ControlsBean controlBean : workSheetRuleItem.controls) {
                                if (!TextUtils.isEmpty(controlBean.controlId)) {
                                    control = getControlByRuleAndId(controlRule, controlBean.controlId, sunRowData);
                                    if (control != null) {
                                        if (controlBean.childControlIds != null && controlBean.childControlIds.size() > 0) {             //处理下一层opreate字段权限  例如子表只读,隐藏中的grid字段
                                            for (String id : controlBean.childControlIds) {
                                                WorksheetTemplateControl controlTmp = WorkSheetControlUtils.getControlById(control.relationControls, id);
                                                if (controlTmp != null) {
                                                    if (controlTmp.mRequiredOrNotHasMap == null) {
                                                        controlTmp.mRequiredOrNotHasMap = new LinkedHashMap<>();
                                                    }
                                                    // Required items always store their verdict, matched
                                                    // or not, so an unmet required condition leaves an
                                                    // explicit false rather than no entry.
                                                    if (isOk) {
                                                        controlTmp.mRequiredOrNotHasMap.put(workSheetRuleItem.ruleItemId, isOk);
                                                    } else {
                                                        controlTmp.mRequiredOrNotHasMap.put(workSheetRuleItem.ruleItemId, isOk);
                                                    }
                                                }
                                            }


                                        } else {
                                            if (control.mRequiredOrNotHasMap == null) {
                                                control.mRequiredOrNotHasMap = new LinkedHashMap<>();
                                            }
                                            // As above for the control itself; both branches store
                                            // the verdict.
                                            if (isOk) {
                                                control.mRequiredOrNotHasMap.put(workSheetRuleItem.ruleItemId, isOk);
                                            } else {
                                                control.mRequiredOrNotHasMap.put(workSheetRuleItem.ruleItemId, isOk);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        //6-提示
                        case 6:
                            // The message is taken only when the item matches; otherwise errMsg is
                            // empty and is used only for that branch.
                            String errMsg = isOk ? workSheetRuleItem.message : "";
                            if (mShowErrMsgHasMap == null) {
                                mShowErrMsgHasMap = new LinkedHashMap<>();
                            }
                            if (isOk) {
                                mShowErrMsgHasMap.put(workSheetRuleItem.ruleItemId, errMsg);
                                if (uniqueIdControl != null) {
                                    // Sets the message on the control whose change triggered this
                                    // evaluation, not on the controls the rule item targets.
                                    uniqueIdControl.ruleErrMsg = errMsg;
                                }
                            } else {
                                if (mShowErrMsgHasMap.containsKey(workSheetRuleItem.ruleItemId)) {
                                    mShowErrMsgHasMap.remove(workSheetRuleItem.ruleItemId);
                                }
                                // Clears the message only when the control currently shows this
                                // item's message, so a message set by another item stays.
                                // clearRuleErrMsgByRuleId then clears the same text from other
                                // controls.
                                if (uniqueIdControl != null
                                        && !TextUtils.isEmpty(uniqueIdControl.ruleErrMsg)
                                        && uniqueIdControl.ruleErrMsg.equals(workSheetRuleItem.message)) {
                                    uniqueIdControl.ruleErrMsg = "";
                                    clearRuleErrMsgByRuleId(workSheetRuleItem.ruleItemId, workSheetRuleItem.message);
                                }
                            }
                            break;
                        //7-锁定禁用
                        case 7:
                            //只能锁定行，不能锁定某列
                            if (sunRowData == null) {
                                if (mLockRowHasMap == null) {
                                    mLockRowHasMap = new LinkedHashMap<>();
                                }
                                if (isOk) {
                                    // The stored value is always true; whether the key is present
                                    // is what records an active lock.
                                    mLockRowHasMap.put(workSheetRuleItem.ruleItemId, true);
                                } else {
                                    mLockRowHasMap.remove(workSheetRuleItem.ruleItemId);
                                }
                            }
                            break;
                    }
                }
            }
        }
    }


    /**
     * 根据ruleId清空某控件的ruleErrorMsg
     *
     * @param ruleId
     * @param targetMessage
     */
    private void clearRuleErrMsgByRuleId(String ruleId, String targetMessage) {
        try {
            // Covers the shown controls and those hidden by rules, so a control hidden by a rule
            // also loses a stale message.
            if (getControlsAndRuleHideControls() != null) {
                for (WorksheetTemplateControl oldControl : getControlsAndRuleHideControls()) {
                    if (oldControl.mRuleIds != null && oldControl.mRuleIds.contains(ruleId)) {
                        //清空原来的错误信息
                        if (targetMessage.equals(oldControl.ruleErrMsg)) {
                            oldControl.ruleErrMsg = "";
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Linear scan in which the first rule with a matching id wins. An empty list, no match, or an
     * exception during the scan all return null.
     */
    private WorkSheetControlRule getControlRuleByID(String controlRuleId) {
        try {
            if (mWorkSheetControlRules != null && mWorkSheetControlRules.size() > 0) {
                for (WorkSheetControlRule workSheetControlRule : mWorkSheetControlRules) {
                    if (workSheetControlRule.mRuleId.equals(controlRuleId)) {
                        return workSheetControlRule;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 此规则下 过滤是否匹配成功
     *
     * @param controlRule
     * @return
     */
    private boolean isControlRuleFilterMatch(WorkSheetControlRule controlRule,
                                             SunRowData sunRowData,
                                             boolean isShowErrowType) {
        // Boxed Boolean because isMatch may return null when it cannot decide. The result starts
        // as false, so null or empty mFilters yields no match.
        Boolean isOk = false;
        if (controlRule.mFilters != null) {

            // The first filter's mIsGroup decides how the whole list is read, either as one flat
            // list of conditions or as a list of groups.
            if (controlRule.mFilters.size() > 0 && !controlRule.mFilters.get(0).mIsGroup) {//不是分区，为单排公式
                isOk = isMatch(controlRule.mFilters, sunRowData, isShowErrowType, controlRule);
                // A flat list with no decision counts as not matched.
                if (isOk == null) {
                    isOk = false;
                }
            } else if (controlRule.mFilters.size() > 0 && controlRule.mFilters.get(0).mIsGroup) {//是组合公式

                ArrayList<Boolean> booleanList = new ArrayList<>();
                ArrayList<String> conditions = new ArrayList<>();

                for (WorkSheetFilterItem childFilters : controlRule.mFilters) {
                    // Groups without conditions are skipped, and they add no operator either.
                    if (childFilters.mGroupFilters == null || childFilters.mGroupFilters.size() <= 0) {
                        continue;
                    }
                    ArrayList<WorkSheetFilterItem> templateControls = childFilters.mGroupFilters;

                    Boolean itemOk = isMatch(templateControls, sunRowData, isShowErrowType,controlRule);
                    if (itemOk == null) {
                        // A group with no decision is dropped together with its operator, so
                        // booleanList and conditions stay the same length.
                        continue;
                    }
                    booleanList.add(itemOk);
                    // spliceType 1 becomes "&&", and any other value becomes "||". Example: g1
                    // true with spliceType 1 and g2 false with spliceType 2 give [true, false] and
                    // ["&&", "||"].
                    if (childFilters.spliceType == 1) {
                        conditions.add("&&");
                    } else {
                        conditions.add("||");
                    }

                }
                // The rule name plus a fixed suffix is passed only as a label; the verdict itself
                // comes from getFormulateBoolean over the two aligned lists.
                isOk = WorkSheetControlUtils.getFormulateBoolean(booleanList, conditions, controlRule != null ? controlRule.mName + " 分组计算" : "");
            }

        }

        return isOk;
    }

    //新文档流程************************************************************************************************************************************************************************end
}
