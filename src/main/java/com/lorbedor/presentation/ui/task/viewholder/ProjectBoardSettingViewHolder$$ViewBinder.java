/*
 * Finds the stage title TextView in the row and assigns it to the ProjectBoardSettingViewHolder
 * field. It also returns an unbinder that sets that field back to null. The unbinder works once:
 * after its first unbind it drops the holder reference.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectBoardSettingViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectBoardSettingViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.lorbedor.presentation.ui.task.viewholder.ProjectBoardSettingViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, naming the field, when the layout has no view with this id, so the
    // holder never gets a null title.
    target.mTvItemTaskProjectStageTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_task_project_stage_title, "field 'mTvItemTaskProjectStageTitle'"), R.id.tv_item_task_project_stage_title, "field 'mTvItemTaskProjectStageTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectBoardSettingViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching a
      // cleared holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvItemTaskProjectStageTitle = null;
    }
  }
}
