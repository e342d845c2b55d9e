/*
 * Collects a company name, a job title and, when the signed-in user has no email on file, an email
 * address, then asks the injected presenter to create the company. initData seeds mEmailBox from
 * the current user and shows or hides the email field. setView wires the widgets, and its click
 * handler validates the input before calling createCompany. The presenter reports back through
 * createCompanySuccess, which broadcasts an event and hands off to the success screen. mIsNew puts
 * the screen into a first-run mode with a skip action and a back key that does nothing.
 */
package com.lorbedor.presentation.ui.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanyPresenter;
import com.lorbedor.presentation.ui.mine.view.ICreateCompanyView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.StringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class CreateCompanyActivity extends BaseActivityV2 implements ICreateCompanyView {

    /**
     * True in the first-run flow: it adds the skip menu item, makes back do nothing and is passed
     * on to the success screen.
     */
    boolean mIsNew;

    MaterialEditText mEtCompanyName;

    MaterialEditText mEtCompanyJob;

    Button mBtnNext;

    @Inject
    ICreateCompanyPresenter mPresenter;

    MaterialEditText mEtEmail;

    /**
     * Email sent with the request: the current user's email from initData or, when that is empty,
     * the trimmed text typed into mEtEmail.
     */
    private String mEmailBox;

    public static boolean checkEmail(String email){
        boolean flag;
        try{
            String regEx = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(email);
            flag = m.matches();
        }catch(Exception e){
            flag = false;
        }
        return flag;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter and Bundler fills launch fields such as mIsNew; both must have
        // run before mPresenter or mIsNew is read below.
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_company;
    }

    @Override
    protected void setView() {

        setTitle(R.string.create_company_network);

        KeyBoardUtils.showKeyboard(mEtCompanyName);

        // Next stays enabled only while both name and job have input; the subscription ends with
        // the activity's destroy event.
        RxViewUtil.multiInputNotEmpty(mEtCompanyName, mEtCompanyJob)
                .compose(bindToDestroyEvent())
                .subscribe(aBoolean -> mBtnNext.setEnabled(aBoolean));

        RxViewUtil.clicks(mBtnNext)
                .subscribe(aVoid -> {
                    // Checks run name, job, then email, and stop at the first failure, so one tap
                    // sets at most one new error; isBlank also rejects input that is only spaces.
                    if (!checkNotEmpty(mEtCompanyName)) {
                        return;
                    }
                    if (!checkNotEmpty(mEtCompanyJob)) {
                        return;
                    }
                    if (!checkStringEmpty(mEmailBox)) {
                        return;
                    }
                    // Values are trimmed before sending, so " Foo " is sent as "Foo".
                    String companyName = mEtCompanyName.getText().toString().trim();
                    String companyJob = mEtCompanyJob.getText().toString().trim();
                    mPresenter.createCompany(companyName, companyJob, mEmailBox);
                });

        RxViewUtil.buttonAutoClick(mEtCompanyJob, mBtnNext);

        RxViewUtil.autoClearError(mEtCompanyName);

        RxViewUtil.autoClearError(mEtCompanyJob);

        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit replaces mEmailBox, so typed text always wins over an empty profile
                // email.
                mEmailBox = s.toString().trim();
            }
        });
    }

    private boolean checkNotEmpty(MaterialEditText et) {
        if (StringUtil.isBlank(et.getText().toString())) {
            et.setError(getString(R.string.content_cant_be_empty));
            return false;
        }

        return true;
    }

    /**
     * Returns false for a blank or malformed address; the error is only shown while mEtEmail is
     * enabled, because a disabled field is hidden and its value came from the profile.
     */
    private boolean checkStringEmpty(String email) {
        if (StringUtil.isBlank(email)) {
            if (mEtEmail.isEnabled()) {
                mEtEmail.setError(getString(R.string.content_cant_be_empty));
            }

            return false;
        } else if (!PatternUtils.patternEmail(email)) {
            if (mEtEmail.isEnabled()) {
                mEtEmail.setError(getString(R.string.invite_by_email_error_text));
            }

            return false;
        }

        return true;
    }

    @Override
    protected void initData() {
        mEmailBox = mPresenter.getCurUser().email;
        refreshUi();
    }

    // The email field is only shown when the current user has no email yet
    private void refreshUi() {
        if (TextUtils.isEmpty(mEmailBox)) {
            mEtEmail.setEnabled(true);
            mEtEmail.setVisibility(View.VISIBLE);
        } else {
            mEtEmail.setEnabled(false);
            mEtEmail.setVisibility(View.GONE);
        }
    }

    @Override
    public void createCompanySuccess(Company company) {
        // Posts first so listeners hear of the new company, then opens the success screen with the
        // same mIsNew and finishes so back cannot return to this form.
        MDEventBus.getBus().post(new CompanyCreateEvent());
        Bundler.createCompanySuccessActivity(
                company, mIsNew).start(this);
        finishView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mIsNew) {
            getMenuInflater().inflate(R.menu.menu_jump_over, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_jump_over) {
            // Skipping opens the home screen and closes this one without creating a company.
            Bundler.newHomeActivity().start(this);
            finishView();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // In the first-run flow back does nothing, so creating a company or skipping are the only
        // ways out.
        if (!mIsNew) {
            super.onBackPressed();
        }
    }
}
