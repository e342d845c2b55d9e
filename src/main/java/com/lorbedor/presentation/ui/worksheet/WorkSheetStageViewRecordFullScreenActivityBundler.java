/*
 * Carries ten launch arguments for WorkSheetStageViewRecordFullScreenActivity through an Intent.
 * Builder stores the strings, Parcelable models, a permission list, an int and three booleans, and
 * bundle() writes only those that were set. intent() and start() then wrap that Bundle with flags,
 * optional launch options and an optional transition. Parser reads each key back with a has-check,
 * and into copies only the keys that are present onto the activity's fields. Primitive fields fall
 * back to the activity's current value.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class WorkSheetStageViewRecordFullScreenActivityBundler {
	public static final String TAG = "WorkSheetStageViewRecordFullScreenActivityBundler";

	public static class Builder {
		private Bundle options;

		private String mAppId;

		private AppWorkSheet mAppWorkSheet;

		private WorkSheetView mWorkSheetView;

		private ArrayList<WorkSheetControlPermission> mControlPermissions;

		/**
		 * The int and boolean settings are stored boxed so that a value never set stays null and
		 * is left out of the Bundle. A value set to 0 or false is still written.
		 */
		private Integer mGetType;

		private Boolean mHasOneMoreView;

		private WorksheetTemplateControl mViewGroupControl;

		private Boolean mIsAppLock;

		private Boolean mIsExpire;

		private String mChartId;

		/**
		 * -1 means no animation was chosen. start overrides the transition only when at least one
		 * of the two differs from -1.
		 */
		private int enterAnimRes = -1;

		private int exitAnimRes = -1;

		/**
		 * Accumulated with OR by addFlag, so each call adds bits and none clears them.
		 */
		private int flags;

		private Builder() {}

		public WorkSheetStageViewRecordFullScreenActivityBundler.Builder mAppId(
				String mAppId) {
			this.mAppId = mAppId;
			return this;
		}

		public WorkSheetStageViewRecordFullScreenActivityBundler.Builder mAppWorkSheet(
				AppWorkSheet mAppWorkSheet) {
			this.mAppWorkSheet = mAppWorkSheet;
			return this;
		}

		public WorkSheetStageViewRecordFullScreenActivityBundler.Builder mWorkSheetView(
				WorkSheetView mWorkSheetView) {
			this.mWorkSheetView = mWorkSheetView;
			return this;
		}

		public WorkSheetStageViewRecordFullScreenActivityBundler.Builder mControlPermissions(
				ArrayList<WorkSheetControlPermission> mControlPermissions) {
			this.mControlPermissions = mControlPermissions;
			return this;
		}

		public WorkSheetStageViewRecordFullScreenActivityBundler.Builder mGetType(
				int mGetType) {
			this.mGetType = mGetType;
			return this;
		}

		public WorkSheetStageViewRecordFullScreenActivityBundler.Builder mHasOneMoreView(
				boolean mHasOneMoreView) {
			this.mHasOneMoreView = mHasOneMoreView;
			return this;
		}

		public WorkSheetStageViewRecordFullScreenActivityBundler.Builder mViewGroupControl(
				WorksheetTemplateControl mViewGroupControl) {
			this.mViewGroupControl = mViewGroupControl;
			return this;
		}

		public WorkSheetStageViewRecordFullScreenActivityBundler.Builder mIsAppLock(
				boolean mIsAppLock) {
			this.mIsAppLock = mIsAppLock;
			return this;
		}

		public WorkSheetStageViewRecordFullScreenActivityBundler.Builder mIsExpire(
				boolean mIsExpire) {
			this.mIsExpire = mIsExpire;
			return this;
		}

		public WorkSheetStageViewRecordFullScreenActivityBundler.Builder mChartId(
				String mChartId) {
			this.mChartId = mChartId;
			return this;
		}

		public WorkSheetStageViewRecordFullScreenActivityBundler.Builder addFlag(
				int flag) {
			this.flags = this.flags | flag;
			return this;
		}

		public WorkSheetStageViewRecordFullScreenActivityBundler.Builder enterAnimRes(
				int enterAnimRes) {
			this.enterAnimRes = enterAnimRes;
			return this;
		}

		public WorkSheetStageViewRecordFullScreenActivityBundler.Builder exitAnimRes(
				int exitAnimRes) {
			this.exitAnimRes = exitAnimRes;
			return this;
		}

		public WorkSheetStageViewRecordFullScreenActivityBundler.Builder options(
				Bundle options) {
			this.options = options;
			return this;
		}

		/**
		 * Only non-null values are written, so Parser.has-methods later tell set arguments from
		 * unset ones. AppWorkSheet, WorkSheetView, WorksheetTemplateControl and the permission
		 * list go in through the Parcelable puts, so those types must be Parcelable.
		 */
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (this.mAppId != null) {
				bundle.putString("m_app_id", this.mAppId);
			}
			if (this.mAppWorkSheet != null) {
				bundle.putParcelable("m_app_work_sheet", this.mAppWorkSheet);
			}
			if (this.mWorkSheetView != null) {
				bundle.putParcelable("m_work_sheet_view", this.mWorkSheetView);
			}
			if (this.mControlPermissions != null) {
				bundle.putParcelableArrayList("m_control_permissions", this.mControlPermissions);
			}
			// For example, mGetType(3) autoboxes to Integer 3, passes the null check and is
			// unboxed into putInt under m_get_type. A builder that never called mGetType writes no
			// such key.
			if (this.mGetType != null) {
				bundle.putInt("m_get_type", this.mGetType);
			}
			if (this.mHasOneMoreView != null) {
				bundle.putBoolean("m_has_one_more_view", this.mHasOneMoreView);
			}
			if (this.mViewGroupControl != null) {
				bundle.putParcelable("m_view_group_control", this.mViewGroupControl);
			}
			if (this.mIsAppLock != null) {
				bundle.putBoolean("m_is_app_lock", this.mIsAppLock);
			}
			if (this.mIsExpire != null) {
				bundle.putBoolean("m_is_expire", this.mIsExpire);
			}
			if (this.mChartId != null) {
				bundle.putString("m_chart_id", this.mChartId);
			}
			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, WorkSheetStageViewRecordFullScreenActivity.class);
			intent.putExtras(bundle());
			// setFlags replaces any flags already on the Intent with exactly the bits collected by
			// addFlag.
			intent.setFlags(this.flags);
			return intent;
		}

		/**
		 * Launch options, when given, go through the two-argument startActivity. The transition
		 * override needs an Activity context and is skipped for any other Context.
		 */
		public void start(Context context) {
			if (this.options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), this.options);
			}
			if ((context instanceof Activity)) {
				if ((this.enterAnimRes != -1) || (this.exitAnimRes != -1)) {
					((Activity) context).overridePendingTransition(this.enterAnimRes,
							this.exitAnimRes);
				}
			}
		}
	}

	/**
	 * Returns the given state or a new Bundle and writes none of the activity's fields into it.
	 */
	public static Bundle saveState(WorkSheetStageViewRecordFullScreenActivity target,
			Bundle state) {
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}

	public static WorkSheetStageViewRecordFullScreenActivityBundler.Builder build() {
		return new WorkSheetStageViewRecordFullScreenActivityBundler.Builder();
	}

	/**
	 * A null intent gives a Parser whose bundle is null, so isNull is true and every getter
	 * returns null or its default.
	 */
	public static WorkSheetStageViewRecordFullScreenActivityBundler.Parser parse(
			Intent intent) {
		if (intent == null) {
			return new WorkSheetStageViewRecordFullScreenActivityBundler.Parser(
					(Bundle) null);
		}
		return parse(intent.getExtras());
	}

	public static WorkSheetStageViewRecordFullScreenActivityBundler.Parser parse(
			Bundle bundle) {
		return new WorkSheetStageViewRecordFullScreenActivityBundler.Parser(bundle);
	}

	public static void restoreState(WorkSheetStageViewRecordFullScreenActivity target,
			Bundle state) {

	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasMAppId() {
			return !isNull() && bundle.containsKey("m_app_id");
		}

		public String mAppId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString("m_app_id");
		}

		public boolean hasMAppWorkSheet() {
			return !isNull() && bundle.containsKey("m_app_work_sheet");
		}

		public AppWorkSheet mAppWorkSheet() {
			if (isNull()) {
				return null;
			}
			return bundle.getParcelable("m_app_work_sheet");
		}

		public boolean hasMWorkSheetView() {
			return !isNull() && bundle.containsKey("m_work_sheet_view");
		}

		public WorkSheetView mWorkSheetView() {
			if (isNull()) {
				return null;
			}
			return bundle.getParcelable("m_work_sheet_view");
		}

		public boolean hasMControlPermissions() {
			return !isNull() && bundle.containsKey("m_control_permissions");
		}

		public ArrayList<WorkSheetControlPermission> mControlPermissions() {
			if (isNull()) {
				return null;
			}
			return bundle.getParcelableArrayList("m_control_permissions");
		}

		public boolean hasMGetType() {
			return !isNull() && bundle.containsKey("m_get_type");
		}

		/**
		 * defVal comes back both when the bundle is null and when the key is absent.
		 */
		public int mGetType(int defVal) {
			if (isNull()) {
				return defVal;
			}
			return bundle.getInt("m_get_type", defVal);
		}

		public boolean hasMHasOneMoreView() {
			return !isNull() && bundle.containsKey("m_has_one_more_view");
		}

		/**
		 * Same rule as mGetType: defVal is returned for a null bundle or a missing key.
		 */
		public boolean mHasOneMoreView(boolean defVal) {
			if (isNull()) {
				return defVal;
			}
			return bundle.getBoolean("m_has_one_more_view", defVal);
		}

		public boolean hasMViewGroupControl() {
			return !isNull() && bundle.containsKey("m_view_group_control");
		}

		public WorksheetTemplateControl mViewGroupControl() {
			if (isNull()) {
				return null;
			}
			return bundle.getParcelable("m_view_group_control");
		}

		public boolean hasMIsAppLock() {
			return !isNull() && bundle.containsKey("m_is_app_lock");
		}

		public boolean mIsAppLock(boolean defVal) {
			if (isNull()) {
				return defVal;
			}
			return bundle.getBoolean("m_is_app_lock", defVal);
		}

		public boolean hasMIsExpire() {
			return !isNull() && bundle.containsKey("m_is_expire");
		}

		public boolean mIsExpire(boolean defVal) {
			if (isNull()) {
				return defVal;
			}
			return bundle.getBoolean("m_is_expire", defVal);
		}

		public boolean hasMChartId() {
			return !isNull() && bundle.containsKey("m_chart_id");
		}

		public String mChartId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString("m_chart_id");
		}

		/**
		 * Each field is overwritten only when its key is present. Object fields take the value
		 * read from the bundle, and primitives use the target's current value as the default.
		 */
		public void into(WorkSheetStageViewRecordFullScreenActivity target) {


			if (hasMAppId()) {
				target.mAppId = mAppId();
			}


			if (hasMAppWorkSheet()) {
				target.mAppWorkSheet = mAppWorkSheet();
			}


			if (hasMWorkSheetView()) {
				target.mWorkSheetView = mWorkSheetView();
			}


			if (hasMControlPermissions()) {
				target.mControlPermissions = mControlPermissions();
			}


			// The target's own value is the fallback. If m_get_type holds 3, target.mGetType
			// becomes 3. If the key is absent the branch is skipped, and the field keeps its
			// initial value.
			if (hasMGetType()) {
				target.mGetType = mGetType(target.mGetType);
			}


			if (hasMHasOneMoreView()) {
				target.mHasOneMoreView = mHasOneMoreView(target.mHasOneMoreView);
			}


			if (hasMViewGroupControl()) {
				target.mViewGroupControl = mViewGroupControl();
			}


			if (hasMIsAppLock()) {
				target.mIsAppLock = mIsAppLock(target.mIsAppLock);
			}


			if (hasMIsExpire()) {
				target.mIsExpire = mIsExpire(target.mIsExpire);
			}


			if (hasMChartId()) {
				target.mChartId = mChartId();
			}

		}
	}

	/**
	 * These must match the literals used in Builder.bundle and in every Parser getter, because a
	 * mismatch would silently drop that argument on the receiving side.
	 */
	public interface Keys {
		String M_APP_ID = "m_app_id";

		String M_APP_WORK_SHEET = "m_app_work_sheet";

		String M_WORK_SHEET_VIEW = "m_work_sheet_view";

		String M_CONTROL_PERMISSIONS = "m_control_permissions";

		String M_GET_TYPE = "m_get_type";

		String M_HAS_ONE_MORE_VIEW = "m_has_one_more_view";

		String M_VIEW_GROUP_CONTROL = "m_view_group_control";

		String M_IS_APP_LOCK = "m_is_app_lock";

		String M_IS_EXPIRE = "m_is_expire";

		String M_CHART_ID = "m_chart_id";
	}
}
