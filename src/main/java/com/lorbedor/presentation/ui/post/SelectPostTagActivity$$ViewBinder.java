/*
 * Binds SelectPostTagActivity's view fields to the views in its layout by id, and clears them
 * again. bind looks up each required view in source, casts it to the field's type and assigns it
 * on the target. It then returns an InnerUnbinder that holds that target. Calling unbind nulls
 * every bound field and drops the held reference, so a second unbind fails.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class SelectPostTagActivity$$ViewBinder<T extends SelectPostTagActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SelectPostTagActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout, so all five ids must exist.
    target.mRvTag = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_tag, "field 'mRvTag'"), R.id.rv_tag, "field 'mRvTag'");
    target.mRlfTag = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlf_tag, "field 'mRlfTag'"), R.id.rlf_tag, "field 'mRlfTag'");
    // The layout's toolbar view becomes mToolbarTag, which the activity passes to its base class
    // as mToolbar.
    target.mToolbarTag = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbarTag'"), R.id.toolbar, "field 'mToolbarTag'");
    target.mEtSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    target.mIvClear = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear'"), R.id.iv_clear, "field 'mIvClear'");
    return unbinder;
  }

  /** Creates a class that can unbind the binder from the target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new SelectPostTagActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectPostTagActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // The held target is nulled after the first unbind, so a repeat call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRvTag = null;
      target.mRlfTag = null;
      target.mToolbarTag = null;
      target.mEtSearch = null;
      target.mIvClear = null;
    }
  }
}
