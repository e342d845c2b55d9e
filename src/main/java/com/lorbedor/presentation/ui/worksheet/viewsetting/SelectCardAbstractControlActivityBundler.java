package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Static helper methods to save state of, parse arguments for and build intents for
 * {@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivity}.
 */
public class SelectCardAbstractControlActivityBundler {

  /**
   * Log tag to be used while logging messages
   * */
  public static final String TAG = "SelectCardAbstractControlActivityBundler";

  /**
   * Nothing is saved; the result is the given bundle, or a new empty one when state is null.
   */
  public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivity target, android.os.Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  /**
   * No fields are restored, so the arguments come back only through the intent extras.
   */
  public static void restoreState(com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivity target, android.os.Bundle state) {
  }

  /**
   * Use this static method to create a builder for SelectCardAbstractControlActivity. This
   * builder can be used to set args of this class.
   * This builder exposes the following methods
   * <ul>
   *   <li>{@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivityBundler.Builder#mSelectAbstractId(java.lang.String)}</li>
   *   <li>{@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivityBundler.Builder#mEventBusId(java.lang.String)}</li>
   *   <li>{@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivityBundler.Builder#addFlag(int)}</li>
   *   <li>{@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivityBundler.Builder#options(android.os.Bundle)}</li>
   *   <li>{@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivityBundler.Builder#bundle()}</li>
   *   <li>{@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivityBundler.Builder#intent(android.content.Context)}</li>
   *   <li>{@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivityBundler.Builder#enterAnimRes(int)}</li>
   *   <li>{@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivityBundler.Builder#exitAnimRes(int)}</li>
   *   <li>{@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivityBundler.Builder#start(android.content.Context)}</li>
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
   * Parser for com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivity.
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
     * Checks if {@link String} is available by key {@link Keys#M_SELECT_ABSTRACT_ID}
     *
     * @return true when available else false
     */
    public boolean hasMSelectAbstractId() {
      // This checks only that the key exists; the stored value may still be null.
      return !isNull() && bundle.containsKey(Keys.M_SELECT_ABSTRACT_ID);
    }

    /**
     * Returns value for available key {@link #hasMSelectAbstractId()}, else returns null
     *
     * @return {@link String}
     */
    public String mSelectAbstractId() {
      // Returns null when the bundle is missing or the key is absent.
      return isNull()? null : bundle.getString(Keys.M_SELECT_ABSTRACT_ID);
    }

    /**
     * Checks if {@link String} is available by key {@link Keys#M_EVENT_BUS_ID}
     *
     * @return true when available else false
     */
    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    /**
     * Returns value for available key {@link #hasMEventBusId()}, else returns null
     *
     * @return {@link String}
     */
    public String mEventBusId() {
      return isNull()? null : bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    /**
     * Only keys that are present overwrite the target; fields with no extra keep their current
     * values.
     */
    public void into(com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivity target) {
      if (hasMSelectAbstractId()) {
        target.mSelectAbstractId = mSelectAbstractId();
      }
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
    }
  }

  /**
   * Builder for {@link com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivity}
   */
  public static class Builder {

    private String mSelectAbstractId;
    private String mEventBusId;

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

    public Builder mSelectAbstractId(String mSelectAbstractId) {
      this.mSelectAbstractId = mSelectAbstractId;
      return this;
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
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
      // Null values are left out, so the parser reports them as absent.
      Bundle bundle = new Bundle();

      if (this.mSelectAbstractId != null) {
        bundle.putString(Keys.M_SELECT_ABSTRACT_ID, this.mSelectAbstractId);
      }
      if (this.mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, this.mEventBusId);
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
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivity.class);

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
     * The intent extras use these keys; renaming one breaks parsing of intents built with the old
     * key.
     */
    String M_SELECT_ABSTRACT_ID = "m_select_abstract_id";
    String M_EVENT_BUS_ID = "m_event_bus_id";

  }

}
