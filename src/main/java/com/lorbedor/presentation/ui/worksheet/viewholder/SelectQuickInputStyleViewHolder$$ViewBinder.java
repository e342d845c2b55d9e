/*
 * Binds the quick-input style row's icon and label fields by looking up each required view by id
 * and casting it to the field type; the returned unbinder nulls both fields and throws
 * IllegalStateException if unbind is called a second time.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectQuickInputStyleViewHolder$$ViewBinder<T extends SelectQuickInputStyleViewHolder> implements ViewBinder<T> {
  protected static class InnerUnbinder<T extends SelectQuickInputStyleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbind(T target) {
      target.mIvStyle = null;
      target.mTvStyle = null;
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
    // The unbinder is created through the protected createUnbinder hook before any field is
    // assigned, so a subclass binder can supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_style, "field 'mIvStyle'");
    target.mIvStyle = finder.castView(view, R.id.iv_style, "field 'mIvStyle'");
    view = finder.findRequiredView(source, R.id.tv_style, "field 'mTvStyle'");
    target.mTvStyle = finder.castView(view, R.id.tv_style, "field 'mTvStyle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
