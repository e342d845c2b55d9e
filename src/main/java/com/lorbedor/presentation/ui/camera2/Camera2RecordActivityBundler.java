/*
 * Carries the launch arguments of Camera2RecordActivity through an Intent's extras. A caller gets
 * a Builder from build(), chains setters, then calls bundle(), intent() or start() to turn the
 * values it holds into a Bundle keyed by the Keys constants. The receiving side calls parse() on
 * its Intent or Bundle, then Parser.into() to copy each key that is present onto the activity's
 * fields. Builder and Parser share only the Keys strings, so both sides agree only while those
 * strings stay the same. saveState and restoreState move no field values.
 */
package com.lorbedor.presentation.ui.camera2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class Camera2RecordActivityBundler {
    /**
     * Passed to Utils.silentCast in Parser.mClass() as its last argument.
     */
    public static final String TAG = "Camera2RecordActivityBundler";

    /**
     * Bundle keys of the activity's extras
     */
    public interface Keys {
        /**
         * Builder.bundle() writes each key and a matching Parser getter reads it; the strings must
         * stay distinct, because two fields sharing a key would overwrite each other in the
         * Bundle.
         */
        String M_CALL_BACK_MODE = "m_call_back_mode";
        String M_MAX_FILE_COUNT = "m_max_file_count";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_CURRENT_UI_MODE = "m_current_ui_mode";
        String M_IS_INPUT_TEXT = "m_is_input_text";
        String IS_ADD_RELEVANCE_ROW = "is_add_relevance_row";
        String PHOTO_DISABLED = "photo_disabled";
        String M_SEARCH_TYPE = "m_search_type";
        String M_TITLE = "m_title";
        String M_CURRENT_CONTROL = "m_current_control";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_VIEW_ID = "m_view_id";
        String M_ROW_ID = "m_row_id";
        String M_PROJECT_ID = "m_project_id";
        String M_NEED_SCAN_INPUT_CONTROLS = "m_need_scan_input_controls";
        String M_NEW_FIRST = "m_new_first";
        String M_SHOW_CONTINUE_CREATE = "m_show_continue_create";
        String M_IS_FRONT_INPUT = "m_is_front_input";
        String M_IS_FIRST_SCAN = "m_is_first_scan";
    }

    /**
     * A null bundle is accepted; the Parser then answers isNull() with true, each has*() check
     * with false, and each getter with its default or null.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives the same empty Parser as an intent with no extras, since getExtras()
     * returns null when nothing was put.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Creates a Bundle only when given null, so the caller gets a non-null result; no entries are
     * written into it.
     */
    public static Bundle saveState(Camera2RecordActivity camera2RecordActivity, Bundle
            state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Leaves target unchanged whatever state holds.
     */
    public static void restoreState(Camera2RecordActivity target, Bundle state) {
    }

    @SuppressWarnings("unused")
    public static class Builder {
        private Integer mCallBackMode;
        private Integer mMaxFileCount;
        private Class mClass;
        private String mId;
        private Integer mCurrentUiMode;
        private Boolean mIsInputText;
        private Boolean isAddRelevanceRow;
        private Boolean photoDisabled;
        private Integer mSearchType;
        private String mTitle;
        private WorksheetTemplateControl mCurrentControl;
        private String mAppId;
        private String mWorkSheetId;
        private String mViewId;
        private String mRowId;
        private String mProjectId;
        private ArrayList<WorksheetTemplateControl> mNeedScanInputControls;
        private Boolean mNewFirst;
        private Boolean mShowContinueCreate;
        private Boolean mIsFrontInput;
        private Boolean mIsFirstScan;

        /**
         * Built up by addFlag with bitwise OR and applied by intent() through setFlags, which
         * replaces any flags the Intent had.
         */
        private int flags;
        /**
         * -1 marks "no custom animation"; start() skips overridePendingTransition only when both
         * values are still -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        /**
         * When null, start() uses the single-argument startActivity.
         */
        private Bundle options;

        private Builder() {
            // no-op
        }

        /**
         * The int is autoboxed, so once set the value can't be cleared through the builder; a
         * repeated call simply overwrites it.
         */
        public Builder mCallBackMode(int mCallBackMode) {
            this.mCallBackMode = mCallBackMode;
            return this;
        }

        public Builder mMaxFileCount(int mMaxFileCount) {
            this.mMaxFileCount = mMaxFileCount;
            return this;
        }

        /**
         * Stored with putSerializable, which works because Class implements Serializable.
         */
        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mCurrentUiMode(int mCurrentUiMode) {
            this.mCurrentUiMode = mCurrentUiMode;
            return this;
        }

        public Builder mIsInputText(boolean mIsInputText) {
            this.mIsInputText = mIsInputText;
            return this;
        }

        public Builder isAddRelevanceRow(boolean isAddRelevanceRow) {
            this.isAddRelevanceRow = isAddRelevanceRow;
            return this;
        }

        public Builder photoDisabled(boolean photoDisabled) {
            this.photoDisabled = photoDisabled;
            return this;
        }

        public Builder mSearchType(int mSearchType) {
            this.mSearchType = mSearchType;
            return this;
        }

        public Builder mTitle(String mTitle) {
            this.mTitle = mTitle;
            return this;
        }

        /**
         * The builder keeps the reference, so changes made to the control before bundle() runs are
         * what gets put into the Bundle.
         */
        public Builder mCurrentControl(WorksheetTemplateControl mCurrentControl) {
            this.mCurrentControl = mCurrentControl;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mViewId(String mViewId) {
            this.mViewId = mViewId;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        /**
         * Written with putParcelableArrayList, so each element travels as a Parcelable; the list
         * reference is held until bundle() runs.
         */
        public Builder mNeedScanInputControls(ArrayList<WorksheetTemplateControl>
                mNeedScanInputControls) {
            this.mNeedScanInputControls = mNeedScanInputControls;
            return this;
        }

        public Builder mNewFirst(boolean mNewFirst) {
            this.mNewFirst = mNewFirst;
            return this;
        }

        public Builder mShowContinueCreate(boolean mShowContinueCreate) {
            this.mShowContinueCreate = mShowContinueCreate;
            return this;
        }

        public Builder mIsFrontInput(boolean mIsFrontInput) {
            this.mIsFrontInput = mIsFrontInput;
            return this;
        }

        public Builder mIsFirstScan(boolean mIsFirstScan) {
            this.mIsFirstScan = mIsFirstScan;
            return this;
        }

        /**
         * Flags accumulate: addFlag(A).addFlag(B) gives A|B, and adding the same flag twice
         * changes nothing.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        /**
         * Custom animation on activity transition
         *
         * @param enterAnimRes Animation resource of entering activity
         * @return The builder
         */
        @SuppressWarnings({"unused", "WeakerAccess"})
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * Custom animation on activity transition
         *
         * @param exitAnimRes Animation resource of exiting activity
         * @return The builder
         */
        @SuppressWarnings({"unused", "WeakerAccess"})
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * Options passed to startActivity
         */
        @SuppressWarnings({"unused", "WeakerAccess"})
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call and writes only the fields that were set. For
         * example, build().mMaxFileCount(9).bundle() yields a Bundle with one int entry,
         * m_max_file_count = 9, and Parser.hasMId() on it returns false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mCallBackMode != null) {
                bundle.putInt(Keys.M_CALL_BACK_MODE, mCallBackMode);
            }
            if (mMaxFileCount != null) {
                bundle.putInt(Keys.M_MAX_FILE_COUNT, mMaxFileCount);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mCurrentUiMode != null) {
                bundle.putInt(Keys.M_CURRENT_UI_MODE, mCurrentUiMode);
            }
            if (mIsInputText != null) {
                bundle.putBoolean(Keys.M_IS_INPUT_TEXT, mIsInputText);
            }
            if (isAddRelevanceRow != null) {
                bundle.putBoolean(Keys.IS_ADD_RELEVANCE_ROW, isAddRelevanceRow);
            }
            if (photoDisabled != null) {
                bundle.putBoolean(Keys.PHOTO_DISABLED, photoDisabled);
            }
            if (mSearchType != null) {
                bundle.putInt(Keys.M_SEARCH_TYPE, mSearchType);
            }
            if (mTitle != null) {
                bundle.putString(Keys.M_TITLE, mTitle);
            }
            if (mCurrentControl != null) {
                bundle.putParcelable(Keys.M_CURRENT_CONTROL, mCurrentControl);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mViewId != null) {
                bundle.putString(Keys.M_VIEW_ID, mViewId);
            }
            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mNeedScanInputControls != null) {
                bundle.putParcelableArrayList(Keys.M_NEED_SCAN_INPUT_CONTROLS, mNeedScanInputControls);
            }
            if (mNewFirst != null) {
                bundle.putBoolean(Keys.M_NEW_FIRST, mNewFirst);
            }
            if (mShowContinueCreate != null) {
                bundle.putBoolean(Keys.M_SHOW_CONTINUE_CREATE, mShowContinueCreate);
            }
            if (mIsFrontInput != null) {
                bundle.putBoolean(Keys.M_IS_FRONT_INPUT, mIsFrontInput);
            }
            if (mIsFirstScan != null) {
                bundle.putBoolean(Keys.M_IS_FIRST_SCAN, mIsFirstScan);
            }
            return bundle;
        }

        /**
         * An explicit Intent for Camera2RecordActivity; the Bundle from bundle() becomes its
         * extras.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, Camera2RecordActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Starts the activity before overriding the transition, because overridePendingTransition
         * applies to the start that was just requested.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transition animations can be overridden only on an Activity, so other Context types
            // start without them.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    @SuppressWarnings("unused")
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * True only when the bundle exists and holds the key, whatever type the stored value has.
         */
        public boolean hasMCallBackMode() {
            return !isNull() && bundle.containsKey(Keys.M_CALL_BACK_MODE);
        }

        /**
         * Returns defaultValue when the bundle is null or the key is missing; Bundle.getInt also
         * falls back to defaultValue when the key holds a non-int value.
         */
        public int mCallBackMode(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_CALL_BACK_MODE, defaultValue);
        }

        public boolean hasMMaxFileCount() {
            return !isNull() && bundle.containsKey(Keys.M_MAX_FILE_COUNT);
        }

        public int mMaxFileCount(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_MAX_FILE_COUNT, defaultValue);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other object getters, this one checks hasMClass() first and returns null when
         * the key is absent; otherwise the Serializable is handed to Utils.silentCast with the
         * field name, the expected type name and a null fallback.
         */
        public Class mClass() {
            if (hasMClass()) {
                return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null
                        , TAG);
            } else {
                return null;
            }
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        /**
         * Bundle.getString returns null for a missing key, so callers get null both for a null
         * bundle and an absent id.
         */
        public String mId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMCurrentUiMode() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_UI_MODE);
        }

        public int mCurrentUiMode(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_CURRENT_UI_MODE, defaultValue);
        }

        public boolean hasMIsInputText() {
            return !isNull() && bundle.containsKey(Keys.M_IS_INPUT_TEXT);
        }

        public boolean mIsInputText(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_IS_INPUT_TEXT, defaultValue);
        }

        public boolean hasIsAddRelevanceRow() {
            return !isNull() && bundle.containsKey(Keys.IS_ADD_RELEVANCE_ROW);
        }

        public boolean isAddRelevanceRow(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.IS_ADD_RELEVANCE_ROW, defaultValue);
        }

        public boolean hasPhotoDisabled() {
            return !isNull() && bundle.containsKey(Keys.PHOTO_DISABLED);
        }

        public boolean photoDisabled(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.PHOTO_DISABLED, defaultValue);
        }

        public boolean hasMSearchType() {
            return !isNull() && bundle.containsKey(Keys.M_SEARCH_TYPE);
        }

        public int mSearchType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_SEARCH_TYPE, defaultValue);
        }

        public boolean hasMTitle() {
            return !isNull() && bundle.containsKey(Keys.M_TITLE);
        }

        public String mTitle() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_TITLE);
        }

        public boolean hasMCurrentControl() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_CONTROL);
        }

        /**
         * Returns null when the bundle is null or has no control stored.
         */
        public WorksheetTemplateControl mCurrentControl() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_CURRENT_CONTROL);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMViewId() {
            return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
        }

        public String mViewId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_VIEW_ID);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMNeedScanInputControls() {
            return !isNull() && bundle.containsKey(Keys.M_NEED_SCAN_INPUT_CONTROLS);
        }

        /**
         * Returns null when the key is absent; the list returned is the one held in the Bundle.
         */
        public ArrayList<WorksheetTemplateControl> mNeedScanInputControls() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.M_NEED_SCAN_INPUT_CONTROLS);
        }

        public boolean hasMNewFirst() {
            return !isNull() && bundle.containsKey(Keys.M_NEW_FIRST);
        }

        public boolean mNewFirst(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_NEW_FIRST, defaultValue);
        }

        public boolean hasMShowContinueCreate() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_CONTINUE_CREATE);
        }

        public boolean mShowContinueCreate(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_SHOW_CONTINUE_CREATE, defaultValue);
        }

        public boolean hasMIsFrontInput() {
            return !isNull() && bundle.containsKey(Keys.M_IS_FRONT_INPUT);
        }

        public boolean mIsFrontInput(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_IS_FRONT_INPUT, defaultValue);
        }

        public boolean hasMIsFirstScan() {
            return !isNull() && bundle.containsKey(Keys.M_IS_FIRST_SCAN);
        }

        public boolean mIsFirstScan(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_IS_FIRST_SCAN, defaultValue);
        }

        /**
         * Overwrites a target field only when its key is present, so absent keys keep the
         * activity's own initial values. Primitive fields pass their current value as the default,
         * so a key holding the wrong type leaves the field as it was. For example, extras
         * containing only m_max_file_count = 9 set target.mMaxFileCount to 9 and touch nothing
         * else. The fields are assigned directly, so they must stay accessible from this package.
         */
        public void into(Camera2RecordActivity target) {
            if (hasMCallBackMode()) {
                target.mCallBackMode = mCallBackMode(target.mCallBackMode);
            }
            if (hasMMaxFileCount()) {
                target.mMaxFileCount = mMaxFileCount(target.mMaxFileCount);
            }
            // Object fields are replaced by whatever the getter returns, which can be null if the
            // key was stored with a null value.
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMCurrentUiMode()) {
                target.mCurrentUiMode = mCurrentUiMode(target.mCurrentUiMode);
            }
            if (hasMIsInputText()) {
                target.mIsInputText = mIsInputText(target.mIsInputText);
            }
            if (hasIsAddRelevanceRow()) {
                target.isAddRelevanceRow = isAddRelevanceRow(target.isAddRelevanceRow);
            }
            if (hasPhotoDisabled()) {
                target.photoDisabled = photoDisabled(target.photoDisabled);
            }
            if (hasMSearchType()) {
                target.mSearchType = mSearchType(target.mSearchType);
            }
            if (hasMTitle()) {
                target.mTitle = mTitle();
            }
            if (hasMCurrentControl()) {
                target.mCurrentControl = mCurrentControl();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMViewId()) {
                target.mViewId = mViewId();
            }
            if (hasMRowId()) {
                target.mRowId = mRowId();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMNeedScanInputControls()) {
                target.mNeedScanInputControls = mNeedScanInputControls();
            }
            if (hasMNewFirst()) {
                target.mNewFirst = mNewFirst(target.mNewFirst);
            }
            if (hasMShowContinueCreate()) {
                target.mShowContinueCreate = mShowContinueCreate(target.mShowContinueCreate);
            }
            if (hasMIsFrontInput()) {
                target.mIsFrontInput = mIsFrontInput(target.mIsFrontInput);
            }
            if (hasMIsFirstScan()) {
                target.mIsFirstScan = mIsFirstScan(target.mIsFirstScan);
            }
        }
    }
}
