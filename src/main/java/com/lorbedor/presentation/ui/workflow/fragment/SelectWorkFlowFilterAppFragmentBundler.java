/*
 * Packs and unpacks the app-selection fragment's single optional argument, the chosen HomeApp,
 * under the key m_select_app. Builder.create makes the fragment and attaches the bundle as its
 * arguments; Parser.into later copies the value back into mSelectApp. saveState and restoreState
 * keep no fields, and saveState only makes sure a non-null Bundle is returned.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;

public class SelectWorkFlowFilterAppFragmentBundler {

  public static final String TAG = "SelectWorkFlowFilterAppFragmentBundler";

  public static Bundle saveState(SelectWorkFlowFilterAppFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectWorkFlowFilterAppFragment target, Bundle state) {
  }

  public static SelectWorkFlowFilterAppFragmentBundler.Builder build() {
    return new SelectWorkFlowFilterAppFragmentBundler.Builder();
  }

  public static SelectWorkFlowFilterAppFragmentBundler.Parser parse(Bundle bundle) {
    return new SelectWorkFlowFilterAppFragmentBundler.Parser(bundle);
  }

  public interface Keys {
    String M_SELECT_APP = "m_select_app";
  }

  public static class Builder {
    private HomeApp mSelectApp;

    private Builder() {
    }

    public SelectWorkFlowFilterAppFragmentBundler.Builder mSelectApp(HomeApp mSelectApp) {
      this.mSelectApp = mSelectApp;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null app leaves the key out, so the parser finds nothing and mSelectApp stays null,
      // which means all apps.
      if (mSelectApp != null) {
        bundle.putParcelable("m_select_app", mSelectApp);
      }
      return bundle;
    }

    public SelectWorkFlowFilterAppFragment create() {
      SelectWorkFlowFilterAppFragment mIns = new SelectWorkFlowFilterAppFragment();
      mIns.setArguments(bundle());
      return mIns;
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

    public boolean hasMSelectApp() {
      return !isNull() && bundle.containsKey("m_select_app");
    }

    /**
     * Returns null both when the bundle is null and when the key is absent.
     */
    public HomeApp mSelectApp() {
      if (!isNull()) {
        return (HomeApp) bundle.getParcelable("m_select_app");
      } else {
        return null;
      }
    }

    public void into(SelectWorkFlowFilterAppFragment mIns) {
      // The field is overwritten only when the key exists, so a missing argument keeps whatever
      // mSelectApp already holds.
      if (hasMSelectApp()) {
        mIns.mSelectApp = mSelectApp();
      }
    }
  }
}
