/*
 * Decides whether a worksheet control's current value satisfies one filter item. There is a
 * private checker for each family of control types, plus one for plain numbers and one for text,
 * and each returns true on a match. Each checker switches on item.filterType and compares
 * control.value, or the passed string, against item.values, item.value or the min and max bounds.
 * Where the value holds contacts, departments or related rows, one shared Gson parses it as a JSON
 * list. listStrIsEmpty and listStringNotEmpty give the checkers a single notion of an empty list
 * value. Separately, the stage-row view callback stores a row on the stage control and asks the
 * injected presenter for control rules.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.dalteza.assist.L;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Besides the one view callback at the end, the class holds private filter-matching helpers that
 * read only their arguments and the shared Gson.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements
        IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {
    /**
     * The stage control that renderStageRelevanceRowDetail writes into; while it is null that
     * callback does nothing.
     */
    WorksheetTemplateControl mStageViewGroupControl;
    /**
     * Worksheet id passed to the presenter when control rules are requested.
     */
    String mWorkSheetId;
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    /**
     * One static Gson shared by every instance and every checker; Gson holds no per-call state, so
     * a single instance serves all parses.
     */
    private static Gson mGson = new Gson();
    /**
     * Returns true when control.value passes the item. For control type 36 an empty value is first
     * read as "0", so filterType 2 matches only "1" and filterType 6 only "0"; e.g. a null value
     * becomes "0", passes 6 and fails 2. Every other case falls to the list-emptiness switch
     * below, and anything that switch does not handle returns false.
     */
    private boolean checkCheckBoxBooleanTypeFilterMatch(WorkSheetFilterItem item, WorksheetTemplateControl control) {
        String matchValue = control.value;
        if (control.mType == 36) {
            if (TextUtils.isEmpty(matchValue)) {
                matchValue = "0";
            }
            switch (item.filterType) {
                case 2:
                    return matchValue.equals("1");
                case 6:
                    return matchValue.equals("0");
            }
        }

        // Reached for type 36 with a filter other than 2 or 6, and for every other control type.
        // Because type 36 has already replaced an empty value with "0", filterType 7 returns false
        // and 8 returns true for that type.
        switch (item.filterType) {
            case 7:
                return listStrIsEmpty(matchValue);
            case 8:
                return listStringNotEmpty(matchValue);
        }
        return false;
    }


    /**
     * Returns true when the control's value passes the item, dispatching on control.mType. A
     * filter whose type is neither 7 nor 8 and that has no values imposes nothing and returns true
     * at the end. An unlisted control type, or a filter type a branch has no case for, reaches the
     * return false after the branches.
     */
    private boolean checkOptionTypeFilterMatch(WorkSheetFilterItem item, WorksheetTemplateControl control) {
        String matchValue = control.value;
        //筛选可能为null
        if ((item.filterType == 7
                || item.filterType == 8)
                || (item.values != null && !item.values.isEmpty())) {
            // Filter types 2 and 1 return true if any string from getOptionSelectIndexBinary
            // equals any filter value; 6 and 5 are the exact inverse, so an empty value fails 2
            // and 1 and passes 6 and 5. Filter types 7 and 8 look only at whether the raw value
            // string is empty.
            if (control.mType == 9 || control.mType == 10 || control.mType == 11) {
                List<String> optionValues;
                switch (item.filterType) {
                    case 2:
                    case 1:
                        if (!TextUtils.isEmpty(matchValue)) {
                            // The option strings are fetched only when the raw value is non-empty;
                            // a null or empty list from the getter counts as no shared option.
                            optionValues = control.getOptionSelectIndexBinary();
                            if (optionValues != null && optionValues.size() > 0) {
                                for (String optionIndex : optionValues) {
                                    for (String value : item.values) {
                                        if (optionIndex.equals(value)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                        return false;
                    case 6:
                    case 5:
                        if (!TextUtils.isEmpty(matchValue)) {
                            optionValues = control.getOptionSelectIndexBinary();
                            if (optionValues != null && optionValues.size() > 0) {
                                for (String optionIndex : optionValues) {
                                    for (String value : item.values) {
                                        if (optionIndex.equals(value)) {
                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                        return true;
                    case 7:
                        return TextUtils.isEmpty(matchValue);
                    case 8:
                        return !TextUtils.isEmpty(matchValue);
                }
            }
            // value holds a list of contacts
            else if (control.mType == 26) {
                switch (item.filterType) {
                    case 2:
                        if (listStringNotEmpty(matchValue)) {
                            // Parse errors are caught here, so a value that is not a JSON contact
                            // list ends as false, the same as no match.
                            try {
                                ArrayList<Contact> contacts = mGson.fromJson(matchValue, new TypeToken<List<Contact>>() {
                                }.getType());
                                if (contacts != null && contacts.size() > 0) {
                                    // Each filter value is itself a JSON object read as
                                    // WorkSheetFilterMember. Its contactId is compared with every
                                    // contact's contactId, and the first equal pair returns true.
                                    for (String value : item.values) {
                                        WorkSheetFilterMember filterMember = mGson.fromJson(value, WorkSheetFilterMember.class);
                                        if (filterMember != null) {
                                            for (Contact contact : contacts) {
                                                if (filterMember.contactId.equals(contact.contactId)) {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return false;
                    case 6:
                        // Inverse of filterType 2: any shared id returns false, and an empty list
                        // value ("", "{}" or "[]") returns true.
                        if (listStringNotEmpty(matchValue)) {
                            ArrayList<Contact> contacts = mGson.fromJson(matchValue, new TypeToken<List<Contact>>() {
                            }.getType());
                            if (contacts != null && contacts.size() > 0) {
                                for (String value : item.values) {
                                    WorkSheetFilterMember filterMember = mGson.fromJson(value, WorkSheetFilterMember.class);
                                    if (filterMember != null) {
                                        for (Contact contact : contacts) {
                                            if (filterMember.contactId.equals(contact.contactId)) {
                                                return false;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return true;
                    case 7:
                        return listStrIsEmpty(matchValue);
                    case 8:
                        return listStringNotEmpty(matchValue);
                }
            }
            // value holds a list of departments
            else if (control.mType == 27) {
                switch (item.filterType) {
                    // Same shape as the contact branch, except that the filter member's contactId
                    // is compared with each department's departmentId. Filter type 6 below is
                    // again the inverse, and an empty list passes it.
                    case 2:
                        if (listStringNotEmpty(matchValue)) {
                            try {
                                ArrayList<SelectDepartment> selectDepartments = mGson.fromJson(matchValue, new TypeToken<List<SelectDepartment>>() {
                                }.getType());
                                if (selectDepartments != null && selectDepartments.size() > 0) {
                                    for (String value : item.values) {
                                        WorkSheetFilterMember filterMember = mGson.fromJson(value, WorkSheetFilterMember.class);
                                        if (filterMember != null) {
                                            for (SelectDepartment selectDepartment : selectDepartments) {
                                                if (filterMember.contactId.equals(selectDepartment.departmentId)) {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return false;
                    case 6:
                        if (listStringNotEmpty(matchValue)) {
                            ArrayList<SelectDepartment> selectDepartments = mGson.fromJson(matchValue, new TypeToken<List<SelectDepartment>>() {
                            }.getType());
                            if (selectDepartments != null && selectDepartments.size() > 0) {
                                for (String value : item.values) {
                                    WorkSheetFilterMember filterMember = mGson.fromJson(value, WorkSheetFilterMember.class);
                                    if (filterMember != null) {
                                        for (SelectDepartment selectDepartment : selectDepartments) {
                                            if (filterMember.contactId.equals(selectDepartment.departmentId)) {
                                                return false;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return true;
                    case 7:
                        return listStrIsEmpty(matchValue);
                    case 8:
                        return listStringNotEmpty(matchValue);
                }
            }
            else if (control.mType == 28) {

                // An empty value is read as "0" before matching. For this control type, filterType
                // 7 therefore always returns false and 8 always true, and the isEmpty checks in
                // cases 2 and 6 always pass.
                if (TextUtils.isEmpty(matchValue)) {
                    matchValue = "0";
                }
                switch (item.filterType) {
                    // Compares the whole value string with each filter value; e.g. value "3" with
                    // values ["1","3"] matches on the second entry, and filterType 6 would fail on
                    // the same input.
                    case 2: {
                        if (!TextUtils.isEmpty(matchValue)) {
                            for (String value : item.values) {
                                if (matchValue.equals(value)) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                    case 6: {
                        if (!TextUtils.isEmpty(matchValue)) {
                            for (String optionIndex : item.values) {
                                if (matchValue.equals(optionIndex)) {
                                    return false;
                                }
                            }
                        }
                        return true;
                    }
                    case 7:
                        return TextUtils.isEmpty(matchValue);
                    case 8:
                        return !TextUtils.isEmpty(matchValue);
                }
            }
            // area controls, matched by city id
            else if (control.mType == 19 || control.mType == 23 || control.mType == 24) {
                switch (item.filterType) {
                    case 2:
                        if (!TextUtils.isEmpty(matchValue)) {
                            for (String value : item.values) {
                                WorkSheetFilterMember filterMember = mGson.fromJson(value, WorkSheetFilterMember.class);
                                if (filterMember != null && filterMember.contactId.equals(control.cityId)) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    case 6:
                        if (!TextUtils.isEmpty(matchValue)) {
                            for (String value : item.values) {
                                WorkSheetFilterMember filterMember = mGson.fromJson(value, WorkSheetFilterMember.class);
                                if (filterMember != null && filterMember.contactId.equals(control.cityId)) {
                                    return false;
                                }
                            }
                        }
                        return true;
                    case 7:
                        return TextUtils.isEmpty(matchValue);
                    case 8:
                        return !TextUtils.isEmpty(matchValue);
                }
            }
            // Reached for an unlisted control type, or for a filter type the chosen branch has no
            // case for.
            return false;
        }
        // No values and not an emptiness filter: the item restricts nothing, so the control
        // passes.
        return true;
    }

    /**
     * Returns true when a related-row control passes the item. Membership filters read
     * control.value as a JSON list of WorkSheetRelevanceRowData and compare each row's sid with
     * each filter member's contactId. The emptiness filters also consider
     * control.reverseRelevanceList.
     */
    private boolean checkRelevanceRowTypeFilterMatch(WorkSheetFilterItem item, WorksheetTemplateControl control) {
        //筛选可能为null
        if ((item.filterType == 7
                || item.filterType == 8)
                || (item.values != null && !item.values.isEmpty())) {
            String matchValue = control.value;
            ArrayList<WorkSheetRelevanceRowData> list;
            switch (item.filterType) {
                case 7:
                    // Empty only when the value is an empty list and the reverse list is null or
                    // empty. Filter type 8 is the exact complement, so rows in either place are
                    // enough for it.
                    return listStrIsEmpty(matchValue) && (control.reverseRelevanceList == null || control.reverseRelevanceList.isEmpty());
                case 8:
                    return listStringNotEmpty(matchValue) || (control.reverseRelevanceList != null && !control.reverseRelevanceList.isEmpty());
                // Filter types 2, 1 and 24 share one match-any rule; a parse failure is logged and
                // ends as false.
                case 2:
                case 1:
                case 24:
                    if (listStringNotEmpty(matchValue)) {
                        try {
                            list = mGson.fromJson(matchValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (list != null && !list.isEmpty()) {
                                for (String value : item.values) {
                                    WorkSheetFilterMember filterMember = mGson.fromJson(value, WorkSheetFilterMember.class);
                                    if (filterMember != null) {
                                        for (WorkSheetRelevanceRowData rowData : list) {
                                            if (filterMember.contactId.equals(rowData.sid)) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            L.e(e);
                        }
                    }
                    return false;
                // Filter types 6, 5 and 25 return false on any shared id and true when nothing is
                // shared or the value is an empty list. A parse failure, however, returns false
                // rather than true.
                case 6:
                case 5:
                case 25:
                    if (listStringNotEmpty(matchValue)) {
                        try {
                            list = mGson.fromJson(matchValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (list != null && !list.isEmpty()) {
                                for (String value : item.values) {
                                    WorkSheetFilterMember filterMember = mGson.fromJson(value, WorkSheetFilterMember.class);
                                    if (filterMember != null) {
                                        for (WorkSheetRelevanceRowData rowData : list) {
                                            if (filterMember.contactId.equals(rowData.sid)) {
                                                return false;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            L.e(e);
                            return false;
                        }
                    }
                    return true;
            }
            // Filter types without a case here fail.
            return false;
        }
        return true;
    }

    /**
     * Treats null, "", and the literal empty JSON object or array as empty. Any other text,
     * including "[ ]" with a space inside, counts as holding items.
     */
    private boolean listStrIsEmpty(String value) {
        return TextUtils.isEmpty(value) || "{}".equals(value) || "[]".equals(value);
    }

    /**
     * Exact complement of listStrIsEmpty for every input.
     */
    private boolean listStringNotEmpty(String value) {
        return !TextUtils.isEmpty(value) && !"{}".equals(value) && !"[]".equals(value);
    }

    /**
     * Compares matchValue as a double with item.value, or with item.minValue and item.maxValue for
     * filter types 11 and 12. Any parse failure, including a null bound (parseDouble throws
     * NullPointerException), is caught and gives false. An empty matchValue fails every filter
     * type except 7 and 6.
     */
    private boolean checkNumberTypeFilterMatch(WorkSheetFilterItem item, String matchValue) {

        switch (item.filterType) {
            case 7:
                return TextUtils.isEmpty(matchValue);
            case 8:
                return !TextUtils.isEmpty(matchValue);
            case 2:
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        double inputValue = Double.parseDouble(matchValue);
                        double filterValue = Double.parseDouble(item.value);
                        // Exact double equality, so "2" and "2.0" match because both parse to the
                        // same double.
                        return inputValue == filterValue;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            case 6:
                // Only filter type 6 lets a missing number pass, since an empty value equals
                // nothing.
                if (TextUtils.isEmpty(matchValue)) {
                    return true;
                }
                try {
                    double inputValue = Double.parseDouble(matchValue);
                    double filterValue = Double.parseDouble(item.value);
                    return inputValue != filterValue;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            case 11:
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        double inputValue = Double.parseDouble(matchValue);
                        double min = Double.parseDouble(item.minValue);
                        double max = Double.parseDouble(item.maxValue);
                        // Inclusive range: with minValue "1" and maxValue "5", inputs 1 and 5 pass
                        // and 5.5 fails.
                        return inputValue <= max && inputValue >= min;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            case 12:
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        double inputValue = Double.parseDouble(matchValue);
                        double min = Double.parseDouble(item.minValue);
                        double max = Double.parseDouble(item.maxValue);
                        // Strictly outside the range: with bounds 1 and 5, input 5 fails and 0.5
                        // passes. When the value and both bounds parse, this is the exact
                        // complement of filter type 11.
                        return inputValue > max || inputValue < min;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            // Filter types 13 to 16 compare against item.value with >, >=, < and <= in that order;
            // e.g. input 5 against "5" passes 14 and 16 but fails 13 and 15.
            case 13:
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        double inputValue = Double.parseDouble(matchValue);
                        double filterValue = Double.parseDouble(item.value);
                        return inputValue > filterValue;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            case 14:
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        double inputValue = Double.parseDouble(matchValue);
                        double filterValue = Double.parseDouble(item.value);
                        return inputValue >= filterValue;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            case 15:
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        double inputValue = Double.parseDouble(matchValue);
                        double filterValue = Double.parseDouble(item.value);
                        return inputValue < filterValue;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            case 16:
                if (!TextUtils.isEmpty(matchValue)) {
                    try {
                        double inputValue = Double.parseDouble(matchValue);
                        double filterValue = Double.parseDouble(item.value);
                        return inputValue <= filterValue;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
        }
        return false;
    }

    /**
     * Returns true when the text passes the item. Filter types 7 and 8 test only emptiness. The
     * rest test matchValue against each of item.values by substring (1, 5), whole string (2, 6),
     * prefix (3) or suffix (4), with 5 and 6 the inverses of 1 and 2. A filter with no values that
     * is not 7 or 8 returns true; an unknown filter type returns false.
     */
    private boolean checkTextTypeFilterMatch(WorkSheetFilterItem item, String matchValue) {
        if (item.filterType == 7
                || item.filterType == 8
                || (item.values != null && !item.values.isEmpty())) {
            switch (item.filterType) {
                case 7:
                    return TextUtils.isEmpty(matchValue);
                case 8:
                    return !TextUtils.isEmpty(matchValue);
                // One value is enough: "apple pie" with values ["pie", "x"] matches on "pie".
                case 1:
                    for (String value : item.values) {
                        if (matchValue.contains(value)) {
                            return true;
                        }
                    }
                    return false;
                // Fails on the first value contained in the text, so "apple pie" with ["x", "pie"]
                // fails and passes only if no value occurs in it.
                case 5:
                    for (String value : item.values) {
                        if (matchValue.contains(value)) {
                            return false;
                        }
                    }
                    return true;
                case 2:
                    for (String value : item.values) {
                        if (matchValue.equals(value)) {
                            return true;
                        }
                    }
                    return false;
                case 6:
                    for (String value : item.values) {
                        if (matchValue.equals(value)) {
                            return false;
                        }
                    }
                    return true;
                case 3:
                    for (String value : item.values) {
                        if (matchValue.startsWith(value)) {
                            return true;
                        }
                    }
                    return false;
                case 4:
                    for (String value : item.values) {
                        if (matchValue.endsWith(value)) {
                            return true;
                        }
                    }
                    return false;
                default:
                    return false;
            }
        }
        return true;
    }


    /**
     * Stores the row JSON as the stage control's mDefault and the received controls as its
     * relationControls, then requests control rules for mWorkSheetId with true. Both fields are
     * set before the request is made. Without a stage control nothing is stored and no request is
     * made.
     */
    @Override
    public void renderStageRelevanceRowDetail(String rowJson, ArrayList<WorksheetTemplateControl> receiveControls) {
        if (mStageViewGroupControl != null) {
            mStageViewGroupControl.mDefault = rowJson;
            mStageViewGroupControl.relationControls = receiveControls;
            mPresenter.getControlRules(mWorkSheetId, true);
        }
    }
}
