/*
 * Shows one app's detail screen and switches its body between a worksheet list fragment (show
 * modes 0 and 1) and a bottom-guide fragment (mode 2). Both fragments share fr_container and are
 * swapped by hide and show. mHomeApp supplies the app id, color and starting mode, and setView
 * adds a first fragment from it. initData asks the presenter for the app's details.
 * renderAppDetailData stores the result in mAppDetailData, refreshes the title row and re-selects
 * the fragment through initFragment. Event-bus subscribers registered in onCreate match incoming
 * events by app id and reload, patch or close the screen. A right-hand drawer hosts the
 * quick-search filter fragment installed by setQuickFilterWorkSheetView.
 */
package com.lorbedor.presentation.ui.app;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.ui.app.event.EventAppDeleted;
import com.lorbedor.presentation.ui.app.event.EventChangeAppOwner;
import com.lorbedor.presentation.ui.app.event.EventEditAppDesc;
import com.lorbedor.presentation.ui.app.event.EventEditAppDetailInfo;
import com.lorbedor.presentation.ui.app.event.EventEditWorksheetInfo;
import com.lorbedor.presentation.ui.app.event.EventExitApp;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppDetailWorkSheet;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.event.EventRoleExitApp;
import com.lorbedor.presentation.ui.app.event.EventSetCustomAppGuideStyle;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;
import com.lorbedor.presentation.ui.app.presenter.IAppDetailPresenter;
import com.lorbedor.presentation.ui.app.view.IAppDetailView;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.customview.Watermark;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragment;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class AppDetailActivity extends BaseActivityNoShadowV2 implements IAppDetailView {

    /**
     * Injected by the Dagger component in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    IAppDetailPresenter mPresenter;
    /**
     * True while the bottom guide is in check mode; onBackPressed leaves check mode instead of
     * closing, and updateSelectNum retitles only while this is set.
     */
    private boolean mCheckMode;
    /**
     * Not assigned in this class, yet setView, setStatusBar, initData and the fallback branches of
     * refreshTitleIcon read it, so it must be set before they run.
     */
    HomeApp mHomeApp;

    /**
     * Assigned by AppDetailActivity$$ViewBinder when ButterKnife.bind runs in onCreate.
     */
    Toolbar mMyToolbar;
    FrameLayout mFrContainer;
    ImageView mIvIcon;
    ImageView mIvDesc;
    LinearLayout mLlTiltleIcon;
    TextView mTvAppName;
    LinearLayout mLlBackClick;
    FrameLayout mFlDrawerContainer;
    DrawerLayout mDrawerLayout;

    /**
     * These two fragments both live in fr_container; a mode change hides one and shows the other
     * rather than removing either.
     */
    private AppWorkSheetListFragment mListfragment;
    /**
     * The current worksheet tab taken from the bottom guide in setQuickFilterWorkSheetView;
     * closing the drawer asks it to refresh its fast-filter data.
     */
    private NewWorkSheetViewTabFragment mFragment;
    private AppSectionsAdapter mAdapter;
    /**
     * Stays null until the presenter delivers the detail, and most handlers below do nothing while
     * it is null.
     */
    private AppDetailData mAppDetailData;
    private QuickSearchContainerFragment quickSearchContainerFragment;
    /**
     * Keyed by worksheet view id and holding only weak references, so cached drawer fragments do
     * not stay reachable through this map.
     */
    private Map<String,WeakReference<QuickSearchContainerFragment>> mFragmentsMap = new HashMap<>();
    /**
     * showErrorView sets this only for error code 300007; it sets mHasError for every error it
     * receives.
     */
    private boolean mNoPermission;
    private boolean mHasError;
    private AppBottomGuideStyleFragment mBottomGuideFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_detail;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }


    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The toggle acts as a drawer listener: opening the drawer resets the quick-search
        // fragment before the base callback runs, and closing it refreshes the worksheet's fast
        // filters.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this,
                mDrawerLayout,
                null,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (mFragment!=null) {
                    mFragment.refreshFastFilterData();
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (quickSearchContainerFragment!=null) {
                    quickSearchContainerFragment.resetSet();
                }
                super.onDrawerOpened(drawerView);
            }
        };

        mDrawerLayout.addDrawerListener(drawerToggle);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);


        // An empty iconColor keeps the default toolbar color; a non-empty value goes through
        // Color.parseColor, which throws IllegalArgumentException on a malformed color string.
        if (!TextUtils.isEmpty(mHomeApp.iconColor)) {
            mToolbar.setBackgroundColor(Color.parseColor(mHomeApp.iconColor));
        }
        initClickListener();
        // The first fragment is chosen from mHomeApp's mode because detail data is usually not
        // loaded yet; initFragment re-selects it once renderAppDetailData arrives.
        initAddFragment();
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    private void initAddFragment() {
        // Any mode other than 0, 1 or 2 adds no fragment and leaves the title row as it is.
        int mode;
        if (mAppDetailData != null) {
            mode = mAppDetailData.mShowMode;
        } else {
            mode = mHomeApp.mShowMode;
        }

        // modes 0 and 1 use the list fragment, mode 2 the bottom guide
        switch (mode) {
            case 0:
            case 1:
                createListFragment();
                showOrHideTitleIcon(false);
                break;
            case 2:
                createBottomGuldeFragment();
                showOrHideTitleIcon(true);
                break;
        }
    }

    private void createListFragment() {
        mListfragment = Bundler.appWorkSheetListFragment(mHomeApp).create();
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved; the change can then be lost if that saved state is restored.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fr_container, mListfragment)
                .commitAllowingStateLoss();
    }

    private void createBottomGuldeFragment() {
        mBottomGuideFragment = Bundler.appBottomGuideStyleFragment(mHomeApp).create();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fr_container, mBottomGuideFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Hides both fragments, then shows the single one that matches mAppDetailData.mShowMode,
     * creating it if needed. For example, if setView added the list from mHomeApp mode 0 and the
     * loaded detail says mode 2, the list is hidden and the bottom guide is created and shown. The
     * title icon row appears and the up arrow is turned off.
     */
    private void initFragment() {
        if (mBottomGuideFragment!=null) {
            getSupportFragmentManager().beginTransaction()
                    .hide(mBottomGuideFragment)
                    .commitAllowingStateLoss();
        }
        if (mListfragment!=null) {
            getSupportFragmentManager().beginTransaction()
                    .hide(mListfragment)
                    .commitAllowingStateLoss();
        }
        if (mAppDetailData!=null) {
            if (mAppDetailData.mShowMode == 2) {
                if (mListfragment !=null) {
                    getSupportFragmentManager().beginTransaction()
                            .hide(mListfragment)
                            .commitAllowingStateLoss();
                }
                showOrHideTitleIcon(true);
                if (mBottomGuideFragment == null) {
                    createBottomGuldeFragment();
                }
                getSupportFragmentManager().beginTransaction()
                        .show(mBottomGuideFragment)
                        .commitAllowingStateLoss();
            }

            if (mAppDetailData.mShowMode != 2) {
                if (mBottomGuideFragment != null) {
                    getSupportFragmentManager().beginTransaction()
                            .hide(mBottomGuideFragment)
                            .commitAllowingStateLoss();
                }
                showOrHideTitleIcon(false);
                if (mListfragment == null) {
                    createListFragment();
                }
                getSupportFragmentManager().beginTransaction()
                        .show(mListfragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * The title icon row and the toolbar up arrow are shown alternately: the bottom guide shows
     * the row and disables the up arrow, and list modes do the opposite.
     */
    private void showOrHideTitleIcon(boolean show) {
        mLlTiltleIcon.setVisibility(show ? View.VISIBLE : View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(!show);
    }

    private void initClickListener() {
        // Each click on the back row finishes the screen, and each click on the description icon
        // opens the description dialog.
        RxViewUtil.clicks(mLlBackClick).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDescDialog();
            }
        });
    }

    /**
     * Nothing opens before the detail is loaded or when its description is empty; the dialog is
     * also told whether isAdminOrOwner holds.
     */
    private void showDescDialog() {
        if (mAppDetailData!=null) {
            if (TextUtils.isEmpty(mAppDetailData.description)) {
                return;
            }
            Bundler.appDescrptionDialogFragment(mAppDetailData,isAdminOrOwner()).create().show(getSupportFragmentManager());
        }
    }

    private boolean isAdminOrOwner() {
        // Requires mAppDetailData to be non-null; returns true only for permissionType 100 or 200.
        return mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200;
    }

    @Override
    protected void initData() {
        // The presenter answers through renderAppDetailData on success or showErrorView on
        // failure.
        mPresenter.getAppInfo(mHomeApp.appId);
    }

    @Override
    public void renderAppDetailData(AppDetailData appDetailData) {
        // A null detail is ignored and the previous state kept. The detail is stored before
        // refreshTitleIcon and initFragment because both read mAppDetailData. The watermark check
        // is sent first, and its answer arrives in renderCompanyWaterMartShow.
        if (appDetailData!=null) {
            mPresenter.checkProjectEanbledWaterMark(appDetailData.projectId);
            mAppDetailData = appDetailData;
            refreshTitleIcon();
            initFragment();
        }

    }

    @Override
    public void renderCompanyWaterMartShow(Company company) {
        // The watermark is drawn only when the company has enabled_watermark; its text comes from
        // the presenter.
        if (company != null && company.enabled_watermark) {
            Watermark.getInstance()
                    .setText(mPresenter.getUserWaterMark())
                    .setTextColor(Watermark.mDefaultColor)
                    .setTextSize(16f)
                    .show(this);
        }
    }

    /**
     * Prefers the loaded detail and falls back to mHomeApp, whose description field is describe.
     * After Glide delivers the icon it is tinted white; on failure the icon is left unchanged.
     */
    private void refreshTitleIcon() {
        if (mAppDetailData!=null) {
            mTvAppName.setText(mAppDetailData.name);
            mIvDesc.setVisibility(TextUtils.isEmpty(mAppDetailData.description) ? View.GONE : View.VISIBLE);
            ImageLoader.displayImageWithGlide(this, mAppDetailData.iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    mIvIcon.setImageBitmap(bitmap);
                    ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                }

                @Override
                public void onFailed() {}
            });
        }else {
            if (mHomeApp!=null) {
                mTvAppName.setText(mHomeApp.name);
                mIvDesc.setVisibility(TextUtils.isEmpty(mHomeApp.describe) ? View.GONE : View.VISIBLE);
                ImageLoader.displayImageWithGlide(this, mHomeApp.iconUrl, new ImageLoadGlideCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        mIvIcon.setImageBitmap(bitmap);
                        ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                    }

                    @Override
                    public void onFailed() {}
                });
            }
        }
    }

    @Override
    public void showErrorView(Throwable throwable) {
        // The throwable must be an APIException, because it is cast without a check.
        APIException apiException = (APIException) throwable;
        switch (apiException.errorCode) {
            // Codes 300004 and 300005 clear the title and always apply colors[7] to the toolbar
            // and status bar. Codes 300006 and 300007 apply it only when the app has no color of
            // its own. Any other code changes nothing here beyond the flags below.
            case 300004:
            case 300005:
                setTitle("");
                mToolbar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                StatusBarUtils.setColor(this, Color.parseColor(HomeAppUtils.colors[7]));
                break;
            case 300006:
                if (TextUtils.isEmpty(mHomeApp.iconColor)) {
                    mToolbar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                    StatusBarUtils.setColor(this, Color.parseColor(HomeAppUtils.colors[7]));
                }
                break;
            case 300007://无权限
                if (TextUtils.isEmpty(mHomeApp.iconColor)) {
                    mToolbar.setBackgroundColor(Color.parseColor(HomeAppUtils.colors[7]));
                    StatusBarUtils.setColor(this, Color.parseColor(HomeAppUtils.colors[7]));
                }
                mNoPermission = true;
                break;
        }
        mHasError = true;
        // Rebuilds the options menu so it reflects the error flags just set.
        invalidateOptionsMenu();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // The app's own color replaces whatever status-bar color super applied; an empty color
        // keeps super's choice.
        if (!TextUtils.isEmpty(mHomeApp.iconColor)) {
            StatusBarUtils.setColor(this, Color.parseColor(mHomeApp.iconColor));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Subscribers below receive events only between this registration and the unregister in
        // onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    public void setToolBarColor(int color) {
        mToolbar.setBackgroundColor(color);
    }

    @Override
    public void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet) {
        // Status 1 means the worksheet was shown and status 2 means it was hidden. Any other
        // status only refreshes the adapter, when this screen has one.
        if (appWorkSheet.status == 1) {
            showMsg(R.string.show_worksheet_success);
        }else if (appWorkSheet.status == 2) {
            showMsg(R.string.hide_worksheet_success);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void copyAppResult(String newAppId) {
        // An empty id counts as a failure. On success the screen shows a toast, tells app lists to
        // refresh and closes.
        if (!TextUtils.isEmpty(newAppId)) {
            util().toastor().showToast(R.string.copy_success);
            MDEventBus.getBus().post(new EventRefreshAppsList());
            finishView();
        }else {
            showMsg(R.string.copy_app_failed);
        }
    }

    @Override
    public void showCopyFailed(APIException error) {
        // Only code 300014 fills builder, so other codes show errorMsg with empty content. For
        // example, data "[\"a\",\"b\"]" gives the content "a\nb\n".
        StringBuilder builder = new StringBuilder();
        try {
            if (error.errorCode == 300014) {
                if (error.data instanceof  String && !TextUtils.isEmpty((String) error.data)) {
                    ArrayList<String> errorLogics = new Gson().fromJson((String) error.data, new TypeToken<ArrayList<String>>(){}.getType());
                    if (errorLogics!=null && errorLogics.size() > 0) {
                        for (String error2 : errorLogics) {
                            builder.append(error2);
                            builder.append("\n");
                        }
                    }
                }
                new DialogBuilder(this)
                        .showNegativeButton(false)
                        .showPositiveButton(true)
                        .title(error.errorMsg)
                        .content(builder.toString())
                        .show();
            }else if (error.errorCode == 300009) {
                // For code 300009 a fixed app-limit dialog is shown, with 1 as its format
                // argument.
                new DialogBuilder(this)
                        .showNegativeButton(false)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .title(R.string.company_app_num_max_title)
                        .content(res().getString(R.string.company_app_num_max_content,1))
                        .show();
            }else {
                new DialogBuilder(this)
                        .showNegativeButton(false)
                        .showPositiveButton(true)
                        .title(error.errorMsg)
                        .content(builder.toString())
                        .show();
            }
        }catch (Exception e) {
            // A JSON parse or dialog failure is printed and no dialog appears.
            e.printStackTrace();
        }

    }



    @Override
    protected void initToolbar() {
        // The base toolbar field is pointed at the my_toolbar view, with zero content insets,
        // before super configures it.
        mToolbar = mMyToolbar;
        mToolbar.setContentInsetsAbsolute(0, 0);
        super.initToolbar();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    public void refreshAndIntoMoreSettingPosition(boolean go) {

    }

    /**
     * onEventEditAppDetailInfo compares against mAppDetailData.appId and throws if its event
     * arrives before the detail is loaded. The other handlers ignore such an event and
     * onEventExitApp swallows it.
     */
    @Subscribe
    public void onEventEditAppDetailInfo(EventEditAppDetailInfo event) {
        if (event.mAppDetailData.appId.equals(mAppDetailData.appId)) {
            renderAppDetailData(event.mAppDetailData);
        }
    }

    private void showCopyAppDialog() {
        // The title reads mAppDetailData.name, so this needs the detail loaded; the positive
        // button passes that detail to the presenter's copyApp.
        new DialogBuilder(this)
                .title(getString(R.string.copy_app_dialog_title, mAppDetailData.name))
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .content(R.string.copy_app_dialog_content)
                .positiveText(R.string.copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.copyApp(mAppDetailData);
                    }
                })
                .show();
    }

    @Override
    public void markAppSuccess() {
        // The marked flag is flipped locally without refetching, then the menu is rebuilt and app
        // lists are told to refresh.
        mAppDetailData.isMarked = !mAppDetailData.isMarked;
        invalidateOptionsMenu();
        MDEventBus.getBus().post(new EventRefreshAppsList());
    }

    @Subscribe
    public void onEventEditAppDesc(EventEditAppDesc event) {
        if (mAppDetailData != null && mAppDetailData.appId.equals(event.mAppDetailData.appId)) {
            // Only the description is copied from the event; its other fields are ignored.
            mAppDetailData.description = event.mAppDetailData.description;
            mIvDesc.setVisibility(TextUtils.isEmpty(mAppDetailData.description) ? View.GONE : View.VISIBLE);
        }
    }

    @Subscribe
    public void onEventRefreshAppDetailWorkSheet(EventRefreshAppDetailWorkSheet event) {
        // Reloads through initData only for this app; handlers that call equals on the event's id
        // need that id to be non-null.
        if (mAppDetailData != null && mAppDetailData.appId.equals(event.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventAppDeleted(EventAppDeleted event) {
        // Closes the screen when its own app is deleted.
        if (mAppDetailData != null && mAppDetailData.appId.equals(event.appId)) {
            finishView();
        }
    }

    @Subscribe
    public void onEventRoleExitApp(EventRoleExitApp event) {
        if (mAppDetailData != null && event.appId.equals(mAppDetailData.appId)) {
            finishView();
        }
    }

    @Subscribe
    public void onEventChangeAppOwner(EventChangeAppOwner event) {
        if (mAppDetailData != null && event.appDetailData.appId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventDeleteWorksheet(EventDeleteWorksheet event) {
        if (mAppDetailData != null && event.appId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventEditWorksheetInfo(EventEditWorksheetInfo event) {
        if (mAppDetailData != null && event.appId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Subscribe
    public void onEventCopyWorksheetSuccess(EventCopyWorksheetSuccess event) {
        if (mAppDetailData != null && event.mAppId.equals(mAppDetailData.appId)) {
            initData();
        }
    }

    @Override
    public void hideRefresh() {

    }

    @Override
    public void showDepartQuitError() {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .title(R.string.exit_app_department_error_title)
                .content(R.string.exit_app_department_error_content)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .show();
    }

    @Override
    public void showNumErrorDialog() {
        // With no project id the screen shows PriceDialog type 6 at once; otherwise the presenter
        // looks up the company first.
        if (TextUtils.isEmpty(mAppDetailData.projectId)) {
            new PriceDialog(this, 6).show();
            return;
        }
        mPresenter.getCompanyByIdAndShowDialog(mAppDetailData.projectId);
    }

    @Override
    public void showCompanyExpiredDialog() {
        new PriceDialog(this, 5).show();
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, this);
    }

    public void intoGuideActivity() {
        if (mAppDetailData!=null) {
            // Passes the app id and current mode; the chosen style comes back as an
            // EventSetCustomAppGuideStyle.
            Bundler.customAppGuideConfigActivity(mHomeApp.appId, mAppDetailData.mShowMode).start(this);
        }
    }

    @Subscribe
    public void onEventSetCustomAppGuideStyle(EventSetCustomAppGuideStyle event) {
        if (!TextUtils.equals(mHomeApp.appId, event.appId)) {
            return;
        }
        // mHomeApp's mode is updated even before the detail loads; after that, the screen does
        // nothing more when the detail is missing or the mode is unchanged.
        mHomeApp.mShowMode = event.currentMode;
        if (mAppDetailData == null) {
            return;
        }
        if (mAppDetailData.mShowMode == event.currentMode) {
            return;
        }

        if (mAppDetailData.mShowMode != 0 && mAppDetailData.mShowMode != 1) {
            // switching away from the bottom guide to a list mode
            getSupportFragmentManager().beginTransaction()
                    .hide(mBottomGuideFragment)
                    .commitAllowingStateLoss();
            if (mListfragment == null) {
                createListFragment();
            }
            getSupportFragmentManager().beginTransaction()
                    .show(mListfragment)
                    .commitAllowingStateLoss();
            // changeMode runs before refreshData so the reload uses the new mode. Example: current
            // mode 2, event mode 0, so the bottom guide is hidden and the list is shown, switched
            // to mode 0 and refreshed.
            mListfragment.changeMode(event.currentMode);
            mListfragment.refreshData();
            showOrHideTitleIcon(false);
        }else if (event.currentMode != 0 && event.currentMode != 1) {
            getSupportFragmentManager().beginTransaction()
                    .hide(mListfragment)
                    .commitAllowingStateLoss();
            if (mBottomGuideFragment == null) {
                createBottomGuldeFragment();
            }
            getSupportFragmentManager().beginTransaction()
                    .show(mBottomGuideFragment)
                    .commitAllowingStateLoss();
            mBottomGuideFragment.refreshData();
            showOrHideTitleIcon(true);
        }else {
            // From 0 to 1 or 1 to 0 the list stays visible and only its mode changes.
            if (mListfragment!=null) {
                mListfragment.changeMode(event.currentMode);
                showOrHideTitleIcon(false);
            }
        }
        if (event.mAppDetailData!=null) {
            mAppDetailData = event.mAppDetailData;
            refreshTitleIcon();
        }
        // Set after a possible replacement by event.mAppDetailData, so the stored mode always
        // equals the event's mode.
        mAppDetailData.mShowMode = event.currentMode;

        invalidateOptionsMenu();

    }

    public boolean isCurrentClickInFragment(AppWorkSheet appWorkSheet) {
        // True only when the bottom guide exists and reports that the worksheet is shown.
        return mBottomGuideFragment != null && mBottomGuideFragment.isAppWorksheetShow(appWorkSheet);
    }


    public void changeToCheckMode(boolean change) {
        mCheckMode = change;
        // Requires the bottom guide fragment to exist. Entering check mode shows the exit icon,
        // hides the title row and enables the up arrow; leaving restores the back icon and title
        // row and clears the title.
        mBottomGuideFragment.changeCheckMode(change);
        mToolbar.setNavigationIcon(change ? R.drawable.ic_exit_record : R.drawable.btn_back_white);
        mLlTiltleIcon.setVisibility(change ? View.GONE : View.VISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(change);
        if (!change) {
            setTitle("");
        }
    }

    @Override
    public void onBackPressed() {
        if (mCheckMode) {
            changeToCheckMode(false);
            mBottomGuideFragment.changeCheckMode(false);
        }else {
            super.onBackPressed();
        }
    }

    public void updateSelectNum(int size, boolean isSelectAll) {
        if (mCheckMode) {
            // Example: size 3 with select-all uses selected_all_count with 3, and size 0 with
            // select-all still uses selected_count with 0.
            if (isSelectAll && size!=0) {
                setTitle(getString(R.string.selected_all_count, size));
            }else {
                setTitle(getString(R.string.selected_count, size));
            }
        }

    }

    public boolean isBtnEmpty() {
        // Without a bottom guide, isBtnEmpty reports false and updateBtnStatus does nothing.
        if (mBottomGuideFragment!=null) {
            return mBottomGuideFragment.isBtmEmpty();
        }
        return false;
    }

    public void updateBtnStatus(int size) {
        if (mBottomGuideFragment!=null) {
            mBottomGuideFragment.updateBtnStatus(size);
        }
    }

    @Subscribe
    public void onEventExitApp(EventExitApp event) {
        try {
            if (event.appId.equals(mAppDetailData.appId)) {
                finishView();
            }
        }catch (Exception e) {
        }
    }

    /**
     * Caches the filter controls under a key made of the worksheet id, read elsewhere by that key.
     * A new drawer fragment is added only when none exists yet or the view id has changed. It
     * replaces any earlier drawer fragment.
     */
    public void setQuickFilterWorkSheetView(WorkSheetView worksheetView, ArrayList<WorksheetTemplateControl> controls) {
        // Without a bottom guide nothing is cached and no drawer fragment is built.
        if (mBottomGuideFragment == null) {
            return;
        }
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewTabActivity.QUICK_WORKSHEET_FILTERS_CONTROLS+mBottomGuideFragment.getCurrentSelectWorkSheetId(), controls);

        if (mBottomGuideFragment.getCurrentFragment()!=null && mBottomGuideFragment.getCurrentFragment() instanceof NewWorkSheetViewTabFragment) {
            mFragment = (NewWorkSheetViewTabFragment) mBottomGuideFragment.getCurrentFragment();
            // Example: if the drawer already shows view A, another call for A reuses it, while a
            // call for B builds a new fragment. commit, unlike commitAllowingStateLoss, throws if
            // the activity state was already saved.
            if (quickSearchContainerFragment==null || !quickSearchContainerFragment.getViewid().equals(worksheetView.viewId)) {
                quickSearchContainerFragment = Bundler.quickSearchContainerFragment(worksheetView, mBottomGuideFragment.getCurrentSelectWorkSheetId(), mHomeApp.appId, mFragment.getWorkSheetDetailInfo().mProjectId, mFragment.getWorkSheetDetailInfo().mRoleType).create();
                quickSearchContainerFragment.setContainerView(this);

                mFragmentsMap.put(worksheetView.viewId, new WeakReference<>(quickSearchContainerFragment));
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_drawer_container, quickSearchContainerFragment)
                        .commit();
            }
        }
    }

    public void openDrawer() {
        // Opens on the same right edge that closeDrawer uses.
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }
}
