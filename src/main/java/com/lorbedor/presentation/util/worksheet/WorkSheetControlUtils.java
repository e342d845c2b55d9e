package com.lorbedor.presentation.util.worksheet;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.local.worksheet.ApiSearchResult;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtnWriteControl;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.worksheet.CustomProgressItemKeyValue;
import com.lorbedor.data.model.net.task.TaskControlOption;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;
import com.lorbedor.data.model.net.worksheet.ApiQueryControlRequestMap;
import com.lorbedor.data.model.net.worksheet.ComponentButtonProcessInputs;
import com.lorbedor.data.model.net.worksheet.CustomComponentParam;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.ExcuteApiQueryRequest;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.dalteza.utils.FileUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlSystemIdUtils;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetSunRowUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.app.entity.ImageFile;
import com.dalteza.utils.DateUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import in.workarounds.bundler.Bundler;

/**
 * Rules of worksheet controls shared by the record, list, filter and editor screens. A control's
 * kind is its {@code mType} code: 1/2 text, 3 mobile, 4 landline, 5 email, 6 number, 7 id card,
 * 8 money, 9 single option, 10 multiple options, 11 drop-down, 14 attachment, 15 date,
 * 16 date-time, 19/23/24 area, 21 free relation, 22 divider, 25 capital money, 26 member,
 * 27 department, 28 score, 29 relevance record, 30 other sheet's field, 31 formula, 32 concatenated
 * text, 33 auto number, 34 sub table, 35 cascade, 36 check box, 37 summary, 38 date formula,
 * 40 location, 41 rich text, 42 signature, 45 embed, 46 time, 48 organisation role,
 * 10010 remark.
 */
public class WorkSheetControlUtils {

    /** Most sub-table rows a record can hold. */
    public static final int MaxRowNum = 200;
    /** Placeholder id of "the current user's department" in department defaults and filters. */
    public static final String CURRENT_DEPARTMENT_ID = "user-departments";
    /** Placeholder id of "the current user's organisation role". */
    public static final String CURRENT_PROJECT_ROLE_ID = "user-role";
    /** Placeholder in an API query's request map that the typed search words replace. */
    public static final String API_QUERY_SEARCH_KEYWORDS = "search-keyword";
    /** Account ids of the special members: everyone, the current user, a portal user's prefix. */
    public static final String USER_ALL = "user-workflow";
    /**
     * Shown as the "me" entry by setSpecialUserContactName and put first in member filters by
     * getFilterSystemContactList.
     */
    public static final String USER_SELF = "user-self";
    /**
     * In a member filter checkOptionTypeFilterMatch replaces this id with the contact id of every
     * subordinate it is given; without a subordinate list it is compared as literal text.
     */
    public static final String USER_SUB = "user-sub";
    /**
     * isExternalUserById tests this prefix, and the NormalUser and PortalUser filter kinds split
     * selected accounts by it.
     */
    public static final String EXTERNAL_USER_PREFIX = "a#";

    /** Option colours handed out in turn to new options; the light ones are offered first. */
    public static final String[] mOptionColors = new String[]{"#2196F3", "#08C9C9", "#00C345", "#FAD714",
            "#FF9300", "#F52222", "#EB2F96", "#7500EA", "#2D46C4", "#484848"};
    /**
     * Same length and order as mOptionColors; getOptionColor steps through whichever of the two
     * palettes the previous colour came from, wrapping after the tenth entry.
     */
    public static final String[] mLightOptionColors = new String[]{"#C9E6FC", "#C3F2F2", "#C2F1D2", "#FEF6C6",
            "#FFE5C2", "#FDCACA", "#FACDE6", "#DEC2FA", "#CCD2F1", "#D3D3D3"};

    /**
     * One shared instance for the helpers that take no Gson argument; a Gson instance keeps no
     * per-call state, so it can be reused across calls and threads.
     */
    private static final Gson GSON = new Gson();

    /**
     * Only static members; the private constructor stops instances.
     */
    private WorkSheetControlUtils() {
    }

    // ---------------------------------------------------------------- lookups

    public static WorksheetTemplateControl getControlById(List<WorksheetTemplateControl> controls, String controlId) {
        // A null list or id gives null; null entries are skipped and the first control with an
        // equal id wins, so a duplicate id later in the list is never returned.
        if (controls == null || controlId == null) {
            return null;
        }
        for (WorksheetTemplateControl control : controls) {
            if (control != null && controlId.equals(control.mControlId)) {
                return control;
            }
        }
        return null;
    }

    public static WorksheetTemplateControl getControlById(WorksheetRecordListEntity entity, ArrayList<WorksheetTemplateControl> controls, String controlId) {
        // The record's own controls, which carry its values, are searched before the template
        // list; the template only answers for ids the record lacks.
        WorksheetTemplateControl control = entity != null ? getControlById(entity.mAllControls, controlId) : null;
        return control != null ? control : getControlById(controls, controlId);
    }

    /**
     * First permission whose controlId equals the id; removeHideControls keeps a control when this
     * returns null, so a missing entry means no restriction there.
     */
    public static WorkSheetControlPermission getControlPermissionById(ArrayList<WorkSheetControlPermission> permissions, String controlId) {
        if (permissions == null || controlId == null) {
            return null;
        }
        for (WorkSheetControlPermission permission : permissions) {
            if (controlId.equals(permission.controlId)) {
                return permission;
            }
        }
        return null;
    }

    public static WorkSheetQuery getQueryById(List<WorkSheetQuery> queries, String queryId) {
        if (queries == null || queryId == null) {
            return null;
        }
        for (WorkSheetQuery query : queries) {
            if (queryId.equals(query.mId)) {
                return query;
            }
        }
        return null;
    }

    public static WorkSheetRowBtnWriteControl getWriteControl(List<WorkSheetRowBtnWriteControl> writeControls, String controlId) {
        if (writeControls == null || controlId == null) {
            return null;
        }
        for (WorkSheetRowBtnWriteControl writeControl : writeControls) {
            if (controlId.equals(writeControl.controlId)) {
                return writeControl;
            }
        }
        return null;
    }

    /**
     * True exactly when getWriteControl finds an entry, so the two never disagree on what a button
     * writes.
     */
    public static boolean writeControlsContains(List<WorkSheetRowBtnWriteControl> writeControls, String controlId) {
        return getWriteControl(writeControls, controlId) != null;
    }

    /**
     * An unknown, null or empty id falls back to the first view rather than null; null comes back
     * only when the detail has no views, so callers cannot tell a match from the fallback by the
     * result alone.
     */
    public static WorkSheetView getWorkSheetViewById(WorkSheetDetail detail, String viewId) {
        if (detail == null || detail.mWorkSheetViews == null || detail.mWorkSheetViews.isEmpty()) {
            return null;
        }
        for (WorkSheetView view : detail.mWorkSheetViews) {
            if (view.viewId != null && view.viewId.equals(viewId)) {
                return view;
            }
        }
        return detail.mWorkSheetViews.get(0);
    }

    /**
     * Returns the template's own list, not a copy, so callers that add or remove controls change
     * the detail; the new empty list given for missing data is attached to nothing.
     */
    public static ArrayList<WorksheetTemplateControl> getControlsByDetail(WorkSheetDetail detail) {
        if (detail == null || detail.template == null || detail.template.mControls == null) {
            return new ArrayList<>();
        }
        return detail.template.mControls;
    }

