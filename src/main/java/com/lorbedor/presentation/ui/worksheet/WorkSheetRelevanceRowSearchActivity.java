/*
 * Searches the rows linked through one relation control of a worksheet record and lets the user
 * open or unlink them. initInjector fills the presenter and launch arguments, onCreate binds the
 * views, and setView reads a cached worksheet detail, builds the adapter over mDataList and wires
 * the listeners. Searches go through the presenter, which answers through renderRowEntity or
 * showLoadMoreError; unlinking passes a confirmation dialog, then the presenter, and then
 * deleteNewRowSuccess. The activity is registered on the event bus so that edits made on a record
 * detail screen can update the matching listed row in place.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRelevanceRowChanged;
import com.lorbedor.presentation.ui.worksheet.event.EventSearchRlevanceDelete;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRelevanceSearchPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRelevanceRowSearchView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetRelevanceRowSearchActivity extends BaseActivityV2 implements
        IWorkSheetRelevanceRowSearchView, WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener {

    /**
     * All searches and unlink requests go through this presenter, which is injected by Dagger in
     * initInjector.
     */
    @Inject
    IWorkSheetRelevanceSearchPresenter mPresenter;

    /**
     * Launch arguments filled by Bundler.inject; mControl is the relation control being searched,
     * and setView reads its name outside any try block, so it must be non-null there.
     */
    @Arg
    String mInstanceId;
    @Arg
    String mWorkId;
    @Arg
    WorksheetTemplateControl mControl;
    @Arg
    String mWorkSheetId;
    @Arg
    String mViewId;
    @Arg
    String mRowId;
    @Arg
    String mAppId;
    /**
     * Compared against 7 in setView to decide mIsFromDraft.
     */
    @Arg
    int mSheetRecordType;
    @Arg
    String mProjectId;
    /**
     * Gates unlinking: onDeleteRowListener returns early without it, and it is also handed to the
     * adapter.
     */
    @Arg
    boolean mHasPermission;
    @Arg
    String mId;
    /**
     * Forwarded inside EventSearchRlevanceDelete after a row is unlinked.
     */
    @Arg
    Class mClass;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;

    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;

    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;

    @BindView(R.id.cl_root)
    LinearLayout mClRoot;

    @BindView(R.id.fl_drawer_container)
    FrameLayout mFlDrawerContainer;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    private WorkSheetMultipleRelevanceRowAdapter mAdapter;
    /**
     * Current search text, updated on every text change and on the search key; while it is empty a
     * pull to refresh sends no request.
     */
    private String mKeyWords;
    /**
     * Rows shown by the adapter; a fresh search replaces this list with the result's list and
     * load-more appends to it, and the delete dialog uses an adapter position as an index into it.
     */
    private ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    /**
     * Latest result from the presenter, sent back with each unlink request.
     */
    private WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;
    /**
     * Source of the template sent with each search; seeded from WeakDataHolder in setView and
     * replaced whenever a result carries its own detail.
     */
    private WorkSheetDetail mWorkSheetDetail;

    /**
     * Sent with every search and every unlink request.
     */
    private boolean mIsFromDraft;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_worksheet_relevance_row;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter, Bundler fills the @Arg fields, and registering on the bus lets
        // onEventRelevanceRowChanged receive posts.
        DaggerWorkSheetComponent
                .builder()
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
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are only usable after this call, so anything that touches them has
        // to run later.
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        try {
            // The cache key is a fixed prefix plus the control's data source; a missing entry
            // leaves mWorkSheetDetail null so searches send a null template, and any failure here,
            // such as a wrong type, is logged and ignored.
            Object obj = WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivityDetail" + mControl.mDataSource);
            if (obj != null) {
                mWorkSheetDetail = (WorkSheetDetail) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // record type 7 is a draft record
        mIsFromDraft = mSheetRecordType == 7;

        // The scan button stays hidden on this screen, matching onQrCodeClickListener, which does
        // nothing.
        mIvQrcode.setVisibility(View.GONE);

        mEtSearch.setHint(getString(R.string.search_relevance_title, mControl.mControlName));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        WorkSheetView wswv = new WorkSheetView();
        wswv.worksheetId = mWorkSheetId;
        wswv.viewId = mViewId;
        // Whether a row can be tapped through to its record depends on the control and on a
        // platform check.
        boolean canlink = mControl.canRelevanceClick(OemTypeEnumBiz.isPrivateAndVersionLow330(mContext));
        mAdapter = new WorkSheetMultipleRelevanceRowAdapter(this, this, mControl.coverCid, wswv, mAppId, mControl.mType, canlink);
        // Paging starts disabled; renderRowEntity enables it only when a result reports another
        // page.
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        // The adapter starts on the empty mDataList, along with the permission flag and whether
        // the control allows unlinking.
        mAdapter.setDataList(mDataList, mHasPermission, mControl.allowCancelRelevance());
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4f), 1));
        mRecyclerView.setAdapter(mAdapter);

        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onBackPressed();
            }
        });

        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEtSearch.setText("");
            }
        });

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no keyword the pull only stops the spinner, so no empty search is sent from
                // here.
                if (!TextUtils.isEmpty(mKeyWords)) {
                    searchData(false);
                } else {
                    hideLoading();
                }
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text, by typing or via the clear button, hides the clear icon and
                // empties the list without a request; typing alone never starts a search.
                if (TextUtils.isEmpty(s.toString())) {
                    mIvClearSearch.setVisibility(View.GONE);
                } else {
                    mIvClearSearch.setVisibility(View.VISIBLE);
                }
                mKeyWords = s.toString();
                if (TextUtils.isEmpty(mKeyWords)) {
                    resetSearchInitStatus();
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key runs a query, and returning false in every case leaves the
                // keyboard's default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String wd = mEtSearch.getText().toString();
                    // An empty box is ignored, so mKeyWords keeps whatever value it had.
                    if (wd.length() < 1) {
                        return false;
                    }
                    mKeyWords = wd.toString();
                    searchData(false);
                }
                return false;
            }
        });

        // Both loadMore and a tap on the footer, such as the reload footer after a network error,
        // request the next page; row taps arrive through onItemClickListener instead.
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void loadMore() {
                searchData(true);
            }

            @Override
            public void footViewClick() {
                searchData(true);
            }

            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }

        });
    }

    private void searchData(boolean isLoadMore) {
        // Each search sends the record, control, keyword and draft flag; isLoadMore tells the
        // presenter whether to continue paging, and the template comes from mWorkSheetDetail when
        // one is known.
        mPresenter.getRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, true, mControl, isLoadMore,
                mWorkSheetDetail != null ? mWorkSheetDetail.template : null, mKeyWords, mIsFromDraft);
    }

    private void resetSearchInitStatus() {
        // Emptying the list and disabling paging keeps a stale result and its footer from showing
        // after the keyword is cleared.
        mAdapter.getDataList().clear();
        mAdapter.setLoadMoreEnable(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddRelevanceRowClick(int position, boolean isThird) {

    }

    @Override
    public void onItemClickListener(int position, String rowId, String workSheetId, int rowSourceType) {
        // Opens the tapped row's record with this record's id as the source and this activity
        // class passed as mClass.
        Bundler
                .workSheetRecordDetailFragmentActivity(workSheetId, 1, 2)
                .mRowId(rowId)
                .mSourceId(mRowId)
                .mAppId(mControl.appId)
                .mWorkSheetView(new WorkSheetView(mControl.viewId))
                .mClass(WorkSheetRelevanceRowSearchActivity.class)
                .start(this);
    }

    @Override
    public void onItemLongClickListener(int position, String rowId, String worksheetId, int rowSourceType, String projectId,WorksheetRecordListEntity entity) {

    }

    @Override
    public void onQrCodeClickListener(int position, WorksheetTemplateControl control) {
        //不启用，扫码功能
    }

    @Override
    public void onDeleteRowListener(int parentPosition, int position, String worksheetId) {
        // Without permission the tap is ignored and no dialog appears.
        if(!mHasPermission){
            return;
        };
        showDeleteRelationRowDialog(parentPosition, position, worksheetId);
    }

    private void showDeleteRelationRowDialog(final int parentPosition, final int position, String worksheetId) {

        new DialogBuilder(this)
                .title(getString(R.string.confirm_delete_rel_row_content))
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(ContextCompat.getColor(this, R.color.blue_lorbedor))
                .negativeColor(ContextCompat.getColor(this, R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {

                        ArrayList<WorksheetRecordListEntity> selectedList = new ArrayList<>();
                        // position comes from the adapter and is used directly as an index into
                        // mDataList, so the adapter and mDataList must hold the same rows in the
                        // same order.
                        selectedList.add(mDataList.get(position));
                        // Nothing is removed from the list here; the visible list changes only
                        // when deleteNewRowSuccess is called.
                        mPresenter.upodateRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, false,
                                selectedList, mViewId, mAppId, new ArrayList<>(),
                                mWorkSheetRecordHistoryEntity, mControl, mInstanceId, mWorkId, mIsFromDraft);

                    }
                })
                .show();
    }

    @Override
    public void showLoadMoreError(boolean isNetWork) {
        mSwipeRefresh.setRefreshing(false);
        // A network failure shows a tap-to-reload footer, which footViewClick turns into another
        // page request; any other failure shows the end-of-data footer.
        if (isNetWork) {
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        } else {
            mAdapter.showNoData();
        }
    }

    @Override
    public void renderRowEntity(WorkSheetRecordHistoryEntity entity, boolean isLoadMore, boolean hasNext) {
        mWorkSheetRecordHistoryEntity = entity;
        // When the entity carries a detail, the template is copied in so that later searches send it.
        if (mWorkSheetRecordHistoryEntity != null && mWorkSheetRecordHistoryEntity.mWorkSheetDetail != null) {
            mWorkSheetDetail = mWorkSheetRecordHistoryEntity.mWorkSheetDetail;
            mWorkSheetDetail.template = mWorkSheetRecordHistoryEntity.mTemplates;
        }
        mSwipeRefresh.setRefreshing(false);

        // A result without a row list leaves the current rows unchanged but still updates the
        // paging state below.
        if (mWorkSheetRecordHistoryEntity != null && mWorkSheetRecordHistoryEntity.mRecordListEntities != null) {
            if (!isLoadMore) {
                // A fresh search replaces the list and rechecks the empty view, while a later page
                // is appended without that check; for example, 20 rows plus a page of 20 gives 40.
                mDataList = mWorkSheetRecordHistoryEntity.mRecordListEntities;
                refreshEmpty();
                mAdapter.updateDataList(mDataList);
            } else {
                mDataList.addAll(mWorkSheetRecordHistoryEntity.mRecordListEntities);
                mAdapter.updateDataList(mDataList);
            }

        }
        // With no further page the footer shows the end-of-data state and load-more is switched
        // off until a result reports another page.
        if (!hasNext) {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
            mAdapter.setLoadMoreEnable(false);
        } else {
            mAdapter.setLoadMoreEnable(true);
        }
    }

    private void refreshEmpty() {
        // A null or empty list shows the empty view in place of the list.
        if (mDataList == null || mDataList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteNewRowSuccess(ArrayList<WorksheetRecordListEntity> selectedList) {
        // An empty list posts nothing; otherwise other listeners hear of the unlink first, and
        // only if the first entry is found in mDataList by equals is it removed and
        // EventDeleteRelevanceRow posted with its former index, so a row at index 3 posts 3 and
        // the row at 4 moves up to 3.
        if (selectedList.size() > 0) {
            MDEventBus.getBus().post(new EventSearchRlevanceDelete(selectedList, mClass, mControl.mControlId));
            int index = mDataList.indexOf(selectedList.get(0));
            if (index != -1) {
                String rowId = mDataList.get(index).getRowId();
                mDataList.remove(index);
                MDEventBus.getBus().post(new EventDeleteRelevanceRow(mControl, index, mRowId, rowId, false));
                mAdapter.updateDataList(mDataList);
            }
        }
        // Only the change to an empty list alters visibility; a non-empty list keeps its current
        // views.
        if (mDataList.isEmpty()) {
            refreshEmpty();
        }
    }

    @Subscribe
    public void onEventRelevanceRowChanged(EventRelevanceRowChanged event) {
        // Only events that pass check against the detail fragment class and this record's id are
        // handled.
        if (!event.check(WorkSheetRecordDetailFragment.class, mRowId)) {
            return;
        }

        WorksheetRecordListEntity rowListEntity = null;
        // The first listed row whose id matches the changed row is updated; when none matches,
        // nothing is changed or redrawn.
        for (WorksheetRecordListEntity entity : mDataList) {
            if (entity.mRowId.equals(event.mChageRowId)) {
                rowListEntity = entity;
                break;
            }
        }

        if (rowListEntity != null && event.changedControls != null && !event.changedControls.isEmpty()) {
            try {
                String title;
                // Each changed control is compared by id against the row's title, sub and third
                // controls, and every match updates that slot.
                for (WorksheetTemplateControl control : event.changedControls) {

                    if (rowListEntity.getTitleControl() != null && rowListEntity.getTitleControl().mControlId.equals(control.mControlId)) {
                        title = control.value;
                        rowListEntity.getTitleControl().value = control.value;
                        // a relation title holds a JSON list; show the first related row's name
                        if (control.mType == 29) {
                            try {
                                // A relation title's JSON value is replaced by the first related
                                // row's name, so a list of rows named A and B shows A; an empty
                                // list or unparsable JSON keeps the raw value.
                                List<WorkSheetRelevanceRowData> mRowEntities = new Gson().fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (mRowEntities != null && mRowEntities.size() > 0) {
                                    title = mRowEntities.get(0).name;
                                    control.value = mRowEntities.get(0).name;
                                    rowListEntity.getTitleControl().value = mRowEntities.get(0).name;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // A blank title falls back to the unnamed label.
                        if (TextUtils.isEmpty(title)) {
                            title = getString(R.string.unnamed);
                        }
                        rowListEntity.setTitle(title);


                    }
                    // Sub and third slots take the raw control value first and then pass the row
                    // and control to the presenter's handler for that slot.
                    if (rowListEntity.getSubControl() != null && rowListEntity.getSubControl().mControlId.equals(control.mControlId)) {
                        rowListEntity.setSubValue(control.value);
                        mPresenter.setSpecialSubValue(rowListEntity, control);

                    }

                    if (rowListEntity.getThirdControl() != null && rowListEntity.getThirdControl().mControlId.equals(control.mControlId)) {
                        rowListEntity.setThirdValue(control.value);
                        mPresenter.setThirdSpecialValue(rowListEntity, control);
                    }

                    if (rowListEntity.getSubControl() != null && rowListEntity.getSubControl().mControlId.equals(control.mControlId)) {
                        rowListEntity.setSubValue(control.value);
                        mPresenter.setFourSpecialValue(rowListEntity, control);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Failures inside the loop are only logged, and the adapter is redrawn either way once
            // a matching row was found.
            mAdapter.notifyDataSetChanged();
        }
    }
}
