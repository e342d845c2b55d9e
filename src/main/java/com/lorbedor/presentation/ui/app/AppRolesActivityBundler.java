/*
 * Carries AppRolesActivity's launch data, a single AppDetailData parcelable stored under one key.
 * Builder collects that value along with intent flags, transition animations and start options,
 * and turns them into a Bundle, an Intent or a started activity. Parser reads the same key back
 * from a Bundle or Intent and copies it into the activity, while saveState and restoreState keep
 * no fields.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppDetailData;

public class AppRolesActivityBundler {

  public static final String TAG = "AppRolesActivityBundler";

  public interface Keys {
    String M_APP_DETAIL_DATA = "m_app_detail_data";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  /**
   * A null intent yields a Parser whose accessors return null and false instead of throwing.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static Bundle saveState(AppRolesActivity source, Bundle outState) {
    // Returns the given bundle unchanged, or a new empty one when none was passed.
    if (outState == null) outState = new Bundle();
    return outState;
  }

  public static void restoreState(AppRolesActivity target, Bundle savedState) {
  }

  public static class Builder {

    private AppDetailData mAppDetailData;

    private int flags;

    /**
     * -1 means no override. start calls overridePendingTransition only when at least one of the
     * two is set, and passes the other one as -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mAppDetailData(AppDetailData mAppDetailData) {
      this.mAppDetailData = mAppDetailData;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so repeated calls accumulate: addFlag(1) then addFlag(2) leaves
      // flags at 3.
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
      // A null mAppDetailData is left out of the bundle rather than stored as null.
      if (mAppDetailData != null) {
        bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AppRolesActivity.class);
      intent.putExtras(bundle());
      // Replaces any flags already on the intent with the accumulated value.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transition overrides need an Activity, so they are skipped for any other Context.
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          activity.overridePendingTransition(enterAnimRes, exitAnimRes);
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

    public boolean hasMAppDetailData() {
      return !isNull() && bundle.containsKey(Keys.M_APP_DETAIL_DATA);
    }

    public AppDetailData mAppDetailData() {
      if (isNull()) {
        return null;
      }
      return (AppDetailData) bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
    }

    public void into(AppRolesActivity target) {
      // Copies the value only when the key is present, so a bundle without it leaves the target's
      // field untouched.
      if (hasMAppDetailData()) {
        target.mAppDetailData = mAppDetailData();
      }
    }
  }
}
