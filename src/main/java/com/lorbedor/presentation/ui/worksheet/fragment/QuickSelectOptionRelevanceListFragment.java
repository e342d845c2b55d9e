/*
 * Shows the choices for one quick-search filter and lets the user pick them into that filter's
 * values. The choices are either the options of an option control or the records of a type 29
 * control. setView fills the list from the filter item, and for non-option controls a scroll
 * listener asks the presenter for more records; new records arrive through setList, which appends
 * them. Each tap edits mWorkSheetFilterItem in place, and a back tap or any single-select pick
 * hands that item to the parent fragment given to setParentFragment.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSelectOptionRelevanceListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IQucikSearchFiledView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class QuickSelectOptionRelevanceListFragment extends BaseFragmentNoShdow implements IQucikSearchFiledView {
    ImageView mIvBack;
    TextView mTvControlName;
    TextView mBtnConfirm;
    RecyclerView mRecyclerView;
    @Inject
    IQucikSearchFiledPresenter mPresenter;
    WorkSheetFilterItem mWorkSheetFilterItem;
    WorksheetTemplateControl mCurrentControl;
    String mWorkSheetId;
    String mAppId;
    Unbinder unbinder;
    private WorkSheetDetail mWorkSheetDetail;
    private QuickSelectOptionRelevanceListAdapter mAdapter;
    private QuickSearchContainerFragment mParentFragment;
    private ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    private boolean mIsLoading;
    private boolean mHasMorePage;

    @Override
    protected void initInjector() {
        // Bundler.inject runs first, then Dagger fills mPresenter, which bindPresenter returns.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_quick_option_relevance_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        try {
            // Cached controls are looked up under a shared prefix plus the worksheet id; when
            // nothing is cached, or the cast fails and is caught, mControls stays the empty list
            // it was created with.
            Object obj = WeakDataHolder.getInstance().getData(NewWorkSheetViewTabActivity.QUICK_WORKSHEET_FILTERS_CONTROLS + mWorkSheetId);
            if (obj != null) {
                mControls = (ArrayList<WorksheetTemplateControl>) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A first list of exactly 20 entries means more may follow; a list of 19 or fewer, or no
        // list at all, turns paging off from the start.
        mHasMorePage = mWorkSheetFilterItem != null && mWorkSheetFilterItem.relevanceList != null && mWorkSheetFilterItem.relevanceList.size() == 20;
        mTvControlName.setText(mWorkSheetFilterItem.mControlName);
        mAdapter = new QuickSelectOptionRelevanceListAdapter(mWorkSheetFilterItem, mCurrentControl);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Only non-option controls get paging; an option control's list is shown as given.
        if (!mCurrentControl.isOptionControl()) {
            mRecyclerView.addOnScrollListener(mOnScrollListener);
        }
        initClick();
    }
    private void loadMoreData() {
        // The flag is set before the request so the scroll listener does not send the same request
        // again while this one is pending.
        mIsLoading = true;
        // With no stored detail, the presenter is asked to fetch it as well; once
        // renderWorkSheetDetail has stored one, later pages use the call that takes it.
        if (mWorkSheetDetail == null) {
            mPresenter.getMoreRelevanceControlsWithDetail(mWorkSheetFilterItem, mCurrentControl, mWorkSheetId, mAppId);
        } else {
            mPresenter.getMoreRelevanceControls(mWorkSheetFilterItem, mCurrentControl, mWorkSheetId, mAppId, mWorkSheetDetail);
        }
    }
    public RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Paging starts only once the list has at least one entry.
            if (mWorkSheetFilterItem.relevanceList != null && mWorkSheetFilterItem.relevanceList.size() > 0) {
                int lastCompletelyVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();
                int totalItem = mLinearLayoutManager.getItemCount();
                // load the next page once the end of the list is visible
                if (!mIsLoading && mHasMorePage && totalItem - visibleItemCount <= lastCompletelyVisibleItemPosition) {
                    loadMoreData();
                }
            }
        }
    };
    private void initClick() {
        mAdapter.setOnOptionRelevanceClickListener(new QuickSelectOptionRelevanceListAdapter.OnOptionRelevanceClickListener() {
            @Override
            public void onOptionRelevanceClick(TaskProjectOption taskProjectOption, WorksheetRecordListEntity recordListEntity) {

                // Multi-select toggles the tapped value in values; the single-select branch below
                // replaces the value and then closes the list.
                if (mWorkSheetFilterItem.isMulitipleSelect()) {
                    if (mCurrentControl != null) {
                        if (mCurrentControl.isOptionControl()) {
                            // filterType and spliceType are set on every tap, even when the tapped
                            // option is null and values is left unchanged.
                            mWorkSheetFilterItem.filterType = 2;
                            mWorkSheetFilterItem.spliceType = 1;
                            if (mWorkSheetFilterItem.values == null) {
                                mWorkSheetFilterItem.values = new ArrayList<>();
                            }
                            if (taskProjectOption != null) {
                                // Option controls are filtered by the option key: with values [a],
                                // a tap on a gives [] and a tap on b gives [a, b].
                                if (mWorkSheetFilterItem.values.contains(taskProjectOption.key)) {
                                    mWorkSheetFilterItem.values.remove(taskProjectOption.key);
                                } else {
                                    mWorkSheetFilterItem.values.add(taskProjectOption.key);
                                }
                            }
                        } else if (mCurrentControl.mType == 29) {
                            //关联表
                            mWorkSheetFilterItem.filterType = 24;
                            mWorkSheetFilterItem.spliceType = 1;
                            if (mWorkSheetFilterItem.values == null) {
                                mWorkSheetFilterItem.values = new ArrayList<>();
                            }
                            if (recordListEntity != null) {
                                // Type 29 controls store the record's row id instead of an option
                                // key, with the same toggle.
                                if (mWorkSheetFilterItem.values.contains(recordListEntity.mRowId)) {
                                    mWorkSheetFilterItem.values.remove(recordListEntity.mRowId);
                                } else {
                                    mWorkSheetFilterItem.values.add(recordListEntity.mRowId);
                                }
                            }
                        }
                    }
                } else {
                    if (mCurrentControl != null) {
                        if (mCurrentControl.isOptionControl()) {
                            mWorkSheetFilterItem.filterType = 2;
                            mWorkSheetFilterItem.spliceType = 1;
                            if (mWorkSheetFilterItem.values == null) {
                                mWorkSheetFilterItem.values = new ArrayList<>();
                            }
                            if (taskProjectOption != null) {
                                // In single-select, tapping the chosen value clears it and tapping
                                // another value replaces it, so values holds at most one entry:
                                // with [a], a tap on a gives [] and a tap on b gives [b].
                                if (mWorkSheetFilterItem.values.contains(taskProjectOption.key)) {
                                    mWorkSheetFilterItem.values.clear();
                                } else {
                                    mWorkSheetFilterItem.values.clear();
                                    mWorkSheetFilterItem.values.add(taskProjectOption.key);
                                }
                            }
                        } else if (mCurrentControl.mType == 29) {
                            //关联表
                            mWorkSheetFilterItem.filterType = 24;
                            mWorkSheetFilterItem.spliceType = 1;
                            if (mWorkSheetFilterItem.values == null) {
                                mWorkSheetFilterItem.values = new ArrayList<>();
                            }
                            if (recordListEntity != null) {
                                if (mWorkSheetFilterItem.values.contains(recordListEntity.mRowId)) {
                                    mWorkSheetFilterItem.values.clear();
                                } else {
                                    mWorkSheetFilterItem.values.clear();
                                    mWorkSheetFilterItem.values.add(recordListEntity.mRowId);
                                }
                            }
                        }
                    }
                    // Every single-select tap ends by clicking back, even for control types that
                    // neither branch handles, so the item goes straight back through the back
                    // view's click subscription below.
                    mIvBack.performClick();
                }
            }
        });
        // The back view is the only exit that passes the edited item on; if setParentFragment was
        // never called, the item is not delivered anywhere.
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mParentFragment != null) {
                    mParentFragment.onBackPressed(mWorkSheetFilterItem);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, after the base class has inflated the view, fills the four view fields
        // from that layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the view fields and may run only once for each bind.
        unbinder.unbind();
    }

    public void setParentFragment(QuickSearchContainerFragment quickSearchContainerFragment) {
        mParentFragment = quickSearchContainerFragment;
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists) {

    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        // Kept so that loadMoreData switches to the request that reuses this detail.
        mWorkSheetDetail = workSheetDetail;
    }

    @Override
    public void setList(List<WorksheetRecordListEntity> data, WorkSheetFilterItem workSheetFilterItem) {
        // Each page recomputes the flag: a batch of 20 keeps paging on, and a shorter or null
        // batch stops it.
        mHasMorePage = data != null && data.size() == 20;
        if (data != null) {
            // Appends to the relevanceList of the item passed in, which must already be non-null
            // whenever data is.
            workSheetFilterItem.relevanceList.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoading(boolean loading) {
        // Clearing this flag is what lets the scroll listener request the next page.
        mIsLoading = loading;
    }
}
