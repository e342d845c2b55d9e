/*
 * Shown after a company has been created. setView styles the screen by the company's status, sends
 * the consultant switch to the presenter and makes the main button either an invite step or a
 * plain finish. Invitations come back as event-bus events: the activity registers in initInjector,
 * unregisters in onDestroy, and passes the contacts selected for this company to the presenter.
 * finishView sends first-run users to the home screen before closing.
 */
package com.lorbedor.presentation.ui.mine;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanySuccessPresenter;
import com.lorbedor.presentation.ui.mine.view.ICreateCompanySuccessView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;

public class CreateCompanySuccessActivity extends BaseActivityV2 implements ICreateCompanySuccessView {

    /**
     * Read for every status check, request and event match, so it must be set before setView runs.
     */
    Company mCompany;

    boolean mIsNew;

    SwitchButton mSbNeedConsultant;

    Button mBtnInviteWorkmate;

    LinearLayout mLlTitleLayout;

    TextView mTvSubtitle;

    TextView mTvConsultantTip;

    @Inject
    ICreateCompanySuccessPresenter mPresenter;

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_company_success;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // A non-zero companyStatus switches the title, subtitle, button, switch and status bar to
        // the orange style and relabels the button as finish; status 0 only sets the cyan status
        // bar.
        if (!isValidCreate()) {
            mLlTitleLayout.setBackgroundResource(R.color.orange);
            mTvSubtitle.setText(R.string.use_out_of_free_chances);
            mBtnInviteWorkmate.setBackgroundResource(R.drawable.sel_bg_btn_rect_corner_orange);
            mBtnInviteWorkmate.setText(getString(R.string.finish));
            mSbNeedConsultant.setThumbDrawableRes(R.drawable.switch_button_thumb_orange);
            mSbNeedConsultant.setBackColorRes(R.color.switch_button_back_color_orange);
            StatusBarUtils.setColor(this, util().res().getColor(R.color.orange));
        } else {
            StatusBarUtils.setColor(this, util().res().getColor(R.color.cyan));
        }

        // debounce waits 800 ms after the last toggle, so off-on-off in quick succession sends one
        // request with false; it emits off the main thread, hence observeOn before the presenter
        // call.
        RxCompoundButton.checkedChanges(mSbNeedConsultant)
                .debounce(800, TimeUnit.MILLISECONDS)
                .compose(bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isNeed -> {
                    mPresenter.needConsultant(mCompany.companyId, isNeed);
                });

        RxViewUtil.clicks(mBtnInviteWorkmate)
                .subscribe(aVoid -> {
                    // With a non-zero status the button only closes the screen.
                    if (!isValidCreate()) {
                        finishView();
                        return;
                    }
                    // First-run users go to the invite screen; others pick colleagues from the
                    // address book, and both receive this class and companyId so the result events
                    // can be matched below.
                    if (mIsNew) {
                        Bundler.inviteWorkmateActivity(mCompany.companyId, CreateCompanySuccessActivity.class)
                                .sourceName(mCompany.companyName)
                                .start(this);
                    } else {
                        // The current user is excluded from the selectable contacts
                        final ArrayList shieldContactList = new ArrayList<>();
                        shieldContactList.add(mPresenter.getCurUser());
                        Bundler.addressBookSelectActivity(
                                11,
                                CreateCompanySuccessActivity.class, mCompany.companyId)
                                .mSourceName(mCompany.companyName)
                                .mShieldContactList(shieldContactList)
                                .start(this);
                    }
                });
    }

    private boolean isValidCreate() {
        // Only status 0 counts as a valid creation.
        return mCompany.companyStatus == 0 ? true : false;
    }

    @Override
    protected void setStatusBar() {

    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Back is ignored, so the screen closes only through finishView.
     */
    @Override
    public void onBackPressed() {

    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Only events that pass check for this class and company are acted on, so results meant
        // for another screen or company are ignored.
        if (event.check(getClass(), mCompany.companyId)) {
            mPresenter.inviteColleague(mCompany.companyId, event.mSelectedContactList);
        }
    }

    @Subscribe
    public void onAddressBookSelectFinishEvent(InviteWorkmateFinishEvent event) {
        if (event.check(getClass(), mCompany.companyId)) {
            // A failed invite closes the screen; a successful one leaves it open.
            if (!event.mSuccess) {
                finishView();
            }
        }
    }

    @Override
    public void finishView() {
        // The home screen is started before super.finishView so that a first-run user lands on it.
        if (mIsNew) {
            Bundler.newHomeActivity().start(this);
        }

        super.finishView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in initInjector, so a destroyed activity stops receiving events.
        MDEventBus.getBus().unregister(this);
    }
}
