/*
 * Turns worksheet filter codes into display text and prepares filter items for use.
 * getTextByFilterType and getRangeTypeFilterStr map numeric filter and date-range codes to
 * localized strings, and getFilterRuleTypeByType groups a data type into a rule type from 1 to 5,
 * or 0 for unknown types. That rule type comes from an item's own mRuleType when it is non-zero.
 * It drives both clearFilterItemValues, which blanks a fast filter's input, and
 * isFilterValuesEmpty, which decides whether a custom filter carries enough input to keep.
 * handleWorkSheetFilterItems copies custom filters into new items, drops empty non-group ones and
 * reduces member, department and related-record JSON values to bare ids, while the remaining
 * helpers reset a view's filter state, append built-in controls and read a view's selected
 * filters.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlSystemIdUtils;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

/**
 * Holds only static helpers and no fields, so each call works solely on its arguments and the
 * app's string resources.
 */
public class WorkSheetCustomFilterUtil {

    /**
     * Returns the label for filter code type, with the wording chosen by ruleType and by the
     * control's type; unhandled codes give an empty string. mSourceControlType is the control's
     * own type except for type 30, where the control's mSourceControlType is used, so the
     * 'none/have' and 'belong' branches treat a type-30 control like its source. The branches for
     * codes 1, 2, 5, 6, 24 and 25 test the control's own type instead.
     */
    public static String getTextByFilterType(int type, WorksheetTemplateControl mControl, int ruleType, Context mContext) {
        int mSourceControlType;
        if (mControl.mType == 30) {
            mSourceControlType = mControl.mSourceControlType;
        } else {
            mSourceControlType = mControl.mType;
        }
        // For example, type 2 with ruleType 3 gives filter_type_is for a type-28 control but
        // filter_type_like_one for a type-10 control.
        switch (type) {
            case 41:
                return getString(R.string.filter_type_is_normal_user);
            case 42:
                return getString(R.string.filter_type_is_portal_user);
            case 4:
                return getString(R.string.filter_type_end);
            case 3:
                return getString(R.string.filter_type_start);
            case 9:
                return getString(R.string.filter_type_start_not);
            case 10:
                return getString(R.string.filter_type_end_not);
            case 2:
                // Rule 2 uses the plain equality label no matter what the control is.
                if (ruleType == 2) {
                    return getString(R.string.filter_type_eq);
                } else if (ruleType == 3) {
                    // Type 10, and types 26, 27 and 48 only when mEnumDefault is 1, use the 'like
                    // one' wording; other rule-3 controls use 'is one', except type 28, which uses
                    // the plain 'is' label.
                    if (mControl.mType == 10 ||
                            (mControl.mType == 26 && mControl.mEnumDefault == 1) ||
                            (mControl.mType == 27 && mControl.mEnumDefault == 1) ||
                            (mControl.getType() == 48 && mControl.mEnumDefault == 1)) {
                        return getString(R.string.filter_type_like_one);
                    } else {
                        if(mControl.getType() == 28){
                            return getString(R.string.filter_type_is);
                        }
                        return getString(R.string.filter_type_is_one);
                    }
                } else {
                    // For any rule type other than 2 or 3, a type-36 control supplies its own
                    // positive text through getPositiveText, which is the only use of mContext
                    // here.
                    if (mControl.mType == 36) {
                        return mControl.getPositiveText(mContext, true);
                    } else {
                        return getString(R.string.filter_type_is);
                    }
                }
            case 6:
                // Mirrors case 2 with the negated wording: 'ne', 'nocontain one' or 'not one', and
                // the control's own negative text for type 36.
                if (ruleType == 2) {
                    return getString(R.string.filter_type_ne);
                } else if (ruleType == 3) {
                    if (mControl.mType == 10 ||
                            (mControl.mType == 26 && mControl.mEnumDefault == 1) ||
                            (mControl.mType == 27 && mControl.mEnumDefault == 1) ||
                            (mControl.mType == 48 && mControl.mEnumDefault == 1)) {
                        return getString(R.string.filter_type_nocontain_one);
                    } else {
                        if(mControl.getType() == 28){
                            return getString(R.string.filter_type_not);
                        }
                        return getString(R.string.filter_type_not_one);
                    }
                } else {
                    if (mControl.mType == 36) {
                        return mControl.getNegitiveText(mContext, true);
                    } else {
                        return getString(R.string.filter_type_not);
                    }
                }
            case 1:
                // Type 29 has its own wording; types 27, 19, 23 and 24 use the 'sub like' text;
                // every other type gets the plain 'like' label.
                if (mControl.mType == 29) {
                    return getString(R.string.relevance_row_filter_type_like);
                }
                if (mControl.getType() == 27
                        || mControl.getType() == 19
                        || mControl.getType() == 23
                        || mControl.getType() == 24) {
                    return getString(R.string.filter_department_sub_like);
                }
                return getString(R.string.filter_type_like);
            case 5:
                // Same split as code 1, using the 'not like' forms of each label.
                if (mControl.mType == 29) {
                    return getString(R.string.relevance_row_filter_type_notlike);
                }
                if (mControl.getType() == 27
                        || mControl.getType() == 19
                        || mControl.getType() == 23
                        || mControl.getType() == 24) {
                    return getString(R.string.filter_department_sub_not_like);
                }
                return getString(R.string.filter_type_nocontain);

            case 7:
                // Codes 7 and 8 read as 'none' and 'have' for source types 14, 21 and 42 and as
                // 'is empty' and 'not empty' otherwise; a type-30 control whose source is 14 also
                // gets 'none'.
                if (mSourceControlType == 14
                        || mSourceControlType == 21
                        || mSourceControlType == 42) {
                    return getString(R.string.none);
                } else {
                    return getString(R.string.filter_type_isnull);
                }
            case 8:
                if (mSourceControlType == 14
                        || mSourceControlType == 21
                        || mSourceControlType == 42) {
                    return getString(R.string.have);
                } else {
                    return getString(R.string.filter_type_nonull);
                }
            case 16:
                return getString(R.string.filter_type_lte);
            case 36:
                return getString(R.string.filter_type_date_before_or_eq);
            case 34:
                return getString(R.string.filter_type_date_after_or_eq);
            case 15:
            case 35:
                // Codes 15 and 35 share one branch, and ruleType 5 chooses the date wording
                // 'before' over the numeric 'less than'; codes 13 and 33 below do the same for
                // 'after' and 'greater than'.
                if (ruleType == 5) {
                    return getString(R.string.filter_type_date_before);
                }
                return getString(R.string.filter_type_lt);
            case 14:
                return getString(R.string.filter_type_gte);
            case 13:
            case 33:
                if (ruleType == 5) {
                    return getString(R.string.filter_type_date_after);
                }
                return getString(R.string.filter_type_gt);
            case 11:
            case 31:
                // Codes 11/31 and 12/32 read as 'belongs' and 'does not belong' for source types
                // 35, 19, 23, 24 and 27, and as 'between' and 'not between' for all other types.
                if (mSourceControlType == 35 ||
                        mSourceControlType == 19 ||
                        mSourceControlType == 23 ||
                        mSourceControlType == 24 ||
                        mSourceControlType == 27
                ) {
                    return getString(R.string.multiple_level_belong);
                } else {
                    return getString(R.string.filter_type_between);
                }
            case 12:
            case 32:
                if (mSourceControlType == 35 ||
                        mSourceControlType == 19 ||
                        mSourceControlType == 23 ||
                        mSourceControlType == 24 ||
                        mSourceControlType == 27
                ) {
                    return getString(R.string.multiple_level_not_belong);
                } else {
                    return getString(R.string.filter_type_not_between);
                }
            case 17:
            case 26:
                return getString(R.string.filter_type_is);
            case 18:
            case 27:
                return getString(R.string.filter_type_not);
            case 24:
                // Codes 24 and 25 use the 'like one' wording unless mEnumDefault is 1 or the
                // control type is 35, so a type-35 control always gets 'is one' or 'not one'.
                if (mControl.mEnumDefault != 1 && mControl.mType != 35) {
                    return getString(R.string.filter_type_like_one);
                }
                return getString(R.string.filter_type_is_one);
            case 25:
                if (mControl.mEnumDefault != 1 && mControl.mType != 35) {
                    return getString(R.string.filter_type_nocontain_one);
                }
                return getString(R.string.filter_type_not_one);
            case 28:
                return getString(R.string.filter_type_all_contain);
            default:
                // Unknown codes return an empty string rather than null, so callers can display or
                // concatenate the result directly.
                return "";
        }
    }

