/*
 * Builds the launch Intent for SelectWorkingMemberActivity and reads its single argument back.
 * Builder keeps the source class, Intent flags, optional transition animations and launch options.
 * bundle() writes the class only when it is set, intent() adds that Bundle and the flags, and
 * start launches the result. Parser reads the key from a Bundle or from an Intent's extras, treats
 * a null Intent or null extras as an empty source, and into copies the class only when it is
 * present.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkingMemberActivityBundler {
  public static final String TAG = "SelectWorkingMemberActivityBundler";

  public static <T extends SelectWorkingMemberActivity> Bundle saveState(T target, Bundle state) {
    if(state != null) { 
    } else {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectWorkingMemberActivity target, Bundle savedState) {
  }

  public interface Keys {
    String M_FROM_CLASS = "m_from_class";
  }

  public static class Builder {
    private Class mFromClass;

    /**
     * addFlag ORs each flag in, so repeated calls add up; intent() then sets the combined value,
     * replacing any flags the Intent had.
     */
    private int flags;

    /**
     * -1 means unset. start overrides the transition only when at least one of the two animations
     * was set, and passes -1 for the one that was not.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mFromClass(Class mFromClass) {
      this.mFromClass = mFromClass;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mFromClass != null) {
        bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectWorkingMemberActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        // Options are passed only when given, using the startActivity overload that takes a
        // Bundle.
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition is an Activity method called right after startActivity, so a
      // plain Context skips it.
      if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMFromClass() {
      return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
    }

    public Class mFromClass() {
      if(hasMFromClass()) {
      return Utils.<Class>silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public void into(SelectWorkingMemberActivity target) {
      if(hasMFromClass()) {
        target.mFromClass = mFromClass();
      }
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null Intent gives a Parser over null, whose isNull is true and whose mFromClass returns
   * null. A non-null Intent whose getExtras returns null ends the same way.
   */
  public static Parser parse(Intent intent) {
    if(intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }
}
