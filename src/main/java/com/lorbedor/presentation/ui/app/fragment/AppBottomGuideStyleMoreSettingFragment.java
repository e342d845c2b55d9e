/*
 * Shows an app's sections and their worksheets as an expandable list, filtered by the viewer's
 * permission and by a per-app switch, and lets privileged viewers hide or show single worksheets.
 * The detail data comes in through the fragment arguments. setView builds the adapter, then
 * handleShowHideWorksheetDatas picks the list to display, and that method runs again after a
 * switch toggle, an event from another screen or new data from the presenter. Clicks open
 * worksheet or custom pages, long clicks ask the presenter to change a worksheet's status, and
 * pull to refresh asks it for fresh app info. The switch state is kept in preferences under a
 * per-app key and announced on the event bus.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cocosw.bottomsheet.BottomSheet;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.ui.app.event.EventAppWorksheetShowHide;
import com.lorbedor.presentation.ui.app.event.EventNeedCheckShowTabChangeDialog;
import com.lorbedor.presentation.ui.app.event.EventSetCustomAppGuideStyle;
import com.lorbedor.presentation.ui.app.event.EventUpdateWorkSheetShowhideStatus;
import com.lorbedor.presentation.ui.app.presenter.IAppBottomGuideStyleMoreSettingPresenter;
import com.lorbedor.presentation.ui.app.view.IAppBottomGuideStyleMoreSettingView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class AppBottomGuideStyleMoreSettingFragment extends LazyBaseNoShdowFragment implements IAppBottomGuideStyleMoreSettingView {

    /**
     * Filled from the fragment arguments before setView runs; most methods read it without a null
     * check.
     */
    AppDetailData mAppDetailData;
    RecyclerView mRecyclerView;
    SwitchButton mSwShowWorksheetHided;
    LinearLayout mLlShowHideConfig;
    RefreshLayout mRefreshLayout;
    private AppSectionsAdapter mListAdapter;

    /**
     * Copies of the sections that keep only the worksheets passing the current filter; the
     * worksheet objects themselves are shared with mAppDetailData.
     */
    private ArrayList<AppSection> mHidedWorksheetSections;
    /**
     * The list the adapter currently shows, either mAppDetailData.appSections or
     * mHidedWorksheetSections; the outPos of a click indexes into it.
     */
    private ArrayList<AppSection> mCurrentDataList;
    Unbinder mUnbinder;

    @Inject
    IAppBottomGuideStyleMoreSettingPresenter mPresenter;

    private AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener = new AppSectionsAdapter.OnWorkSheetClickListener() {
        @Override
        public void onExpendClick(int pos) {
            if (mAppDetailData != null) {
                // When the list holds copies, this flips the flag on the copy only, and the next
                // rebuild copies the flag again from appSections.
                mCurrentDataList.get(pos).isListShrink = !mCurrentDataList.get(pos).isListShrink;
                mListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onWorkSheetClick(int outPos, int inPos, AppWorkSheet workSheet) {
            if (getActivity() instanceof AppDetailActivity) {
                // The activity is asked first, and nothing opens when it reports the worksheet as
                // the current click in its own fragment.
                if (!((AppDetailActivity) getActivity()).isCurrentClickInFragment(workSheet)) {
                    // Page type 0 opens the worksheet view with the section id of the clicked row,
                    // 1 opens a custom page, and any other type does nothing.
                    if (workSheet.mPageType == 0) {
                        Bundler.newWorkSheetViewTabActivity(mAppDetailData.appId, workSheet, mCurrentDataList.get(outPos).appSectionId).start(getActivity());
                    } else if (workSheet.mPageType == 1) {
                        Bundler.customPageActivity(workSheet).start(getActivity());
                    }
                }
            } else {
                if (workSheet.mPageType == 0) {
                    Bundler.newWorkSheetViewTabActivity(mAppDetailData.appId, workSheet, mCurrentDataList.get(outPos).appSectionId).start(getActivity());
                } else if (workSheet.mPageType == 1) {
                    Bundler.customPageActivity(workSheet).start(getActivity());
                }
            }
        }

        @Override
        public void onWorkSheetLongClick(int outPos, int inPos, final AppWorkSheet appWorkSheet) {
            if (isAdminOrOwner()) {
                // The menu item id is the same string resource as its title, which is what the
                // switch below matches on; status 1 offers hiding and any other status offers
                // showing.
                int sheet_title = appWorkSheet.status == 1 ? R.string.hide_worksheet : R.string.show_worksheet;
                int sheet_icon = appWorkSheet.status == 1 ? R.drawable.ic_eye_closed_gray : R.drawable.ic_eye_open_gray;
                int sheet = appWorkSheet.status == 1 ? R.string.hide_worksheet : R.string.show_worksheet;
                new BottomSheet.Builder(getActivity())
                        .title(appWorkSheet.workSheetName)
                        .sheet(sheet_title, sheet_icon, sheet)
                        .listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                switch (menuItem.getItemId()) {
                                    case R.string.hide_worksheet:
                                    case R.string.show_worksheet:
                                        // Both menu items lead to the same presenter call, which
                                        // receives the worksheet with its current status.
                                        mPresenter.updateWorkSheetStatus(mAppDetailData.appId, appWorkSheet);
                                        break;
                                }
                                return false;
                            }
                        }).show();
            }
        }
    };

    @Override
    protected void initInjector() {
        // Arguments are injected before the Dagger component fills mPresenter.
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initLazyData() {
    }

    @Override
    protected void setView() {
        // mAppDetailData must already be set here, because the visibility check and the adapter
        // both read it.
        refreshShowHideSwShow();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts on the full section list and exists before
        // handleShowHideWorksheetDatas runs, so setDataList finds it non-null and swaps in the
        // filtered list.
        mListAdapter = new AppSectionsAdapter(mAppDetailData.appSections);
        mListAdapter.setOnWorkSheetClickListener(mOnWorkSheetClickListener);
        mRecyclerView.setAdapter(mListAdapter);
        handleShowHideWorksheetDatas();
        // Listeners are attached last, so the switch gets its initial state above before its
        // change listener exists.
        initClick();
    }

    private boolean hasHideWorkSheet() {
        boolean hasHideWs = false;
        // Reports whether any worksheet has status 2. The break leaves only the inner loop, so
        // later sections are still walked, but the flag can't turn back to false.
        if (mAppDetailData != null && mAppDetailData.appSections != null && (mAppDetailData.appSections.size() > 0)) {
            for (AppSection appSection : mAppDetailData.appSections) {
                for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                    if (appWorkSheet.status == 2) {
                        hasHideWs = true;
                        break;
                    }
                }
            }
        }
        return hasHideWs;
    }

    private void initClick() {
        mSwShowWorksheetHided.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is stored per app, under "Show_worksheet_hided" followed by the app
                // id, and handleShowHideWorksheetDatas reads it back from there.
                util().preferenceManager().put("Show_worksheet_hided" + mAppDetailData.appId, isChecked);
                handleShowHideWorksheetDatas();
                // The event carries this class, so onEventAppWorksheetShowHide in any instance of
                // it ignores the event, while other subscribers for the same app rebuild.
                MDEventBus.getBus().post(new EventAppWorksheetShowHide(AppBottomGuideStyleMoreSettingFragment.class, mAppDetailData.appId));
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getAppInfo(mAppDetailData.appId);
            }
        });
    }

    @Subscribe
    public void onEventAppWorksheetShowHide(EventAppWorksheetShowHide event) {
        // Events posted from this class are skipped, because the sender has already rebuilt its
        // own list.
        if (event.mClass.equals(AppBottomGuideStyleMoreSettingFragment.class)) {
            return;
        }
        if (event.mAppId.equals(mAppDetailData.appId)) {
            handleShowHideWorksheetDatas();
        }
    }

    private void handleShowHideWorksheetDatas() {
        if (isAdminOrOwner()) {
            // A missing preference defaults to true, so privileged viewers see every worksheet
            // until they turn the switch off.
            boolean isShowHideCheckBoxShow = util().preferenceManager().get("Show_worksheet_hided" + mAppDetailData.appId, true);
            mSwShowWorksheetHided.setChecked(isShowHideCheckBoxShow);
            mHidedWorksheetSections = new ArrayList<>();
            if (mAppDetailData.appSections != null) {
                for (AppSection appSection : mAppDetailData.appSections) {
                    AppSection appSection2 = new AppSection();
                    appSection2.isListShrink = appSection.isListShrink;
                    appSection2.mAppWorkSheets = new ArrayList<>();
                    appSection2.isExpend = appSection.isExpend;
                    appSection2.appSectionId = appSection.appSectionId;
                    appSection2.isSelected = appSection.isSelected;
                    appSection2.name = appSection.name;
                    // Status 1 worksheets always stay, and all others stay only while the switch
                    // is on. Example: with the switch off, a section whose worksheets have
                    // statuses 1, 2, 1 yields a copy holding the two status 1 worksheets.
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        if (appWorkSheet.status == 1) {
                            appSection2.mAppWorkSheets.add(appWorkSheet);
                        } else {
                            if (isShowHideCheckBoxShow) {
                                appSection2.mAppWorkSheets.add(appWorkSheet);
                            }
                        }
                    }
                    mHidedWorksheetSections.add(appSection2);
                }
            }
            // With the switch on nothing is filtered, so the original sections are shown and the
            // copies just built are kept in the field without being displayed.
            if (isShowHideCheckBoxShow) {
                setDataList(mAppDetailData.appSections);
            } else {
                setDataList(mHidedWorksheetSections);
            }
        } else {
            // 普通成员
            mHidedWorksheetSections = new ArrayList<>();
            if (mAppDetailData.appSections != null) {
                for (AppSection appSection : mAppDetailData.appSections) {
                    AppSection appSection2 = new AppSection();
                    appSection2.isListShrink = appSection.isListShrink;
                    appSection2.mAppWorkSheets = new ArrayList<>();
                    appSection2.isExpend = appSection.isExpend;
                    appSection2.appSectionId = appSection.appSectionId;
                    appSection2.isSelected = appSection.isSelected;
                    appSection2.name = appSection.name;
                    // Other viewers lose every worksheet flagged mNavigateHide, whatever its
                    // status or the switch setting; sections left empty stay in the list.
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        if (!appWorkSheet.mNavigateHide) {
                            appSection2.mAppWorkSheets.add(appWorkSheet);
                        }
                    }
                    mHidedWorksheetSections.add(appSection2);
                }
            }
            setDataList(mHidedWorksheetSections);
        }

    }

    private void setDataList(ArrayList<AppSection> appSections) {
        // mCurrentDataList is stored as given, null included; only the adapter gets an empty list
        // in place of null.
        mCurrentDataList = appSections;
        if (appSections == null) {
            appSections = new ArrayList<>();
        }
        // Before setView creates the adapter, this only records the list.
        if (mListAdapter != null) {
            mListAdapter.setDataList(appSections);
            mListAdapter.notifyDataSetChanged();
        }
    }

    private boolean isAdminOrOwner() {
        // Only permissionType 100 or 200 unlocks the switch, the long-click menu and the
        // status-based filter.
        return mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the base class returns the inflated view, and the unbinder is kept
        // for onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so any view code that runs afterwards finds them null;
        // hideRefresh checks for that case.
        mUnbinder.unbind();
    }

    @Override
    public void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet) {
        if (appWorkSheet.status == 1) {
            showMsg(R.string.show_worksheet_success);
        } else if (appWorkSheet.status == 2) {
            showMsg(R.string.hide_worksheet_success);
        }

        // The list is redrawn in place, not rebuilt, so a filtered list keeps a worksheet whose
        // status just changed until the next rebuild.
        MDEventBus.getBus().post(new EventUpdateWorkSheetShowhideStatus(mCurrentDataList, mAppDetailData.appId));
        mListAdapter.notifyDataSetChanged();
        // The config row is checked again, because the number of status 2 worksheets may have
        // changed.
        refreshShowHideSwShow();
    }

    private void refreshShowHideSwShow() {
        // The switch row shows only to privileged viewers, and only for an app with at least one
        // status 2 worksheet.
        mLlShowHideConfig.setVisibility(isAdminOrOwner() && hasHideWorkSheet() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bottom_guide_more_seting;
    }

    @Override
    public void renderAppDetailData(AppDetailData appDetailData) {
        // A null result keeps the detail already shown.
        if (appDetailData != null) {
            mAppDetailData = appDetailData;
        }
        // A null result or show mode 2 is handled here. Any other mode is passed on through an
        // event, which leaves this list unchanged.
        if (appDetailData == null || appDetailData.mShowMode == 2) {
            handleShowHideWorksheetDatas();
            refreshShowHideSwShow();
            MDEventBus.getBus().post(new EventNeedCheckShowTabChangeDialog(appDetailData));
        } else {
            MDEventBus.getBus().post(new EventSetCustomAppGuideStyle(mAppDetailData.appId, mAppDetailData.mShowMode, mAppDetailData));
        }
    }

    @Override
    public void hideRefresh() {
        // The view is null while views are unbound, and postRefreshing runs only when a refresh is
        // actually in progress.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.postRefreshing(false);
        }
    }

    public void refreshData() {
        // Delegates to the inherited initData.
        initData();
    }

}
