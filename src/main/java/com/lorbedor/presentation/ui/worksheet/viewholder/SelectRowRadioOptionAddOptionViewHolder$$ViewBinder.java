/*
 * Binds the add-option row's label and its container by looking up each required view id in the
 * source and casting it to the field type; the unbinder returned clears both fields once and
 * rejects a second unbind with IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectRowRadioOptionAddOptionViewHolder$$ViewBinder<T extends SelectRowRadioOptionAddOptionViewHolder> implements ViewBinder<T> {
  protected static class InnerUnbinder<T extends SelectRowRadioOptionAddOptionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must list the same fields bind assigns, otherwise their views stay referenced after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mTvAddOption = null;
      target.mLlAddOption = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder runs first so a subclass binder can substitute an unbinder that clears
    // additional fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_add_option, "field 'mTvAddOption'");
    target.mTvAddOption = finder.castView(view, R.id.tv_add_option, "field 'mTvAddOption'");
    view = finder.findRequiredView(source, R.id.ll_add_option, "field 'mLlAddOption'");
    target.mLlAddOption = finder.castView(view, R.id.ll_add_option, "field 'mLlAddOption'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
