/*
 * Carries the launch arguments of WorkSheetBtnListActivity through Intent extras and reads them
 * back. On the sending side, Builder collects optional values, and bundle() writes only the ones
 * that were set, under the names in Keys. intent() wraps that bundle in an explicit Intent with
 * the accumulated flags, and start() launches it and can override the transition. On the receiving
 * side, parse() wraps an Intent's or Bundle's extras in a Parser whose paired has/get methods read
 * the same keys, and into() copies the present values onto the activity's fields. Both sides must
 * agree on each key and its value type; saveState and restoreState store and restore no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

/**
 * <p>
 * Builds, parses and injects the extras for
 * {@link com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity}.
 * <p>
 * Nothing much to do here, just call any of the methods below depending on what
 * you wanna do.
 */
public class WorkSheetBtnListActivityBundler {

    /**
     * Passed as the last argument to Utils.silentCast when Parser reads the stored Class value.
     */
    public static final String TAG = "WorkSheetBtnListActivityBundler";

    /**
     * Start building a new {@link WorkSheetBtnListActivity} Intent.
     * Simply call the setters on the builder and retrieve the resulting Intent by
     * calling intent();
     *
     * @return a new Intent Builder
     */
    public static Builder build() {
        // Each call returns a fresh Builder, so values set for one launch never carry over to
        // another.
        return new Builder();
    }

    /**
     * Counterpart of saveState(); there is no saved state to restore.
     *
     * @param target the activity being created
     * @param state  the saved instance state
     */
    public static void restoreState(WorkSheetBtnListActivity target, Bundle state) {
    }

    /**
     * Call this from {@link Activity#onSaveInstanceState(Bundle)} to save the current
     * state.
     *
     * @param target   the activity being saved
     * @param toSaveTo where to store the state
     */
    public static Bundle saveState(WorkSheetBtnListActivity target, Bundle toSaveTo) {
        // A null bundle is replaced so the caller always gets a non-null Bundle back; nothing is
        // read from target, so the result holds only what the caller passed in.
        if (toSaveTo == null) {
            toSaveTo = new Bundle();
        }

        return toSaveTo;
    }

    /**
     * Parse the bundle starting from the {@link Intent}
     *
     * @param intent the intent containing the extras
     * @return a proxy {@link Parser} that will read properties from the provided intent
     */
    public static Parser parse(Intent intent) {
        // A null Intent still yields a usable Parser: it is backed by null, isNull() is true, and
        // every getter returns null or the caller's default instead of throwing.
        if (intent == null) {
            return new Parser(null);
        }
        // getExtras() returns null when the intent carries no extras, which also ends in a
        // null-backed Parser.
        return parse(intent.getExtras());
    }

    /**
     * Parse a bundle
     *
     * @param bundle the bundle to read
     * @return a proxy {@link Parser} that will read properties from the provided bundle
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * The actual parser. You should only instantiate one from the parse() methods
     * above.
     */
    public static class Parser {
        /**
         * May be null; every has/get method checks isNull() before touching it, and the Parser
         * only reads from it.
         */
        private Bundle bundle;

