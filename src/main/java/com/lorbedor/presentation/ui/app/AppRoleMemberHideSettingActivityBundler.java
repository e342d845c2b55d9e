/*
 * Carries the screen's three launch arguments between caller and activity. Builder collects the
 * app id, hide flag and app details plus intent flags, start options and transition animations,
 * packs the set values into a Bundle under the Keys names and starts the activity. On the
 * receiving side Parser reads the same keys back and writes only the present ones into the
 * activity's fields. saveState and restoreState copy no fields.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorbedor.data.model.net.app.AppDetailData;

/**
 * <p>For {@link com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity}
 */
public class AppRoleMemberHideSettingActivityBundler {
  public static final String TAG = "AppRoleMemberHideSettingActivityBundler";

  public static Bundle saveState(final AppRoleMemberHideSettingActivity target, @Nullable Bundle state) {
    // A null state gets a fresh Bundle. Nothing is written into either, so the caller gets back
    // what it passed or an empty bundle.
    Bundle bundle = state == null ? new Bundle() : state;
    return bundle;
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * <p>Parse arguments from {@code Bundle} into fields of specific {@code target}.
   *
   * <p>eg: {@code parse(extras).into(activity)}
   *
   * @param bundle Saved {@code Bundle}.
   */
  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * @see {@link #parse(android.os.Bundle)}
   */
  public static Parser parse(final Intent intent) {
    if (intent == null) {
      // A null intent gives a parser over a null bundle. Its has-methods return false and its
      // getters return null or the given default.
      return new Parser(null);
    }
    // getExtras returns null when the intent carries no extras, which also yields a null-bundle
    // parser.
    return parse(intent.getExtras());
  }

  /**
   * <p>Restore fields of target from saved state {@code Bundle}.
   */
  public static void restoreState(final AppRoleMemberHideSettingActivity target,
      @Nullable final Bundle bundle) {
  }

  /**
   * Builder writes and Parser reads through these names, so a key changed here changes both sides
   * together.
   */
  public interface Keys {
    String M_APP_ID = "m_app_id";

    String M_HIDE_MEMBER = "m_hide_member";

    String M_APP_DETAIL_DATA = "m_app_detail_data";
  }

  /**
   * <p>Parse arguments from {@link Bundle} into field of the specific target.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMHideMember() {
      return !isNull() && bundle.containsKey(Keys.M_HIDE_MEMBER);
    }

    public boolean mHideMember(final boolean def) {
      if (isNull()) {
        return def;
      }
      // def covers both a missing key and a value stored under the key with another type.
      return bundle.getBoolean(Keys.M_HIDE_MEMBER, def);
    }

    public boolean hasMAppDetailData() {
      return !isNull() && bundle.containsKey(Keys.M_APP_DETAIL_DATA);
    }

    public AppDetailData mAppDetailData() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
    }

    /**
     * <p>Parse arguments from {@link Bundle} and inject into fields of specific {@code target}.
     */
    public void into(final AppRoleMemberHideSettingActivity target) {
      // Each field is overwritten only when its key is present, so absent arguments leave the
      // activity's field defaults untouched.
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMHideMember()) {
        // The target's current value is passed as the default, so an entry of the wrong type keeps
        // it.
        target.mHideMember = mHideMember(target.mHideMember);
      }
      if (hasMAppDetailData()) {
        target.mAppDetailData = mAppDetailData();
      }
    }
  }

  /**
   * <p>Package arguments into a properly {@code Intent}.
   */
  public static class Builder {
    private Bundle options;

    /**
     * -1 marks an animation as unset, and start compares against it.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private String mAppId;

    /**
     * Boxed so that a flag never set is left out of the bundle rather than sent as false.
     */
    private Boolean mHideMember;

    private AppDetailData mAppDetailData;

    private Builder() {
    }

    public Builder mAppId(final String value) {
      mAppId = value;
      return this;
    }

    public Builder mHideMember(final boolean value) {
      mHideMember = value;
      return this;
    }

    public Builder mAppDetailData(final AppDetailData value) {
      mAppDetailData = value;
      return this;
    }

    public Builder addFlag(final int flag) {
      // Flags accumulate by bitwise OR, so adding the same flag twice changes nothing.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(final int enterAnim) {
      enterAnimRes = enterAnim;
      return this;
    }

    public Builder exitAnimRes(final int exitAnim) {
      exitAnimRes = exitAnim;
      return this;
    }

    public Builder options(final Bundle value) {
      options = value;
      return this;
    }

    /**
     * <p>Create a {@link Bundle} with packaged fields.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Only non-null values are packed, so Parser's has-checks see exactly the arguments that
      // were set.
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mHideMember != null) {
        bundle.putBoolean(Keys.M_HIDE_MEMBER, mHideMember);
      }
      if (mAppDetailData != null) {
        bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
      }
      return bundle;
    }

    /**
     * <p>Create a properly {@link Intent} with {@link android.content.Context}.
     */
    public Intent intent(final Context context) {
      Intent intent = new Intent(context, AppRoleMemberHideSettingActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with the accumulated set, which is zero when
      // none were added.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * <p>Start the {@code Activity} with {@link android.content.Context}.
     */
    public void start(final Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is overridden only for an Activity context and only if at least one
      // animation was set; both values are passed together.
      if (context instanceof Activity
          && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