    /**
     * Both overloads delegate to ResUtil, so labels come from the app resources, not from any
     * Context passed by the caller.
     */
    public static String getString(int reId) {
        return ResUtil.getStringRes(reId);
    }

    public static String getString(int reId, Object... formatArgs) {
        return ResUtil.getStringRes(reId, formatArgs);
    }

    /**
     * Maps a date-range code to its label. Code 0 means no range and gives an empty string, and
     * any code without a case keeps the 'today' label that tempStr starts with, so 19 also yields
     * today's text.
     */
    public static String getRangeTypeFilterStr(int rangeType) {
        if (rangeType == 0) {
            return "";
        }

        // Preset so that unlisted codes still return a label; case 1 assigns the same value again.
        String tempStr = getString(R.string.today);

        switch (rangeType) {
            case 1:
                tempStr = getString(R.string.today);
                break;
            case 10:
                tempStr = getString(R.string.today_pre_days_work_filter);
                break;
            case 11:
                tempStr = getString(R.string.today_later_days_work_filter);
                break;
            case 4:
                tempStr = getString(R.string.this_week);
                break;
            case 7:
                tempStr = getString(R.string.this_month);
                break;
            case 12:
                tempStr = getString(R.string.this_quarter);
                break;
            case 15:
                tempStr = getString(R.string.this_year);
                break;
            case 2:
                tempStr = getString(R.string.yesterday);
                break;
            case 5:
                tempStr = getString(R.string.last_week);
                break;
            case 21:
                tempStr = getString(R.string.last_seven_days);
                break;
            case 22:
                tempStr = getString(R.string.last_fourteen_days);
                break;
            case 23:
                tempStr = getString(R.string.last_thirty_days);
                break;
            case 8:
                tempStr = getString(R.string.last_month);
                break;
            case 13:
                tempStr = getString(R.string.last_quarter);
                break;
            case 16:
                tempStr = getString(R.string.last_year);
                break;
            case 3:
                tempStr = getString(R.string.tomorrow);
                break;
            case 6:
                tempStr = getString(R.string.next_week);
                break;
            case 31:
                tempStr = getString(R.string.next_seven_days);
                break;
            case 32:
                tempStr = getString(R.string.next_fourteen_days);
                break;
            case 33:
                tempStr = getString(R.string.next_thirty_days);
                break;
            case 9:
                tempStr = getString(R.string.next_month);
                break;
            case 14:
                tempStr = getString(R.string.next_quarter);
                break;
            case 17:
                tempStr = getString(R.string.next_year);
                break;
            case 18:
                tempStr = getString(R.string.custom_time);
                break;
        }
        return tempStr;
    }

