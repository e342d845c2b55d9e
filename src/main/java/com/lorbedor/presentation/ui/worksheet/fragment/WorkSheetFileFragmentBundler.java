/*
 * Packs the source id and worksheet name for WorkSheetFileFragment into its arguments Bundle and
 * copies them back into the fragment's fields. Builder collects the values, and create() builds
 * the fragment with those arguments attached. Parser wraps a Bundle that may be null, and into()
 * writes only the keys that are present. Instance state carries nothing extra: saveState returns
 * the given Bundle or a new empty one, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class WorkSheetFileFragmentBundler {
    public static final String TAG = "WorkSheetFileFragmentBundler";
    public interface Keys {
        String SOURCE_ID = "source_id";
        String M_WORK_SHEET_NAME = "m_work_sheet_name";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Bundle saveState(WorkSheetFileFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorkSheetFileFragment target, Bundle state) {
    }

    public static Parser parse(Bundle intent) {
        return new Parser(intent);
    }

    public static class Builder {
        private String sourceId;

        private String mWorkSheetName;

        private Builder() {
        }

        public Builder sourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder mWorkSheetName(String mWorkSheetName) {
            this.mWorkSheetName = mWorkSheetName;
            return this;
        }

        /**
         * Null values are left out rather than stored, so a key exists only for a value that was
         * set; for example, sourceId("s1") alone yields a Bundle holding just source_id.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (sourceId != null) {
                bundle.putString(Keys.SOURCE_ID, sourceId);
            }
            if (mWorkSheetName != null) {
                bundle.putString(Keys.M_WORK_SHEET_NAME, mWorkSheetName);
            }
            return bundle;
        }

        public WorkSheetFileFragment create() {
            WorkSheetFileFragment fragment = new WorkSheetFileFragment();
            // The arguments are attached before the fragment is returned, so they are in place
            // before any lifecycle call reads them.
            fragment.setArguments(bundle());
            return fragment;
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
         * A null Bundle counts as missing every key, and the matching getters then return null.
         */
        public boolean hasSourceId() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
        }

        public String sourceId() {
            if (isNull()) return null;
            return bundle.getString(Keys.SOURCE_ID);
        }

        public boolean hasMWorkSheetName() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_NAME);
        }

        public String mWorkSheetName() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_WORK_SHEET_NAME);
        }

        /**
         * Fields whose keys are absent keep their current values, so a Bundle holding only
         * source_id leaves mWorkSheetName unchanged.
         */
        public void into(WorkSheetFileFragment target) {
            if (hasSourceId()) {
                target.sourceId = sourceId();
            }
            if (hasMWorkSheetName()) {
                target.mWorkSheetName = mWorkSheetName();
            }
        }
    }
}
