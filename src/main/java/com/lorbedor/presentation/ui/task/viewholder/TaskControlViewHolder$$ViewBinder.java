/*
 * Binds the four views of a task control row into a TaskControlViewHolder and returns an Unbinder
 * that clears them again. bind looks each view up by its id and casts it to the field's type, so a
 * layout that lacks one of these ids, or holds another widget type there, fails inside bind rather
 * than later. The returned InnerUnbinder keeps the target until its first unbind, which nulls the
 * four fields; any later unbind throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskControlViewHolder$$ViewBinder<T extends TaskControlViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first through the overridable createUnbinder, so a subclass can return
    // its own InnerUnbinder that clears extra fields too.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // R.id.tv_control_name
    View view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");

    // R.id.tv_control_value
    view = finder.findRequiredView(source, R.id.tv_control_value, "field 'mTvControlValue'");
    target.mTvControlValue = finder.castView(view, R.id.tv_control_value, "field 'mTvControlValue'");

    // R.id.tv_unit
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'");
    target.mTvUnit = finder.castView(view, R.id.tv_unit, "field 'mTvUnit'");

    // R.id.iv_right_arrow
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    target.mIvRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

    protected static class InnerUnbinder<T extends TaskControlViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvControlValue = null;
      target.mTvUnit = null;
      target.mIvRightArrow = null;
    }
  }
}
