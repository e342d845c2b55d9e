/*
 * Looks up each of the registration fragment's views by resource id in the given source, stores it
 * in the matching fragment field, and returns an unbinder that sets all those fields back to null.
 * RegisterAccountFragment calls bind from onCreateView and unbind from onDestroyView, so the
 * fields are only usable between those two calls. Every lookup goes through findRequiredView, so a
 * missing id or a view of the wrong class makes the finder throw instead of leaving a null field.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterAccountFragment$$ViewBinder<T extends RegisterAccountFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first but returned last; if any lookup below throws, the caller never gets it, and
    // the fields assigned before the failure stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvRegisterCountry = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_register_country, "field 'mTvRegisterCountry'"), R.id.tv_register_country, "field 'mTvRegisterCountry'");
    target.mEtRegisterPhoneNum = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_register_phone_num, "field 'mEtRegisterPhoneNum'"), R.id.et_register_phone_num, "field 'mEtRegisterPhoneNum'");
    target.mBtnRegisterNextStep = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_register_next_step, "field 'mBtnRegisterNextStep'"), R.id.btn_register_next_step, "field 'mBtnRegisterNextStep'");
    target.mRlRegisterCountry = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_register_country, "field 'mRlRegisterCountry'"), R.id.rl_register_country, "field 'mRlRegisterCountry'");
    target.mTvRegisterCountryCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_register_country_code, "field 'mTvRegisterCountryCode'"), R.id.tv_register_country_code, "field 'mTvRegisterCountryCode'");
    // Declared as plain View, so no cast is needed; the fragment only reads and changes this
    // view's visibility.
    target.mAgreementLayout = (View) finder.findRequiredView(source, R.id.ll_agreement_layout, "field 'mAgreementLayout'");
    target.mTvPrivacyPolicies = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_privacy_policies, "field 'mTvPrivacyPolicies'"), R.id.tv_privacy_policies, "field 'mTvPrivacyPolicies'");
    target.mTvPrivacyPolicies2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_privacy_policies2, "field 'mTvPrivacyPolicies2'"), R.id.tv_privacy_policies2, "field 'mTvPrivacyPolicies2'");
    target.mLlPrivacyAgreement = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_privacy_agreement, "field 'mLlPrivacyAgreement'"), R.id.ll_privacy_agreement, "field 'mLlPrivacyAgreement'");
    target.mCbPrivacyPolicies = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_privacy_policies, "field 'mCbPrivacyPolicies'"), R.id.cb_privacy_policies, "field 'mCbPrivacyPolicies'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder, and bind returns whatever it gives.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until unbind, and the target reference also serves as the flag for
   * whether unbinding has already happened.
   */
  protected static class InnerUnbinder<T extends RegisterAccountFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind finds target null and throws rather than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference marks this unbinder as used and stops it from keeping the fragment
      // reachable.
      target = null;
    }

    /**
     * Clears exactly the ten fields that bind assigns; a field added to bind must also be added
     * here, or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.mTvRegisterCountry = null;
      target.mEtRegisterPhoneNum = null;
      target.mBtnRegisterNextStep = null;
      target.mRlRegisterCountry = null;
      target.mTvRegisterCountryCode = null;
      target.mAgreementLayout = null;
      target.mTvPrivacyPolicies = null;
      target.mTvPrivacyPolicies2 = null;
      target.mLlPrivacyAgreement = null;
      target.mCbPrivacyPolicies = null;
    }
  }
}
