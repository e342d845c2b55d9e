/*
 * Hosts a QucikSearchFiledFragment inside fl_container and handles picking related rows for a
 * filter item. Bundler.inject fills the argument fields, and setView() creates the child from them
 * and adds it. setContainerView forwards an Activity to the child whichever of the two runs first.
 * onLoadMoreClick() remembers the filter item and control being edited and starts the row
 * selection screen. The result comes back as an EventSelectRelevanceRow on MDEventBus, which the
 * fragment subscribes to from initInjector() until onDestroy(), and is written into that
 * remembered filter item.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QucikSearchFiledFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class QuickSearchContainerFragment extends BaseFragmentNoShdow{
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    @Arg
    WorkSheetView mWorkSheetView;

    @Arg
    String mWorkSheetId;

    @Arg
    String mAppId;

    @Arg
    String mProjectId;

    @Arg
    int mPermissionType;

    private ArrayList<WorksheetTemplateControl> mControls;

    private QucikSearchFiledFragment mFragment;

    private Activity mContainerView;

    Unbinder unbinder;

    @Override
    protected void initInjector() {
        // Arguments are injected before the bus registration, so the @Arg fields are already set
        // when the first event can arrive.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        try {
            // Controls are looked up in WeakDataHolder under the activity's key constant plus
            // mWorkSheetId. The cast sits inside the try, so an entry that is not an ArrayList is
            // only printed and leaves mControls unchanged.
            Object o = WeakDataHolder.getInstance().getData(NewWorkSheetViewTabActivity.QUICK_WORKSHEET_FILTERS_CONTROLS + mWorkSheetId);
            if (o != null) {
                mControls = (ArrayList<WorksheetTemplateControl>) o;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The child is built only once, from the injected arguments; later setView calls reuse the
        // same instance.
        if (mFragment == null) {
            mFragment = Bundler.qucikSearchFiledFragment(mWorkSheetView,mWorkSheetId,mAppId,mProjectId,mPermissionType
                    ).create();
        }

        if (mContainerView != null && mFragment != null) {
            mFragment.setContainerView(mContainerView);
        }
        mFragment.setParentFragment(this);
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mFragment).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has created the view. onDestroyView() relies on
        // this unbinder being set, and unbinding it clears mFlContainer.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setContainerView(Activity view) {
        mContainerView = view;
        // Covers the case where the child already exists. If it does not yet exist, setView()
        // forwards mContainerView once it creates the child.
        if (mContainerView != null && mFragment != null) {
            mFragment.setContainerView(mContainerView);
        }
    }

    private WorksheetTemplateControl mSelectControl;

    private WorkSheetFilterItem mSelectRelevanceFilterItem;

    public void onLoadMoreClick(WorkSheetFilterItem workSheetFilterItem, WorksheetTemplateControl templateControl) {
        this.mSelectControl = templateControl;
        this.mSelectRelevanceFilterItem = workSheetFilterItem;
        // The control is saved under "control" plus its id, and the "SelectedRowJson" entry is
        // reset before the screen starts. The third builder argument is the inverse of the item's
        // multiple-select flag. This class and mControlId are what onEventSelectRelevanceRow later
        // checks the event against.
        WeakDataHolder.getInstance().saveData("control" + templateControl.mControlId, templateControl);
        WeakDataHolder.getInstance().saveData("SelectedRowJson", "");
        Bundler.selectRelevanceRowActivity(
                templateControl.mDataSource,
                null,
                !workSheetFilterItem.isMulitipleSelect(),
                templateControl.sourceEntityName,
                templateControl.mControlId,
                QuickSearchContainerFragment.class,
                null,null,templateControl.mSourceContrilId,
                null,templateControl.viewId,
                null,templateControl.appId,
                null)
                .start(getActivity());
    }

    @Subscribe
    public void onEventSelectRelevanceRow(EventSelectRelevanceRow event) {
        // Events from other screens or controls, or arriving before any onLoadMoreClick, are
        // ignored.
        if (mSelectControl == null || !event.check(QuickSearchContainerFragment.class, mSelectControl.mControlId)) {
            return;
        }

        // relevanceList is replaced by the event's full list only when the event carries more
        // entries. With 3 stored and 5 received, the list becomes those 5; with 5 stored and 2
        // received, it stays as is.
        if (mSelectRelevanceFilterItem != null) {
            try {
                if (mSelectRelevanceFilterItem.relevanceList != null && event.mAllList != null
                        && event.mAllList.size() > mSelectRelevanceFilterItem.relevanceList.size()
                    ) {
                    mSelectRelevanceFilterItem.relevanceList.clear();
                    mSelectRelevanceFilterItem.relevanceList.addAll(event.mAllList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both branches change values only for a control of type 29; for any other type, only
            // relevanceList may have changed.
            if (mSelectRelevanceFilterItem.isMulitipleSelect()) {
                // 29: relation-record control
                if (mSelectControl != null && mSelectControl.mType == 29) {
                    mSelectRelevanceFilterItem.filterType = 24;
                    mSelectRelevanceFilterItem.spliceType = 1;
                    if (mSelectRelevanceFilterItem.values == null) {
                        mSelectRelevanceFilterItem.values = new ArrayList<>();
                    }

                    // Multiple select appends to values, skipping row ids already present and
                    // empty ids. Example: values [a] plus selected rows a, b and one with an empty
                    // id gives [a, b].
                    if (event.selectedList != null && event.selectedList.size() > 0) {
                        for (WorksheetRecordListEntity entity : event.selectedList) {
                            if (!TextUtils.isEmpty(entity.getRowId())) {
                                if (!mSelectRelevanceFilterItem.values.contains(entity.getRowId())) {
                                    mSelectRelevanceFilterItem.values.add(entity.getRowId());
                                }
                            }
                        }
                    }
                }
            } else {
                if (mSelectControl != null && mSelectControl.mType == 29) {
                    mSelectRelevanceFilterItem.filterType = 24;
                    mSelectRelevanceFilterItem.spliceType = 1;
                    if (mSelectRelevanceFilterItem.values == null) {
                        mSelectRelevanceFilterItem.values = new ArrayList<>();
                    }

                    // Single select replaces values with only the first selected row id; an empty
                    // or null selection leaves the previous value in place.
                    if (event.selectedList != null && event.selectedList.size() > 0) {
                        mSelectRelevanceFilterItem.values.clear();
                        mSelectRelevanceFilterItem.values.add(event.selectedList.get(0).getRowId());
                    }
                }
            }
        }

    }

    public void onBackPressed(WorkSheetFilterItem workSheetFilterItem) {
        getChildFragmentManager().popBackStack();
        if (mFragment != null) mFragment.refreshAdapter();
    }

    public String getViewid(){
        // Reads the injected mWorkSheetView, so it needs that argument to have been supplied.
        return mWorkSheetView.viewId;
    }

    public void refreshAdapter() {
        if (mFragment != null) mFragment.refreshAdapter();
    }

    public void resetSet() {
        if (mFragment != null) mFragment.resetSet();
    }
}
