/*
 * Binds a TaskFilterFragment's widget fields to the views in its inflated layout, and later clears
 * them. bind looks up each layout id through the Finder, casts the view to the field's declared
 * type and assigns it directly onto the fragment. It then returns an InnerUnbinder that holds the
 * fragment. Calling unbind on that object nulls the same fields and drops the fragment, and it may
 * run only once per bind. Subclasses can supply a different unbinder through createUnbinder, or
 * extend the clearing by overriding unbind(T).
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DeepRadioGroup;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

/**
 * The type parameter lets one binder serve TaskFilterFragment or any subclass. The bound fields
 * live on the fragment and are written directly, so they must stay non-private and visible from
 * this package.
 */
public class TaskFilterFragment$$ViewBinder<T extends TaskFilterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target from the start. It does not
    // depend on which fields end up assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable is reused for every lookup; each pair of lines below reads the view by
    // id and then casts it into its field.
    View view;
    view = finder.findRequiredView(source, R.id.rg_status, "field 'mRgStatus'");
    target.mRgStatus = (RadioGroup) finder.castView(view, R.id.rg_status, "field 'mRgStatus'");
    view = finder.findRequiredView(source, R.id.drg_belong, "field 'mDrgBelong'");
    target.mDrgBelong = (DeepRadioGroup) finder.castView(view, R.id.drg_belong, "field 'mDrgBelong'");
    view = finder.findRequiredView(source, R.id.rg_sort, "field 'mRgSort'");
    target.mRgSort = (RadioGroup) finder.castView(view, R.id.rg_sort, "field 'mRgSort'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter'");
    target.mLlFilter = (LinearLayout) finder.castView(view, R.id.ll_filter, "field 'mLlFilter'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'");
    target.mLlCompany = (LinearLayout) finder.castView(view, R.id.ll_company, "field 'mLlCompany'");
    view = finder.findRequiredView(source, R.id.rb_belong_all, "field 'mRbBelongAll'");
    target.mRbBelongAll = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_belong_all, "field 'mRbBelongAll'");
    view = finder.findRequiredView(source, R.id.rb_belong_charge, "field 'mRbBelongCharge'");
    target.mRbBelongCharge = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_belong_charge, "field 'mRbBelongCharge'");
    view = finder.findRequiredView(source, R.id.rb_belong_entrust, "field 'mRbBelongEntrust'");
    target.mRbBelongEntrust = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_belong_entrust, "field 'mRbBelongEntrust'");
    view = finder.findRequiredView(source, R.id.rb_belong_participate, "field 'mRbBelongParticipate'");
    target.mRbBelongParticipate = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_belong_participate, "field 'mRbBelongParticipate'");
    view = finder.findRequiredView(source, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
    target.mTvSelectedTagTips = (TextView) finder.castView(view, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
    view = finder.findRequiredView(source, R.id.rv_company, "field 'mRvCompany'");
    target.mRvCompany = (RecyclerView) finder.castView(view, R.id.rv_company, "field 'mRvCompany'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'");
    target.mTvReset = (TextView) finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.rb_sort_letter, "field 'mRbSortLetter'");
    target.mRbSortLetter = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_sort_letter, "field 'mRbSortLetter'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    view = finder.findRequiredView(source, R.id.tv_over_not_start_num, "field 'mTvOverNotStartNum'");
    target.mTvOverNotStartNum = (TextView) finder.castView(view, R.id.tv_over_not_start_num, "field 'mTvOverNotStartNum'");
    view = finder.findRequiredView(source, R.id.tv_over_not_start, "field 'mTvOverNotStart'");
    target.mTvOverNotStart = (TextView) finder.castView(view, R.id.tv_over_not_start, "field 'mTvOverNotStart'");
    view = finder.findRequiredView(source, R.id.ll_over_not_started, "field 'mLlOverNotStarted'");
    target.mLlOverNotStarted = (LinearLayout) finder.castView(view, R.id.ll_over_not_started, "field 'mLlOverNotStarted'");
    view = finder.findRequiredView(source, R.id.tv_expired_unfinished_num, "field 'mTvExpiredUnfinishedNum'");
    target.mTvExpiredUnfinishedNum = (TextView) finder.castView(view, R.id.tv_expired_unfinished_num, "field 'mTvExpiredUnfinishedNum'");
    view = finder.findRequiredView(source, R.id.tv_expired_unfinished, "field 'mTvExpiredUnfinished'");
    target.mTvExpiredUnfinished = (TextView) finder.castView(view, R.id.tv_expired_unfinished, "field 'mTvExpiredUnfinished'");
    view = finder.findRequiredView(source, R.id.ll_expired_unfinished, "field 'mLlExpiredUnfinished'");
    target.mLlExpiredUnfinished = (LinearLayout) finder.castView(view, R.id.ll_expired_unfinished, "field 'mLlExpiredUnfinished'");
    view = finder.findRequiredView(source, R.id.db_unfinished_task, "field 'mDbUnfinishedTask'");
    target.mDbUnfinishedTask = (DrawableBoundsRadioButton) finder.castView(view, R.id.db_unfinished_task, "field 'mDbUnfinishedTask'");
    view = finder.findRequiredView(source, R.id.db_all_tasks, "field 'mDbAllTasks'");
    target.mDbAllTasks = (DrawableBoundsRadioButton) finder.castView(view, R.id.db_all_tasks, "field 'mDbAllTasks'");
    view = finder.findRequiredView(source, R.id.rb_status_all, "field 'mRbStatusAll'");
    target.mRbStatusAll = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_status_all, "field 'mRbStatusAll'");
    view = finder.findRequiredView(source, R.id.rb_status_going, "field 'mRbStatusGoing'");
    target.mRbStatusGoing = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_status_going, "field 'mRbStatusGoing'");
    view = finder.findRequiredView(source, R.id.rb_status_finished, "field 'mRbStatusFinished'");
    target.mRbStatusFinished = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_status_finished, "field 'mRbStatusFinished'");
    view = finder.findRequiredView(source, R.id.rb_sort_last_modified, "field 'mRbSortLastModified'");
    target.mRbSortLastModified = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_sort_last_modified, "field 'mRbSortLastModified'");
    view = finder.findRequiredView(source, R.id.rb_sort_priority, "field 'mRbSortPriority'");
    target.mRbSortPriority = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_sort_priority, "field 'mRbSortPriority'");
    view = finder.findRequiredView(source, R.id.rb_sort_expire_date, "field 'mRbSortExpireDate'");
    target.mRbSortExpireDate = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_sort_expire_date, "field 'mRbSortExpireDate'");
    view = finder.findRequiredView(source, R.id.rb_sort_project, "field 'mRbSortProject'");
    target.mRbSortProject = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_sort_project, "field 'mRbSortProject'");
    // The divider, the shadow and the two line views are declared as plain View on the fragment,
    // so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    target.mTabShadow = view;
    view = finder.findRequiredView(source, R.id.tv_un_started, "field 'mTvUnStarted'");
    target.mTvUnStarted = (TextView) finder.castView(view, R.id.tv_un_started, "field 'mTvUnStarted'");
    view = finder.findRequiredView(source, R.id.tv_doing_task, "field 'mTvDoingTask'");
    target.mTvDoingTask = (TextView) finder.castView(view, R.id.tv_doing_task, "field 'mTvDoingTask'");
    view = finder.findRequiredView(source, R.id.tv_finished, "field 'mTvFinished'");
    target.mTvFinished = (TextView) finder.castView(view, R.id.tv_finished, "field 'mTvFinished'");
    view = finder.findRequiredView(source, R.id.line_1, "field 'mLine1'");
    target.mLine1 = view;
    view = finder.findRequiredView(source, R.id.line_2, "field 'mLine2'");
    target.mLine2 = view;
    view = finder.findRequiredView(source, R.id.ll_new_status, "field 'mLlNewStatus'");
    target.mLlNewStatus = (LinearLayout) finder.castView(view, R.id.ll_new_status, "field 'mLlNewStatus'");
    view = finder.findRequiredView(source, R.id.rb_sort_create_time, "field 'mRbSortCreateTime'");
    target.mRbSortCreateTime = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_sort_create_time, "field 'mRbSortCreateTime'");
    // Every field assigned above is matched, in the same order, by a null assignment in
    // InnerUnbinder.unbind(T). Adding a binding means adding its clearing line there too.
    return unbinder;
  }

  /**
   * Hook for subclasses that need a different Unbinder. bind always obtains its unbinder through
   * this method, so an override takes effect for every bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment between bind and unbind. A null target marks the bindings as already
   * cleared, which is the only state the guard in unbind checks.
   */
  protected static class InnerUnbinder<T extends TaskFilterFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the once-only guard cannot be bypassed. Subclasses that need extra
     * clearing override unbind(T) instead and still get the guard.
     */
    @Override
    public final void unbind() {
      // Read into a local so that the null check and the clearing act on the same reference.
      T target = this.target;
      // A second unbind call on the same unbinder fails with an exception rather than silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the fragment be collected, and it arms the
      // guard above for any later call.
      this.target = null;
    }

    /**
     * Nulls each view field that bind assigned, so the fragment keeps no references into a
     * destroyed view hierarchy. These are plain assignments only: no listeners or subscriptions
     * attached to the views are removed here.
     */
    protected void unbind(T target) {
      target.mRgStatus = null;
      target.mDrgBelong = null;
      target.mRgSort = null;
      target.mLlFilter = null;
      target.mLlCompany = null;
      target.mRbBelongAll = null;
      target.mRbBelongCharge = null;
      target.mRbBelongEntrust = null;
      target.mRbBelongParticipate = null;
      target.mTvSelectedTagTips = null;
      target.mRvCompany = null;
      target.mTvReset = null;
      target.mTvConfirm = null;
      target.mRbSortLetter = null;
      target.mTvTitle = null;
      target.mLlBottom = null;
      target.mTvOverNotStartNum = null;
      target.mTvOverNotStart = null;
      target.mLlOverNotStarted = null;
      target.mTvExpiredUnfinishedNum = null;
      target.mTvExpiredUnfinished = null;
      target.mLlExpiredUnfinished = null;
      target.mDbUnfinishedTask = null;
      target.mDbAllTasks = null;
      target.mRbStatusAll = null;
      target.mRbStatusGoing = null;
      target.mRbStatusFinished = null;
      target.mRbSortLastModified = null;
      target.mRbSortPriority = null;
      target.mRbSortExpireDate = null;
      target.mRbSortProject = null;
      target.mVDivider = null;
      target.mTabShadow = null;
      target.mTvUnStarted = null;
      target.mTvDoingTask = null;
      target.mTvFinished = null;
      target.mLine1 = null;
      target.mLine2 = null;
      target.mLlNewStatus = null;
      target.mRbSortCreateTime = null;
    }
  }
}
