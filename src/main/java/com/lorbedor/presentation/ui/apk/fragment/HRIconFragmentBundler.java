/*
 * Moves an optional UnReadCount into and out of an HRIconFragment's arguments under one key.
 * Builder.create makes the fragment with a Bundle that holds the count only when one was set.
 * Parser.into copies it back into mUnReadCountCache only when the key is present. saveState and
 * restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.passport.UnReadCount;

public class HRIconFragmentBundler {
  public static final String TAG = "HRIconFragmentBundler";

  public interface Keys {
    String M_UN_READ_COUNT_CACHE = "m_un_read_count_cache";
  }

  public static Builder build() {
    return new Builder();
  }

  public static HRIconFragmentBundler.Parser parse(Bundle bundle) {
    return new HRIconFragmentBundler.Parser(bundle);
  }

  public static void restoreState(final HRIconFragment target, Bundle state) {
  }

  /**
   * A null state is replaced by a new Bundle, so callers always get a non-null result.
   */
  public static Bundle saveState(final HRIconFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMUnReadCountCache() {
      return !isNull() && bundle.containsKey(Keys.M_UN_READ_COUNT_CACHE);
    }

    public UnReadCount mUnReadCountCache() {
      if (isNull()) {
        return null;
      }
      return (UnReadCount) bundle.getParcelable(Keys.M_UN_READ_COUNT_CACHE);
    }

    public void into(HRIconFragment target) {
      // Without the key, the field keeps its current value rather than being set to null.
      if (hasMUnReadCountCache()) {
        target.mUnReadCountCache = mUnReadCountCache();
      }
    }
  }

  public static class Builder {
    private UnReadCount mUnReadCountCache;

    private Builder() {
    }

    public HRIconFragmentBundler.Builder mUnReadCountCache(UnReadCount mUnReadCountCache) {
      this.mUnReadCountCache = mUnReadCountCache;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null count leaves the key out, so a later Parser.into changes nothing.
      if (mUnReadCountCache != null) {
        bundle.putParcelable(Keys.M_UN_READ_COUNT_CACHE, mUnReadCountCache);
      }
      return bundle;
    }

    public HRIconFragment create() {
      HRIconFragment fragment = new HRIconFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
