/*
 * Lets the user choose which checkbox control shows on a card, or none, and posts the choice on
 * the app event bus. setView loads the control list that the caller stored in WeakDataHolder under
 * a key built from mEventBusId. It keeps only type 36 controls in a copy of that list and puts a
 * "not shown" row with an empty id in front of them. It then marks the row whose id equals
 * mSelectControlId, falling back to the first row. A tap posts the row's id with mEventBusId, then
 * finishes the screen.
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
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCardCheckBoxControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCardCheckBoxControl;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

public class SelectCardCheckBoxControlActivity extends BaseActivityV2 {

    RecyclerView mRecyclerView;
    String mSelectControlId;
    String mEventBusId;

    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    ArrayList<WorksheetTemplateControl> mCanSelectControls = new ArrayList<>();
    private SelectCardCheckBoxControlAdapter mAdapter;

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
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        try {
            // A failed lookup or cast is caught and logged, and the empty default list is kept; a
            // null mEventBusId gives a key ending in "null".
            Object data = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (data != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTitle(R.string.card_show_checkbox);
        // A null or empty id becomes "", so the equals test below never compares against null, and
        // the not-shown row, whose id is "", matches it.
        if (TextUtils.isEmpty(mSelectControlId)) {
            mSelectControlId = "";
        }
        // The removals below work on this copy, so the list object held by WeakDataHolder keeps
        // all its controls.
        mAllControls = (ArrayList<WorksheetTemplateControl>) mAllControls.clone();
        WorksheetTemplateControl control = new WorksheetTemplateControl();
        control.mControlName = getString(R.string.card_not_show_checkbox);
        control.mControlId = "";
        mCanSelectControls.add(control);
        if (mAllControls != null && mAllControls.size() > 0) {
            // Iterator.remove is used because removing from the list inside a for-each loop would
            // throw ConcurrentModificationException.
            Iterator<WorksheetTemplateControl> iterator = mAllControls.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl templateControl = iterator.next();
                // Only checkbox controls (type 36) can be chosen
                if(templateControl.mType != 36) {
                    iterator.remove();
                }
            }
            mCanSelectControls.addAll(mAllControls);
        }
        // Every row is cleared first. For example, with mSelectControlId "" only the not-shown row
        // matches. With an id that no remaining checkbox control has, hasSelect stays false and
        // the not-shown row is selected instead.
        if(mCanSelectControls != null && !mCanSelectControls.isEmpty()){
            boolean hasSelect = false;
            for(WorksheetTemplateControl item : mCanSelectControls){
                item.mIsSelected = false;
                if(item.mControlId.equals(mSelectControlId)){
                    item.mIsSelected = true;
                    hasSelect = true;
                }
            }
            if(!hasSelect){
                control.mIsSelected = true;
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectCardCheckBoxControlAdapter(mCanSelectControls);
        mRecyclerView.setAdapter(mAdapter);

        initClick();
    }

    private void initClick() {
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A failure while reading the row or posting the event is caught and logged, and
                // finishView is then skipped, so the screen stays open.
                try {
                    mSelectControlId = mCanSelectControls.get(position).mControlId;
                    MDEventBus.getBus().post(new EventSelectCardCheckBoxControl(mEventBusId, mSelectControlId));
                    finishView();
                }catch (Exception e){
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
}
