/*
 * Carries the launch arguments of WorkSheetGradeViewRecordListFullScreenActivity as intent extras
 * under the string keys in Keys. The sending side fills a Builder and turns it into a Bundle, an
 * Intent, or a started activity. The receiving side wraps the extras in a Parser and either reads
 * single values or copies every present value into the activity's fields with into(). Builder
 * fields start null, so only the values that were set get written. into() copies only keys that
 * are present, so a missing extra leaves the activity's current field value in place.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

/**
 * Builds and parses the intent extras of WorkSheetGradeViewRecordListFullScreenActivity.
 */
@SuppressWarnings("unused")
public class WorkSheetGradeViewRecordListFullScreenActivityBundler {
	/**
	 * Simple class name, for use as a log tag.
	 */
	public static final String TAG = WorkSheetGradeViewRecordListFullScreenActivityBundler.class.getSimpleName();

	/**
	 * Builder.bundle() writes and Parser reads through these same constants, so a value
	 * round-trips only while both sides use the same key string.
	 */
	public interface Keys {
		String M_APP_ID = "m_app_id";
		String M_APP_WORK_SHEET = "m_app_work_sheet";
		String M_WORK_SHEET_VIEW = "m_work_sheet_view";
		String M_CONTROL_PERMISSIONS = "m_control_permissions";
		String M_GET_TYPE = "m_get_type";
		String M_HAS_ONE_MORE_VIEW = "m_has_one_more_view";
		String SCALE = "scale";
		String PRE_SCALE = "pre_scale";
		String M_IS_APP_LOCK = "m_is_app_lock";
		String M_IS_EXPIRE = "m_is_expire";
	}

	/**
	 * Returns the given bundle, or a new empty one when it is null. No field of target is written
	 * into it.
	 */
	public static @NonNull Bundle saveState(WorkSheetGradeViewRecordListFullScreenActivity target, Bundle state) {
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}

	/**
	 * Returns at once for a null state. Otherwise it also returns without reading anything, so no
	 * field of target is restored.
	 */
	public static void restoreState(WorkSheetGradeViewRecordListFullScreenActivity target, Bundle state) {
		if (state == null) {
			return;
		}
	}

	/**
	 * Each call returns a fresh Builder, so settings from one launch never carry over into
	 * another.
	 */
	public static @NonNull Builder build() {
		return new Builder();
	}

	/**
	 * A null bundle is accepted. The resulting Parser then reports every key as absent and returns
	 * null or the given default.
	 */
	public static @NonNull Parser parse(@Nullable Bundle bundle) {
		return new Parser(bundle);
	}

	public static @NonNull Parser parse(@Nullable Intent intent) {
		if (intent == null) {
			// The cast picks the Bundle overload. A null intent behaves exactly like an intent
			// with no extras.
			return new Parser((Bundle) null);
		}
		return parse(intent.getExtras());
	}

	/**
	 * Collects the arguments for a single launch. Every setter returns this, so calls can be
	 * chained in any order before bundle(), intent() or start().
	 */
	public static class Builder {
		private String mAppId;
		private AppWorkSheet mAppWorkSheet;
		private WorkSheetView mWorkSheetView;
		private ArrayList<WorkSheetControlPermission> mControlPermissions;
		/**
		 * Boxed types keep null as "not set", so bundle() can leave these keys out. For example,
		 * mGetType(0) still writes 0, because the stored Integer is non-null.
		 */
		private Integer mGetType;
		private Boolean mHasOneMoreView;
		private Float scale;
		private Float preScale;
		private Boolean mIsAppLock;
		private Boolean mIsExpire;
		private Bundle options;
		/**
		 * Intent flags combined by addFlag. They stay 0 if none are added.
		 */
		private int flags;
		/**
		 * -1 means no animation resource was given, and start() checks for this value before
		 * overriding the transition.
		 */
		private int enterAnimRes = -1;
		private int exitAnimRes = -1;

		private Builder() {
		}

		public @NonNull Builder mAppId(String mAppId) {
			this.mAppId = mAppId;
			return this;
		}

