package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

/**
 * Builds and reads the argument bundle for CompanyFragment; the company travels as a Parcelable.
 */
public class CompanyFragmentBundler {

  public static final String TAG = "CompanyFragmentBundler";

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSelectMode() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
    }

    public int mSelectMode(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
    }

    public boolean hasMCompany() {
      return !isNull() && bundle.containsKey(Keys.M_COMPANY);
    }

    /**
     * Returns null when either the bundle or the key is missing, and also when the stored value is
     * null.
     */
    public com.lorbedor.data.model.local.Company mCompany() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_COMPANY);
    }

    /**
     * Copies the values present in the {@link Bundle} into the fields of <code>target</code>.
     * Fields whose key is missing keep their current value.
     *
     * @param target The fragment that will have its fields set
     * with the content of <code>bundle</code>.
     */
    public void into(CompanyFragment target) {
      // Only keys that are present overwrite fields, so fields without a key keep their defaults.
      if (hasMSelectMode()) {
        target.mSelectMode = mSelectMode(target.mSelectMode);
      }

      if (hasMCompany()) {
        target.mCompany = mCompany();
      }
    }
  }

  public interface Keys {

    String M_SELECT_MODE = "m_select_mode";

    String M_COMPANY = "m_company";

  }

  // No saved state for this fragment, so there is nothing to restore.
  public static void restoreState(CompanyFragment target, Bundle savedInstanceState) {
  }

  // No saved state for this fragment; only makes sure a bundle is returned.
  public static Bundle saveState(CompanyFragment target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static class Builder {

    /**
     * Boxed so an unset select mode is left out of the bundle instead of being written as 0.
     */
    private java.lang.Integer mSelectMode;

    private com.lorbedor.data.model.local.Company mCompany;

    private Builder() {
    }

    
    public Builder mSelectMode(int mSelectMode) {
      this.mSelectMode = mSelectMode;
      return this;
    }

    
    public Builder mCompany(com.lorbedor.data.model.local.Company mCompany) {
      this.mCompany = mCompany;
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

      if (mSelectMode != null) {
        bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
      }

      if (mCompany != null) {
        // Parcelable storage means the fragment later reads its own copy after a restore, not the
        // caller's object.
        bundle.putParcelable(Keys.M_COMPANY, mCompany);
      }

      return bundle;
    }

    /**
     * Creates a new {@link CompanyFragment} and pass the given
     * values as <code>arguments</code> to the fragment
     *
     * @return A new {@link CompanyFragment} with its arguments set using the builder
     */
    public CompanyFragment create() {
      CompanyFragment fragment = new CompanyFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Creates a Builder to build a {@link CompanyFragment} or just the
   * {@link Bundle} using the builder.
   *
   * @return A builder for {@link CompanyFragment} that sets arguments.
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
