/*
 * Carries EditAppDescriptionActivity's launch arguments through Intent extras. Builder stores each
 * value, bundle() writes only the values that were set under the Keys names, and intent() and
 * start() launch the activity with flags, options and transition animations. Parser reads the same
 * keys back, and into() copies the values present onto the activity's fields, leaving absent ones
 * untouched. restoreState and saveState carry no state for this activity.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EditAppDescriptionActivityBundler {
  public static final String TAG = "EditAppDescriptionActivityBundler";

  public static class Builder {
    private com.lorbedor.data.model.net.app.AppDetailData mAppDetailData;

    /**
     * Boxed so an unset value can be told apart from false. A null here skips the key in bundle(),
     * and into() then keeps the activity's own default.
     */
    private Boolean mNeedSubmitApi;

    private int flags;

    /**
     * -1 means not set. start calls overridePendingTransition only when at least one of the two
     * animation fields was set, and passes both values as they stand.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mAppDetailData(com.lorbedor.data.model.net.app.AppDetailData mAppDetailData) {
      this.mAppDetailData = mAppDetailData;
      return this;
    }

    public Builder mNeedSubmitApi(boolean mNeedSubmitApi) {
      this.mNeedSubmitApi = mNeedSubmitApi;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR, so adding 0x1 and then 0x4 gives 0x5. intent() then replaces the
      // intent's flags with this total through setFlags.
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
      Bundle bundler = new Bundle();
      if (this.mAppDetailData != null) {
        bundler.putParcelable(Keys.M_APP_DETAIL_DATA, this.mAppDetailData);
      }

      if (this.mNeedSubmitApi != null) {
        bundler.putBoolean(Keys.M_NEED_SUBMIT_API, this.mNeedSubmitApi);
      }

      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditAppDescriptionActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Overriding the transition needs an Activity. With any other Context the animation values
      // are ignored.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        Activity current = (Activity) context;
        current.overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle. Its getters then return null or the
    // caller's default instead of throwing.
    if (intent == null) {
      return new Parser(null);
    }

    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static void restoreState(EditAppDescriptionActivity activity, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }


  }

  /**
   * Nothing is saved. A null outS is replaced by an empty Bundle, so callers always get a non-null
   * result.
   */
  public static Bundle saveState(EditAppDescriptionActivity activity, Bundle outS) {
    if (outS == null) {
      outS = new Bundle();
    }


    return outS;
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
      return !isNull() && bundle.containsKey(Keys.M_APP_DETAIL_DATA);
    }

    public com.lorbedor.data.model.net.app.AppDetailData mAppDetailData() {
      if (isNull()) {
        return null;
      }

      return bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
    }


    public boolean hasMNeedSubmitApi() {
      return !isNull() && bundle.containsKey(Keys.M_NEED_SUBMIT_API);
    }

    /**
     * Returns defaultVal both when there is no bundle and when the key is missing.
     */
    public boolean mNeedSubmitApi(boolean defaultVal) {
      if (isNull()) {
        return defaultVal;
      }

      return bundle.getBoolean(Keys.M_NEED_SUBMIT_API, defaultVal);
    }


    public void into(com.lorbedor.presentation.ui.app.EditAppDescriptionActivity activity) {
      if (hasMAppDetailData()) {
        activity.mAppDetailData = mAppDetailData();
      }

      if (hasMNeedSubmitApi()) {
        // The field's current value is passed as the fallback, although hasMNeedSubmitApi has
        // already confirmed that the key exists.
        activity.mNeedSubmitApi = mNeedSubmitApi(activity.mNeedSubmitApi);
      }

    }
  }

  public interface Keys {
    String M_APP_DETAIL_DATA = "m_app_detail_data";

    String M_NEED_SUBMIT_API = "m_need_submit_api";
  }
}
