/*
 * Carries GroupCreateActivity's launch options in an Intent's extras and writes them back onto the
 * activity. Builder collects five optional values plus intent flags, start options and transition
 * animations, and puts into the bundle only the values that were set. Parser reads the same Keys,
 * and into copies each value that is present onto the activity's fields, leaving the rest as they
 * were. saveState and restoreState store nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Group;

public class GroupCreateActivityBundler {
  public static final String TAG = "GroupCreateActivityBundler";

  /**
   * Builder.bundle and Parser both use these strings, so changing one changes both sides.
   */
  public interface Keys {
    String IS_PERSONAL_GROUP = "is_personal_group";

    String IS_EDIT_MODE = "is_edit_mode";

    String M_GROUP = "m_group";

    String M_DEFAULT_COMPANY = "m_default_company";

    String M_FOCUS_INTRODUCE = "m_focus_introduce";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, so every getter returns its fallback and
    // into changes nothing.
    if (intent==null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Returns the given bundle, or a new empty one when none is given; nothing is written into it.
   */
  public static Bundle saveState(GroupCreateActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle==null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(GroupCreateActivity target, Bundle state) {
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle extras) {
      this.bundle = extras;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasIsPersonalGroup() {
      return !isNull() && bundle.containsKey(Keys.IS_PERSONAL_GROUP);
    }

    /**
     * orElse is returned both when there is no bundle and when the key is missing.
     */
    public boolean isPersonalGroup(boolean orElse) {
      if (isNull()) {
        return orElse;
      }
      return bundle.getBoolean(Keys.IS_PERSONAL_GROUP, orElse);
    }

    public boolean hasIsEditMode() {
      return !isNull() && bundle.containsKey(Keys.IS_EDIT_MODE);
    }

    public boolean isEditMode(boolean orElse) {
      if (isNull()) {
        return orElse;
      }
      return bundle.getBoolean(Keys.IS_EDIT_MODE, orElse);
    }

    public boolean hasMGroup() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP);
    }

    /**
     * Null when there is no bundle; getParcelable also gives null when the key is missing.
     */
    public Group mGroup() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_GROUP);
    }

    public boolean hasMDefaultCompany() {
      return !isNull() && bundle.containsKey(Keys.M_DEFAULT_COMPANY);
    }

    public Company mDefaultCompany() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_DEFAULT_COMPANY);
    }

    public boolean hasMFocusIntroduce() {
      return !isNull() && bundle.containsKey(Keys.M_FOCUS_INTRODUCE);
    }

    public boolean mFocusIntroduce(boolean orElse) {
      if (isNull()) {
        return orElse;
      }
      return bundle.getBoolean(Keys.M_FOCUS_INTRODUCE, orElse);
    }

    /**
     * Each field is overwritten only when its key is present. Example: extras holding only
     * is_edit_mode=true set isEditMode to true and leave isPersonalGroup, mGroup, mDefaultCompany
     * and mFocusIntroduce as they were.
     */
    public void into(GroupCreateActivity target) {
      if(hasIsPersonalGroup()) {
        target.isPersonalGroup = isPersonalGroup(target.isPersonalGroup);
      }
      if(hasIsEditMode()) {
        target.isEditMode = isEditMode(target.isEditMode);
      }
      if(hasMGroup()) {
        target.mGroup = mGroup();
      }
      if(hasMDefaultCompany()) {
        target.mDefaultCompany = mDefaultCompany();
      }
      if(hasMFocusIntroduce()) {
        target.mFocusIntroduce = mFocusIntroduce(target.mFocusIntroduce);
      }
    }
  }

  public static class Builder {
    /**
     * The Boolean wrappers use null for "not set", so bundle() can leave the key out and the
     * activity keeps its own default.
     */
    private Boolean isPersonalGroup;

    private Boolean isEditMode;

    private Group mGroup;

    private Company mDefaultCompany;

    private Boolean mFocusIntroduce;

    private Bundle options;

    private int flags;

    /**
     * -1 means no animation was given.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder isPersonalGroup(boolean isPersonalGroup) {
      this.isPersonalGroup = isPersonalGroup;
      return this;
    }

    public Builder isEditMode(boolean isEditMode) {
      this.isEditMode = isEditMode;
      return this;
    }

    public Builder mGroup(Group mGroup) {
      this.mGroup = mGroup;
      return this;
    }

    public Builder mDefaultCompany(Company mDefaultCompany) {
      this.mDefaultCompany = mDefaultCompany;
      return this;
    }

    public Builder mFocusIntroduce(boolean mFocusIntroduce) {
      this.mFocusIntroduce = mFocusIntroduce;
      return this;
    }

    /**
     * Flags are OR-ed, so repeated calls add up; intent() then replaces the intent's flags with
     * this combined value.
     */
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
      Bundle bundle = new Bundle();
      // Only values that were set get written, which is what lets Parser's has checks tell set
      // values from missing ones.
      if (isPersonalGroup != null) {
        bundle.putBoolean(Keys.IS_PERSONAL_GROUP, isPersonalGroup);
      }
      if (isEditMode != null) {
        bundle.putBoolean(Keys.IS_EDIT_MODE, isEditMode);
      }
      if (mGroup != null) {
        bundle.putParcelable(Keys.M_GROUP, mGroup);
      }
      if (mDefaultCompany != null) {
        bundle.putParcelable(Keys.M_DEFAULT_COMPANY, mDefaultCompany);
      }
      if (mFocusIntroduce != null) {
        bundle.putBoolean(Keys.M_FOCUS_INTRODUCE, mFocusIntroduce);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, GroupCreateActivity.class);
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
      // The transition is overridden only for an Activity context and only when at least one
      // animation was set; an unset one is passed on as -1.
      if ((context instanceof Activity) && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
