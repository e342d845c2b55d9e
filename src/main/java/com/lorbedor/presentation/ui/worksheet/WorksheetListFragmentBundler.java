/*
 * Builds and reads the argument bundle for WorksheetListFragment, which declares no argument keys.
 * build().create() makes a fragment whose arguments are an empty bundle, and saveState and
 * restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

@SuppressWarnings({"WeakerAccess", "unused"})
public class WorksheetListFragmentBundler {
  public static final String TAG = "WorksheetListFragmentBundler";


  public interface Keys {

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static void restoreState(WorksheetListFragment target, Bundle state) {

  }

  public static Bundle saveState(WorksheetListFragment target, Bundle state) {

    // Reuses the caller's state bundle when one is given, else a new one, and returns it with
    // nothing added.
    final Bundle bundle = state != null ? state : new Bundle();
    return bundle;
  }

  public static class Builder {
    private Builder() {}

    public Bundle bundle() {
      final Bundle bundle = new Bundle();

      return bundle;
    }

    public WorksheetListFragment create() {
      final WorksheetListFragment fragment = new WorksheetListFragment();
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
     * True when parse was given a null bundle; into does nothing either way.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public void into(WorksheetListFragment target) {
    }

  }

}
