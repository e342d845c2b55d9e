/*
 * Carries SendAddressActivity's launch arguments in an Intent's extras Bundle, under the string
 * keys in Keys. A caller chains Builder setters, then calls bundle(), intent() or start(). The
 * receiving activity wraps its Intent or extras with parse() and calls Parser.into to copy each
 * present value onto its fields. Builder writes a key only when its value is non-null, and into()
 * skips absent keys, so target fields keep their own values for anything not sent. Both sides must
 * use the same key strings.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.map.Location;

import in.workarounds.bundler.annotations.Utils;

public class SendAddressActivityBundler {
    public static final String TAG = "SendAddressActivityBundler";

    /**
     * Key strings shared by Builder.bundle() and Parser; renaming one stops extras written under
     * the old name from being read.
     */
    public interface Keys {
        String UNIQUE_ID = "unique_id";
        String ADDRESS_MODEL = "address_model";
        String M_TYPE = "m_type";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_LOCATION_CONTROL = "m_location_control";
    }

    /**
     * Does nothing, so no SendAddressActivity field is restored from saved state through this
     * class.
     */
    public static void restoreState(SendAddressActivity target, Bundle savedInstanceState) {
    }

    /**
     * Returns the given Bundle unchanged, or a new empty one when outState is null, so the result
     * is never null.
     */
    public static Bundle saveState(SendAddressActivity target, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    /**
     * A null Intent yields a Parser over null, whose getters then return null or the supplied
     * default instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Read-only view of one extras Bundle; every getter checks for a null Bundle first, so a
     * missing Bundle behaves like one with no keys.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasUniqueId() {
            return !isNull() && bundle.containsKey(Keys.UNIQUE_ID);
        }

        public String uniqueId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.UNIQUE_ID);
        }

        public boolean hasAddressModel() {
            return !isNull() && bundle.containsKey(Keys.ADDRESS_MODEL);
        }

        public Location addressModel() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.ADDRESS_MODEL);
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        /**
         * Returns def both when the Bundle is null and when the key is absent, e.g. mType(3) on
         * extras without m_type gives 3.
         */
        public int mType(int def) {
            if (isNull()) {
                return def;
            }
            return bundle.getInt(Keys.M_TYPE, def);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters this tests hasMClass(), so it returns null for a null Bundle
         * and for a missing key alike; the stored Serializable passes through Utils.silentCast
         * with the expected type name before the cast to Class.
         */
        public Class mClass() {
            return hasMClass() ? (Class) Utils.silentCast("mClass", bundle.getSerializable(SendAddressActivityBundler.Keys.M_CLASS), "java.lang.Class", null, "SendAddressActivityBundler") : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMLocationControl() {
            return !isNull() && bundle.containsKey(Keys.M_LOCATION_CONTROL);
        }

        public WorksheetTemplateControl mLocationControl() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_LOCATION_CONTROL);
        }

        /**
         * Copies only keys present in the Bundle and leaves every other field of the target
         * untouched.
         */
        public void into(SendAddressActivity target) {
            if (hasUniqueId()) {
                target.uniqueId = uniqueId();
            }
            if (hasAddressModel()) {
                target.addressModel = addressModel();
            }
            if (hasMType()) {
                // The field's current value serves as the fallback, so the read never replaces it
                // with an unrelated constant.
                target.mType = mType(target.mType);
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMLocationControl()) {
                target.mLocationControl = mLocationControl();
            }
        }
    }

    /**
     * Collects arguments and launch settings; each setter returns this so calls chain, and nothing
     * is read until bundle(), intent() or start() runs.
     */
    public static class Builder {
        private String uniqueId;

        private Location addressModel;

        /**
         * Boxed so that an unset value (null) can be told apart from an explicit 0; only a set
         * value is written to the Bundle.
         */
        private Integer mType;

        private Class mClass;

        private String mId;

        private WorksheetTemplateControl mLocationControl;

        private int flags;

        /**
         * -1 marks "not set"; start() overrides the transition only when at least one of the two
         * animation fields differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
        }

        public Builder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder addressModel(Location addressModel) {
            this.addressModel = addressModel;
            return this;
        }

        public Builder mType(int mType) {
            this.mType = mType;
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

        public Builder mLocationControl(WorksheetTemplateControl mLocationControl) {
            this.mLocationControl = mLocationControl;
            return this;
        }

        /**
         * ORs into the stored flags, so repeated calls accumulate, e.g. addFlag(1) then addFlag(4)
         * leaves 5.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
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

        /**
         * Builds a fresh Bundle on every call and skips null fields, so the receiving Parser's
         * has-checks see only values that were set.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (uniqueId != null) {
                bundle.putString(Keys.UNIQUE_ID, uniqueId);
            }
            if (addressModel != null) {
                bundle.putParcelable(Keys.ADDRESS_MODEL, addressModel);
            }
            if (mType != null) {
                bundle.putInt(Keys.M_TYPE, mType);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mLocationControl != null) {
                bundle.putParcelable(Keys.M_LOCATION_CONTROL, mLocationControl);
            }
            return bundle;
        }

        /**
         * setFlags replaces any flags on the Intent with the accumulated value, which is 0 when
         * addFlag was never called.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, SendAddressActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Passes options to startActivity only when they were set; the transition override runs
         * after the start and only for an Activity context, since overridePendingTransition
         * belongs to Activity.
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
}
