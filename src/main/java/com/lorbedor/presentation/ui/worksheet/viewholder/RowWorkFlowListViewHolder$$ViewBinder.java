/*
 * Fills the view fields of a RowWorkFlowListViewHolder from an inflated row and later clears them.
 * bind asks the ButterKnife Finder for each required view by resource id, casts it to the field's
 * declared type and stores it on the target, then returns an InnerUnbinder that keeps the target.
 * Calling unbind on that object sets the same thirty-three fields back to null and drops its own
 * reference to the target. bind must therefore run before any field is read, and unbind may be
 * called only once per binding.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * Generic over the holder type so a subclass of RowWorkFlowListViewHolder can reuse the same
 * lookups; it keeps no state of its own, so one instance can bind any number of targets.
 */
public class RowWorkFlowListViewHolder$$ViewBinder<T extends RowWorkFlowListViewHolder> implements ViewBinder<T> {
  /**
   * source is the object the Finder searches for the ids. Every lookup is required, so a layout
   * that lacks one of these ids, or holds a view of another type there, makes the Finder throw.
   * Fields are assigned one by one in this order, so a throw leaves the target partly filled.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and only holds the target, so nothing assigned below
    // is undone if a later lookup throws.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string is used by the Finder only to name the field in its error message;
    // the id is passed twice because findRequiredView and castView each report it on failure.
    target.mIvCreater = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_creater, "field 'mIvCreater'"), R.id.iv_creater, "field 'mIvCreater'");
    target.mGuidelineLeft = (Guideline) finder.castView((View) finder.findRequiredView(source, R.id.guideline_left, "field 'mGuidelineLeft'"), R.id.guideline_left, "field 'mGuidelineLeft'");
    target.mTvProcessName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_process_name, "field 'mTvProcessName'"), R.id.tv_process_name, "field 'mTvProcessName'");
    target.mTvCreater = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_creater, "field 'mTvCreater'"), R.id.tv_creater, "field 'mTvCreater'");
    target.mTvCreateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'"), R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mUncompletedTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.uncompleted_tips, "field 'mUncompletedTips'"), R.id.uncompleted_tips, "field 'mUncompletedTips'");
    target.mTop = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.top, "field 'mTop'"), R.id.top, "field 'mTop'");
    target.mTvCurrentItemName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_current_item_name, "field 'mTvCurrentItemName'"), R.id.tv_current_item_name, "field 'mTvCurrentItemName'");
    target.mViewCurrentItem = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_current_item, "field 'mViewCurrentItem'"), R.id.view_current_item, "field 'mViewCurrentItem'");
    target.mRvApprovalMember = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_approval_member, "field 'mRvApprovalMember'"), R.id.rv_approval_member, "field 'mRvApprovalMember'");
    target.mViewApprovalUsers = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_approval_users, "field 'mViewApprovalUsers'"), R.id.view_approval_users, "field 'mViewApprovalUsers'");
    target.mTvHandleStartTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_handle_start_time, "field 'mTvHandleStartTime'"), R.id.tv_handle_start_time, "field 'mTvHandleStartTime'");
    target.mViewHandleStartTime = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_handle_start_time, "field 'mViewHandleStartTime'"), R.id.view_handle_start_time, "field 'mViewHandleStartTime'");
    target.mTvRemindTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remind_time, "field 'mTvRemindTime'"), R.id.tv_remind_time, "field 'mTvRemindTime'");
    target.mViewRemindTime = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_remind_time, "field 'mViewRemindTime'"), R.id.view_remind_time, "field 'mViewRemindTime'");
    target.mTvCompleteTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_complete_time, "field 'mTvCompleteTime'"), R.id.tv_complete_time, "field 'mTvCompleteTime'");
    target.mViewCompleteTime = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_complete_time, "field 'mViewCompleteTime'"), R.id.view_complete_time, "field 'mViewCompleteTime'");
    target.mTvDurationTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_duration_time, "field 'mTvDurationTime'"), R.id.tv_duration_time, "field 'mTvDurationTime'");
    target.mViewDurationTime = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_duration_time, "field 'mViewDurationTime'"), R.id.view_duration_time, "field 'mViewDurationTime'");
    target.mBtnPass = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_pass, "field 'mBtnPass'"), R.id.btn_pass, "field 'mBtnPass'");
    target.mBtnRefuse = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_refuse, "field 'mBtnRefuse'"), R.id.btn_refuse, "field 'mBtnRefuse'");
    target.mBtnHandle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_handle, "field 'mBtnHandle'"), R.id.btn_handle, "field 'mBtnHandle'");
    target.mViewBtnList = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_btn_list, "field 'mViewBtnList'"), R.id.view_btn_list, "field 'mViewBtnList'");
    target.mViewCompleteStatusShow = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_complete_status_show, "field 'mViewCompleteStatusShow'"), R.id.view_complete_status_show, "field 'mViewCompleteStatusShow'");
    // This field is typed as the project's DrawableBoundsTextView, so the view at
    // tv_complete_status_text must be that class, not a plain TextView, or castView throws.
    target.mTvCompleteStatusText = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_complete_status_text, "field 'mTvCompleteStatusText'"), R.id.tv_complete_status_text, "field 'mTvCompleteStatusText'");
    target.mTv1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv1, "field 'mTv1'"), R.id.tv1, "field 'mTv1'");
    target.mTv2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv2, "field 'mTv2'"), R.id.tv2, "field 'mTv2'");
    target.mTv3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv3, "field 'mTv3'"), R.id.tv3, "field 'mTv3'");
    target.mTv4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv4, "field 'mTv4'"), R.id.tv4, "field 'mTv4'");
    target.mTv5 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv5, "field 'mTv5'"), R.id.tv5, "field 'mTv5'");
    target.mTv6 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv6, "field 'mTv6'"), R.id.tv6, "field 'mTv6'");
    target.mBtnRevoke = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_revoke, "field 'mBtnRevoke'"), R.id.btn_revoke, "field 'mBtnRevoke'");
    target.mBtnUrge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_urge, "field 'mBtnUrge'"), R.id.btn_urge, "field 'mBtnUrge'");
    // The returned unbinder is the only handle that can clear the fields set above.
    return unbinder;
  }

  /**
   * Protected hook: a subclass binder can override it to return its own InnerUnbinder subclass
   * that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind runs; a null target marks the binding as already cleared.
   */
  protected static class InnerUnbinder<T extends RowWorkFlowListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-shot check cannot be bypassed: the first call clears the fields and nulls
     * target, and any later call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only drops the holder's references to its views, in the same order they were assigned; the
     * views themselves and anything attached to them are left untouched.
     */
    protected void unbind(T target) {
      target.mIvCreater = null;
      target.mGuidelineLeft = null;
      target.mTvProcessName = null;
      target.mTvCreater = null;
      target.mTvCreateTime = null;
      target.mUncompletedTips = null;
      target.mTop = null;
      target.mTvCurrentItemName = null;
      target.mViewCurrentItem = null;
      target.mRvApprovalMember = null;
      target.mViewApprovalUsers = null;
      target.mTvHandleStartTime = null;
      target.mViewHandleStartTime = null;
      target.mTvRemindTime = null;
      target.mViewRemindTime = null;
      target.mTvCompleteTime = null;
      target.mViewCompleteTime = null;
      target.mTvDurationTime = null;
      target.mViewDurationTime = null;
      target.mBtnPass = null;
      target.mBtnRefuse = null;
      target.mBtnHandle = null;
      target.mViewBtnList = null;
      target.mViewCompleteStatusShow = null;
      target.mTvCompleteStatusText = null;
      target.mTv1 = null;
      target.mTv2 = null;
      target.mTv3 = null;
      target.mTv4 = null;
      target.mTv5 = null;
      target.mTv6 = null;
      target.mBtnRevoke = null;
      target.mBtnUrge = null;
    }
  }
}
