/*
 * Extends the base load-more binder to also bind the toolbar and the create-entity text view of
 * AppEntityFilesListActivity. bind lets super.bind bind the inherited views and produce the
 * unbinder, then binds the two added fields as required views. Unbinding clears the inherited
 * fields first and then the two added ones.
 */
package com.lorbedor.presentation.ui.apk;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AppEntityFilesListActivity$$ViewBinder<T extends AppEntityFilesListActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on super.bind returning the unbinder made by the createUnbinder override
    // below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    target.mMyToolbar = finder.castView((View) finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'"), R.id.my_toolbar, "field 'mMyToolbar'");
    target.mTvCreateEntity = finder.castView((View) finder.findRequiredView(source, R.id.tv_create_entity, "field 'mTvCreateEntity'"), R.id.tv_create_entity, "field 'mTvCreateEntity'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppEntityFilesListActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mMyToolbar = null;
      target.mTvCreateEntity = null;
    }
  }
}
