/*
 * Carries SearchActivity launch arguments through an Intent. Builder collects optional values,
 * writes only the ones that were set into a Bundle under the Keys names, then starts the activity
 * with flags, options and transition animations. Parser reads the same keys from a Bundle or
 * Intent, and into() copies present values onto the activity's fields. Keys is where both sides
 * get their names, so a changed key affects writing and reading alike. saveState only ensures a
 * non-null Bundle.
 */
package com.lorbedor.presentation.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SearchActivityBundler {
    public static final String TAG = "SearchActivityBundler";

    /**
     * Returns the given state, or a new empty Bundle when it is null, so the caller always gets a
     * Bundle back.
     */
    public static Bundle saveState(SearchActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SearchActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null Intent, or one without extras, gives a Parser over null, whose has-checks return
        // false and whose getters return their defaults or null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed types let null mean "not set", so bundle() can skip every value the caller never
         * supplied.
         */
        private Integer mType;

        private String mSelectedCompanyId;

        private String mKeywords;

        private Boolean mShowTaskInitView;

        private Boolean mSyncFirst;

        private Boolean mUserRelateTaskApi;

        /**
         * Intent flags gathered by addFlag; zero means none were added.
         */
        private int flags;

        /**
         * -1 marks "no animation chosen"; start() overrides the transition only if at least one of
         * the two was set.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
        }

        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder mSelectedCompanyId(String mSelectedCompanyId) {
            this.mSelectedCompanyId = mSelectedCompanyId;
            return this;
        }

        public Builder mKeywords(String mKeywords) {
            this.mKeywords = mKeywords;
            return this;
        }

        public Builder mShowTaskInitView(boolean mShowTaskInitView) {
            this.mShowTaskInitView = mShowTaskInitView;
            return this;
        }

        public Builder mSyncFirst(boolean mSyncFirst) {
            this.mSyncFirst = mSyncFirst;
            return this;
        }

        public Builder mUserRelateTaskApi(boolean mUserRelateTaskApi) {
            this.mUserRelateTaskApi = mUserRelateTaskApi;
            return this;
        }

        public Builder addFlag(int flag) {
            // ORs the flag in, so repeated calls combine; e.g. adding 0x1 and then 0x4 leaves 0x5.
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
         * Each key is written only when its field is non-null; e.g. with only mKeywords("abc")
         * set, the Bundle holds just m_keywords, and the Parser reports every other key as absent.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mType != null) {
                bundle.putInt(Keys.M_TYPE, this.mType);
            }
            if (this.mSelectedCompanyId != null) {
                bundle.putString(Keys.M_SELECTED_COMPANY_ID, this.mSelectedCompanyId);
            }
            if (this.mKeywords != null) {
                bundle.putString(Keys.M_KEYWORDS, this.mKeywords);
            }
            if (this.mShowTaskInitView != null) {
                bundle.putBoolean(Keys.M_SHOW_TASK_INIT_VIEW, this.mShowTaskInitView);
            }
            if (this.mSyncFirst != null) {
                bundle.putBoolean(Keys.M_SYNC_FIRST, this.mSyncFirst);
            }
            if (this.mUserRelateTaskApi != null) {
                bundle.putBoolean(Keys.M_USER_RELATE_TASK_API, this.mUserRelateTaskApi);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces whatever flags the Intent had with the gathered set.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition must come after startActivity to affect this launch and
            // exists only on Activity, so other Contexts get the default transition.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context)
                            .overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        /**
         * Private; instances come only from the parse methods.
         */
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMType() {
            // Kept apart from the getter because the getter cannot tell a stored value equal to
            // the default from a missing key.
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        public int mType(int defaultValue) {
            // Bundle.getInt falls back to defaultValue when the key is missing.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_TYPE, defaultValue);
        }

        public boolean hasMSelectedCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_COMPANY_ID);
        }

        public String mSelectedCompanyId() {
            // Returns null both when there is no Bundle and when the key is missing.
            return isNull() ? null : bundle.getString(Keys.M_SELECTED_COMPANY_ID);
        }

        public boolean hasMKeywords() {
            return !isNull() && bundle.containsKey(Keys.M_KEYWORDS);
        }

        public String mKeywords() {
            return isNull() ? null : bundle.getString(Keys.M_KEYWORDS);
        }

        public boolean hasMShowTaskInitView() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_TASK_INIT_VIEW);
        }

        public boolean mShowTaskInitView(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_SHOW_TASK_INIT_VIEW, defaultValue);
        }

        public boolean hasMSyncFirst() {
            return !isNull() && bundle.containsKey(Keys.M_SYNC_FIRST);
        }

        public boolean mSyncFirst(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_SYNC_FIRST, defaultValue);
        }

        public boolean hasMUserRelateTaskApi() {
            return !isNull() && bundle.containsKey(Keys.M_USER_RELATE_TASK_API);
        }

        public boolean mUserRelateTaskApi(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_USER_RELATE_TASK_API, defaultValue);
        }

        /**
         * Overwrites only fields whose key is present, so absent keys keep the activity's own
         * initial values; for primitives the current field value serves as the default. E.g. a
         * Bundle holding only m_sync_first=true sets mSyncFirst and leaves mType unchanged.
         */
        public void into(SearchActivity target) {
            if (hasMType()) {
                target.mType = mType(target.mType);
            }
            if (hasMSelectedCompanyId()) {
                target.mSelectedCompanyId = mSelectedCompanyId();
            }
            if (hasMKeywords()) {
                target.mKeywords = mKeywords();
            }
            if (hasMShowTaskInitView()) {
                target.mShowTaskInitView = mShowTaskInitView(target.mShowTaskInitView);
            }
            if (hasMSyncFirst()) {
                target.mSyncFirst = mSyncFirst(target.mSyncFirst);
            }
            if (hasMUserRelateTaskApi()) {
                target.mUserRelateTaskApi = mUserRelateTaskApi(target.mUserRelateTaskApi);
            }
        }
    }

    /**
     * Key strings shared by Builder.bundle() and Parser, so both sides use the same names.
     */
    public interface Keys {
        String M_TYPE = "m_type";

        String M_SELECTED_COMPANY_ID = "m_selected_company_id";

        String M_KEYWORDS = "m_keywords";

        String M_SHOW_TASK_INIT_VIEW = "m_show_task_init_view";

        String M_SYNC_FIRST = "m_sync_first";

        String M_USER_RELATE_TASK_API = "m_user_relate_task_api";
    }
}
