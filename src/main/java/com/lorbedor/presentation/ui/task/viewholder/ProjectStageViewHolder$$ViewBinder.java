/*
 * Binds the nine views of a ProjectStageViewHolder to its fields and clears them again. bind looks
 * up each id in the source and casts the view to the field's declared type; the bottom view is
 * stored as a plain View. bind then returns an InnerUnbinder holding the target. Its unbind nulls
 * all nine fields and then its own reference, so it can run only once.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectStageViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectStageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.tv_item_stage_title, "field 'mTvItemStageTitle'");
    target.mTvItemStageTitle = finder.castView(view, R.id.tv_item_stage_title, "field 'mTvItemStageTitle'");
    view = finder.findRequiredView(source, R.id.img_item_stage_menu, "field 'mImgItemStageMenu'");
    target.mImgItemStageMenu = finder.castView(view, R.id.img_item_stage_menu, "field 'mImgItemStageMenu'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    // castView fails if recycler_view is not a RecyclerView.
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_item_stage_add_task, "field 'mTvItemStageAddTask'");
    target.mTvItemStageAddTask = finder.castView(view, R.id.tv_item_stage_add_task, "field 'mTvItemStageAddTask'");
    view = finder.findRequiredView(source, R.id.rl_item_stage_add_task, "field 'mRlItemStageAddTask'");
    target.mRlItemStageAddTask = finder.castView(view, R.id.rl_item_stage_add_task, "field 'mRlItemStageAddTask'");
    view = finder.findRequiredView(source, R.id.v_item_stage_bottom, "field 'mVItemStageBottom'");
    // No castView here, because the field is declared as View.
    target.mVItemStageBottom = view;
    view = finder.findRequiredView(source, R.id.ll_stage_content, "field 'mLlStageContent'");
    target.mLlStageContent = finder.castView(view, R.id.ll_stage_content, "field 'mLlStageContent'");
    view = finder.findRequiredView(source, R.id.ll_add_stage, "field 'mLlAddStage'");
    target.mLlAddStage = finder.castView(view, R.id.ll_add_stage, "field 'mLlAddStage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectStageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one cleared target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the same nine fields bind set. A field added to bind must be nulled here too, or its
     * view stays referenced.
     */
    protected void unbind(T target) {
      target.mTvItemStageTitle = null;
      target.mImgItemStageMenu = null;
      target.mTitle = null;
      target.mRecyclerView = null;
      target.mTvItemStageAddTask = null;
      target.mRlItemStageAddTask = null;
      target.mVItemStageBottom = null;
      target.mLlStageContent = null;
      target.mLlAddStage = null;
    }
  }
}
