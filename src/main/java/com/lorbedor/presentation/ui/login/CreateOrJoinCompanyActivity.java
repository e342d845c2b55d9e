/*
 * Shows two cards for choosing between creating a company and joining one, and opens the matching
 * screen with the register flag set to true. ButterKnife binds the card fields in onCreate after
 * super.onCreate returns. setView attaches a click handler to each card through RxViewUtil, so
 * those fields have to be bound before the handlers are attached.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

/**
 * 选择创建或加入公司
 */
public class CreateOrJoinCompanyActivity extends BaseActivityV2 {

    CardView mCardJoin;
    CardView mCardCreate;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_select_create_or_join_company;
    }

    @Override
    protected void setView() {
        setTitle(R.string.create_or_join_company);
        initClick();
    }

    private void initClick() {
        // Both handlers pass true as the register argument, the create screen through its builder
        // parameter and the join screen through mIsRegister, and each calls finishView after
        // starting its target.
        RxViewUtil.clicks(mCardCreate)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.createCompanyActivity(true).start(CreateOrJoinCompanyActivity.this);
                        finishView();
                    }
                });
        RxViewUtil.clicks(mCardJoin)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.joinCompanyActivity()
                                .mIsRegister(true)
                                .start(CreateOrJoinCompanyActivity.this);
                        finishView();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
