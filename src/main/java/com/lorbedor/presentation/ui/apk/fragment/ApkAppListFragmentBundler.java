/*
 * Packs the fragment's two arguments, mApkInfo and isFromLorbedor, into a Bundle and reads them
 * back. Builder collects the values; bundle() writes only those that were set, and create()
 * attaches that Bundle to a new fragment. Parser reads values from a Bundle, giving defaults or
 * null when the Bundle is null or a key is absent. saveState and restoreState only handle a null
 * Bundle, because the fragment has no saved-state fields.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.ApkInfo;

public class ApkAppListFragmentBundler {
  public static final String TAG = "ApkAppListFragmentBundler";

  public static Bundle saveState(final ApkAppListFragment apkAppListFragment, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }

    return outState;
  }

  public static void restoreState(final ApkAppListFragment apkAppListFragment, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
    /**
     * These keys are shared by Builder and Parser. Changing one on a single side would break
     * reading the arguments.
     */
    String IS_FROM_LORBEDOR = "is_from_lorbedor";

    String M_APK_INFO = "m_apk_info";
  }

  public static class Builder {
    /**
     * The type is boxed so that "never set" (null) can be told apart from false. An unset value
     * leaves the key out of the Bundle entirely.
     */
    private Boolean isFromLorbedor;

    private ApkInfo mApkInfo;

    private Builder() {
    }

    public Builder isFromLorbedor(boolean isFromLorbedor) {
      this.isFromLorbedor = isFromLorbedor;
      return this;
    }

    public Builder mApkInfo(ApkInfo mApkInfo) {
      this.mApkInfo = mApkInfo;
      return this;
    }

    public Bundle bundle() {
      Bundle args = new Bundle();
      if (isFromLorbedor != null) {
        args.putBoolean(Keys.IS_FROM_LORBEDOR, isFromLorbedor);
      }
      if (mApkInfo != null) {
        // Stored as a Parcelable, so ApkInfo must be Parcelable. A null value leaves the key out,
        // and the parser then returns null.
        args.putParcelable(Keys.M_APK_INFO, mApkInfo);
      }
      return args;
    }

    public ApkAppListFragment create() {
      ApkAppListFragment fragment = new ApkAppListFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasIsFromLorbedor() {
      return !isNull() && bundle.containsKey(Keys.IS_FROM_LORBEDOR);
    }

    /**
     * Returns defaultValue both when there is no Bundle and when the key is missing.
     */
    public boolean isFromLorbedor(final boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }

      return bundle.getBoolean(Keys.IS_FROM_LORBEDOR, defaultValue);
    }

    public boolean hasMApkInfo() {
      return !isNull() && bundle.containsKey(Keys.M_APK_INFO);
    }

    public ApkInfo mApkInfo() {
      if (isNull()) {
        return null;
      }

      // Returns null when there is no Bundle or no stored ApkInfo.
      return bundle.getParcelable(Keys.M_APK_INFO);
    }

    /**
     * Copies only the keys that are present. A missing isFromLorbedor keeps the field's current
     * value, which is passed in as the default.
     */
    public void into(final ApkAppListFragment apkAppListFragment) {
      // The has-checks keep fields unchanged when their keys are absent, rather than overwriting
      // them with defaults or null.
      if (hasIsFromLorbedor()) {
        apkAppListFragment.isFromLorbedor = isFromLorbedor(apkAppListFragment.isFromLorbedor);
      }
      if (hasMApkInfo()) {
        apkAppListFragment.mApkInfo = mApkInfo();
      }
    }
  }
}
