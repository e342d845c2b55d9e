/*
 * Screen showing an invitation to join a company, with refuse and join actions. The company id,
 * and optionally its name and code, are held in fields. initData shows the name and code directly
 * when both are present. Otherwise it asks the presenter for the company setting and displays it
 * in onRequestSettingSuccess. Refuse goes to the presenter and ends in refuseSuccess, which toasts
 * and closes the screen. Join opens the company-card editor with the id and any fetched setting,
 * then closes this screen right away.
 */
package com.lorbedor.presentation.ui.mine;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.TransparentProgressDialog;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyInvitationPresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyInvitationView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class CompanyInvitationActivity extends BaseActivityV2 implements ICompanyInvitationView {

    String companyId;
    String companyName;
    String companyCode;
    RoundedImageView mRivLogo;
    TextView mTvCompanyName;
    TextView mTvCompanyCode;
    Button mBtnRefuse;
    Button mBtnJoin;
    Toolbar mMyToolbar;
    @Inject
    ICompanyInvitationPresenter mPresenter;
    private TransparentProgressDialog mProgressDialog;
    /**
     * Stays null unless the setting was fetched. When name and code came with the screen, join
     * therefore passes null as the company setting.
     */
    private CompanySetting mCompanySetting;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerMineComponent.builder().applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_invitation;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        RxViewUtil.clicks(mBtnRefuse).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.refused(companyId);
                    }
                });

        RxViewUtil.clicks(mBtnJoin).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.editCompanyCardActivity(1)
                                .companyId(companyId)
                                .companySetting(mCompanySetting)
                                .start(CompanyInvitationActivity.this);
                        finishView();
                    }
                });
    }

    @Override
    protected void initData() {
        if (TextUtils.isEmpty(companyId)) {
            // This call closes the view, and nothing below runs with an empty companyId.
            getCompanyInfoError();
            return;
        }
        // Either missing value forces a fetch. A present name with an empty code still goes to the
        // presenter, and refreshView then gets both values from the fetched setting.
        if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(companyCode)) {
            mPresenter.getCompanySetting(companyId);
        } else {
            refreshView(companyName, companyCode);
        }
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // The layout's own toolbar is placed in the base class's mToolbar before the base setup
        // runs, so that setup acts on this view.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, res().getColor(R.color.blue_lorbedor));
    }

    @Override
    public void getCompanyInfoError() {
        util().toastor().showSingletonToast(R.string.load_failed_tips);
        finishView();
    }

    @Override
    public void refreshView(String companyName, String companyCode) {
        mTvCompanyName.setText(companyName);
        // The code is formatted into the company_code_colon string resource instead of being shown
        // bare.
        mTvCompanyCode.setText(getString(R.string.company_code_colon, companyCode));
    }

    @Override
    public void refuseSuccess() {
        util().toastor().showToast(R.string.refuse_invitation_success);
        finishView();
    }

    @Override
    public void onRequestSettingSuccess(CompanySetting setting) {
        refreshView(setting.companyName, setting.companyCode);
        // The setting is kept after the labels update, so a later join hands it to the editor.
        mCompanySetting = setting;
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused, and it cannot be dismissed by back or by an
        // outside touch. hideLoading dismisses it only if it exists and is showing, so a hide
        // without a show is harmless.
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
