/*
 * Shows a screen that guides the user to enable app notifications in the system settings. Tapping
 * the row opens the notification settings through NotificationUtil, and a vertical list shows
 * guide screenshots chosen by the device's push ROM name. The screen has no presenter and loads no
 * data, and its view fields are bound by ButterKnife in onCreate.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.NotificationUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.adapter.PushGuideImageAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.SystemUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

@SuppressWarnings("all")
public class GoToSystemNotifySettingActivity extends BaseActivityV2 {

    RelativeLayout mRlGotoSystemSetting;
    RecyclerView mRecyclerView;
    private PushGuideImageAdapter mAdapter;

    /**
     * Drawable resource ids shown by the guide list, in display order.
     */
    private ArrayList<Integer> mImageIds = new ArrayList<>();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // Each click on the row opens the system notification settings for this app.
        RxViewUtil.clicks(mRlGotoSystemSetting)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        NotificationUtil.gotoNotificationSetting(GoToSystemNotifySettingActivity.this);
                    }
                });
        // Guide screenshots depend on the phone's push ROM
        if (SystemUtil.getPushRomName().equals("oppo")) {
            setTitle(R.string.oppo_setting);
            mImageIds.add(R.drawable.bg_oppo_push1);
            mImageIds.add(R.drawable.bg_oppo_push2);
            mImageIds.add(R.drawable.bg_oppo_push3);
            mImageIds.add(R.drawable.bg_oppo_push4);
            mImageIds.add(R.drawable.bg_oppo_push5);
            mImageIds.add(R.drawable.bg_oppo_push6);
        } else if (SystemUtil.getPushRomName().equals("emui")) {
            setTitle(R.string.huawei_setting);
            mImageIds.add(R.drawable.bg_huawei_push_1);
            mImageIds.add(R.drawable.bg_huawei_push_2);
            mImageIds.add(R.drawable.bg_huawei_push_3);
            mImageIds.add(R.drawable.bg_huawei_push_4);
            mImageIds.add(R.drawable.bg_huawei_push_5);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PushGuideImageAdapter(mImageIds);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter backs this screen, so null is returned to the base class.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_go_to_system_notify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two view fields stay null until this bind completes.
        ButterKnife.bind(this);
    }
}
