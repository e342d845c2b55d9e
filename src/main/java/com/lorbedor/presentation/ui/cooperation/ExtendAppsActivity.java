/*
 * Lists the extended apps the user can open, in a supported group and a hidden group, and launches
 * the one tapped. initInjector injects the presenter, reads launch extras and registers on the
 * event bus. setView configures the views and the app-market button, and initData asks the
 * presenter to load. The IExtendAppsView methods receive the lists, tokens and URLs. A tapped app
 * is opened with a token if installed, offered a download if not, or reached through a callback
 * URL. isHidden lets Back return to the supported list before leaving. Closing the app-market web
 * view reloads the data.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.CompanyApps;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.adapter.ExtendAppsAdapter;
import com.lorbedor.presentation.ui.cooperation.component.DaggerCooperationComponent;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;
import com.lorbedor.presentation.ui.cooperation.view.IExtendAppsView;
import com.lorbedor.presentation.ui.other.event.WebViewExitEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ExtendAppsActivity extends BaseActivityV2 implements IExtendAppsView {

    RecyclerView mRecyclerView;
    Button mBtnAppMarket;
    LinearLayout mLlEmpty;

    TextView mTvDesc;
    TextView mTvInstallExt;
    @Inject
    IExtendAppsPresenter mPresenter;
    private ExtendAppsAdapter mAdapter;
    /**
     * Both lists are kept so changeDataSet can swap between them without reloading.
     */
    private List<CompanyApps> mSupportApps;
    private List<CompanyApps> mUnSupportApps;
    /**
     * This is the total number of apps across all hidden companies, summed in renderApps and shown
     * with the supported list. For example, companies with 3 and 2 apps give 5.
     */
    private int mUnSupportAppCount;
    /**
     * This is true while the hidden list is shown. onBackPressed reads it to choose between
     * switching back and leaving.
     */
    private boolean isHidden = false;

    @Override
    protected void initInjector() {
        DaggerCooperationComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Bus registration here is paired with the unregister in onDestroy.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Private builds hide the install hint and the market button and point users to the web.
        // Other builds show both, with the current app name in the hint.
        if (OemTypeEnumBiz.isPrivate()) {
            mTvDesc.setText(R.string.no_ext_app_go_to_web_install);
            mTvInstallExt.setVisibility(View.GONE);
            mBtnAppMarket.setVisibility(View.GONE);
        } else {
            mTvInstallExt.setVisibility(View.VISIBLE);
            mBtnAppMarket.setVisibility(View.VISIBLE);
            mTvDesc.setText(getString(R.string.extend_apps_install_tips, OemTypeEnumBiz.mCurrentAppName));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Clicks open the same app-market page as the adapter's add-app row.
        RxViewUtil.clicks(mBtnAppMarket)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openAppStore();
                    }
                });
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void renderApps(List<CompanyApps> supportApps, List<CompanyApps> unSupportApps) {
        mSupportApps = supportApps;
        mUnSupportApps = unSupportApps;

        // The count is reset before summing so a reload doesn't add to the previous total.
        mUnSupportAppCount = 0;
        for (CompanyApps companyApp : unSupportApps) {
            mUnSupportAppCount = mUnSupportAppCount + companyApp.apps.size();
        }

        // Only when both groups are empty is the list hidden in favour of the empty layout.
        if (CollectionUtil.getSize(mSupportApps) == 0 && CollectionUtil.getSize(mUnSupportApps) == 0) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            setTitle(R.string.extended_apps);

            return;
        }

        mLlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        // The adapter and its listener are created once. Later renders, such as the reload after
        // the app market closes, only replace its data.
        if (mAdapter == null) {
            mAdapter = new ExtendAppsAdapter();
            mAdapter.setOnActionListener(new ExtendAppsAdapter.OnActionListener() {
                @Override
                public void onAddApp() {
                    openAppStore();
                }

                @Override
                public void onAppClick(String companyId, ExtendedApp item) {
                    // Personal apps are requested with a null company id.
                    if (CompanyApps.isPersonalApps(companyId)) {
                        companyId = null;
                    }

                    // An available app that is installed gets a token and is launched. An
                    // available app that is not installed gets the download-or-callback dialog.
                    // Any other app goes straight to the callback URL.
                    if (item.applicationAvailable()) {
                        if (util().app().checkAppInstalled(item.androidPackage)) {
                            requestToken(companyId, item);
                        } else {
                            showAppActionDialog(companyId, item);
                        }
                    } else {
                        requestCallbackUrl(companyId, item);
                    }
                }

                @Override
                public void onHiddenTipClick() {
                    changeDataSet(true);
                }
            });

            mRecyclerView.setAdapter(mAdapter);
        }

        // With no supported apps the adapter shows its empty row, and the hidden-apps tip still
        // leads to the hidden ones.
        setTitle(R.string.extended_apps);
        // A reload always lands on the supported list, even if the hidden list was showing.
        isHidden = false;
        mAdapter.setApps(mSupportApps, true, mUnSupportAppCount);
    }

    public void changeDataSet(boolean hidden) {
        // The fade runs from alpha 1 to 0 and back to 1 over 500 ms. The data swap is delayed 250
        // ms so it happens while the list is fully transparent.
        ObjectAnimator.ofFloat(mRecyclerView, "alpha", 1, 0, 1)
                .setDuration(500)
                .start();
        Observable.just(Boolean.valueOf(hidden))
                .delay(250, TimeUnit.MILLISECONDS)
                .compose(this.bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean hidden) {
                        if (hidden) {
                            // Only the supported list is given the hidden-app count.
                            mAdapter.setApps(mUnSupportApps, false);
                            setTitle(R.string.hidden_apps);
                            isHidden = true;
                        } else {
                            setTitle(R.string.extended_apps);
                            isHidden = false;
                            mAdapter.setApps(mSupportApps, true, mUnSupportAppCount);
                        }

                        // Scrolling to the first item makes the swapped list start from the top.
                        mRecyclerView.scrollToPosition(0);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (isHidden) {
            changeDataSet(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void openAppStore() {
        // The current access token is appended to the market URL. listenExit pairs with
        // onExitWevView below, which reloads the lists.
        String url = "https://app.appmarket.example?access_token=" + getApplicationComponent().globalEntity().getToken();
        Bundler.webViewActivity(url, ExtendAppsActivity.class, null)
                .listenExit(true)
                .mShowShareItem(false)
                .start(this);
    }

    @Override
    public void showAppActionDialog(final String companyId, final ExtendedApp item) {
        new DialogBuilder(this)
                .title(R.string.apply_operate)
                .items(R.array.app_option)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Position 0 opens the download URL in a web view and position 1 requests
                        // the callback URL. Other positions do nothing.
                        switch (position) {
                            case 0:
                                Bundler.webViewActivity(item.androidDownloadUrl, getClass(), null)
                                        .start(ExtendAppsActivity.this);
                                break;
                            case 1:
                                requestCallbackUrl(companyId, item);
                                break;
                        }
                    }
                })
                .show();
    }

    @Override
    public void requestCallbackUrl(String companyId, ExtendedApp item) {
        // An app with no callback URL is skipped, so no request is made.
        if (!TextUtils.isEmpty(item.callbackUrl)) {
            mPresenter.getAppCallbackUrl(companyId, item.appKey);
        }
    }

    @Override
    public void requestToken(String companyId, ExtendedApp item) {
        mPresenter.getAppToken(companyId, item.appKey, item.androidPackage, item.androidActivity);
    }

    @Override
    public void openInstalledApp(String accessToken, String androidPackage, String androidActivity) {
        // Any failure to start the target component, such as a missing package or activity, is
        // caught and shown as an open-failed message.
        try {
            ComponentName cn = new ComponentName(androidPackage, androidActivity);
            Intent intent = new Intent();
            // NEW_TASK starts the other app in its own task, and the token travels as the "token"
            // extra.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cn);
            intent.putExtra("token", accessToken);
            startActivity(intent);
        } catch (Exception ex) {
            showMsg(R.string.open_failed);
        }
    }

    @Override
    public void openWebApp(String url) {
        Bundler.webViewActivity(url, ExtendAppsActivity.class, null)
                .start(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extend_apps;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onExitWevView(WebViewExitEvent event) {
        // Only exits from web views opened for this class trigger a reload.
        if (event.check(ExtendAppsActivity.class, null)) {
            mPresenter.initData();
        }
    }
}
