/*
 * Carries AddressBookActivity's launch arguments (page type, company, group id and permission
 * flag) in an Intent's extras under the keys in Keys. The Builder collects values and writes the
 * non-null ones into a Bundle, which intent attaches and start launches with. The Parser reads
 * them back, and into copies only the keys present onto the activity. The primitive arguments are
 * boxed in the Builder, so an unset value is left out instead of being sent as 0 or false. When
 * reading, the activity's current value serves as the default.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbedor.data.model.local.Company;

public class AddressBookActivityBundler {
	public static final String TAG = "AddressBookActivityBundler";

	public interface Keys {
		String M_PAGE_TYPE = "m_page_type";
		String M_COMPANY = "m_company";
		String M_GROUP_ID = "m_group_id";
		String HAS_GROUP_OPERATE_PERMISSION = "has_group_operate_permission";
	}

	/**
	 * The state Bundle is ignored, so nothing is restored.
	 */
	@CallSuper
	public static void restoreState(@NonNull AddressBookActivity target, @Nullable Bundle state) {
		return;
	}

	/**
	 * Writes nothing: it returns state, or a new empty Bundle when state is null.
	 */
	@CallSuper
	@NonNull
	public static Bundle saveState(@NonNull AddressBookActivity target, @Nullable Bundle state) {
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}

	/**
	 * A null intent, or one with no extras, gives a Parser over null, whose has* methods return
	 * false and whose getters return their defaults or null.
	 */
	@NonNull
	public static Parser parse(@Nullable Intent intent) {
		if (intent == null) {
			return new Parser(null);
		}
		return parse(intent.getExtras());
	}

	@NonNull
	public static Parser parse(@Nullable Bundle bundle) {
		return new Parser(bundle);
	}

	@NonNull
	public static Builder build() {
		return new Builder();
	}

	public static class Parser {
		@Nullable
		private Bundle bundle;

		private Parser(@Nullable Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return bundle == null;
		}

		@SuppressLint("CheckResult")
        public boolean hasMPageType() {
			return !isNull() && bundle.containsKey(Keys.M_PAGE_TYPE);
		}

		@SuppressLint("CheckResult")
		public int mPageType(int $default) {
			if (isNull()) return $default;
            return bundle.getInt(Keys.M_PAGE_TYPE, $default);
		}

		@SuppressLint("CheckResult")
        public boolean hasMCompany() {
			return !isNull() && bundle.containsKey(Keys.M_COMPANY);
		}

		@SuppressLint("CheckResult")
        @Nullable
		public Company mCompany() {
			if (isNull()) return null;
            // getParcelable returns null for a missing key.
            return bundle.getParcelable(Keys.M_COMPANY);
		}

		@SuppressLint("CheckResult")
        public boolean hasMGroupId() {
			return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);
		}

		@SuppressLint("CheckResult")
        @Nullable
		public String mGroupId() {
			if (isNull()) return null;
            return bundle.getString(Keys.M_GROUP_ID);
		}

		@SuppressLint("CheckResult")
        public boolean hasHasGroupOperatePermission() {
			return !isNull() && bundle.containsKey(Keys.HAS_GROUP_OPERATE_PERMISSION);
		}

		@SuppressLint("CheckResult")
		public boolean hasGroupOperatePermission(boolean $default) {
			if (isNull()) return $default;
            return bundle.getBoolean(Keys.HAS_GROUP_OPERATE_PERMISSION, $default);
		}

		/**
		 * Copies only the keys present. For example, extras holding just m_page_type = 2 set
		 * mPageType to 2 and leave the company, group id and permission unchanged. The current
		 * field value is passed as the default for the primitive getters.
		 */
		@CallSuper
		public void into(@NonNull AddressBookActivity target) {
			if (hasMPageType()) {
				target.mPageType = mPageType(target.mPageType);
			}
			if (hasMCompany()) {
				target.mCompany = mCompany();
			}
			if (hasMGroupId()) {
				target.mGroupId = mGroupId();
			}
			if (hasHasGroupOperatePermission()) {
				target.hasGroupOperatePermission = hasGroupOperatePermission(target.hasGroupOperatePermission);
			}
		}
	}

	public static class Builder {
		private int flags;
		/**
		 * Boxed so that null means "not set". mPageType(0) still writes an explicit 0, while an
		 * untouched builder omits the key and the receiver keeps its own value.
		 */
		@Nullable
		private Integer mPageType;
		@Nullable
		private Company mCompany;
		@Nullable
		private String mGroupId;
		/**
		 * Boxed for the same reason, so an explicit false is sent while an unset value is omitted.
		 */
		@Nullable
		private Boolean hasGroupOperatePermission;
		@AnimRes
		private int enterAnimRes = -1;
		@AnimRes
		private int exitAnimRes = -1;
		@Nullable
		private Bundle options;

		private Builder() {
		}

		@NonNull
		public Builder mPageType(int mPageType) {
			this.mPageType = mPageType;
			return this;
		}

		@NonNull
		public Builder mCompany(Company mCompany) {
			this.mCompany = mCompany;
			return this;
		}

		@NonNull
		public Builder mGroupId(String mGroupId) {
			this.mGroupId = mGroupId;
			return this;
		}

		@NonNull
		public Builder hasGroupOperatePermission(boolean hasGroupOperatePermission) {
			this.hasGroupOperatePermission = hasGroupOperatePermission;
			return this;
		}

		/**
		 * Flags accumulate by OR and cannot be removed; for example addFlag(0x10) then
		 * addFlag(0x4) leaves 0x14.
		 */
		@NonNull
		public Builder addFlag(int flag) {
			this.flags |= flag;
			return this;
		}

		@NonNull
		public Builder enterAnimRes(@AnimRes int enterAnimRes) {
			this.enterAnimRes = enterAnimRes;
			return this;
		}

		@NonNull
		public Builder exitAnimRes(@AnimRes int exitAnimRes) {
			this.exitAnimRes = exitAnimRes;
			return this;
		}

		@NonNull
		public Builder options(@Nullable Bundle options) {
			this.options = options;
			return this;
		}

		/**
		 * Builds a new Bundle per call. Each field is written only when non-null, so the unboxing
		 * in putInt and putBoolean never sees null.
		 */
		@NonNull
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (mPageType != null) {
				bundle.putInt(Keys.M_PAGE_TYPE, mPageType);
			}
			if (mCompany != null) {
                bundle.putParcelable(Keys.M_COMPANY, mCompany);
            }
			if (mGroupId != null) {
                bundle.putString(Keys.M_GROUP_ID, mGroupId);
            }
			if (hasGroupOperatePermission != null) {
                bundle.putBoolean(Keys.HAS_GROUP_OPERATE_PERMISSION, hasGroupOperatePermission);
            }
			return bundle;
		}

		@NonNull
		public Intent intent(@NonNull Context context) {
			Intent intent = new Intent(context, AddressBookActivity.class);
			intent.putExtras(bundle());
			// setFlags overwrites any flags with the accumulated value.
			intent.setFlags(flags);
			return intent;
		}

		/**
		 * The options Bundle is passed to startActivity only when it was set.
		 */
		public void start(@NonNull Context context) {
			if (options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), options);
			}
			// overridePendingTransition is only available on an Activity context, and runs only
			// when at least one animation id differs from -1.
			if (context instanceof Activity) {
				if (enterAnimRes != -1 || exitAnimRes != -1) {
					((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
				}
			}
		}
	}
}
