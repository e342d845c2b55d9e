/*
 * Renders one checkbox-type filter field in the quick-search panel: its name plus a flowing list
 * of option chips. The constructor inflates the container layout, binds views and sets up the
 * nested RecyclerView once. That setup uses a FlowLayoutManager, a 4dp spacing decoration and a
 * QuickCheckBoxAdapter given the listener directly, so chip taps reach the listener through that
 * adapter. bind sets the field name, finds the full control definition by the item's controlId
 * among all controls, and passes control, filter item and this row's layout position to the
 * adapter.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.content.Context;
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
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.QuickCheckBoxAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class QuickSearchCheckboxViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.tv_control_name)
  TextView mTvControlName;
  @BindView(R.id.tv_selected_content)
  TextView mTvSelectedContent;
  @BindView(R.id.tv_expend)
  TextView mTvExpend;
  @BindView(R.id.ll_right)
  LinearLayout mLlRight;
  @BindView(R.id.recycler_view)
  NestedRecyclerView mRecyclerView;

  /**
   * One adapter per holder, created in the constructor and refilled through setData on every bind
   * instead of being replaced.
   */
  private QuickCheckBoxAdapter mAdapter;
  private final FlowLayoutManager mLayoutManager;
  private Context mContext;

  public QuickSearchCheckboxViewHolder(ViewGroup parent, final QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_filter_checkbox_out_container, parent, false));
    ButterKnife.bind(this, itemView);
    mContext = parent.getContext();
    // The listener goes to the chip adapter, not to this holder, which subscribes to no clicks
    // itself.
    mAdapter = new QuickCheckBoxAdapter(onFilterValuesUpdateListener);
    mLayoutManager = new FlowLayoutManager();
    mRecyclerView.setLayoutManager(mLayoutManager);
    // Decorations accumulate on a RecyclerView, so adding this here once keeps the 4dp gap from
    // stacking on each rebind.
    mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4.0f)));
    mRecyclerView.setAdapter(mAdapter);
  }

  public void bind(WorkSheetFilterItem item, ArrayList<WorksheetTemplateControl> allControl) {
    mTvControlName.setText(item.mControlName);
    // Resolves the template control whose id matches the filter item, from the full control list
    // the caller supplies.
    WorksheetTemplateControl controlById = WorkSheetControlUtils.getControlById(allControl, item.controlId);
    // getLayoutPosition is read at bind time, so the adapter receives this row's position as it
    // was when the data was bound.
    mAdapter.setData(controlById, item, getLayoutPosition());
  }
}
