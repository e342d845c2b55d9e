/*
 * Shows the account security screen: password, bound mobile number, bound email with its
 * verification state, and account deletion. Dagger injects the presenter, which loads data and
 * calls back through the render methods. renderView reads the current user from the application's
 * global entity and fills the mobile and email rows, and a UserProfileUpdateEvent on the event bus
 * repeats that. Row clicks open the edit screens, passing whether the row is still unbound, which
 * the render methods record as the visibility of the bind label. Deletion goes from a presenter
 * check to renderCanDeleteAccount to a web page, and an EventDeleteAccountSuccess finally logs the
 * user out.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.MyTencentCodeDialog;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.EventDeleteAccountSuccess;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.ui.mine.presenter.ISecuritySettingPresenter;
import com.lorbedor.presentation.ui.mine.view.ISecuritySettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SecuritySettingActivity extends BaseActivityV2 implements ISecuritySettingView {

    @BindView(R.id.tv_security_password)
    TextView mTvPassword;
    @BindView(R.id.tv_security_mobile_content)
    TextView mTvMobileContent;
    @BindView(R.id.tv_security_mobile_bind)
    TextView mTvMobileBind;
    @BindView(R.id.rl_security_mobile_number)
    RelativeLayout mRlMobileNumber;
    @BindView(R.id.tv_security_email_content)
    TextView mTvEmailContent;
    @BindView(R.id.tv_security_email_bind)
    TextView mTvEmailBind;
    @BindView(R.id.rl_security_email)
    RelativeLayout mRlEmail;
    @BindView(R.id.tv_security_mobile_label)
    TextView mTvSecurityMobileLabel;
    @BindView(R.id.tv_security_email_label)
    TextView mTvSecurityEmailLabel;
    @BindView(R.id.tv_send_verify_msg)
    TextView mTvSendVerifyMsg;
    /**
     * Declared as a plain View, so the layout may use any view type for this id.
     */
    @BindView(R.id.iv_email_verify_notify)
    View mIvEmailVerifyNotify;
    @BindView(R.id.ll_verify)
    LinearLayout mLlVerify;
    @BindView(R.id.tv_delete_account)
    TextView mTvDeleteAccount;

    /**
     * Filled by the Dagger component in initInjector, and handed to the base class by
     * bindPresenter.
     */
    @Inject
    ISecuritySettingPresenter mPresenter;

    @Override
    protected void initInjector() {
        // The presenter is injected first, then Bundler fills any intent arguments, then the
        // activity joins the event bus so onEventDeleteAccountSuccess and onUserProfileUpdate can
        // be delivered. The registration is paired with the unregister in onDestroy.
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.security_setting);
        // Delete account only opens a confirmation dialog. The presenter check runs when the
        // positive button is pressed, and its answer arrives in renderCanDeleteAccount.
        RxViewUtil.clicks(mTvDeleteAccount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                new DialogBuilder(SecuritySettingActivity.this)
                        .positiveText(R.string._continue)
                        .title(R.string.account_delete_title)
                        .content(R.string.account_delete_desc)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mPresenter.checkAllCompanyUnRegister();
                            }
                        }).show();
            }
        });
        // bindToDestroyEvent ends this click subscription when the activity is destroyed.
        RxViewUtil.clicks(mTvPassword)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.modifyPasswordActivity().start(SecuritySettingActivity.this);
                    }
                });
        RxViewUtil.clicks(mRlMobileNumber)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The flag is true while the bind label is visible. renderMobile makes it
                        // visible only when no mobile number is stored, so the edit screen learns
                        // whether it is binding a first number or changing one.
                        Bundler.modifyMobileActivity(
                                (mTvMobileBind.getVisibility() == View.VISIBLE)
                        ).start(SecuritySettingActivity.this);
                    }
                });
        RxViewUtil.clicks(mRlEmail)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Same rule as the mobile row: true means renderEmail found no email.
                        Bundler.modifyEmailActivity(
                                (mTvEmailBind.getVisibility() == View.VISIBLE)
                        ).start(SecuritySettingActivity.this);
                    }
                });
        RxViewUtil.clicks(mTvSendVerifyMsg)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The verify message is sent only after the code dialog returns a result.
                        // Its ticket and random string go to the presenter; the app id is not
                        // passed on.
                        new MyTencentCodeDialog(SecuritySettingActivity.this, new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                            @Override
                            public void onValueResult(String ticket, String randStr, String appId) {
                                mPresenter.sendEmailVerifyMsg(ticket, randStr);
                            }

                        }).show();
                    }
                });
    }

    @Override
    public void renderCanDeleteAccount(Integer canDelete) {
        if (canDelete == 1) {
            // The host is joined to the page path with exactly one slash: a host ending in a slash
            // is used as is, otherwise one is added. The access token comes from a new
            // GlobalEntity, and SecuritySettingActivity.class and an empty string are passed as
            // the web view's further arguments.
            Bundler.webViewActivity(NetConstant.HOST + (NetConstant.HOST.endsWith("/") ? "" : "/") + "cancellation.htm?access_token=" + new GlobalEntity().getToken(), SecuritySettingActivity.class, "").start(this);
        } else if (canDelete == 30) {
            showMsg(R.string.account_delete_has_pro_cannot_delete);
        }
    }

    @Subscribe
    public void onEventDeleteAccountSuccess(EventDeleteAccountSuccess eventDeleteAccountSuccess) {
        util().globalManager().logout(R.string.account_delete_success_tips);
    }

    @Override
    public void renderSendResult(Boolean result) {
        // Whatever the outcome, the button text switches to resend so the user can ask again.
        showMsg(result ? R.string.send_success : R.string.send_fail);
        mTvSendVerifyMsg.setText(R.string.resend);
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void renderView() {
        GlobalEntity globalEntity = getApplicationComponent().globalEntity();
        // Both rows read the same current user, so they always reflect one snapshot of the
        // profile.
        renderMobile(globalEntity.getCurUser().mobilePhone);
        renderEmail(globalEntity.getCurUser().email);
    }

    @Override
    public void renderEmail(String email) {
        // A null email and an empty email both count as unbound: the bind label shows, and the
        // placeholder tip names the current app.
        if (TextUtils.isEmpty(email)) {
            mTvEmailBind.setVisibility(View.VISIBLE);
            mTvEmailContent.setText(getString(R.string.email_empty_tips, OemTypeEnumBiz.mCurrentAppName));
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the row. The row click in
            // setView reads this state as false.
            mTvEmailBind.setVisibility(View.INVISIBLE);
            // Four spaces separate the address from the change tip, and only the address is
            // coloured. For a 13-character address the span covers indices 0 to 12, leaving the
            // gap and the tip in the default colour. INCLUSIVE_EXCLUSIVE means text inserted at
            // the start would take the colour, but text inserted at the end would not.
            SpannableStringBuilder emailSpan = new SpannableStringBuilder(email + "    " + getString(R.string.email_change_tips));
            emailSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_lorbedor_sky)), 0
                    , email.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvEmailContent.setText(emailSpan);
        }
    }

    @Override
    public void renderMobile(String mobile) {
        // Mirrors renderEmail with the mobile strings: empty means unbound, otherwise the number
        // is coloured ahead of the change tip.
        if (TextUtils.isEmpty(mobile)) {
            mTvMobileBind.setVisibility(View.VISIBLE);
            mTvMobileContent.setText(getString(R.string.mobile_number_empty_tips, OemTypeEnumBiz.mCurrentAppName));
        } else {
            mTvMobileBind.setVisibility(View.INVISIBLE);
            SpannableStringBuilder mobileSpan = new SpannableStringBuilder(mobile + "    " + getString(R.string.mobile_number_change_tips));
            mobileSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_lorbedor_sky)), 0
                    , mobile.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvMobileContent.setText(mobileSpan);
        }
    }

    @Override
    public void renderData(EmailVerfyData emailVerfyData) {
        // Only the isverify flag of the loaded data is used.
        renderEmailVerifyView(emailVerfyData.isverify);
    }

    private void renderEmailVerifyView(boolean isVerify) {
        // Verified hides both the notice icon and the resend area; unverified shows both, so the
        // two always share one visibility.
        if (isVerify) {
            mIvEmailVerifyNotify.setVisibility(View.GONE);
            mLlVerify.setVisibility(View.GONE);
        } else {
            mIvEmailVerifyNotify.setVisibility(View.VISIBLE);
            mLlVerify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_setting;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the unregister. After this, no bus event reaches the
        // activity.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onUserProfileUpdate(UserProfileUpdateEvent event) {
        L.d("SecuritySettingActivity -> onUserProfileUpdate");
        // Re-reads the current user so both rows show the updated profile.
        renderView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after super.onCreate. findRequiredView throws at this point
        // if the content lacks any of the ids.
        ButterKnife.bind(this);
    }
}
