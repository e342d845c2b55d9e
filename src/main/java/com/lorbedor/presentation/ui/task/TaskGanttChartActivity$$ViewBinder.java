/*
 * Finds twenty-eight required views in the Gantt chart activity's layout by id, assigns them to
 * the activity's fields and returns an unbinder that sets the same twenty-eight fields back to
 * null. bind must finish before the activity reads any of these fields. A missing id throws at
 * that lookup and leaves the later fields unset. The unbinder runs once and throws on a second
 * call. createUnbinder and the protected unbind(T) are hooks a subclass binder can override to
 * bind and clear extra fields.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskGanttChartActivity$$ViewBinder<T extends TaskGanttChartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is obtained before any lookup, so a subclass's createUnbinder decides which
    // clearer is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; castView then casts each result to the field's
    // declared type, using the same id and description for its error message.
    View view;
    // Each pair below finds one view and stores it. Order matters only for failure: the first
    // missing id stops binding there.
    view = finder.findRequiredView(source, R.id.ll_top_bg_line, "field 'mLlTopBgLine'");
    target.mLlTopBgLine = finder.castView(view, R.id.ll_top_bg_line, "field 'mLlTopBgLine'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    view = finder.findRequiredView(source, R.id.tv_day_and_week, "field 'mTvDayAndWeek'");
    target.mTvDayAndWeek = finder.castView(view, R.id.tv_day_and_week, "field 'mTvDayAndWeek'");
    view = finder.findRequiredView(source, R.id.ll_top_calendar, "field 'mLlTopCalendar'");
    target.mLlTopCalendar = finder.castView(view, R.id.ll_top_calendar, "field 'mLlTopCalendar'");
    view = finder.findRequiredView(source, R.id.hor_calendar_view, "field 'mHorCalendarView'");
    target.mHorCalendarView = finder.castView(view, R.id.hor_calendar_view, "field 'mHorCalendarView'");
    view = finder.findRequiredView(source, R.id.ll_right_bg, "field 'mLlRightBg'");
    target.mLlRightBg = finder.castView(view, R.id.ll_right_bg, "field 'mLlRightBg'");
    view = finder.findRequiredView(source, R.id.rl_current_day_bg, "field 'mRlCurrentDayBg'");
    target.mRlCurrentDayBg = finder.castView(view, R.id.rl_current_day_bg, "field 'mRlCurrentDayBg'");
    view = finder.findRequiredView(source, R.id.ll_right_vertical_line_bg, "field 'mLlRightVerticalLineBg'");
    target.mLlRightVerticalLineBg = finder.castView(view, R.id.ll_right_vertical_line_bg, "field 'mLlRightVerticalLineBg'");
    view = finder.findRequiredView(source, R.id.ll_task_container, "field 'mLlTaskContainer'");
    target.mLlTaskContainer = finder.castView(view, R.id.ll_task_container, "field 'mLlTaskContainer'");
    view = finder.findRequiredView(source, R.id.hor_container_view, "field 'mHorContainerView'");
    target.mHorContainerView = finder.castView(view, R.id.hor_container_view, "field 'mHorContainerView'");
    view = finder.findRequiredView(source, R.id.right_scrollview, "field 'mRightScrollview'");
    target.mRightScrollview = finder.castView(view, R.id.right_scrollview, "field 'mRightScrollview'");
    // The id and field names are used exactly as the layout defines them.
    view = finder.findRequiredView(source, R.id.imageView2, "field 'mImageView2'");
    target.mImageView2 = finder.castView(view, R.id.imageView2, "field 'mImageView2'");
    view = finder.findRequiredView(source, R.id.empty_space, "field 'mEmptySpace'");
    target.mEmptySpace = finder.castView(view, R.id.empty_space, "field 'mEmptySpace'");
    view = finder.findRequiredView(source, R.id.ll_add_task, "field 'mLlAddTask'");
    target.mLlAddTask = finder.castView(view, R.id.ll_add_task, "field 'mLlAddTask'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // Stored without castView because the field accepts a plain View, so no cast is needed.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.ll_left_user, "field 'mLlLeftUser'");
    target.mLlLeftUser = finder.castView(view, R.id.ll_left_user, "field 'mLlLeftUser'");
    view = finder.findRequiredView(source, R.id.left_scrollView, "field 'mLeftScrollView'");
    target.mLeftScrollView = finder.castView(view, R.id.left_scrollView, "field 'mLeftScrollView'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'mLlLeft'");
    target.mLlLeft = finder.castView(view, R.id.ll_left, "field 'mLlLeft'");
    view = finder.findRequiredView(source, R.id.fab_select_show_mode, "field 'mFabSelectShowMode'");
    target.mFabSelectShowMode = finder.castView(view, R.id.fab_select_show_mode, "field 'mFabSelectShowMode'");
    view = finder.findRequiredView(source, R.id.iv_drag, "field 'mIvDrag'");
    target.mIvDrag = finder.castView(view, R.id.iv_drag, "field 'mIvDrag'");
    view = finder.findRequiredView(source, R.id.fab_exit, "field 'mFabExit'");
    target.mFabExit = finder.castView(view, R.id.fab_exit, "field 'mFabExit'");
    view = finder.findRequiredView(source, R.id.riv_current_user_avatar, "field 'mRivCurrentUserAvatar'");
    target.mRivCurrentUserAvatar = finder.castView(view, R.id.riv_current_user_avatar, "field 'mRivCurrentUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_current_user_name, "field 'mTvCurrentUserName'");
    target.mTvCurrentUserName = finder.castView(view, R.id.tv_current_user_name, "field 'mTvCurrentUserName'");
    view = finder.findRequiredView(source, R.id.float_current_user, "field 'mFloatCurrentUser'");
    target.mFloatCurrentUser = finder.castView(view, R.id.float_current_user, "field 'mFloatCurrentUser'");
    view = finder.findRequiredView(source, R.id.tv_task_count, "field 'mTvTaskCount'");
    target.mTvTaskCount = finder.castView(view, R.id.tv_task_count, "field 'mTvTaskCount'");
    view = finder.findRequiredView(source, R.id.tv_current_task_count, "field 'mTvCurrentTaskCount'");
    target.mTvCurrentTaskCount = finder.castView(view, R.id.tv_current_task_count, "field 'mTvCurrentTaskCount'");
    return unbinder;
  }

  /**
   * Protected so subclass binders can return an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Non-final and protected, so subclass binders can extend it.
   */
  protected static class InnerUnbinder<T extends TaskGanttChartActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an earlier unbind, so a repeated call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing goes through the overridable unbind(T), so subclass fields are nulled too, before
      // the target reference is dropped.
      unbind(target);
      target = null;
    }

    /**
     * Must cover exactly the fields bind sets: a field bound above but not cleared here keeps its
     * view after unbind.
     */
    protected void unbind(T target) {
      target.mLlTopBgLine = null;
      target.mTvMonth = null;
      target.mTvDayAndWeek = null;
      target.mLlTopCalendar = null;
      target.mHorCalendarView = null;
      target.mLlRightBg = null;
      target.mRlCurrentDayBg = null;
      target.mLlRightVerticalLineBg = null;
      target.mLlTaskContainer = null;
      target.mHorContainerView = null;
      target.mRightScrollview = null;
      target.mImageView2 = null;
      target.mEmptySpace = null;
      target.mLlAddTask = null;
      target.mVDivider = null;
      target.mRivAvatar = null;
      target.mTvUserName = null;
      target.mLlLeftUser = null;
      target.mLeftScrollView = null;
      target.mLlLeft = null;
      target.mFabSelectShowMode = null;
      target.mIvDrag = null;
      target.mFabExit = null;
      target.mRivCurrentUserAvatar = null;
      target.mTvCurrentUserName = null;
      target.mFloatCurrentUser = null;
      target.mTvTaskCount = null;
      target.mTvCurrentTaskCount = null;
    }
  }
}
