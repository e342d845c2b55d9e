/*
 * Shows a custom page as a two-column staggered grid of components, and handles the page's
 * reports, buttons, sharing, description and workflow notices. initData asks the presenter for the
 * page. renderPageData sorts the returned components into mDataList, copies them into
 * mNewDataList, and lets handleEmptyList insert id-less placeholder components so that gaps in the
 * page layout keep their place in the grid. mNewDataList is the same list object the adapter
 * holds, so every adapter position, report callback and notifyItemChanged index refers to it.
 * Presenter replies arrive through the ICustomPageView methods, and event-bus events registered in
 * initInjector update the share state, the description and workflow progress.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.customview.Watermark;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.CustomPageAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;
import com.lorbedor.presentation.ui.worksheet.event.EventPageShareChanged;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class CustomPageFragment extends BaseFragmentNoShdow implements ICustomPageView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.cel)
    CommonEmptyLayout mEmptyLayout;

    @Inject
    ICustomPagePresenter mPresenter;

    /**
     * The page being shown; its workSheetId keys the page, name and share requests, and initData
     * does nothing while it is null.
     */
    AppWorkSheet mAppWorkSheet;

    private CustomPageAdapter mAdapter;

    private StaggeredGridLayoutManager manager;

    /**
     * Components in sorted server order; handleEmptyList reads positions and neighbours from this
     * list and never changes it, so its indexes stay fixed during a pass.
     */
    private List<CustomPageData.CustomPageComponent> mDataList = new ArrayList<>();
    /**
     * Display list: mDataList plus placeholder components. The adapter is built on this exact
     * object in setView, so it is only cleared and refilled, never reassigned, and every position
     * from an adapter callback indexes into it.
     */
    private List<CustomPageData.CustomPageComponent> mNewDataList = new ArrayList<>();

    private CustomPageData mCustomPageData;
    private AppDetailData mAppDetailData;

    /**
     * Null until onCreateOptionsMenu runs, which is why each visibility update checks it first.
     */
    private MenuItem mMenuShareItem;
    /**
     * Latest share status; while it is null the share item stays hidden and choosing it does
     * nothing.
     */
    private CustomPageShareEntity mCustomPageShareEntity;
    private boolean mIsMarkAdded;
    /**
     * Random per fragment instance; the QR scanner, startProcessByPbc and the workflow push
     * handler all get this same id.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    Unbinder unbinder;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Registered here and unregistered in onDestroy; the sticky subscribers below also get any
        // sticky event already posted at the moment of registration.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding goes through CustomPageFragment$$ViewBinder; onDestroyView calls the returned
        // unbinder, which nulls the three view fields and throws if it runs a second time.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Needed so that onCreateOptionsMenu is called and the share item is added.
        setHasOptionsMenu(true);
        try {
            // An AppDetailActivity host keeps its own title; any failure while setting the title
            // is only printed.
            if (mAppWorkSheet != null && !(getActivity() instanceof AppDetailActivity)) {
                getActivity().setTitle(mAppWorkSheet.workSheetName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecyclerView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        CommonEmptyLayout.EmptyOption option = new CommonEmptyLayout.EmptyOption();
        option.mTitle(res().getString(R.string.current_nothing));
        option.mIconDrawableId(R.drawable.ic_custom_null);
        mEmptyLayout.setEmptyOption(option);
        // Two spans, matching the page's x values 0 and 1. With GAP_HANDLING_NONE the manager does
        // not move items to close gaps, so the placeholders inserted by handleEmptyList decide
        // where each real component falls.
        manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(manager);
        // The cast holds because mNewDataList is created as an ArrayList; the adapter keeps this
        // object, so later changes to the list show once a notify call follows.
        mAdapter = new CustomPageAdapter((ArrayList<CustomPageData.CustomPageComponent>) mNewDataList, getActivity().getWindow());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        mAdapter.setOnCustomPageActionListener(new CustomPageAdapter.OnCustomPageActionListener() {
            @Override
            public void onReportLoad(int position) {
                // Position is an mNewDataList index, placeholders included; the flag is cleared
                // before any loading starts.
                mNewDataList.get(position).isFirstLoadDetail = false;
                // An H5 component loads nothing here: its error flag is cleared and the row
                // redrawn. Other components ask the presenter for report data, passing the
                // position so that the reply can update the same row.
                if (!mNewDataList.get(position).isH5TypeShow()) {
                    mPresenter.getReportDetail(mNewDataList.get(position).value, position);
                } else {
                    mNewDataList.get(position).showLoadError = false;
                    mAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFullScreenClick(int position) {
                // Only type 1 components go to the pager. For example, with the display list [type
                // 1, type 2, type 1], a click at position 2 gives index 1; a clicked component
                // that is not type 1 gives -1, and the pager opens at 0.
                ArrayList<CustomPageData.CustomPageComponent> allReportComponentList = getAllReportComponent();
                int index = allReportComponentList.indexOf(mNewDataList.get(position));
                int reportPos = index == -1 ? 0 : index;
                // The list is handed over through WeakDataHolder under this key instead of through
                // the start call, and it is saved before the activity starts.
                WeakDataHolder.getInstance().saveData("custom_page_report_detail_list_key", allReportComponentList);
                Bundler.customPageReportListViewPagerActivity(reportPos, isAdminOrOwner(), mCustomPageData.apkId).start(getActivity());
            }

            @Override
            public void loadFile(String fileName, String localPath, String url) {
                mPresenter.downloadFile(localPath, url);
            }
        });
        mAdapter.setOnBtnClickListener(new CustomPageAdapter.OnBtnClickListener() {
            @Override
            public void onBtnClick(int outPosition, int innerPosition, ComponentButton.ButtonListBean mBtn) {
                // mBtn.action picks the response: 1 and 2 call openWorkSheetView with false and
                // true, 3 asks for a page name, 4 opens mBtn.value in a web view, 5 starts the QR
                // scanner, 6 starts a process, and any other value does nothing. A null button is
                // ignored.
                if (mBtn != null) {
                    switch (mBtn.action) {
                        case 1:
                            mPresenter.openWorkSheetView(mBtn.value, mBtn.viewId, false, mBtn);
                            break;
                        case 2:
                            mPresenter.openWorkSheetView(mBtn.value, mBtn.viewId, true, mBtn);
                            break;
                        case 3:
                            mPresenter.getPageName(mBtn.value);
                            break;
                        case 4:
                            Bundler.webViewActivity(mBtn.value, null, null).start(getActivity());
                            break;
                        case 5:
                            // The scanner gets the button, this fragment's class and mEventBusId;
                            // when the page has no apk, the app id is null and the project id is
                            // empty.
                            Bundler.qRCodeScannerActivity()
                                    .photoDisabled(true)
                                    .mAppId(mCustomPageData.apk != null ? mCustomPageData.apk.appId : null)
                                    .mComponentBtnListBean(mBtn)
                                    .mProjectId(mCustomPageData.apk != null ? mCustomPageData.apk.projectId : "")
                                    .mClass(CustomPageFragment.class)
                                    .mPushId(mEventBusId)
                                    .start(getActivity());
                            break;
                        case 6:
                            // clickType 0 or 1 runs at once and 2 asks for confirmation first. Any
                            // other clickType, or a null config, does nothing.
                            if (mBtn.config != null && (mBtn.config.clickType == 1 || mBtn.config.clickType == 0)) {
                                //点击直接执行
                                mPresenter.startProcessByPbc(mBtn, mCustomPageData.apk != null ? mCustomPageData.apk.appId : null, mCustomPageData.apk, mEventBusId);
                            } else if (mBtn.config != null && mBtn.config.clickType == 2) {
                                //点击后弹框确认执行
                                new DialogBuilder(getActivity())
                                        .title(mBtn.config.confirmMsg)
                                        .positiveText(mBtn.config.sureName)
                                        .negativeText(mBtn.config.cancelName)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                // Only the positive button starts the process;
                                                // cancelling dismisses the dialog without a call.
                                                mPresenter.startProcessByPbc(mBtn, mCustomPageData.apk != null ? mCustomPageData.apk.appId : null, mCustomPageData.apk, mEventBusId);
                                            }
                                        })
                                        .show();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh reloads the whole page; renderPageData then stops the spinner.
                initData();
            }
        });
    }

    @Override
    public void intoCustomPage(String id, String name) {
        // The name travels in the AppWorkSheet, so the new page starts with workSheetName set.
        AppWorkSheet appWorkSheet = new AppWorkSheet(id);
        appWorkSheet.workSheetName = name;
        Bundler.customPageActivity(appWorkSheet).start(getActivity());
    }

    @Override
    public void renderCompentKnowledge(CustomPageData.CustomPageComponent mComponent, Node node) {
        try {
            // Only the first component with a matching id is updated and redrawn. Its position
            // comes from indexOf on mNewDataList, so it counts placeholders.
            for (CustomPageData.CustomPageComponent component : mNewDataList) {
                int postion = mNewDataList.indexOf(component);
                // A placeholder component has no id and is skipped.
                if (component.id != null && component.id.equals(mComponent.id)) {
                    component.node = node;
                    component.isKnowledgeLoaded = true;
                    mAdapter.notifyItemChanged(postion);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private ArrayList<CustomPageData.CustomPageComponent> getAllReportComponent() {
        // Always returns a new list: empty when there are no components, otherwise the type 1
        // components in display order.
        ArrayList<CustomPageData.CustomPageComponent> reportComponentList = new ArrayList<>();
        if (mNewDataList == null || mNewDataList.isEmpty()) {
            return reportComponentList;
        }
        for (CustomPageData.CustomPageComponent component : mNewDataList) {
            if (component.type == 1) {
                reportComponentList.add(component);
            }
        }
        return reportComponentList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view_with_empty;
    }

    @Override
    protected void initData() {
        // Runs on first load and on each refresh. The name request is made only while
        // workSheetName is null, which setTitle fills in.
        if (mAppWorkSheet != null) {
            if (mAppWorkSheet.workSheetName == null) {
                mPresenter.getCurrentPageName(mAppWorkSheet.workSheetId);
            }
            mPresenter.getPageList(mAppWorkSheet.workSheetId);
        }
    }

    @Override
    public void renderShareEntity(CustomPageShareEntity entity) {
        // Stored even when null; the next onCreateOptionsMenu then hides the share item.
        mCustomPageShareEntity = entity;
        if (entity != null) {
            // mMenuShareItem is set in onCreateOptionsMenu. A share entity that arrives before the
            // menu is created is applied there.
            if (mMenuShareItem != null) {
                mMenuShareItem.setVisible(isAdminOrOwner() || entity.status == 1);
            }
        }
    }

    @Override
    public void renderAppDetail(AppDetailData data) {
        mAppDetailData = data;
        // The share status is requested only after the app detail is stored, so isAdminOrOwner can
        // already see the permission when the status is rendered.
        mPresenter.getPageShareStatus(mAppWorkSheet.workSheetId);
    }

    @Override
    public void setTitle(String title) {
        // Kept on mAppWorkSheet as well, so a refresh skips the name request and the share screen
        // receives the current name.
        mAppWorkSheet.workSheetName = title;
        try {
            getActivity().setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmptyView(boolean visible) {
        // The grid and the empty layout are never visible together.
        mRecyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
        mEmptyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void renderPageData(CustomPageData result) {
        // Runs on the main thread through the view's message queue, after anything already queued
        // there. Clearing and refilling both lists happen inside one runnable, so no layout pass
        // sees them half built.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mDataList.clear();
                mNewDataList.clear();
                // Stored before refreshDesc, which reads it when its own posted runnable runs.
                mCustomPageData = result;
                refreshDesc();
                try {
                    // The spinner is stopped whether or not the page has components; errors here
                    // are only printed.
                    if (mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.postRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (result != null && result.components != null && !result.components.isEmpty()) {
                    showEmptyView(false);
                    // Sorting uses the components' own ordering, and handleEmptyList depends on
                    // this order to find neighbours by index.
                    Collections.sort(result.components);
                    mDataList.addAll(result.components);
                    mNewDataList.addAll(mDataList);
                    // Runs after both lists hold the same items and before the adapter is
                    // notified, because it inserts placeholders into mNewDataList at indexes
                    // worked out from mDataList neighbours.
                    handleEmptyList();
                    mAdapter.notifyDataSetChanged();
                    // Span assignments are recomputed because the placeholders change which items
                    // land in which column.
                    manager.invalidateSpanAssignments();
                } else {
                    // A null result or an empty component list shows the empty layout and leaves
                    // both lists empty.
                    showEmptyView(true);
                }
            }
        });

    }

    private void refreshDesc() {
        // Adds the details icon at the right of the host's bar title when the page has a
        // description, the same condition under which toolbarTextClick opens it. Only the two base
        // activity types are handled, and a host without a bar title view gets nothing.
        try {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (mCustomPageData != null && !TextUtils.isEmpty(mCustomPageData.desc)) {
                        if (getActivity() instanceof BaseActivityNoShadowV2) {
                            if (((BaseActivityNoShadowV2) getActivity()).barTitleView != null) {
                                Drawable drawable = res().getDrawable(R.drawable.ic_details);
                                // setCompoundDrawables draws nothing without bounds, so they are
                                // set to the drawable's minimum size.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                ((BaseActivityNoShadowV2) getActivity()).barTitleView.setCompoundDrawablePadding(DisplayUtil.dp2Px(4));
                                ((BaseActivityNoShadowV2) getActivity()).barTitleView.setCompoundDrawables(null, null, drawable, null);
                            }
                        } else if (getActivity() instanceof BaseActivityV2) {
                            if (((BaseActivityV2) getActivity()).barTitleView != null) {
                                Drawable drawable = res().getDrawable(R.drawable.ic_details);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                ((BaseActivityV2) getActivity()).barTitleView.setCompoundDrawablePadding(DisplayUtil.dp2Px(4));
                                ((BaseActivityV2) getActivity()).barTitleView.setCompoundDrawables(null, null, drawable, null);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isAdminOrOwner() {
        // False until the app detail arrives; after that, true only for permissionType 100 or 200.
        return mAppDetailData != null && (mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_share, menu);
        mMenuShareItem = menu.findItem(R.id.menu_share);
        // Hidden unless a share status that allows sharing has already arrived.
        mMenuShareItem.setVisible(mCustomPageShareEntity != null
                && (isAdminOrOwner() || mCustomPageShareEntity.status == 1));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share screen opens only when a share status is known. workSheetId is passed as both
        // of the first two ids.
        if (item.getItemId() == R.id.menu_share) {
            if (mCustomPageShareEntity != null) {
                Bundler.customPageShareActivity(CustomPageFragment.class, mAppWorkSheet.workSheetId,
                        mAppWorkSheet.workSheetId, null, mCustomPageShareEntity, isAdminOrOwner(),
                        mAppWorkSheet.workSheetName).start(getActivity());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void toolbarTextClick() {
        // Same condition as the details icon in refreshDesc; with no description a tap does
        // nothing.
        if (mCustomPageData != null && !TextUtils.isEmpty(mCustomPageData.desc)) {
            Bundler.workSheetDescrptionDialogFragment(mCustomPageData.desc, true, 1)
                    .create()
                    .show(getActivity().getSupportFragmentManager());
        }
    }

    @Subscribe
    public void onEventEditWorkSheetDesc(EventEditWorkSheetDesc event) {
        // The event carries no page id, so every registered instance updates its own current page
        // with the new text.
        mPresenter.updatePage(mCustomPageData, event.mDesc);
    }

    @Subscribe
    public void onEventPageShareChanged(EventPageShareChanged event) {
        // Only an update to the share status already held is taken. Events for other shares, or
        // events that arrive before any status, are ignored.
        if (event.mShareEntity != null && mCustomPageShareEntity != null && event.mShareEntity.id.equals(mCustomPageShareEntity.id)) {
            mCustomPageShareEntity = event.mShareEntity;
            if (mMenuShareItem != null) {
                mMenuShareItem.setVisible(isAdminOrOwner() || mCustomPageShareEntity.status == 1);
            }
        }
    }

    @Subscribe(sticky = true)
    public void onEventWorkFlowProcessSocket(final EventWorkFlowProcessSocket event) {
        // Sticky, so an event posted before this fragment registered still reaches it. The
        // snackbar is built 500 ms later, on the recycler view's queue.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Shown only when the page has an app id. Otherwise, or when anything in here
                    // throws (for example, no page data yet), the sticky event is not removed.
                    if (!TextUtils.isEmpty(mCustomPageData.apk.appId)) {
                        String tip = "";
                        int imgId = 0;
                        // Status and type pick the text and the icon. Status 0 uses
                        // workflow_process_not_start. Status 1 uses start, wait_input,
                        // wait_approval or success for type 0, 3, 4 or anything else. Status 2
                        // uses success, statuses 3 and 4 use failed, and any other status leaves
                        // an empty text and icon 0.
                        switch (event.mSocketData.status) {
                            case 0:
                                tip = getString(R.string.workflow_process_not_start, event.mSocketData.title);
                                imgId = R.drawable.ic_details_gray;
                                break;
                            case 1:
                                imgId = R.drawable.ic_work_filter_ok_gray;
                                if (event.mSocketData.type == 0) {
                                    tip = getString(R.string.workflow_process_start, event.mSocketData.title);
                                    imgId = R.drawable.ic_workflow_socket_edit_approval_button;
                                } else if (event.mSocketData.type == 3) {
                                    tip = getString(R.string.workflow_process_wait_input, event.mSocketData.title);
                                    imgId = R.drawable.ic_workflow_socket_edit_approval_button;
                                } else if (event.mSocketData.type == 4) {
                                    tip = getString(R.string.workflow_process_wait_approval, event.mSocketData.title);
                                    imgId = R.drawable.ic_workflow_socket_edit_approval_button;
                                } else {
                                    tip = getString(R.string.workflow_process_success, event.mSocketData.title);
                                }
                                break;
                            case 2:
                                L.d("工作流执行完成Complete");
                                tip = getString(R.string.workflow_process_success, event.mSocketData.title);
                                imgId = R.drawable.ic_work_filter_ok_gray;
                                break;
                            case 3:
                            case 4:
                                tip = getString(R.string.workflow_process_failed, event.mSocketData.title);
                                imgId = R.drawable.ic_details_gray;
                                break;
                            default:
                                break;
                        }
                        Snackbar snackbar = Snackbar.make(getRootView(), tip, Snackbar.LENGTH_SHORT);
                        ViewGroup layout = (ViewGroup) snackbar.getView();
                        // The icon view is inserted at index 0 of the snackbar's content layout,
                        // before its text, and centred vertically.
                        SnackbarContentLayout contentLayout = (SnackbarContentLayout) layout.getChildAt(0);
                        View viewInLayout = LayoutInflater.from(layout.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
                        ((ImageView) viewInLayout.findViewById(R.id.iv_icon)).setImageResource(imgId);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER_VERTICAL;
                        contentLayout.addView(viewInLayout, 0, params);
                        snackbar.show();
                        // Removed only after the snackbar is shown, so a sticky event is not shown
                        // again on a later registration.
                        MDEventBus.getBus().removeStickyEvent(event);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);


    }

    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {
        // Nothing is done while isRunForegroundRunning returns false.
        if (!LorbedorApp.getInstance().isRunForegroundRunning()) return;
        // Handling is delegated with this class and mEventBusId, the same id this fragment passes
        // when it starts scans and processes.
        WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, CustomPageFragment.class, getActivity(), mEventBusId);
    }


    private void handleEmptyList() {
        // Inserts id-less placeholder components into mNewDataList where the page's two-column
        // layout leaves gaps, so that real components keep their x and y in a grid that fills its
        // columns in order. It walks mDataList in sorted order and compares each component's
        // layout x, y, w and h with those of its neighbours. It only inserts, and every
        // placeholder has w 1. Any exception ends the pass, and the placeholders added so far
        // stay.
        try {
            if (mDataList != null && mDataList.size() > 0) {
                for (CustomPageData.CustomPageComponent component : mDataList) {
                    int index = mDataList.indexOf(component);
                    if (index == 0) {
                        // This value is unused. A first component with no mobile layout is
                        // tolerated here.
                        int y = component.mobile != null && component.mobile.layout != null ? component.mobile.layout.x : 0;
                    } else {
                        // Every component after the first is compared with the one just before it,
                        // lastComponent.
                        if (index > 0) {
                            CustomPageData.CustomPageComponent lastComponent = mDataList.get(index - 1);
                            // Components without layout data are skipped, and so is a component
                            // whose previous component has no layout data.
                            if (component.mobile == null || component.mobile.layout == null) continue;
                            if (lastComponent.mobile == null || lastComponent.mobile.layout == null) continue;
                            if (lastComponent.mobile.layout.w == 2 &&
                                    component.mobile.layout.x == 1) {
                                //排除上一个w=2，并且当前的组件x位置放在了右侧，这是异常情况
                                continue;
                            }
                            // Example: [A x0 y0 w1 h2, B x1 y0 w1 h4, C x0 y4 w2 h1]. For C,
                            // lastComponent is B, and getLastHasDistanceComponent returns A, whose
                            // bottom 2 lies at or above C.y 4.
                            if (component.mobile.layout.w == 2) {
                                //当前的组件是跨列状态
                                CustomPageData.CustomPageComponent distanceComponent = getLastHasDistanceComponent(component, lastComponent);
                                if (distanceComponent != null) {
                                    //找到上一行中有位置的组件,与当前组件判断
                                    int distanceComponentIndex = mDataList.indexOf(distanceComponent);
                                    // nextComponent is the component after distanceComponent in
                                    // sorted order; if distanceComponent is the last item, this
                                    // get throws and the pass ends.
                                    CustomPageData.CustomPageComponent nextComponent = mDataList.get(distanceComponentIndex + 1);
                                    if (distanceComponent.mobile.layout.x == 0) {
                                        //在distanceComponent组件的下方添加空的组件
                                        int nextIndex = mNewDataList.indexOf(distanceComponent);
                                        if (distanceComponent.mobile.layout.w != 2) {
                                            //当前行没有w=2的组件
                                            nextIndex = mNewDataList.indexOf(distanceComponent) + 2;
                                            if (distanceComponent.mobile.layout.y + distanceComponent.mobile.layout.h
                                                    > nextComponent.mobile.layout.y + nextComponent.mobile.layout.h) {
                                                //当前组件在左侧存在组件
                                                nextIndex = mNewDataList.indexOf(distanceComponent) + 3;
                                            }
                                        } else {
                                            //当前行有w=2的组件
                                            if (nextComponent.mobile.layout.x == 0) {
                                                //当前组件在左侧存在组件
                                                nextIndex = mNewDataList.indexOf(distanceComponent) + 2;
                                            } else {
                                                nextIndex = mNewDataList.indexOf(distanceComponent) + 1;
                                            }
                                        }
                                        // The placeholder covers the column from
                                        // distanceComponent's bottom down to the top of the
                                        // spanning component. In the example it is x0 y2 w1 h2,
                                        // inserted at 2, which gives [A, B, placeholder, C].
                                        CustomPageData.CustomPageComponent emptyComponent = new CustomPageData.CustomPageComponent();
                                        emptyComponent.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                        emptyComponent.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                        emptyComponent.mobile.layout.x = 0;
                                        emptyComponent.mobile.layout.y = distanceComponent.mobile.layout.y + distanceComponent.mobile.layout.h;
                                        emptyComponent.mobile.layout.w = 1;
                                        emptyComponent.mobile.layout.h = component.mobile.layout.y - (distanceComponent.mobile.layout.y + distanceComponent.mobile.layout.h);
                                        // Rows that touch or overlap give a height of 0 or less,
                                        // and then nothing is inserted.
                                        if (emptyComponent.mobile.layout.h > 0) {
                                            mNewDataList.add(nextIndex, emptyComponent);
                                        }
                                    } else if (distanceComponent.mobile.layout.x == 1) {
                                        // Right-column gap under distanceComponent: the
                                        // placeholder goes right after distanceComponent when the
                                        // next component starts below its bottom, and one slot
                                        // further otherwise.
                                        if (distanceComponent.mobile.layout.y + distanceComponent.mobile.layout.h < nextComponent.mobile.layout.y) {
                                            //distanceComponent的下面还有其他的组件（向右的上面是空的）
                                            CustomPageData.CustomPageComponent emptyComponent = new CustomPageData.CustomPageComponent();
                                            emptyComponent.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                            emptyComponent.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                            emptyComponent.mobile.layout.x = 1;
                                            emptyComponent.mobile.layout.y = distanceComponent.mobile.layout.y + distanceComponent.mobile.layout.h;
                                            emptyComponent.mobile.layout.w = 1;
                                            emptyComponent.mobile.layout.h = component.mobile.layout.y - (distanceComponent.mobile.layout.y + distanceComponent.mobile.layout.h);
                                            mNewDataList.add(mNewDataList.indexOf(distanceComponent) + 1, emptyComponent);
                                        } else {
                                            //distanceComponent的下面没有其他的组件（向右的上面是空的）
                                            CustomPageData.CustomPageComponent emptyComponent = new CustomPageData.CustomPageComponent();
                                            emptyComponent.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                            emptyComponent.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                            emptyComponent.mobile.layout.x = 1;
                                            emptyComponent.mobile.layout.y = distanceComponent.mobile.layout.y + distanceComponent.mobile.layout.h;
                                            emptyComponent.mobile.layout.w = 1;
                                            emptyComponent.mobile.layout.h = component.mobile.layout.y - (distanceComponent.mobile.layout.y + distanceComponent.mobile.layout.h);
                                            mNewDataList.add(mNewDataList.indexOf(distanceComponent) + 2, emptyComponent);
                                        }
                                    }
                                } else {
                                    //没有找到上一行中有位置的组件(换行了)
                                    if (lastComponent.mobile.layout.x == 1 && lastComponent.mobile.layout.w != 2) {
                                        //上一行的向右的位置是空的
                                        if (index - 2 > -1) {
                                            // When the two components before this one end at the
                                            // same bottom, this insert is skipped; a throw inside
                                            // that check is only printed, and the insert goes
                                            // ahead.
                                            CustomPageData.CustomPageComponent preLastComponent = mDataList.get(index - 2);
                                            try {
                                                //上上行也是向右的上面是空的，不需要重复添加空组件
                                                if (preLastComponent.mobile.layout.y + preLastComponent.mobile.layout.h
                                                        == lastComponent.mobile.layout.y + lastComponent.mobile.layout.h) {
                                                    continue;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Example: [B x1 y0 w1 h2, C x0 y2 w2]. No earlier
                                        // left-column component is found for C, so a left
                                        // placeholder x0 y0 w1 h2 goes to the head of the list,
                                        // giving [placeholder, B, C].
                                        CustomPageData.CustomPageComponent emptyComponent = new CustomPageData.CustomPageComponent();
                                        emptyComponent.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                        emptyComponent.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                        emptyComponent.mobile.layout.x = 0;
                                        emptyComponent.mobile.layout.y = 0;
                                        emptyComponent.mobile.layout.w = 1;
                                        emptyComponent.mobile.layout.h = component.mobile.layout.y;
                                        mNewDataList.add(0, emptyComponent);
                                    } else if (lastComponent.mobile.layout.x == 0 && lastComponent.mobile.layout.w != 2) {
                                        //上一行的向左的位置是空的
                                        CustomPageData.CustomPageComponent emptyComponent = new CustomPageData.CustomPageComponent();
                                        // Mirror of the case above: a right-column placeholder
                                        // from y 0 to the spanning component's top, inserted at
                                        // index 1.
                                        emptyComponent.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                        emptyComponent.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                        emptyComponent.mobile.layout.x = 1;
                                        emptyComponent.mobile.layout.y = 0;
                                        emptyComponent.mobile.layout.w = 1;
                                        emptyComponent.mobile.layout.h = component.mobile.layout.y;
                                        mNewDataList.add(1, emptyComponent);
                                    }

                                }

                            } else {
                                //遍历当前的组件，是否在左侧/右侧存在空出的区域需要添加空组件，后续逻辑不需要区分组件是在左侧还是右侧
                                if (index == mDataList.size() - 1) {
                                    //如果当前是最后一个组件
                                    if (component.mobile.layout.x == 0) {
                                        //当前组件在左侧
                                        CustomPageData.CustomPageComponent leftLastComponent = getLastComponent(component, false);
                                        int lastConponentIndex = mDataList.indexOf(leftLastComponent);
                                        if (leftLastComponent != null) {
                                            CustomPageData.CustomPageComponent leftNextLastComponent = mDataList.get(lastConponentIndex + 1);
                                            int rightEmptyIndex = mNewDataList.indexOf(leftLastComponent) + 1;
                                            // When leftLastComponent's bottom reaches the top of
                                            // the component after it, the placeholder moves one
                                            // slot further along.
                                            if (leftLastComponent.mobile.layout.y + leftLastComponent.mobile.layout.h
                                                    >= leftNextLastComponent.mobile.layout.y) {
                                                //leftLastComponent的右侧有组件,则空白的组件插入到leftLastComponent之后
                                                rightEmptyIndex = mNewDataList.indexOf(leftLastComponent) + 2;
                                            }
                                            if (leftLastComponent.mobile.layout.y + leftLastComponent.mobile.layout.h
                                                    < component.mobile.layout.y) {
                                                //leftLastComponent下方，右侧有空的区域需要放置空白组件
                                                CustomPageData.CustomPageComponent rightEmptyComponent = new CustomPageData.CustomPageComponent();
                                                rightEmptyComponent.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                                rightEmptyComponent.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                                rightEmptyComponent.mobile.layout.x = 1;
                                                rightEmptyComponent.mobile.layout.y = leftLastComponent.mobile.layout.y + leftLastComponent.mobile.layout.h;
                                                rightEmptyComponent.mobile.layout.w = 1;
                                                rightEmptyComponent.mobile.layout.h = component.mobile.layout.y + component.mobile.layout.h - (leftLastComponent.mobile.layout.y + leftLastComponent.mobile.layout.h);
                                                mNewDataList.add(rightEmptyIndex, rightEmptyComponent);
                                            }
                                        } else {
                                            //左侧的位置没有组件，右上角需要放置占位组件
                                            CustomPageData.CustomPageComponent rightEmptyComponent = new CustomPageData.CustomPageComponent();
                                            // With no earlier match, a right-column placeholder
                                            // from y 0 down to the last component's bottom goes in
                                            // at index 1.
                                            rightEmptyComponent.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                            rightEmptyComponent.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                            rightEmptyComponent.mobile.layout.x = 1;
                                            rightEmptyComponent.mobile.layout.y = 0;
                                            rightEmptyComponent.mobile.layout.w = 1;
                                            rightEmptyComponent.mobile.layout.h = mDataList.get(mDataList.size() - 1).mobile.layout.y + mDataList.get(mDataList.size() - 1).mobile.layout.h;
                                            mNewDataList.add(1, rightEmptyComponent);
                                        }
                                    } else {
                                        // Same search as above but with true, which looks for x 0
                                        // or w 2.
                                        CustomPageData.CustomPageComponent rightLastComponent = getLastComponent(component, true);
                                        int lastConponentIndex = mDataList.indexOf(rightLastComponent);
                                        if (rightLastComponent != null) {
                                            CustomPageData.CustomPageComponent rightNextLastComponent = mDataList.get(lastConponentIndex + 1);
                                            //之前在左侧有组件还没加，就插入到rightLastComponent的索引处+1
                                            int leftEmptyIndex = mNewDataList.indexOf(rightLastComponent) + 1;
                                            // A non-spanning rightLastComponent adds one slot to
                                            // the insert index, and one more when its bottom is
                                            // below the bottom of the component after it.
                                            if (rightLastComponent.mobile.layout.w != 2) {
                                                leftEmptyIndex = mNewDataList.indexOf(rightLastComponent) + 2;
                                                if (rightLastComponent.mobile.layout.y + rightLastComponent.mobile.layout.h
                                                        > rightNextLastComponent.mobile.layout.y + rightNextLastComponent.mobile.layout.h) {
                                                    //rightLastComponent的左侧有组件,则空白的组件插入到rightLastComponent之后
                                                    leftEmptyIndex = mNewDataList.indexOf(rightLastComponent) + 3;
                                                }
                                            }
                                            // Uses <=, so a gap is filled even when the bottom
                                            // meets the component's top exactly; the placeholder
                                            // then has h equal to the component's own height,
                                            // since y plus h minus a bottom equal to y leaves h.
                                            if (rightLastComponent.mobile.layout.y + rightLastComponent.mobile.layout.h
                                                    <= component.mobile.layout.y) {
                                                //rightLastComponent下方，左侧有空的区域需要放置空白组件
                                                CustomPageData.CustomPageComponent leftEmptyComponent = new CustomPageData.CustomPageComponent();
                                                leftEmptyComponent.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                                leftEmptyComponent.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                                leftEmptyComponent.mobile.layout.x = 1;
                                                leftEmptyComponent.mobile.layout.y = rightLastComponent.mobile.layout.y + rightLastComponent.mobile.layout.h;
                                                leftEmptyComponent.mobile.layout.w = 1;
                                                leftEmptyComponent.mobile.layout.h = component.mobile.layout.y + component.mobile.layout.h - (rightLastComponent.mobile.layout.y + rightLastComponent.mobile.layout.h);
                                                mNewDataList.add(leftEmptyIndex, leftEmptyComponent);
                                            }
                                        } else {
                                            // With no earlier match, a placeholder from y 0 down
                                            // to the last component's bottom goes first in the
                                            // list.
                                            CustomPageData.CustomPageComponent rightEmptyComponent = new CustomPageData.CustomPageComponent();
                                            rightEmptyComponent.mobile = new CustomPageData.CustomPageComponent.MobileLayoutData();
                                            rightEmptyComponent.mobile.layout = new CustomPageData.CustomPageComponent.LayoutBean();
                                            rightEmptyComponent.mobile.layout.x = 1;
                                            rightEmptyComponent.mobile.layout.y = 0;
                                            rightEmptyComponent.mobile.layout.w = 1;
                                            rightEmptyComponent.mobile.layout.h = mDataList.get(mDataList.size() - 1).mobile.layout.y + mDataList.get(mDataList.size() - 1).mobile.layout.h;
                                            mNewDataList.add(0, rightEmptyComponent);
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns the first component after the given one that spans both columns, or null. A
     * component that is not in the list gives indexOf -1, so the scan starts at 0; a null layout
     * throws and also gives null.
     */
    private CustomPageData.CustomPageComponent getNextLineOrLast(CustomPageData.CustomPageComponent component) {
        try {
            int current = mDataList.indexOf(component);
            for (int i = current + 1; i < mDataList.size(); i++) {
                if (mDataList.get(i).mobile.layout.w == 2) {
                    return mDataList.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取上一行中左/右侧的最后一个组件
     */
    private CustomPageData.CustomPageComponent getLastComponent(CustomPageData.CustomPageComponent component, boolean isLast) {
        try {
            int current = mDataList.indexOf(component);
            if (current > 0) {
                //组件在左侧,找到的上一个左侧同row的组件是最后一个组件
                for (int i = current - 1; i >= 0; i--) {
                    CustomPageData.CustomPageComponent temp = mDataList.get(i);
                    if (temp.mobile.layout.x == (isLast ? 0 : 1) || (temp.mobile.layout.w == 2)) {
                        //找到的上一个左侧同row的组件是最后一个组件
                        return temp;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取上一行中有位置的组件
     */
    private CustomPageData.CustomPageComponent getLastHasDistanceComponent(CustomPageData.CustomPageComponent component, CustomPageData.CustomPageComponent lastComponent) {
        try {
            int current = mDataList.indexOf(component);
            if (lastComponent.mobile.layout.w == 2) {
                //上一个组件为w=2的组件，那么其上一行没有位置
                return null;
            }
            // 1 when lastComponent is at x 0, otherwise 0.
            int lastLayoutX = (lastComponent.mobile.layout.x == 0 ? 1 : 0);
            if (current > 0) {
                for (int i = current - 1; i >= 0; i--) {
                    CustomPageData.CustomPageComponent temp = mDataList.get(i);
                    if (lastLayoutX != 0) {
                        if (temp.mobile.layout.w == 2 || temp.mobile.layout.x == 1) {
                            // With lastComponent on the left, a right-column match must end
                            // strictly above component.y.
                            if (temp.mobile.layout.y + temp.mobile.layout.h < component.mobile.layout.y) {
                                //在组件的上方 则返回记录直接使用
                                return temp;
                            }
                        }
                    } else {
                        // With lastComponent on the right, a left-column match may end exactly at
                        // component.y. In the example in handleEmptyList, B is at x 1, so A at x 0
                        // with bottom 2 <= 4 is returned.
                        if (temp.mobile.layout.w == 2 || temp.mobile.layout.x == 0) {
                            int tempy = temp.mobile.layout.y + temp.mobile.layout.h;
                            int currenty = component.mobile.layout.y;
                            if (tempy <= currenty) {
                                return temp;
                            } else if (tempy == currenty) {
                                return null;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void renderReportDetailError(int position) {
        try {
            // A position outside the list throws inside the try and is only printed.
            mNewDataList.get(position).showLoadError = true;
            mAdapter.notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void renderReportDetail(int position, WorkSheetReportDetail mWorkSheetReportDetail) {
        if (mWorkSheetReportDetail != null) {
            // Positions that no longer exist, for example after a refresh rebuilt a shorter list,
            // are dropped.
            if (position < 0 || position >= mNewDataList.size()) return;
            // The detail is passed through WeakDataHolder-free WorkSheetReportUtils date and
            // empty-value handling before the row stores it and is redrawn with its error flag
            // cleared.
            WorkSheetReportUtils.handleDateTime(mWorkSheetReportDetail);
            WorkSheetReportUtils.handleEmptyValue(mWorkSheetReportDetail);
            mNewDataList.get(position).showLoadError = false;
            mNewDataList.get(position).mWorkSheetReportDetail = mWorkSheetReportDetail;
            mAdapter.notifyItemChanged(position);
        } else {
            renderReportDetailError(position);
        }
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail result, boolean isWorkSheetView, String viewId, ComponentButton.ButtonListBean mBtn) {
        if (isWorkSheetView) {
            //跳转至view列表
            Bundler.newWorkSheetViewTabActivity(result.appId, new AppWorkSheet(result.mWorksheetId),
                    null).mCurrentViewId(viewId).start(getActivity());
        } else {
            // The create-row path reads mBtn, so a call with isWorkSheetView false needs a
            // non-null button.
            if (!TextUtils.isEmpty(mBtn.mCustomBtnId)) {
                //需要先获取按钮配置，然后根据按钮配置判断创建行是否需要弹框等
                mPresenter.getBtnByBtnIdAndOpenRow(mBtn, result, viewId);
            } else {
                // Without a custom button id, createRow gets a null button and applies no button
                // defaults.
                createRow(result, viewId, null);
            }
        }
    }

    @Override
    public void createRow(WorkSheetDetail mWorkSheetDetail, String mViewId, WorkSheetRowBtn mComponentButton) {
        // The button's default values are applied to the template controls first; a failure there
        // is printed, and the record screen still opens.
        if (mComponentButton != null) {
            try {
                WorkSheetControlUtils.handleBtnControlsDefsource(mComponentButton, mWorkSheetDetail.template.mControls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The template and the detail reach the record screen through WeakDataHolder, keyed by
        // worksheet id, and are saved before the activity starts.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetDetail.mWorksheetId, mWorkSheetDetail.template);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetDetail.mWorksheetId, mWorkSheetDetail);
        Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetDetail.mWorksheetId, 1, 1)
                .mWorksheetTemplateEntity(null)
                .mSourceId(mViewId)
                .isFromHistoryList(true)
                .mClass(CustomPageFragment.class)
                .mProjectId(mWorkSheetDetail.mProjectId)
                .mAppId(mWorkSheetDetail.appId)
                .mWorkSheetView(new WorkSheetView(mViewId))
                .mNeedHandleCreateSetting(true)
                .start(getActivity());
    }

    @Override
    public void checkNeedAddWaterMark() {
        // Only a CustomPageActivity host checks for a watermark; the project id comes from the
        // stored app detail.
        if (getActivity() != null && getActivity() instanceof CustomPageActivity) {
            mPresenter.checkProjectEanbledWaterMark(mAppDetailData.projectId);
        }
    }

    @Override
    public void renderCompanyWaterMartShow(Company company) {
        // Keeps the watermark to one per fragment even if the company reply arrives again.
        if (mIsMarkAdded) {
            return;
        }
        // Shown only when the company has watermarking enabled, using the presenter's user text at
        // size 16.
        if (company != null && company.enabled_watermark) {
            Watermark.getInstance().setText(mPresenter.getUserWaterMark()).setTextColor(Watermark.mDefaultColor).setTextSize(16).show(getActivity());
            mIsMarkAdded = true;
        }
    }
}
