/*
 * Settings screen where the user picks the push channel that delivers new-message notifications
 * and toggles sound, vibration and socket content display. setView reads the stored channel type
 * and toggles from preferences, decides which radio options show for the device's Play services
 * and ROM, checks the radio for the stored type and only then attaches listeners. Picking a
 * channel disconnects the current push connection, then either stores the socket type at once or
 * starts a registration behind a loading dialog. Event-bus callbacks for a successful registration
 * or a dropped connection then re-read or restore the type and refresh the layout.
 */
package com.lorbedor.push;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.NotificationUtil;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.dalteza.utils.SystemUtil;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 消息通知设置页面
 */
public class NewMessageNotificationSettingActivity extends BaseActivityV2 implements DialogInterface.OnCancelListener {

    @BindView(R.id.rb_lorbedor_socket)
    DrawableBoundsRadioButton mRbLorbedorSocket;
    @BindView(R.id.rb_fcm_notify)
    DrawableBoundsRadioButton mRbFcmNotify;
    @BindView(R.id.rb_china_notify)
    DrawableBoundsRadioButton mRbChinaNotify;
    @BindView(R.id.rb_mi_touchuan)
    DrawableBoundsRadioButton mRbMiTouchuan;
    @BindView(R.id.rg_notify_type)
    RadioGroup mRgNotifyType;
    @BindView(R.id.divider_fcm)
    View mDividerFcm;//fcmDivider
    @BindView(R.id.divider_china_notify)
    View mDividerChinaNotify;
    @BindView(R.id.notify_sound_set_8)
    LinearLayout mNotifySoundSet8; //8.0 Notification Channel 系统设置
    @BindView(R.id.sw_sound)
    SwitchButton mSwSound;
    @BindView(R.id.sw_shake)
    SwitchButton mSwShake;
    @BindView(R.id.ll_sound_setting)
    LinearLayout mLlSoundSetting;//8.0 以下 系统设置
    @BindView(R.id.sw_show_socket)
    SwitchButton mSwShowSocket;
    @BindView(R.id.ll_own_test)//该布局只用于自己调用推送
    LinearLayout mLlOwnTest;

    /**
     * Set once in setView from the Play services check; it only controls whether the FCM option
     * and its divider are shown.
     */
    private boolean mIsSupportGoogleService;
    /**
     * Holds the radio id last acted on, compared by value in the change listener; the starting 0
     * matches none of the radio ids handled there.
     */
    private Integer mLastSelectId = 0;//上次选中的推送方式 id，重复选中时不再处理

    private boolean mIsSound;
    private boolean mIsShake;
    private boolean mShowSocket;
    /**
     * Current channel as a RegisterNotifyType value, or 0 when none was stored; it decides which
     * radio is checked and which sound and test rows show.
     */
    private int mRegisterSuccessType;

    /**
     * Registers on the event bus here, paired with unregister in onDestroy, so the registration
     * and connection events below reach this screen.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        setTitle(R.string.new_message_notify_setting);
        mIsSupportGoogleService = new NotificationTypeManagerUtils().isSupportGoogleService(this);
        // 0 is not a RegisterNotifyType value, so with no stored type no radio gets checked.
        mRegisterSuccessType = util().preferenceManager().get("last_register_success_notify_type", 0);

        mIsSound = util().preferenceManager().get("notification_sound", true);
        mIsShake = util().preferenceManager().get("notification_shake", true);
        mShowSocket = util().preferenceManager().get("open_socket_push_content", false);

        // The switches are set before initClick attaches their listeners, so loading the stored
        // values does not write them back to preferences.
        mSwSound.setChecked(mIsSound);
        mSwShake.setChecked(mIsShake);
        mSwShowSocket.setChecked(mShowSocket);

        // Must run before initClick: it checks the stored radio and sets mLastSelectId, so the
        // change stream's first emission of the current id is treated as already handled.
        refreshLineCheckedStatus();
        refreshOwnShow();
        refreshRbText();
        initClick();
    }

    /**
     * Decides which channel options are visible and how they are labelled. For example, a LorbeDor
     * build on a miui ROM with Play services shows FCM and a vendor option labelled with the Mi
     * push name.
     */
    private void refreshRbText() {
        mRbFcmNotify.setVisibility(mIsSupportGoogleService ? View.VISIBLE : View.GONE);
        mDividerFcm.setVisibility(mIsSupportGoogleService ? View.VISIBLE : View.GONE);

        // Non-LorbeDor builds never offer FCM, even when Google services are present.
        if (!OemTypeEnumBiz.isLorbeDor()) {
            mRbFcmNotify.setVisibility(View.GONE);
            mDividerFcm.setVisibility(View.GONE);
        }

        mRbFcmNotify.setText(getString(R.string.register_s_notify, getString(R.string.fcm_push_notify)));

        // Both vendor views are made visible first, so the switch below only needs to hide them.
        String pushRomName = SystemUtil.getPushRomName();
        mRbChinaNotify.setVisibility(View.VISIBLE);
        mDividerChinaNotify.setVisibility(View.VISIBLE);
        // Only emui, miui and vivo get a vendor option; any other ROM name hides it and its
        // divider. Under vivo, non-LorbeDor builds hide the button but keep its divider.
        switch (pushRomName) {
            case "emui":
                mRbChinaNotify.setText(getString(R.string.register_s_notify, getString(R.string.hw_push_notify)));
                break;
            case "miui":
                mRbChinaNotify.setText(getString(R.string.register_s_notify, getString(R.string.mi_push_notify)));
                break;
            case "vivo":
                mRbChinaNotify.setText(getString(R.string.register_s_notify, getString(R.string.vivo_push_notify)));
                //仅民道
                if (!OemTypeEnumBiz.isLorbeDor()) {
                    mRbChinaNotify.setVisibility(View.GONE);
                }
                break;
            default:
                mRbChinaNotify.setVisibility(View.GONE);
                mDividerChinaNotify.setVisibility(View.GONE);
                break;
        }

        refreshSoundSettingShow();
    }

