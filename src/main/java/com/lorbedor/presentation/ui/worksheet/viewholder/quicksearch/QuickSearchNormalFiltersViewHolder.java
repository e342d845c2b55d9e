/*
 * Displays a row of selectable filter options in a flow layout and summarises the selection in a
 * text field. The constructor inflates the row and sets up the inner list with a
 * QuickFilterNormalFilterAdapter that shares the given listener. bind passes the options and the
 * outer row position to the adapter, then counts the selected options. With exactly one selected
 * it shows that option's name, with several it shows a formatted count, and with none it clears
 * the text.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.QuickFilterNormalFilterAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class QuickSearchNormalFiltersViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.recycler_view)
    NestedRecyclerView mRecyclerView;
    @BindView(R.id.tv_selected_content)
    TextView mTvSelectedContent;
    @BindView(R.id.tv_expend)
    TextView mTvExpend;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;

    /**
     * Created once in the constructor and reused on every bind.
     */
    private final QuickFilterNormalFilterAdapter mAdapter;

    public QuickSearchNormalFiltersViewHolder(ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_filter_normal_filter_out_container, parent, false));
        ButterKnife.bind(this, itemView);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Options wrap into rows with a 4dp gap converted to pixels, and the list does not
        // nested-scroll inside the outer list.
        mRecyclerView.setLayoutManager(new FlowLayoutManager());
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4f)));
        mAdapter = new QuickFilterNormalFilterAdapter(onFilterValuesUpdateListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The caller supplies the outer row position rather than this holder reading
     * getLayoutPosition. For example, three options with two selected show the
     * selected_options_size string formatted with 2.
     */
    public void bind(ArrayList<WorkSheetFilterList> filterLists, int outerPosition) {
        mAdapter.setDataList(filterLists, outerPosition);
        int size = getFilterListSelectSize(filterLists);
        if (size > 0) {
            if (size == 1) {
                String currntFilterListSelectName = getFilterListSelectName(filterLists);
                mTvSelectedContent.setText(currntFilterListSelectName);
            } else {
                mTvSelectedContent.setText(ResUtil.getStringRes(R.string.selected_options_size, size));
            }
        } else {
            mTvSelectedContent.setText("");
        }


    }

    /**
     * A null list counts as 0. Each element is read directly, so elements must not be null.
     */
    private int getFilterListSelectSize(ArrayList<WorkSheetFilterList> filterLists) {
        int size = 0;
        if (null != filterLists) {
            for (WorkSheetFilterList workSheetFilterList : filterLists) {
                if (workSheetFilterList.isSelected) {
                    size++;
                }
            }
        }
        return size;
    }

    /**
     * Returns the first selected option's name in list order, or "" when the list is null or
     * nothing is selected. bind calls this only when exactly one option is selected.
     */
    private String getFilterListSelectName(ArrayList<WorkSheetFilterList> filterLists) {
        if (null != filterLists) {
            for (WorkSheetFilterList workSheetFilterList : filterLists) {
                if (workSheetFilterList.isSelected) {
                    return workSheetFilterList.name;
                }
            }
        }
        return "";
    }

}
