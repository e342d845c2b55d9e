/*
 * Lets the user pick a worksheet field for a grade view. setView fetches the worksheet template
 * from WeakDataHolder under a key built from TEMPLATE_ID, the app id and the worksheet id.
 * handleData keeps the controls that can serve as grade-view fields and have a related one-to-more
 * control. The adapter lists them, and an empty-state panel shows when none remain. A tap either
 * stores the template back under the same key and opens the add-view screen with view type 2 and
 * the chosen control, or posts EventChangeViewType on the event bus; either way the screen then
 * closes.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetStageGradeControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeViewType;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class SelectWorkSheetGradeViewFiledActivity extends BaseActivityV2{
    RecyclerView mRecyclerView;
    LinearLayout mLlEmpty;
    Class mClass;
    String mAppId;
    String mProjectId;
    String mWorkSheetId;
    String mId;
    public String mSelectedControlId;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    private SelectWorkSheetStageGradeControlAdapter mAdapter;
    public boolean mIsAdd;
    public ArrayList<WorksheetTemplateControl> mShowControls = new ArrayList<>();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // The worksheet template is handed over through the shared weak data holder
        try {
            // The cast is inside the try, so data of another type is caught and printed. In that
            // case, and when nothing is stored, mWorksheetTemplateEntity stays null and the list
            // stays empty.
            Object data = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            if (data != null) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(R.string.select_relevance_self_filed);
        // handleData fills mShowControls before the adapter and refreshEmpty read it.
        handleData();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectWorkSheetStageGradeControlAdapter(mShowControls, mSelectedControlId);
        mAdapter.setShowDivider(false);
        mRecyclerView.setAdapter(mAdapter);
        refreshEmpty();
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mSelectedControlId = mShowControls.get(position).mControlId;
                mAdapter.setSelectId(mSelectedControlId);
                // mIsAdd selects the path: launch the add-view screen for a new view, or change
                // the type of an existing view through an event that carries mClass and mId.
                if (mIsAdd) {
                    WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                    Bundler.addWorkSheetViewActivity(null, null, mProjectId, mAppId, mWorkSheetId).mAddViewType(2).mViewControlId(mSelectedControlId).start(SelectWorkSheetGradeViewFiledActivity.this);
                } else {
                    MDEventBus.getBus().post(new EventChangeViewType(2, mSelectedControlId, mClass, mId));
                }
                finishView();
            }
        });
    }

    private void refreshEmpty() {
        // A null or empty list hides the RecyclerView and shows mLlEmpty; otherwise the reverse.
        if (mShowControls == null || mShowControls.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
        }
    }

    private void handleData() {
        if (mWorksheetTemplateEntity == null) {
            return;
        }
        // clone copies only the list, so setting oneToMoreControlName below changes the control
        // objects that the template itself holds.
        ArrayList<WorksheetTemplateControl> controls = (ArrayList<WorksheetTemplateControl>) mWorksheetTemplateEntity.mControls.clone();
        mShowControls.clear();
        for (WorksheetTemplateControl control : controls) {
            // A control is kept only if canBeGradeViewFiled accepts it for this worksheet and
            // getOneToMoreControlBy finds a related control, whose name is then stored on it.
            if (control.canBeGradeViewFiled(mWorkSheetId)) {
                WorksheetTemplateControl controlBy = WorkSheetControlUtils.getOneToMoreControlBy(control.mControlId, (ArrayList<WorksheetTemplateControl>) mWorksheetTemplateEntity.mControls.clone());
                if (controlBy != null) {
                    control.oneToMoreControlName = controlBy.mControlName;
                    mShowControls.add(control);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_grade_view_filed;
    }

    @Override
    protected void initData() {

    }

}
