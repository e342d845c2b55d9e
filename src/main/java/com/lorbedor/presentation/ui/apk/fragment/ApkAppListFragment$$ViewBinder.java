/*
 * Binds twelve views of the APK application list layout into the fields of ApkAppListFragment, and
 * clears them again. bind looks up each id with findRequiredView and casts the view to the type of
 * its field. It then returns an InnerUnbinder that holds the fragment; calling unbind on it sets
 * the same twelve fields back to null. An unbinder works only once, and a second unbind throws.
 * createUnbinder is protected, so a subclass of this binder can supply its own InnerUnbinder that
 * clears more fields.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApkAppListFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required id is missing from the layout,
    // findRequiredView throws, and the description string names the field in that error.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvCompany = finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'"), R.id.tv_company, "field 'mTvCompany'");
    target.mIcArrow = finder.castView(finder.findRequiredView(source, R.id.ic_arrow, "field 'mIcArrow'"), R.id.ic_arrow, "field 'mIcArrow'");
    target.mIvDot = finder.castView(finder.findRequiredView(source, R.id.iv_dot, "field 'mIvDot'"), R.id.iv_dot, "field 'mIvDot'");
    target.mLlCompany = finder.castView(finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'"), R.id.ll_company, "field 'mLlCompany'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mIvImage = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'"), R.id.iv_image, "field 'mIvImage'");
    target.mTopContainer = finder.castView(finder.findRequiredView(source, R.id.top_container, "field 'mTopContainer'"), R.id.top_container, "field 'mTopContainer'");
    target.mTvReload = finder.castView(finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'"), R.id.tv_reload, "field 'mTvReload'");
    target.mLlEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
    target.mIvMoreAction = finder.castView(finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'"), R.id.iv_more_action, "field 'mIvMoreAction'");
    // This field is bound to R.id.container, an id that does not follow the field's name the way
    // the other eleven do.
    target.mConstraintLayout = finder.castView(finder.findRequiredView(source, R.id.container, "field 'mConstraintLayout'"), R.id.container, "field 'mConstraintLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so this guard turns a repeated unbind into an
      // exception instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference keeps the unbinder from holding on to the fragment after its views
      // are released.
      this.target = null;
    }

    /**
     * This must clear exactly the fields that bind assigns. A field added to bind but not here
     * would keep its view alive after unbind.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvCompany = null;
      target.mIcArrow = null;
      target.mIvDot = null;
      target.mLlCompany = null;
      target.mRecyclerView = null;
      target.mIvImage = null;
      target.mTopContainer = null;
      target.mTvReload = null;
      target.mLlEmpty = null;
      target.mIvMoreAction = null;
      target.mConstraintLayout = null;
    }
  }
}
