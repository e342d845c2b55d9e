/*
 * Shows one quick-filter row of a worksheet filter list: a title, a summary of the current
 * selection and a nested, flow-laid-out list of choices. The constructor inflates the row, binds
 * its views, builds four child adapters once and wires the expand text and arrow clicks to the
 * shared listener. bind looks up the template control for the filter item, picks one adapter by
 * control kind, marks selected entries from filterItem.values and fills the summary. A posted task
 * then sizes the nested list after layout and decides whether the expand text shows.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFastFilterMemberTabAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFastFilterTextTabAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.QuickOptionItemAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.QuickRelevanceItemAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

/**
 * 筛选项
 */
public class QuickSearchOptionRelevanceViewHolder extends RecyclerView.ViewHolder {

    /**
     * Filled by the generated view binder during ButterKnife.bind, so these fields must stay
     * non-private.
     */
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_selected_content)
    TextView mTvSelectedContent;
    @BindView(R.id.tv_expend)
    TextView mTvExpend;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    /**
     * There is one adapter per control family. bind swaps which one the RecyclerView uses instead
     * of creating new adapters on each bind.
     */
    private QuickOptionItemAdapter mAdapter;
    private final QuickRelevanceItemAdapter mRelevanceAdapter;
    private final WorkSheetFastFilterTextTabAdapter mTextOptionAdapter;
    private final WorkSheetFastFilterMemberTabAdapter mMemberAdapter;
    /**
     * These hold the last bound item and cloned control, and the click handlers read them. Before
     * the first bind they are null.
     */
    private WorkSheetFilterItem mFilterItem;
    private WorksheetTemplateControl currentControl;
    /**
     * Kept as a field so the posted sizing task can read its total height.
     */
    private final FlowLayoutManager mLayoutManager;

    public QuickSearchOptionRelevanceViewHolder(ViewGroup viewGroup, final QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_quick_filter_option_relevance_out_container,viewGroup,false));
        ButterKnife.bind(this, itemView);
        // The nested list does not scroll on its own inside the outer list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mLayoutManager = new FlowLayoutManager();
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Puts a 4dp gap between the flow-laid-out items.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration( DisplayUtil.dp2Px( 4 ));
        mRecyclerView.addItemDecoration( itemDecoration );
        mAdapter = new QuickOptionItemAdapter(getLayoutPosition(), onFilterValuesUpdateListener);
        mMemberAdapter = new WorkSheetFastFilterMemberTabAdapter( getLayoutPosition(), onFilterValuesUpdateListener);
        mTextOptionAdapter = new WorkSheetFastFilterTextTabAdapter(getLayoutPosition(), onFilterValuesUpdateListener);
        mRelevanceAdapter = new QuickRelevanceItemAdapter(getLayoutPosition(), onFilterValuesUpdateListener);
        // Passes the holder's current position, the bound item and the control to onLookMoreClick.
        // A null listener is ignored.
        RxViewUtil.clicks(mTvExpend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesUpdateListener != null) {
                    onFilterValuesUpdateListener.onLookMoreClick(getLayoutPosition(), mFilterItem, currentControl);
                }
            }
        });
        // The arrow hands only the bound filter item to onAddValueClick.
        RxViewUtil.clicks(mIvArrow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesUpdateListener != null) {
                    onFilterValuesUpdateListener.onAddValueClick(mFilterItem);
                }
            }
        });
    }

    public void bind(WorkSheetFilterItem filterItem, ArrayList<WorksheetTemplateControl> controls) {
        mFilterItem = filterItem;
        mTvControlName.setText(filterItem.mControlName);
        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(controls, filterItem.controlId);
        if (control != null) {
            // Works on a clone so the selection flags set below stay off the shared control in the
            // controls list. When no control matches, currentControl is cleared.
            currentControl = control.clone();
        } else {
            currentControl = null;
        }
        // A zero height hides a row whose controlId matches no control, without removing it from
        // the outer adapter. WRAP_CONTENT restores the height when the holder is reused for a
        // matching item.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (currentControl == null) {
            layoutParams.height = 0;
        }else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        itemView.setLayoutParams(layoutParams);
        if (currentControl != null) {
            // isOptionControl is tested first, so it takes precedence over the mType checks below.
            if (currentControl.isOptionControl()) {
                // Filtering a copy keeps deleted options out of the display without changing the
                // list held by currentControl.
                ArrayList<TaskProjectOption> mOptions = new ArrayList<>(currentControl.mOptions);
                Iterator<TaskProjectOption> iterator = mOptions.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().mIsDelete) {
                        iterator.remove();
                    }
                }
                mRecyclerView.setAdapter(mAdapter);
                mIvArrow.setVisibility(View.GONE);
                // Flags are cleared first because option objects can carry isSelected from an
                // earlier bind. Then an option is marked only if its key is in values. For
                // example, with keys a, b and c and values [c], only c is marked.
                for (TaskProjectOption mOption : mOptions) {
                    mOption.isSelected = false;
                }
                if (filterItem.values != null) {
                    for (TaskProjectOption option : mOptions) {
                        if (filterItem.values.contains(option.key)) {
                            option.isSelected = true;
                        }
                    }
                }
                mAdapter.setDatalist(mOptions, getLayoutPosition());
                // The summary depends on the selection count. At 0 it is empty. At 1 it shows the
                // name from getSelectOptionName. At 3 or more it shows selected_options_size
                // formatted with the count.
                int selectSize = WorkSheetControlUtils.getSelectSize(mOptions);
                if (selectSize > 0) {
                    if (selectSize == 1) {
                        String optionName = WorkSheetControlUtils.getSelectOptionName(mOptions);
                        mTvSelectedContent.setText(optionName);
                    }else {
                        mTvSelectedContent.setText(ResUtil.getStringRes(R.string.selected_options_size, selectSize));
                    }
                } else {
                    mTvSelectedContent.setText("");
                }
            } else if (currentControl.mType == 29) {
                mRecyclerView.setAdapter(mRelevanceAdapter);
                mIvArrow.setVisibility(View.GONE);
                // If values is null, the records keep whatever isSelected they already had. If
                // relevanceList is null, the adapter gets no new data.
                if (filterItem.relevanceList != null) {
                    for (WorksheetRecordListEntity item : filterItem.relevanceList) {
                        // 按记录 rowId 设置选中状态
                        if (filterItem.values != null) {
                            if (filterItem.values.contains(item.mRowId)) {
                                item.isSelected = true;
                            } else {
                                item.isSelected = false;
                            }
                        }
                    }
                    mRelevanceAdapter.setDatalist((ArrayList) filterItem.relevanceList, getLayoutPosition());
                }
                // The count is taken from relevanceList and values directly. When exactly one
                // record matches and its name is empty, the summary shows the unnamed string.
                int selectSize = WorkSheetControlUtils.getReleanceSelectSize((ArrayList) filterItem.relevanceList, filterItem.values);
                if (selectSize > 0) {
                    if (selectSize == 1) {
                        String optionName = WorkSheetControlUtils.getReleanceSelectName((ArrayList) filterItem.relevanceList, filterItem.values);
                        mTvSelectedContent.setText(TextUtils.isEmpty(optionName) ? ResUtil.getStringRes(R.string.unnamed) : optionName);
                    }else {
                        mTvSelectedContent.setText(ResUtil.getStringRes(R.string.selected_options_size, selectSize));
                    }
                } else {
                    mTvSelectedContent.setText( "" );
                }
            } else if (currentControl.mType == 26) {
                // For member and text kinds, the summary is left empty and the adapter renders
                // from the control and item.
                mRecyclerView.setAdapter( mMemberAdapter );
                mTvSelectedContent.setText("");
                mMemberAdapter.setDataList(currentControl, filterItem);
                // The arrow shows only for a single-select item that already has at least one
                // value. It is hidden when multiple selection is allowed or values is null or
                // empty.
                if (filterItem.isMulitipleSelect() || filterItem.values == null || filterItem.values.size() <= 0) {
                    mIvArrow.setVisibility(View.GONE);
                } else {
                    mIvArrow.setVisibility(View.VISIBLE);
                }
            } else if (currentControl.mType == 27 || currentControl.mType == 48) {
                // This branch, the next one and the one after it do the same thing: text adapter,
                // empty summary, same arrow rule.
                mRecyclerView.setAdapter( mTextOptionAdapter );
                mTvSelectedContent.setText("");
                mTextOptionAdapter.setDataList(currentControl, filterItem);
                if (filterItem.isMulitipleSelect() || filterItem.values == null || filterItem.values.size() <= 0) {
                    mIvArrow.setVisibility(View.GONE);
                } else {
                    mIvArrow.setVisibility(View.VISIBLE);
                }
            } else if (currentControl.mType == 19 || currentControl.mType == 23 || currentControl.mType == 24) {
                mRecyclerView.setAdapter( mTextOptionAdapter );
                mTvSelectedContent.setText("");
                mTextOptionAdapter.setDataList(currentControl, filterItem);
                if (filterItem.isMulitipleSelect() || filterItem.values == null || filterItem.values.size() <= 0) {
                    mIvArrow.setVisibility(View.GONE);
                } else {
                    mIvArrow.setVisibility(View.VISIBLE);
                }
            } else if (currentControl.mType == 35) {
                mRecyclerView.setAdapter( mTextOptionAdapter );
                mTvSelectedContent.setText("");
                mTextOptionAdapter.setDataList(currentControl, filterItem);
                if (filterItem.isMulitipleSelect() || filterItem.values == null || filterItem.values.size() <= 0) {
                    mIvArrow.setVisibility(View.GONE);
                } else {
                    mIvArrow.setVisibility(View.VISIBLE);
                }
            }
        }
        // Posting defers the sizing until after the next layout pass, so getMeasuredHeight
        // reflects the newly set data.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                L.d("高度height:" + mLayoutManager.getTotalHeight()+"   meheight:"+mRecyclerView.getMeasuredHeight());
                // The list is capped at 110dp. For example, a list measuring 180dp is set to 110dp
                // and the expand text is shown so the listener can open the full list.
                if (mRecyclerView.getMeasuredHeight() >= DisplayUtil.dp2Px(110)) {
                    layoutParams.height = DisplayUtil.dp2Px(110);
                    mTvExpend.setVisibility(View.VISIBLE);
                }else {
                    // Below the cap, option rows hide the expand text, while type 29 rows and rows
                    // with no control still show it.
                    if (currentControl != null && currentControl.isOptionControl()) {
                        mTvExpend.setVisibility(View.GONE);
                    }else {
                        mTvExpend.setVisibility(View.VISIBLE);
                    }
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // These types always wrap their content and hide the expand text, overriding the
                // cap above. As a result the expand text can remain visible only for type 29 rows,
                // rows with no control, and option rows that hit the cap.
                if (currentControl != null) {
                    if (currentControl.mType == 26) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mTvExpend.setVisibility(View.GONE);
                    } else if (currentControl.mType == 27 || currentControl.mType == 48 ) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mTvExpend.setVisibility(View.GONE);
                    } else if (currentControl.mType == 19 || currentControl.mType == 23 || currentControl.mType == 24 ) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mTvExpend.setVisibility(View.GONE);
                    } else if (currentControl.mType == 35) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mTvExpend.setVisibility(View.GONE);
                    }
                }
                // The new height only takes effect once the params are set again. invalidate then
                // redraws the list.
                mRecyclerView.setLayoutParams(layoutParams);
                mRecyclerView.invalidate();
            }
        });
    }

}
