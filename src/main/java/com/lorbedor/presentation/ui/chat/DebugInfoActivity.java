/*
 * Debug screen that shows locally stored session values beside the same values fetched from the
 * network, and lets a tester restart the push connection or open a debug web page. The injected
 * presenter loads the network side through initData and calls back into renderNetDebugInfo.
 * renderLocalData fills the local side from GlobalEntity and preferences. A push-registration
 * event from the bus refreshes both sides, and the switch stores a preference flag.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;
import com.lorbedor.presentation.ui.chat.view.IDebugInfoView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class DebugInfoActivity extends BaseActivityV2 implements IDebugInfoView {

    /**
     * Supplied by the Dagger component in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    IDebugInfoPresenter mPresenter;

    TextView mTvLocalToken;
    TextView mTvNetToken;
    TextView mTvLocalAccountId;
    TextView mTvNetAccountId;
    TextView mTvLocalName;
    TextView mTvNetName;
    TextView mTvLocalDevice;
    TextView mTvNetDevice;
    LinearLayout mLlNotificationTest;
    LinearLayout mLlRegisterPush;
    Button mBtnRegisterUmengPush;
    SwitchButton mSwShowSocket;

    private GlobalEntity mGlobalEntity;
    /**
     * Holds the preference value read on the last render; the switch itself writes straight to
     * preferences, not to this field.
     */
    private boolean mShowSocket;

    @Override
    protected void initInjector() {
        DaggerChatComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        // This registration pairs with the unregister in onDestroy; without it
        // onPushRegisterSuccess would never be called.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(res().getString(R.string.debug_info));
        renderLocalData();
        // renderLocalData has already called setChecked, so attaching the listener afterwards
        // keeps the initial state from being written back. Each later toggle stores isChecked
        // under the same key that renderLocalData reads with a default of false.
        mSwShowSocket.setOnCheckedChangeListener((buttonView, isChecked) -> util().preferenceManager().put("open_socket_push_content", isChecked));
    }

    private void renderLocalData() {
        // A new GlobalEntity is built on every render, so each refresh shows what it reads at that
        // moment.
        mGlobalEntity = new GlobalEntity();
        mTvLocalToken.setText(mGlobalEntity.getToken());
        mTvLocalAccountId.setText(mGlobalEntity.getCurUserId());
        // getCurUser() is dereferenced directly, so a null current user throws
        // NullPointerException here.
        mTvLocalName.setText(mGlobalEntity.getCurUser().fullName);
        // Shows an empty string when no push device has been stored.
        String pushDevice = util().preferenceManager().uGet("push_device", "");
        mTvLocalDevice.setText(pushDevice);
        // The source class is named explicitly rather than taken from the listener
        RxViewUtil.clicks(mLlNotificationTest).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // DebugInfoActivity.class is passed, so the web view receives the activity class.
                Bundler.webViewActivity(NetConstant.getDebugInfoUrl(), DebugInfoActivity.class, null).start(DebugInfoActivity.this);
            }
        });
        // Disconnects before connecting so the push connection starts over rather than reusing the
        // current one.
        RxViewUtil.clicks(mLlRegisterPush).subscribe(aVoid -> {
            showLoadingDialog();
            util().pushManager().disconnect();
            util().pushManager().connect();
        });
        RxViewUtil.clicks(mBtnRegisterUmengPush).subscribe(aVoid -> {
            showLoadingDialog();
            util().pushManager().disconnect();
            util().pushManager().connectUmengPush();
        });
        // The button is hidden, so the subscription above fires only if its visibility is changed
        // elsewhere.
        mBtnRegisterUmengPush.setVisibility(View.GONE);
        mShowSocket = util().preferenceManager().get("open_socket_push_content", false);
        mSwShowSocket.setChecked(mShowSocket);
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so the view fields are null until this line.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_info;
    }

    @Override
    public void renderNetDebugInfo(DebugInfoData debugInfoData) {
        // Reads the nested objects without checks: a null tokenInfo, account or device in the
        // presenter's result throws NullPointerException.
        mTvNetToken.setText(debugInfoData.tokenInfo.token);
        mTvNetAccountId.setText(debugInfoData.account.accountId);
        mTvNetName.setText(debugInfoData.account.name);
        mTvNetDevice.setText(debugInfoData.device.device);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onPushRegisterSuccess(EventPushRegisterSuccess eventPushRegisterSuccess) {
        // Re-renders the local values and asks the presenter for fresh network values.
        // renderLocalData also subscribes the three click handlers again on every event.
        renderLocalData();
        initData();
    }
}
