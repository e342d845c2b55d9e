/*
 * Screen where the user picks which template control a worksheet view is sorted by. Bundler fills
 * mId, mSortItem and mClass from the launch intent. The list of controls is read from
 * WeakDataHolder under CanSelectControls + mId, so the caller must store it there before starting
 * this screen. Tapping a row updates the sort item and opens the sort-direction screen. The
 * activity is registered on the event bus from initInjector until onDestroy. When that screen
 * posts an EventSelectWorkSheetViewSortItem that matches this screen's mId and mClass, this screen
 * finishes as well.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetViewSortControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetViewSortItem;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class SelectWorkSheetViewSortControlActivity extends BaseActivityV2 {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Arg
    String mId;
    @Arg
    WorkSheetFilterItem mSortItem;
    @Arg
    Class mClass;

    private SelectWorkSheetViewSortControlAdapter mAdapter;
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    /**
     * Key prefix for the shared control list. The full key appends mId, so a view with id "42"
     * reads "CanSelectControls42", and each view keeps its own list.
     */
    public static final String CanSelectControls = "CanSelectControls";

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the intent extras. setView relies on mId, mSortItem and
        // mClass being set here.
        Bundler.inject(this);
        // Paired with the unregister in onDestroy, so the bus does not keep delivering events to a
        // destroyed activity.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_sort_filed);
        try {
            // If the read or the cast throws, the exception is printed and mAllControls keeps the
            // empty list it was initialised with.
            mAllControls = (ArrayList<WorksheetTemplateControl>) WeakDataHolder.getInstance().getData(CanSelectControls + mId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectWorkSheetViewSortControlAdapter(mAllControls, mSortItem);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With no sort item passed in, a fresh one is created and flagged as a newly added
                // sort.
                if (mSortItem == null) {
                    mSortItem = new WorkSheetFilterItem();
                    mSortItem.isNewAddSort = true;
                }
                // If the chosen control differs from the one already stored, the item is flagged
                // as new, and the value screen then preselects neither direction.
                if (!mSortItem.controlId.equals(mAllControls.get(position).mControlId)) {
                    mSortItem.isNewControl = true;
                }
                mSortItem.dataType = mAllControls.get(position).mType;
                // The same mSortItem object goes to the next screen together with the chosen
                // control and this screen's mId and mClass. That screen posts them back in its
                // event.
                Bundler.selectWorkSheetViewSortValueActivity(mSortItem, mAllControls.get(position), mId, mClass).start(SelectWorkSheetViewSortControlActivity.this);
            }
        });
    }

    @Subscribe
    public void onEventSelectWorkSheetViewSortItem(EventSelectWorkSheetViewSortItem event) {
        // Only events that check() accepts for this screen's mId and mClass close it, so pickers
        // opened for other views stay open.
        if (event.check(mId, mClass)) {
            finishView();
        }
    }
}
