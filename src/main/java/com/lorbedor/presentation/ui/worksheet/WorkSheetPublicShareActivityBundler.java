/*
 * Carries the launch arguments of WorkSheetPublicShareActivity through an Android Bundle, using
 * the string keys in Keys. A caller fills a Builder through its chained setters, then calls
 * bundle(), intent() or start(). Each of these writes only the values that were actually set. The
 * started activity wraps its Intent or Bundle with parse() and then either reads single values
 * through the Parser or copies every present value onto its own fields with into(). Builder and
 * Parser share nothing but the key strings, so both sides must use the same key for each value.
 * saveState and restoreState move no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorkSheetPublicShareActivityBundler {
    public static final String TAG = "WorkSheetPublicShareActivityBundler";

    public static void restoreState(WorkSheetPublicShareActivity target, Bundle savedState) {
    }

    /**
     * Writes no fields into the state. It only replaces a null state with a new empty Bundle, so
     * the caller always gets back a non-null Bundle, either the one passed in or a fresh one.
     */
    public static Bundle saveState(WorkSheetPublicShareActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    /**
     * These keys are used by Builder.bundle() when writing and by Parser when reading. Each must
     * be unique within the Bundle, because two values sharing a key would overwrite one another.
     */
    public interface Keys {
        String M_IS_PUBLIC_OR_PRIVATE = "m_is_public_or_private";

        String M_SHARE_MESSAGE_TITLE = "m_share_message_title";

        String M_SHARE_DESC = "m_share_desc";

        String IS_CREATE_SHARE = "is_create_share";

        String M_APP_ID = "m_app_id";

        String M_WORK_SHEET_ID = "m_work_sheet_id";

        String M_VIEW_ID = "m_view_id";

        String M_WORK_SHEET_NAME = "m_work_sheet_name";

        String M_SHARE_OPENED = "m_share_opened";

        String M_PUBLIC_SHARE_URL = "m_public_share_url";

        String M_IS_ADMIND_OWNER = "m_is_admind_owner";

        String M_ROW_ID = "m_row_id";

    }

    /**
     * Each call returns a new Builder with nothing set, so values from one launch never carry over
     * into another.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * The bundle may be null. The Parser then answers false from every has method, null from every
     * String getter and the caller's default from every boolean getter.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent ends in the same Parser over a null bundle as an intent whose getExtras()
     * returns null, so both cases read as "nothing passed".
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Holds one pending launch. The values are boxed so that null marks a value that was never
     * set, and bundle() leaves that key out entirely instead of writing false or null.
     */
    public static class Builder {
        private Boolean mIsPublicOrPrivate;

        private String mShareMessageTitle;

        private String mShareDesc;

        private Boolean isCreateShare;

        private String mAppId;

        private String mWorkSheetId;

        private String mViewId;

        private String mWorkSheetName;

        private Boolean mShareOpened;

        private String mPublicShareUrl;

        private Boolean mIsAdmindOwner;

        private String mRowId;

        /**
         * When non-null, passed as the second argument of startActivity in start().
         */
        private Bundle options;

        /**
         * Collected by addFlag and applied with setFlags in intent(), so the built Intent carries
         * exactly these flags.
         */
        private int flags;

        /**
         * -1 marks an animation that was not chosen; start() overrides the transition only when at
         * least one of the two differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        // default constructor
        private Builder() {
        }

        /**
         * Boxing the primitive argument into the Boolean field is what marks it as set. Calling
         * the setter again overwrites the earlier value.
         */
        public WorkSheetPublicShareActivityBundler.Builder mIsPublicOrPrivate(boolean mIsPublicOrPrivate) {
            this.mIsPublicOrPrivate = mIsPublicOrPrivate;
            return this;
        }

        /**
         * Passing null leaves the key out of the bundle, the same as never calling this setter.
         */
        public WorkSheetPublicShareActivityBundler.Builder mShareMessageTitle(String mShareMessageTitle) {
            this.mShareMessageTitle = mShareMessageTitle;
            return this;
        }

        public WorkSheetPublicShareActivityBundler.Builder mShareDesc(String mShareDesc) {
            this.mShareDesc = mShareDesc;
            return this;
        }

        public WorkSheetPublicShareActivityBundler.Builder isCreateShare(boolean isCreateShare) {
            this.isCreateShare = isCreateShare;
            return this;
        }

        public WorkSheetPublicShareActivityBundler.Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public WorkSheetPublicShareActivityBundler.Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public WorkSheetPublicShareActivityBundler.Builder mViewId(String mViewId) {
            this.mViewId = mViewId;
            return this;
        }

        public WorkSheetPublicShareActivityBundler.Builder mWorkSheetName(String mWorkSheetName) {
            this.mWorkSheetName = mWorkSheetName;
            return this;
        }

        public WorkSheetPublicShareActivityBundler.Builder mShareOpened(boolean mShareOpened) {
            this.mShareOpened = mShareOpened;
            return this;
        }

        public WorkSheetPublicShareActivityBundler.Builder mPublicShareUrl(String mPublicShareUrl) {
            this.mPublicShareUrl = mPublicShareUrl;
            return this;
        }

        public WorkSheetPublicShareActivityBundler.Builder mIsAdmindOwner(boolean mIsAdmindOwner) {
            this.mIsAdmindOwner = mIsAdmindOwner;
            return this;
        }

        public WorkSheetPublicShareActivityBundler.Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        /**
         * Add Intent flag
         */
        public WorkSheetPublicShareActivityBundler.Builder addFlag(int flag) {
            // Bitwise OR accumulates the flags, so order does not matter and repeats are harmless:
            // addFlag(1) then addFlag(4) leaves 5, and a second addFlag(4) still leaves 5. A flag
            // cannot be removed once added.
            flags |= flag;
            return this;
        }

        /**
         * Sets animation on starting Activity
         */
        public WorkSheetPublicShareActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * Sets animation on exiting Activity
         */
        public WorkSheetPublicShareActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public WorkSheetPublicShareActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Returns a {@link Bundle} with all of the options set on this {@link Builder}
         */
        public Bundle bundle() {
            // A new Bundle is built on every call, so later setter calls show up in the next call
            // while bundles returned earlier stay unchanged.
            Bundle bundler = new Bundle();

            // The key is written only if the setter was called. When it is missing, Parser.into
            // leaves the activity's field at its own initial value.
            if (mIsPublicOrPrivate != null) {
                bundler.putBoolean(WorkSheetPublicShareActivityBundler.Keys.M_IS_PUBLIC_OR_PRIVATE, mIsPublicOrPrivate);
            }

            if (mShareMessageTitle != null) {
                bundler.putString(WorkSheetPublicShareActivityBundler.Keys.M_SHARE_MESSAGE_TITLE, mShareMessageTitle);
            }

            if (mShareDesc != null) {
                bundler.putString(WorkSheetPublicShareActivityBundler.Keys.M_SHARE_DESC, mShareDesc);
            }

            if (isCreateShare != null) {
                bundler.putBoolean(WorkSheetPublicShareActivityBundler.Keys.IS_CREATE_SHARE, isCreateShare);
            }

            if (mAppId != null) {
                bundler.putString(WorkSheetPublicShareActivityBundler.Keys.M_APP_ID, mAppId);
            }

            if (mWorkSheetId != null) {
                bundler.putString(WorkSheetPublicShareActivityBundler.Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }

            if (mViewId != null) {
                bundler.putString(WorkSheetPublicShareActivityBundler.Keys.M_VIEW_ID, mViewId);
            }

            if (mWorkSheetName != null) {
                bundler.putString(WorkSheetPublicShareActivityBundler.Keys.M_WORK_SHEET_NAME, mWorkSheetName);
            }

            if (mShareOpened != null) {
                bundler.putBoolean(WorkSheetPublicShareActivityBundler.Keys.M_SHARE_OPENED, mShareOpened);
            }

            if (mPublicShareUrl != null) {
                bundler.putString(WorkSheetPublicShareActivityBundler.Keys.M_PUBLIC_SHARE_URL, mPublicShareUrl);
            }

            if (mIsAdmindOwner != null) {
                bundler.putBoolean(WorkSheetPublicShareActivityBundler.Keys.M_IS_ADMIND_OWNER, mIsAdmindOwner);
            }

            if (mRowId != null) {
                bundler.putString(WorkSheetPublicShareActivityBundler.Keys.M_ROW_ID, mRowId);
            }

            return bundler;
        }

        /**
         * An {@link Intent} with the {@link Bundle} returned by {@link Builder#bundle()}
         */
        public Intent intent(Context context) {
            // The target class is fixed here, so this is an explicit Intent whose extras come from
            // a fresh bundle() call.
            Intent intent = new Intent(context, WorkSheetPublicShareActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags rather than adding to them, so the Intent carries
            // exactly the flags gathered by addFlag, or none when flags is 0.
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * Simply calls <code>context.startActivity()</code>
         */
        public void start(Context context) {
            // The options bundle is passed only when it was set; otherwise the one-argument
            // startActivity is used.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition can only be overridden on an Activity, and it is done right after
            // startActivity. When started from any other Context, the animation values are
            // ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /**
     * Reads from a Bundle that may be null. Every accessor checks isNull first, so a missing
     * bundle never throws.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Tests only whether the key is present. A key holding a value of another type still
         * answers true here.
         */
        public boolean hasMIsPublicOrPrivate() {
            return !isNull() && bundle.containsKey(WorkSheetPublicShareActivityBundler.Keys.M_IS_PUBLIC_OR_PRIVATE);
        }

        /**
         * Returns the default when the bundle is null or the key is absent. Bundle.getBoolean also
         * falls back to the default when the stored value is not a boolean.
         */
        public boolean mIsPublicOrPrivate(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getBoolean(WorkSheetPublicShareActivityBundler.Keys.M_IS_PUBLIC_OR_PRIVATE, defaultValue);
            }
        }

        public boolean hasMShareMessageTitle() {
            return !isNull() && bundle.containsKey(WorkSheetPublicShareActivityBundler.Keys.M_SHARE_MESSAGE_TITLE);
        }

        /**
         * Returns null both when the bundle is null and when the key is missing, so null alone
         * cannot tell an absent value from a null one; use hasMShareMessageTitle for that.
         */
        public String mShareMessageTitle() {
            if (isNull()) {
                return null;
            } else {
                return bundle.getString(WorkSheetPublicShareActivityBundler.Keys.M_SHARE_MESSAGE_TITLE);
            }
        }

        public boolean hasMShareDesc() {
            return !isNull() && bundle.containsKey(WorkSheetPublicShareActivityBundler.Keys.M_SHARE_DESC);
        }

        public String mShareDesc() {
            if (isNull()) {
                return null;
            } else {
                return bundle.getString(WorkSheetPublicShareActivityBundler.Keys.M_SHARE_DESC);
            }
        }

        public boolean hasIsCreateShare() {
            return !isNull() && bundle.containsKey(WorkSheetPublicShareActivityBundler.Keys.IS_CREATE_SHARE);
        }

        public boolean isCreateShare(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getBoolean(WorkSheetPublicShareActivityBundler.Keys.IS_CREATE_SHARE, defaultValue);
            }
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(WorkSheetPublicShareActivityBundler.Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            } else {
                return bundle.getString(WorkSheetPublicShareActivityBundler.Keys.M_APP_ID);
            }
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(WorkSheetPublicShareActivityBundler.Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            } else {
                return bundle.getString(WorkSheetPublicShareActivityBundler.Keys.M_WORK_SHEET_ID);
            }
        }

        public boolean hasMViewId() {
            return !isNull() && bundle.containsKey(WorkSheetPublicShareActivityBundler.Keys.M_VIEW_ID);
        }

        public String mViewId() {
            if (isNull()) {
                return null;
            } else {
                return bundle.getString(WorkSheetPublicShareActivityBundler.Keys.M_VIEW_ID);
            }
        }

        public boolean hasMWorkSheetName() {
            return !isNull() && bundle.containsKey(WorkSheetPublicShareActivityBundler.Keys.M_WORK_SHEET_NAME);
        }

        public String mWorkSheetName() {
            if (isNull()) {
                return null;
            } else {
                return bundle.getString(WorkSheetPublicShareActivityBundler.Keys.M_WORK_SHEET_NAME);
            }
        }

        public boolean hasMShareOpened() {
            return !isNull() && bundle.containsKey(WorkSheetPublicShareActivityBundler.Keys.M_SHARE_OPENED);
        }

        public boolean mShareOpened(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getBoolean(WorkSheetPublicShareActivityBundler.Keys.M_SHARE_OPENED, defaultValue);
            }
        }

        public boolean hasMPublicShareUrl() {
            return !isNull() && bundle.containsKey(WorkSheetPublicShareActivityBundler.Keys.M_PUBLIC_SHARE_URL);
        }

        public String mPublicShareUrl() {
            if (isNull()) {
                return null;
            } else {
                return bundle.getString(WorkSheetPublicShareActivityBundler.Keys.M_PUBLIC_SHARE_URL);
            }
        }

        public boolean hasMIsAdmindOwner() {
            return !isNull() && bundle.containsKey(WorkSheetPublicShareActivityBundler.Keys.M_IS_ADMIND_OWNER);
        }

        public boolean mIsAdmindOwner(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getBoolean(WorkSheetPublicShareActivityBundler.Keys.M_IS_ADMIND_OWNER, defaultValue);
            }
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(WorkSheetPublicShareActivityBundler.Keys.M_ROW_ID);
        }

        public String mRowId() {
            if (isNull()) {
                return null;
            } else {
                return bundle.getString(WorkSheetPublicShareActivityBundler.Keys.M_ROW_ID);
            }
        }

        /**
         * Copies only the keys present in the bundle, so any field without a key keeps its current
         * value, and a null bundle changes nothing. target is dereferenced only for keys that are
         * present.
         */
        public void into(WorkSheetPublicShareActivity target) {

            if (hasMIsPublicOrPrivate()) {
                // The current field value is used as the default, so a key holding a non-boolean
                // value leaves the field unchanged instead of resetting it to false.
                target.mIsPublicOrPrivate = mIsPublicOrPrivate(target.mIsPublicOrPrivate);
            }

            if (hasMShareMessageTitle()) {
                target.mShareMessageTitle = mShareMessageTitle();
            }

            if (hasMShareDesc()) {
                target.mShareDesc = mShareDesc();
            }

            if (hasIsCreateShare()) {
                target.isCreateShare = isCreateShare(target.isCreateShare);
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

            if (hasMWorkSheetName()) {
                target.mWorkSheetName = mWorkSheetName();
            }

            if (hasMShareOpened()) {
                target.mShareOpened = mShareOpened(target.mShareOpened);
            }

            if (hasMPublicShareUrl()) {
                target.mPublicShareUrl = mPublicShareUrl();
            }

            if (hasMIsAdmindOwner()) {
                target.mIsAdmindOwner = mIsAdmindOwner(target.mIsAdmindOwner);
            }

            if (hasMRowId()) {
                target.mRowId = mRowId();
            }
        }
    }

}
