/*
 * Carries ScheduleActivity's launch arguments through Intent extras. Builder collects optional
 * values, bundle() writes only the ones that were set, and intent() or start() launch the activity
 * with the chosen flags, options and transition animations. Parser reads the same keys back from a
 * Bundle or an Intent, and into() copies onto the activity's fields only the keys that are
 * present, so absent keys leave those fields unchanged. saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ScheduleActivityBundler {

  public static final String TAG = "ScheduleActivityBundler";

  /**
   * Builder.bundle() and Parser share these key strings, so renaming one stops extras written
   * under the old key from being read back.
   */
  public interface Keys {
    String ROLE_TYPE = "role_type";
    String LIST_TYPE = "list_type";
    String COLLEAGUE_LIST = "colleague_list";
    String MEMBER_LIST = "member_list";
    String CLAZZ = "clazz";
    String ID = "id";
  }

  /**
   * Returns the given state, or a new Bundle when it is null, without adding any entries.
   */
  public static Bundle saveState(ScheduleActivity target, Bundle state) {
    Bundle bundle = (state != null) ? state : new Bundle();

    return bundle;
  }

  public static void restoreState(ScheduleActivity target, Bundle state) {
    // Nothing to do
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, so every has method returns false and the
    // getters return the default or null.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    /**
     * The boxed Integer lets null mean "not set", so bundle() omits the key rather than writing 0.
     */
    private Integer roleType;
    private Integer listType;
    private ArrayList<Contact> colleagueList;
    private ArrayList<Contact> memberList;
    private Class clazz;
    private String id;

    private Builder() {
    }

    public ScheduleActivityBundler.Builder roleType(int value) {
      this.roleType = value;
      return this;
    }

    public ScheduleActivityBundler.Builder listType(int value) {
      this.listType = value;
      return this;
    }

    public ScheduleActivityBundler.Builder colleagueList(ArrayList<Contact> value) {
      this.colleagueList = value;
      return this;
    }

    public ScheduleActivityBundler.Builder memberList(ArrayList<Contact> value) {
      this.memberList = value;
      return this;
    }

    public ScheduleActivityBundler.Builder clazz(Class value) {
      this.clazz = value;
      return this;
    }

    public ScheduleActivityBundler.Builder id(String value) {
      this.id = value;
      return this;
    }

    /**
     * -1 means no animation. start() skips the transition override only when both values are -1;
     * if only one is set, the other is passed as -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    public ScheduleActivityBundler.Builder enterAnimRes(int resId) {
      this.enterAnimRes = resId;
      return this;
    }

    public ScheduleActivityBundler.Builder exitAnimRes(int resId) {
      this.exitAnimRes = resId;
      return this;
    }

    private int flags;

    /**
     * Flags accumulate by bitwise OR, so addFlag(0x1) then addFlag(0x4) gives 0x5. Nothing here
     * clears a flag once it is added.
     */
    public ScheduleActivityBundler.Builder addFlag(int flag) {
            flags |= flag;
      return this;
    }

    private Bundle options;

    public ScheduleActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Each call builds a new Bundle and writes only non-null values, so a Parser sees has...() as
     * false for anything never set.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.roleType != null) {
        bundle.putInt(Keys.ROLE_TYPE, this.roleType);
      }
      if (this.listType != null) {
        bundle.putInt(Keys.LIST_TYPE, this.listType);
      }
      if (this.colleagueList != null) {
        bundle.putParcelableArrayList(Keys.COLLEAGUE_LIST, this.colleagueList);
      }
      if (this.memberList != null) {
        bundle.putParcelableArrayList(Keys.MEMBER_LIST, this.memberList);
      }
      if (this.clazz != null) {
        bundle.putSerializable(Keys.CLAZZ, this.clazz);
      }
      if (this.id != null) {
        bundle.putString(Keys.ID, this.id);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ScheduleActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any existing flags with the accumulated value, which is 0 when no flag
      // was added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // The options Bundle is only passed when one was supplied; otherwise the single-argument
      // startActivity is used.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transition overrides need an Activity, so when started from any other Context the
      // animation settings are ignored.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1)
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every getter and has method checks this first, so a Parser over a null bundle never throws.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasRoleType() {
      return !isNull() && bundle.containsKey(Keys.ROLE_TYPE);
    }

    /**
     * getInt also returns defaultValue when the bundle exists but lacks the key.
     */
    public int roleType(int defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getInt(Keys.ROLE_TYPE, defaultValue);
    }

    public boolean hasListType() {
      return !isNull() && bundle.containsKey(Keys.LIST_TYPE);
    }

    public int listType(int defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getInt(Keys.LIST_TYPE, defaultValue);
    }

    public boolean hasColleagueList() {
      return !isNull() && bundle.containsKey(Keys.COLLEAGUE_LIST);
    }

    public ArrayList<Contact> colleagueList() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.COLLEAGUE_LIST);
    }

    public boolean hasMemberList() {
      return !isNull() && bundle.containsKey(Keys.MEMBER_LIST);
    }

    public ArrayList<Contact> memberList() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.MEMBER_LIST);
    }

    public boolean hasClazz() {
      return !isNull() && bundle.containsKey(Keys.CLAZZ);
    }

    /**
     * When the key is absent this returns null; otherwise it hands the stored Serializable to
     * Utils.silentCast with a null fallback argument.
     */
    public Class clazz() {
      if (hasClazz()) {
        return Utils.<Class>silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasId() {
      return !isNull() && bundle.containsKey(Keys.ID);
    }

    public String id() {
      if (isNull()) return null;
      return bundle.getString(Keys.ID);
    }

    /**
     * Copies only the keys that are present. For example, a bundle holding just ID sets target.id
     * and leaves roleType and the rest as they were. Passing the current field as the default
     * keeps it unchanged if getInt falls back.
     */
    public void into(ScheduleActivity target) {
      if (hasRoleType()) {
        target.roleType = roleType(target.roleType);
      }
      if (hasListType()) {
        target.listType = listType(target.listType);
      }
      if (hasColleagueList()) {
        target.colleagueList = colleagueList();
      }
      if (hasMemberList()) {
        target.memberList = memberList();
      }
      if (hasClazz()) {
        target.clazz = clazz();
      }
      if (hasId()) {
        target.id = id();
      }
    }
  }
}
