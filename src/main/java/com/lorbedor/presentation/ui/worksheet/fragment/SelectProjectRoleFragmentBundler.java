/*
 * Passes a company id and two boolean flags to SelectProjectRoleFragment through its argument
 * Bundle. Builder keeps the flags as boxed Booleans, so a flag that is never set is left out of
 * the Bundle rather than written as false. Parser.into() copies only keys that are present and
 * passes the field's current value as the fallback. saveState and restoreState carry nothing, so
 * the values come back only through the arguments. The key strings are repeated as literals and in
 * Keys.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

@SuppressWarnings({"WeakerAccess", "unused", "Convert2Diamond"})
public class SelectProjectRoleFragmentBundler {

	public static final String TAG = "SelectProjectRoleFragmentBundler";

	public static SelectProjectRoleFragmentBundler.Builder build() {
		return new SelectProjectRoleFragmentBundler.Builder();
	}
	public static SelectProjectRoleFragmentBundler.Parser parse(Bundle bundle) {
		return new SelectProjectRoleFragmentBundler.Parser(bundle);
	}
	// Does nothing, and the fields are left as they are.
	public static void restoreState(SelectProjectRoleFragment target, Bundle savedInstanceState) {
	}

	// Returns the given state, or a new empty Bundle when it is null, without writing any field.
	public static Bundle saveState(SelectProjectRoleFragment target, Bundle state) {
		Bundle bundle;
		if (state == null) bundle = new Bundle(); else bundle = state;
		return bundle;
	}

	public static class Parser {
		private Bundle bundle;
		private Parser(Bundle bundle) { this.bundle = bundle; }

		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasMCompanyId() {
			return !isNull() && bundle.containsKey("m_company_id");
		}

		public String mCompanyId() {
			return isNull() ? null : bundle.getString("m_company_id");
		}

		public boolean hasIsMulitipleSelect() {
			return !isNull() && bundle.containsKey("is_mulitiple_select");
		}

		/**
		 * Returns fallBackValue when the bundle is null or the key is absent.
		 */
		public boolean isMulitipleSelect(boolean fallBackValue) {
			return isNull() ? fallBackValue :  bundle.getBoolean("is_mulitiple_select", fallBackValue);
		}

		public boolean hasIsShowCurrentRoleSelect() {
			return !isNull() && bundle.containsKey("is_show_current_role_select");
		}

		public boolean isShowCurrentRoleSelect(boolean fallBackValue) {
			return isNull() ? fallBackValue :  bundle.getBoolean("is_show_current_role_select", fallBackValue);
		}

		public void into(SelectProjectRoleFragment instance) {
			if (hasMCompanyId()) instance.mCompanyId = mCompanyId();
			// When the builder never set the flag the key is absent and the field keeps its value,
			// which is false for an untouched boolean field. When the key is present, the stored
			// value replaces the field.
			if (hasIsMulitipleSelect()) instance.isMulitipleSelect = isMulitipleSelect(instance.isMulitipleSelect);
			if (hasIsShowCurrentRoleSelect()) instance.isShowCurrentRoleSelect = isShowCurrentRoleSelect(instance.isShowCurrentRoleSelect);
		}
	}

	public static class Builder {
		private String mCompanyId;
		/**
		 * Boxed so that null can mean "not set" and keep the key out of bundle().
		 */
		private Boolean isMulitipleSelect;
		private Boolean isShowCurrentRoleSelect;

		private Builder() {}

		public SelectProjectRoleFragmentBundler.Builder mCompanyId(String mCompanyId) {
			this.mCompanyId = mCompanyId;
			return this;
		}

		public SelectProjectRoleFragmentBundler.Builder isMulitipleSelect(boolean isMulitipleSelect) {
			this.isMulitipleSelect = isMulitipleSelect;
			return this;
		}

		public SelectProjectRoleFragmentBundler.Builder isShowCurrentRoleSelect(boolean isShowCurrentRoleSelect) {
			this.isShowCurrentRoleSelect = isShowCurrentRoleSelect;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			// The company id is written only when it is non-null.
			if (mCompanyId != null) { bundle.putString("m_company_id", mCompanyId); }
			if (isMulitipleSelect != null) { bundle.putBoolean("is_mulitiple_select", isMulitipleSelect); }
			if (isShowCurrentRoleSelect != null) { bundle.putBoolean("is_show_current_role_select", isShowCurrentRoleSelect); }
			return bundle;
		}

		/**
		 * Returns a new fragment whose arguments hold exactly the values set on this builder.
		 */
		public SelectProjectRoleFragment create() {
			final SelectProjectRoleFragment fragment = new SelectProjectRoleFragment();
			fragment.setArguments(this.bundle());
			return fragment;
		}
	}

	public interface Keys {
		String M_COMPANY_ID = "m_company_id";
		String IS_MULITIPLE_SELECT = "is_mulitiple_select";
		String IS_SHOW_CURRENT_ROLE_SELECT = "is_show_current_role_select";
	}
}
