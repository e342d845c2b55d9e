/*
 * Screen that edits a worksheet view's filters, hidden controls and sort list as working copies
 * and reports them back when the user leaves. setView seeds the copies from the injected
 * WorkSheetView and from the template entity found in WeakDataHolder, then initClick wires the
 * rows that launch the filter, hide-control and sort-control screens. Those screens answer through
 * the event bus: the @Subscribe handlers replace the copies and refresh the summary rows.
 * onBackPressed posts all the copies in one EventWorkSheetDataSet tagged with mClass and mId.
 */
package com.lorbedor.presentation.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetViewMoreSortAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewFilterItems;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectSortControl;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetViewSortItem;
import com.lorbedor.presentation.ui.worksheet.event.EventSetWorksheetViewControlHide;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetDataSet;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetViewDataSetActivity extends BaseActivityV2 {

    TextView mTvFilterValue;
    LinearLayout mLlSelectFilter;
    TextView mTvShowHideValue;
    LinearLayout mLlSelectShowhide;
    RecyclerView mRecyclerViewSort;
    LinearLayout mLlAddSort;

    /**
     * mClass and mId go to the sort-control screen and come back in its events, where a failing
     * event.check(mId, mClass) makes the handler ignore the event; mId also suffixes the
     * "CanSelectControls" key in WeakDataHolder.
     */
    Class mClass;
    String mId;
    /**
     * Assigned only in setView from WeakDataHolder and may stay null; when it does, both
     * selectable-control lists come back empty.
     */
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    WorkSheetView mWorkSheetView;
    String mAppId;
    String mProjectId;
    String mWorkSheetId;

    private WorkSheetViewMoreSortAdapter mSortAdapter;
    /**
     * Index of the sort item being edited; onEventSelectWorkSheetViewSortItem replaces the item at
     * this index when the returned item is not a new one.
     */
    private int mClickPosition;
    /**
     * Template controls followed by whatever addDefaultControl appends; the sort adapter and
     * getControlById match sort items against this list.
     */
    public ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    public ArrayList<WorkSheetFilterItem> mNewFilterItems = new ArrayList<>();
    public ArrayList<String> mNewHideControlIds = new ArrayList<>();
    /**
     * Primary sort sent back on exit, kept in step with the first sort item by refreshSortValue:
     * type 1 pairs with isAsc false and type 2 with isAsc true.
     */
    public String mNewSelectSortId = "ctime";
    public int mNewSelectSortType = 1;
    public ArrayList<WorkSheetFilterItem> mNewSortItems = new ArrayList<>();

    @Override
    protected void initInjector() {
        Bundler.inject(this);

        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        try {
            // The template entity is read from the weak holder under the key the record list
            // fragment used. If it has been collected, mWorksheetTemplateEntity stays unset and
            // the template controls are skipped.
            Object object = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            if (object != null) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTitle(R.string.data_set);

        // addDefaultControl runs whether or not a template was found.
        if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null) {
            mAllControls.addAll(mWorksheetTemplateEntity.mControls);
        }
        WorkSheetCustomFilterUtil.addDefaultControl(mAllControls);

        mSortAdapter = new WorkSheetViewMoreSortAdapter(mNewSortItems, mAllControls);
        mRecyclerViewSort.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewSort.setAdapter(mSortAdapter);

        // Without a WorkSheetView the working copies keep their field defaults and the sort list
        // stays empty.
        if (mWorkSheetView != null) {

            mNewFilterItems.clear();
            mNewFilterItems.addAll(mWorkSheetView.mFilterItems);
            mNewHideControlIds.clear();
            if (mWorkSheetView.mHideControlIds != null) {
                mNewHideControlIds.addAll(mWorkSheetView.mHideControlIds);
            }
            // An empty sortCid means no saved sort, so id and type fall back together to "ctime"
            // and 1; a saved type is used only alongside a saved id. For example, sortCid "" with
            // sortType 2 gives "ctime" and 1.
            mNewSelectSortId = TextUtils.isEmpty(mWorkSheetView.sortCid) ? "ctime" : mWorkSheetView.sortCid;
            mNewSelectSortType = TextUtils.isEmpty(mWorkSheetView.sortCid) ? 1 : mWorkSheetView.sortType;

            // Caps the view name at 25 characters; a 30-character name keeps its first 25.
            if (mWorkSheetView.name != null && mWorkSheetView.name.length() > 25) {
                mWorkSheetView.name = mWorkSheetView.name.substring(0, 25);
            }

            // Fallback sort item built from the single-sort fields, used only when moreSortItems
            // is null or empty. isAsc is true only when a saved sortCid comes with sortType 2.
            WorkSheetFilterItem item = new WorkSheetFilterItem();
            item.controlId = TextUtils.isEmpty(mWorkSheetView.sortCid) ? "ctime" : mWorkSheetView.sortCid;
            item.isAsc = (!TextUtils.isEmpty(mWorkSheetView.sortCid) && mWorkSheetView.sortType == 2);

            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                mNewSortItems.addAll(mWorkSheetView.moreSortItems);
            } else {
                mNewSortItems.add(0, item);
            }

            // Pruning runs only when there are at least two items, so a lone item survives even if
            // its control is unknown. Items with an empty id, or with no match in mAllControls,
            // are dropped through the iterator, which avoids a ConcurrentModificationException.
            if (mNewSortItems.size() > 1) {
                Iterator<WorkSheetFilterItem> iterator = mNewSortItems.iterator();
                while (iterator.hasNext()) {
                    WorkSheetFilterItem item1 = iterator.next();
                    if (TextUtils.isEmpty(item1.controlId)) {
                        iterator.remove();
                        continue;
                    }
                    if (getControlById(item1.controlId) == null) {
                        iterator.remove();
                    }
                }
            }

            // If pruning removed every item, a "ctime" descending item is added so the list is
            // never empty.
            if (mNewSortItems.size() == 0) {
                addDefaultSortItem();
            }

            // A lone item can still have an empty id because pruning skipped it; it becomes
            // "ctime" with isAsc false.
            if (mNewSortItems.size() == 1 && TextUtils.isEmpty(mNewSortItems.get(0).controlId)) {
                mNewSortItems.get(0).controlId = "ctime";
                mNewSortItems.get(0).isAsc = false;
            }

            // The adapter was created before the sort items were filled in, so it is told to
            // redraw.
            mSortAdapter.notifyDataSetChanged();
        }

        // These run whether or not a WorkSheetView was given.
        refreshFilterView();
        refreshHideControlView();
        initClick();
    }

    /**
     * The default item is "ctime" with isAsc false, which refreshSortValue maps to sort type 1.
     */
    private void addDefaultSortItem() {
        WorkSheetFilterItem item = new WorkSheetFilterItem();
        item.controlId = "ctime";
        item.isAsc = false;
        mNewSortItems.add(item);
    }

    private void initClick() {
        RxViewUtil.clicks(mLlSelectFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Uses the view's own worksheetId when there is a view. The template entity is
                // saved under "report_fragment" plus that id before the filter screen starts.
                String worksheetId = mWorkSheetView != null ? mWorkSheetView.worksheetId : mWorkSheetId;
                WeakDataHolder.getInstance().saveData("report_fragment" + worksheetId, mWorksheetTemplateEntity);
                Bundler.workSheetCustomFilterActivity(null, 3, true, worksheetId)
                        .mProjectId(mProjectId)
                        .mItems(mNewFilterItems)
                        .start(WorkSheetViewDataSetActivity.this);
            }
        });
        RxViewUtil.clicks(mLlSelectShowhide).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.setWorkSheetViewControlHideActivity(mWorksheetTemplateEntity, mNewHideControlIds).start(WorkSheetViewDataSetActivity.this);
            }
        });
        if (mSortAdapter != null) {
            mSortAdapter.setOnItemActionListener(new WorkSheetViewMoreSortAdapter.OnItemActionListener() {
                @Override
                public void onDeleteClick(int position) {
                    // Deleting the last item re-adds the default so the list never empties.
                    // refreshSortValue then copies the new first item into the primary sort. The
                    // catch swallows an out-of-range position.
                    try {
                        mNewSortItems.remove(position);
                        if (mNewSortItems.isEmpty()) {
                            addDefaultSortItem();
                        }
                        mSortAdapter.notifyDataSetChanged();

                        refreshSortValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onItemClick(int position) {
                    // oriControlId records the control chosen before the edit. mClickPosition
                    // marks the slot that the result event will replace. The selectable controls
                    // are saved under "CanSelectControls" plus mId before the screen starts.
                    mNewSortItems.get(position).oriControlId = mNewSortItems.get(position).controlId;
                    mClickPosition = position;
                    WeakDataHolder.getInstance().saveData("CanSelectControls" + mId, getCanEditSelectControls(mNewSortItems.get(position)));
                    Bundler.selectWorkSheetViewSortControlActivity(mNewSortItems.get(position), mId, mClass).start(WorkSheetViewDataSetActivity.this);
                }
            });
        }
        RxViewUtil.clicks(mLlAddSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null sort item starts the selector in add mode; the offered list excludes
                // every control already in the sort list.
                WeakDataHolder.getInstance().saveData("CanSelectControls" + mId, getCanAddSelectControls());
                Bundler.selectWorkSheetViewSortControlActivity(null, mId, mClass).start(WorkSheetViewDataSetActivity.this);
            }
        });
    }

    /**
     * Builds the controls offered when editing sortItem. It clones the sortable template controls,
     * appends the defaults, and drops controls used by other sort items while keeping sortItem's
     * own control. It then drops whole type groups that other items already use. For example, with
     * items ctime and A of type 26: editing ctime removes every type-26 control, while editing A
     * keeps them, because getNeedFilterType(A) skips items of A's type. The list is empty when
     * there is no template.
     */
    private ArrayList<WorksheetTemplateControl> getCanEditSelectControls(WorkSheetFilterItem sortItem) {
        ArrayList<WorksheetTemplateControl> emptyControls = new ArrayList<>();
        if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null && !mWorksheetTemplateEntity.mControls.isEmpty()) {
            for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                if (control.canSort()) {
                    emptyControls.add(control.clone());
                }
            }
            WorkSheetCustomFilterUtil.addDefaultControl(emptyControls);

            if (mNewSortItems != null && mNewSortItems.size() > 0) {
                for (WorkSheetFilterItem sortItemI : mNewSortItems) {
                    Iterator<WorksheetTemplateControl> iterator = emptyControls.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl control = iterator.next();
                        if (sortItemI.controlId.equals(control.mControlId) && !sortItemI.controlId.equals(sortItem.controlId)) {
                            iterator.remove();
                        }
                    }
                }
            }

            ArrayList<Integer> types = getNeedFilterType(sortItem);
            if (types != null && types.size() > 0) {
                for (int type : types) {
                    Iterator<WorksheetTemplateControl> iterator = emptyControls.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl control = iterator.next();
                        if (type == 1 && (control.mType == 9 || control.mType == 11 || control.mType == 10)) {
                            iterator.remove();
                        } else if (type == 2 && control.mType == 26) {
                            iterator.remove();
                        } else if (type == 3 && control.mType == 27) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        return emptyControls;

    }

    /**
     * Same list for adding a new sort item. Groups are taken from every existing item, with none
     * skipped, and every control already sorted on is removed without exception.
     */
    private ArrayList<WorksheetTemplateControl> getCanAddSelectControls() {
        ArrayList<WorksheetTemplateControl> emptyControls = new ArrayList<>();
        if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null && !mWorksheetTemplateEntity.mControls.isEmpty()) {
            for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                if (control.canSort()) {
                    emptyControls.add(control.clone());
                }
            }
            WorkSheetCustomFilterUtil.addDefaultControl(emptyControls);
            ArrayList<Integer> types = getNeedFilterType();
            if (types != null && types.size() > 0) {
                for (int type : types) {
                    Iterator<WorksheetTemplateControl> iterator = emptyControls.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl control = iterator.next();
                        if (type == 1 && (control.mType == 9 || control.mType == 11 || control.mType == 10)) {
                            iterator.remove();
                        } else if (type == 2 && control.mType == 26) {
                            iterator.remove();
                        } else if (type == 3 && control.mType == 27) {
                            iterator.remove();
                        }
                    }
                }
            }
            if (mNewSortItems != null && mNewSortItems.size() > 0) {
                for (WorkSheetFilterItem sortItem : mNewSortItems) {
                    Iterator<WorksheetTemplateControl> iterator = emptyControls.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl control = iterator.next();
                        if (sortItem.controlId.equals(control.mControlId)) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        return emptyControls;
    }

    private ArrayList<Integer> getNeedFilterType() {
        return getNeedFilterType(null);
    }

    // Collects the control type groups already used by other sort items; each group may be sorted by only once.
    private ArrayList<Integer> getNeedFilterType(WorkSheetFilterItem sortItem) {
        ArrayList<Integer> result = new ArrayList<>();
        // Mapping: types 9, 10 and 11 give group 1, 26 gives 2, 27 gives 3, and other types add
        // nothing. With sortItem set, every item whose type equals sortItem's type is skipped,
        // sortItem included. Groups are added at most once each.
        if (mNewSortItems != null && mNewSortItems.size() > 0) {
            for (WorkSheetFilterItem item : mNewSortItems) {
                int itemControlType = getItemType(item);
                if (sortItem != null && itemControlType == getItemType(sortItem)) {
                    continue;
                }
                if (itemControlType == 9 || itemControlType == 10 || itemControlType == 11) {
                    if (!result.contains(1)) {
                        result.add(1);
                    }
                } else if (itemControlType == 26) {
                    if (!result.contains(2)) {
                        result.add(2);
                    }
                } else if (itemControlType == 27) {
                    if (!result.contains(3)) {
                        result.add(3);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the type of the template control whose id matches the item. When none matches, as
     * for a control not in the template or when there is no template, it falls back to the item's
     * own dataType.
     */
    private int getItemType(WorkSheetFilterItem item) {
        if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null) {
            for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                if (control.mControlId.equals(item.controlId)) {
                    return control.mType;
                }
            }
        }
        return item.dataType;
    }

    /**
     * Mirrors the first sort item into the primary sort fields. For example, a first item of
     * {"ctime", isAsc false} gives "ctime" and 1. The catch covers an empty list.
     */
    private void refreshSortValue() {
        if (mNewSortItems != null) {
            try {
                WorkSheetFilterItem sortItem = mNewSortItems.get(0);
                mNewSelectSortId = sortItem.controlId;
                mNewSelectSortType = sortItem.isAsc ? 2 : 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the empty tip, or the filter count formatted into num_of_filter.
     */
    private void refreshFilterView() {
        if (mNewFilterItems.isEmpty()) {
            mTvFilterValue.setText(R.string.worksheet_view_filter_empty_tips);
        } else {
            mTvFilterValue.setText(getString(R.string.num_of_filter, mNewFilterItems.size()));
        }
    }

    /**
     * Shows the empty tip, or the hidden-control count formatted into num_of_hide.
     */
    private void refreshHideControlView() {
        if (mNewHideControlIds.isEmpty()) {
            mTvShowHideValue.setText(R.string.worksheet_view_show_hide_empty_tips);
        } else {
            mTvShowHideValue.setText(getString(R.string.num_of_hide, mNewHideControlIds.size()));
        }
    }


    /**
     * Linear search of mAllControls. The first match wins when ids repeat, and null means no
     * match.
     */
    public WorksheetTemplateControl getControlById(String id) {
        for (WorksheetTemplateControl item : mAllControls) {
            if (item.mControlId.equals(id)) {
                return item;
            }
        }
        return null;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event carries the working lists themselves along with mClass and mId, so receivers
        // can tell which screen the result belongs to.
        MDEventBus.getBus().post(new EventWorkSheetDataSet(mNewFilterItems, mNewSortItems, mNewHideControlIds, mNewSelectSortId, mNewSelectSortType, mClass, mId));
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_worksheet_view_data_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binder, filling the six view fields that setView and the refresh
        // methods use.
        ButterKnife.bind(this);
    }


    @Subscribe
    public void onEventAddWorksheetViewFilterItems(EventAddWorksheetViewFilterItems event) {
        // The filter screen's result replaces the filter list wholesale rather than merging into
        // it.
        mNewFilterItems.clear();
        mNewFilterItems.addAll(event.mItems);
        refreshFilterView();
    }

    @Subscribe
    public void onEventSetWorksheetViewControlHide(EventSetWorksheetViewControlHide event) {
        mNewHideControlIds.clear();
        mNewHideControlIds.addAll(event.mIds);
        refreshHideControlView();
    }

    @Subscribe
    public void onEventSelectSortControl(EventSelectSortControl event) {
        // The type is reset to the control's default only when the id actually changes;
        // reselecting the current control keeps its direction.
        if (!mNewSelectSortId.equals(event.mControlId)) {
            mNewSelectSortId = event.mControlId;
            WorksheetTemplateControl control = getControlById(mNewSelectSortId);
            mNewSelectSortType = control.getDefaultSortType();
        }
    }

    @Subscribe
    public void onEventSelectWorkSheetViewSortItem(EventSelectWorkSheetViewSortItem event) {
        // Ignores events meant for another screen and events without a sort item. A new item is
        // appended; otherwise the item at mClickPosition is replaced, and the catch covers a stale
        // index. refreshSortValue follows because the first item may have changed.
        if (!event.check(mId, mClass) || event.mSortItem == null) {
            return;
        }
        if (event.mSortItem.isNewAddSort) {
            mNewSortItems.add(event.mSortItem);
            mSortAdapter.notifyDataSetChanged();
        } else {
            try {
                mNewSortItems.remove(mClickPosition);
                mNewSortItems.add(mClickPosition, event.mSortItem);
                mSortAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        refreshSortValue();
    }

}
