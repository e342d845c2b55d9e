/*
 * Builds and reads the argument Bundle for WorkSheetRecordFileFragment. Builder collects sourceId
 * and mRowName, writes them under the Keys names, and create attaches that Bundle as the new
 * fragment's arguments. Parser wraps a Bundle, reports which keys exist, and into copies only the
 * present ones onto a fragment. saveState hands back the given state, or a new empty Bundle,
 * without writing to it, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class WorkSheetRecordFileFragmentBundler {

    public static final String TAG = "WorkSheetRecordFileFragmentBundler";

    public interface Keys {
        String SOURCE_ID = "source_id";
        String M_ROW_NAME = "m_row_name";
    }

    public static Bundle saveState(WorkSheetRecordFileFragment target, Bundle state) {
        Bundle bundle = state;
        // A null state becomes a fresh empty Bundle, so callers always get a non-null result.
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorkSheetRecordFileFragment target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle data) {
        return new Parser(data);
    }

    public static class Builder {
        private String sourceId;
        private String mRowName;

        private Builder() {
        }

        public Builder sourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder mRowName(String mRowName) {
            this.mRowName = mRowName;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null values are left out entirely. A Parser then reports hasSourceId as false, and
            // into leaves the fragment's field untouched.
            if (sourceId != null) {
                // These literals must stay equal to Keys.SOURCE_ID and Keys.M_ROW_NAME, because
                // Parser reads through the constants.
                bundle.putString("source_id", sourceId);
            }
            if (mRowName != null) {
                bundle.putString("m_row_name", mRowName);
            }
            return bundle;
        }

        public WorkSheetRecordFileFragment create() {
            WorkSheetRecordFileFragment fragment = new WorkSheetRecordFileFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle data) {
            this.bundle = data;
        }

        /**
         * With a null bundle, every has check returns false and every getter returns null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasSourceId() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
        }

        public String sourceId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.SOURCE_ID);
        }

        public boolean hasMRowName() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_NAME);
        }

        public String mRowName() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ROW_NAME);
        }

        public void into(WorkSheetRecordFileFragment target) {
            // Only the presence of the key is checked. A key stored with a null value still
            // overwrites the field with null.
            if (hasSourceId()) {
                target.sourceId = sourceId();
            }
            if (hasMRowName()) {
                target.mRowName = mRowName();
            }
        }
    }
}
