package com.lorbedor.widget.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Bundler helper for WidgetCustomBtnService that carries only the widget id array between the
 * intent and the service field.
 */
public class WidgetCustomBtnServiceBundler {

	public static final String TAG    = "WidgetCustomBtnServiceBundler";

	/**
	 * Method that acts as an interface contract both between generated
	 * code and the static methods as well as between implementing
	 * classes and instances.
	 */
	public static Bundle saveState(WidgetCustomBtnService object, Bundle target) {
		// The service has no saved state, so the target is returned unchanged or a new empty
		// Bundle is made.
		return target == null ? new Bundle() : target;
	}

	/**
	 * Method that acts as an interface contract both between generated
	 * code and the static methods as well as between implementing
	 * classes and instances.
	 */
	public static void restoreState(WidgetCustomBtnService object, Bundle savedState) {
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

			// A null array leaves the key absent, so the parser will not overwrite the service
			// field.
			if (appWidgetIds != null) {
				bundle.putIntArray(Keys.APP_WIDGET_IDS, appWidgetIds);
			}

			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, WidgetCustomBtnService.class);
			intent.putExtras(bundle());
			return intent;
		}

		public void start(Context context) {
			// Starts the service directly with startService rather than through enqueueWork.
			context.startService(intent(context));
		}
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	/**
	 * A null intent gives a parser over a null bundle, whose accessors return null and false.
	 */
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

		public void into(WidgetCustomBtnService object) {
			// Assigns the field only when the key is present, so an earlier value survives an
			// intent without ids.
			if (hasAppWidgetIds()) {
				object.appWidgetIds = appWidgetIds();
			}
		}
	}
}
