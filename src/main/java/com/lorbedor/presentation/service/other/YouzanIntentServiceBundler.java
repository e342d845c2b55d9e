package com.lorbedor.presentation.service.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.CurUser;

/**
 * Extras of YouzanIntentService: the current user, carried as JSON since the model is a database
 * row, not a Parcelable.
 */
public class YouzanIntentServiceBundler {

    public static final String TAG = "YouzanIntentServiceBundler";

    public interface Keys {
        String M_CUR_USER = "m_cur_user";
    }

    public static Bundle saveState(YouzanIntentService target, Bundle state) {
        return state == null ? new Bundle() : state;
    }

    public static void restoreState(YouzanIntentService target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        return parse(intent == null ? null : intent.getExtras());
    }

    public static class Parser {
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMCurUser() {
            return !isNull() && bundle.containsKey(Keys.M_CUR_USER);
        }

        public CurUser mCurUser() {
            return hasMCurUser() ? new Gson().fromJson(bundle.getString(Keys.M_CUR_USER), CurUser.class) : null;
        }

        public void into(YouzanIntentService target) {
            if (hasMCurUser()) target.mCurUser = mCurUser();
        }
    }

    public static class Builder {
        private CurUser mCurUser;

        private Builder() {
        }

        public Builder mCurUser(CurUser mCurUser) {
            this.mCurUser = mCurUser;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mCurUser != null) bundle.putString(Keys.M_CUR_USER, new Gson().toJson(mCurUser));
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, YouzanIntentService.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startService(intent(context));
        }
    }
}
