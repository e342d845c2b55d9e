/*
 * Packs the launch arguments for SelectFileActivity into an Intent extras Bundle and later copies
 * them back onto the activity's fields. A caller chains Builder setters and then calls bundle(),
 * intent() or start(). The receiving side calls parse() with the Intent or a Bundle and then
 * into(target). Writer and reader agree only through the strings in Keys. Builder leaves out any
 * value that was never set, which lets the Parser's has-checks keep the target's existing field
 * values.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectFileActivityBundler {
    public static final String TAG = "SelectFileActivityBundler";

    /**
     * These are the extra names used by Builder.bundle() when writing and by Parser when reading.
     * Each value must stay distinct, or one argument would overwrite another in the Bundle.
     */
    public interface Keys {
        String SOURCE_TYPE = "source_type";
        String SOURCE_ID = "source_id";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_EXTENSION_LIST = "m_extension_list";
        String LIMIT = "limit";
        String M_OCR_CONTROL = "m_ocr_control";
    }

    /**
     * Returns at once for a null Bundle. Given a non-null Bundle, it still reads nothing, so no
     * activity field is restored here.
     */
    public static void restoreState(SelectFileActivity target, Bundle savedState) {
        if (savedState == null) return;
    }

    /**
     * Returns the caller's Bundle, or a new empty one when it is null, and adds no keys, so the
     * result is never null.
     */
    public static Bundle saveState(SelectFileActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null Bundle is accepted. The Parser then reports isNull(), and every getter returns null
     * or the caller's default.
     */
    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    /**
     * A null Intent is handled here because calling getExtras() on it would throw. An Intent
     * without extras also reaches a Parser over a null Bundle through getExtras().
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    /**
     * Read-only view over a single Bundle. A missing key and a stored null or default value look
     * the same to the getters, so only the hasX() methods tell whether a key was put at all.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle savedState) {
            bundle = savedState;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasSourceType() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_TYPE);
        }

        @SuppressWarnings("unchecked")
        public int source_type(int val) {
            if (isNull()) return val;
            // getInt falls back to val when the key is missing. For example, source_type(3) on a
            // Bundle without "source_type" returns 3, the same as the null-Bundle branch above.
            Object o = bundle.getInt(Keys.SOURCE_TYPE, val);
            return (int) o;
        }

        public boolean hasSourceId() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
        }

        @SuppressWarnings("unchecked")
        public String source_id() {
            if (isNull()) return null;
            Object o = bundle.getString(Keys.SOURCE_ID);
            return (String) o;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        @SuppressWarnings("unchecked")
        public Class mClass() {
            // The key is looked up only when hasMClass() is true; otherwise the result is null.
            // The stored Serializable is converted through Utils.silentCast, which is given the
            // field name and TAG.
            if (hasMClass()) {
                Object o = bundle.getSerializable(Keys.M_CLASS);
                //noinspection unchecked
                return Utils.silentCast("mClass", o, "java.lang.Class", null, TAG);
            } else {
                return null;
            }
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        @SuppressWarnings("unchecked")
        public String mId() {
            if (isNull()) return null;
            Object o = bundle.getString(Keys.M_ID);
            return (String) o;
        }

        public boolean hasMExtensionList() {
            return !isNull() && bundle.containsKey(Keys.M_EXTENSION_LIST);
        }

        @SuppressWarnings("unchecked")
        public ArrayList<String> mExtensionList() {
            if (isNull()) return null;
            Object o = bundle.getStringArrayList(Keys.M_EXTENSION_LIST);
            return (ArrayList<String>) o;
        }

        public boolean hasLimit() {
            return !isNull() && bundle.containsKey(Keys.LIMIT);
        }

        @SuppressWarnings("unchecked")
        public int limit(int val) {
            if (isNull()) return val;
            // Same fallback rule as source_type: limit(5) returns 5 when the bundle is null or has
            // no "limit" key.
            Object o = bundle.getInt(Keys.LIMIT, val);
            return (int) o;
        }

        public boolean hasMOcrControl() {
            return !isNull() && bundle.containsKey(Keys.M_OCR_CONTROL);
        }

        @SuppressWarnings("unchecked")
        public WorksheetTemplateControl mOcrControl() {
            if (isNull()) return null;
            Object o = bundle.getParcelable(Keys.M_OCR_CONTROL);
            return (WorksheetTemplateControl) o;
        }

        /**
         * Only keys that are present overwrite fields, so values already on target survive when
         * the caller omitted them. For the two ints, the current field value is passed as the
         * fallback, so a value of another type stored under the key leaves the field unchanged.
         */
        public void into(SelectFileActivity target) {
            if (hasSourceType()) {
                target.source_type = source_type(target.source_type);
            }
            if (hasSourceId()) {
                target.source_id = source_id();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMExtensionList()) {
                target.mExtensionList = mExtensionList();
            }
            if (hasLimit()) {
                target.limit = limit(target.limit);
            }
            if (hasMOcrControl()) {
                target.mOcrControl = mOcrControl();
            }
        }
    }

    /**
     * Holds each argument until bundle() is called. The ints are boxed Integers so that an unset
     * value (null) can be told apart from 0 and left out of the Bundle.
     */
    public static class Builder {
        private Integer source_type;
        private String source_id;
        private Class mClass;
        private String mId;
        private ArrayList<String> mExtensionList;
        private Integer limit;
        private WorksheetTemplateControl mOcrControl;

        /**
         * Intent flags start at 0 and grow only through addFlag(). intent() applies them with
         * setFlags, which replaces any flags already on the Intent.
         */
        private int flags;
        private Bundle options;
        /**
         * -1 means no animation was chosen. start() overrides the transition only when at least
         * one of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder source_type(int val) {
            source_type = val;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder source_id(String val) {
            source_id = val;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder mClass(Class val) {
            mClass = val;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder mId(String val) {
            mId = val;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder mExtensionList(ArrayList<String> val) {
            mExtensionList = val;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder limit(int val) {
            limit = val;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder mOcrControl(WorksheetTemplateControl val) {
            mOcrControl = val;
            return this;
        }

        /**
         * Bits accumulate, so addFlag(a).addFlag(b) yields a | b. Nothing here clears a bit once
         * it is added.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int val) {
            enterAnimRes = val;
            return this;
        }

        public Builder exitAnimRes(int val) {
            exitAnimRes = val;
            return this;
        }

        public Builder options(Bundle val) {
            options = val;
            return this;
        }

        /**
         * Builds a new Bundle on every call and puts only non-null values. On the reading side,
         * hasX() is therefore false for every argument that was never set.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (source_type != null) {
                bundle.putInt(Keys.SOURCE_TYPE, source_type);
            }
            if (source_id != null) {
                bundle.putString(Keys.SOURCE_ID, source_id);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mExtensionList != null) {
                bundle.putStringArrayList(Keys.M_EXTENSION_LIST, mExtensionList);
            }
            if (limit != null) {
                bundle.putInt(Keys.LIMIT, limit);
            }
            if (mOcrControl != null) {
                bundle.putParcelable(Keys.M_OCR_CONTROL, mOcrControl);
            }
            return bundle;
        }

        /**
         * The target class is always SelectFileActivity. The extras come from a fresh bundle()
         * call, so later setter calls affect the next intent() only.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectFileActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * options is passed to startActivity as the activity-options Bundle only when it was set.
         * Otherwise the single-argument overload is used.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition override needs an Activity, so with any other Context the animation
            // values are ignored. If only one was set, the other is passed through as -1.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
