/*
 * Shows worksheet records stored earlier in WeakDataHolder, lets the user pick one or several, and
 * reports the picked positions in an EventSelectOcrRelevanceRow posted on MDEventBus before
 * closing. Bundler.inject fills the launch fields from the intent, and ButterKnife binds
 * mRecyclerView; setView relies on both. In single-select mode a tap reports at once. In
 * multi-select mode taps toggle each row's isSelected flag, and the confirm menu item gathers the
 * marked indices.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectOcrRelevalceAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrRelevanceRow;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class SelectOcrRelevanceRowActivity extends BaseActivityV2 {
    /**
     * Used to build the WeakDataHolder key and sent back in the event, so the receiver can tell
     * which control the answer is for.
     */
    String mControlId;
    String mEventBusId;
    Class mClass;
    boolean mMultipleSelect;
    String mWorkSheetId;
    RecyclerView mRecyclerView;

    /**
     * Replaced in setView by the list stored under the holder key; each row's isSelected flag
     * holds the multi-select state.
     */
    private ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    /**
     * Row indices carried by the result event, such as [2] for a single tap.
     */
    private ArrayList<Integer> mSelectedPosition = new ArrayList<>();
    private SelectOcrRelevalceAdapter mAdapter;
    /**
     * Key prefix: the list is looked up under this prefix followed by mControlId, so the caller
     * must store it under the same combined key.
     */
    public static final String SelectOCRRelevanceKey = "SelectOCRRelevanceKey";

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_row);
        mRecyclerView.setPadding(0, DisplayUtil.dp2Px(8.0F), 0, 0);
        try {
            // The cast is unchecked. If the lookup or cast throws, the trace is printed and
            // mDataList keeps its empty initial list.
            mDataList = (ArrayList<WorksheetRecordListEntity>)WeakDataHolder.getInstance().getData(SelectOCRRelevanceKey + mControlId);
            // Null means nothing was stored under the key. The screen then shows an empty list.
            if (mDataList == null) {
                mDataList = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectOcrRelevalceAdapter(mDataList, mWorkSheetId);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                if (mMultipleSelect) {
                    // Flips the flag on the entity itself. notifyDataSetChanged then redraws every
                    // row so the checkmark follows.
                    mDataList.get(pos).isSelected = !mDataList.get(pos).isSelected;
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Single select: only the tapped index is sent, and the screen closes right
                    // away.
                    mSelectedPosition.add(pos);
                    MDEventBus.getBus().post(new EventSelectOcrRelevanceRow(mControlId, mSelectedPosition, mClass, mEventBusId));
                    finishView();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        // Confirm is shown only in multi-select mode, because single select finishes on the tap.
        menu.findItem(R.id.action_confirm).setVisible(mMultipleSelect);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // Gathers the index of each marked row in list order. With four rows and rows 1 and 3
            // toggled on, the event carries [1, 3].
            for (WorksheetRecordListEntity entity : mDataList) {
                if (entity.isSelected && mDataList.indexOf(entity) != -1) {
                    mSelectedPosition.add(mDataList.indexOf(entity));
                }
            }
            MDEventBus.getBus().post(new EventSelectOcrRelevanceRow(mControlId, mSelectedPosition, mClass, mEventBusId));
            finishView();
        }
        // Other items, such as the home button, still go to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter: the data comes from WeakDataHolder, so there is nothing to load.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
