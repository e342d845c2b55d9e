/*
 * Carries the comment/log activity's launch options through an Intent bundle. A Builder collects
 * values through chained setters and writes only the ones that were set into a Bundle under fixed
 * string keys. It then starts the activity with optional flags, options and transition animations.
 * A Parser reads the same keys back, offering has-checks, null or default returns, and into, which
 * copies every present value onto the activity's fields. Both sides must keep using the key
 * strings listed in Keys.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorkSheetCommentFileActivityBundler {
    public static final String TAG = "WorkSheetCommentFileActivityBundler";

    /**
     * Static method to create an instance of builder class {@link WorkSheetCommentFileActivityBundler.Builder}.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Static method to create an instance of bundle parser class {@link WorkSheetCommentFileActivityBundler.Parser Parser} with the specified {@param bundle}.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Static method to create an instance of bundle parser class {@link WorkSheetCommentFileActivityBundler.Parser Parser}
     * with a bundle extracted from the {@param intent}.
     */
    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over no bundle, whose getters then return null or the
        // supplied default rather than throwing.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Returns the {@param outState} Bundle, or a new Bundle if it is null.
     */
    public static Bundle saveState(WorkSheetCommentFileActivity injectable, Bundle outState) {
        // saveState adds no values and only guarantees a non-null Bundle back; passing null, for
        // example, returns a fresh empty one.
        outState = outState != null? outState: new Bundle();
        return outState;
    }

    public static void restoreState(WorkSheetCommentFileActivity injectable, Bundle savedInstanceState) {
    }

    /**
     * Interface which contains the keys to get values from the {@link android.os.Bundle}.
     */
    public static interface Keys {
        /**
         * These strings must equal the literals used in Builder.bundle and in the Parser methods.
         * Changing one here alone leaves the two sides reading different keys.
         */
        public static final String M_WORK_SHEET_ID = "m_work_sheet_id";
        public static final String M_ROW_ID = "m_row_id";
        public static final String M_TITLE = "m_title";
        public static final String M_CLASS = "m_class";
        public static final String M_COMMENT_SOURCE_NAME = "m_comment_source_name";
        public static final String M_HIDE_COMMENT = "m_hide_comment";
        public static final String M_ROW_NAME = "m_row_name";
        public static final String M_EXTEND_ID = "m_extend_id";
        public static final String M_MEMBER_JSON = "m_member_json";
        public static final String M_PROJECT_ID = "m_project_id";
        public static final String M_COMMENT_OPEN = "m_comment_open";
        public static final String M_LOG_OPEN = "m_log_open";
        public static final String M_IS_NEED_CHECK_EMPTY_SHPW = "m_is_need_check_empty_shpw";
    }

    /**
     * Builder class with fluent interface to set the values and obtain the bundle for the required Object.
     */
    public static class Builder {
        private String mWorkSheetId;

        private String mRowId;

        private String mTitle;

        private Class mClass;

        private String mCommentSourceName;

        /**
         * The flags are stored as Boolean rather than boolean, so null can mean "never set". That
         * lets bundle omit the key and lets the parser keep the activity's current value.
         */
        private Boolean mHideComment;

        private String mRowName;

        private String mExtendId;

        private ArrayList<WorkSheetMemberControl> mMemberJson;

        private String mProjectId;

        private Boolean mCommentOpen;

        private Boolean mLogOpen;

        private Boolean mIsNeedCheckEmptyShpw;

        /**
         * Accumulates intent flags through addFlag; it starts at zero, so no flags are set unless
         * some are added.
         */
        private int flags;

        /**
         * -1 marks an animation as not chosen; start overrides the transition only if at least one
         * of the two values differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        /**
         * Optional start options; null selects the single-argument startActivity call.
         */
        private Bundle options;

        /**
         * The private constructor leaves build() as the only way to obtain a Builder.
         */
        private Builder() {
        }

        /**
         * Each setter stores its value and returns the same builder, so calls can be chained in
         * any order. A later call for the same field replaces the earlier value.
         */
        public WorkSheetCommentFileActivityBundler.Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public WorkSheetCommentFileActivityBundler.Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public WorkSheetCommentFileActivityBundler.Builder mTitle(String mTitle) {
            this.mTitle = mTitle;
            return this;
        }

        public WorkSheetCommentFileActivityBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public WorkSheetCommentFileActivityBundler.Builder mCommentSourceName(String mCommentSourceName) {
            this.mCommentSourceName = mCommentSourceName;
            return this;
        }

        /**
         * The primitive argument is boxed, so calling this setter with false still stores a
         * non-null value and writes the key.
         */
        public WorkSheetCommentFileActivityBundler.Builder mHideComment(boolean mHideComment) {
            this.mHideComment = mHideComment;
            return this;
        }

        public WorkSheetCommentFileActivityBundler.Builder mRowName(String mRowName) {
            this.mRowName = mRowName;
            return this;
        }

        public WorkSheetCommentFileActivityBundler.Builder mExtendId(String mExtendId) {
            this.mExtendId = mExtendId;
            return this;
        }

        public WorkSheetCommentFileActivityBundler.Builder mMemberJson(ArrayList<WorkSheetMemberControl> mMemberJson) {
            this.mMemberJson = mMemberJson;
            return this;
        }

        public WorkSheetCommentFileActivityBundler.Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public WorkSheetCommentFileActivityBundler.Builder mCommentOpen(boolean mCommentOpen) {
            this.mCommentOpen = mCommentOpen;
            return this;
        }

        public WorkSheetCommentFileActivityBundler.Builder mLogOpen(boolean mLogOpen) {
            this.mLogOpen = mLogOpen;
            return this;
        }

        public WorkSheetCommentFileActivityBundler.Builder mIsNeedCheckEmptyShpw(boolean mIsNeedCheckEmptyShpw) {
            this.mIsNeedCheckEmptyShpw = mIsNeedCheckEmptyShpw;
            return this;
        }

        public WorkSheetCommentFileActivityBundler.Builder addFlag(int flag) {
            // Flags are ORed, so repeated calls combine: 0x10 then 0x04 leaves 0x14, and adding
            // the same flag twice changes nothing.
            this.flags |= flag;
            return this;
        }

        public WorkSheetCommentFileActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public WorkSheetCommentFileActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public WorkSheetCommentFileActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            // A new Bundle is built on every call, so setter calls made later show up in the next
            // bundle or intent.
            Bundle bundle = new Bundle();
            // Null values are skipped rather than stored. The parser's has-checks then report the
            // key as absent, and into leaves that field as it was.
            if ((null != mWorkSheetId)) {
                bundle.putString("m_work_sheet_id", mWorkSheetId);
            }
            if ((null != mRowId)) {
                bundle.putString("m_row_id", mRowId);
            }
            if ((null != mTitle)) {
                bundle.putString("m_title", mTitle);
            }
            if ((null != mClass)) {
                // The Class object is stored as a Serializable, since Class implements
                // Serializable.
                bundle.putSerializable("m_class", mClass);
            }
            if ((null != mCommentSourceName)) {
                bundle.putString("m_comment_source_name", mCommentSourceName);
            }
            if ((null != mHideComment)) {
                bundle.putBoolean("m_hide_comment", mHideComment);
            }
            if ((null != mRowName)) {
                bundle.putString("m_row_name", mRowName);
            }
            if ((null != mExtendId)) {
                bundle.putString("m_extend_id", mExtendId);
            }
            if ((null != mMemberJson)) {
                // The member list goes in as a Parcelable list; the parser reads it back with
                // getParcelableArrayList under the same key.
                bundle.putParcelableArrayList("m_member_json", mMemberJson);
            }
            if ((null != mProjectId)) {
                bundle.putString("m_project_id", mProjectId);
            }
            if ((null != mCommentOpen)) {
                bundle.putBoolean("m_comment_open", mCommentOpen);
            }
            if ((null != mLogOpen)) {
                bundle.putBoolean("m_log_open", mLogOpen);
            }
            if ((null != mIsNeedCheckEmptyShpw)) {
                bundle.putBoolean("m_is_need_check_empty_shpw", mIsNeedCheckEmptyShpw);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            // Targets the activity explicitly by its class and attaches every extra that was set.
            Intent intent = new Intent(context, WorkSheetCommentFileActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces whatever flags the intent had with exactly those gathered by
            // addFlag.
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * The intent is built at call time, so it reflects every setter called before start.
         */
        public void start(Context context) {
            if (this.options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), this.options);
            }
            // The transition override needs an Activity. With any other Context, such as an
            // application context, the animation settings are ignored.
            if (context instanceof Activity) {
                // For example, setting enterAnimRes while leaving exitAnimRes at -1 still triggers
                // the override, which then receives -1 for the exit side.
                if (this.enterAnimRes != -1 || this.exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /**
     * Parser class to get the values from the {@link android.os.Bundle} for the required Object.
     */
    public static class Parser {
        /**
         * This may be null when parsing a null intent or bundle; every accessor checks for that,
         * directly or through a has-method.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * isNull reports whether the parser has no bundle at all, not whether a particular value
         * is null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Each has-method is true only when a bundle exists and contains the key; the builder
         * never writes a key for a null value.
         */
        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey("m_work_sheet_id");
        }


        /**
         * @return value for key m_work_sheet_id or a null.
         */

        public String mWorkSheetId() {
            // String getters return null when there is no bundle, and getString also returns null
            // when the key is absent.
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_work_sheet_id");
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey("m_row_id");
        }


        /**
         * @return value for key m_row_id or a null.
         */

        public String mRowId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_row_id");
        }

        public boolean hasMTitle() {
            return !isNull() && bundle.containsKey("m_title");
        }


        /**
         * @return value for key m_title or a null.
         */

        public String mTitle() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_title");
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey("m_class");
        }


        /**
         * @return value for key m_class or a null.
         */

        public Class mClass() {
            // Unlike the other getters, this one first checks that the key exists. It then passes
            // the stored Serializable to Utils.silentCast along with the field name, the expected
            // type name and this class's name.
            if (hasMClass()) {
                return (Utils.<Class>silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, "WorkSheetCommentFileActivityBundler"));
            }
            return null;
        }

        public boolean hasMCommentSourceName() {
            return !isNull() && bundle.containsKey("m_comment_source_name");
        }


        /**
         * @return value for key m_comment_source_name or a null.
         */

        public String mCommentSourceName() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_comment_source_name");
        }

        public boolean hasMHideComment() {
            return !isNull() && bundle.containsKey("m_hide_comment");
        }


        /**
         * @return value for key m_hide_comment or {@param boolean def}.
         */

        public boolean mHideComment(boolean def) {
            // Boolean getters return def both when there is no bundle and, through getBoolean,
            // when the key is missing; mLogOpen(true) on an empty bundle, for example, gives true.
            if (isNull()) {
                return def;
            }
            return bundle.getBoolean("m_hide_comment", def);
        }

        public boolean hasMRowName() {
            return !isNull() && bundle.containsKey("m_row_name");
        }


        /**
         * @return value for key m_row_name or a null.
         */

        public String mRowName() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_row_name");
        }

        public boolean hasMExtendId() {
            return !isNull() && bundle.containsKey("m_extend_id");
        }


        /**
         * @return value for key m_extend_id or a null.
         */

        public String mExtendId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_extend_id");
        }

        public boolean hasMMemberJson() {
            return !isNull() && bundle.containsKey("m_member_json");
        }


        /**
         * @return value for key m_member_json or a null.
         */

        public ArrayList<WorkSheetMemberControl> mMemberJson() {
            if (isNull()) {
                return null;
            }
            // Reads the list under the same key that bundle() writes; it is null when the key is
            // absent.
            return bundle.getParcelableArrayList("m_member_json");
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey("m_project_id");
        }


        /**
         * @return value for key m_project_id or a null.
         */

        public String mProjectId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_project_id");
        }

        public boolean hasMCommentOpen() {
            return !isNull() && bundle.containsKey("m_comment_open");
        }


        /**
         * @return value for key m_comment_open or {@param boolean def}.
         */

        public boolean mCommentOpen(boolean def) {
            if (isNull()) {
                return def;
            }
            return bundle.getBoolean("m_comment_open", def);
        }

        public boolean hasMLogOpen() {
            return !isNull() && bundle.containsKey("m_log_open");
        }


        /**
         * @return value for key m_log_open or {@param boolean def}.
         */

        public boolean mLogOpen(boolean def) {
            if (isNull()) {
                return def;
            }
            return bundle.getBoolean("m_log_open", def);
        }

        public boolean hasMIsNeedCheckEmptyShpw() {
            return !isNull() && bundle.containsKey("m_is_need_check_empty_shpw");
        }


        /**
         * @return value for key m_is_need_check_empty_shpw or {@param boolean def}.
         */

        public boolean mIsNeedCheckEmptyShpw(boolean def) {
            if (isNull()) {
                return def;
            }
            return bundle.getBoolean("m_is_need_check_empty_shpw", def);
        }

        /**
         * Copies each value onto the activity only if its key is present, so a missing extra keeps
         * the field's existing value instead of resetting it to null or false.
         */
        public void into(WorkSheetCommentFileActivity injectable) {
            if (hasMWorkSheetId()) {
                injectable.mWorkSheetId = mWorkSheetId();
            }
            if (hasMRowId()) {
                injectable.mRowId = mRowId();
            }
            if (hasMTitle()) {
                injectable.mTitle = mTitle();
            }
            if (hasMClass()) {
                injectable.mClass = mClass();
            }
            if (hasMCommentSourceName()) {
                injectable.mCommentSourceName = mCommentSourceName();
            }
            if (hasMHideComment()) {
                // The current field value serves as the default, so if getBoolean falls back, the
                // field is left unchanged.
                injectable.mHideComment = mHideComment(injectable.mHideComment);
            }
            if (hasMRowName()) {
                injectable.mRowName = mRowName();
            }
            if (hasMExtendId()) {
                injectable.mExtendId = mExtendId();
            }
            if (hasMMemberJson()) {
                injectable.mMemberJson = mMemberJson();
            }
            if (hasMProjectId()) {
                injectable.mProjectId = mProjectId();
            }
            if (hasMCommentOpen()) {
                injectable.mCommentOpen = mCommentOpen(injectable.mCommentOpen);
            }
            if (hasMLogOpen()) {
                injectable.mLogOpen = mLogOpen(injectable.mLogOpen);
            }
            if (hasMIsNeedCheckEmptyShpw()) {
                injectable.mIsNeedCheckEmptyShpw = mIsNeedCheckEmptyShpw(injectable.mIsNeedCheckEmptyShpw);
            }
        }
    }
}
