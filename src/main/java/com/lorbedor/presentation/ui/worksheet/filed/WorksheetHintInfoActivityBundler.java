/*
 * Builds and reads the launch extras for WorksheetHintInfoActivity, keyed by Keys.M_HIT_INFO.
 * Builder collects the text, intent flags, transition animations and start options, and bundle,
 * intent and start turn them into a launch. Parser wraps a received Bundle, and into copies the
 * text onto the activity. restoreState and saveState keep no fields, so saveState only ensures a
 * non-null Bundle is returned.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorksheetHintInfoActivityBundler {
  public static final String TAG = "WorksheetHintInfoActivityBundler";

  public interface Keys {
    String M_HIT_INFO = "m_hit_info";
  }

  public static void restoreState(WorksheetHintInfoActivity target,
      Bundle state) {
  }

  public static Bundle saveState(WorksheetHintInfoActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null intent yields a Parser over a null Bundle, so isNull is true and mHitInfo returns null.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private String mHitInfo;

    private int flags;

    /**
     * -1 means no animation was chosen; start overrides the transition only when at least one of
     * the two values differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mHitInfo(String mHitInfo) {
      this.mHitInfo = mHitInfo;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR, so addFlag(0x1) followed by addFlag(0x4) gives 0x5, which intent
      // applies with setFlags.
      this.flags = this.flags | flag;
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
      Bundle bundle = new Bundle();
      // A null text is left out of the bundle entirely, so the Parser later finds no key rather
      // than a null value.
      if (mHitInfo != null) {
        bundle.putString(Keys.M_HIT_INFO, mHitInfo);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorksheetHintInfoActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      }
      else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition needs an Activity, so from any other Context the animations are
      // skipped. If only one animation is set, the other is passed as -1.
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

    public String mHitInfo() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_HIT_INFO);
    }

    public boolean hasMHitInfo() {
      return !isNull() && bundle.containsKey(Keys.M_HIT_INFO);
    }

    public void into(WorksheetHintInfoActivity target) {
      // Overwrites the target's field only when the key exists, so a bundle without it keeps the
      // activity's current value.
      if (hasMHitInfo()) {
        target.mHitInfo = mHitInfo();
      }
    }
  }
}
