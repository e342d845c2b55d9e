/*
 * Builds and reads the argument Bundle for KcSelectCompanyFragment, using three keys: the company
 * list and two flags. The Builder collects values fluently and writes only those that were set,
 * and create() attaches them to a new fragment. The Parser wraps a possibly null Bundle and copies
 * present keys into the fragment's fields through into(). saveState() and restoreState() store
 * nothing.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

import java.util.ArrayList;

public class KcSelectCompanyFragmentBundler {
	public static final String TAG = "KcSelectCompanyFragmentBundler";

	public interface Keys {
		String COMPANIES="companies";
		String SHOW_RECENTLY="show_recently";
		String M_SHOW_CHANGE_FILE_NAME="m_show_change_file_name";
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static void restoreState(KcSelectCompanyFragment target, Bundle savedInstanceState) {
	}

	public static Bundle saveState(KcSelectCompanyFragment target, Bundle toSave) {
		return toSave == null ? new Bundle() : toSave;
	}
	
	public static class Builder {
		private ArrayList<Company> companies;
		/**
		 * The boxed Booleans start as null, so bundle() can tell a flag that was never set from
		 * one set to false.
		 */
		private Boolean showRecently;
		private Boolean mShowChangeFileName;

		private Builder() {
		}

		public Builder companies(ArrayList<Company> value) {
			companies = value;
			return this;
		}

		public Builder showRecently(boolean value) {
			showRecently = value;
			return this;
		}

		public Builder mShowChangeFileName(boolean value) {
			mShowChangeFileName = value;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			// Unset values are left out of the Bundle, so the Parser's has-checks report them as
			// absent.
			if (companies != null) {
				bundle.putParcelableArrayList(Keys.COMPANIES, companies);
			}
			if (showRecently != null) {
				bundle.putBoolean(Keys.SHOW_RECENTLY, showRecently);
			}
			if (mShowChangeFileName != null) {
				bundle.putBoolean(Keys.M_SHOW_CHANGE_FILE_NAME, mShowChangeFileName);
			}
			return bundle;
		}

		public KcSelectCompanyFragment create() {
			KcSelectCompanyFragment createdFragment = new KcSelectCompanyFragment();
			createdFragment.setArguments(bundle());
			return createdFragment;
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean hasCompanies() {
			// Returns false for a null Bundle as well as for a missing key.
			return !isNull() && bundle.containsKey(Keys.COMPANIES);
		}

		public ArrayList<Company> companies() {
			if (isNull()) return null;
			// Returns null both when the Bundle is null and when the key is absent.
			return bundle.getParcelableArrayList(Keys.COMPANIES);
		}

		public boolean hasShowRecently() {
			return !isNull() && bundle.containsKey(Keys.SHOW_RECENTLY);
		}

		public boolean showRecently(boolean defaultValue) {
			if (isNull()) return defaultValue;
			// A missing key yields defaultValue; for example, showRecently(false) on an empty
			// Bundle returns false.
			return bundle.getBoolean(Keys.SHOW_RECENTLY, defaultValue);
		}

		public boolean hasMShowChangeFileName() {
			return !isNull() && bundle.containsKey(Keys.M_SHOW_CHANGE_FILE_NAME);
		}

		public boolean mShowChangeFileName(boolean defaultValue) {
			if (isNull()) return defaultValue;
			return bundle.getBoolean(Keys.M_SHOW_CHANGE_FILE_NAME, defaultValue);
		}

		public void into(KcSelectCompanyFragment object) {
			// Only keys that are present are copied, so absent keys leave the fields unchanged.
			if (hasCompanies()) {
				object.companies = companies();
			}
			if (hasShowRecently()) {
				// The field's current value is passed as the default, so even a failed read leaves
				// the field as it was.
				object.showRecently = showRecently(object.showRecently);
			}
			if (hasMShowChangeFileName()) {
				object.mShowChangeFileName = mShowChangeFileName(object.mShowChangeFileName);
			}
		}

		public boolean isNull() {
			return (bundle == null);
		}
	}
}
