/*
 * Moves the fragment's two arguments, company id and select flag, into and out of a Bundle.
 * Builder records only the values that were set, and bundle() writes only those keys, so an unset
 * flag leaves no key at all; create() attaches that bundle as the new fragment's arguments. Parser
 * reads the values back, and into copies each one only when its key is present, otherwise leaving
 * the field's current value.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class CompanyGroupFragmentBundler {
  public static final String TAG = "CompanyGroupFragmentBundler";

  public static void restoreState(CompanyGroupFragment target, Bundle state) {
    // no state to restore
  }

  /**
   * No fields are saved, so this only makes sure a non-null Bundle is returned.
   */
  public static Bundle saveState(CompanyGroupFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public interface Keys {
    String M_COMPANY_ID = "m_company_id";

    String IS_SELECT = "is_select";
  }

  public static class Builder {
    private String mCompanyId;

    /**
     * Boxed so that a flag never set (null) can be told apart from false.
     */
    private Boolean isSelect;

    private Builder() {
    }

    public Builder mCompanyId(String mCompanyId) {
      this.mCompanyId = mCompanyId;
      return this;
    }

    public Builder isSelect(boolean isSelect) {
      this.isSelect = isSelect;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mCompanyId != null) {
        bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
      }
      if (isSelect != null) {
        bundle.putBoolean(Keys.IS_SELECT, isSelect);
      }
      return bundle;
    }

    public CompanyGroupFragment create() {
      CompanyGroupFragment fragment = new CompanyGroupFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle extras;

    private Parser(Bundle extras) {
      this.extras = extras;
    }

    public boolean isNull() {
      return extras == null;
    }

    public boolean hasMCompanyId() {
      return !isNull() && extras.containsKey(Keys.M_COMPANY_ID);
    }

    public String mCompanyId() {
      if (isNull()) return null;
      return extras.getString(Keys.M_COMPANY_ID);
    }

    public boolean hasIsSelect() {
      return !isNull() && extras.containsKey(Keys.IS_SELECT);
    }

    public boolean isSelect(boolean defaultReturn) {
      if (isNull()) return defaultReturn;
      return extras.getBoolean(Keys.IS_SELECT, defaultReturn);
    }

    public void into(CompanyGroupFragment target) {
      if (hasMCompanyId()) {
        target.mCompanyId = mCompanyId();
      }
      if (hasIsSelect()) {
        // The field's current value is the fallback, although hasIsSelect has already confirmed
        // that the key exists.
        target.isSelect = isSelect(target.isSelect);
      }
    }
  }
}
