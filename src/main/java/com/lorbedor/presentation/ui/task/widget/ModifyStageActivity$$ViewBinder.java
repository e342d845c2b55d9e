/*
 * Assigns the activity's mTvFolderName and mRecyclerView from the required views tv_folder_name
 * and recycler_view found in the source. It returns an InnerUnbinder that sets both fields back to
 * null, so they must not be used after unbinding. The unbinder drops its target on the first
 * unbind, so a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

// Generated code from Butter Knife. Do not modify!
public class ModifyStageActivity$$ViewBinder<T extends ModifyStageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvFolderName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_folder_name, "field 'mTvFolderName'"), R.id.tv_folder_name, "field 'mTvFolderName'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * This method is protected so that a subclass binder can return an InnerUnbinder that also
   * clears fields added by a subclass activity.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ModifyStageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvFolderName = null;
      target.mRecyclerView = null;
    }
  }
}
