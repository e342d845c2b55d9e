package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Passes the two string arguments for SelectCalendarOnlyShowWorkActivity through intent extras,
 * and reads them back.
 */
public class SelectCalendarOnlyShowWorkActivityBundler {
  public static final String TAG = "SelectCalendarOnlyShowWorkActivityBundler";

  /** Save the state of the target into the given bundle. */
  public static Bundle saveState(SelectCalendarOnlyShowWorkActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    
    return state;
  }

  /** Retrieve the state of the target from the given bundle. */
  public static void restoreState(SelectCalendarOnlyShowWorkActivity target, Bundle saved) {
    
  }

  /** Compile-time generated builder for {@link SelectCalendarOnlyShowWorkActivity} */
  public static class Builder {
    private String mEventBusId;

    private String mWorkDataStr;

    private int flags;

    /**
     * -1 means no animation was set. start() skips the transition override only when both values
     * are still -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    /** This class should be created via {@link SelectCalendarOnlyShowWorkActivityBundler#build()} */
    private Builder() {
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mWorkDataStr(String mWorkDataStr) {
      this.mWorkDataStr = mWorkDataStr;
      return this;
    }

    /**
     * Flags are combined with OR, so repeated calls add to each other instead of replacing.
     */
    public Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      this.enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      this.exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Null values are left out, not stored as null. The Parser then reports them as absent, and
     * the target field keeps its default.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mEventBusId != null) {
        bundle.putString(SelectCalendarOnlyShowWorkActivityBundler.Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mWorkDataStr != null) {
        bundle.putString(SelectCalendarOnlyShowWorkActivityBundler.Keys.M_WORK_DATA_STR, mWorkDataStr);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectCalendarOnlyShowWorkActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with the combined value.
      intent.setFlags(flags);
      return intent;
    }

    /** 
     * Starts a new {@link SelectCalendarOnlyShowWorkActivity} activity with the specified
     * parameters.
     */
    public void start(Context context) {
      // The options bundle is only passed when it was set.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity. With another kind of Context, the animations
      // are silently ignored.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

  }

  /**
   * Compile-time generated map of keys used to add information to an intent or extract it from a
   * bundle.
   */
  public interface Keys {
    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_WORK_DATA_STR = "m_work_data_str";
  }

  /** Compile-time generated class to ease retrieving extras from a bundle. */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null bundle, for example from an intent with no extras, makes every getter return null
     * instead of throwing.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(SelectCalendarOnlyShowWorkActivityBundler.Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(SelectCalendarOnlyShowWorkActivityBundler.Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMWorkDataStr() {
      return !isNull() && bundle.containsKey(SelectCalendarOnlyShowWorkActivityBundler.Keys.M_WORK_DATA_STR);
    }

    public String mWorkDataStr() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(SelectCalendarOnlyShowWorkActivityBundler.Keys.M_WORK_DATA_STR);
    }

    /**
     * Retrieve an instance of {@link SelectCalendarOnlyShowWorkActivity} with the intent fields
     * set using this parser.
     */
    public void into(SelectCalendarOnlyShowWorkActivity target) {
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMWorkDataStr()) {
        target.mWorkDataStr = mWorkDataStr();
      }
    }
  }

  /** 
   * Creates a new instance of {@link SelectCalendarOnlyShowWorkActivityBundler.Builder}
   * for building new intents or bundles.
   */
  public static SelectCalendarOnlyShowWorkActivityBundler.Builder build() {
    return new Builder();
  }

  /**
   * Creates a new instance of {@link SelectCalendarOnlyShowWorkActivityBundler.Parser} by extracting data from a
   * bundle.
   */
  public static SelectCalendarOnlyShowWorkActivityBundler.Parser parse(Bundle bundle) {
    return new SelectCalendarOnlyShowWorkActivityBundler.Parser(bundle);
  }

  /** Creates a new instance of {@link Parser} by extracting data from an intent. */
  public static SelectCalendarOnlyShowWorkActivityBundler.Parser parse(Intent intent) {
    // A null intent gives an empty Parser instead of throwing.
    if (intent == null) {
      return new SelectCalendarOnlyShowWorkActivityBundler.Parser(null);
    }
    return parse(intent.getExtras());
  }
}
