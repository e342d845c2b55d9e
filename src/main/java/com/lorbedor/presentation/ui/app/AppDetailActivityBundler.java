/*
 * Carries one parcelable HomeApp extra from a caller to AppDetailActivity. Builder gathers it with
 * launch flags, options and transition animations; bundle() and intent() package everything, and
 * start() launches the screen. On arrival, parse() wraps the Intent's extras in a Parser, whose
 * into() copies the HomeApp onto the activity's mHomeApp field. Saved instance state is not used:
 * restoreState is empty and saveState only ensures a Bundle is returned.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;

public class AppDetailActivityBundler {

  public interface Keys {
    String M_HOME_APP = "m_home_app";
  }

  public static final String TAG = "AppDetailActivityBundler";

  public static void restoreState(AppDetailActivity target, Bundle savedState) {
  }

  public static Bundle saveState(
      AppDetailActivity target, Bundle outState) {
    // Passes back the given Bundle, or a new one if it is null, without reading the target.
    return outState == null ? new Bundle() : outState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null Intent yields a Parser over null, so accessors report absence instead of throwing.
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

    public boolean hasMHomeApp() {
      return !isNull() && bundle.containsKey(Keys.M_HOME_APP);
    }

    public HomeApp mHomeApp() {
      if (isNull()) return null;
      // getParcelable returns null when the key is missing, and the key check in into() decides
      // whether the field is touched.
      return bundle.<HomeApp>getParcelable(Keys.M_HOME_APP);
    }

    public void into(AppDetailActivity target) {
      if (isNull()) return;
      // mHomeApp is assigned only when the key exists, so a missing extra leaves the activity's
      // current value.
      if (hasMHomeApp()) target.mHomeApp = mHomeApp();
    }
  }

  /**
   * Collects the extras and launch options used to start AppDetailActivity.
   */
  public static class Builder {

    private int flags;
    private HomeApp mHomeApp;
    private Bundle options;
    private int enterAnimRes = -1;
    /**
     * -1 means unset; a transition override happens only when at least one of the two differs from
     * -1.
     */
    private int exitAnimRes = -1;

    private Builder() {}

    public Builder mHomeApp(HomeApp mHomeApp) {
      this.mHomeApp = mHomeApp;
      return this;
    }

    public Builder addFlag(int flag) {
      // Bitwise OR accumulates flags, so 0x1 followed by 0x1 still gives 0x1 and no bit can be
      // cleared.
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
      // A null HomeApp is omitted, so hasMHomeApp() returns false on the receiving side.
      if (mHomeApp != null) {
        bundle.putParcelable(Keys.M_HOME_APP, mHomeApp);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AppDetailActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the Intent's flags with the accumulated value, which is 0 if none were
      // added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The override applies only when the Context is an Activity, and it runs after startActivity
      // so that it affects this launch.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
