/*
 * Packs and unpacks the single mProjectId argument of SelectCompanyFragment under the key in Keys.
 * Builder collects the id, then either returns the Bundle or creates the fragment with that Bundle
 * as its arguments. Parser wraps a Bundle and copies the id back into a fragment. restoreState
 * does nothing, and saveState only ensures a non-null Bundle, because no state is stored.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class SelectCompanyFragmentBundler {

  public static final String TAG = "SelectCompanyFragmentBundler";

  public static void restoreState(SelectCompanyFragment obj, Bundle savedInstanceState) {
  }

  public static Bundle saveState(SelectCompanyFragment obj, Bundle savedInstanceState) {
    return savedInstanceState != null ? savedInstanceState : new Bundle();
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
  }

  public interface Keys {
    String M_PROJECT_ID = "m_project_id";
  }

  public static class Builder {
    private String mProjectId;

    private Builder() {
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Bundle bundle() {
      Bundle bundler = new Bundle();
      // A null id leaves the key out, so a Parser on this bundle reports hasMProjectId() as false.
      if (mProjectId != null) {
        bundler.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      return bundler;
    }

    public SelectCompanyFragment create() {
      final SelectCompanyFragment obj = new SelectCompanyFragment();
      obj.setArguments(bundle());
      return obj;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    // m_project_id

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      // A null bundle yields null instead of throwing.
      if (isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public void into(SelectCompanyFragment obj) {
      // When the key is absent, the fragment keeps its current mProjectId rather than having it
      // overwritten with null.
      if (hasMProjectId()) obj.mProjectId = mProjectId();
    }
  }
}
