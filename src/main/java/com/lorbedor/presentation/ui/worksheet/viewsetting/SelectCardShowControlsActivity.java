/*
 * Lists the offered controls and ticks or unticks one on each tap, keeping two records in step:
 * the controls' own mIsSelected flags, which drive the rows, and mSelectedIds, which keeps the
 * chosen ids in tick order. Bundler.inject runs in initInjector, and setView then reads
 * mSelectedIds and mEventBusId, so both must already hold the launch values when the view is
 * built. The confirm menu item sends mSelectedIds in the event and closes the screen. Leaving by
 * any other way posts nothing.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCardShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCardShowControls;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

/**
 * Picks the fields shown on a card, several at a time, in the order they are ticked. The caller
 * stores the offered controls under "WorkSheetControls" plus mEventBusId; confirm posts the ids as
 * EventSelectCardShowControls.
 */
public class SelectCardShowControlsActivity extends BaseActivityV2 {
    ArrayList<String> mSelectedIds;
    String mEventBusId;
    String mAppCardShowType;
    WorkSheetView mWorkSheetView;

    RecyclerView mRecyclerView;
    private ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
    private SelectCardShowControlsAdapter mAdapter;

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
    protected void setView() {
        setTitle(R.string.card_show_filed);
        // A missing selection becomes an empty list, so the contains, add and remove calls below
        // and the posted event never meet null.
        if (mSelectedIds == null) {
            mSelectedIds = new ArrayList<>();
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The key must match the caller's: "WorkSheetControls" followed by mEventBusId, so an id
        // of "a1" reads "WorkSheetControlsa1". Anything that is not an ArrayList leaves the empty
        // default, and the screen then shows no rows.
        Object data = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
        if (data instanceof ArrayList) {
            mControls = (ArrayList<WorksheetTemplateControl>) data;
        }
        // Marks the rows from the incoming ids so earlier choices show ticked. This writes into
        // the shared control objects themselves.
        for (WorksheetTemplateControl control : mControls) {
            control.mIsSelected = mSelectedIds.contains(control.mControlId);
        }
        mAdapter = new SelectCardShowControlsAdapter(mControls, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mControls because the adapter was built on this same list.
                // notifyItemChanged redraws just that row.
                toggle(mControls.get(position));
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Ticking adds the id at the end of the selection, unticking removes it.
     */
    void toggle(WorksheetTemplateControl control) {
        control.mIsSelected = !control.mIsSelected;
        if (control.mIsSelected) {
            // Guards against a duplicate when the flag and the list have drifted apart. Example:
            // ticking A and then B, unticking A and ticking it again gives [B, A].
            if (!mSelectedIds.contains(control.mControlId)) {
                mSelectedIds.add(control.mControlId);
            }
        } else {
            // The id is a String, so this is remove(Object), which drops the first equal id and
            // does nothing if it is absent.
            mSelectedIds.remove(control.mControlId);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // The event carries mEventBusId so that the listener can match the answer to its own
            // request.
            MDEventBus.getBus().post(new EventSelectCardShowControls(mEventBusId, mSelectedIds));
            finishView();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
