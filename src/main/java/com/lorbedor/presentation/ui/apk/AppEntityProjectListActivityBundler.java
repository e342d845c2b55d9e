/*
 * Carries the arguments of the app-entity project list screen through an Android Intent or Bundle.
 * Builder collects an app, an apk name, a project id, intent flags, launch options and transition
 * animations, writes only the values that are set, and builds or starts the Intent. Parser reads
 * the keys back from a Bundle or an Intent's extras, and into assigns the ones present to the
 * activity. A null Intent or Bundle gives a Parser whose queries all answer false or null.
 */
package com.lorbedor.presentation.ui.apk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.apk.ApkApplication;

public class AppEntityProjectListActivityBundler {

  public static final String TAG = "AppEntityProjectListActivityBundler";

  /**
   * The project id key here is m_project_id while the files list bundler uses m_projectid, so
   * extras built for one screen do not give the other its project id.
   */
  public interface Keys {
    String M_APPS_BEAN = "m_apps_bean";
    String M_APK_NAME = "m_apk_name";
    String M_PROJECT_ID = "m_project_id";
  }

  public static void restoreState(AppEntityProjectListActivity target, Bundle state) {
  }

  /**
   * Returns the given bundle, or a new empty one for null, and writes nothing from the target into
   * it.
   */
  public static Bundle saveState(AppEntityProjectListActivity target, Bundle state) {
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
     * -1 marks no animation; start compares against it before overriding the transition.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private int flags;
    private Bundle options;
    private ApkApplication mAppsBean;
    private String mApkName;
    private String mProjectId;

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

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }


    /**
     * Bits are ORed together, so each call adds to the flags already collected instead of
     * replacing them.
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
     * Null fields are skipped, so for an unset value the Parser reports the key as absent.
     */
    public Bundle bundle() {
      Bundle mBundle = new Bundle();
      if (mAppsBean != null) {
        mBundle.putParcelable("m_apps_bean", mAppsBean);
      }
      if (mApkName != null) {
        mBundle.putString("m_apk_name", mApkName);
      }
      if (mProjectId != null) {
        mBundle.putString("m_project_id", mProjectId);
      }
      return mBundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AppEntityProjectListActivity.class);
      intent.putExtras(bundle());
      // setFlags overwrites the Intent's flags with exactly the collected value, 0 when addFlag
      // was never called.
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      // The options overload is used only when options were given.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is overridden only for an Activity context with at least one animation set;
      // an unset one is passed as -1.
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
      // The null check guards containsKey, which would throw on a null bundle.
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

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    /**
     * Fields are assigned only for keys present, so missing extras leave the target's existing
     * values in place.
     */
    public void into(AppEntityProjectListActivity target) {
      if (hasMAppsBean()) {
        target.mAppsBean = mAppsBean();
      }
      if (hasMApkName()) {
        target.mApkName = mApkName();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
    }
  }
}
