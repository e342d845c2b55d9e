/*
 * Carries the arguments of the app-entity files list screen between screens through an Android
 * Intent or Bundle. Builder collects an app, an apk name, a project id, intent flags, launch
 * options and transition animations, then writes only the values that are set into a Bundle,
 * builds the Intent and starts the activity. Parser reads the same keys back from a Bundle or from
 * an Intent's extras, and into copies whatever is present onto the activity's fields. A Parser
 * built from a null Intent or Bundle answers false or null to every query.
 */
package com.lorbedor.presentation.ui.apk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.apk.ApkApplication;

public class AppEntityFilesListActivityBundler {

  public static final String TAG = "AppEntityFilesListActivityBundler";

  /**
   * Extra keys Parser reads; Builder.bundle writes the same strings as literals, so a key changed
   * in one place must be changed in the other.
   */
  public interface Keys {
    String M_APPS_BEAN = "m_apps_bean";
    String M_APK_NAME = "m_apk_name";
    String M_PROJECTID = "m_projectid";
  }

  public static void restoreState(AppEntityFilesListActivity target, Bundle state) {
  }

  /**
   * Returns the given bundle, or a new empty one when it is null, without writing anything from
   * the target into it.
   */
  public static Bundle saveState(AppEntityFilesListActivity target, Bundle state) {
    Bundle retBundle = null;
    if (state != null) {
      retBundle = state;
    } else {
      retBundle = new Bundle();
    }
    return retBundle;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    /**
     * -1 means no animation was requested; start checks for this value before it overrides the
     * transition.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private int flags;
    private Bundle options;
    private ApkApplication mAppsBean;
    private String mApkName;
    private String mProjectid;

    private Builder() {
    }

    public Builder mAppsBean(ApkApplication mAppsBean) {
      this.mAppsBean = mAppsBean;
      return this;
    }

    public Builder mApkName(String mApkName) {
      this.mApkName = mApkName;
      return this;
    }

    public Builder mProjectid(String mProjectid) {
      this.mProjectid = mProjectid;
      return this;
    }


    /**
     * Flags are ORed together, so repeated calls add up: FLAG_ACTIVITY_NEW_TASK then
     * FLAG_ACTIVITY_CLEAR_TOP keeps both bits.
     */
    public Builder addFlag(int flag) {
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

    /**
     * A null value is never written, so for an unset field the Parser's has check returns false
     * rather than finding a stored null.
     */
    public Bundle bundle() {
      Bundle mBundle = new Bundle();
      if (mAppsBean != null) {
        mBundle.putParcelable("m_apps_bean", mAppsBean);
      }
      if (mApkName != null) {
        mBundle.putString("m_apk_name", mApkName);
      }
      if (mProjectid != null) {
        mBundle.putString("m_projectid", mProjectid);
      }
      return mBundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AppEntityFilesListActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the Intent with only the ones collected by addFlag, which
      // is 0 if none were added.
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      // The overload with options is used only when options were supplied.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Animations apply only when the context is an Activity and at least one resource was set;
      // if only enterAnimRes is set, exitAnimRes is passed as -1.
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
      return bundle == null;
    }

    public boolean hasMAppsBean() {
      // The null check must come first, since containsKey on a null bundle would throw.
      return !isNull() && bundle.containsKey(Keys.M_APPS_BEAN);
    }

    public ApkApplication mAppsBean() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_APPS_BEAN);
    }

    public boolean hasMApkName() {
      return !isNull() && bundle.containsKey(Keys.M_APK_NAME);
    }

    public String mApkName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APK_NAME);
    }

    public boolean hasMProjectid() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECTID);
    }

    public String mProjectid() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_PROJECTID);
    }

    /**
     * Only fields whose key is present are assigned, so a missing extra leaves the target field at
     * its current value instead of clearing it.
     */
    public void into(AppEntityFilesListActivity target) {
      if (hasMAppsBean()) {
        target.mAppsBean = mAppsBean();
      }
      if (hasMApkName()) {
        target.mApkName = mApkName();
      }
      if (hasMProjectid()) {
        target.mProjectid = mProjectid();
      }
    }
  }
}
