/*
 * Binds the print template row's name text and selection mark by required view id, casting each to
 * its field type; a missing view fails with an error naming the field.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectRowPrintViewHolder$$ViewBinder<T extends SelectRowPrintViewHolder> implements ViewBinder<T> {
  protected static class InnerUnbinder<T extends SelectRowPrintViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears both fields set in bind; unbind() runs this once and then drops the target, so a
     * repeat call throws IllegalStateException.
     */
    protected void unbind(T target) {
      target.mTvModelName = null;
      target.mIvSelected = null;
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
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_model_name, "field 'mTvModelName'");
    target.mTvModelName = finder.castView(view, R.id.tv_model_name, "field 'mTvModelName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
