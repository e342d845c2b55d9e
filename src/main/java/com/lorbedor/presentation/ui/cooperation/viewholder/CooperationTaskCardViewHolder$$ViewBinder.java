/*
 * Wires the eleven views of the cooperation task card item into the fields of a
 * CooperationTaskCardViewHolder and clears them again later. bind looks up each view by resource
 * id in the given source, casts it to the field's type and stores it on the target, then returns
 * an InnerUnbinder holding that same target. Calling unbind on that object nulls all eleven
 * fields, and calling it a second time throws.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

// Generated code from Butter Knife. Do not modify!
public class CooperationTaskCardViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.CooperationTaskCardViewHolder> implements ViewBinder<T> {
  /**
   * The quoted field description is used only in the error Butter Knife raises when a view is
   * missing or is of the wrong type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup but is returned only once every view has been found
    // and cast, so a failing lookup leaves the fields set so far in place and gives the caller no
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_add_task, "field 'mIvAddTask'");
    target.mIvAddTask = (ImageView) finder.castView(view, R.id.iv_add_task, "field 'mIvAddTask'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'");
    target.mTvReload = (TextView) finder.castView(view, R.id.tv_reload, "field 'mTvReload'");
    view = finder.findRequiredView(source, R.id.ll_load_error, "field 'mLlLoadError'");
    target.mLlLoadError = (LinearLayout) finder.castView(view, R.id.ll_load_error, "field 'mLlLoadError'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'mTvLoading'");
    target.mTvLoading = (TextView) finder.castView(view, R.id.tv_loading, "field 'mTvLoading'");
    view = finder.findRequiredView(source, R.id.tv_task_tips, "field 'mTvTaskTips'");
    target.mTvTaskTips = (TextView) finder.castView(view, R.id.tv_task_tips, "field 'mTvTaskTips'");
    view = finder.findRequiredView(source, R.id.tv_more_tasks, "field 'mTvMoreTasks'");
    target.mTvMoreTasks = (DrawableBoundsTextView) finder.castView(view, R.id.tv_more_tasks, "field 'mTvMoreTasks'");
    view = finder.findRequiredView(source, R.id.rl_bottom_task, "field 'mRlBottomTask'");
    target.mRlBottomTask = (RelativeLayout) finder.castView(view, R.id.rl_bottom_task, "field 'mRlBottomTask'");
    view = finder.findRequiredView(source, R.id.ll_task_data_container, "field 'mLlTaskDataContainer'");
    target.mLlTaskDataContainer = (LinearLayout) finder.castView(view, R.id.ll_task_data_container, "field 'mLlTaskDataContainer'");
    view = finder.findRequiredView(source, R.id.ll_root_container, "field 'mLlRootContainer'");
    target.mLlRootContainer = (LinearLayout) finder.castView(view, R.id.ll_root_container, "field 'mLlRootContainer'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.CooperationTaskCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the one-shot guard cannot be bypassed; clearing each field is left to unbind(T).
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the view holder and also arms the guard above for any
      // repeat call.
      target = null;
    }

    /**
     * Must null the same eleven fields that bind assigns; a field added to one list but not the
     * other stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.mIvAddTask = null;
      target.mRecyclerView = null;
      target.mTvReload = null;
      target.mLlLoadError = null;
      target.mLlEmpty = null;
      target.mTvLoading = null;
      target.mTvTaskTips = null;
      target.mTvMoreTasks = null;
      target.mRlBottomTask = null;
      target.mLlTaskDataContainer = null;
      target.mLlRootContainer = null;
    }
  }
}
