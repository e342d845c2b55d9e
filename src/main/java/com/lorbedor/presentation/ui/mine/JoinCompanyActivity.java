/*
 * Lets a user enter a company code, see which company it names, and go on to the company card
 * screen to join it. Typing starts a debounced name lookup through the presenter, which answers
 * through showCompany. The Next button either uses that cached result or asks the presenter to
 * look the code up and proceed. The result lives in mCompanySetting, which every edit clears, so
 * Next never reuses a result for text that has since changed. The failure paths show a one-button
 * dialog that closes the screen.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IJoinCompanyPresenter;
import com.lorbedor.presentation.ui.mine.view.IJoinCompanyView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class JoinCompanyActivity extends BaseActivityV2 implements IJoinCompanyView {
    @BindView(R.id.et_company_code)
    MaterialEditText mEtCompanyCode;
    @BindView(R.id.et_verify_code)
    MaterialEditText mEtVerifyCode;
    @BindView(R.id.iv_verify_code_img)
    ImageView mIvVerifyCodeImg;
    @BindView(R.id.tv_another)
    TextView mTvAnother;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.tv_jump_join)
    TextView mTvJumpJoin;
    @BindView(R.id.tv_no_company_code)
    TextView mTvNoCompanyCode;

    @Inject
    IJoinCompanyPresenter mPresenter;
    @Arg
    public boolean mIsRegister;
    /**
     * Last lookup result for the current code text; null means no lookup has answered since the
     * last edit.
     */
    private CompanySetting mCompanySetting;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Dagger supplies mPresenter through the mine component, and bindPresenter returns that
        // same instance.
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the views of the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_company;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        setTitle(R.string.input_company_code);
        mToolbar.setSubtitleTextColor(res().getColor(R.color.text_gray_9e));
        mToolbar.setSubtitle(R.string.input_company_code_sub_title);
        // The "no company code" help link is shown only for the LorbeDor build or
        // private-deploy-only builds.
        if (!OemTypeEnumBiz.isLorbeDor() && !OemTypeEnumBiz.isOnlyPrivateDeploy()) {
            mTvNoCompanyCode.setVisibility(View.GONE);
        }
        // Next is enabled or disabled by each Boolean this stream emits for the company code
        // field.
        RxViewUtil.multiInputNotEmpty(mEtCompanyCode).compose(this.<Boolean>bindToDestroyEvent()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mBtnNext.setEnabled(aBoolean);
            }
        });
        RxViewUtil.clicks(mTvAnother).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Tapping the "another" text asks the presenter for a new verify-code image.
                mPresenter.getVerifyCodeImage();
            }
        });
        // Debounced 1 s so a lookup fires only after typing pauses, e.g. typing "ABC" quickly
        // sends one query for "ABC". Any edit drops the cached lookup result at once, and the
        // subscription ends with the destroy event.
        RxTextView.textChanges(mEtCompanyCode)
                .doOnNext(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        mCompanySetting = null;
                    }
                })
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CharSequence>bindToDestroyEvent())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // An empty field skips the lookup and clears the helper text, so a blank
                        // field shows no stale company name.
                        if (charSequence.length() > 0) {
                            mPresenter.queryCompanyName(charSequence.toString());
                        } else {
                            mEtCompanyCode.setHelperText(null);
                        }
                    }
                });
        RxViewUtil.clicks(mBtnNext).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With a cached result Next acts at once: it proceeds only if the setting allows
                // joining by code and otherwise does nothing. With no cached result, the presenter
                // looks the code up and handles the next step.
                if (mCompanySetting != null) {
                    if (mCompanySetting.setting.allowProjectcodeJoin) {//允许公司代码
                        nextStep(mCompanySetting);
                    }
                } else {
                    mPresenter.queryCompanyNameIntoNext(mEtCompanyCode.getText().toString());
                }
            }
        });
        // The skip link is visible only in the register flow, and its click handler checks
        // mIsRegister again.
        mTvJumpJoin.setVisibility(mIsRegister ? View.VISIBLE : View.GONE);
        RxViewUtil.clicks(mTvJumpJoin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mIsRegister) {
                    Bundler.newHomeActivity().start(JoinCompanyActivity.this);
                    finishView();
                }
            }
        });
        RxViewUtil.clicks(mTvNoCompanyCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the company code help page in the in-app web view.
                Bundler.webViewActivity("https://help.example/zuzhiID.html", JoinCompanyActivity.class, null).start(JoinCompanyActivity.this);
            }
        });
    }

    @Override
    public void loadVerifyCodeImage(String path) {
        L.d("加载验证码图片");
        ImageLoader.displayImageWithoutCache(this, path, mIvVerifyCodeImg);
    }

    @Override
    public void showCompany(CompanySetting companySetting) {
        // Stored even when null, so after a failed lookup Next falls back to the presenter's
        // lookup-and-proceed path.
        this.mCompanySetting = companySetting;
        // The helper text shows the company name only when one came back; a null setting or an
        // empty name clears it.
        if (companySetting != null && !TextUtils.isEmpty(companySetting.companyName)) {
            if (!TextUtils.isEmpty(mCompanySetting.companyName)) {
                mEtCompanyCode.setHelperText(getString(R.string.join_company_description, companySetting.companyName));
            }
        } else {
            mEtCompanyCode.setHelperText(null);
        }
    }

    @Override
    public void showCompanyNotExistDialog(String message) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .title(R.string.join_failed)
                .content(TextUtils.isEmpty(message) ? res().getString(R.string.company_network_not_exist): message)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Acknowledging the dialog closes the join screen as well.
                        finishView();
                    }
                }).show();
    }

    @Override
    public void nextStep(CompanySetting companySetting) {
        // The code and verify code are read from the fields at the moment of the call and passed
        // with the setting; the screen then closes through finishView.
        Bundler.editCompanyCardActivity(0)
                .companyCode(mEtCompanyCode.getText().toString())
                .verifyCode(mEtVerifyCode.getText().toString())
                .companySetting(companySetting)
                .start(this);
        finishView();
    }

    @Override
    public void showNotAllowJoinDialog() {
        // Uses the same one-button pattern as the not-exist dialog, but with fixed text, and OK
        // also closes the screen.
        new DialogBuilder(this)
                .showNegativeButton(false)
                .title(R.string.join_failed)
                .content(R.string.company_not_allow_join_by_code)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finishView();
                    }
                }).show();
    }
}
