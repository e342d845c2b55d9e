/*
 * Carries three launch extras for AppApplyRoleManagerActivity: the app id string, a list of
 * AppApprovalRole and a list of AppRole. Builder gathers them with launch flags, options and
 * transition animations; bundle() and intent() package them, and start() launches the screen.
 * parse() wraps the received Intent's extras in a Parser, whose into() copies each key that is
 * present onto the activity's matching field. Saved instance state keeps nothing: restoreState is
 * empty and saveState only ensures a non-null Bundle.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppRole;

import java.util.ArrayList;

public class AppApplyRoleManagerActivityBundler {

  public interface Keys {
    String M_DATA_LIST = "m_data_list";
    String M_ALL_ROLES = "m_all_roles";
    String M_APP_ID = "m_app_id";
  }

  public static final String TAG = "AppApplyRoleManagerActivityBundler";

  public static void restoreState(AppApplyRoleManagerActivity target, Bundle savedState) {
  }

  public static Bundle saveState(
      AppApplyRoleManagerActivity target, Bundle outState) {
    // Returns the caller's Bundle untouched, or a new empty one for null; the target is not read.
    return outState == null ? new Bundle() : outState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null Intent becomes a Parser over null, so each has-check returns false and each getter
    // returns null.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAppId() {
      // The check looks for the key, not the value, so a key mapped to null still counts as
      // present.
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMDataList() {
      return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
    }

    public ArrayList<AppApprovalRole> mDataList() {
      if (isNull()) return null;
      // getParcelableArrayList returns null when the key is missing or holds a value that is not a
      // parcelable list.
      return bundle.<AppApprovalRole>getParcelableArrayList(Keys.M_DATA_LIST);
    }

    public boolean hasMAllRoles() {
      return !isNull() && bundle.containsKey(Keys.M_ALL_ROLES);
    }

    public ArrayList<AppRole> mAllRoles() {
      if (isNull()) return null;
      return bundle.<AppRole>getParcelableArrayList(Keys.M_ALL_ROLES);
    }

    public void into(AppApplyRoleManagerActivity target) {
      if (isNull()) return;
      // Each field is assigned only if its key exists, so absent extras keep the activity's
      // defaults; a present key holding null would still be assigned.
      if (hasMAppId()) target.mAppId = mAppId();
      if (hasMDataList()) target.mDataList = mDataList();
      if (hasMAllRoles()) target.mAllRoles = mAllRoles();
    }
  }

  /**
   * Collects the extras and launch options used to start AppApplyRoleManagerActivity.
   */
  public static class Builder {

    private int flags;
    private ArrayList<AppRole> mAllRoles;
    private String mAppId;
    private ArrayList<AppApprovalRole> mDataList;
    private Bundle options;
    private int enterAnimRes = -1;
    /**
     * -1 marks an animation as unset; start() compares both values against -1 before overriding
     * the transition.
     */
    private int exitAnimRes = -1;

    private Builder() {}

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mDataList(ArrayList<AppApprovalRole> mDataList) {
      this.mDataList = mDataList;
      return this;
    }

    public Builder mAllRoles(ArrayList<AppRole> mAllRoles) {
      this.mAllRoles = mAllRoles;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so calls only add bits; for example, 0x2 and then 0x8 gives 0xA.
      flags = flag | flags;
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
      // Null values are skipped, so the receiving Parser sees those keys as absent rather than as
      // present with null.
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mDataList != null) {
        // putParcelableArrayList accepts only lists of Parcelable elements, so AppApprovalRole and
        // AppRole must implement Parcelable for this to compile.
        bundle.putParcelableArrayList(Keys.M_DATA_LIST, mDataList);
      }
      if (mAllRoles != null) {
        bundle.putParcelableArrayList(Keys.M_ALL_ROLES, mAllRoles);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AppApplyRoleManagerActivity.class);
      intent.putExtras(bundle());
      // setFlags overwrites the Intent's flags with the accumulated value, which is 0 when addFlag
      // was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Only an Activity can override its pending transition, so other Contexts get the default
      // animation; the call follows startActivity so that it applies to this launch.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
