/*
 * Shows the records of one worksheet view narrowed to a single navigation-group value. A record
 * list fragment sits in the main container and a quick-filter fragment sits in a right-hand
 * drawer. setView reads the template and worksheet detail that earlier screens left in
 * WeakDataHolder, builds the list fragment through createFragment, and then wires every control in
 * initClick. Search text, sort choice, drawer closing and batch buttons are all forwarded to the
 * current fragment, which owns the data; the activity only keeps the icons, title and counts in
 * step. EventBus events for sort choice, record creation, quick-search field choice and row-count
 * changes arrive between registration in initInjector and unregistration in onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventQuickSearchTextFiledSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetRowNumChange;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QuickTextSelectPopWindow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGroupFilterRowListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetGroupFilterRowListView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Implements the presenter's view interface so that the permission answer requested in
 * refershBottomActionBarShow comes back through renderNewViewPermissionIntoBatch.
 */
public class WorkSheetGroupFilterRowListActivity extends BaseActivityNoShadowV2 implements IWorkSheetGroupFilterRowListView {
    /**
     * View fields are filled by the ViewBinder when onCreate calls ButterKnife.bind, and are set
     * to null again when the bindings are released.
     */
    Toolbar myToolbar;
    TextView mTvSearechField;
    ImageView mIvDropDown;
    LinearLayout mLlLeftSearchField;

    EditText mEtSearchContent;
    ImageView mIvClearSearch;
    ImageView mIvQrSearch;
    LinearLayout mLlSearchRightContent;
    LinearLayout mLlQuickSearchLayout;

    ImageView mIvFilter;
    ImageView mIvSort;
    ImageView mIvMore;
    LinearLayout mLlBottomActionBar;
    TextView mTvRecordNum;
    RelativeLayout mRlViewActionBar;
    FrameLayout mFrameContainer;
    FrameLayout mFlDrawerContainer;
    DrawerLayout mDrawerLayout;
    TextView mTvEditRow;
    TextView mTvDelete;
    TextView mTvAction;
    RelativeLayout mRlListActionBar;
    DrawableBoundsTextView mTvAddRecord;

    @Inject
    IWorkSheetGroupFilterRowListPresenter mPresenter;
    /**
     * Passed unchanged as the second argument when the record detail screen is started for a new
     * record.
     */
    @Arg
    int mGetType = 1;


