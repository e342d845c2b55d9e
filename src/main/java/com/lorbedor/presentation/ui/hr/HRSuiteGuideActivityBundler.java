/*
 * Builds intents for HRSuiteGuideActivity and parses them back. The activity takes no extras, so
 * every bundle built, saved or parsed here carries no keys. Builder collects flags, optional
 * launch options and transition animations, and its start method launches the activity. Parser
 * wraps an extras bundle and can only report whether that bundle was null.
 */
package com.lorbedor.presentation.ui.hr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class HRSuiteGuideActivityBundler {
  public static final String TAG = "HRSuiteGuideActivityBundler";

  public interface Keys {
  }

  public static void restoreState(HRSuiteGuideActivity target, Bundle state) {
  }

  public static Bundle saveState(HRSuiteGuideActivity target, Bundle state) {
    // This returns the caller's bundle unchanged, or a fresh empty one when state is null.
    final Bundle bundle = state == null ? new Bundle() : state;
    return bundle;
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {
      private int enterAnimRes = -1;

      private int exitAnimRes = -1;

      private int flags;

      private Bundle options;

      private Builder() {
      }


      public Builder addFlag(int flag) {
          // Flags are ORed together, so repeated calls accumulate: adding 1 and then 4 gives 5.
          flags = flags | flag;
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
          final Bundle bundle = new Bundle();
          return bundle;
      }

      public Intent intent(Context context) {
          final Intent intent = new Intent(context, HRSuiteGuideActivity.class);
          intent.putExtras(bundle());
          // setFlags replaces any flags on the intent with the accumulated value, which is zero
          // when addFlag was never called.
          intent.setFlags(flags);
          return intent;
      }

      public void start(Context context) {
          // The options bundle is passed to startActivity only when one was set.
          if (null == options) {
              context.startActivity(intent(context));
          } else {
              context.startActivity(intent(context), options);
          }
          // The transition override applies only to an Activity context, and only when at least
          // one animation was given, with -1 marking an unset animation.
          if (context instanceof Activity) {
              if (enterAnimRes != -1 || exitAnimRes != -1) {
                  ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
              }
          }
      }
  }

  public static Parser parse(Bundle extras) {
      return new Parser(extras);
  }

  public static Parser parse(Intent intent) {
      // A null intent yields a Parser whose isNull returns true, instead of throwing.
      if (null == intent) {
          return new Parser(null);
      }
      return parse(intent.getExtras());
   }

  public static class Parser {
      private Bundle bundle;

      private Parser(Bundle bundle) {
          this.bundle = bundle;
      }

      public boolean isNull() {
        return this.bundle == null;
      }

      /**
       * There is nothing to copy, since the activity declares no extras.
       */
      public void into(HRSuiteGuideActivity target) {

      }
  }
}
