/*
 * Binds the project list activity's toolbar and create button by view id on top of what the base
 * load-more binder binds. Its unbinder releases the base views first and then clears these two
 * fields, so the activity holds no view references after unbinding.
 */
package com.lorbedor.presentation.ui.apk;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AppEntityProjectListActivity$$ViewBinder<T extends AppEntityProjectListActivity> extends BaseLoadMoreActivity$$ViewBinder<T>  {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binding runs first and its unbinder is kept and returned, so one unbind call
    // releases both the base views and these.
    InnerUnbinder unbinder = (InnerUnbinder)super.bind(finder, target, source);
    // findRequiredView throws if the id is missing from the layout, and the field name in the
    // message identifies which binding failed.
    target.mMyToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'"), R.id.my_toolbar, "field 'mMyToolbar'");
    target.mTvCreateEntity = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_create_entity, "field 'mTvCreateEntity'"), R.id.tv_create_entity, "field 'mTvCreateEntity'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppEntityProjectListActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {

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
