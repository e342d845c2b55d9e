/*
 * Runs a self-check of push delivery and shows each check as a list row with a status. initData
 * requests debug token info and adds three rows. The view callback updateDebugInfoData stores that
 * info, picks the push-line label from the reported os, adds the extra "emui" row and the push
 * test row, and then runs all the checks. The checks write 1 or 2 into row statuses and refresh
 * the adapter. EventBus events for alias changes and received pushes update rows as they arrive.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.PushPermission;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.mine.adapter.PushPermissionAdapter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.EventPushReceived;
import com.lorbedor.presentation.ui.mine.presenter.IOwnPushTestPresenter;
import com.lorbedor.presentation.ui.mine.view.IOwnPushTestView;
import com.lorbedor.presentation.util.push.event.EventSetAliasChanged;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class OwnPushTestActivity extends BaseActivityV2 implements IOwnPushTestView {
    @Inject
    IOwnPushTestPresenter mPresenter;

    @BindView(R.id.recycler_view_status)
    RecyclerView mRecyclerViewStatus;
    @BindView(R.id.rl_re_test)
    RelativeLayout mRlReTest;
    @BindView(R.id.tv_current_push_line)
    TextView mTvCurrentPushLine;
    @BindView(R.id.tv_result)
    TextView mTvResult;

    /**
     * Set only by onPushReceived and reset by a retest; onFinish and updateTips read it to tell a
     * delivered test push from a missing one.
     */
    private boolean mReceived;
    /**
     * Counts down 2 * 60 * 1000 = 120000 ms (two minutes); the 30000 ms tick does nothing, so only
     * onFinish matters.
     */
    private CountDownTimer timer = new CountDownTimer(2 * 60 * 1000, 30000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            updateTips(true);
            if (!mReceived) {
                // When no push arrived in time, the push test row is marked 2, except for "emui",
                // whose row keeps its starting status.
                if (!os.equals("emui")) {
                    mPushTest.status = 2;
                }
                mAdapter.setDataList(mDataList);
            }
        }
    };

    /**
     * Each row object is held in its own field and also sits in mDataList, so setting a status
     * here changes what the adapter shows on its next refresh.
     */
    private PushPermission mLocalRegisterStatus;
    private PushPermission mDeviceStatus;
    private PushPermission mNotifyPermission;
    private PushPermission mPushTest;
    private PushPermission mHwServicePermission;


    /**
     * The same list instance is given to the adapter, so the rows added or reset here are what
     * setDataList and notifyDataSetChanged display.
     */
    public ArrayList<PushPermission> mDataList;
    private PushPermissionAdapter mAdapter;
    private DebugInfoData mDebuginfo;


    //厂家
    private String os;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_own_push_test;
    }

    @Override
    protected void setView() {
        setTitle(R.string.own_test);
        mRecyclerViewStatus.setLayoutManager(new LinearLayoutManager(this));

        // The list and adapter are created here, so initData, which adds rows to mDataList, must
        // run after setView.
        mDataList = new ArrayList<>();
        mAdapter = new PushPermissionAdapter(mDataList);
        mRecyclerViewStatus.setAdapter(mAdapter);

        RxViewUtil.clicks(mRlReTest)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Checks need the debug info, so a retest waits until it has arrived.
                        if (mDebuginfo == null) {
                            return;
                        }
                        mReceived = false;
                        // Every row, including those added by updateDebugInfoData, goes back to
                        // status 0 before the checks run again.
                        for (PushPermission pp : mDataList) {
                            pp.status = 0;
                        }
                        mAdapter.setDataList(mDataList);
                        startCheckPermission();
                    }
                });
    }

    @Override
    protected void initData() {
        mPresenter.getDebugTokenInfo();

        mLocalRegisterStatus = new PushPermission(res().getString(R.string.local_register_status), 0);
        mDataList.add(mLocalRegisterStatus);

        mDeviceStatus = new PushPermission(res().getString(R.string.device_compare_with_service), 0);
        mDataList.add(mDeviceStatus);

        mNotifyPermission = new PushPermission(res().getString(R.string.notify_permission), 0);
        mDataList.add(mNotifyPermission);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        timer.cancel();
        timer = null;
    }

    @Override
    public void updateDebugInfoData(DebugInfoData debugInfoData) {
        mDebuginfo = debugInfoData;
        // os chooses the label, the extra row and, later, the wording in updateTips and whether
        // the timer marks the push test as failed.
        os = debugInfoData.device.os;
        if (os.equals("emui")) {
            mTvCurrentPushLine.setText(R.string.hw_push_notify);
            mHwServicePermission = new PushPermission(res().getString(R.string.hw_service_install_status), 0);
            mDataList.add(mHwServicePermission);
        } else if (os.equals("miui")) {
            mTvCurrentPushLine.setText(R.string.mi_push_notify);
        } else if (os.equals("unknown")) {
            if (debugInfoData.device.channel == 3) {
                mTvCurrentPushLine.setText(R.string.vivo_push_notify);
            } else if (debugInfoData.device.channel == 4) {
                mTvCurrentPushLine.setText(R.string.fcm_push_notify);
            } else {
                mTvCurrentPushLine.setText(R.string.mi_push_touchuan);
            }
        } else if (os.equals("umeng")) {
            mTvCurrentPushLine.setText(R.string.umeng_push_notify);
        }

        // For "emui" the push test row starts at status 3; every other os starts it at 0 like the
        // other rows.
        if (os.equals("emui")) {
            mPushTest = new PushPermission(res().getString(R.string.send_one_push), 3);
        } else {
            mPushTest = new PushPermission(res().getString(R.string.one_push_test), 0);
        }
        mDataList.add(mPushTest);
        mAdapter.notifyDataSetChanged();
        startCheckPermission();
    }

    /**
     * updateTips reads the first three rows' statuses, so those checks run before sendCheckPush
     * schedules it. The extra row is checked only when updateDebugInfoData created it.
     */
    private void startCheckPermission() {
        checkLocalRegisterStatus();
        checkDevice();
        checkNotifiPermission();
        if (mHwServicePermission != null) checkHwService();
        sendCheckPush();
    }

    /**
     * Reports the first failing check in a fixed order: local registration, then device match,
     * then notification permission, with status 2 counting as failure. Example: two seconds after
     * sending, with no push yet and os not "emui", it shows wait_notify; when the timer ends still
     * without a push, it shows notify_not_received.
     */
    private void updateTips(boolean timeOver) {
        if (mLocalRegisterStatus.status == 2) {
            mTvResult.setText(res().getString(R.string.push_local_register_failed));
        } else if (mDeviceStatus.status == 2) {
            mTvResult.setText(res().getString(R.string.device_info_incorrect));
        } else if (mNotifyPermission.status == 2) {
            mTvResult.setText(res().getString(R.string.no_notify_permission));
        } else {
            if (!mReceived && !timeOver) {
                if (os.equals("emui")) {
                    mTvResult.setText(res().getString(R.string.hw_push_tips));
                } else {
                    mTvResult.setText(res().getString(R.string.wait_notify));
                }
            } else if (!mReceived && timeOver) {
                if (os.equals("emui")) {
                    mTvResult.setText(res().getString(R.string.hw_push_tips));
                } else {
                    mTvResult.setText(res().getString(R.string.notify_not_received));
                }
            } else {
                mTvResult.setText(res().getString(R.string.push_no_err_tips));
            }
        }
    }

    private void sendCheckPush() {
        String pushId = UUID.randomUUID().toString();
        L.d("推送id：" + pushId);
        mPresenter.sendCheckPush(pushId);
        timer.start();
        // Two seconds after sending, the tips are refreshed once as not timed out; the final
        // verdict comes from the timer's onFinish.
        mRecyclerViewStatus.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTips(false);
            }
        }, 2000);
    }

    private void checkHwService() {
        // Status becomes 1 when MapUtils.isAvilible reports the fixed package name passed here as
        // available, and 2 otherwise.
        boolean avilible = MapUtils.isAvilible(this, "com.huawei.hwid");
        mHwServicePermission.status = avilible ? 1 : 2;
        mAdapter.setDataList(mDataList);
    }

    private void checkNotifiPermission() {
        boolean isNotify = NotificationManagerCompat.from(this).areNotificationsEnabled();
        mNotifyPermission.status = isNotify ? 1 : 2;
        mAdapter.setDataList(mDataList);
    }

    private void checkDevice() {
        // Passes when the stored push_device value equals the device reported in the debug info.
        String device = util().preferenceManager().uGet("push_device", "");
        mDeviceStatus.status = device.equals(mDebuginfo.device.device) ? 1 : 2;
        mAdapter.setDataList(mDataList);
    }

    private void checkLocalRegisterStatus() {
        String device = util().preferenceManager().uGet("push_device", "");
        mLocalRegisterStatus.status = !TextUtils.isEmpty(device) ? 1 : 2;
        mAdapter.setDataList(mDataList);
    }

    @Subscribe
    public void onEventSetAliasChanged(EventSetAliasChanged event) {
        // An alias event overwrites the local registration result directly, whatever the stored
        // preference says.
        mLocalRegisterStatus.status = event.isSet ? 1 : 2;
        mAdapter.setDataList(mDataList);
    }

    @Subscribe
    public void onPushReceived(EventPushReceived event) {
        mReceived = true;
        mPushTest.status = 1;
        // The adapter refresh is posted to the UI thread, so it runs there whichever thread
        // delivers the event; the status fields are set before posting.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setDataList(mDataList);
            }
        });
    }

}
