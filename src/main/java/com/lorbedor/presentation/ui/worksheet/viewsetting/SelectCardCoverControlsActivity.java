/*
 * setView reads the offered controls from WeakDataHolder under a key built from a fixed prefix and
 * mEventBusId. It marks the one matching mSelectCoverId and lists them with the check-box adapter.
 * A tap records the chosen id, posts it together with mEventBusId, and finishes the screen. Both
 * string fields come from Bundler.inject in initInjector, which supplies only the extras present
 * in the launch intent. initData does nothing.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCardCheckBoxControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverControl;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

/**
 * Picks the control whose image is the card cover. The caller stores the offered controls under
 * "WorkSheetControls" plus mEventBusId; the pick is posted as EventSelectCoverControl.
 */
public class SelectCardCoverControlsActivity extends BaseActivityV2 {
    /**
     * Filled from the launch extras. Either one stays null if the caller did not supply it.
     */
    String mSelectCoverId;
    String mEventBusId;

    RecyclerView mRecyclerView;
    /**
     * Starts as an empty list, so the loop and the adapter still work when the holder has no list.
     */
    private ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();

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
        setTitle(R.string.show_cover);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The key is the prefix followed by mEventBusId. With a null id, Java string concatenation
        // appends "null".
        Object data = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
        // Missing data, or data of another type, leaves the empty list. The cast is unchecked, so
        // its elements are taken to be controls.
        if (data instanceof ArrayList) {
            mControls = (ArrayList<WorksheetTemplateControl>) data;
        }
        for (WorksheetTemplateControl control : mControls) {
            // A null selection is compared as "". Since TextUtils.equals(null, null) is true,
            // comparing null directly would mark a control that has a null id.
            control.mIsSelected = TextUtils.equals(control.mControlId, mSelectCoverId == null ? "" : mSelectCoverId);
        }
        SelectCardCheckBoxControlAdapter adapter = new SelectCardCheckBoxControlAdapter(mControls);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mControls, the same list the adapter was built with.
                mSelectCoverId = mControls.get(position).mControlId;
                // mEventBusId goes back with the pick so the receiver can match the reply to its
                // request.
                MDEventBus.getBus().post(new EventSelectCoverControl(mEventBusId, mSelectCoverId));
                finishView();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
