/*
 * Connects the view fields of WorkSheetPublicShareActivity to the views in its layout, and later
 * clears them. bind looks up each view by resource id in the source, casts it to the field's type
 * and assigns it. It then returns an unbinder that holds the activity. Calling unbind on that
 * object sets the same fields to null and drops the reference, and a second call is rejected.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetPublicShareActivity$$ViewBinder<T extends WorkSheetPublicShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass binder can return its own unbinder with extra
    // cleanup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error. A layout missing any of these ids therefore fails at bind time, not later through a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_share_title, "field 'mTvShareTitle'");
    // castView converts the found view to the declared field type, here TextView, so a view of
    // another class under this id fails here.
    target.mTvShareTitle = finder.castView(view, R.id.tv_share_title, "field 'mTvShareTitle'");
    view = finder.findRequiredView(source, R.id.tv_share_visible_members, "field 'mTvShareVisibleMembers'");
    target.mTvShareVisibleMembers = finder.castView(view, R.id.tv_share_visible_members, "field 'mTvShareVisibleMembers'");
    view = finder.findRequiredView(source, R.id.tv_share_file_preview_authority, "field 'mTvShareFilePreviewAuthority'");
    target.mTvShareFilePreviewAuthority = finder.castView(view, R.id.tv_share_file_preview_authority, "field 'mTvShareFilePreviewAuthority'");
    view = finder.findRequiredView(source, R.id.sb_share_status, "field 'mSbShareStatus'");
    target.mSbShareStatus = finder.castView(view, R.id.sb_share_status, "field 'mSbShareStatus'");
    view = finder.findRequiredView(source, R.id.ll_knowledge_authority, "field 'mLlKnowledgeAuthority'");
    target.mLlKnowledgeAuthority = finder.castView(view, R.id.ll_knowledge_authority, "field 'mLlKnowledgeAuthority'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_send_msg, "field 'mDbtFileShareSendMsg'");
    target.mDbtFileShareSendMsg = finder.castView(view, R.id.dbt_file_share_send_msg, "field 'mDbtFileShareSendMsg'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
    target.mDbtFileShareWechat = finder.castView(view, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_circle, "field 'mDbtFileShareCircle'");
    target.mDbtFileShareCircle = finder.castView(view, R.id.dbt_file_share_circle, "field 'mDbtFileShareCircle'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
    target.mDbtFileShareQq = finder.castView(view, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_qr_code, "field 'mDbtFileShareQrCode'");
    target.mDbtFileShareQrCode = finder.castView(view, R.id.dbt_file_share_qr_code, "field 'mDbtFileShareQrCode'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
    target.mDbtFileShareCopyLink = finder.castView(view, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
    target.mDbtFileShareMore = finder.castView(view, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
    view = finder.findRequiredView(source, R.id.gl_dialog_file_share, "field 'mGlDialogFileShare'");
    target.mGlDialogFileShare = finder.castView(view, R.id.gl_dialog_file_share, "field 'mGlDialogFileShare'");
    view = finder.findRequiredView(source, R.id.ll_file_share_container, "field 'mLlFileShareContainer'");
    target.mLlFileShareContainer = finder.castView(view, R.id.ll_file_share_container, "field 'mLlFileShareContainer'");
    view = finder.findRequiredView(source, R.id.file_share_empty, "field 'mFileShareEmpty'");
    // This field is declared as a plain View, so no cast step is needed.
    target.mFileShareEmpty = view;
    view = finder.findRequiredView(source, R.id.dbt_file_share_open, "field 'mDbtFileShareOpen'");
    target.mDbtFileShareOpen = finder.castView(view, R.id.dbt_file_share_open, "field 'mDbtFileShareOpen'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetPublicShareActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so a repeated unbind throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected and makes any later unbind call fail
      // at once.
      target = null;
    }

    /**
     * Clears every field that bind assigned, so the activity keeps no views from its old layout;
     * it is protected so a subclass unbinder can extend it.
     */
    protected void unbind(T target) {
      target.mTvShareTitle = null;
      target.mTvShareVisibleMembers = null;
      target.mTvShareFilePreviewAuthority = null;
      target.mSbShareStatus = null;
      target.mLlKnowledgeAuthority = null;
      target.mDbtFileShareSendMsg = null;
      target.mDbtFileShareWechat = null;
      target.mDbtFileShareCircle = null;
      target.mDbtFileShareQq = null;
      target.mDbtFileShareQrCode = null;
      target.mDbtFileShareCopyLink = null;
      target.mDbtFileShareMore = null;
      target.mGlDialogFileShare = null;
      target.mLlFileShareContainer = null;
      target.mFileShareEmpty = null;
      target.mDbtFileShareOpen = null;
    }
  }
}
