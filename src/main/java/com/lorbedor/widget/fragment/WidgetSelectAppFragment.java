/*
 * Shows one level of a three-level picker, chosen by mSelectType: 0 for apps, 1 for the worksheets
 * of an app, 2 for the chart or button components of a worksheet. setView installs that level's
 * title and adapter and then wires the listeners, and initData asks the presenter for that level's
 * data. The matching render method refills the level's full list in place and refreshes its
 * adapter. Searching filters the full list into a separate search list on the device, and clearing
 * the box points the adapter back at the full list. Item taps, back and cancel go to whichever of
 * the two host activities has been set, or to both.
 */
package com.lorbedor.widget.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageData.CustomPageComponent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.widget.activity.NumberChartWidgetConfigActivity;
import com.lorbedor.widget.activity.NumberCustomBtnConfigActivity;
import com.lorbedor.widget.adapter.WidgetSelectAppAdapter;
import com.lorbedor.widget.adapter.WidgetSelectComponentAdapter;
import com.lorbedor.widget.adapter.WidgetSelectWorkSheetAdapter;
import com.lorbedor.widget.presenter.IWidgetSelectAppPresenter;
import com.lorbedor.widget.view.IWidgetSelectAppView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class WidgetSelectAppFragment extends BaseFragmentV2 implements IWidgetSelectAppView {
    @Inject
    IWidgetSelectAppPresenter mPresenter;

    /**
     * Nothing in this class assigns the four argument fields below; they come from the fragment
     * arguments in initInjector. mWidgetType picks the component filter in renderPageData and is
     * also passed to the component adapter.
     */
    int mWidgetType;

    /**
     * Any value other than 0, 1 or 2 leaves every adapter null and installs no item listener.
     */
    int mSelectType;

    /**
     * Read only when mSelectType is 1, to load that app's worksheets.
     */
    String mAppId;

    /**
     * Read only when mSelectType is 2, to load that worksheet's page components.
     */
    String mWorkSheetId;

    ImageView mIvBack;

    TextView mTvTitle;

    TextView mTvCancel;

    ImageView mIvSearch;

    EditText mEtSearch;

    RelativeLayout mRlSearch;

    RecyclerView mRecyclerView;

    ImageView mIvClearSearch;

    /**
     * Only the adapter for the current mSelectType is ever created; the other two stay null.
     */
    private WidgetSelectAppAdapter mSelectAppAdapter;

    private WidgetSelectWorkSheetAdapter mSelectWorkSheetAdapter;

    private WidgetSelectComponentAdapter mSelectComponentAdapter;

    /**
     * Either host may be set, or both. Every place that forwards an event null-checks each host
     * and calls both when both are present.
     */
    private NumberChartWidgetConfigActivity mContainerView;//选择应用、工作表 时OnRecyclerItemClickListener的回调
    private NumberCustomBtnConfigActivity mContainerView2;//选择应用、工作表 时OnRecyclerItemClickListener的回调

    /**
     * Each level has a full list, filled by its render method, and a search list, rebuilt by
     * searchLocal; the adapter shows one or the other.
     */
    private ArrayList<HomeApp> mAppList = new ArrayList<>();
    private ArrayList<HomeApp> mSearchAppList = new ArrayList<>();
    private ArrayList<AppWorkSheet> mWorkSheetList = new ArrayList<>();
    private ArrayList<AppWorkSheet> mSearchWorkSheetList = new ArrayList<>();
    private ArrayList<CustomPageComponent> mComponentList = new ArrayList<>();
    private ArrayList<CustomPageComponent> mSearchComponentList = new ArrayList<>();

    Unbinder unbinder;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Copies the fragment arguments into mWidgetType, mSelectType, mAppId and mWorkSheetId.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_number_widget_select_item;
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only the case matching mSelectType creates its adapter. initClick uses that adapter, so
        // the initClick call must stay after this switch.
        switch (mSelectType) {
            case 0:
                mTvTitle.setText(R.string.application);
                mSelectAppAdapter = new WidgetSelectAppAdapter(mAppList);
                mRecyclerView.setAdapter(mSelectAppAdapter);
                break;
            case 1:
                mTvTitle.setText(R.string.work_sheet);
                // The back arrow is shown only on the worksheet and component levels; the app
                // level leaves it at the layout's own visibility.
                mIvBack.setVisibility(View.VISIBLE);
                mSelectWorkSheetAdapter = new WidgetSelectWorkSheetAdapter(mWorkSheetList);
                mRecyclerView.setAdapter(mSelectWorkSheetAdapter);
                break;
            case 2:
                mTvTitle.setText(R.string.chart);
                mIvBack.setVisibility(View.VISIBLE);
                mSelectComponentAdapter = new WidgetSelectComponentAdapter(mComponentList, mWidgetType);
                mRecyclerView.setAdapter(mSelectComponentAdapter);
                break;
        }
        initClick();
    }

    private void initClick() {
        //搜索键盘搜索
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and an empty query restores the full list
                // instead of filtering. Returning false in every case leaves the editor's default
                // action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mEtSearch.getText().toString().length() < 1) {
                        exitSearch();
                        return false;
                    }
                    searchLocal(mEtSearch.getText().toString());
                }
                return false;
            }
        });
        //搜索输入事件
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only shows the clear icon and does not filter; filtering happens on the
                // search action. Emptying the box by any means hides the icon and restores the
                // full list, including when the clear button below empties it.
                if (!TextUtils.isEmpty(s.toString())) {
                    mIvClearSearch.setVisibility(View.VISIBLE);
                } else {
                    mIvClearSearch.setVisibility(View.GONE);
                    exitSearch();
                }
            }
        });
        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Setting empty text also triggers afterTextChanged above. Focus and the keyboard
                // are dropped as well before the full list is restored.
                mEtSearch.setText("");
                mEtSearch.clearFocus();
                KeyBoardUtils.hideKeyboard(mEtSearch);
                exitSearch();
            }
        });

        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainerView != null) {
                    mContainerView.goBack();
                }
                if (mContainerView2 != null) {
                    mContainerView2.goBack();
                }
            }
        });

        RxViewUtil.clicks(mTvCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainerView != null) {
                    mContainerView.cancelConfigure();
                }
                if (mContainerView2 != null) {
                    mContainerView2.cancelConfigure();
                }
            }
        });

        // Each level looks up the tapped item through its own adapter's getItem. It then passes
        // that item to onAppClick, onWorkSheetClick or onComponentClick on every host that is set.
        switch (mSelectType) {
            case 0:
                mSelectAppAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mContainerView != null) {
                            mContainerView.onAppClick(mSelectAppAdapter.getItem(position));
                        }
                        if (mContainerView2 != null) {
                            mContainerView2.onAppClick(mSelectAppAdapter.getItem(position));
                        }
                    }
                });
                break;
            case 1:
                mTvTitle.setText(R.string.work_sheet);
                mSelectWorkSheetAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mContainerView != null) {
                            mContainerView.onWorkSheetClick(mSelectWorkSheetAdapter.getItem(position));
                        }
                        if (mContainerView2 != null) {
                            mContainerView2.onWorkSheetClick(mSelectWorkSheetAdapter.getItem(position));
                        }
                    }
                });
                break;
            case 2:
                mTvTitle.setText(R.string.chart);
                mSelectComponentAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mContainerView != null) {
                            mContainerView.onComponentClick(mSelectComponentAdapter.getItem(position));
                        }
                        if (mContainerView2 != null) {
                            mContainerView2.onComponentClick(mSelectComponentAdapter.getItem(position));
                        }
                    }
                });
                break;
        }
    }

    /*****************************搜索***************************************/
    //本地搜索
    private void searchLocal(String keyWords) {
        // Only the block for the current level runs, and only when its full list is non-empty;
        // with an empty full list the adapter is left unchanged. Items with an empty name are
        // skipped, and matching uses AppUtil.compareTextVague. For example, with three worksheets
        // of which one name matches, the adapter then shows that one sheet, while mWorkSheetList
        // still holds all three.
        if (isSelectApp()) {
            if (mAppList != null && mAppList.size() > 0) {
                // The search list is cleared first, so each search starts from the full list and
                // results of earlier queries do not pile up.
                mSearchAppList.clear();
                for (HomeApp app : mAppList) {
                    //匹配搜索
                    if (!TextUtils.isEmpty(app.name) && AppUtil.compareTextVague(app.name, keyWords)) {
                        mSearchAppList.add(app);
                    }
                }
                // The adapter now shows the search list until exitSearch gives it the full list
                // again.
                mSelectAppAdapter.setDataList(mSearchAppList);
                return;
            }
        }
        if (isSelectWorkSheet()) {
            if (mWorkSheetList != null && mWorkSheetList.size() > 0) {
                mSearchWorkSheetList.clear();
                for (AppWorkSheet sheet : mWorkSheetList) {
                    //匹配搜索
                    if (!TextUtils.isEmpty(sheet.workSheetName) && AppUtil.compareTextVague(sheet.workSheetName, keyWords)) {
                        mSearchWorkSheetList.add(sheet);
                    }
                }
                mSelectWorkSheetAdapter.setDataList(mSearchWorkSheetList);
                return;
            }
        }
        if (isSelectComponent()) {
            if (mComponentList != null && mComponentList.size() > 0) {
                mSearchComponentList.clear();
                for (CustomPageComponent component : mComponentList) {
                    //匹配搜索
                    if (!TextUtils.isEmpty(component.name) && AppUtil.compareTextVague(component.name, keyWords)) {
                        mSearchComponentList.add(component);
                    }
                }
                mSelectComponentAdapter.setDataList(mSearchComponentList);
                return;
            }
        }
    }

    private void exitSearch() {
        // Empties the current level's search list and gives the adapter the full list again,
        // undoing searchLocal.
        switch (mSelectType) {
            case 0:
                mSearchAppList.clear();
                mSelectAppAdapter.setDataList(mAppList);
                break;
            case 1:
                mSearchWorkSheetList.clear();
                mSelectWorkSheetAdapter.setDataList(mWorkSheetList);
                break;
            case 2:
                mSearchComponentList.clear();
                mSelectComponentAdapter.setDataList(mComponentList);
                break;
        }
    }

    @Override
    protected void initData() {
        // Each level pairs with one render method below: 0 with renderData, 1 with
        // renderAppDetail, 2 with renderPageData. Each of those refreshes only that level's
        // adapter.
        switch (mSelectType) {
            case 0:
                mPresenter.getApps();
                break;
            case 1:
                mPresenter.getWorkSheets(mAppId);
                break;
            case 2:
                mPresenter.getPageList(mWorkSheetId);
                break;
        }
    }

    /**
     * These three checks use the same 0, 1 and 2 codes as the switches above; in this class only
     * searchLocal calls them.
     */
    public boolean isSelectApp() {
        return mSelectType == 0;
    }

    public boolean isSelectWorkSheet() {
        return mSelectType == 1;
    }

    public boolean isSelectComponent() {
        return mSelectType == 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super.onCreateView because the views are looked up in the view it
        // returns; the unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void renderData(HomeAppsData appsData) {
        // Rebuilds mAppList in a fixed group order and tags each app with mHomeAppType: marked
        // apps 1, apps of valid projects 2, alone apps 3, external apps 4, apps of expired
        // projects 5. Project apps also receive their project's name. For example, two marked apps
        // plus one valid project with three apps give five entries: the first two tagged 1, the
        // last three tagged 2 with that project's name.
        mAppList.clear();
        if (appsData != null) {
            if (appsData.markedApps != null) {
                for (HomeApp app : appsData.markedApps) {
                    app.mHomeAppType = 1;
                }
                mAppList.addAll(appsData.markedApps);
            }
            if (appsData.validProject != null && appsData.validProject.size() > 0) {
                for (HomeProjectApps projectApps : appsData.validProject) {
                    if (projectApps.projectApps != null) {
                        for (HomeApp app : projectApps.projectApps) {
                            app.projectName = projectApps.projectName;
                            app.mHomeAppType = 2;
                        }
                        mAppList.addAll(projectApps.projectApps);
                    }
                }
            }
            if (appsData.aloneApps != null) {
                for (HomeApp app : appsData.aloneApps) {
                    app.mHomeAppType = 3;
                }
                mAppList.addAll(appsData.aloneApps);
            }
            if (appsData.externalApps != null) {
                for (HomeApp app : appsData.externalApps) {
                    app.mHomeAppType = 4;
                }
                mAppList.addAll(appsData.externalApps);
            }

            //已归档，放在最后
            if (appsData.expireProject != null && appsData.expireProject.size() > 0) {
                for (HomeProjectApps projectApps : appsData.expireProject) {
                    if (projectApps.projectApps != null) {
                        for (HomeApp app : projectApps.projectApps) {
                            app.projectName = projectApps.projectName;
                            app.mHomeAppType = 5;
                        }
                        mAppList.addAll(projectApps.projectApps);
                    }
                }
            }
            // mSelectAppAdapter was built on mAppList in setView, so refilling the list in place
            // and notifying the adapter is enough; no new list is handed over.
            mSelectAppAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderAppDetail(AppDetailData data) {
        // Null data leaves the previous worksheets untouched. Otherwise the sheets of all sections
        // are flattened in order, and only those with mPageType 1 are kept.
        if (data != null) {
            mWorkSheetList.clear();
            if (data.appSections != null && data.appSections.size() > 0) {
                for (AppSection section : data.appSections) {
                    if (section.mAppWorkSheets != null && section.mAppWorkSheets.size() > 0) {
                        for (AppWorkSheet sheet : section.mAppWorkSheets) {
                            if (sheet.mPageType == 1) {
                                mWorkSheetList.add(sheet);
                            }
                        }
                    }
                }
            }
            mSelectWorkSheetAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderPageData(CustomPageData data) {
        if (data != null) {
            //筛选chart
            if (mWidgetType == 1) {
                if (data != null && data.components != null && data.components.size() > 0) {
                    for (CustomPageComponent component : data.components) {
                        if (component.type == 1 && component.reportType == 4) {
                            mComponentList.add(component);
                        }
                    }
                }
            } else if (mWidgetType == 2) {
                //筛选按钮
                if (data.components != null && data.components.size() > 0) {
                    for (CustomPageComponent component : data.components) {
                        if (component.type == 4) {
                            mComponentList.add(component);
                        }
                    }
                }
            }
            mSelectComponentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the base teardown; the unbinder allows only one unbind, so
        // this must run once per onCreateView.
        unbinder.unbind();
    }

    //选择应用、工作表 时OnRecyclerItemClickListener的回调
    public void setContainerView(NumberChartWidgetConfigActivity containerView) {
        // Registers a host to receive item, back and cancel events; it can be set together with
        // setContainerView2.
        mContainerView = containerView;
    }

    public void setContainerView2(NumberCustomBtnConfigActivity containerView) {
        // Second host slot; when both slots are set, every event goes to both hosts.
        mContainerView2 = containerView;
    }
}
