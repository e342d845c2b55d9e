/*
 * Fills the check-list task detail activity's view fields from its layout and clears them again
 * later. bind runs one lookup per field: it finds the view by resource id through the Finder,
 * casts it to the field's declared type and assigns it to the target. It then reads the tab title
 * string array from resources and returns an InnerUnbinder that keeps the target. Calling unbind
 * on that object nulls the same view fields in the same order, leaves mTitles untouched and
 * refuses a second call. Since every lookup is required, bind must run only once the layout
 * holding all these ids has been inflated into source.
 */
package com.lorbedor.presentation.ui.task;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.presentation.ui.task.view.customView.SnowView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.custom.TaskTimelineView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.layout.WrapLayout;
import com.lorbedor.presentation.util.view.tag.TagGroup;

/**
 * Binder for NewTaskDetailCheckListActivity or any subclass of it; T lets the same code fill a
 * subclass's inherited fields without extra casts.
 */
public class NewTaskDetailCheckListActivity$$ViewBinder<T extends NewTaskDetailCheckListActivity> implements ViewBinder<T> {
  /**
   * Binds every listed field on target using views found under source, and returns the handle that
   * later undoes those assignments.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup, but it is only returned once all lookups succeed; a
    // failed lookup stops bind before the caller gets a handle.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each binding repeats one pattern: a required find by id, then castView to the field's own
    // type, with the quoted field description used in the failure message if the id is missing or
    // the view has the wrong class.
    target.mIdStickynavlayoutTopview = finder.castView(finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'"), R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'");
    target.mIdStickynavlayoutIndicator = finder.castView(finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'"), R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'");
    // The view pager and the sliding tab indicator above are bound in the same pass, so both are
    // set before the activity wires them together.
    target.mIdStickynavlayoutViewpager = finder.castView(finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'mIdStickynavlayoutViewpager'"), R.id.id_stickynavlayout_viewpager, "field 'mIdStickynavlayoutViewpager'");
    target.mTvFinishTime = finder.castView(finder.findRequiredView(source, R.id.tv_finish_time, "field 'mTvFinishTime'"), R.id.tv_finish_time, "field 'mTvFinishTime'");
    target.mTvFolder = finder.castView(finder.findRequiredView(source, R.id.tv_folder, "field 'mTvFolder'"), R.id.tv_folder, "field 'mTvFolder'");
    target.mTvWatchBoard = finder.castView(finder.findRequiredView(source, R.id.tv_watch_board, "field 'mTvWatchBoard'"), R.id.tv_watch_board, "field 'mTvWatchBoard'");
    target.mLlProject = finder.castView(finder.findRequiredView(source, R.id.ll_project, "field 'mLlProject'"), R.id.ll_project, "field 'mLlProject'");
    target.mTvSubTask = finder.castView(finder.findRequiredView(source, R.id.tv_sub_task, "field 'mTvSubTask'"), R.id.tv_sub_task, "field 'mTvSubTask'");
    target.mLlSubTask = finder.castView(finder.findRequiredView(source, R.id.ll_sub_task, "field 'mLlSubTask'"), R.id.ll_sub_task, "field 'mLlSubTask'");
    target.mReDescription = finder.castView(finder.findRequiredView(source, R.id.re_description, "field 'mReDescription'"), R.id.re_description, "field 'mReDescription'");
    // No castView here because the field is declared as a plain View, so the found view can be
    // assigned as is.
    target.mVEditorCover = finder.findRequiredView(source, R.id.v_editor_cover, "field 'mVEditorCover'");
    target.mTgTaskTag = finder.castView(finder.findRequiredView(source, R.id.tg_task_tag, "field 'mTgTaskTag'"), R.id.tg_task_tag, "field 'mTgTaskTag'");
    target.mLlTag = finder.castView(finder.findRequiredView(source, R.id.ll_tag, "field 'mLlTag'"), R.id.ll_tag, "field 'mLlTag'");
    target.mGmlMembers = finder.castView(finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'"), R.id.gml_members, "field 'mGmlMembers'");
    target.mTvTaskMemberCount = finder.castView(finder.findRequiredView(source, R.id.tv_task_member_count, "field 'mTvTaskMemberCount'"), R.id.tv_task_member_count, "field 'mTvTaskMemberCount'");
    target.mTvUnApprove = finder.castView(finder.findRequiredView(source, R.id.tv_un_approve, "field 'mTvUnApprove'"), R.id.tv_un_approve, "field 'mTvUnApprove'");
    target.mTvUnApproveCount = finder.castView(finder.findRequiredView(source, R.id.tv_un_approve_count, "field 'mTvUnApproveCount'"), R.id.tv_un_approve_count, "field 'mTvUnApproveCount'");
    target.mLlMembers = finder.castView(finder.findRequiredView(source, R.id.ll_members, "field 'mLlMembers'"), R.id.ll_members, "field 'mLlMembers'");
    target.mLlMembersEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_members_empty, "field 'mLlMembersEmpty'"), R.id.ll_members_empty, "field 'mLlMembersEmpty'");
    target.mFlMembers = finder.castView(finder.findRequiredView(source, R.id.fl_members, "field 'mFlMembers'"), R.id.fl_members, "field 'mFlMembers'");
    target.mRvSubTask = finder.castView(finder.findRequiredView(source, R.id.rv_sub_task, "field 'mRvSubTask'"), R.id.rv_sub_task, "field 'mRvSubTask'");
    target.mLlTop = finder.castView(finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'"), R.id.ll_top, "field 'mLlTop'");
    target.mRvCheckList = finder.castView(finder.findRequiredView(source, R.id.rv_check_list, "field 'mRvCheckList'"), R.id.rv_check_list, "field 'mRvCheckList'");
    target.mRvCustomControl = finder.castView(finder.findRequiredView(source, R.id.rv_custom_control, "field 'mRvCustomControl'"), R.id.rv_custom_control, "field 'mRvCustomControl'");
    // Bound like the other fields; the order of these lookups only decides which missing id is
    // reported first.
    target.mSnl = finder.castView(finder.findRequiredView(source, R.id.snl, "field 'mSnl'"), R.id.snl, "field 'mSnl'");
    target.mTvNoPermission = finder.castView(finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'"), R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mBtnPermissionApply = finder.castView(finder.findRequiredView(source, R.id.btn_permission_apply, "field 'mBtnPermissionApply'"), R.id.btn_permission_apply, "field 'mBtnPermissionApply'");
    target.mRlNoPermission = finder.castView(finder.findRequiredView(source, R.id.rl_no_permission, "field 'mRlNoPermission'"), R.id.rl_no_permission, "field 'mRlNoPermission'");
    // Like the editor cover above, this divider is typed as a plain View and skips the cast.
    target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mTvTopicCount = finder.castView(finder.findRequiredView(source, R.id.tv_topic_count, "field 'mTvTopicCount'"), R.id.tv_topic_count, "field 'mTvTopicCount'");
    target.mRlComment = finder.castView(finder.findRequiredView(source, R.id.rl_comment, "field 'mRlComment'"), R.id.rl_comment, "field 'mRlComment'");
    target.mSnowView = finder.castView(finder.findRequiredView(source, R.id.snow_view, "field 'mSnowView'"), R.id.snow_view, "field 'mSnowView'");
    target.mTabShadow1 = finder.castView(finder.findRequiredView(source, R.id.tab_shadow1, "field 'mTabShadow1'"), R.id.tab_shadow1, "field 'mTabShadow1'");
    target.mTvAttachmentInfo = finder.castView(finder.findRequiredView(source, R.id.tv_attachment_info, "field 'mTvAttachmentInfo'"), R.id.tv_attachment_info, "field 'mTvAttachmentInfo'");
    target.mRecyclerViewAttachment = finder.castView(finder.findRequiredView(source, R.id.recycler_view_attachment, "field 'mRecyclerViewAttachment'"), R.id.recycler_view_attachment, "field 'mRecyclerViewAttachment'");
    target.mLlTaskAttachment = finder.castView(finder.findRequiredView(source, R.id.ll_task_attachment, "field 'mLlTaskAttachment'"), R.id.ll_task_attachment, "field 'mLlTaskAttachment'");
    target.mTvSourceType = finder.castView(finder.findRequiredView(source, R.id.tv_source_type, "field 'mTvSourceType'"), R.id.tv_source_type, "field 'mTvSourceType'");
    target.mRlSourceType = finder.castView(finder.findRequiredView(source, R.id.rl_source_type, "field 'mRlSourceType'"), R.id.rl_source_type, "field 'mRlSourceType'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mIvChargeUser = finder.castView(finder.findRequiredView(source, R.id.iv_charge_user, "field 'mIvChargeUser'"), R.id.iv_charge_user, "field 'mIvChargeUser'");
    target.mTvChargeUser = finder.castView(finder.findRequiredView(source, R.id.tv_charge_user, "field 'mTvChargeUser'"), R.id.tv_charge_user, "field 'mTvChargeUser'");
    target.mRlChargeUser = finder.castView(finder.findRequiredView(source, R.id.rl_charge_user, "field 'mRlChargeUser'"), R.id.rl_charge_user, "field 'mRlChargeUser'");
    target.mIvTaskStatus = finder.castView(finder.findRequiredView(source, R.id.iv_task_status, "field 'mIvTaskStatus'"), R.id.iv_task_status, "field 'mIvTaskStatus'");
    target.mTvTaskStatus = finder.castView(finder.findRequiredView(source, R.id.tv_task_status, "field 'mTvTaskStatus'"), R.id.tv_task_status, "field 'mTvTaskStatus'");
    target.mTvErrorStatus = finder.castView(finder.findRequiredView(source, R.id.tv_error_status, "field 'mTvErrorStatus'"), R.id.tv_error_status, "field 'mTvErrorStatus'");
    target.mRlTaskStatus = finder.castView(finder.findRequiredView(source, R.id.rl_task_status, "field 'mRlTaskStatus'"), R.id.rl_task_status, "field 'mRlTaskStatus'");
    target.mTvPlanStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_plan_start_time, "field 'mTvPlanStartTime'"), R.id.tv_plan_start_time, "field 'mTvPlanStartTime'");
    target.mTvPlanEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_plan_end_time, "field 'mTvPlanEndTime'"), R.id.tv_plan_end_time, "field 'mTvPlanEndTime'");
    target.mTimeline = finder.castView(finder.findRequiredView(source, R.id.timeline, "field 'mTimeline'"), R.id.timeline, "field 'mTimeline'");
    target.mTvStart = finder.castView(finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart'"), R.id.tv_start, "field 'mTvStart'");
    target.mTvTaskStatusHint = finder.castView(finder.findRequiredView(source, R.id.tv_task_status_hint, "field 'mTvTaskStatusHint'"), R.id.tv_task_status_hint, "field 'mTvTaskStatusHint'");
    target.mRlCustomControlDropDown = finder.castView(finder.findRequiredView(source, R.id.rl_custom_control_drop_down, "field 'mRlCustomControlDropDown'"), R.id.rl_custom_control_drop_down, "field 'mRlCustomControlDropDown'");
    target.mIvCustomControlExpend = finder.castView(finder.findRequiredView(source, R.id.iv_custom_control_expend, "field 'mIvCustomControlExpend'"), R.id.iv_custom_control_expend, "field 'mIvCustomControlExpend'");
    // Last view binding, so once this line passes every view field listed here is non-null on
    // target.
    target.mSwipeRefresh = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
    // The context comes from the same source the views were found in, so resources match that view
    // hierarchy or activity.
    Context context = finder.getContext(source);
    // mTitles is a resource value rather than a view, so unbind below never clears it and it keeps
    // its array after unbinding.
    target.mTitles = context.getResources().getStringArray(R.array.task_detail_tabs);
    // The returned handle is the only way to clear these fields; dropping it leaves the views
    // referenced until the activity itself is released.
    return unbinder;
  }

  /**
   * Hook that lets a subclass binder return its own InnerUnbinder subclass, which can null extra
   * fields by overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Undo handle for one bind call; it holds the target only until unbind runs.
   */
  protected static class InnerUnbinder<T extends NewTaskDetailCheckListActivity> implements Unbinder {
    /**
     * Non-null means the bindings are still live; null marks them as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Public entry point, final so that the one-shot check and the release of target always wrap
     * the overridable unbind(T).
     */
    @Override
    public final void unbind() {
      // A second unbind on the same handle fails here instead of silently touching a target whose
      // fields are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared first and the reference dropped after, so an exception thrown inside
      // unbind(T) leaves target set and the handle still usable.
      unbind(target);
      target = null;
    }

