/*
 * Connects TaskCreateActivity's view fields to the inflated layout and later disconnects them.
 * bind looks up each id in the source and assigns the cast view to the matching package-private
 * field. It returns an unbinder that nulls the same fields. Every lookup is required, so a layout
 * missing any of these ids fails during bind, and the message names the field.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.WrapperRecyclerView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

/**
 * The type parameter lets the same binder serve TaskCreateActivity and any subclass of it.
 */
public class TaskCreateActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.TaskCreateActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and keeps the target, so the caller can release every field
    // set below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field uses the same two steps: findRequiredView looks up the id, and castView converts
    // the view to the field's type. The quoted description appears in the error if either step
    // fails.
    view = finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
    target.mEtTitle = finder.castView(view, R.id.et_title, "field 'mEtTitle'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'");
    target.mLlCompany = finder.castView(view, R.id.ll_company, "field 'mLlCompany'");
    view = finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
    target.mEtDescription = finder.castView(view, R.id.et_description, "field 'mEtDescription'");
    view = finder.findRequiredView(source, R.id.ll_description, "field 'mLlDescription'");
    target.mLlDescription = finder.castView(view, R.id.ll_description, "field 'mLlDescription'");
    view = finder.findRequiredView(source, R.id.iv_charge_user_icon, "field 'mIvChargeUserIcon'");
    target.mIvChargeUserIcon = finder.castView(view, R.id.iv_charge_user_icon, "field 'mIvChargeUserIcon'");
    view = finder.findRequiredView(source, R.id.iv_charge_user, "field 'mIvChargeUser'");
    target.mIvChargeUser = finder.castView(view, R.id.iv_charge_user, "field 'mIvChargeUser'");
    view = finder.findRequiredView(source, R.id.rl_charge_user, "field 'mRlChargeUser'");
    target.mRlChargeUser = finder.castView(view, R.id.rl_charge_user, "field 'mRlChargeUser'");
    view = finder.findRequiredView(source, R.id.iv_members, "field 'mIvMembers'");
    target.mIvMembers = finder.castView(view, R.id.iv_members, "field 'mIvMembers'");
    view = finder.findRequiredView(source, R.id.tv_members_label, "field 'mTvMembersLabel'");
    target.mTvMembersLabel = finder.castView(view, R.id.tv_members_label, "field 'mTvMembersLabel'");
    view = finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'");
    target.mGmlMembers = finder.castView(view, R.id.gml_members, "field 'mGmlMembers'");
    view = finder.findRequiredView(source, R.id.rl_members, "field 'mRlMembers'");
    target.mRlMembers = finder.castView(view, R.id.rl_members, "field 'mRlMembers'");
    view = finder.findRequiredView(source, R.id.tv_folder, "field 'mTvFolder'");
    target.mTvFolder = finder.castView(view, R.id.tv_folder, "field 'mTvFolder'");
    view = finder.findRequiredView(source, R.id.ll_folder, "field 'mLlFolder'");
    target.mLlFolder = finder.castView(view, R.id.ll_folder, "field 'mLlFolder'");
    view = finder.findRequiredView(source, R.id.tv_stage, "field 'mTvStage'");
    target.mTvStage = finder.castView(view, R.id.tv_stage, "field 'mTvStage'");
    view = finder.findRequiredView(source, R.id.ll_stage, "field 'mLlStage'");
    target.mLlStage = finder.castView(view, R.id.ll_stage, "field 'mLlStage'");
    view = finder.findRequiredView(source, R.id.tv_start_time_hint, "field 'mTvStartTimeHint'");
    target.mTvStartTimeHint = finder.castView(view, R.id.tv_start_time_hint, "field 'mTvStartTimeHint'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate'");
    target.mTvStartDate = finder.castView(view, R.id.tv_start_date, "field 'mTvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_start_hour, "field 'mTvStartHour'");
    target.mTvStartHour = finder.castView(view, R.id.tv_start_hour, "field 'mTvStartHour'");
    view = finder.findRequiredView(source, R.id.iv_clear_start_time, "field 'mIvClearStartTime'");
    target.mIvClearStartTime = finder.castView(view, R.id.iv_clear_start_time, "field 'mIvClearStartTime'");
    view = finder.findRequiredView(source, R.id.ll_start_time_container, "field 'mLlStartTimeContainer'");
    target.mLlStartTimeContainer = finder.castView(view, R.id.ll_start_time_container, "field 'mLlStartTimeContainer'");
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime'");
    target.mLlStartTime = finder.castView(view, R.id.ll_start_time, "field 'mLlStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time_hint, "field 'mTvEndTimeHint'");
    target.mTvEndTimeHint = finder.castView(view, R.id.tv_end_time_hint, "field 'mTvEndTimeHint'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate'");
    target.mTvEndDate = finder.castView(view, R.id.tv_end_date, "field 'mTvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_end_hour, "field 'mTvEndHour'");
    target.mTvEndHour = finder.castView(view, R.id.tv_end_hour, "field 'mTvEndHour'");
    view = finder.findRequiredView(source, R.id.iv_clear_end_time, "field 'mIvClearEndTime'");
    target.mIvClearEndTime = finder.castView(view, R.id.iv_clear_end_time, "field 'mIvClearEndTime'");
    view = finder.findRequiredView(source, R.id.ll_end_time_container, "field 'mLlEndTimeContainer'");
    target.mLlEndTimeContainer = finder.castView(view, R.id.ll_end_time_container, "field 'mLlEndTimeContainer'");
    view = finder.findRequiredView(source, R.id.ll_deadline, "field 'mLlDeadline'");
    target.mLlDeadline = finder.castView(view, R.id.ll_deadline, "field 'mLlDeadline'");
    view = finder.findRequiredView(source, R.id.rv_handle, "field 'mRvHandle'");
    target.mRvHandle = finder.castView(view, R.id.rv_handle, "field 'mRvHandle'");
    // The caller holds this unbinder and calls unbind to drop the view references, e.g. when the
    // screen is torn down.
    return unbinder;
  }

  /**
   * Separate factory so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target only until unbind, so a released binding no longer refers to the activity.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.TaskCreateActivity>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once. A second call throws because the target was already cleared to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned. A view added to bind needs a matching line here, or
     * its reference outlives the unbind.
     */
    protected void unbind(T target) {
      target.mEtTitle = null;
      target.mTvCompany = null;
      target.mLlCompany = null;
      target.mEtDescription = null;
      target.mLlDescription = null;
      target.mIvChargeUserIcon = null;
      target.mIvChargeUser = null;
      target.mRlChargeUser = null;
      target.mIvMembers = null;
      target.mTvMembersLabel = null;
      target.mGmlMembers = null;
      target.mRlMembers = null;
      target.mTvFolder = null;
      target.mLlFolder = null;
      target.mTvStage = null;
      target.mLlStage = null;
      target.mTvStartTimeHint = null;
      target.mTvStartDate = null;
      target.mTvStartHour = null;
      target.mIvClearStartTime = null;
      target.mLlStartTimeContainer = null;
      target.mLlStartTime = null;
      target.mTvEndTimeHint = null;
      target.mTvEndDate = null;
      target.mTvEndHour = null;
      target.mIvClearEndTime = null;
      target.mLlEndTimeContainer = null;
      target.mLlDeadline = null;
      target.mRvHandle = null;
    }
  }
}
