/*
 * Passes a folder id and a template scope flag to ProjectCustomConfigActivity as intent extras.
 * Builder holds optional values and puts only the non-null ones into a Bundle under the Keys
 * names, then builds and starts the intent with flags, options and an optional transition. Parser
 * reads those keys from a Bundle or Intent, and into assigns the values that are present to the
 * activity. No state is saved or restored across recreation by saveState or restoreState.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectCustomConfigActivityBundler {
  public static final String TAG = "ProjectCustomConfigActivityBundler";

  public static Bundle saveState(ProjectCustomConfigActivity target, Bundle state) {
    // Gives back the same bundle, or a fresh empty one when null is passed; target is not read.
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ProjectCustomConfigActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over no bundle, whose accessors fall back to null or the
    // default.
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

    public boolean hasMFolderId() {
      return !isNull() && bundle.containsKey(Keys.M_FOLDER_ID);
    }

    public String mFolderId() {
      // null when there is no bundle and also when the key is missing.
      if (isNull()) return null;

      return bundle.getString(Keys.M_FOLDER_ID);
    }

    public boolean hasMTemplateScope() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_SCOPE);
    }

    @SuppressWarnings("WrongConstant")
    public boolean mTemplateScope(boolean defaultVal) {
      // Example: with no bundle and a defaultVal of false the result is false; with true stored
      // under the key the result is true.
      if (isNull()) return defaultVal;

      return bundle.getBoolean(Keys.M_TEMPLATE_SCOPE, defaultVal);
    }

    /**
     * A key that is absent leaves its field alone. Passing the field's current value as default
     * keeps it if the stored value is not a boolean.
     */
    public void into(ProjectCustomConfigActivity target) {
      if (hasMFolderId()) {
        target.mFolderId = mFolderId();
      }
      if (hasMTemplateScope()) {
        target.mTemplateScope = mTemplateScope(target.mTemplateScope);
      }
    }
  }

  /**
   * Shared by Builder and Parser, so extras written by one are found by the other.
   */
  public interface Keys {
    String M_FOLDER_ID = "m_folder_id";

    String M_TEMPLATE_SCOPE = "m_template_scope";
  }

  public static class Builder {
    private String mFolderId;

    /**
     * Boxed so that "not set" differs from false; only a set value reaches the bundle.
     */
    private Boolean mTemplateScope;

    private int flags;

    /**
     * -1 means unset; the transition is overridden in start only if at least one of the two is not
     * -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mFolderId(String mFolderId) {
      this.mFolderId = mFolderId;
      return this;
    }

    public Builder mTemplateScope(boolean mTemplateScope) {
      this.mTemplateScope = mTemplateScope;
      return this;
    }


    public Builder addFlag(int flags) {
      // Each call ORs into the set, e.g. 0x2 then 0x8 gives 0xA; flags can only be added.
      this.flags |= flags;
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
      if (mFolderId != null) {
        bundle.putString(Keys.M_FOLDER_ID, mFolderId);
      }
      if (mTemplateScope != null) {
        bundle.putBoolean(Keys.M_TEMPLATE_SCOPE, mTemplateScope);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ProjectCustomConfigActivity.class);
      intent.putExtras(bundle());
      // Overwrites the intent's flags with the collected set, which is 0 if none were added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Chooses the startActivity overload depending on whether an options bundle was given.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // overridePendingTransition exists only on Activity, so a non-Activity context skips the
      // animation settings.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
