/*
 * Builds and reads launch intents for FileTransferDetailActivity, which carries no arguments. A
 * Builder gathers flags, transition animations and start options. intent turns them into an
 * explicit Intent with an empty extras Bundle, and start launches it and then applies the
 * transition. Parser.into and restoreState do nothing, and saveState only returns a non-null
 * Bundle.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class FileTransferDetailActivityBundler {

    public static final String TAG = "FileTransferDetailActivityBundler";

    public interface Keys {
     }

    public static Builder build() { return new Builder(); }

    public static void restoreState(FileTransferDetailActivity fileTransferDetailActivity, Bundle savedInstanceState) {
        }

    /**
     * Accepts null; the resulting Parser then reports isNull as true.
     */
    public static Parser parse(Bundle bundle) { return new Parser(bundle); }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
            }

        return parse(intent.getExtras());
        }

    public static Bundle saveState(FileTransferDetailActivity fileTransferDetailActivity, Bundle outState) {
        // Creates a Bundle only when outState is null; otherwise returns the caller's own.
        return outState == null ? new Bundle() : outState;
        }

    public static class Builder {

        private int flags;

        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        /**
         * Private constructor, so builders come only from build().
         */
        private Builder() {}

        public Builder addFlag(int flag) {
            // OR-combines, so repeated calls add bits rather than replacing earlier ones.
            flags |= flag;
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

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Always empty, since the activity defines no keys.
            return bundle;
            }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, FileTransferDetailActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
            }

        public void start(Context context) {
            // The options overload is used only when options were supplied.
            if (options == null) {
                context.startActivity(intent(context));
                }
                else
            {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                // Defaults of -1 skip the override; setting only enterAnimRes passes -1 as the
                // exit animation.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

        /**
         * Nothing to copy into the activity.
         */
        public void into(FileTransferDetailActivity fileTransferDetailActivity) {
            }
        }
    }
