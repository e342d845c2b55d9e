/*
 * Builds the view-binding glue for OpinionBottomDialog: bind looks up each required child view in
 * the given source, casts it to the field's declared type and stores it on the target. It then
 * returns an Unbinder that later clears those same fields. The dialog calls ButterKnife.bind with
 * its inflated root view as the source, so every id listed here must exist in that layout.
 */
package com.lorbedor.presentation.ui.workflow.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

@SuppressWarnings("AccessStaticViaInstance")
public class OpinionBottomDialog$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookups. findRequiredView throws when an id is missing from
   * source, and castView throws when the view's class does not match the field type, so binding
   * fails fast rather than leaving a field null. The assignments do not depend on each other, so
   * their order has no effect.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mEtContent = finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'"), R.id.et_content, "field 'mEtContent'");
    target.mTvCancel = finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'"), R.id.tv_cancel, "field 'mTvCancel'");
    target.mTvSubmit = finder.castView((View) finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'"), R.id.tv_submit, "field 'mTvSubmit'");
    target.mLlApprovalBackTo = finder.castView((View) finder.findRequiredView(source, R.id.ll_approval_back_to, "field 'mLlApprovalBackTo'"), R.id.ll_approval_back_to, "field 'mLlApprovalBackTo'");
    target.mTvBackName = finder.castView((View) finder.findRequiredView(source, R.id.tv_back_name, "field 'mTvBackName'"), R.id.tv_back_name, "field 'mTvBackName'");
    target.mTvAddSignature = finder.castView((View) finder.findRequiredView(source, R.id.tv_add_signature, "field 'mTvAddSignature'"), R.id.tv_add_signature, "field 'mTvAddSignature'");
    target.mIvSignature = finder.castView((View) finder.findRequiredView(source, R.id.iv_signature, "field 'mIvSignature'"), R.id.iv_signature, "field 'mIvSignature'");
    target.mIvDeleteSignature = finder.castView((View) finder.findRequiredView(source, R.id.iv_delete_signature, "field 'mIvDeleteSignature'"), R.id.iv_delete_signature, "field 'mIvDeleteSignature'");
    target.mRlSignature = finder.castView((View) finder.findRequiredView(source, R.id.rl_signature, "field 'mRlSignature'"), R.id.rl_signature, "field 'mRlSignature'");
    target.mLlSignature = finder.castView((View) finder.findRequiredView(source, R.id.ll_signature, "field 'mLlSignature'"), R.id.ll_signature, "field 'mLlSignature'");
    target.mGuideline = finder.castView((View) finder.findRequiredView(source, R.id.guideline, "field 'mGuideline'"), R.id.guideline, "field 'mGuideline'");
    target.mClRoot = finder.castView((View) finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'"), R.id.cl_root, "field 'mClRoot'");
    target.mTvUploadingText = finder.castView((View) finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'"), R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mTvDescMust = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc_must, "field 'mTvDescMust'"), R.id.tv_desc_must, "field 'mTvDescMust'");
    target.mTvOption = finder.castView((View) finder.findRequiredView(source, R.id.tv_option, "field 'mTvOption'"), R.id.tv_option, "field 'mTvOption'");
    target.mTvSignatureMust = finder.castView((View) finder.findRequiredView(source, R.id.tv_signature_must, "field 'mTvSignatureMust'"), R.id.tv_signature_must, "field 'mTvSignatureMust'");
    target.mTvSignature = finder.castView((View) finder.findRequiredView(source, R.id.tv_signature, "field 'mTvSignature'"), R.id.tv_signature, "field 'mTvSignature'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass binder return its own InnerUnbinder, which can clear extra
   * fields by overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target only until unbind runs. Setting it to null afterwards marks the bindings as
   * cleared.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only check cannot be bypassed. A second call finds target null and throws
     * instead of touching the views again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the seventeen fields that bind assigned, so the dialog no longer holds
     * references to its views. Any new binding added above needs a matching line here.
     */
    protected void unbind(T target) {
      target.mEtContent = null;
      target.mTvCancel = null;
      target.mTvSubmit = null;
      target.mLlApprovalBackTo = null;
      target.mTvBackName = null;
      target.mTvAddSignature = null;
      target.mIvSignature = null;
      target.mIvDeleteSignature = null;
      target.mRlSignature = null;
      target.mLlSignature = null;
      target.mGuideline = null;
      target.mClRoot = null;
      target.mTvUploadingText = null;
      target.mTvDescMust = null;
      target.mTvOption = null;
      target.mTvSignatureMust = null;
      target.mTvSignature = null;
    }
  }
}
