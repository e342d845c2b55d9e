/*
 * Screen for sending a friend request to the contact whose id arrives in mContactId. initInjector
 * sets up the presenter and then fills @Arg fields from the launch Intent. setView prefills the
 * message with the current user's name, and initData asks the presenter for work info, which comes
 * back through showWorkInfo or hideWorkInfo. Sending checks the visible work-info fields, saves
 * them, then calls sendApply; sendApplyMsgResult shows the outcome and closes the screen.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.AddFriendSuccessEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendApplyVerifyView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import javax.inject.Inject;

import rx.functions.Action1;

public class SendApplyVerifyActivity extends BaseActivityV2 implements ISendApplyVerifyView {

    /**
     * Contact id read from the launch extras by Bundler.inject; it stays null if the key was not
     * sent.
     */
    @Arg
    String mContactId;

    @BindView(R.id.et_apply_msg)
    EditText mEtApplyMsg;
    @BindView(R.id.iv_delete_all_text)
    ImageView mIvDeleteAllText;
    @BindView(R.id.et_company)
    EditText mEtCompany;
    @BindView(R.id.et_job)
    EditText mEtJob;
    @BindView(R.id.ll_work_info)
    LinearLayout mLlWorkInfo;

    @Inject
    ISendApplyVerifyPresenter mSendApplyVerifyPresenter;

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Runs after Dagger injection and copies launch arguments into @Arg fields such as
        // mContactId.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mSendApplyVerifyPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_apply_verify;
    }

    @Override
    protected void setView() {
        setTitle(R.string.friend_verify);
        // Builds the default message from the i_am_format string resource and the user name
        // returned by the presenter.
        mEtApplyMsg.setText(getString(R.string.i_am_format, mSendApplyVerifyPresenter.getCurrentUserName()));
        mEtApplyMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the message has at least one character, e.g.
                // it hides once the last letter is deleted.
                if (s != null && s.toString().length() > 0) {
                    mIvDeleteAllText.setVisibility(View.VISIBLE);
                } else {
                    mIvDeleteAllText.setVisibility(View.GONE);
                }
            }
        });

        // Bound to the destroy event so the click subscription ends with the activity; clearing
        // the text also fires the watcher above, which hides the button.
        RxViewUtil.clicks(mIvDeleteAllText).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEtApplyMsg.setText("");
            }
        });
    }

    @Override
    protected void initData() {
        // The reply decides between showWorkInfo and hideWorkInfo, and so whether sending requires
        // company and job.
        mSendApplyVerifyPresenter.getCurrentUserWorkInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the send item is handled here; every other item goes to the base class.
        switch (item.getItemId()) {
            case R.id.action_send:
                sendApplyVerify();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void sendApplyVerify() {
        KeyBoardUtils.hideKeyboard(mRootView);
        // Work info is required only while its block is visible, that is after showWorkInfo;
        // otherwise the request goes straight out.
        if (mLlWorkInfo.getVisibility() == View.VISIBLE) {
            // The check uses trimmed text, so a company of only spaces counts as empty and stops
            // the send, but the saved values are passed untrimmed.
            if (TextUtils.isEmpty(mEtCompany.getText().toString().trim())
                    || TextUtils.isEmpty(mEtJob.getText().toString().trim())) {
                showMsg(R.string.you_need_fill_work_info);
                return;
            }
            mSendApplyVerifyPresenter.saveUserWorkInfo(mEtCompany.getText().toString(), mEtJob.getText().toString());
        }
        mSendApplyVerifyPresenter.sendApply(mContactId, mEtApplyMsg.getText().toString());
    }

    @Override
    public void sendApplyMsgResult(AddFriendResult addFriendResult) {
        // 0: added at once, 1: waiting for approval, 2: the user accepts no friend requests
        switch (addFriendResult.mResutlType) {
            case 0:
                Toastor.showToast(SendApplyVerifyActivity.this, R.string.add_friend_success);
                // Only the immediate-add case posts AddFriendSuccessEvent, so subscribers hear
                // only of friendships that already exist.
                MDEventBus.getBus().post(new AddFriendSuccessEvent());
                break;
            case 1:
                Toastor.showToast(SendApplyVerifyActivity.this, R.string.add_friend_success_wait_approve);
                break;
            case 2:
                Toastor.showToast(SendApplyVerifyActivity.this, R.string.nobody_cant_add_friend);
                break;
        }
        // Runs for every result, so a value outside 0–2 closes the screen without any toast.
        finish();
    }

    @Override
    public void hideWorkInfo() {
        mLlWorkInfo.setVisibility(View.GONE);
    }

    @Override
    public void showWorkInfo(String companyName, String professionalName) {
        mLlWorkInfo.setVisibility(View.VISIBLE);
        mEtCompany.setText(companyName);
        mEtJob.setText(professionalName);
    }
}
