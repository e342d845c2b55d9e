/*
 * Wires the login screen's views into LoginActivity's fields and clears them again. bind looks up
 * each view by its resource id in the given source through the Finder. Where the field has a
 * narrower type than View, it casts the view to that type, then assigns it. It returns an
 * InnerUnbinder that holds the activity. Calling unbind on that holder nulls the same fields and
 * drops the reference, so each bind can be undone exactly once.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * The fields it assigns are declared without an access modifier in LoginActivity, which is why
 * this class must stay in the same package. The bound T lets the same binder serve any
 * LoginActivity subclass.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is only returned once every lookup has
    // succeeded. findRequiredView fails on a missing id, so a layout lacking any one of these ids
    // aborts the whole bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The trailing string names the target field and is only used in the error raised when the
    // view is missing or cannot be cast.
    target.mAccountView = finder.castView(finder.findRequiredView(source, R.id.email, "field 'mAccountView'"), R.id.email, "field 'mAccountView'");
    target.mPasswordView = finder.castView(finder.findRequiredView(source, R.id.password, "field 'mPasswordView'"), R.id.password, "field 'mPasswordView'");
    target.btnSignIn = finder.castView(finder.findRequiredView(source, R.id.btn_login_sign_in, "field 'btnSignIn'"), R.id.btn_login_sign_in, "field 'btnSignIn'");
    target.mCubeGridImageView = finder.castView(finder.findRequiredView(source, R.id.img_login_cube_layout, "field 'mCubeGridImageView'"), R.id.img_login_cube_layout, "field 'mCubeGridImageView'");
    // mBottomLayout, mLoginFormLayout, mLoginThirdLayout, mWechatLogin, mLoginDivider,
    // mXiaomiLogin and mDividerRegister are declared as plain View, so they take
    // findRequiredView's result without castView.
    target.mBottomLayout = finder.findRequiredView(source, R.id.rl_login_bottom_layout, "field 'mBottomLayout'");
    target.mIvSquareEarth = finder.castView(finder.findRequiredView(source, R.id.iv_square_earth, "field 'mIvSquareEarth'"), R.id.iv_square_earth, "field 'mIvSquareEarth'");
    target.mPercentRelativeLayout = finder.castView(finder.findRequiredView(source, R.id.prl_percent, "field 'mPercentRelativeLayout'"), R.id.prl_percent, "field 'mPercentRelativeLayout'");
    target.mLoginFormLayout = finder.findRequiredView(source, R.id.email_login_form, "field 'mLoginFormLayout'");
    target.mLoginThirdLayout = finder.findRequiredView(source, R.id.ll_login_third, "field 'mLoginThirdLayout'");
    target.mWechatLogin = finder.findRequiredView(source, R.id.iv_login_wechat, "field 'mWechatLogin'");
    target.mLoginDivider = finder.findRequiredView(source, R.id.login_divider, "field 'mLoginDivider'");
    target.mXiaomiLogin = finder.findRequiredView(source, R.id.iv_login_xiaomi, "field 'mXiaomiLogin'");
    target.mThirdLoginLabel = finder.castView(finder.findRequiredView(source, R.id.tv_third_login_label, "field 'mThirdLoginLabel'"), R.id.tv_third_login_label, "field 'mThirdLoginLabel'");
    target.mTvPrivacyPolicies = finder.castView(finder.findRequiredView(source, R.id.tv_privacy_policies, "field 'mTvPrivacyPolicies'"), R.id.tv_privacy_policies, "field 'mTvPrivacyPolicies'");
    target.mTvLoginForgetPassword = finder.castView(finder.findRequiredView(source, R.id.tv_login_forget_password, "field 'mTvLoginForgetPassword'"), R.id.tv_login_forget_password, "field 'mTvLoginForgetPassword'");
    target.mTvLoginRegister = finder.castView(finder.findRequiredView(source, R.id.tv_login_register, "field 'mTvLoginRegister'"), R.id.tv_login_register, "field 'mTvLoginRegister'");
    target.mFlLoginQq = finder.castView(finder.findRequiredView(source, R.id.fl_login_qq, "field 'mFlLoginQq'"), R.id.fl_login_qq, "field 'mFlLoginQq'");
    target.mTvLoginTip = finder.castView(finder.findRequiredView(source, R.id.tv_login_tip, "field 'mTvLoginTip'"), R.id.tv_login_tip, "field 'mTvLoginTip'");
    target.mTvPrivateSetting = finder.castView(finder.findRequiredView(source, R.id.tv_private_setting, "field 'mTvPrivateSetting'"), R.id.tv_private_setting, "field 'mTvPrivateSetting'");
    target.mLlPrivacyPolicies = finder.castView(finder.findRequiredView(source, R.id.ll_privacy_policies, "field 'mLlPrivacyPolicies'"), R.id.ll_privacy_policies, "field 'mLlPrivacyPolicies'");
    target.mTvSwitchLoginType = finder.castView(finder.findRequiredView(source, R.id.tv_switch_login_type, "field 'mTvSwitchLoginType'"), R.id.tv_switch_login_type, "field 'mTvSwitchLoginType'");
    // castView takes its target type from the field being assigned, here CheckBox. Changing a
    // field's type in LoginActivity therefore also changes the widget the layout must supply under
    // that id.
    target.mCbPrivacyPolicies = finder.castView(finder.findRequiredView(source, R.id.cb_privacy_policies, "field 'mCbPrivacyPolicies'"), R.id.cb_privacy_policies, "field 'mCbPrivacyPolicies'");
    target.mTvPrivacyPolicies2 = finder.castView(finder.findRequiredView(source, R.id.tv_privacy_policies2, "field 'mTvPrivacyPolicies2'"), R.id.tv_privacy_policies2, "field 'mTvPrivacyPolicies2'");
    target.mLlPrivacyAgreement = finder.castView(finder.findRequiredView(source, R.id.ll_privacy_agreement, "field 'mLlPrivacyAgreement'"), R.id.ll_privacy_agreement, "field 'mLlPrivacyAgreement'");
    target.mRlPrivateSetting = finder.castView(finder.findRequiredView(source, R.id.rl_private_setting, "field 'mRlPrivateSetting'"), R.id.rl_private_setting, "field 'mRlPrivateSetting'");
    target.mTvAgreement = finder.castView(finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement'"), R.id.tv_agreement, "field 'mTvAgreement'");
    target.mTvSwitchInnerNetLogin = finder.castView(finder.findRequiredView(source, R.id.tv_switch_inner_net_login, "field 'mTvSwitchInnerNetLogin'"), R.id.tv_switch_inner_net_login, "field 'mTvSwitchInnerNetLogin'");
    target.mDividerRegister = finder.findRequiredView(source, R.id.divider_register, "field 'mDividerRegister'");
    target.mIvLoginWechatww = finder.castView(finder.findRequiredView(source, R.id.iv_login_wechatww, "field 'mIvLoginWechatww'"), R.id.iv_login_wechatww, "field 'mIvLoginWechatww'");
    target.mLlQiyeWechat = finder.castView(finder.findRequiredView(source, R.id.ll_qiye_wechat, "field 'mLlQiyeWechat'"), R.id.ll_qiye_wechat, "field 'mLlQiyeWechat'");
    target.mIvLoginSso = finder.castView(finder.findRequiredView(source, R.id.iv_login_sso, "field 'mIvLoginSso'"), R.id.iv_login_sso, "field 'mIvLoginSso'");
    target.mLlSsoLogin = finder.castView(finder.findRequiredView(source, R.id.ll_sso_login, "field 'mLlSsoLogin'"), R.id.ll_sso_login, "field 'mLlSsoLogin'");
    target.mTvSwitchPlatformLogin = finder.castView(finder.findRequiredView(source, R.id.tv_switch_platform_login, "field 'mTvSwitchPlatformLogin'"), R.id.tv_switch_platform_login, "field 'mTvSwitchPlatformLogin'");
    // Handed back to the caller, who must keep it to release the bindings; this binder keeps no
    // reference of its own.
    return unbinder;
  }

  /**
   * Protected hook so a binder for a subclass can return its own InnerUnbinder that overrides
   * unbind(T) to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity between bind and unbind; a null target doubles as the marker that the
   * bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared last so the holder no longer refers to the activity once its views are released.
      target = null;
    }

    /**
     * Nulls every field that bind assigned, in the same order. A field added to bind has to be
     * added here as well, or it keeps its view after unbind.
     */
    protected void unbind(T target) {
      target.mAccountView = null;
      target.mPasswordView = null;
      target.btnSignIn = null;
      target.mCubeGridImageView = null;
      target.mBottomLayout = null;
      target.mIvSquareEarth = null;
      target.mPercentRelativeLayout = null;
      target.mLoginFormLayout = null;
      target.mLoginThirdLayout = null;
      target.mWechatLogin = null;
      target.mLoginDivider = null;
      target.mXiaomiLogin = null;
      target.mThirdLoginLabel = null;
      target.mTvPrivacyPolicies = null;
      target.mTvLoginForgetPassword = null;
      target.mTvLoginRegister = null;
      target.mFlLoginQq = null;
      target.mTvLoginTip = null;
      target.mTvPrivateSetting = null;
      target.mLlPrivacyPolicies = null;
      target.mTvSwitchLoginType = null;
      target.mCbPrivacyPolicies = null;
      target.mTvPrivacyPolicies2 = null;
      target.mLlPrivacyAgreement = null;
      target.mRlPrivateSetting = null;
      target.mTvAgreement = null;
      target.mTvSwitchInnerNetLogin = null;
      target.mDividerRegister = null;
      target.mIvLoginWechatww = null;
      target.mLlQiyeWechat = null;
      target.mIvLoginSso = null;
      target.mLlSsoLogin = null;
      target.mTvSwitchPlatformLogin = null;
    }
  }
}
