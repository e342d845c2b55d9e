/*
 * Carries the two launch arguments of SelectQuickInputStyleActivity through an Intent. Builder
 * collects mClass, mId, launch flags, transition animations and start options, writes only
 * non-null arguments into a Bundle under the Keys names, and starts the activity. Parser wraps a
 * received Bundle or Intent and reads those keys back, and into() copies the values that are
 * present onto the activity's fields. saveState and restoreState persist nothing.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

@SuppressWarnings({"ConstantConditions", "unchecked"})
public class SelectQuickInputStyleActivityBundler {
public static final String TAG = "SelectQuickInputStyleActivityBundler";

public static void restoreState(SelectQuickInputStyleActivity activity, Bundle savedInstanceState) {
    }

// Returns the given bundle unchanged, or a new empty one when it is null, so callers always get a
// non-null Bundle.
public static Bundle saveState(SelectQuickInputStyleActivity activity, Bundle outState) {
Bundle bundle = outState;
        if (outState == null) {
                bundle = new Bundle();
                }
        return bundle;
        }

// Extra names shared by Builder.bundle() and Parser; renaming one side stops the other from
// finding the value.
public interface Keys {
    /**
     * Wrapper for {@link SelectQuickInputStyleActivity#mClass}.
     */
        String M_CLASS = "m_class";
    /**
     * Wrapper for {@link SelectQuickInputStyleActivity#mId}.
     */
        String M_ID = "m_id";
        }

    public static Builder build() {
        return new Builder();
                }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
                }

    // A null Intent, or one with no extras, yields a Parser whose isNull() is true, so every has…
    // method returns false and every getter null.
    public static Parser parse(Intent intent) {
        if (intent == null) {
          return new Parser(null);
            }
        return parse(intent.getExtras());
            }

    public static class Builder {
        private Class mClass;
        private String mId;
        private int flags;
        /**
         * -1 means no transition override; start() skips overridePendingTransition only when both
         * are still -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
                }

        public Builder mClass(Class mClass) {
                this.mClass = mClass;
                return this;
                }

        public Builder mId(String mId) {
                this.mId = mId;
                return this;
                }

        /**
         * Flags accumulate by bitwise OR, e.g. adding 0x1 then 0x4 gives 0x5.
         */
        public Builder addFlag(int flag) {
                this.flags |= flag;
                return this;
                }

        public Builder enterAnimRes(int enterAnimRes) {
                this.enterAnimRes = enterAnimRes;
                return this;
                }

        public Builder exitAnimRes(int exitAnimRes) {
                this.exitAnimRes = exitAnimRes;
                return this;
                }

        public Builder options(Bundle options) {
                this.options = options;
                return this;
                }

        /**
         * Null arguments are left out rather than stored, so the receiving Parser reports false
         * from hasMClass() or hasMId() for them.
         */
        public Bundle bundle() {
        Bundle bundler = new Bundle();
                if (mClass != null) {
                        bundler.putSerializable(Keys.M_CLASS, mClass);
                        }
                if (mId != null) {
                        bundler.putString(Keys.M_ID, mId);
                        }
                return bundler;
                }

        public Intent intent(Context context) {
                Intent intent = new Intent(context, SelectQuickInputStyleActivity.class);
                intent.putExtras(bundle());
                // setFlags replaces any flags the intent had, leaving exactly the accumulated
                // value.
                intent.setFlags(flags);
                return intent;
                }

        /**
         * options, when set, is passed to startActivity; the transition override applies only when
         * context is an Activity.
         */
        public void start(Context context) {
                if (options == null) {
                        context.startActivity(intent(context));
                        } else {
                        context.startActivity(intent(context), options);
                        }
                if (context instanceof Activity) {
                        if (enterAnimRes != -1 || exitAnimRes != -1) {
                                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                                }
                        }
                }

    }

    public static class Parser { private Bundle bundle;

        private Parser(Bundle bundle) {
                this.bundle = bundle;
                }

        public boolean isNull() {
                return null == bundle;
                }

        public boolean hasMClass() {
                return !isNull() && bundle.containsKey(Keys.M_CLASS);
                }


        /**
         * Returns null when the key is absent; otherwise the stored Serializable is handed to the
         * library's silentCast with the expected type name java.lang.Class.
         */
        public Class mClass() {
                if (hasMClass()) {
    Serializable mClassValue = bundle.getSerializable(Keys.M_CLASS);
        return in.workarounds.bundler.annotations.Utils.silentCast(
            "mClass",
                mClassValue,
        "java.lang.Class",
                null,
        TAG
        );
        }
                return null;
        }

        public boolean hasMId() {
                return !isNull() && bundle.containsKey(Keys.M_ID);
                }


        /**
         * Unlike mClass(), this checks only for a null bundle; an absent key still gives null
         * through getString.
         */
        public String mId() {
                if (isNull()) {
                return null;
                }
        return bundle.getString(Keys.M_ID);
        }

        /**
         * Only keys that are present overwrite the activity's fields, so missing extras leave
         * existing values untouched.
         */
        public void into(SelectQuickInputStyleActivity activity) {
                if (hasMClass()) {
                activity.mClass = mClass();
                }
                if (hasMId()) {
                activity.mId = mId();
                }
                }


    }
}
