/*
 * Wires each view-annotated field of a SecuritySettingActivity to the view with the matching id,
 * and later clears those fields. bind looks up every view through the Finder, casts it to the
 * field's type and stores it on the target. It then returns an InnerUnbinder holding that target.
 * Calling unbind on that object nulls the same thirteen fields and drops its reference, so it
 * works only once. createUnbinder is the hook through which a subclass can supply its own
 * unbinder.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SecuritySettingActivity$$ViewBinder<T extends SecuritySettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only if every lookup below succeeds.
    // A missing or wrongly typed view throws, and the caller never receives it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted field description
    // is the text used in that error. castView uses the same text if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.tv_security_password, "field 'mTvPassword'");
    target.mTvPassword = (TextView) finder.castView(view, R.id.tv_security_password, "field 'mTvPassword'");
    view = finder.findRequiredView(source, R.id.tv_security_mobile_content, "field 'mTvMobileContent'");
    target.mTvMobileContent = (TextView) finder.castView(view, R.id.tv_security_mobile_content, "field 'mTvMobileContent'");
    view = finder.findRequiredView(source, R.id.tv_security_mobile_bind, "field 'mTvMobileBind'");
    target.mTvMobileBind = (TextView) finder.castView(view, R.id.tv_security_mobile_bind, "field 'mTvMobileBind'");
    view = finder.findRequiredView(source, R.id.rl_security_mobile_number, "field 'mRlMobileNumber'");
    target.mRlMobileNumber = (RelativeLayout) finder.castView(view, R.id.rl_security_mobile_number, "field 'mRlMobileNumber'");
    view = finder.findRequiredView(source, R.id.tv_security_email_content, "field 'mTvEmailContent'");
    target.mTvEmailContent = (TextView) finder.castView(view, R.id.tv_security_email_content, "field 'mTvEmailContent'");
    view = finder.findRequiredView(source, R.id.tv_security_email_bind, "field 'mTvEmailBind'");
    target.mTvEmailBind = (TextView) finder.castView(view, R.id.tv_security_email_bind, "field 'mTvEmailBind'");
    view = finder.findRequiredView(source, R.id.rl_security_email, "field 'mRlEmail'");
    target.mRlEmail = (RelativeLayout) finder.castView(view, R.id.rl_security_email, "field 'mRlEmail'");
    view = finder.findRequiredView(source, R.id.tv_security_mobile_label, "field 'mTvSecurityMobileLabel'");
    target.mTvSecurityMobileLabel = (TextView) finder.castView(view, R.id.tv_security_mobile_label, "field 'mTvSecurityMobileLabel'");
    view = finder.findRequiredView(source, R.id.tv_security_email_label, "field 'mTvSecurityEmailLabel'");
    target.mTvSecurityEmailLabel = (TextView) finder.castView(view, R.id.tv_security_email_label, "field 'mTvSecurityEmailLabel'");
    view = finder.findRequiredView(source, R.id.tv_send_verify_msg, "field 'mTvSendVerifyMsg'");
    target.mTvSendVerifyMsg = (TextView) finder.castView(view, R.id.tv_send_verify_msg, "field 'mTvSendVerifyMsg'");
    view = finder.findRequiredView(source, R.id.iv_email_verify_notify, "field 'mIvEmailVerifyNotify'");
    // There is no cast here because mIvEmailVerifyNotify is declared as a plain View, so any view
    // type under this id is accepted.
    target.mIvEmailVerifyNotify = view;
    view = finder.findRequiredView(source, R.id.ll_verify, "field 'mLlVerify'");
    target.mLlVerify = (LinearLayout) finder.castView(view, R.id.ll_verify, "field 'mLlVerify'");
    view = finder.findRequiredView(source, R.id.tv_delete_account, "field 'mTvDeleteAccount'");
    target.mTvDeleteAccount = (TextView) finder.castView(view, R.id.tv_delete_account, "field 'mTvDeleteAccount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind runs. Subclasses may override unbind(T) to clear further
   * fields.
   */
  protected static class InnerUnbinder<T extends SecuritySettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Reading the field into a local first lets the null check and the clearing use one
      // reference.
      T target = this.target;
      if (target == null) {
        // A null target means unbind already ran, so a second call fails here instead of touching
        // the activity again.
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      // Dropping the target after clearing lets the activity be collected. It also arms the check
      // above for any repeat call.
      this.target = null;
    }

    /**
     * Sets every field assigned in bind back to null, so any later access to these views in the
     * activity must expect null.
     */
    protected void unbind(T target) {
      target.mTvPassword = null;
      target.mTvMobileContent = null;
      target.mTvMobileBind = null;
      target.mRlMobileNumber = null;
      target.mTvEmailContent = null;
      target.mTvEmailBind = null;
      target.mRlEmail = null;
      target.mTvSecurityMobileLabel = null;
      target.mTvSecurityEmailLabel = null;
      target.mTvSendVerifyMsg = null;
      target.mIvEmailVerifyNotify = null;
      target.mLlVerify = null;
      target.mTvDeleteAccount = null;
    }
  }
}
