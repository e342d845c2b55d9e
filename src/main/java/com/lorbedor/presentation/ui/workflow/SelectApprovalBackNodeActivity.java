/*
 * Lets the user pick one workflow node from a list, with an extra "no back" entry at position 0
 * that is selected at the start. The node list comes in through Bundler.inject, and the recycler
 * view is bound by ButterKnife. setView builds the adapter over the same list that the click
 * listener changes. Only one item is selected at a time, tracked by each entity's mIsSelected
 * flag. The confirm menu action posts the selected entity on MDEventBus and closes the screen.
 */
package com.lorbedor.presentation.ui.workflow;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectApprovalBackNodeAdapter;
import com.lorbedor.presentation.ui.workflow.event.EventSelectApprovalBackNode;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

/**
 * 打回选择节点
 */
public class SelectApprovalBackNodeActivity extends BaseActivityV2 {

    /**
     * Public so the Parser's into() can assign it; the initial empty list stays when no extra is
     * passed.
     */
    public ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities = new ArrayList<>();

    /**
     * Set by the view binder from R.id.recycler_view, so it is not private.
     */
    RecyclerView mRecyclerView;

    private SelectApprovalBackNodeAdapter mAdapter;
    /**
     * Kept as the fallback result of getSelectedEntity.
     */
    private WorkflowFlowNodeEntity noBack;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_approval_back_node);
        // Guards against a null list so the insert below cannot fail.
        if (mFlowNodeEntities == null) {
            mFlowNodeEntities = new ArrayList<>();
        }
        // The no-back entry starts as the selection, so confirming without a tap returns it.
        noBack = new WorkflowFlowNodeEntity();
        noBack.mName = getString(R.string.no_back);
        noBack.mId = "";
        noBack.mIsSelected = true;
        // Inserts into the injected list itself, which the adapter shares; every real node moves
        // up by one, so a node passed at index 0 shows at adapter position 1.
        mFlowNodeEntities.add(0, noBack);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectApprovalBackNodeAdapter(mFlowNodeEntities);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int adapterPosition) {
                try {
                    // Clears every flag before setting the tapped one, so only one entry stays
                    // selected.
                    for (WorkflowFlowNodeEntity flowNodeEntity : mFlowNodeEntities) {
                        flowNodeEntity.mIsSelected = false;
                    }
                    mFlowNodeEntities.get(adapterPosition).mIsSelected = true;
                    // A full refresh is used because both the old and the new selected rows must
                    // redraw.
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // After confirming, the call still reaches super.onOptionsItemSelected.
        if (id == R.id.action_confirm) {
            confirmSelected();
        }
        return super.onOptionsItemSelected(item);
    }

    private void confirmSelected() {
        // The event is posted before finishView so subscribers receive the choice.
        MDEventBus.getBus().post(new EventSelectApprovalBackNode(getSelectedEntity()));
        finishView();
    }

    /**
     * Returns the first entity whose flag is set, or noBack if none is selected or the list is
     * null.
     */
    private WorkflowFlowNodeEntity getSelectedEntity() {
        if (mFlowNodeEntities != null) {
            for (WorkflowFlowNodeEntity flowNodeEntity : mFlowNodeEntities) {
                if (flowNodeEntity.mIsSelected) {
                    return flowNodeEntity;
                }
            }
        }
        return noBack;
    }
}
