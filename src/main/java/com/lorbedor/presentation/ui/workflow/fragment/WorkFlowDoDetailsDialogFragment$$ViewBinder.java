/*
 * Connects a WorkFlowDoDetailsDialogFragment to its layout. bind looks up the number text, exit
 * icon and recycler views in the source, casts each to its type and stores it in the target's
 * field, then returns an InnerUnbinder that later sets those same fields back to null. Each lookup
 * is required, so a layout missing one of the ids fails during bind instead of leaving a null
 * field.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkFlowDoDetailsDialogFragment$$ViewBinder<T extends WorkFlowDoDetailsDialogFragment> implements ViewBinder<T> {
  @Override
  @CallSuper
  @NonNull
  public Unbinder bind(@NonNull final Finder finder, @NonNull final T target, @Nullable Object source
  ) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit'");
    target.mIvExit = (ImageView) finder.castView(view, R.id.iv_exit, "field 'mIvExit'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkFlowDoDetailsDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    @CallSuper
    public final void unbind() {
      // A second unbind finds the reference already dropped and throws instead of touching the
      // fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvNum = null;
      target.mIvExit = null;
      target.mRecyclerView = null;
    }
  }
}
