/*
 * Carries four launch arguments for the role members list screen: the app details, the current
 * role, the list of all roles and another role. Builder gathers them with intent flags, start
 * options and transition animations, packs the non-null ones into a Bundle under the Keys names
 * and starts the activity. Parser reads the same keys from a bundle or an intent's extras and
 * copies only the present ones into the activity's fields. saveState and restoreState move no
 * fields.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;

import java.util.ArrayList;

/**
 * <p>For {@link com.lorbedor.presentation.ui.app.AppRoleMembersListActivity}
 */
public class AppRoleMembersListActivityBundler {
  public static final String TAG = "AppRoleMembersListActivityBundler";

  public static Bundle saveState(final AppRoleMembersListActivity target, @Nullable Bundle state) {
    // Returns the given state unchanged, or a new empty bundle when it is null.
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
    // A null intent, like an intent without extras, yields a parser over a null bundle whose
    // has-methods return false and whose getters return null.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * <p>Restore fields of target from saved state {@code Bundle}.
   */
  public static void restoreState(final AppRoleMembersListActivity target,
      @Nullable final Bundle bundle) {
  }

  /**
   * Builder and Parser must use the same names, so a rename here applies to both.
   */
  public interface Keys {
    String M_APP_DETAIL_DATA = "m_app_detail_data";

    String M_CURRENT_APP_ROLE = "m_current_app_role";

    String M_ALL_ROLE_LIST = "m_all_role_list";

    String M_OTHER_APP_ROLE = "m_other_app_role";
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

    public boolean hasMAppDetailData() {
      return !isNull() && bundle.containsKey(Keys.M_APP_DETAIL_DATA);
    }

    public AppDetailData mAppDetailData() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
    }

    public boolean hasMCurrentAppRole() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_APP_ROLE);
    }

    public AppRole mCurrentAppRole() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_CURRENT_APP_ROLE);
    }

    public boolean hasMAllRoleList() {
      return !isNull() && bundle.containsKey(Keys.M_ALL_ROLE_LIST);
    }

    public ArrayList<AppRole> mAllRoleList() {
      if (isNull()) {
        return null;
      }
      // The list is read back as an ArrayList of parcelables, matching putParcelableArrayList in
      // Builder.bundle; it is null when the key is absent.
      return bundle.getParcelableArrayList(Keys.M_ALL_ROLE_LIST);
    }

    public boolean hasMOtherAppRole() {
      return !isNull() && bundle.containsKey(Keys.M_OTHER_APP_ROLE);
    }

    public AppRole mOtherAppRole() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_OTHER_APP_ROLE);
    }

    /**
     * <p>Parse arguments from {@link Bundle} and inject into fields of specific {@code target}.
     */
    public void into(final AppRoleMembersListActivity target) {
      // Each field is replaced only when its key exists. Builder omits nulls, so an argument never
      // set leaves the activity's field at its own default.
      if (hasMAppDetailData()) {
        target.mAppDetailData = mAppDetailData();
      }
      if (hasMCurrentAppRole()) {
        target.mCurrentAppRole = mCurrentAppRole();
      }
      if (hasMAllRoleList()) {
        target.mAllRoleList = mAllRoleList();
      }
      if (hasMOtherAppRole()) {
        target.mOtherAppRole = mOtherAppRole();
      }
    }
  }

  /**
   * <p>Package arguments into a properly {@code Intent}.
   */
  public static class Builder {
    private Bundle options;

    /**
     * -1 means no animation was chosen.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private AppDetailData mAppDetailData;

    private AppRole mCurrentAppRole;

    /**
     * An ArrayList rather than a List, because the bundle stores parcelable lists only as
     * ArrayList.
     */
    private ArrayList<AppRole> mAllRoleList;

    private AppRole mOtherAppRole;

    private Builder() {
    }

    public Builder mAppDetailData(final AppDetailData value) {
      mAppDetailData = value;
      return this;
    }

    public Builder mCurrentAppRole(final AppRole value) {
      mCurrentAppRole = value;
      return this;
    }

    public Builder mAllRoleList(final ArrayList<AppRole> value) {
      mAllRoleList = value;
      return this;
    }

    public Builder mOtherAppRole(final AppRole value) {
      mOtherAppRole = value;
      return this;
    }

    public Builder addFlag(final int flag) {
      // Flags build up by bitwise OR across calls.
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
      // Null arguments are skipped, so no key is written for them and Parser reports them as
      // absent.
      if (mAppDetailData != null) {
        bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
      }
      if (mCurrentAppRole != null) {
        bundle.putParcelable(Keys.M_CURRENT_APP_ROLE, mCurrentAppRole);
      }
      if (mAllRoleList != null) {
        bundle.putParcelableArrayList(Keys.M_ALL_ROLE_LIST, mAllRoleList);
      }
      if (mOtherAppRole != null) {
        bundle.putParcelable(Keys.M_OTHER_APP_ROLE, mOtherAppRole);
      }
      return bundle;
    }

    /**
     * <p>Create a properly {@link Intent} with {@link android.content.Context}.
     */
    public Intent intent(final Context context) {
      Intent intent = new Intent(context, AppRoleMembersListActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the accumulated value, which is zero if addFlag
      // was never called.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * <p>Start the {@code Activity} with {@link android.content.Context}.
     */
    public void start(final Context context) {
      // When options are set, they go with the start request as the second argument.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Overrides the transition only from an Activity and only when at least one of the two
      // animations was set, passing both.
      if (context instanceof Activity
          && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
