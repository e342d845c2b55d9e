/*
 * Passes a single mWorksheetId argument to WorkSheetStasticFragment through a Bundle.
 * Builder.create() puts the value under "m_worksheet_id" only when it was set, then attaches the
 * bundle as the fragment's arguments. parse(...).into(fragment) reads the value back onto the
 * fragment's field and leaves the field untouched when the key is absent or the bundle is null.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class WorkSheetStasticFragmentBundler {
    public static final String TAG = "WorkSheetStasticFragmentBundler";

    public static void restoreState(WorkSheetStasticFragment workSheetStasticFragment, Bundle savedInstanceState) {
    }

    public static Bundle saveState(WorkSheetStasticFragment workSheetStasticFragment, Bundle state) {
        // Adds nothing; it only returns a non-null Bundle, creating one when state is null.
        Bundle outState = state == null ? new Bundle() : state;

        return outState;
    }

    public static WorkSheetStasticFragmentBundler.Builder build() {
        return new WorkSheetStasticFragmentBundler.Builder();
    }

    public static class Builder {
        private String mWorksheetId;

        private Builder() {
        }

        public WorkSheetStasticFragmentBundler.Builder mWorksheetId(String mWorksheetId) {
            this.mWorksheetId = mWorksheetId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // Skipping null keeps the key out entirely, so hasMWorksheetId() later reports false
            // rather than finding an explicit null.
            if(mWorksheetId != null) {
                bundle.putString("m_worksheet_id", mWorksheetId);
            }

            return bundle;
        }

        public WorkSheetStasticFragment create() {
            WorkSheetStasticFragment fragment = new WorkSheetStasticFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static WorkSheetStasticFragmentBundler.Parser parse(Bundle args) {
        return new WorkSheetStasticFragmentBundler.Parser(args);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorksheetId() {
            return !isNull() && bundle.containsKey("m_worksheet_id");
        }

        public String mWorksheetId() {
            if(isNull()) return null;
            return bundle.getString("m_worksheet_id");
        }

        /**
         * The field is assigned directly, so it must stay visible within this package. It is
         * overwritten only when the key exists.
         */
        public void into(WorkSheetStasticFragment workSheetStasticFragment) {
            if(hasMWorksheetId()) workSheetStasticFragment.mWorksheetId = mWorksheetId();
        }
    }

    public interface Keys {
        /**
         * Must match the literal used by bundle() and the Parser, which do not read this constant.
         */
        String M_WORKSHEET_ID = "m_worksheet_id";
    }
}
