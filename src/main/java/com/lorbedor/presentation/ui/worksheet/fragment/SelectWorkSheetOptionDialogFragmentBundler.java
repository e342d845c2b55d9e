/*
 * Packs the dialog fragment's four inputs into a Bundle under fixed string keys and reads them
 * back out. Builder collects the values and create() builds a fragment with that Bundle as its
 * arguments. Parser reads each key from a Bundle, and into() copies the keys that are present onto
 * the fragment's fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectWorkSheetOptionDialogFragmentBundler {


	/**
	 * Each setter returns the builder so that calls can be chained before bundle() or create().
	 */
	public static class Builder {
		com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mControl;
		String mAppId;
		String mWorkSheetId;
		String mProjectId;

		public SelectWorkSheetOptionDialogFragmentBundler.Builder mControl(final WorksheetTemplateControl mControl) { this.mControl = mControl; return this; }
		public SelectWorkSheetOptionDialogFragmentBundler.Builder mAppId(final String mAppId) { this.mAppId = mAppId; return this; }
		public SelectWorkSheetOptionDialogFragmentBundler.Builder mWorkSheetId(final String mWorkSheetId) { this.mWorkSheetId = mWorkSheetId; return this; }
		public SelectWorkSheetOptionDialogFragmentBundler.Builder mProjectId(final String mProjectId) { this.mProjectId = mProjectId; return this; }


		private Builder() {
		}

		/**
		 * Null values are left out of the Bundle rather than stored as null. Parser.into then
		 * leaves the matching field untouched.
		 */
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if(mControl != null) { bundle.putParcelable("m_control", this.mControl); }
			if(mAppId != null) { bundle.putString("m_app_id", this.mAppId); }
			if(mWorkSheetId != null) { bundle.putString("m_work_sheet_id", this.mWorkSheetId); }
			if(mProjectId != null) { bundle.putString("m_project_id", this.mProjectId); }
			return bundle;
		}

		/**
		 * The values reach the fragment only as arguments; no field is set directly at this point.
		 */
		public SelectWorkSheetOptionDialogFragment create() {
			SelectWorkSheetOptionDialogFragment fragment = new SelectWorkSheetOptionDialogFragment();
			fragment.setArguments(bundle());
			return fragment;
		}
	}

	public static final String TAG = "SelectWorkSheetOptionDialogFragmentBundler";

	/**
	 * These strings match the literals that bundle() writes and Parser reads, so the two sides
	 * agree.
	 */
	public interface Keys {
		String M_CONTROL = "m_control";
		String M_APP_ID = "m_app_id";
		String M_WORK_SHEET_ID = "m_work_sheet_id";
		String M_PROJECT_ID = "m_project_id";
	}

	public static SelectWorkSheetOptionDialogFragmentBundler.Builder build() {
		return new SelectWorkSheetOptionDialogFragmentBundler.Builder();
	}

	public static SelectWorkSheetOptionDialogFragmentBundler.Parser parse(Bundle bundle) {
		return new SelectWorkSheetOptionDialogFragmentBundler.Parser(bundle);
	}

	public static void restoreState(SelectWorkSheetOptionDialogFragment target, Bundle state) {
	}

	/**
	 * Returns the given state, or a new empty Bundle when state is null. No fragment field is
	 * added to it.
	 */
	public static Bundle saveState(SelectWorkSheetOptionDialogFragment target, Bundle state) {
		Bundle bundle = state;
		if ( bundle == null) { bundle = new Bundle();}
		return bundle;
	}

	/**
	 * Every getter tolerates a null Bundle and returns null for it instead of throwing.
	 */
	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() { return bundle == null; }

		/**
		 * Checks that the key is present, as opposed to holding a non-null value. This lets into()
		 * tell "absent" apart from "stored".
		 */
		public boolean hasMControl() { return !isNull() && bundle.containsKey("m_control"); }
		public com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mControl() {
			if (isNull()) { return null; }
			return (WorksheetTemplateControl) bundle.getParcelable("m_control");
		}
		public boolean hasMAppId() { return !isNull() && bundle.containsKey("m_app_id"); }
		public String mAppId() {
			if (isNull()) { return null; }
			return bundle.getString("m_app_id");
		}
		public boolean hasMWorkSheetId() { return !isNull() && bundle.containsKey("m_work_sheet_id"); }
		public String mWorkSheetId() {
			if (isNull()) { return null; }
			return bundle.getString("m_work_sheet_id");
		}
		public boolean hasMProjectId() { return !isNull() && bundle.containsKey("m_project_id"); }
		public String mProjectId() {
			if (isNull()) { return null; }
			return bundle.getString("m_project_id");
		}

		/**
		 * Only keys present in the Bundle overwrite fields. For example, a Bundle holding only
		 * m_app_id changes mAppId and leaves mControl as it was.
		 */
		public void into(SelectWorkSheetOptionDialogFragment target) {
			if (hasMControl()) { target.mControl = mControl(); }
			if (hasMAppId()) { target.mAppId = mAppId(); }
			if (hasMWorkSheetId()) { target.mWorkSheetId = mWorkSheetId(); }
			if (hasMProjectId()) { target.mProjectId = mProjectId(); }
		}


	}


}
