/*
 * Carries the three fragment inputs (a Class, an id string and a WorksheetTemplateControl) from a
 * caller to WorksheetRelatedFiledFragment through its arguments Bundle. Builder collects the
 * values, and create() attaches them as arguments to a new fragment. Parser later reads the same
 * Bundle, and into() copies the values onto a fragment instance. Keys holds the key strings that
 * both sides must share.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetRelatedFiledFragmentBundler {
	public static final String TAG =  "WorksheetRelatedFiledFragmentBundler";

	/**
	 * No fragment state is stored here, so there is nothing to restore.
	 */
	public static void restoreState(WorksheetRelatedFiledFragment target, Bundle state) {
	}

	/**
	 * Returns the given Bundle unchanged, or a fresh empty one when it is null.
	 */
	public static Bundle saveState(WorksheetRelatedFiledFragment target, Bundle state) {
		if (state == null) {
			state = new Bundle();
		}

		return state;
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle savedState) {
		return new Parser(savedState);
	}

	public interface Keys {
		String M_CLASS = "m_class";
		String M_ID = "m_id";
		String M_TEMPLATE_CONTROL = "m_template_control";
	}

	public static class Builder {
		private Class mClass;
		private String mId;
		private WorksheetTemplateControl mTemplateControl;

		private Builder() { }

		public Builder mClass(Class mClass) {
			this.mClass = mClass;
			return this;
		}

		public Builder mId(String mId) {
			this.mId = mId;
			return this;
		}

		public Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
			this.mTemplateControl = mTemplateControl;
			return this;
		}

		public WorksheetRelatedFiledFragment create() {
			WorksheetRelatedFiledFragment fragment = new WorksheetRelatedFiledFragment();
			fragment.setArguments(bundle());
			return fragment;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			// Null values are skipped rather than stored. A Parser then reports hasX as false for
			// them, and into() leaves the target field as it was.
			if (null != mClass) {
				bundle.putSerializable(Keys.M_CLASS, mClass);
			}
			if (null != mId) {
				bundle.putString(Keys.M_ID, mId);
			}
			if (null != mTemplateControl) {
				// Stored as a Parcelable, so the control type must implement Parcelable.
				bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
			}
			return bundle;
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle savedState) {
			this.bundle = savedState;
		}

		public boolean isNull() {
			return null == bundle;
		}

		public boolean hasMClass() {
			return !isNull() && bundle.containsKey(Keys.M_CLASS);
		}

		public Class mClass() {
			return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "WorksheetRelatedFiledFragmentBundler") : null ;
		}

		public boolean hasMId() {
			return !isNull() && bundle.containsKey(Keys.M_ID);
		}

		public String mId() {
			// Unlike mClass(), this does not check hasMId, so a missing key yields null from
			// getString.
			return isNull() ? null : bundle.getString(Keys.M_ID) ;
		}

		public boolean hasMTemplateControl() {
			return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
		}

		public WorksheetTemplateControl mTemplateControl() {
			return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL) ;
		}

		/**
		 * Each field is assigned only when its key is present, so absent keys keep whatever value
		 * the target already has.
		 */
		public void into(WorksheetRelatedFiledFragment target) {
			if (hasMClass()) target.mClass = mClass();
			if (hasMId()) target.mId = mId();
			if (hasMTemplateControl()) target.mTemplateControl = mTemplateControl();
		}
	}
}
