/*
 * Shows a list of worksheet controls to pick as a calendar view's start or end time and reports
 * the choice over the event bus. setView reads a control list from WeakDataHolder under a key
 * built from mEventBusId, filters it, marks the current choice and fills the RecyclerView. A row
 * click posts EventSelectCalendarStartEndTime carrying the same mEventBusId and closes the screen.
 * mSelectType picks the mode: 1 sets the end-time title and adds a "none" row, while 0 or -1 sets
 * the start-time title.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.NormalSelectControlFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarStartEndTime;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Iterator;

public class SelectCalendarViewStartEndTimeFiledActivity extends BaseActivityV2 {

    @Arg
    String mEventBusId;

    @Arg
    int mSelectType;

    @Arg
    String mCurrentId;

    /**
     * Starts empty so the screen still has a list when nothing is stored; the adapter and the
     * click handler both index into whatever list this field holds.
     */
    public ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    @BindView(R.id.tv_edit_filed)
    TextView mTvEditFiled;

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Control ids to drop from the list in addition to the type filter; null removes nothing
     * extra.
     */
    @Arg
    ArrayList<String> mNeedRemoveIds;

    private NormalSelectControlFiledAdapter mAdapter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Only -1, 0 and 1 set a title; any other value leaves it unset.
        if (mSelectType == -1 || mSelectType == 0) {
            setTitle(R.string.worksheet_calendar_view_start_time);
        } else if (mSelectType == 1) {
            setTitle(R.string.worksheet_calendar_view_end_time);
        }
        try {
            // The lookup key joins "WorkSheetControls" and mEventBusId, so the list must be stored
            // under that same id. A missing entry keeps the empty list; an entry that is not a
            // list makes the cast throw, which is only printed.
            Object obj = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (obj != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //必须为日期
        try {
            if (mAllControls != null) {
                // An explicit Iterator is used because removing from an ArrayList inside a
                // for-each loop throws ConcurrentModificationException.
                Iterator<WorksheetTemplateControl> it = mAllControls.iterator();
                while (it.hasNext()) {
                    WorksheetTemplateControl item = it.next();
                    // Each item is removed at most once; after a removal the loop moves on to
                    // the next item.
                    if (item.mControlId.equals("utime")) {//修改时间不可选择
                        it.remove();
                        continue;
                    }
                    //必须为日期或者日期时间
                    if (item.mType != 15 && item.mType != 16 && !(item.mType == 38 && item.mEnumDefault == 2)){
                        it.remove();
                        continue;
                    }
                    // This check comes last, so a control stays only if it also passed the two
                    // checks above.
                    if (mNeedRemoveIds != null && mNeedRemoveIds.contains(item.mControlId)) {
                        it.remove();
                    }
                }
                //设置选中
                if (!TextUtils.isEmpty(mCurrentId)) {
                    WorksheetTemplateControl worksheetTemplateControl = WorkSheetControlUtils.getControlById (mAllControls, mCurrentId);
                    if (worksheetTemplateControl != null) {
                        worksheetTemplateControl.mIsSelected = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // End-time mode puts a "none" row with an empty id at index 0; choosing it posts an empty
        // control id, and every filtered control moves down one position.
        if (mSelectType == 1) {
            WorksheetTemplateControl worksheetTemplateControl = new WorksheetTemplateControl();
            worksheetTemplateControl.mControlId = "";
            worksheetTemplateControl.mControlName = res().getString(R.string.none);
            mAllControls.add(0, worksheetTemplateControl);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NormalSelectControlFiledAdapter(mAllControls);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
        // Runs after the "none" row may have been added, so in end-time mode the list is never
        // empty and the empty view stays hidden.
        refreshEmpty();
    }

    private void refreshEmpty() {
        if (mAllControls == null || mAllControls.isEmpty()) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        mLlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void initClick() {
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mAllControls directly, the same list handed to the adapter, so
                // the clicked row and the item read here match.
                WorksheetTemplateControl item = mAllControls.get(position);
                item.mIsSelected = true;
                // The event carries mEventBusId, the chosen control id and mSelectType, so a
                // receiver can tell which request it answers and whether it is the start or the
                // end time.
                MDEventBus.getBus().post(new EventSelectCalendarStartEndTime(mEventBusId, item.mControlId, mSelectType));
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
        // No presenter is bound; this screen works only from the stored list and the event bus.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_caneldar_color_filed;
    }

    @Override
    protected void initData() {

    }
}
