/*
 * Carries ClipBoardStringSplitActivity's two launch arguments through an Intent. Builder collects
 * mClass, mId, flags, animations and options, and turns them into a Bundle, an Intent or a started
 * activity. Parser reads the same keys back from a Bundle or Intent, and into copies them onto the
 * activity. The Keys constants are the only link between writing and reading, so both sides must
 * use them.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class ClipBoardStringSplitActivityBundler {
  public static final String TAG = "ClipBoardStringSplitActivityBundler";

  public interface Keys {
    /** @see ClipBoardStringSplitActivity#mClass */
    String M_CLASS = "m_class";
    /** @see ClipBoardStringSplitActivity#mId */
    String M_ID = "m_id";
  }

  /**
   * The activity has no saved-state fields here, so restoring does nothing.
   */
  public static void restoreState(ClipBoardStringSplitActivity target, Bundle state) {
  }

  /**
   * Only guarantees a non-null Bundle, creating an empty one when state is null.
   */
  public static Bundle saveState(ClipBoardStringSplitActivity target, Bundle state) {
    Bundle toReturn = state;
    if (toReturn == null) {
      toReturn = new Bundle();
    }
    return toReturn;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle state) {
    return new Parser(state);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    private int flags = 0;

    /**
     * -1 means no animation was requested; start checks both values before overriding the
     * transition.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options = null;

    /** @see ClipBoardStringSplitActivity#mClass */
    private Class mClass;

    /** @see ClipBoardStringSplitActivity#mId */
    private String mId;

    private Builder() {
    }

    /** @see ClipBoardStringSplitActivity#mClass */
    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    /** @see ClipBoardStringSplitActivity#mId */
    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    /**
     * Flags accumulate by OR, so addFlag(0x1).addFlag(0x4) gives 0x5. intent then applies them
     * with setFlags, replacing any earlier flags on the Intent.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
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

    /**
     * Null arguments are left out entirely, so Parser reports the key as absent rather than
     * finding a stored null.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) bundle.putSerializable(Keys.M_CLASS, mClass);
      if (mId != null) bundle.putString(Keys.M_ID, mId);
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ClipBoardStringSplitActivity.class);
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

      // The transition override applies only when the context is an Activity and at least one
      // animation was set.
      if ((context instanceof Activity) && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle state) {
      bundle = state;
    }

    /**
     * A Parser built from a null intent or null extras has no bundle, and then every getter
     * returns null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    @SuppressWarnings("unchecked")
    public Class mClass() {
      if (!hasMClass()) return null;
      // silentCast is given the expected type name and TAG, with null as the fallback value.
      return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    /**
     * Unlike mClass(), this does not check for the key first; a missing key yields null from
     * getString.
     */
    public String mId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_ID);
    }

    /**
     * Only keys present in the bundle are copied, so absent arguments leave the target's current
     * values in place.
     */
    public void into(ClipBoardStringSplitActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
    }
  }
}
