/*
 * Shows an available app update described by a VersionInfo passed in as an argument, and lets the
 * user update, skip or postpone it. setView fills in the version, size and change log and chooses
 * which of the force tip, skip and remind-later controls are visible; initClick wires up those
 * three controls. checkOverTime reads a stored "versionCode|timestamp" preference to decide
 * whether a forced update's grace time has run out, and the result both hides remind-later and
 * blocks the back button. Updating first requests the external storage permission and opens the
 * download dialog only when it is granted.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.rx.permission.Permissions;
import com.lorbedor.presentation.util.upgrade.UpgradeManagerImpl;
import com.lorbedor.presentation.util.upgrade.VersionInfo;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.Date;

import rx.functions.Action1;
import rx.functions.Func1;

public class ForceUpdateActivity extends BaseActivityV2 {

    @BindView(R.id.iv_app_icon)
    ImageView mIvAppIcon;
    @BindView(R.id.tv_update_content)
    TextView mTvUpdateContent;
    @BindView(R.id.btn_update_now)
    TextView mBtnUpdateNow;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_force_tips)
    TextView mTvForceTips;
    @BindView(R.id.tv_not_mind_current_update)
    TextView mTvNotMindCurrentUpdate;
    @BindView(R.id.tv_remind_later)
    TextView mTvRemindLater;
    /**
     * Filled by Bundler.inject from the launching intent's extras; stays null when the caller
     * passed none.
     */
    @Arg
    VersionInfo mVersionInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_force_update;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {
        // Copies the @Arg extras into fields; this has to happen before setView reads
        // mVersionInfo.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        changeUiByType();

        // Without version info the texts keep their layout defaults and no visibility is changed,
        // but the click handlers are still installed.
        if (mVersionInfo != null) {
            mTvVersion.setText(res().getString(R.string.force_update_version, mVersionInfo.versionName));
            mTvSize.setText(res().getString(R.string.force_update_size, FileUtil.getFormatSize(mVersionInfo.fileSize)));
            mTvUpdateContent.setText(mVersionInfo.changeLog);
            // Forced and optional updates show opposite controls: a forced update shows the
            // warning tip, an optional one shows the skip-this-version option.
            mTvForceTips.setVisibility(mVersionInfo.forceUpdate ? View.VISIBLE : View.GONE);
            mTvNotMindCurrentUpdate.setVisibility(mVersionInfo.forceUpdate ? View.GONE : View.VISIBLE);
            if (mVersionInfo.forceUpdate) {
                // For a forced update, remind-later is offered only while the grace time is not
                // over; once checkOverTime is true, the remind-later control is hidden and back
                // presses are ignored.
                if (!checkOverTime(mVersionInfo)) {
                    mTvRemindLater.setVisibility(View.VISIBLE);
                } else {
                    mTvRemindLater.setVisibility(View.GONE);
                }
            } else {
                mTvRemindLater.setVisibility(View.GONE);
            }
        }

        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvRemindLater).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Goes through the overridden onBackPressed, so this closes the screen only while
                // checkOverTime is false.
                onBackPressed();
            }
        });
        RxViewUtil.clicks(mTvNotMindCurrentUpdate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Saves this version's code under a preference key so the version is recorded as
                // skipped; the control is visible only for optional updates.
                util().preferenceManager().put("not_mind_update_version_build", mVersionInfo.versionCode);
                finishView();
            }
        });
        RxViewUtil.clicks(mBtnUpdateNow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // all() emits a single true only if every permission result is granted; any denial
                // gives false.
                requestPermission(Permissions.EXTERNAL).all(new Func1<Permission, Boolean>() {
                    @Override
                    public Boolean call(Permission permission) {
                        return permission.granted;
                    }
                }).subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // The final argument is the inverse of forceUpdate, so the download
                            // dialog receives whether the update is optional.
                            util().downloadDialogUtil().showDownloadDialog(ForceUpdateActivity.this, mVersionInfo.fileUrl,
                                    UpgradeManagerImpl.getDownloadApkName(mVersionInfo),
                                    mVersionInfo.fileSize,
                                    !mVersionInfo.forceUpdate);
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
            }
        });
    }

    private void changeUiByType() {
        mIvAppIcon.setImageResource(R.mipmap.ic_private_walmart_launcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // The back press is swallowed completely once checkOverTime is true, so back does not
        // close the screen.
        if (!checkOverTime(mVersionInfo)) {
            super.onBackPressed();
        }
    }

    private boolean checkOverTime(VersionInfo versionInfo) {
        // The empty default means no record has been saved yet, and in that case the method
        // returns false.
        String preVersionInfo = util().preferenceManager().get("FORCE_UPDATE_VERSION_CODE_TIME", "");
        if (!TextUtils.isEmpty(preVersionInfo)) {  //已经有缓存了
            // stored as "versionCode|timestamp"
            String[] pre = preVersionInfo.split("\\|");
            // Index 1 is the saved millisecond timestamp; the stored value needs a '|' and numeric
            // parts, or the split or parse throws.
            long savedTime = Long.parseLong(pre[1]);
            // All three conditions must hold: a saved code above 1268, a forced update, and at
            // least the maximum force-update time elapsed. For example, saved at 1000 ms, now 5000
            // ms and a maximum of 3000 ms gives 4000 ≥ 3000, so true.
            if (Integer.parseInt(pre[0]) > 1268 && versionInfo.forceUpdate && new Date().getTime() - savedTime >= util().upgradeManager().getMaxForceUpdateTime()) {
                // 如果已保存并且版本号比上次的高了
                return true;
            }
        }
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    protected void initData() {

    }
}
