package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.ConfigedFieldAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.filed.AddWorksheetFiledEvent;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IEditFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IEditTemplateFiledView;
import com.lorbedor.presentation.ui.worksheet.viewholder.ConfigedFieldViewHolder;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Edits the fields of a worksheet template: add a field, open one to edit it, drag to reorder,
 * delete, then save. A save posts EventUpdateFiledTemplateSuccess to mClass / mId; a worksheet
 * that was just created (icCreate) goes on to its record list.
 */
public class EditSheetFieldActivity extends BaseActivityV2 implements IEditTemplateFiledView {
    Class mClass;
    String mId;
    String mTemplateId;
    String mProjectId;
    boolean mHasCompany;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    String mWorksheetId;
    String mAppId;
    /**
     * Control to open for editing as soon as the template is shown.
     */
    String mSelectionId;
    boolean icCreate;

    @Inject
    IEditFiledPresenter mPresenter;

    RecyclerView mRecyclerView;
    TextView mTvAddField;

    private final String mEventBusId = UUID.randomUUID().toString();
    private final ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
    private ConfigedFieldAdapter mAdapter;
    private ItemTouchHelper mItemSortHelper;
    /**
     * Position of the field open on the detail screen; its result replaces that row. -1 when the
     * result is a new field.
     */
    private int mEditingPosition = -1;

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
    protected void onResume() {
        super.onResume();
        // A confirmed edit has already been applied when this screen shows again.
        mEditingPosition = -1;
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
        return R.layout.activity_edit_sheet_field;
    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_filed);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTvAddField = (TextView) findViewById(R.id.tv_add_field);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConfigedFieldAdapter(this, new ConfigedFieldViewHolder.ItemClickListener() {
            @Override
            public void itemLongClick(int position, RecyclerView.ViewHolder viewHolder) {
                mItemSortHelper.startDrag(viewHolder);
            }

            @Override
            public void onTypeClicked(int position) {
                WorksheetTemplateControl control = mControls.get(position);
                mEditingPosition = position;
                Bundler.editFiledDetailActivity(EditSheetFieldActivity.class, mEventBusId, control.clone(), mControls)
                        .start(EditSheetFieldActivity.this);
            }

            @Override
            public void menuClick(int position, RecyclerView.ViewHolder viewHolder) {
                mControls.remove(position);
                mAdapter.notifyItemRemoved(position);
            }
        });
        mAdapter.setDataList(mControls);
        mRecyclerView.setAdapter(mAdapter);
        DragToSortCallback sortCallback = new DragToSortCallback(mAdapter, mControls) {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };
        mItemSortHelper = new ItemTouchHelper(sortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerView);
        mTvAddField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundler.addFieldActivity(EditSheetFieldActivity.class, mEventBusId, mHasCompany).start(EditSheetFieldActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        if (mWorksheetTemplateEntity == null && !TextUtils.isEmpty(mTemplateId)) {
            Object data = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mTemplateId);
            if (data instanceof WorksheetTemplateEntity) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) data;
            }
        }
        if (mWorksheetTemplateEntity != null) {
            loadFiled(mWorksheetTemplateEntity);
        } else {
            mPresenter.getTemplateFiled(mWorksheetId, mAppId);
        }
    }

    @Override
    public void loadWorksheetInfo(WorkSheetDetail worksheetDetailEntity) {
        if (TextUtils.isEmpty(mProjectId)) {
            mProjectId = worksheetDetailEntity.mProjectId;
        }
        if (TextUtils.isEmpty(mAppId)) {
            mAppId = worksheetDetailEntity.appId;
        }
    }

    @Override
    public void loadFiled(WorksheetTemplateEntity template) {
        mWorksheetTemplateEntity = template;
        mTemplateId = template.mTemplateId;
        mControls.clear();
        if (template.mControls != null) {
            mControls.addAll(template.mControls);
        }
        mAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(mSelectionId)) {
            for (int i = 0; i < mControls.size(); i++) {
                if (TextUtils.equals(mControls.get(i).mControlId, mSelectionId)) {
                    mRecyclerView.scrollToPosition(i);
                    mEditingPosition = i;
                    Bundler.editFiledDetailActivity(EditSheetFieldActivity.class, mEventBusId, mControls.get(i).clone(), mControls)
                            .start(EditSheetFieldActivity.this);
                    break;
                }
            }
        }
    }

    /**
     * A control coming back from the detail screen replaces the row that was opened; one from the
     * add screen replaces the control with the same id, or is appended when it is new.
     */
    @Subscribe
    public void onAddWorksheetFiledEvent(AddWorksheetFiledEvent event) {
        if (!event.check(EditSheetFieldActivity.class, mEventBusId) || event.mControl == null) {
            return;
        }
        if (mEditingPosition >= 0 && mEditingPosition < mControls.size()) {
            mControls.set(mEditingPosition, event.mControl);
            mAdapter.notifyItemChanged(mEditingPosition);
            mEditingPosition = -1;
            return;
        }
        for (int i = 0; i < mControls.size(); i++) {
            if (!TextUtils.isEmpty(event.mControl.mControlId) && TextUtils.equals(mControls.get(i).mControlId, event.mControl.mControlId)) {
                mControls.set(i, event.mControl);
                mAdapter.notifyItemChanged(i);
                return;
            }
        }
        mControls.add(event.mControl);
        mAdapter.notifyItemInserted(mControls.size() - 1);
        mRecyclerView.scrollToPosition(mControls.size() - 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            saveTemplate();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveTemplate() {
        if (mWorksheetTemplateEntity == null) {
            return;
        }
        ArrayList<String> halfIds = new ArrayList<>();
        for (WorksheetTemplateControl control : mControls) {
            if (control.mCol == 1 && control.mControlId != null) {
                halfIds.add(control.mControlId);
            }
        }
        String sourceId = !TextUtils.isEmpty(mWorksheetTemplateEntity.mSourceId) ? mWorksheetTemplateEntity.mSourceId : mWorksheetId;
        mPresenter.saveTemplate(mProjectId, sourceId, mWorksheetTemplateEntity.mTemplateId, mWorksheetTemplateEntity.mVersion,
                mWorksheetTemplateEntity.mTemplateName, mControls, halfIds);
    }

    @Override
    public void showSuccess() {
        MDEventBus.getBus().post(new EventUpdateFiledTemplateSuccess(mId, mClass));
        if (icCreate) {
            Bundler.workSheetRecordHistoryListActivity(EditSheetFieldActivity.class, null)
                    .mWorksheetId(mWorksheetId)
                    .mGetType(1)
                    .start(this);
        }
        finishView();
    }
}
