/*
 * Moves launch arguments between WebViewActivity fields and Android Bundles. Builder collects
 * optional values, writes only the ones that were set into a Bundle under the Keys names, and
 * intent() wraps that Bundle in an explicit Intent. start() launches that Intent with optional
 * flags, options and transition animations. On the receiving side, parse() wraps the extras in a
 * Parser, whose into() copies each key that is present onto the activity's fields and leaves the
 * rest unchanged. saveState and restoreState separately persist seven of those fields across
 * recreation, keyed by field names rather than the Keys strings, so saved state and intent extras
 * use different key strings.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WebViewActivityBundler {

    /**
     * Passed to Utils.silentCast in mFromClass().
     */
    public static final String TAG = "WebViewActivityBundler";

    /**
     * Writes the activity's fields into state, creating a Bundle when none is given, and returns
     * it so callers can use the result either way. Null strings and a null class are skipped
     * rather than stored, while the four booleans are always written; mFromScan, mSearchType and
     * mNoParseUrlLoad are not saved here.
     */
    public static Bundle saveState(WebViewActivity injectable, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        if (injectable.mUrl != null) {
            state.putString("mUrl", injectable.mUrl);
        }
        if (injectable.mFromClass != null) {
            state.putSerializable("mFromClass", injectable.mFromClass);
        }
        if (injectable.mFromId != null) {
            state.putString("mFromId", injectable.mFromId);
        }
        state.putBoolean("listenUrlLoading", injectable.listenUrlLoading);
        state.putBoolean("listenExit", injectable.listenExit);
        state.putBoolean("allowGoBack", injectable.allowGoBack);
        state.putBoolean("mShowShareItem", injectable.mShowShareItem);
        return state;
    }

    /**
     * Reads back the same field-name keys that saveState writes. A null Bundle makes this a no-op,
     * and a missing key leaves its field unchanged: reference fields are guarded by containsKey,
     * and booleans pass the current value as the getBoolean default.
     */
    public static void restoreState(WebViewActivity injectable, Bundle savedState) {
        if (savedState == null) {
            return;
        }
        if (savedState.containsKey("mUrl")) {
            injectable.mUrl = savedState.getString("mUrl");
        }
        if (savedState.containsKey("mFromClass")) {
            injectable.mFromClass = (Class) savedState.getSerializable("mFromClass");
        }
        if (savedState.containsKey("mFromId")) {
            injectable.mFromId = savedState.getString("mFromId");
        }
        injectable.listenUrlLoading = savedState.getBoolean("listenUrlLoading", injectable.listenUrlLoading);
        injectable.listenExit = savedState.getBoolean("listenExit", injectable.listenExit);
        injectable.allowGoBack = savedState.getBoolean("allowGoBack", injectable.allowGoBack);
        injectable.mShowShareItem = savedState.getBoolean("mShowShareItem", injectable.mShowShareItem);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent and an intent without extras both yield a Parser over a null bundle, whose
     * has* methods return false and whose getters return null or the caller's default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    /**
     * Read-only view over one extras Bundle; every accessor checks isNull() first, so a Parser
     * built from null never dereferences the bundle and reports nothing present.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMUrl() {
            return !isNull() && bundle.containsKey(Keys.M_URL);
        }

        /**
         * Unlike mFromClass(), this skips the has check and relies on getString returning null for
         * a missing key.
         */
        public String mUrl() {
            if (isNull()) {
                return null;
            } else {
                return bundle.getString(Keys.M_URL);
            }
        }

        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        /**
         * Only a present entry is handed to Utils.silentCast, with null as its fallback; an absent
         * key returns null without calling it.
         */
        public Class mFromClass() {
            if (hasMFromClass()) {
                return Utils.silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG);
            } else {
                return null;
            }
        }

        public boolean hasMFromId() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_ID);
        }

        public String mFromId() {
            if (isNull()) {
                return null;
            } else {
                return bundle.getString(Keys.M_FROM_ID);
            }
        }

        public boolean hasListenUrlLoading() {
            return !isNull() && bundle.containsKey(Keys.LISTEN_URL_LOADING);
        }

        /**
         * The default comes back both when there is no bundle and when the key is absent, so use
         * hasListenUrlLoading() to tell those apart; the other primitive getters below follow the
         * same pattern.
         */
        public boolean listenUrlLoading(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getBoolean(Keys.LISTEN_URL_LOADING, defaultValue);
            }
        }

        public boolean hasListenExit() {
            return !isNull() && bundle.containsKey(Keys.LISTEN_EXIT);
        }

        public boolean listenExit(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getBoolean(Keys.LISTEN_EXIT, defaultValue);
            }
        }

        public boolean hasAllowGoBack() {
            return !isNull() && bundle.containsKey(Keys.ALLOW_GO_BACK);
        }

        public boolean allowGoBack(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getBoolean(Keys.ALLOW_GO_BACK, defaultValue);
            }
        }

        public boolean hasMShowShareItem() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_SHARE_ITEM);
        }

        public boolean mShowShareItem(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getBoolean(Keys.M_SHOW_SHARE_ITEM, defaultValue);
            }
        }

        public boolean hasMFromScan() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_SCAN);
        }

        public boolean mFromScan(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getBoolean(Keys.M_FROM_SCAN, defaultValue);
            }
        }

        public boolean hasMSearchType() {
            return !isNull() && bundle.containsKey(Keys.M_SEARCH_TYPE);
        }

        public int mSearchType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getInt(Keys.M_SEARCH_TYPE, defaultValue);
            }
        }

        public boolean hasMNoParseUrlLoad() {
            return !isNull() && bundle.containsKey(Keys.M_NO_PARSE_URL_LOAD);
        }

        public boolean mNoParseUrlLoad(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getBoolean(Keys.M_NO_PARSE_URL_LOAD, defaultValue);
            }
        }

        /**
         * Copies only keys that are present and passes each field's current value as the default,
         * so fields the launcher never set keep the activity's own values. For example, extras
         * holding only m_url and listen_exit=true change mUrl and listenExit and leave the other
         * eight fields untouched.
         */
        public void into(WebViewActivity injectable) {
            if (hasMUrl()) {
                injectable.mUrl = mUrl();
            }
            if (hasMFromClass()) {
                injectable.mFromClass = mFromClass();
            }
            if (hasMFromId()) {
                injectable.mFromId = mFromId();
            }
            if (hasListenUrlLoading()) {
                injectable.listenUrlLoading = listenUrlLoading(injectable.listenUrlLoading);
            }
            if (hasListenExit()) {
                injectable.listenExit = listenExit(injectable.listenExit);
            }
            if (hasAllowGoBack()) {
                injectable.allowGoBack = allowGoBack(injectable.allowGoBack);
            }
            if (hasMShowShareItem()) {
                injectable.mShowShareItem = mShowShareItem(injectable.mShowShareItem);
            }
            if (hasMFromScan()) {
                injectable.mFromScan = mFromScan(injectable.mFromScan);
            }
            if (hasMSearchType()) {
                injectable.mSearchType = mSearchType(injectable.mSearchType);
            }
            if (hasMNoParseUrlLoad()) {
                injectable.mNoParseUrlLoad = mNoParseUrlLoad(injectable.mNoParseUrlLoad);
            }
        }
    }

    /**
     * Fluent builder for the launch Intent; each setter returns this so calls chain, and the
     * values are only read when bundle(), intent() or start() runs.
     */
    public static class Builder {

        private String mUrl;
        private Class mFromClass;
        private String mFromId;
        /**
         * Boxed types let null mean "not set", which bundle() uses to omit the key instead of
         * writing false or 0.
         */
        private Boolean listenUrlLoading;
        private Boolean listenExit;
        private Boolean allowGoBack;
        private Boolean mShowShareItem;
        private Boolean mFromScan;
        private Integer mSearchType;
        private Boolean mNoParseUrlLoad;
        /**
         * Accumulated by OR in addFlag, so addFlag(1).addFlag(4) leaves 5; intent() applies the
         * result with setFlags.
         */
        private int flags;
        /**
         * -1 marks "no animation chosen"; start() overrides the transition only when at least one
         * of the two differs from it.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder mUrl(String mUrl) {
            this.mUrl = mUrl;
            return this;
        }

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Builder mFromId(String mFromId) {
            this.mFromId = mFromId;
            return this;
        }

        public Builder listenUrlLoading(boolean listenUrlLoading) {
            this.listenUrlLoading = listenUrlLoading;
            return this;
        }

        public Builder listenExit(boolean listenExit) {
            this.listenExit = listenExit;
            return this;
        }

        public Builder allowGoBack(boolean allowGoBack) {
            this.allowGoBack = allowGoBack;
            return this;
        }

        public Builder mShowShareItem(boolean mShowShareItem) {
            this.mShowShareItem = mShowShareItem;
            return this;
        }

        public Builder mFromScan(boolean mFromScan) {
            this.mFromScan = mFromScan;
            return this;
        }

        public Builder mSearchType(int mSearchType) {
            this.mSearchType = mSearchType;
            return this;
        }

        public Builder mNoParseUrlLoad(boolean mNoParseUrlLoad) {
            this.mNoParseUrlLoad = mNoParseUrlLoad;
            return this;
        }

        public Builder addFlag(int flag) {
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
         * Builds a fresh Bundle on each call from the non-null fields only, keyed by Keys. For
         * example, build().mUrl("u").listenExit(false).bundle() holds exactly two entries, m_url
         * and listen_exit, so a Parser over it reports hasAllowGoBack() as false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mUrl != null) {
                bundle.putString(Keys.M_URL, mUrl);
            }
            if (mFromClass != null) {
                bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            }
            if (mFromId != null) {
                bundle.putString(Keys.M_FROM_ID, mFromId);
            }
            if (listenUrlLoading != null) {
                bundle.putBoolean(Keys.LISTEN_URL_LOADING, listenUrlLoading);
            }
            if (listenExit != null) {
                bundle.putBoolean(Keys.LISTEN_EXIT, listenExit);
            }
            if (allowGoBack != null) {
                bundle.putBoolean(Keys.ALLOW_GO_BACK, allowGoBack);
            }
            if (mShowShareItem != null) {
                bundle.putBoolean(Keys.M_SHOW_SHARE_ITEM, mShowShareItem);
            }
            if (mFromScan != null) {
                bundle.putBoolean(Keys.M_FROM_SCAN, mFromScan);
            }
            if (mSearchType != null) {
                bundle.putInt(Keys.M_SEARCH_TYPE, mSearchType);
            }
            if (mNoParseUrlLoad != null) {
                bundle.putBoolean(Keys.M_NO_PARSE_URL_LOAD, mNoParseUrlLoad);
            }
            return bundle;
        }

        /**
         * Sets flags after the extras, so the Intent carries exactly the accumulated flags value.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * A non-null options Bundle is passed to startActivity as activity options. The pending
         * transition is applied after startActivity, and only for an Activity context, because
         * overridePendingTransition is an Activity method.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                // If only one animation was set, the other is passed through as -1.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /**
     * Extra names shared by Builder.bundle() and Parser, so both sides of a launch agree on them;
     * saveState and restoreState use field-name strings instead.
     */
    public interface Keys {

        String M_URL = "m_url";

        String M_FROM_CLASS = "m_from_class";

        String M_FROM_ID = "m_from_id";

        String LISTEN_URL_LOADING = "listen_url_loading";

        String LISTEN_EXIT = "listen_exit";

        String ALLOW_GO_BACK = "allow_go_back";

        String M_SHOW_SHARE_ITEM = "m_show_share_item";

        String M_FROM_SCAN = "m_from_scan";

        String M_SEARCH_TYPE = "m_search_type";

        String M_NO_PARSE_URL_LOAD = "m_no_parse_url_load";
    }
}
