/*
 * Binds the nine views of a ProjectStageTaskViewholder to its fields and clears them again. Each
 * id is looked up in the source through the Finder. All views except the divider are cast to the
 * field's declared type; the divider is stored as a plain View. The InnerUnbinder returned by bind
 * holds the target. Its unbind sets all nine fields back to null and forgets the target, so
 * calling it twice throws instead of clearing again.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectStageTaskViewholder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectStageTaskViewholder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so later
    // fields stay unset if an earlier lookup fails.
    view = finder.findRequiredView(source, R.id.tv_item_stage_task_title, "field 'mTvItemStageTaskTitle'");
    target.mTvItemStageTaskTitle = finder.castView(view, R.id.tv_item_stage_task_title, "field 'mTvItemStageTaskTitle'");
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_expire, "field 'mTvExpire'");
    target.mTvExpire = finder.castView(view, R.id.tv_expire, "field 'mTvExpire'");
    view = finder.findRequiredView(source, R.id.tv_sub_task, "field 'mTvSubTask'");
    target.mTvSubTask = finder.castView(view, R.id.tv_sub_task, "field 'mTvSubTask'");
    view = finder.findRequiredView(source, R.id.tv_check_item_num, "field 'mTvCheckItemNum'");
    target.mTvCheckItemNum = finder.castView(view, R.id.tv_check_item_num, "field 'mTvCheckItemNum'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // No castView here, because the field is declared as View and any view with this id fits.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.rv_show_controls, "field 'mRvShowControls'");
    // castView fails if rv_show_controls is not a NoVerticalRecyclerView, the field's declared
    // type.
    target.mRvShowControls = finder.castView(view, R.id.rv_show_controls, "field 'mRvShowControls'");
    view = finder.findRequiredView(source, R.id.ll_show_controls, "field 'mLlShowControls'");
    target.mLlShowControls = finder.castView(view, R.id.ll_show_controls, "field 'mLlShowControls'");
    view = finder.findRequiredView(source, R.id.tv_item_stage_task_load_more, "field 'mTvItemStageTaskLoadMore'");
    target.mTvItemStageTaskLoadMore = finder.castView(view, R.id.tv_item_stage_task_load_more, "field 'mTvItemStageTaskLoadMore'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an InnerUnbinder subclass that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectStageTaskViewholder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Rejects a repeated unbind; the first call nulls target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the same nine fields bind set. A field added to bind must be added here too, or its
     * view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.mTvItemStageTaskTitle = null;
      target.mRivAvatar = null;
      target.mTvExpire = null;
      target.mTvSubTask = null;
      target.mTvCheckItemNum = null;
      target.mVDivider = null;
      target.mRvShowControls = null;
      target.mLlShowControls = null;
      target.mTvItemStageTaskLoadMore = null;
    }
  }
}