    /**
     * Groups a data type into the rule type the other helpers switch on: 1, 2, 3, 4 or 5, and 0
     * for any type not listed. For example, type 26 gives 3 and type 16 gives 5. mControl is read
     * only for type 38, so callers may pass a null control for every other type.
     */
    public static int getFilterRuleTypeByType(int type, WorksheetTemplateControl mControl){
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 29:
            case 32:
            case 33:
            case 35:
                return 1;
            case 6:
            case 8:
            case 25:
            case 31:
                return 2;
            case 9:
            case 10:
            case 11:
            case 19:
            case 23:
            case 24:
            case 26:
            case 27:
            case 28:
                return 3;
            case 14:
            case 21:
            case 36:
            case 40:
                return 4;
            case 15:
            case 16:
            case 17:
            case 18:
                return 5;
            case 38:
                // 该类型的规则取决于控件的枚举默认值
                if (mControl.mEnumDefault != 1 && mControl.mEnumDefault != 3) {
                    return 5;
                }
                return 2;
            default:
                return 0;
        }
    }


    /**
     * Returns a view to its unfiltered state in place: fast filters keep their entries but lose
     * their input, every normal filter is deselected, custom filter items are removed and the
     * custom-filter flag is cleared. Each list is null-checked separately, so a view lacking one
     * of them is still reset for the rest.
     */
    public static void resetWorkSheetViewFilters(WorkSheetView view, ArrayList<WorksheetTemplateControl> mAllControls){
        if (view.mFastFilterItems != null) {
            WorkSheetCustomFilterUtil.resetFastFilterItems(view.mFastFilterItems, mAllControls);
        }
        if (view.mNormalFilters != null) {
            for (WorkSheetFilterList tempFilterList : view.mNormalFilters) {
                tempFilterList.isSelected = false;
            }
        }
        if (view.mCustomFilterItems != null) {
            view.mCustomFilterItems.clear();
        }
        // Cleared even when mCustomFilterItems is null, so parseCustomFilterItems afterwards
        // returns a new empty list.
        view.mIsCustomFilterSelected = false;
    }

    /**
     * Clears each item's input in place; the list keeps the same items and length.
     */
    public static void resetFastFilterItems(ArrayList<WorkSheetFilterItem> mFastFilterItems, ArrayList<WorksheetTemplateControl> mControls) {
        for (WorkSheetFilterItem item : mFastFilterItems) {
            clearFilterItemValues(item, mControls);
        }
    }

    /**
     * Blanks the input an item holds according to its rule type, taken from item.mRuleType when
     * non-zero and otherwise derived from its date type. Rules 1 to 3 leave items with filterType
     * 7 or 8 untouched, since those codes need no value; rule 5 also resets filterType to 0; rule
     * 4 changes only items of data type 36; rule 0 changes nothing.
     */
    private static void clearFilterItemValues(WorkSheetFilterItem item, ArrayList<WorksheetTemplateControl> mControls) {
        // With a null control list the control stays null, which getFilterRuleTypeByType accepts
        // for every type except 38.
        final WorksheetTemplateControl control = mControls != null ? WorkSheetControlUtils.getControlById(mControls, item.controlId) : null;
        int mRuleType = 0;
        if (item.mRuleType != 0) {
            mRuleType = item.mRuleType;
        } else {
            mRuleType = WorkSheetCustomFilterUtil.getFilterRuleTypeByType(item.getDateType(), control);
        }
        // For example, an item with no mRuleType and date type 16 gets rule 5, so its value,
        // bounds and filterType are all reset.
        switch (mRuleType) {
            case 1:
                if (item.filterType != 8
                        && item.filterType != 7) {
                    item.value = "";
                    item.values = new ArrayList<>();
                }
                break;
            case 2:
                if (item.filterType != 8
                        && item.filterType != 7) {
                    item.values = new ArrayList<>();
                    item.value = "";
                    item.minValue = "";
                    item.maxValue = "";
                }
                break;
            case 3:
                if (item.filterType != 8
                        && item.filterType != 7) {
                    item.values = new ArrayList<>();
                    item.value = "";
                }
                break;
            case 5:
                item.value = "";
                item.minValue = "";
                item.maxValue = "";
                item.filterType = 0;
                break;
            case 4:
                if(item.dataType==36){
                    item.filterType = 0;
                    item.value = "";
                }
                break;
        }
    }


    /**
     * Builds a new list of copies of the custom filters. Non-group filters that lack a control id
     * or the input their rule needs are dropped, while a group is always kept and its children are
     * copied into a new list. Copies can still share values lists and, for non-group items,
     * mGroupFilters with the inputs. A null gson is replaced by a new Gson for this call.
     */
    public static ArrayList<WorkSheetFilterItem> handleWorkSheetFilterItems(ArrayList<WorkSheetFilterItem> mCustomFilters, Gson mgson, ArrayList<WorksheetTemplateControl> mControls) {
        Gson gson;
        if (mgson == null) {
            gson = new Gson();
        } else {
            gson = mgson;
        }

        ArrayList<WorkSheetFilterItem> list = new ArrayList<>();
        for (WorkSheetFilterItem tempCustomItem : mCustomFilters) {
            ArrayList<WorkSheetFilterItem> groupTempList = new ArrayList<>();
            // Children are copied with isGroup set to true, which skips getWorkSheetFilterItem's
            // emptiness and control-id checks, so an empty child is copied too.
            if (tempCustomItem.mIsGroup && tempCustomItem.mGroupFilters != null) {
                for (WorkSheetFilterItem groupInnerChildItem : tempCustomItem.mGroupFilters) {
                    WorkSheetFilterItem groupInnerChild = getWorkSheetFilterItem(gson, mControls, groupInnerChildItem, true);
                    if (groupInnerChild != null) {
                        groupTempList.add(groupInnerChild);
                    }
                }
            }

            //目前筛选器过滤分组筛选器过滤逻辑 过滤掉分组内Null的筛选器
            WorkSheetFilterItem customItem = getWorkSheetFilterItem(gson, mControls, tempCustomItem, tempCustomItem.mIsGroup);
            if (!tempCustomItem.mIsGroup && customItem == null) continue;

            if (tempCustomItem.mIsGroup && customItem != null) {
                customItem.mGroupFilters = groupTempList;
            }
            list.add(customItem);
        }
        return list;
    }

    /**
     * Copies one filter into a new item. Unless isGroup is true, it returns null for an item that
     * isFilterValuesEmpty rejects or whose controlId is empty. The values list depends on the data
     * type, with type 30 using its sourceControlType. Types 26, 27, 48, 19, 23 and 24 hold JSON
     * members, each parsed and replaced by its contactId. Types 29 and 35 hold related rows,
     * either as JSON or as bare ids. All other types share the source's list.
     */
    private static WorkSheetFilterItem getWorkSheetFilterItem(Gson gson, ArrayList<WorksheetTemplateControl> mControls, WorkSheetFilterItem groupInnerChildItem, boolean isGroup) {
        if ((!isGroup) && isFilterValuesEmpty(groupInnerChildItem, mControls)) {
            return null;
        }

        if (!isGroup&& TextUtils.isEmpty(groupInnerChildItem.controlId)) {
            return null;
        }


        WorkSheetFilterItem customItem = new WorkSheetFilterItem();
        customItem.controlId = groupInnerChildItem.controlId;
        customItem.dataType = groupInnerChildItem.dataType;
        customItem.minValue = groupInnerChildItem.minValue;
        customItem.maxValue = groupInnerChildItem.maxValue;
        customItem.isAsc = groupInnerChildItem.isAsc;
        // Normalises a null or empty value to "" so the copy never carries null in value.
        customItem.value = TextUtils.isEmpty(groupInnerChildItem.value) ? "" : groupInnerChildItem.value;
        customItem.filterType = groupInnerChildItem.filterType;
        customItem.spliceType = groupInnerChildItem.spliceType;
        customItem.dateRange = groupInnerChildItem.dateRange;
        customItem.dateRangeType = groupInnerChildItem.dateRangeType;
        customItem.mIsGroup = groupInnerChildItem.mIsGroup;
        customItem.mGroupFilters = groupInnerChildItem.mGroupFilters;
        // An item with dataType 30 and sourceControlType 26 is handled like type 26, so its member
        // JSON entries become contact ids.
        int mDataType = groupInnerChildItem.dataType ==30?groupInnerChildItem.sourceControlType:groupInnerChildItem.dataType;
        if (mDataType == 26) {
            customItem.values = new ArrayList<>();
            for (String user : groupInnerChildItem.values) {
                WorkSheetFilterMember member = gson.fromJson(user, WorkSheetFilterMember.class);
                customItem.values.add(member.contactId);
            }
        } else if (mDataType == 27) {
            customItem.values = new ArrayList<>();
            for (String dept : groupInnerChildItem.values) {
                WorkSheetFilterMember member = gson.fromJson(dept, WorkSheetFilterMember.class);
                customItem.values.add(member.contactId);
            }
        } else if (mDataType == 48) {
            customItem.values = new ArrayList<>();
            for (String dept : groupInnerChildItem.values) {
                WorkSheetFilterMember member = gson.fromJson(dept, WorkSheetFilterMember.class);
                customItem.values.add(member.contactId);
            }
        }

        else if (mDataType == 19 || mDataType == 23 || mDataType == 24) {
            customItem.values = new ArrayList<>();
            for (String dept : groupInnerChildItem.values) {
                WorkSheetFilterMember member = gson.fromJson(dept, WorkSheetFilterMember.class);
                customItem.values.add(member.contactId);
            }
        }
        else if (mDataType == 29||mDataType ==35) {
            customItem.values = new ArrayList<>();
            for (String record : groupInnerChildItem.values) {
                // Entries may be a JSON object or already a bare row id; any '{' marks the JSON
                // form, so both shapes end up as plain row ids.
                if(record.contains("{"))
                {
                    RelevanceRowFilterBean bean= gson.fromJson(record,RelevanceRowFilterBean.class);
                    customItem.values.add(bean.mRowId);
                }
                else
                {
                    customItem.values.add(record);
                }
            }
        }
        else {
            // Assigns the same list object rather than a copy, so later changes through either
            // item show in both.
            customItem.values = groupInnerChildItem.values;
        }
        return customItem;
    }

    /**
     * Lets isFilterValuesEmpty keep filters on system fields whose ids match no control in the
     * list.
     */
    public static boolean checkIsSystemFiled(String controlId) {
        return WorkSheetControlSystemIdUtils.isSystemControl(controlId);
    }

    /**
     * Returns true when a filter lacks the input its rule type needs, which makes
     * getWorkSheetFilterItem drop it. The lookup uses a shallow clone of the control list with the
     * system controls added, so the caller's list is not extended. An id that matches no control
     * and is not a system field counts as empty. Codes 7 and 8 never need values. Rule-4 items of
     * data type 36 count as empty unless filterType is 2 or 6, and rule 0 and all other rule-4
     * items never count as empty.
     */
    private static boolean isFilterValuesEmpty(WorkSheetFilterItem item, ArrayList<WorksheetTemplateControl> mAllControls) {
        ArrayList<WorksheetTemplateControl> mControls = (ArrayList<WorksheetTemplateControl>) mAllControls.clone();
        WorkSheetControlUtils.addSystemControls(mControls);
        WorksheetTemplateControl control = mControls != null ? WorkSheetControlUtils.getControlById(mControls, item.controlId) : null;
        if (control == null && !checkIsSystemFiled(item.controlId)) {
            return true;
        }

        int mRuleType = 0;
        if (item.mRuleType != 0) {
            mRuleType = item.mRuleType;
        } else {
            mRuleType = WorkSheetCustomFilterUtil.getFilterRuleTypeByType(item.getDateType(), control);
        }
        switch (mRuleType) {
            case 1:
                // Rule 1 is empty when values is null or has no entries, unless the code is 7 or
                // 8.
                return item.filterType != 8
                        && item.filterType != 7
                        && (item.values == null || item.values.isEmpty());
            case 2:
                if (item.filterType != 8
                        && item.filterType != 7) {
                    // Codes 11 and 12 need both a minimum and a maximum, and whitespace-only
                    // bounds count as missing: min "5" with max " " is empty.
                    if (item.filterType == 11 || item.filterType == 12) {
                        if (item.minValue == null
                                || TextUtils.isEmpty(item.minValue.trim())
                                || item.maxValue == null
                                || TextUtils.isEmpty(item.maxValue.trim())) {
                            return true;
                        }
                    } else {
                        if (item.value == null || TextUtils.isEmpty(item.value.trim())) {
                            return true;
                        }
                    }
                }
                break;
            case 3:
                // Rule 3 also exempts codes 41 and 42, which need no values.
                return item.filterType != 8
                        && item.filterType != 7
                        && item.filterType != 41
                        && item.filterType != 42
                        && (item.values == null || item.values.isEmpty());

            case 5:
                // Code 0, which clearFilterItemValues sets when it resets a rule-5 item, means no
                // condition is chosen and counts as empty.
                if (item.filterType == 0) {
                    return true;
                }

                if (item.filterType != 8
                        && item.filterType != 7) {
                    // Codes 17 and 18 need a non-zero dateRange and ignore value and the bounds.
                    if (item.filterType == 17
                            || item.filterType == 18) {
                        if (item.dateRange == 0) {
                            return true;
                        }
                    } else if (item.filterType == 11
                            || item.filterType == 12
                            || item.filterType == 31
                            || item.filterType == 32) {
                        // Here only null or zero-length bounds count as missing; spaces are not
                        // trimmed.
                        if (TextUtils.isEmpty(item.minValue) || TextUtils.isEmpty(item.maxValue)) {
                            return true;
                        }
                    } else if (item.filterType == 13
                            || item.filterType == 15
                            || item.filterType == 33
                            || item.filterType == 35) {
                        if (TextUtils.isEmpty(item.value)) {
                            return true;
                        }
                    } else if (item.filterType == 34
                            || item.filterType == 36) {
                        // A preset range (today, this week, ...) needs no value; no range, a day
                        // count or a custom date does.
                        if (TextUtils.isEmpty(item.value) && (item.dateRange == 0 || item.dateRange == 10 || item.dateRange == 11 || item.dateRange == 18)) {
                            // For example, code 34 with dateRange 4 and no value is kept, while
                            // dateRange 10 with no value is rejected here.
                            return true;
                        }
                    }
                }
                break;
            case 4:
                // Rule 4 checks only data type 36; for any other type the switch falls through to
                // the final false.
                if(item.dataType==36){
                    return item.filterType == 2 ||
                            item.filterType == 6 ? false : true;
                }
        }
        return false;
    }


    //需要将负责人等几个字段加入筛选器中
    public static void addDefaultControl(ArrayList<WorksheetTemplateControl> mAllControls) {
        //owner
        //负责人
        WorksheetTemplateControl workSheetControl = new WorksheetTemplateControl();
        // Appends four built-in controls: owner and creator as type 26, creation and last-update
        // time as type 16, with ids 'ownerid', 'caid', 'ctime' and 'utime'. Existing entries are
        // not checked, so calling it twice adds duplicates.
        workSheetControl.mControlId = "ownerid";
        workSheetControl.mType = 26;
        workSheetControl.mControlName = getString(R.string.owner);

        //创建人
        WorksheetTemplateControl workSheetControl1 = new WorksheetTemplateControl();
        workSheetControl1.mControlId = "caid";
        workSheetControl1.mType = 26;
        workSheetControl1.mControlName = getString(R.string.founder);

        //创建时间
        WorksheetTemplateControl workSheetControl2 = new WorksheetTemplateControl();
        workSheetControl2.mControlId = "ctime";
        workSheetControl2.mType = 16;
        workSheetControl2.mControlName = getString(R.string.create_time);

        WorksheetTemplateControl workSheetControl3 = new WorksheetTemplateControl();
        workSheetControl3.mControlId = "utime";
        workSheetControl3.mType = 16;
        workSheetControl3.mControlName = getString(R.string.last_update_time);

        // Added only after all four are built, in owner, creator, creation time, update time
        // order.
        mAllControls.add(workSheetControl);
        mAllControls.add(workSheetControl1);
        mAllControls.add(workSheetControl2);
        mAllControls.add(workSheetControl3);
    }

    /**
     * Returns the selected state of the normal filter whose id is 'own', reading only the first
     * such entry; it returns false when the view, its list or that filter is absent.
     */
    public static boolean parseIsMy(WorkSheetView workSheetView) {
        if (workSheetView != null && workSheetView.mNormalFilters != null) {
            for (WorkSheetFilterList item : workSheetView.mNormalFilters) {
                if (item.filterId.equals("own")) {
                    return item.isSelected;
                }
            }
        }
        return false;
    }

    /**
     * Returns the id of the first selected normal filter other than 'own', or "" when there is
     * none, so 'own' can be selected alongside another filter and is reported separately by
     * parseIsMy.
     */
    public static String parseNormFilterSelected(WorkSheetView workSheetView) {
        if (workSheetView != null && workSheetView.mNormalFilters != null) {
            for (WorkSheetFilterList item : workSheetView.mNormalFilters) {
                if (!item.filterId.equals("own") && item.isSelected) {
                    return item.filterId;
                }
            }
        }
        return "";
    }

    /**
     * Returns the view's own custom filter list, not a copy, only while the custom-filter flag is
     * set; otherwise it returns a new empty list.
     */
    public static ArrayList<WorkSheetFilterItem> parseCustomFilterItems(WorkSheetView workSheetView) {
        return workSheetView != null && workSheetView.mIsCustomFilterSelected
                ? workSheetView.mCustomFilterItems
                : new ArrayList<>();
    }
}
