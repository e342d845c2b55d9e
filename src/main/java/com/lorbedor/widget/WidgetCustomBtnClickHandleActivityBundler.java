/*
 * Builds and reads the intent extras for WidgetCustomBtnClickHandleActivity. Builder gathers the
 * button and page data together with flags, animations and start options, writes the non-null
 * values under the Keys names, and can start the activity. Parser reads those keys back from a
 * Bundle or Intent, and into copies only the keys present onto the activity's fields. saveState
 * and restoreState carry no fields.
 */
package com.lorbedor.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;

public class WidgetCustomBtnClickHandleActivityBundler {
  public static final String TAG = WidgetCustomBtnClickHandleActivityBundler.class.getSimpleName();

  /**
   * Does nothing: the activity's fields come only from intent extras through Parser.
   */
  public static void restoreState(WidgetCustomBtnClickHandleActivity target, Bundle in) {
  }

  public static Bundle saveState(WidgetCustomBtnClickHandleActivity target, Bundle outState) {
    // A null outState yields a new empty Bundle. Otherwise the given bundle is returned unchanged.
    if(outState == null) {
      outState = new Bundle();
    }

    return outState;
  }

  /**
   * Fluent API for creating {@link Bundle} instances for {@link WidgetCustomBtnClickHandleActivity}.
   */
  public static WidgetCustomBtnClickHandleActivityBundler.Builder build() {
    return new WidgetCustomBtnClickHandleActivityBundler.Builder();
  }

  public static interface Keys {
    /**
     * bundle() writes these names and Parser reads them, so renaming one stops extras written
     * under the old name from being found.
     */
    public static final String M_BTN = "m_btn";
      
    public static final String M_CUSTOM_PAGE_DATA = "m_custom_page_data";
      
  }

  /**
   * Static "safe" factory class for creating instances of a {@link Bundle} from a
   * set of {@link WidgetCustomBtnClickHandleActivity} arguments.
   */
  public static final class Builder {
    /**
     * addFlag ORs each flag in, and intent() replaces the intent's flags with the result, which is
     * 0 by default.
     */
    private int flags;

    private ComponentButton.ButtonListBean mBtn;

    private CustomPageData mCustomPageData;

    /**
     * -1 means unset. start overrides the transition if either value is set, passing the other as
     * it stands.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public WidgetCustomBtnClickHandleActivityBundler.Builder mBtn(ComponentButton.ButtonListBean mBtn) {
      this.mBtn = mBtn;
      return this;
    }

    public WidgetCustomBtnClickHandleActivityBundler.Builder mCustomPageData(CustomPageData mCustomPageData) {
      this.mCustomPageData = mCustomPageData;
      return this;
    }

    public WidgetCustomBtnClickHandleActivityBundler.Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public WidgetCustomBtnClickHandleActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public WidgetCustomBtnClickHandleActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public WidgetCustomBtnClickHandleActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are left out, so the matching Parser has* method returns false and into keeps
      // the field's current value.
      if(mBtn != null) {
        bundle.putParcelable(Keys.M_BTN, mBtn);
      }
      if(mCustomPageData != null) {
        bundle.putParcelable(Keys.M_CUSTOM_PAGE_DATA, mCustomPageData);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WidgetCustomBtnClickHandleActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Without options the plain startActivity overload is used.
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // Animations apply only when the context is an Activity; for other contexts they are
      // ignored.
      if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * A "safe" parser class for extracting {@link WidgetCustomBtnClickHandleActivity} arguments from
   * an existing {@link Bundle}.
   */
  public static final class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A bundle is null when it comes from an intent without extras, since getExtras then returns
     * null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMBtn() {
      return !isNull() && bundle.containsKey(Keys.M_BTN);
    }

    /**
     * Returns null both for a null bundle and for a missing key.
     */
    public ComponentButton.ButtonListBean mBtn() {
      if(isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_BTN);
    }

    public boolean hasMCustomPageData() {
      return !isNull() && bundle.containsKey(Keys.M_CUSTOM_PAGE_DATA);
    }

    public CustomPageData mCustomPageData() {
      if(isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_CUSTOM_PAGE_DATA);
    }

    /**
     * Only keys that are present overwrite fields, so a missing extra leaves the field's earlier
     * value in place.
     */
    public void into(WidgetCustomBtnClickHandleActivity target) {
      if(hasMBtn()) {
        target.mBtn = mBtn();
      }
      if(hasMCustomPageData()) {
        target.mCustomPageData = mCustomPageData();
      }
    }
  }

  /**
   * Static factory method for creating new {@link Parser} instances as a convenience.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Convenience method which parses {@link WidgetCustomBtnClickHandleActivity} arguments from an
   * {@link Intent}.
   */
  public static Parser parse(Intent intent) {
    // A null intent gives a Parser whose getters all return null and whose into changes nothing.
    if(intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

}
