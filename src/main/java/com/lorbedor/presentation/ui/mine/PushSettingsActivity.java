/*
 * Lets the user pick which push channel the app registers with, and shows version and ROM hints.
 * initInjector injects the presenter and registers on the event bus, onCreate binds the views, and
 * setView disables buttons that do not match the ROM, hides several rows and listens to the radio
 * group. Debug info requested in initData reaches updateDebugInfoData, which pre-checks the active
 * channel. A new pick disconnects, shows a loading dialog and connects the chosen channel.
 * mCurrentSelectId, shared by these paths, separates user picks from programmatic checks.
 */
package com.lorbedor.presentation.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IPushSettingsPresenter;
import com.lorbedor.presentation.ui.mine.view.IPushSettingsView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.span.ClickSpan;
import com.dalteza.utils.SystemUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 推送设置
 */
public class PushSettingsActivity extends BaseActivityV2 implements IPushSettingsView,DialogInterface.OnCancelListener{

    /**
     * Supplied through DaggerMineComponent in initInjector and handed to the base class by
     * bindPresenter.
     */
    @Inject
    IPushSettingsPresenter mPresenter;

    /**
     * Assigned by ButterKnife.bind in onCreate from the ids in activity_push_settings; they are
     * null before that call.
     */
    DrawableBoundsRadioButton mRbMiNotify;
    DrawableBoundsRadioButton mRbMiTouchuan;
    DrawableBoundsRadioButton mRbUmengTouchuan;
    DrawableBoundsRadioButton mRbHwNotify;
    RadioGroup mRgPushLine;
    RelativeLayout mRlOwnTest;
    TextView mTvTips;
    TextView mTvPushVersion;
    TextView mTvSystemVersion;
    TextView mTvRecommend;
    LinearLayout mLlSelectPushLine;
    RelativeLayout mRlPushDesc;
    DrawableBoundsRadioButton mRbVivoNotify;
    View mDividerVivo;
    LinearLayout mLlRecommend;
    View mDividerUmeng ;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }
    @Override
    protected   void initInjector(){
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registered here and unregistered in onDestroy, so EventPushRegisterSuccess reaches
        // onEventAliasSuccess for as long as the activity lives.
        MDEventBus.getBus().register(PushSettingsActivity.this);

    }

    @Override
    protected void setView() {
        setTitle(R.string.push_settings);
        // Each click on this row opens the own-push test screen.
        RxViewUtil.clicks(mRlOwnTest).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.ownPushTestActivity().start(PushSettingsActivity.this);
            }
        });
        // Runs before the checked-change listener is attached, so button enablement depends only
        // on the ROM name.
        updateRbEnabled();

        // These rows are hidden on every ROM, so the vivo and Umeng buttons cannot be tapped here
        // even where updateRbEnabled leaves them enabled; they can still be checked in code.
        mRbVivoNotify.setVisibility(View.GONE);
        mDividerVivo.setVisibility(View.GONE);
        mRbUmengTouchuan.setVisibility(View.GONE);
        mDividerUmeng.setVisibility(View.GONE);
        mRlPushDesc.setVisibility(View.GONE);
        mLlRecommend.setVisibility(View.GONE);

        // Fires on every checked-id change, whether from the user or from code; RxRadioGroup also
        // emits the current id once on subscribe.
        RxRadioGroup.checkedChanges(mRgPushLine).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // updateDebugInfoData stores the id here before calling setChecked, so a
                // programmatic check ends in this early return and nothing reconnects; a user pick
                // differs from the stored id and proceeds.
                if(mCurrentSelectId == integer){
                    return;
                }
                // 已注册的通道类型：3 小米通知，4 华为通知，5 vivo 通知，6 小米透传
                int pushRegisterType = util().preferenceManager().get("push_register_type1",-1);
                // Called before the switch so the tip follows the newly checked button even when a
                // case below returns early because that channel is already registered.
                updateTips();
                switch (integer){
                    case R.id.rb_mi_notify:
                        // The preference already records type 3, so nothing reconnects; this early
                        // return also leaves mCurrentSelectId at its previous id.
                        if(pushRegisterType == 3){
                            return;
                        }
                        // Disconnect first so the old channel is torn down before the loading
                        // dialog shows and the Mi channel connects; the argument is true here and
                        // false for the passthrough button.
                        util().pushManager().disconnect();
                        showLoadingDialog(PushSettingsActivity.this);
                        util().pushManager().connectMiPush(true);
                        break;
                    case R.id.rb_mi_touchuan:
                        if(pushRegisterType == 6){
                            return;
                        }
                        util().pushManager().disconnect();
                        showLoadingDialog(PushSettingsActivity.this);
                        util().pushManager().connectMiPush(false);
                        break;
                    case R.id.rb_hw_notify:
                        if(pushRegisterType == 4){
                            return;
                        }
                        util().pushManager().disconnect();
                        showLoadingDialog(PushSettingsActivity.this);
                        util().pushManager().connectHWPush();
                        break;

                    case R.id.rb_vivo_notify:
                        if(pushRegisterType == 5){
                            return;
                        }
                        util().pushManager().disconnect();
                        showLoadingDialog(PushSettingsActivity.this);
                        util().pushManager().connectVivoPush();
                        break;

                }
                // Reached after each of the four connect cases, and also for ids with no case,
                // such as the Umeng button or -1 when nothing is checked; those only record the
                // id.
                mCurrentSelectId = integer;
            }
        });

        // The push build is always labelled with the universal-version string, and the ROM label
        // comes from SystemUtil.
        mTvPushVersion.setText(getString(R.string.current_push_version,getString(R.string.universal_version)));

        mTvSystemVersion.setText(res().getString(R.string.current_system_version,SystemUtil.getPushRomName()));
        if(SystemUtil.isUniversalVersion()){
            mTvRecommend.setText(res().getString(R.string.push_recommend_2,getString(R.string.dedicated_version)));
        }else {
            mTvRecommend.setText(res().getString(R.string.push_recommend_1,getString(R.string.dedicated_version)));
        }
        mLlSelectPushLine.setVisibility(View.VISIBLE);

        RxViewUtil.clicks(mRlPushDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.pushDescrptionActivity().start(PushSettingsActivity.this);
            }
        });
    }

    /**
     * Sets the tip from the ROM name: emui and miui get a fixed tip naming their own notification
     * channel, vivo leaves the text unchanged, and any other ROM gets a tip built from the checked
     * button's label with a tappable tail that opens the whitelist settings.
     */
    private void updateTips() {
        String pushRom = SystemUtil.getPushRomName();
        if(pushRom.equals("emui")||pushRom.equals("miui")||pushRom.equals("vivo")){
            if(pushRom.equals("emui")){
                mTvTips.setText(res().getString(R.string.mi_hw_tips,"emui",res().getString(R.string.hw_push_notify)));
            }else if(pushRom.equals("miui")){
                mTvTips.setText(res().getString(R.string.mi_hw_tips,"miui",res().getString(R.string.mi_push_notify)));
            }else if(pushRom.equals("vivo")){
            }
        }else {
            // getCheckedRadioButtonId returns -1 when nothing is checked, findViewById then finds
            // nothing, and the null check leaves the tip as it was.
            RadioButton radioButton = (RadioButton) findViewById(mRgPushLine.getCheckedRadioButtonId());
            if(radioButton == null){
                return;
            }
            mTvTips.setText(getSettingClickableSpan(res().getString(R.string.other_system_tips,radioButton.getText())));
            // Without LinkMovementMethod the ClickSpan would be drawn but taps would not reach it.
            mTvTips.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Result per ROM: emui keeps Huawei notify, miui keeps Mi notify, vivo keeps vivo notify, and
     * any other ROM disables all three vendor buttons; Mi passthrough and Umeng stay enabled in
     * every case.
     */
    private void updateRbEnabled() {
        //只保留与当前系统匹配的厂商通知通道可选

        String pushRom = SystemUtil.getPushRomName();
        if(pushRom.equals("emui")||pushRom.equals("miui")||pushRom.equals("vivo")){
            if(pushRom.equals("emui")){
                mRbMiNotify.setEnabled(false);
                mRbVivoNotify.setEnabled(false);
            }else if(pushRom.equals("miui")){
                mRbHwNotify.setEnabled(false);
                mRbVivoNotify.setEnabled(false);
            }
            else if(pushRom.equals("vivo")){
                mRbMiNotify.setEnabled(false);
                mRbHwNotify.setEnabled(false);
            }
        }else {
            mRbMiNotify.setEnabled(false);
            mRbHwNotify.setEnabled(false);
            mRbVivoNotify.setEnabled(false);
        }

    }

    @Override
    protected void initData() {
        // Asks the presenter for the device's push debug info; this activity takes DebugInfoData
        // in updateDebugInfoData.
        mPresenter.getDebugTokenInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every view field listed above; setView and the other methods dereference them, so
        // they depend on this bind having run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initInjector so the bus stops delivering events to a
        // destroyed activity.
        MDEventBus.getBus().unregister(PushSettingsActivity.this);
    }


    /**
     * Id of the button last accepted as the selected channel; it starts at 0.
     */
    public int mCurrentSelectId;


    /**
     * Makes the text after the last '.' clickable: for "Tips. Open settings", lastIndexOf returns
     * 4, so the span runs from index 5 to the end. With no '.', lastIndexOf returns -1, start is 0
     * and the whole text becomes clickable.
     */
    private SpannableString getSettingClickableSpan(String text) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity throws when no activity handles the intent; the catch turns that
                // failure into a toast instead of a crash.
                try {
                    startActivity(DeviceUtil.getWhiteListSetting());
                } catch (Exception e) {
                    e.printStackTrace();
                    util().toastor().showToast(getString(R.string.open_white_setting_fail));
                }
            }
        };
        SpannableString spannableString = new SpannableString(text);
        int start = text.lastIndexOf(".") + 1;
        spannableString.setSpan(new ClickSpan(listener), start, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }




    @Override
    public void updateDebugInfoData(DebugInfoData debugInfoData) {
        // Channel 3 selects the vivo button before os is looked at; otherwise emui picks Huawei,
        // miui picks Mi notify, unknown picks Mi passthrough and umeng picks Umeng. Any other os
        // checks nothing but still refreshes the tip.
        if(debugInfoData.device != null){
            String os = debugInfoData.device.os;
            if(debugInfoData.device.channel == 3){
                // Stored before setChecked so the guard in the checked-change listener skips this
                // programmatic check.
                mCurrentSelectId  = mRbVivoNotify.getId();
                mRbVivoNotify.setChecked(true);
            }
            else if(os.equals("emui")){
                mCurrentSelectId = mRbHwNotify.getId();
                mRbHwNotify.setChecked(true);
            }else if(os.equals("miui")){
                mCurrentSelectId = mRbMiNotify.getId();
                mRbMiNotify.setChecked(true);
            }else if(os.equals("unknown")){
                mCurrentSelectId = mRbMiTouchuan.getId();
                mRbMiTouchuan.setChecked(true);
            }else if(os.equals("umeng")){
                mCurrentSelectId = mRbUmengTouchuan.getId();
                mRbUmengTouchuan.setChecked(true);
            }
            updateTips();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAliasSuccess(EventPushRegisterSuccess event) {
        // A register success for any channel ends the wait begun by showLoadingDialog in the
        // listener; ThreadMode.MAIN delivers it on the UI thread.
        hideLoadingDialog();
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling a dialog that uses this activity as its listener only hides the loading
        // dialog; the connect already started is not undone.
        hideLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        // While the loading dialog is showing, the first back press only hides it, and the next
        // one leaves the screen.
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            hideLoadingDialog();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_settings;
    }
}
