/*
 * Carries WorkSheetNoticeMembersActivity's arguments through an Intent. Builder collects values,
 * bundle() writes each non-null one under its Keys constant, and intent and start launch the
 * activity. Parser reads the bundle back, and into copies only the keys that are present onto the
 * activity's fields, so absent ones keep their initial values, such as the empty mDataList.
 * saveState returns the given state unchanged and restoreState does nothing, so no field is stored
 * across recreation beyond the intent extras.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;

import java.util.ArrayList;

public class WorkSheetNoticeMembersActivityBundler {
	public static final String TAG = "WorkSheetNoticeMembersActivityBundler";
	public interface Keys {
		String M_DATA_LIST = "m_data_list";
		String M_WORK_SHEET_ID = "m_work_sheet_id";
		String M_ADMIN_ROLE = "m_admin_role";
		String M_NORMAL_ROLE = "m_normal_role";
		String M_NOTIFY_ROLE = "m_notify_role";
		String M_PERMISSION_TYPE = "m_permission_type";
		String M_ALL_MEMBERS = "m_all_members";
	}

	public static class Builder {
		private ArrayList<Contact> mDataList;

		private String mWorkSheetId;

		private SummaryRole mAdminRole;

		private SummaryRole mNormalRole;

		private SummaryRole mNotifyRole;

		/**
		 * Boxed so that an unset type can be told apart from 0 and left out of the bundle.
		 */
		private Integer mPermissionType;

		private ArrayList<Contact> mAllMembers;

		private int flags;

		/**
		 * -1 means no animation; start only overrides the transition when at least one anim was
		 * set.
		 */
		private int enterAnimRes = -1;

		private int exitAnimRes = -1;

		private Bundle options;

		private Builder() {
		}

		public WorkSheetNoticeMembersActivityBundler.Builder mDataList(ArrayList<Contact> mDataList) {
			this.mDataList = mDataList;
			return this;
		}

		public WorkSheetNoticeMembersActivityBundler.Builder mWorkSheetId(String mWorkSheetId) {
			this.mWorkSheetId = mWorkSheetId;
			return this;
		}

		public WorkSheetNoticeMembersActivityBundler.Builder mAdminRole(SummaryRole mAdminRole) {
			this.mAdminRole = mAdminRole;
			return this;
		}

		public WorkSheetNoticeMembersActivityBundler.Builder mNormalRole(SummaryRole mNormalRole) {
			this.mNormalRole = mNormalRole;
			return this;
		}

		public WorkSheetNoticeMembersActivityBundler.Builder mNotifyRole(SummaryRole mNotifyRole) {
			this.mNotifyRole = mNotifyRole;
			return this;
		}

		public WorkSheetNoticeMembersActivityBundler.Builder mPermissionType(int mPermissionType) {
			this.mPermissionType = mPermissionType;
			return this;
		}

		public WorkSheetNoticeMembersActivityBundler.Builder mAllMembers(ArrayList<Contact> mAllMembers) {
			this.mAllMembers = mAllMembers;
			return this;
		}

		public Builder addFlag(int flag) {
			// Flags are OR-ed together, so several calls combine.
			this.flags |= flag;

			return this;
		}

		public Builder enterAnimRes(int anim) {
			this.enterAnimRes = anim;
			return this;
		}

		public Builder exitAnimRes(int anim) {
			this.exitAnimRes = anim;
			return this;
		}

		public Builder options(Bundle options) {
			this.options = options;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();

			if (mDataList != null) {
				bundle.putParcelableArrayList(Keys.M_DATA_LIST, mDataList);
			}

			if (mWorkSheetId != null) {
				bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
			}

			if (mAdminRole != null) {
				bundle.putParcelable(Keys.M_ADMIN_ROLE, mAdminRole);
			}

			if (mNormalRole != null) {
				bundle.putParcelable(Keys.M_NORMAL_ROLE, mNormalRole);
			}

			if (mNotifyRole != null) {
				bundle.putParcelable(Keys.M_NOTIFY_ROLE, mNotifyRole);
			}

			if (mPermissionType != null) {
				bundle.putInt(Keys.M_PERMISSION_TYPE, mPermissionType);
			}

			if (mAllMembers != null) {
				bundle.putParcelableArrayList(Keys.M_ALL_MEMBERS, mAllMembers);
			}

			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, WorkSheetNoticeMembersActivity.class);
			intent.putExtras(bundle());
			// setFlags replaces any flags on the intent, so an intent built with no addFlag calls
			// ends up with 0.
			intent.setFlags(flags);
			return intent;
		}

		public void start(Context context) {
			if(options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), options);
			}
			// Transitions can only be overridden on an Activity, so other contexts skip this step.
			if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
				((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
			}
		}
	}

	public static WorkSheetNoticeMembersActivityBundler.Builder build() {
		return new WorkSheetNoticeMembersActivityBundler.Builder();
	}

	public static WorkSheetNoticeMembersActivityBundler.Parser parse(final Bundle bundle) {
		return new WorkSheetNoticeMembersActivityBundler.Parser(bundle);
	}

	public static WorkSheetNoticeMembersActivityBundler.Parser parse(final Intent intent) {
		// A null intent yields a parser over a null bundle, whose has-methods return false and
		// whose getters return null or the default.
		if(intent == null) {
			return new WorkSheetNoticeMembersActivityBundler.Parser(null);
		}
		return parse(intent.getExtras());
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle  = bundle;
		}


		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasMDataList() {
			return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
		}

		public ArrayList<Contact> mDataList() {
			return isNull() ? null : bundle.getParcelableArrayList(Keys.M_DATA_LIST);
		}

		public boolean hasMWorkSheetId() {
			return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
		}

		public String mWorkSheetId() {
			return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
		}

		public boolean hasMAdminRole() {
			return !isNull() && bundle.containsKey(Keys.M_ADMIN_ROLE);
		}

		public SummaryRole mAdminRole() {
			return isNull() ? null : (SummaryRole) bundle.getParcelable(Keys.M_ADMIN_ROLE);
		}

		public boolean hasMNormalRole() {
			return !isNull() && bundle.containsKey(Keys.M_NORMAL_ROLE);
		}

		public SummaryRole mNormalRole() {
			return isNull() ? null : (SummaryRole) bundle.getParcelable(Keys.M_NORMAL_ROLE);
		}

		public boolean hasMNotifyRole() {
			return !isNull() && bundle.containsKey(Keys.M_NOTIFY_ROLE);
		}

		public SummaryRole mNotifyRole() {
			return isNull() ? null : (SummaryRole) bundle.getParcelable(Keys.M_NOTIFY_ROLE);
		}

		public boolean hasMPermissionType() {
			return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYPE);
		}

		public int mPermissionType(int defaultValue) {
			// Returns defaultValue both when there is no bundle and when the key is absent.
			return isNull() ? defaultValue : bundle.getInt(Keys.M_PERMISSION_TYPE, defaultValue);
		}

		public boolean hasMAllMembers() {
			return !isNull() && bundle.containsKey(Keys.M_ALL_MEMBERS);
		}

		public ArrayList<Contact> mAllMembers() {
			return isNull() ? null : bundle.getParcelableArrayList(Keys.M_ALL_MEMBERS);
		}

		/**
		 * Each field is set only when its key is present, so a partial bundle leaves the other
		 * fields untouched.
		 */
		public void into(WorkSheetNoticeMembersActivity target) {
			if(hasMDataList()) {
				target.mDataList = mDataList();
			}

			if(hasMWorkSheetId()) {
				target.mWorkSheetId = mWorkSheetId();
			}

			if(hasMAdminRole()) {
				target.mAdminRole = mAdminRole();
			}

			if(hasMNormalRole()) {
				target.mNormalRole = mNormalRole();
			}

			if(hasMNotifyRole()) {
				target.mNotifyRole = mNotifyRole();
			}

			if(hasMPermissionType()) {
				// Passing the current field as the default keeps it when the stored value cannot
				// be read as an int.
				target.mPermissionType = mPermissionType(target.mPermissionType);
			}

			if(hasMAllMembers()) {
				target.mAllMembers = mAllMembers();
			}

		}
	}

	public static Bundle saveState(WorkSheetNoticeMembersActivity target, Bundle state) {
		Bundle bundle = state;
		if (bundle == null) {
			bundle = new Bundle();
		}

		return bundle;
	}

	public static void restoreState(WorkSheetNoticeMembersActivity target, Bundle state) {
	}

}
