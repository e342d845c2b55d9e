/*
 * A screen that lists worksheet controls so the user can pick the field that colors a calendar
 * view. setView reads the control list from WeakDataHolder and keeps only controls of type 11 or
 * 9. It also marks the one already chosen and shows either the list or the empty view. Tapping a
 * row posts EventSelectCalendarColorFiled with that control's id. The edit-field text asks the
 * presenter for the template with intoEdit true, which opens the field editor. When the editor
 * posts EventUpdateFiledTemplateSuccess for this class and event id, the presenter reloads the
 * template with intoEdit false and the list is rebuilt. The screen registers on the event bus in
 * onCreate and unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lorbedor.presentation.ui.worksheet.adapter.NormalSelectControlFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarColorFiled;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCalendarViewColorFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectCalendarViewColorFiledView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SelectCalendarViewColorFiledActivity extends BaseActivityV2 implements ISelectCalendarViewColorFiledView {
    /**
     * Passed to the field editor. An empty value makes the isMine argument false.
     */
    String mProjectId;
    /**
     * Used in the lookup key for the control list, in the result event and in the filter on
     * incoming update events.
     */
    String mEventBusId;
    /**
     * Worksheet whose template the presenter loads for editing and for reloading.
     */
    String mWorkSheetId;
    String mSelectColorId;//日历视图颜色对应的字段id


    RecyclerView mRecyclerView;
    TextView mTvEditFiled;
    LinearLayout mLlEmpty;
    /**
     * Injected by Dagger in initInjector and returned from bindPresenter.
     */
    @Inject
    ISelectCalendarViewColorFiledPresenter mPresenter;


    private NormalSelectControlFiledAdapter mAdapter;
    /**
     * The same list instance is given to the adapter. Clearing and refilling it, followed by
     * notifyDataSetChanged, updates the shown rows without making a new adapter.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_caneldar_color_filed;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.worksheet_calendar_view_color);
        try {
            // The list is looked up under "WorkSheetControls" plus the event id, so the caller
            // must save it under that key before starting this screen. If it is missing, an empty
            // list is used and the empty view is shown.
            Object object = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            // The cast is unchecked. An object that is not an ArrayList throws, the catch prints
            // it, and the null check below then supplies an empty list.
            if (object != null) mAllControls = (ArrayList<WorksheetTemplateControl>) object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mAllControls == null) mAllControls = new ArrayList<>();
        //删除其他控件
        removeOtherControls();
        refreshEmpty();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NormalSelectControlFiledAdapter(mAllControls);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    /**
     * Filters mAllControls in place, so the adapter's list shrinks too. It removes items through
     * the iterator, because removing from the list during iteration would throw
     * ConcurrentModificationException. Any exception is printed and leaves the list as far as it
     * got.
     */
    private void removeOtherControls() {
        try {
            if (mAllControls != null) {
                Iterator<WorksheetTemplateControl> iterator = mAllControls.iterator();
                WorksheetTemplateControl controls = null;
                while (iterator.hasNext()){
                    controls = iterator.next();
                    //选择单选按钮、下拉框。
                    if (controls.mType != 11 && controls.mType != 9) iterator.remove();
                }
                //标记已经选中的
                if(!TextUtils.isEmpty(mSelectColorId)) {
                    controls = WorkSheetControlUtils.getControlById(mAllControls, mSelectColorId);
                    if(controls != null) controls.mIsSelected = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exactly one of the empty view and the list is visible after each call. A null list or an
     * empty list shows the empty view.
     */
    private void refreshEmpty() {
        if (mAllControls == null || mAllControls.isEmpty()) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void initClick() {
        RxViewUtil.clicks(mTvEditFiled).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // true makes the presenter answer through intoEditFiledActivity's editor branch
                // instead of the reload branch.
                mPresenter.getTemplateIntoEdit(mWorkSheetId, true);
            }
        });

        mAdapter.setOnRecyclerClickListener( new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes mAllControls directly. This works because it is the same
                // filtered list the adapter shows.
                WorksheetTemplateControl controls = mAllControls.get(position);
                controls.mIsSelected = true;
                // The event is posted before finishView, tagged with mEventBusId so the receiver
                // can match it to its request.
                MDEventBus.getBus().post(new EventSelectCalendarColorFiled(mEventBusId, controls.mControlId));
                finishView();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering here pairs with the unregister in onDestroy. Subscriber methods such as
        // eventUpdateFileTemplate receive events only between the two.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void intoEditFiledActivity(WorksheetTemplateEntity worksheetTemplateEntity, boolean intoEdit) {
        try {
            if (intoEdit) {
                // The template is stored in the same holder this screen reads its controls from,
                // keyed by the template id.
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + worksheetTemplateEntity.mTemplateId, worksheetTemplateEntity);
                String eventBusId = mEventBusId;
                String templateId = worksheetTemplateEntity.mTemplateId;
                String projectId = mProjectId;
                boolean isMine = TextUtils.isEmpty(mProjectId) != true;
                // This class and the event id are passed to the editor. eventUpdateFileTemplate
                // checks the same pair before it reloads.
                Bundler.editSheetFieldActivity(SelectCalendarViewColorFiledActivity.class, eventBusId, templateId, projectId, isMine, null).start(this);
            } else {
                // the reloaded template carries the complete control list
                mAllControls.clear();
                // The reloaded controls are copied in and then filtered and marked again, because
                // removeOtherControls works on the list as it stands.
                mAllControls.addAll(worksheetTemplateEntity.mControls);
                removeOtherControls();
                mAdapter.notifyDataSetChanged();
                refreshEmpty();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        // Events carrying another class or event id are ignored. A match triggers a reload with
        // intoEdit false, which leads to the list refresh branch.
        if (event.check(SelectCalendarViewColorFiledActivity.class, mEventBusId)) {
            mPresenter.getTemplateIntoEdit(mWorkSheetId, false);
        }
    }
}
