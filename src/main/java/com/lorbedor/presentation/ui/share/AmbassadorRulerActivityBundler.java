/*
 * Starts AmbassadorRulerActivity and parses the extras it was started with. Builder gathers flags,
 * launch options and animation resources, and start turns them into an explicit intent carrying an
 * empty bundle. The Keys interface declares nothing, and the state and Parser methods carry no
 * values.
 */
package com.lorbedor.presentation.ui.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AmbassadorRulerActivityBundler {
  public static final String TAG = AmbassadorRulerActivityBundler.class.getSimpleName();

  public interface Keys {
  }

  /**
   * Reuses the caller's bundle when one is given and creates one only for null; nothing is written
   * into it.
   */
  public static Bundle saveState(AmbassadorRulerActivity target, Bundle state) {
    final Bundle bundle;
    if (state == null) {
      bundle = new Bundle();
    } else {
      bundle = state;
    }
    
    return bundle;
  }

  public static void restoreState(AmbassadorRulerActivity target, Bundle state) {
    
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  /**
   * Handles a null intent by parsing null extras, so isNull reports true.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    /**
     * Bits are ORed in, so repeating a flag changes nothing, and a flag stays set once added.
     */
    public Builder addFlag(int addedFlag) {
      flags |= addedFlag;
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

    /**
     * setFlags overwrites rather than adds, so only the flags collected through addFlag end up on
     * the intent.
     */
    public Intent intent(Context packageContext) {
      Intent intent  = new Intent(packageContext, AmbassadorRulerActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // When options are set they go to the two-argument startActivity; otherwise the plain call
      // is used.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // A non-Activity context, such as an application context, skips the transition override even
      // when animations were set.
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

    /**
     * True when the intent was null or carried no extras.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public void into(AmbassadorRulerActivity target) {
    }
  }
}
