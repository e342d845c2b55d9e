/*
 * Packs the three launch values of SelectApiDropDownActivity into a Bundle and reads them back.
 * Builder collects the control, class and event bus id along with intent flags, transition
 * animations and launch options, turns them into an Intent and starts the activity. Parser wraps
 * the extras of an incoming Intent, or a Bundle, and into copies whichever keys are present onto
 * the activity. saveState and restoreState carry no fields; saveState only makes sure a non-null
 * Bundle comes back.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class SelectApiDropDownActivityBundler {
  public static final String TAG = "SelectApiDropDownActivityBundler";

  /**
   * Builder.bundle and Parser share these keys, and both sides must use the same strings or the
   * values are silently lost.
   */
  public interface Keys {
    String M_CONTROL = "m_control";
    String M_CLASS = "m_class";
    String M_EVENT_BUS_ID = "m_event_bus_id";
  }

  public static Bundle saveState(SelectApiDropDownActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectApiDropDownActivity target, Bundle state) {
  }

  public static SelectApiDropDownActivityBundler.Builder build() {
    return new Builder();
  }

  public static SelectApiDropDownActivityBundler.Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    // A null Intent and an Intent with no extras both give a Parser whose isNull is true, because
    // getExtras returns null when there are no extras.
    return parse(intent.getExtras());
  }

  public static SelectApiDropDownActivityBundler.Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mControl;

    private Class mClass;

    private String mEventBusId;

    private int flags = 0;

    /**
     * -1 means no animation was chosen; start overrides the transition only when at least one of
     * the two is not -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mControl(com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl $) {
      this.mControl = $;
      return this;
    }

    public Builder mClass(Class $) {
      this.mClass = $;
      return this;
    }

    public Builder mEventBusId(String $) {
      this.mEventBusId = $;
      return this;
    }

    public Builder addFlag(int flags) {
      // Flags build up by OR: adding 0x1 and then 0x4 stores 0x5. intent then sets this total on
      // the new Intent.
      this.flags |= flags;
      return this;
    }

    public Builder enterAnimRes(int animRes) {
      this.enterAnimRes = animRes;
      return this;
    }

    public Builder exitAnimRes(int animRes) {
      this.exitAnimRes = animRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundler_bundle = new Bundle();
      // Null values are left out of the Bundle entirely, so the Parser's has-checks report them as
      // absent rather than as null.
      if (mControl != null) {
        bundler_bundle.putParcelable(Keys.M_CONTROL, mControl);
      }
      if (mClass != null) {
        bundler_bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mEventBusId != null) {
        bundler_bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      return bundler_bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectApiDropDownActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      Intent intent = intent(context);
      if (options == null) {
        context.startActivity(intent);
      } else {
        context.startActivity(intent, options);
      }
      if (context instanceof Activity) {
        // overridePendingTransition needs an Activity, so with any other Context the chosen
        // animations are ignored.
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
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

    public boolean hasMControl() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }

    public com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mControl() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_CONTROL);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      if (hasMClass()) {
        // Unlike the other two accessors, this one checks for the key first. It then passes the
        // Serializable to Utils.silentCast together with the field name, target type and TAG. A
        // missing key gives null.
        return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, SelectApiDropDownActivityBundler.TAG);
      }
      return null;
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    /**
     * Only keys that are present are copied, so a field whose key is absent keeps its current
     * value instead of being reset to null.
     */
    public void into(SelectApiDropDownActivity $) {
      if (hasMControl()) {
        $.mControl = mControl();
      }
      if (hasMClass()) {
        $.mClass = mClass();
      }
      if (hasMEventBusId()) {
        $.mEventBusId = mEventBusId();
      }
    }
  }
}
