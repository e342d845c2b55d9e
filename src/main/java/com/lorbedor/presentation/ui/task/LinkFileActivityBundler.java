/*
 * Carries LinkFileActivity's launch arguments through an Intent's extras, under the string keys in
 * Keys. Builder collects optional values, bundle() writes only the non-null ones, and intent/start
 * launch the activity with the chosen flags, options and transition animations. On the receiving
 * side, Parser reads a Bundle or an Intent's extras, and into copies each key that is present onto
 * the activity's fields, leaving fields whose keys are absent at their defaults. saveState and
 * restoreState touch no fields, so neither one keeps these values across a saved instance state.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class LinkFileActivityBundler {

    public static final String TAG = "LinkFileActivityBundler";

    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String IS_CREATE = "is_create";
        String FILE_ID = "file_id";
        String TITLE = "title";
        String ORIGIN_LINK_URL = "origin_link_url";
    }

    /**
     * Writes nothing into target.
     */
    public static void restoreState(final com.lorbedor.presentation.ui.task.LinkFileActivity target, Bundle inState) {
    }

    /**
     * Returns outState unchanged, or a new empty Bundle when given null, so callers always get a
     * non-null Bundle.
     */
    public static Bundle saveState(final com.lorbedor.presentation.ui.task.LinkFileActivity target, Bundle outState) {
        if (null == outState) {
            outState = new Bundle();
        }
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over null: every has-method returns false and every getter
        // returns null or the supplied default.
        if(null == intent) return  new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle){
            this.bundle = bundle;
        }

        public boolean isNull() { return this.bundle == null; }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public java.lang.Class mClass() {
            if(!hasMClass()) return null;
            // Returns null when the key is absent; otherwise the stored Serializable goes through
            // Utils.silentCast.
            return Utils.<java.lang.Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null , "LinkFileActivityBundler");
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        /**
         * With a bundle but no M_ID key, Bundle.getString returns null, the same as having no
         * bundle.
         */
        public java.lang.String mId() {
            if(isNull()) return null;
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasIsCreate() {
            return !isNull() && bundle.containsKey(Keys.IS_CREATE);
        }

        /**
         * Falls back to defaultVal both when there is no bundle and when the key is missing.
         */
        public boolean isCreate(boolean defaultVal) {
            if(isNull()) return defaultVal;
            return bundle.getBoolean(Keys.IS_CREATE, defaultVal);
        }

        public boolean hasFileId() {
            return !isNull() && bundle.containsKey(Keys.FILE_ID);
        }

        public java.lang.String fileId() {
            if(isNull()) return null;
            return bundle.getString(Keys.FILE_ID);
        }

        public boolean hasTitle() {
            return !isNull() && bundle.containsKey(Keys.TITLE);
        }

        public java.lang.String title() {
            if(isNull()) return null;
            return bundle.getString(Keys.TITLE);
        }

        public boolean hasOriginLinkUrl() {
            return !isNull() && bundle.containsKey(Keys.ORIGIN_LINK_URL);
        }

        public java.lang.String originLinkUrl() {
            if(isNull()) return null;
            return bundle.getString(Keys.ORIGIN_LINK_URL);
        }

        /**
         * Each field is assigned only when its key exists, so an absent key keeps the activity's
         * initializer; for example, isCreate stays true.
         */
        public void into(final LinkFileActivity target) {
            if(hasMClass())
                target.mClass = mClass();
            if(hasMId())
                target.mId = mId();
            if(hasIsCreate())
                target.isCreate = isCreate(target.isCreate);
            if(hasFileId())
                target.fileId = fileId();
            if(hasTitle())
                target.title = title();
            if(hasOriginLinkUrl())
                target.originLinkUrl = originLinkUrl();
        }
    }

    public static class Builder {

        /**
         * Starts at 0, so an intent built without addFlag has no flags set.
         */
        private int flags;
        /**
         * -1 marks an animation as not chosen; start checks for it before overriding the
         * transition.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;
        private Class mClass;
        private java.lang.String mId;
        /**
         * Boxed, so bundle() can tell "never set" (null) from false; when unset, IS_CREATE is left
         * out and the activity keeps its own default.
         */
        private java.lang.Boolean isCreate;
        private java.lang.String fileId;
        private java.lang.String title;
        private java.lang.String originLinkUrl;

        private Builder(){}

        public Builder mClass(java.lang.Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(java.lang.String mId) {
            this.mId = mId;
            return this;
        }

        public Builder isCreate(boolean isCreate) {
            this.isCreate = isCreate;
            return this;
        }

        public Builder fileId(java.lang.String fileId) {
            this.fileId = fileId;
            return this;
        }

        public Builder title(java.lang.String title) {
            this.title = title;
            return this;
        }

        public Builder originLinkUrl(java.lang.String originLinkUrl) {
            this.originLinkUrl = originLinkUrl;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate with OR, so calling addFlag twice keeps both bits.
            this.flags |= flag;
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
         * Only values that were set get a key. An unset value stays absent, and Parser.into then
         * leaves the matching field at its default.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(null != mClass)
                bundle.putSerializable(Keys.M_CLASS, mClass);
            if(null != mId)
                bundle.putString(Keys.M_ID, mId);
            if(null != isCreate)
                bundle.putBoolean(Keys.IS_CREATE, isCreate);
            if(null != fileId)
                bundle.putString(Keys.FILE_ID, fileId);
            if(null != title)
                bundle.putString(Keys.TITLE, title);
            if(null != originLinkUrl)
                bundle.putString(Keys.ORIGIN_LINK_URL, originLinkUrl);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, LinkFileActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the intent with the accumulated value.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The two-argument startActivity is used only when options were given.
            if(null == options) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition is overridden only when the context is an Activity and at least one
            // animation was chosen.
            if((context instanceof Activity) && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
