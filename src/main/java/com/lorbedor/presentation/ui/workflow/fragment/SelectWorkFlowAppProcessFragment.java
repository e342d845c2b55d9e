/*
 * Shows the workflow processes of one app in a list and reports the back button and list picks to
 * a container fragment. initInjector first copies the fragment arguments (project id, app id,
 * selected app) into fields, then injects the presenter. setView builds the adapter over
 * mDataList, and initData asks the presenter for processes. The result arrives in
 * renderAppProcessData, which refills the shared list. The list always starts with a synthetic
 * "all" entry once data has arrived.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowProcess;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowAppProcessAdapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowAppProcessPresenter;
import com.lorbedor.presentation.ui.workflow.view.ISelectWorkFlowAppProcessView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class SelectWorkFlowAppProcessFragment extends BaseFragmentV2 implements ISelectWorkFlowAppProcessView {
    @Inject
    ISelectWorkFlowAppProcessPresenter mPresenter;
    RecyclerView mRecyclerView;
    ImageView mIvBack;
    TextView mTvApkName;
    LinearLayout mFlTop;
    Unbinder unbinder;
    public String mProjectId;
    public String mAppId;
    public HomeApp mSelectedApp;
    private WorkFlowToDoFilterContainerFragment mContainerCallBack;
    /**
     * The same list instance is handed to the adapter in setView, so renderAppProcessData must
     * clear and refill it in place rather than assign a new list, or the adapter would keep
     * showing the old one.
     */
    private final ArrayList<WorkFlowProcess> mDataList = new ArrayList<>();
    private SelectWorkFlowAppProcessAdapter mAdapter;

    /**
     * Synthetic entry whose empty id and "all" label stand for no particular process;
     * renderAppProcessData keeps it at position 0.
     */
    WorkFlowProcess mDefaultEmptyProcess;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_workflow_app_process;
    }


    @Override
    protected void initInjector() {
        // Must run before initData, which sends mProjectId and mAppId to the presenter; fields
        // whose keys are absent keep their current values.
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
        mDefaultEmptyProcess = new WorkFlowProcess();
        mDefaultEmptyProcess.id = "";
        // Uses a string resource, so this entry needs the fragment attached to read resources.
        mDefaultEmptyProcess.processName = res().getString(R.string.all);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectWorkFlowAppProcessAdapter(mDataList, mSelectedApp);
        mRecyclerView.setAdapter(mAdapter);

        // initClick registers a listener on mAdapter, so the adapter must be created before this
        // call.
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Until setContainerView is called the callback is null and back clicks are
                // ignored.
                if (mContainerCallBack != null)
                    mContainerCallBack.onBack();
            }
        });
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position indexes mDataList directly, so position 0 hands the
                // container the "all" entry with the empty id.
                if (mContainerCallBack != null)
                    mContainerCallBack.onProcessClick(mDataList.get(position));
            }
        });
    }

    @Override
    protected void initData() {
        // Either id may be null if the arguments lacked it; the presenter is called regardless.
        mPresenter.getProcessList(mProjectId, mAppId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void renderAppProcessData(WorkFlowProcessOutData workFlowProcessOutData) {
        // A null response or a null process list leaves the current list and adapter untouched.
        if (workFlowProcessOutData == null || workFlowProcessOutData.mWorkFlowProcesses == null)
            return;
        mDataList.clear();
        // For example, three returned processes give a list of four, with "all" at position 0 and
        // the three processes at 1 to 3.
        mDataList.add(mDefaultEmptyProcess);
        mDataList.addAll(workFlowProcessOutData.mWorkFlowProcesses);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four view fields; because the binder throws on a second unbind, this must run
        // once per bind.
        unbinder.unbind();
    }

    public void setContainerView(WorkFlowToDoFilterContainerFragment workFlowToDoFilterContainerFragment) {
        mContainerCallBack = workFlowToDoFilterContainerFragment;
    }
}
