/*
 * Binds the three views that TaskControlRelevanceV2ViewHolder declares itself. bind finds each
 * view by id in the source, casts it and stores it in the holder's field, and the returned
 * unbinder later clears those same fields.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class TaskControlRelevanceV2ViewHolder$$ViewBinder<T extends TaskControlRelevanceV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing, and the quoted field name goes into that
    // failure message.
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.rv_relevance, "field 'mRvRelevance'");
    target.mRvRelevance = finder.castView(view, R.id.rv_relevance, "field 'mRvRelevance'");
    view = finder.findRequiredView(source, R.id.tv_add_relevance, "field 'mTvAddRelevance'");
    target.mTvAddRelevance = finder.castView(view, R.id.tv_add_relevance, "field 'mTvAddRelevance'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return an InnerUnbinder subclass that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TaskControlRelevanceV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvNoPermission = null;
      target.mRvRelevance = null;
      target.mTvAddRelevance = null;
    }
  }
}
