/*
 * Shows one project as a titled group that holds its own vertical list of apps. The constructor
 * builds the inner list once per holder: a LinearLayoutManager, and a
 * SelectWorkFlowFilterAppAdapter over mDataList. It passes the outer app-select listener through,
 * so app clicks reach that listener directly. bind then refills that same list with the project's
 * apps and gives the adapter the selected id.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowFilterAppAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowFilterOutCompanyAdapter;

import java.util.ArrayList;

public class SelectWorkFlowFilterOutCompanyViewHolder extends RecyclerView.ViewHolder {

    TextView mTvCompany;
    RecyclerView mRecyclerView;

    /**
     * Passed to the adapter once at construction and refilled in place by bind, never replaced.
     */
    private final ArrayList<HomeApp> mDataList = new ArrayList<>();
    private final SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener mOnAppSelectClickListener;
    private SelectWorkFlowFilterAppAdapter mAdapter;

    public SelectWorkFlowFilterOutCompanyViewHolder(ViewGroup parent, SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener onAppSelectClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_workflow_app_out_company, parent, false));
        ButterKnife.bind(this, itemView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        mOnAppSelectClickListener = onAppSelectClickListener;
        mAdapter = new SelectWorkFlowFilterAppAdapter(mDataList, onAppSelectClickListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void bind(HomeProjectApps homeProjectApps, String selectId){
        // A null or empty project name clears the title, so a recycled group doesn't keep the
        // previous project's name.
        if (!TextUtils.isEmpty(homeProjectApps.projectName)){
            mTvCompany.setText(homeProjectApps.projectName);
        }else {
            mTvCompany.setText("");
        }
        mDataList.clear();
        // projectApps must be non-null, since ArrayList.addAll throws on a null collection.
        mDataList.addAll(homeProjectApps.projectApps);
        // The apps are copied in before the selected id is handed over, so the adapter already
        // holds the new list when it receives the id.
        mAdapter.setSelectId(selectId);
    }
}
