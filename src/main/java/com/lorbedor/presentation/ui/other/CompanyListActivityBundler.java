package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Builds the launch intent for CompanyListActivity and copies its extras back into the activity's
 * fields.
 */
public class CompanyListActivityBundler {
  public static final String TAG = "CompanyListActivityBundler";

  /**
   * These key strings link Builder.bundle to Parser; changing one leaves extras already in flight
   * unreadable.
   */
  public static interface Keys {
    String M_FROM_CLASS = "m_from_class";

    String M_FROM_ENTITY_ID = "m_from_entity_id";

    String M_TITLE = "m_title";

    String M_MY_COMPANY_NAME = "m_my_company_name";

    String M_SHOW_MY_COMPANY = "m_show_my_company";

  }

  /**
   * Nothing is restored for {@link CompanyListActivity}.
   */
  @SuppressWarnings({"IfCanBeSwitch", "PointlessBooleanExpression"})
  public static void restoreState(CompanyListActivity target, Bundle state) {
  }

  /**
   * Returns the given state, or a new {@link android.os.Bundle} if it is null.
   */
  public static Bundle saveState(CompanyListActivity target, Bundle state) {
    if (state != null) {
      return state;
    }
    return new Bundle();
  }

  /**
   * Creates a builder for creating an {@link android.content.Intent} or {@link android.os.Bundle}
   * for this {@link CompanyListActivity} class.
   *
   * @see Builder#intent(android.content.Context)
   * @see Builder#bundle()
   */
  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  /**
   * @see #parse(android.os.Bundle)
   */
  public static Parser parse(Intent intent) {
    if(intent == null) {
        return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
  * Builder class to create an {@link android.content.Intent} or {@link android.os.Bundle}
  * for {@link CompanyListActivity}.
  */
  public static class Builder {
    /**
     * -1 means no animation; see start.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private int flags;

    private Class mFromClass;

    private String mFromEntityId;

    private String mTitle;

    private String mMyCompanyName;

    /**
     * A boxed Boolean, so "never set" (null) can be told apart from false and the extra left out.
     */
    private Boolean mShowMyCompany;

    private Builder() {
    }

    public Builder mFromClass(Class mFromClass) {
      this.mFromClass = mFromClass;
      return this;
    }

    public Builder mFromEntityId(String mFromEntityId) {
      this.mFromEntityId = mFromEntityId;
      return this;
    }

    public Builder mTitle(String mTitle) {
      this.mTitle = mTitle;
      return this;
    }

    public Builder mMyCompanyName(String mMyCompanyName) {
      this.mMyCompanyName = mMyCompanyName;
      return this;
    }

    public Builder mShowMyCompany(boolean mShowMyCompany) {
      this.mShowMyCompany = mShowMyCompany;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed together and never cleared.
      this.flags |= flag;
      return this;
    }

    /**
     * Animation resource to be played when the new activity is launched. This will only be used if
     * your launch this activity using the {@link CompanyListActivityBundler.Builder#start(android.content.Context)}
     *
     * @param enterAnimRes Animation resource for the enter animation (the new activity).
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /**
     * Animation resource to be played when the new activity is launched. This will only be used if
     * your launch this activity using the {@link CompanyListActivityBundler.Builder#start(android.content.Context)}
     *
     * @param exitAnimRes Animation resource for the exit animation (the current activity).
     */
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    /**
     * Additional options for how the Activity should be started. May be null if there are no
     * options.
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Returns a {@link android.os.Bundle} built from the builder fields.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Only non-null fields are written, so absent keys leave the activity's own defaults in
      // place.
      if (this.mFromClass != null) {
        // A Class is Serializable, so it travels as a serializable extra.
        bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
      }
      if (this.mFromEntityId != null) {
        bundle.putString(Keys.M_FROM_ENTITY_ID, mFromEntityId);
      }
      if (this.mTitle != null) {
        bundle.putString(Keys.M_TITLE, mTitle);
      }
      if (this.mMyCompanyName != null) {
        bundle.putString(Keys.M_MY_COMPANY_NAME, mMyCompanyName);
      }
      if (this.mShowMyCompany != null) {
        bundle.putBoolean(Keys.M_SHOW_MY_COMPANY, mShowMyCompany);
      }
      return bundle;
    }

    /**
     * Returns an {@link android.content.Intent} for an Activity of class {@link CompanyListActivity}
     * built from the builder fields.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, CompanyListActivity.class);
      intent.putExtras(bundle());
      // Replaces all flags on the intent with the accumulated set.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Starts an Activity of class {@link CompanyListActivity}.
     * @see android.content.Context#startActivity(android.content.Intent)
     */
    public void start(Context context) {
      // Options are passed only when set.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // Transitions apply only when launched from an Activity, and only once at least one resource
      // differs from -1.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  /**
  * Accessor to read data from the {@link android.os.Bundle} or
  * {@link android.content.Intent} extras.
  * The field names represent the data that was put using the {@link CompanyListActivityBundler.Builder}.
  * The getter methods return type-safe data.
  */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Every has* check is false on a null bundle, so into never reads a key that is absent.
     */
    public boolean hasMFromClass() {
      return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
    }

    public Class mFromClass() {
      if (hasMFromClass()) {
        // Returns null instead of throwing when the stored value is not a Class.
        return Utils.silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, "CompanyListActivityBundler");
      }
      return null;
    }

    public boolean hasMFromEntityId() {
      return !isNull() && bundle.containsKey(Keys.M_FROM_ENTITY_ID);
    }

    public String mFromEntityId() {
      // Returns null both when the bundle is null and when the key is absent.
      return isNull() ? null : bundle.getString(Keys.M_FROM_ENTITY_ID);
    }

    public boolean hasMTitle() {
      return !isNull() && bundle.containsKey(Keys.M_TITLE);
    }

    public String mTitle() {
      return isNull() ? null : bundle.getString(Keys.M_TITLE);
    }

    public boolean hasMMyCompanyName() {
      return !isNull() && bundle.containsKey(Keys.M_MY_COMPANY_NAME);
    }

    public String mMyCompanyName() {
      return isNull() ? null : bundle.getString(Keys.M_MY_COMPANY_NAME);
    }

    public boolean hasMShowMyCompany() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_MY_COMPANY);
    }

    /**
     * The caller's default is returned when the bundle or the key is missing.
     */
    public boolean mShowMyCompany(boolean defaultValue) {
      return isNull() ? defaultValue : bundle.getBoolean(Keys.M_SHOW_MY_COMPANY, defaultValue);
    }

    public void into(CompanyListActivity target) {
      // With no extras, every field keeps the value it was declared with.
      if (isNull()) {
        return;
      }
      if (hasMFromClass()) {
        target.mFromClass = mFromClass();
      }
      if (hasMFromEntityId()) {
        target.mFromEntityId = mFromEntityId();
      }
      if (hasMTitle()) {
        target.mTitle = mTitle();
      }
      if (hasMMyCompanyName()) {
        target.mMyCompanyName = mMyCompanyName();
      }
      if (hasMShowMyCompany()) {
        // The current field value serves as the default, so mShowMyCompany keeps true unless the
        // extra says otherwise.
        target.mShowMyCompany = mShowMyCompany(target.mShowMyCompany);
      }
    }
  }
}
