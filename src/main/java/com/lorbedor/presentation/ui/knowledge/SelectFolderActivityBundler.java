/*
 * Moves the three launch options of SelectFolderActivity in and out of Bundles. Builder collects
 * them and builds the Intent or starts the activity, Parser reads them back from extras and writes
 * them into the activity's fields, and saveState and restoreState keep mFor across recreation.
 * Both sides use the same Keys, so a value written by Builder.bundle is the one Parser finds.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectFolderActivityBundler {

    public static final String TAG = "SelectFolderActivityBundler";

    public interface Keys {
        String M_FOR = "m_for";
        String M_SHOW_CHANGE_FILE_NAME = "m_show_change_file_name";
        String M_SAVE_FILE_NAME = "m_save_file_name";
    }

    /**
     * Only mFor is saved; a null Bundle is replaced by a new one, so callers may pass null and use
     * the return value.
     */
    public static Bundle saveState(SelectFolderActivity target, Bundle state) {
        if (null == state) {
            state = new Bundle();
        }
        state.putInt(Keys.M_FOR, target.mFor);
        return state;
    }

    public static void restoreState(SelectFolderActivity target, Bundle state) {
        if (null == state) {
            return;
        }
        // Uses the current mFor as the default, so a state without the key leaves the field
        // unchanged.
        target.mFor = state.getInt(Keys.M_FOR, target.mFor);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    /**
     * A null Intent yields a Parser over null, whose getters return their defaults.
     */
    public static Parser parse(Intent intent) {
        if (null == intent) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public static class Builder {

        /**
         * Boxed so an option never set stays null and bundle() leaves its key out, which lets
         * Parser.into keep the activity's own field value.
         */
        private java.lang.Integer mFor;
        private java.lang.Boolean mShowChangeFileName;
        private java.lang.String mSaveFileName;

        private int flags;

        /**
         * -1 marks an animation as not set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
        }

        public Builder mFor(int value) {
            mFor = value;
            return this;
        }

        public Builder mShowChangeFileName(boolean value) {
            mShowChangeFileName = value;
            return this;
        }

        public Builder mSaveFileName(String value) {
            mSaveFileName = value;
            return this;
        }

        /**
         * Flags are ORed together, e.g. adding 0x1 then 0x4 gives 0x5; intent() later applies them
         * as the Intent's whole flag set.
         */
        public Builder addFlag(int flag) {
            flags = flags | flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (null != mFor) {
                bundle.putInt(Keys.M_FOR, mFor);
            }
            if (null != mShowChangeFileName) {
                bundle.putBoolean(Keys.M_SHOW_CHANGE_FILE_NAME, mShowChangeFileName);
            }
            if (null != mSaveFileName) {
                bundle.putString(Keys.M_SAVE_FILE_NAME, mSaveFileName);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectFolderActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the Intent with the accumulated ones.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (null == options) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Overriding the transition needs an Activity, and runs only when at least one
            // animation resource was set.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle extras) {
            bundle = extras;
        }

        /**
         * With a null bundle every has-check is false and every getter returns its default, or
         * null for the file name.
         */
        public boolean isNull() {
            return null == bundle;
        }

        public boolean hasMFor() {
            return !isNull() && bundle.containsKey(Keys.M_FOR);
        }

        public int mFor(int def) {
            if (isNull()) {
                return def;
            } else {
                return bundle.getInt(Keys.M_FOR, def);
            }
        }

        public boolean hasMShowChangeFileName() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_CHANGE_FILE_NAME);
        }

        public boolean mShowChangeFileName(boolean def) {
            if (isNull()) {
                return def;
            } else {
                return bundle.getBoolean(Keys.M_SHOW_CHANGE_FILE_NAME, def);
            }
        }

        public boolean hasMSaveFileName() {
            return !isNull() && bundle.containsKey(Keys.M_SAVE_FILE_NAME);
        }

        public String mSaveFileName() {
            if (isNull()) {
                return null;
            } else {
                return bundle.getString(Keys.M_SAVE_FILE_NAME);
            }
        }

        /**
         * Each field is overwritten only when its key exists, so options absent from the extras
         * keep the field's current value.
         */
        public void into(SelectFolderActivity target) {
            if (hasMFor())
                target.mFor = mFor(target.mFor);
            if (hasMShowChangeFileName())
                target.mShowChangeFileName = mShowChangeFileName(target.mShowChangeFileName);
            if (hasMSaveFileName())
                target.mSaveFileName = mSaveFileName();
        }

    }

}
