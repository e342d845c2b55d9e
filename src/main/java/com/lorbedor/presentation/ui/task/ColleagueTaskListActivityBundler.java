/*
 * Carries ColleagueTaskListActivity's three launch values through an Intent. Builder collects the
 * values, launch flags, transition animations and start options; bundle() writes only the values
 * that were set, under the Keys names, and start() fires the Intent. On the receiving side parse()
 * wraps the extras in a Parser, whose into() copies each present key onto the activity's fields.
 * saveState and restoreState keep no state: saveState only returns the given bundle or a new empty
 * one.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

@SuppressWarnings({ "unused", "JavadocReference", "ObsoleteSdkInt" })
public class ColleagueTaskListActivityBundler {

  public static final String TAG = "ColleagueTaskListActivityBundler";

  // Extra keys shared by Builder.bundle() and Parser, so both sides read and write the same names.
  public static interface Keys {
    String IS_SUBORDINATE = "is_subordinate";
    String M_COMPANY = "m_company";
    String M_COLLEAGUE = "m_colleague";
  }

  public static Bundle saveState(final ColleagueTaskListActivity injectableActivity, Bundle outState) {
    if(outState == null) outState = new Bundle();
    return outState;
  }

  public static void restoreState(final ColleagueTaskListActivity injectableActivity,
                                  final Bundle savedInstanceState) {
  }

  public static class Parser {

    /**
     * Null when parsed from a null Intent or an Intent without extras; every accessor then returns
     * its default or null.
     */
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Check if the Parser was successfully created
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasIsSubordinate() {
      return !isNull()
             && bundle.containsKey(Keys.IS_SUBORDINATE);
    }

    /**
     * The default is returned when the bundle is null or lacks the key, e.g. isSubordinate(true)
     * on a null bundle gives true.
     */
    public boolean isSubordinate(final boolean defaultValue) {
      if(isNull()) return defaultValue;
      return bundle.getBoolean(Keys.IS_SUBORDINATE, defaultValue);
    }

    public boolean hasMCompany() {
      return !isNull()
             && bundle.containsKey(Keys.M_COMPANY);
    }

    public Company mCompany() {
      if(isNull()) return null;
      return bundle.getParcelable(Keys.M_COMPANY);
    }

    public boolean hasMColleague() {
      return !isNull()
             && bundle.containsKey(Keys.M_COLLEAGUE);
    }

    public Contact mColleague() {
      if(isNull()) return null;
      return bundle.getParcelable(Keys.M_COLLEAGUE);
    }

    public void into(final ColleagueTaskListActivity injectableActivity) {
      // Each field is overwritten only when its key is present, so missing extras leave the
      // activity's field values as they were.
      if(hasIsSubordinate()) {
        injectableActivity.isSubordinate = isSubordinate(injectableActivity.isSubordinate);
      }
      if(hasMCompany()) {
        injectableActivity.mCompany = mCompany();
      }
      if(hasMColleague()) {
        injectableActivity.mColleague = mColleague();
      }
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {

    /**
     * Boxed so that null means not set, letting bundle() omit the key instead of writing false.
     */
    private Boolean isSubordinate;

    private Company mCompany;

    private Contact mColleague;

    private int flags;

    /**
     * -1 marks an animation as unset; start() overrides the transition only when at least one is
     * set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder isSubordinate(final boolean value) {
      this.isSubordinate = value;
      return this;
    }

    public Builder mCompany(final Company value) {
      this.mCompany = value;
      return this;
    }

    public Builder mColleague(final Contact value) {
      this.mColleague = value;
      return this;
    }

    public Builder addFlag(final int flag) {
      // Flags accumulate by bitwise OR, e.g. adding 0x1 then 0x4 gives 0x5, and intent() applies
      // them as the Intent's whole flag set.
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(final int animRes) {
      this.enterAnimRes = animRes;
      return this;
    }

    public Builder exitAnimRes(final int animRes) {
      this.exitAnimRes = animRes;
      return this;
    }

    /**
     * Options for {@link Activity#startActivity(Intent, Bundle)}
     */
    public Builder options(final Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      final Bundle bundler = new Bundle();
      if(isSubordinate != null) {
        bundler.putBoolean(Keys.IS_SUBORDINATE, isSubordinate);
      }
      if(mCompany != null) {
        bundler.putParcelable(Keys.M_COMPANY, mCompany);
      }
      if(mColleague != null) {
        bundler.putParcelable(Keys.M_COLLEAGUE, mColleague);
      }
      return bundler;
    }

    public Intent intent(final Context context) {
      final Intent intent = new Intent(context, ColleagueTaskListActivity.class);
      final Bundle bundler = this.bundle();
      intent.putExtras(bundler);
      // setFlags replaces any flags on the new Intent; with no addFlag call this is 0.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Start the Activity with context
     */
    public void start(final Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity context; with any other Context the animations
      // are ignored.
      if(context instanceof Activity) {
        if(enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  /**
   * This will accept the Intent or Bundle depending on the Type of its parameters.
   */
  public static Parser parse(final Intent intent) {
    // A null Intent still yields a Parser, one whose isNull() is true.
    if(intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  /**
   * This will parse the bundle which is sent in {@link Fragment#setArguments(Bundle)} or {@link Activity#onCreate(Bundle)}
   */
  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }
}
