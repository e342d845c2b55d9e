/*
 * Binds the six views of PrivacySettingActivity's layout to its fields and clears them again.
 * bind() looks up each view by id in the source, casts it to the field's type and stores it on the
 * target, then returns an InnerUnbinder that holds the target. Calling unbind() on that object
 * nulls the same six fields and drops the target, so a second unbind() throws.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class PrivacySettingActivity$$ViewBinder<T extends PrivacySettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first; a subclass can override createUnbinder to return one that
    // also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field; castView then checks that the view really is a SwitchButton.
    target.mSbMobile = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_privacy_mobile, "field 'mSbMobile'"), R.id.sb_privacy_mobile, "field 'mSbMobile'");
    target.mLlMobile = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_privacy_mobile, "field 'mLlMobile'"), R.id.ll_privacy_mobile, "field 'mLlMobile'");
    target.mSbEmail = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_privacy_email, "field 'mSbEmail'"), R.id.sb_privacy_email, "field 'mSbEmail'");
    target.mLlEmail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_privacy_email, "field 'mLlEmail'"), R.id.ll_privacy_email, "field 'mLlEmail'");
    target.mLlServiceAgreement = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_service_agreement, "field 'mLlServiceAgreement'"), R.id.ll_service_agreement, "field 'mLlServiceAgreement'");
    target.mLlPrivacyAgreement = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_privacy_agreement, "field 'mLlPrivacyAgreement'"), R.id.ll_privacy_agreement, "field 'mLlPrivacyAgreement'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PrivacySettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check rejects any repeat call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind() set, so the activity no longer holds references to the views.
     */
    protected void unbind(T target) {
      target.mSbMobile = null;
      target.mLlMobile = null;
      target.mSbEmail = null;
      target.mLlEmail = null;
      target.mLlServiceAgreement = null;
      target.mLlPrivacyAgreement = null;
    }
  }
}
