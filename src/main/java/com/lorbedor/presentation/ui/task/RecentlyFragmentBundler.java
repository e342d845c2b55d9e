/*
 * Packs the five arguments of a RecentlyFragment into a Bundle and reads them back onto the
 * fragment's fields. Builder collects values, bundle() writes only the ones that were set, and
 * create() attaches that bundle to a new fragment as its arguments. Parser later wraps a Bundle,
 * and into() copies each key that is present onto the fragment. Both sides use the same strings in
 * Keys, so renaming a key on one side only would stop that value from arriving. saveState and
 * restoreState store nothing extra.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.workarounds.bundler.annotations.Utils;

public class RecentlyFragmentBundler {
    public static final String TAG = "RecentlyFragmentBundler";

    /**
     * Key strings shared by Builder.bundle() and Parser, one per argument slot.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String TYPE = "type";
        String SOURCE_TYPE = "source_type";
        String SOURCE_ID = "source_id";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Does nothing, so target keeps every field exactly as it was.
     */
    public static void restoreState(RecentlyFragment target, @Nullable Bundle bundle) {
    }

    /**
     * Adds no entries: it returns the caller's bundle, or a fresh empty one when given null, so
     * the result is never null.
     */
    public static Bundle saveState(RecentlyFragment target, Bundle bundle) {
        return bundle == null ? new Bundle() : bundle;
    }

    /**
     * Every getter first checks for a null bundle, so a fragment with no arguments gets defaults
     * or null instead of a NullPointerException.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(RecentlyFragmentBundler.Keys.M_CLASS);
        }

        @Nullable
        public Class mClass() {
            // Reads the serializable only when the key exists and passes it through
            // Utils.silentCast with a null fallback; a missing key returns null without touching
            // the bundle.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(RecentlyFragmentBundler.Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(RecentlyFragmentBundler.Keys.M_ID);
        }

        @Nullable
        public String mId() {
            // Unlike mClass(), this checks only for a null bundle, because Bundle.getString
            // already returns null when the key is absent.
            return isNull() ? null : bundle.getString(RecentlyFragmentBundler.Keys.M_ID);
        }

        public boolean hasType() {
            return !isNull() && bundle.containsKey(RecentlyFragmentBundler.Keys.TYPE);
        }

        public int type(int defaultValue) {
            // The caller's default covers both a null bundle and a missing key; for example, with
            // no TYPE entry, type(5) returns 5.
            return isNull() ? defaultValue : bundle.getInt(RecentlyFragmentBundler.Keys.TYPE, defaultValue);
        }

        public boolean hasSourceType() {
            return !isNull() && bundle.containsKey(RecentlyFragmentBundler.Keys.SOURCE_TYPE);
        }

        public int source_type(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(RecentlyFragmentBundler.Keys.SOURCE_TYPE, defaultValue);
        }

        public boolean hasSourceId() {
            return !isNull() && bundle.containsKey(RecentlyFragmentBundler.Keys.SOURCE_ID);
        }

        @Nullable
        public String source_id() {
            return isNull() ? null : bundle.getString(RecentlyFragmentBundler.Keys.SOURCE_ID);
        }

        /**
         * Copies only keys that are present, so absent arguments leave the target's current values
         * untouched. The int readers get the target's own value as their default, which
         * Bundle.getInt returns if the stored entry is not an int.
         */
        public void into(@NonNull RecentlyFragment target) {
            if (hasMClass()) target.mClass = mClass();
            if (hasMId()) target.mId = mId();
            if (hasType()) target.type = type(target.type);
            if (hasSourceType()) target.source_type = source_type(target.source_type);
            if (hasSourceId()) target.source_id = source_id();
        }
    }

    /**
     * Uses boxed Integer and nullable references so that an unset value (null) can be told apart
     * from an explicit 0; type(0) still writes a TYPE entry.
     */
    public static class Builder {
        private Class mClass;
        private String mId;
        private Integer type;
        private Integer source_type;
        private String source_id;

        private Builder() {}

        @NonNull
        public RecentlyFragmentBundler.Builder mClass(@NonNull Class mClass) {
            this.mClass = mClass;
            return this;
        }

        @NonNull
        public RecentlyFragmentBundler.Builder mId(@NonNull String mId) {
            this.mId = mId;
            return this;
        }

        @NonNull
        public RecentlyFragmentBundler.Builder type(int type) {
            this.type = type;
            return this;
        }

        @NonNull
        public RecentlyFragmentBundler.Builder source_type(int source_type) {
            this.source_type = source_type;
            return this;
        }

        @NonNull
        public RecentlyFragmentBundler.Builder source_id(@NonNull String source_id) {
            this.source_id = source_id;
            return this;
        }

        @NonNull
        public RecentlyFragment create() {
            // The arguments set here are what Parser.into later copies back onto this fragment's
            // fields.
            RecentlyFragment fragment = new RecentlyFragment();
            fragment.setArguments(this.bundle());
            return fragment;
        }

        @NonNull
        public Bundle bundle() {
            // Starts empty, and each field is written only when it was set, so build().bundle()
            // with no setters gives an empty Bundle and every has-check in Parser reports false.
            Bundle bundler = new Bundle();
            if (this.mClass != null) bundler.putSerializable(RecentlyFragmentBundler.Keys.M_CLASS, this.mClass);
            if (this.mId != null) bundler.putString(RecentlyFragmentBundler.Keys.M_ID, this.mId);
            if (this.type != null) bundler.putInt(RecentlyFragmentBundler.Keys.TYPE, this.type);
            if (this.source_type != null) bundler.putInt(RecentlyFragmentBundler.Keys.SOURCE_TYPE, this.source_type);
            if (this.source_id != null) bundler.putString(RecentlyFragmentBundler.Keys.SOURCE_ID, this.source_id);
            return bundler;
        }
    }
}
