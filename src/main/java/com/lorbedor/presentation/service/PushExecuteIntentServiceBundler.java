package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.util.push.PushEntity;

/**
 * Puts the command and the push entity into Intent extras and reads them back, using the names in
 * Keys.
 */
public class PushExecuteIntentServiceBundler {

    public static final String TAG = "PushExecuteIntentServiceBundler";

    public interface Keys {
        String M_COMMAND = "m_command";
        String M_PUSH_ENTITY = "m_push_entity";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle args) {
        return new Parser(args);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, and its getters then return their
        // defaults.
        if(intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    /**
     * No state is saved; a null state gets an empty Bundle.
     */
    public static Bundle saveState(PushExecuteIntentService target, Bundle state) {
        if(state == null) state = new Bundle();
        return state;
    }

    public static void restoreState(PushExecuteIntentService target, Bundle state) {
    }

    public static class Parser {
        private Bundle bundle;
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }
        public boolean isNull() {
            return (bundle == null);
        }

        public boolean hasMCommand() {
            return !isNull() && bundle.containsKey(Keys.M_COMMAND);
        }

        public int mCommand(int defaultValue) {
            if(isNull()) return defaultValue;
            return bundle.getInt(Keys.M_COMMAND, defaultValue);
        }

        public boolean hasMPushEntity() {
            return !isNull() && bundle.containsKey(Keys.M_PUSH_ENTITY);
        }

        public PushEntity mPushEntity() {
            if(isNull()) return null;
            return bundle.getParcelable(Keys.M_PUSH_ENTITY);
        }

        public void into(PushExecuteIntentService target) {
            // Fields are only overwritten when their key is present; otherwise the target keeps
            // its current value.
            if (hasMCommand()) target.mCommand = mCommand(target.mCommand);
            if (hasMPushEntity()) target.mPushEntity = mPushEntity();
        }
    }

    public static class Builder {

        /**
         * Boxed so that an unset command writes no key and a reader falls back to its default.
         */
        private Integer mCommand;

        private PushEntity mPushEntity;

        private Builder() {
        }

        public Builder mCommand(int mCommand) {
            this.mCommand = mCommand;
            return this;
        }

        public Builder mPushEntity(PushEntity mPushEntity) {
            this.mPushEntity = mPushEntity;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if(mCommand != null) bundle.putInt(Keys.M_COMMAND, mCommand);
            if(mPushEntity != null) bundle.putParcelable(Keys.M_PUSH_ENTITY, mPushEntity);

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, PushExecuteIntentService.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            // Uses startService, not the enqueueWork path the service's own helper uses.
            context.startService(intent(context));
        }
    }
}
