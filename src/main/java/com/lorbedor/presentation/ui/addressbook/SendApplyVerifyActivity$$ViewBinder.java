/*
 * Binds SendApplyVerifyActivity's view fields. bind looks up each required view by id in source,
 * casts it to the field's type and assigns it, then returns an unbinder that later nulls the same
 * fields. Both methods list the same five fields, so a new @BindView field must be added in both
 * places.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SendApplyVerifyActivity$$ViewBinder<T extends SendApplyVerifyActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the layout instead of leaving the field
   * null, and castView checks the view's type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mEtApplyMsg = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_apply_msg, "field 'mEtApplyMsg'"), R.id.et_apply_msg, "field 'mEtApplyMsg'");
    target.mIvDeleteAllText = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete_all_text, "field 'mIvDeleteAllText'"), R.id.iv_delete_all_text, "field 'mIvDeleteAllText'");
    target.mEtCompany = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_company, "field 'mEtCompany'"), R.id.et_company, "field 'mEtCompany'");
    target.mEtJob = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_job, "field 'mEtJob'"), R.id.et_job, "field 'mEtJob'");
    target.mLlWorkInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_work_info, "field 'mLlWorkInfo'"), R.id.ll_work_info, "field 'mLlWorkInfo'");
    return unbinder;
  }

  /**
   * Overridable factory, so subclasses can supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SendApplyVerifyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Usable only once: target is nulled after the first call, so a second call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtApplyMsg = null;
      target.mIvDeleteAllText = null;
      target.mEtCompany = null;
      target.mEtJob = null;
      target.mLlWorkInfo = null;
    }
  }
}
