/*
 * Connects TaskControlStarV2ViewHolder's four own view fields to the views of a bound layout, and
 * clears them again. bind looks up each view by id, casts it to the field's type and stores it on
 * the target. It then returns an InnerUnbinder holding that target, and calling unbind on it nulls
 * the same four fields once.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.CustomControlProgressBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;

public class TaskControlStarV2ViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.TaskControlStarV2ViewHolder> implements ViewBinder<T> {
  @Override
  @NonNull
  public Unbinder bind(@NonNull final Finder finder, @NonNull final T target, @Nullable Object source
) {
    // The unbinder is created before any lookup but returned only after all four views are found.
    // findRequiredView throws when an id is missing and castView throws on a wrong view type, so
    // no binder is returned for a half-bound holder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.starBar, "field 'mStarBar'");
    target.mStarBar = finder.castView(view, R.id.starBar, "field 'mStarBar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_names_value, "field 'mTvNamesValue'");
    target.mTvNamesValue = finder.castView(view, R.id.tv_names_value, "field 'mTvNamesValue'");
    view = finder.findRequiredView(source, R.id.ll_new_star_bar, "field 'mLlNewStarBar'");
    target.mLlNewStarBar = finder.castView(view, R.id.ll_new_star_bar, "field 'mLlNewStarBar'");
    return unbinder;
  }

  /** Creates a unbinder for the view bindings of com.lorbedor.presentation.ui.task.viewholder.TaskControlStarV2ViewHolder. */
  @UiThread
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskControlStarV2ViewHolder> implements Unbinder {
    private T target;

    @UiThread
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    @UiThread
    protected void unbind(T target) {
      // Nulls exactly the fields that bind set, so the holder drops its references to the views.
      target.mStarBar = null;
      target.mRecyclerView = null;
      target.mTvNamesValue = null;
      target.mLlNewStarBar = null;
    }
  }
}
