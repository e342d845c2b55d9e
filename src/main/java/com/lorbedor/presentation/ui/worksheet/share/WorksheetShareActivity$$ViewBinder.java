/*
 * Binds the worksheet share screen's views into fields of a WorksheetShareActivity and later
 * clears them again, using ButterKnife's Finder and Unbinder contract. bind looks up each view by
 * resource id in the given source, requires that it exists, casts it to the field's type and
 * assigns it onto the target. It returns an InnerUnbinder holding the target, whose unbind nulls
 * those same fields and then drops the target, so it works only once. The field list in bind and
 * in InnerUnbinder.unbind(T) must stay in step, or a view survives unbinding.
 */
package com.lorbedor.presentation.ui.worksheet.share;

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

public class WorksheetShareActivity$$ViewBinder<T extends WorksheetShareActivity> implements ViewBinder<T> {

  /**
   * Fills every view field of target from source and returns the unbinder that undoes it; fields
   * are assigned in order, so a lookup failure partway leaves the earlier ones set and no unbinder
   * is returned.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but only holds the target; it does not depend on any view
    // being found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not a TextView; the quoted field name is what ends up in those error messages.
    target.mTvShareTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_share_title, "field 'mTvShareTitle'"), R.id.tv_share_title, "field 'mTvShareTitle'");
    target.mTvShareVisibleMembers = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_share_visible_members, "field 'mTvShareVisibleMembers'"), R.id.tv_share_visible_members, "field 'mTvShareVisibleMembers'");
    target.mTvShareFilePreviewAuthority = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_share_file_preview_authority, "field 'mTvShareFilePreviewAuthority'"), R.id.tv_share_file_preview_authority, "field 'mTvShareFilePreviewAuthority'");
    target.mLlKnowledgeAuthority = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_knowledge_authority, "field 'mLlKnowledgeAuthority'"), R.id.ll_knowledge_authority, "field 'mLlKnowledgeAuthority'");
    target.mDbtFileShareSendMsg = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.dbt_file_share_send_msg, "field 'mDbtFileShareSendMsg'"), R.id.dbt_file_share_send_msg, "field 'mDbtFileShareSendMsg'");
    target.mDbtFileShareSendPost = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.dbt_file_share_send_post, "field 'mDbtFileShareSendPost'"), R.id.dbt_file_share_send_post, "field 'mDbtFileShareSendPost'");
    target.mDbtFileShareCode = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.dbt_file_share_qr_code, "field 'mDbtFileShareCode'"), R.id.dbt_file_share_qr_code, "field 'mDbtFileShareCode'");
    target.mDbtFileShareAddTask = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.dbt_file_share_add_task, "field 'mDbtFileShareAddTask'"), R.id.dbt_file_share_add_task, "field 'mDbtFileShareAddTask'");
    target.mDbtFileShareWechat = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'"), R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
    target.mDbtFileShareCircle = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.dbt_file_share_circle, "field 'mDbtFileShareCircle'"), R.id.dbt_file_share_circle, "field 'mDbtFileShareCircle'");
    target.mDbtFileShareQq = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'"), R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
    target.mDbtFileShareCopyLink = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'"), R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
    target.mDbtFileShareMore = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'"), R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
    target.mGlDialogFileShare = (GridLayout) finder.castView((View) finder.findRequiredView(source, R.id.gl_dialog_file_share, "field 'mGlDialogFileShare'"), R.id.gl_dialog_file_share, "field 'mGlDialogFileShare'");
    target.mLlFileShareContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_file_share_container, "field 'mLlFileShareContainer'"), R.id.ll_file_share_container, "field 'mLlFileShareContainer'");
    // This field is declared as a plain View, so no cast is needed and only the presence check
    // applies.
    target.mFileShareEmpty = (View) finder.findRequiredView(source, R.id.file_share_empty, "field 'mFileShareEmpty'");
    target.mSbShareStatus = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_share_status, "field 'mSbShareStatus'"), R.id.sb_share_status, "field 'mSbShareStatus'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound target until unbind is called; the null target doubles as the marker that
   * bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends WorksheetShareActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently doing nothing, because target was set to
      // null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped, so a subclass override of unbind(T)
      // still receives a live target.
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned; a subclass overriding this should call super so none
     * of them are left holding views.
     */
    protected void unbind(T target) {
      target.mTvShareTitle = null;
      target.mTvShareVisibleMembers = null;
      target.mTvShareFilePreviewAuthority = null;
      target.mLlKnowledgeAuthority = null;
      target.mDbtFileShareSendMsg = null;
      target.mDbtFileShareSendPost = null;
      target.mDbtFileShareCode = null;
      target.mDbtFileShareAddTask = null;
      target.mDbtFileShareWechat = null;
      target.mDbtFileShareCircle = null;
      target.mDbtFileShareQq = null;
      target.mDbtFileShareCopyLink = null;
      target.mDbtFileShareMore = null;
      target.mGlDialogFileShare = null;
      target.mLlFileShareContainer = null;
      target.mFileShareEmpty = null;
      target.mSbShareStatus = null;
    }
  }
}
