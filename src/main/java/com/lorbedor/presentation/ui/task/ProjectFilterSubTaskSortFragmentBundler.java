/*
 * Passes the fragment's starting sort code through its arguments Bundle under the key
 * m_sub_task_sort. Builder puts the code into a new Bundle and attaches it to a new fragment.
 * Parser reads the code back into that fragment's mSubTaskSort. saveState and restoreState store
 * nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectFilterSubTaskSortFragmentBundler {
  public static final String TAG = "ProjectFilterSubTaskSortFragmentBundler";

  public static Bundle saveState(com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragment target, Bundle state) {
    // Reuses the caller's Bundle when one is given and adds nothing to it.
    Bundle savedState = state == null ? new Bundle() : state;
    return savedState;
  }

  public static void restoreState(com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragment target, Bundle state) {
  }

  public static ProjectFilterSubTaskSortFragmentBundler.Parser  parse(Bundle extras) {
    return new ProjectFilterSubTaskSortFragmentBundler.Parser(extras);
  }

  public static ProjectFilterSubTaskSortFragmentBundler.Builder build() {
    return new ProjectFilterSubTaskSortFragmentBundler.Builder();
  }

  public interface Keys {
    String M_SUB_TASK_SORT = "m_sub_task_sort";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSubTaskSort() {
      // False both for a null bundle and for a bundle without the key.
      return !isNull() && bundle.containsKey(ProjectFilterSubTaskSortFragmentBundler.Keys.M_SUB_TASK_SORT);
    }

    public int mSubTaskSort(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      // Bundle.getInt returns defaultValue when the key is missing.
      return bundle.getInt(ProjectFilterSubTaskSortFragmentBundler.Keys.M_SUB_TASK_SORT, defaultValue);
    }

    public void into(ProjectFilterSubTaskSortFragment target) {
      // Passes the current field value as the default, so the field changes only when the key is
      // present.
      if (hasMSubTaskSort()) target.mSubTaskSort = mSubTaskSort(target.mSubTaskSort);
    }
  }

  public static class Builder {
    /**
     * Boxed Integer, so null means the code was never set and the key is left out of the bundle.
     */
    private Integer mSubTaskSort;

    private Builder() {
    }

    public ProjectFilterSubTaskSortFragmentBundler.Builder mSubTaskSort(int mSubTaskSort) {
      this.mSubTaskSort = mSubTaskSort;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // For example, build().mSubTaskSort(3).bundle() holds m_sub_task_sort=3; without that call
      // the bundle is empty.
      if (mSubTaskSort != null) bundle.putInt(ProjectFilterSubTaskSortFragmentBundler.Keys.M_SUB_TASK_SORT, mSubTaskSort);
      return bundle;
    }

    public ProjectFilterSubTaskSortFragment create() {
      ProjectFilterSubTaskSortFragment fragment = new ProjectFilterSubTaskSortFragment();
      // The code travels as fragment arguments, which Parser.into later reads through
      // Bundler.inject.
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
