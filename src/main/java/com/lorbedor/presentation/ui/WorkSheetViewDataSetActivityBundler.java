/*
 * Carries the launch arguments of WorkSheetViewDataSetActivity in an Intent's extras, under the
 * string keys in Keys. A caller chains setters on a Builder, then calls bundle, intent or start,
 * which write each non-null field into a Bundle. On the receiving side, parse wraps the extras in
 * a Parser, and its into copies each present key onto the activity's fields. Fields whose key is
 * absent are left untouched. restoreState and saveState keep no state: the first returns at once,
 * and the second only makes sure a Bundle exists.
 */
package com.lorbedor.presentation.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetViewDataSetActivityBundler {
	/**
	 * Passed to Utils.silentCast in mClass as a label.
	 */
	public static final String TAG = "WorkSheetViewDataSetActivityBundler";

	/**
	 * Builder.bundle writes and Parser reads with these same keys, so renaming one breaks any
	 * Intent built under the old key.
	 */
	public interface Keys {
		String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
		String M_WORK_SHEET_VIEW = "m_work_sheet_view";
		String M_PROJECT_ID = "m_project_id";
		String M_ID = "m_id";
		String M_CLASS = "m_class";
		String M_APP_ID = "m_app_id";
		String M_WORK_SHEET_ID = "m_work_sheet_id";
	}

	/**
	 * The state Bundle is ignored, so nothing on the target is restored from saved instance state.
	 */
	@CallSuper
	public static void restoreState(@NonNull WorkSheetViewDataSetActivity target, @Nullable Bundle state) {
		return;
	}

	/**
	 * Writes no field: it returns the given Bundle unchanged, or a new empty one when state is
	 * null, so the result is never null.
	 */
	@CallSuper
	@NonNull
	public static Bundle saveState(@NonNull WorkSheetViewDataSetActivity target, @Nullable Bundle state) {
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}

	/**
	 * A null intent, or one whose getExtras() returns null because it has no extras, yields a
	 * Parser over null. Its has* methods all return false and into leaves the target unchanged.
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

	/**
	 * Read-only view over a Bundle that may be null; every accessor checks for null before
	 * touching it.
	 */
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
        public boolean hasMWorksheetTemplateEntity() {
			return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
		}

		@SuppressLint("CheckResult")
        @Nullable
		public WorksheetTemplateEntity mWorksheetTemplateEntity() {
			if (isNull()) return null;
            // getParcelable returns null when the key is missing, so this getter gives null both
            // for an absent key and for a null bundle.
            return (WorksheetTemplateEntity) bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
		}

		@SuppressLint("CheckResult")
        public boolean hasMWorkSheetView() {
			return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
		}

		@SuppressLint("CheckResult")
        @Nullable
		public WorkSheetView mWorkSheetView() {
			if (isNull()) return null;
            return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
		}

		@SuppressLint("CheckResult")
        public boolean hasMProjectId() {
			return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
		}

		@SuppressLint("CheckResult")
        @Nullable
		public String mProjectId() {
			if (isNull()) return null;
            return bundle.getString(Keys.M_PROJECT_ID);
		}

		@SuppressLint("CheckResult")
        public boolean hasMId() {
			return !isNull() && bundle.containsKey(Keys.M_ID);
		}

		@SuppressLint("CheckResult")
        @Nullable
		public String mId() {
			if (isNull()) return null;
            return bundle.getString(Keys.M_ID);
		}

		@SuppressLint("CheckResult")
        public boolean hasMClass() {
			return !isNull() && bundle.containsKey(Keys.M_CLASS);
		}

		@SuppressLint("CheckResult")
        @Nullable
		public Class mClass() {
			// Unlike the other getters this checks for the key, not just the bundle, so an absent
			// key returns null without reaching silentCast.
			if (!hasMClass()) return null;
            // The stored Serializable is handed to Utils.silentCast with the field name, the
            // expected type name and TAG, and its result is returned.
            return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
		}

		@SuppressLint("CheckResult")
        public boolean hasMAppId() {
			return !isNull() && bundle.containsKey(Keys.M_APP_ID);
		}

		@SuppressLint("CheckResult")
        @Nullable
		public String mAppId() {
			if (isNull()) return null;
            return bundle.getString(Keys.M_APP_ID);
		}

		@SuppressLint("CheckResult")
        public boolean hasMWorkSheetId() {
			return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
		}

		@SuppressLint("CheckResult")
        @Nullable
		public String mWorkSheetId() {
			if (isNull()) return null;
            return bundle.getString(Keys.M_WORK_SHEET_ID);
		}

		/**
		 * Each target field is assigned only when its key is present, so a field keeps its current
		 * value if the key is missing. A key present with a null value overwrites the field with
		 * null.
		 */
		@CallSuper
		public void into(@NonNull WorkSheetViewDataSetActivity target) {
			if (hasMWorksheetTemplateEntity()) {
				target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
			}
			if (hasMWorkSheetView()) {
				target.mWorkSheetView = mWorkSheetView();
			}
			if (hasMProjectId()) {
				target.mProjectId = mProjectId();
			}
			if (hasMId()) {
				target.mId = mId();
			}
			if (hasMClass()) {
				target.mClass = mClass();
			}
			if (hasMAppId()) {
				target.mAppId = mAppId();
			}
			if (hasMWorkSheetId()) {
				target.mWorkSheetId = mWorkSheetId();
			}
		}
	}

	/**
	 * All argument fields start null, flags start at 0 and both animation ids start at -1, meaning
	 * "not set".
	 */
	public static class Builder {
		private int flags;
		@Nullable
		private WorksheetTemplateEntity mWorksheetTemplateEntity;
		@Nullable
		private WorkSheetView mWorkSheetView;
		@Nullable
		private String mProjectId;
		@Nullable
		private String mId;
		@Nullable
		private Class mClass;
		@Nullable
		private String mAppId;
		@Nullable
		private String mWorkSheetId;
		/**
		 * -1 is the "not set" marker that start tests before overriding the transition.
		 */
		@AnimRes
		private int enterAnimRes = -1;
		@AnimRes
		private int exitAnimRes = -1;
		@Nullable
		private Bundle options;

		private Builder() {
		}

		@NonNull
		public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
			this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
			return this;
		}

		@NonNull
		public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
			this.mWorkSheetView = mWorkSheetView;
			return this;
		}

		@NonNull
		public Builder mProjectId(String mProjectId) {
			this.mProjectId = mProjectId;
			return this;
		}

		@NonNull
		public Builder mId(String mId) {
			this.mId = mId;
			return this;
		}

		@NonNull
		public Builder mClass(Class mClass) {
			this.mClass = mClass;
			return this;
		}

		@NonNull
		public Builder mAppId(String mAppId) {
			this.mAppId = mAppId;
			return this;
		}

		@NonNull
		public Builder mWorkSheetId(String mWorkSheetId) {
			this.mWorkSheetId = mWorkSheetId;
			return this;
		}

		/**
		 * Flags are ORed together and never cleared; for example addFlag(0x10) then addFlag(0x4)
		 * leaves 0x14.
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
		 * Builds a fresh Bundle on every call and skips null fields, so a field never set and one
		 * set to null both leave the key out.
		 */
		@NonNull
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }
			if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
			if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
			if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
			if (mClass != null) {
                // Class implements Serializable, so it goes in with putSerializable and
                // Parser.mClass reads it back with getSerializable.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
			if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
			if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
			return bundle;
		}

		@NonNull
		public Intent intent(@NonNull Context context) {
			Intent intent = new Intent(context, WorkSheetViewDataSetActivity.class);
			intent.putExtras(bundle());
			// setFlags replaces any flags on the Intent with the accumulated value.
			intent.setFlags(flags);
			return intent;
		}

		/**
		 * The options Bundle goes to startActivity only when it was set.
		 */
		public void start(@NonNull Context context) {
			if (options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), options);
			}
			// overridePendingTransition exists only on Activity, so other contexts skip it. It
			// also runs only when at least one of the two animation ids was set.
			if (context instanceof Activity) {
				if (enterAnimRes != -1 || exitAnimRes != -1) {
					((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
				}
			}
		}
	}
}
