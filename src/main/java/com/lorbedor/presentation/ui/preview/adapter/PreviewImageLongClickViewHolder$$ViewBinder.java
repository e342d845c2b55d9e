/*
 * Binds and unbinds the text view field of a PreviewImageLongClickViewHolder. bind looks up
 * tv_area_name under the given source, casts it and stores it in mTvAreaName, then returns an
 * unbinder that later sets that field back to null.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PreviewImageLongClickViewHolder$$ViewBinder<T extends PreviewImageLongClickViewHolder>
    implements ViewBinder<T> {
	@Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_area_name, "field 'mTvAreaName'");
    target.mTvAreaName = finder.castView(view, R.id.tv_area_name, "field 'mTvAreaName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PreviewImageLongClickViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // An unbinder works once: target is nulled after clearing, so a second unbind throws instead
      // of clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvAreaName = null;
    }
  }
}
