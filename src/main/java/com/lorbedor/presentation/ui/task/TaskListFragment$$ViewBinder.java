/*
 * Looks up the task list fragment's five required views in a source by resource id, casts each to
 * its field type and stores it on the fragment, then returns an unbinder that nulls those same
 * fields. bind asks createUnbinder for the unbinder before any lookup, so a subclass can supply
 * its own. The unbinder holds the fragment until unbind runs, and it can run only once.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.dropdownmenu.TaskFilterDropMenu;

public class TaskListFragment$$ViewBinder<T extends TaskListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup and cast is given the field's description, which names the field in the
    // library's error report if the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.rv_task, "field 'mRvTask'");
    target.mRvTask = finder.castView(view, R.id.rv_task, "field 'mRvTask'");
    view = finder.findRequiredView(source, R.id.cep_no_task, "field 'mEmptyTaskLayout'");
    target.mEmptyTaskLayout = finder.castView(view, R.id.cep_no_task, "field 'mEmptyTaskLayout'");
    view = finder.findRequiredView(source, R.id.cep_no_filter_task, "field 'mEmptyFilterResultLayout'");
    target.mEmptyFilterResultLayout = finder.castView(view, R.id.cep_no_filter_task, "field 'mEmptyFilterResultLayout'");
    view = finder.findRequiredView(source, R.id.drop_menu_filter, "field 'mTaskFilterDropMenu'");
    target.mTaskFilterDropMenu = finder.castView(view, R.id.drop_menu_filter, "field 'mTaskFilterDropMenu'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Reading the target into a local and nulling the field after unbind(target) makes the
      // unbinder single-use, so a second call finds null and throws.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears exactly the five fields that bind assigned, which drops the fragment's references to
     * the views.
     */
    protected void unbind(T target) {
      target.mSrl = null;
      target.mRvTask = null;
      target.mEmptyTaskLayout = null;
      target.mEmptyFilterResultLayout = null;
      target.mTaskFilterDropMenu = null;
    }
  }
}
