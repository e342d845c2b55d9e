package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Static helper methods to save state of, parse arguments for and build intents for
 * {@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivity}.
 */
public class SelectCalendarWeekFirstDayActivityBundler {

  /**
   * Log tag to be used while logging messages
   * */
  public static final String TAG = "SelectCalendarWeekFirstDayActivityBundler";

  /**
   * Nothing is saved; the result is the given bundle, or a new empty one when state is null.
   */
  public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivity target, android.os.Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  /**
   * No fields are restored, so the arguments come back only through the intent extras.
   */
  public static void restoreState(com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivity target, android.os.Bundle state) {
  }

  /**
   * Use this static method to create a builder for SelectCalendarWeekFirstDayActivity. This
   * builder can be used to set args of this class.
   * This builder exposes the following methods
   * <ul>
   *   <li>{@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivityBundler.Builder#mEventBusId(java.lang.String)}</li>
   *   <li>{@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivityBundler.Builder#mSelectedWeek(java.lang.String)}</li>
   *   <li>{@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivityBundler.Builder#addFlag(int)}</li>
   *   <li>{@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivityBundler.Builder#options(android.os.Bundle)}</li>
   *   <li>{@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivityBundler.Builder#bundle()}</li>
   *   <li>{@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivityBundler.Builder#intent(android.content.Context)}</li>
   *   <li>{@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivityBundler.Builder#enterAnimRes(int)}</li>
   *   <li>{@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivityBundler.Builder#exitAnimRes(int)}</li>
   *   <li>{@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivityBundler.Builder#start(android.content.Context)}</li>
   * </ul>
   * @return a new builder
   */
  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a parser whose getters all return null and whose has-checks return
    // false.
    return intent == null ? new Parser((Bundle) null) : parse(intent.getExtras());
  }

  /**
   * Parser for com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivity.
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
     * Checks if {@link String} is available by key {@link Keys#M_EVENT_BUS_ID}
     *
     * @return true when available else false
     */
    public boolean hasMEventBusId() {
      // This checks only that the key exists; the stored value may still be null.
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    /**
     * Returns value for available key {@link #hasMEventBusId()}, else returns null
     *
     * @return {@link String}
     */
    public String mEventBusId() {
      // Returns null when the bundle is missing or the key is absent.
      return isNull()? null : bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    /**
     * Checks if {@link String} is available by key {@link Keys#M_SELECTED_WEEK}
     *
     * @return true when available else false
     */
    public boolean hasMSelectedWeek() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_WEEK);
    }

    /**
     * Returns value for available key {@link #hasMSelectedWeek()}, else returns null
     *
     * @return {@link String}
     */
    public String mSelectedWeek() {
      return isNull()? null : bundle.getString(Keys.M_SELECTED_WEEK);
    }

    /**
     * Only keys that are present overwrite the target, so fields with no extra keep their current
     * values.
     */
    public void into(com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivity target) {
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMSelectedWeek()) {
        target.mSelectedWeek = mSelectedWeek();
      }
    }
  }

  /**
   * Builder for {@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivity}
   */
  public static class Builder {

    private String mEventBusId;
    private String mSelectedWeek;

    private int flags;
    private android.os.Bundle options;
    /**
     * The value -1 marks "no animation"; start overrides the transition only when at least one of
     * the two is set.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mSelectedWeek(String mSelectedWeek) {
      this.mSelectedWeek = mSelectedWeek;
      return this;
    }



    public Builder addFlag(int flag){
      // Flags are ORed together, so repeated calls add flags and never clear earlier ones.
      flags = flags | flag;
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

    public Builder options(android.os.Bundle options) {
      this.options = options;
      return this;
    }


    /**
     * Returns a Bundle with all the set values in the builder
     *
     * @return a bundle with all set values
     */
    public android.os.Bundle bundle() {
      // Null values are left out, so the parser's has-checks report them as absent instead of as a
      // stored null.
      Bundle bundle = new Bundle();

      if (this.mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, this.mEventBusId);
      }
      if (this.mSelectedWeek != null) {
        bundle.putString(Keys.M_SELECTED_WEEK, this.mSelectedWeek);
      }
      return bundle;
    }

    /**
     * Returns an Intent with set values with flags if you're using startActivityForResult
     *
     * @param context
     * @return an Intent with all set values
     */
    public android.content.Intent intent(android.content.Context context) {
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivity.class);

      intent.putExtras(this.bundle());
      // setFlags replaces any flags on the intent with exactly those gathered by addFlag.
      intent.setFlags(flags);

      return intent;
    }

    /**
     * Starts the activity with the values set in this builder
     *
     * @param context
     */
    public void start(android.content.Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        // The options bundle goes to startActivity as launch options; it is not added to the
        // extras.
        context.startActivity(intent(context), options);
      }

      // overridePendingTransition exists only on an Activity; other contexts start with no custom
      // transition.
      if (context instanceof android.app.Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  /**
   * A collection of keys used in bundler
   */
  public interface Keys {

    /**
     * The intent extras use these keys, so renaming one breaks parsing of intents built with the
     * old key.
     */
    String M_EVENT_BUS_ID = "m_event_bus_id";
    String M_SELECTED_WEEK = "m_selected_week";

  }

}
