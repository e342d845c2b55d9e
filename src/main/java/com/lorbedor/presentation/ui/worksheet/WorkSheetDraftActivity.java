/*
 * Shows a worksheet's saved draft rows in a list where the user can refresh, page, open a draft,
 * or switch to a selection mode and delete several drafts at once. Startup runs in order: the
 * worksheet template is requested first, renderSheetInfo builds a list layout from it, and only
 * then are rows fetched. Taps in selection mode go through mChangeObservable, which keeps
 * mChooseList in step with each row's checked flag. Event-bus events tagged with this instance's
 * mEventBusId either reload the list and forward the event to the screen named by mFromClass, or
 * swap a submitted draft row for its new record at the same index.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetRecordBatchAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateDraftRows;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDraftPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetDraftView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class WorkSheetDraftActivity extends BaseActivityV2 implements IWorkSheetDraftView {
    RecyclerView mRecyclerView;
    RefreshLayout mSwipeRefresh;
    CommonEmptyLayout mEmptyLayout;
    TextView mTvDelete;
    RelativeLayout mRlAction;
    /**
     * Set by the Dagger injection in initInjector; every data request and delete goes through it,
     * and its results return through the IWorkSheetDraftView callbacks below.
     */
    @Inject
    IWorkSheetDraftPresenter mPresenter;
    public String mAppId;
    String mWorksheetId;
    Class mClass;
    String mId;
    Class mFromClass;
    String worksheetViewid;

    private WorkSheetDetail mWorkSheetDetail;
    private WorkSheetView mWorkSheetView;
    /**
     * A fresh random id per instance, passed as the source id to the detail screen, so that events
     * checked against it are taken only by the draft screen that opened that detail.
     */
    private String mEventBusId = UUID.randomUUID().toString();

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
    protected void setView() {
        setTitle(R.string.row_draft_box);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gray));
        // Load-more starts off and is switched on only by loadData when the presenter reports more
        // rows.
        mAdapter = new WorksheetRecordBatchAdapter(this, false, true);
        mAdapter.setLoadMoreEnable(false);
        mRecyclerView.setAdapter(mAdapter);
        CommonEmptyLayout.EmptyOption option = new CommonEmptyLayout.EmptyOption();
        option.mTitle(getString(R.string.no_drafts));
        option.mIconDrawableId(R.drawable.ic_drafts);
        mEmptyLayout.setEmptyOption(option);
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A tap with no rows selected sends no delete request.
                if (!mChooseList.isEmpty()) {
                    mPresenter.removeWorksheetRowComplete(mWorksheetId, mChooseList, mAppId);
                }
            }
        });
        RxSwipeRefreshLayout.refreshes(mSwipeRefresh).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getData(false);
            }
        });
        // Item taps do different things by mode: in selection mode they toggle the row, otherwise
        // they open the draft in the record detail screen.
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void loadMore() {
                // Pages further only once at least 20 rows are shown; with 12 rows loaded, for
                // example, nothing is requested.
                if (mAdapter.getDataList().size()>=20){
                    getData(true);
                }
            }

            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
                WorksheetRecordListEntity entity = mAdapter.getDataList().get(position);
                if (mIsEdit) {
                    // The entity is emitted before its checked flag flips, and the subscriber
                    // toggles its membership in mChooseList, so the list and the flag change
                    // together.
                    mChangeObservable.onNext(mAdapter.getItem(position));
                    mAdapter.getItem(position).setChecked(!entity.isChecked());
                    mAdapter.notifyItemChanged(position);
                } else {
                    // The template goes into WeakDataHolder under a key built from the worksheet
                    // id, so it stays reachable without being added to the intent.
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity"+mWorksheetId,mWorkSheetDetail.template);
                    Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId,21, 7)
                            .mRowId(entity.mRowId)
                            .mAppId(mAppId)
                            .mClass(WorkSheetDraftActivity.class)
                            .mSourceId(mEventBusId)
                            .mNeedHandleCreateSetting(true)
                            .start(WorkSheetDraftActivity.this);
                }
            }

            @Override
            public void footViewClick() {
                getData(true);
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }
        });
        mChangeObservable.subscribe(new Action1<WorksheetRecordListEntity>() {
            @Override
            public void call(WorksheetRecordListEntity entity) {
                // Toggles membership: a second tap on the same row removes it from the selection.
                if (mChooseList.contains(entity)) {
                    mChooseList.remove(entity);
                } else {
                    mChooseList.add(entity);
                }
                updateSelectTitle();
            }
        });
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        // Only events tagged with this class and this instance's id are handled; the list is
        // reloaded, and the same event is then retargeted with mFromClass and worksheetViewid and
        // posted again, marked as coming from drafts.
        if (event.check(WorkSheetDraftActivity.class, mEventBusId)) {
            // 存草稿 更新草稿箱列表    提交草稿  更新记录列表
            getData(false);
            event.mClass = mFromClass;
            event.mId = worksheetViewid;
            event.mIsFromDraft = true;
            MDEventBus.getBus().post(event);
        }
    }

    /**
     * With 3 rows selected the title uses selected_count with 3 and the delete button is enabled
     * at full opacity; with none, the draft-box title comes back and the button is disabled at
     * half opacity.
     */
    private void updateSelectTitle() {
        if (mChooseList.size()>0){
            setTitle(getString(R.string.selected_count, mChooseList.size()));
        }else{
            setTitle(R.string.row_draft_box);
        }
        mTvDelete.setEnabled(mChooseList != null && mChooseList.size() > 0);
        mTvDelete.setAlpha(mChooseList != null && mChooseList.size() > 0 ? 1f : 0.5f);
    }

    @Override
    protected void initData() {
        mPresenter.getWorkSheetTemplate(mAppId, mWorksheetId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_draft;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds a card view from the template instead of using a saved one: at most two visible
     * controls plus the update time. For example, with controls A (mAttribute 1), B and C visible,
     * and D, showCount is min(4, 2) = 2, A is skipped, B and C are added, the loop stops at D, and
     * the result is B, C, utime. A template whose single control is hidden gives just utime.
     */
    @Override
    public void renderSheetInfo(WorkSheetDetail workSheetDetail) {
        mWorkSheetDetail = workSheetDetail;
        mWorkSheetView = new WorkSheetView();
        mWorkSheetView.showControlName = true;
        mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
        mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType = "1";
        mWorkSheetView.customDisplay = true;
        if (mWorkSheetDetail.template != null && mWorkSheetDetail.template.mControls != null) {
            int showCount = Math.min(mWorkSheetDetail.template.mControls.size(), 2);
            for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls) {
                if (mWorkSheetView.displayControls.size() == showCount) {
                    break;
                }
                if (control.mAttribute == 1) {
                    continue;
                }
                control.parseFiledPermission(2);
                if (control.filedPermissionView && (!control.canNotShow())) {
                    mWorkSheetView.displayControls.add(control.mControlId);
                }
            }
        }
        // utime is appended after the loop, so it always shows even when no template control
        // qualifies.
        mWorkSheetView.displayControls.add("utime");
        mAdapter.setWorkSheetView(mWorkSheetView);
        // The first data request waits until here because getData reads mWorkSheetDetail.template.
        getData(false);
    }

    private void getData(boolean isLoadMore) {
        mPresenter.getWorkSheetRecordHistory(mWorksheetId, mAppId, mWorkSheetDetail.template,isLoadMore);
    }

    @Override
    public void showError(Throwable e, String msg) {
        mSwipeRefresh.postRefreshing(false);
        mSwipeRefresh.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> data, int rowsAllCount, boolean hasMore,boolean isRefresh) {
        L.d("size", data.size());
        mSwipeRefresh.postRefreshing(false);
        // A refresh replaces the rows and makes the list visible again if an error hid it; a
        // non-refresh page is appended to the end.
        if (isRefresh) {
            if (mSwipeRefresh.getVisibility() == View.GONE) {
                mSwipeRefresh.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            }
            mAdapter.setData(data);
        }else{
            mAdapter.addData(data);
        }
        mAdapter.setLoadMoreEnable(hasMore);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_row_draft, menu);
        mMenuSelectedAll = menu.findItem(R.id.menu_all_selected);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_all_selected) {
            setEditStatus();
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean mIsEdit;

    private MenuItem mMenuSelectedAll;

    /**
     * mIsEdit still holds the old mode throughout and flips only at the end, so the first branch
     * leaves selection mode and the else branch enters it. The menu item is hidden while selecting
     * and shown again on leaving.
     */
    private void setEditStatus() {
        mMenuSelectedAll.setVisible(mIsEdit);
        if (mIsEdit) {
            //正常态
            mAdapter.setShowCheck(false);
            mRlAction.setVisibility(View.GONE);
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollToPosition(0);
                }
            }, 100);
            // Leaving selection mode clears both mChooseList and the rows' checked flags, so
            // nothing is still ticked when selection mode is entered again.
            if (!mChooseList.isEmpty()) {
                mChooseList.clear();
                for (WorksheetRecordListEntity rowListEntity : mAdapter.getDataList()) {
                    if (rowListEntity.isChecked()) {
                        rowListEntity.setChecked(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
            setTitle(getString(R.string.recycle_bin));
            mSwipeRefresh.setEnabled(true);
        } else {
            //编辑态
            mAdapter.getDataList();
            mAdapter.setShowCheck(true);
            mRlAction.setVisibility(View.VISIBLE);
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollToPosition(0);
                }
            }, 100);
            setTitle("");
            // Pull-to-refresh stays off while selecting, so a reload cannot replace the rows under
            // an active selection.
            mSwipeRefresh.setEnabled(false);
        }
        // Runs before mIsEdit flips, so the title and delete button reflect the current selection
        // in either mode.
        updateSelectTitle();
        mIsEdit = !mIsEdit;
    }

    private PublishSubject<WorksheetRecordListEntity> mChangeObservable = PublishSubject.create();

    private ArrayList<WorksheetRecordListEntity> mChooseList = new ArrayList<>();

    /**
     * Clears the selection and reloads after a delete, but the screen stays in selection mode.
     */
    @Override
    public void removeWorksheetRowCompleteSuccess() {
        mChooseList.clear();
        updateSelectTitle();
        getData(false);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode, then closes a showing progress dialog, and only after
        // that leaves the screen.
        if (mIsEdit) {
            setEditStatus();
        } else if (mProgressDialog != null && mProgressDialog.isShowing()) {
            hideLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventCreateDraftRows(EventCreateDraftRows event) {
        // Needs a matching tag and a non-empty draftRowId. The row's index is read before the
        // iterator removes it, and the presenter gets that index, so renderAddSuccess later
        // inserts the new record where the draft was; for a draft at index 3, the record goes back
        // in at 3.
        if (event.check(WorkSheetDraftActivity.class,mEventBusId) && !TextUtils.isEmpty(event.draftRowId)) {
            // The event's entity is given the template loaded in renderSheetInfo before it is
            // handed to the presenter.
            event.mWorkSheetRecordHistoryEntity.mTemplates = mWorkSheetDetail.template;
            Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator();
            while (iterator.hasNext()) {
                WorksheetRecordListEntity rowListEntity = iterator.next();
                int position = mAdapter.getDataList().indexOf(rowListEntity);
                if (rowListEntity.mRowId.equals(event.draftRowId)) {
                    iterator.remove();
                    mAdapter.notifyItemRemoved(position);
                    mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, mWorkSheetView, position);
                    // Stops at the first row with a matching id; later duplicates are left alone.
                    return;
                }
            }
        }
    }

    private WorksheetRecordBatchAdapter mAdapter;

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> data, int position) {
        mAdapter.addData(data, position);
    }
}
