/*
 * Carries a single string extra, the app library id, from a caller to ApkLibraryDetailActivity. On
 * the sending side, Builder collects the id along with launch flags, options and transition
 * animations; bundle() and intent() package them, and start() launches the screen. On the
 * receiving side, parse() wraps the received Intent's extras in a Parser, whose into() copies the
 * id onto the activity's mAppLibraryId field. Nothing goes through saved instance state:
 * restoreState is empty and saveState only hands back a Bundle.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ApkLibraryDetailActivityBundler {

  public interface Keys {
    String M_APP_LIBRARY_ID = "m_app_library_id";
  }

  public static final String TAG = "ApkLibraryDetailActivityBundler";

  public static void restoreState(ApkLibraryDetailActivity target, Bundle savedState) {
  }

  public static Bundle saveState(
      ApkLibraryDetailActivity target, Bundle outState) {
    // Hands back the caller's Bundle unchanged, or a fresh empty one when given null, so the
    // result is never null; the target activity is not read.
    return outState == null ? new Bundle() : outState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null Intent becomes a Parser over null, so every accessor then reports absence instead of
    // throwing.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAppLibraryId() {
      // This tests for the key rather than the value, so a key stored with a null string still
      // counts as present.
      return !isNull() && bundle.containsKey(Keys.M_APP_LIBRARY_ID);
    }

    public String mAppLibraryId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_APP_LIBRARY_ID);
    }

    public void into(ApkLibraryDetailActivity target) {
      if (isNull()) return;
      // The field is written only when the key exists, so a missing extra leaves whatever value
      // the activity already holds.
      if (hasMAppLibraryId()) target.mAppLibraryId = mAppLibraryId();
    }
  }

  /**
   * Collects the extras and launch options used to start ApkLibraryDetailActivity.
   */
  public static class Builder {

    private int flags;
    private String mAppLibraryId;
    private Bundle options;
    /**
     * -1 means unset; start() overrides the transition only when at least one of the two values
     * differs from -1.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Builder() {}

    public Builder mAppLibraryId(String mAppLibraryId) {
      this.mAppLibraryId = mAppLibraryId;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate with bitwise OR, so calls only add bits and none can be removed; for
      // example, 0x1 and then 0x4 gives 0x5.
      flags = flag | flags;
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
      // A null id is left out entirely, so hasMAppLibraryId() on the receiving side returns false.
      if (mAppLibraryId != null) {
        bundle.putString(Keys.M_APP_LIBRARY_ID, mAppLibraryId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ApkLibraryDetailActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the Intent with the accumulated value, which is 0 if
      // addFlag was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so any other Context launches with the
      // default transition; it runs right after startActivity so that it applies to this launch.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
