/*
 * Shows a full-screen guide, with no toolbar and its own status bar colour, that leads on to
 * inviting contacts. Dagger injects the presenter in initInjector, and bindPresenter hands it to
 * the base class. A click on the start button asks the presenter to continue.
 * gotoContactInvitePage, from IGuideToContactView, opens the invite screen and closes this one.
 */
package com.lorbedor.presentation.ui.login;

import android.widget.Button;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.presenter.IGuideToContactPresenter;
import com.lorbedor.presentation.ui.login.view.IGuideToContactView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class GuideToContactActivity extends BaseActivityV2 implements IGuideToContactView {
    Button mBtnGuideToContactStart;

    @Inject
    IGuideToContactPresenter mGuideToContactPresenter;

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {
        // bindPresenter returns mGuideToContactPresenter, which stays null until this inject call
        // has run.
        DaggerRegisterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mGuideToContactPresenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_to_contact;
    }

    @Override
    protected void setView() {

        RxViewUtil.clicks(mBtnGuideToContactStart)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mGuideToContactPresenter.gotoContactInvitePage();
                    }
                });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, ResUtil.getColorRes(R.color.register_guide_to_status_bar));
    }

    /**
     * 监听返回事件
     */
    public void onBackPressed() {
    }

    @Override
    public void gotoContactInvitePage(int type, String source) {
        // Multiple choice is turned on and the invite screen is told it came from this guide. The
        // finish afterwards removes the guide, which matters because onBackPressed here never
        // closes it.
        Bundler.inviteContactsActivity(type, source)
                .isMultipleChoice(true)
                .isFromGuideToContactPage(true)
                .start(this);
        finish();
    }
}
