/*
 * Argument and state helper for SelectableFieldFragment that carries no values. Keys is empty,
 * Builder.bundle() returns an empty Bundle that create() attaches as the fragment's arguments, and
 * Parser.into leaves the fragment unchanged.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class SelectableFieldFragmentBundler {
  public static final String TAG = SelectableFieldFragmentBundler.class.getSimpleName();

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Stores nothing; it only ensures a non-null Bundle is returned, making a new one when state is
   * null.
   */
  public static Bundle saveState(SelectableFieldFragment injectable, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectableFieldFragment injectable, Bundle savedState) {
    if (savedState == null) return;
  }

  public interface Keys {
  }

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public SelectableFieldFragment create() {
      SelectableFieldFragment fragment = new SelectableFieldFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * True when parse was given null; no other method reads the wrapped Bundle.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public void into(SelectableFieldFragment injectable) {
    }
  }
}
