/*
 * Connects the row views of a WorkflowProgressChildV2ViewHolder to its fields and later clears
 * them. bind looks up fifteen views in the source by resource id, casts each to its field's type
 * and stores it on the target, then returns an unbinder holding that target. That unbinder's
 * unbind nulls the same fifteen fields, and a given unbinder can do this only once.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * The type bound lets one binder serve the holder and any subclass of it, since the holder's
 * fields are written directly.
 */
public class WorkflowProgressChildV2ViewHolder$$ViewBinder<T extends WorkflowProgressChildV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only after every field is set,
    // so a failed lookup returns nothing to unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source, and castView fails when the
    // view has another class; the quoted field name appears in either error.
    target.mIvAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvAction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_action, "field 'mTvAction'"), R.id.tv_action, "field 'mTvAction'");
    target.mTvNodeEditAction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_node_action, "field 'mTvNodeEditAction'"), R.id.tv_edit_node_action, "field 'mTvNodeEditAction'");
    target.mTvValue = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
    target.mLlCountersign = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_countersign, "field 'mLlCountersign'"), R.id.ll_countersign, "field 'mLlCountersign'");
    target.mTvSingTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_title, "field 'mTvSingTitle'"), R.id.tv_sign_title, "field 'mTvSingTitle'");
    target.mTvSingType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_countersign_type, "field 'mTvSingType'"), R.id.tv_countersign_type, "field 'mTvSingType'");
    target.mConstraintLayout = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_root, "field 'mConstraintLayout'"), R.id.cl_root, "field 'mConstraintLayout'");
    target.mIvSignature = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_signature, "field 'mIvSignature'"), R.id.iv_signature, "field 'mIvSignature'");
    target.mRlSignature = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_signature, "field 'mRlSignature'"), R.id.rl_signature, "field 'mRlSignature'");
    target.mTvTimeBehindTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_behind_tips, "field 'mTvTimeBehindTips'"), R.id.tv_time_behind_tips, "field 'mTvTimeBehindTips'");
    target.mTvChaosongValue = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_chaosong_value, "field 'mTvChaosongValue'"), R.id.tv_chaosong_value, "field 'mTvChaosongValue'");
    target.mIvViewLog = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_view_log, "field 'mIvViewLog'"), R.id.iv_view_log, "field 'mIvViewLog'");
    // The caller keeps this unbinder to release the fifteen view references once the holder is
    // done with them.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder that clears extra fields and
   * then calls the super unbind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind runs; the target is nulled afterwards so the unbinder
   * itself no longer keeps the holder reachable.
   */
  protected static class InnerUnbinder<T extends WorkflowProgressChildV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Set only after the fields are cleared, so if unbind(target) throws, the bindings still
      // count as active.
      target = null;
    }

    /**
     * Clears exactly the fifteen fields that bind set; a subclass override must keep them in step
     * when a field is added.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mTvTime = null;
      target.mTvAction = null;
      target.mTvNodeEditAction = null;
      target.mTvValue = null;
      target.mLlCountersign = null;
      target.mTvSingTitle = null;
      target.mTvSingType = null;
      target.mConstraintLayout = null;
      target.mIvSignature = null;
      target.mRlSignature = null;
      target.mTvTimeBehindTips = null;
      target.mTvChaosongValue = null;
      target.mIvViewLog = null;
    }
  }
}
