/*
 * Hosts a worksheet's record history as a two-page pager (the record list fragment and a
 * statistics fragment), with an injected presenter doing the loading and worksheet actions.
 * initInjector wires the presenter, fills launch arguments and registers on the event bus.
 * onCreate may switch to the notification launch mode, and onWindowInitialized makes the first
 * request and starts the periodic socket subscription. When the list fragment reports the
 * worksheet detail and template through onInitWorkSheetInfo, the activity stores them and builds
 * the "more" bottom sheet for the user's permission type. Bus events then reload data, patch the
 * stored detail or finish the screen, and onDestroy unregisters and stops the timer.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.lorbedor.R;
import com.lorbedor.data.model.local.ProjectSocketOutData;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.register.ProjectSocketData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetFilterItemData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventSuborinateSocketReceived;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.BatchDeleteRowSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeReportListIndex;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeRowAllOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRowSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowName;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetNameUpdate;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordConfirmEvent;
import com.lorbedor.presentation.ui.worksheet.event.member.EventChangerCharge;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStasticFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportListView;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordListView;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Keeps only worksheet-level state: the detail, the template, the filter and the menu entries. It
 * acts both as the presenter's view and as the listener the list fragment calls once worksheet
 * info is known.
 */
public class WorkSheetRecordHistoryListActivity extends BaseActivity3V2 implements IWorksheetRecordListView, WorkSheetRecordHistroyListFragment.OnDetailInfoInitListener {

    /**
     * Injected by the Dagger component in initInjector, so it is ready before bindPresenter hands
     * it to the base class.
     */
    @Inject
    IWorksheetRecordListPresenter mPresenter;

    DrawerLayout mDrawerLayout;
    CoordinatorLayout mClRoot;
    FrameLayout mFlContainer;

    /**
     * Passed together with mClass into the record list fragment factory when pager page 0 is first
     * built.
     */
    String mId;

    /**
     * Set to NotificationManagerImpl.class when the activity is opened with an "entityid" extra.
     */
    Class mClass;

    /**
     * Defaults to 1 and becomes 3 on a notification launch. It is forwarded to the list fragment,
     * search, the recycle bin and every history request.
     */
    int mGetType = 1;

    Toolbar mToolbar;
    ViewPager mViewPager;

    /**
     * Identifies the worksheet for every request, navigation target and socket subscription, and
     * is matched against incoming events and socket messages.
     */
    String mWorksheetId;

    /**
     * When true, onInitWorkSheetInfo opens the worksheet detail screen as soon as the info
     * arrives.
     */
    boolean mIntoSettingActivity;

    /**
     * When true, initMoreMenuData leaves out the delete/exit entry. It is also forwarded to the
     * list fragment.
     */
    boolean mIsFromAPK = false;
    /**
     * Created lazily by the pager adapter for position 0. The toolbar double-tap handler casts it
     * back to WorkSheetRecordHistroyListFragment to call scrollToTop.
     */
    private IWorksheetRecordListView mRecordListFragment;
    private FragmentPagerAdapter mViewPagerAdapter;
    /**
     * Holds the sort, filter, search type and unread settings that getData sends. It is reset when
     * the field template changes.
     */
    private WorksheetRecordFilter mFilter = new WorksheetRecordFilter();
    private WorkSheetStasticFragment mWorkSheetStasticFragment;
    private IWorkSheetReportListView mWorkSheetReportPersonalFragment;
    private IWorkSheetReportListView mWorkSheetReportPublicFragment;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why getData checks it before changing
     * the icon.
     */
    private MenuItem mFilterMenu;
    /**
     * Rebuilt by initMoreMenuData. If it is empty, the more button opens the detail screen instead
     * of the bottom sheet.
     */
    private List<TitleBottomSheetEntity> mMoreEntityList = new ArrayList<>();
    /**
     * Set by onInitWorkSheetInfo and cleared in onDestroy. The menu actions and several event
     * handlers read its permission type, name, share range and member.
     */
    private WorkSheetDetail mWorkSheetDetailInfo;
    private MenuItem mMoreMenu;
    private WorksheetTemplateEntity mTemplateEntity;
    /**
     * Created once in timingStart and unsubscribed in onDestroy, which stops the ten-minute
     * interval.
     */
    private Subscriber mTimingSubscribe;
    /**
     * Enabled state of the BATCH entry in the bottom sheet, changed only through
     * setMoreItemVisible.
     */
    private boolean mBatchIsShow = true;
    private String mEntityName;
    /**
     * Set back to 0 at the start of every getData call.
     */
    private int mNewRowCount = 0;

