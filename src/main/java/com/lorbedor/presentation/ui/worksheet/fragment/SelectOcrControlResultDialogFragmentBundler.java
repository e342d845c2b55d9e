/*
 * Passes a WorksheetTemplateControl and an event-bus id string to
 * SelectOcrControlResultDialogFragment through its argument Bundle. Builder collects the values,
 * bundle() writes the non-null ones under "m_control" and "m_event_bus_id", and create() attaches
 * that Bundle to a new fragment. Parser reads the same keys back, and into() copies them onto the
 * fragment's fields. saveState and restoreState carry no fields. The key strings appear both as
 * literals and in Keys, so a rename must change every copy.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

@SuppressWarnings({"WeakerAccess", "unused", "Convert2Diamond"})
public class SelectOcrControlResultDialogFragmentBundler {

	public static final String TAG = "SelectOcrControlResultDialogFragmentBundler";

	public static SelectOcrControlResultDialogFragmentBundler.Builder build() {
		return new SelectOcrControlResultDialogFragmentBundler.Builder();
	}
	public static SelectOcrControlResultDialogFragmentBundler.Parser parse(Bundle bundle) {
		return new SelectOcrControlResultDialogFragmentBundler.Parser(bundle);
	}
	// Does nothing, so after recreation the fields can only come back from the fragment's
	// arguments.
	public static void restoreState(SelectOcrControlResultDialogFragment target, Bundle savedInstanceState) {
	}

	// Returns the given state, or a new empty Bundle when it is null, without adding any entries.
	public static Bundle saveState(SelectOcrControlResultDialogFragment target, Bundle state) {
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

		/**
		 * A null bundle gives false here and null from mControl(), so a missing argument Bundle
		 * causes no exception.
		 */
		public boolean hasMControl() {
			return !isNull() && bundle.containsKey("m_control");
		}

		public WorksheetTemplateControl mControl() {
			return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable("m_control");
		}

		public boolean hasMEventBusId() {
			return !isNull() && bundle.containsKey("m_event_bus_id");
		}

		public String mEventBusId() {
			return isNull() ? null : bundle.getString("m_event_bus_id");
		}

		/**
		 * Only keys that are present are copied, so a field keeps its current value when its key
		 * is missing; a bundle holding only "m_event_bus_id" leaves mControl untouched.
		 */
		public void into(SelectOcrControlResultDialogFragment instance) {
			if (hasMControl()) instance.mControl = mControl();
			if (hasMEventBusId()) instance.mEventBusId = mEventBusId();
		}
	}

	public static class Builder {
		private WorksheetTemplateControl mControl;
		private String mEventBusId;

		private Builder() {}

		public SelectOcrControlResultDialogFragmentBundler.Builder mControl(WorksheetTemplateControl mControl) {
			this.mControl = mControl;
			return this;
		}

		public SelectOcrControlResultDialogFragmentBundler.Builder mEventBusId(String mEventBusId) {
			this.mEventBusId = mEventBusId;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			// Null values are skipped, so on parsing a key that was never set cannot be told apart
			// from one that was set to null.
			if (mControl != null) { bundle.putParcelable("m_control", mControl); }
			if (mEventBusId != null) { bundle.putString("m_event_bus_id", mEventBusId); }
			return bundle;
		}

		public SelectOcrControlResultDialogFragment create() {
			final SelectOcrControlResultDialogFragment fragment = new SelectOcrControlResultDialogFragment();
			fragment.setArguments(this.bundle());
			return fragment;
		}
	}

	public interface Keys {
		String M_CONTROL = "m_control";
		String M_EVENT_BUS_ID = "m_event_bus_id";
	}
}
