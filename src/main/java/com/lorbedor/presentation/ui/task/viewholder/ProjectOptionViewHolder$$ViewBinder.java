/*
 * Binds the three views of a ProjectOptionViewHolder to its fields: the control name text, the
 * selected-count text and the tag container. Binding fails with the field's description if an id
 * is absent or the view has the wrong type. The returned InnerUnbinder keeps the target until
 * unbind, which nulls the three fields and then its own reference, so a second call throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectOptionViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectOptionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
    // castView fails here if tv_selected_tag_tips is not a TextView, the field's declared type.
    target.mTvSelectedTagTips = finder.castView(view, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'mLlTag'");
    target.mLlTag = finder.castView(view, R.id.ll_tag, "field 'mLlTag'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectOptionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind is rejected, because the first call clears target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the same three fields bind set, in the same order.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvSelectedTagTips = null;
      target.mLlTag = null;
    }
  }
}
