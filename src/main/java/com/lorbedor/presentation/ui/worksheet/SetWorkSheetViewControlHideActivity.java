/*
 * Shows every control of a worksheet template, plus default controls, as a list in which the user
 * marks controls as hidden, and reports the hidden ids when the user leaves with back. setView
 * builds mAllControls, drops some type-30 controls, sets each isHide flag from mHideControlIds and
 * gives the list to the adapter. The adapter's check listener blocks hiding the last visible
 * control. onBackPressed then posts the ids of controls whose isHide is true on MDEventBus.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SetWorkSheetViewControlHideAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSetWorksheetViewControlHide;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Iterator;

public class SetWorkSheetViewControlHideActivity extends BaseActivityV2 {


    /**
     * Filled from the launching intent by Bundler.inject in initInjector; setView reads mControls
     * from it, so it must be supplied.
     */
    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    @Arg
    ArrayList<String> mHideControlIds;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SetWorkSheetViewControlHideAdapter mAdapter;

    /**
     * Holds the same control objects as the template entity, so setting isHide here also changes
     * them there; the adapter receives this very list.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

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
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void setView() {
        setTitle(R.string.hide_filed);
        mAllControls.addAll(mWorksheetTemplateEntity.mControls);
        WorkSheetCustomFilterUtil.addDefaultControl(mAllControls);
        // An explicit iterator lets entries be removed while walking the list without a
        // ConcurrentModificationException.
        Iterator<WorksheetTemplateControl> iterator = mAllControls.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl control = iterator.next();
            // The data source of such a control is read as another control's id once every '$' is
            // stripped, e.g. "$abc$" becomes "abc".
            if (control.mType == 30 && !TextUtils.isEmpty(control.mDataSource)) {
                WorksheetTemplateControl targetControl = getControlById(mAllControls, control.mDataSource.replace("$", ""));
                // Drop the control only if the referenced control exists and its mEnumDefault is
                // 2.
                if (targetControl != null && control.mDataSource.contains(targetControl.mControlId) && targetControl.mEnumDefault == 2) {
                    iterator.remove();
                }
            }
        }
        // With no id list, every isHide flag keeps whatever value the control objects already
        // carry.
        if (mHideControlIds != null) {
            for (WorksheetTemplateControl control : mAllControls) {
                if (mHideControlIds.contains(control.mControlId)) {
                    control.isHide = true;
                } else {
                    control.isHide = false;
                }
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SetWorkSheetViewControlHideAdapter(mAllControls);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnControlCheckedChangeListener(new SetWorkSheetViewControlHideAdapter.OnControlCheckedChangeListener() {
            @Override
            public void onCheckChange(int position) {
                // After a change, undo a hide that left nothing shown. With three controls of
                // which two are hidden, hiding the third makes allContrlHide true, so the flag is
                // set back to false, the row is redrawn and a message is shown.
                if (mAllControls.get(position).isHide && allContrlHide()) {
                    mAllControls.get(position).isHide = false;
                    mAdapter.notifyItemChanged(position);
                    showMsg(R.string.at_least_show_one_filed);
                }
            }
        });
    }

    /**
     * Linear search that returns the first control whose id equals controlId, or null when none
     * does.
     */
    private WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> allControls, String controlId) {
        for (WorksheetTemplateControl control : allControls) {
            if (control.mControlId.equals(controlId)) {
                return control;
            }
        }
        return null;
    }

    /**
     * True when no control has isHide false, which includes an empty list.
     */
    private boolean allContrlHide() {
        boolean result = true;
        for (WorksheetTemplateControl control : mAllControls) {
            if (!control.isHide) {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Ids are collected in list order and posted each time back is pressed, whether or not
        // anything changed, before super closes the activity.
        ArrayList<String> hideControlIds = new ArrayList<>();
        for (WorksheetTemplateControl control : mAllControls) {
            if (control.isHide) {
                hideControlIds.add(control.mControlId);
            }
        }
        MDEventBus.getBus().post(new EventSetWorksheetViewControlHide(hideControlIds));
        super.onBackPressed();
    }
}
