/*
 * Looks up the three views of a task classification row by id and stores them in the holder's
 * fields. It returns an unbinder that later sets those fields back to null. The unbinder works
 * once: a second unbind call finds its target already cleared and throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskClassifyViewHolder$$ViewBinder<T extends TaskClassifyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup but returned only after all three fields are set, so
    // a failed lookup leaves the caller with no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field, when the layout has no view with this id.
    // castView then throws if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'mIvExpand'");
    target.mIvExpand = finder.castView(view, R.id.iv_expand, "field 'mIvExpand'");
    return unbinder;
  }

  /**
   * Overridable hook for a subclass binder to supply an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskClassifyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as spent and stops it from keeping the holder
      // reachable.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvCount = null;
      target.mIvExpand = null;
    }
  }
}
