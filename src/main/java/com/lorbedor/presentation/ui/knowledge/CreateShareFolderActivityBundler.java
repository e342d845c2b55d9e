/*
 * Carries the folder creation screen's launch arguments in and out of Android bundles. Builder
 * collects optional values, writes only the non-null ones into an Intent under the Keys names, and
 * starts the activity with optional flags, options and transition. Parser reads the values back,
 * and its into method copies the present keys onto the activity's fields. saveState and
 * restoreState keep defaultCompany across recreation under a separate key.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

import in.workarounds.bundler.annotations.Utils;

public class CreateShareFolderActivityBundler {
    public static final String TAG = "CreateShareFolderActivityBundler";

    public interface Keys {
        String DEFAULT_COMPANY = "default_company";

        String M_APP_ID = "m_app_id";

        String M_PROJECTID = "m_projectid";

        String M_CLASS = "m_class";

    }

    /**
     * Only defaultCompany survives recreation this way. The key here is "defaultCompany", not
     * Keys.DEFAULT_COMPANY, so the two paths never share entries.
     */
    public static Bundle saveState(CreateShareFolderActivity target,
                                   Bundle bundle) {
        if (null == bundle) {
            bundle = new Bundle();
        }
        if (null != target.defaultCompany) {
            bundle.putParcelable("defaultCompany", target.defaultCompany);
        }
        return bundle;
    }

    public static void restoreState(CreateShareFolderActivity target,
                                    Bundle savedState) {
        // A null state, as on first creation, leaves the fields untouched.
        if (null == savedState) {
            return;
        }
        if (savedState.containsKey("defaultCompany")) {
            target.defaultCompany = (Company) savedState.getParcelable("defaultCompany");
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over a null bundle, and all its getters then return null.
        if (null == intent) return parse((Bundle) null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        private Company defaultCompany;

        private String mAppId;

        private String mProjectid;

        private Class mClass;

        /**
         * -1 marks an animation as unset; start skips the transition override only when both are
         * still -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private int flags;

        private Bundle options;

        private Builder() {
        }

        public Builder defaultCompany(Company defaultCompany) {
            this.defaultCompany = defaultCompany;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mProjectid(String mProjectid) {
            this.mProjectid = mProjectid;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR. For example, addFlag(1) then addFlag(4) gives 5, and
            // adding 1 again changes nothing.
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
         * Null values are left out, so the Parser's has-checks report them as absent rather than
         * present with null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (null != defaultCompany) {
                bundle.putParcelable(Keys.DEFAULT_COMPANY, defaultCompany);
            }
            if (null != mAppId) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (null != mProjectid) {
                bundle.putString(Keys.M_PROJECTID, mProjectid);
            }
            if (null != mClass) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CreateShareFolderActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the new intent's flags with the accumulated value, which is 0 when
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (null == options) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transitions can only be overridden on an Activity; other contexts start the screen
            // without them.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes,
                            exitAnimRes);
                }
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasDefaultCompany() {
            // A missing bundle counts as a missing key.
            return !isNull() && bundle.containsKey(Keys.DEFAULT_COMPANY);
        }

        public Company defaultCompany() {
            if (isNull()) {
                return null;
            }
            return (Company) bundle.getParcelable(Keys.DEFAULT_COMPANY);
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

        public boolean hasMProjectid() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECTID);
        }

        public String mProjectid() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_PROJECTID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // An absent key returns null without reading the bundle; a present value goes through
            // silentCast with null passed as its fallback.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null,
                    TAG) : null;
        }

        /**
         * Only keys present in the bundle overwrite fields, so absent ones keep whatever the
         * activity already holds, such as a restored defaultCompany.
         */
        public void into(CreateShareFolderActivity target) {
            if (hasDefaultCompany()) {
                target.defaultCompany = defaultCompany();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMProjectid()) {
                target.mProjectid = mProjectid();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
        }

    }
}
