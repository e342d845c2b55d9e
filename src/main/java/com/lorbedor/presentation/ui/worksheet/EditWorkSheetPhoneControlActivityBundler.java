/*
 * Packs the launch arguments of EditWorkSheetPhoneControlActivity (a phone string, a Class and an
 * id string) into a Bundle and reads them back out. A caller goes build(), sets values on the
 * Builder, and then calls bundle(), intent() or start(). On the activity's side, parse() wraps the
 * Intent's extras in a Parser, and into() copies each argument that is present onto the activity's
 * fields. Keys is the only link between the writing side and the reading side. saveState and
 * restoreState move no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class EditWorkSheetPhoneControlActivityBundler {

    public static final String TAG = "EditWorkSheetPhoneControlActivityBundler";

    /**
     * Save the instance state for com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity
     *
     * @param target Instance of com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity
     * @param state  The bundle in which the state of the object has to be saved
     */
    public static Bundle saveState(EditWorkSheetPhoneControlActivity target, Bundle state) {
        // A null state is replaced by a new empty Bundle, so the result is never null; nothing
        // from target is added to it.
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Creates a Builder for creating arguments for com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity
     */
    public static Builder build() {
        return new Builder();
    }


    public static class Builder {

        private String mPhone;
        /**
         * Stored with putSerializable, so it reaches the activity in serialized form rather than
         * as a string.
         */
        private Class mClass;
        private String mId;

        private int flags;
        /**
         * -1 marks an unset animation; start() overrides the transition only if at least one of
         * the two is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder mPhone(String mPhone) {
            this.mPhone = mPhone;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed in, so calls accumulate: adding 2 and then 8 leaves 10.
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
         * Gets the Bundle holding the arguments set on this builder
         *
         * @return Bundle created by this builder
         */
        public Bundle bundle() {
            // Only non-null arguments are put in, so an unset one is missing from the Bundle
            // rather than present with a null value.
            final Bundle state = new Bundle();

            if (this.mPhone != null) {
                state.putString(Keys.M_PHONE, this.mPhone);
            }
            if (this.mClass != null) {
                state.putSerializable(Keys.M_CLASS, this.mClass);
            }
            if (this.mId != null) {
                state.putString(Keys.M_ID, this.mId);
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
            final Intent intent = new Intent(context, EditWorkSheetPhoneControlActivity.class);
            intent.putExtras(this.bundle());
            // setFlags overwrites any flags already on the Intent; with no addFlag call the Intent
            // carries 0.
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * Start new activity
         *
         * @param context Context from which the activity needs to be started
         */
        public void start(Context context) {

            // The options Bundle, when set, goes to the two-argument startActivity; otherwise the
            // one-argument form is used.
            if (options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), options);
            }

            // Only an Activity can override its transition, so for any other Context the animation
            // values have no effect.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

    }


    /**
     * Builder.bundle() writes with these key strings and Parser reads with them; changing one
     * changes both sides.
     */
    public interface Keys {

        String M_PHONE = "m_phone";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
    }

    /**
     * Binding class to retrieve state and extras for {@link com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity}
     */
    public static class Parser {

        /**
         * Null when a null Intent, or one without extras, was parsed; every accessor checks for
         * this first.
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
         * Check if bundle contains value with key associated with field mPhone
         *
         * @return true if argument present
         */
        public boolean hasMPhone() {
            // Tests the key, not the value, so a key that was stored with null still reports as
            // present.
            return !this.isNull() && this.bundle.containsKey(Keys.M_PHONE);
        }

        /**
         * Get value with key associated with field
         *
         * @return the value or null if bundle is empty/null
         */
        public java.lang.String mPhone() {
            if (this.isNull()) {
                return null;
            }
            // getString also yields null for a missing key, so hasMPhone is the only way to tell
            // absence apart from a stored null.
            java.lang.String value = this.bundle.getString(Keys.M_PHONE);
            return value;
        }

        /**
         * Check if bundle contains value with key associated with field mClass
         *
         * @return true if argument present
         */
        public boolean hasMClass() {
            // Same key test as the other has methods; a null bundle counts as absent.
            return !this.isNull() && this.bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Get value with key associated with field
         */
        public java.lang.Class mClass() {
            // Unlike mPhone and mId, this getter checks for the key itself; when present, the
            // stored value is handed to Utils.silentCast together with the field name, the
            // expected type name and null.
            if (this.hasMClass()) {
                return Utils.silentCast(
                        "mClass", this.bundle.getSerializable(Keys.M_CLASS),
                        "java.lang.Class", null, "EditWorkSheetPhoneControlActivityBundler");
            } else {
                return null;
            }
        }

        /**
         * Check if bundle contains value with key associated with field mId
         *
         * @return true if argument present
         */
        public boolean hasMId() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_ID);
        }

        /**
         * Get value with key associated with field
         *
         * @return the value or null if bundle is empty/null
         */
        public java.lang.String mId() {
            if (this.isNull()) {
                return null;
            }
            java.lang.String value = this.bundle.getString(Keys.M_ID);
            return value;
        }

        /**
         * Copies only the keys that are present, so a missing argument leaves that activity field
         * as it was instead of setting it to null.
         */
        public void into(EditWorkSheetPhoneControlActivity target) {
            if (!this.isNull()) {
                if (this.hasMPhone()) {
                    target.mPhone = this.mPhone();
                }
                if (this.hasMClass()) {
                    target.mClass = this.mClass();
                }
                if (this.hasMId()) {
                    target.mId = this.mId();
                }
            }
        }
    }

    /**
     * Restore instance state for com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity
     *
     * @param target Instance of com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity
     * @param state  The bundle from which the state of the object should be retrieved
     */
    public static void restoreState(EditWorkSheetPhoneControlActivity target, Bundle state) {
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
        // A null Intent gives a Parser over a null bundle, so every has check is false and every
        // getter returns null.
        if (intent != null)
            return parse(intent.getExtras());
        else
            return new Parser(null);
    }

}
