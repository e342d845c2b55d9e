/*
 * Shows a list of worksheet template controls. When one is tapped, it posts an
 * EventSelectWorksheetControl on the shared event bus carrying that control plus the caller's
 * Class and id, then closes. Bundler.inject copies the list, class and id from the launch extras
 * into the fields, and ButterKnife binds the RecyclerView in onCreate.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWStFilterFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorksheetControl;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class SelectWorkSheetControlsActivity extends BaseActivityV2{
    RecyclerView mRecyclerView;
    private SelectWStFilterFiledAdapter mAdapter;
    /**
     * mId and mClass are not used by this screen except to be echoed back in the posted event.
     */
    String mId;
    Class mClass;
    ArrayList<WorksheetTemplateControl> mControls;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_filed);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectWStFilterFiledAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The adapter shows the same list the click handler indexes, so a clicked position maps
        // straight to an mControls entry.
        mAdapter.setDataList(mControls);
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MDEventBus.getBus().post(new EventSelectWorksheetControl(mControls.get(position), mClass, mId));
                // The event is posted before finishView, so subscribers receive the selection as
                // this screen closes.
                finishView();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns no presenter; all data comes from the launch extras, and initData is empty.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initData() {

    }

}
