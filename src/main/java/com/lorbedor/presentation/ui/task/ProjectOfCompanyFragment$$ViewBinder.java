/*
 * Connects a ProjectOfCompanyFragment to the views of its inflated layout and later disconnects
 * them. bind looks up each required view by id in the source. It casts each view to the type of
 * the matching field and stores it on the target. It then returns an InnerUnbinder that holds the
 * target until unbind clears the same five fields.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ProjectOfCompanyFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it holds the target from the start.
    // createUnbinder is protected, so a subclass can return its own InnerUnbinder subclass.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_project, "field 'mRvProject'");
    target.mRvProject = finder.castView(view, R.id.rv_project, "field 'mRvProject'");
    view = finder.findRequiredView(source, R.id.fam_task, "field 'mFamTask'");
    target.mFamTask = finder.castView(view, R.id.fam_task, "field 'mFamTask'");
    view = finder.findRequiredView(source, R.id.fab_add_task_project, "field 'mFabAddTaskProject'");
    target.mFabAddTaskProject = finder.castView(view, R.id.fab_add_task_project, "field 'mFabAddTaskProject'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    // mVCover is a plain View field, so the found view is stored without a cast.
    target.mVCover = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here instead of
      // clearing a fragment twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears each field that bind set, so the fragment keeps no view references once unbound.
     */
    protected void unbind(T target) {
      target.mRvProject = null;
      target.mFamTask = null;
      target.mFabAddTaskProject = null;
      target.mRefreshLayout = null;
      target.mVCover = null;
    }
  }
}
