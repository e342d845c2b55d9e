/*
 * Binds the toolbar view of the work-sheet list activity on top of the views the load-more base
 * binder handles, and hands back an unbinder that also clears that toolbar.
 */
package com.lorbedor.presentation.ui.apk;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;

public class AppEntityWorkSheetListActivity$$ViewBinder<T extends AppEntityWorkSheetListActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // findRequiredView takes the field description so that, if the layout has no my_toolbar view,
    // the failure names mMyToolbar.
    target.mMyToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'"), R.id.my_toolbar, "field 'mMyToolbar'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppEntityWorkSheetListActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // The base unbind runs first and clears its own fields, then the toolbar reference is
      // dropped so the activity no longer holds the view.
      target.mMyToolbar = null;
    }
  }
}
