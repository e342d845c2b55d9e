/*
 * Builds Intents that start WorkSheetModuleActivity and parses them back. The activity takes no
 * arguments, so Keys is empty, restoreState and Parser.into do nothing, and bundle() is always
 * empty. Builder collects launch flags, start options and transition animations, and start applies
 * them in one call.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/*
 *  生成 Builder (用于构建intent或bundle)
 *
 */
public class WorkSheetModuleActivityBundler {

    public static final String TAG = WorkSheetModuleActivityBundler.class.getSimpleName();

    public interface Keys {
    }

    public static void restoreState(WorkSheetModuleActivity obj, @Nullable Bundle state) {
    }

    @NonNull
    public static Bundle saveState(WorkSheetModuleActivity obj, @Nullable Bundle state) {
        // Never returns null: a null state is swapped for a new empty Bundle.
        if (state == null) state = new Bundle();
        return state;
    }

    /*
     * ============================= Parsers =============================
     */
    public static Parser parse(Bundle args) {
        return new Parser(args);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose isNull() is true instead of throwing.
        return intent == null ? new Parser(null) :  parse(intent.getExtras());
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        private Bundle bundle;
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(WorkSheetModuleActivity obj) {

        }
    }

    public static class Builder {
        private int flags;
        private Bundle options;
        /**
         * -1 means no animation chosen; start overrides the transition only if at least one of the
         * two was set.
         */
        private int enterAnimRes = -1, exitAnimRes = -1;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Flags are ORed, so calls add up: adding 1 and then 4 leaves 5.
            flags = flags | flag;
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

        public  Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetModuleActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with all of those collected.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Options go to startActivity only when they were supplied.
            if (options == null) context.startActivity(intent(context));
            else context.startActivity(intent(context), options);

            // overridePendingTransition is only available on an Activity, so other contexts start
            // without a custom transition.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1)
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