    /**
     * Chooses between the Android 8+ system channel settings row and the in-app sound and
     * vibration switches. For socket and Mi passthrough, below Android 8 (API 26) the switches
     * show and the system row hides, while from 8 on the system row shows. Every other type shows
     * the system row and hides the switches.
     */
    private void refreshSoundSettingShow() {
        if (mRegisterSuccessType == NotificationTypeManagerUtils.RegisterNotifyType.MiTouchuan
                || mRegisterSuccessType == NotificationTypeManagerUtils.RegisterNotifyType.LorbedorSocket) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mNotifySoundSet8.setVisibility(View.VISIBLE);
            } else {
                mNotifySoundSet8.setVisibility(View.GONE);
                mLlSoundSetting.setVisibility(View.VISIBLE);
            }
        } else {
            mNotifySoundSet8.setVisibility(View.VISIBLE);
            mLlSoundSetting.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches all listeners. Call it once, after refreshLineCheckedStatus has set mLastSelectId.
     */
    private void initClick() {
        RxRadioGroup.checkedChanges(mRgNotifyType)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Compared as strings, so the boxed Integer is matched by value and not by
                        // reference. RxBinding emits the current checked id on subscribe; with FCM
                        // stored, both sides are rb_fcm_notify's id and the call returns early.
                        if (String.valueOf(mLastSelectId).equals(String.valueOf(integer))) {
                            return;
                        }
                        switch (integer) {
                            // Socket needs no registration round trip: the type is stored and the
                            // layout refreshed at once, with no loading dialog.
                            case R.id.rb_lorbedor_socket:
                                util().pushManager().disconnect();
                                util().preferenceManager().put("last_register_success_notify_type", NotificationTypeManagerUtils.RegisterNotifyType.LorbedorSocket);
                                // Runs after mRegisterSuccessType is updated, so the layout reflects
                                // the socket type.
                                mRegisterSuccessType = NotificationTypeManagerUtils.RegisterNotifyType.LorbedorSocket;
                                refreshSoundSettingShow();
                                refreshLineCheckedStatus();
                                break;
                            // FCM asks for confirmation first; the connection is dropped and
                            // re-made only on the positive button.
                            case R.id.rb_fcm_notify:
                                new DialogBuilder(NewMessageNotificationSettingActivity.this)
                                        .content(R.string.fcm_register_tips)
                                        .positiveText(R.string.fcm_confirm_register)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                util().pushManager().disconnect();
                                                showLoadingDialog(NewMessageNotificationSettingActivity.this);
                                                util().pushManager().connectFCMPush();
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                // Declining or cancelling re-applies the stored
                                                // type, so the radio goes back to the channel still
                                                // in use.
                                                refreshLineCheckedStatus();
                                                refreshSoundSettingShow();
                                                refreshOwnShow();
                                            }
                                        })
                                        .cancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                refreshLineCheckedStatus();
                                                refreshSoundSettingShow();
                                                refreshOwnShow();
                                            }
                                        })
                                        .show();
                                break;
                            // Vendor push and Mi passthrough both show a loading dialog that stays
                            // until onEventAliasSuccess hides it or the user backs out of it.
                            case R.id.rb_china_notify:
                                util().pushManager().disconnect();
                                showLoadingDialog(NewMessageNotificationSettingActivity.this);
                                util().pushManager().registerChinaDefault();
                                break;
                            case R.id.rb_mi_touchuan:
                                util().pushManager().disconnect();
                                showLoadingDialog(NewMessageNotificationSettingActivity.this);
                                util().pushManager().connectMiPush(false);
                                break;
                        }

                        // Runs for every id that got past the check, FCM included, even though its
                        // dialog may still be declined.
                        mLastSelectId = integer;
                    }
                });

        RxViewUtil.clicks(mNotifySoundSet8)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Any exception from opening the system settings is printed and swallowed,
                        // so a failure leaves the screen as it was.
                        try {
                            NotificationUtil.gotoNotificationSetting(NewMessageNotificationSettingActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Each switch writes its preference key immediately; within this screen the keys are read
        // only in setView.
        mSwSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("notification_sound", isChecked);
            }
        });

        mSwShake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("notification_shake", isChecked);
            }
        });

        mSwShowSocket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("open_socket_push_content", isChecked);
            }
        });

        // The test row opens a separate push test screen through Bundler.
        RxViewUtil.clicks(mLlOwnTest)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.ownPushTestActivity().start(NewMessageNotificationSettingActivity.this);
                    }
                });
    }

    /**
     * Mi passthrough is shown as socket: the type is rewritten to LorbedorSocket before the switch,
     * so the MiTouchuan case below is never reached. For a stored 0 nothing is checked and
     * mLastSelectId is left unchanged.
     */
    private void refreshLineCheckedStatus() {
        // The test row is shown by default and hidden only in the socket case below.
        mLlOwnTest.setVisibility(View.VISIBLE);
        if (mRegisterSuccessType == NotificationTypeManagerUtils.RegisterNotifyType.MiTouchuan) {
            mRegisterSuccessType = NotificationTypeManagerUtils.RegisterNotifyType.LorbedorSocket;
        }
        switch (mRegisterSuccessType) {
            default:
                break;
            case NotificationTypeManagerUtils.RegisterNotifyType.FCM:
                mRbFcmNotify.setChecked(true);
                mLastSelectId = R.id.rb_fcm_notify;
                break;
            case NotificationTypeManagerUtils.RegisterNotifyType.HwNotify:
                mRbChinaNotify.setChecked(true);
                mLastSelectId = R.id.rb_china_notify;
                break;
            case NotificationTypeManagerUtils.RegisterNotifyType.MiNotify:
                mRbChinaNotify.setChecked(true);
                mLastSelectId = R.id.rb_china_notify;
                break;
            case NotificationTypeManagerUtils.RegisterNotifyType.VivoNotify:
                mRbChinaNotify.setChecked(true);
                mLastSelectId = R.id.rb_china_notify;
                break;
            case NotificationTypeManagerUtils.RegisterNotifyType.MiTouchuan:
                mRbMiTouchuan.setChecked(true);
                mLastSelectId = R.id.rb_mi_touchuan;
                break;
            case NotificationTypeManagerUtils.RegisterNotifyType.LorbedorSocket:
                mRbLorbedorSocket.setChecked(true);
                mLlOwnTest.setVisibility(View.GONE);
                mLastSelectId = R.id.rb_lorbedor_socket;
                break;
        }
    }

    /**
     * Back first dismisses a visible loading dialog and keeps the screen open; only a press with
     * no dialog showing closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            hideLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_message_notify_setting;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated binder after the base class has run its
        // onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the loading dialog only hides it; a registration already started is not
        // stopped here.
        hideLoadingDialog();
    }

    /**
     * 注册设备号码成功
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAliasSuccess(EventPushRegisterSuccess event) {
        hideLoadingDialog();
        // The stored type is re-read instead of taken from the event, so the layout follows
        // whatever was saved. The radio check is not refreshed here, because it already shows the
        // user's pick.
        mRegisterSuccessType = util().preferenceManager().get("last_register_success_notify_type", 0);
        refreshSoundSettingShow();
        refreshOwnShow();
    }

    /**
     * 自己调推送的显示
     */
    private void refreshOwnShow() {
        // Hidden for FCM and socket, shown for every other value, including 0 and the vendor
        // types.
        mLlOwnTest.setVisibility(mRegisterSuccessType == NotificationTypeManagerUtils.RegisterNotifyType.FCM
                || mRegisterSuccessType == NotificationTypeManagerUtils.RegisterNotifyType.LorbedorSocket
                ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * No thread mode is given, so this runs on the posting thread, unlike onEventAliasSuccess,
     * which runs on the main thread.
     */
    @Subscribe
    public void onEventPushConnectionChanged(EventPushConnectionChanged event) {
        // Only a lost or failed connection acts. The stored type is re-applied, so a vendor or Mi
        // passthrough pick that failed falls back to the previously checked radio.
        if (!event.isConnected) {//cancel/fail
            refreshLineCheckedStatus();
            refreshSoundSettingShow();
            refreshOwnShow();
        }
    }
}
