package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Bundler for CustomPageBtnQrCodeResultActivity.
 */
public class CustomPageBtnQrCodeResultActivityBundler {
  public static final String TAG = "CustomPageBtnQrCodeResultActivityBundler";

  /**
   * Interface holding keys to access bundle entries.
   */
  public interface Keys {
    String M_RESULT = "m_result";
  }

  /**
   * No fields are saved to state, so the result is the given bundle, or a new empty one when state
   * is null.
   */
  public static Bundle saveState(CustomPageBtnQrCodeResultActivity target, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(CustomPageBtnQrCodeResultActivity target, Bundle state) {
    if(state == null) {
      return;
    }
  }

  /**
   * @return a new instance of {@link Builder}.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * @return a new instance of {@link Parser} for the given {@link Bundle}.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * @return a new instance of {@link Parser} for the given intent extras.
   */
  public static Parser parse(Intent intent) {
    // A null intent yields a Parser over a null bundle, whose getters return null and has-checks
    // return false.
    if(intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Parser for the contents of the {@link Bundle}.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * @return a boolean, whether the wrapped bundle is null or not.
     */
    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Queries if {@link #mResult()} has been set in the wrapped bundle.
     */
    public boolean hasMResult() {
      return !isNull() && bundle.containsKey(Keys.M_RESULT);
    }

    /**
     * Retrieves the value set for the bundle key {@link Keys#M_RESULT}.
     */
    public String mResult() {
      if(isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_RESULT);
    }

    /**
     * mResult is assigned only when the key is present, so a missing extra leaves the field as it
     * was.
     */
    public void into(CustomPageBtnQrCodeResultActivity target) {
      if(hasMResult()) {
        target.mResult = mResult();
      }
    }
  }

  /**
   * Builder for the bundle.
   */
  public static class Builder {
    private String mResult;

    private int flags;

    /**
     * The value -1 marks an animation as unset; the transition is overridden only if at least one
     * value is not -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {}

    /**
     * Set a value for {@link CustomPageBtnQrCodeResultActivity.mResult} field.
     */
    public Builder mResult(String mResult) {
      this.mResult = mResult;
      return this;
    }

    /**
     * Add flags to the intent
     */
    public Builder addFlag(int flag) {
      // Flags are combined by bitwise OR and cannot be cleared through the builder.
      this.flags |= flag;
      return this;
    }

    /**
     * Set custom enter animation res
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /**
     * Set custom exit animation res
     */
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    /**
     * Set custom activity bundle options
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Creates the configured {@link Bundle}.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null result is not put into the bundle, so the receiving side sees the key as absent.
      if(this.mResult != null) {
        bundle.putString(Keys.M_RESULT, this.mResult);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CustomPageBtnQrCodeResultActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The transition override has to come after startActivity, and it is applied only when the
     * context is an Activity.
     */
    public void start(Context context) {
      if(options == null){
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if(context instanceof Activity) {
        if(enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
