/*
 * Runs the screen where the user types the code that was sent to an account, either for
 * registration or, when isForModify is set, for changing a bound account. Arguments are injected
 * first, then the presenter. setView wires the button, text and click streams to presenter calls.
 * initData starts a 30-second resend countdown, driven by a PublishSubject that re-emits itself
 * after a one-second delay, and registers a broadcast receiver that pulls a four-digit code out of
 * incoming SMS; onDestroy unregisters it. Before resending by SMS or voice, a dialog returns a
 * ticket and random string, which are stored in fields and passed to the presenter.
 */
package com.lorbedor.presentation.ui.login;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterIdentifyCodeView;
import com.lorbedor.presentation.ui.login.view.IRegisterRouteView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RegisterIdentifyCodeFragment extends BaseFragmentV2 implements IRegisterIdentifyCodeView {
    /**
     * Length of the countdown in seconds. The resend label becomes clickable once mLeftSecondTime
     * reaches 0 or below.
     */
    private static final int  IDENTIFY_CODE_RESEND_TIME = 30;
    /**
     * The only value ever pushed into mMsgObtain; onNext ignores any other.
     */
    private static final int UPDATE_LEFT_TIME_MSG_CODE = 100;

    @Inject
    IRegisterIdentifyCodePresenter mIdentifyCodePresenter;
    /**
     * Package-visible because RegisterIdentifyCodeFragment$$ViewBinder assigns and clears these
     * fields directly. They are null before binding and after unbind.
     */
    TextView mTvRegisterIdentifyCodeSendTo;
    MaterialEditText mEtRegisterIdentifyCode;
    TextView mTvSendRegisterCodeLeftTime;
    Button mBtnRegisterNextStep;
    TextView mTvRegisterVoiceIdentifyCode;
    View mVoiceCodeLayout;
    /**
     * Argument fields, assigned by RegisterIdentifyCodeFragmentBundler.Parser.into for each key
     * present in the arguments. ticket and randstr are also overwritten each time a resend dialog
     * returns.
     */
    String countryCode;
    String account;
    boolean isForModify;
    boolean notNeedVoiceCode;
    String ticket;
    String randstr;

    /**
     * Works as a self-rescheduling timer: each emission is delivered one second later on the main
     * thread, and the subscriber emits again until the countdown ends.
     */
    private final Subject<Integer, Integer> mMsgObtain = PublishSubject.create();
    private BroadcastReceiver mSmsBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A code is read only if RECEIVE_SMS is granted when the broadcast arrives; otherwise
            // the broadcast is ignored.
            if (ContextCompat.checkSelfPermission(RegisterIdentifyCodeFragment.this.getActivity(), Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED) {
                getIdentifyCodeFromMsg(intent);
            }
        }
    };

    /**
     * Seconds left before resending is allowed. It is decremented after every display update, so
     * the countdown ends at -1 rather than 0.
     */
    private int mLeftSecondTime = IDENTIFY_CODE_RESEND_TIME;

    @Override
    protected void initInjector() {
        // Bundle arguments are filled first; the Dagger component then sets
        // mIdentifyCodePresenter, so bindPresenter returns null if it is called before this
        // method.
        Bundler.inject(this);
        DaggerRegisterComponent.builder()
                .applicationComponent(getAppComponent())
                .registerModule(new RegisterModule())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mIdentifyCodePresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_indentify_code;
    }

    @Override
    protected void setView() {
        // The voice-code row is hidden when notNeedVoiceCode is true. The button shows the finish
        // text in the modify flow and the next-step text otherwise.
        mVoiceCodeLayout.setVisibility(notNeedVoiceCode ? View.GONE : View.VISIBLE);
        mBtnRegisterNextStep.setText(isForModify ? R.string.finish : R.string.next_step);
        // The Boolean emitted for the code field directly sets whether the next button is enabled.
        RxViewUtil.multiInputNotEmpty(mEtRegisterIdentifyCode)
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mBtnRegisterNextStep.setEnabled(aBoolean);
                    }
                });
        RxViewUtil.clicks(mBtnRegisterNextStep)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A click with an empty field only moves focus to that field and calls no
                        // presenter method.
                        if (!TextUtils.isEmpty(mEtRegisterIdentifyCode.getText())) {
                            // The modify flow submits the code through doModify; registration
                            // checks it through verifyIdentifyCode.
                            if (isForModify) {
                                mIdentifyCodePresenter.doModify(countryCode, account, mEtRegisterIdentifyCode.getText().toString());
                            } else {
                                mIdentifyCodePresenter.verifyIdentifyCode(countryCode, account, mEtRegisterIdentifyCode.getText().toString());
                            }
                        } else {
                            mEtRegisterIdentifyCode.requestFocus();
                        }
                    }
                });
        RxViewUtil.clicks(mTvSendRegisterCodeLeftTime)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Clicks during the countdown do nothing. Once mLeftSecondTime is 0 or
                        // below, a dialog opens, and its ticket and random string go to
                        // sendModifyCode or sendRegisterCode, depending on the flow.
                        if (mLeftSecondTime <= 0) {
                            new MyTencentCodeDialog(getActivity(), new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                                @Override
                                public void onValueResult(String ticket, String randStr, String appId) {
                                    RegisterIdentifyCodeFragment.this.ticket = ticket;
                                    RegisterIdentifyCodeFragment.this.randstr = randStr;
                                    if (isForModify) {
                                        mIdentifyCodePresenter.sendModifyCode(countryCode, account, ticket, randstr);
                                    }else{
                                        mIdentifyCodePresenter.sendRegisterCode(countryCode, account, ticket, randstr);
                                    }
                                }
                            }).show();
                        }
                    }
                });
        RxViewUtil.clicks(mTvRegisterVoiceIdentifyCode)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showVoiceIdentifyCodeDialog();
                    }
                });
        RxViewUtil.buttonAutoClick(mEtRegisterIdentifyCode, mBtnRegisterNextStep);
        RxViewUtil.autoClearError(mEtRegisterIdentifyCode);
        // The keyboard opens on the code field as soon as the views are wired.
        KeyBoardUtils.showKeyboard(mEtRegisterIdentifyCode);
    }

    /**
     * Asks for confirmation first, and opens the ticket dialog only on the positive button. The
     * result always goes to sendVoiceIdentifyCode, whatever the value of isForModify.
     */
    private void showVoiceIdentifyCodeDialog() {
        new DialogBuilder(getActivity())
                .title(getString(R.string.register_identify_code_voice_title))
                .content(getString(R.string.register_identify_code_voice_content))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {
                        new MyTencentCodeDialog(getActivity(), new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                            @Override
                            public void onValueResult(String ticket, String randStr, String appId) {
                                RegisterIdentifyCodeFragment.this.ticket = ticket;
                                RegisterIdentifyCodeFragment.this.randstr = randStr;
                                mIdentifyCodePresenter.sendVoiceIdentifyCode(countryCode, account, ticket, randStr);
                            }
                        }).show();
                    }
                })
                .build()
                .show();
    }

    @Override
    protected void initData() {
        mTvRegisterIdentifyCodeSendTo.setText(buildSendToMessage());
        mEtRegisterIdentifyCode.requestFocus();
        IntentFilter intentFilter = new IntentFilter();
        // The SMS-received action is added only on KITKAT and newer. Below that the filter has no
        // action and matches no broadcast, so codes are never filled from SMS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intentFilter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        }
        getActivity().registerReceiver(mSmsBroadcastReceiver, intentFilter);
        // Countdown loop: each UPDATE_LEFT_TIME_MSG_CODE arrives on the main thread one second
        // after it was sent, updates the label, and is re-sent while mLeftSecondTime is still 0 or
        // more. Starting from 30, the label shows 30 at once, then 29 down to 1 at one-second
        // steps. At 0 it switches to the resend text and the value drops to -1, which stops the
        // loop.
        mMsgObtain.delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Integer>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>(){
                    @Override
                    public void onNext(Integer integer) {
                        if (integer == UPDATE_LEFT_TIME_MSG_CODE) {
                            updateIdentifyCodeSendLeftTime();
                            if (mLeftSecondTime >= 0) {
                                sendUpdateLeftTimeMsg();
                            }
                        }
                    }
                });
        // Must follow the subscription above: a PublishSubject does not replay, so a first
        // emission sent before subscribing would be lost and the timer would never tick.
        showIdentifyCodeSendAgainLeftTime();
    }

    private String buildSendToMessage() {
        // Email accounts are shown as given; anything else is shown as a phone number with its
        // country code. For example, countryCode "1" and account "5550100" give "+1 5550100".
        String accountStr = mIdentifyCodePresenter.isEmailAccount(countryCode, account) ? account : "+" + countryCode + " " + account;
        return getString(R.string.register_identify_code_send_to, accountStr);
    }

    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in initData.
        getActivity().unregisterReceiver(mSmsBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void showIdentifyCodeSendAgainLeftTime() {
        // Resets the countdown to the full 30 and shows it immediately; the next tick comes one
        // second later through mMsgObtain.
        mLeftSecondTime = IDENTIFY_CODE_RESEND_TIME;
        updateIdentifyCodeSendLeftTime();
        sendUpdateLeftTimeMsg();
    }

    private void sendUpdateLeftTimeMsg() {
        mMsgObtain.onNext(UPDATE_LEFT_TIME_MSG_CODE);
    }

    private void updateIdentifyCodeSendLeftTime() {
        // Positive values show the formatted seconds and disable the label; 0 or below shows the
        // resend text and enables it.
        if (mLeftSecondTime > 0) {
            mTvSendRegisterCodeLeftTime.setText(String.format(getString(R.string.register_identify_code_send_again_left_time), mLeftSecondTime));
            mTvSendRegisterCodeLeftTime.setEnabled(false);
        } else {
            mTvSendRegisterCodeLeftTime.setText(R.string.register_identify_code_send_again);
            mTvSendRegisterCodeLeftTime.setEnabled(true);
        }
        // The decrement comes after the display, so the number just shown is one more than the
        // stored value; showing 30 leaves 29.
        mLeftSecondTime--;
    }

    @Override
    public void showIdentifyCodeError(String error) {
        // A null or empty message falls back to the generic code-error text.
        mEtRegisterIdentifyCode.setError(TextUtils.isEmpty(error) ? getString(R.string.register_identify_code_error) : error);
    }

    @Override
    public void gotoSetPasswordPage() {
        // Navigation, with the typed code, is handed to the host activity. If the activity does
        // not implement IRegisterRouteView, nothing happens.
        if (getActivity() != null && getActivity() instanceof IRegisterRouteView) {
            ((IRegisterRouteView)getActivity()).gotoSetPasswordPage(countryCode, account, mEtRegisterIdentifyCode.getText().toString());
        }
    }

    @Override
    public void onModifyAccountSuccess() {
        util().toastor().showToast(getString(R.string.bind_finish));
        KeyBoardUtils.hideKeyboard(mEtRegisterIdentifyCode);
        // Confirms the binding with a toast and hides the keyboard before the view closes.
        finishView();
    }

    private void getIdentifyCodeFromMsg(Intent intent) {
        // Only SMS-received broadcasts are parsed; any other action returns here.
        if (!intent.getAction().equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            try {
                // Each element is one raw PDU byte array. A multipart message yields several, and
                // they are parsed one at a time.
                Object[] pdus = (Object[]) bundle.get("pdus");
                if (pdus == null) {
                    return;
                }
                SmsMessage[] smgs = new SmsMessage[pdus.length];// 封装pdu
                for (int i = 0; i < smgs.length; i++) {
                    smgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);// 从字节数组中获取短信内容
                    String msgContent = smgs[i].getMessageBody();
                    // Only parts that contain the fixed marker text are searched, and the first
                    // 4-digit match found in any part wins and ends the loop. In a matching part,
                    // "code 4821, valid 5 min" gives 4821, while "123456" has no standalone
                    // 4-digit run and fills nothing.
                    if(!TextUtils.isEmpty(msgContent) && msgContent.contains("明道")) {
                        Pattern p = Pattern.compile("(?<!\\d)\\d{4}(?!\\d)"); // 4 digits not enclosed with digits before&after it
                        Matcher m =p.matcher(msgContent);
                        if (m.find()) {
                            String code = m.group();
                            mEtRegisterIdentifyCode.setText(code);
                            break;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }
}
