/*
 * Displays one date filter row in a quick-search list: the control name, a flow-wrapped set of
 * preset date range options, and two tappable start and end date fields. The constructor inflates
 * the row and binds its views. It also wires the inner option list to a QuickDateItemAdapter that
 * shares the listener passed in. Taps on the start or end field report the row position and a
 * start flag to that listener. bind parses the filter's configured range options from JSON and
 * keeps only those allowed for the control's date precision. It hands the rest to the adapter and
 * shows the min and max values only for filter type 31.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.QuickDateItemAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

public class QuickSearchDateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_selected_content)
    TextView mTvSelectedContent;
    @BindView(R.id.tv_expend)
    TextView mTvExpend;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.tv_date_start)
    TextView mTvDateStart;
    @BindView(R.id.tv_date_end)
    TextView mTvDateEnd;
    @BindView(R.id.recycler_view)
    NestedRecyclerView mRecyclerView;

    /**
     * Created once per holder; each bind replaces its data instead of building a new adapter.
     */
    private QuickDateItemAdapter mAdapter;
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener monFilterValuesUpdateListener;

    public QuickSearchDateViewHolder(ViewGroup parent, final QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_filter_date_out_container, parent, false));
        ButterKnife.bind(this, itemView);
        // The inner option list does not take part in nested scrolling with the outer list that
        // contains this row.
        mRecyclerView.setNestedScrollingEnabled(false);
        this.monFilterValuesUpdateListener = onFilterValuesUpdateListener;
        mRecyclerView.setLayoutManager(new FlowLayoutManager());
        // FlowLayoutManager wraps the options into rows, and the decoration adds a 4dp gap
        // converted to pixels.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4f)));
        mAdapter = new QuickDateItemAdapter(onFilterValuesUpdateListener);
        mRecyclerView.setAdapter(mAdapter);

        // getLayoutPosition is read when the click happens, not when the holder is built, so a
        // recycled holder reports the row it currently shows.
        RxViewUtil.clicks(mTvDateStart).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesUpdateListener != null) {
                    // true marks the start field; the end field handler below passes false.
                    onFilterValuesUpdateListener.onDateStartOrEndClick(getLayoutPosition(), true);
                }
            }
        });

        RxViewUtil.clicks(mTvDateEnd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesUpdateListener != null) {
                    onFilterValuesUpdateListener.onDateStartOrEndClick(getLayoutPosition(), false);
                }
            }
        });
    }

    /**
     * key must not be null, because its name is read before any check. allControls is searched for
     * the control whose id matches key.controlId.
     */
    public void bind(WorkSheetFilterItem key, ArrayList<WorksheetTemplateControl> allControls) {
        mTvControlName.setText(key.mControlName);
        WorksheetTemplateControl currentControl = WorkSheetControlUtils.getControlById(allControls, key.controlId);
        if (currentControl != null) {
            ArrayList<Integer> dataRangelist = new ArrayList<>();
            if (key != null && key.mAdvanceSetting != null) {
                try {
                    // Parses dateRange as a JSON integer array, for example "[1,15,99]" becomes
                    // [1, 15, 99]. On a parse failure the exception is printed and the list stays
                    // empty.
                    dataRangelist = (ArrayList<Integer>) new Gson().fromJson(key.mAdvanceSetting.dateRange, new TypeToken<ArrayList<Integer>>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Gson can return null, for example for null input, so the list is replaced by an
            // empty one before it is filtered.
            if (null == dataRangelist) {
                dataRangelist = new ArrayList<>();
            }
            // date range options that the control's date precision supports
            ArrayList<Integer> allowedList = new ArrayList<>();
            // The branch picks the allowed set from the control's date precision. allowedList is
            // only queried with contains, so the order of the add calls has no effect.
            if (currentControl.isDateTimeControlYearSelect()) {
                allowedList.add(15);
                allowedList.add(16);
                allowedList.add(17);
                allowedList.add(18);

            } else if (currentControl.isDateTimeControlYearMonthSelect()) {
                allowedList.add(7);
                allowedList.add(8);
                allowedList.add(9);

                allowedList.add(12);
                allowedList.add(13);
                allowedList.add(14);

                allowedList.add(15);
                allowedList.add(16);
                allowedList.add(17);
                allowedList.add(18);

            } else {

                allowedList.add(1);
                allowedList.add(2);
                allowedList.add(3);
                allowedList.add(4);
                allowedList.add(5);
                allowedList.add(6);

                allowedList.add(7);
                allowedList.add(8);
                allowedList.add(9);

                allowedList.add(12);
                allowedList.add(13);
                allowedList.add(14);
                allowedList.add(15);
                allowedList.add(16);
                allowedList.add(17);

                allowedList.add(10);
                allowedList.add(11);

                allowedList.add(21);
                allowedList.add(22);
                allowedList.add(23);

                allowedList.add(31);
                allowedList.add(32);
                allowedList.add(33);

                allowedList.add(18);

            }
            // Filters in place through Iterator.remove, which avoids the
            // ConcurrentModificationException that removing inside a for-each would raise. For
            // example, a year-only control with parsed [1, 15, 18] keeps [15, 18]. Survivors keep
            // their parsed order and any duplicates.
            Iterator<Integer> it = dataRangelist.iterator();
            while (it.hasNext()) {
                Integer x = it.next();
                if (!allowedList.contains(x)) {
                    it.remove();
                }
            }
            // The adapter receives the layout position at bind time together with the filter item.
            mAdapter.setDatalist(dataRangelist, getLayoutPosition(), key);
        } else {
            // When no control matches, no preset options are shown.
            mAdapter.setDatalist(new ArrayList<Integer>(), getLayoutPosition(), key);
        }
        // Only type 31 fills the stored min and max into the date fields. Every other type clears
        // them, so a recycled holder does not keep dates from an earlier row.
        if (key.filterType == 31) {
            mTvDateStart.setText(key.minValue);
            mTvDateEnd.setText(key.maxValue);
        } else {
            mTvDateStart.setText("");
            mTvDateEnd.setText("");
        }


    }
}
