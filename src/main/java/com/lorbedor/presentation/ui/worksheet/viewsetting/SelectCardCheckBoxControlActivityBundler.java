/*
 * Builder collects two string extras plus intent flags, transition animations and start options.
 * bundle() writes only the non-null extras, intent() wraps them for the target activity, and
 * start() launches it. Parser reads from a Bundle or an Intent, accepts null, and into() copies
 * back only the keys that are present. restoreState and saveState keep no fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds launch intents for SelectCardCheckBoxControlActivity and reads their extras back into its fields.
 */
public class SelectCardCheckBoxControlActivityBundler {
  public static final String TAG = "SelectCardCheckBoxControlActivityBundler";

  public static void restoreState(SelectCardCheckBoxControlActivity target, Bundle savedInstanceState) {
  }

  public static Bundle saveState(SelectCardCheckBoxControlActivity target, Bundle outState) {
    // Nothing is written. A null outState yields a fresh empty bundle.
    return outState != null ? outState : new Bundle();
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) {
      // A null intent gives a parser over a null bundle, whose getters return null and whose
      // has-checks return false.
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private String mEventBusId;
    private String mSelectControlId;

    private int flags;

    /**
     * -1 marks an animation as not set.
     */
    private int enterAnimRes = -1, exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mSelectControlId(String mSelectControlId) {
      this.mSelectControlId = mSelectControlId;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed, so repeated calls accumulate. intent() then replaces the intent's flags
      // with this value.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are left out, so Parser's has-checks report them as absent.
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mSelectControlId != null) {
        bundle.putString(Keys.M_SELECT_CONTROL_ID, mSelectControlId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectCardCheckBoxControlActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions are overridden only for an Activity context and only when at least one
      // animation was set.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      if (isNull()) {
        return null;
      }
      // getString also returns null when the key is missing.
      return bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMSelectControlId() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_CONTROL_ID);
    }

    public String mSelectControlId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SELECT_CONTROL_ID);
    }

    public void into(SelectCardCheckBoxControlActivity target) {
      // Only keys that are present are copied, so the target's fields keep their values otherwise.
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMSelectControlId()) {
        target.mSelectControlId = mSelectControlId();
      }
    }
  }

  public interface Keys {
    /**
     * Builder and Parser must use the same key strings. The cover bundler uses the same event-bus
     * key string.
     */
    String M_EVENT_BUS_ID = "m_event_bus_id";
    String M_SELECT_CONTROL_ID = "m_select_control_id";
  }
}
