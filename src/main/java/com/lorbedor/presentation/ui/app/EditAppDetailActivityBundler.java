/*
 * Carries an AppDetailData into EditAppDetailActivity through Intent extras under one shared key.
 * Builder collects the data, intent flags, optional start options and transition animations, and
 * turns them into a Bundle, an Intent or a started activity. Parser reads that key back from a
 * Bundle or Intent and writes it into the activity's field. The state hooks keep nothing;
 * saveState only makes sure a non-null Bundle is returned.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EditAppDetailActivityBundler {

  public static final String TAG = "EditAppDetailActivityBundler";

  public interface Keys {
    String M_APP_DETAIL_DATA = "m_app_detail_data";
  }

  public static Bundle saveState(EditAppDetailActivity target, Bundle state) {

    // A null incoming state is replaced with a new Bundle, so callers always get a non-null result
    // even though nothing is written into it.
    if (state == null) state = new Bundle();
    return state;
  }

  public static void restoreState(EditAppDetailActivity target, Bundle savedState) {
  }

  ;

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null Intent gives a Parser over null, so isNull() is true and every getter returns null or
    // false instead of throwing.
    return (intent == null) ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    private AppDetailData mAppDetailData;
    private int flags;
    /**
     * -1 marks "no animation chosen"; start() overrides the transition only when at least one of
     * the two differs from -1.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;

    private Builder() {
    }

    public Builder mAppDetailData(AppDetailData mAppDetailData) {
      this.mAppDetailData = mAppDetailData;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, so repeated calls combine; adding 0x1 and then 0x4 leaves
      // 0x5.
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
      if (mAppDetailData != null) {
        // A null data object is left out rather than stored as a null value, so
        // hasMAppDetailData() reports false for it.
        bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditAppDetailActivity.class);
      intent.putExtras(bundle());
      // setFlags puts exactly the accumulated set on the new Intent, which is 0 if addFlag was
      // never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // overridePendingTransition exists only on Activity, so with any other Context the screen
      // opens with the default transition and the animation settings are ignored.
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

    public boolean hasMAppDetailData() {
      // Tests only that the key is present, not what value it holds.
      return !isNull() && bundle.containsKey(Keys.M_APP_DETAIL_DATA);
    }

    public AppDetailData mAppDetailData() {
      return isNull() ? null : bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
    }

    public void into(EditAppDetailActivity target) {
      // The field is overwritten only when the key is present, so a missing extra leaves whatever
      // value the field already had.
      if (hasMAppDetailData()) {
        target.mAppDetailData = mAppDetailData();
      }
    }
  }

}
