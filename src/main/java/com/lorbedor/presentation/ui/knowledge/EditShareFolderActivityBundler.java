/*
 * Passes folderId to EditShareFolderActivity through an Intent and keeps it across state saves.
 * Builder collects folderId, intent flags, launch options and transition animations, writes
 * folderId under Keys.FOLDER_ID, and start launches the activity, with the options when they are
 * set. Parser reads that key from an Intent or Bundle and copies it into the activity through
 * into. saveState and restoreState instead use the literal key "folderId" on a state bundle.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EditShareFolderActivityBundler {
    public static final String TAG = "EditShareFolderActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser whose isNull is true, so its reads return null or false
        // instead of throwing.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Bundle saveState(EditShareFolderActivity target, Bundle state) {
        Bundle bundle = state;
        // A null state gets a fresh bundle, so callers always receive a non-null result.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // A null folderId is not written, so restoreState later leaves the field as it is.
        if (target.folderId != null) {
            bundle.putString("folderId", target.folderId);
        }
        return bundle;
    }

    public static void restoreState(EditShareFolderActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("folderId")) {
            target.folderId = state.getString("folderId");
        }
    }

    public interface Keys {
        public static final String FOLDER_ID = "folder_id";
    }

    public static class Builder {
        private int flags;

        /**
         * -1 marks an animation as unset; start overrides the transition only if at least one of
         * the two is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private String folderId;
        private Bundle options;

        private Builder() {
        }

        public EditShareFolderActivityBundler.Builder folderId(String folderId) {
            this.folderId = folderId;
            return this;
        }

        public EditShareFolderActivityBundler.Builder addFlag(int flag) {
            // Flags accumulate by OR, for example adding 0x1 and then 0x4 gives 0x5, and intent()
            // sets exactly this value on the Intent.
            flags |= flag;
            return this;
        }

        public EditShareFolderActivityBundler.Builder enterAnimRes(int res) {
            enterAnimRes = res;
            return this;
        }

        public EditShareFolderActivityBundler.Builder exitAnimRes(int res) {
            exitAnimRes = res;
            return this;
        }

        public EditShareFolderActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (folderId != null) {
                bundle.putString(Keys.FOLDER_ID, folderId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EditShareFolderActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Transitions can be overridden only on an Activity context; other contexts launch
            // with the default animations.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

        public boolean hasFolderId() {
            return !isNull() && bundle.containsKey(Keys.FOLDER_ID);
        }

        public String folderId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.FOLDER_ID);
        }

        public void into(EditShareFolderActivity target) {
            // The value is copied only when the key is present, so a missing extra leaves the
            // field unchanged instead of nulling it.
            if (hasFolderId()) {
                target.folderId = folderId();
            }
        }

    }
}
