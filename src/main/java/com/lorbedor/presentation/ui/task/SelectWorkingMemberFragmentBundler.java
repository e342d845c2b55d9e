/*
 * Moves the fragment's company and source class through a `Bundle`. `Builder` collects the values,
 * `bundle()` writes them under fixed keys, and `create()` attaches that bundle as the new
 * fragment's arguments. `Parser` reads the same keys back, and `into()` copies them onto the
 * fragment's fields. `saveState` only makes sure a non-null `Bundle` is returned and
 * `restoreState` does nothing, so these fields are carried by the arguments alone, not by saved
 * instance state.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

import in.workarounds.bundler.annotations.Utils;

import java.io.Serializable;

public class SelectWorkingMemberFragmentBundler {
  public static final String TAG = SelectWorkingMemberFragmentBundler.class.getSimpleName();

  /** Top level bundler keys. */
  public interface Keys {
    /**
     * These key strings are repeated as literals in `Builder` and `Parser`, so a rename must
     * change every copy.
     */
    String M_COMPANY = "m_company";
    String M_FROM_CLASS = "m_from_class";
  }

  /** Bundle mapper for {@link SelectWorkingMemberFragment} class */
  public static void restoreState(SelectWorkingMemberFragment target, Bundle savedState) {
  }

  /** Bundle mapper for {@link SelectWorkingMemberFragment} class */
  public static Bundle saveState(SelectWorkingMemberFragment target, Bundle state) {
    if (null == state) {
      state = new Bundle();
    }

    return state;
  }

  /** Bundle Bridge for {@link SelectWorkingMemberFragment} */
  public static Builder build() {
    return new Builder();
  }

  /** Bundle Bridge for {@link SelectWorkingMemberFragment} */
  public static class Builder {
    private Class mFromClass;

    private Company mCompany;

    private Builder() {
    }

    public Builder mCompany(Company mCompany) {
      this.mCompany = mCompany;
      return this;
    }

    public Builder mFromClass(Class mFromClass) {
      this.mFromClass = mFromClass;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are left out of the bundle, so `hasMCompany` and `hasMFromClass` later report
      // false for them.
      if (null != mCompany) {
        bundle.putParcelable("m_company", mCompany);
      }
      if (null != mFromClass) {
        bundle.putSerializable("m_from_class", mFromClass);
      }
      return bundle;
    }

    public SelectWorkingMemberFragment create() {
      SelectWorkingMemberFragment fragment = new SelectWorkingMemberFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /** Bundle bridge for {@link SelectWorkingMemberFragment} */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /** Bundle bridge for {@link SelectWorkingMemberFragment} */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMCompany() {
      return !isNull() && bundle.containsKey("m_company");
    }

    public Company mCompany() {
      // Returns null both when there is no bundle and when the key is missing.
      return isNull() ? null : ((Company) bundle.getParcelable("m_company"));
    }

    public boolean hasMFromClass() {
      return !isNull() && bundle.containsKey("m_from_class");
    }

    public Class mFromClass() {
      // A missing key or null bundle gives null. Otherwise the stored value goes through
      // `Utils.silentCast`, with null as the fallback argument.
      if (hasMFromClass()) {
        Serializable serializable = bundle.getSerializable("m_from_class");
        return (Class) Utils.silentCast("mFromClass", serializable, "java.lang.Class", null, TAG);
      }
      return null;
    }

    public void into(SelectWorkingMemberFragment target) {
      // A field is assigned only when its key is present, so an absent key leaves the fragment's
      // current value in place.
      if (hasMCompany())
        target.mCompany = mCompany();
      if (hasMFromClass())
        target.mFromClass = mFromClass();
    }
  }
}