    /**
     * Returns null before onInitWorkSheetInfo has run and again after a field template update
     * event clears it.
     */
    public WorksheetTemplateEntity getTemplateEntity() {
        return mTemplateEntity;
    }

    @Override
    protected void initInjector() {
        // Injects the presenter, then lets Bundler fill the launch arguments from the intent. The
        // activity then registers on the bus, which onDestroy pairs with an unregister.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_history;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> entityList, int count, boolean hasMore, boolean isRenderData) {

    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList) {

    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, int addIndex) {

    }

    @Override
    public void updateRow(int index, WorksheetRecordListEntity entity) {

    }

    @Override
    public void setWorksheetInfo(final WorkSheetDetail info) {

    }

    @Override
    public void refreshFilterData(WorksheetRecordFilter filter) {

    }

    @Override
    public void updateValue(int index, int key, WorksheetRecordListEntity entity) {

    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templateEntity) {

    }

    @Override
    public void showFilterDialog() {

    }

    @Override
    public void refreshFilterList() {

    }

    @Override
    public void showLoadMoreError(boolean error) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the filter and more items so that getData can restyle the filter icon and the
        // click stream below can be attached.
        getMenuInflater().inflate(R.menu.menu_worksheet_record, menu);
        mFilterMenu = menu.findItem(R.id.menu_filter);
        mMoreMenu = menu.findItem(R.id.menu_common_more);
        // The more button opens the bottom sheet only when the detail is loaded, the user is in
        // the worksheet and entries exist. For example, a tap before onInitWorkSheetInfo has run
        // finds mWorkSheetDetailInfo null and opens the detail screen instead.
        RxViewUtil.menuClick(mMoreMenu)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.mInWorksheet && !mMoreEntityList.isEmpty()) {
                            showMoreBottomSheet();
                        } else {
                            Bundler.workSheetDetailActivity(mWorksheetId).start(WorkSheetRecordHistoryListActivity.this);
                        }
                    }
                });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search opens the search screen with this class as the source, the current template and
        // the get type. The call still falls through to the default handling.
        if(item.getItemId() == R.id.menu_search) {
            Bundler.worksheetRecordSearchActivity(mWorksheetId, WorkSheetRecordHistoryListActivity.class, "", mTemplateEntity, mGetType, null, null, false)
                    .start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Limits bottom sheet ids to these constants at compile time only, since SOURCE retention
     * drops the annotation from the compiled class.
     */
    @IntDef({MoreItemId.DETAIL, MoreItemId.SHARE, MoreItemId.BATCH, MoreItemId.COPY, MoreItemId.EDIT_FILED, MoreItemId.EDIT_ROLE,
            MoreItemId.SET_VIEW, MoreItemId.SHARE_VIEW, MoreItemId.COPY_VIEW, MoreItemId.DELETE_VIEW, MoreItemId.VIEW_PHOTO,
            MoreItemId.RECYCLE, MoreItemId.VIEW_COMMENT, MoreItemId.DELETE, MoreItemId.SETTING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MoreItemId {
        // Ids 0 to 9 are the worksheet-level actions and 10 to 14 the view-level ones. Only
        // DETAIL, SHARE, BATCH, COPY, EDIT_FILED, EDIT_ROLE, RECYCLE and DELETE are ever added to
        // the list here; COPY for the charge account and admins.
        int DETAIL = 0;
        int SHARE = 1;
        int BATCH = 2;
        int COPY = 3;
        int EDIT_FILED = 4;
        int EDIT_ROLE = 5;
        int RECYCLE = 6;
        int DELETE = 7;
        int SETTING = 8;
        int VIEW_COMMENT = 9;

        int SET_VIEW = 10;
        int SHARE_VIEW = 11;
        int COPY_VIEW = 12;
        int DELETE_VIEW = 13;
        int VIEW_PHOTO = 14;
    }

    /**
     * Builds the sheet from mMoreEntityList, titled with the worksheet name, with BATCH enabled or
     * disabled from mBatchIsShow. Every click runs its action and then dismisses the dialog.
     */
    private void showMoreBottomSheet() {
        new TitleBottomSheet.Builder(this)
                .setSheetTitle(mWorkSheetDetailInfo.mName)
                .setEntityList(mMoreEntityList)
                .setBottomSheetItemStatus(MoreItemId.BATCH, mBatchIsShow)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(@MoreItemId int id, BottomSheetDialog dialog) {
                        switch (id) {
                            case MoreItemId.DETAIL:
                                Bundler.workSheetDetailActivity(mWorksheetId).start(WorkSheetRecordHistoryListActivity.this);
                                break;
                            case MoreItemId.SHARE:
                                showShareDialog();
                                break;
                            // BATCH only closes the sheet.
                            case MoreItemId.BATCH:
                                break;
                            case MoreItemId.COPY:
                                Bundler.copyWorkSheetActivity(mWorksheetId, null, null).start(WorkSheetRecordHistoryListActivity.this);
                                break;
                            case MoreItemId.EDIT_FILED:
                                // Stores the template in WeakDataHolder under the key TEMPLATE_ID
                                // plus the template id, so the field editor can look it up by that
                                // id.
                                if (mTemplateEntity != null && !TextUtils.isEmpty(mTemplateEntity.mTemplateId) && mWorkSheetDetailInfo != null) {
                                    WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID +
                                            mTemplateEntity.mTemplateId, mTemplateEntity);
                                    Bundler.editSheetFieldActivity(WorkSheetRecordHistoryListActivity.class, null, mTemplateEntity.mTemplateId,
                                            mWorkSheetDetailInfo.mProjectId, !TextUtils.isEmpty(mWorkSheetDetailInfo.mProjectId), null).start(WorkSheetRecordHistoryListActivity.this);
                                }
                                break;
                            case MoreItemId.EDIT_ROLE:
                                Bundler.editMemberPermissionFirstActivity(WorkSheetRecordHistoryListActivity.class, null, mWorksheetId).start(WorkSheetRecordHistoryListActivity.this);
                                break;
                            case MoreItemId.RECYCLE:
                                // Passes the current filter, permission type, get type, entity
                                // name and template, so the recycle bin works with the same record
                                // view settings.
                                Bundler.worksheetRecycleBinActivity(mWorksheetId, WorkSheetRecordHistoryListActivity.class, null, mFilter, mWorkSheetDetailInfo.mPermissionType, mGetType, mWorkSheetDetailInfo.mEntityname, mTemplateEntity, null, null).start(WorkSheetRecordHistoryListActivity.this);
                                break;
                            case MoreItemId.DELETE:
                                // Permission type 1 gets a delete confirmation and every other
                                // type gets the exit confirmation. This matches the labels
                                // initMoreMenuData gives the DELETE entry.
                                if (mWorkSheetDetailInfo.mPermissionType == 1) {
                                    showDeleteWorksheetDialog();
                                } else {
                                    showExitWorksheetDialog();
                                }
                                break;
                            default:
                                break;

                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * A share range of 2 counts as shared. eventShareRangeStatusChange keeps this value current
     * between openings.
     */
    private void showShareDialog() {
        String worksheetId = mWorksheetId;
        boolean isShared = mWorkSheetDetailInfo.mShareRange == 2;
        Bundler.worksheetShareActivity(WorkSheetRecordHistoryListActivity.class, null, worksheetId,
                isShared, "", "", "").mWorksheetName(mWorkSheetDetailInfo.mName).start(this);
    }

    @Override
    protected void setView() {
        // The drawer cannot be opened by swipe. onBackPressed still closes an end drawer that is
        // open.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // On API 20 and below, shows the shadow view and pads the root and the drawer container by
        // the system status_bar_height dimension. If that lookup fails, the error is logged and no
        // padding is applied.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            mShadowView.setVisibility(View.VISIBLE);
            try {
                int resourceIdentifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusHeight = getResources().getDimensionPixelSize(resourceIdentifier);
                mClRoot.setPadding(0, statusHeight, 0, 0);
                mFlContainer.setPadding(0, statusHeight, 0, 0);
            } catch (Exception e) {
                L.e(e);
            }
        }
        // Double-tapping the toolbar scrolls the record list to the top. The subscription ends
        // with the activity's destroy event.
        RxViewUtil.doubleClick(mToolbar)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mRecordListFragment != null) {
                            ((WorkSheetRecordHistroyListFragment) mRecordListFragment).scrollToTop();
                        }
                    }
                });
        // Caches each fragment in a field, so repeated getItem calls for a position return the
        // same instance. Position 0 is the record list and 1 the statistics. Any other position
        // yields null, but getCount limits the pager to those two.
        mViewPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        if (mRecordListFragment == null) {
                            mRecordListFragment = Bundler.workSheetRecordHistroyListFragment(mClass, mId)
                                    .mWorksheetId(mWorksheetId)
                                    .mGetType(mGetType)
                                    .mIsFromAPK(mIsFromAPK)
                                    .create();
                        }
                        return (Fragment) mRecordListFragment;
                    case 1:
                        if (mWorkSheetStasticFragment == null) {
                            mWorkSheetStasticFragment = Bundler.workSheetStasticFragment(mWorksheetId).create();
                        }
                        return mWorkSheetStasticFragment;
                }
                return null;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        mViewPager.setAdapter(mViewPagerAdapter);
        // A limit of 3 is larger than the two pages, so both fragments stay attached while the
        // user switches between them.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Subscribe
    public void onEventChangeReportListIndex(EventChangeReportListIndex event) {
        // Switches only to a different page that exists. For example, index 2 with a count of 2 is
        // ignored, and index 1 while on page 1 does nothing.
        if (mViewPager.getCurrentItem() != event.index && event.index < mViewPagerAdapter.getCount()) {
            mViewPager.setCurrentItem(event.index);
        }
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // The first load and the socket subscription wait until the window is ready rather than
        // starting in onCreate.
        getData(false);
        timingStart();
    }

    /**
     * Permission types 1 and 2 get share, edit fields and edit role entries in addition to detail,
     * batch and recycle. Types 3 and 5 get only detail, batch and recycle. Any other type leaves
     * the list empty, so the more button goes straight to the detail screen.
     */
    private void initMoreMenuData() {
        mMoreEntityList.clear();
        switch (mWorkSheetDetailInfo.mPermissionType) {
            case 1:
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DETAIL, getString(R.string.setting), R.drawable.ic_contacts_group));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.SHARE, getString(R.string.share), R.drawable.ic_share_gray));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.BATCH, getString(R.string.batch_operation), R.drawable.ic_batch));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.COPY, getString(R.string.copy), R.drawable.task_detail_menu_copy));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.EDIT_FILED, getString(R.string.edit_fields), R.drawable.ic_rename));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.EDIT_ROLE, getString(R.string.edit_permissions), R.drawable.ic_openness));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.RECYCLE, getString(R.string.recycle_bin), R.drawable.ic_recycle_bin));
                if (!mIsFromAPK) {
                    // Only type 1 labels the red entry "delete worksheet"; types 2, 3 and 5 label
                    // it "exit worksheet".
                    mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DELETE, getString(R.string.delete_worksheet), R.drawable.ic_delete_red, Color.RED));
                }
                break;
            case 2:
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DETAIL, getString(R.string.setting), R.drawable.ic_contacts_group));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.SHARE, getString(R.string.share), R.drawable.ic_share_gray));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.BATCH, getString(R.string.batch_operation), R.drawable.ic_batch));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.COPY, getString(R.string.copy), R.drawable.task_detail_menu_copy));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.EDIT_FILED, getString(R.string.edit_fields), R.drawable.ic_rename));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.EDIT_ROLE, getString(R.string.edit_role_permissions), R.drawable.ic_openness));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.RECYCLE, getString(R.string.recycle_bin), R.drawable.ic_recycle_bin));
                if (!mIsFromAPK) {
                    mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DELETE, getString(R.string.exit_worksheet), R.drawable.ic_delete_red, Color.RED));
                }
                break;
            case 3:
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DETAIL, getString(R.string.setting), R.drawable.ic_contacts_group));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.BATCH, getString(R.string.batch_operation), R.drawable.ic_batch));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.RECYCLE, getString(R.string.recycle_bin), R.drawable.ic_recycle_bin));
                if (!mIsFromAPK) {
                    mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DELETE, getString(R.string.exit_worksheet), R.drawable.ic_delete_red, Color.RED));
                }
                break;
            case 5:
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DETAIL, getString(R.string.setting), R.drawable.ic_contacts_group));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.BATCH, getString(R.string.batch_operation), R.drawable.ic_batch));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.RECYCLE, getString(R.string.recycle_bin), R.drawable.ic_recycle_bin));
                if (!mIsFromAPK) {
                    mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DELETE, getString(R.string.exit_worksheet), R.drawable.ic_delete_red, Color.RED));
                }
                break;
        }
    }

    @Subscribe
    public void eventExitWorksheet(EventExitWorksheet event) {
        // Finishes on any EventExitWorksheet without checking which worksheet it names.
        finish();
    }

    @Subscribe
    public void eventChatSendResult(final EventChatSelectResult event) {
        // Ignores results addressed to other screens. With exactly one target session, it shows a
        // snackbar whose action opens that chat, preferring the locally stored session over the
        // copy in the event. Any other count gets a plain message.
        if (!event.check(WorkSheetRecordHistoryListActivity.class, null)) return;
        if (event.mSessionList != null && event.mSessionList.size() == 1) {
            final Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
            snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Session tempSession = event.mSessionList.get(0);
                    Session session = util().socketManager().getSessionFromLocal(tempSession.id);
                    Bundler.chatActivity(session != null ? session : tempSession).start(WorkSheetRecordHistoryListActivity.this);
                }
            });
            snackbar.show();
        } else {
            showMsg(R.string.share_success);
        }
    }

    /**
     * A non-cancelable confirmation. Confirming asks the presenter to delete the worksheet, and
     * success comes back through showDeleteWorksheetSuccess.
     */
    private void showDeleteWorksheetDialog() {
        new DialogBuilder(this)
                .title(R.string.delete_confirm_title)
                .content(R.string.delete_worksheet_hint)
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.deleteWorksheet(mWorksheetId);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Confirming passes the permission type, member and entity name to the presenter's getOwnCount
     * instead of exiting right away.
     */
    private void showExitWorksheetDialog() {
        new DialogBuilder(this)
                .content(R.string.exit_worksheet_hint)
                .positiveText(R.string.quit)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.getOwnCount(mWorksheetId, mWorkSheetDetailInfo.mPermissionType,
                                mWorkSheetDetailInfo.member, mWorkSheetDetailInfo.mEntityname);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Unlike the other dialogs this one can be cancelled. The count and entity name fill the tip,
     * with the entity name used twice. The positive button moves ownership first, and the negative
     * one deletes or exits right away.
     */
    @Override
    public void showTransferDialog(Integer count, final String entityname) {
        new DialogBuilder(this)
                .title(res().getString(R.string.exit_worksheet_confirm))
                .content(res().getString(R.string.exit_worksheet_confirm_tips, count, entityname, entityname))
                .positiveText(R.string.associate)
                .negativeText(R.string.exit_directly)
                .positiveColor(getResources().getColor(R.color.blue_lorbedor))
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Opens owner selection with the current user as the contact to remove,
                        // addressed to this class. changeAllRowOwner below exits the worksheet
                        // when the matching EventChangeRowAllOwner arrives.
                        Bundler.selectWorkSheetRowOwnerActivity(mPresenter.getCurUser(), mWorksheetId, null, true,
                                WorkSheetRecordHistoryListActivity.class, "", "")
                                .mWaitRemoveContact(mPresenter.getCurUser())
                                .start(WorkSheetRecordHistoryListActivity.this);
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Type 1 deletes the whole worksheet, and other types only leave it as
                        // this member.
                        if (mWorkSheetDetailInfo.mPermissionType == 1) {
                            mPresenter.deleteWorksheet(mWorksheetId);
                        } else {
                            mPresenter.exitWorksheet(mWorksheetId, mWorkSheetDetailInfo.member);
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void showDeleteWorksheetSuccess() {
        // Posts the deleted id so other screens can drop the worksheet, then shows a toast and
        // closes this screen.
        MDEventBus.getBus().post(new EventDeleteWorksheet(mWorksheetId));
        util().toastor().showToast(getString(R.string.execute_success));
        finish();
    }

    private void refreshTitle() {
        setTitle(mWorkSheetDetailInfo.mName);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open end drawer first. Only a second press leaves through finishView.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        } else {
            finishView();
        }
    }

    @Subscribe
    public void eventSortConfirm(RecordConfirmEvent event) {
        // A sort or filter confirmation addressed to this class closes the drawer, or leaves the
        // screen when no drawer is open.
        if (event.check(WorkSheetRecordHistoryListActivity.class, "")) {
            onBackPressed();
        }
    }

    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        // Clears the template and resets the filter before reloading, so the next request is sent
        // with a null template and default filter settings.
        mTemplateEntity = null;
        mFilter.reset();
        getData(false);
    }

    @Subscribe
    public void eventBatchDeleteRows(BatchDeleteRowSuccessEvent event) {
        // A successful batch delete reloads the first page.
        getData(false);
    }

    @Override
    public void startProcessResult(Boolean startProcess, WorkSheetRowBtn btn) {

    }

    @Subscribe
    public void eventChangeCharger(EventChangerCharge event) {
        // After handing over the charge, the user's stored permission type drops to 2. The bottom
        // sheet entries are not rebuilt until onInitWorkSheetInfo runs again.
        if (mWorkSheetDetailInfo != null) {
            mWorkSheetDetailInfo.mPermissionType = 2;
            mWorkSheetDetailInfo.mChargeAccount = event.mNewChargerContact;
        }
    }

    @Subscribe
    public void eventShareRangeStatusChange(EventChangeShareRangeStatus event) {
        // Keeps the share range current so the next showShareDialog reports the right shared
        // state.
        mWorkSheetDetailInfo.mShareRange = event.mShareStatus;
    }

    @Override
    public void setMoreItemVisible(int id, boolean visible) {
        // Only the BATCH id is tracked, and visibility requests for other ids are ignored.
        if (id == MoreItemId.BATCH) {
            mBatchIsShow = visible;
        }
    }

    @Override
    public void renderFilterItems(WorkSheetFilterItemData workSheetFilterItemData) {

    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterList) {

    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {

    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, boolean isRecord, RowDetailData detailData) {

    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData defaultData) {

    }

    @Override
    public void renderRelevanceRow(RowDetailData detailData, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData defaultData) {

    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData detailData, WorksheetTemplateControl currentControl, WorkSheetRelevanceRowData defaultData, WorkSheetRowBtn workSheetRowBtn) {

    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        // Ignores creations for other screens or worksheets. It attaches the current template to
        // the new record before handing it to the presenter.
        if (!event.check(WorkSheetRecordHistoryListActivity.class, mWorksheetId)) return;
        event.mWorkSheetRecordHistoryEntity.mTemplates = mTemplateEntity;
        mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity);
    }

    @Subscribe
    public void changeAllRowOwner(EventChangeRowAllOwner event) {
        if (!event.check(WorkSheetRecordHistoryListActivity.class, mWorksheetId)) return;
        mPresenter.exitWorksheet(mWorksheetId, mWorkSheetDetailInfo.member);
    }

    /**
     * Starts a new history request for page 1 with the current filter. It then shows the plain
     * filter icon when the filter is in its first state, or the blue one otherwise. Every caller
     * here passes false, so each call reloads rather than appends.
     */
    private void getData(boolean isLoadMore) {
        mNewRowCount = 0;
        mPresenter.getWorkSheetRecordHistory(mWorksheetId, "", mFilter.mSearchType, 1,
                mFilter.getSortValue(), mFilter.getFilterString(), mFilter.mIsUnread,
                isLoadMore, mGetType, null, null, null, mTemplateEntity, "");
        if (mFilterMenu != null)
            mFilterMenu.setIcon(mFilter.isFirstStatus() ? R.drawable.ic_filter_n : R.drawable.ic_filter_n_blue);
    }

    @Subscribe
    public void onEventRestoreRow(EventRestoreRowSuccess event) {
        getData(false);
    }

    @Subscribe
    public void eventRestoreRow(EventRestoreRow event) {
        getData(false);
    }


    // Subscribes to the worksheet socket now and re-subscribes every 10 minutes
    private void timingStart() {
        // The same subscriber is created once and reused. Observable.interval first emits after
        // ten minutes, which is why the worksheet is also subscribed immediately below.
        if (mTimingSubscribe == null) {
            mTimingSubscribe = new SimpleSubscriber() {
                @Override
                public void onNext(Object o) {
                    util().socketManager().subscribeWorksheet(mWorksheetId);
                }
            };
        }
        util().socketManager().subscribeWorksheet(mWorksheetId);
        // Each tick re-subscribes the worksheet socket until onDestroy unsubscribes
        // mTimingSubscribe.
        Observable.interval(10, TimeUnit.MINUTES).subscribe(mTimingSubscribe);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventWorksheetSubscribe(EventSuborinateSocketReceived event) {
        final ProjectSocketOutData data = event.data;
        if (TextUtils.equals(data.id, mWorksheetId) && TextUtils.equals(data.type, "worksheet")) {
            for (ProjectSocketData socketData : data.data) {
                switch (socketData.event) {
                    case "add_rows":
                        showNewRecord(socketData.mAccountId);
                        break;
                    case "res_rows":
                        restoreRow(socketData.rowId);
                        break;
                    case "del_rows":
                        updateDeletedRow(socketData.rowId);
                        break;
                    case "upt_data":
                        updateRow(socketData.rowId);
                        break;
                }
            }
        }
    }

    private void restoreRow(final String rowId) {
    }

    private void updateDeletedRow(final String rowId) {
    }

    private void updateRow(final String rowId) {
    }

    private void showNewRecord(final String accountId) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        mTemplateEntity = null;
        mMoreMenu = null;
        mFilterMenu = null;
        mWorkSheetDetailInfo = null;
        mMoreEntityList.clear();
        mMoreEntityList = null;
        if (mTimingSubscribe != null) {
            mTimingSubscribe.unsubscribe();
        }
    }

    @Subscribe
    public void eventUpdateWorksheetName(EventWorksheetNameUpdate event) {
        // Updates the stored name and the toolbar title only when the event names the worksheet
        // shown here.
        if (event.workSheetId.equals(mWorkSheetDetailInfo.mWorksheetId)) {
            mWorkSheetDetailInfo.mName = event.name;
            refreshTitle();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(final EventDeleteRow event) {
    }

    @Subscribe
    public void eventUpdateRow(final EventUpdateRow event) {
    }

    @Override
    public void toolbarTextClick() {
        // Tapping the toolbar title opens the worksheet detail screen.
        Bundler.workSheetDetailActivity(mWorksheetId).start(this);
    }

    @Override
    public void intoErrorActivity(int type, String name) {
        // Replaces this screen with the error screen for the given type, passing the worksheet id
        // and the entity name.
        Bundler.workSheetRowErrorActivity(type).mWorksheetId(mWorksheetId).mEntityName(name).start(this);
        finish();
    }

    @Override
    public void updateEntityName(String name) {
        mEntityName = name;
    }

    @Subscribe
    public void eventUpdateRowName(EventUpdateRowName event) {
        // The new row name from the event is kept as the entity name.
        updateEntityName(event.mRowName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the drawer, root, container, toolbar and pager fields through the generated view
        // binder.
        ButterKnife.bind(this);
        // A notification launch carries the worksheet id in "entityid". It overrides mWorksheetId,
        // uses NotificationManagerImpl as the source class and get type 3, and requests that the
        // detail screen open once the info loads.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("entityid"))) {
            mWorksheetId = getIntent().getStringExtra("entityid");
            mClass = NotificationManagerImpl.class;
            mGetType = 3;
            mIntoSettingActivity = true;
        }
    }

    @Override
    public void onInitWorkSheetInfo(WorkSheetDetail workSheetDetail, WorksheetTemplateEntity templateData) {
        // Called by the list fragment with the loaded detail and template. Stores both and
        // rebuilds the bottom sheet entries for the reported permission type.
        mWorkSheetDetailInfo = workSheetDetail;
        mTemplateEntity = templateData;
        initMoreMenuData();
        if (mIntoSettingActivity) {
            Bundler.workSheetDetailActivity(mWorksheetId).start(this);
        }
    }
}
