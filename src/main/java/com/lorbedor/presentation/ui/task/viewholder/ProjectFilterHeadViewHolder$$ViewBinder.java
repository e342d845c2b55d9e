/*
 * Binds the view fields of a ProjectFilterHeadViewHolder to the views in its inflated header
 * layout, and returns an Unbinder that clears those fields again. bind looks up each field's id in
 * source through the Finder, casts it to the field's declared type, and writes it straight into
 * the holder's package-private field. The holder calls this through ButterKnife.bind(this,
 * itemView) in its constructor, so every field is set before any listener there is attached. The
 * returned InnerUnbinder keeps the holder until unbind is called, nulls the same fields, then
 * drops its reference.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

/**
 * Generic over the holder type so that a subclass of ProjectFilterHeadViewHolder can be bound
 * through the same field assignments.
 */
public class ProjectFilterHeadViewHolder$$ViewBinder<T extends ProjectFilterHeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first but only returned after every lookup below succeeds, so a failed
    // lookup ends bind without handing back an unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup uses the same two steps: findRequiredView fetches the view for the id, and
    // castView casts it to the field's type. The quoted field name goes into the error message
    // when the id is missing or the type does not match.
    target.mRbStatusAll = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_status_all, "field 'mRbStatusAll'"), R.id.rb_status_all, "field 'mRbStatusAll'");
    target.mRbStatusGoing = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_status_going, "field 'mRbStatusGoing'"), R.id.rb_status_going, "field 'mRbStatusGoing'");
    target.mRbStatusFinished = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_status_finished, "field 'mRbStatusFinished'"), R.id.rb_status_finished, "field 'mRbStatusFinished'");
    target.mRgStatus = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_status, "field 'mRgStatus'"), R.id.rg_status, "field 'mRgStatus'");
    target.mRbAreaAll = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_area_all, "field 'mRbAreaAll'"), R.id.rb_area_all, "field 'mRbAreaAll'");
    target.mRbAreaGoing = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_area_going, "field 'mRbAreaGoing'"), R.id.rb_area_going, "field 'mRbAreaGoing'");
    target.mRgArea = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_area, "field 'mRgArea'"), R.id.rg_area, "field 'mRgArea'");
    target.mRbSortLastModified = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_sort_last_modified, "field 'mRbSortLastModified'"), R.id.rb_sort_last_modified, "field 'mRbSortLastModified'");
    target.mRbSortExpireDate = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_sort_expire_date, "field 'mRbSortExpireDate'"), R.id.rb_sort_expire_date, "field 'mRbSortExpireDate'");
    target.mRbSortCreateTime = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_sort_create_time, "field 'mRbSortCreateTime'"), R.id.rb_sort_create_time, "field 'mRbSortCreateTime'");
    target.mRbSortCharger = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_sort_charger, "field 'mRbSortCharger'"), R.id.rb_sort_charger, "field 'mRbSortCharger'");
    target.mRbSortLetter = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_sort_letter, "field 'mRbSortLetter'"), R.id.rb_sort_letter, "field 'mRbSortLetter'");
    target.mRgSort = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_sort, "field 'mRgSort'"), R.id.rg_sort, "field 'mRgSort'");
    target.mTvSubTaskSortTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_task_sort_tips, "field 'mTvSubTaskSortTips'"), R.id.tv_sub_task_sort_tips, "field 'mTvSubTaskSortTips'");
    target.mLlSubTaskSort = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sub_task_sort, "field 'mLlSubTaskSort'"), R.id.ll_sub_task_sort, "field 'mLlSubTaskSort'");
    // The field is declared as a plain View, so the result is assigned directly without a castView
    // step.
    target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mTvSelectedChargerTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_selected_charger_tips, "field 'mTvSelectedChargerTips'"), R.id.tv_selected_charger_tips, "field 'mTvSelectedChargerTips'");
    target.mLlCharger = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_charger, "field 'mLlCharger'"), R.id.ll_charger, "field 'mLlCharger'");
    target.mTvSelectedTagTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'"), R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
    target.mLlTag = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_tag, "field 'mLlTag'"), R.id.ll_tag, "field 'mLlTag'");
    target.mLlFilter = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter'"), R.id.ll_filter, "field 'mLlFilter'");
    target.mTvOverNotStartNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_over_not_start_num, "field 'mTvOverNotStartNum'"), R.id.tv_over_not_start_num, "field 'mTvOverNotStartNum'");
    target.mTvOverNotStart = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_over_not_start, "field 'mTvOverNotStart'"), R.id.tv_over_not_start, "field 'mTvOverNotStart'");
    target.mLlOverNotStarted = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_over_not_started, "field 'mLlOverNotStarted'"), R.id.ll_over_not_started, "field 'mLlOverNotStarted'");
    target.mTvExpiredUnfinishedNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_expired_unfinished_num, "field 'mTvExpiredUnfinishedNum'"), R.id.tv_expired_unfinished_num, "field 'mTvExpiredUnfinishedNum'");
    target.mTvExpiredUnfinished = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_expired_unfinished, "field 'mTvExpiredUnfinished'"), R.id.tv_expired_unfinished, "field 'mTvExpiredUnfinished'");
    target.mLlExpiredUnfinished = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_expired_unfinished, "field 'mLlExpiredUnfinished'"), R.id.ll_expired_unfinished, "field 'mLlExpiredUnfinished'");
    // The two DrawableBoundsRadioButtons with db_ ids are found here even though they sit outside
    // the three RadioGroups. The holder handles their clicks itself rather than through a group's
    // checked-change listener.
    target.mDbUnfinishedTask = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.db_unfinished_task, "field 'mDbUnfinishedTask'"), R.id.db_unfinished_task, "field 'mDbUnfinishedTask'");
    target.mDbAllTasks = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.db_all_tasks, "field 'mDbAllTasks'"), R.id.db_all_tasks, "field 'mDbAllTasks'");
    target.mTvUnStarted = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_un_started, "field 'mTvUnStarted'"), R.id.tv_un_started, "field 'mTvUnStarted'");
    // Like mVDivider, the two separator lines are plain Views and skip the cast.
    target.mLine1 = (View) finder.findRequiredView(source, R.id.line_1, "field 'mLine1'");
    target.mTvDoingTask = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_doing_task, "field 'mTvDoingTask'"), R.id.tv_doing_task, "field 'mTvDoingTask'");
    target.mLine2 = (View) finder.findRequiredView(source, R.id.line_2, "field 'mLine2'");
    target.mTvFinished = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_finished, "field 'mTvFinished'"), R.id.tv_finished, "field 'mTvFinished'");
    target.mLlNewStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_new_status, "field 'mLlNewStatus'"), R.id.ll_new_status, "field 'mLlNewStatus'");
    // At this point all 35 fields on target have been assigned.
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply an unbinder subclass that clears extra
   * fields. bind always obtains its unbinder through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder so its view fields can be cleared later, letting the views be released
   * once the holder no longer needs them.
   */
  protected static class InnerUnbinder<T extends ProjectFilterHeadViewHolder> implements Unbinder {
    /**
     * Non-null from construction until the first unbind call. null marks that the bindings are
     * already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails fast here rather than touching a holder whose fields are
      // already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable clear runs first; the reference is dropped only afterwards, so an override
      // still receives the live holder.
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned. A subclass that binds more fields overrides
     * this and calls super to keep the two lists in step.
     */
    protected void unbind(T target) {
      target.mRbStatusAll = null;
      target.mRbStatusGoing = null;
      target.mRbStatusFinished = null;
      target.mRgStatus = null;
      target.mRbAreaAll = null;
      target.mRbAreaGoing = null;
      target.mRgArea = null;
      target.mRbSortLastModified = null;
      target.mRbSortExpireDate = null;
      target.mRbSortCreateTime = null;
      target.mRbSortCharger = null;
      target.mRbSortLetter = null;
      target.mRgSort = null;
      target.mTvSubTaskSortTips = null;
      target.mLlSubTaskSort = null;
      target.mVDivider = null;
      target.mTvSelectedChargerTips = null;
      target.mLlCharger = null;
      target.mTvSelectedTagTips = null;
      target.mLlTag = null;
      target.mLlFilter = null;
      target.mTvOverNotStartNum = null;
      target.mTvOverNotStart = null;
      target.mLlOverNotStarted = null;
      target.mTvExpiredUnfinishedNum = null;
      target.mTvExpiredUnfinished = null;
      target.mLlExpiredUnfinished = null;
      target.mDbUnfinishedTask = null;
      target.mDbAllTasks = null;
      target.mTvUnStarted = null;
      target.mLine1 = null;
      target.mTvDoingTask = null;
      target.mLine2 = null;
      target.mTvFinished = null;
      target.mLlNewStatus = null;
    }
  }
}
