/*
 * Shows a worksheet view's records as a checkable list and lets the user edit, delete or mark as
 * read the selected records in one batch. Records are requested from the injected presenter
 * through getData and come back through loadData. Each row tap feeds the record into
 * mChangeObservable, whose subscriber keeps mChooseList and the unread counter in step and
 * retitles the toolbar. The toolbar menu reads mCanEdit, mCanRemove, mMakeReadMenuItemShow and
 * mChooseList, so changes to them are followed by invalidateOptionsMenu. When a delete or read
 * finishes, deleteRowsSuccess prunes the list and rebuilds the selection from the rows that are
 * still checked.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetRecordBatchAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.BatchDeleteRowSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetBatchPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetBatchView;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class WorksheetRecordBatchOperationActivity extends BaseActivityV2 implements IWorksheetBatchView
{
    /**
     * Bundler.inject in initInjector fills these argument fields. setView and getData dereference
     * mWorkSheetView and mFilter, so both must be set before the window loads.
     */
    String mAppId;
    String mProjectId;
    String mViewId;
    String mWorksheetId;
    String mEntityname;
    String mId;
    WorksheetRecordFilter mFilter;
    Class mClass;
    WorksheetTemplateEntity mTemplateEntity;
    WorkSheetView mWorkSheetView;
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    int mGetType = 1;
    boolean mCanRemove;
    boolean mCanEdit;
    private Gson mGson;
    @Inject
    IWorksheetBatchPresenter mPresenter;
    private WorksheetRecordBatchAdapter mAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;

    /**
     * True while at least one selected record is unread. It drives the visibility of the mark-read
     * menu item.
     */
    private boolean mMakeReadMenuItemShow = false;
    /**
     * Counts the selected records whose isUnread is set. Example: picking two unread rows gives 2
     * and shows mark-read; deselecting one leaves 1 and the item stays shown; deselecting the
     * other reaches 0 and hides it.
     */
    private int mHasUnreadCount = 0;
    /**
     * Carries each tapped record to the subscriber registered in setView. PublishSubject delivers
     * on the calling thread, so the selection is updated before the tap handler flips the
     * checkbox.
     */
    private PublishSubject<WorksheetRecordListEntity> mChangeObservable = PublishSubject.create();
    /**
     * Holds the selected records in tap order. getSelectedRowIds, the presenter calls and the menu
     * state all read this list.
     */
    private ArrayList<WorksheetRecordListEntity> mChooseList = new ArrayList<>();

    @Override
    protected void initInjector()
    {
        // mPresenter stays null until this injection runs, and bindPresenter returns whatever it
        // holds. Bundler.inject then fills the argument fields.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter()
    {
        return mPresenter;
    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected void setView()
    {
        try
        {
            // Looks up a template cached under TEMPLATE_ID + app id + the view's worksheet id. Any
            // failure, such as a null mWorkSheetView or an entry of another type, is printed and
            // leaves mTemplateEntity unchanged.
            Object obj = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.worksheetId);
            if (null != obj)
                mTemplateEntity = (WorksheetTemplateEntity) obj;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(mEntityname))
            mEntityname = getString(R.string.no_record_history);
        mEmptyLayout.setTitle(res().getString(R.string.no_record_history, mEntityname));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gray));
        mAdapter = new WorksheetRecordBatchAdapter(this, mWorkSheetView, mAppId);
        // Load-more stays off until loadData reports that another page exists.
        mAdapter.setLoadMoreEnable(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener()
        {
            @Override
            public void footViewClick()
            {
                getData(true);
            }

            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position)
            {
                // The record is emitted before its checked flag flips. The subscriber picks add or
                // remove from membership in mChooseList, not from isChecked, so the two stay in
                // step only because every tap goes through here.
                mChangeObservable.onNext(mAdapter.getItem(position));
                mAdapter.getItem(position).setChecked(!mAdapter.getItem(position).isChecked());
                mAdapter.notifyItemChanged(position);
                invalidateOptionsMenu();
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position)
            {

            }

            @Override
            public void loadMore()
            {
                // Scroll-triggered loading fires only once the list holds 20 or more rows.
                // footViewClick above has no such check.
                if (mAdapter.getDataList().size() >= 20)
                {
                    getData(true);
                }
            }
        });

        mChangeObservable.subscribe(new Action1<WorksheetRecordListEntity>()
        {
            @Override
            public void call(WorksheetRecordListEntity entity)
            {
                // Membership decides the direction, so a second tap on the same record removes it.
                // contains relies on the entity's equals.
                if (mChooseList.contains(entity))
                {
                    mChooseList.remove(entity);
                    if (entity.isUnread)
                    {
                        mHasUnreadCount--;
                        // On removal, the menu is refreshed only when the count reaches zero, the
                        // one point where the mark-read item changes visibility.
                        if (mHasUnreadCount == 0)
                        {
                            mMakeReadMenuItemShow = false;
                            invalidateOptionsMenu();

                        }
                    }
                }
                else
                {
                    mChooseList.add(entity);
                    if (entity.isUnread)
                    {
                        mHasUnreadCount++;
                        mMakeReadMenuItemShow = true;
                        invalidateOptionsMenu();
                    }

                }
                updateTitle();
            }
        });
        RxViewUtil.clicks(mEmptyLayout).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                // Tapping the empty layout retries the load with isLoadMore false.
                getData(false);
            }
        });
    }

    /**
     * Example: three selected records set the title to selected_count formatted with 3. Zero
     * restores the batch_operation title.
     */
    private void updateTitle()
    {
        if (mChooseList.size() > 0)
            setTitle(getString(R.string.selected_count, mChooseList.size()));
        else
            setTitle(R.string.batch_operation);
    }

    @Override
    protected void initToolbar()
    {
        super.initToolbar();
        // setTint needs API 21, so older devices recolour the navigation icon through ImageUtil
        // instead.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.cooperation_post_pressed));
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.getContext().setTheme(R.style.ToolBarWhiteTheme);
        mToolbar.setPopupTheme(R.style.ToolBarWhiteTheme);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mToolbar.getNavigationIcon().setTint(Color.WHITE);
        else
            ImageUtil.changeDrawableColor(mToolbar.getNavigationIcon(), Color.WHITE);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reapplies the white tint from initToolbar each time the screen returns to the
        // foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mToolbar.getNavigationIcon().setTint(Color.WHITE);
        else
            ImageUtil.changeDrawableColor(mToolbar.getNavigationIcon(), Color.WHITE);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_worksheet_batch;
    }

    @Override
    public void onWindowInitialized()
    {
        super.onWindowInitialized();
        // The first load starts once the window is ready, because initData is left empty.
        getData(false);
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> entityList, int pageIndex, boolean haveData, boolean createLoad)
    {
        // createLoad replaces the rows and swaps the RecyclerView back in for the empty layout;
        // otherwise the page is appended. haveData then decides whether the load-more footer stays
        // active.
        if (createLoad)
        {
            if (mRecyclerView.getVisibility() == View.GONE)
            {
                mEmptyLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            mAdapter.setData(entityList);
        }
        else
        {
            mAdapter.addData(entityList);
        }
        mAdapter.setLoadMoreEnable(haveData);

    }

    @Override
    public void showLoadMoreError(boolean isEmpty)
    {
        // isEmpty true shows a tap-to-reload message in the footer; false shows the adapter's
        // no-data state.
        if (isEmpty)
        {
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        }
        else
        {
            mAdapter.showNoData();
        }
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity entity)
    {

    }

    @Override
    public void deleteRowsSuccess()
    {
        // Posts BatchDeleteRowSuccessEvent with mViewId for any subscriber on the bus. The
        // selection is then rebuilt from scratch.
        MDEventBus.getBus().post(new BatchDeleteRowSuccessEvent(mViewId));
        mChooseList.clear();
        mHasUnreadCount = 0;
        boolean findUnreadRecord = false;
        // Iterator.remove lets rows be dropped while walking the adapter's own list. Checked rows
        // with mAllowedit are removed; checked rows without it stay checked and selected. Example:
        // checked A (editable) and B (not editable, unread) leave only B in mChooseList and set
        // findUnreadRecord.
        for (Iterator<WorksheetRecordListEntity> it = mAdapter.getDataList().iterator(); it.hasNext();)
        {
            WorksheetRecordListEntity entity = it.next();
            if (entity.isChecked())
            {
                if (entity.mAllowedit)
                {
                    it.remove();
                }
                else
                {
                    if (entity.isUnread)
                    {
                        findUnreadRecord = true;
                        mHasUnreadCount++;
                    }
                    mChooseList.add(entity);

                }
            }
        }
        // One full refresh covers every removal instead of per-position notifications.
        mAdapter.notifyDataSetChanged();
        updateTitle();
        mMakeReadMenuItemShow = findUnreadRecord;
        invalidateOptionsMenu();
        // With no rows left, showError(null) is called.
        if (mAdapter.getDataList().isEmpty())
        {
            showError(null);
        }
    }

    @Override
    public void batchReadSuccess()
    {
        // A finished batch read goes through the same pruning, event post, title update and menu
        // refresh as a delete.
        deleteRowsSuccess();
    }

    @Override
    public void showError(Throwable throwable, String act)
    {
        // Swaps the list for the empty layout; tapping that layout calls getData(false).
        mEmptyLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void setStatusBar()
    {
        StatusBarUtils.setColor(this, util().res().getColor(R.color.cooperation_post));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_worksheet_batch, menu);
        MenuItem editMenuItem = menu.findItem(R.id.menu_edit);
        MenuItem deleteMenuItem = menu.findItem(R.id.menu_delete);
        // Visibility of edit and delete comes from the permission flags and is set each time the
        // menu is created.
        editMenuItem.setVisible(mCanEdit);
        deleteMenuItem.setVisible(mCanRemove);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // invalidateOptionsMenu recreates the menu, so this runs after every selection change.
        // Edit and delete are disabled while the selection is empty.
        MenuItem makeReadMenuItem = menu.findItem(R.id.menu_make_read);
        makeReadMenuItem.setVisible(mMakeReadMenuItemShow);

        MenuItem editMenuItem = menu.findItem(R.id.menu_edit);
        MenuItem deleteMenuItem = menu.findItem(R.id.menu_delete);
        if (mChooseList.isEmpty())
        {
            editMenuItem.setEnabled(false);
            deleteMenuItem.setEnabled(false);
        }


        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Each handler below returns early when nothing is selected.
        switch (item.getItemId())
        {
            case R.id.menu_delete:
            {
                showDeleteDialog();
                break;
            }
            case R.id.menu_edit:
            {
                intoEditActivity();
                break;
            }
            case R.id.menu_make_read:
            {
                makeRowsRead();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void intoEditActivity()
    {
        if (mChooseList.isEmpty())return;
        // Caches the template under TEMPLATE_ID + app id + mWorksheetId, the same key scheme
        // setView reads. It then opens the edit screen with the selected row ids, hidden control
        // ids and control permissions.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorksheetId, mTemplateEntity);
        Bundler.workSheetRowBatchOperationValueActivity(mWorksheetId, mViewId, mWorkSheetView.mHideControlIds, mAppId, null, mControlPermissions, mProjectId, getSelectedRowIds())
                .start(this);
    }

    private void makeRowsRead()
    {
        if (mChooseList.isEmpty())return;
        // Passes mChooseList itself rather than a copy.
        mPresenter.batchReadRows(mWorksheetId, mChooseList);
    }

    private void showDeleteDialog()
    {
        if (mChooseList.isEmpty())return;
        // The confirmation text formats mEntityname into the message twice. Deletion is requested
        // only from the positive button.
        new DialogBuilder(this)
                .title(R.string.batch_delete_title)
                .content(res().getString(R.string.delete_worksheet_content, mEntityname, mEntityname))
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                    {
                        mPresenter.deleteWorksheetRows(mWorksheetId, mChooseList, mEntityname, mViewId, mAppId);
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback()
        {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
            {
                dialog.dismiss();
            }
        }).show();
    }

    private void getData(boolean isLoadMore)
    {
        // Always asks for page index 1 with an empty keyword; isLoadMore tells the presenter
        // whether this is a further page. Sort and filter JSON come from the view's settings, and
        // an empty string is sent when the view has none.
        mPresenter.getWorkSheetRecordHistory(mWorksheetId, "", mFilter.mSearchType, 1, getSortJsonString(), getFilterControlItemsJson(), mFilter.mIsUnread, isLoadMore, mGetType, mAppId, mViewId, mTemplateEntity, mWorkSheetView);
    }

    private String getFilterControlItemsJson()
    {
        // mGson is created on first use and shared with getSortJsonString.
        if (null == mGson)
        {
            mGson = new Gson();
        }
        if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
            // Filter items are converted against a clone of the template controls; if cloning
            // fails, null is passed instead.
            ArrayList<WorkSheetFilterItem> tempFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson, getTemplateControls());
            return mGson.toJson(tempFilterItems);
        }
        return "";
    }

    private ArrayList<WorksheetTemplateControl> getTemplateControls()
    {
        try
        {
            // ArrayList.clone gives a new list that shares the same control objects. A null
            // template or control list lands in the catch and yields null.
            return (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private String getSortJsonString()
    {
        if (null == mGson)
        {
            mGson = new Gson();
        }
        // moreSortItems takes priority; an empty list falls through to sortCid. Example: sortCid
        // set with sortType 1 gives one bean with ascending false, and any other sortType gives
        // true. With neither set, the result is an empty string.
        if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0)
        {
            ArrayList<WorkSheetSortBean> beans = new ArrayList<>();
            for (WorkSheetFilterItem workSheetFilterItem : mWorkSheetView.moreSortItems)
            {
                beans.add(new WorkSheetSortBean(workSheetFilterItem.controlId, workSheetFilterItem.isAsc));
            }
            if (beans.size() > 0)
                return new Gson().toJson(beans);
        }
        else if (!TextUtils.isEmpty(mWorkSheetView.sortCid))
        {
            ArrayList<WorkSheetSortBean> beans = new ArrayList<>();
            beans.add(new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType == 1 ? false : true));
            return new Gson().toJson(beans);
        }
        return "";
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Resets the navigation icon to the default toolbar colour, undoing the white tint applied
        // in initToolbar and onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mToolbar.getNavigationIcon().setTint(getResources().getColor(R.color.toolbar_control_default));
        else
            ImageUtil.changeDrawableColor(mToolbar.getNavigationIcon(), getResources().getColor(R.color.toolbar_control_default));
        mChooseList.clear();
        mChooseList = null;
        mChangeObservable = null;
        if (null != mAdapter)
            mAdapter.getDataList().clear();
    }

    @Override
    public void onBackPressed()
    {
        // A press while a loading dialog is showing only hides the dialog; the next press leaves
        // the screen.
        if (null != mProgressDialog && mProgressDialog.isShowing())
        {
            hideLoadingDialog();
        }
        else
        {
            super.onBackPressed();
        }
    }

    public ArrayList<String> getSelectedRowIds()
    {
        // Ids follow the selection order in mChooseList.
        ArrayList<String> result = new ArrayList<>();
        for (WorksheetRecordListEntity entity : mChooseList)
        {
            result.add(entity.getRowId());
        }
        return result;
    }
}
