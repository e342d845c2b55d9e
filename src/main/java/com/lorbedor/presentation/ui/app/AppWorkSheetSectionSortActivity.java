/*
 * Shows the app's sections in a vertical list that the user reorders by dragging, and submits the
 * new order through the presenter when the user backs out. initInjector fills the fields first:
 * the launch extras through Bundler, then the presenter through the Dagger component. setView then
 * builds the adapter and the drag helper around the section list. The adapter, the drag callback
 * and mAppDetailData all refer to the same appSections list, and mNeedSubmitApi records whether
 * any move happened so back navigation knows whether to call updateSort.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppWorkSheetSectionSortAdapter;
import com.lorbedor.presentation.ui.app.presenter.IAppWorkSheetSectionSortPresenter;
import com.lorbedor.presentation.ui.app.view.IAppWorkSheetSectionSortView;
import com.lorbedor.presentation.ui.app.viewholder.AppWorkSheetSectionSortViewHolder;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class AppWorkSheetSectionSortActivity extends BaseActivityNoShadowV2 implements IAppWorkSheetSectionSortView {

    /**
     * Launch data. setView reads its appSections with no null check, so the activity must be
     * started with this value set.
     */
    AppDetailData mAppDetailData;
    RecyclerView mRecyclerView;

    @Inject
    IAppWorkSheetSectionSortPresenter mPresenter;

    private AppWorkSheetSectionSortAdapter mAdapter;
    private ItemTouchHelper mItemSortHelper;
    private DragToSortCallback mSortCallback;
    /**
     * Becomes true on the first drag move and is never reset in this class. It stays true even if
     * the items are dragged back to their first places.
     */
    private boolean mNeedSubmitApi;


    @Override
    protected void initInjector() {
        // Runs before the Dagger injection. setView dereferences mAppDetailData, so the extras
        // must be in place before setView runs.
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.section_sort);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppWorkSheetSectionSortAdapter(mAppDetailData.appSections);
        mRecyclerView.setAdapter(mAdapter);
        // The callback gets the same list instance as the adapter, so both work on a single order.
        mSortCallback = new DragToSortCallback(mAdapter, mAppDetailData.appSections) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                mNeedSubmitApi = true;
                return super.onMove(recyclerView, source, target);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };
        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerView);
        mSortCallback.setOnDragOrSwipeEndListener(new DragToSortCallback.OnDragOrSwipeEndListener() {
            @Override
            public void onDragSwipeEnd() {
            }
        });
        mAdapter.setOnItemSortClickListener(new AppWorkSheetSectionSortAdapter.OnItemSortClickListener() {
            @Override
            public void onSortLongClick(AppWorkSheetSectionSortViewHolder holder) {
                // Starts the drag by hand because long-press drag is turned off in the callback.
                mItemSortHelper.startDrag(holder);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // After at least one move, back hands the whole mAppDetailData to the presenter instead of
        // closing. With no moves, the screen closes normally.
        if (mNeedSubmitApi) {
            mPresenter.updateSort(mAppDetailData);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_worksheet_section_sort;
    }

}
