/*
 * Carries ProjectOfCompanyActivity's arguments in and out of Bundles: a company name, a company id
 * and the isEnable flag. Builder writes them under the Keys names into an Intent's extras and
 * starts the activity. Parser reads them back, and into() copies only the keys present, so the
 * activity's default isEnable of true survives an omitted extra. saveState and restoreState handle
 * instance state under the field names instead, a key set distinct from the Keys strings.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProjectOfCompanyActivityBundler {

    public static final String TAG = ProjectOfCompanyActivityBundler.class.getSimpleName();


    @NonNull
    public static Bundle saveState(ProjectOfCompanyActivity target, @Nullable Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        if(target.companyName != null) {
            state.putString ("companyName", target.companyName);
        }
        if(target.companyId != null) {
            state.putString ("companyId", target.companyId);
        }
        // The boolean is written every time, so a saved state always holds isEnable, even when it
        // equals the default.
        state.putBoolean ("isEnable", target.isEnable);
        return state;
    }

    public static void restoreState(ProjectOfCompanyActivity target, @Nullable Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey ("companyName")) {
            target.companyName = state.getString("companyName");
        }
        if (state.containsKey ("companyId")) {
            target.companyId = state.getString("companyId");
        }
        // The field's current value is the fallback, so an absent key leaves isEnable unchanged.
        target.isEnable = state.getBoolean("isEnable", target.isEnable);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(@Nullable Bundle source) {
        return new Parser(source);
    }

    public static Parser parse(@Nullable Intent source) {
        return new Parser(source == null ? null : source.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(@Nullable Bundle source) {
            bundle = source;
        }

        public boolean isNull() {
            return bundle == null;
        }

        @Nullable
        public boolean hasCompanyName() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_NAME);
        }

        @Nullable
        public java.lang.String companyName() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.COMPANY_NAME);
        }

        @Nullable
        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        @Nullable
        public java.lang.String companyId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.COMPANY_ID);
        }

        @Nullable
        public boolean hasIsEnable() {
            return !isNull() && bundle.containsKey(Keys.IS_ENABLE);
        }

        /**
         * Returns orElse both when there is no bundle and when the key is missing. into() passes
         * the field's current value, for example true, so that value is kept.
         */
        @NonNull
        public boolean isEnable(boolean orElse) {
            if (isNull()) {
                return orElse;
            }
            return bundle.getBoolean(Keys.IS_ENABLE, orElse);
        }

        public void into(ProjectOfCompanyActivity target) {
            if (hasCompanyName()) {
                target.companyName = companyName();
            }
            if (hasCompanyId()) {
                target.companyId = companyId();
            }
            if (hasIsEnable()) {
                // into() checks hasIsEnable first, so the orElse fallback here only matters if the
                // key holds a value that is not a boolean.
                target.isEnable = isEnable(target.isEnable);
            }
        }
    }


    public interface Keys {
        public static final String COMPANY_NAME = "company_name";
        public static final String COMPANY_ID = "company_id";
        public static final String IS_ENABLE = "is_enable";
    }

    public static class Builder {

        private String companyName;

        private String companyId;

        /**
         * Boxed so that null can mean "never set": bundle() then omits the key, and the activity
         * keeps its default of true.
         */
        private Boolean isEnable;


        private int flags;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        @NonNull
        public Builder companyName(@NonNull String companyName) {
            this.companyName = companyName;
            return this;
        }

        @NonNull
        public Builder companyId(@NonNull String companyId) {
            this.companyId = companyId;
            return this;
        }

        @NonNull
        public Builder isEnable(@NonNull boolean isEnable) {
            this.isEnable = isEnable;
            return this;
        }

        @NonNull
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        @NonNull
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        @NonNull
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        @NonNull
        public Builder options(@NonNull Bundle options) {
            this.options = options;
            return this;
        }

        @NonNull
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if(companyName != null) {
                bundle.putString (Keys.COMPANY_NAME, companyName);
            }
            if(companyId != null) {
                bundle.putString (Keys.COMPANY_ID, companyId);
            }
            // Writes the extra only after isEnable() was called, so a false given explicitly is
            // still sent.
            if(isEnable != null) {
                bundle.putBoolean (Keys.IS_ENABLE, isEnable);
            }
            return bundle;
        }

        @NonNull
        public Intent intent(Context context) {
            Intent intent = new Intent(context, ProjectOfCompanyActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the set built up by addFlag.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Passes options only when options() was called. The transition is overridden only when
         * the context is an Activity and an animation was set.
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
