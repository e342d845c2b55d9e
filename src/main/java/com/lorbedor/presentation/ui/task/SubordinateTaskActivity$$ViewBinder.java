/*
 * Binds twenty-nine view fields of SubordinateTaskActivity to the views found by id in the source.
 * It returns an unbinder that clears those same twenty-nine fields. Every lookup uses
 * findRequiredView, so a missing id throws, naming the field, before the later fields are
 * assigned; fields assigned before the failure keep their views. The unbinder can be used only
 * once.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.ChartMemberDragView;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;

public class SubordinateTaskActivity$$ViewBinder<T extends SubordinateTaskActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Top header group: a background line, the month and day/week labels, the calendar row and its
    // horizontal view. Each castView casts to the field's declared type, which the layout view
    // must match.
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
    // Right-hand area: the backgrounds, the current-day highlight, the vertical-line background,
    // the task container and the horizontal and vertical scroll views around it.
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
    // Two floating action buttons, then the iv_drag and imageView2 image views and the add-task
    // row.
    view = finder.findRequiredView(source, R.id.fab_select_show_mode, "field 'mFabSelectShowMode'");
    target.mFabSelectShowMode = finder.castView(view, R.id.fab_select_show_mode, "field 'mFabSelectShowMode'");
    view = finder.findRequiredView(source, R.id.fab_exit, "field 'mFabExit'");
    target.mFabExit = finder.castView(view, R.id.fab_exit, "field 'mFabExit'");
    view = finder.findRequiredView(source, R.id.iv_drag, "field 'mIvDrag'");
    target.mIvDrag = finder.castView(view, R.id.iv_drag, "field 'mIvDrag'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'mImageView2'");
    target.mImageView2 = finder.castView(view, R.id.imageView2, "field 'mImageView2'");
    view = finder.findRequiredView(source, R.id.ll_add_task, "field 'mLlAddTask'");
    target.mLlAddTask = finder.castView(view, R.id.ll_add_task, "field 'mLlAddTask'");
    // No castView here, because mVDivider is a plain View and the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    // Left column: the avatar, the user name, the empty space, the user row and the left scroll
    // view.
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.empty_space, "field 'mEmptySpace'");
    target.mEmptySpace = finder.castView(view, R.id.empty_space, "field 'mEmptySpace'");
    view = finder.findRequiredView(source, R.id.ll_left_user, "field 'mLlLeftUser'");
    target.mLlLeftUser = finder.castView(view, R.id.ll_left_user, "field 'mLlLeftUser'");
    view = finder.findRequiredView(source, R.id.left_scrollView, "field 'mLeftScrollView'");
    target.mLeftScrollView = finder.castView(view, R.id.left_scrollView, "field 'mLeftScrollView'");
    // Current-user block: its avatar, its name and the float_current_user container.
    view = finder.findRequiredView(source, R.id.riv_current_user_avatar, "field 'mRivCurrentUserAvatar'");
    target.mRivCurrentUserAvatar = finder.castView(view, R.id.riv_current_user_avatar, "field 'mRivCurrentUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_current_user_name, "field 'mTvCurrentUserName'");
    target.mTvCurrentUserName = finder.castView(view, R.id.tv_current_user_name, "field 'mTvCurrentUserName'");
    view = finder.findRequiredView(source, R.id.float_current_user, "field 'mFloatCurrentUser'");
    target.mFloatCurrentUser = finder.castView(view, R.id.float_current_user, "field 'mFloatCurrentUser'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'mLlLeft'");
    target.mLlLeft = finder.castView(view, R.id.ll_left, "field 'mLlLeft'");
    // The company notice text and the two task-count labels finish the binding.
    view = finder.findRequiredView(source, R.id.tv_top_company_toast, "field 'mTvTopCompanyToast'");
    target.mTvTopCompanyToast = finder.castView(view, R.id.tv_top_company_toast, "field 'mTvTopCompanyToast'");
    view = finder.findRequiredView(source, R.id.tv_task_count, "field 'mTvTaskCount'");
    target.mTvTaskCount = finder.castView(view, R.id.tv_task_count, "field 'mTvTaskCount'");
    view = finder.findRequiredView(source, R.id.tv_current_task_count, "field 'mTvCurrentTaskCount'");
    target.mTvCurrentTaskCount = finder.castView(view, R.id.tv_current_task_count, "field 'mTvCurrentTaskCount'");
    // The returned unbinder holds this target; its unbind() clears exactly the fields set above.
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder subclass whose unbind(T) also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SubordinateTaskActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind() twice throws, because the target is already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releases the activity reference so the unbinder no longer keeps it reachable.
      target = null;
    }

    /**
     * Nulls each of the twenty-nine fields in the order bind() set them; only the references are
     * dropped, and the views stay in their hierarchy.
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
      target.mFabSelectShowMode = null;
      target.mFabExit = null;
      target.mIvDrag = null;
      target.mImageView2 = null;
      target.mLlAddTask = null;
      target.mVDivider = null;
      target.mRivAvatar = null;
      target.mTvUserName = null;
      target.mEmptySpace = null;
      target.mLlLeftUser = null;
      target.mLeftScrollView = null;
      target.mRivCurrentUserAvatar = null;
      target.mTvCurrentUserName = null;
      target.mFloatCurrentUser = null;
      target.mLlLeft = null;
      target.mTvTopCompanyToast = null;
      target.mTvTaskCount = null;
      target.mTvCurrentTaskCount = null;
    }
  }
}
