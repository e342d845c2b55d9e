/*
 * Shows the user's worksheets grouped by company in a sticky-header list, with an optional pinned
 * section at index 0 built from a separate list of pinned worksheets. initData asks the presenter
 * for companies and pinned worksheets, and the presenter answers through loadCompanyWorkSheetData,
 * loadTopWorkSheets, refreshAdapter, loadSearchDataList and renderWorkSheetTopResult. Each of
 * these changes mWorkSheetCompanyDatas in place, because the adapter holds that same list, and
 * then calls notifyAllSectionsDataSetChanged. Tapping a company section either loads it or toggles
 * it and saves the expand state in preferences, and a long press opens a float menu to pin or
 * unpin a worksheet. Event-bus subscribers keep the list in step with worksheet changes made on
 * other screens, and search mode swaps the list contents for results until onSearchClose restores
 * a cached copy.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetsOfCompanyData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.view.IFragmentDispatchListener;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetStickyListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetNameUpdate;
import com.lorbedor.presentation.ui.worksheet.event.list.EventWorksheetSearchFromActivity;
import com.lorbedor.presentation.ui.worksheet.event.list.EventWorksheetSearchFromFragment;
import com.lorbedor.presentation.ui.worksheet.event.member.EventChangerCharge;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetListView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridLayoutManager;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorksheetListFragment extends BaseFragmentV2 implements IWorksheetListView {

    /**
     * These three views are package-private so the ViewBinder can assign them from
     * R.id.recycler_view, empty_layout and refresh_layout; unbind sets them back to null.
     */
    RecyclerView mRecyclerView;
    CommonEmptyLayout mEmptyLayout;
    RefreshLayout mRefreshLayout;

    @Inject
    IWorksheetListPresenter mPresenter;

    private WorksheetStickyListAdapter mAdapter;
    /**
     * mParentPos and mChildPos hold the position of the worksheet tapped last; worksheetClick sets
     * them and onWorksheetNameUpdate reads them.
     */
    private int mParentPos;
    private int mChildPos;
    /**
     * Company id given to the synthetic pinned section in loadTopWorkSheets; showLongClickMenu
     * compares against it to tell that a long press came from that section.
     */
    private final String TOP_COMPANY_ID = "topCompany";

    /**
     * The adapter renders this same list object, so it is only ever changed in place (clear, add,
     * remove) and followed by a notify call.
     */
    private ArrayList<WorkSheetsOfCompanyData> mWorkSheetCompanyDatas = new ArrayList<>();
    /**
     * Copy of the normal list taken when search mode starts, copied back by onSearchClose.
     */
    private ArrayList<WorkSheetsOfCompanyData> mCacheWorkSheetCompanyDatas = new ArrayList<>();

    /**
     * When non-empty, this is the very list used as mWorkSheets of the isTop section, so adding or
     * removing here also changes what that section shows.
     */
    private ArrayList<WorkSheet> mTopDataList = new ArrayList<>();

    private FloatMenu mFloatMenu;

    /**
     * Decides how adapter section positions map to list indexes: outside search, position 0 is the
     * entry that starts search and companies begin at 1; in search, positions map directly.
     */
    private boolean mIsSearchMode = false;

    /**
     * Raw screen coordinates of the last ACTION_DOWN, recorded by mDispatchListener before a long
     * press can fire and used to place the float menu.
     */
    private Point mPoint = new Point();

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);

        // Pairs with the unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first stops event handlers from reaching the lists once they are emptied
        // and set to null below.
        MDEventBus.getBus().unregister(this);
        mWorkSheetCompanyDatas.clear();
        mCacheWorkSheetCompanyDatas.clear();
        mTopDataList.clear();
        mTopDataList = null;
        mWorkSheetCompanyDatas = null;
        mCacheWorkSheetCompanyDatas = null;
        mFloatMenu = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_list;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Pull-to-refresh runs initData again, reloading both the companies and the pinned
        // worksheets.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                initData();
            }
        });

        // A single column, so each company section is a plain list under its sticky header.
        mRecyclerView.setLayoutManager(new StickyHeaderGridLayoutManager(1));
        // Item animations are off; every change here rebuilds all sections at once.
        mRecyclerView.setItemAnimator(null);
        // The adapter is given mWorkSheetCompanyDatas itself, not a copy made here, which is why
        // later updates mutate that list instead of assigning a new one.
        mAdapter = new WorksheetStickyListAdapter(getContext(), mWorkSheetCompanyDatas, mIsSearchMode);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setClickListener(new WorksheetStickyListAdapter.WorksheetClickListener() {
            @Override
            public void companyClick(int parentPosition) {
                // Section 0 outside search mode is the search entry. It turns search mode on,
                // saves the current list for onSearchClose and posts
                // EventWorksheetSearchFromFragment.
                if (!mIsSearchMode && parentPosition == 0) {
                    mIsSearchMode = true;
                    mAdapter.setInSearch(mIsSearchMode);
                    mCacheWorkSheetCompanyDatas.clear();
                    mCacheWorkSheetCompanyDatas.addAll(mWorkSheetCompanyDatas);
                    MDEventBus.getBus().post(new EventWorksheetSearchFromFragment());
                } else {
                    WorkSheetsOfCompanyData companyData = null;
                    // Undo the one-position shift of the search entry when not searching. For
                    // example, parentPosition 3 maps to index 2.
                    if (mIsSearchMode) {
                        companyData = mWorkSheetCompanyDatas.get(parentPosition);
                    } else {
                        companyData = mWorkSheetCompanyDatas.get(parentPosition - 1);
                    }
                    boolean isCompanyExpanded = true;
                    // A loaded section only toggles. An unloaded one shows its loading state and
                    // asks the presenter, whose result arrives through refreshAdapter. In that
                    // case isCompanyExpanded stays true, so the saved state is "expanded".
                    if (companyData.isLoadedData) {
                        isCompanyExpanded = !companyData.isExpanded;
                        companyData.isExpanded = isCompanyExpanded;
                        mAdapter.notifyAllSectionsDataSetChanged();
                    } else {
                        companyData.isLoading = true;
                        mAdapter.notifyAllSectionsDataSetChanged();
                        mPresenter.getWorksheetByCompanyId(companyData);
                    }
                    // The pinned section has no real company, so its state is not saved; the key
                    // is the prefix followed by the company id.
                    if (!companyData.isTop)
                        util().preferenceManager().uPut("company_project_expand_prefix" + companyData.getCompanyId(), isCompanyExpanded);
                }
            }

            @Override
            public void worksheetClick(int parentPosition, int childPosition) {
                // Saved so onWorksheetNameUpdate can find this worksheet again after it is renamed
                // on the opened screen. The adapter already passes the list index here, without
                // the search entry's shift.
                mParentPos = parentPosition;
                mChildPos = childPosition;
                Bundler.workSheetRecordHistoryListActivity(WorkSheetModuleActivity.class, "")
                        .mWorksheetId(mWorkSheetCompanyDatas.get(parentPosition).mWorkSheets.get(childPosition).id)
                        .start(WorksheetListFragment.this.getActivity());

            }

            @Override
            public void emptyWorksheetClick(int parentPosition, int childPosition) {
                // Same shift by one as companyClick when not searching. Only an enabled company
                // opens the add-worksheet screen, passing that company's id and name.
                WorkSheetsOfCompanyData worksheetData = mWorkSheetCompanyDatas.get(mIsSearchMode ? parentPosition : parentPosition - 1);
                if (worksheetData.mCompany.isEnabled()) {
                    Bundler.addWorkSheetActivity(WorkSheetModuleActivity.class, null)
                            .mProjectId(worksheetData.mCompany.companyId)
                            .mProjectName(worksheetData.mCompany.companyName)
                            .start(WorksheetListFragment.this.getActivity());
                }
            }

            @Override
            public void worksheetLongClick(View view, int parentPosition, int childPosition) {
                // The pin menu is offered only outside search mode.
                if (!mIsSearchMode)
                    showLongClickMenu(view, parentPosition, childPosition);
            }
        });
        // One menu is reused for every long press; showLongClickMenu resets its item visibility
        // and click listener each time.
        mFloatMenu = new FloatMenu(getContext());
        mFloatMenu.inflate(R.menu.menu_work_sheet_pop);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((WorkSheetModuleActivity) activity).setDispatchListener(mDispatchListener);
    }

    public void onShowSearch() {

    }

    /**
     * Every ACTION_DOWN records its raw position, and if the float menu is open it is dismissed
     * and 1 is returned. Otherwise the result is -1.
     */
    public IFragmentDispatchListener mDispatchListener = new IFragmentDispatchListener() {
        @Override
        public int dispatchTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                mPoint.x = (int) ev.getRawX();
                mPoint.y = (int) ev.getRawY();
                if (mFloatMenu != null && mFloatMenu.isShowing()) {
                    mFloatMenu.dismiss();
                    return 1;
                }
            }
            return -1;
        }
    };

    /**
     * Shows "cancel pin" when the worksheet is in the pinned section or its id is found in
     * mTopDataList. Otherwise, including when nothing is pinned, it shows "pin". The listener is
     * replaced on each call so it captures this press's worksheet.
     */
    private void showLongClickMenu(View view, int parentPosition, int childPosition) {
        WorkSheetsOfCompanyData worksheets = mWorkSheetCompanyDatas.get(parentPosition);
        final WorkSheet workSheet = worksheets.mWorkSheets.get(childPosition);
        if (TextUtils.equals(worksheets.mCompany.companyId, TOP_COMPANY_ID)) {
            mFloatMenu.getMenu().findItem(R.id.pop_menu_cancel_top).setVisible(true);
            mFloatMenu.getMenu().findItem(R.id.pop_menu_top).setVisible(false);
        } else if (mTopDataList != null && !mTopDataList.isEmpty()) {
            // 判断当前工作表是否是置顶工作表
            boolean isTopWorksheet = false;
            for (WorkSheet topWorkSheet : mTopDataList) {
                if (TextUtils.equals(topWorkSheet.id, workSheet.id)) {
                    isTopWorksheet = true;
                    break;
                }
            }
            if (isTopWorksheet) {
                mFloatMenu.getMenu().findItem(R.id.pop_menu_cancel_top).setVisible(true);
                mFloatMenu.getMenu().findItem(R.id.pop_menu_top).setVisible(false);
            } else {
                // 普通工作表
                mFloatMenu.getMenu().findItem(R.id.pop_menu_cancel_top).setVisible(false);
                mFloatMenu.getMenu().findItem(R.id.pop_menu_top).setVisible(true);
            }
        } else {
            mFloatMenu.getMenu().findItem(R.id.pop_menu_cancel_top).setVisible(false);
            mFloatMenu.getMenu().findItem(R.id.pop_menu_top).setVisible(true);
        }
        mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.pop_menu_cancel_top:
                        mPresenter.editWorksheetTop(workSheet, false);
                        break;
                    case R.id.pop_menu_top:
                        mPresenter.editWorksheetTop(workSheet, true);
                        break;
                }
                return false;
            }
        });
        // The menu opens at the finger-down point recorded by mDispatchListener, not at the view's
        // own position.
        if (mFloatMenu.getMenu().hasVisibleItems()) {
            mFloatMenu.show(view, mPoint.x, mPoint.y);
        }
    }

    /**
     * Applies a pin change confirmed by the presenter. The clone, not the passed worksheet, gets
     * the new isTop flag. Unpinning removes the first entry with the same id, and pinning inserts
     * at the front. If pins remain, the existing isTop section is pointed at mTopDataList, or
     * loadTopWorkSheets creates one; if none remain, that section is removed. For example, the
     * first pin gives a list of one, and since no isTop section exists yet, one is inserted at
     * index 0.
     */
    @Override
    public void renderWorkSheetTopResult(WorkSheet workSheet, boolean isTop) {
        boolean findProjectPosition = false;
        WorkSheet newTopWorkSheet = workSheet.clone();
        if (!isTop) {
            newTopWorkSheet.isTop = false;
            Iterator<WorkSheet> iterator = mTopDataList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().id.equals(newTopWorkSheet.id)) {
                    iterator.remove();
                    break;
                }
            }
        } else {
            newTopWorkSheet.isTop = true;
            mTopDataList.add(0, newTopWorkSheet);
        }

        if (mTopDataList != null && !mTopDataList.isEmpty()) {
            // look for the existing top section
            for (WorkSheetsOfCompanyData companyData : mWorkSheetCompanyDatas) {
                if (companyData.isTop) {
                    companyData.mWorkSheets = mTopDataList;
                    mAdapter.notifyAllSectionsDataSetChanged();
                    findProjectPosition = true;
                    break;
                }
            }
            // Scroll to the top only when pinning into an existing section, because the new pin
            // sits first in the top section.
            if (!findProjectPosition) {
                // no top section yet, so add one
                loadTopWorkSheets(mTopDataList);
            } else if (newTopWorkSheet.isTop)
                mRecyclerView.scrollToPosition(0);
        } else {
            // No pins left, so the whole pinned section is dropped; break right after remove ends
            // the iteration at once.
            Iterator<WorkSheetsOfCompanyData> iterator = mWorkSheetCompanyDatas.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isTop) {
                    iterator.remove();
                    break;
                }
            }
            mAdapter.notifyAllSectionsDataSetChanged();
        }
    }

    @Override
    public void showEmpty() {
        // Swaps the list for the empty layout; loadSearchDataList and onSearchClose swap it back.
        if (mEmptyLayout.getVisibility() != View.VISIBLE) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void initData() {
        // Two separate requests; their answers arrive through loadCompanyWorkSheetData and
        // loadTopWorkSheets.
        mPresenter.getCompanys();
        mPresenter.getTopWorksheets();
    }

    @Override
    public void loadCompanyWorkSheetData(ArrayList<WorkSheetsOfCompanyData> companyDatas) {
        // Replaces everything, then rebuilds the pinned section at index 0 from mTopDataList when
        // pins are known.
        mWorkSheetCompanyDatas.clear();
        mWorkSheetCompanyDatas.addAll(companyDatas);
        if (mTopDataList != null && !mTopDataList.isEmpty())
            loadTopWorkSheets(mTopDataList);
        mAdapter.notifyAllSectionsDataSetChanged();
    }

    @Override
    public void refreshAdapter(WorkSheetsOfCompanyData worksheetCompanyData) {
        // Matches by company id and puts the new section at the same index, so section order is
        // kept; an id that isn't present changes nothing.
        for (WorkSheetsOfCompanyData workSheetCompanyData : mWorkSheetCompanyDatas) {
            if (TextUtils.equals(workSheetCompanyData.mCompany.companyId, worksheetCompanyData.mCompany.companyId)) {
                int index = mWorkSheetCompanyDatas.indexOf(workSheetCompanyData);
                mWorkSheetCompanyDatas.remove(index);
                mWorkSheetCompanyDatas.add(index, worksheetCompanyData);
                mAdapter.notifyAllSectionsDataSetChanged();
                break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Only menu_add_worksheet is handled here; every item still goes on to super.
            case R.id.menu_add_worksheet:
                Bundler.addWorkSheetActivity(WorksheetListFragment.class, null).start(WorksheetListFragment.this.getActivity());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadTopWorkSheets(ArrayList<WorkSheet> workSheets) {
        // Null or empty input leaves both the list and mTopDataList as they were. Any earlier
        // pinned section is removed first, so there is at most one. It is then rebuilt with id
        // TOP_COMPANY_ID, expanded and marked loaded so companyClick only toggles it, and placed
        // at index 0.
        if (workSheets != null && !workSheets.isEmpty()) {
            mTopDataList = workSheets;
            for (WorkSheetsOfCompanyData workSheetsOfCompanyData : mWorkSheetCompanyDatas) {
                if (workSheetsOfCompanyData.isTop) {
                    // Break straight after remove, so the for-each never advances over the changed
                    // list.
                    mWorkSheetCompanyDatas.remove(workSheetsOfCompanyData);
                    break;
                }
            }

            WorkSheetsOfCompanyData workSheetsOfCompanyData = new WorkSheetsOfCompanyData();
            Company company = new Company();
            company.companyId = TOP_COMPANY_ID;
            workSheetsOfCompanyData.isTop = true;
            workSheetsOfCompanyData.isExpanded = true;
            workSheetsOfCompanyData.isLoadedData = true;
            workSheetsOfCompanyData.mCompany = company;
            workSheetsOfCompanyData.mWorkSheets = workSheets;
            mWorkSheetCompanyDatas.add(0, workSheetsOfCompanyData);
            mAdapter.notifyAllSectionsDataSetChanged();
        }
    }

    @Override
    public void loadSearchDataList(ArrayList<WorkSheetsOfCompanyData> workSheetsOfCompanyDatas) {
        // Results may follow showEmpty, so the list is made visible again before its contents are
        // replaced.
        if (mRefreshLayout.getVisibility() != View.VISIBLE) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }
        mWorkSheetCompanyDatas.clear();
        mWorkSheetCompanyDatas.addAll(workSheetsOfCompanyDatas);
        mAdapter.notifyAllSectionsDataSetChanged();
    }

    private void showEmptyLayout() {
        if (mRecyclerView.getVisibility() != View.GONE) {
            mRecyclerView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void eventChangeCharge(EventChangerCharge event) {
        // Each section is searched for the worksheet id and the first match per section is
        // updated. A worksheet listed both under its company and in the pinned section changes in
        // both, and the adapter is notified once at the end.
        boolean needRefresh = false;
        for (WorkSheetsOfCompanyData data : mWorkSheetCompanyDatas) {
            if (data.mWorkSheets == null || data.mWorkSheets.isEmpty())
                continue;
            for (WorkSheet workSheet : data.mWorkSheets) {
                if (TextUtils.equals(workSheet.id, event.mWorksheetId)) {
                    workSheet.mChargeAccount = event.mNewChargerContact;
                    needRefresh = true;
                    break;
                }
            }
        }
        if (needRefresh) {
            mAdapter.notifyAllSectionsDataSetChanged();
        }
    }

    @Subscribe
    public void onEventCreateWorksheetSuccess(EventCreateWorksheetSuccess event) {
        if (event == null)
            return;
        // Only the first section whose company id matches is handled, then the method returns. An
        // expanded section gets the new worksheet at the front. A collapsed section that is loaded
        // and non-empty is expanded, gets it too and has its state saved. Any other section is
        // marked expanded and loading and fetched from the presenter.
        for (WorkSheetsOfCompanyData data : mWorkSheetCompanyDatas) {
            if (!data.getCompanyId().equals(event.companyId)) {
                continue;
            }
            if (data.isExpanded) {
                WorkSheet workSheet = new WorkSheet(event.workSheetName, event.workSheetId, event.companyId, data.mCompany.companyName, false);
                workSheet.mChargeAccount = event.mContact;
                data.mWorkSheets.add(0, workSheet);
                mAdapter.notifyAllSectionsDataSetChanged();
            } else if (data.isLoadedData && data.mWorkSheets != null && !data.mWorkSheets.isEmpty()) {
                data.isExpanded = true;
                WorkSheet workSheet = new WorkSheet(event.workSheetName, event.workSheetId, event.companyId, data.mCompany.companyName, false);
                workSheet.mChargeAccount = event.mContact;
                data.mWorkSheets.add(0, workSheet);
                mAdapter.notifyAllSectionsDataSetChanged();
                util().preferenceManager().uPut("company_project_expand_prefix" + data.getCompanyId(), true);
            } else {
                data.isExpanded = true;
                data.isLoading = true;
                mAdapter.notifyAllSectionsDataSetChanged();
                mPresenter.getWorksheetByCompanyId(data);
                util().preferenceManager().uPut("company_project_expand_prefix" + data.getCompanyId(), true);
            }
            return;
        }
    }

    @Subscribe
    public void eventDeleteWorksheet(EventDeleteWorksheet event) {
        // Removes the first match in each section, so a worksheet that is both pinned and listed
        // under its company leaves both places; the break follows the remove so the for-each never
        // advances over the changed list.
        for (WorkSheetsOfCompanyData data : mWorkSheetCompanyDatas) {
            if (data.mWorkSheets == null)
                continue;
            for (WorkSheet workSheet : data.mWorkSheets) {
                if (TextUtils.equals(workSheet.id, event.mWorksheetId)) {
                    int dataPosition = data.mWorkSheets.indexOf(workSheet);
                    data.mWorkSheets.remove(dataPosition);
                    mAdapter.notifyAllSectionsDataSetChanged();
                    break;
                }
            }
        }

    }

    @Subscribe
    public void eventExitWorksheet(EventExitWorksheet event) {
        // Same removal as eventDeleteWorksheet, for a worksheet the user has left.
        for (WorkSheetsOfCompanyData data : mWorkSheetCompanyDatas) {
            if (data.mWorkSheets == null)
                continue;
            for (WorkSheet workSheet : data.mWorkSheets) {
                if (TextUtils.equals(workSheet.id, event.mWorksheetId)) {
                    int dataPosition = data.mWorkSheets.indexOf(workSheet);
                    data.mWorkSheets.remove(dataPosition);
                    mAdapter.notifyAllSectionsDataSetChanged();
                    break;
                }
            }
        }
    }

    public void onSearchClose() {
        // Undoes showEmpty, which search results may have triggered.
        if (mEmptyLayout.getVisibility() == View.VISIBLE) {
            mEmptyLayout.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        mIsSearchMode = false;
        // Search results are thrown away and the copy saved when search began is put back.
        mWorkSheetCompanyDatas.clear();
        mWorkSheetCompanyDatas.addAll(mCacheWorkSheetCompanyDatas);
        mAdapter.setInSearch(mIsSearchMode);
    }

    @Subscribe
    public void eventSearch(EventWorksheetSearchFromActivity event) {
        // mHideSeach true closes search; otherwise the presenter searches and replies through
        // loadSearchDataList.
        if (event.mHideSeach) {
            onSearchClose();
        } else {
            mPresenter.searchWorksheets(event.mSearchValue);
        }
    }

    @Subscribe
    public void onWorksheetNameUpdate(EventWorksheetNameUpdate event){
        // Uses the positions saved by the last worksheetClick; the id comparison makes sure the
        // worksheet stored at that spot is the one renamed before its name is set.
        if(mWorkSheetCompanyDatas.get(mParentPos).mWorkSheets.get(mChildPos).id.equals(event.workSheetId)){
            mWorkSheetCompanyDatas.get(mParentPos).mWorkSheets.get(mChildPos).name = event.name;
            mAdapter.notifyAllSectionsDataSetChanged();
        }
    }
}
