/*
 * Extends the base load-more binder with this activity's create button, tips text and empty
 * layout. `super.bind` binds the base views and builds its unbinder through the overridden
 * `createUnbinder`, which is why the cast to this class's `InnerUnbinder` holds. Each view is
 * required: a missing id fails during binding. Unbinding clears the base fields first, then these
 * three.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class ShareTaskListActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.ShareTaskListActivity>
    extends BaseLoadMoreActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast depends on `createUnbinder` below returning this subclass; changing that override
    // would break it.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>)(super.bind(finder, target, source));
    View view;
    view = finder.findRequiredView(source, R.id.tv_create_task, "field 'mTvCreateTask'");
    target.mTvCreateTask = (TextView) finder.castView(view, R.id.tv_create_task, "field 'mTvCreateTask'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = (TextView) finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = (CommonEmptyLayout) finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.ShareTaskListActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base unbinder clears the inherited list fields before this class's own fields are set
      // to null.
      super.unbind(target);

      target.mTvCreateTask = null;
      target.mTvTips = null;
      target.mLayoutEmpty = null;
    }
  }
}
