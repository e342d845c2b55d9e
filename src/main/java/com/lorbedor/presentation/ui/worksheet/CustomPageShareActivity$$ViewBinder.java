/*
 * Binds the share screen's views into CustomPageShareActivity and releases them again. bind looks
 * up each required view in source by resource id, casts it to the type of the matching activity
 * field and assigns it. The returned InnerUnbinder holds the activity until unbind sets every one
 * of those fields back to null, so activity code that touches these fields has to run after bind
 * and before unbind.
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

/**
 * Generic over T so a subclass of the activity can reuse this binder for the same fields.
 */
public class CustomPageShareActivity$$ViewBinder<T extends CustomPageShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup; findRequiredView throws when an id is absent from
    // source, and in that case no unbinder is returned.
    InnerUnbinder unbinder = createUnbinder(target);
    // The third argument names the field so that a missing view or a view of the wrong type can be
    // reported by field name.
    target.mTvShareTitle = finder.castView(finder.findRequiredView(source, R.id.tv_share_title, "field 'mTvShareTitle'"), R.id.tv_share_title, "field 'mTvShareTitle'");
    target.mTvShareVisibleMembers = finder.castView(finder.findRequiredView(source, R.id.tv_share_visible_members, "field 'mTvShareVisibleMembers'"), R.id.tv_share_visible_members, "field 'mTvShareVisibleMembers'");
    target.mTvShareFilePreviewAuthority = finder.castView(finder.findRequiredView(source, R.id.tv_share_file_preview_authority, "field 'mTvShareFilePreviewAuthority'"), R.id.tv_share_file_preview_authority, "field 'mTvShareFilePreviewAuthority'");
    target.mSbShareStatus = finder.castView(finder.findRequiredView(source, R.id.sb_share_status, "field 'mSbShareStatus'"), R.id.sb_share_status, "field 'mSbShareStatus'");
    target.mLlKnowledgeAuthority = finder.castView(finder.findRequiredView(source, R.id.ll_knowledge_authority, "field 'mLlKnowledgeAuthority'"), R.id.ll_knowledge_authority, "field 'mLlKnowledgeAuthority'");
    target.mDbtFileShareSendMsg = finder.castView(finder.findRequiredView(source, R.id.dbt_file_share_send_msg, "field 'mDbtFileShareSendMsg'"), R.id.dbt_file_share_send_msg, "field 'mDbtFileShareSendMsg'");
    target.mDbtFileShareSendPost = finder.castView(finder.findRequiredView(source, R.id.dbt_file_share_send_post, "field 'mDbtFileShareSendPost'"), R.id.dbt_file_share_send_post, "field 'mDbtFileShareSendPost'");
    target.mDbtFileShareAddTask = finder.castView(finder.findRequiredView(source, R.id.dbt_file_share_add_task, "field 'mDbtFileShareAddTask'"), R.id.dbt_file_share_add_task, "field 'mDbtFileShareAddTask'");
    target.mDbtFileShareWechat = finder.castView(finder.findRequiredView(source, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'"), R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
    target.mDbtFileShareCircle = finder.castView(finder.findRequiredView(source, R.id.dbt_file_share_circle, "field 'mDbtFileShareCircle'"), R.id.dbt_file_share_circle, "field 'mDbtFileShareCircle'");
    target.mDbtFileShareQq = finder.castView(finder.findRequiredView(source, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'"), R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
    // The field name and the id differ here: mDbtFileShareCode is filled from the view with id
    // dbt_file_share_qr_code.
    target.mDbtFileShareCode = finder.castView(finder.findRequiredView(source, R.id.dbt_file_share_qr_code, "field 'mDbtFileShareCode'"), R.id.dbt_file_share_qr_code, "field 'mDbtFileShareCode'");
    target.mDbtFileShareCopyLink = finder.castView(finder.findRequiredView(source, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'"), R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
    target.mDbtFileShareMore = finder.castView(finder.findRequiredView(source, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'"), R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
    target.mGlDialogFileShare = finder.castView(finder.findRequiredView(source, R.id.gl_dialog_file_share, "field 'mGlDialogFileShare'"), R.id.gl_dialog_file_share, "field 'mGlDialogFileShare'");
    target.mLlFileShareContainer = finder.castView(finder.findRequiredView(source, R.id.ll_file_share_container, "field 'mLlFileShareContainer'"), R.id.ll_file_share_container, "field 'mLlFileShareContainer'");
    // There is no castView call because the field is a plain View, so a view of any type with this
    // id is accepted.
    target.mFileShareEmpty = finder.findRequiredView(source, R.id.file_share_empty, "field 'mFileShareEmpty'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomPageShareActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {this.target = target;}

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means this unbinder no longer keeps the activity reachable.
      this.target = null;
    }

    /**
     * Clears the same seventeen fields that bind assigns; a field added to bind needs a matching
     * line here.
     */
    protected void unbind(T target) {
      target.mTvShareTitle = null;
      target.mTvShareVisibleMembers = null;
      target.mTvShareFilePreviewAuthority = null;
      target.mSbShareStatus = null;
      target.mLlKnowledgeAuthority = null;
      target.mDbtFileShareSendMsg = null;
      target.mDbtFileShareSendPost = null;
      target.mDbtFileShareAddTask = null;
      target.mDbtFileShareWechat = null;
      target.mDbtFileShareCircle = null;
      target.mDbtFileShareQq = null;
      target.mDbtFileShareCode = null;
      target.mDbtFileShareCopyLink = null;
      target.mDbtFileShareMore = null;
      target.mGlDialogFileShare = null;
      target.mLlFileShareContainer = null;
      target.mFileShareEmpty = null;
    }
  }
}
