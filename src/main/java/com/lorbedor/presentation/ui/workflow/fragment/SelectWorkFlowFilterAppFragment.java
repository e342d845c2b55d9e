/*
 * Shows the user's apps grouped by project in a list, and lets the user pick one app or the
 * all-apps row, reporting each choice to an AppChageListener. The injected presenter loads the
 * apps in initData and hands them back through renderData, which rebuilds mDataList, the list that
 * setView gave to the adapter. mSelectApp is the shared selection state: null means all apps,
 * otherwise its appId drives the adapter highlight and hides the all-row check icon. Views are
 * bound in onCreateView and released in onDestroyView.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowFilterOutCompanyAdapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowFilterAppPresenter;
import com.lorbedor.presentation.ui.workflow.view.ISelectWorkFlowFilterAppView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class SelectWorkFlowFilterAppFragment extends BaseFragmentV2 implements ISelectWorkFlowFilterAppView {

    /**
     * The view fields are filled by the view binder in onCreateView and set back to null when
     * onDestroyView unbinds, so they hold views only between those two calls.
     */
    LinearLayout mFlTop;
    ImageView mIvBack;
    ImageView mIvAllSelected;
    RelativeLayout mRlAllSelectd;
    RecyclerView mRecyclerView;
    View mTabShadow;
    Unbinder unbinder;

    /**
     * Set by the Dagger component in initInjector; bindPresenter hands this same instance to the
     * base class.
     */
    @Inject
    ISelectWorkFlowFilterAppPresenter mPresenter;
    /**
     * The current choice, where null stands for the all-apps row; it can be preset from the
     * m_select_app argument by Bundler.inject, or by setSelectApp.
     */
    HomeApp mSelectApp;
    private SelectWorkFlowFilterOutCompanyAdapter mAdapter;
    /**
     * The adapter holds this same list, so renderData clears and refills it in place rather than
     * replacing it, then notifies the adapter.
     */
    private ArrayList<HomeProjectApps> mDataList = new ArrayList<>();
    private AppChageListener mAppChageListener;

    @Override
    protected void initInjector() {
        // Copies the m_select_app argument, when present, into mSelectApp before the Dagger
        // injection runs.
        Bundler.inject(this);
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        try {
            // The check icon on the all row is visible only while no app is chosen.
            if(mSelectApp == null) {
                mIvAllSelected.setVisibility(View.VISIBLE);
            }else {
                mIvAllSelected.setVisibility(View.GONE);
            }
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The adapter receives an empty id when nothing is chosen, the same value the all-row
            // click later sets.
            SelectWorkFlowFilterOutCompanyAdapter selectWorkFlowFilterOutCompanyAdapter = new SelectWorkFlowFilterOutCompanyAdapter(mDataList, mSelectApp == null ? "" : mSelectApp.appId);
            mAdapter = selectWorkFlowFilterOutCompanyAdapter;
            mRecyclerView.setAdapter(selectWorkFlowFilterOutCompanyAdapter);
            selectWorkFlowFilterOutCompanyAdapter.setOnAppSelectClickListener(new SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener() {
                @Override
                public void onAppClick(HomeApp homeApp) {
                    // Picking an app hides the all-row check, moves the adapter highlight to that
                    // appId and redraws the whole list, then tells the listener.
                    mSelectApp = homeApp;
                    mIvAllSelected.setVisibility(View.GONE);
                    mAdapter.setSelectId(mSelectApp.appId);
                    mAdapter.notifyDataSetChanged();
                    if(mAppChageListener != null) {
                        mAppChageListener.onAppChanged(mSelectApp);
                    }
                }
            });

            initClickListener();

        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initClickListener() {
        RxViewUtil.clicks(mRlAllSelectd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Resets to the all state (null selection, visible check icon, empty highlight
                // id), and the listener receives null.
                mSelectApp = null;
                mIvAllSelected.setVisibility(View.VISIBLE);
                mAdapter.setSelectId("");
                mAdapter.notifyDataSetChanged();
                if(mAppChageListener != null) {
                    mAppChageListener.onAppChanged(mSelectApp);
                }
            }
        });

        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Back is handled entirely by the listener; with no listener set, the click does
                // nothing.
                if(mAppChageListener != null) {
                    mAppChageListener.onBack();
                }
            }
        });
    }

    /**
     * Choices are reported only while a listener is set; passing null silences them.
     */
    public void setAppChageListener(AppChageListener appChageListener) {
        mAppChageListener = appChageListener;
    }

    @Override
    protected void initData() {
        mPresenter.getApps();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_workflow_filter_app;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void renderData(HomeAppsData mHomeAppsData) {
        //有效应用
        mDataList.clear();
        // Projects whose app list is null or empty are skipped, so no empty group appears.
        if (mHomeAppsData.hasValid()){
            for (HomeProjectApps projectApps: mHomeAppsData.validProject) {
                if(projectApps.projectApps != null && !projectApps.projectApps.isEmpty()) {
                    mDataList.add(projectApps);
                }
            }
        }
        //单独应用
        if (mHomeAppsData.hasAlone()){
            // Standalone apps are wrapped in one synthetic group, titled from a string resource
            // and appended after the project groups.
            HomeProjectApps homeProjectApps = new HomeProjectApps();
            homeProjectApps.projectName = getString(R.string.personal_project_with_friend);
            homeProjectApps.projectApps = new ArrayList<>();
            homeProjectApps.projectApps.addAll(mHomeAppsData.aloneApps);
            mDataList.add(homeProjectApps);
        }

        // Each app's flag is set to whether its appId equals the chosen one; for example, with "a"
        // chosen, apps "a" and "b" become true and false. With no selection, the flags are left as
        // received.
        if(mSelectApp != null) {
            for (HomeProjectApps homeProjectApps:mDataList) {

                for(HomeApp homeApp: homeProjectApps.projectApps) {
                    if(homeApp.appId.equals(mSelectApp.appId)) {
                        homeApp.isSelected = true;
                    }else {
                        homeApp.isSelected = false;
                    }
                }
            }
        }

        // mAdapter is assigned in setView, so this call relies on setView having run first.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSelectApp(HomeApp homeApp) {
        // Runs setView again, so the adapter, check icon and click listeners are rebuilt for the
        // new choice.
        mSelectApp = homeApp;
        setView();
    }

    public interface AppChageListener {
        void onAppChanged(HomeApp homeApp);

        void onBack();
    }

}