    /**
     * First control with the TITLE attribute; null when none is marked.
     */
    public static WorksheetTemplateControl getTitleControl(ArrayList<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return null;
        }
        for (WorksheetTemplateControl control : controls) {
            if (control.mAttribute == WorksheetTemplateControl.Attribute.TITLE) {
                return control;
            }
        }
        return null;
    }

    /**
     * The relevance control (type 29) in {@code controls} that points back at the control
     * {@code controlId}, i.e. whose source control id is it: the "one" side of a one-to-many pair.
     */
    public static WorksheetTemplateControl getOneToMoreControlBy(String controlId, ArrayList<WorksheetTemplateControl> controls) {
        if (controls == null || controlId == null) {
            return null;
        }
        for (WorksheetTemplateControl control : controls) {
            if (control.mType == 29 && controlId.equals(control.mSourceContrilId)) {
                return control;
            }
        }
        return null;
    }

    /**
     * position counts only rows not marked deleted: with rows A, B (deleted), C, position 1 gives
     * C and position 2 gives null.
     */
    public static SunRowData getSunRowByPosition(ArrayList<SunRowData> sunRows, int position) {
        if (sunRows == null || position < 0) {
            return null;
        }
        int index = 0;
        for (SunRowData sunRow : sunRows) {
            if (sunRow.isDelete) {
                continue;
            }
            if (index == position) {
                return sunRow;
            }
            index++;
        }
        return null;
    }

    /**
     * Same counting as getSunRowByPosition, so valid positions run from 0 to this size minus one.
     */
    public static int getAllNotDeleteSunRowSize(ArrayList<SunRowData> sunRows) {
        int size = 0;
        if (sunRows != null) {
            for (SunRowData sunRow : sunRows) {
                if (!sunRow.isDelete) {
                    size++;
                }
            }
        }
        return size;
    }

    /**
     * Index of the discussion whose id equals the reply's id, or -1 when the list, the reply or
     * its id is missing or nothing matches.
     */
    public static int getPositionByDiscussionId(List<DiscussionVM> list, IReply reply) {
        if (list == null || reply == null || reply.getId() == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (reply.getId().equals(list.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    public static CountryCodeVM getCountryCodeById(List<CountryCodeVM> list, String countryCode) {
        if (list == null || TextUtils.isEmpty(countryCode)) {
            return null;
        }
        // Every "+" is stripped before comparing with the numeric code as text, so "+1" and "1"
        // both match code 1.
        String code = countryCode.replace("+", "");
        for (CountryCodeVM vm : list) {
            CountryCode data = vm.getData();
            if (data != null && code.equals(String.valueOf(data.code))) {
                return vm;
            }
        }
        return null;
    }

    /**
     * Order: each valid project's apps in project order, then the stand-alone apps, then the
     * external ones; null groups are skipped and the result is never null.
     */
    public static ArrayList<HomeApp> getAllHomeAppsByData(HomeAppsData data) {
        ArrayList<HomeApp> apps = new ArrayList<>();
        if (data == null) {
            return apps;
        }
        if (data.validProject != null) {
            for (HomeProjectApps project : data.validProject) {
                if (project.projectApps != null) {
                    apps.addAll(project.projectApps);
                }
            }
        }
        if (data.aloneApps != null) {
            apps.addAll(data.aloneApps);
        }
        if (data.externalApps != null) {
            apps.addAll(data.externalApps);
        }
        return apps;
    }

    // ---------------------------------------------------------------- system controls

    public static boolean checkIsSystemFiled(String controlId) {
        return WorkSheetControlSystemIdUtils.isSystemControl(controlId);
    }

    public static boolean isOwnerId(String controlId) {
        return WorkSheetControlSystemIdUtils.OWNERID.equals(controlId);
    }

    /**
     * Only the system ids listed here have names; any other id, DELERID among them, and null give
     * "", which createSystemControl then stores as the control name.
     */
    public static String getSystemNameById(String controlId) {
        if (controlId == null) {
            return "";
        }
        switch (controlId) {
            case WorkSheetControlSystemIdUtils.OWNERID:
                return ResUtil.getStringRes(R.string.owner);
            case WorkSheetControlSystemIdUtils.CREATERID:
                return ResUtil.getStringRes(R.string.worksheet_system_creator);
            case WorkSheetControlSystemIdUtils.CTIME:
                return ResUtil.getStringRes(R.string.create_time);
            case WorkSheetControlSystemIdUtils.UTIME:
                return ResUtil.getStringRes(R.string.worksheet_system_update_time);
            case WorkSheetControlSystemIdUtils.UPDATERID:
                return ResUtil.getStringRes(R.string.worksheet_system_updater);
            case WorkSheetControlSystemIdUtils.ROWID:
                return ResUtil.getStringRes(R.string.worksheet_system_record_id);
            case WorkSheetControlSystemIdUtils.WFNAME:
                return ResUtil.getStringRes(R.string.worksheet_system_workflow_name);
            case WorkSheetControlSystemIdUtils.WFSTATUS:
                return ResUtil.getStringRes(R.string.worksheet_system_workflow_status);
            case WorkSheetControlSystemIdUtils.WFCUAIDS:
                return ResUtil.getStringRes(R.string.worksheet_system_workflow_current_users);
            case WorkSheetControlSystemIdUtils.WFCAID:
                return ResUtil.getStringRes(R.string.worksheet_system_workflow_starter);
            case WorkSheetControlSystemIdUtils.WFRTIME:
                return ResUtil.getStringRes(R.string.worksheet_system_workflow_receive_time);
            case WorkSheetControlSystemIdUtils.WFFTIME:
                return ResUtil.getStringRes(R.string.worksheet_system_workflow_remaining_time);
            case WorkSheetControlSystemIdUtils.WFDTIME:
                return ResUtil.getStringRes(R.string.worksheet_system_workflow_due_time);
            case WorkSheetControlSystemIdUtils.WFCTIME:
                return ResUtil.getStringRes(R.string.worksheet_system_workflow_start_time);
            case WorkSheetControlSystemIdUtils.WFCOTIME:
                return ResUtil.getStringRes(R.string.worksheet_system_workflow_finish_time);
            default:
                return "";
        }
    }

    /**
     * The type test comes after handleSystemTypeById has processed the new control; a control that
     * is type 16 (date-time) at that point loses its advance settings, and a null value is stored
     * as "".
     */
    private static WorksheetTemplateControl createSystemControl(String controlId, String value) {
        WorksheetTemplateControl control = new WorksheetTemplateControl();
        control.mControlId = controlId;
        control.isSystemFiled = true;
        WorkSheetControlSystemIdUtils.handleSystemTypeById(control);
        control.mControlName = getSystemNameById(controlId);
        control.value = value == null ? "" : value;
        if (control.mType == 16) {
            control.mWorkSheetRowAdvanceSetting = null;
        }
        return control;
    }

    /** A member control holds a JSON array; one account (as JSON) becomes a one-element array. */
    private static String wrapAccount(String accountJson) {
        // For example {"accountId":"x"} becomes [{"accountId":"x"}]; an empty or null account
        // gives "", not "[]".
        return TextUtils.isEmpty(accountJson) ? "" : "[" + accountJson + "]";
    }

    public static WorksheetTemplateControl createCAccountControl(String accountJson) {
        return createSystemControl(WorkSheetControlSystemIdUtils.CREATERID, wrapAccount(accountJson));
    }

    public static WorksheetTemplateControl createOwnAccountControl(String accountJson) {
        return createSystemControl(WorkSheetControlSystemIdUtils.OWNERID, wrapAccount(accountJson));
    }

    public static WorksheetTemplateControl createUpdateAccountControl(String accountJson) {
        return createSystemControl(WorkSheetControlSystemIdUtils.UPDATERID, wrapAccount(accountJson));
    }

    public static WorksheetTemplateControl createCtimeControl(String time) {
        return createSystemControl(WorkSheetControlSystemIdUtils.CTIME, time);
    }

    public static WorksheetTemplateControl createUtimeControl(String time) {
        return createSystemControl(WorkSheetControlSystemIdUtils.UTIME, time);
    }

    public static WorksheetTemplateControl createRowIdControl(String rowId) {
        return createSystemControl(WorkSheetControlSystemIdUtils.ROWID, rowId);
    }

    /** Appends every record system field that the list lacks (owner, creator, times, updater, id). */
    public static void addSystemControls(List<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return;
        }
        // Ids come in the order getSystemIds returns them; DELERID is never added, ids already
        // present keep their control and value, and new ones start empty, so a second call adds
        // nothing.
        for (String id : WorkSheetControlSystemIdUtils.getSystemIds()) {
            if (WorkSheetControlSystemIdUtils.DELERID.equals(id)) {
                continue;
            }
            if (getControlById(controls, id) == null) {
                controls.add(createSystemControl(id, ""));
            }
        }
    }

    public static void addSystemControls(ArrayList<WorksheetTemplateControl> controls) {
        // The cast picks the List overload; without it this call would resolve to this same
        // ArrayList method and recurse until the stack overflows.
        addSystemControls((List<WorksheetTemplateControl>) controls);
    }

    /** The system fields a record editor fills on create: creator, owner, created and updated time. */
    public static void addCreateUsedSystemControls(ArrayList<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return;
        }
        // Only these four, in this order, are appended when missing, unlike addSystemControls,
        // which adds every system id except DELERID.
        String[] ids = {WorkSheetControlSystemIdUtils.CREATERID, WorkSheetControlSystemIdUtils.OWNERID,
                WorkSheetControlSystemIdUtils.CTIME, WorkSheetControlSystemIdUtils.UTIME};
        for (String id : ids) {
            if (getControlById(controls, id) == null) {
                controls.add(createSystemControl(id, ""));
            }
        }
    }

    public static void removeSystemControls(ArrayList<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return;
        }
        // Removing through the iterator avoids the ConcurrentModificationException that
        // list.remove inside a for-each loop would throw.
        for (Iterator<WorksheetTemplateControl> it = controls.iterator(); it.hasNext(); ) {
            if (it.next().checkIsSystemFiled()) {
                it.remove();
            }
        }
    }

    /**
     * The result holds the objects clone() returns, not the input controls; a null list gives an
     * empty list.
     */
    public static ArrayList<WorksheetTemplateControl> cloneControlsList(ArrayList<WorksheetTemplateControl> controls) {
        ArrayList<WorksheetTemplateControl> result = new ArrayList<>();
        if (controls != null) {
            for (WorksheetTemplateControl control : controls) {
                result.add(control.clone());
            }
        }
        return result;
    }

    /** A new list holding {@code first}, then the controls of {@code second} not already in it. */
    public static ArrayList<WorksheetTemplateControl> addListToList(ArrayList<WorksheetTemplateControl> first, ArrayList<WorksheetTemplateControl> second) {
        // Duplicates are judged by control id against the growing result, so ids repeated inside
        // second appear once while repeats inside first are all kept; the controls are the same
        // objects, not copies.
        ArrayList<WorksheetTemplateControl> result = new ArrayList<>();
        if (first != null) {
            result.addAll(first);
        }
        if (second != null) {
            for (WorksheetTemplateControl control : second) {
                if (getControlById(result, control.mControlId) == null) {
                    result.add(control);
                }
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- options

    private static SelectOptionValue toSelectOptionValue(TaskProjectOption option) {
        // Copies key, index, text, colour and the default-selected flag; the deleted and hidden
        // flags are not carried over.
        SelectOptionValue value = new SelectOptionValue();
        value.mKey = option.key;
        value.mIndex = option.index;
        value.mValue = option.value;
        value.mColor = option.color;
        value.isSelected = option.isSelected;
        return value;
    }

    /**
     * The options whose keys the control's value holds, as {@link SelectOptionValue}s in option
     * order. Deleted options are left out unless their key is selected.
     */
    public static List getOptionSelectIndexBinary(ArrayList<TaskProjectOption> options, WorksheetTemplateControl control) {
        ArrayList<SelectOptionValue> result = new ArrayList<>();
        if (options == null || control == null) {
            return result;
        }
        List<String> keys = control.getOptionSelectIndexBinary();
        for (TaskProjectOption option : options) {
            // Any option key that contains "other" is looked up as the plain "other" key, so an
            // "other" entry in the value selects that option however its key is spelled.
            if (option.key != null && keys.contains(option.key.contains("other") ? "other" : option.key)) {
                SelectOptionValue value = toSelectOptionValue(option);
                // Only the option keyed exactly "other" shows the typed text; with no typed text
                // it keeps its label.
                if ("other".equals(option.key)) {
                    String otherInfo = getOptionOtherInfo(control);
                    if (!TextUtils.isEmpty(otherInfo)) {
                        value.mValue = otherInfo;
                    }
                }
                result.add(value);
            }
        }
        return result;
    }

    /**
     * As {@link #getOptionSelectIndexBinary}; on a new record (or a tablet editor showing every
     * option, {@code showAll}) an empty value falls back to the options marked selected by default.
     */
    public static List<?> getOptionSelectIndexBinaryByCreate(ArrayList<TaskProjectOption> options, WorksheetTemplateControl control, boolean showAll) {
        List<?> selected = getOptionSelectIndexBinary(options, control);
        if (selected.isEmpty() && control != null && (control.isNewControl || showAll) && options != null) {
            ArrayList<SelectOptionValue> defaults = new ArrayList<>();
            for (TaskProjectOption option : options) {
                // Default picks skip deleted options.
                if (option.isSelected && !option.mIsDelete) {
                    defaults.add(toSelectOptionValue(option));
                }
            }
            return defaults;
        }
        return selected;
    }

    public static List<?> getTaskOptionSelectIndexBinary(List<TaskControlOption> options, TaskCustomControl control) {
        ArrayList<SelectOptionValue> result = new ArrayList<>();
        if (options == null || control == null || TextUtils.isEmpty(control.value)) {
            return result;
        }
        List<String> keys = new ArrayList<>();
        try {
            // The value is normally a JSON array of keys such as ["a","b"]; text that is not such
            // an array, such as a,b, makes Gson throw and is split on commas instead.
            List<String> parsed = GSON.fromJson(control.value, new TypeToken<List<String>>() {
            }.getType());
            // JSON null parses to null and leaves the key list empty, so nothing is selected.
            if (parsed != null) {
                keys = parsed;
            }
        } catch (Exception e) {
            keys = java.util.Arrays.asList(control.value.split(","));
        }
        for (TaskControlOption option : options) {
            if (keys.contains(option.key)) {
                SelectOptionValue value = new SelectOptionValue();
                value.mKey = option.key;
                value.mIndex = option.index;
                value.mValue = option.value;
                result.add(value);
            }
        }
        return result;
    }

    /** Every option that can still be chosen (not deleted, not hidden). */
    public static List<?> getAllCanSelectOption(ArrayList<TaskProjectOption> options) {
        ArrayList<SelectOptionValue> result = new ArrayList<>();
        if (options != null) {
            for (TaskProjectOption option : options) {
                if (!option.mIsDelete && !option.hided) {
                    result.add(toSelectOptionValue(option));
                }
            }
        }
        return result;
    }

    /** The position of the last selected option among the selectable ones, as a seek-bar value. */
    public static float getProgressByOptions(ArrayList<?> allOptions, ArrayList<?> selectedOptions) {
        // The result is the index in allOptions of the last selected entry, as a float for the
        // seek bar, or -1 when nothing is selected or it is not found: all [a, b, c] with selected
        // [a, c] gives 2.
        if (allOptions == null || selectedOptions == null || selectedOptions.isEmpty()) {
            return -1f;
        }
        Object last = selectedOptions.get(selectedOptions.size() - 1);
        for (int i = 0; i < allOptions.size(); i++) {
            Object item = allOptions.get(i);
            // SelectOptionValue entries match by key, since the two lists can hold different
            // objects for one option; entries of other kinds need equals.
            if (item instanceof SelectOptionValue && last instanceof SelectOptionValue) {
                if (TextUtils.equals(((SelectOptionValue) item).mKey, ((SelectOptionValue) last).mKey)) {
                    return i;
                }
            } else if (item != null && item.equals(last)) {
                return i;
            }
        }
        return -1f;
    }

    /**
     * One tick per option: its place as the key, its text as the label.
     */
    public static ArrayList<CustomProgressItemKeyValue> covertOptionToTickList(ArrayList<SelectOptionValue> options) {
        ArrayList<CustomProgressItemKeyValue> ticks = new ArrayList<>();
        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                CustomProgressItemKeyValue tick = new CustomProgressItemKeyValue();
                // Keys are positions as text, "0" for the first option, the same scale
                // getProgressByOptions returns.
                tick.key = String.valueOf(i);
                tick.value = options.get(i).mValue;
                ticks.add(tick);
            }
        }
        return ticks;
    }

    public static boolean isSelectOptionOther(ArrayList<TaskProjectOption> options, WorksheetTemplateControl control) {
        if (options == null || control == null) {
            return false;
        }
        // The exact key "other" must be in the selection and the "other" option must exist
        // undeleted.
        if (!control.getOptionSelectIndexBinary().contains("other")) {
            return false;
        }
        for (TaskProjectOption option : options) {
            if ("other".equals(option.key) && !option.mIsDelete) {
                return true;
            }
        }
        return false;
    }

    /** The text typed into the "other" option: stored in the value as the key {@code other:<text>}. */
    public static String getOptionOtherInfo(WorksheetTemplateControl control) {
        if (control == null || TextUtils.isEmpty(control.value)) {
            return "";
        }
        try {
            // The first entry starting "other:" wins: ["k1","other:abc"] gives "abc"; a value that
            // is not a JSON string array is logged and reads as "".
            List<String> keys = GSON.fromJson(control.value, new TypeToken<List<String>>() {
            }.getType());
            if (keys != null) {
                for (String key : keys) {
                    if (key != null && key.startsWith("other:")) {
                        return key.substring("other:".length());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void setOptionOtherInfo(String otherInfo, WorksheetTemplateControl control) {
        if (control == null) {
            return;
        }
        List<String> keys = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(control.value)) {
                List<String> parsed = GSON.fromJson(control.value, new TypeToken<List<String>>() {
                }.getType());
                if (parsed != null) {
                    keys.addAll(parsed);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every key starting "other", bare or with text, is rewritten; the key is not added when
        // "other" is not selected, and a value that does not parse leaves the list empty so the
        // control is saved as "[]".
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i) != null && keys.get(i).startsWith("other")) {
                keys.set(i, TextUtils.isEmpty(otherInfo) ? "other" : "other:" + otherInfo);
            }
        }
        // The value is always written back as a JSON array, even when no key changed.
        control.value = GSON.toJson(keys);
    }

    /** The summed scores of the selected options. */
    public static double getScoreByControl(WorksheetTemplateControl control) {
        double score = 0;
        if (control == null || control.mOptions == null) {
            return score;
        }
        List<String> keys = control.getOptionSelectIndexBinary();
        for (TaskProjectOption option : control.mOptions) {
            // Adds the score of every option whose key is selected, deleted options included:
            // selected options scoring 2 and 3 give 5.0; no options give 0.
            if (option.key != null && keys.contains(option.key)) {
                score += option.score;
            }
        }
        return score;
    }

    public static int getSelectSize(ArrayList<TaskProjectOption> options) {
        int size = 0;
        if (options != null) {
            for (TaskProjectOption option : options) {
                // Reads the options' own isSelected flags, not the control value.
                if (option.isSelected) {
                    size++;
                }
            }
        }
        return size;
    }

    public static String getSelectOptionName(ArrayList<TaskProjectOption> options) {
        if (options != null) {
            for (TaskProjectOption option : options) {
                if (option.isSelected) {
                    // The first selected option only; "" when none is.
                    return option.value;
                }
            }
        }
        return "";
    }

    public static int getReleanceSelectSize(ArrayList relevanceList, List<String> values) {
        int size = 0;
        if (relevanceList != null && values != null) {
            for (Object item : relevanceList) {
                // Only WorksheetRecordListEntity items count; other element types in the raw list
                // are ignored.
                if (item instanceof WorksheetRecordListEntity && values.contains(((WorksheetRecordListEntity) item).getRowId())) {
                    size++;
                }
            }
        }
        return size;
    }

    public static String getReleanceSelectName(ArrayList relevanceList, List<String> values) {
        if (relevanceList != null && values != null) {
            for (Object item : relevanceList) {
                // The first matching record's title.
                if (item instanceof WorksheetRecordListEntity && values.contains(((WorksheetRecordListEntity) item).getRowId())) {
                    return ((WorksheetRecordListEntity) item).getTitle();
                }
            }
        }
        return "";
    }

    /** The colour after {@code lastColor} in the palette (the first one when it is not in it). */
    public static String getOptionColor(String lastColor) {
        int index = -1;
        for (int i = 0; i < mOptionColors.length; i++) {
            // The loop keeps the last match and compares case-insensitively; a null colour is
            // compared as "", which matches no entry.
            if (mOptionColors[i].equalsIgnoreCase(lastColor == null ? "" : lastColor)) {
                index = i;
            }
        }
        // Checked only when the colour is not in the main palette; a light colour's successor is
        // the next light colour, wrapping from the tenth to the first.
        for (int i = 0; i < mLightOptionColors.length && index < 0; i++) {
            if (mLightOptionColors[i].equalsIgnoreCase(lastColor == null ? "" : lastColor)) {
                return mLightOptionColors[(i + 1) % mLightOptionColors.length];
            }
        }
        // Index -1 for an unknown colour makes this entry 0, the first main colour; the tenth main
        // colour wraps to the first.
        return mOptionColors[(index + 1) % mOptionColors.length];
    }

    /** Gives each option without a colour the next palette colour. */
    public static void handleEmptyColorOptions(ArrayList<TaskProjectOption> options) {
        if (options == null) {
            return;
        }
        // last follows the previous option's colour, given or just assigned, so empty options
        // after a coloured one continue the palette from there and a leading empty option takes
        // the first main colour.
        String last = "";
        for (TaskProjectOption option : options) {
            if (TextUtils.isEmpty(option.color)) {
                option.color = TextUtils.isEmpty(last) ? mOptionColors[0] : getOptionColor(last);
            }
            last = option.color;
        }
    }

    /** A colour is light when its perceived brightness (ITU-R BT.601) is above 3/4 of white. */
    public static boolean isLightColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return true;
        }
        try {
            int c = Color.parseColor(color);
            // With these weights pure white scores 255 and "#2196F3" about 126 (33×0.299 +
            // 150×0.587 + 243×0.114), below 192, so that colour is dark.
            double brightness = Color.red(c) * 0.299 + Color.green(c) * 0.587 + Color.blue(c) * 0.114;
            return brightness >= 192;
        } catch (Exception e) {
            // Empty or unparseable colours count as light.
            return true;
        }
    }

    /** "#RRGGBB" with the given opacity (0..1) as "#AARRGGBB". */
    public static String addAlphaByColor(String color, float alpha) {
        String rgb = color != null && color.startsWith("#") ? color.substring(1) : color;
        // Anything but six or eight characters after an optional "#" falls back to the default
        // colour; the characters are not checked to be hex, String.format only pastes them in.
        if (rgb == null || (rgb.length() != 6 && rgb.length() != 8)) {
            rgb = "2196f3";
        }
        if (rgb.length() == 8) {
            // An eight-digit colour drops its leading two alpha digits, so the new alpha replaces
            // the old one.
            rgb = rgb.substring(2);
        }
        // Alpha is clamped to 0..1 and rounded: 0.5 gives round(127.5) = 128, hex 80, so "#2196F3"
        // becomes "#802196F3".
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return String.format("#%02X%s", a, rgb.toUpperCase());
    }

    // ---------------------------------------------------------------- text

    public static String removeTextReturnLine(String text) {
        // Removes carriage returns and line feeds only; other whitespace stays; null gives "".
        return text == null ? "" : text.replace("\r", "").replace("\n", "");
    }

    /** Drops the byte-order marks (U+FEFF) a tag or code reader may put in front of its text. */
    public static String removeTextUEFF(String text) {
        return text == null ? "" : text.replace("\uFEFF", "");
    }

    public static String getJsonString(String key, JsonObject object) {
        // Missing keys and JSON null both read as "".
        if (object == null || key == null || !object.has(key) || object.get(key).isJsonNull()) {
            return "";
        }
        JsonElement element = object.get(key);
        // Primitives come back as their text (5 as "5", true as "true"); objects and arrays as
        // their JSON text, such as "[1,2]".
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /** The count of a multiple relevance control's value ("0" when it is empty or not a number). */
    public static String getMultipleRelevanceCountByValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        try {
            // A plain count such as " 3 " is trimmed and returned as "3"; otherwise a JSON array
            // gives its length, so two related rows give "2", and anything else "0".
            return String.valueOf(Integer.parseInt(value.trim()));
        } catch (Exception e) {
            try {
                JsonArray array = new JsonParser().parse(value).getAsJsonArray();
                return String.valueOf(array.size());
            } catch (Exception e1) {
                return "0";
            }
        }
    }

    // ---------------------------------------------------------------- value formatting

    private static <T> ArrayList<T> parseList(String json, Type type) {
        try {
            // Gson returns null for empty input; both that and a parse error become an empty list,
            // so callers can iterate without checks.
            ArrayList<T> list = GSON.fromJson(json, type);
            return list != null ? list : new ArrayList<T>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private static String joinNames(JsonArray array, String... keys) {
        StringBuilder builder = new StringBuilder();
        for (JsonElement element : array) {
            String name = "";
            if (element.isJsonObject()) {
                for (String key : keys) {
                    // Per object the first key with a non-empty value is used; with keys fullname,
                    // fullName, name an object holding only name still gives a name.
                    name = getJsonString(key, element.getAsJsonObject());
                    if (!TextUtils.isEmpty(name)) {
                        break;
                    }
                }
            } else if (element.isJsonPrimitive()) {
                name = element.getAsString();
            }
            // Elements without a name, such as nested arrays, are dropped instead of leaving empty
            // separators; names are joined with the ideographic comma 、.
            if (!TextUtils.isEmpty(name)) {
                if (builder.length() > 0) {
                    builder.append("、");
                }
                builder.append(name);
            }
        }
        return builder.toString();
    }

    /** Names held by a JSON array value under the first of {@code keys} each object has. */
    private static String namesOfJsonArray(String value, String... keys) {
        try {
            // Text that is not a JSON array, a plain name for example, is returned unchanged.
            return joinNames(new JsonParser().parse(value).getAsJsonArray(), keys);
        } catch (Exception e) {
            return value;
        }
    }

    /** A number value with the control's decimal places, thousands separators and percent sign. */
    public static String formatNumberValue(WorksheetTemplateControl control, String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            // Parsed only to check that the value is a number; a non-number, such as text typed
            // into a number field, is shown as it is.
            new BigDecimal(value.trim());
        } catch (Exception e) {
            return value;
        }
        // Grouping, decimals and the percent sign come from WorkSheetReportUtils with the
        // control's mDot and display flags.
        return WorkSheetReportUtils.toWestNumFormatWithDotHasK(value.trim(), control.mDot, control.isThousandShow(), control.isPercentShow());
    }

    /**
     * The text a control's value reads as, e.g. for a title: option names, member, department and
     * role names, area names, formatted numbers and dates, "yes" for a ticked check box, relevance
     * record titles. An empty value gives "".
     */
    public static String formatControlTitleValue(WorksheetTemplateControl control, Context context) {
        if (control == null || TextUtils.isEmpty(control.value)) {
            return "";
        }
        String value = control.value;
        // The switch uses getType(), not the mType field, so the display follows whatever kind
        // getType reports.
        int type = control.getType();
        switch (type) {
            case 6:
            case 8:
            case 31:
                return formatNumberValue(control, value);
            case 9:
            case 10:
            case 11: {
                StringBuilder builder = new StringBuilder();
                // Same selection rules as getOptionSelectIndexBinary, so an "other" option shows
                // its typed text; names are joined with 、.
                for (Object option : getOptionSelectIndexBinary(control.mOptions, control)) {
                    if (builder.length() > 0) {
                        builder.append("、");
                    }
                    builder.append(((SelectOptionValue) option).mValue);
                }
                return builder.toString();
            }
            case 15:
            case 16:
            case 46:
                return WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(control);
            case 19:
            case 23:
            case 24:
                return formateNewAreaValue(control);
            case 26:
                // Member objects are read under fullname, fullName and then name, whichever is
                // first non-empty.
                return namesOfJsonArray(value, "fullname", "fullName", "name");
            case 27:
                return namesOfJsonArray(value, "departmentName", "name");
            case 48:
                return namesOfJsonArray(value, "organizeName", "name");
            case 29:
            case 35:
                return namesOfJsonArray(value, "name", "title");
            case 36:
                // Only the exact value "1" is ticked; "0" or any other text reads as the negative
                // label.
                return "1".equals(value) ? control.getPositiveText(context, true) : control.getNegitiveText(context, true);
            case 40:
                try {
                    JsonObject location = new JsonParser().parse(value).getAsJsonObject();
                    String title = getJsonString("title", location);
                    String address = getJsonString("address", location);
                    // Both parts give "title address"; no title gives the address alone; a value
                    // that is not a JSON object is shown raw.
                    return TextUtils.isEmpty(title) ? address : title + (TextUtils.isEmpty(address) ? "" : " " + address);
                } catch (Exception e) {
                    return value;
                }
            case 14:
                // Attachment values held as JSON arrays show their file names; the upload object
                // form {attachments, …} is not an array, so it comes back raw.
                return namesOfJsonArray(value, "originalFileName", "fileName", "originalFilename");
            default:
                return value;
        }
    }

    /**
     * The value as text for another control to take over (e.g. a text control filled from another
     * field); with {@code withUnit} a number keeps its prefix or suffix.
     */
    public static String formateNormControlValue(WorksheetTemplateControl control, Context context, boolean withUnit) {
        if (control == null) {
            return "";
        }
        String text = formatControlTitleValue(control, context);
        // Units apply only to number, money and formula values and only to non-empty text, so an
        // empty value never shows a lone unit.
        if (withUnit && !TextUtils.isEmpty(text) && (control.getType() == 6 || control.getType() == 8 || control.getType() == 31)) {
            if (control.isHavePrefix()) {
                // A prefix unit goes in front, "$" and "12" giving "$12"; otherwise the unit is
                // appended, "12" and "kg" giving "12kg".
                return control.getUnit() + text;
            }
            String unit = control.getUnit();
            return TextUtils.isEmpty(unit) ? text : text + unit;
        }
        return text;
    }

    /** The unit word of a date-formula control's unit code: 1 minute, 2 hour, 3 day, 4 month, 5 year. */
    public static String getStringByUnitEmun(String unit) {
        if (TextUtils.isEmpty(unit)) {
            return "";
        }
        switch (unit) {
            case "1":
                return ResUtil.getStringRes(R.string.worksheet_unit_minute);
            case "2":
                return ResUtil.getStringRes(R.string.worksheet_unit_hour);
            case "3":
                return ResUtil.getStringRes(R.string.day);
            case "4":
                return ResUtil.getStringRes(R.string.month);
            case "5":
                return ResUtil.getStringRes(R.string.year);
            default:
                return "";
        }
    }

    /**
     * A duration in minutes (unit 1) or hours (unit 2) split into days, hours and minutes, e.g.
     * 1500 minutes read "1 day 1 hour". A negative duration keeps its minus sign; zero reads
     * "0" and the unit.
     */
    public static String formateDateValueShow(WorksheetTemplateControl control) {
        if (control == null || TextUtils.isEmpty(control.value)) {
            return "";
        }
        double amount;
        try {
            amount = Double.parseDouble(control.value);
        } catch (Exception e) {
            return control.value;
        }
        // Only unit "2" (hours) is converted; every other unit is taken as minutes. 1.5 hours
        // becomes 90 minutes and reads 1 hour 30 minutes; the amount is rounded to whole minutes.
        long minutes = Math.round("2".equals(control.mUnit) ? amount * 60 : amount);
        String sign = minutes < 0 ? "-" : "";
        minutes = Math.abs(minutes);
        // For 1500 minutes: 1500 / 1440 = 1 day, the remaining 60 / 60 = 1 hour and 0 minutes, so
        // the minute part is left out.
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        long mins = minutes % 60;
        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days).append(ResUtil.getStringRes(R.string.day));
        }
        if (hours > 0) {
            builder.append(hours).append(ResUtil.getStringRes(R.string.worksheet_unit_hour));
        }
        // A zero minute part is written only when nothing else was; with hours as the unit it
        // reads 0 hours instead of 0 minutes.
        if (mins > 0 || builder.length() == 0) {
            if (mins == 0 && "2".equals(control.mUnit)) {
                builder.append(0).append(ResUtil.getStringRes(R.string.worksheet_unit_hour));
            } else {
                builder.append(mins).append(ResUtil.getStringRes(R.string.worksheet_unit_minute));
            }
        }
        return sign + builder.toString();
    }

    /** An area value ({"code":…,"name":…}) reads as its name, joined path separators as "/". */
    public static String formateNewAreaValue(WorksheetTemplateControl control) {
        if (control == null || TextUtils.isEmpty(control.value)) {
            return "";
        }
        try {
            JsonElement element = new JsonParser().parse(control.value);
            if (element.isJsonObject()) {
                return getJsonString("name", element.getAsJsonObject());
            }
            if (element.isJsonArray()) {
                StringBuilder builder = new StringBuilder();
                for (JsonElement item : element.getAsJsonArray()) {
                    // Array items may be objects with a name or bare strings:
                    // [{"name":"A"},{"name":"B"}] reads "A/B".
                    String name = item.isJsonObject() ? getJsonString("name", item.getAsJsonObject()) : item.getAsString();
                    if (builder.length() > 0) {
                        builder.append("/");
                    }
                    builder.append(name);
                }
                return builder.toString();
            }
            // A bare JSON string or number is its own text; unparseable values come back raw.
            return element.getAsString();
        } catch (Exception e) {
            return control.value;
        }
    }

    /**
     * A static date of a date formula ("2024-01-02" or with time) in the form the formula reads,
     * "yyyy-MM-dd HH:mm"; text that is no date comes back as it is.
     */
    public static String formateDateStaticValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // Slashes become dashes so both separators reach the one pattern below; the text
        // appendFullDate returns must fit "yyyy-MM-dd HH:mm:ss" or the original value is returned.
        String full = WorkSheetDateTimeFormatUtils.appendFullDate(value.trim().replace("/", "-"));
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(full);
            return DateUtil.getStr(date, "yyyy-MM-dd HH:mm");
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * A date read by OCR, in any of the usual forms (2024-01-02, 2024/01/02, 2024.01.02,
     * 2024年01月02日, 20240102), in the format {@code format}; unreadable text comes back as "".
     */
    public static String formateOcrDateValue(String value, SimpleDateFormat format) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // The year and month marks become dashes, the day mark is removed, and slashes and dots
        // become dashes, so the usual written forms reduce to the dashed form or the digits-only
        // form.
        String text = value.trim().replace("年", "-").replace("月", "-").replace("日", "")
                .replace("/", "-").replace(".", "-");
        // Longest patterns come first: SimpleDateFormat.parse stops at the end of its pattern
        // without needing the whole text, so trying "yyyy-MM-dd" first would accept a date-time
        // and drop its time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMdd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(pattern);
                // Non-lenient parsing rejects impossible days and months instead of rolling them
                // into the next month.
                parser.setLenient(false);
                Date date = parser.parse(text);
                return format.format(date);
            } catch (Exception ignored) {
            }
        }
        return "";
    }

    /** The names of the ids in {@code ids} that the control's options or relevance rows name. */
    public static StringBuilder getStringBuilder(WorksheetTemplateControl control, ArrayList<String> ids) {
        StringBuilder builder = new StringBuilder();
        if (ids == null) {
            return builder;
        }
        for (String id : ids) {
            String name = id;
            if (control != null && control.mOptions != null) {
                for (TaskProjectOption option : control.mOptions) {
                    // An option with the id gives its label, then a relevance row with the id
                    // overrides it; among several matches the last wins. Unknown ids are shown as
                    // they are, and null or empty names are skipped.
                    if (id != null && id.equals(option.key)) {
                        name = option.value;
                    }
                }
            }
            if (control != null && control.relevanceList != null) {
                for (WorkSheetRelevanceRowData row : control.relevanceList) {
                    if (id != null && id.equals(row.sid)) {
                        name = row.name;
                    }
                }
            }
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(name);
        }
        return builder;
    }

    /** A level (score) control's value as "value/max", e.g. "3/5". */
    public static String getControlProgressName(WorksheetTemplateControl control) {
        if (control == null) {
            return "";
        }
        // parseSeekBarSetting runs first so mProgressItemValues and mMaxProgress reflect the
        // control's settings before they are read.
        control.parseSeekBarSetting();
        int value = 0;
        try {
            // Decimals are cut, not rounded: "3.9" reads as level 3; unparseable values read as 0.
            value = (int) Double.parseDouble(control.value);
        } catch (Exception ignored) {
        }
        // Level n (counted from 1) uses the label at n - 1 when one is set: value 2 with labels
        // Low, Mid, High gives "Mid"; otherwise value 3 with a maximum of 5 gives "3/5".
        if (control.mProgressItemValues != null && value > 0 && value <= control.mProgressItemValues.size()) {
            String name = control.mProgressItemValues.get(value - 1).value;
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        return value + "/" + control.mMaxProgress;
    }

    public static String getControlProgressNameCardShow(WorksheetTemplateControl control) {
        String name = getControlProgressName(control);
        return TextUtils.isEmpty(name) ? "" : name;
    }

    /**
     * The colour of the level reached: type 2 keeps one colour per level, the key being the level
     * from which it applies (the highest key at or under the value wins); the single colour else.
     */
    public static String getCurrentMoveProgressColor(WorksheetTemplateControl control) {
        String color = "#2196f3";
        if (control == null || control.mProgressColorItemData == null) {
            return color;
        }
        if (!TextUtils.isEmpty(control.mProgressColorItemData.color)) {
            color = control.mProgressColorItemData.color;
        }
        // An unparseable value counts as 0.
        double value = 0;
        try {
            value = Double.parseDouble(control.value);
        } catch (Exception ignored) {
        }
        if (control.mProgressColorItemData.colors != null) {
            double best = -Double.MAX_VALUE;
            for (com.lorbedor.data.model.net.worksheet.CustomProgressItemKeyValue item : control.mProgressColorItemData.colors) {
                try {
                    double key = Double.parseDouble(item.key);
                    // The largest key not above the value wins: keys 0, 3, 5 with value 4 pick key
                    // 3's colour; keys that are not numbers or carry no colour are skipped, and
                    // for equal keys the later entry wins.
                    if (key <= value && key >= best && !TextUtils.isEmpty(item.value)) {
                        best = key;
                        color = item.value;
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return color;
    }

    /** The drawable of a level control's icon name ("ic_star" and the like); the star else. */
    public static int getIconDrawableIdByName(String name) {
        if (!TextUtils.isEmpty(name)) {
            // Path and extension are stripped, so "icons/ic_star.png" looks up the drawable
            // "ic_star"; getIdentifier returns 0 when there is none, which gives the star
            // fallback.
            String resName = name.contains("/") ? name.substring(name.lastIndexOf('/') + 1) : name;
            if (resName.contains(".")) {
                resName = resName.substring(0, resName.indexOf('.'));
            }
            int id = ResUtil.getResources().getIdentifier(resName, "drawable", "com.lorbedor");
            if (id != 0) {
                return id;
            }
        }
        return R.drawable.btn_star_border_yellow;
    }

    // ---------------------------------------------------------------- checks and ranges

    private static Double parseDouble(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // Commas are removed before parsing, so "1,234.5" reads 1234.5; empty or non-numeric
            // text gives null, which callers treat as no value or no bound.
            return Double.parseDouble(text.trim().replace(",", ""));
        } catch (Exception e) {
            return null;
        }
    }

    private static String rangeMin(WorksheetTemplateControl control) {
        // Bounds are kept as text in the advance settings; null when the control has none.
        return control.mWorkSheetRowAdvanceSetting != null ? control.mWorkSheetRowAdvanceSetting.min : null;
    }

    private static String rangeMax(WorksheetTemplateControl control) {
        return control.mWorkSheetRowAdvanceSetting != null ? control.mWorkSheetRowAdvanceSetting.max : null;
    }

    /**
     * A number (6, 8) must lie within the control's min and max (bounds included); a text must have
     * that many characters. An empty value, or a control without a range check, passes.
     */
    public static boolean checkRangePass(WorksheetTemplateControl control, String value) {
        if (control == null || !control.needCheckRange() || TextUtils.isEmpty(value)) {
            return true;
        }
        // A bound that is empty or not a number gives null and leaves that side open.
        Double min = parseDouble(rangeMin(control));
        Double max = parseDouble(rangeMax(control));
        double amount;
        // Number, money and formula values compare as numbers; every other kind compares its
        // character count, so a text bound of 2..5 rejects "a" (length 1).
        if (control.getType() == 6 || control.getType() == 8 || control.getType() == 31) {
            Double number = parseDouble(value);
            if (number == null) {
                // A number control holding text that is not a number fails outright.
                return false;
            }
            amount = number;
        } else {
            amount = value.length();
        }
        // Bounds are inclusive: min 1 and max 10 pass "10" and fail "10.5".
        return (min == null || amount >= min) && (max == null || amount <= max);
    }

    public static String getNumberRangeErrorMsg(WorksheetTemplateControl control, String value) {
        String min = rangeMin(control);
        String max = rangeMax(control);
        // Picks the text-length or the number wording the same way checkRangePass picks what to
        // compare; the bounds are shown as stored, not reformatted.
        boolean text = !(control.getType() == 6 || control.getType() == 8 || control.getType() == 31);
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            return ResUtil.getStringRes(text ? R.string.worksheet_text_length_between : R.string.worksheet_number_between, min, max);
        } else if (!TextUtils.isEmpty(min)) {
            return ResUtil.getStringRes(text ? R.string.worksheet_text_length_at_least : R.string.worksheet_number_at_least, min);
        } else if (!TextUtils.isEmpty(max)) {
            return ResUtil.getStringRes(text ? R.string.worksheet_text_length_at_most : R.string.worksheet_number_at_most, max);
        }
        return "";
    }

    /** The count of ticked options must lie within the control's min and max (bounds included). */
    public static boolean checkCheckBoxRange(WorksheetTemplateControl control, int selectedCount) {
        if (control == null || !control.needCheckRange()) {
            return true;
        }
        Double min = parseDouble(rangeMin(control));
        Double max = parseDouble(rangeMax(control));
        // Same inclusive rule as checkRangePass applied to the number of ticked options: min 2 and
        // max 3 fail 1 and 4.
        return (min == null || selectedCount >= min) && (max == null || selectedCount <= max);
    }

    public static String getCheckBoxRangeHint(WorksheetTemplateControl control) {
        if (control == null || !control.needCheckRange()) {
            return "";
        }
        String min = rangeMin(control);
        String max = rangeMax(control);
        // The hint names whichever bounds are set; both empty give "", which also makes
        // getCheckBoxRangeErrorMsg return "".
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            return ResUtil.getStringRes(R.string.worksheet_select_between, min, max);
        } else if (!TextUtils.isEmpty(min)) {
            return ResUtil.getStringRes(R.string.worksheet_select_at_least, min);
        } else if (!TextUtils.isEmpty(max)) {
            return ResUtil.getStringRes(R.string.worksheet_select_at_most, max);
        }
        return "";
    }

    public static String getCheckBoxRangeErrorMsg(WorksheetTemplateControl control, int selectedCount) {
        String hint = getCheckBoxRangeHint(control);
        // The error is the hint with the current count appended.
        return TextUtils.isEmpty(hint) ? "" : hint + ResUtil.getStringRes(R.string.worksheet_selected_count, selectedCount);
    }

    /** A text control with a regular expression must match it; an empty value or no rule passes. */
    public static boolean checkRegexPass(WorksheetTemplateControl control, String value) {
        if (control == null || TextUtils.isEmpty(value) || !control.needValidRegex()) {
            return true;
        }
        try {
            com.lorbedor.data.model.net.worksheet.WorkSheetControlTextRegex regex = control.getRegexModel();
            if (regex == null || TextUtils.isEmpty(regex.mRegex)) {
                return true;
            }
            // find() looks for the pattern anywhere in the value, so \d+ passes "ab12" unless the
            // rule is anchored with ^ and $; a rule that does not compile lets every value pass.
            return java.util.regex.Pattern.compile(regex.mRegex).matcher(value).find();
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * How many more files an attachment control takes: its maximum less what it holds (the files
     * in its value plus {@code selectedCount}); 0 once full.
     */
    public static int getControlCanMaxSelectCount(WorksheetTemplateControl control, int selectedCount) {
        if (control == null) {
            return 0;
        }
        int max = control.getAttachmentMaxCount();
        // Never negative: a maximum of 9 with 4 held gives 5, with 12 held gives 0.
        return Math.max(0, max - selectedCount);
    }

    public static int getControlCanMaxSelectCount(WorksheetTemplateControl control) {
        if (control == null) {
            return 0;
        }
        int held = 0;
        if (!TextUtils.isEmpty(control.value)) {
            try {
                // The upload shape {attachments, knowledgeAtts} counts both lists; a plain JSON
                // array of files fails this parse and is counted by its length instead; anything
                // else counts as none held.
                WorkSheetUploadJson json = GSON.fromJson(control.value, WorkSheetUploadJson.class);
                if (json != null) {
                    held += json.attachments != null ? json.attachments.size() : 0;
                    held += json.knowledgeAtts != null ? json.knowledgeAtts.size() : 0;
                }
            } catch (Exception e) {
                try {
                    held = new JsonParser().parse(control.value).getAsJsonArray().size();
                } catch (Exception ignored) {
                }
            }
        }
        return getControlCanMaxSelectCount(control, held);
    }

    public static boolean isControlNeedCompress(WorksheetTemplateControl control) {
        return control != null && control.isAttachmentNeedCompress();
    }

    /** Options shown laid out (tiled) rather than in a pop-up: display type 1 of option controls. */
    public static boolean isControlPingPu(WorksheetTemplateControl control) {
        return control != null && (control.getType() == 9 || control.getType() == 10 || control.getType() == 11)
                && control.mWorkSheetRowAdvanceSetting != null && "1".equals(control.mWorkSheetRowAdvanceSetting.showtype);
    }

    public static boolean checkInputsHasDepartment(ArrayList<ComponentButtonProcessInputs> inputs) {
        if (inputs != null) {
            for (ComponentButtonProcessInputs input : inputs) {
                // Any process input of type 27 (department) makes the result true.
                if (input.mType == 27) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isExternalUserById(String accountId) {
        return accountId != null && accountId.startsWith(EXTERNAL_USER_PREFIX);
    }

    public static boolean isCurrentPhoneInCanSelect(ArrayList<CountryCode> countryCodes, WorksheetTemplateControl control) {
        if (countryCodes == null || countryCodes.isEmpty() || control == null) {
            return false;
        }
        String code = control.getDefaultCountryCode();
        // A control without a default country code accepts any non-empty list; otherwise its code,
        // without "+", must be among the offered ones. An empty or null list is always false.
        if (TextUtils.isEmpty(code)) {
            return true;
        }
        code = code.replace("+", "");
        for (CountryCode countryCode : countryCodes) {
            if (code.equals(String.valueOf(countryCode.code))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- filters and rules

    private static List<String> filterValues(WorkSheetFilterItem item) {
        List<String> values = new ArrayList<>();
        // values entries come first, nulls dropped; the single value is used only when the list
        // gives nothing. A new list is built each call, so callers may change it without touching
        // the filter item.
        if (item.values != null) {
            for (String value : item.values) {
                if (value != null) {
                    values.add(value);
                }
            }
        }
        if (values.isEmpty() && !TextUtils.isEmpty(item.value)) {
            values.add(item.value);
        }
        return values;
    }

    public static boolean isAllValueIsEmpty(WorkSheetFilterItem item) {
        if (item == null) {
            return true;
        }
        // IsNull and HasValue need no operand, so they are never empty.
        if (item.filterType == WorkSheetFilterItem.FilterType.IsNull || item.filterType == WorkSheetFilterItem.FilterType.HasValue) {
            return false;
        }
        // Empty means no values, no min or max and no date range.
        return filterValues(item).isEmpty() && TextUtils.isEmpty(item.minValue) && TextUtils.isEmpty(item.maxValue)
                && item.dateRange == 0;
    }

    public static boolean checkTextTypeFilterMatch(WorkSheetFilterItem item, String text, boolean ignoreCase) {
        String value = text == null ? "" : text;
        List<String> values = filterValues(item);
        // Lower-casing works on the fresh copy from filterValues, so the item's stored values keep
        // their case.
        if (ignoreCase) {
            value = value.toLowerCase();
            for (int i = 0; i < values.size(); i++) {
                values.set(i, values.get(i).toLowerCase());
            }
        }
        switch (item.filterType) {
            case WorkSheetFilterItem.FilterType.IsNull:
                return TextUtils.isEmpty(value);
            case WorkSheetFilterItem.FilterType.HasValue:
                return !TextUtils.isEmpty(value);
            case WorkSheetFilterItem.FilterType.Like:
                // Positive kinds (Like, Eq, Start, End) match when any value matches and, with no
                // values, match everything; negative kinds fail on any match and pass with no
                // values. Like "cd" passes "xcd".
                for (String v : values) if (value.contains(v)) return true;
                return values.isEmpty();
            case WorkSheetFilterItem.FilterType.NContain:
                for (String v : values) if (value.contains(v)) return false;
                return true;
            case WorkSheetFilterItem.FilterType.Eq:
                for (String v : values) if (value.equals(v)) return true;
                return values.isEmpty();
            case WorkSheetFilterItem.FilterType.Ne:
                for (String v : values) if (value.equals(v)) return false;
                return true;
            case WorkSheetFilterItem.FilterType.Start:
                for (String v : values) if (value.startsWith(v)) return true;
                return values.isEmpty();
            case WorkSheetFilterItem.FilterType.NStart:
                for (String v : values) if (value.startsWith(v)) return false;
                return true;
            case WorkSheetFilterItem.FilterType.End:
                for (String v : values) if (value.endsWith(v)) return true;
                return values.isEmpty();
            case WorkSheetFilterItem.FilterType.NEnd:
                for (String v : values) if (value.endsWith(v)) return false;
                return true;
            // Kinds this text check does not handle, such as Gt, never match.
            default:
                return false;
        }
    }

    public static boolean checkNumberTypeFilterMatch(WorkSheetFilterItem item, String text) {
        Double number = parseDouble(text);
        if (item.filterType == WorkSheetFilterItem.FilterType.IsNull) {
            return number == null;
        }
        if (item.filterType == WorkSheetFilterItem.FilterType.HasValue) {
            return number != null;
        }
        // A missing or non-numeric value matches only the negative kinds Ne and NBetween, besides
        // the IsNull test above.
        if (number == null) {
            return item.filterType == WorkSheetFilterItem.FilterType.Ne || item.filterType == WorkSheetFilterItem.FilterType.NBetween;
        }
        List<String> values = filterValues(item);
        // Only the first filter value is the operand; Between and NBetween use min and max
        // instead.
        Double target = values.isEmpty() ? null : parseDouble(values.get(0));
        Double min = parseDouble(item.minValue);
        Double max = parseDouble(item.maxValue);
        switch (item.filterType) {
            case WorkSheetFilterItem.FilterType.Eq:
                return target != null && Double.compare(number, target) == 0;
            case WorkSheetFilterItem.FilterType.Ne:
                return target == null || Double.compare(number, target) != 0;
            case WorkSheetFilterItem.FilterType.Gt:
                return target != null && number > target;
            case WorkSheetFilterItem.FilterType.Gte:
                return target != null && number >= target;
            case WorkSheetFilterItem.FilterType.Lt:
                return target != null && number < target;
            case WorkSheetFilterItem.FilterType.Lte:
                return target != null && number <= target;
            case WorkSheetFilterItem.FilterType.Between:
                // Inclusive bounds, an absent bound being open: min 1 and max 5 match 1 and 5 but
                // not 5.5.
                return (min == null || number >= min) && (max == null || number <= max);
            case WorkSheetFilterItem.FilterType.NBetween:
                return !((min == null || number >= min) && (max == null || number <= max));
            default:
                return false;
        }
    }

    /** The ids a control's value selects: option keys, account, department, role ids, area codes. */
    private static List<String> selectedIds(WorksheetTemplateControl control) {
        List<String> ids = new ArrayList<>();
        if (control == null || TextUtils.isEmpty(control.value)) {
            return ids;
        }
        switch (control.getType()) {
            case 9:
            case 10:
            case 11:
                // Option ids come from the control's own key parsing; a score (28) value is a
                // single id.
                return control.getOptionSelectIndexBinary();
            case 28:
                ids.add(control.value);
                return ids;
            default:
                try {
                    // JsonParser is lenient, so a plain word parses as a primitive and yields no
                    // ids here; only text it rejects falls back to the whole value. The dynamic
                    // filters add the raw value themselves when this list is empty.
                    JsonElement element = new JsonParser().parse(control.value);
                    JsonArray array = element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
                    if (element.isJsonObject()) {
                        array.add(element);
                    }
                    for (JsonElement e : array) {
                        if (e.isJsonObject()) {
                            JsonObject o = e.getAsJsonObject();
                            // Each object gives one id, from the first of these keys it has:
                            // accounts, departments, roles, area codes, relevance rows; objects
                            // with none of them add nothing.
                            for (String key : new String[]{"accountId", "departmentId", "organizeId", "code", "sid", "rowid"}) {
                                if (o.has(key)) {
                                    ids.add(getJsonString(key, o));
                                    break;
                                }
                            }
                        } else if (e.isJsonPrimitive()) {
                            ids.add(e.getAsString());
                        }
                    }
                } catch (Exception ex) {
                    ids.add(control.value);
                }
                return ids;
        }
    }

    /**
     * Options, members, departments, roles and areas: "equal"/"contains" match when any selected id
     * is among the filter's values, "all" when every value is selected, "not" when none is. The
     * value "user-self" stands for the first of {@code subUsers}' owner (the current user) and
     * "user-sub" for every subordinate in {@code subUsers}; {@code company} is the record's
     * organisation.
     */
    public static boolean checkOptionTypeFilterMatch(WorkSheetFilterItem item, WorksheetTemplateControl control, boolean ignoreEmpty,
                                                     Company company, List<Contact> subUsers) {
        List<String> selected = selectedIds(control);
        List<String> values = new ArrayList<>();
        for (String value : filterValues(item)) {
            String id = value;
            try {
                // A filter value may be a JSON object (a stored member or department); its id is
                // read from the first of these keys it has, and plain ids stay as they are.
                JsonElement element = new JsonParser().parse(value);
                if (element.isJsonObject()) {
                    JsonObject o = element.getAsJsonObject();
                    for (String key : new String[]{"accountId", "departmentId", "organizeId", "id", "code"}) {
                        if (o.has(key)) {
                            id = getJsonString(key, o);
                            break;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // The subordinate placeholder becomes every subordinate's contact id; without a list
            // it stays the literal id.
            if (USER_SUB.equals(id) && subUsers != null) {
                for (Contact contact : subUsers) {
                    values.add(contact.contactId);
                }
            } else {
                values.add(id);
            }
        }
        // With ignoreEmpty, a filter that ends up with no values passes every record.
        if (ignoreEmpty && values.isEmpty()) {
            return true;
        }
        switch (item.filterType) {
            case WorkSheetFilterItem.FilterType.IsNull:
                return selected.isEmpty();
            case WorkSheetFilterItem.FilterType.HasValue:
                return !selected.isEmpty();
            case WorkSheetFilterItem.FilterType.Eq:
            case WorkSheetFilterItem.FilterType.Like:
            case WorkSheetFilterItem.FilterType.RelevanceIs:
                // Eq, Like and RelevanceIs need one shared id; their negatives pass when none is
                // shared, so an empty selection passes Ne.
                for (String id : selected) if (values.contains(id)) return true;
                return false;
            case WorkSheetFilterItem.FilterType.Ne:
            case WorkSheetFilterItem.FilterType.NContain:
            case WorkSheetFilterItem.FilterType.RelevanceNotIs:
                for (String id : selected) if (values.contains(id)) return false;
                return true;
            case WorkSheetFilterItem.FilterType.AllContain:
                // Every filter value must be selected; with no values this is true.
                return selected.containsAll(values);
            case WorkSheetFilterItem.FilterType.ArrEq:
                // Same ids in any order: selected [a, b] against [b, a] matches.
                return selected.size() == values.size() && selected.containsAll(values);
            case WorkSheetFilterItem.FilterType.ArrNe:
                return !(selected.size() == values.size() && selected.containsAll(values));
            case WorkSheetFilterItem.FilterType.NormalUser:
                // NormalUser matches when any selected account lacks the portal prefix; PortalUser
                // when any has it.
                for (String id : selected) if (!isExternalUserById(id)) return true;
                return false;
            case WorkSheetFilterItem.FilterType.PortalUser:
                for (String id : selected) if (isExternalUserById(id)) return true;
                return false;
            default:
                return false;
        }
    }

    /** Check box: "checked" (2 with value 1, or 8) and "unchecked"; other empty-able kinds by emptiness. */
    public static boolean checkCheckBoxBooleanTypeFilterMatch(WorkSheetFilterItem item, WorksheetTemplateControl control) {
        // A check box (36) is filled only by "1"; other kinds use the control's own isEmpty.
        boolean filled = control != null && (control.getType() == 36 ? "1".equals(control.value) : !control.isEmpty());
        switch (item.filterType) {
            case WorkSheetFilterItem.FilterType.IsNull:
                return !filled;
            case WorkSheetFilterItem.FilterType.HasValue:
                return filled;
            case WorkSheetFilterItem.FilterType.Eq: {
                List<String> values = filterValues(item);
                // Eq with "1" wants a ticked box, with any other value an unticked one; with no
                // value it behaves as HasValue. Ne is the inverse of each case.
                return values.isEmpty() ? filled : "1".equals(values.get(0)) == filled;
            }
            case WorkSheetFilterItem.FilterType.Ne: {
                List<String> values = filterValues(item);
                return values.isEmpty() ? !filled : "1".equals(values.get(0)) != filled;
            }
            default:
                return false;
        }
    }

    public static boolean checkDateTypeFilterMatch(WorkSheetFilterItem item, WorksheetTemplateControl control) {
        return newCheckDateTypeFilterMatch(item, control, null);
    }

    /** Compares at the coarser of the two controls' date units (day against minute compares days). */
    public static boolean newCheckDateTypeFilterMatch(WorkSheetFilterItem item, WorksheetTemplateControl control, WorksheetTemplateControl ruleControl) {
        if (control == null) {
            return false;
        }
        // An empty date matches IsNull only; every other kind fails without comparing.
        if (TextUtils.isEmpty(control.value)) {
            return item.filterType == WorkSheetFilterItem.FilterType.IsNull;
        }
        // With a rule control the comparison unit comes from both controls, otherwise from the
        // control's own display type.
        int unit = ruleControl != null ? WorkSheetDateTimeFormatUtils.getDateMinShowType(control, ruleControl) : control.getTimeControlShowType();
        return WorkSheetDateTimeFormatUtils.compareDateByUnit(control.value, unit, item, control, ruleControl);
    }

    public static boolean checkRelevanceRowTypeFilterMatch(WorkSheetFilterItem item, WorksheetTemplateControl control, boolean ignoreEmpty) {
        // No company and no subordinate list, so the subordinate placeholder is not expanded here.
        return checkOptionTypeFilterMatch(item, control, ignoreEmpty, null, null);
    }

    /**
     * Whether the record {@code rowData} passes a relevance control's filters. Each filter reads the
     * record's control ({@code receiveControls}); a dynamic filter takes its values from this form's
     * controls ({@code formControls}). Results join left to right with the filters' and/or.
     */
    public static boolean checkRelevanceFiltersMatch(WorksheetTemplateControl relevanceControl, WorkSheetRelevanceRowData rowData,
                                                     ArrayList<WorksheetTemplateControl> receiveControls, ArrayList<WorksheetTemplateControl> formControls,
                                                     Company company, List<Contact> subUsers) {
        if (relevanceControl == null || relevanceControl.mWorkSheetRowAdvanceSetting == null
                || TextUtils.isEmpty(relevanceControl.mWorkSheetRowAdvanceSetting.filters)) {
            return true;
        }
        // The filters are parsed afresh on each call, so writing dynamic values into them below
        // never changes the stored settings.
        ArrayList<WorkSheetFilterItem> filters = parseList(relevanceControl.mWorkSheetRowAdvanceSetting.filters,
                new TypeToken<ArrayList<WorkSheetFilterItem>>() {
                }.getType());
        ArrayList<Boolean> results = new ArrayList<>();
        ArrayList<String> logic = new ArrayList<>();
        for (WorkSheetFilterItem filter : filters) {
            WorksheetTemplateControl rowControl = getControlById(receiveControls, filter.controlId);
            // A filter on a field the record lacks is skipped entirely, adding neither a result
            // nor an operator.
            if (rowControl == null) {
                continue;
            }
            if (filter.isDynamicsource && filter.mDefSources != null) {
                ArrayList<String> values = new ArrayList<>();
                for (DefSource source : filter.mDefSources) {
                    WorksheetTemplateControl formControl = getControlById(formControls, source.cid);
                    if (formControl != null && !TextUtils.isEmpty(formControl.value)) {
                        // Values from this form's control: its selected ids, or its raw value when
                        // it yields none (plain text or numbers); an empty or missing form field
                        // falls back to the source's static value.
                        values.addAll(selectedIds(formControl).isEmpty() ? java.util.Collections.singletonList(formControl.value) : selectedIds(formControl));
                    } else if (!TextUtils.isEmpty(source.staticValue)) {
                        values.add(source.staticValue);
                    }
                }
                // Replaces the filter's values even when the sources yield an empty list.
                filter.values = values;
            }
            boolean match;
            switch (rowControl.getFilterRuleTypeByType()) {
                case WorksheetTemplateControl.WorkSheetFilterRuleType.NUMBER:
                    match = checkNumberTypeFilterMatch(filter, rowControl.value);
                    break;
                case WorksheetTemplateControl.WorkSheetFilterRuleType.OPTION:
                case WorksheetTemplateControl.WorkSheetFilterRuleType.RelevanceRow:
                case WorksheetTemplateControl.WorkSheetFilterRuleType.RelevanceMutipleLevel:
                    match = checkOptionTypeFilterMatch(filter, rowControl, false, company, subUsers);
                    break;
                case WorksheetTemplateControl.WorkSheetFilterRuleType.BOOLEAN:
                    match = checkCheckBoxBooleanTypeFilterMatch(filter, rowControl);
                    break;
                case WorksheetTemplateControl.WorkSheetFilterRuleType.DATE:
                    match = checkDateTypeFilterMatch(filter, rowControl);
                    break;
                default:
                    match = checkTextTypeFilterMatch(filter, rowControl.value, false);
                    break;
            }
            results.add(match);
            // Each result records its own splice type, which getFormulateBoolean reads as the
            // operator between it and the next result.
            logic.add(filter.spliceType == WorkSheetFilterItem.SpliceType.OR ? "||" : "&&");
        }
        // No applicable filter means the record passes.
        return results.isEmpty() || getFormulateBoolean(results, logic, relevanceControl.mControlName);
    }

    /**
     * Joins results with their operators ({@code conditions.get(i)} follows result i; the last is
     * ignored), "&&" binding tighter than "||": [true, false, true] with ["||", "&&"] is true.
     * No results count as a match.
     */
    public static boolean getFormulateBoolean(ArrayList<Boolean> results, ArrayList<String> conditions, String name) {
        if (results == null || results.isEmpty()) {
            return true;
        }
        boolean any = false;
        boolean group = results.get(0);
        for (int i = 1; i < results.size(); i++) {
            // The operator before result i is conditions[i - 1]; a missing one counts as "&&".
            // [false, true, true] with ["&&", "||"] runs: group false, then false && true = false,
            // then "||" closes that group and starts true, giving true.
            String op = conditions != null && conditions.size() > i - 1 ? conditions.get(i - 1) : "&&";
            if ("||".equals(op)) {
                // An "||" closes the current "&&" group into any and starts a new group with the
                // next result.
                any = any || group;
                group = results.get(i);
            } else {
                group = group && results.get(i);
            }
        }
        return any || group;
    }

    /** Whether a quick filter works on a text kind of control (text, phone, email, id card, text formula…). */
    public static boolean isSheetFilterTextType(WorkSheetFilterItem item, List<WorksheetTemplateControl> controls) {
        WorksheetTemplateControl control = getControlById(controls, item.controlId);
        // The control's type when it is in the list, else the type stored in the filter item.
        int type = control != null ? control.getType() : item.dataType;
        return type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 7 || type == 32 || type == 33 || type == 41;
    }

    // ---------------------------------------------------------------- permissions and visibility

    private static String withPermission(String permission, int position, boolean granted) {
        // Permission strings have one digit per right, '1' meaning allowed: view, edit, add. Empty
        // becomes "111" and short strings are padded with '1': ("", 1, false) gives "101", ("10",
        // 1, true) gives "111".
        StringBuilder builder = new StringBuilder(TextUtils.isEmpty(permission) ? "111" : permission);
        while (builder.length() < 3) {
            builder.append('1');
        }
        builder.setCharAt(position, granted ? '1' : '0');
        return builder.toString();
    }

    /**
     * Turns the control's edit-or-read rule results into its rule permission (position 1 of the
     * "view edit add" string); without such rules the rule permission is cleared.
     */
    public static void handleControlRuleEditOrRead(WorksheetTemplateControl control) {
        if (control == null) {
            return;
        }
        if (control.mEditOrReadHasMap == null || control.mEditOrReadHasMap.isEmpty()) {
            // Without rules the rule permission is cleared, so only fieldPermission applies.
            control.ruleFieldPermission = "";
            return;
        }
        // Builds on an earlier rule result when there is one, so only the edit digit changes.
        String base = !TextUtils.isEmpty(control.ruleFieldPermission) ? control.ruleFieldPermission : control.fieldPermission;
        control.ruleFieldPermission = withPermission(base, 1, control.getEditOrRead());
    }

    public static void makeControlCanView(ArrayList<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return;
        }
        for (WorksheetTemplateControl control : controls) {
            // Sets the view digit and the two flags the screens read, so all three agree.
            control.fieldPermission = withPermission(control.fieldPermission, 0, true);
            control.filedPermissionView = true;
            control.isHide = false;
        }
    }

    public static void makeControlCannotEditable(ArrayList<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return;
        }
        for (WorksheetTemplateControl control : controls) {
            // Clears the edit digit and both edit flags together.
            control.fieldPermission = withPermission(control.fieldPermission, 1, false);
            control.filedPermissionEdit = false;
            control.mCanEditable = false;
        }
    }

    public static void makeControlPermissionEditable(ArrayList<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return;
        }
        for (WorksheetTemplateControl control : controls) {
            control.fieldPermission = withPermission(control.fieldPermission, 1, true);
            control.filedPermissionEdit = true;
            control.mCanEditable = true;
        }
    }

    /** A locked record's controls (and its sub rows') become read-only; unlocking gives edit back. */
    public static void lockRow(WorksheetTemplateControl control, boolean needLock) {
        if (control == null) {
            return;
        }
        // The control and every control of each of its sub rows get the same flag; when mSunRows
        // is null only the control itself changes.
        control.mCanEditable = !needLock;
        if (control.mSunRows != null) {
            for (SunRowData sunRow : control.mSunRows) {
                for (WorksheetTemplateControl child : sunRow.mControls) {
                    child.mCanEditable = !needLock;
                }
            }
        }
    }

    /**
     * Title row of a control: the required mark when the control must be filled and may be edited,
     * the lock icon when it may not be edited, and the description marker when it has one.
     */
    public static void handleRequiredNoPermissionAndDescShow(WorksheetTemplateControl control, ImageView noPermission,
                                                             TextView required, CustomLayout layout, TextView name) {
        if (control == null) {
            return;
        }
        // Editable needs both the control's own flag and the rule result; the required mark shows
        // only on editable controls and the lock icon on all others.
        boolean editable = control.mCanEditable && control.getEditOrRead();
        if (required != null) {
            required.setVisibility(editable && control.isRequiredResult() ? View.VISIBLE : View.GONE);
        }
        if (noPermission != null) {
            noPermission.setVisibility(editable ? View.GONE : View.VISIBLE);
        }
        if (name != null) {
            // The help icon sits at the end of the name when the control has a description.
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, TextUtils.isEmpty(control.mDesc) ? 0 : R.drawable.ic_use_help_blue, 0);
            if (!TextUtils.isEmpty(control.mDesc)) {
                final String desc = control.mDesc;
                // The dialog reads the control's name when tapped, but the description as it was
                // at bind time.
                name.setOnClickListener(v -> new MaterialDialog.Builder(v.getContext()).title(control.mControlName)
                        .content(desc).positiveText(R.string.worksheet_i_know).show());
            } else {
                // Views are reused, so the listener is cleared; setOnClickListener marks a view
                // clickable even with null, so clickable is turned off after it.
                name.setOnClickListener(null);
                name.setClickable(false);
            }
        }
        if (layout != null) {
            // The visibility and drawable changes above can change the row's size, so the
            // containing layout is measured again.
            layout.requestLayout();
        }
    }

    /**
     * The controls a view shows: without those the view hides, those the user may not read, and the
     * kinds that never show in a list (divider, remark, embed, button…).
     */
    public static ArrayList<WorksheetTemplateControl> removeHideControls(WorkSheetView view, ArrayList<WorkSheetControlPermission> permissions,
                                                                        ArrayList<WorksheetTemplateControl> controls) {
        ArrayList<WorksheetTemplateControl> result = new ArrayList<>();
        if (controls == null) {
            return result;
        }
        for (WorksheetTemplateControl control : controls) {
            // Kinds that never show go first, then the view's hidden ids, then fields the
            // permission marks unreadable; a control without a permission entry is kept.
            if (control.canNotShow()) {
                continue;
            }
            if (view != null && view.mHideControlIds != null && view.mHideControlIds.contains(control.mControlId)) {
                continue;
            }
            WorkSheetControlPermission permission = getControlPermissionById(permissions, control.mControlId);
            if (permission != null && permission.notRead) {
                continue;
            }
            result.add(control);
        }
        return result;
    }

    public static void removeTitleControl(ArrayList<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return;
        }
        for (Iterator<WorksheetTemplateControl> it = controls.iterator(); it.hasNext(); ) {
            // Every TITLE control is removed, not only the first.
            if (it.next().mAttribute == WorksheetTemplateControl.Attribute.TITLE) {
                it.remove();
            }
        }
    }

    /** Table columns leave out what a cell cannot show: dividers, remarks, embeds, sub tables, rich text. */
    public static void removeTableTileNoShowControls(ArrayList<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return;
        }
        for (Iterator<WorksheetTemplateControl> it = controls.iterator(); it.hasNext(); ) {
            WorksheetTemplateControl control = it.next();
            // Besides the canNotShow kinds, sub tables (34) and rich text (41) are dropped.
            if (control.canNotShow() || control.mType == 34 || control.mType == 41) {
                it.remove();
            }
        }
    }

    /** Keeps in {@code controls} only those the header shows, in the header's order. */
    public static void removeOtherControl(ArrayList<WorksheetTemplateControl> showControls, ArrayList<WorksheetTemplateControl> controls) {
        if (showControls == null || controls == null) {
            return;
        }
        ArrayList<WorksheetTemplateControl> ordered = new ArrayList<>();
        // The result follows the header's order; controls the header does not name are dropped and
        // a header id listed twice puts its control in twice. The list is rewritten in place.
        for (WorksheetTemplateControl header : showControls) {
            WorksheetTemplateControl control = getControlById(controls, header.mControlId);
            if (control != null) {
                ordered.add(control);
            }
        }
        controls.clear();
        controls.addAll(ordered);
    }

    /** The row's controls with the values of the same controls in {@code updated}. */
    public static ArrayList<WorksheetTemplateControl> handleSunRowUpdateShowControls(ArrayList<WorksheetTemplateControl> controls,
                                                                                    ArrayList<WorksheetTemplateControl> updated) {
        ArrayList<WorksheetTemplateControl> result = new ArrayList<>();
        if (controls == null) {
            return result;
        }
        for (WorksheetTemplateControl control : controls) {
            // The object from updated replaces the row's own control instead of copying its value,
            // so later edits apply to that object.
            WorksheetTemplateControl newer = getControlById(updated, control.mControlId);
            result.add(newer != null ? newer : control);
        }
        return result;
    }

    /** A card's shown controls: the view's display fields, valued from the record's controls. */
    public static ArrayList<WorksheetTemplateControl> handleShowControls(ArrayList<WorksheetTemplateControl> showControls, WorkSheetView view,
                                                                        ArrayList<WorksheetTemplateControl> allControls, WorksheetRecordListEntity entity) {
        ArrayList<WorksheetTemplateControl> result = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        // The view's display fields win; the given showControls only supply the ids when the view
        // has none.
        if (view != null && view.displayControls != null && !view.displayControls.isEmpty()) {
            ids.addAll(view.displayControls);
        } else if (showControls != null) {
            for (WorksheetTemplateControl control : showControls) {
                ids.add(control.mControlId);
            }
        }
        for (String id : ids) {
            // Controls in allControls are preferred, and the record's own controls fill in ids
            // that list lacks.
            WorksheetTemplateControl control = getControlById(allControls, id);
            if (control == null && entity != null) {
                control = getControlById(entity.mAllControls, id);
            }
            // The record's title field is left out of the shown list.
            if (control != null && !control.canNotShow()
                    && (entity == null || entity.getTitleControl() == null || !id.equals(entity.getTitleControl().mControlId))) {
                result.add(control);
            }
        }
        return result;
    }

    /** Puts each record's shown controls in the order of {@code sortIds}; the others follow. */
    public static void sortShowControls(List<WorksheetRecordListEntity> entities, final ArrayList<String> sortIds) {
        if (entities == null || sortIds == null || sortIds.isEmpty()) {
            return;
        }
        Comparator<WorksheetTemplateControl> comparator = (a, b) -> {
            int ia = sortIds.indexOf(a.mControlId);
            int ib = sortIds.indexOf(b.mControlId);
            // Ids not in sortIds get MAX_VALUE and go last; Collections.sort is stable, so they
            // keep their existing order among themselves.
            return Integer.compare(ia < 0 ? Integer.MAX_VALUE : ia, ib < 0 ? Integer.MAX_VALUE : ib);
        };
        for (WorksheetRecordListEntity entity : entities) {
            if (entity.mShowControls != null) {
                Collections.sort(entity.mShowControls, comparator);
            }
        }
    }

    public static void sortShowControls(ArrayList<WorksheetRecordListEntity> entities, ArrayList<String> sortIds) {
        // The cast selects the List overload; without it the call would recurse into itself.
        sortShowControls((List<WorksheetRecordListEntity>) entities, sortIds);
    }

    // ---------------------------------------------------------------- sub tables

    /** The row-number column of a sub table. */
    public static WorksheetTemplateControl getDefaultSunRowTitleControl() {
        WorksheetTemplateControl control = new WorksheetTemplateControl(2);
        // Fixed id of the row-number column; the TITLE attribute makes it the row's title, and the
        // overload below puts the row number in its value.
        control.mControlId = "sun_row_number";
        control.mControlName = "";
        control.mAttribute = WorksheetTemplateControl.Attribute.TITLE;
        return control;
    }

    public static WorksheetTemplateControl getDefaultSunRowTitleControl(String name, int number) {
        WorksheetTemplateControl control = getDefaultSunRowTitleControl();
        control.mControlName = name;
        control.value = String.valueOf(number);
        return control;
    }

    /** Keeps the sub table's shown fields (all when it names none) and drops kinds that never show. */
    public static void removeSunRowOtherShowControls(WorksheetTemplateControl sunControl, List<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return;
        }
        ArrayList<String> shown = sunControl != null ? sunControl.showControls : null;
        for (Iterator<WorksheetTemplateControl> it = controls.iterator(); it.hasNext(); ) {
            WorksheetTemplateControl control = it.next();
            // An empty or missing showControls list keeps every showable field.
            if (control.canNotShow() || (shown != null && !shown.isEmpty() && !shown.contains(control.mControlId))) {
                it.remove();
            }
        }
    }

    public static void removeSunRowOtherShowControls(WorksheetTemplateControl sunControl, ArrayList<WorksheetTemplateControl> controls) {
        // Same cast-to-List dispatch as the overloads above.
        removeSunRowOtherShowControls(sunControl, (List<WorksheetTemplateControl>) controls);
    }

    /** A sub row leaves out the link back to its parent record and nested sub tables. */
    public static void removeSunRowRelevanceRowControls(List<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return;
        }
        for (Iterator<WorksheetTemplateControl> it = controls.iterator(); it.hasNext(); ) {
            WorksheetTemplateControl control = it.next();
            // Fields flagged as the reverse relevance and nested sub tables (34) are removed.
            if (control.isReverseRelevanceFiled || control.mType == 34) {
                it.remove();
            }
        }
    }

    public static void removeSunRowRelevanceRowControls(ArrayList<WorksheetTemplateControl> controls) {
        removeSunRowRelevanceRowControls((List<WorksheetTemplateControl>) controls);
    }

    /**
     * Sub-row fields take the sub table's own settings for them (permission, required) and their
     * rule results: a field a rule hides is marked hidden.
     */
    public static void handleSunrowRuleShowFileds(WorksheetTemplateControl sunControl, List<WorksheetTemplateControl> controls) {
        if (controls == null) {
            return;
        }
        for (WorksheetTemplateControl control : controls) {
            WorksheetTemplateControl setting = sunControl != null ? getControlById(sunControl.relationControls, control.mControlId) : null;
            // The sub table's own setting for the field supplies permission and required; the
            // identity check skips the case where the setting is this very object.
            if (setting != null && setting != control) {
                control.fieldPermission = setting.fieldPermission;
                control.mRequired = setting.mRequired;
            }
            // Every field gets ruleHide from its own rule result, with or without a sub-table
            // setting.
            control.ruleHide = !control.getShowOrHide();
        }
    }

    public static void handleSunrowRuleShowFileds(WorksheetTemplateControl sunControl, ArrayList<WorksheetTemplateControl> controls) {
        handleSunrowRuleShowFileds(sunControl, (List<WorksheetTemplateControl>) controls);
    }

    /**
     * The template of a sub table's (or related sheet's) record editor takes the parent control's
     * field settings; in a sub table ({@code isSunTable}) fields the parent does not show are hidden.
     */
    public static void handleSunRelevanceShowControls(WorksheetTemplateControl control, WorksheetTemplateEntity template, int position, boolean isSunTable) {
        if (control == null || template == null || template.mControls == null) {
            return;
        }
        for (WorksheetTemplateControl child : template.mControls) {
            WorksheetTemplateControl setting = getControlById(control.relationControls, child.mControlId);
            if (setting != null) {
                child.fieldPermission = setting.fieldPermission;
                child.mRequired = setting.mRequired;
            }
            if (isSunTable && control.showControls != null && !control.showControls.isEmpty()) {
                // isHide is set both ways here, so a field hidden earlier shows again when the sub
                // table lists it; outside a sub table, or with no list, isHide is left as it was.
                child.isHide = !control.showControls.contains(child.mControlId);
            }
        }
    }

    // ---------------------------------------------------------------- record data

    /** A record as a relevance row's source value: its fixed keys and each control's value. */
    public static String convertRowDetailDataToSourceValue(RowDetailData data) {
        JsonObject object = new JsonObject();
        if (data == null) {
            return object.toString();
        }
        // Fixed keys are written first; a control whose id equals one of them overwrites it, since
        // addProperty replaces an existing member.
        object.addProperty("rowid", data.rowId);
        object.addProperty("wsid", data.worksheetId);
        if (data.createAccount != null) {
            object.addProperty("caid", data.createAccount.contactId);
        }
        if (data.ownerAccount != null) {
            object.addProperty("ownerid", data.ownerAccount.contactId);
        }
        object.addProperty("ctime", data.createTime);
        object.addProperty("utime", data.updateTime);
        if (data.receiveControls != null) {
            for (WorksheetTemplateControl control : data.receiveControls) {
                object.addProperty(control.mControlId, control.value);
            }
        }
        return object.toString();
    }

    public static WorkSheetRelevanceRowData converListEntityToWorkSheetRelevanceRowData(WorksheetRecordListEntity entity) {
        WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
        // A null entity gives an empty row data, not null.
        if (entity == null) {
            return data;
        }
        data.sid = entity.getRowId();
        data.name = entity.getTitle();
        data.sourcevalue = entity.sourceValue;
        data.mEntity = entity;
        return data;
    }

    /**
     * Fills a record from its row JSON: every template control with the row's value for it, the
     * title control, the relevance control's shown fields, and the source JSON.
     */
    public static void handleRowData(WorksheetRecordListEntity record, WorksheetTemplateEntity template, JsonObject row, WorkSheetView view,
                                     WorksheetTemplateControl relevanceControl, WorkSheetRelevanceRowData relevanceData) {
        if (record == null || row == null) {
            return;
        }
        // The whole row is kept as the source JSON; the row id is taken from it only when the
        // record has none.
        record.sourceValue = row.toString();
        if (TextUtils.isEmpty(record.mRowId)) {
            record.mRowId = getJsonString("rowid", row);
        }
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        if (template != null && template.mControls != null) {
            for (WorksheetTemplateControl control : template.mControls) {
                // Template controls are cloned, so filling values leaves the template untouched;
                // fields missing from the row read as "".
                WorksheetTemplateControl copy = control.clone();
                copy.value = getJsonString(control.mControlId, row);
                controls.add(copy);
                if (copy.mAttribute == WorksheetTemplateControl.Attribute.TITLE) {
                    // Each TITLE control is passed to setTitleControl in turn, so with several the
                    // last one ends up set.
                    record.setTitleControl(copy);
                }
            }
        }
        record.mAllControls = controls;
        ArrayList<WorksheetTemplateControl> shown = new ArrayList<>();
        // Shown fields follow the relevance control's own list when it has one, else the view's
        // display fields; ids without a control are skipped.
        List<String> ids = relevanceControl != null && relevanceControl.showControls != null ? relevanceControl.showControls
                : (view != null ? view.displayControls : null);
        if (ids != null) {
            for (String id : ids) {
                WorksheetTemplateControl control = getControlById(controls, id);
                if (control != null) {
                    shown.add(control);
                }
            }
        }
        record.mShowControls = shown;
        if (relevanceData != null) {
            // The relevance row shares the same shown list and points at the filled record.
            relevanceData.mShowControls = shown;
            relevanceData.mEntity = record;
        }
    }

    private static void fillBackLink(WorksheetTemplateControl link, WorkSheetRelevanceRowData row, List<WorksheetTemplateControl> controls) {
        ArrayList<WorkSheetRelevanceRowData> rows = new ArrayList<>();
        rows.add(row);
        // The link holds a one-element JSON array of the row.
        link.value = GSON.toJson(rows);
        for (WorksheetTemplateControl other : controls) {
            // Other-sheet fields (30) whose data source text contains the link's id copy their
            // field from the row's source JSON; a source that does not parse is logged and the
            // field keeps its value.
            if (other.mType == 30 && other.mDataSource != null && other.mDataSource.contains(link.mControlId)
                    && !TextUtils.isEmpty(row.sourcevalue)) {
                try {
                    other.value = getJsonString(other.mSourceContrilId, new JsonParser().parse(row.sourcevalue).getAsJsonObject());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * In a related sheet's template, the relevance control that links back to this sheet's control
     * {@code controlId} gets the current record as its value (and fields shown from it follow);
     * with {@code lock} it cannot be changed.
     */
    public static void handleCurrentRowDetailRelevanceRow(WorksheetTemplateEntity template, String worksheetId, RowDetailData rowDetailData,
                                                          String controlId, boolean lock) {
        if (template == null || template.mControls == null || rowDetailData == null) {
            return;
        }
        for (WorksheetTemplateControl control : template.mControls) {
            // Only the first relevance control that points at worksheetId and names controlId as
            // its source is filled; later ones are left alone.
            if (control.mType == 29 && TextUtils.equals(worksheetId, control.mDataSource) && TextUtils.equals(control.mSourceContrilId, controlId)) {
                WorkSheetRelevanceRowData row = new WorkSheetRelevanceRowData();
                row.sid = rowDetailData.rowId;
                row.name = rowDetailData.titleName;
                row.sourcevalue = convertRowDetailDataToSourceValue(rowDetailData);
                fillBackLink(control, row, template.mControls);
                // lock decides editability: a locked link cannot be changed in the editor.
                control.mCanEditable = !lock;
                return;
            }
        }
    }

    /** As above for a record picked in a list, {@code addRelationControl} being the link's source. */
    public static void handleCurrentEntityRelevanceRow(ArrayList<WorksheetTemplateControl> controls, String worksheetId, WorksheetRecordListEntity entity,
                                                       RowDetailData rowDetailData, String addRelationControl) {
        if (controls == null || entity == null) {
            return;
        }
        for (WorksheetTemplateControl control : controls) {
            if (control.mType == 29 && TextUtils.equals(worksheetId, control.mDataSource) && TextUtils.equals(control.mSourceContrilId, addRelationControl)) {
                WorkSheetRelevanceRowData row = new WorkSheetRelevanceRowData();
                row.sid = entity.getRowId();
                // Title and source prefer the loaded record detail and fall back to the list
                // entity.
                row.name = rowDetailData != null ? rowDetailData.titleName : entity.getTitle();
                row.sourcevalue = rowDetailData != null ? convertRowDetailDataToSourceValue(rowDetailData) : entity.sourceValue;
                fillBackLink(control, row, controls);
                // Always read-only here, unlike handleCurrentRowDetailRelevanceRow, where lock
                // chooses.
                control.mCanEditable = false;
                return;
            }
        }
    }

    /**
     * A sub-table's rows as the server takes them, for a record's update and for a new record:
     * each row added, changed or deleted as a WorkSheetSunRowUploadBean (row id, editType, cells).
     * With no sub-rows the value is null; when rows exist but none changed, it is "[]". A changed
     * row does not send the link back to the record's worksheet (worksheetId).
     */
    public static String sunRowsUploadValue(Gson gson, ArrayList<SunRowData> sunRows, String worksheetId) {
        if (sunRows == null || sunRows.size() == 0) {
            return null;
        }
        //判断没有修改的行，修改的行，新增的行，删除的行
        ArrayList<WorkSheetSunRowUploadBean> contacts = new ArrayList<>();
        for (SunRowData sunRowData : sunRows) {
            // Unchanged rows are left out. The server gets only the differences.
            if (sunRowData.isDelete || sunRowData.isNewAdd || sunRowData.isEdit) {
                WorkSheetSunRowUploadBean bean1 = new WorkSheetSunRowUploadBean();
                // Only added or edited rows that are not deleted get cells; a row both new and
                // deleted goes to the delete branch.
                if (!sunRowData.isDelete && (sunRowData.isNewAdd || sunRowData.isEdit)) {
                    // A copy of the row's controls, so the removals below leave the row's own list
                    // unchanged.
                    ArrayList<WorksheetTemplateControl> templateControls = new ArrayList<>();
                    if (sunRowData.mControls != null) {
                        templateControls.addAll(sunRowData.mControls);
                    }

                    if (sunRowData.isNewAdd) {
                        // New rows have no id yet, so rowId is sent as "".
                        bean1.rowId = "";
                        // editType 1 marks an addition; every cell of the row follows.
                        bean1.editType = 1;
                    } else if (sunRowData.isEdit) {
                        // An edited row sends its id, or "" when it has none.
                        bean1.rowId = !TextUtils.isEmpty(sunRowData.mRowId) ? sunRowData.mRowId : "";
                        // editType 0 marks an edit of an existing row.
                        bean1.editType = 0;
                        //移除第一个数据源为当前工作表的控件
                        for (Iterator<WorksheetTemplateControl> iterator = templateControls.iterator(); iterator.hasNext(); ) {
                            WorksheetTemplateControl templateControl1 = iterator.next();
                            if (templateControl1.mDataSource != null && templateControl1.mDataSource.equals(worksheetId)) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                    bean1.newOldControl = new ArrayList<>();
                    // For edited rows, only the controls listed in mUpdateCrlIds
                    // are sent. If the list does not parse, every remaining
                    // control is sent.
                    if (sunRowData.isEdit && !TextUtils.isEmpty(sunRowData.mUpdateCrlIds)) {
                        try {
                            //移除非修改的字段
                            List<String> ids = gson.fromJson(sunRowData.mUpdateCrlIds, new TypeToken<List<String>>() {
                            }.getType());
                            if (ids != null) {
                                for (Iterator<WorksheetTemplateControl> iterator = templateControls.iterator(); iterator.hasNext(); ) {
                                    WorksheetTemplateControl templateControl1 = iterator.next();
                                    if (!ids.contains(templateControl1.mControlId)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // isSunRow true keeps empty cells, so a value cleared in an added or edited
                    // row is sent as "" instead of being dropped.
                    bean1.newOldControl.addAll(WorkSheetControlUtils.handleCreateJsons(templateControls, true));
                } else if (sunRowData.isDelete) {
                    // A deleted row without an id was never saved, so it is
                    // skipped instead of being sent as a delete.
                    if (!TextUtils.isEmpty(sunRowData.mRowId)) {
                        // editType 2 marks a delete; only the row id travels, with no cells.
                        bean1.editType = 2;
                        bean1.rowId = sunRowData.mRowId;
                    } else {
                        continue;
                    }
                }
                contacts.add(bean1);
            }
        }
        return gson.toJson(contacts);
    }

    /** The values a new record sends: each filled, savable control as an upload bean. */
    public static ArrayList<WorkSheetControlUploadBean> handleCreateJsons(ArrayList<WorksheetTemplateControl> controls, boolean isSunRow) {
        ArrayList<WorkSheetControlUploadBean> beans = new ArrayList<>();
        if (controls == null) {
            return beans;
        }
        for (WorksheetTemplateControl control : controls) {
            // System fields, kinds that never show, other-sheet fields (30) and auto numbers (33)
            // are never sent.
            if (control.checkIsSystemFiled() || control.canNotShow() || control.mType == 30 || control.mType == 33) {
                continue;
            }
            // In a main record empty values are left out; sub rows keep them.
            if (TextUtils.isEmpty(control.value) && !isSunRow) {
                continue;
            }
            WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
            bean.controlid = control.mControlId;
            bean.controlname = control.mControlName;
            bean.type = control.mType;
            bean.value = control.value == null ? "" : control.value;
            if (control.mType == 14) {
                // Attachment values are converted to the upload shape; a field that ends up with
                // no files is sent as "".
                bean.value = attachmentsUploadValue(GSON, control.value);
            }
            if (control.mType == 34) {
                // Nested sub tables get no worksheet id, so no control is removed from their
                // edited rows.
                bean.value = sunRowsUploadValue(GSON, control.mSunRows, null);
            }
            // Every bean is marked as an added row.
            bean.editType = WorkSheetControlUploadBean.EditType.AddRow;
            beans.add(bean);
        }
        return beans;
    }

    /**
     * An attachment field's value (a list of AttachmentUploadInfo, or of the React Native file
     * model) in the form the server takes it: {attachments, knowledgeAtts}; "" when it holds none.
     */
    public static String attachmentsUploadValue(Gson gson, String value) {
        //改成统一的json
        ArrayList<AttachmentUploadInfo> attachmentInfos = new ArrayList<>();
        // The "file_size" marker selects the list format passed from React Native,
        // which is converted to AttachmentUploadInfo before the shared handling below.
        if (!TextUtils.isEmpty(value) && value.contains("file_size")) {//针对rn传递过来的数据
            Type type = new TypeToken<List<TaskpreviewImagesModel>>() {
            }.getType();
            ArrayList<TaskpreviewImagesModel> taskpreviewImagesModels = gson.fromJson(value, type);
            attachmentInfos = RnModelUtil.rn2Java(taskpreviewImagesModels);
        } else {
            try {
                // A null or empty value parses to null; the null check below then leaves both
                // lists empty and the method returns "".
                attachmentInfos = gson.fromJson(value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                }.getType());
            } catch (Exception e) {
                //解析失败时按上传json格式解析
                try {
                    // Second attempt: the value may already be in the upload JSON
                    // shape, for example when a previous submission left it that way.
                    WorkSheetUploadJson uploadJson = gson.fromJson(value, WorkSheetUploadJson.class);
                    if (uploadJson != null) {
                        attachmentInfos = WorkSheetControlUtils.converseUploadJsonToInfos(uploadJson);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

        }

        WorkSheetUploadJson uploadJson = new WorkSheetUploadJson();
        ArrayList<WorkSheetAttachments> attachments = new ArrayList<>();
        ArrayList<WorkSheetKnowledage> knowledages = new ArrayList<>();
        if (attachmentInfos != null) {
            for (AttachmentUploadInfo info : attachmentInfos) {
                // index records the position in the combined list. Files and knowledge
                // items are split into two arrays, and index keeps their original
                // order.
                info.index = attachmentInfos.indexOf(info);
                // Only newly added knowledge nodes go into knowledgeAtts. Every other
                // entry, including knowledge items that already existed, is sent as a
                // plain attachment.
                if (info.isKnowledge && info.isNewAddNode) {
                    WorkSheetKnowledage knowledage = new WorkSheetKnowledage();
                    knowledage.isUpload = true;
                    knowledage.fileID = info.nodeId;
                    knowledage.refId = info.nodeId;
                    // The name loses its extension, which travels separately in fileExt.
                    knowledage.originalFileName = FileUtil.getFileNameWithoutExtension(info.originalFileName);
                    if (!TextUtils.isEmpty(info.ext)) {
                        // The extension always gets a leading dot: "jpg" becomes ".jpg".
                        knowledage.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                    }
                    knowledage.fileSize = info.size;
                    knowledage.allowDown = info.allowDown;
                    knowledage.viewUrl = info.viewUrl;
                    knowledage.isEdit = info.isEdit;
                    knowledage.index = info.index;
                    knowledages.add(knowledage);
                } else {
                    WorkSheetAttachments attachmentBean = new WorkSheetAttachments();
                    attachmentBean.fileID = info.fileID;
                    attachmentBean.fileSize = info.size;
                    attachmentBean.serverName = info.server;
                    attachmentBean.filePath = info.filePath;
                    attachmentBean.fileName = info.filename;
                    attachmentBean.index = info.index;
                    if (!TextUtils.isEmpty(info.ext)) {
                        attachmentBean.fileExt = info.ext.startsWith(".") ? info.ext : "." + info.ext;
                    }
                    if (!TextUtils.isEmpty(info.key)) {
                        // Splits the key into a folder and a file name. For key
                        // "a/b/name.jpg" with ext ".jpg": tempName is "name.jpg",
                        // filePath becomes "a/b/", or "/a/b/" when server has no "/",
                        // fileName becomes "name", and key becomes "a/b/name".
                        String[] infoKeys = info.key.split("/");
                        if (infoKeys != null && infoKeys.length > 0) {
                            String tempName = infoKeys[infoKeys.length - 1];
                            // indexOf finds the first occurrence of the last segment.
                            // A key with no "/" gives 0, so filePath keeps
                            // info.filePath.
                            int indexFileName = info.key.indexOf(tempName);
                            if (indexFileName != 0) {
                                attachmentBean.filePath = (info.server != null && !info.server.contains("/") ? "/" : "") + info.key.substring(0, indexFileName);
                            }

                            // When info.ext is empty, the extension is taken from
                            // originalFileName, including its separator, so the file
                            // name and key can still be stripped.
                            if (TextUtils.isEmpty(attachmentBean.fileExt)) {
                                if (!TextUtils.isEmpty(info.originalFileName)) {
                                    attachmentBean.fileExt = FileUtil.getFileExtensionWithSeparator(info.originalFileName);
                                }
                            }
                            if (!TextUtils.isEmpty(attachmentBean.fileExt)) {
                                if (tempName.contains(attachmentBean.fileExt)) {
                                    // replace() removes every occurrence of the
                                    // extension text, not only the trailing one.
                                    tempName = tempName.replace(attachmentBean.fileExt, "");
                                }
                                attachmentBean.fileName = tempName;
                            }
                        }
                        attachmentBean.key = attachmentBean.fileExt != null && info.key.endsWith(attachmentBean.fileExt)
                                ? info.key.substring(0, info.key.length() - attachmentBean.fileExt.length()) : info.key;
                    }
                    //去掉路径中的服务器名
                    if (attachmentBean.filePath.contains(attachmentBean.serverName)) {
                        attachmentBean.filePath = attachmentBean.filePath.replace(attachmentBean.serverName, "");
                    }
                    attachmentBean.originalFileName = FileUtil.getFileNameWithoutExtension(info.originalFileName);
                    // oldOriginalFileName is set to the same name without extension as
                    // originalFileName.
                    attachmentBean.oldOriginalFileName = FileUtil.getFileNameWithoutExtension(info.originalFileName);
                    // Only entries that already have a fileID are marked as edits of
                    // existing files. The others are new uploads.
                    attachmentBean.isEdit = !TextUtils.isEmpty(attachmentBean.fileID) ? true : false;
                    //附件下载权限
                    attachmentBean.allowDown = info.allowDown;
                    attachments.add(attachmentBean);
                }
            }
        }
        // A control whose attachments were all removed is sent as an empty string, not
        // as an empty JSON object.
        if (attachments.isEmpty() && knowledages.isEmpty()) {
            return "";
        }
        uploadJson.attachments = attachments;
        uploadJson.knowledgeAtts = knowledages;
        return gson.toJson(uploadJson);
    }

    /** A saved row as a history entity: the row JSON (control id to value) and its template. */
    public static WorkSheetRecordHistoryEntity convertControlBeansToHistroyEntity(ArrayList<WorkSheetControlUploadBean> beans,
                                                                                 ArrayList<WorksheetTemplateControl> controls, boolean isSunRow) {
        WorkSheetRecordHistoryEntity entity = new WorkSheetRecordHistoryEntity();
        JsonObject row = new JsonObject();
        // Upload values go in first; template controls only fill ids the beans lack, and for sub
        // rows even empty values are added.
        if (beans != null) {
            for (WorkSheetControlUploadBean bean : beans) {
                row.addProperty(bean.controlid, bean.value);
            }
        }
        if (controls != null) {
            for (WorksheetTemplateControl control : controls) {
                if (!row.has(control.mControlId) && (isSunRow || !TextUtils.isEmpty(control.value))) {
                    row.addProperty(control.mControlId, control.value);
                }
            }
        }
        // One row and a count of one; the template and the detail controls are the same list
        // object.
        entity.mDatas = new String[]{row.toString()};
        entity.mCount = 1;
        entity.mTemplates.mControls = controls;
        entity.mRowDetailControls = controls;
        return entity;
    }

    /** The files of an attachment value, stored files then knowledge files. */
    public static ArrayList<AttachmentUploadInfo> converseUploadJsonToInfos(WorkSheetUploadJson uploadJson) {
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        if (uploadJson == null) {
            return infos;
        }
        if (uploadJson.attachments != null) {
            for (WorkSheetAttachments attachment : uploadJson.attachments) {
                AttachmentUploadInfo info = new AttachmentUploadInfo();
                info.fileID = attachment.fileID;
                info.filename = attachment.fileName;
                info.originalFileName = attachment.originalFileName;
                info.ext = attachment.fileExt;
                info.allowDown = attachment.allowDown;
                info.index = attachment.index;
                // The full path is server + path + name + extension, each null part as "": server
                // "S", path "p/", name "n", ext ".jpg" give "Sp/n.jpg"; without a server it is the
                // file path alone.
                info.originalFileFullPath = attachment.serverName != null ? attachment.serverName + (attachment.filePath == null ? "" : attachment.filePath)
                        + (attachment.fileName == null ? "" : attachment.fileName) + (attachment.fileExt == null ? "" : attachment.fileExt) : attachment.filePath;
                info.isPic = isPictureExt(attachment.fileExt);
                infos.add(info);
            }
        }
        if (uploadJson.knowledgeAtts != null) {
            for (com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage knowledge : uploadJson.knowledgeAtts) {
                // Knowledge items are copied through a JSON round trip, so fields with matching
                // names carry over and the others keep their defaults.
                AttachmentUploadInfo info = GSON.fromJson(GSON.toJson(knowledge), AttachmentUploadInfo.class);
                info.isKnowledge = true;
                infos.add(info);
            }
        }
        return infos;
    }

    private static boolean isPictureExt(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return false;
        }
        // Case and dots are ignored: ".JPG" reads as "jpg".
        String e = ext.toLowerCase().replace(".", "");
        return e.equals("jpg") || e.equals("jpeg") || e.equals("png") || e.equals("gif") || e.equals("bmp") || e.equals("webp") || e.equals("heic");
    }

    /** The cover control's files (a JSON array of attachments) added to {@code list}. */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> handleConverControl(WorksheetRecordListEntity entity, String value, Gson gson, ArrayList<T> list) {
        // Files are appended to the given list, which changes in place; T must be a type
        // AttachmentUploadInfo can be cast to, or later reads from the list throw
        // ClassCastException.
        ArrayList<T> result = list != null ? list : new ArrayList<T>();
        if (TextUtils.isEmpty(value)) {
            return result;
        }
        try {
            ArrayList<AttachmentUploadInfo> infos = gson.fromJson(value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
            }.getType());
            if (infos != null) {
                for (AttachmentUploadInfo info : infos) {
                    // A file counts as a picture when it is flagged so or its extension is a
                    // picture extension.
                    if (info.isPic || isPictureExt(info.ext)) {
                        info.isPic = true;
                    }
                    result.add((T) info);
                }
            }
        } catch (Exception e) {
            // A value that is not a JSON array of files is logged and adds nothing.
            e.printStackTrace();
        }
        return result;
    }

    /** The first picture among the record's cover control files, as its preview address. */
    public static String getCoverImageUrlByControlId(RowDetailData rowDetailData) {
        if (rowDetailData == null || rowDetailData.mWorkSheetView == null || rowDetailData.receiveControls == null) {
            return "";
        }
        // The cover field is the one the record's view names in coverCid.
        WorksheetTemplateControl cover = getControlById(rowDetailData.receiveControls, rowDetailData.mWorkSheetView.coverCid);
        if (cover == null) {
            return "";
        }
        for (AttachmentUploadInfo info : handleConverControl(null, cover.value, GSON, new ArrayList<AttachmentUploadInfo>())) {
            if (info.isPic) {
                // The preview address is preferred; the original one is the fallback.
                return !TextUtils.isEmpty(info.getPreview_url()) ? info.getPreview_url() : info.getOriginUrl();
            }
        }
        return "";
    }

    /** The record's member controls (type 26) that hold members: name, id and the members' JSON each. */
    public static ArrayList<WorkSheetMemberControl> getAllMemberJson(ArrayList<WorksheetTemplateControl> controls) {
        ArrayList<WorkSheetMemberControl> memberControls = new ArrayList<>();
        if (controls != null) {
            for (WorksheetTemplateControl control : controls) {
                // Member fields that are empty or hold "[]" are skipped.
                if (control.mType == 26 && !TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {
                    WorkSheetMemberControl memberControl = new WorkSheetMemberControl();
                    memberControl.controlName = control.mControlName;
                    memberControl.controlId = control.mControlId;
                    memberControl.value = control.value;
                    memberControls.add(memberControl);
                }
            }
        }
        return memberControls;
    }

    /** Values of the record's control {@code cid} (or of the related record's {@code rcid}). */
    public static ArrayList<String> getValueByControlId(String cid, WorksheetTemplateControl control, String rcid, RowDetailData rowDetail) {
        ArrayList<String> values = new ArrayList<>();
        if (rowDetail == null || rowDetail.receiveControls == null) {
            return values;
        }
        WorksheetTemplateControl source = getControlById(rowDetail.receiveControls, cid);
        if (source == null || TextUtils.isEmpty(source.value)) {
            return values;
        }
        // With rcid and a relevance (29) source, each related row adds its rcid field from its
        // source JSON, and rows whose source does not parse are logged and skipped; otherwise the
        // field's value is the only entry.
        if (!TextUtils.isEmpty(rcid) && source.mType == 29) {
            for (WorkSheetRelevanceRowData row : parseList(source.value, new TypeToken<ArrayList<WorkSheetRelevanceRowData>>() {
            }.getType()).toArray(new WorkSheetRelevanceRowData[0])) {
                try {
                    values.add(getJsonString(rcid, new JsonParser().parse(row.sourcevalue).getAsJsonObject()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return values;
        }
        values.add(source.value);
        return values;
    }

    // ---------------------------------------------------------------- special members

    public static void setSpecialUserContactAvatar(String contactId, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Workflow and API accounts have their own icons; every other id, the self and subordinate
        // placeholders included, gets the default avatar.
        if ("user-workflow".equals(contactId)) {
            imageView.setImageResource(R.drawable.ic_btn_workflow_gray);
        } else if ("user-api".equals(contactId)) {
            imageView.setImageResource(R.drawable.ic_api_selected);
        } else {
            imageView.setImageResource(R.drawable.default_avatar);
        }
    }

    public static void setSpecialUserContactName(String contactId, TextView textView) {
        if (textView == null) {
            return;
        }
        // Ids not listed in this chain leave the text unchanged, so a reused view may keep an
        // earlier name.
        if (USER_SELF.equals(contactId)) {
            textView.setText(R.string.user_self);
        } else if (USER_SUB.equals(contactId)) {
            textView.setText(R.string.user_sub);
        } else if ("user-undefined".equals(contactId)) {
            textView.setText(R.string.worksheet_user_undefined);
        } else if ("user-workflow".equals(contactId)) {
            textView.setText(R.string.worksheet_user_workflow);
        } else if ("user-api".equals(contactId)) {
            textView.setText(R.string.worksheet_user_api);
        } else if ("user-publicform".equals(contactId)) {
            textView.setText(R.string.worksheet_user_public_form);
        }
    }

    /** Puts the system members a member filter offers (me, my subordinates, unassigned) first. */
    public static void getFilterSystemContactList(ArrayList<Contact> contacts) {
        if (contacts == null) {
            return;
        }
        String[] ids = {USER_SELF, USER_SUB, "user-undefined"};
        int[] names = {R.string.user_self, R.string.user_sub, R.string.worksheet_user_undefined};
        // Going backwards with add(0) leaves me, subordinates, unassigned at the front in that
        // order: unassigned is inserted first and pushed down by the other two. Entries already
        // present are not moved.
        for (int i = ids.length - 1; i >= 0; i--) {
            boolean present = false;
            for (Contact contact : contacts) {
                if (ids[i].equals(contact.contactId)) {
                    present = true;
                }
            }
            if (!present) {
                Contact contact = new Contact();
                contact.contactId = ids[i];
                contact.fullName = ResUtil.getStringRes(names[i]);
                contacts.add(0, contact);
            }
        }
    }

    /** The "whole organisation" entry of a role's departments. */
    public static com.lorbedor.data.model.local.SelectDepartment createDefaultAllGroupDepartment(String projectId) {
        com.lorbedor.data.model.local.SelectDepartment department = new com.lorbedor.data.model.local.SelectDepartment();
        // The organisation stands for "all": its project id is used as the department id.
        department.departmentId = projectId;
        department.departmentName = ResUtil.getStringRes(R.string.worksheet_all_organization_members);
        return department;
    }

    // ---------------------------------------------------------------- switches

    private static boolean isSwitchOpen(boolean open, List<String> viewIds, String viewId) {
        // A switch that is on applies to all views when it lists none or no view id is given;
        // otherwise only to the listed views.
        return open && (viewIds == null || viewIds.isEmpty() || TextUtils.isEmpty(viewId) || viewIds.contains(viewId));
    }

    public static boolean isRowCommentOpen(WorkSheetDetail detail, String viewId) {
        return detail != null && isSwitchOpen(detail.mSwitchRowCommentOpen, detail.mRowCommentOpenViewIds, viewId);
    }

    public static boolean isRowLogOpen(WorkSheetDetail detail, String viewId) {
        return detail != null && isSwitchOpen(detail.mSwitchRowLogOpen, detail.mRowLogOpenViewIds, viewId);
    }

    public static boolean isRowCopyOpen(WorkSheetDetail detail, String viewId) {
        return detail != null && isSwitchOpen(detail.mSwitchRowCopyOpen, detail.mRowCopyOpenViewIds, viewId);
    }

    public static boolean isRowShareOpen(WorkSheetDetail detail, String viewId) {
        return detail != null && isSwitchOpen(detail.mSwitchRowShareOpen, detail.mRowShareOpenViewIds, viewId);
    }

    public static boolean isRowFileDownloadOpen(WorkSheetDetail detail, String viewId) {
        return detail != null && isSwitchOpen(detail.mSwitchRowFileDownloadOpen, detail.mRowFileDownViewIds, viewId);
    }

    public static boolean isShowWorkFlowOpen(WorkSheetDetail detail, String viewId) {
        return detail != null && isSwitchOpen(detail.mSwitchShowWorkFlowOpen, detail.mShowWorkFlowOpenOpenViewIds, viewId);
    }

    public static boolean isViewShareOpen(WorkSheetDetail detail, WorkSheetView view) {
        if (detail == null) {
            return false;
        }
        // Only this switch parses the detail's settings before reading; the others read fields
        // already filled.
        detail.parseSwitch();
        return isSwitchOpen(detail.mSwitchViewShareOpen, detail.mViewShareOpenViewIds, view != null ? view.viewId : null);
    }

    /** Views the detail lists only when the user may see them ("hide" views are left out). */
    public static void handleWorksheetViewFilterNames(ArrayList<WorkSheetView> views, WorkSheetDetail detail, FragmentActivity activity) {
        if (views == null) {
            return;
        }
        for (Iterator<WorkSheetView> it = views.iterator(); it.hasNext(); ) {
            WorkSheetView view = it.next();
            String showHide = view.mWorkSheetViewAdvanceSetting != null ? view.mWorkSheetViewAdvanceSetting.showhide : null;
            // Views set to exactly "hide", or whose setting contains "happ", are removed; unnamed
            // views get the "unnamed" label.
            if (showHide != null && (showHide.equals("hide") || showHide.contains("happ"))) {
                it.remove();
            } else if (TextUtils.isEmpty(view.name) && activity != null) {
                view.name = activity.getString(R.string.unnamed);
            }
        }
    }

    public static int getAppCardShowMode(WorkSheetView view) {
        try {
            // A missing view, setting or number reads as mode 1.
            return Integer.parseInt(view.mWorkSheetViewAdvanceSetting.mAppCardShowType);
        } catch (Exception e) {
            return 1;
        }
    }

    /** Gallery columns: the card mode's count (two by default), doubled on a tablet-wide screen. */
    public static int getGalleryColCount(WorkSheetView view, Activity activity) {
        int count = 2;
        try {
            if (view != null && view.mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(view.mWorkSheetViewAdvanceSetting.mAppCardShowType)) {
                count = Integer.parseInt(view.mWorkSheetViewAdvanceSetting.mAppCardShowType);
            }
        } catch (Exception ignored) {
        }
        // Screens whose smallest width is 600dp or more double the count: 3 columns become 6.
        if (activity != null && activity.getResources().getConfiguration().smallestScreenWidthDp >= 600) {
            count *= 2;
        }
        return count;
    }

    public static String getDefaultSortJsonString() {
        JsonArray array = new JsonArray();
        JsonObject sort = new JsonObject();
        // Newest first: one sort entry on the creation time, descending.
        sort.addProperty("controlId", WorkSheetControlSystemIdUtils.CTIME);
        sort.addProperty("isAsc", false);
        array.add(sort);
        return array.toString();
    }

    /** The template's controls listed in {@code titleIds} first (as titles), then the others, as JSON. */
    public static String generateControlJson(ArrayList<WorksheetTemplateControl> controls, ArrayList<String> titleIds) {
        ArrayList<WorksheetTemplateControl> list = new ArrayList<>();
        if (controls != null) {
            for (WorksheetTemplateControl control : controls) {
                if (control.checkIsSystemFiled()) {
                    continue;
                }
                // Sets the attribute on the passed controls themselves, listed ones TITLE and all
                // others NORMAL; system fields are neither changed nor included.
                control.mAttribute = titleIds != null && titleIds.contains(control.mControlId)
                        ? WorksheetTemplateControl.Attribute.TITLE : WorksheetTemplateControl.Attribute.NORMAL;
                list.add(control);
            }
        }
        return GSON.toJson(list);
    }

    // ---------------------------------------------------------------- water mark

    public static boolean hasControlWaterMark(WorksheetTemplateControl control) {
        return control != null && control.hasWaterMark();
    }

    public static ArrayList<String> getControlWaterMark(WorksheetTemplateControl control) {
        if (!hasControlWaterMark(control)) {
            return new ArrayList<>();
        }
        // The water mark setting is a JSON array of flags, read by the four checks below: "user",
        // "time", "address", "xy".
        return parseList(control.mWorkSheetRowAdvanceSetting.waterMark, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public static boolean isControlWaterUserOpen(ArrayList<String> marks) {
        return marks != null && marks.contains("user");
    }

    public static boolean isControlWaterTimeOpen(ArrayList<String> marks) {
        return marks != null && marks.contains("time");
    }

    public static boolean isControlWaterAddressOpen(ArrayList<String> marks) {
        return marks != null && marks.contains("address");
    }

    public static boolean isControlWaterLatlngOpen(ArrayList<String> marks) {
        return marks != null && marks.contains("xy");
    }

    // ---------------------------------------------------------------- files

    private static long fileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        // Missing files add 0 bytes.
        return file.exists() ? file.length() : 0;
    }

    /** Bytes of the local files about to be uploaded: pictures and documents, or one file. */
    public static long formaluateAllFileSize(ArrayList<PostUploadPicInfo> pictures, ArrayList<PostUploadDocInfo> documents) {
        long size = 0;
        if (pictures != null) {
            for (PostUploadPicInfo info : pictures) {
                size += fileSize(info.filePath);
            }
        }
        if (documents != null) {
            for (PostUploadDocInfo info : documents) {
                size += fileSize(info.filePath);
            }
        }
        return size;
    }

    public static long formaluateAllFileSize(ArrayList<ImageFile> images, String filePath) {
        long size = fileSize(filePath);
        if (images != null) {
            for (ImageFile image : images) {
                size += fileSize(image.path);
            }
        }
        return size;
    }

    public static long formaluateAllFileSizeAttachmentUploadInfo(ArrayList<AttachmentUploadInfo> infos, String filePath) {
        long size = fileSize(filePath);
        if (infos != null) {
            for (AttachmentUploadInfo info : infos) {
                size += fileSize(info.filePath);
            }
        }
        return size;
    }

    // ---------------------------------------------------------------- dialogs

    private static void showLimitDialog(Company company, Context context, int title) {
        if (context == null) {
            return;
        }
        // Admins and members get different content strings; the three dialogs below differ only in
        // title.
        String content = ResUtil.getStringRes(company != null && company.isAdmin
                ? R.string.worksheet_limit_upgrade_admin : R.string.worksheet_limit_upgrade_member);
        new MaterialDialog.Builder(context).title(title).content(content).positiveText(R.string.worksheet_i_know).show();
    }

    public static void showAttachmentOverDialog(Company company, Activity activity) {
        showLimitDialog(company, activity, R.string.worksheet_attachment_over_limit);
    }

    public static void showRowNumOverDialog(Company company, Activity activity) {
        showLimitDialog(company, activity, R.string.worksheet_row_over_limit);
    }

    public static void worksheetNumOverDialogShow(Company company, Activity activity) {
        showLimitDialog(company, activity, R.string.worksheet_count_over_limit);
    }

    /** Shows the control kind's icon (the text icon for kinds without one). */
    public static void showControlTypeIcon(WorksheetTemplateControl control, ImageView imageView) {
        if (control == null || imageView == null) {
            return;
        }
        int icon;
        // Kinds without an icon here, 1 and 2 among them, use the text icon.
        switch (control.getType()) {
            case 3: case 4: icon = R.drawable.ic_field_phone; break;
            case 5: icon = R.drawable.ic_mailbox; break;
            case 6: case 31: icon = R.drawable.ic_number; break;
            case 7: icon = R.drawable.ic_certificate; break;
            case 8: icon = R.drawable.ic_amount; break;
            case 9: case 11: icon = R.drawable.ic_selected; break;
            case 10: icon = R.drawable.ic_option; break;
            case 14: icon = R.drawable.ic_document; break;
            case 15: case 16: case 38: icon = R.drawable.ic_time; break;
            case 19: case 23: case 24: icon = R.drawable.ic_filed_area; break;
            case 21: icon = R.drawable.ic_connection; break;
            case 22: icon = R.drawable.ic_border; break;
            case 25: icon = R.drawable.ic_amountinwords; break;
            case 26: icon = R.drawable.ic_people; break;
            case 27: icon = R.drawable.ic_department; break;
            case 28: icon = R.drawable.ic_level; break;
            case 29: icon = R.drawable.ic_filed_relevance_multiple_grey; break;
            case 33: icon = R.drawable.ic_auto_number; break;
            case 34: icon = R.drawable.ic_filed_sun_relevance_row_gray; break;
            case 36: icon = R.drawable.ic_filed_checkbox_gray; break;
            case 37: icon = R.drawable.ic_filed_summary_gray; break;
            case 40: icon = R.drawable.ic_filed_location; break;
            case 41: icon = R.drawable.ic_rich_text_filed_small; break;
            case 42: icon = R.drawable.ic_filed_signature_grey; break;
            case 45: icon = R.drawable.ic_filed_div_embed_grey; break;
            case 46: icon = R.drawable.ic_filed_time; break;
            case 48: icon = R.drawable.ic_filed_project_role; break;
            case 50: icon = R.drawable.ic_filed_api_search_grey; break;
            case 10010: icon = R.drawable.ic_direction; break;
            default: icon = R.drawable.ic_text; break;
        }
        imageView.setImageResource(icon);
    }

    // ---------------------------------------------------------------- cover pictures

    /**
     * Shows the first picture of a record's cover files in {@code cover} (the frame hidden when there
     * is none); a tap opens the pictures in the previewer at that picture.
     */
    public static void loadImageClick(WorksheetRecordListEntity entity, final ArrayList<AttachmentUploadInfo> infos, WorkSheetView view, String appId,
                                      final Context context, ViewGroup frame, ImageView cover, View itemView) {
        final ArrayList<AttachmentUploadInfo> pictures = new ArrayList<>();
        if (infos != null) {
            for (AttachmentUploadInfo info : infos) {
                if (info.isPic) {
                    pictures.add(info);
                }
            }
        }
        if (pictures.isEmpty()) {
            // INVISIBLE, not GONE, keeps the frame's space, so cards without a cover keep their
            // layout.
            frame.setVisibility(View.INVISIBLE);
            return;
        }
        frame.setVisibility(View.VISIBLE);
        AttachmentUploadInfo first = pictures.get(0);
        // Preview address first, original address as fallback.
        ImageLoader.displayImage(context, !TextUtils.isEmpty(first.getPreview_url()) ? first.getPreview_url() : first.getOriginUrl(), cover);
        // A tap opens the picture list at its first picture.
        cover.setOnClickListener(v -> com.lorbedor.presentation.ui.preview.PreviewUtil.previewNormalImages(context, pictures, pictures.get(0)));
    }

    public static void initWebView(WebViewClient webViewClient, DownloadListener downloadListener, WebChromeClient chromeClient, WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on; the wide viewport with overview mode fits pages to
        // the view width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        webView.setDownloadListener(downloadListener);
    }

    // ---------------------------------------------------------------- summaries

    /**
     * A summary control (37) over a relevance control's records: {@code mSourceContrilId} names the
     * summed field of the related records, {@code mEnumDefault} the aggregate (1 average, 2 max,
     * 3 min, 4 product, 5 sum, 6 count of filled, 13 count of ticked, 14 count of empty; without a
     * field, the number of records). The result keeps the control's decimal places.
     */
    public static void formulateSummary(WorksheetTemplateControl summary, WorksheetTemplateControl relevanceControl) {
        if (summary == null) {
            return;
        }
        // The related rows come from the relevance control's value; a missing control or value
        // counts as no rows.
        ArrayList<WorkSheetRelevanceRowData> rows = relevanceControl == null || TextUtils.isEmpty(relevanceControl.value) ? new ArrayList<>()
                : parseList(relevanceControl.value, new TypeToken<ArrayList<WorkSheetRelevanceRowData>>() {
        }.getType());
        String field = summary.mSourceContrilId;
        if (TextUtils.isEmpty(field)) {
            // No field means the result is the row count, as text, without decimal formatting.
            summary.value = String.valueOf(rows.size());
            return;
        }
        ArrayList<Double> numbers = new ArrayList<>();
        int filled = 0;
        int ticked = 0;
        for (WorkSheetRelevanceRowData row : rows) {
            String value = "";
            try {
                // A row whose source JSON does not parse reads as empty.
                value = getJsonString(field, new JsonParser().parse(row.sourcevalue).getAsJsonObject());
            } catch (Exception ignored) {
            }
            // Empty text and "[]" count as empty; every other value is filled, numeric or not, and
            // only "1" is ticked.
            if (!TextUtils.isEmpty(value) && !"[]".equals(value)) {
                filled++;
                if ("1".equals(value)) {
                    ticked++;
                }
            }
            // Only numeric values take part in average, max, min, product and sum: values "2", "",
            // "4" give sum 6 and average 3, with two filled and one empty.
            Double number = parseDouble(value);
            if (number != null) {
                numbers.add(number);
            }
        }
        double result;
        switch (summary.mEnumDefault) {
            case WorksheetTemplateControl.GatherType.cavg:
                result = numbers.isEmpty() ? 0 : sum(numbers) / numbers.size();
                break;
            case WorksheetTemplateControl.GatherType.cmax:
                result = numbers.isEmpty() ? 0 : Collections.max(numbers);
                break;
            case WorksheetTemplateControl.GatherType.cmin:
                result = numbers.isEmpty() ? 0 : Collections.min(numbers);
                break;
            case WorksheetTemplateControl.GatherType.cproduct:
                // No numbers give 0, not the empty product 1.
                result = numbers.isEmpty() ? 0 : 1;
                for (Double n : numbers) {
                    result *= n;
                }
                break;
            case WorksheetTemplateControl.GatherType.csum:
                result = sum(numbers);
                break;
            case WorksheetTemplateControl.GatherType.ccounta:
                result = filled;
                break;
            case WorksheetTemplateControl.GatherType.ccounty:
                result = ticked;
                break;
            case WorksheetTemplateControl.GatherType.ccountn:
                result = rows.size() - filled;
                break;
            default:
                result = rows.size();
                break;
        }
        // Rounded half up to the control's decimal places, a negative count acting as 0: an
        // average of 10/3 with mDot 2 becomes "3.33".
        summary.value = new BigDecimal(result).setScale(Math.max(0, summary.mDot), BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static double sum(List<Double> numbers) {
        double sum = 0;
        for (Double n : numbers) {
            sum += n;
        }
        return sum;
    }

    // ---------------------------------------------------------------- buttons and related records

    /** Gives the button's filled fields their default sources and their read-only/required setting. */
    public static void handleBtnControlsDefsource(WorkSheetRowBtn btn, ArrayList<WorksheetTemplateControl> controls) {
        if (btn == null || btn.writeControls == null || controls == null) {
            return;
        }
        for (WorkSheetRowBtnWriteControl writeControl : btn.writeControls) {
            WorksheetTemplateControl control = getControlById(controls, writeControl.controlId);
            if (control == null) {
                continue;
            }
            if (!TextUtils.isEmpty(writeControl.defSource)) {
                // Advance settings are created when absent so the default source has somewhere to
                // go.
                if (control.mWorkSheetRowAdvanceSetting == null) {
                    control.mWorkSheetRowAdvanceSetting = new com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting();
                }
                control.mWorkSheetRowAdvanceSetting.defSource = writeControl.defSource;
            }
            // A Read entry clears the edit digit and MustInput makes the field required; other
            // types only set the source.
            if (writeControl.type == WorkSheetRowBtnWriteControl.Type.Read) {
                control.fieldPermission = withPermission(control.fieldPermission, 1, false);
            } else if (writeControl.type == WorkSheetRowBtnWriteControl.Type.MustInput) {
                control.mRequired = true;
            }
        }
    }

    private static void saveEditorData(String worksheetId, WorksheetTemplateEntity template, WorkSheetDetail detail, WorksheetRecordListEntity entity) {
        com.lorbedor.presentation.ui.preview.WeakDataHolder holder = com.lorbedor.presentation.ui.preview.WeakDataHolder.getInstance();
        // The keys pair with the worksheet id given to the editor, so callers save under the same
        // id they start it with.
        holder.saveData("WorkSheetRecordDetailFragmentActivity" + worksheetId, template);
        holder.saveData("WorkSheetRecordDetailFragmentActivityDetail" + worksheetId, detail);
        holder.saveData("WorkSheetRecordDetailFragmentActivityLongClickEntity" + worksheetId, entity);
    }

    /**
     * A "fill in this record" button: opens the record editor (mode 6) on the row with the button's
     * fields writable; {@code list} is the list the row came from.
     */
    public static void editCurrentRowFiled(WorkSheetRowBtn btn, ArrayList<WorksheetTemplateControl> controls, WorkSheetDetail detail, String appId,
                                           String worksheetId, String rowId, int getType, WorkSheetView view, Class clazz,
                                           FragmentActivity activity, RowDetailData rowDetailData, ArrayList<WorksheetRecordListEntity> list) {
        openButtonEditor(btn, controls, detail, appId, worksheetId, rowId, getType, view, clazz, activity, rowDetailData, null);
    }

    /** The same for a related record, {@code masterRowId} being the record it is shown in. */
    public static void editRowRelevanceCurrentRowFiled(WorkSheetRowBtn btn, ArrayList<WorksheetTemplateControl> controls, WorkSheetDetail detail,
                                                       String appId, String worksheetId, String rowId, int getType, WorkSheetView view,
                                                       Class clazz, FragmentActivity activity, RowDetailData rowDetailData, String masterRowId) {
        openButtonEditor(btn, controls, detail, appId, worksheetId, rowId, getType, view, clazz, activity, rowDetailData, masterRowId);
    }

    private static void openButtonEditor(WorkSheetRowBtn btn, ArrayList<WorksheetTemplateControl> controls, WorkSheetDetail detail, String appId,
                                         String worksheetId, String rowId, int getType, WorkSheetView view, Class clazz,
                                         FragmentActivity activity, RowDetailData rowDetailData, String masterRowId) {
        if (activity == null || btn == null) {
            return;
        }
        WorksheetTemplateEntity template = new WorksheetTemplateEntity();
        // The editor gets clones, so its edits do not reach the caller's controls; with no
        // controls the loaded record's controls are cloned.
        template.mControls = cloneControlsList(controls != null ? controls : (rowDetailData != null ? rowDetailData.receiveControls : null));
        handleBtnControlsDefsource(btn, template.mControls);
        WorksheetRecordListEntity entity = new WorksheetRecordListEntity();
        entity.mRowId = rowId;
        entity.mAllControls = template.mControls;
        // Data is saved before the editor starts, under the same worksheet id that is passed to
        // it.
        saveEditorData(worksheetId, template, detail, entity);
        Bundler.workSheetRecordDetailFragmentActivity(worksheetId, getType, 6)
                .mRowId(rowId)
                .mAppId(appId)
                .mWorkSheetView(view)
                .mClass(clazz)
                .mWorkSheetRowBtn(btn)
                .mBtnId(btn.btnId)
                .mMasterRowId(masterRowId)
                .mProjectId(detail != null ? detail.mProjectId : null)
                .start(activity);
    }

    /**
     * A button that edits the related record {@code row} of {@code control}: opens that record's
     * editor (mode 6) in its own sheet.
     */
    public static void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData row,
                                                 WorkSheetRowBtn btn, int getType, WorkSheetView view, WorksheetRecordListEntity entity,
                                                 FragmentActivity activity, Class clazz) {
        if (activity == null || control == null || row == null) {
            return;
        }
        WorksheetTemplateEntity template = new WorksheetTemplateEntity();
        // The related record opens in the relevance control's source sheet, saved and started
        // under that sheet's id.
        template.mControls = cloneControlsList(rowDetailData != null ? rowDetailData.receiveControls : null);
        handleBtnControlsDefsource(btn, template.mControls);
        saveEditorData(control.mDataSource, template, null, entity);
        Bundler.workSheetRecordDetailFragmentActivity(control.mDataSource, getType, 6)
                .mRowId(row.sid)
                .mAppId(control.appId)
                .mWorkSheetView(rowDetailData != null && rowDetailData.mWorkSheetView != null ? rowDetailData.mWorkSheetView : view)
                .mClass(clazz)
                .mWorkSheetRowBtn(btn)
                .mBtnId(btn != null ? btn.btnId : null)
                .mMasterRowId(entity != null ? entity.mRowId : null)
                .start(activity);
    }

    /**
     * A button that adds a related record: opens the related sheet's record creator (mode 5) with
     * the relevance back to the current record ({@code entity}) filled in.
     */
    public static void renderRelevanceWorkSheetDetail(WorksheetTemplateControl control, WorkSheetDetail relevanceDetail, WorkSheetDetail sourceDetail,
                                                      String sourceWorksheetId, String appId, WorkSheetRowBtn btn, String relevanceRowId,
                                                      FragmentActivity activity, String masterRowId, Class clazz, WorksheetRecordListEntity entity,
                                                      String worksheetId, boolean isAddRecord, RowDetailData rowDetailData) {
        if (activity == null || control == null || relevanceDetail == null) {
            return;
        }
        // The related detail's own template is used, not a copy, so filling the back link changes
        // that detail's controls.
        WorksheetTemplateEntity template = relevanceDetail.template != null ? relevanceDetail.template : new WorksheetTemplateEntity();
        if (template.mControls != null && entity != null) {
            handleCurrentEntityRelevanceRow(template.mControls, sourceWorksheetId, entity, rowDetailData, control.mControlId);
        }
        handleBtnControlsDefsource(btn, template.mControls);
        saveEditorData(control.mDataSource, template, relevanceDetail, entity);
        // Mode 5 with type 1; the Single flag is passed for single-relevance controls.
        Bundler.workSheetRecordDetailFragmentActivity(control.mDataSource, 1, 5)
                .mAppId(appId)
                .mProjectId(relevanceDetail.mProjectId)
                .mClass(clazz)
                .mWorkSheetRowBtn(btn)
                .mBtnId(btn != null ? btn.btnId : null)
                .mRelevanceWorkSheetId(sourceWorksheetId)
                .mRelevanceSourceControlId(control.mControlId)
                .mReverseRelevanceRowId(relevanceRowId)
                .mMasterRowId(masterRowId)
                .mSourceWorkSheetId(worksheetId)
                .mIsAddSingleRelevance(control.mEnumDefault == WorksheetTemplateControl.RelevanceEnumdefault.Single)
                .start(activity);
    }

    /** A record whose title is a system field shows that field's name when it has no title. */
    public static void handleThreeControlEntitySystemTitle(WorksheetRecordListEntity entity) {
        if (entity == null || entity.getTitleControl() == null) {
            return;
        }
        WorksheetTemplateControl title = entity.getTitleControl();
        // Only a system title without a name is filled; named titles and other fields are
        // untouched.
        if (title.checkIsSystemFiled() && TextUtils.isEmpty(title.mControlName)) {
            title.mControlName = getSystemNameById(title.mControlId);
        }
    }

    // ---------------------------------------------------------------- custom pages and API queries

    /**
     * Replaces the system placeholders of an embed address: $user-id$, $user-name$, $project-id$,
     * $app-id$, $worksheet-id$, $view-id$ and $row-id$.
     */
    public static String replaceSystemParam(String url, CurUser user, AppDetailData app, Context context, String worksheetId, String viewId, String rowId) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Every occurrence of each placeholder is replaced; missing values become "", so no filled
        // placeholder text reaches the page.
        return url.replace("$user-id$", user != null && user.contactId != null ? user.contactId : "")
                .replace("$user-name$", user != null && user.fullName != null ? user.fullName : "")
                .replace("$project-id$", app != null && app.projectId != null ? app.projectId : "")
                .replace("$app-id$", app != null && app.appId != null ? app.appId : "")
                .replace("$worksheet-id$", worksheetId == null ? "" : worksheetId)
                .replace("$view-id$", viewId == null ? "" : viewId)
                .replace("$row-id$", rowId == null ? "" : rowId);
    }

    /**
     * A custom page link with its parameters appended as a query: a static parameter (type "1")
     * sends its text, any other sends the system value its data names (e.g. "user-id").
     */
    public static String getNewUrlByParam(String url, ArrayList<CustomComponentParam> params, CurUser user, Context context,
                                          AppDetailData app, CustomPageData page) {
        if (TextUtils.isEmpty(url) || params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        for (CustomComponentParam param : params) {
            // Parameters with no key or no value are skipped.
            if (TextUtils.isEmpty(param.mKey) || param.mValue == null) {
                continue;
            }
            String data = param.mValue.mData == null ? "" : param.mValue.mData;
            // A static parameter (type "1") sends its text; others wrap the data in dollar signs
            // and reuse replaceSystemParam, so "user-id" becomes the user's contact id and an
            // unknown name stays as the literal $name$.
            String value = "1".equals(param.mValue.mType) ? data
                    : replaceSystemParam("$" + data + "$", user, app, context, null, null, null);
            // Values are URL-encoded and keys are not; "?" starts the query unless the link
            // already has one: "p?a=1" with b=2 gives "p?a=1&b=2".
            builder.append(builder.indexOf("?") < 0 ? "?" : "&").append(param.mKey).append("=").append(android.net.Uri.encode(value));
        }
        return builder.toString();
    }

    private static ArrayList<ApiQueryControlRequestMap> parseRequestMaps(String json) {
        return parseList(json, new TypeToken<ArrayList<ApiQueryControlRequestMap>>() {
        }.getType());
    }

    /** Puts into the query request what its request map asks for (see {@link #getValueByType}). */
    public static void handleApiRequestParam(ExcuteApiQueryRequest request, WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> controls,
                                             Context context) {
        if (request == null || control == null) {
            return;
        }
        if (request.data == null) {
            // The data map is created on first use; the control's id and name are set even when it
            // has no settings.
            request.data = new HashMap<>();
        }
        request.controlId = control.mControlId;
        request.controlName = control.mControlName;
        if (control.mWorkSheetRowAdvanceSetting == null) {
            return;
        }
        ArrayList<ApiQueryControlRequestMap> maps = parseRequestMaps(control.mWorkSheetRowAdvanceSetting.requestmap);
        for (ApiQueryControlRequestMap map : maps) {
            // Entries with a parent belong to a nested object and are skipped at the top level.
            if (!TextUtils.isEmpty(map.parentId)) {
                continue;
            }
            Object value = getValueByType(map, controls, context, maps, null, null, null);
            // Parameters with nothing to send are left out of the map rather than sent as null.
            if (value != null) {
                request.data.put(map.mControlId, value);
            }
        }
    }

    /**
     * One request parameter: its default source is a list of sources, each the value of a form
     * control (cid) or a static text; the search placeholder stands for {@code keywords}. A number
     * parameter (type 6) is sent as a number. Nothing given gives null.
     */
    public static Object getValueByType(ApiQueryControlRequestMap map, ArrayList<WorksheetTemplateControl> controls, Context context,
                                        ArrayList<ApiQueryControlRequestMap> maps, JsonObject parentRow, String keywords,
                                        HashMap<String, Object> queryMap) {
        if (map == null || TextUtils.isEmpty(map.defsource)) {
            return null;
        }
        ArrayList<DefSource> sources = parseList(map.defsource, new TypeToken<ArrayList<DefSource>>() {
        }.getType());
        StringBuilder builder = new StringBuilder();
        // Sources join in order: a static "id-" followed by a control reading "42" gives "id-42".
        for (DefSource source : sources) {
            if (!TextUtils.isEmpty(source.cid)) {
                WorksheetTemplateControl control = getControlById(controls, source.cid);
                if (control != null) {
                    builder.append(formatControlTitleValue(control, context));
                } else if (parentRow != null) {
                    builder.append(getJsonString(source.cid, parentRow));
                }
            } else if (!TextUtils.isEmpty(source.staticValue)) {
                // The search placeholder in a static text is replaced by the typed words, or
                // removed when there are none.
                builder.append(source.staticValue.replace(API_QUERY_SEARCH_KEYWORDS, keywords == null ? "" : keywords));
            }
        }
        if (builder.length() == 0) {
            return null;
        }
        // Number and money parameters (6, 8) go as a Double when the text parses, otherwise as
        // text.
        if (map.mType == 6 || map.mType == 8) {
            Double number = parseDouble(builder.toString());
            return number != null ? (Object) number : builder.toString();
        }
        return builder.toString();
    }

    @SuppressWarnings("unchecked")
    private static Object readPath(Map<String, Object> map, String path) {
        Object current = map;
        // A dotted path walks nested maps: "data.rows" reads map["data"]["rows"]; a step that is
        // not a map gives null.
        for (String key : path.split("\\.")) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<String, Object>) current).get(key);
        }
        return current;
    }

    /**
     * The rows of an API query answer: the list at the control's item source path (the answer
     * itself when it names none), each titled and described by the fields its settings name.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<ApiSearchResult> getApuSearchResults(WorksheetTemplateControl control, HashMap<String, Object> results,
                                                                 ArrayList<WorksheetTemplateControl> controls, Context context) {
        ArrayList<ApiSearchResult> list = new ArrayList<>();
        if (results == null || control == null) {
            return list;
        }
        com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting setting = control.mWorkSheetRowAdvanceSetting;
        // Without an item source the answer's "data" entry is the list; anything not a list gives
        // no results.
        Object source = setting != null && !TextUtils.isEmpty(setting.itemsource) ? readPath(results, setting.itemsource) : results.get("data");
        if (!(source instanceof List)) {
            return list;
        }
        int index = 0;
        for (Object item : (List<Object>) source) {
            if (!(item instanceof Map)) {
                continue;
            }
            Map<String, Object> row = (Map<String, Object>) item;
            ApiSearchResult result = new ApiSearchResult();
            Object title = setting != null && !TextUtils.isEmpty(setting.itemtitle) ? readPath(row, setting.itemtitle) : null;
            Object desc = setting != null && !TextUtils.isEmpty(setting.itemdesc) ? readPath(row, setting.itemdesc) : null;
            result.title = title == null ? "" : String.valueOf(title);
            result.desc = desc == null ? "" : String.valueOf(desc);
            // Ids count only the map items, so they run 0, 1, 2… over the usable rows in order.
            result.id = String.valueOf(index++);
            // A LinkedTreeMap, the map type Gson builds for JSON objects, is kept as it is; other
            // maps are rebuilt through a JSON round trip.
            result.originMap = item instanceof com.google.gson.internal.LinkedTreeMap ? (com.google.gson.internal.LinkedTreeMap<String, Object>) item
                    : GSON.fromJson(GSON.toJson(item), new TypeToken<com.google.gson.internal.LinkedTreeMap<String, Object>>() {
            }.getType());
            list.add(result);
        }
        return list;
    }

    /** The picked row's values for the fields its response map fills, keyed by control id. */
    public static void handleDropDownKeyControlValue(ApiSearchResult result, WorksheetTemplateControl control, HashMap<String, Object> queryMap) {
        if (result == null || control == null || queryMap == null) {
            return;
        }
        // The control itself receives the row's title.
        queryMap.put(control.mControlId, result.title);
        if (control.mWorkSheetRowAdvanceSetting == null || result.originMap == null) {
            return;
        }
        for (ApiQueryControlRequestMap map : parseRequestMaps(control.mWorkSheetRowAdvanceSetting.responsemap)) {
            if (!TextUtils.isEmpty(map.respCid)) {
                // Each response map entry copies a field of the picked row, by dotted path, to its
                // control id; missing fields are skipped and existing keys are overwritten.
                Object value = readPath(result.originMap, map.respCid);
                if (value != null) {
                    queryMap.put(map.mControlId, value);
                }
            }
        }
    }

    // ---------------------------------------------------------------- filter values

    /** A dynamic filter's values from the record's controls (or the given ones). */
    public static void handleItemValues(WorkSheetFilterItem item, WorkSheetDetail detail, RowDetailData rowDetailData, List<WorksheetTemplateControl> controls) {
        if (item == null || !item.isDynamicsource || item.mDefSources == null) {
            return;
        }
        // The loaded record's controls win over the given list.
        List<WorksheetTemplateControl> source = rowDetailData != null && rowDetailData.receiveControls != null ? rowDetailData.receiveControls : controls;
        ArrayList<String> values = new ArrayList<>();
        for (DefSource defSource : item.mDefSources) {
            WorksheetTemplateControl control = getControlById(source, defSource.cid);
            if (control != null && !TextUtils.isEmpty(control.value)) {
                List<String> ids = selectedIds(control);
                // Same derivation as the dynamic filters in checkRelevanceFiltersMatch: selected
                // ids, else the raw value, else the static fallback.
                values.addAll(ids.isEmpty() ? java.util.Collections.singletonList(control.value) : ids);
            } else if (!TextUtils.isEmpty(defSource.staticValue)) {
                values.add(defSource.staticValue);
            }
        }
        // values is replaced, even by an empty list.
        item.values = values;
    }

    /** A relevance control's filters with their dynamic values filled from the record, as JSON. */
    public static String getFilterControlItemsJson(WorksheetTemplateControl control, WorkSheetDetail detail, RowDetailData rowDetailData, String viewId) {
        if (control == null || control.mWorkSheetRowAdvanceSetting == null || TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.filters)) {
            return "";
        }
        ArrayList<WorkSheetFilterItem> items = parseList(control.mWorkSheetRowAdvanceSetting.filters, new TypeToken<ArrayList<WorkSheetFilterItem>>() {
        }.getType());
        // Items are parsed afresh, so their filled values stay out of the control's settings; the
        // detail's template is the fallback control list.
        for (WorkSheetFilterItem item : items) {
            handleItemValues(item, detail, rowDetailData, getControlsByDetail(detail));
        }
        return GSON.toJson(items);
    }

    // ---------------------------------------------------------------- calendar views

    public static WorkSheetCalendarViewTimeConfig createNewCalendarViewTimeConfig() {
        return new WorkSheetCalendarViewTimeConfig();
    }

    private static String calendarBeginControlId(WorkSheetView view) {
        if (view != null && view.mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(view.mWorkSheetViewAdvanceSetting.calendarcids)) {
            ArrayList<WorkSheetCalendarViewTimeConfig> configs = parseList(view.mWorkSheetViewAdvanceSetting.calendarcids,
                    new TypeToken<ArrayList<WorkSheetCalendarViewTimeConfig>>() {
                    }.getType());
            // Only the first calendar setting's begin field is used; without it, the view's
            // createBeginId.
            if (!configs.isEmpty() && !TextUtils.isEmpty(configs.get(0).begin)) {
                return configs.get(0).begin;
            }
        }
        return view != null ? view.createBeginId : null;
    }

    private static void addBeginDateFilter(ArrayList<WorkSheetFilterItem> items, WorkSheetView view, WorksheetTemplateEntity template, int filterType) {
        String beginId = calendarBeginControlId(view);
        if (items == null || TextUtils.isEmpty(beginId)) {
            return;
        }
        WorkSheetFilterItem item = new WorkSheetFilterItem();
        item.controlId = beginId;
        WorksheetTemplateControl control = template != null ? getControlById(template.mControls, beginId) : null;
        // The filter's data type is the begin field's type, or 16 (date-time) when the template
        // does not hold that field.
        item.dataType = control != null ? control.mType : 16;
        item.filterType = filterType;
        item.spliceType = WorkSheetFilterItem.SpliceType.AND;
        items.add(item);
    }

    /** Adds the filter of records not yet scheduled: the view's begin date is empty. */
    public static void getNoShcheduledFiltersJson(ArrayList<WorkSheetFilterItem> items, WorkSheetView view, WorksheetTemplateEntity template) {
        addBeginDateFilter(items, view, template, WorkSheetFilterItem.FilterType.IsNull);
    }

    /** Adds the filter of scheduled records: the view's begin date is filled. */
    public static void getScheduledFiltersJson(ArrayList<WorkSheetFilterItem> items, WorkSheetView view, WorksheetTemplateEntity template) {
        addBeginDateFilter(items, view, template, WorkSheetFilterItem.FilterType.HasValue);
    }

    /** "Begin - End" control names of a calendar time setting ("" when it names neither). */
    public static String getCalendarSchedulingCardTimeStr(WorkSheetCalendarViewTimeConfig config, ArrayList<WorksheetTemplateControl> controls) {
        if (config == null) {
            return "";
        }
        WorksheetTemplateControl begin = getControlById(controls, config.begin);
        WorksheetTemplateControl end = getControlById(controls, config.end);
        // Names fall back to system field names; ids that are neither give "".
        String beginName = begin != null ? begin.mControlName : (checkIsSystemFiled(config.begin) ? getSystemNameById(config.begin) : "");
        String endName = end != null ? end.mControlName : (checkIsSystemFiled(config.end) ? getSystemNameById(config.end) : "");
        if (TextUtils.isEmpty(beginName)) {
            // With only one name set that name stands alone; both give "Begin - End".
            return endName == null ? "" : endName;
        }
        return TextUtils.isEmpty(endName) ? beginName : beginName + " - " + endName;
    }

    /** The hidden week days ("06": Sunday and Saturday) by name; "" when none. */
    public static String getCalendarOnlyShowWeekStr(String unweekday) {
        if (TextUtils.isEmpty(unweekday)) {
            return "";
        }
        String[] names = ResUtil.getResources().getStringArray(R.array.week_day);
        StringBuilder builder = new StringBuilder();
        for (char c : unweekday.toCharArray()) {
            // Digits 0 to 6 index the week_day array, so it must hold seven names; other
            // characters are ignored, and input with no such digit gives "".
            if (c >= '0' && c <= '6') {
                if (builder.length() > 0) {
                    builder.append("、");
                }
                builder.append(names[c - '0']);
            }
        }
        return builder.length() == 0 ? "" : ResUtil.getStringRes(R.string.worksheet_calendar_hide_days, builder.toString());
    }

    public static void sortCalendarSchemes(List<com.haibin.calendarview.Calendar.Scheme> schemes) {
        if (schemes != null) {
            // Ascending by index.
            Collections.sort(schemes, (a, b) -> Integer.compare(a.index, b.index));
        }
    }

    // ---------------------------------------------------------------- workflow

    public static String getWorkFlowDurationByTypeEnum(int type) {
        switch (type) {
            case 1:
                return ResUtil.getStringRes(R.string.worksheet_duration_one_month);
            case 3:
                return ResUtil.getStringRes(R.string.worksheet_duration_six_months);
            case 4:
                return ResUtil.getStringRes(R.string.worksheet_duration_this_year);
            case 5:
                return ResUtil.getStringRes(R.string.last_year);
            case 6:
                return ResUtil.getStringRes(R.string.worksheet_duration_year_before_last);
            // Type 2 and any unknown type read as three months.
            case 2:
            default:
                return ResUtil.getStringRes(R.string.worksheet_duration_three_months);
        }
    }

    /** First day of a finished-workflow duration (1/3/6 months back, this, last or the year before). */
    public static String getStartTimeByWorkFlowDuration(int type) {
        return getWorkFlowDurationDate(type, true, Calendar.getInstance());
    }

    public static String getEndTimeByWorkFlowDuration(int type) {
        return getWorkFlowDurationDate(type, false, Calendar.getInstance());
    }

    static String getWorkFlowDurationDate(int type, boolean start, Calendar now) {
        // Works on a clone, so the caller's calendar is not changed.
        Calendar calendar = (Calendar) now.clone();
        switch (type) {
            // Types 1 to 3 move only the start back 1, 3 or 6 months and the end stays today;
            // Calendar.add keeps the day of month where it can and clamps it to a shorter month's
            // last day.
            case 1:
            case 2:
            case 3:
                if (start) {
                    calendar.add(Calendar.MONTH, type == 1 ? -1 : type == 2 ? -3 : -6);
                }
                break;
            // This year: the start is its first day and the end is today.
            case 4:
                if (start) {
                    calendar.set(Calendar.DAY_OF_YEAR, 1);
                }
                break;
            case 5:
            case 6:
                // Last year (5) or the year before (6): both ends shift, the start to that year's
                // first day and the end to its last day.
                calendar.add(Calendar.YEAR, type == 5 ? -1 : -2);
                if (start) {
                    calendar.set(Calendar.DAY_OF_YEAR, 1);
                } else {
                    calendar.set(Calendar.MONTH, Calendar.DECEMBER);
                    calendar.set(Calendar.DAY_OF_MONTH, 31);
                }
                break;
            default:
                break;
        }
        // Only the date part, yyyy-MM-dd, is returned; unknown types give today.
        return DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd");
    }

    /** Who an unfinished workflow waits for ("Waiting for A、B"). */
    public static String getRowWorkFlowUnCompleteTips(NewWorkflowDetailInfoEntity entity, Context context) {
        if (entity == null) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        // Users who have not acted on the current node are joined with 、; when there are none the
        // process-start text is returned instead.
        for (Contact contact : entity.getCurrentFlowNodeUnOpeationUser()) {
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(contact.fullName);
        }
        if (names.length() == 0) {
            return context.getString(R.string.workflow_process_start);
        }
        return context.getString(R.string.worksheet_workflow_waiting_for, names.toString());
    }

    /** A place's full address: province, city, district and street, without repeats. */
    public static String getDetailAddressByPoiItem(com.amap.api.services.core.PoiItem poiItem) {
        if (poiItem == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{poiItem.getProvinceName(), poiItem.getCityName(), poiItem.getAdName(), poiItem.getSnippet()}) {
            // A part already contained in the text so far is skipped, so a city named like its
            // province appears once; empty parts are skipped too.
            if (!TextUtils.isEmpty(part) && builder.indexOf(part) < 0) {
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
