/*
 * Shows the views of one worksheet and lets the user reorder them by drag, delete one from a
 * long-press menu, add new ones, open a view's settings or share page, and reach worksheet
 * settings, comments and the recycle bin. The list is the static mWorkSheetViews, and the adapter
 * and the drag callback get that same instance, so drags, deletions and event updates all edit one
 * list, and getIds reads its current order. setView reads the template, detail and record-history
 * objects from WeakDataHolder, and each click saves them back under the same keys before it starts
 * another screen. The presenter makes the server calls and answers through deleteViewSuccess and
 * renderWorkSheetDetail, while event-bus subscribers registered in onCreate keep the list in step
 * with changes made on other screens.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.login.PrivateApiHostHistory;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetViewsListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeWorkSheetPage;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetViewsPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetViewsView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewsListViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetViewsListActivity extends BaseActivityV2 implements IWorkSheetViewsView {

    RecyclerView mRecyclerView;
    DrawableBoundsTextView mTvAddView;
    RelativeLayout mRlWorksheetSetting;
    RelativeLayout mRlComment;
    RelativeLayout mRlRecycleBin;
    LinearLayout mLlMoreContainer;
    View mLineRecyclerview;
    TextView mTvCommecnt;
    TextView mTvConfigTips;

    /**
     * Ids used as WeakDataHolder key parts, as filters for incoming events and as arguments to
     * every screen started from here.
     */
    String mAppId;
    String mProjectId;
    String mWorkSheetId;
    AppWorkSheet mAppWorkSheet;
    /**
     * When either flag is true, long-press delete and view clicks do nothing, and both flags are
     * passed on to the screens opened from here.
     */
    boolean mIsAppLock;
    boolean mIsAppExpire;
    /**
     * Index into mWorkSheetViews that setView uses to pick mWorkSheetView.
     */
    int mCurrentPostion;
    /**
     * Passed only to the recycle bin screen.
     */
    int mGetType;

    @Inject
    IWorkSheetViewsPresenter mPresenter;

    WorksheetTemplateEntity mWorksheetTemplateEntity;
    /**
     * Decides which rows of the "more" container refreshMoreActionShow shows, keyed by entity id.
     */
    ArrayList<TitleBottomSheetEntity> mMoreEntityList;

    private DragToSortCallback mSortCallback;
    private ItemTouchHelper mItemSortHelper;
    private WorkSheetViewsListAdapter mAdapter;
    /**
     * Set by the first drag move. It decides whether the confirm action sends the new order or
     * just closes, and no code in this class clears it once set.
     */
    private boolean mNeedSubmitApi;
    private WorkSheetDetail mWorkSheetDetailInfo;
    private WorksheetRecordListEntity mEntity;
    private PopupMenu mDeletePopMenu;
    private WorkSheetView mWorkSheetView;

    /**
     * Starts true. When false, the title shows "more", the add button and config tips are hidden,
     * and the adapter is built with false.
     */
    boolean isAdminOrOnwer = true;
    /**
     * Static and shared with the adapter. onDestroy of a finishing screen sets it to null, which is
     * why some subscribers check it for null before use.
     */
    public static ArrayList<WorkSheetView> mWorkSheetViews = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_views;
    }

    @Override
    protected void initInjector() {
        // Bundler fills the launch-argument fields first, then Dagger supplies mPresenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        setTitle(isAdminOrOnwer ? R.string.all_worksheet_view : R.string.more);
        // If the index is out of range or the list is null, the caught exception leaves
        // mWorkSheetView null, and intoCommentActivity then sends an empty viewId.
        try {
            mWorkSheetView = mWorkSheetViews.get(mCurrentPostion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The key joins the template prefix with the app id and worksheet id, the same key the
            // view-click and add-view handlers save under. Each cast sits in its own try, so a
            // wrong type leaves only that field unset.
            Object event = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            if (event != null) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) event;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object event = WeakDataHolder.getInstance().getData(OCRScanResultListActivity.WorkSheetDetailKey + mWorkSheetId);
            if (event != null) {
                mWorkSheetDetailInfo = (WorkSheetDetail) event;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object event = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (event != null) {
                mEntity = (WorksheetRecordListEntity) event;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must come after mWorkSheetDetailInfo is loaded above, because the comment-row label
        // depends on it.
        refreshMoreActionShow();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkSheetViewsListAdapter(mWorkSheetViews, isAdminOrOnwer);
        mRecyclerView.setAdapter(mAdapter);
        // Built on the same list and adapter, so moving a row reorders mWorkSheetViews itself, and
        // getIds later reads that order.
        mSortCallback = new DragToSortCallback(mAdapter, mWorkSheetViews){
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                mNeedSubmitApi = true;
                return super.onMove(recyclerView, source, target);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Drag never starts on long press, because long press opens the delete menu. A
                // drag starts only through onSortLongClick calling startDrag.
                return false;
            }
        };
        mSortCallback.setOnDragOrSwipeEndListener(new DragToSortCallback.OnDragOrSwipeEndListener() {
            @Override
            public void onDragSwipeEnd() {
                // Sends the whole current order, for example "a,b,c", each time a drag ends after
                // a move.
                if (mNeedSubmitApi) {
                    mPresenter.sortWorksheetView(getIds(), mWorkSheetId, mAppId);
                }
            }
        });
        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerView);

        mAdapter.setOnViewActionListener(new WorkSheetViewsListAdapter.OnViewActionListener() {
            @Override
            public void onSortLongClick(WorkSheetViewsListViewHolder viewHolder) {
                if (mItemSortHelper != null) {
                    mItemSortHelper.startDrag(viewHolder);
                }
            }

            @Override
            public void onItemLongClick(final int position, View view) {
                if (mIsAppLock || mIsAppExpire) {
                    return;
                }
                // The menu appears only when more than one view exists, so the last remaining view
                // cannot be deleted from here.
                if (mWorkSheetViews.size() > 1) {
                    mDeletePopMenu = new PopupMenu(WorkSheetViewsListActivity.this, view, Gravity.RIGHT);
                    mDeletePopMenu.getMenuInflater().inflate(R.menu.menu_delete_worksheet_view, mDeletePopMenu.getMenu());
                    mDeletePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getItemId() == R.id.menu_delete_view) {
                                // position is the one captured at long press. It is looked up in
                                // the list when the menu item is chosen.
                                showConfirmDeleteDialog(mWorkSheetViews.get(position));
                            }
                            return false;
                        }
                    });
                    mDeletePopMenu.show();
                }
            }

            @Override
            public void onWorkSheetViewClick(int position, WorkSheetView worksheetView) {
                if (mIsAppLock || mIsAppExpire) {
                    return;
                }
                // On private deployments, the saved server record is parsed from JSON. If its
                // version compares below "3.1.0", a toast is shown and the view screen does not
                // open. A missing record or a parse error skips the check and continues.
                if (OemTypeEnumBiz.isPrivate()) {
                    String serverDataString = util().preferenceManager().get("private_api_current", "");
                    if (!TextUtils.isEmpty(serverDataString)) {
                        try {
                            PrivateApiHostHistory serverDataJson = new Gson().fromJson(serverDataString, PrivateApiHostHistory.class);
                            String serverVersion = serverDataJson.version;
                            if (AppUtil.compareVersionV2WithLine(serverVersion, "3.1.0") < 0) {
                                util().toastor().showToast(getString(R.string.private_server_code_down, "3.1.0"));
                                return;
                            }
                        } catch (Exception ignored) {

                        }
                    }
                }
                // Saves the three objects under the keys the opened screen is expected to read, so
                // they are handed over without passing them as arguments.
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                WeakDataHolder.getInstance().saveData(OCRScanResultListActivity.WorkSheetDetailKey + mWorkSheetId, mWorkSheetDetailInfo);
                Bundler.addWorkSheetViewActivity(worksheetView, null, mProjectId, mAppId, mWorkSheetId)
                        .mIsAppLock(mIsAppLock)
                        .mIsAppExpire(mIsAppExpire)
                        .start(WorkSheetViewsListActivity.this);
            }

            @Override
            public void onWorkSheetTabChange(int position, WorkSheetView worksheetView) {
                // Sends the chosen view id for this worksheet on the bus, then closes this list.
                MDEventBus.getBus().post(new EventChangeWorkSheetPage(mWorkSheetId, worksheetView.viewId));
                finishView();
            }

            @Override
            public void onWorkSheetViewShare(int position, WorkSheetView worksheetView) {
                // Does nothing until the worksheet detail is known, as the other rows do. A share
                // range of 2 is sent as isPrivate true. Any other value gives false.
                if (mWorkSheetDetailInfo != null) {
                    boolean isPrivate = mWorkSheetDetailInfo.mShareRange == 2;
                    Bundler.worksheetShareActivity(AddWorkSheetViewActivity.class, null, mWorkSheetId, isPrivate, mAppId, worksheetView.viewId, mWorkSheetDetailInfo.groupId)
                            .mWorksheetName(worksheetView.name)
                            .mDrawableId(R.drawable.ic_worksheet_view_share)
                            .start(WorkSheetViewsListActivity.this);
                }
            }
        });

        initClickListener();

        if (!isAdminOrOnwer) {
            mTvAddView.setVisibility(View.GONE);
        }
        // Config tips are shown only for admins or owners.
        mTvConfigTips.setVisibility(isAdminOrOnwer ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the container only when the list has entries. Id 6 shows the recycle bin row, and id 9
     * shows the comment row with a label built from the comment and log switches: both on gives
     * the combined text, otherwise the one that is on. If neither switch is on, or the detail is
     * null, the label keeps its layout text. Other ids are ignored, and no row is hidden here.
     */
    private void refreshMoreActionShow() {
        if (mMoreEntityList != null && mMoreEntityList.size() > 0) {
            mLlMoreContainer.setVisibility(View.VISIBLE);
            for (TitleBottomSheetEntity titleEntity : mMoreEntityList) {
                switch (titleEntity.id) {
                    case 6:
                        mRlRecycleBin.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        mRlComment.setVisibility(View.VISIBLE);
                        if (mWorkSheetDetailInfo != null) {
                            if (mWorkSheetDetailInfo.mSwitchWorkSheetCommentOpen && mWorkSheetDetailInfo.mSwitchWorkSheetLogOpen) {
                                mTvCommecnt.setText(R.string.view_comment_log);
                            } else if (mWorkSheetDetailInfo.mSwitchWorkSheetCommentOpen) {
                                mTvCommecnt.setText(R.string.view_comment);
                            } else if (mWorkSheetDetailInfo.mSwitchWorkSheetLogOpen) {
                                mTvCommecnt.setText(R.string.view_log);
                            }
                        }
                        break;
                }
            }
        }
    }

    private void showConfirmDeleteDialog(final WorkSheetView workSheetView) {
        // Only asks for confirmation. The presenter does the delete, and success comes back
        // through deleteViewSuccess.
        new DialogBuilder(this)
                .content(R.string.confirm_delete_worksheet_view)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.deleteWorksheetView(workSheetView, mAppId);
                    }
                })
                .show();
    }

    private void initClickListener() {
        RxViewUtil.clicks(mRlWorksheetSetting).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Does nothing until the worksheet detail is known. Otherwise it saves the
                // template and the detail under keys built from the detail's worksheet id, then
                // opens settings.
                if (mWorkSheetDetailInfo != null) {
                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, mWorksheetTemplateEntity);
                    WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                    Bundler.workSheetSettingActivity(mAppWorkSheet, null, mAppId, null, mWorkSheetDetailInfo.groupId, mIsAppLock, mIsAppExpire)
                            .start(WorkSheetViewsListActivity.this);
                }
            }
        });
        RxViewUtil.clicks(mRlComment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWorkSheetDetailInfo != null) {
                    intoCommentActivity();
                }
            }
        });

        RxViewUtil.clicks(mRlRecycleBin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Does nothing until the worksheet detail is known. Otherwise it stores the
                // template under the "report_fragment" key and opens the recycle bin with a new,
                // empty filter and the current view.
                if (mWorkSheetDetailInfo != null) {
                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, mWorksheetTemplateEntity);
                    Bundler.worksheetRecycleBinActivity(mWorkSheetId, WorkSheetRecordHistoryListActivity.class, null, new WorksheetRecordFilter(), mWorkSheetDetailInfo.mRoleType, mGetType, mWorkSheetDetailInfo.mEntityname, null, mAppId, mWorkSheetView).start(WorkSheetViewsListActivity.this);
                }
            }
        });

        RxViewUtil.clicks(mTvAddView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Saves template and history for the type-selection screen. The new view comes
                // back through EventAddWorksheetViewSuccess.
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                Bundler.selectWorkSheetViewTypeActivity(null, true, mAppId, mWorkSheetId, mProjectId, "", WorkSheetViewsListActivity.class).start(WorkSheetViewsListActivity.this);
            }
        });
    }

    private void intoCommentActivity() {
        WorkSheetModularIds mWorkSheetModularIds = new WorkSheetModularIds();
        mWorkSheetModularIds.appId = mAppId;
        // An empty viewId is sent when no current view was found in setView.
        mWorkSheetModularIds.viewId = mWorkSheetView != null ? mWorkSheetView.viewId : "";
        mWorkSheetModularIds.sheetId = mWorkSheetDetailInfo.mWorksheetId;
        WorkSheetDetail workSheetDetail = mWorkSheetDetailInfo;
        // The ids are passed to the comment screen as a JSON string.
        String moduleStr = new Gson().toJson(mWorkSheetModularIds);
        Bundler.workSheetCommentActivity(workSheetDetail, moduleStr).mProjectId(mProjectId).start(this);
    }

    @Override
    public void deleteViewSuccess(WorkSheetView worksheetView) {
        if (mWorkSheetViews.indexOf(worksheetView) != -1) {
            mAdapter.notifyItemRemoved(mWorkSheetViews.indexOf(worksheetView));
            mWorkSheetViews.remove(worksheetView);
            MDEventBus.getBus().post(new EventDeleteWorksheetView(mWorkSheetId, worksheetView.viewId));
        }
    }

    @Subscribe
    public void onEventDeleteWorksheetView(EventDeleteWorksheetView event) {
        if (event.workSheetId.equals(mWorkSheetId) && mWorkSheetViews != null) {
            for (WorkSheetView workSheetView : mWorkSheetViews) {
                if (workSheetView.viewId.equals(event.viewId)) {
                    mAdapter.notifyItemRemoved(mWorkSheetViews.indexOf(workSheetView));
                    mWorkSheetViews.remove(workSheetView);
                    return;
                }
            }
        }
    }

    @Subscribe
    public void onEventDeleteWorksheet(EventDeleteWorksheet event) {
        // The whole worksheet was deleted, so this list has nothing left to show and closes.
        if (event.mWorksheetId.equals(mWorkSheetId)) {
            finishView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Subscribers become active here and stay so until onDestroy unregisters them.
        MDEventBus.getBus().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // With a pending reorder, confirm sends the order and does not close here. Without
            // one, it just closes.
            if (mNeedSubmitApi) {
                mPresenter.sortWorksheetView(getIds(), mWorkSheetId, mAppId);
            } else {
                finishView();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Joins the view ids in list order with commas and drops the trailing comma. For example, ids
     * a, b, c give "a,b,c", and an empty list gives "".
     */
    private String getIds() {
        StringBuilder stringBuilder = new StringBuilder();
        for (WorkSheetView workSheetView : mWorkSheetViews) {
            stringBuilder.append(workSheetView.viewId);
            stringBuilder.append(",");
        }
        if (stringBuilder.toString().endsWith(",")) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        // Clears the shared static list once this screen is gone, not when it is made again (the
        // device turned), as the new screen shows the same list.
        if (isFinishing()) {
            mWorkSheetViews = null;
        }
    }

    @Subscribe
    public void onEventAddWorksheetViewSuccess(EventAddWorksheetViewSuccess event) {
        // Accepted only when both the app id and the worksheet id match. The new view is appended
        // at the end, and the whole list is redrawn.
        if (event.mAppId.equals(mAppId) && event.mWorkSheetId.equals(mWorkSheetId)) {
            if (event.mWorkSheetView != null) {
                mWorkSheetViews.add(event.mWorkSheetView);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView event) {
        if (event.mAppId.equals(mAppId) && event.mWorkSheetId.equals(mWorkSheetId)) {
            if (event.mWorkSheetView != null) {
                for (WorkSheetView workSheetView : mWorkSheetViews) {
                    // The index is taken before removal, so the updated view goes back into the
                    // same slot. The loop returns right after the edit.
                    int index = mWorkSheetViews.indexOf(workSheetView);
                    if (workSheetView.viewId.equals(event.mWorkSheetView.viewId)) {
                        mWorkSheetViews.remove(workSheetView);
                        mWorkSheetViews.add(index, event.mWorkSheetView);
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }

            }
        }
    }

    @Subscribe
    public void onEventUpdateFiledTemplateSuccess(EventUpdateFiledTemplateSuccess event) {
        // Posting through a view's message queue runs the reload on the UI thread. The result
        // arrives in renderWorkSheetDetail.
        mTvCommecnt.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getWrokSheetDetail(mWorkSheetId, mAppId);
            }
        });
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail data) {
        // Replaces the detail and the template that later clicks save and pass on. The comment-row
        // label is not recomputed here.
        mWorkSheetDetailInfo = data;
        mWorksheetTemplateEntity = data.template;
    }

    @Subscribe
    public void onEventCopyViewSuccess(EventCopyViewSuccess event) {
        // The copy is appended at the end only when its source view belongs to this list.
        if (mWorkSheetViews != null) {
            for (WorkSheetView workSheetView : mWorkSheetViews) {
                if (workSheetView.viewId.equals(event.mOriViewId)) {
                    mWorkSheetViews.add(event.workSheetView);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }


}
