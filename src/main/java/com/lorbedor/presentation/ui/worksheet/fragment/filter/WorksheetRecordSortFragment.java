/*
 * Shows the sort options for worksheet records: three fixed radio choices (newest or oldest
 * creation time, latest change) and a list of sortable template fields. The current choice is
 * restored from a shared WorksheetRecordFilter and written back into it. A time choice goes
 * through the radio group listener. A field tap hands the field's name, labels, position and
 * current direction to the container, and the result comes back as a RecordSortSelectStateEvent on
 * the bus. Both paths end in sendSortEvent, which updates the filter and posts a
 * RecordSortSelectResultEvent tagged with mClass and mId.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetRecordSortAdapter;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectResultEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectStateEvent;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordFilterContainerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorksheetRecordSortFragment extends BaseFragmentV2 {

    // 最新一条被选中的字段索引
    private int lastFieldsPosition = -1;

    /**
     * mClass and mId scope bus traffic: incoming events must match them, and outgoing results
     * carry them.
     */
    Class mClass;
    String mId;
    /**
     * Shared with the caller and trimmed in place by initData; its indices are the adapter
     * positions used everywhere below.
     */
    ArrayList<WorksheetTemplateControl> mControlArrayList;

    ImageView mIvBack;
    RecyclerView mRecyclerView;
    DrawableBoundsRadioButton mTvCreateTimeNew;
    DrawableBoundsRadioButton mTvCreateTimeOld;
    DrawableBoundsRadioButton mTvLatestChange;
    RadioGroup mRadioGroup;

    /**
     * Holds the adapter that initData builds over mControlArrayList, and both change together.
     */
    private WorksheetRecordSortAdapter mAdapter;
    private IWorksheetRecordFilterContainerView mContainerView;

    /**
     * Set through setSortValue before initData, which reads it; sendSortEvent mutates this same
     * object before posting it.
     */
    private WorksheetRecordFilter mFilter;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_record_sort;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initClick();
    }


    @Override
    protected void initData() {
        // Removes non-sortable controls in place, so list index, adapter position and the
        // positions echoed in events all agree.
        if (mControlArrayList != null) {
            Iterator<WorksheetTemplateControl> iterator = mControlArrayList.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl templateControl = iterator.next();
                if (!templateControl.canSort()) {
                    iterator.remove();
                }
            }
        }
        mAdapter = new WorksheetRecordSortAdapter(mControlArrayList);
        mRecyclerView.setAdapter(mAdapter);
        // selectIndex encodes the field's current direction: -1 when not selected, 0 ascending, 1
        // descending. For example, a selected field with mIsAsc false gives 1.
        mAdapter.setItemClickListener((viewHolder, position) -> {
            WorksheetTemplateControl template = mControlArrayList.get(position);
            int selectIndex = -1;
            if (template.mIsSelected) {
                selectIndex = template.mIsAsc ? 0 : 1;
            }
            mContainerView.enterSortFragment2(template.mControlName, template.getSortSting(getContext()), position, selectIndex);
        });
        setSelectValue();
    }

    /**
     * Restores the UI from mFilter. A descending create-time sort checks the "new" button and an
     * ascending one checks "old". Latest change has one button. In every other case the filter's
     * id is looked up among the fields.
     */
    private void setSelectValue() {
        if (TextUtils.equals(mFilter.mSortId, WorksheetRecordFilter.CREATE_TIME_SOURCE_ID)) {
            if (!mFilter.mSortAsc) {
                mTvCreateTimeNew.setChecked(true);
            } else {
                mTvCreateTimeOld.setChecked(true);
            }
            resetAllFields();
        } else if (TextUtils.equals(mFilter.mSortId, WorksheetRecordFilter.LATEST_CHANGE_TIME_SOURCE_ID)) {
            mTvLatestChange.setChecked(true);
            resetAllFields();
        } else {
            // Field case: the matching field is highlighted and the result is posted at once. If
            // no id matches, nothing is selected.
            for (WorksheetTemplateControl templateControl : mControlArrayList) {
                if (TextUtils.equals(templateControl.mControlId, mFilter.mSortId)) {
                    mRadioGroup.clearCheck();
                    lastFieldsPosition = mControlArrayList.indexOf(templateControl);
                    templateControl.mIsSelected = true;
                    templateControl.mIsAsc = mFilter.mSortAsc;
                    mAdapter.notifyItemChanged(lastFieldsPosition);
                    sendSortEvent(templateControl.mControlId, String.valueOf(templateControl.mType), templateControl.mIsAsc, templateControl.mControlName,
                            templateControl.getSortSting(getContext())[templateControl.mIsAsc ? 0 : 1]);
                    break;
                }
            }
        }
    }

    private void initClick() {
        // resetFields runs first so a time choice always drops any field highlight. clearCheck
        // also lands here with an id of -1, which falls to the default branch.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            resetFields();
            switch (checkedId) {
                case R.id.tv_create_time_new:
                    if (mTvCreateTimeNew.isChecked()) {
                        // The isChecked guards post only for the button that became checked. Fixed
                        // options send an empty type and a null value label.
                        sendSortEvent(WorksheetRecordFilter.CREATE_TIME_SOURCE_ID, "", false, mTvCreateTimeNew.getText().toString(), null);
                    }
                    break;
                case R.id.tv_create_time_old:
                    if (mTvCreateTimeOld.isChecked()) {
                        sendSortEvent(WorksheetRecordFilter.CREATE_TIME_SOURCE_ID, "", true, mTvCreateTimeOld.getText().toString(), null);
                    }
                    break;
                case R.id.tv_latest_change:
                    if (mTvLatestChange.isChecked()) {
                        sendSortEvent(WorksheetRecordFilter.LATEST_CHANGE_TIME_SOURCE_ID, "", false, mTvLatestChange.getText().toString(), null);
                    }
                    break;
                default:
                    break;
            }
        });
        //点击返回
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                mContainerView.goBack();
            }
        });
    }


    /**
     * 重置字段选中状态
     */
    public void resetFields() {
        // Only the single tracked field is cleared, using the "update_state" payload for a partial
        // rebind; -1 means none is highlighted.
        if (lastFieldsPosition > -1) {
            mControlArrayList.get(lastFieldsPosition).mIsSelected = false;
            mAdapter.notifyItemChanged(lastFieldsPosition, "update_state");
        }
        lastFieldsPosition = -1;
    }

    /**
     * Clears every field flag and refreshes the whole list; with no list there is nothing to
     * clear.
     */
    private void resetAllFields() {
        if (mControlArrayList != null) {
            for (WorksheetTemplateControl templateControl : mControlArrayList) {
                templateControl.mIsSelected = false;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 向容器传递点击事件
     */
    public void setContainerView(IWorksheetRecordFilterContainerView view) {
        this.mContainerView = view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onActivityCreated, so the handler receives no events after
        // the fragment is destroyed.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MDEventBus.getBus().register(this);
    }

    @Subscribe
    public void eventFiledSelectStateChange(RecordSortSelectStateEvent event) {
        // Ignores events from other screens. clearCheck unchecks the time buttons, and then the
        // chosen field becomes the single highlighted row. event.recyclerViewPosition must be a
        // valid index into the trimmed list.
        if (event.check(mClass, mId)) {
            mRadioGroup.clearCheck();
            resetFields();
            WorksheetTemplateControl control = mControlArrayList.get(event.recyclerViewPosition);
            control.mIsSelected = true;
            control.mIsAsc = event.isAsc;
            mAdapter.notifyItemChanged(event.recyclerViewPosition, "update_state");
            lastFieldsPosition = event.recyclerViewPosition;
            sendSortEvent(control.mControlId, String.valueOf(control.mType), control.mIsAsc, control.mControlName,
                    control.getSortSting(getContext())[control.mIsAsc ? 0 : 1]);
        }
    }

    /**
     * Writes all five sort fields, so a fixed option also overwrites a field's earlier type and
     * value. The same filter instance is then posted.
     */
    private void sendSortEvent(String id, String type, boolean isAsc, String titleName, String titleValue) {
        mFilter.mSortId = id;
        mFilter.mSortType = type;
        mFilter.mSortAsc = isAsc;
        mFilter.mSortTitle = titleName;
        mFilter.mSortValue = titleValue;
        MDEventBus.getBus().post(new RecordSortSelectResultEvent(mClass, mId, mFilter));
    }


    /**
     * Must be called before initData, since setSelectValue reads the filter without a null check.
     */
    public void setSortValue(WorksheetRecordFilter filter) {
        this.mFilter = filter;
    }

    public void reset() {

    }
}
