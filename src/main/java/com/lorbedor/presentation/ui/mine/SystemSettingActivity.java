/*
 * Drives the system settings screen. It binds its rows, wires their clicks to dialogs or to the
 * injected presenter, and receives results back through the ISystemSettingView callbacks. Setup
 * runs through initInjector (injection and event-bus registration), setView (click wiring) and
 * initData (initial load and cache-size request), and onDestroy undoes the event-bus registration.
 * The preference key app_is_dev is flipped by the dev-mode dialog and read again when the update
 * row is labelled, so both places must use the same key. Language, cache, address-book and update
 * actions are handed to mPresenter, and the screen changes through refreshSetting,
 * renderCacheSize, finishClearCache, restartApp and the upgrade methods.
 */
package com.lorbedor.presentation.ui.mine;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.net.passport.PassportSetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.ISystemSettingPresenter;
import com.lorbedor.presentation.ui.mine.view.ISystemSettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.upgrade.VersionInfo;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class SystemSettingActivity extends BaseActivityV2 implements ISystemSettingView {

    @BindView(R.id.tv_language)
    TextView mTvLanguage;
    @BindView(R.id.rl_set_language)
    RelativeLayout mRlSetLanguage;
    @BindView(R.id.tv_system_setting_clear_cache)
    TextView mTvSystemSettingClearCache;
    @BindView(R.id.rl_system_setting_clear_cache)
    RelativeLayout mRlSystemSettingClearCache;
    @BindView(R.id.tv_system_setting_update)
    TextView mTvSystemSettingUpdate;
    @BindView(R.id.tv_system_setting_update_version)
    TextView mTvSystemSettingUpdateVersion;
    /**
     * Typed as a plain View, unlike the other rows; a tap on it asks the presenter to check for
     * updates.
     */
    @BindView(R.id.ll_system_setting_update)
    View mllSystemSettingUpdate;
    /**
     * Target of the triple-tap gesture in setView; initUpdateInfo rewrites its text to show
     * whether dev mode is on.
     */
    @BindView(R.id.tv_system_setting_update_label)
    TextView mTvSystemSettingUpdateLabel;
    @BindView(R.id.tv_system_setting_reset_addressbook)
    TextView mTvSystemSettingResetAddressbook;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.tv_message_notify)
    TextView mTvMessageNotify;
    /**
     * Shown or hidden by rendetPushInfo according to the device's notifyType.
     */
    @BindView(R.id.rl_message_notify)
    RelativeLayout mRlMessageNotify;
    @BindView(R.id.tv_system_setting_other_label)
    TextView mTvSystemSettingOtherLabel;
    @BindView(R.id.tv_push_setting)
    TextView mTvPushSetting;
    @BindView(R.id.rl_push_setting)
    RelativeLayout mRlPushSetting;
    @BindView(R.id.ll_check_update)
    LinearLayout mLlCheckUpdate;

    /**
     * Filled by the Dagger component in initInjector and null until then.
     */
    @Inject
    ISystemSettingPresenter mPresenter;

    @Override
    protected void initInjector() {
        // bindPresenter returns whatever mPresenter holds, so this injection must have run before
        // the presenter is used.
        DaggerMineComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        // Paired with the unregister call in onDestroy; without that call this instance would stay
        // registered after it is destroyed.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.system_setting);
        RxViewUtil.clicks(mRlSetLanguage).subscribe(aVoid -> showChangeLanguageDialog());
        RxViewUtil.clicks(mRlSystemSettingClearCache).subscribe(aVoid -> showClearCacheConfirmDialog());

        RxViewUtil.clicks(mRlMessageNotify).subscribe(aVoid -> {

            // Android 8.0 and later manage notifications per channel, so this branch opens the
            // system settings page for this app's channel with id channelDefaultId; older versions
            // open the in-app notification config screen instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // getNotificationChannel returns null when no channel has that id, and getId then
                // throws; that and any failure to start the settings activity are caught and only
                // printed, and the screen stays as it is.
                try {
                    NotificationManager requestManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    final NotificationChannel mChannelConfig = requestManager.getNotificationChannel("channelDefaultId");
                    Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, mChannelConfig.getId());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Bundler.notificationConfigActivity().start(this);
            }
        });
        RxViewUtil.clicks(mllSystemSettingUpdate).subscribe(aVoid -> mPresenter.checkUpdate());

        RxViewUtil.clicks(mTvSystemSettingResetAddressbook).subscribe(aVoid -> showResetAddressBookConfirmDialog());
        RxViewUtil.clicks(mRlPushSetting).subscribe(aVoid -> {
            Bundler.newMessageNotificationSettingActivity().start(this);
        });

        // Three taps on the update label within a second toggle dev mode
        RxView.clicks(mTvSystemSettingUpdateLabel)
                .buffer(1000, TimeUnit.MILLISECONDS, 3)
                .filter(new Func1<List<Void>, Boolean>() {
                    @Override
                    public Boolean call(List<Void> voids) {
                        // buffer closes a batch after 1000 ms or after 3 clicks, whichever comes
                        // first, so only a full batch passes: taps at 0, 300 and 600 ms in one
                        // window give a list of 3 and open the dialog, while two taps in one
                        // window and a third in the next give lists of 2 and 1, which are both
                        // dropped.
                        return voids.size() >= 3;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<List<Void>>() {
                    @Override
                    public void call(List<Void> voids) {
                        // The time-based buffer emits off the main thread, which is why observeOn
                        // comes before this UI call; bindToDestroyEvent ends the subscription when
                        // the activity is destroyed.
                        showDevModeDialog();
                    }
                });
        isPrivateHidePushSetting();
    }

    @Override
    public void showDevModeDialog() {
        // The mode is read once, before the dialog opens, and the title, the value stored on
        // confirm and the success message all come from this value: false gives the switch-to-dev
        // title, stores true and shows the dev success text.
        boolean isDev = util().preferenceManager().get("app_is_dev", false);
        new DialogBuilder(this)
                .title(isDev ? R.string.app_setting_switch_to_standard_confirm : R.string.app_setting_switch_to_dev_confirm)
                .onPositive((dialog, which) -> {
                    util().preferenceManager().put("app_is_dev", !isDev);
                    Snackbar.make(mTvSystemSettingUpdateLabel, isDev ? R.string.app_setting_switch_to_standard_success : R.string.app_setting_switch_to_dev_success, Snackbar.LENGTH_LONG).show();
                    // initUpdateInfo rereads the preference just written, so the update row label
                    // changes without reopening the screen.
                    initUpdateInfo();
                    L.setIsDev(!isDev);
                })
                .build().show();
    }

    @Override
    public void showClearCacheConfirmDialog() {
        // Clearing starts only from the positive button; dismissing the dialog does nothing.
        new DialogBuilder(this)
                .content(R.string.app_setting_clear_cache_confirm)
                .onPositive((dialog, which) -> mPresenter.clearCache())
                .build().show();
    }

    @Override
    public void showResetAddressBookConfirmDialog() {
        new DialogBuilder(this)
                .content(R.string.reset_addressbook_confirm)
                .onPositive((dialog, which) -> mPresenter.resetAddressBook())
                .build().show();
    }

    @Override
    public void showChangeLanguageDialog() {
        new DialogBuilder(this)
                .items(R.array.languages)
                .itemsCallbackSingleChoice(LanguageUtil.getSetLanguageType(), (dialog, itemView, which, text) -> {
                    mPresenter.changeLanguage(which);
                    return true;
                })
                .build().show();
    }

    @Override
    protected void initData() {
        // Two separate requests; refreshSetting and renderCacheSize are the view methods that put
        // the setting and the cache size on screen.
        mPresenter.loadSetting();
        mPresenter.calcCacheSize();
    }

    private void initUpdateInfo() {
        // Reads app_is_dev again instead of taking a parameter, so it reflects whatever
        // showDevModeDialog last stored.
        boolean isDev = util().preferenceManager().get("app_is_dev", false);
        String label = util().res().getString(R.string.update);
        if (isDev) {
            // In dev mode the label becomes the update text followed by the dev-version text in
            // parentheses.
            label += "(" + util().res().getString(R.string.app_setting_update_dev_version) + ")";
        }
        mTvSystemSettingUpdateLabel.setText(label);
        // The version line is the current-version text followed, in parentheses, by the package
        // version name joined to a fixed suffix.
        String versionInfo = util().res().getString(R.string.current_version) + "(" + PackageUtil.getVersionName(this) + "-1268" + ")";
        mTvSystemSettingUpdateVersion.setText(versionInfo);

    }

    @Override
    public void refreshSetting(PassportSetting passportSetting) {
        // The language text comes from LanguageUtil's stored choice, and the update row is rebuilt
        // from preferences.
        mTvLanguage.setText(LanguageUtil.getSetLanguageStr());
        initUpdateInfo();
    }

    @Override
    public void renderCacheSize(String size) {
        mTvSystemSettingClearCache.setText(size);
    }

    @Override
    public void restartApp() {
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, this one
        // included, and starts the home screen as the new root.
        startActivity(Bundler.newHomeActivity().intent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        overridePendingTransition(R.anim.page_scale_in, R.anim.page_scale_out);
    }

    @Override
    public void finishClearCache() {
        Snackbar.make(mRlSystemSettingClearCache, R.string.clear_cache_finished, Snackbar.LENGTH_LONG).show();
        // Recomputes the size after clearing so the row shows the figure left after the clear.
        mPresenter.calcCacheSize();
    }

    @Override
    public void showUpgradeDialog(final VersionInfo info) {
        // Write-storage permission is requested first; the upgrade dialog opens only when it is
        // granted, and otherwise a message asks the user to grant it and nothing else happens.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    util().upgradeManager().showUpgradeDialog(SystemSettingActivity.this, info);
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });

    }

    @Override
    public void showCheckUpdateDialog(VersionInfo info) {
        // Unlike showUpgradeDialog, this needs no permission and starts a separate activity with
        // the version info.
        Bundler.forceUpdateActivity(info).start(this);
    }

    @Override
    public void rendetPushInfo(DebugInfoData debugInfoData) {
        if (debugInfoData != null && debugInfoData.device != null) {
            // notifyType 0 hides the message-notify row and 1 shows it; any other value, a null
            // argument or a null device leaves its visibility as it was.
            switch (debugInfoData.device.notifyType) {
                case 0:
                    mRlMessageNotify.setVisibility(View.GONE);
                    break;
                case 1:
                    mRlMessageNotify.setVisibility(View.VISIBLE);
                    break;
            }
        }
        isPrivateHidePushSetting();

    }

    private void isPrivateHidePushSetting() {
        OemTypeEnumBiz.isPrivate();
    }

    @Subscribe
    public void onEventAliasSuccess(EventPushRegisterSuccess event) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; the click wiring in setView and
        // every render method rely on these fields being non-null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initInjector.
        MDEventBus.getBus().unregister(this);

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id the view binder looks up, because each lookup is a
        // required one.
        return R.layout.activity_system_setting;
    }
}
