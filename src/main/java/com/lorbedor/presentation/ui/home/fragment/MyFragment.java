/*
 * Shows the current user's avatar, name, company, profession and account expiry, plus a list of
 * menu rows that open other screens. Views are bound in onCreateView and released in
 * onDestroyView, and the presenter is supplied by the Dagger home component in initInjector.
 * setView fills the header from the presenter's current user, sets the security-row badge and
 * fixes which rows are visible. Every row click arrives in onClick, which opens the matching
 * screen by view id. Each onResume asks the presenter to refresh the user, and renderUserInfo
 * redraws the header and, for one OEM type, copies the last login into a content provider.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.event.EventUserInfoLoaded;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;
import com.lorbedor.presentation.ui.home.view.IMyFrgmentView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class MyFragment extends BaseFragmentV2 implements IMyFrgmentView {

    /**
     * Assigned by the Dagger injection in initInjector; null until that has run.
     */
    @Inject
    IMyFragmentPresenter mPresenter;

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.iv_company)
    ImageView mIvCompany;
    @BindView(R.id.tv_company_expire_time)
    TextView mTvCompanyExpireTime;
    @BindView(R.id.rl_company)
    RelativeLayout mRlCompany;
    @BindView(R.id.ll_safty_setting)
    LinearLayout mLlSaftySetting;
    @BindView(R.id.ll_privacy_setting)
    LinearLayout mLlPrivacySetting;
    @BindView(R.id.ll_system_setting)
    LinearLayout mLlSystemSetting;
    @BindView(R.id.ll_help_center)
    LinearLayout mLlHelpCenter;
    @BindView(R.id.ll_feedback)
    LinearLayout mLlFeedback;
    @BindView(R.id.ll_recommend)
    LinearLayout mLlRecommend;
    @BindView(R.id.ll_join_us)
    LinearLayout mLlJoinUs;
    @BindView(R.id.ll_third_extend)
    LinearLayout mLlThirdExtend;
    @BindView(R.id.btn_logout)
    TextView mBtnLogout;
    @BindView(R.id.iv_safty)
    ImageView mIvSafty;
    /**
     * Cached by refreshSecuritySetting so that onClick knows whether the first tap on the security
     * row still has to clear the badge and its preference.
     */
    private boolean mIsFirstSecuritySetting;

    @BindView(R.id.rl_my_info)
    RelativeLayout mRlMyInfo;
    @BindView(R.id.ll_container_2)
    LinearLayout mLlContainer2;
    @BindView(R.id.ll_container_3)
    LinearLayout mLlContainer3;
    @BindView(R.id.divider_1)
    View mDivider1;
    @BindView(R.id.divider_2)
    View mDivider2;
    @BindView(R.id.divider_3)
    View mDivider3;

    /**
     * Returned by ButterKnife.bind in onCreateView and consumed in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Builds the home component over the application component and fills mPresenter.
        DaggerHomeComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Hands the injected presenter to the base class; it is null if initInjector has not run
        // yet.
        return mPresenter;
    }

    @Override
    protected void setView() {
        renderUserInfo();
        refreshSecuritySetting();
        // The three dividers stay visible only when the OEM check passes.
        if (!OemTypeEnumBiz.isLorbeDor()) {
            mDivider1.setVisibility(View.GONE);
            mDivider2.setVisibility(View.GONE);
            mDivider3.setVisibility(View.GONE);
        }
        // Only the second call counts, so the security row ends up visible.
        mLlSaftySetting.setVisibility(View.GONE);
        mLlSaftySetting.setVisibility(View.VISIBLE);

        mRlCompany.setVisibility(View.VISIBLE);
        // The join-us row is hidden, so its onClick case cannot be reached by a tap while it stays
        // gone.
        mLlContainer2.setVisibility(View.GONE);
        mLlContainer3.setVisibility(View.VISIBLE);
        mLlJoinUs.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_logout, R.id.ll_system_setting, R.id.ll_help_center, R.id.rl_my_info,
            R.id.ll_safty_setting, R.id.ll_privacy_setting, R.id.rl_company, R.id.ll_feedback, R.id.ll_recommend,
            R.id.ll_join_us, R.id.ll_third_extend})
    public void onClick(View v) {
        // Ids not listed below fall through to default and do nothing.
        switch (v.getId()){
            case R.id.rl_my_info:
                Bundler.personalProfileActivity().start(getActivity());
                break;
            case R.id.btn_logout:
                // Logout only runs when the user confirms with the dialog's positive button;
                // dismissing the dialog leaves the session untouched.
                new DialogBuilder(getActivity())
                        .content(R.string.confirm_logout)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                mPresenter.logout();
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.ll_safty_setting:
                // On the first visit the preference is set to false and the badge is cleared at
                // once. For an unverified user, refreshSecuritySetting still shows the badge the
                // next time it runs.
                if (mIsFirstSecuritySetting) {
                    util().preferenceManager().put("first_security_setting", false);
                    setSecurityBadge(false);
                }
                Bundler.securitySettingActivity().start(getActivity());
                break;
            case R.id.ll_privacy_setting:
                Bundler.privacySettingActivity().start(getActivity());
                break;
            case R.id.ll_system_setting:
                Bundler.systemSettingActivity().start(getActivity());
                break;
            case R.id.ll_help_center:
                Bundler.webViewActivity(NetConstant.HELP_CENTER_URL, MyFragment.class,null).start(getActivity());
                break;
            case R.id.rl_company:
                Bundler.companyNetworkActivity().start(getActivity());
                break;
            case R.id.ll_feedback:
                try {
                    // If the check throws, the stack trace is printed and neither the feedback
                    // screen nor the bind dialog opens.
                    if (util().kF5Manager().checkBindEmail()) {
                        Bundler.feedbackActivity().start(getActivity());
                    } else {
                        util().kF5Manager().showEmailBindDialog(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_third_extend:
                Bundler.extendAppsActivity().start(getActivity());
                break;
            case R.id.ll_recommend:
                Bundler.ambassadorActivity().start(getActivity());
                break;
            case R.id.ll_join_us:
                // Opens a web view on a fixed partner page and passes OldHomeActivity.class, where
                // the help-center case passes MyFragment.class.
                Bundler.webViewActivity("https://www.workspace-vendor.example/partners.htm", OldHomeActivity.class, null).start(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Example: a verified user with the preference unset (read as true), an empty phone and a set
     * email gets a red dot. Once the preference is false, or once both phone and email are set,
     * the dot is gone. An unverified user always gets the red dot.
     */
    private void refreshSecuritySetting() {
        CurUser curUser = mPresenter.getCurUser();
        boolean isVerify = mPresenter.getCurUser().isVerify;
        // Both conditions must hold: the preference is still true and at least one of phone or
        // email is empty.
        boolean isFirstSecuritySetting = util().preferenceManager().get("first_security_setting", true) && (TextUtils.isEmpty(curUser.mobilePhone)||TextUtils.isEmpty(curUser.email));
        mIsFirstSecuritySetting = isFirstSecuritySetting;//显示红点
        if (isVerify) {
                setSecurityBadge(mIsFirstSecuritySetting);
        } else {
            setSecurityBadge(true);//任何情况 不存在认证关系 也有显示我红点
        }

    }

    public void setSecurityBadge(boolean showBadge) {
        // The badge is shown by swapping the row icon between the red-dot drawable and the plain
        // one.
        mIvSafty.setImageResource((showBadge) ? R.drawable.ic_safety_my_red_dot : R.drawable.ic_safety_my);
    }

    @Override
    protected void initData() {
        // Called on every onResume, so the user info is re-requested each time the fragment
        // returns to the foreground.
        mPresenter.updateUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the inflated hierarchy, so it runs after super has produced contentView; a
        // null contentView would make the required-view lookups fail.
        unbinder = ButterKnife.bind(this,contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The unbinder throws if used twice, so each onDestroyView must pair with exactly one bind
        // in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void renderUserInfo() {
        CurUser curUser = mPresenter.getCurUser();
        // The event is posted before the null check, so listeners are notified even when there is
        // no current user.
        MDEventBus.getBus().post(new EventUserInfoLoaded());
        if (curUser == null) {
            return;
        }
        ImageLoader.displayAvatar(getActivity(), curUser.avatar, mIvAvatar);
        mTvName.setText(curUser.fullName);

        // The expiry is parsed with a minute-precision pattern and re-formatted as a date only,
        // which drops the time part before it is inserted into the enterprise_account string.
        String expireDateStr = DateUtil.getStr(DateUtil.getDateFromAPI(curUser.expireDate, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd");
        mTvCompanyExpireTime.setText(getString(R.string.enterprise_account, expireDateStr));
        mTvCompany.setText(curUser.company);
        mTvProfession.setText(curUser.profession);
        try{
            // Runs only for the OEM type checked here and only while the fragment is attached to
            // an activity, which supplies the ContentResolver.
            if(OemTypeEnumBiz.isLorbeDor()&&getActivity()!=null){
                String lastLoginPwd = util().preferenceManager().get("last_login_account_pwd","");
                String lastLoginAccount = util().preferenceManager().get("last_login_account","");
                // Stores the saved account name and password together with the avatar in the
                // provider at this URI.
                Uri uri = Uri.parse("content://com.lorbedor.accountPwdProvider/user");
                ContentValues values = new ContentValues();
                values.put("_id", "login_user_id");
                values.put("name", lastLoginAccount);
                values.put("pwd", lastLoginPwd);
                values.put("avatar", curUser!=null?curUser.avatar:"");
                ContentResolver resolver = getActivity().getContentResolver();
                // Deleting every row before inserting leaves the provider holding a single row
                // with the fixed _id.
                resolver.delete(uri,null,null);
                resolver.insert(uri, values);
            }
        }catch (Exception e){
            // Any provider failure is only printed; the header has already been filled above, so
            // it still shows.
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        // The layout whose ids the binder looks up; each bound id must exist in it.
        return R.layout.fragment_my;
    }

}
