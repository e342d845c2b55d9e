package com.lorbedor.presentation.ui.apk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.apk.ApkApplication;

/**
 * This class can be used to save and restore the state of an "in"
 * com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity.
 */
public class AppEntityWorkSheetListActivityBundler {

  /**
   * Save and restore do nothing, so neither extra is written to or read from saved state by this
   * class.
   */
  public static final String TAG = "AppEntityWorkSheetListActivityBundler";

  public static void restoreState(AppEntityWorkSheetListActivity target, Bundle savedState) {
  }

  public static Bundle saveState(AppEntityWorkSheetListActivity target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A convenience method to use AppEntityWorkSheetListActivityBundler.Parser in the target.
   */
  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  /**
   * A convenience method to use AppEntityWorkSheetListActivityBundler.Parser in the target.
   */
  public static Parser parse(Intent source) {
    // A null intent gives a parser where isNull() is true and every getter returns null.
    if (source == null) {
      return new Parser(null);
    } else {
      return parse(source.getExtras());
    }
  }

  /**
   * AppEntityWorkSheetListActivity builder static inner class.
   */
  public static class Builder {
    private com.lorbedor.data.model.net.apk.ApkApplication mAppsBean;

    private String mApkName;

    private int flags;

    /**
     * -1 means unset. start() overrides the transition only when at least one of the two animation
     * values is set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mAppsBean(com.lorbedor.data.model.net.apk.ApkApplication mAppsBean) {
      this.mAppsBean = mAppsBean;
      return this;
    }

    public Builder mApkName(String mApkName) {
      this.mApkName = mApkName;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are ORed together, so repeated calls add bits and never clear them.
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
      // Null values are left out of the bundle, so the target keeps its field default instead of
      // receiving an explicit null.
      if (mAppsBean != null) {
        bundle.putParcelable(Keys.M_APPS_BEAN, mAppsBean);
      }

      if (mApkName != null) {
        bundle.putString(Keys.M_APK_NAME, mApkName);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AppEntityWorkSheetListActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with the accumulated value.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions can only be overridden on an Activity context. For other contexts the
      // animation values are ignored.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * A parser for the non-private, non-final, non-static fields in AppEntityWorkSheetListActivity.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * @return {@code true} if the source extra is null, {@code false} if not.
     */
    public boolean isNull() {
      return this.bundle == null;
    }

    /**
     * @return {@code true} if AppEntityWorkSheetListActivity has "mAppsBean" extra,
     * {@code false} if not.
     */
    public boolean hasMAppsBean() {
      return !isNull() && this.bundle.containsKey(Keys.M_APPS_BEAN);
    }

    /**
     * Get the extra "mAppsBean" saved to this instance.
     *
     * @return The extra saved to this instance for "mAppsBean"
     */
    public com.lorbedor.data.model.net.apk.ApkApplication mAppsBean() {
      if (isNull()) {
        return null;
      }

      return this.bundle.getParcelable(Keys.M_APPS_BEAN);
    }

    /**
     * @return {@code true} if AppEntityWorkSheetListActivity has "mApkName" extra,
     * {@code false} if not.
     */
    public boolean hasMApkName() {
      return !isNull() && this.bundle.containsKey(Keys.M_APK_NAME);
    }

    /**
     * Get the extra "mApkName" saved to this instance.
     *
     * @return The extra saved to this instance for "mApkName"
     */
    public String mApkName() {
      if (isNull()) {
        return null;
      }

      return this.bundle.getString(Keys.M_APK_NAME);
    }

    /**
     * Inject the saved extras into the target instance.
     */
    public void into(AppEntityWorkSheetListActivity target) {
      // Only keys that are present get assigned, so a missing extra leaves the field as it was.
      if (hasMAppsBean()) {
        target.mAppsBean = mAppsBean();
      }

      if (hasMApkName()) {
        target.mApkName = mApkName();
      }
    }
  }

  /**
   * Key definitions for the injectable, non-private, non-final, non-static field, and
   * Bundler's static builder methods.
   */
  public interface Keys {
    /**
     * AppEntityWorkSheetListActivity field key.
     */
    String M_APPS_BEAN = "m_apps_bean";

    /**
     * AppEntityWorkSheetListActivity field key.
     */
    String M_APK_NAME = "m_apk_name";
  }
}
