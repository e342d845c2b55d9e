/*
 * Names the built-in control ids that the worksheet models treat as system fields, and classifies
 * controls by those ids. A static initializer fills two lists, one of plain system ids and one of
 * workflow ids, and then a combined list that holds both in that order. The lookup methods test
 * membership in these shared lists. handleSystemTypeById changes a WorksheetTemplateControl in
 * place, setting its type from the control's id and, for some ids, also its options, default and
 * unit.
 */
package com.lorbedor.data.model.net.worksheet;

import com.lorbedor.data.model.net.task.TaskProjectOption;

import java.util.ArrayList;

public class WorkSheetControlSystemIdUtils {

    public static final String OWNERID = "ownerid";
    public static final String CREATERID = "caid";
    public static final String CTIME = "ctime";
    public static final String UTIME = "utime";
    public static final String UPDATERID = "uaid";
    public static final String ROWID = "rowid";
    public static final String DELERID = "daid";
    public static final String WFNAME = "wfname";
    public static final String WFSTATUS = "wfstatus";
    public static final String WFCUAIDS = "wfcuaids";
    public static final String WFCAID = "wfcaid";
    public static final String WFRTIME = "wfrtime";
    public static final String WFFTIME = "wfftime";
    public static final String WFDTIME = "wfdtime";
    public static final String WFCTIME = "wfctime";
    public static final String WFCOTIME = "wfcotime";

    /**
     * These lists are shared static instances and the getters hand them out directly, so a caller
     * that adds or removes an id changes what isSystemControl and isWokFlowSystemControl return
     * for every caller.
     */
    public static final ArrayList<String> systemIds = new ArrayList<>();
    public static final ArrayList<String> workflowSystemIds = new ArrayList<>();
    public static final ArrayList<String> allSystemIds = new ArrayList<>();

    static {
        systemIds.add(OWNERID);
        systemIds.add(CREATERID);
        systemIds.add(CTIME);
        systemIds.add(UTIME);
        systemIds.add(UPDATERID);
        systemIds.add(ROWID);
        systemIds.add(DELERID);

        workflowSystemIds.add(WFNAME);
        workflowSystemIds.add(WFSTATUS);
        workflowSystemIds.add(WFCUAIDS);
        workflowSystemIds.add(WFCAID);
        workflowSystemIds.add(WFRTIME);
        workflowSystemIds.add(WFFTIME);
        workflowSystemIds.add(WFDTIME);
        workflowSystemIds.add(WFCTIME);
        workflowSystemIds.add(WFCOTIME);

        // Must run after both lists above are filled; allSystemIds then holds 16 ids, the 7 system
        // ids first and then the 9 workflow ids.
        allSystemIds.addAll(systemIds);
        allSystemIds.addAll(workflowSystemIds);
    }

    public static ArrayList<String> getAllSystemIds() {
        return allSystemIds;
    }

    public static ArrayList<String> getSystemIds() {
        return systemIds;
    }

    public static ArrayList<String> getWorkFlowSystemIds() {
        return workflowSystemIds;
    }

    /**
     * Makes an exact, case-sensitive match against all 16 ids: wfname and ctime return true, while
     * CTIME in upper case and null return false.
     */
    public static boolean isSystemControl(String controlId) {
        if (null != getAllSystemIds()) {
            return getAllSystemIds().contains(controlId);
        }
        return false;
    }

    public static boolean isWokFlowSystemControl(String controlId) {
        if (null != getWorkFlowSystemIds()) {
            return getWorkFlowSystemIds().contains(controlId);
        }
        return false;
    }

    /**
     * mControlId must not be null, because the first test calls equals on it. An id that matches
     * no branch, such as daid, leaves the control unchanged.
     */
    public static void handleSystemTypeById(WorksheetTemplateControl control) {
        String mControlId = control.mControlId;
        if (mControlId.equals(CTIME)) {
            control.mType = 16;
        } else if (mControlId.equals(UTIME)) {
            control.mType = 16;
        } else if (mControlId.equals(CREATERID)) {
            control.mType = 26;
        } else if (mControlId.equals(OWNERID)) {
            control.mType = 26;
        } else if (mControlId.equals(UPDATERID)) {
            control.mType = 26;
        } else if (mControlId.equals(ROWID)) {
            control.mType = 1;
        } else if (WFNAME.equals(mControlId)) {
            control.mType = 1;
        } else if (WFSTATUS.equals(mControlId)) {
            // Replaces any existing options with four fixed ones keyed 0 to 3 (pass, refuse, abort
            // and other), each with its own colour.
            control.mType = 9;
            control.mOptions = new ArrayList<>();
            control.mOptions.add(new TaskProjectOption(0, "pass", "通过", false, "#00C345"));
            control.mOptions.add(new TaskProjectOption(1, "refuse", "否决", false, "#F5222D"));
            control.mOptions.add(new TaskProjectOption(2, "abort", "中止", false, "#D3D3D3"));
            control.mOptions.add(new TaskProjectOption(3, "other", "其他", false, "#C9E6FC"));
        } else if (WFCUAIDS.equals(mControlId) || WFCAID.equals(mControlId)) {
            control.isSystemFiled = true;
            control.mType = 26;
            if (WFCUAIDS.equals(mControlId)) {
                control.mEnumDefault = 1;
            }
        } else if (WFRTIME.equals(mControlId) || WFFTIME.equals(mControlId) || WFDTIME.equals(mControlId) || WFCTIME.equals(mControlId) || WFCOTIME.equals(mControlId)) {
            // All five workflow time ids start at type 16; only wfftime is then changed, to type
            // 38 with mEnumDefault 1 and mUnit "1".
            control.mType = 16;
            if (WFRTIME.equals(mControlId)) {

            } else if (WFFTIME.equals(mControlId)) {
                control.mType = 38;
                control.mEnumDefault = 1;
                control.mUnit = "1";
            } else if (WFDTIME.equals(mControlId)) {

            } else if (WFCTIME.equals(mControlId)) {

            } else if (WFCOTIME.equals(mControlId)) {

            }
        }
    }

}
