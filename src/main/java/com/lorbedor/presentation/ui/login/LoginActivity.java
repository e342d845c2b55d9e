/*
 * Runs the login screen. It lays out and toggles the form, requires the privacy checkbox before
 * password, WeChat and WeCom login, and passes credentials or third-party codes to the injected
 * ILoginPresenter, which answers through the ILoginView methods here. A password login fades the
 * form, moves and enlarges the logo, and only then calls the presenter; showLoginErrorAnim
 * reverses that, and showLoginSuccess opens the home screen. The inner-network, platform and LDAP
 * switches live in preferences, and the platform one is written into NetConstant and Retrofit.
 * Event bus subscriptions bring results from other screens.
 */
package com.lorbedor.presentation.ui.login;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.lighters.cubegridlibrary.callback.ICubeGridAnimCallback;
import com.lorbedor.R;
import com.lorbedor.app.common.Callback;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.ChannelUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.utils.model.IntentSpan;
import com.lorbedor.bubble.utils.ViewUtils;
import com.lorbedor.data.model.WxLoginUserinfoData;
import com.lorbedor.data.model.local.LoginTwoFactor;
import com.lorbedor.data.model.local.WxLoginTokenResp;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.MyQiniuZone;
import com.lorbedor.library.activityoptions.transition.TransitionCompat;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.common.constant.ThirdPartyConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.event.EventSSOLogin;
import com.lorbedor.presentation.ui.login.event.EventTwoFactorLoginBackData;
import com.lorbedor.presentation.ui.login.event.EventWxLoginResp;
import com.lorbedor.presentation.ui.login.event.ExitLoginPageEvent;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;
import com.lorbedor.presentation.ui.login.event.RegisterAccountExistEvent;
import com.lorbedor.presentation.ui.login.module.LoginModule;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;
import com.lorbedor.presentation.ui.login.view.ILoginView;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DisplayUtil;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.tbruyelle.rxpermissions.Permission;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;
import com.umeng.commonsdk.UMConfigure;

import in.workarounds.bundler.Bundler;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Implements ILoginView so the presenter can drive the screen. Its own onClick handles the
 * forgot-password and register links; logo clicks also reach it but fall to the default branch.
 */
