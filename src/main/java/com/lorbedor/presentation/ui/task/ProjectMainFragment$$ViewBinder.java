/*
 * Binds the three views of ProjectMainFragment through ButterKnife and releases them again. bind
 * looks up rv_project_main, empty_view and swipe_refresh in the given source, casts each to its
 * field's type and stores it. It then returns an InnerUnbinder that remembers the fragment. unbind
 * nulls all three fields and forgets the fragment, so a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ProjectMainFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.task.ProjectMainFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a layout missing any of these ids makes bind fail at that step, and
    // fields assigned before it stay set.
    view = finder.findRequiredView(source, R.id.rv_project_main, "field 'mRvProjectMain'");
    target.mRvProjectMain = finder.castView(view, R.id.rv_project_main, "field 'mRvProjectMain'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.ProjectMainFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the field reset is what makes a repeated unbind hit the check above.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRvProjectMain = null;
      target.mEmptyView = null;
      target.mSwipeRefresh = null;
    }
  }
}
