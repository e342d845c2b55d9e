/*
 * Packs the four arguments of a SelectAreaDialogFragment into a Bundle and copies them back onto
 * its @Arg fields. Builder records values, and bundle() writes only those that were set; create()
 * puts that bundle on a new dialog fragment as its arguments. Parser wraps a Bundle, and into()
 * assigns each field whose key is present. Keys holds the key strings that both sides must share.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.workarounds.bundler.annotations.Utils;

public class SelectAreaDialogFragmentBundler {
    public static final String TAG = "SelectAreaDialogFragmentBundler";

    public interface Keys {
        String M_SELECT_TYPE = "m_select_type";
        String M_ROW_ID = "m_row_id";
        String M_CLASS = "m_class";
        String HIDE_REMOVE = "hide_remove";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Does nothing, leaving target unchanged.
     */
    public static void restoreState(SelectAreaDialogFragment target, @Nullable Bundle bundle) {
    }

    /**
     * Returns the given bundle with nothing added, or a new empty one for null.
     */
    public static Bundle saveState(SelectAreaDialogFragment target, Bundle bundle) {
        return bundle == null ? new Bundle() : bundle;
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMSelectType() {
            return !isNull() && bundle.containsKey(SelectAreaDialogFragmentBundler.Keys.M_SELECT_TYPE);
        }

        /**
         * Returns the default both for a null bundle and for a missing key. For example, with no
         * entry mSelectType(0) gives 0, which matches none of the dialog's page setups, so the
         * dialog gets no pages.
         */
        public int mSelectType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(SelectAreaDialogFragmentBundler.Keys.M_SELECT_TYPE, defaultValue);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(SelectAreaDialogFragmentBundler.Keys.M_ROW_ID);
        }

        @Nullable
        public String mRowId() {
            // Bundle.getString gives null for a missing key, so no has-check is needed here.
            return isNull() ? null : bundle.getString(SelectAreaDialogFragmentBundler.Keys.M_ROW_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(SelectAreaDialogFragmentBundler.Keys.M_CLASS);
        }

        @Nullable
        public Class mClass() {
            // Reads the serializable only when the key exists and passes it through
            // Utils.silentCast with a null fallback.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(SelectAreaDialogFragmentBundler.Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasHideRemove() {
            return !isNull() && bundle.containsKey(SelectAreaDialogFragmentBundler.Keys.HIDE_REMOVE);
        }

        public boolean hideRemove(boolean defaultValue) {
            // An absent entry gives the passed default; into() passes the target's current value,
            // so hideRemove stays false unless it was set.
            return isNull() ? defaultValue : bundle.getBoolean(SelectAreaDialogFragmentBundler.Keys.HIDE_REMOVE, defaultValue);
        }

        /**
         * Assigns only fields whose keys are present, so an optional argument that is absent keeps
         * the target field's initial value.
         */
        public void into(@NonNull SelectAreaDialogFragment target) {
            if (hasMSelectType()) target.mSelectType = mSelectType(target.mSelectType);
            if (hasMRowId()) target.mRowId = mRowId();
            if (hasMClass()) target.mClass = mClass();
            if (hasHideRemove()) target.hideRemove = hideRemove(target.hideRemove);
        }
    }

    /**
     * Boxed Integer and Boolean let bundle() tell an unset value apart from 0 or false;
     * hideRemove(false) still writes an entry.
     */
    public static class Builder {
        private Integer mSelectType;
        private String mRowId;
        private Class mClass;
        private Boolean hideRemove;

        private Builder() {}

        @NonNull
        public SelectAreaDialogFragmentBundler.Builder mSelectType(int mSelectType) {
            this.mSelectType = mSelectType;
            return this;
        }

        @NonNull
        public SelectAreaDialogFragmentBundler.Builder mRowId(@NonNull String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        @NonNull
        public SelectAreaDialogFragmentBundler.Builder mClass(@NonNull Class mClass) {
            this.mClass = mClass;
            return this;
        }

        @NonNull
        public SelectAreaDialogFragmentBundler.Builder hideRemove(boolean hideRemove) {
            this.hideRemove = hideRemove;
            return this;
        }

        @NonNull
        public SelectAreaDialogFragment create() {
            SelectAreaDialogFragment fragment = new SelectAreaDialogFragment();
            fragment.setArguments(this.bundle());
            return fragment;
        }

        @NonNull
        public Bundle bundle() {
            // Begins empty and adds one entry per field that was set. With only mSelectType(24)
            // set, the bundle holds a single int and the parser's other has-checks return false.
            Bundle bundler = new Bundle();
            if (this.mSelectType != null)
                bundler.putInt(SelectAreaDialogFragmentBundler.Keys.M_SELECT_TYPE, this.mSelectType);
            if (this.mRowId != null)
                bundler.putString(SelectAreaDialogFragmentBundler.Keys.M_ROW_ID, this.mRowId);
            if (this.mClass != null)
                bundler.putSerializable(SelectAreaDialogFragmentBundler.Keys.M_CLASS, this.mClass);
            if (this.hideRemove != null)
                bundler.putBoolean(SelectAreaDialogFragmentBundler.Keys.HIDE_REMOVE, this.hideRemove);
            return bundler;
        }
    }
}
