/*
 * Binds the five views of a parent-task row into a TaskStructureParentTaskViewHolder and returns
 * an Unbinder that clears them. Each view is looked up by id and, except the plain View field,
 * cast to its field type, so a missing id or a mismatched widget fails during bind. The
 * InnerUnbinder holds the target until its first unbind, nulls all five fields there, and throws
 * IllegalStateException on any later call.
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

public class TaskStructureParentTaskViewHolder$$ViewBinder<T extends TaskStructureParentTaskViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // R.id.iv_empty3
    View view = finder.findRequiredView(source, R.id.iv_empty3, "field 'mIvEmpty3'");
    // mIvEmpty3 is declared as View, so the found view is stored directly with no castView check.
    target.mIvEmpty3 = view;

    // R.id.tv_task_name
    view = finder.findRequiredView(source, R.id.tv_task_name, "field 'mTvTaskName'");
    target.mTvTaskName = finder.castView(view, R.id.tv_task_name, "field 'mTvTaskName'");

    // R.id.iv_task_charger
    view = finder.findRequiredView(source, R.id.iv_task_charger, "field 'mIvTaskCharger'");
    target.mIvTaskCharger = finder.castView(view, R.id.iv_task_charger, "field 'mIvTaskCharger'");

    // R.id.tv_modify
    view = finder.findRequiredView(source, R.id.tv_modify, "field 'mTvModify'");
    target.mTvModify = finder.castView(view, R.id.tv_modify, "field 'mTvModify'");

    // R.id.rl_task_right
    view = finder.findRequiredView(source, R.id.rl_task_right, "field 'mRlTaskRight'");
    target.mRlTaskRight = finder.castView(view, R.id.rl_task_right, "field 'mRlTaskRight'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

    protected static class InnerUnbinder<T extends TaskStructureParentTaskViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after the fields makes a repeated unbind fail at once instead of nulling a
     * holder twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvEmpty3 = null;
      target.mTvTaskName = null;
      target.mIvTaskCharger = null;
      target.mTvModify = null;
      target.mRlTaskRight = null;
    }
  }
}
