package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;

/**
 * Bundler for CustomPageFragment.
 */
public class CustomPageFragmentBundler {
  public static final String TAG = "CustomPageFragmentBundler";

  /**
   * Interface holding keys to access bundle entries.
   */
  public interface Keys {
    String M_APP_WORK_SHEET = "m_app_work_sheet";
  }

  /**
   * Nothing is stored, so the returned bundle is either the given one or, when state is null, a
   * new empty one.
   */
  public static Bundle saveState(CustomPageFragment target, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(CustomPageFragment target, Bundle state) {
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
    // A null bundle is accepted; the Parser then returns null from mAppWorkSheet and false from
    // hasMAppWorkSheet.
    return new Parser(bundle);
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
     * The field is overwritten only when the key is present in the arguments.
     */
    public void into(CustomPageFragment target) {
      if(hasMAppWorkSheet()) {
        target.mAppWorkSheet = mAppWorkSheet();
      }
    }
  }

  /**
   * Builder for the bundle.
   */
  public static class Builder {
    private AppWorkSheet mAppWorkSheet;

    private Builder() {}

    /**
     * Set a value for {@link CustomPageFragment.mAppWorkSheet} field.
     */
    public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    /**
     * Creates the configured {@link Bundle}.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null worksheet is left out of the arguments and reads back as absent.
      if(this.mAppWorkSheet != null) {
        bundle.putParcelable(Keys.M_APP_WORK_SHEET, this.mAppWorkSheet);
      }
      return bundle;
    }

    /**
     * Creates the Fragment
     */
    public CustomPageFragment create(){
      // The bundle is attached through setArguments so the fragment can read its input from its
      // arguments.
      CustomPageFragment fragment = new CustomPageFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

  }
}
