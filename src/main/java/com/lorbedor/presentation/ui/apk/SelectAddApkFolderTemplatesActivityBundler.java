package com.lorbedor.presentation.ui.apk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectTemplate;

import java.util.ArrayList;

/**
 * This class can be used to save and restore the state of an "in"
 * com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity.
 */
public class SelectAddApkFolderTemplatesActivityBundler {

  public static final String TAG = "SelectAddApkFolderTemplatesActivityBundler";

  /**
   * Save and restore do nothing. After the process is recreated, the fields come back only from
   * the intent extras.
   */
  public static void restoreState(SelectAddApkFolderTemplatesActivity target, Bundle savedState) {
  }

  public static Bundle saveState(SelectAddApkFolderTemplatesActivity target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A convenience method to use SelectAddApkFolderTemplatesActivityBundler.Parser in the target.
   */
  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  /**
   * A convenience method to use SelectAddApkFolderTemplatesActivityBundler.Parser in the target.
   */
  public static Parser parse(Intent source) {
    if (source == null) {
      return new Parser(null);
    } else {
      return parse(source.getExtras());
    }
  }

  /**
   * SelectAddApkFolderTemplatesActivity builder static inner class.
   */
  public static class Builder {
    /**
     * Passed as a parcelable ArrayList, so the template type must be Parcelable and the whole list
     * goes into the intent.
     */
    private ArrayList<ProjectTemplate> mTemplates;

    private String mProjectId;

    private String mAppId;

    private int flags;

    /**
     * -1 marks an animation as not set. start() calls overridePendingTransition only if at least
     * one of the two is set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mTemplates(ArrayList<ProjectTemplate> mTemplates) {
      this.mTemplates = mTemplates;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate with OR. For example, passing 0x10000000 and then 0x00008000 gives
      // 0x10008000.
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
      // Null fields are left out, so the parser's has-checks report them as absent rather than as
      // null.
      if (mTemplates != null) {
        bundle.putParcelableArrayList(Keys.M_TEMPLATES, mTemplates);
      }

      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }

      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectAddApkFolderTemplatesActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with only the accumulated value.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // The options bundle, if given, is passed to startActivity together with the intent.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Only an Activity context can override the transition. The animation values are ignored for
      // any other context.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * A parser for the non-private, non-final, non-static fields in SelectAddApkFolderTemplatesActivity.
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
     * @return {@code true} if SelectAddApkFolderTemplatesActivity has "mTemplates" extra,
     * {@code false} if not.
     */
    public boolean hasMTemplates() {
      // Returns false both when the source bundle is null and when the key is missing.
      return !isNull() && this.bundle.containsKey(Keys.M_TEMPLATES);
    }

    /**
     * Get the extra "mTemplates" saved to this instance.
     *
     * @return The extra saved to this instance for "mTemplates"
     */
    public ArrayList<ProjectTemplate> mTemplates() {
      if (isNull()) {
        return null;
      }

      return this.bundle.getParcelableArrayList(Keys.M_TEMPLATES);
    }

    /**
     * @return {@code true} if SelectAddApkFolderTemplatesActivity has "mProjectId" extra,
     * {@code false} if not.
     */
    public boolean hasMProjectId() {
      return !isNull() && this.bundle.containsKey(Keys.M_PROJECT_ID);
    }

    /**
     * Get the extra "mProjectId" saved to this instance.
     *
     * @return The extra saved to this instance for "mProjectId"
     */
    public String mProjectId() {
      if (isNull()) {
        return null;
      }

      return this.bundle.getString(Keys.M_PROJECT_ID);
    }

    /**
     * @return {@code true} if SelectAddApkFolderTemplatesActivity has "mAppId" extra,
     * {@code false} if not.
     */
    public boolean hasMAppId() {
      return !isNull() && this.bundle.containsKey(Keys.M_APP_ID);
    }

    /**
     * Get the extra "mAppId" saved to this instance.
     *
     * @return The extra saved to this instance for "mAppId"
     */
    public String mAppId() {
      if (isNull()) {
        return null;
      }

      return this.bundle.getString(Keys.M_APP_ID);
    }

    /**
     * Inject the saved extras into the target instance.
     */
    public void into(SelectAddApkFolderTemplatesActivity target) {
      // Each field is assigned only if its key is present, so fields not supplied keep their
      // current values.
      if (hasMTemplates()) {
        target.mTemplates = mTemplates();
      }

      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }

      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
    }
  }

  /**
   * Key definitions for the injectable, non-private, non-final, non-static field, and
   * Bundler's static builder methods.
   */
  public interface Keys {
    /**
     * SelectAddApkFolderTemplatesActivity field key.
     */
    String M_TEMPLATES = "m_templates";

    /**
     * SelectAddApkFolderTemplatesActivity field key.
     */
    String M_PROJECT_ID = "m_project_id";

    /**
     * SelectAddApkFolderTemplatesActivity field key.
     */
    String M_APP_ID = "m_app_id";
  }
}
