/*
 * Carries a VersionInfo into ForceUpdateActivity through Intent extras under one shared key.
 * Builder gathers the version info, intent flags, start options and transition animations, and
 * produces a Bundle, an Intent or a started activity. Parser reads the key back from a Bundle or
 * Intent and assigns it to the activity's field. saveState and restoreState store and restore
 * nothing, apart from saveState making sure a non-null Bundle is returned.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.util.upgrade.VersionInfo;

public class ForceUpdateActivityBundler {

  public static final String TAG = "ForceUpdateActivityBundler";

  public interface Keys {
    String M_VERSION_INFO = "m_version_info";
  }

  public static Bundle saveState(ForceUpdateActivity target, Bundle state) {

    // A null state becomes a new, empty Bundle so the return value is never null.
    if (state == null) state = new Bundle();
    return state;
  }

  public static void restoreState(ForceUpdateActivity target, Bundle savedState) {
  }

  ;

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null Intent yields a Parser whose isNull() is true, so its getters return null or false
    // instead of failing.
    return (intent == null) ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    private VersionInfo mVersionInfo;
    private int flags;
    /**
     * -1 means "not set"; the transition is overridden only if either animation id was changed
     * from -1.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;

    private Builder() {
    }

    public Builder mVersionInfo(VersionInfo mVersionInfo) {
      this.mVersionInfo = mVersionInfo;
      return this;
    }

    public Builder addFlag(int flag) {
      // Each call ORs in another flag; 0x2 followed by 0x8 gives 0xA.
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mVersionInfo != null) {
        // Null version info is omitted rather than stored as a null value, so hasMVersionInfo() is
        // false on the receiving side.
        bundle.putParcelable(Keys.M_VERSION_INFO, mVersionInfo);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ForceUpdateActivity.class);
      intent.putExtras(bundle());
      // The Intent gets exactly the accumulated flags, 0 when none were added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // Only an Activity can override its pending transition; any other Context keeps the default
      // animation.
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

    public boolean hasMVersionInfo() {
      // True when the key is present in a non-null bundle, whatever value it holds.
      return !isNull() && bundle.containsKey(Keys.M_VERSION_INFO);
    }

    public VersionInfo mVersionInfo() {
      return isNull() ? null : bundle.getParcelable(Keys.M_VERSION_INFO);
    }

    public void into(ForceUpdateActivity target) {
      // A missing key leaves the activity's field unchanged instead of resetting it to null.
      if (hasMVersionInfo()) {
        target.mVersionInfo = mVersionInfo();
      }
    }
  }

}
