package com.lorbedor.presentation.ui.other;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Builds CompanyListFragment with its arguments and copies them back into its fields.
 */
public class CompanyListFragmentBundler {
  public static final String TAG = "CompanyListFragmentBundler";

  /**
   * The keys link bundle() to Parser, so they must stay in step.
   */
  public static interface Keys {
    String M_FROM_CLASS = "m_from_class";

    String M_FROM_ENTITY_ID = "m_from_entity_id";

    String COMPANIES = "companies";

  }

  /**
   * Nothing is restored for {@link CompanyListFragment}.
   */
  @SuppressWarnings({"IfCanBeSwitch", "PointlessBooleanExpression"})
  public static void restoreState(CompanyListFragment target, Bundle state) {
  }

  /**
   * Returns the given state, or a new {@link android.os.Bundle} if it is null.
   */
  public static Bundle saveState(CompanyListFragment target, Bundle state) {
    if (state != null) {
      return state;
    }
    return new Bundle();
  }

  /**
   * Creates a builder for creating a {@link CompanyListFragment} or its arguments
   * {@link android.os.Bundle}.
   *
   * @see Builder#create()
   * @see Builder#bundle()
   */
  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  /**
  * Builder class to create a {@link CompanyListFragment} or its arguments
  * {@link android.os.Bundle}.
  */
  public static class Builder {
    /**
     * Only non-null fields reach the bundle.
     */
    private Class mFromClass;

    private String mFromEntityId;

    private ArrayList<Company> companies;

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

    public Builder companies(ArrayList<Company> companies) {
      this.companies = companies;
      return this;
    }

    /**
     * Returns a {@link android.os.Bundle} built from the builder fields.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.mFromClass != null) {
        bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
      }
      if (this.mFromEntityId != null) {
        bundle.putString(Keys.M_FROM_ENTITY_ID, mFromEntityId);
      }
      if (this.companies != null) {
        // The list travels as parcelables, so Company must be Parcelable.
        bundle.putParcelableArrayList(Keys.COMPANIES, companies);
      }
      return bundle;
    }

    /**
     * Returns a new {@link CompanyListFragment} with the builder fields as its arguments.
     */
    public CompanyListFragment create() {
      CompanyListFragment fragment = new CompanyListFragment();
      // Arguments are attached before the fragment is returned, so they survive the fragment being
      // recreated.
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
  * Accessor to read data from the {@link android.os.Bundle} arguments.
  * The field names represent the data that was put using the {@link CompanyListFragmentBundler.Builder}.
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

    public boolean hasMFromClass() {
      return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
    }

    public Class mFromClass() {
      if (hasMFromClass()) {
        // Returns null instead of throwing on a stored value of the wrong type.
        return Utils.silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, "CompanyListFragmentBundler");
      }
      return null;
    }

    public boolean hasMFromEntityId() {
      return !isNull() && bundle.containsKey(Keys.M_FROM_ENTITY_ID);
    }

    public String mFromEntityId() {
      return isNull() ? null : bundle.getString(Keys.M_FROM_ENTITY_ID);
    }

    public boolean hasCompanies() {
      return !isNull() && bundle.containsKey(Keys.COMPANIES);
    }

    public ArrayList<Company> companies() {
      // Null when the bundle is null or the key is absent.
      return isNull() ? null : bundle.getParcelableArrayList(Keys.COMPANIES);
    }

    public void into(CompanyListFragment target) {
      // With no arguments, the fields keep their defaults and companies stays null.
      if (isNull()) {
        return;
      }
      if (hasMFromClass()) {
        target.mFromClass = mFromClass();
      }
      if (hasMFromEntityId()) {
        target.mFromEntityId = mFromEntityId();
      }
      if (hasCompanies()) {
        target.companies = companies();
      }
    }
  }
}
