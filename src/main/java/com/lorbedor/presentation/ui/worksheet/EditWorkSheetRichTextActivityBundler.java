/*
 * Moves the rich-text screen's three string arguments into and out of Android bundles. Builder
 * collects the values, puts the non-null ones under the constant keys and turns them into an
 * intent aimed at EditWorkSheetRichTextActivity, with optional flags, launch options and
 * transition animations. Parser reads a bundle or an intent's extras back out and can copy the
 * values present into an activity's fields. Nothing is kept across state saves: saveState only
 * makes sure a bundle exists and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EditWorkSheetRichTextActivityBundler {
  public static final String TAG = "EditWorkSheetRichTextActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a parser over no bundle, so every has method returns false and every
    // getter returns null.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static void restoreState(EditWorkSheetRichTextActivity target, Bundle savedInstanceState) {

  }

  public static Bundle saveState(EditWorkSheetRichTextActivity target, Bundle state) {
    // Nothing is written; the given bundle, or a fresh empty one, is returned unchanged.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Key strings shared by Builder when writing and Parser when reading; changing one changes the
   * extra the activity looks for.
   */
  public interface Keys {

    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_CONTROL_ID = "m_control_id";

    String M_VALUE = "m_value";
  }

  public static class Builder {
    private String mEventBusId;

    private String mControlId;

    private String mValue;

    private Bundle options;

    private int flags;

    /**
     * -1 marks an animation that was never set; start checks both of these before overriding the
     * transition.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mControlId(String mControlId) {
      this.mControlId = mControlId;
      return this;
    }

    public Builder mValue(String mValue) {
      this.mValue = mValue;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate with OR, so adding Intent.FLAG_ACTIVITY_NEW_TASK twice leaves the same
      // value, and no flag can be removed once added.
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundler = new Bundle();
      // Null values are left out rather than stored as null, so the receiving Parser reports them
      // absent and into leaves the activity's field unchanged.
      if (this.mEventBusId != null) {
        bundler.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (this.mControlId != null) {
        bundler.putString(Keys.M_CONTROL_ID, mControlId);
      }
      if (this.mValue != null) {
        bundler.putString(Keys.M_VALUE, mValue);
      }
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditWorkSheetRichTextActivity.class);
      intent.putExtras(this.bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Launch options are passed only when they were supplied.
      if (options == null) {
        context.startActivity(this.intent(context));
      } else {
        context.startActivity(this.intent(context), options);
      }
      // The transition is overridden only for an Activity context and only when at least one
      // animation was set.
      if (context instanceof Activity) {
        if (enterAnimRes == -1 && exitAnimRes == -1) {
          return;
        }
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
      // Checks the key itself, so a key stored with a null value still counts as present.
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
    }

    public String mControlId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMValue() {
      return !isNull() && bundle.containsKey(Keys.M_VALUE);
    }

    public String mValue() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_VALUE);
    }

    public void into(EditWorkSheetRichTextActivity target) {
      // Each field is written only when its key exists, so defaults already on the target survive
      // a partial bundle.
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMControlId()) {
        target.mControlId = mControlId();
      }
      if (hasMValue()) {
        target.mValue = mValue();
      }
    }
  }
}
