/*
 * Binds the four views of a subtask row into a TaskStructureSubTaskViewHolder and returns an
 * Unbinder that later clears them. Each view is found by id and cast to its field's type, so a
 * layout missing one of these ids, or holding another widget type there, fails inside bind. unbind
 * nulls the fields once through the protected unbind(T), which a subclass may extend, and throws
 * IllegalStateException if called again.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class TaskStructureSubTaskViewHolder$$ViewBinder<T extends TaskStructureSubTaskViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // R.id.tv_task_name
    View view = finder.findRequiredView(source, R.id.tv_task_name, "field 'mTvTaskName'");
    target.mTvTaskName = finder.castView(view, R.id.tv_task_name, "field 'mTvTaskName'");

    // R.id.iv_task_charger
    view = finder.findRequiredView(source, R.id.iv_task_charger, "field 'mIvTaskCharger'");
    target.mIvTaskCharger = finder.castView(view, R.id.iv_task_charger, "field 'mIvTaskCharger'");

    // R.id.tv_delete_task
    view = finder.findRequiredView(source, R.id.tv_delete_task, "field 'mTvDeleteTask'");
    target.mTvDeleteTask = finder.castView(view, R.id.tv_delete_task, "field 'mTvDeleteTask'");

    // R.id.rl_task_right
    view = finder.findRequiredView(source, R.id.rl_task_right, "field 'mRlTaskRight'");
    target.mRlTaskRight = finder.castView(view, R.id.rl_task_right, "field 'mRlTaskRight'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply an InnerUnbinder subclass that clears its own
   * extra fields as well.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

    protected static class InnerUnbinder<T extends TaskStructureSubTaskViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTaskName = null;
      target.mIvTaskCharger = null;
      target.mTvDeleteTask = null;
      target.mRlTaskRight = null;
    }
  }
}
