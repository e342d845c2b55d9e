/*
 * Starts KnowledgeSettingActivity and reads its intent extras. The activity takes no arguments, so
 * Keys is empty, the bundle is always empty, and into, restoreState and saveState do no copying.
 * Builder gathers launch flags, optional transition animations and start options, then turns them
 * into an Intent.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class KnowledgeSettingActivityBundler {
  public static final String TAG = KnowledgeSettingActivityBundler.class.getSimpleName();

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null intent yields a parser whose isNull returns true.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static void restoreState(final KnowledgeSettingActivity target, Bundle saved) {
  }

  public static Bundle saveState(KnowledgeSettingActivity target, Bundle state) {
    // Returns the given bundle unchanged, or a new empty one when it is null.
    return state != null ? state : new Bundle();
  }

  public interface Keys {
  }

  public static class Builder {
    private int flags;

    /**
     * -1 marks an animation that was never set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed, so repeated calls add to the set rather than replace it.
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
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, KnowledgeSettingActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with the accumulated set.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is overridden only for an Activity context and only when at least one
      // animation was set.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

    public void into(KnowledgeSettingActivity target) {
    }
  }
}
