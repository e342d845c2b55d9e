/*
 * Carries launch arguments for SelectProjectRoleActivity through an Intent's extras and reads them
 * back on the receiving side. A Builder collects optional values, writes each one that was set
 * into a Bundle under a constant from Keys, wraps that Bundle in an explicit Intent with the flags
 * it has gathered, and starts the activity. On arrival, parse wraps the extras in a Parser: its
 * has-methods test whether a key is present, and its getters fall back to null or a
 * caller-supplied default. Parser.into copies onto the activity's fields only the values that are
 * present, so unset arguments leave the activity's own defaults in place.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.ProjectRole;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectProjectRoleActivityBundler {

  public static class Builder {
    private String mCompanyId;

    /**
     * Boxed rather than primitive so null can mean the caller never set it. bundle() then omits
     * the key, and Parser.into leaves the activity field untouched.
     */
    private Boolean isMulitipleSelect;

    private Class mClass;

    private String mEventBusId;

    private ArrayList<ProjectRole> mSelectRolesList;

    private Boolean isShowCurrentRoleSelect;

    /**
     * Starts at zero and grows only through addFlag. intent() applies it with setFlags, so a
     * Builder with no addFlag calls produces an intent with no flags.
     */
    private int flags;

    /**
     * -1 means no animation was requested. start overrides the transition only when at least one
     * of the two animation fields differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder(){}

    public Builder mCompanyId(String mCompanyId) {
      this.mCompanyId = mCompanyId;
      return this;
    }

    public Builder isMulitipleSelect(boolean isMulitipleSelect) {
      this.isMulitipleSelect = isMulitipleSelect;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mSelectRolesList(ArrayList<ProjectRole> mSelectRolesList) {
      this.mSelectRolesList = mSelectRolesList;
      return this;
    }

    public Builder isShowCurrentRoleSelect(boolean isShowCurrentRoleSelect) {
      this.isShowCurrentRoleSelect = isShowCurrentRoleSelect;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are combined with bitwise OR, so calling addFlag(0x10000000) and then
      // addFlag(0x00008000) leaves flags at 0x10008000. Adding the same flag twice changes
      // nothing.
      this.flags = this.flags | flag;
      return this;
    }

    public Builder enterAnimRes(int id) {
      this.enterAnimRes = id;
      return this;
    }

    public Builder exitAnimRes(int id) {
      this.exitAnimRes = id;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      // Each key is written only when its field is set, so an unconfigured Builder yields an empty
      // Bundle. The class is stored as a Serializable and the role list as a parcelable list.
      Bundle bundle = new Bundle();
      if(mCompanyId != null) bundle.putString(SelectProjectRoleActivityBundler.Keys.M_COMPANY_ID, mCompanyId);
      if(isMulitipleSelect != null) bundle.putBoolean(SelectProjectRoleActivityBundler.Keys.IS_MULITIPLE_SELECT, isMulitipleSelect);
      if(mClass != null) bundle.putSerializable(SelectProjectRoleActivityBundler.Keys.M_CLASS, mClass);
      if(mEventBusId != null) bundle.putString(SelectProjectRoleActivityBundler.Keys.M_EVENT_BUS_ID, mEventBusId);
      if(mSelectRolesList != null) bundle.putParcelableArrayList(SelectProjectRoleActivityBundler.Keys.M_SELECT_ROLES_LIST, mSelectRolesList);
      if(isShowCurrentRoleSelect != null) bundle.putBoolean(SelectProjectRoleActivityBundler.Keys.IS_SHOW_CURRENT_ROLE_SELECT, isShowCurrentRoleSelect);
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectProjectRoleActivity.class);
      // Calls bundle() again on every invocation, so the extras reflect the Builder's values at
      // the time of the call.
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // A non-null options value selects the two-argument startActivity overload. Otherwise the
      // plain overload is used.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition is an Activity method, so the override is skipped for any other
      // Context even when animations were set.
      if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static final String TAG = "SelectProjectRoleActivityBundler";

  /**
   * Restores nothing, because this activity keeps no extra state here. saveState likewise returns
   * the given bundle, or a new empty one when given null.
   */
  public static void restoreState(SelectProjectRoleActivity activity, Bundle state) {
  }

  public static Bundle saveState(SelectProjectRoleActivity activity, Bundle bundle) {
    return  (bundle == null) ? new Bundle() : bundle;
  }

  public static Parser parse(Intent intent) {
    // A null intent still yields a Parser, one that wraps null. Every getter on it then returns
    // null or the caller's default instead of throwing.
    if(intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
        return (bundle == null);
    }

    public boolean hasMCompanyId() {
      return !isNull() && bundle.containsKey(SelectProjectRoleActivityBundler.Keys.M_COMPANY_ID);
    }

    public String mCompanyId() {
      if(isNull()) {
        return null;
      }
      return bundle.getString(SelectProjectRoleActivityBundler.Keys.M_COMPANY_ID);
    }

    public boolean hasIsMulitipleSelect() {
      return !isNull() && bundle.containsKey(SelectProjectRoleActivityBundler.Keys.IS_MULITIPLE_SELECT);
    }

    /**
     * defaultValue is returned both when there is no bundle and when the key is absent from it.
     */
    public boolean isMulitipleSelect(boolean defaultValue) {
      if(isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(SelectProjectRoleActivityBundler.Keys.IS_MULITIPLE_SELECT, defaultValue);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(SelectProjectRoleActivityBundler.Keys.M_CLASS);
    }

    public Class mClass() {
      Class mClass = null;
      // The stored value is read only when the key is present; otherwise null is returned. The
      // object is passed through Utils.silentCast along with the field name, the expected type
      // name and TAG.
      if(hasMClass()) {
        Object mClassObject = bundle.getSerializable(SelectProjectRoleActivityBundler.Keys.M_CLASS);
        mClass = (Class) Utils.silentCast("mClass", mClassObject, "java.lang.Class", null, TAG);
      }
      return mClass;
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(SelectProjectRoleActivityBundler.Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      if(isNull()) {
        return null;
      }
      return bundle.getString(SelectProjectRoleActivityBundler.Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMSelectRolesList() {
      return !isNull() && bundle.containsKey(SelectProjectRoleActivityBundler.Keys.M_SELECT_ROLES_LIST);
    }

    public ArrayList<ProjectRole> mSelectRolesList() {
      if(isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(SelectProjectRoleActivityBundler.Keys.M_SELECT_ROLES_LIST);
    }

    public boolean hasIsShowCurrentRoleSelect() {
      return !isNull() && bundle.containsKey(SelectProjectRoleActivityBundler.Keys.IS_SHOW_CURRENT_ROLE_SELECT);
    }

    public boolean isShowCurrentRoleSelect(boolean defaultValue) {
      if(isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(SelectProjectRoleActivityBundler.Keys.IS_SHOW_CURRENT_ROLE_SELECT, defaultValue);
    }

    public void into(SelectProjectRoleActivity activity) {
      if (hasMCompanyId()) {
        activity.mCompanyId = mCompanyId();
      }
      if (hasIsMulitipleSelect()) {
        // The activity's current value is passed as the default. Because the key was already
        // checked to be present, the stored boolean replaces it; for example, a stored true
        // overwrites a field that defaulted to false.
        activity.isMulitipleSelect = isMulitipleSelect(activity.isMulitipleSelect);
      }
      if (hasMClass()) {
        activity.mClass = mClass();
      }
      if (hasMEventBusId()) {
        activity.mEventBusId = mEventBusId();
      }
      if (hasMSelectRolesList()) {
        activity.mSelectRolesList = mSelectRolesList();
      }
      if (hasIsShowCurrentRoleSelect()) {
        activity.isShowCurrentRoleSelect = isShowCurrentRoleSelect(activity.isShowCurrentRoleSelect);
      }
    }
  }

  /**
   * Builder and Parser use these same strings. Changing one changes the key under which sender and
   * receiver meet.
   */
  public interface Keys {
    String M_COMPANY_ID = "m_company_id";

    String IS_MULITIPLE_SELECT = "is_mulitiple_select";

    String M_CLASS = "m_class";

    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_SELECT_ROLES_LIST = "m_select_roles_list";

    String IS_SHOW_CURRENT_ROLE_SELECT = "is_show_current_role_select";
  }
}
