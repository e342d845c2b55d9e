/*
 * Shows the worksheet template's stage-groupable controls as a single-choice list, reading the
 * template that earlier screens left in WeakDataHolder under TEMPLATE_ID + mAppId + mWorkSheetId.
 * The presenter calls back into intoEditFiledActivity: with isEdit true it opens the field editor,
 * and with false it hands in a fresh template that replaces the list. A save in the editor comes
 * back as EventUpdateFiledTemplateSuccess, which triggers the false reload, so the bus
 * registration from onCreate to onDestroy must cover the time the editor is open.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetStageGradeControlAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeViewType;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetStageViewFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectWorkSheetStageViewFiledView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Offers the controls that can group a stage view (options, dropdown, grade, member, single
 * relation). A pick either opens the add-view screen with view type 1 or posts
 * EventChangeViewType, depending on mIsAdd. The edit link opens the field editor and the list is
 * reloaded when it saves.
 */
public class SelectWorkSheetStageViewFiledActivity extends BaseActivityV2 implements ISelectWorkSheetStageViewFiledView {
    /**
     * Filled from WeakDataHolder in setView and replaced on every reload; null leaves the list
     * empty.
     */
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    String mSelectedControlId;
    boolean mIsAdd;
    String mProjectId;
    String mAppId;
    String mWorkSheetId;
    String mId;
    Class mClass;

    @Inject
    ISelectWorkSheetStageViewFiledPresenter mPresenter;

    RecyclerView mRecyclerView;
    LinearLayout mLlEmpty;
    TextView mTvEditFiled;

    /**
     * The adapter holds this same list, so handleData refills it in place and the field is never
     * reassigned.
     */
    private final ArrayList<WorksheetTemplateControl> mShowControls = new ArrayList<>();
    /**
     * Random per instance and given to the field editor, so only the editor opened from this
     * screen triggers a reload here.
     */
    private final String mEventBusId = UUID.randomUUID().toString();
    private SelectWorkSheetStageGradeControlAdapter mAdapter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_stage_view_filed;
    }

    @Override
    protected void setView() {
        setTitle(R.string.stage_view_group_filed);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLlEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        mTvEditFiled = (TextView) findViewById(R.id.tv_edit_filed);
        // The key concatenates TEMPLATE_ID, mAppId and mWorkSheetId, so mAppId and mWorkSheetId
        // must be set before setView; anything other than a WorksheetTemplateEntity under the key
        // is ignored.
        Object data = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
        if (data instanceof WorksheetTemplateEntity) {
            mWorksheetTemplateEntity = (WorksheetTemplateEntity) data;
        }
        handleData();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mSelectedControlId marks the current choice when the list first appears.
        mAdapter = new SelectWorkSheetStageGradeControlAdapter(mShowControls, mSelectedControlId);
        mAdapter.setShowDivider(false);
        mRecyclerView.setAdapter(mAdapter);
        refreshEmpty();
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mShowControls, which is the adapter's own data list.
                mSelectedControlId = mShowControls.get(position).mControlId;
                mAdapter.setSelectId(mSelectedControlId);
                if (mIsAdd) {
                    // The template is stored again under the same key before the add-view screen
                    // starts, so that key still refers to it.
                    WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                    Bundler.addWorkSheetViewActivity(null, null, mProjectId, mAppId, mWorkSheetId).mAddViewType(1).mViewControlId(mSelectedControlId).start(SelectWorkSheetStageViewFiledActivity.this);
                } else {
                    // In edit mode the choice goes back over the event bus with view type 1 and
                    // the mClass and mId received at launch.
                    MDEventBus.getBus().post(new EventChangeViewType(1, mSelectedControlId, mClass, mId));
                }
                // Both branches close this screen after the pick.
                finishView();
            }
        });
        mTvEditFiled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true asks the presenter to deliver the template to the edit branch of
                // intoEditFiledActivity.
                mPresenter.getTemplateIntoEdit(mWorkSheetId, true);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Keeps the controls that canBeStageFiled allows, in template order.
     */
    private void handleData() {
        mShowControls.clear();
        if (mWorksheetTemplateEntity == null || mWorksheetTemplateEntity.mControls == null) {
            return;
        }
        for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
            if (control.canBeStageFiled()) {
                mShowControls.add(control);
            }
        }
    }

    /**
     * Exactly one of the list and the empty layout is visible.
     */
    private void refreshEmpty() {
        boolean empty = mShowControls.isEmpty();
        mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mLlEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void intoEditFiledActivity(WorksheetTemplateEntity templateEntity, boolean isEdit) {
        if (isEdit) {
            // The editor's copy is stored under TEMPLATE_ID + mTemplateId, a different key from
            // the one the list reads.
            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + templateEntity.mTemplateId, templateEntity);
            // The fifth argument is true whenever mProjectId is non-empty.
            Bundler.editSheetFieldActivity(SelectWorkSheetStageViewFiledActivity.class, mEventBusId, templateEntity.mTemplateId,
                    mProjectId, !TextUtils.isEmpty(mProjectId), null).start(this);
        } else {
            // Refresh path: keep the new template, store it under the list key, rebuild the
            // filtered list and redraw it.
            mWorksheetTemplateEntity = templateEntity;
            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, templateEntity);
            handleData();
            mAdapter.notifyDataSetChanged();
            refreshEmpty();
        }
    }

    @Subscribe
    public void onEventUpdateFiledTemplateSuccess(EventUpdateFiledTemplateSuccess event) {
        // Matches both this class and mEventBusId, so saves from editors opened elsewhere are
        // ignored.
        if (event.check(SelectWorkSheetStageViewFiledActivity.class, mEventBusId)) {
            // Passing false routes the reloaded template to the refresh branch.
            mPresenter.getTemplateIntoEdit(mWorkSheetId, false);
        }
    }
}