		public @NonNull Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
			this.mAppWorkSheet = mAppWorkSheet;
			return this;
		}

		public @NonNull Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
			this.mWorkSheetView = mWorkSheetView;
			return this;
		}

		public @NonNull Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
			this.mControlPermissions = mControlPermissions;
			return this;
		}

		public @NonNull Builder mGetType(int mGetType) {
			this.mGetType = mGetType;
			return this;
		}

		public @NonNull Builder mHasOneMoreView(boolean mHasOneMoreView) {
			this.mHasOneMoreView = mHasOneMoreView;
			return this;
		}

		public @NonNull Builder scale(float scale) {
			this.scale = scale;
			return this;
		}

		public @NonNull Builder preScale(float preScale) {
			this.preScale = preScale;
			return this;
		}

		public @NonNull Builder mIsAppLock(boolean mIsAppLock) {
			this.mIsAppLock = mIsAppLock;
			return this;
		}

		public @NonNull Builder mIsExpire(boolean mIsExpire) {
			this.mIsExpire = mIsExpire;
			return this;
		}

		/**
		 * ORs the flag in rather than replacing the flags. For example, addFlag(0x1) followed by
		 * addFlag(0x4) leaves flags at 0x5.
		 */
		public @NonNull Builder addFlag(int flag) {
			this.flags |= flag;
			return this;
		}

		public @NonNull Builder enterAnimRes(int enterAnimRes) {
			this.enterAnimRes = enterAnimRes;
			return this;
		}

		public @NonNull Builder exitAnimRes(int exitAnimRes) {
			this.exitAnimRes = exitAnimRes;
			return this;
		}

		public @NonNull Builder options(Bundle options) {
			this.options = options;
			return this;
		}

		/**
		 * Writes each value only if it was set. A key left out makes the matching Parser has-check
		 * return false, so into() leaves that activity field unchanged.
		 */
		public @NonNull Bundle bundle() {
			Bundle bundle = new Bundle();
			if (mAppId != null) {
				bundle.putString(Keys.M_APP_ID, mAppId);
			}
			if (mAppWorkSheet != null) {
				bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
			}
			if (mWorkSheetView != null) {
				bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
			}
			if (mControlPermissions != null) {
				bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
			}
			if (mGetType != null) {
				bundle.putInt(Keys.M_GET_TYPE, mGetType);
			}
			if (mHasOneMoreView != null) {
				bundle.putBoolean(Keys.M_HAS_ONE_MORE_VIEW, mHasOneMoreView);
			}
			if (scale != null) {
				bundle.putFloat(Keys.SCALE, scale);
			}
			if (preScale != null) {
				bundle.putFloat(Keys.PRE_SCALE, preScale);
			}
			if (mIsAppLock != null) {
				bundle.putBoolean(Keys.M_IS_APP_LOCK, mIsAppLock);
			}
			if (mIsExpire != null) {
				bundle.putBoolean(Keys.M_IS_EXPIRE, mIsExpire);
			}
			return bundle;
		}

		/**
		 * Because setFlags is applied to a fresh intent, the intent carries exactly the flags
		 * accumulated by addFlag, or 0 if none were added.
		 */
		public @NonNull Intent intent(@NonNull Context context) {
			Intent intent = new Intent(context, WorkSheetGradeViewRecordListFullScreenActivity.class);
			intent.putExtras(bundle());
			intent.setFlags(flags);
			return intent;
		}

		/**
		 * The options bundle is passed to startActivity only when options() was given a non-null
		 * value.
		 */
		public void start(@NonNull Context context) {
			if (options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), options);
			}
			// The transition can be overridden only when the context is an Activity. With any
			// other context, the animation settings are ignored.
			if (context instanceof Activity) {
				if (enterAnimRes != -1 || exitAnimRes != -1) {
					((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
				}
			}
		}

	}

	/**
	 * Read-only view over a bundle that may be null. Every getter checks isNull() first, so no
	 * call fails on a missing bundle.
	 */
	public static class Parser {
		private Bundle bundle;

		private Parser(@Nullable Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return bundle == null;
		}

		/**
		 * Each has-check is false both for a null bundle and for a bundle without the key. into()
		 * relies on this to skip absent values.
		 */
		public boolean hasMAppId() {
			return !isNull() && bundle.containsKey(Keys.M_APP_ID);
		}

		/**
		 * Returns null when the bundle is null or the key is absent, so a null result alone cannot
		 * tell "absent" from "stored null".
		 */
		public @Nullable String mAppId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_APP_ID);
		}

		public boolean hasMAppWorkSheet() {
			return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
		}

		public @Nullable AppWorkSheet mAppWorkSheet() {
			if (isNull()) {
				return null;
			}
			return bundle.getParcelable(Keys.M_APP_WORK_SHEET);
		}

		public boolean hasMWorkSheetView() {
			return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
		}

		public @Nullable WorkSheetView mWorkSheetView() {
			if (isNull()) {
				return null;
			}
			return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
		}

		public boolean hasMControlPermissions() {
			return !isNull() && bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
		}

		public @Nullable ArrayList<WorkSheetControlPermission> mControlPermissions() {
			if (isNull()) {
				return null;
			}
			return bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
		}

		public boolean hasMGetType() {
			return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
		}

		/**
		 * Returns defaultVal when the bundle is null or the key is missing. Bundle.getInt also
		 * returns the default when the key holds a non-int value.
		 */
		public int mGetType(int defaultVal) {
			if (isNull()) {
				return defaultVal;
			}
			return bundle.getInt(Keys.M_GET_TYPE, defaultVal);
		}

		public boolean hasMHasOneMoreView() {
			return !isNull() && bundle.containsKey(Keys.M_HAS_ONE_MORE_VIEW);
		}

		public boolean mHasOneMoreView(boolean defaultVal) {
			if (isNull()) {
				return defaultVal;
			}
			return bundle.getBoolean(Keys.M_HAS_ONE_MORE_VIEW, defaultVal);
		}

		public boolean hasScale() {
			return !isNull() && bundle.containsKey(Keys.SCALE);
		}

		public float scale(float defaultVal) {
			if (isNull()) {
				return defaultVal;
			}
			return bundle.getFloat(Keys.SCALE, defaultVal);
		}

		public boolean hasPreScale() {
			return !isNull() && bundle.containsKey(Keys.PRE_SCALE);
		}

		public float preScale(float defaultVal) {
			if (isNull()) {
				return defaultVal;
			}
			return bundle.getFloat(Keys.PRE_SCALE, defaultVal);
		}

		public boolean hasMIsAppLock() {
			return !isNull() && bundle.containsKey(Keys.M_IS_APP_LOCK);
		}

		public boolean mIsAppLock(boolean defaultVal) {
			if (isNull()) {
				return defaultVal;
			}
			return bundle.getBoolean(Keys.M_IS_APP_LOCK, defaultVal);
		}

		public boolean hasMIsExpire() {
			return !isNull() && bundle.containsKey(Keys.M_IS_EXPIRE);
		}

		public boolean mIsExpire(boolean defaultVal) {
			if (isNull()) {
				return defaultVal;
			}
			return bundle.getBoolean(Keys.M_IS_EXPIRE, defaultVal);
		}

		/**
		 * Copies only the keys that are present. The primitive fields pass their current value as
		 * the default, so a key stored with the wrong type leaves the field unchanged instead of
		 * setting it to 0 or false.
		 */
		public void into(@NonNull WorkSheetGradeViewRecordListFullScreenActivity target) {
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
			if (hasMGetType()) {
				target.mGetType = mGetType(target.mGetType);
			}
			if (hasMHasOneMoreView()) {
				target.mHasOneMoreView = mHasOneMoreView(target.mHasOneMoreView);
			}
			if (hasScale()) {
				target.scale = scale(target.scale);
			}
			if (hasPreScale()) {
				target.preScale = preScale(target.preScale);
			}
			if (hasMIsAppLock()) {
				target.mIsAppLock = mIsAppLock(target.mIsAppLock);
			}
			if (hasMIsExpire()) {
				target.mIsExpire = mIsExpire(target.mIsExpire);
			}
		}
	}

}