        /**
         * Private so that Parsers come only from the two parse() methods.
         */
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Check if the bundle we're parsing is null or not
         *
         * @return true if the bundle is null
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppId() {
            // Checks that the key is present, not that its value is non-null; a key stored with a
            // null value still counts as present.
            return this.isNull() ? false : bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            // getString returns null both when the key is missing and when it holds a non-String
            // value, so a null here does not by itself mean the key is absent.
            return this.isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId() {
            return this.isNull() ? false : bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return this.isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMWorkSheetView() {
            return this.isNull() ? false : bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            // getParcelable hands back a Parcelable that is cast here; a different Parcelable type
            // stored under this key would make the cast throw ClassCastException.
            return this.isNull() ? null : (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMRowId() {
            return this.isNull() ? false : bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            return this.isNull() ? null : bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMRowName() {
            return this.isNull() ? false : bundle.containsKey(Keys.M_ROW_NAME);
        }

        public String mRowName() {
            return this.isNull() ? null : bundle.getString(Keys.M_ROW_NAME);
        }

        public boolean hasMClass() {
            return this.isNull() ? false : bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Unlike the other getters, this one is guarded by hasMClass(), so a missing key
            // returns null before the Bundle is read. The stored Serializable is passed to
            // Utils.silentCast along with the field name, the expected type name, null and TAG,
            // and the result comes from that call.
            return !this.hasMClass() ? null : Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMEventBusId() {
            return this.isNull() ? false : bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            return this.isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasIsFromRowDetail() {
            return this.isNull() ? false : bundle.containsKey(Keys.IS_FROM_ROW_DETAIL);
        }

        public boolean isFromRowDetail(boolean defVal) {
            // defVal is returned both when the bundle is null and when the key is absent;
            // Bundle.getBoolean also falls back to defVal when the stored value is not a boolean.
            return this.isNull() ? defVal : bundle.getBoolean(Keys.IS_FROM_ROW_DETAIL, defVal);
        }

        public boolean hasMAllowEditRow() {
            return this.isNull() ? false : bundle.containsKey(Keys.M_ALLOW_EDIT_ROW);
        }

        public boolean mAllowEditRow(boolean defVal) {
            return this.isNull() ? defVal : bundle.getBoolean(Keys.M_ALLOW_EDIT_ROW, defVal);
        }

        public boolean hasMProjectId() {
            return this.isNull() ? false : bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return this.isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasIsMoreEntityClick() {
            return this.isNull() ? false : bundle.containsKey(Keys.IS_MORE_ENTITY_CLICK);
        }

        public boolean isMoreEntityClick(boolean defVal) {
            return this.isNull() ? defVal : bundle.getBoolean(Keys.IS_MORE_ENTITY_CLICK, defVal);
        }

        public boolean hasIsEmptySunWorkSheet() {
            return this.isNull() ? false : bundle.containsKey(Keys.IS_EMPTY_SUN_WORK_SHEET);
        }

        public boolean isEmptySunWorkSheet(boolean defVal) {
            return this.isNull() ? defVal : bundle.getBoolean(Keys.IS_EMPTY_SUN_WORK_SHEET, defVal);
        }

        public boolean hasMHidePiliang() {
            return this.isNull() ? false : bundle.containsKey(Keys.M_HIDE_PILIANG);
        }

        public boolean mHidePiliang(boolean defVal) {
            return this.isNull() ? defVal : bundle.getBoolean(Keys.M_HIDE_PILIANG, defVal);
        }

        public boolean hasMHasEditSunRowPermission() {
            return this.isNull() ? false : bundle.containsKey(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION);
        }

        public boolean mHasEditSunRowPermission(boolean defVal) {
            return this.isNull() ? defVal : bundle.getBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, defVal);
        }

        public boolean hasMIsLongClick() {
            return this.isNull() ? false : bundle.containsKey(Keys.M_IS_LONG_CLICK);
        }

        public boolean mIsLongClick(boolean defVal) {
            return this.isNull() ? defVal : bundle.getBoolean(Keys.M_IS_LONG_CLICK, defVal);
        }

        public boolean hasIsFromBin() {
            return this.isNull() ? false : bundle.containsKey(Keys.IS_FROM_BIN);
        }

        public boolean isFromBin(boolean defVal) {
            return this.isNull() ? defVal : bundle.getBoolean(Keys.IS_FROM_BIN, defVal);
        }

        public boolean hasNoNeedLoadData() {
            return this.isNull() ? false : bundle.containsKey(Keys.NO_NEED_LOAD_DATA);
        }

        public boolean noNeedLoadData(boolean defVal) {
            return this.isNull() ? defVal : bundle.getBoolean(Keys.NO_NEED_LOAD_DATA, defVal);
        }

        /**
         * Inject the values present in the bundle into the fields of the
         * target activity.
         *
         * @param target the activity on which to inject the values
         */
        public void into(WorkSheetBtnListActivity target) {
            // Each field is written only when its key is present, so extras that were never set
            // leave the activity's existing field values, such as declared defaults, untouched. A
            // null-backed Parser changes nothing because every has-check is false. target must be
            // non-null once any key is present.
            if (this.hasMAppId()) {
                target.mAppId = this.mAppId();
            }
            if (this.hasMWorkSheetId()) {
                target.mWorkSheetId = this.mWorkSheetId();
            }
            if (this.hasMWorkSheetView()) {
                target.mWorkSheetView = this.mWorkSheetView();
            }
            if (this.hasMRowId()) {
                target.mRowId = this.mRowId();
            }
            if (this.hasMRowName()) {
                target.mRowName = this.mRowName();
            }
            if (this.hasMClass()) {
                target.mClass = this.mClass();
            }
            if (this.hasMEventBusId()) {
                target.mEventBusId = this.mEventBusId();
            }
            if (this.hasIsFromRowDetail()) {
                // Passing the field's current value as the default means a key holding a
                // non-boolean value leaves the field unchanged. For example, if the field is true
                // and the key holds a String, getBoolean returns true.
                target.isFromRowDetail = this.isFromRowDetail(target.isFromRowDetail);
            }
            if (this.hasMAllowEditRow()) {
                target.mAllowEditRow = this.mAllowEditRow(target.mAllowEditRow);
            }
            if (this.hasMProjectId()) {
                target.mProjectId = this.mProjectId();
            }
            if (this.hasIsMoreEntityClick()) {
                target.isMoreEntityClick = this.isMoreEntityClick(target.isMoreEntityClick);
            }
            if (this.hasIsEmptySunWorkSheet()) {
                target.isEmptySunWorkSheet = this.isEmptySunWorkSheet(target.isEmptySunWorkSheet);
            }
            if (this.hasMHidePiliang()) {
                target.mHidePiliang = this.mHidePiliang(target.mHidePiliang);
            }
            if (this.hasMHasEditSunRowPermission()) {
                target.mHasEditSunRowPermission = this.mHasEditSunRowPermission(target.mHasEditSunRowPermission);
            }
            if (this.hasMIsLongClick()) {
                target.mIsLongClick = this.mIsLongClick(target.mIsLongClick);
            }
            if (this.hasIsFromBin()) {
                target.isFromBin = this.isFromBin(target.isFromBin);
            }
            if (this.hasNoNeedLoadData()) {
                target.noNeedLoadData = this.noNeedLoadData(target.noNeedLoadData);
            }
        }
    }

    /**
     * Boolean values are held as nullable wrappers so that bundle() can tell "never set" from "set
     * to false". For example, isFromBin(false) writes false under IS_FROM_BIN, while never calling
     * it writes no key at all, and into() then leaves the activity's field alone.
     */
    public static class Builder {
        private String mAppId;
        private String mWorkSheetId;
        private WorkSheetView mWorkSheetView;
        private String mRowId;
        private String mRowName;
        private Class mClass;
        private String mEventBusId;
        private Boolean isFromRowDetail;
        private Boolean mAllowEditRow;
        private String mProjectId;
        private Boolean isMoreEntityClick;
        private Boolean isEmptySunWorkSheet;
        private Boolean mHidePiliang;
        private Boolean mHasEditSunRowPermission;
        private Boolean mIsLongClick;
        private Boolean isFromBin;
        private Boolean noNeedLoadData;
        /**
         * Starts at 0 and is only ever OR-ed by addFlag; intent() applies it with setFlags.
         */
        private int flags;
        /**
         * -1 is the "no override" marker; start() calls overridePendingTransition only when at
         * least one of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        /**
         * When non-null, start() passes this as the activity options to startActivity; when null,
         * it uses the overload without options.
         */
        private Bundle options;

        private Builder() {

        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Builder mRowName(String mRowName) {
            this.mRowName = mRowName;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder isFromRowDetail(boolean isFromRowDetail) {
            this.isFromRowDetail = isFromRowDetail;
            return this;
        }

        public Builder mAllowEditRow(boolean mAllowEditRow) {
            this.mAllowEditRow = mAllowEditRow;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder isMoreEntityClick(boolean isMoreEntityClick) {
            this.isMoreEntityClick = isMoreEntityClick;
            return this;
        }

        public Builder isEmptySunWorkSheet(boolean isEmptySunWorkSheet) {
            this.isEmptySunWorkSheet = isEmptySunWorkSheet;
            return this;
        }

        public Builder mHidePiliang(boolean mHidePiliang) {
            this.mHidePiliang = mHidePiliang;
            return this;
        }

        public Builder mHasEditSunRowPermission(boolean mHasEditSunRowPermission) {
            this.mHasEditSunRowPermission = mHasEditSunRowPermission;
            return this;
        }

        public Builder mIsLongClick(boolean mIsLongClick) {
            this.mIsLongClick = mIsLongClick;
            return this;
        }

        public Builder isFromBin(boolean isFromBin) {
            this.isFromBin = isFromBin;
            return this;
        }

        public Builder noNeedLoadData(boolean noNeedLoadData) {
            this.noNeedLoadData = noNeedLoadData;
            return this;
        }

        public Builder addFlag(int flag) {
            // The bitwise OR accumulates flags, so adding 4 and then 16 leaves 20, and adding the
            // same flag twice changes nothing.
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int resId) {
            this.enterAnimRes = resId;
            return this;
        }

        public Builder exitAnimRes(int resId) {
            this.exitAnimRes = resId;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Create the Bundle from the given information. Only use this
         * if you really need the Bundle, otherwise just retrieve the
         * Intent.
         *
         * @return the bundle instance
         */
        public Bundle bundle() {
            // A new Bundle is made on every call, so repeated calls return independent bundles. A
            // value left unset is written as no entry at all rather than as null or false.
            Bundle bundle = new Bundle();

            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            if (mRowName != null) {
                bundle.putString(Keys.M_ROW_NAME, mRowName);
            }
            if (mClass != null) {
                // Class implements Serializable, so it is stored with putSerializable and read
                // back through getSerializable in Parser.mClass().
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (isFromRowDetail != null) {
                bundle.putBoolean(Keys.IS_FROM_ROW_DETAIL, isFromRowDetail);
            }
            if (mAllowEditRow != null) {
                bundle.putBoolean(Keys.M_ALLOW_EDIT_ROW, mAllowEditRow);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (isMoreEntityClick != null) {
                bundle.putBoolean(Keys.IS_MORE_ENTITY_CLICK, isMoreEntityClick);
            }
            if (isEmptySunWorkSheet != null) {
                bundle.putBoolean(Keys.IS_EMPTY_SUN_WORK_SHEET, isEmptySunWorkSheet);
            }
            if (mHidePiliang != null) {
                bundle.putBoolean(Keys.M_HIDE_PILIANG, mHidePiliang);
            }
            if (mHasEditSunRowPermission != null) {
                bundle.putBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, mHasEditSunRowPermission);
            }
            if (mIsLongClick != null) {
                bundle.putBoolean(Keys.M_IS_LONG_CLICK, mIsLongClick);
            }
            if (isFromBin != null) {
                bundle.putBoolean(Keys.IS_FROM_BIN, isFromBin);
            }
            if (noNeedLoadData != null) {
                bundle.putBoolean(Keys.NO_NEED_LOAD_DATA, noNeedLoadData);
            }

            return bundle;
        }

        /**
         * Get the Intent
         *
         * @param context the context from which to build the intent
         * @return the built intent
         */
        public Intent intent(Context context) {
            // Explicit intent aimed at WorkSheetBtnListActivity; putExtras then copies every entry
            // from a freshly built bundle() into the intent's extras.
            Intent intent = new Intent(context, WorkSheetBtnListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the intent with the OR of every addFlag call,
            // or 0 if addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Start the activity
         *
         * @param context the context from which to start the activity
         */
        public void start(Context context) {
            // The intent is rebuilt here, so it reflects the builder's state at the moment start()
            // is called.
            if (options == null)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), options);

            // overridePendingTransition exists only on Activity, so for any other Context the
            // animation values are ignored. If only one was set, the other is passed as -1.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * Extra names shared by Builder.bundle() and every Parser getter; renaming one stops values
     * written under the old name from being read.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_ROW_ID = "m_row_id";
        String M_ROW_NAME = "m_row_name";
        String M_CLASS = "m_class";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String IS_FROM_ROW_DETAIL = "is_from_row_detail";
        String M_ALLOW_EDIT_ROW = "m_allow_edit_row";
        String M_PROJECT_ID = "m_project_id";
        String IS_MORE_ENTITY_CLICK = "is_more_entity_click";
        String IS_EMPTY_SUN_WORK_SHEET = "is_empty_sun_work_sheet";
        String M_HIDE_PILIANG = "m_hide_piliang";
        String M_HAS_EDIT_SUN_ROW_PERMISSION = "m_has_edit_sun_row_permission";
        String M_IS_LONG_CLICK = "m_is_long_click";
        String IS_FROM_BIN = "is_from_bin";
        String NO_NEED_LOAD_DATA = "no_need_load_data";
    }
}
