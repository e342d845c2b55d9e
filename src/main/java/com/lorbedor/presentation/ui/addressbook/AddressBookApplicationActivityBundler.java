/*
 * Moves the isHrVisiable flag into AddressBookApplicationActivity through Intent extras under a
 * single key. Builder collects the flag, intent flags, start options and transition animations,
 * then produces a Bundle, an Intent, or starts the activity directly. Parser reads the same key
 * back from a Bundle or Intent, and into copies it onto the activity field. saveState and
 * restoreState keep nothing of the activity's own state.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AddressBookApplicationActivityBundler {
  public static final String TAG = "AddressBookApplicationActivityBundler";

  public interface Keys {
    String IS_HR_VISIABLE = "is_hr_visiable";
  }

  /**
   * Returns the given state unchanged, or a new empty Bundle when it is null, so callers always
   * get a non-null Bundle.
   */
  public static Bundle saveState(final AddressBookApplicationActivity target, final Bundle state) {
    if (state == null) {
      return new Bundle();
    }
    return state;
  }

  public static void restoreState(final AddressBookApplicationActivity target,
      final Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) {
      // A null intent gives a Parser over no bundle, so every read falls back to its default.
      return new Parser((Bundle) null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    /**
     * Held as a boxed Boolean so "never set" stays null; bundle() then omits the key and
     * Parser.into leaves the activity's own value alone.
     */
    private Boolean isHrVisiable;

    private int flags;

    private Bundle options;

    /**
     * -1 marks "no animation chosen"; start only overrides the transition when at least one of
     * these differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder isHrVisiable(boolean isHrVisiable) {
      this.isHrVisiable = isHrVisiable;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so adding the same flag twice has no extra effect.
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

      if (this.isHrVisiable != null) {
        bundle.putBoolean(Keys.IS_HR_VISIABLE, isHrVisiable);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AddressBookApplicationActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces rather than adds, so the intent carries exactly the accumulated flags,
      // or 0 if none were added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transition overrides apply only to an Activity context. If just one animation is set, the
      // other is passed as -1.
      if (context instanceof Activity) {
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
      return this.bundle == null;
    }

    public boolean hasIsHrVisiable() {
      return !isNull() && this.bundle.containsKey(Keys.IS_HR_VISIABLE);
    }

    public boolean isHrVisiable(boolean defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      // getBoolean also returns defaultVal when the key is absent.
      return this.bundle.getBoolean(Keys.IS_HR_VISIABLE, defaultVal);
    }

    public void into(AddressBookApplicationActivity target) {
      if (hasIsHrVisiable()) {
        // The field's current value is passed as the default, so a value that cannot be read as a
        // boolean leaves it unchanged.
        target.isHrVisiable = isHrVisiable(target.isHrVisiable);
      }
    }
  }
}
