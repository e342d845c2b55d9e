/*
 * Carries OldHomeActivity launch arguments through Intent extras. Builder collects an optional
 * push entity and tab index, plus intent flags, start options and transition animations, and
 * writes only the values that were set into a Bundle under the Keys names. Parser reads those same
 * keys back from a Bundle or Intent, and into() copies the values that are present onto the
 * activity's fields. saveState only guarantees a non-null Bundle, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.util.push.PushEntity;

@SuppressWarnings({
    "unused"
})
public class OldHomeActivityBundler {
  public static final String TAG = "OldHomeActivityBundler";

  public static Bundle saveState(OldHomeActivity self, Bundle state) {
    Bundle b = state;
    if (b == null) {
      b = new Bundle();
    }
    return b;
  }

  public static void restoreState(OldHomeActivity self, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extra) {
    return new Parser(extra);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser over a null bundle, so every has* check returns false and the
    // readers return null or the given default.
    Bundle extra = intent == null ? null : intent.getExtras();
    return parse(extra);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMPushEntity() {
      return !isNull() && bundle.containsKey(Keys.M_PUSH_ENTITY);
    }

    public PushEntity mPushEntity() {
      if (isNull()) return null;
      @SuppressWarnings({
          "unchecked", "UnnecessaryLocalVariable"
      })
      final PushEntity value = bundle.getParcelable(Keys.M_PUSH_ENTITY);
      return value;
    }

    public boolean hasMTabIndex() {
      return !isNull() && bundle.containsKey(Keys.M_TAB_INDEX);
    }

    public int mTabIndex(int defaultVal) {
      if (isNull()) return defaultVal;
      @SuppressWarnings({
          "unchecked", "UnnecessaryLocalVariable"
      })
      final int value = bundle.getInt(Keys.M_TAB_INDEX, defaultVal);
      return value;
    }

    public void into(OldHomeActivity intoObject) {
      // A field is overwritten only when its key is present. The tab index falls back to the
      // activity's current value, so a bundle without the tab key leaves mTabIndex as it was.
      if (hasMPushEntity())                      intoObject.mPushEntity = mPushEntity();
      if (hasMTabIndex())                      intoObject.mTabIndex = mTabIndex(intoObject.mTabIndex);
    }
  }

  public static class Builder {
    private PushEntity mPushEntity;

    /**
     * This is boxed so that "never set" (null) can be told apart from tab 0. bundle() skips the
     * key when it is null.
     */
    private Integer mTabIndex;

    private int flags;

    private Bundle options;

    /**
     * -1 means no animation was chosen. start() overrides the transition only if at least one of
     * the two values differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes =  -1;

    private Builder() { }

    public Builder mPushEntity(PushEntity mPushEntity) {
      this.mPushEntity = mPushEntity;
      return this;
    }

    public Builder mTabIndex(int mTabIndex) {
      this.mTabIndex = mTabIndex;
      return this;
    }

    public Builder addFlag(int flag) {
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
      final Bundle bundle = new Bundle();
      if (mPushEntity != null) {
        bundle.putParcelable(Keys.M_PUSH_ENTITY, mPushEntity);
      }
      if (mTabIndex != null) {
        bundle.putInt(Keys.M_TAB_INDEX, mTabIndex);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, OldHomeActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the OR of every addFlag call, or with 0 if
      // addFlag was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Only an Activity context can override its pending transition, so animations are ignored
      // for any other context. If only one animation was set, the other is passed as -1.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public interface Keys {
    String M_PUSH_ENTITY = "m_push_entity";

    String M_TAB_INDEX = "m_tab_index";
  }
}
