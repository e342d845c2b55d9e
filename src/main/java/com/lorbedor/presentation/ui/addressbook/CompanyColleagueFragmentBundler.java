package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

/**
 * Builds argument bundles for CompanyColleagueFragment and reads them back; the Builder and Parser
 * share the key names in Keys.
 */
public class CompanyColleagueFragmentBundler {

  public static final String TAG = "CompanyColleagueFragmentBundler";

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null bundle counts as having no keys, so every getter falls back to null or the caller's
     * default.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMCompanyId() {
      return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
    }

    public java.lang.String mCompanyId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_COMPANY_ID);
    }

    public boolean hasMSelectMode() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
    }

    /**
     * The default is returned both when the bundle is null and when the key is absent.
     */
    public int mSelectMode(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
    }

    public boolean hasMMaxSelectableCount() {
      return !isNull() && bundle.containsKey(Keys.M_MAX_SELECTABLE_COUNT);
    }

    public int mMaxSelectableCount(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_MAX_SELECTABLE_COUNT, defaultValue);
    }

    /**
     * Copies the values present in the {@link Bundle} into the fields of <code>target</code>.
     * Fields whose key is missing keep their current value.
     *
     * @param target The fragment that will have its fields set
     * with the content of <code>bundle</code>.
     */
    public void into(CompanyColleagueFragment target) {
      // Each field is assigned only when its key is present, so a missing key leaves whatever the
      // fragment already holds.
      if (hasMCompanyId()) {
        target.mCompanyId = mCompanyId();
      }

      if (hasMSelectMode()) {
        // Passing the field itself as the default keeps its value if the stored entry is not an
        // int.
        target.mSelectMode = mSelectMode(target.mSelectMode);
      }

      if (hasMMaxSelectableCount()) {
        target.mMaxSelectableCount = mMaxSelectableCount(target.mMaxSelectableCount);
      }
    }
  }

  /**
   * These strings must match on both the put and get side; renaming one makes stored arguments
   * unreadable.
   */
  public interface Keys {

    String M_COMPANY_ID = "m_company_id";

    String M_SELECT_MODE = "m_select_mode";

    String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";

  }

  // No saved state for this fragment, so there is nothing to restore.
  public static void restoreState(CompanyColleagueFragment target, Bundle savedInstanceState) {
  }

  // No saved state for this fragment; only makes sure a bundle is returned.
  public static Bundle saveState(CompanyColleagueFragment target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static class Builder {

    private java.lang.String mCompanyId;

    /**
     * Boxed so that null can mean "never set"; a primitive would always write 0 into the bundle.
     */
    private java.lang.Integer mSelectMode;

    private java.lang.Integer mMaxSelectableCount;

    private Builder() {
    }

    
    public Builder mCompanyId(java.lang.String mCompanyId) {
      this.mCompanyId = mCompanyId;
      return this;
    }

    
    public Builder mSelectMode(int mSelectMode) {
      this.mSelectMode = mSelectMode;
      return this;
    }

    
    public Builder mMaxSelectableCount(int mMaxSelectableCount) {
      this.mMaxSelectableCount = mMaxSelectableCount;
      return this;
    }

    /**
     * <p>Returns a {@link Bundle} populated with the given values</p>
     * <p>Fields values that haven't been set (<code>null</code> values for reference types, e.g. {@link String}) will
     * not be put into the {@link Bundle}</p>
     *
     * @return A {@link Bundle} with all given values.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();

      // Unset values are skipped, so the Parser's has* checks return false for them instead of
      // reading a default.
      if (mCompanyId != null) {
        bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
      }

      if (mSelectMode != null) {
        bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
      }

      if (mMaxSelectableCount != null) {
        bundle.putInt(Keys.M_MAX_SELECTABLE_COUNT, mMaxSelectableCount);
      }

      return bundle;
    }

    /**
     * Creates a new {@link CompanyColleagueFragment} and pass the given
     * values as <code>arguments</code> to the fragment
     *
     * @return A new {@link CompanyColleagueFragment} with its arguments set using the builder
     */
    public CompanyColleagueFragment create() {
      CompanyColleagueFragment fragment = new CompanyColleagueFragment();
      // Arguments are attached before the fragment is returned, so they are present when the
      // fragment is added.
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Creates a Builder to build a {@link CompanyColleagueFragment} or just the
   * {@link Bundle} using the builder.
   *
   * @return A builder for {@link CompanyColleagueFragment} that sets arguments.
   */
  public static Builder build(){
    return new Builder();
  }

  /**
   * Creates a new parser for the given arguments.
   * @param arguments The bundle that should be parsed
   * @return A new parser
   */
  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }
}
