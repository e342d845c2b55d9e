/*
 * Builds launch intents for MyContactActivity and reads them back. The screen takes no extras, so
 * each bundle made here is empty, and the parse and restore steps store nothing on the target.
 * Builder gathers intent flags, optional start options and optional transition animations. start
 * then launches the activity and applies the animations when it can.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MyContactActivityBundler {
  public static final String TAG = "MyContactActivityBundler";

  public interface Keys {
  }

  public static Bundle saveState(MyContactActivity target, Bundle state) {
    Bundle bundle;
    if(state == null) {
      bundle = new Bundle();
    } else {
      bundle = state;
    }

    return bundle;
  }

  public static void restoreState(MyContactActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser whose isNull returns true instead of failing.
    if(intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    /**
     * -1 means no animation was chosen; start compares both values against it before overriding
     * the transition.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private int flags;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so repeated addFlag calls combine, and intent then sets this
      // total as the Intent's flags.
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
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context,MyContactActivity.class);
      intent.putExtras(this.bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null) {
        context.startActivity(this.intent(context));
      } else {
        context.startActivity(this.intent(context), options);
      }

      // Transitions can only be overridden through an Activity, so a plain Context skips this step
      // even when animations were set.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes,  exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle extras) {
      this.bundle = extras;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public void into(MyContactActivity target) {
    }
  }
}
