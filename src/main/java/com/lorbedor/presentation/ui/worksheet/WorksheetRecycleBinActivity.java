/*
 * Shows a worksheet's deleted records and lets the user restore them or remove them for good,
 * either a chosen subset or the whole bin at once. initInjector supplies the presenter and
 * registers for bus events, setView wires the list, the buttons and the selection stream, and
 * onWindowInitialized starts the first load through getData, whose pages come back through
 * loadData. In edit mode, each tap flips a record's checked flag and pushes the record into
 * mChangeObservable, which keeps mChooseList and the title and button states in step. Presenter
 * success callbacks and bus events then drop rows from the adapter's list, and the empty layout
 * appears once that list is empty.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetRecordBatchAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventRemoveRowCompletelySuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRowSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecycleBinPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecycleBinView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class WorksheetRecycleBinActivity extends BaseActivityV2 implements IWorksheetRecycleBinView, ISearchCallback {

    RecyclerView mRecyclerView;
    TextView mTvRestore;
    TextView mTvClearAll;
    TextView mTvRemoveCompletely;
    RelativeLayout mRlAction;
    TextView mTvRecordSize;
    CommonEmptyLayout mEmptyLayout;
    RefreshLayout mSwipeRefresh;
    String mWorksheetEntityName;
    String mId;
    WorksheetRecordFilter mFilter;
    WorksheetTemplateEntity mTemplateEntity;
    public String mAppId;
    WorkSheetView mWorkSheetView;
    /**
     * Sent with every history request and as a start argument of the detail screen, although that
     * builder then sets mGetType(6) on its own.
     */
    int mGetType = 1;
    /**
     * Only the values 1 and 2 keep the clear-all button visible; setView hides it for any other
     * value.
     */
    int mPermissionTye;
    String mWorksheetId;
    Class mClass;
    @Inject
    IWorksheetRecycleBinPresenter mPresenter;

    /**
     * Owns the displayed rows; several methods change getDataList() directly and then notify the
     * adapter themselves.
     */
    private WorksheetRecordBatchAdapter mAdapter;
    private MenuItem mSearchMenu, mEditMenu;
    /**
     * True while checkboxes and the action bar are shown; setEditStatus reads it before flipping
     * it at its end.
     */
    private boolean mIsEdit;
    /**
     * Receives each record tapped in edit mode; its subscriber toggles that record's membership in
     * mChooseList.
     */
    private PublishSubject<WorksheetRecordListEntity> mChangeObservable = PublishSubject.create();
    private SearchCallback mSearchCallBack;
    /**
     * Records currently selected; the restore and permanent-remove calls pass this list to the
     * presenter as is.
     */
    private ArrayList<WorksheetRecordListEntity> mChooseList = new ArrayList<>();
    /**
     * Set on search submit, reset on search close, and sent as the keyword argument of every
     * request.
     */
    private String mKeyWords = "";
    /**
     * False while the search view is open; onPrepareOptionsMenu uses it to hide both the edit and
     * search items.
     */
    private boolean mShowEditMenu = true;

    /**
     * With three records chosen, the title becomes selected_count formatted with 3; with none, the
     * title is cleared. Restore and permanent-remove are enabled at full opacity only when at
     * least one record is chosen; otherwise they are disabled at alpha 0.5.
     */
    private void updateSelectTitle() {
        if (mChooseList.size() > 0) {
            setTitle(getString(R.string.selected_count, mChooseList.size()));
        } else {
            setTitle("");
        }
        mTvRestore.setEnabled(mChooseList != null && mChooseList.size() > 0);
        mTvRemoveCompletely.setEnabled(mChooseList != null && mChooseList.size() > 0);
        mTvRestore.setAlpha(mChooseList != null && mChooseList.size() > 0 ? 1 : 0.5f);
        mTvRemoveCompletely.setAlpha(mChooseList != null && mChooseList.size() > 0 ? 1 : 0.5f);
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_recycle;
    }

    @Override
    protected void setView() {
        mEmptyLayout.setTitle(getString(R.string.no_record_history));
        mTvRecordSize.setText(getString(R.string.worksheet_recycle_hint, mWorksheetEntityName));
        mEmptyLayout.setTitle(getString(R.string.no_record_history, mWorksheetEntityName));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gray));
        mAdapter = new WorksheetRecordBatchAdapter(this, false);
        mAdapter.setLoadMoreEnable(false);
        mRecyclerView.setAdapter(mAdapter);
        // In edit mode, the record is emitted before its checked flag is flipped; the subscriber
        // matches by list membership, not by the flag. Otherwise, an unread record is marked read
        // with the "update_read" payload for a partial rebind. The template is then stored in
        // WeakDataHolder under "WorkSheetRecordDetailFragmentActivity" plus mWorksheetId before
        // the detail screen opens for that row.
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(final RecyclerView.ViewHolder holder, final int position) {
                WorksheetRecordListEntity worksheetRecordListEntity = mAdapter.getDataList().get(position);
                if (mIsEdit) {
                    mChangeObservable.onNext(mAdapter.getItem(position));
                    mAdapter.getItem(position).setChecked(!worksheetRecordListEntity.isChecked());
                    mAdapter.notifyItemChanged(position);
                } else {
                    if (worksheetRecordListEntity.isUnread) {
                        worksheetRecordListEntity.isUnread = false;
                        mAdapter.notifyItemChanged(position, "update_read");
                    }
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorksheetId, mTemplateEntity);
                    Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 3)
                            .mWorksheetTemplateEntity(null)
                            .mGetType(6)
                            .mRowId(worksheetRecordListEntity.mRowId)
                            .mAppId(mAppId)
                            .mWorkSheetView(mWorkSheetView)
                            .start(WorksheetRecycleBinActivity.this);
                }
            }

            @Override
            public void itemLongClickListener(final RecyclerView.ViewHolder holder, final int position) {

            }

            @Override
            public void loadMore() {
                // With fewer than 20 rows in the list, reaching the end requests nothing, while a
                // footer tap always asks for the next page.
                if (mAdapter.getDataList().size() >= 20) {
                    getData(true);
                }
            }

            @Override
            public void footViewClick() {
                getData(true);
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(false);
            }
        });
        // A second tap on the same record finds it through contains and removes it, so mChooseList
        // mirrors the toggled checked flags.
        mChangeObservable.subscribe(new Action1<WorksheetRecordListEntity>() {
            @Override
            public void call(final WorksheetRecordListEntity mWorksheetRecordListEntity) {
                if (mChooseList.contains(mWorksheetRecordListEntity)) {
                    mChooseList.remove(mWorksheetRecordListEntity);
                } else {
                    mChooseList.add(mWorksheetRecordListEntity);
                }
                updateSelectTitle();
            }
        });
        if (mPermissionTye != 1 && mPermissionTye != 2) {
            mTvClearAll.setVisibility(View.GONE);
        }
        initClick();
        addSearchCallback(this);
        // mChooseList starts empty, so both action buttons begin disabled at half opacity until
        // the first selection.
        mTvRestore.setEnabled(mChooseList != null && mChooseList.size() > 0);
        mTvRemoveCompletely.setEnabled(mChooseList != null && mChooseList.size() > 0);
        mTvRestore.setAlpha(mChooseList != null && mChooseList.size() > 0 ? 1 : 0.5f);
        mTvRemoveCompletely.setAlpha(mChooseList != null && mChooseList.size() > 0 ? 1 : 0.5f);
    }

    /**
     * Tapping the empty layout reloads the first page. The restore sheet uses string resource ids
     * as item ids, and both of its options call restoreWorksheetRows, differing only in the final
     * flag, which is true for restore_row_and_relevance.
     */
    private void initClick() {
        RxViewUtil
                .clicks(mEmptyLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(final Void aVoid) {
                        getData(false);
                    }
                });
        RxViewUtil.clicks(mTvRestore)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(final Void o) {
                        new BottomSheet.Builder(WorksheetRecycleBinActivity.this)
                                .sheet(R.string.restore_row, R.string.restore_row)
                                .sheet(R.string.restore_row_and_relevance, R.string.restore_row_and_relevance)
                                .listener(new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(final MenuItem menuItem) {
                                        switch (menuItem.getItemId()) {
                                            case R.string.restore_row:
                                                // Skips the call when nothing is selected, since the
                                                // sheet can still be opened.
                                                if (!mChooseList.isEmpty()) {
                                                    mPresenter.restoreWorksheetRows(mWorksheetId, mChooseList, mWorksheetEntityName, mAppId, mWorkSheetView.viewId, false);
                                                }
                                                break;
                                            case R.string.restore_row_and_relevance:
                                                if (!mChooseList.isEmpty()) {
                                                    mPresenter.restoreWorksheetRows(mWorksheetId, mChooseList, mWorksheetEntityName, mAppId, mWorkSheetView.viewId, true);
                                                }
                                                break;
                                        }
                                        return false;
                                    }
                                }).show();
                    }
                });
        RxViewUtil.clicks(mTvClearAll)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(final Void aVoid) {
                        removeAll();
                    }
                });
        RxViewUtil.clicks(mTvRemoveCompletely)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(final Void o) {
                        // The confirmation dialog opens only when at least one record is chosen.
                        if (!mChooseList.isEmpty()) {
                            showRemoveCompletelyDailog();
                        }
                    }
                });
    }

    /**
     * Confirming sends the current mChooseList to removeWorksheetRowComplete; success comes back
     * through removeWorksheetRowCompleteSuccess.
     */
    private void showRemoveCompletelyDailog() {
        new DialogBuilder(this)
                .title(getString(R.string.remove_completely_row, mWorksheetEntityName))
                .content(getString(R.string.remove_completely_row_hint, mWorksheetEntityName, mWorksheetEntityName))
                .positiveText(R.string.remove_completely)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull final MaterialDialog materialDialog, @NonNull final DialogAction dialogAction) {
                        materialDialog.dismiss();
                        mPresenter.removeWorksheetRowComplete(mWorksheetId, mChooseList, mWorksheetEntityName, mAppId, mWorkSheetView.viewId);
                    }
                })
                .show();
    }

    /**
     * Confirming asks the presenter to empty the bin for this worksheet and view; success comes
     * back through removeAllRowsSuccess, which reloads the list.
     */
    private void removeAll() {
        new DialogBuilder(this)
                .content(getString(R.string.remove_all_recycle_bin, mWorksheetEntityName))
                .positiveText(R.string.empty)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull final MaterialDialog materialDialog, @NonNull final DialogAction dialogAction) {
                        materialDialog.dismiss();
                        mPresenter.removeAllRows(mWorksheetId, mAppId, mWorkSheetView.viewId);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull final MaterialDialog materialDialog, @NonNull final DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void initData() {
        // mFilter is read here and by every getData call, so it must be set before initData runs.
        mFilter.reset();
        setTitle(getString(R.string.recycle_bin));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_worksheet_recycle, menu);
        // Items are read by position, index 0 as search and index 1 as edit, so their order in
        // menu_worksheet_recycle matters.
        mSearchMenu = menu.getItem(0);
        mEditMenu = menu.getItem(1);
        mSearchMenu.setVisible(!mIsSearchMode);
        mEditMenu.setVisible(!mIsSearchMode);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Runs again after each invalidateOptionsMenu call from opening or closing search,
        // applying mShowEditMenu to both items.
        MenuItem item = menu.findItem(R.id.menu_edit);
        item.setVisible(mShowEditMenu);
        item = menu.findItem(R.id.action_search);
        item.setVisible(mShowEditMenu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                showSearch();
                break;
            case R.id.menu_edit:
                setEditStatus();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        mSwipeRefresh.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.getContext().setTheme(R.style.ToolBarBlueTheme);
    }

    /**
     * The true branch leaves edit mode: it hides the checkboxes and action bar, clears the
     * selection and unchecks every row, restores the title and re-enables pull-to-refresh. The
     * else branch enters edit mode and disables pull-to-refresh, so a refresh cannot replace rows
     * while the user is choosing them. The edit item is hidden while editing and shown again
     * after.
     */
    private void setEditStatus() {
        mEditMenu.setVisible(mIsEdit);
        if (mIsEdit) {
            mAdapter.setShowCheck(false);
            mRlAction.setVisibility(View.GONE);
            // Scrolls to the top after 100 ms, once the check-state change has been posted to the
            // list.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollToPosition(0);
                }
            }, 100);
            if (!mChooseList.isEmpty()) {
                mChooseList.clear();
                for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
                    if (entity.isChecked()) {
                        entity.setChecked(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
            setTitle(getString(R.string.recycle_bin));
            mSwipeRefresh.setEnabled(true);
        } else {
            mAdapter.setShowCheck(true);
            mRlAction.setVisibility(View.VISIBLE);
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollToPosition(0);
                }
            }, 100);
            setTitle("");
            mSwipeRefresh.setEnabled(false);
        }
        mIsEdit = !mIsEdit;
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // Reuses a template stored by another screen under "report_fragment" plus mWorksheetId; a
        // failed cast is caught and leaves mTemplateEntity unchanged before the first load.
        Object data = WeakDataHolder.getInstance().getData("report_fragment" + mWorksheetId);
        if (data != null) {
            try {
                mTemplateEntity = (WorksheetTemplateEntity) data;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        mChooseList.clear();
        mChangeObservable = null;
        mTemplateEntity = null;
        removeSearchCallback(this);
        if (mAdapter != null) {
            mAdapter.getDataList().clear();
        }
    }

    @Override
    public void showError(final Throwable throwable, String tag) {
        mSwipeRefresh.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Every request carries the current keywords, filter sort and filter values, mGetType, mAppId
     * and the template. isLoadMore separates a next-page request from a fresh load, and results
     * arrive in loadData.
     */
    private void getData(boolean isLoadMore) {
        mPresenter.getWorkSheetRecordHistory(mWorksheetId, mKeyWords, mFilter.mSearchType, 9, mFilter.getSortValue(),
                mFilter.getFilterString(), mFilter.mIsUnread, isLoadMore, mGetType, mAppId, "", mTemplateEntity);
    }

    @Override
    public void showLoadMoreError(boolean isError) {
        if (isError) {
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        } else {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
        }
    }

    @Override
    public void restoreWorksheetRowsSuccess() {
        MDEventBus.getBus().post(new EventRestoreRow());
        mChooseList.clear();
        // Checked editable rows are dropped from the list; the other checked rows stay selected
        for (Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator(); iterator.hasNext(); ) {
            WorksheetRecordListEntity entity = iterator.next();
            if (entity.isChecked()) {
                if (entity.mAllowedit) {
                    iterator.remove();
                } else {
                    mChooseList.add(entity);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        updateSelectTitle();
        if (mAdapter.getDataList().isEmpty()) {
            showError(null);
        }
    }

    @Subscribe
    public void onEventRestoreRow(EventRestoreRowSuccess event) {
        singleEvent(event.mRowId);
    }

    /**
     * Removes only the first row whose mRowId matches. When none matches, the list is unchanged
     * but is still redrawn and still checked for emptiness.
     */
    private void singleEvent(String rowId) {
        for (Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator(); iterator.hasNext(); ) {
            WorksheetRecordListEntity entity = iterator.next();
            if (entity.mRowId.equals(rowId)) {
                iterator.remove();
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getDataList().isEmpty()) {
            showError(null);
        }
    }

    @Subscribe
    public void onEventRemoveRow(EventRemoveRowCompletelySuccess event) {
        singleEvent(event.mRowId);
    }

    @Override
    public void removeWorksheetRowCompleteSuccess() {
        restoreWorksheetRowsSuccess();
    }

    @Subscribe
    public void eventUpdateRow(EventUpdateRow eventUpdateRow) {
        // Matches by id with TextUtils.equals and hands the index and changed controls to the
        // presenter, which answers through updateRow.
        for (final WorksheetRecordListEntity entity : mAdapter.getDataList()) {
            if (TextUtils.equals(entity.mRowId, eventUpdateRow.mRowId)) {
                mPresenter.updateRow(mAdapter.getDataList().indexOf(entity), entity, eventUpdateRow.mControlArrayList);
                break;
            }
        }
    }

    @Override
    public void removeAllRowsSuccess() {
        MDEventBus.getBus().post(new EventRestoreRow());
        mChooseList.clear();
        getData(false);
        setTitle("");
    }

    @Override
    public void updateRow(int position, WorksheetRecordListEntity entity) {
        mAdapter.getDataList().remove(position);
        mAdapter.getDataList().add(position, entity);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> list, int pageSize, boolean isAllLoad, boolean isRefresh) {
        L.d("size", list.size());
        if (isRefresh) {
            if (mSwipeRefresh.getVisibility() == View.GONE) {
                mSwipeRefresh.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            }
            mAdapter.setData(list);
        } else {
            mAdapter.addData(list);
        }
        mAdapter.setLoadMoreEnable(isAllLoad);
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templateEntity) {
        mTemplateEntity = templateEntity;
    }

    @Override
    public void onShowSearch() {
        mShowEditMenu = false;
        invalidateOptionsMenu();
    }

    @Override
    public void onSearchTextChanged(String keyWords) {

    }

    @Override
    public void onSearchTextDebounceSubmit(String keyWords) {
    }

    @Override
    public void onSearchTextSubmit(String keyWords) {
        mKeyWords = keyWords;
        getData(false);
    }

    @Override
    public void onSearchClear() {

    }

    @Override
    public void onSearchClose() {
        mKeyWords = "";
        getData(false);
        mShowEditMenu = true;
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        if (mIsEdit) {
            setEditStatus();
        } else if (mProgressDialog != null && mProgressDialog.isShowing()) {
            hideLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }
}