public class LoginActivity extends BaseActivityV2
        implements ILoginView, View.OnClickListener {


    /**
     * These fields are assigned by LoginActivity$$ViewBinder and nulled by its unbinder, so they
     * are only usable between bind and unbind.
     */
    MaterialAutoCompleteTextView mAccountView; //账号
    MaterialEditText mPasswordView; //密码
    Button btnSignIn; //登录按钮

    ImageView mCubeGridImageView;
    View mBottomLayout;
    ImageView mIvSquareEarth;
    PercentRelativeLayout mPercentRelativeLayout;

    View mLoginFormLayout;   //登录表单
    View mLoginThirdLayout; //第三方登录布局
    View mWechatLogin; //微信登录图标
    View mLoginDivider; //分隔线
    View mXiaomiLogin; //小米登录图标
    TextView mThirdLoginLabel;
    TextView mTvLoginForgetPassword; //忘记密码
    TextView mTvLoginRegister; //注册
    FrameLayout mFlLoginQq; //qq登录

    /**
     * Filled by DaggerLoginComponent in initInjector. Every login path in this class, from
     * password to SSO, goes through this presenter.
     */
    @Inject
    ILoginPresenter mLoginPresenter;

    /**
     * When true, the screen only authorizes. setView hides the bottom and third-party rows, a back
     * press posts a cancelled LoginAuthEvent, and the flag is passed to checkLoginResult.
     */
    boolean isJustForAuthorize;

    //来自splash的可以有动画
    boolean isFromWelcomePage;

    /**
     * Prefilled account. When non-empty, initData shows it instead of asking the presenter for the
     * last one. Together with encryptPassword it starts a login by itself. showLoginAnim
     * overwrites it from the field when isEncryptName is true.
     */
    String account;

    /**
     * Set through setEncryptPassword. showLoginAnim sends it as the password when
     * isEncryptPassword is false and this value is non-empty.
     */
    String encryptPassword;

    /**
     * Flipped by the password field's right icon; it starts false, so the first tap reveals the
     * text.
     */
    private boolean mIsShowPassword; //是否显示密码

    /**
     * Starts the login screen as a new task with CLEAR_TASK, which removes the task's other
     * activities; NEW_TASK also allows a non-activity context. A caller that is an IBaseView is
     * finished as well.
     */
    public static void restart(Context context) {
        final Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof IBaseView) {
            final IBaseView baseView = (IBaseView) context;
            baseView.finishView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean hasToolbar() {
        // No toolbar here, so mToolbar may be null; the keyboard listener in onCreate allows for
        // that when it measures the content height.
        return false;
    }

    @Override
    protected void initInjector() {
        // Builds the login component from the application and activity components plus a new
        // LoginModule, then injects mLoginPresenter.
        DaggerLoginComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .loginModule(new LoginModule())
                .build()
                .inject(this);

        Bundler.inject(this);
        // Registered here and unregistered in onDestroy. The @Subscribe methods for the WeChat
        // code, two-factor data, SSO result, existing account and exit event only fire between
        // these two calls.
        MDEventBus.getBus().register(this);
    }


    @Override
    protected IPresenter bindPresenter() {
        return mLoginPresenter;
    }


    @Override
    protected void onAfterContentViewInit(Bundle savedInstanceState) {
        super.onAfterContentViewInit(savedInstanceState);
        // changeUiByType makes mBottomLayout and the third-party row visible; the
        // isJustForAuthorize branch in setView hides them again.
        changeUiByType();
    }

    /**
     * Fixed layout for this build. mLoginThirdLayout is hidden and then shown again later in the
     * method, so the final state is: third-party row visible, but only the WeCom entry inside it,
     * with WeChat and its divider hidden. The private-deployment setting stays offered: it is how
     * the app is pointed at a server of its own instead of the build's fixed one.
     */
    private void changeUiByType() {
        // The same image view is the logo that showLoginAnim moves and scales, and the multi-click
        // target that opens the API settings page.
        mCubeGridImageView.setImageResource(R.mipmap.ic_private_walmart_launcher);
        mLoginThirdLayout.setVisibility(View.GONE);
        mThirdLoginLabel.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.VISIBLE);
        mDividerRegister.setVisibility(View.GONE);
        mTvLoginRegister.setVisibility(View.GONE);
        btnSignIn.setBackground(res().getDrawable(R.drawable.sel_bg_btn_rect_corner_login));
        mLlQiyeWechat.setVisibility(View.VISIBLE);
        mLoginThirdLayout.setVisibility(View.VISIBLE);
        mWechatLogin.setVisibility(View.GONE);
        mLoginDivider.setVisibility(View.GONE);
    }

    @Override
    protected void setView() {
        // Runs before any listener is attached. Without stored consent it shows the privacy
        // dialog; with consent it initializes Umeng at once.
        checkAgreePrivacy();
        if (OemTypeEnumBiz.isNeedHideLoginPolicies()) {
            mLlPrivacyPolicies.setVisibility(View.GONE);
        }

        // Authorization-only mode leaves just the password form, hiding the bottom row and every
        // third-party entry.
        if (isJustForAuthorize) {
            mBottomLayout.setVisibility(View.GONE);
            mLoginThirdLayout.setVisibility(View.GONE);
            mThirdLoginLabel.setVisibility(View.GONE);
        }

        // The gates run in order: hide the keyboard, require the privacy checkbox, then ask for
        // the phone-state permission unless it was refused before. Every branch that passes them
        // ends in startLoginClick.
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtils.hideKeyboard(mPasswordView);
                if (!checkPoliciesSelected()) {
                    showMsg(R.string.please_read_and_select_privacy_policies);
                    return;
                }

                // refuse_login_permission is stored true only after a denied request. From then
                // on, login skips the dialog and proceeds without the permission.
                if (!util().preferenceManager().get("refuse_login_permission", false)) {
                    if (!getRxPermissions().isGranted(Manifest.permission.READ_PHONE_STATE)) {
                        // The explanation dialog offers only a positive button, and login starts
                        // from its callback only once the permission is granted.
                        new MdNeedShowPermissionTopDialog(context(), getRxPermissions())
                                .showNegativeButton(false)
                                .title(res().getString(R.string.md_need_confirm_permissions_title, OemTypeEnumBiz.mCurrentAppName))
                                .positiveText(R.string.turn_on)
                                .positiveColor(res().getColor(R.color.blue_lorbedor))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                        if (!getRxPermissions().isGranted(Manifest.permission.READ_PHONE_STATE)) {
                                            requestPermission(Manifest.permission.READ_PHONE_STATE)
                                                    .all(new Func1<Permission, Boolean>() {
                                                        @Override
                                                        public Boolean call(Permission permission) {
                                                            return permission.granted;
                                                        }
                                                    }).subscribe(new SimpleSubscriber<Boolean>() {
                                                @Override
                                                public void onNext(Boolean permission) {
                                                    if (permission) {
                                                        startLoginClick();
                                                    } else {
                                                        // Remembered so the next tap goes straight to login
                                                        // without asking again.
                                                        util().preferenceManager().put("refuse_login_permission", true);
                                                    }
                                                }
                                            });
                                        }

                                    }
                                })
                                .show();
                    } else {
                        startLoginClick();
                    }
                } else {
                    startLoginClick();
                }

            }


        });
        RxViewUtil.buttonAutoClick(mPasswordView, btnSignIn, 4);

        findViewById(R.id.tv_login_forget_password).setOnClickListener(this);
        findViewById(R.id.tv_login_register).setOnClickListener(this);
        // Both fields share one watcher, so the button state always reflects both fields,
        // whichever one changed.
        mPasswordView.addTextChangedListener(mTextWatcher);
        mAccountView.addTextChangedListener(mTextWatcher);
        mPasswordView.setInnerRightIconClickListener(new MaterialEditText.InnerRightIconClickListener() {
            @Override
            public void click() {
                // Revealing the password drops TYPE_TEXT_VARIATION_PASSWORD and shows the
                // closed-eye icon; hiding it restores the variation and the open eye.
                mIsShowPassword = !mIsShowPassword;
                if (mIsShowPassword) {
                    mPasswordView.setInnerIconRight(R.drawable.icon_eye_closed_white);
                    mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mPasswordView.setInnerIconRight(R.drawable.icon_eye_opened_white);
                    mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of the text after the input type changes.
                mPasswordView.setSelection(mPasswordView.getText().length());
            }
        });

        mCubeGridImageView.setOnClickListener(this);

        // bindToDestroyEvent ties this subscription to the activity's destroy event. The WeChat,
        // Xiaomi and WeCom entries use it; the other click subscriptions in this method do not.
        RxViewUtil.clicks(mWechatLogin).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!checkPoliciesSelected()) {
                            showMsg(R.string.please_read_and_select_privacy_policies);
                            return;
                        }
                        thridLoginWX();
                    }
                });

        // Unlike the WeChat and WeCom entries, this path does not check the privacy checkbox
        // first.
        RxViewUtil.clicks(mXiaomiLogin).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        thirdLoginXiaomi();
                    }
                });


        // The logo has a second, hidden action: when RxViewUtil.multiClickDetector emits, the API
        // settings page opens.
        RxViewUtil.multiClickDetector(mCubeGridImageView, 1000, 10)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoApiSettingPage();
                    }
                });

        RxViewUtil.clicks(mTvPrivacyPolicies).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                NetConstant.getPoliciedUrl();
                // mTvPrivacyPolicies opens the agreement URL and mTvPrivacyPolicies2 the
                // privacy-policy URL. The consent dialog's spans click these two views, so both
                // paths share the same targets.
                Bundler.onlyViewWebViewActivity(OemTypeEnumBiz.getPrivaceAgreeUrl()).start(LoginActivity.this);
            }
        });

        RxViewUtil.clicks(mTvPrivacyPolicies2).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                NetConstant.getPoliciedUrl();
                Bundler.onlyViewWebViewActivity(OemTypeEnumBiz.getPrivacePolicyUrl()).start(LoginActivity.this);
            }
        });

        RxViewUtil.clicks(mTvPrivateSetting).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The flag is true for this user-started open and false for the automatic open
                // below.
                Bundler.privateDeploySettingActivity(true).start(LoginActivity.this);
            }
        });

        // A private build without a fixed server sends the user to the deployment setup every time
        // setView runs, until PRIVATE_DEPLOY_INFO_CONFIRGED is stored true.
        if (OemTypeEnumBiz.isPrivate() && !OemTypeEnumBiz.isPrivateFixedServer() && !util().preferenceManager().get("PRIVATE_DEPLOY_INFO_CONFIRGED", false)) {
            Bundler.privateDeploySettingActivity(false).start(this);
        }

        if (OemTypeEnumBiz.isCanSwitchInnerLogin()) {
            mTvSwitchInnerNetLogin.setVisibility(View.VISIBLE);
        } else {
            mTvSwitchInnerNetLogin.setVisibility(View.GONE);
        }

        // These three calls apply the stored switches before the user can act.
        // refreshIsPlatformShow also rewrites NetConstant and the Retrofit base URL.
        refreshIsInnerLoginShow();

        refreshIsPlatformShow();

        checkShowLdap();

        RxViewUtil.clicks(mTvSwitchLoginType)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The fields are emptied before IS_LDAP_LOGIN is flipped, and
                        // refreshLoginTypeShow then swaps the label, hint and floating label to
                        // match the new mode.
                        clearText();
                        boolean isLdap = util().preferenceManager().get("IS_LDAP_LOGIN", false);
                        util().preferenceManager().put("IS_LDAP_LOGIN", !isLdap);
                        refreshLoginTypeShow();
                    }
                });
        RxViewUtil.clicks(mTvAgreement).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });

        //企业微信登录
        RxViewUtil.clicks(mIvLoginWechatww).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!checkPoliciesSelected()) {
                            showMsg(R.string.please_read_and_select_privacy_policies);
                            return;
                        }
                        thridLoginWXWW();
                    }
                });

        RxViewUtil.clicks(mTvSwitchInnerNetLogin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                switchInnerOrOutterNet();
            }
        });

        RxViewUtil.clicks(mTvSwitchPlatformLogin)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                       switchPlatformLogin();
                    }
                });

        RxViewUtil.clicks(mLlSsoLogin)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        // The SSO row's visibility is decided in onResume; tapping it opens the
                        // presenter's SSO URL in a web view.
                        Bundler.webViewActivity(mLoginPresenter.getSSOLoginUrl(),LoginActivity.class,null).start(LoginActivity.this);
                    }
                });

    }

    /**
     * On a private build the LDAP toggle is shown, except in platform apps, where its visibility
     * is left as it is; other builds hide it. It runs again after a platform switch and after a
     * failed login, because showLoginAnim hides the toggle.
     */
    private void checkShowLdap() {
        if (OemTypeEnumBiz.isPrivate()) {
            if (OemTypeEnumBiz.isPlatformApp()) {
                return;
            }
            mTvSwitchLoginType.setVisibility(View.VISIBLE);
            refreshLoginTypeShow();
        } else {
            mTvSwitchLoginType.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors IS_PLATFORM_LOGIN, which defaults to true. The onClick sheets set it directly before
     * calling changePlatform, which stores it.
     */
    private boolean mIsPlatFromLogin;

    /**
     * The saved value is read rather than the field, so the toggle always flips what is stored.
     */
    private void switchPlatformLogin() {
        mIsPlatFromLogin = util().preferenceManager().get("IS_PLATFORM_LOGIN", true);
        mIsPlatFromLogin = !mIsPlatFromLogin;
        changePlatform();
    }

    private void changePlatform() {
        util().preferenceManager().put("IS_PLATFORM_LOGIN", mIsPlatFromLogin);
        // The message names the mode just entered, while refreshIsPlatformShow labels the button
        // with the mode the next tap switches to.
        showMsg(res().getString(R.string.switch_net_login_tips, mIsPlatFromLogin ? res().getString(R.string.switch_into_platform_login) : res().getString(R.string.switch_into_normal_login)));

        refreshIsPlatformShow();

        checkShowLdap();
    }

    /**
     * Only on builds that allow the switch: it shows the button, picks the server set for the
     * stored mode and refreshes NetConstant's pages. It then points Retrofit at the new API and
     * saves the four addresses under api, api_socket, host and private_upload_url. Other builds
     * only hide the button and leave NetConstant untouched.
     */
    private void refreshIsPlatformShow() {
        if (OemTypeEnumBiz.isCanSwitchPlatform()) {
            mTvSwitchPlatformLogin.setVisibility(View.VISIBLE);
            mIsPlatFromLogin = util().preferenceManager().get("IS_PLATFORM_LOGIN", true);
            mTvSwitchPlatformLogin.setText(mIsPlatFromLogin ? res().getString(R.string.switch_normal_login) : res().getString(R.string.switch_platform_login));

            if(mIsPlatFromLogin){
                NetConstant.API = "https://pro.platform.example/api/";
                NetConstant.HOST = "https://pro.platform.example";
                NetConstant.API_SOCKET = "https://pro.platform.example";
                NetConstant.PrivateQiniuUp = "https://pro.platform.example/file/lorbedor/upload";
            }else{
                NetConstant.API = "https://api.platform.example";
                NetConstant.HOST = "https://www.platform.example";
                NetConstant.API_SOCKET = "https://chat.vendor.example";
                NetConstant.PrivateQiniuUp = "";
            }
            NetConstant.refreshPages();

            RetrofitUtil.setBaseUrl(getApplicationComponent().retrofit(),NetConstant.API);
            util().preferenceManager().put("api", NetConstant.API);
            util().preferenceManager().put("api_socket",NetConstant.API_SOCKET);
            util().preferenceManager().put("host",NetConstant.HOST);
            util().preferenceManager().put("private_upload_url",NetConstant.PrivateQiniuUp);
            // The uploader flag is set on every refresh, whether or not the upload address
            // changed.
            MyQiniuZone.getInstance().setNeedRefreshUploader(true);
        } else {
            mTvSwitchPlatformLogin.setVisibility(View.GONE);
        }

    }

    /**
     * Setting the text fires mTextWatcher, which disables the sign-in button because both fields
     * are now empty.
     */
    private void clearText() {
        mAccountView.setText("");
        mPasswordView.setText("");
    }

    /**
     * Same flip-and-store pattern as switchPlatformLogin, here under is_inner_net_login with a
     * default of false.
     */
    private void switchInnerOrOutterNet() {
        mIsInnerLogin = util().preferenceManager().get("is_inner_net_login", false);
        mIsInnerLogin = !mIsInnerLogin;
        util().preferenceManager().put("is_inner_net_login", mIsInnerLogin);

        showMsg(res().getString(R.string.switch_net_login_tips, mIsInnerLogin ? res().getString(R.string.switch_inner_net_login) : res().getString(R.string.switch_outer_net_login)));

        refreshIsInnerLoginShow();
    }

    /**
     * Mirrors is_inner_net_login; showInnerTips reads it.
     */
    private boolean mIsInnerLogin;

    /**
     * The button text names the other network. LorbedorApp.handleOemTypeData runs on every
     * refresh, not only after a change.
     */
    private void refreshIsInnerLoginShow() {
        if (OemTypeEnumBiz.isCanSwitchInnerLogin()) {
            mIsInnerLogin = util().preferenceManager().get("is_inner_net_login", false);
            mTvSwitchInnerNetLogin.setText(mIsInnerLogin ? res().getString(R.string.switch_outer_net_login) : res().getString(R.string.switch_inner_net_login));

            LorbedorApp.getInstance().handleOemTypeData();
        }
    }

    /**
     * Shows the inner-network failure hint only when the switch exists on this build and inner
     * mode is on.
     */
    @Override
    public void showInnerTips() {
        if (OemTypeEnumBiz.isCanSwitchInnerLogin() && mIsInnerLogin) {
            showMsg(R.string.inner_net_login_falied_tips);
        }
    }

    /**
     * Created and registered with the WeCom schema in onCreate; thridLoginWXWW calls it and so
     * relies on onCreate having run.
     */
    private IWWAPI iwwapi;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends a WeCom auth request built from ThirdPartyConstant. In the reply, errCode 1 shows a
     * login-cancelled toast and 2 a login-failed toast. Code 0 with a non-empty code goes to
     * loginWorkWeiXin. Other codes, and a success without a code, do nothing.
     */
    private void thridLoginWXWW() {
        WWAuthMessage.Req req = new WWAuthMessage.Req();
        req.sch = ThirdPartyConstant.QIYE_WECHAT_SCHEMA;
        req.appId = ThirdPartyConstant.QIYE_WECHAT_APPID;
        req.agentId = ThirdPartyConstant.QIYE_WECHAT_AGENTID;
        req.state = "dd";
        iwwapi.sendMessage(req, new IWWAPIEventHandler() {
            @Override
            public void handleResp(BaseMessage resp) {
                if (resp instanceof WWAuthMessage.Resp) {
                    WWAuthMessage.Resp resp2 = (WWAuthMessage.Resp) resp;
                    if (resp2.errCode == 1) {
                        Toastor.showToast(LoginActivity.this, "登录取消");
                    } else if (resp2.errCode == 2) {
                        Toastor.showToast(LoginActivity.this, "登录失败");
                    } else if (resp2.errCode == 0) {
                        if (!TextUtils.isEmpty(resp2.code)) {
                            mLoginPresenter.loginWorkWeiXin(resp2.code);
                        }
                    }
                }
            }
        });

    }

    /**
     * Reads both fields at the moment of the tap and leaves validation to the presenter.
     */
    private void startLoginClick() {
        mLoginPresenter.validateAndLogin(mAccountView.getText().toString(), mPasswordView.getText().toString());
    }

    /**
     * AGREE_PRIVACY is stored only in showLoginSuccess, so agreeing in the dialog without logging
     * in brings the dialog back next time.
     */
    private void checkAgreePrivacy() {
        if (!util().preferenceManager().get("AGREE_PRIVACY", false)) {
            showAgreePrivacyDialog();
        } else {
            initUmeng();
        }
    }

    /**
     * UMConfigure.isInit prevents a second initialization when consent was already stored.
     */
    private void initUmeng() {
        if (!UMConfigure.isInit) {
            UMConfigure.init(this, ThirdPartyConstant.UMENG_APP_KEY, ChannelUtil.getChannel(this), 1, null);
            UMConfigure.submitPolicyGrantResult(this, true);
        }
    }

    @Override
    public void twoFactorState(String state) {
        // Joins HOST and the page with exactly one slash. With HOST "h/" or "h" and state "s", the
        // result is "h/twofactor.htm?state=s". The state is appended as given.
        String url = NetConstant.HOST + (NetConstant.HOST.endsWith("/") ? "" : "/") + "twofactor.htm?state=" + state;
        Bundler.webViewActivity(url, LoginActivity.class, "").start(this);
    }

    /**
     * Builds the consent text with both agreement names clickable and colored. It then shows a
     * dialog that an outside touch cannot close: declining finishes this screen, and agreeing
     * initializes Umeng.
     */
    private void showAgreePrivacyDialog() {
        L.d("判断是否前台运行,弹出隐私协议");
        String content = res().getString(R.string.md_privacy_ask_content, OemTypeEnumBiz.mCurrentAppName);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        IntentSpan policySpan = new IntentSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvPrivacyPolicies2.performClick();
            }
        });
        IntentSpan agreementSpan = new IntentSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvPrivacyPolicies.performClick();
            }
        });
        // 高亮协议文字并可点击
        String privateAgreement = res().getString(R.string.user_private_agreement_replace);
        // indexOf gives -1 when the phrase is missing, and setSpan rejects a negative start. The
        // consent string therefore has to contain both replace phrases in every translation.
        int privateStart = content.indexOf(privateAgreement);
        builder.setSpan(policySpan, privateStart, privateStart + privateAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color span covers the same range as the click span. Only the first occurrence of
        // each phrase is marked.
        builder.setSpan(new ForegroundColorSpan(0xFF1F8EE7), privateStart, privateStart + privateAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String serviceAgreement = res().getString(R.string.service_agreement_replace);
        int serviceStart = content.indexOf(serviceAgreement);
        builder.setSpan(agreementSpan, serviceStart, serviceStart + serviceAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(0xFF1F8EE7), serviceStart, serviceStart + serviceAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        new DialogBuilder(this)
                .content(builder)
                .title(R.string.md_privacy_ask_title)
                .canceledOnTouchOutside(false)
                .positiveText(R.string.agree)
                .negativeText(R.string.not_agree_current)
                .negativeColor(res().getColor(R.color.text_gray))
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                        finishView();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        UMConfigure.init(LoginActivity.this, ThirdPartyConstant.UMENG_APP_KEY, ChannelUtil.getChannel(LoginActivity.this), 1, null);
                        UMConfigure.submitPolicyGrantResult(LoginActivity.this, true);
                        materialDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Reads only the checkbox, not the stored AGREE_PRIVACY, so consent to the dialog does not
     * tick it.
     */
    private boolean checkPoliciesSelected() {
        return mCbPrivacyPolicies.isChecked();
    }

    /**
     * In LDAP mode, the hint and floating label show the LDAP hint on private builds and the
     * account-name prompt elsewhere; in normal mode both show the email prompt. The button text
     * names the current mode.
     */
    private void refreshLoginTypeShow() {
        boolean isLdap = util().preferenceManager().get("IS_LDAP_LOGIN", false);
        mTvSwitchLoginType.setText(isLdap ? R.string.ldap_login : R.string.nromal_login);
        mAccountView.setHint(isLdap ? (OemTypeEnumBiz.isPrivate() ? R.string.ldap_login_hints : R.string.please_input_account_name) : R.string.prompt_email);
        mAccountView.setFloatingLabelText(isLdap ? (OemTypeEnumBiz.isPrivate() ? res().getString(R.string.ldap_login_hints) : res().getString(R.string.please_input_account_name)) : res().getString(R.string.prompt_email));
    }

    private void getWxUserInfo() {
    }

    /**
     * Silently does nothing when the WeChat API is missing or the app isn't installed. Each
     * request gets a fresh random state, kept in mWxLoginState.
     */
    private void thridLoginWX() {
        IWXAPI api = LorbedorApp.getInstance().getWxApi();
        if (api != null && api.isWXAppInstalled()) {
            mWxLoginState = UUID.randomUUID().toString();
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = mWxLoginState;
            api.sendReq(req);
        }
    }

    /**
     * Random state of the most recent WeChat auth request.
     */
    private String mWxLoginState;

    // 微信登录授权回调
    @Subscribe
    public void onEventWxLoginResp(EventWxLoginResp event) {
        // The WeChat auth code arrives through the event bus; an empty code is ignored. A present
        // code is exchanged for a token using the app id and secret.
        if (!TextUtils.isEmpty(event.code)) {
            mLoginPresenter.getWxAcceccToken(ThirdPartyConstant.WECHAT_APP_ID, ThirdPartyConstant.WECHAT_APP_SECRET, event.code);
        }
    }

    @Override
    public void renderWxLoginAccessToken(WxLoginTokenResp wxLoginTokenResp) {
        // An empty token shows the response's errmsg. A token whose scope is not snsapi_userinfo
        // is dropped without a message.
        if (!TextUtils.isEmpty(wxLoginTokenResp.accessToken)) {
            //判断返回的类型
            if (wxLoginTokenResp.scope.equals("snsapi_userinfo")) {
                mLoginPresenter.getWxUserInfo(wxLoginTokenResp);
            }
        } else {
            util().toastor().showToast(wxLoginTokenResp.errmsg);
        }
    }

    @Override
    public void renderLoginUserInfo(WxLoginUserinfoData loginUserinfoData) {
        // Nothing happens without a unionid. Otherwise the profile fields are copied one to one
        // into a WxLoginInfo and sent to login; any exception is only printed.
        if (!TextUtils.isEmpty(loginUserinfoData.unionid)) {
            try {
                WxLoginInfo wxLoginInfo = new WxLoginInfo();
                wxLoginInfo.unionid = loginUserinfoData.unionid;
                wxLoginInfo.country = loginUserinfoData.country;
                wxLoginInfo.nickname = loginUserinfoData.nickname;
                wxLoginInfo.city = loginUserinfoData.city;
                wxLoginInfo.province = loginUserinfoData.province;
                wxLoginInfo.language = loginUserinfoData.language;
                wxLoginInfo.headimgurl = loginUserinfoData.headimgurl;
                wxLoginInfo.sex = loginUserinfoData.sex;
                wxLoginInfo.openid = loginUserinfoData.openid;
                mLoginPresenter.login(wxLoginInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(account)) {
            showAccount(account);
        } else {
            mLoginPresenter.showLastLoginAccount();
        }

        // From the welcome page, the form starts transparent with the earth image visible, and
        // showEnterPageAnim brings the form in. Otherwise the form appears at once.
        if (isFromWelcomePage) {
            mLoginFormLayout.setAlpha(0);
            mIvSquareEarth.setVisibility(View.VISIBLE);
            showEnterPageAnim();
        } else {
            mLoginFormLayout.setAlpha(1);
            mIvSquareEarth.setVisibility(View.GONE);
        }

        // With both a prefilled account and encryptPassword, login starts by itself.
        // showLoginAnim(true, false, ...) takes the name from the field and the password from
        // encryptPassword. Posting defers this until the current message has finished.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(encryptPassword)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLoginAnim(true, false, "", "","");
                }
            }, 100);
        }
    }

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        smoothSwitchScreen();
    }

    /**
     * Only below API 19: pads the content by the status bar height and lets the window lay out
     * under the status bar.
     */
    protected final void smoothSwitchScreen() {
        // 4.4 以下全屏
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            ((ViewGroup) findViewById(android.R.id.content)).setPadding(0, DisplayUtil.getStatusBarHeight(LoginActivity.this), 0, 0);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTranslucentDiff(this);
    }

    /**
     * The cursor goes to the end of the inserted text; showPassword does the same for the password
     * field.
     */
    @Override
    public void showAccount(String str) {
        mAccountView.setText(str);
        mAccountView.setSelection(mAccountView.length());
    }

    @Override
    public void showPassword(String str) {
        mPasswordView.setText(str);
        mPasswordView.setSelection(mPasswordView.length());
    }

    /**
     * Durations in milliseconds for the animators. 250 is for the form fade and the bottom slide,
     * and 400 for the logo move and the view transition. The enter fade also waits 400 before
     * starting, so it follows the transition.
     */
    public static final int TRANSION_ANIM_DURAION = 250;
    public static final int BOTTON_TRANSLATION_ANIM_DURAION = 250;
    public static final int VIEW_ANIM_DURAION = 400;

    /**
     * Kept so onDestroy can remove exactly this listener from TransitionCompat.
     */
    private TransitionCompat.ViewAnimationListener mViewAnimationListener; //动画显示监听器

    /**
     * Registers the listener before starting the transition. On start it schedules the form fade,
     * and on each update it sets the earth image's alpha to 1 - fraction, so 0.25 gives 0.75. On
     * end it hides the image and keeps both views, hiding the to-view until showPageAlphaAnim's
     * end shows it again.
     */
    @Override
    public void showEnterPageAnim() {

        TransitionCompat.setViewAnimDuration(VIEW_ANIM_DURAION);
        TransitionCompat.addViewAnimListener(mViewAnimationListener = new TransitionCompat.ViewAnimationListener() {
            @Override
            public void onInitAnimationViews(View rootView, int layoutResID) {

            }

            @Override
            public void onViewAnimationStart(View view, Animator representative) {

                showPageAlphaAnim();
            }

            @Override
            public void onViewAnimationUpdate(View view, ValueAnimator animation, float fraction) {
                mIvSquareEarth.setAlpha(1 - fraction);
            }

            @Override
            public void onViewAnimationEnd(View fromView, View toView, Animator representative) {
                mIvSquareEarth.setVisibility(View.INVISIBLE);
                //记录视图 停止动画之后让他们都显示出来
                mTransFromView = fromView;
                mTransToView = toView;
                mTransToView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onViewAnimationCancel(View view, Animator representative) {

            }
        });
        TransitionCompat.startTransition(LoginActivity.this, R.layout.activity_login);
    }

    /**
     * Fades the form from 0 to 1 over 250 ms after a 400 ms delay, with the window background set
     * transparent. On end it removes the transition's from-view, shows the to-view, restores the
     * background and slides in the bottom row.
     */
    private void showPageAlphaAnim() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator bgAnim = ObjectAnimator.ofFloat(mLoginFormLayout, "alpha", 0, 1.0f);

        //loading背景设置
        Drawable mBackground = getResources().getDrawable(R.drawable.background);

        if (null != mBackground) {
            // The window background starts fully transparent. Drawable alpha ranges from 0 to 255,
            // so it is set to 255 at the end to restore it fully.
            mBackground.setAlpha(0);
        }
        getWindow().setBackgroundDrawable(mBackground);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Both views are set only if the transition's end callback ran before this fade
                // ended; otherwise this step is skipped.
                if (null != mTransFromView && null != mTransToView) {
                    //移除过渡用的视图
                    mTransFromView.setVisibility(View.INVISIBLE);
                    ((ViewGroup) mTransFromView.getParent()).removeView(mTransFromView);
                    //当前页面显示出来
                    mTransToView.setVisibility(View.VISIBLE);
                }
                mBackground.setAlpha(255);
                showBottomLayoutEnterAnim();
            }
        });

        animatorSet.play(bgAnim);
        animatorSet.setDuration(TRANSION_ANIM_DURAION);
        animatorSet.setStartDelay(VIEW_ANIM_DURAION);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * 从from view -> to view
     */
    private View mTransFromView;
    private View mTransToView;

    /**
     * Locks the form, hides the LDAP toggle and fades the form out over 250 ms. It then moves the
     * logo down 144 dp and scales it to 1.25 over 400 ms, and calls the presenter's login only
     * after both animations end. The tip is placed 144 dp down beforehand, matching the logo's
     * offset.
     */
    @Override
    public void showLoginAnim(final boolean isEncryptName, final boolean isEncryptPassword, final String ticket, final String randStr, String appid) {
        mAccountView.setEnabled(false);
        mPasswordView.setEnabled(false);
        btnSignIn.setEnabled(false);
        mTvSwitchLoginType.setVisibility(View.GONE);
        Animator animator = ObjectAnimator.ofFloat(mLoginFormLayout, "alpha", 1.0f, 0.0f).setDuration(250);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                final View loginLogoTip = findViewById(R.id.tv_login_tip);
                loginLogoTip.setTranslationY(ViewUtils.dp2px(LoginActivity.this, 144));
                //logo 下移放大动画
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(mCubeGridImageView, "translationY", 0, ViewUtils.dp2px(LoginActivity.this, 144)),
                        ObjectAnimator.ofFloat(mCubeGridImageView, "scaleX", 1.0f, 1.25f),
                        ObjectAnimator.ofFloat(mCubeGridImageView, "scaleY", 1.0f, 1.25f));
                animatorSet.setDuration(VIEW_ANIM_DURAION);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        loginLogoTip.setVisibility(View.VISIBLE);
                        if (null != mCubeGridImageView) {
                            mIsLoadingLogoAnim = true;

                            // When isEncryptName is false, the account field keeps whatever it
                            // held, which may be null.
                            if (isEncryptName) {
                                account = mAccountView.getText().toString();
                            }
                            // The password sent is the typed text when isEncryptPassword is true,
                            // else a non-empty encryptPassword, else null.
                            String encryPwd = null;

                            if (isEncryptPassword) {
                                encryPwd = mPasswordView.getText().toString();
                            } else {
                                if (!TextUtils.isEmpty(encryptPassword)) {
                                    encryPwd = encryptPassword;
                                }

                            }
                            // ticket and randStr are passed on as the caller gave them; for a
                            // normal tap they come from the presenter, for the code dialog from
                            // showLoginValCode.
                            mLoginPresenter.login(account, encryPwd, isEncryptName, isEncryptPassword, ticket, randStr);
                            if (mIsStopLogoAnim) {
                            }
                        }
                    }
                });
                animatorSet.start();
            }
        });
        animator.start();
    }

    @Override
    public void setEncryptPassword(String encryptPassword) {
        this.encryptPassword = encryptPassword;
    }

    /**
     * Posted so the size is read in a later message. The row starts bottomMargin + height below
     * its place and slides to 0: with a margin of 16 px and a height of 120 px, it starts at 136
     * px.
     */
    private void showBottomLayoutEnterAnim() {
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                int bottomMarin = ((ViewGroup.MarginLayoutParams) mBottomLayout.getLayoutParams()).bottomMargin;
                final int translationY = bottomMarin + mBottomLayout.getHeight();
                ObjectAnimator translationAnim = ObjectAnimator.ofFloat(mBottomLayout, "translationY", translationY, 0);
                translationAnim.setDuration(BOTTON_TRANSLATION_ANIM_DURAION);
                translationAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The row is shifted by the full offset before it becomes visible, so it
                        // enters from below rather than at its resting place.
                        mBottomLayout.setTranslationY(translationY);
                        mBottomLayout.setVisibility(View.VISIBLE);
                    }
                });
                translationAnim.start();
            }
        });
    }

    /**
     * Set true just before the presenter's login call; reset in mCubeGridAnimCallback.onAnimEnd.
     */
    private boolean mIsLoadingLogoAnim; //是否在loading
    private boolean mIsStopLogoAnim; //loading完成

    @Override
    public void stopLoadingAnim() {
        // Marks loading as done and asks the presenter for the result, passing the authorize-only
        // flag.
        mIsStopLogoAnim = true;
        mLoginPresenter.checkLoginResult(isJustForAuthorize);
    }

    /**
     * The button is enabled only when both fields hold at least one character: account "a" with an
     * empty password leaves it disabled.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean isEnable = mPasswordView != null && mPasswordView.getText() != null && mPasswordView.getText().length() > 0;
            boolean isEnable2 = mAccountView != null && mAccountView.getText() != null && mAccountView.getText().length() > 0;
            if (isEnable && isEnable2) {
                btnSignIn.setEnabled(true);
            } else {
                btnSignIn.setEnabled(false);
            }
        }
    };

    private ICubeGridAnimCallback mCubeGridAnimCallback = new ICubeGridAnimCallback() {
        @Override
        public void onAnimStart() {
        }

        @Override
        public void onAnimExecute(int curLoopCount) {
        }

        @Override
        public void onAnimEnd() {
            // Resets both loading flags, then asks for the login result in the same way
            // stopLoadingAnim does.
            mIsLoadingLogoAnim = false;
            mIsStopLogoAnim = false;
            mLoginPresenter.checkLoginResult(isJustForAuthorize);
        }
    };

    /**
     * The reverse of showLoginAnim. It hides the tip at once and returns the logo from 144 dp and
     * 1.25 scale over 400 ms. It then fades the form in over 250 ms, re-enables the inputs,
     * restores the LDAP toggle and runs the callback if one was given.
     */
    @Override
    public void showLoginErrorAnim(final Callback callback) {

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mCubeGridImageView, "translationY", ViewUtils.dp2px(this, 144), 0),
                ObjectAnimator.ofFloat(mCubeGridImageView, "scaleX", 1.25f, 1.0f),
                ObjectAnimator.ofFloat(mCubeGridImageView, "scaleY", 1.25f, 1.0f));
        animatorSet.setDuration(VIEW_ANIM_DURAION);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {

                super.onAnimationEnd(animator);
                Animator animator2 = ObjectAnimator.ofFloat(mLoginFormLayout, "alpha", 0, 1.0f).setDuration(250);
                animator2.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mAccountView.setEnabled(true);
                        mPasswordView.setEnabled(true);
                        btnSignIn.setEnabled(true);
                        checkShowLdap();
                        if (null != callback) {
                            callback.execute();
                        }
                    }
                });
                animator2.start();
            }
        });

        View loginTip = findViewById(R.id.tv_login_tip);
        if (loginTip != null) {
            loginTip.setVisibility(View.GONE);
        }
        animatorSet.start();
    }

    @Override
    public void showLoginSuccess() {

        // The only place AGREE_PRIVACY is stored. The home screen is started before this screen
        // finishes.
        util().preferenceManager().put("AGREE_PRIVACY", true);
        startActivity(new Intent(this, NewHomeActivity.class));
        finish();
    }

    @Override
    public void resetFormError() {

        // Reset errors.
        mAccountView.setError(null);
        mPasswordView.setError(null);

    }

    @Override
    public void showAccountError() {

        // Each error method puts its message on one field and moves focus there; resetFormError
        // clears both fields' errors.
        mAccountView.setError(getString(R.string.error_account_not_exist));
        mAccountView.requestFocus();
    }

    @Override
    public void showPasswordError() {

        mPasswordView.setError(getString(R.string.error_incorrect_password));
        mPasswordView.requestFocus();
    }

    @Override
    public void showAccountRequired() {

        mAccountView.setError(getString(R.string.error_field_required));
        mAccountView.requestFocus();
    }

    @Override
    public void showAccountInvalid() {

        mAccountView.setError(getString(R.string.error_invalid_email_or_phone));
        mAccountView.requestFocus();
    }

    @Override
    public void showPasswordInvalid() {

        mPasswordView.setError(getString(R.string.error_invalid_password));
        mPasswordView.requestFocus();
    }

    @Subscribe
    public void exitLoginPage(ExitLoginPageEvent exitLoginPageEvent) {
        // Lets another screen close this one by posting ExitLoginPageEvent.
        finish();
    }

    @Override
    public void onClick(View view) {
        // On WND builds, both links first ask which platform to use and store that choice through
        // changePlatform. They then open the page on that platform's fixed host. Other builds open
        // NetConstant.getFindPwdUrl() or the register screen.
        switch (view.getId()) {
            case R.id.tv_login_forget_password:
                if (OemTypeEnumBiz.isWND()) {
                    new BottomSheet.Builder(this).title(R.string.select_register_platform)
                            .sheet(R.string.wnd_register_private, R.string.wnd_register_private)
                            .sheet(R.string.wnd_register_public, R.string.wnd_register_public)
                            .listener(new MenuItem.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem menuItem) {
                                    String url = "";
                                    switch (menuItem.getItemId()) {
                                        case R.string.wnd_register_private:
                                            url = "https://pro.platform.example" + (NetConstant.HOST.endsWith("/") ? "" : "/") + "FindPassword.htm";
                                            mIsPlatFromLogin = true;
                                            changePlatform();
                                            break;
                                        case R.string.wnd_register_public:
                                            url = "https://www.platform.example" + (NetConstant.HOST.endsWith("/") ? "" : "/") + "FindPassword.htm";
                                            mIsPlatFromLogin = false;
                                            changePlatform();
                                            break;
                                    }
                                    Bundler.webViewActivity(url, LoginActivity.class, "").start(LoginActivity.this);
                                    return false;
                                }
                            }).show();
                } else {
                    Bundler.webViewActivity(NetConstant.getFindPwdUrl(), getClass(), null).start(this);
                }
                break;

            case R.id.tv_login_register:
                if (OemTypeEnumBiz.isWND()) {
                    new BottomSheet.Builder(this).title(R.string.select_register_platform)
                            .sheet(R.string.wnd_register_private, R.string.wnd_register_private)
                            .sheet(R.string.wnd_register_public, R.string.wnd_register_public)
                            .listener(new MenuItem.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem menuItem) {
                                    String url = "";
                                    switch (menuItem.getItemId()) {
                                        case R.string.wnd_register_private:
                                            url = "https://pro.platform.example" + (NetConstant.HOST.endsWith("/") ? "" : "/") + "register";
                                            mIsPlatFromLogin = true;
                                            changePlatform();
                                            break;
                                        case R.string.wnd_register_public:
                                            url = "https://www.platform.example" + (NetConstant.HOST.endsWith("/") ? "" : "/") + "register";
                                            mIsPlatFromLogin = false;
                                            changePlatform();
                                            break;
                                    }
                                    Bundler.webViewActivity(url, LoginActivity.class, "").start(LoginActivity.this);
                                    return false;
                                }
                            }).show();
                } else {
                    gotoRegisterPage();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void gotoRegisterPage() {
        Bundler.registerActivity().start(this);
    }

    @Subscribe
    @Override
    public void subscribeRegisterAccountExistsError(RegisterAccountExistEvent registerSubmitEvent) {

        // Fills the account field with the already-registered account sent from the register
        // screen, but only when the event, its account and the field are all present.
        if (registerSubmitEvent != null && !TextUtils.isEmpty(registerSubmitEvent.account) && null != mAccountView) {
            mAccountView.setText(registerSubmitEvent.account);
        }
    }

    @Override
    public void gotoApiSettingPage() {
        Bundler.apiSettingActivity().start(this);
    }

    private void thirdLoginXiaomi() {
        mLoginPresenter.getXiaomiUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshed on every resume, so a stored change made elsewhere takes effect on return. One
        // OEM type always shows the SSO row.
        boolean isSsoLogin = util().preferenceManager().get("private_deploy_soo_login", false);

        if (OemTypeEnumBiz.isWalMart()) {
            isSsoLogin = true;
        }

        mLlSsoLogin.setVisibility(isSsoLogin ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // In authorize-only mode, the back press also posts a cancelled LoginAuthEvent, after the
        // default handling has started finishing the screen.
        if (isJustForAuthorize) {
            LoginAuthEvent loginAuthEvent = new LoginAuthEvent();
            loginAuthEvent.isCanceled = true;
            MDEventBus.getBus().post(loginAuthEvent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        // The listener exists only if the enter animation was set up, so it is removed only then.
        if (null != mViewAnimationListener) {
            TransitionCompat.removeViewAnimationListener(mViewAnimationListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views, then creates and registers the WeCom API used by thridLoginWXWW.
        // Finally it installs a layout listener that scrolls the form so the sign-in button stays
        // above the keyboard.
        ButterKnife.bind(this);

        iwwapi = WWAPIFactory.createWWAPI(this);

        iwwapi.registerApp(ThirdPartyConstant.QIYE_WECHAT_SCHEMA);
        final View myLayout = getWindow().getDecorView();
        mRootView.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    private int statusBarHeight;

                    @Override
                    public void onGlobalLayout() {
                        try {
                            Rect r = new Rect();
                            //获取当前界面可视部分
                            LoginActivity.this.mRootView.getWindowVisibleDisplayFrame(r);

                            //获取屏幕的高度
                            int screenHeight = myLayout.getRootView()
                                    .getHeight();

                            //此处就是用来获取键盘高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                            int heightDifference = screenHeight - (r.bottom - r.top);

                            if (heightDifference > 100) {
                                statusBarHeight = 0;
                            }
                            try {
                                Class<?> localClass = Class.forName("com.android.internal.R$dimen");
                                Object localObject = localClass.newInstance();
                                int statusBarHeightResId = Integer.parseInt(localClass.getField("status_bar_height")
                                        .get(localObject).toString());
                                statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightResId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            statusBarHeight = StatusBarUtils.getStatusBarHeight(LoginActivity.this);

                            int navigationHeight = com.lorbedor.presentation.util.view.DisplayUtil.getNavigationBarHeight(LoginActivity.this);
                            // Keyboard height is the hidden part of the screen minus the status
                            // and navigation bars. With a screen of 1920, 1000 visible, a status
                            // bar of 60 and a navigation bar of 120: 920 - 60 - 120 = 740, which
                            // is above 200, so the form scrolls.
                            int keyboardHeight = heightDifference - statusBarHeight - navigationHeight;

                            Log.e("键盘", "keyboard height(单位像素) = " + keyboardHeight);

                            //超过200个像素高度 视为键盘弹出了
                            if (keyboardHeight > 200) {
                                //获取内容的高
                                int contentHeight = screenHeight - statusBarHeight - keyboardHeight - (null != mToolbar ? mToolbar.getMeasuredHeight() : 0);
                                // 得到登录按钮所在屏幕位置,为滑动提供基准
                                int[] loc = new int[2];
                                btnSignIn.getLocationInWindow(loc);
                                // loginH is the button's bottom edge in window coordinates.
                                // Scrolling by loginH - contentHeight brings that edge to the top
                                // of the keyboard. With a bottom edge of 1500 and contentHeight
                                // 1920 - 60 - 740 = 1120, the form scrolls up by 380.
                                int loginH = loc[1] + btnSignIn.getHeight();

                                //判断当前界面的高度有没有 原始布局高度大
                                if (contentHeight < screenHeight) {
                                    // 整体滑动登录界面
                                    mPercentRelativeLayout.scrollTo(0, loginH - contentHeight);
                                }
                            } else {
                                //键盘收起时把布局滑回原始位置
                                mPercentRelativeLayout.scrollTo(0, 0);
                            }
                        } catch (Exception e) {
                            // Any exception in a layout pass is printed, and the scroll position
                            // stays as it was.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void showLoginValCode() {
        // The dialog's userName, pwd and appId arguments reach showLoginAnim as ticket, randStr
        // and appid, with both flags true.
        new MyTencentCodeDialog(this, new MyTencentCodeDialog.OnTencentCodeDialogListener() {
            @Override
            public void onValueResult(String userName, String pwd, String appId) {
                showLoginAnim(true, true, userName, pwd,appId);
            }
        }).show();
    }

    @Subscribe
    public void onEventTwoFactorLoginBackData(EventTwoFactorLoginBackData eventBackData) {
        // Two-factor data arrives as JSON. It is parsed into LoginTwoFactor and sent with the
        // current field contents; a parse failure is only printed.
        if (!TextUtils.isEmpty(eventBackData.backData)) {
            Gson gson = new Gson();
            try {
                LoginTwoFactor loginTwoFactor = gson.fromJson(eventBackData.backData, LoginTwoFactor.class);
                mLoginPresenter.validateAndLoginTwoFactor(mAccountView.getText().toString(), mPasswordView.getText().toString(), loginTwoFactor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onEventSSOLogin(EventSSOLogin eventSSOLogin) {
        // Events without an auth entity are ignored; otherwise the SSO result goes to the
        // presenter.
        if (eventSSOLogin.mAuthEntity != null) {
            mLoginPresenter.ssoLoginSuccess(eventSSOLogin.mAuthEntity);
        }
    }

    /**
     * Bound by LoginActivity$$ViewBinder like the fields at the top of the class, and nulled again
     * by its unbinder.
     */
    TextView mTvPrivacyPolicies;
    TextView mTvLoginTip;
    TextView mTvPrivateSetting;
    LinearLayout mLlPrivacyPolicies;
    TextView mTvSwitchLoginType;
    CheckBox mCbPrivacyPolicies;
    TextView mTvPrivacyPolicies2;
    LinearLayout mLlPrivacyAgreement;
    RelativeLayout mRlPrivateSetting;
    TextView mTvAgreement;
    TextView mTvSwitchInnerNetLogin;
    View mDividerRegister;
    ImageView mIvLoginWechatww; //企业微信登录
    LinearLayout mLlQiyeWechat;
    ImageView mIvLoginSso;
    LinearLayout mLlSsoLogin;
    TextView mTvSwitchPlatformLogin;
}
