/*
 * Carries the activity's four launch options through intent extras. Builder stores each option
 * that was set under a key from Keys and starts the activity, and Parser reads them back and
 * copies them into the activity's fields. Unset options are never written, so the parser's
 * has-checks can tell them apart and the activity keeps its own defaults. No instance state is
 * saved or restored.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class SelectPostRangeActivityBundler {
  public interface Keys {
    /**
     * These key strings are shared by Builder and Parser; renaming one stops extras from one side
     * being read by the other.
     */
    String M_DEFAULT_SHAR_GROUP_ID = "m_default_shar_group_id";
    String M_SELECT_GROUP_ID_LIST = "m_select_group_id_list";
    String M_SELECT_PROJECT_ID_LIST = "m_select_project_id_list";
    String M_IS_SELECT_MY_SELF = "m_is_select_my_self";
  } 
   
  public static final String TAG = "SelectPostRangeActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a parser over a null bundle, so every getter returns null or the
    // caller's default.
    return parse(intent == null ? null : intent.getExtras());
  }

  /**
   * Returns the given bundle, or a new empty one, without writing anything into it.
   */
  public static Bundle saveState(SelectPostRangeActivity target, Bundle state) {
    if (state == null) state = new Bundle();
    return state;
  }

  public static void restoreState(SelectPostRangeActivity target, Bundle state) {
  }

  public static class Builder {
    private String mDefaultSharGroupId;
    private ArrayList<String> mSelectGroupIdList;
    private ArrayList<String> mSelectProjectIdList;
    /**
     * Boxed so that "never set" stays null and leaves the key out of the bundle.
     */
    private Boolean mIsSelectMySelf;

    private int flags;
    /**
     * -1 marks an animation as not requested.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;

    private Builder() {
    }

    /**
     * Sets data for field [mDefaultSharGroupId]
     */
    public Builder mDefaultSharGroupId(String mDefaultSharGroupId) {
      this.mDefaultSharGroupId = mDefaultSharGroupId;
      return this;
    }

    public Builder mSelectGroupIdList(ArrayList<String> mSelectGroupIdList) {
      this.mSelectGroupIdList = mSelectGroupIdList;
      return this;
    }

    public Builder mSelectProjectIdList(ArrayList<String> mSelectProjectIdList) {
      this.mSelectProjectIdList = mSelectProjectIdList;
      return this;
    }

    /**
     * Sets data for field [mIsSelectMySelf]
     */
    public Builder mIsSelectMySelf(boolean mIsSelectMySelf) {
      this.mIsSelectMySelf = mIsSelectMySelf;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR; intent() then applies them with setFlags, which replaces the
      // intent's flags.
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
      // Null fields are skipped. Example: setting only the group id list produces a bundle with
      // just that one key.
      if (mDefaultSharGroupId != null) bundle.putString(Keys.M_DEFAULT_SHAR_GROUP_ID, mDefaultSharGroupId);
      if (mSelectGroupIdList != null) bundle.putStringArrayList(Keys.M_SELECT_GROUP_ID_LIST, mSelectGroupIdList);
      if (mSelectProjectIdList != null) bundle.putStringArrayList(Keys.M_SELECT_PROJECT_ID_LIST, mSelectProjectIdList);
      if (mIsSelectMySelf != null) bundle.putBoolean(Keys.M_IS_SELECT_MY_SELF, mIsSelectMySelf);
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectPostRangeActivity.class);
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
      // The transition is overridden only for an Activity context with at least one animation set;
      // an unset one is passed as -1.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private final Bundle bundle;

    private Parser(Bundle extras) {
      bundle = extras;
    }

    /**
     * The bundle is null when parsing came from a null intent or null extras.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMDefaultSharGroupId() {
      return !isNull() && bundle.containsKey(Keys.M_DEFAULT_SHAR_GROUP_ID);
    }

    /**
     * Returns data for field [mDefaultSharGroupId]
     */
    @Nullable 
    public String mDefaultSharGroupId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_DEFAULT_SHAR_GROUP_ID);
    }

    public boolean hasMSelectGroupIdList() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_GROUP_ID_LIST);
    }

    @Nullable 
    public ArrayList<String> mSelectGroupIdList() {
      if (isNull()) return null;
      return bundle.getStringArrayList(Keys.M_SELECT_GROUP_ID_LIST);
    }

    public boolean hasMSelectProjectIdList() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_PROJECT_ID_LIST);
    }

    @Nullable 
    public ArrayList<String> mSelectProjectIdList() {
      if (isNull()) return null;
      return bundle.getStringArrayList(Keys.M_SELECT_PROJECT_ID_LIST);
    }

    public boolean hasMIsSelectMySelf() {
      return !isNull() && bundle.containsKey(Keys.M_IS_SELECT_MY_SELF);
    }

    /**
     * Returns data for field [mIsSelectMySelf]
     */
    public boolean mIsSelectMySelf(boolean defaultReturn) {
      // The default is returned when there is no bundle or no such key.
      if (isNull()) return defaultReturn;
      return bundle.getBoolean(Keys.M_IS_SELECT_MY_SELF, defaultReturn);
    }

    /**
     * Only keys present in the extras overwrite fields. Example: extras holding just the group id
     * list leave the other three fields as they were. The current flag value is passed as the
     * fallback default.
     */
    public void into(SelectPostRangeActivity target) {
      if (hasMDefaultSharGroupId()) target.mDefaultSharGroupId = mDefaultSharGroupId();
      if (hasMSelectGroupIdList()) target.mSelectGroupIdList = mSelectGroupIdList();
      if (hasMSelectProjectIdList()) target.mSelectProjectIdList = mSelectProjectIdList();
      if (hasMIsSelectMySelf()) target.mIsSelectMySelf = mIsSelectMySelf(target.mIsSelectMySelf);
    }
  }
}
