/*
 * Binds ImageAlbumActivity's RecyclerView, title TextView and Toolbar fields to views found by id
 * in the given source. It returns an unbinder that nulls the same three fields. The unbinder keeps
 * a reference to the target until its first unbind call.
 */
package com.lorbedor.presentation.ui.preview;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ImageAlbumActivity$$ViewBinder<T extends ImageAlbumActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings({"unchecked", "UnusedParameters"})
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups. createUnbinder is protected, so a subclass binder can return its
    // own InnerUnbinder that clears more fields.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each view is found by id through finder, given a description of the target field, then cast
    // by castView to that field's declared type.
    view = finder.findRequiredView(source, R.id.rv_images, "field 'mRvImages'");
    target.mRvImages = finder.castView(view, R.id.rv_images, "field 'mRvImages'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ImageAlbumActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws IllegalStateException, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvImages = null;
      target.mToolbarTitle = null;
      target.mToolbar = null;
    }
  }
}
