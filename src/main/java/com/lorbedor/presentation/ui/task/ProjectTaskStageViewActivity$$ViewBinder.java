/*
 * Copies the views of ProjectTaskStageViewActivity's layout into the activity's fields and clears
 * them again later. bind looks up each view by resource id through the Finder, casts it to the
 * field's type and assigns it. It then returns an InnerUnbinder that holds the same target.
 * Calling unbind on that object sets the same eleven fields back to null, and it can be done only
 * once.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.draggedViewpager.view.MDA_DraggedViewPager;
import com.lorbedor.presentation.ui.task.view.customView.MyDotsView;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;

/**
 * The type bound T lets the same binder serve ProjectTaskStageViewActivity or a subclass of it.
 * The fields it writes are package-private members of that activity.
 */
public class ProjectTaskStageViewActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity> implements ViewBinder<T> {
  /**
   * Runs the lookups in field order and stops at the first required view that is absent. The
   * description string passed with each lookup names the field in the error message.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. A subclass that overrides createUnbinder can
    // therefore supply its own unbinder while the lookup sequence stays the same.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dvp_frag_task_project_section_view, "field 'mViewpager'");
    target.mViewpager = (MDA_DraggedViewPager) finder.castView(view, R.id.dvp_frag_task_project_section_view, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.dv_frag_task_project_section_view_dvp, "field 'mDotView'");
    target.mDotView = (MyDotsView) finder.castView(view, R.id.dv_frag_task_project_section_view_dvp, "field 'mDotView'");
    view = finder.findRequiredView(source, R.id.ll_frag_task_project_section_view_dvp, "field 'mLlFragTaskProjectSectionViewDvp'");
    target.mLlFragTaskProjectSectionViewDvp = (LinearLayout) finder.castView(view, R.id.ll_frag_task_project_section_view_dvp, "field 'mLlFragTaskProjectSectionViewDvp'");
    // mVCover is declared as a plain View, so the found view is assigned without a castView check.
    view = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    target.mVCover = view;
    view = finder.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'");
    target.mFlFilter = (FrameLayout) finder.castView(view, R.id.fl_filter, "field 'mFlFilter'");
    view = finder.findRequiredView(source, R.id.drawer, "field 'mDrawerLayout'");
    target.mDrawerLayout = (RightDisableDrawerLayout) finder.castView(view, R.id.drawer, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.iv_filter_icon, "field 'mIvFilterIcon'");
    target.mIvFilterIcon = (ImageView) finder.castView(view, R.id.iv_filter_icon, "field 'mIvFilterIcon'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.rl_filter, "field 'mRlFilter'");
    target.mRlFilter = (RelativeLayout) finder.castView(view, R.id.rl_filter, "field 'mRlFilter'");
    view = finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit'");
    target.mIvExit = (ImageView) finder.castView(view, R.id.iv_exit, "field 'mIvExit'");
    view = finder.findRequiredView(source, R.id.rl_exit, "field 'mRlExit'");
    target.mRlExit = (RelativeLayout) finder.castView(view, R.id.rl_exit, "field 'mRlExit'");
    return unbinder;
  }

  /**
   * A hook for subclasses: the default returns an unbinder that clears only the fields listed in
   * InnerUnbinder.unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind is called. The null target afterwards marks the bindings
   * as already released.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final, so the order stays fixed: the state check, the field clearing and the
     * dropping of the target. Subclasses may only extend unbind(T).
     */
    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so clearing twice shows up as an error
      // rather than passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same eleven fields that bind assigned, so the activity no longer holds references
     * to its views.
     */
    protected void unbind(T target) {
      target.mViewpager = null;
      target.mDotView = null;
      target.mLlFragTaskProjectSectionViewDvp = null;
      target.mVCover = null;
      target.mFlFilter = null;
      target.mDrawerLayout = null;
      target.mIvFilterIcon = null;
      target.mTvCount = null;
      target.mRlFilter = null;
      target.mIvExit = null;
      target.mRlExit = null;
    }
  }
}
