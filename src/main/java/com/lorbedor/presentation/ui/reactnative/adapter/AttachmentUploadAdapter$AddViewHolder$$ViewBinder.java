/*
 * Binds the add tile's root view: bind looks up R.id.root_view in source through the Finder, casts
 * it to SquareLayout, stores it in mRoot and returns an InnerUnbinder holding the target, whose
 * unbind later clears that field.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SquareLayout;

public class AttachmentUploadAdapter$AddViewHolder$$ViewBinder<T extends AttachmentUploadAdapter.AddViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is what the Finder reports when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRoot'");
    target.mRoot = (SquareLayout) finder.castView(view, R.id.root_view, "field 'mRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AttachmentUploadAdapter.AddViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed only once; a second call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping target makes later unbind calls fail.
      target = null;
    }

    protected void unbind(T target) {
      target.mRoot = null;
    }
  }
}
