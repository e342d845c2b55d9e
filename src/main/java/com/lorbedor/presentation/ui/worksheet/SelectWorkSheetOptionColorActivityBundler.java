/*
 * Carries a TaskProjectOption into SelectWorkSheetOptionColorActivity through intent extras.
 * Builder collects the option, intent flags, animation resources and launch options, puts the
 * option into a Bundle and starts the activity. Parser reads the option back from a Bundle or
 * Intent, and into() assigns it to the activity's mSelectedOption. Both sides share only the key
 * in Keys, and no state is saved or restored.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.TaskProjectOption;

public class SelectWorkSheetOptionColorActivityBundler {
  public static final String TAG = "SelectWorkSheetOptionColorActivityBundler";

  public interface Keys {
    String M_SELECTED_OPTION = "m_selected_option";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser that answers false or null for every read.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Returns state, or a new empty Bundle when it is null; the host contributes nothing to it.
   */
  public static Bundle saveState(SelectWorkSheetOptionColorActivity host, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectWorkSheetOptionColorActivity host, Bundle state) {
  }

  public static class Builder {
    private TaskProjectOption mSelectedOption;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
      // -1 means no animation was set; start skips the transition override unless one of the two
      // is changed.
      enterAnimRes = -1;
      exitAnimRes = -1;

    }

    public Builder mSelectedOption(TaskProjectOption value) {
      this.mSelectedOption = value;
      return this; 
    }

    public Builder addFlag(int f) {
      // Flags accumulate by OR, e.g. 0x2 then 0x8 gives 0xA.
      this.flags |= f;
      return this; 
    }

    public Builder enterAnimRes(int resId) {
      this.enterAnimRes = resId;
      return this; 
    }

    public Builder exitAnimRes(int resId) {
      this.exitAnimRes = resId;
      return this; 
    }

    public Builder options(Bundle opts) {
      this.options = opts;
      return this;
    }

    public Bundle bundle() {
      Bundle bundler_bundle = new Bundle();
      // A null option is not stored, so hasMSelectedOption later reports false.
      if (mSelectedOption != null) {
        bundler_bundle.putParcelable(Keys.M_SELECTED_OPTION, mSelectedOption);
      }
      return bundler_bundle;
    }

    public Intent intent(Context context) {
      Intent bundler_intent = new Intent(context, SelectWorkSheetOptionColorActivity.class);
      bundler_intent.putExtras(bundle());
      // The accumulated flags replace any flags on the intent, 0 if none were added.
      bundler_intent.setFlags(flags);
      return bundler_intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Animation settings take effect only when starting from an Activity.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

    public boolean hasMSelectedOption() {
      return isNull() ? false : bundle.containsKey(Keys.M_SELECTED_OPTION);
    }

    public TaskProjectOption mSelectedOption() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_SELECTED_OPTION);
    }

    public void into(SelectWorkSheetOptionColorActivity host) {
      if (hasMSelectedOption()) {
        // The host field is assigned only when the key exists, so without the extra it keeps its
        // prior value, which the activity's setView then dereferences.
        host.mSelectedOption = mSelectedOption();
      }
    }
  }
}
