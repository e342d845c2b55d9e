/*
 * Builds the Intent that opens ChooseCompanyActivity and starts it, with optional flags, an
 * options Bundle and transition animations. The activity takes no arguments, so Keys is empty,
 * bundle() returns an empty Bundle and Parser.into copies nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ChooseCompanyActivityBundler {
  public static final String TAG = "ChooseCompanyActivityBundler";

  public static Bundle saveState(ChooseCompanyActivity chooseCompanyActivity,
      Bundle bundle) {
    if (bundle == null) bundle = new Bundle();
    return bundle;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a parser over a null bundle, so isNull reports true.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static void restoreState(ChooseCompanyActivity chooseCompanyActivity,
      Bundle bundle) {

  }

  public interface Keys {

  }

  public static class Builder {
    private int flags;

    /**
     * -1 marks an animation as not set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags build up by bitwise OR, so repeated calls add to each other instead of replacing.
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
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with the accumulated set, which is 0 when
      // addFlag was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options==null) context.startActivity(intent(context));
      else context.startActivity(intent(context), options);
      // The transition is overridden only when at least one animation was set and the context is
      // an Activity; when only one was set, the other is passed as -1.
      if ((this.enterAnimRes != -1 || exitAnimRes != -1) && context instanceof Activity) {
        ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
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

    public void into(ChooseCompanyActivity chooseCompanyActivity) {
    }
  }
}
