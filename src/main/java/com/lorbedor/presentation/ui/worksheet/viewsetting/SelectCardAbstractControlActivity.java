/*
 * Lets the user pick which worksheet control serves as the card abstract, or none, and posts the
 * pick on the app event bus. setView fetches the control list from WeakDataHolder under a key
 * built from mEventBusId. It keeps copies of the controls whose canBeSetTitle holds and puts a
 * "none" row with an empty id in front of them. The row matching mSelectAbstractId starts
 * selected. A tap posts that row's id with mEventBusId and finishes the screen.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetAbstractAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetAbstract;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class SelectCardAbstractControlActivity extends BaseActivityV2 {

    RecyclerView mRecyclerView;
    String mSelectAbstractId;
    String mEventBusId;

    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    ArrayList<WorksheetTemplateControl> mCanSelectControls = new ArrayList<>();
    private SelectWorkSheetAbstractAdapter mAdapter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_card_abstract_control;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        try {
            // The key joins a fixed prefix with mEventBusId, so the caller must store its list
            // under the same id; a null id gives a key ending in "null". A failed lookup or cast
            // is caught and logged, and the empty default list is kept.
            Object data = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if(data != null){
                mAllControls = (ArrayList<WorksheetTemplateControl>) data;
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        setTitle(R.string.worksheet_card_abstract);

        // Each kept control is a copy whose mIsSelected is reset, so the marking below starts from
        // a clean state.
        if (mAllControls != null && mAllControls.size() > 0) {
            for (WorksheetTemplateControl control : mAllControls) {
                if (control.canBeSetTitle()) {
                    // 使用副本，避免选中状态影响原控件
                    WorksheetTemplateControl clone = control.clone();
                    clone.mIsSelected = false;
                    mCanSelectControls.add(clone);
                }
            }
        }
        WorksheetTemplateControl control = new WorksheetTemplateControl();
        control.mControlName = getString(R.string.none);
        control.mControlId = "";
        // The none row goes in at index 0, so it is always the first row, and its empty id is what
        // a tap on it posts.
        mCanSelectControls.add(0, control);
        // With no current abstract, the none row is marked directly. Otherwise
        // handleSelectedStatus marks the matching row, and if no id matches, no row is selected.
        if (TextUtils.isEmpty(mSelectAbstractId)) {
            control.mIsSelected = true;
        } else {
            handleSelectedStatus();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectWorkSheetAbstractAdapter(mCanSelectControls);
        mRecyclerView.setAdapter(mAdapter);

        initClick();
    }

    /**
     * Compares every row's id with mSelectAbstractId and sets mIsSelected to the result, so every
     * row with an equal id is selected and all others are cleared.
     */
    private void handleSelectedStatus() {
        for (WorksheetTemplateControl control : mCanSelectControls) {
            if (control.mControlId.equals(mSelectAbstractId)) {
                control.mIsSelected = true;
            } else {
                control.mIsSelected = false;
            }
        }
    }

    private void initClick() {
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mCanSelectControls directly, which relies on the adapter
                // showing that same list in the same order.
                mSelectAbstractId = mCanSelectControls.get(position).mControlId;
                MDEventBus.getBus().post(new EventSelectWorkSheetAbstract(mSelectAbstractId, mEventBusId));
                finishView();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
