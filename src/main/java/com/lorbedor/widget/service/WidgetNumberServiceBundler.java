package com.lorbedor.widget.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Bundler helper for WidgetNumberService; only the widget id array is carried, and the options
 * bundles are read directly from the intent.
 */
public class WidgetNumberServiceBundler {

	public static final String TAG    = "WidgetNumberServiceBundler";

	/**
	 * Method that acts as an interface contract both between generated
	 * code and the static methods as well as between implementing
	 * classes and instances.
	 */
	public static Bundle saveState(WidgetNumberService object, Bundle target) {
		// Nothing is saved for this service, so the target is passed back or a new empty Bundle is
		// made.
		return target == null ? new Bundle() : target;
	}

	/**
	 * Method that acts as an interface contract both between generated
	 * code and the static methods as well as between implementing
	 * classes and instances.
	 */
	public static void restoreState(WidgetNumberService object, Bundle savedState) {
	}

	public interface Keys {
		String APP_WIDGET_IDS = "app_widget_ids";
	}

	public static Builder build() {
		return new Builder();
	}

	public static class Builder {
		private int[] appWidgetIds;

		private Builder() {
		}

		public Builder appWidgetIds(int[] appWidgetIds) {
			this.appWidgetIds = appWidgetIds;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();

			// Omitting the key for a null array leaves the service's existing appWidgetIds
			// untouched on parse.
			if (appWidgetIds != null) {
				bundle.putIntArray(Keys.APP_WIDGET_IDS, appWidgetIds);
			}

			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, WidgetNumberService.class);
			intent.putExtras(bundle());
			return intent;
		}

		public void start(Context context) {
			// Uses startService rather than the service's enqueueWork.
			context.startService(intent(context));
		}
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static Parser parse(Intent intent) {
		if (intent == null) {
			return new Parser(null);
		}

		return parse(intent.getExtras());
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasAppWidgetIds() {
			return !isNull() && bundle.containsKey(Keys.APP_WIDGET_IDS);
		}

		public int[] appWidgetIds() {
			if (isNull()) {
				return null;
			}

			return bundle.getIntArray(Keys.APP_WIDGET_IDS);
		}

		public void into(WidgetNumberService object) {
			// A missing key leaves the field as it was; a present key whose value is null sets it
			// to null.
			if (hasAppWidgetIds()) {
				object.appWidgetIds = appWidgetIds();
			}
		}
	}
}
