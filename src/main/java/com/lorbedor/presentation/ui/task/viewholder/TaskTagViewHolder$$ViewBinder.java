/*
 * Fills the three view fields of a TaskTagViewHolder from its inflated row and returns an unbinder
 * that later clears them. bind looks each view up by id through the Finder and casts it to the
 * field's type. If an id is absent, the error names the field. Unbinding nulls the same three
 * fields and works only once.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

public class TaskTagViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.TaskTagViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before the lookups so that it holds the target, but it reaches the
    // caller only if all three lookups succeed.
    InnerUnbinder unbinder = createUnbinder(target);
    target.mTcvTagColor = finder.castView(finder.findRequiredView(source, R.id.tcv_tag_color, "field 'mTcvTagColor'"), R.id.tcv_tag_color, "field 'mTcvTagColor'");
    target.mTvTagName = finder.castView(finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'"), R.id.tv_tag_name, "field 'mTvTagName'");
    target.mIvTagSelected = finder.castView(finder.findRequiredView(source, R.id.iv_tag_selected, "field 'mIvTagSelected'"), R.id.iv_tag_selected, "field 'mIvTagSelected'");
    return unbinder;
  }

  /**
   * This protected hook lets a subclass binder supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.TaskTagViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTcvTagColor = null;
      target.mTvTagName = null;
      target.mIvTagSelected = null;
    }
  }
}
