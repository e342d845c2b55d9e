/*
 * Packs the launch arguments of EditWorkSheetDescActivity (an old description string and an
 * optional page type) into a Bundle and reads them back out. A caller goes build(), sets values on
 * the Builder, then calls bundle(), intent() or start(). The receiving side calls parse() on its
 * Intent or Bundle and then Parser.into() to copy the values onto the activity's fields. Keys
 * holds the key strings that both directions share. saveState and restoreState write and read no
 * fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EditWorkSheetDescActivityBundler {

    public static final String TAG = "EditWorkSheetDescActivityBundler";

    /**
     * Save the instance state for com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivity
     *
     * @param target Instance of com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivity
     * @param state  The bundle in which the state of the object has to be saved
     */
    public static Bundle saveState(EditWorkSheetDescActivity target, Bundle state) {
        // A null state is replaced by a fresh empty Bundle, so the caller always gets a non-null
        // Bundle back; no field of target is written into it.
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Creates a Builder for creating arguments for com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivity
     */
    public static Builder build() {
        return new Builder();
    }


    public static class Builder {

        private String mOldDesc;
        /**
         * Boxed so that an unset page type (null) can be told apart from an explicit 0; only a
         * value that was set reaches the Bundle.
         */
        private Integer pageType;

        private int flags;
        /**
         * -1 means no animation; start() overrides the transition only when at least one of the
         * two values differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder mOldDesc(String mOldDesc) {
            this.mOldDesc = mOldDesc;
            return this;
        }

        public Builder pageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so repeated calls accumulate: adding 1 and then 4 leaves
            // 5.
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

        public Builder options(Bundle options){
            this.options = options;
            return this;
        }

        /**
         * Gets the Bundle holding the arguments set on this builder
         *
         * @return Bundle created by this builder
         */
        public Bundle bundle() {
            // Each call builds a new Bundle and puts in only the non-null fields, so an unset
            // argument is absent rather than stored as null.
            final Bundle state = new Bundle();

            if (this.mOldDesc != null) {
                state.putString(Keys.M_OLD_DESC, this.mOldDesc);
            }
            if (this.pageType != null) {
                state.putInt(Keys.PAGE_TYPE, this.pageType);
            }

            return state;
        }

        /**
         * Gets the Intent that was created by this builder
         *
         * @param context Context from which you want the Intent to be started
         * @return Intent created by this builder
         */
        public Intent intent(Context context) {
            final Intent intent = new Intent(context, EditWorkSheetDescActivity.class);
            intent.putExtras(this.bundle());
            // setFlags replaces any flags the Intent already had, so only the accumulated flags
            // are set; with no addFlag call the value is 0.
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * Start new activity
         *
         * @param context Context from which the activity needs to be started
         */
        public void start(Context context) {

            // Without options the plain startActivity overload is used; otherwise the options
            // Bundle is passed through with the launch.
            if(options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), options);
            }

            // Transition overrides exist only on Activity, so for any other kind of Context the
            // animation values are ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

    }


    /**
     * Builder.bundle() writes with these key strings and Parser reads with them, so a key renamed
     * here changes both sides.
     */
    public interface Keys {

        String M_OLD_DESC= "m_old_desc";
        String PAGE_TYPE= "page_type";
    }

    /**
     * Binding class to retrieve state and extras for {@link com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivity}
     */
    public static class Parser {

        /**
         * May be null when a null Intent, or an Intent without extras, was parsed; every accessor
         * checks this first.
         */
        private Bundle bundle;

        private Parser(Bundle state) {
            this.bundle = state;
        }

        /**
         * Check if the bundle is null
         *
         * @return true if bundle is null
         */
        public boolean isNull() {
            return this.bundle == null;
        }


        /**
         * Check if bundle contains value with key associated with field mOldDesc
         *
         * @return true if argument present
         */
        public boolean hasMOldDesc() {
            // Presence is tested by key, so a key that was stored with a null value still counts
            // as present.
            return !this.isNull() && this.bundle.containsKey(Keys.M_OLD_DESC);
        }

        /**
         * Get value with key associated with field
         *
         * @return the value or null if bundle is empty/null
         */
        public String mOldDesc() {
            if (this.isNull()) {
                return null;
            }
            // getString also returns null when the key is missing, so callers cannot tell absence
            // from a stored null without hasMOldDesc.
            java.lang.String value = this.bundle.getString(Keys.M_OLD_DESC);
            return value;
        }

        /**
         * Check if bundle contains value with key associated with field pageType
         *
         * @return true if argument present
         */
        public boolean hasPageType() {
            return !this.isNull() && this.bundle.containsKey(Keys.PAGE_TYPE);
        }

        /**
         * Get value with key associated with field
         *
         * @return the value or defValue if bundle is null or has no such value
         */
        public int pageType(int defValue) {
            if (this.isNull()) {
                return defValue;
            }
            // Returns defValue when the key is absent; for example, pageType(2) on a bundle
            // without page_type gives 2.
            int value = this.bundle.getInt(Keys.PAGE_TYPE, defValue);
            return value;
        }
        /**
         * Copies only the arguments that are present, so fields whose keys are absent keep the
         * values the activity already holds. Passing target.pageType as the default means the
         * field changes only when a value was stored.
         */
        public void into(EditWorkSheetDescActivity target) {
            if (!this.isNull()) {
                if (this.hasMOldDesc()) {
                    target.mOldDesc = this.mOldDesc();
                }
                if (this.hasPageType()) {
                    target.pageType = this.pageType(target.pageType);
                }
            }
        }
    }

    /**
     * Restore instance state for com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivity
     *
     * @param target Instance of com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivity
     * @param state  The bundle from which the state of the object should be retrieved
     */
    public static void restoreState(EditWorkSheetDescActivity target, Bundle state) {
    }

    /**
     * Create a Parser for retreiving fields from the Bundle
     *
     * @param bundle Bundle from which fields are to be retrieved
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Create a Parser for retreiving fields from the Intent
     *
     * @param intent Intent from which fields are to be retrieved
     */
    public static Parser parse(Intent intent) {
        // A null Intent yields a Parser over a null bundle, so every has check returns false and
        // every getter returns null or the given default.
        if (intent != null)
            return parse(intent.getExtras());
        else
            return new Parser(null);
    }

}
