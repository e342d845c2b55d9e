/*
 * Binds ProjectHomeFragment's recycler view and refresh layout by id from the given source,
 * failing if either view is absent, and returns an unbinder that later sets both fields back to
 * null.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ProjectHomeFragment$$ViewBinder<T extends ProjectHomeFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRvProjectHome = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_project_home, "field 'mRvProjectHome'"), R.id.rv_project_home, "field 'mRvProjectHome'");
    target.mRflProjectHome = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rfl_project_home, "field 'mRflProjectHome'"), R.id.rfl_project_home, "field 'mRflProjectHome'");
    return unbinder;
  }

  /**
   * Override point so subclasses can supply an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProjectHomeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvProjectHome = null;
      target.mRflProjectHome = null;

    }
  }
}