    @Arg
    WorkSheetView mWorkSheetView;
    @Arg(required = false)
    AppWorkSheet mAppWorkSheet;
    @Arg(required = false)
    String mAppId;
    /**
     * The group value this screen is narrowed to. Its mControlName becomes the title, and
     * values.get(0) becomes the default of the group field on new records.
     */
    @Arg
    WorkSheetFilterItem mWorkSheetFilterItem;
    /**
     * Entries with notAdd remove the matching control from the new-record form; the whole list is
     * also handed to the list fragment.
     */
    @Arg
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    /**
     * Set once in setView. Several methods below call it without a null check, so they depend on
     * setView having run first.
     */
    private INewWorkSheetViewRecordListView mCurrentFragment;
    /**
     * Toggled only through changeToCheckMode; it decides what the title shows and what the back
     * key does.
     */
    private boolean mCheckMode;
    /**
     * Template read from WeakDataHolder in setView. It stays null when nothing usable was stored,
     * and initTmplateControls and the group-control lookup in setView check for that.
     */
    private WorksheetTemplateEntity mTemplateEntity;
    private WorkSheetFilterSortFragment mSortDialogFragment;
    /**
     * Set from a record-created event and passed to the next detail launch. The add-record click
     * resets it together with mAutoCount, so it applies to one launch only.
     */
    private boolean mIsAutoCreate;
    private QuickSearchContainerFragment quickSearchContainerFragment;
    /**
     * The next three fields are re-parsed from mWorkSheetView each time the filter drawer closes.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    private String mFilterId;
    private boolean mIsMy;
    /**
     * Keyed by view id and held through weak references, so an entry can be cleared by the garbage
     * collector once the fragment is gone.
     */
    private Map<String, WeakReference<QuickSearchContainerFragment>> mFragmentsMap = new HashMap<>();
    /**
     * The template control whose id matches the view's first group control; it is the source of
     * the default value for new records.
     */
    private WorksheetTemplateControl mNavGroupControl;
    /**
     * Current sort field and direction. They seed the sort dialog and are replaced when an
     * EventWorksheetSortSelected event from this class arrives.
     */
    public String mSelectControlId = "";
    public Boolean isAsnc = false;
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_filter_row_list;
    }

    @Override
    protected boolean hasToolbar() {
        // Returns false because initToolbar points mToolbar at the bound myToolbar itself before
        // the base setup runs.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * After the drawer closes, the listener added in setView re-reads the filters and refreshes
     * the list.
     */
    public void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }


    /**
     * Auto-submit count carried from EventWorkSheetRecordCreated into the next detail launch; it
     * is reset to 0 after each add-record click.
     */
    private int mAutoCount;

    /**
     * The order of steps matters: the template and detail must be loaded before the group control
     * lookup, the add-button setup and createFragment, all of which read them.
     */
    @Override
    protected void setView() {
        if (mWorkSheetFilterItem != null) {
            setTitle(mWorkSheetFilterItem.mControlName);
        }

        try {
            // The key is TEMPLATE_ID plus the app id plus the worksheet id. Any exception here,
            // such as a wrong type or a missing mAppWorkSheet, is only printed and leaves
            // mTemplateEntity unset.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The detail is kept only when something is stored under the detail key for this
            // worksheet id; otherwise the previous value stays.
            Object mWorkSheetDetailInfo_ = WeakDataHolder.getInstance().getData(WeakDataHolder.WrokSheetDetailInfoKey + mAppWorkSheet.workSheetId);
            if (mWorkSheetDetailInfo_ != null) {
                this.mWorkSheetDetailInfo = (WorkSheetDetail) mWorkSheetDetailInfo_;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mTemplateEntity != null) {
            mNavGroupControl = WorkSheetControlUtils.getControlById(mTemplateEntity.mControls, mWorkSheetView.getFirstViewGroup().controlId);
        }

        // When the switch list is empty, allowAdd alone decides. Otherwise the create switch must
        // also be open: allowAdd true with mSwitchCreateRowOpen false hides the button.
        if (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.isSwitchEmpty()) {
            mTvAddRecord.setVisibility(mWorkSheetDetailInfo.allowAdd ? View.VISIBLE : View.GONE);
        } else {
            mTvAddRecord.setVisibility(mWorkSheetDetailInfo.allowAdd && mWorkSheetDetailInfo.mSwitchCreateRowOpen ? View.VISIBLE : View.GONE);
        }

        mTvAddRecord.setText(mWorkSheetDetailInfo.mEntityname);

        mCurrentFragment = createFragment(mWorkSheetView);
        // refreshTopRowNum posts its work, so it reads the row count after this commit has been
        // queued.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, (Fragment) mCurrentFragment).commit();
        refreshTopRowNum();
        //自定义筛选的展开内容区域
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(
                this,
                mDrawerLayout,
                null,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                mIsMy = WorkSheetCustomFilterUtil.parseIsMy(mWorkSheetView);
                mFilterId = WorkSheetCustomFilterUtil.parseNormFilterSelected(mWorkSheetView);
                mFilterItems = WorkSheetCustomFilterUtil.parseCustomFilterItems(mWorkSheetView);
                newRefreshFilterIcon();
                if (mCurrentFragment != null) {
                    mCurrentFragment.refreshData();
                }
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        //文本控件快速筛选
        if (mWorkSheetView != null && mWorkSheetView.hasTextTypeFastFilters()) {
            mLlLeftSearchField.setVisibility(View.VISIBLE);
            if (mWorkSheetView.getTextTypeFastFilterSize() > 1) {
                mIvDropDown.setVisibility(View.VISIBLE);
            } else {
                mIvDropDown.setVisibility(View.GONE);
            }
        } else {
            mLlLeftSearchField.setVisibility(View.GONE);
        }
        initClick();
    }

    /**
     * Events are shared across screens, so only selections made for this screen's view id are
     * applied to the list.
     */
    @Subscribe
    public void onEventQuickSearchTextFiledSelected(EventQuickSearchTextFiledSelected event) {
        if (event.mWorkSheetView != null && event.mWorkSheetView.viewId.equals(mWorkSheetView.viewId)) {
            if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
                ((NewWorkSheetViewRecordListFragment) mCurrentFragment).setCurrentFastTypeItem(event.mWorkSheetFilterItem);
                ((NewWorkSheetViewRecordListFragment) mCurrentFragment).refreshData();
            }
            refreshQuickSearchShow();
        }

    }

    /**
     * The label shows the "all" string when no single text field is chosen, and that field's name
     * otherwise.
     */
    private void refreshQuickSearchShow() {
        if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
            WorkSheetFilterItem currentFastTypeItem = ((NewWorkSheetViewRecordListFragment) mCurrentFragment).getCurrentFastTypeItem();
            mTvSearechField.setText(currentFastTypeItem == null ? res().getString(R.string.all) : currentFastTypeItem.mControlName);
        }
    }

    @Override
    protected void initToolbar() {
        // Assigned before super so that the base class sets up the bound toolbar.
        mToolbar = myToolbar;
        super.initToolbar();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
                        ((NewWorkSheetViewRecordListFragment) mCurrentFragment).onDoActionClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        RxViewUtil.clicks(mLlLeftSearchField).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The picker opens only when the drop-down arrow is visible, which setView allows
                // only when there are at least two text fields.
                if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment && mIvDropDown.getVisibility() == View.VISIBLE) {
                    new QuickTextSelectPopWindow(WorkSheetGroupFilterRowListActivity.this
                            , mWorkSheetView.mFastFilterItems
                            , ((NewWorkSheetViewRecordListFragment) mCurrentFragment).getCurrentFastTypeItem()
                            , getTemplateControls(), mWorkSheetView)
                            .showPop(mLlLeftSearchField, myToolbar.getMeasuredHeight());
                }
            }
        });

        // Builds a copy of the template, strips the controls that may not be added, works out the
        // group default, stores both objects for the detail screen, launches it, and finally hands
        // the copy's unfiltered list to mTemplateEntity.
        RxViewUtil.clicks(mTvAddRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // An expired app returns before any launch or reset.
                if (mIsAppExpire()) {
                    return;
                }

                if (mTemplateEntity != null) {
                    // Works on a copy, so removing hidden controls leaves mTemplateEntity's list
                    // untouched; oldControls keeps the copy's full list.
                    WorksheetTemplateEntity templateEntity = initTmplateControls();
                    ArrayList<WorksheetTemplateControl> oldControls = templateEntity.mControls;

                    if (mCurrentFragment != null && mControlPermissions != null && mControlPermissions.size() > 0) {
                        //字段隐藏掉
                        ArrayList<WorksheetTemplateControl> newControls = new ArrayList<>();
                        for (WorksheetTemplateControl control : templateEntity.mControls) {
                            control = control.clone();
                            boolean isHidden = false;
                            for (WorkSheetControlPermission permission : mControlPermissions) {
                                // A control is dropped when any permission entry with notAdd has
                                // its id; for example, an entry {controlId "a", notAdd true}
                                // removes control "a".
                                if (permission.notAdd && permission.controlId.equals(control.mControlId)) {
                                    isHidden = true;
                                    break;
                                }
                            }
                            if (!isHidden) {
                                newControls.add(control);
                            }
                        }
                        templateEntity.mControls = newControls;
                    }
                    WorksheetTemplateControl stageViewGroupControl = null;
                    // The group value is prefilled only when the view uses navigation values, the
                    // group control was found, and the filter item has at least one value.
                    if (mWorkSheetView != null && mWorkSheetView.isUserNavValue() && mNavGroupControl != null && mWorkSheetFilterItem != null && mWorkSheetFilterItem.values != null && mWorkSheetFilterItem.values.size() > 0) {
                        stageViewGroupControl = new WorksheetTemplateControl();
                        stageViewGroupControl.mControlId = mNavGroupControl.mControlId;
                        stageViewGroupControl.mDataSource = mNavGroupControl.mDataSource;
                        stageViewGroupControl.appId = mNavGroupControl.appId;
                        stageViewGroupControl.viewId = mNavGroupControl.viewId;
                        stageViewGroupControl.mDefault = mNavGroupControl.mDefault;
                        stageViewGroupControl.mWorkSheetRowAdvanceSetting = mNavGroupControl.mWorkSheetRowAdvanceSetting;
                        try {
                            stageViewGroupControl.mType = mNavGroupControl.mType;
                            // parseFiledPermission(1) sets filedPermissionEdit. When the field is
                            // not editable, the copied control keeps the group control's own
                            // default.
                            mNavGroupControl.parseFiledPermission(1);
                            if (mNavGroupControl.filedPermissionEdit) {
                                String value = mWorkSheetFilterItem.values.get(0);
                                // Option controls take their default as a JSON array string, so a
                                // value x is stored as ["x"]; other types take the raw string.
                                if (stageViewGroupControl.isOptionControl()) {
                                    ArrayList<String> listValues = new ArrayList<>();
                                    listValues.add(value);
                                    stageViewGroupControl.mDefault = new Gson().toJson(listValues);
                                } else {
                                    stageViewGroupControl.mDefault = value;
                                }
                            }

                            // A failure while copying or parsing is only printed, and the partly
                            // filled control is still passed on.
                            stageViewGroupControl.titleName = mWorkSheetFilterItem.mControlName;
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    // The detail screen reads the template and detail from these keys, built from
                    // the worksheet id, which is why the entity argument below is null.
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetDetailInfo.mWorksheetId, templateEntity);
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                    Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, mGetType, 1)
                            .mWorksheetTemplateEntity(null)
                            .mSourceId(mWorkSheetView.viewId)
                            .isFromHistoryList(true)
                            .mClass(NewWorkSheetViewTabFragment.class)
                            .mProjectId(mWorkSheetDetailInfo.mProjectId)
                            .mAppId(mAppId)
                            .mWorkSheetView(mWorkSheetView)
                            .mShowContinueCreate(mIsAutoCreate)
                            .mStageViewGroupControl(stageViewGroupControl)
                            .mAutoCount(mAutoCount)
                            .start(WorkSheetGroupFilterRowListActivity.this);
                    mTemplateEntity.setControls(oldControls);
                }
                mIsAutoCreate = false;
                mAutoCount = 0;
            }
        });

        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEtSearchContent.setText("");
            }
        });

        // Every edit pushes the trimmed text to the list fragment, and the clear icon is shown
        // only while the text is not blank.
        mEtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mIvClearSearch.setVisibility(!StringUtil.isBlank(s.toString()) ? View.VISIBLE : View.GONE);
                if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
                    ((NewWorkSheetViewRecordListFragment) mCurrentFragment).onSearchContentChange(s.toString().trim());
                }
            }
        });
        mEtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key forces a refresh and hides the keyboard. It returns false so that
                // the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
                        ((NewWorkSheetViewRecordListFragment) mCurrentFragment).refreshData();
                    }
                    KeyBoardUtils.hideKeyboard(mEtSearchContent);
                }
                return false;
            }
        });

        RxViewUtil.clicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSortDialog();
            }
        });

        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Both copies must be stored before the drawer fragment reads them from the
                // holder.
                WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewTabActivity.QUICK_WORKSHEET_FILTERS_CONTROLS + mAppWorkSheet.workSheetId, getTemplateControls());
                // One drawer fragment is created per view id and reused on later clicks; it is
                // created again only when none exists or it belongs to another view.
                if (quickSearchContainerFragment == null || !quickSearchContainerFragment.getViewid().equals(mWorkSheetView.viewId)) {
                    quickSearchContainerFragment = Bundler.quickSearchContainerFragment(mWorkSheetView, mAppWorkSheet.workSheetId, mAppId, mCurrentFragment.getWorkSheetDetailInfo().mProjectId, mCurrentFragment.getWorkSheetDetailInfo().mRoleType).create();
                    quickSearchContainerFragment.setContainerView(WorkSheetGroupFilterRowListActivity.this);
                    mFragmentsMap.put(mWorkSheetView.viewId, new WeakReference<>(quickSearchContainerFragment));
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_drawer_container, quickSearchContainerFragment).commit();
                }
                openDrawer();
            }
        });


        RxViewUtil.clicks(mTvEditRow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
                        ((NewWorkSheetViewRecordListFragment) mCurrentFragment).onEditRowClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
                        ((NewWorkSheetViewRecordListFragment) mCurrentFragment).onDeleteRowClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * When the detail screen reports auto submit for this view, a simulated click on the add
     * button opens the next form and passes on the carried count.
     */
    @Subscribe
    public void onEventWorkSheetRecordCreated(EventWorkSheetRecordCreated event) {
        if (event.check(NewWorkSheetViewTabFragment.class, mWorkSheetView.viewId)) {
            mIsAutoCreate = event.mIsAutoSubmit;
            mAutoCount = event.mAutoCount;

            if (mIsAutoCreate) {
                mTvAddRecord.performClick();
            }
            mIsAutoCreate = false;
        }
    }

    //排序
    private void showSortDialog() {
        if (mTemplateEntity == null || mWorkSheetView == null) {
            return;
        }
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mWorkSheetView.worksheetId, initTmplateControls());
        mSortDialogFragment = Bundler.workSheetFilterSortFragment(null, getClass(), mSelectControlId, isAsnc, mWorkSheetView).create();
        mSortDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected eventWorksheetSortSelected) {
        // Only sorts chosen from a dialog opened by this activity class are applied.
        if (!this.getClass().equals(eventWorksheetSortSelected.mClass)) {
            return;
        }
        mSelectControlId = eventWorksheetSortSelected.mSelectControlId;
        isAsnc = eventWorksheetSortSelected.mNewAsnc;
        if (mCurrentFragment != null) {
            mCurrentFragment.confirmSort(isAsnc, mSelectControlId, isDefaultFilter());
        }
        refreshSortIcon(eventWorksheetSortSelected.mIsReset);
    }
    //刷新sort icon

    private void refreshSortIcon(boolean isReset) {
        if (mCurrentFragment.isDefaultSort()) {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray_75);
        } else {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
        }
    }

    /**
     * The record list fragment answers through isNewDefaultFilter; any other fragment type answers
     * through isDefaultFilter.
     */
    private boolean isDefaultFilter() {
        if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
            return ((NewWorkSheetViewRecordListFragment) mCurrentFragment).isNewDefaultFilter();
        } else {
            return mCurrentFragment.isDefaultFilter();
        }
    }

    /**
     * Gray icon when the fragment reports its default filter, blue otherwise.
     */
    private void newRefreshFilterIcon() {
        if (mCurrentFragment.isNewDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray_75);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    /**
     * Returns an empty list when the detail, its template or its controls are missing. Otherwise
     * it returns a shallow ArrayList clone, so callers may change the list but share the control
     * objects.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        if (mWorkSheetDetailInfo == null || mWorkSheetDetailInfo.template == null || mWorkSheetDetailInfo.template.mControls == null) {
            return new ArrayList<>();
        } else {
            return (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
        }
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(Gravity.RIGHT);//显示到右边
    }

    /**
     * View types 0 and 3 get the navigation filter item, mIsNavGroupClick set to true, and the
     * detail object; only type 0 also stores the detail in the holder. Every branch stores the
     * template under a key built from mWorkSheetView's id, not from the view argument.
     */
    public INewWorkSheetViewRecordListView createFragment(WorkSheetView view) {
        switch (view.viewType) {
            case 0://默认的处理,列表的处理都是走这里
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.viewId, initTmplateControls());
                WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                NewWorkSheetViewRecordListFragment mNewWorkSheetViewRecordListFragment = Bundler.newWorkSheetViewRecordListFragment(mAppId, mAppWorkSheet, view, mControlPermissions, mIsAppExpire())
                        .mNavWorkSheetFilterItem(mWorkSheetFilterItem)
                        .mIsNavGroupClick(true).create();
                mNewWorkSheetViewRecordListFragment.setWorksheetInfo(mWorkSheetDetailInfo);
                return mNewWorkSheetViewRecordListFragment;
            case 3:
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.viewId, initTmplateControls());

                NewWorkSheetViewRecordListFragment mNewWorkSheetViewRecordListFragment2 = Bundler.newWorkSheetViewRecordListFragment(mAppId, mAppWorkSheet, view, mControlPermissions, mIsAppExpire())
                        .mNavWorkSheetFilterItem(mWorkSheetFilterItem)
                        .mIsNavGroupClick(true).create();
                mNewWorkSheetViewRecordListFragment2.setWorksheetInfo(mWorkSheetDetailInfo);
                return mNewWorkSheetViewRecordListFragment2;
            default:
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.viewId, initTmplateControls());
                return Bundler.newWorkSheetViewRecordListFragment(mAppId, mAppWorkSheet, view, mControlPermissions, mIsAppExpire()).create();
        }
    }

    /**
     * Returns the public isAppExpire field, which nothing in this class assigns, so it keeps false
     * unless set from outside.
     */
    private boolean mIsAppExpire() {
        return isAppExpire;
    }

    /**
     * app是否已过期
     **/
    public boolean isAppExpire;

    /**
     * Builds a separate template: each control is cloned with an empty mSunRows, the list is
     * sorted by the controls' natural order, and the header fields are copied. No controls gives
     * an empty list, not null.
     */
    private WorksheetTemplateEntity initTmplateControls() {
        WorksheetTemplateEntity entity = new WorksheetTemplateEntity();
        entity.mControls = new ArrayList<>();
        if (mTemplateEntity == null) {
            return entity;
        }
        if (mTemplateEntity.mControls != null && !mTemplateEntity.mControls.isEmpty()) {
            for (WorksheetTemplateControl control : mTemplateEntity.mControls) {
                WorksheetTemplateControl control_ = control.clone();
                control_.mSunRows = new ArrayList<>();
                entity.mControls.add(control_);
            }
        }
        Collections.sort(entity.mControls);
        entity.mTemplateId = mTemplateEntity.mTemplateId;
        entity.mTemplateName = mTemplateEntity.mTemplateName;
        entity.mSourceId = mTemplateEntity.mSourceId;
        entity.mVersion = mTemplateEntity.mVersion;
        return entity;
    }

    private WorkSheetDetail mWorkSheetDetailInfo;

    private void refreshTopRowNum() {
        try {
            // Posted to the view's queue so that it runs after pending layout and fragment work.
            // With a row count of 25, both strings are formatted with 25, and the count text is
            // hidden in every case.
            mTvRecordNum.post(new Runnable() {
                @Override
                public void run() {
                    refreshQuickSearchShow();
                    try {
                        if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
                            int rowNum = ((NewWorkSheetViewRecordListFragment) mCurrentFragment).getRowCount();
                            mTvRecordNum.setVisibility(View.GONE);
                            mTvRecordNum.setText(getString(R.string.num_of_row, rowNum));
                            mEtSearchContent.setHint(getString(R.string.search_num_of_row, rowNum));
                        } else {
                            mTvRecordNum.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventWorksheetRowNumChange(EventWorksheetRowNumChange event) {
        try {
            // Only changes reported for this screen's view id trigger a refresh.
            if (mWorkSheetView.viewId.equals(event.viewId)) {
                refreshTopRowNum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Check mode swaps the bottom bar for the list action bar. Each batch button shows only when
     * its switch, view list and fragment all allow it, and the permission request made here
     * applies the edit and delete rules again when the presenter answers. Leaving check mode
     * restores the title and tells the fragment to exit.
     */
    public void changeToCheckMode(boolean isCheckMode) {
        mCheckMode = isCheckMode;
        this.invalidateOptionsMenu();
        mToolbar.setNavigationIcon(isCheckMode ? R.drawable.ic_exit_record : R.drawable.btn_back_gray);
        if (!isCheckMode) {
            refreshTitle();
        }
        mRlListActionBar.setVisibility(isCheckMode ? View.VISIBLE : View.GONE);
        mLlBottomActionBar.setVisibility(isCheckMode ? View.GONE : View.VISIBLE);
        if (isCheckMode) {
            mTvAction.setVisibility(!isBtnEmpty() && canPiliangBtnAction() ? View.VISIBLE : View.GONE);
            mTvEditRow.setVisibility(!canPiliangEdit() ? View.GONE : View.VISIBLE);
            mTvDelete.setVisibility(!canPiliangDelete() ? View.GONE : View.VISIBLE);
        }
        if (isCheckMode) {
            refershBottomActionBarShow();
        }
        if (!isCheckMode) {
            if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
                ((NewWorkSheetViewRecordListFragment) mCurrentFragment).exitChangeMode();
            }
        }

        invalidateOptionsMenu();
    }

    /**
     * Falls back to the "all" string when no group item was passed in.
     */
    private void refreshTitle() {
        if (mWorkSheetFilterItem != null) {
            setTitle(mWorkSheetFilterItem.mControlName);
        } else {
            setTitle(util().res().getString(R.string.all));
        }
    }

    /**
     * Any fragment type other than the record list reports false.
     */
    public boolean isBtnEmpty() {
        if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
            return ((NewWorkSheetViewRecordListFragment) mCurrentFragment).isBtnEmpty();
        }
        return false;
    }

    /**
     * Allowed when the switch is on and the view-id list is empty, holds this view, or the view id
     * is empty, and the fragment also allows it. For example, list ["v1"] with view "v2" gives
     * false. A lookup error also gives false.
     */
    public boolean canPiliangEdit() {
        boolean isSwitchOpen = false;
        if (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.mSwitchWorkSheetPiliangEdit) {
            isSwitchOpen = true;
            if (mWorkSheetDetailInfo.mPiliangEditViewIds != null && !mWorkSheetDetailInfo.mPiliangEditViewIds.isEmpty()) {
                try {
                    String viewId = mWorkSheetView.viewId;
                    if (!TextUtils.isEmpty(viewId) && !mWorkSheetDetailInfo.mPiliangEditViewIds.contains(viewId)) {
                        isSwitchOpen = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isSwitchOpen = false;
                }
            }
        }

        if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
            return isSwitchOpen && ((NewWorkSheetViewRecordListFragment) mCurrentFragment).canPiliangEdit();
        } else {
            return false;
        }
    }

    /**
     * Same rule as canPiliangEdit, but using the delete switch and the delete view-id list.
     */
    public boolean canPiliangDelete() {
        boolean isSwitchEditOpen = false;
        if (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.mSwitchWorkSheetPiliangDelete) {
            isSwitchEditOpen = true;
            if (mWorkSheetDetailInfo.mPiliangDeleteViewIds != null && !mWorkSheetDetailInfo.mPiliangDeleteViewIds.isEmpty()) {
                try {
                    String viewId = mWorkSheetView.viewId;
                    if (!TextUtils.isEmpty(viewId) && !mWorkSheetDetailInfo.mPiliangDeleteViewIds.contains(viewId)) {
                        isSwitchEditOpen = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isSwitchEditOpen = false;
                }
            }
        }


        if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
            return isSwitchEditOpen && ((NewWorkSheetViewRecordListFragment) mCurrentFragment).canPiliangDelete();
        } else {
            return false;
        }
    }

    /**
     * Same switch and view-id rule as canPiliangEdit, without asking the fragment; a closed switch
     * gives false.
     */
    public boolean canPiliangBtnAction() {
        if (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.mSwitchWorkSheetPiliangCustomBtn) {
            if (mWorkSheetDetailInfo.mPiliangCustomBtnViewIds != null && !mWorkSheetDetailInfo.mPiliangCustomBtnViewIds.isEmpty()) {
                try {
                    String viewId = mWorkSheetView.viewId;
                    if (!TextUtils.isEmpty(viewId) && !mWorkSheetDetailInfo.mPiliangCustomBtnViewIds.contains(viewId)) {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The answer arrives later through renderNewViewPermissionIntoBatch.
     */
    private void refershBottomActionBarShow() {
        mPresenter.getNewViewPermission(mAppId, mAppWorkSheet.workSheetId, mWorkSheetView.viewId);
    }

    @Override
    public void renderNewViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData) {
        // A null mViewPermission leaves the buttons as they are. Otherwise visibility follows the
        // view's permission and the canPiliang checks again.
        if (workSheetViewPermissionData.mViewPermission != null) {
            boolean canEdit = workSheetViewPermissionData.mViewPermission.canEdit;
            boolean canRemove = workSheetViewPermissionData.mViewPermission.canRemove;
            mTvEditRow.setVisibility(!canEdit || !canPiliangEdit() ? View.GONE : View.VISIBLE);
            mTvDelete.setVisibility(!canRemove || !canPiliangDelete() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The select-all wording is used only when isSelectAll is true and num is not 0; for example,
     * select-all with 0 uses selected_count.
     */
    public void updateSelectNum(int num, boolean isSelectAll) {
        if (mCheckMode) {
            if (isSelectAll && num != 0) {
                setTitle(getString(R.string.selected_all_count, num));
            } else {
                setTitle(getString(R.string.selected_count, num));
            }
        } else {
            refreshTitle();
        }
    }

    @Override
    public void onBackPressed() {
        // In check mode the back key leaves the mode instead of closing the screen.
        if (mCheckMode) {
            changeToCheckMode(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Counts above 1000 grey out the edit and action texts, while exactly 1000 keeps the normal
     * color; the delete text is not changed.
     */
    public void updateBtnStatus(int num) {
        mTvEditRow.setTextColor(num > 1000 ? res().getColor(R.color.mdtp_date_picker_text_disabled) : res().getColor(R.color.text_main));
        mTvAction.setTextColor(num > 1000 ? res().getColor(R.color.mdtp_date_picker_text_disabled) : res().getColor(R.color.text_main));
    }
}
