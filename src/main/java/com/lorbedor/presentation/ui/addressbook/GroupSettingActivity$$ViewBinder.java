/*
 * Binds GroupSettingActivity's @BindView fields to views of a given source and clears them again.
 * bind looks up each id, fails if the view is missing, casts it to the field's type and stores it.
 * It then returns an InnerUnbinder that holds the activity until unbind sets every field back to
 * null. The view list here must match the fields and ids declared in the activity, or a field
 * stays unset or a lookup fails.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;

/**
 * T is bounded by the activity so its fields can be assigned directly, which requires them to be
 * non-private.
 */
public class GroupSettingActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.GroupSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but returned only after every field is set, so a failed lookup
    // hands the caller no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source and names the field in its
    // message; castView then checks that the view has the declared type.
    target.mRivGroupAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.riv_group_avatar, "field 'mRivGroupAvatar'"), R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    target.mLlGroupAvatar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_group_avatar, "field 'mLlGroupAvatar'"), R.id.ll_group_avatar, "field 'mLlGroupAvatar'");
    target.mTvGroupName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName'"), R.id.tv_group_name, "field 'mTvGroupName'");
    target.mLlGroupName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_group_name, "field 'mLlGroupName'"), R.id.ll_group_name, "field 'mLlGroupName'");
    target.mTvGroupBulletin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_bulletin, "field 'mTvGroupBulletin'"), R.id.tv_group_bulletin, "field 'mTvGroupBulletin'");
    target.mLlMuteNotifications = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_mute_notifications, "field 'mLlMuteNotifications'"), R.id.ll_mute_notifications, "field 'mLlMuteNotifications'");
    target.mSbMuteNotifications = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_mute_notifications, "field 'mSbMuteNotifications'"), R.id.sb_mute_notifications, "field 'mSbMuteNotifications'");
    target.mSbNeedApprove = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_need_approve, "field 'mSbNeedApprove'"), R.id.sb_need_approve, "field 'mSbNeedApprove'");
    target.mLlNeedApprove = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_need_approve, "field 'mLlNeedApprove'"), R.id.ll_need_approve, "field 'mLlNeedApprove'");
    target.mLlChatHistory = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_chat_history, "field 'mLlChatHistory'"), R.id.ll_chat_history, "field 'mLlChatHistory'");
    target.mLlContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    target.mLlGroupBulletin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_group_bulletin, "field 'mLlGroupBulletin'"), R.id.ll_group_bulletin, "field 'mLlGroupBulletin'");
    // CommonMemberLayout is cast raw, so the Contact type argument on the field is not checked
    // here.
    target.mCmlMembers = (CommonMemberLayout) finder.castView((View) finder.findRequiredView(source, R.id.cml_members, "field 'mCmlMembers'"), R.id.cml_members, "field 'mCmlMembers'");
    target.mLlGroupConvert = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_group_convert, "field 'mLlGroupConvert'"), R.id.ll_group_convert, "field 'mLlGroupConvert'");
    target.mTvGroupNameLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_name_label, "field 'mTvGroupNameLabel'"), R.id.tv_group_name_label, "field 'mTvGroupNameLabel'");
    target.mSbInvitePermission = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_invite_permission, "field 'mSbInvitePermission'"), R.id.sb_invite_permission, "field 'mSbInvitePermission'");
    target.mLlInvitePermission = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_permission, "field 'mLlInvitePermission'"), R.id.ll_invite_permission, "field 'mLlInvitePermission'");
    target.mLlChatMute = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_chat_mute, "field 'mLlChatMute'"), R.id.ll_chat_mute, "field 'mLlChatMute'");
    target.mSbChatMute = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_chat_mute, "field 'mSbChatMute'"), R.id.sb_chat_mute, "field 'mSbChatMute'");
    target.mLlGroupFile = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_group_file, "field 'mLlGroupFile'"), R.id.ll_group_file, "field 'mLlGroupFile'");
    target.mLlGroupPost = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_group_post, "field 'mLlGroupPost'"), R.id.ll_group_post, "field 'mLlGroupPost'");
    target.mLlGroupQr = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_group_qr, "field 'mLlGroupQr'"), R.id.ll_group_qr, "field 'mLlGroupQr'");
    target.mLlGroupTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_group_title, "field 'mLlGroupTitle'"), R.id.ll_group_title, "field 'mLlGroupTitle'");
    target.mLlGroupTalkFile = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_group_talk_file, "field 'mLlGroupTalkFile'"), R.id.ll_group_talk_file, "field 'mLlGroupTalkFile'");
    target.mLlChatReport = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_chat_report, "field 'mLlChatReport'"), R.id.ll_chat_report, "field 'mLlChatReport'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Static, so it keeps a reference only to the target and none to the binder.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.GroupSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of quietly repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected and marks this unbinder as used.
      target = null;
    }

    /**
     * Sets each bound field to null; fields not bound here, such as the adapter and the switch
     * flags, are left untouched.
     */
    protected void unbind(T target) {
      target.mRivGroupAvatar = null;
      target.mLlGroupAvatar = null;
      target.mTvGroupName = null;
      target.mLlGroupName = null;
      target.mTvGroupBulletin = null;
      target.mLlMuteNotifications = null;
      target.mSbMuteNotifications = null;
      target.mSbNeedApprove = null;
      target.mLlNeedApprove = null;
      target.mLlChatHistory = null;
      target.mLlContainer = null;
      target.mLlGroupBulletin = null;
      target.mCmlMembers = null;
      target.mLlGroupConvert = null;
      target.mTvGroupNameLabel = null;
      target.mSbInvitePermission = null;
      target.mLlInvitePermission = null;
      target.mLlChatMute = null;
      target.mSbChatMute = null;
      target.mLlGroupFile = null;
      target.mLlGroupPost = null;
      target.mLlGroupQr = null;
      target.mLlGroupTitle = null;
      target.mLlGroupTalkFile = null;
      target.mLlChatReport = null;
    }
  }
}
