/*
 * Moves CreateProjectActivity's two launch arguments, the company id and canChange, in and out of
 * intent extras under fixed keys. Builder collects those values plus flags, options and transition
 * animations, writes only the values that were set, and starts the activity. Parser reads back a
 * Bundle or an Intent's extras, and into() copies any values present onto the activity's fields.
 * Nothing is kept across saved state: saveState returns the given bundle untouched, or a fresh one
 * if it is null.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CreateProjectActivityBundler {
  public static final String TAG = "CreateProjectActivityBundler";

  public interface Keys {
    String COMPANY_ID = "company_id";
    String CAN_CHANGE = "can_change";
  }

  public static void restoreState(CreateProjectActivity instance, Bundle savedInstanceState) {
  }

  public static Bundle saveState(CreateProjectActivity instance, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  /**
   * A null intent yields a Parser over null, so every has or get call answers false, null or the
   * given default.
   */
  public static Parser parse(Intent source) {
    if (source == null) {
      return new Parser(null);
    }
    return parse(source.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasCompanyId() {
      return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      if (isNull()) return null;
      return bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasCanChange() {
      return !isNull() && bundle.containsKey(Keys.CAN_CHANGE);
    }

    public boolean canChange(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.CAN_CHANGE, defaultValue);
    }

    public void into(CreateProjectActivity instance) {
      if (hasCompanyId()) {
        instance.companyId = companyId();
      }
      if (hasCanChange()) {
        // Using the field's current value as the default keeps it unchanged when the stored value
        // cannot be read as a boolean.
        instance.canChange = canChange(instance.canChange);
      }
    }
  }

  public static class Builder {
    private Bundle options;
    private int flags;
    /**
     * -1 means no animation. start() calls overridePendingTransition only if one of the two was
     * set and the context is an Activity.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private String companyId;
    /**
     * Boxed so that unset (null) can be told apart from false; only set values go into the bundle.
     */
    private Boolean canChange;

    private Builder() {
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder canChange(boolean canChange) {
      this.canChange = canChange;
      return this;
    }

    public Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int resId) {
      this.enterAnimRes = resId;
      return this;
    }

    public Builder exitAnimRes(int resId) {
      this.exitAnimRes = resId;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (companyId != null) {
        bundle.putString(Keys.COMPANY_ID, companyId);
      }
      if (canChange != null) {
        bundle.putBoolean(Keys.CAN_CHANGE, canChange);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CreateProjectActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with everything combined through addFlag, which
      // starts at 0.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
