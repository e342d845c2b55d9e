/*
 * Shows a two-column grid of WorkSheetRowBtn items passed in by the launching screen and closes
 * after one choice. Bundler.inject fills mDataList and mEventBusId, ButterKnife binds the views,
 * and setView wires the adapter and the clicks. Tapping an item posts an EventNewWorkSheetBtnClick
 * carrying mEventBusId and that item on MDEventBus, then finishes; tapping the empty area finishes
 * without posting.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetBtnListAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventNewWorkSheetBtnClick;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class NewWorkSheetBtnListActivity extends BaseActivityV2 {
    View mFileShareEmpty;
    RecyclerView mRecyclerView;

    /**
     * Starts empty so the adapter has a list even if no data was injected. The adapter and the
     * click handler share this one instance, so a click position indexes the same items that are
     * shown.
     */
    public ArrayList<WorkSheetRowBtn> mDataList = new ArrayList<>();

    public String mEventBusId;

    private WorkSheetBtnListAdapter mAdapter;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The decoration gets 8 dp converted to pixels and a column count of 2, which matches the
        // GridLayoutManager span above.
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8.0F), 2));

        mAdapter = new WorkSheetBtnListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        RxViewUtil.clicks(mFileShareEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });

        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                MDEventBus.getBus().post(new EventNewWorkSheetBtnClick(mEventBusId, mDataList.get(position)));
                finishView();
            }
        });
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_worksheet_btn_list_dialog;
    }

    /**
     * Views are bound after super.onCreate. setView dereferences both view fields, so it depends
     * on this binding having happened before it runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