    /**
     * Nulls each view field that bind assigned, in the same order, so the activity stops holding
     * references to its views; subclasses should call super when they add fields.
     */
    protected void unbind(T target) {
      target.mIdStickynavlayoutTopview = null;
      target.mIdStickynavlayoutIndicator = null;
      target.mIdStickynavlayoutViewpager = null;
      target.mTvFinishTime = null;
      target.mTvFolder = null;
      target.mTvWatchBoard = null;
      target.mLlProject = null;
      target.mTvSubTask = null;
      target.mLlSubTask = null;
      target.mReDescription = null;
      target.mVEditorCover = null;
      target.mTgTaskTag = null;
      target.mLlTag = null;
      target.mGmlMembers = null;
      target.mTvTaskMemberCount = null;
      target.mTvUnApprove = null;
      target.mTvUnApproveCount = null;
      target.mLlMembers = null;
      target.mLlMembersEmpty = null;
      target.mFlMembers = null;
      target.mRvSubTask = null;
      target.mLlTop = null;
      target.mRvCheckList = null;
      target.mRvCustomControl = null;
      target.mSnl = null;
      target.mTvNoPermission = null;
      target.mBtnPermissionApply = null;
      target.mRlNoPermission = null;
      target.mVDivider = null;
      target.mTvTopicCount = null;
      target.mRlComment = null;
      target.mSnowView = null;
      target.mTabShadow1 = null;
      target.mTvAttachmentInfo = null;
      target.mRecyclerViewAttachment = null;
      target.mLlTaskAttachment = null;
      target.mTvSourceType = null;
      target.mRlSourceType = null;
      target.mTvTitle = null;
      target.mIvChargeUser = null;
      target.mTvChargeUser = null;
      target.mRlChargeUser = null;
      target.mIvTaskStatus = null;
      target.mTvTaskStatus = null;
      target.mTvErrorStatus = null;
      target.mRlTaskStatus = null;
      target.mTvPlanStartTime = null;
      target.mTvPlanEndTime = null;
      target.mTimeline = null;
      target.mTvStart = null;
      target.mTvTaskStatusHint = null;
      target.mRlCustomControlDropDown = null;
      target.mIvCustomControlExpend = null;
      target.mSwipeRefresh = null;
    }
  }
}
