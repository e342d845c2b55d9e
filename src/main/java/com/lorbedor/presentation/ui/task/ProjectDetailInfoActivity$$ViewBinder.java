/*
 * Connects each view field of ProjectDetailInfoActivity to the view with its id in a given source,
 * and later clears those fields again. bind looks each view up as required, casts it to the
 * field's type, stores it on the target and returns an unbinder holding that target. unbind nulls
 * every field once and refuses a second call. The ids and field names listed here must stay in
 * step with the activity's @BindView declarations and its layout.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

/**
 * Typed on T, so the same binder serves the activity and any subclass of it.
 */
public class ProjectDetailInfoActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first and keeps the target until unbind; createUnbinder is the hook
    // that chooses its class.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView reports an error naming the field when the id is missing from the source,
    // and castView reports one when the view is not a RoundedImageView. The quoted description is
    // what appears in either message.
    target.mIvAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mReDescription = (MDRichEditor) finder.castView((View) finder.findRequiredView(source, R.id.re_description, "field 'mReDescription'"), R.id.re_description, "field 'mReDescription'");
    // Plain View fields need no cast check, so only the lookup runs; mLine1 and mVDivider work the
    // same way.
    target.mVEditorCover = (View) finder.findRequiredView(source, R.id.v_editor_cover, "field 'mVEditorCover'");
    target.mGmlMembers = (GroupMemberLayout) finder.castView((View) finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'"), R.id.gml_members, "field 'mGmlMembers'");
    target.mTvTaskMemberCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_task_member_count, "field 'mTvTaskMemberCount'"), R.id.tv_task_member_count, "field 'mTvTaskMemberCount'");
    target.mTvUnApprove = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_un_approve, "field 'mTvUnApprove'"), R.id.tv_un_approve, "field 'mTvUnApprove'");
    target.mTvUnApproveCount = (BadgeView) finder.castView((View) finder.findRequiredView(source, R.id.tv_un_approve_count, "field 'mTvUnApproveCount'"), R.id.tv_un_approve_count, "field 'mTvUnApproveCount'");
    target.mLlMembers = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_members, "field 'mLlMembers'"), R.id.ll_members, "field 'mLlMembers'");
    target.mLlMembersEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_members_empty, "field 'mLlMembersEmpty'"), R.id.ll_members_empty, "field 'mLlMembersEmpty'");
    target.mFlMembers = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_members, "field 'mFlMembers'"), R.id.fl_members, "field 'mFlMembers'");
    target.mIdStickynavlayoutTopview = (WrapLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'"), R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'");
    target.mTablayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tablayout, "field 'mTablayout'"), R.id.tablayout, "field 'mTablayout'");
    target.mIdStickynavlayoutIndicator = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'"), R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'");
    target.mLine1 = (View) finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mViewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'mViewpager'"), R.id.id_stickynavlayout_viewpager, "field 'mViewpager'");
    target.mSnlFragTaskDetail = (StickyNavLayout) finder.castView((View) finder.findRequiredView(source, R.id.snl_frag_task_detail, "field 'mSnlFragTaskDetail'"), R.id.snl_frag_task_detail, "field 'mSnlFragTaskDetail'");
    target.mTvProjectName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'"), R.id.tv_project_name, "field 'mTvProjectName'");
    target.mTvCompanyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'"), R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvChargeUser = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_charge_user, "field 'mTvChargeUser'"), R.id.tv_charge_user, "field 'mTvChargeUser'");
    target.mChargeContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.charge_container, "field 'mChargeContainer'"), R.id.charge_container, "field 'mChargeContainer'");
    target.mComment = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_comment, "field 'mComment'"), R.id.rl_comment, "field 'mComment'");
    target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mTvTopicCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_topic_count, "field 'mTvTopicCount'"), R.id.tv_topic_count, "field 'mTvTopicCount'");
    // Once every field is set the caller receives the unbinder; keeping it is the only way to
    // clear these references later.
    return unbinder;
  }

  /**
   * Subclasses can return their own InnerUnbinder so unbind also clears their extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Static, so it holds no reference to the binder, only to the target until unbind.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of quietly nulling fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target releases the activity and marks this unbinder as used.
      target = null;
    }

    /**
     * Sets every bound field back to null. Any code that reads these fields after unbind sees
     * null, so view access must stop before this runs.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mReDescription = null;
      target.mVEditorCover = null;
      target.mGmlMembers = null;
      target.mTvTaskMemberCount = null;
      target.mTvUnApprove = null;
      target.mTvUnApproveCount = null;
      target.mLlMembers = null;
      target.mLlMembersEmpty = null;
      target.mFlMembers = null;
      target.mIdStickynavlayoutTopview = null;
      target.mTablayout = null;
      target.mIdStickynavlayoutIndicator = null;
      target.mLine1 = null;
      target.mViewpager = null;
      target.mSnlFragTaskDetail = null;
      target.mTvProjectName = null;
      target.mTvCompanyName = null;
      target.mTvChargeUser = null;
      target.mChargeContainer = null;
      target.mComment = null;
      target.mVDivider = null;
      target.mTvTopicCount = null;
    }
  }
}
