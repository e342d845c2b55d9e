/*
 * Connects PushGuideImageViewHolder's mImage field to the R.id.image view and later clears it.
 * bind looks the view up in source, casts it to ImageView and returns an InnerUnbinder holding the
 * target. The first unbind call nulls the field; any later call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.mine.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

@SuppressWarnings("unchecked")
public class PushGuideImageViewHolder$$ViewBinder<T extends PushGuideImageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookup, so an overriding createUnbinder can return a
    // subclass whose unbind(T) clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView stops with an error naming field 'mImage' when source has no R.id.image.
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PushGuideImageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mImage = null;
    }
  }
}
