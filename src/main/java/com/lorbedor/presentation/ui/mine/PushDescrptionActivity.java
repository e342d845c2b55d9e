/*
 * Shows which push build is in use and the device's ROM, then offers a download of a recommended
 * build and a shortcut to the system notification settings. setView fills in the texts and shows
 * or hides sections using SystemUtil.isUniversalVersion and getPushRomName, then subscribes to
 * click streams. Download clicks go to downloadApk, which fetches version details, requests the
 * Permissions.EXTERNAL group and opens the upgrade dialog. The views are bound by the generated
 * ViewBinder in onCreate, and setView reads those fields, so it needs them to be bound first.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ChannelUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.rx.permission.Permissions;
import com.lorbedor.presentation.util.upgrade.VersionInfo;
import com.dalteza.utils.SystemUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;
import rx.functions.Func1;

public class PushDescrptionActivity extends BaseActivityV2{

    // Bound by PushDescrptionActivity$$ViewBinder
    TextView mTvPushVersion;
    /**
     * Package-private rather than private, because the ViewBinder in this package writes them
     * directly. They are null before binding and after unbinding.
     */
    TextView mTvSystemVersion;
    TextView mTvRecommendVersion;
    TextView mTvDownloadRecommendVersion;
    TextView mTvDownloadOtherVersion;
    RelativeLayout mRlGotoOppoSetting;
    RelativeLayout mRlGotoHuaweiSetting;
    TextView mTvOtherVersion;
    LinearLayout mLlGotoOppoSetting;
    LinearLayout mLlGotoHuaweiSetting;
    LinearLayout mLlRecommendVersion;
    LinearLayout mLlOtherVersion;

    @Override
    protected IPresenter bindPresenter() {
        // This screen has no presenter; all of its logic lives in the activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_descrption;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.push_desc);

        // The push version line always shows the universal label, whatever the ROM.
        mTvPushVersion.setText(getString(R.string.current_push_version, getString(R.string.universal_version)));
        mTvSystemVersion.setText(res().getString(R.string.current_system_version, SystemUtil.getPushRomName()));
        // On a universal build, the recommended section is hidden and the other-version section is
        // shown; otherwise the reverse. The recommended text is still set in both cases, even when
        // its section is hidden.
        if(SystemUtil.isUniversalVersion()) {
            mTvRecommendVersion.setText(res().getString(R.string.push_recommend, getString(R.string.universal_version)));
            mLlRecommendVersion.setVisibility(View.GONE);
            mLlOtherVersion.setVisibility(View.VISIBLE);
        }else {
            mTvRecommendVersion.setText(res().getString(R.string.push_recommend, getString(R.string.dedicated_version)));
            mLlRecommendVersion.setVisibility(View.VISIBLE);
            mLlOtherVersion.setVisibility(View.GONE);
        }

        // The universal check runs again on every click rather than being captured when setView
        // runs, so the channel follows the value at click time.
        RxViewUtil.clicks(mTvDownloadRecommendVersion).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(SystemUtil.isUniversalVersion()) {
                    downloadApk(ChannelUtil.getChannelDefault());
                }else {
                    downloadApk(ChannelUtil.getChannelMarket());
                }
            }
        });

        // This text always names the dedicated version, even though its section is shown only on
        // universal builds.
        mTvOtherVersion.setText(res().getString(R.string.push_recommend2, getString(R.string.dedicated_version)));
        RxViewUtil.clicks(mTvDownloadOtherVersion).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                downloadApk(ChannelUtil.getChannelMarket());
            }
        });
        // The OPPO and Huawei entries open the same notification settings screen; only their
        // visibility differs.
        RxViewUtil.clicks(mLlGotoOppoSetting).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.goToSystemNotifySettingActivity().start(PushDescrptionActivity.this);
            }
        });
        RxViewUtil.clicks(mLlGotoHuaweiSetting).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.goToSystemNotifySettingActivity().start(PushDescrptionActivity.this);
            }
        });
        // Only exact, case-sensitive matches of "oppo" and "emui" change visibility. Any other ROM
        // name leaves both entries as the layout defines them.
        if(SystemUtil.getPushRomName().equals("oppo")) {
            mLlGotoOppoSetting.setVisibility(View.VISIBLE);
            mLlGotoHuaweiSetting.setVisibility(View.GONE);
        }else if(SystemUtil.getPushRomName().equals("emui")) {
            mLlGotoOppoSetting.setVisibility(View.GONE);
            mLlGotoHuaweiSetting.setVisibility(View.VISIBLE);
        }
    }

    private void downloadApk(String channel) {
        // Sends the installed version code minus one together with the channel. For example, an
        // installed code of 120 sends 119.
        util().upgradeManager().getVersionDetail(AppUtil.getVersionCode(this) - 1, channel)
                .compose(this.<VersionInfo>bindToDestroyEvent())
                .compose(RxUtil.<VersionInfo>applyAsySchedulers())
                .compose(RxUtil.<VersionInfo>error(this))
                .subscribe(new SimpleSubscriber<VersionInfo>() {
                    @Override
                    public void onNext(final VersionInfo info) {
                        // When hasNewVersion is false, nothing is shown to the user.
                        if (info.hasNewVersion) {
                            // all() reduces the stream of Permission results to a single Boolean.
                            // It is true only if every emitted permission is granted, so one
                            // denial yields false.
                            requestPermission(Permissions.EXTERNAL)
                                    .all(new Func1<Permission, Boolean>() {
                                        @Override
                                        public Boolean call(Permission permission) {
                                            return permission.granted;
                                        }
                                    }).subscribe(new SimpleSubscriber<Boolean>() {
                                @Override
                                public void onNext(Boolean granted) {
                                    // On a denial the dialog is skipped and a message asks the
                                    // user to grant the permission. A later tap on download asks
                                    // again.
                                    if (granted) {
                                        util().upgradeManager().showDownloadDialog(PushDescrptionActivity.this, info);
                                    } else {
                                        showMsg(R.string.please_grant_permission);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns; until then every view field above is null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }
}
