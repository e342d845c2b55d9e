/*
 * A screen that shows a worksheet view fragment in its main frame, with a right-hand drawer
 * holding a quick-search filter fragment. onCreate reads launch parameters either from a JSON
 * "extraMap" extra or from plain extras, then the base lifecycle injects dependencies and setView
 * builds the fragment from those fields. Toolbar taps, check (multi-select) mode, selection counts
 * and button state pass between this activity and the fragment, and the presenter reports back
 * through renderCompanyWaterMartShow to draw a watermark.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.customview.Watermark;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorksheetViewTabActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.view.INewWorksheetViewTabActivityView;

import in.workarounds.bundler.Bundler;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class NewWorkSheetViewTabActivity extends BaseActivityNoShadowV2 implements INewWorksheetViewTabActivityView {

    String mAppId;

    AppWorkSheet mAppWorkSheet;

    String mAppSectionId;

    String mCurrentViewId;

    boolean mIntoComment;

    /**
     * Defaults to 1. onCreate sets it to 3 for a plain "entityid" extra, or to the parsed
     * "getType" entry of the extra map.
     */
    public int mGetType = 1;

    public String mShareUrl;

    public String mChartId;

    FrameLayout mFrameContainer;

    FrameLayout mFlDrawerContainer;

    DrawerLayout mDrawerLayout;

    Toolbar toolbar;

    @Inject
    INewWorksheetViewTabActivityPresenter mPresenter;

    /**
     * Created in setView. The check-mode, selection and batch-edit helpers dereference it without
     * a null check, so they rely on setView having run.
     */
    private NewWorkSheetViewTabFragment mFragment;
    /**
     * True while the fragment is in multi-select mode. onBackPressed and updateSelectNum read it
     * to decide between leaving that mode and the usual behaviour.
     */
    private boolean mCheckMode;
    /**
     * Prefix for the WeakDataHolder key. setQuickFilterWorkSheetView appends the worksheet id, so
     * each worksheet's filter controls are stored under a separate key.
     */
    public final static Object QUICK_WORKSHEET_FILTERS_CONTROLS = "quick_worksheet_filters_controls";

    private Map<String, WeakReference<QuickSearchContainerFragment>> mFragmentsMap = new HashMap<>();
    /**
     * The drawer's current quick-search fragment. It is replaced only when a different worksheet
     * view id arrives, and it is reset each time the drawer opens.
     */
    private QuickSearchContainerFragment quickSearchContainerFragment;
    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<MyOnTouchListener>();

    @Override
    protected int getLayoutId() {
        return R.layout.frame_new_worksheet_tab_activity;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {
        // Dagger fills the presenter first, then Bundler.inject copies any extras it recognises
        // into the @Arg-style fields.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initToolbar() {
        // The bound toolbar is handed to the base class before its own toolbar setup runs, so
        // title and navigation icon changes go to this layout's toolbar.
        mToolbar = toolbar;
        super.initToolbar();
    }

    @Override
    protected void setView() {
        // The fragment receives every launch field gathered in onCreate, so those fields must be
        // set before this runs.
        mFragment = Bundler.newWorkSheetViewTabFragment(mAppId, mAppWorkSheet, mAppSectionId)
                .mCurrentViewId(mCurrentViewId)
                .mIntoComment(mIntoComment)
                .mShareUrl(mShareUrl)
                .mChartId(mChartId)
                .mGetType(mGetType)
                .create();
        // commitAllowingStateLoss lets the fragment be added even after state has been saved, at
        // the cost of possibly losing the transaction on restore.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_container, mFragment)
                .commitAllowingStateLoss();
        // A null toolbar means the toggle only listens for drawer events here and is not wired to
        // a navigation button.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this,mDrawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close){
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if(mFragment != null){
                    // Closing the drawer pushes any quick-filter choices back into the list
                    // fragment.
                    mFragment.refreshFastFilterData();
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Reset runs before the base open handling, so the drawer shows the filter
                // fragment in its reset state.
                if (quickSearchContainerFragment != null)
                    quickSearchContainerFragment.resetSet();
                super.onDrawerOpened(drawerView);
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Falls back silently: with no worksheet or an empty name, the current title is left
     * unchanged.
     */
    private void refreshTitle(){
        if(mAppWorkSheet != null && !TextUtils.isEmpty(mAppWorkSheet.workSheetName)){
            setTitle(mAppWorkSheet.workSheetName);
        }
    }

    @Override
    public void toolbarTextClick() {
        super.toolbarTextClick();
        if(mFragment != null){
            mFragment.toolbarTextClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Launch fields are filled before super.onCreate, so the base lifecycle and setView see
        // them.
        if(getIntent() != null) {
            final Intent mIntent = getIntent();
            mIntent.getStringExtra("title");
            mIntent.getStringExtra("summary");
            final String extraMap = mIntent.getStringExtra("extraMap");
            final Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            // Gson returns null for a missing or empty extraMap, which sends control to the
            // plain-extras branch below. Keys other than the six handled here are ignored.
            Map<String, String> map = new Gson().fromJson(extraMap, type);
            if (map != null) {
                for (String key : map.keySet()) {
                    if (key.equals("entityid")) {
                        mAppWorkSheet = new AppWorkSheet(map.get(key));
                    } else if (key.equals("appId")) {
                        mAppId = map.get(key);
                    } else if (key.equals("groupId")) {
                        mAppSectionId = map.get(key);
                    } else if (key.equals("viewId")) {
                        mCurrentViewId = map.get(key);
                    } else if (key.equals("getType")) {
                        // Integer.parseInt throws NumberFormatException for a non-numeric getType
                        // entry, and that exception is not caught here.
                        mGetType = Integer.parseInt(map.get(key));
                    } else if (key.equals("intoSettingActivity")) {
                        mIntoComment = Boolean.parseBoolean(map.get(key));
                    }
                }
            }else{
                // A worksheet opened by id alone gets type 3 and mIntoComment set to true. For
                // example, an "entityid" of "w1" with no extraMap yields an AppWorkSheet for "w1",
                // type 3 and true.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("entityid"))) {
                    mAppWorkSheet = new AppWorkSheet(getIntent().getStringExtra("entityid"));
                    mGetType = 3;
                    mIntoComment = true;
                }

                // Each plain extra overwrites its field only when non-empty, so an empty string
                // keeps the default.
                if(!TextUtils.isEmpty(getIntent().getStringExtra("appId"))){
                    mAppId = getIntent().getStringExtra("appId");
                }

                if(!TextUtils.isEmpty(getIntent().getStringExtra("viewId"))){
                    mCurrentViewId = getIntent().getStringExtra("viewId");
                }

                if(!TextUtils.isEmpty(getIntent().getStringExtra("groupId"))){
                    mAppSectionId = getIntent().getStringExtra("groupId");
                }
            }
        }
        super.onCreate(savedInstanceState);
        // View lookups need the inflated layout, which is why binding comes after the base
        // onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // While in check mode, back leaves that mode and consumes the press, so the activity stays
        // open.
        if (mCheckMode) {
            changeToCheckMode(false);
            mFragment.changeToCheckMode(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    public interface MyOnTouchListener {
        public boolean onTouch(MotionEvent event);
    }

    /**
     * Listeners are kept in registration order. remove drops the first equal entry, so the same
     * listener added twice needs two unregister calls.
     */
    public void registerMyOnTouchListener (MyOnTouchListener myOnTouchListener) {
        onTouchListeners.add(myOnTouchListener);
    }

    public void unregisterMyOnTouchListener (MyOnTouchListener myOnTouchListener) {
        onTouchListeners.remove(myOnTouchListener);
    }

    /**
     * Refreshes the options menu, swaps the navigation icon between exit and back, and restores
     * the worksheet title when leaving check mode.
     */
    public void changeToCheckMode(boolean checkMode) {
        mCheckMode = checkMode;
        invalidateOptionsMenu();
        mFragment.changeToCheckMode(checkMode);
        mToolbar.setNavigationIcon(checkMode ? R.drawable.ic_exit_record : R.drawable.btn_back_gray);
        if(!checkMode){
            refreshTitle();
        }
    }

    public boolean isBtnEmpty() {
        return mFragment.isBtnEmpty();
    }

    /**
     * In check mode, all=true with count 5 shows the "selected all" string with 5. all=true with
     * count 0 uses the plain selected-count string with 0. Outside check mode the worksheet name
     * is restored.
     */
    public void updateSelectNum(int count, boolean all) {
        if (mCheckMode) {
            if (all && count != 0) {
                setTitle(getString(R.string.selected_all_count, count));
            } else {
                setTitle(getString(R.string.selected_count, count));
            }
        } else {
        refreshTitle();
        }
    }

    public boolean canPiliangEdit() {
        return mFragment.canPiliangEdit();
    }

    public boolean canPiliangDelete() {
        return mFragment.canPiliangDelete();
    }

    public void updateBtnStatus(int selectedCount) {
        // Null-guarded, unlike the other fragment delegates, so it can be called before setView.
        if (mFragment != null) {
            mFragment.updateBtnStatus(selectedCount);
        }
    }

    public void closeDrawer(){
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    public void openDrawer(){
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    public void loadCompanyWateMark(String pId) {
        // The result arrives asynchronously through renderCompanyWaterMartShow.
        mPresenter.checkProjectEanbledWaterMark(pId);
    }

    /**
     * Always saves the controls, even when the drawer fragment is kept. For worksheet id "w1" the
     * key is "quick_worksheet_filters_controlsw1".
     */
    public void setQuickFilterWorkSheetView(WorkSheetView workSheetView, ArrayList<WorksheetTemplateControl> worksheetTemplateControls) {
        WeakDataHolder.getInstance().saveData(QUICK_WORKSHEET_FILTERS_CONTROLS + mAppWorkSheet.workSheetId, worksheetTemplateControls);
        // A new fragment is built only when none exists or the view id differs, so repeated calls
        // for the same view keep the user's drawer state. Project id and role type come from the
        // list fragment's detail info, which must already be loaded.
        if (quickSearchContainerFragment == null || !quickSearchContainerFragment.getViewid().equals(workSheetView.viewId)) {//新view且切换fragment
            quickSearchContainerFragment = Bundler.quickSearchContainerFragment(workSheetView, mAppWorkSheet.workSheetId,mAppId,mFragment.getWorkSheetDetailInfo().mProjectId,mFragment.getWorkSheetDetailInfo().mRoleType)
                    .create();
            quickSearchContainerFragment.setContainerView(this);
            mFragmentsMap.put(workSheetView.viewId, new WeakReference<QuickSearchContainerFragment>(quickSearchContainerFragment));
            // replace puts the new filter fragment in place of the drawer's previous one, and
            // plain commit throws if state has already been saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_drawer_container, quickSearchContainerFragment)
                    .commit();
        }
    }

    //公司开启了水印功能
    @Override
    public void renderCompanyWaterMartShow(Company company) {
        // Shown only when the company is non-null and has the watermark flag, using the
        // presenter's user text at size 16 in the default colour.
        if (company != null && company.enabled_watermark)
            Watermark.getInstance().setText(mPresenter.getUserWaterMark())
                    .setTextColor(Watermark.mDefaultColor)
                    .setTextSize(16)
                    .show(NewWorkSheetViewTabActivity.this);
    }
}
