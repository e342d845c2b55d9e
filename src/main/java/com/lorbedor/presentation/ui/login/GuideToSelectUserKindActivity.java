/*
 * Screen where the user picks one of three account kinds and then moves on. setView sends clicks
 * on the three rows to the presenter as kinds 1, 2 and 3, sends the Next button to gotoNextPage,
 * and starts with Next disabled. setUserKindSelected, setNextStepEnabled and the goto methods are
 * the IGuideToSelectUserKindView side that reacts to those choices by highlighting a row, toggling
 * Next or navigating. Back presses are swallowed, so the screen is left only through those
 * navigation methods.
 */
package com.lorbedor.presentation.ui.login;

import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.presenter.IGuideToSelectUserKindPresenter;
import com.lorbedor.presentation.ui.login.view.IGuideToSelectUserKindView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class GuideToSelectUserKindActivity extends BaseActivityV2 implements IGuideToSelectUserKindView {
    @Inject
    IGuideToSelectUserKindPresenter mPresenter;

    @BindView(R.id.btn_guide_to_select_user_kind_next)
    Button mBtnGuideToSelectUserKindNext;
    @BindView(R.id.ll_guide_select_user_type_personal)
    LinearLayout mLlGuideSelectUserTypePersonal;
    @BindView(R.id.ll_guide_select_user_type_department)
    LinearLayout mLlGuideSelectUserTypeDepartment;
    @BindView(R.id.ll_guide_select_user_type_company)
    LinearLayout mLlGuideSelectUserTypeCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_to_select_user_kind;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter here, and bindPresenter returns that field, so it yields null if
        // it is asked for before this injection runs.
        DaggerRegisterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // Each row sends a fixed kind number: personal 1, department 2, company 3.
        // setUserKindSelected uses the same mapping to choose the row to highlight, so the two
        // must change together.
        RxViewUtil.clicks(mLlGuideSelectUserTypePersonal)
                  .compose(this.<Void>bindToDestroyEvent())
                  .subscribe(new Action1<Void>() {
                      @Override
                      public void call(Void aVoid) {
                          mPresenter.selectUserKind(1);
                      }
                  });
        RxViewUtil.clicks(mLlGuideSelectUserTypeDepartment)
                  .compose(this.<Void>bindToDestroyEvent())
                  .subscribe(new Action1<Void>() {
                      @Override
                      public void call(Void aVoid) {
                          mPresenter.selectUserKind(2);
                      }
                  });
        RxViewUtil.clicks(mLlGuideSelectUserTypeCompany)
                  .compose(this.<Void>bindToDestroyEvent())
                  .subscribe(new Action1<Void>() {
                      @Override
                      public void call(Void aVoid) {
                          mPresenter.selectUserKind(3);
                      }
                  });
        RxViewUtil.clicks(mBtnGuideToSelectUserKindNext)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.gotoNextPage();
                    }
                });
        // Next starts disabled, and within this class only setNextStepEnabled turns it back on.
        mBtnGuideToSelectUserKindNext.setEnabled(false);
    }

    @Override
    public void setUserKindSelected(int userKind) {
        mLlGuideSelectUserTypePersonal.setBackgroundResource(R.drawable.bg_rect_round_corner_gray);
        mLlGuideSelectUserTypeDepartment.setBackgroundResource(R.drawable.bg_rect_round_corner_gray);
        mLlGuideSelectUserTypeCompany.setBackgroundResource(R.drawable.bg_rect_round_corner_gray);

        switch (userKind) {
            case 1:
                mLlGuideSelectUserTypePersonal.setBackgroundResource(R.drawable.bg_rect_round_corner_blue);
                break;
            case 2:
                mLlGuideSelectUserTypeDepartment.setBackgroundResource(R.drawable.bg_rect_round_corner_blue);
                break;
            case 3:
                mLlGuideSelectUserTypeCompany.setBackgroundResource(R.drawable.bg_rect_round_corner_blue);
                break;
        }
    }

    @Override
    public void setNextStepEnabled(boolean enabled) {
        mBtnGuideToSelectUserKindNext.setEnabled(enabled);
    }

    @Override
    public void gotoGuideToContactPage() {
        // Finishes this screen after starting the contact guide so it is not kept on the back
        // stack; the home and create-company paths leave it open.
        Bundler.guideToContactActivity().start(this);
        finish();
    }

    @Override
    public void gotoHomePage() {
        Bundler.newHomeActivity().start(this);
    }

    @Override
    public void gotoCreateCompany() {
        Bundler.createCompanyActivity(true).start(this);
    }

    /**
     * The method is empty and has no super call, so the system back key does nothing on this
     * screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, ResUtil.getColorRes(R.color.divider_gray));
    }
}
