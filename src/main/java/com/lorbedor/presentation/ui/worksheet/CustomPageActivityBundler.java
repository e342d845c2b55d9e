package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;

/**
 * Bundler for CustomPageActivity.
 */
public class CustomPageActivityBundler {
  public static final String TAG = "CustomPageActivityBundler";

  /**
   * Interface holding keys to access bundle entries.
   */
  public interface Keys {
    String M_APP_WORK_SHEET = "m_app_work_sheet";
    String M_APP_ID = "m_app_id";
    String M_GROUP_ID = "m_group_id";
  }

  /**
   * Nothing is written into state, so the returned bundle is the given one, or a new empty one
   * when state is null.
   */
  public static Bundle saveState(CustomPageActivity target, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * A null state returns at once; otherwise nothing is read back either.
   */
  public static void restoreState(CustomPageActivity target, Bundle state) {
    if(state == null) {
      return;
    }
  }

  /**
   * @return a new instance of {@link Builder}.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * @return a new instance of {@link Parser} for the given {@link Bundle}.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * @return a new instance of {@link Parser} for the given intent extras.
   */
  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, so every getter returns null and every
    // has-check returns false.
    if(intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Parser for the contents of the {@link Bundle}.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * @return a boolean, whether the wrapped bundle is null or not.
     */
    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Queries if {@link #mAppWorkSheet()} has been set in the wrapped bundle.
     */
    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
    }

    /**
     * Retrieves the value set for the bundle key {@link Keys#M_APP_WORK_SHEET}.
     */
    public AppWorkSheet mAppWorkSheet() {
      if(isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_APP_WORK_SHEET);
    }

    /**
     * Queries if {@link #mAppId()} has been set in the wrapped bundle.
     */
    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    /**
     * Retrieves the value set for the bundle key {@link Keys#M_APP_ID}.
     */
    public String mAppId() {
      if(isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APP_ID);
    }

    /**
     * Queries if {@link #mGroupId()} has been set in the wrapped bundle.
     */
    public boolean hasMGroupId() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);
    }

    /**
     * Retrieves the value set for the bundle key {@link Keys#M_GROUP_ID}.
     */
    public String mGroupId() {
      if(isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_GROUP_ID);
    }

    /**
     * Only keys actually present overwrite the target's fields; absent keys leave any existing
     * field values untouched.
     */
    public void into(CustomPageActivity target) {
      if(hasMAppWorkSheet()) {
        target.mAppWorkSheet = mAppWorkSheet();
      }
      if(hasMAppId()) {
        target.mAppId = mAppId();
      }
      if(hasMGroupId()) {
        target.mGroupId = mGroupId();
      }
    }
  }

  /**
   * Builder for the bundle.
   */
  public static class Builder {
    private AppWorkSheet mAppWorkSheet;

    private String mAppId;

    private String mGroupId;

    private int flags;

    /**
     * The value -1 marks an animation as unset; start overrides the transition only when at least
     * one of the two differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {}

    /**
     * Set a value for {@link CustomPageActivity.mAppWorkSheet} field.
     */
    public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    /**
     * Set a value for {@link CustomPageActivity.mAppId} field.
     */
    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    /**
     * Set a value for {@link CustomPageActivity.mGroupId} field.
     */
    public Builder mGroupId(String mGroupId) {
      this.mGroupId = mGroupId;
      return this;
    }

    /**
     * Add flags to the intent
     */
    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, so calling addFlag twice keeps both flags and they cannot
      // be removed.
      this.flags |= flag;
      return this;
    }

    /**
     * Set custom enter animation res
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /**
     * Set custom exit animation res
     */
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    /**
     * Set custom activity bundle options
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Creates the configured {@link Bundle}.
     */
    public Bundle bundle() {
      // Null values are left out of the bundle, so the Parser's has-checks report them as absent
      // rather than set to null.
      Bundle bundle = new Bundle();
      if(this.mAppWorkSheet != null) {
        bundle.putParcelable(Keys.M_APP_WORK_SHEET, this.mAppWorkSheet);
      }
      if(this.mAppId != null) {
        bundle.putString(Keys.M_APP_ID, this.mAppId);
      }
      if(this.mGroupId != null) {
        bundle.putString(Keys.M_GROUP_ID, this.mGroupId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CustomPageActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with exactly the accumulated set.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The transition override must follow startActivity to affect this launch, and it applies only
     * when the context is an Activity.
     */
    public void start(Context context) {
      if(options == null){
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if(context instanceof Activity) {
        // If only one animation is set, the other is passed as -1.
        if(enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
