/*
 * Packs the fragment's selected-tag list into an argument Bundle and reads it back. Builder.create
 * makes a fragment with that bundle as its arguments; Parser.into copies the list into
 * mSelectedTagList only when the key is present, so an absent key leaves the fragment's empty
 * default. saveState carries no fields and returns the given bundle or a new empty one, and
 * restoreState does nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

import java.util.ArrayList;

public class TaskFilterTagFragmentBundler {
  public static final String TAG = "TaskFilterTagFragmentBundler";

  public static Bundle saveState(TaskFilterTagFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(TaskFilterTagFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle args) {
    return new Parser(args);
  }

  public interface Keys {
    String M_SELECTED_TAG_LIST = "m_selected_tag_list";
  }

  public static class Builder {
    private ArrayList<TaskTagVM> mSelectedTagList;

    private Builder() {
    }

    public Builder mSelectedTagList(ArrayList<TaskTagVM> selectedTagList) {
      this.mSelectedTagList = selectedTagList;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null list writes no key, so hasMSelectedTagList later returns false and into leaves the
      // fragment default alone.
      if (mSelectedTagList != null) {
        bundle.putParcelableArrayList(TaskFilterTagFragmentBundler.Keys.M_SELECTED_TAG_LIST, mSelectedTagList);
      }
      return bundle;
    }

    public TaskFilterTagFragment create() {
      TaskFilterTagFragment fragment = new TaskFilterTagFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle b) {
      bundle = b;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSelectedTagList() {
      return !isNull() && bundle.containsKey(TaskFilterTagFragmentBundler.Keys.M_SELECTED_TAG_LIST);
    }

    public ArrayList<TaskTagVM> mSelectedTagList() {
      // Returns null for a null bundle or a missing key.
      return isNull() ? null : bundle.<TaskTagVM>getParcelableArrayList(TaskFilterTagFragmentBundler.Keys.M_SELECTED_TAG_LIST);
    }

    public void into(TaskFilterTagFragment target) {
      // Assigns the parsed list object itself, replacing the fragment's default list rather than
      // copying into it.
      if (hasMSelectedTagList()) target.mSelectedTagList = mSelectedTagList();
    }
  }
}
