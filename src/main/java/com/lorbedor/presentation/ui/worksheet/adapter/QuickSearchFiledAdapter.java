/*
 * Builds the rows of a quick-search filter panel. One row per WorkSheetFilterItem comes first,
 * then a row for the preset filter lists when any are set, then a final custom-filter row.
 * getItemViewType maps each item's data type to a number, date, checkbox or option/relevance
 * editor; for data type 30 it uses the matching control's source type instead. onCreateViewHolder
 * creates the holder for that type, and onBindViewHolder binds by holder class. Every holder is
 * given the one OnFilterValuesUpdateListener, which is read only when the holder is created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchCheckboxViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchCustomFilterViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchDateViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchNormalFiltersViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchNumberViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchOptionRelevanceViewHolder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class QuickSearchFiledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type ids are all distinct across the ITEM_ and TYPE_ groups, so each one maps to
     * exactly one holder class.
     */
    private static final int ITEM_OPTION_RELEVANCE = 1;
    private static final int ITEM_NORMAL_FILTERS = 101;
    private static final int ITEM_CUSTOM_FILTER = 102;


    private static final int TYPE_DATETIME = 2;
    private static final int TYPE_CHECKBOX_CONTROL = 3;
    private static final int TYPE_NUMBER = 4;

    public ArrayList<WorkSheetFilterItem> mDataList = new ArrayList<>();
    private ArrayList<WorkSheetFilterList> mNormalFilters = new ArrayList<>();
    private OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;
    private boolean mCustomSelected;
    /**
     * Holds every control. Entries are looked up by controlId to refine a filter's type, and the
     * full list is passed to the four filter-item holders.
     */
    private final ArrayList<WorksheetTemplateControl> mControls;

    public QuickSearchFiledAdapter(ArrayList<WorkSheetFilterItem> dataList, ArrayList<WorksheetTemplateControl> controls) {
        mDataList = dataList;
        mControls = controls;
    }

    /**
     * Only the custom-filter row reads this value, and nothing is notified here, so the row shows
     * the new value at its next bind.
     */
    public void setCustomSelected(boolean selected){
        mCustomSelected = selected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if(viewType == ITEM_OPTION_RELEVANCE){
            return new QuickSearchOptionRelevanceViewHolder(viewGroup, mOnFilterValuesUpdateListener);
        }else if(viewType == TYPE_DATETIME){
            return new QuickSearchDateViewHolder(viewGroup, mOnFilterValuesUpdateListener);
        }else if(viewType == TYPE_CHECKBOX_CONTROL){
            return new QuickSearchCheckboxViewHolder(viewGroup, mOnFilterValuesUpdateListener);
        }else if(viewType == TYPE_NUMBER){
            return new QuickSearchNumberViewHolder(viewGroup, mOnFilterValuesUpdateListener);
        }else if(viewType == ITEM_CUSTOM_FILTER){
            return new QuickSearchCustomFilterViewHolder(viewGroup, mOnFilterValuesUpdateListener);
        } else if(viewType == ITEM_NORMAL_FILTERS){
            return new QuickSearchNormalFiltersViewHolder(viewGroup, mOnFilterValuesUpdateListener);
        }else{
            // Unknown view types fall back to the option/relevance holder.
            return new QuickSearchOptionRelevanceViewHolder(viewGroup, mOnFilterValuesUpdateListener);
        }

    }

    /**
     * The preset holder receives the whole mNormalFilters list plus the adapter position, while
     * the custom-filter holder only gets the mCustomSelected flag.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof QuickSearchOptionRelevanceViewHolder) {
            ((QuickSearchOptionRelevanceViewHolder) viewHolder).bind(mDataList.get(i), mControls);
        }else if (viewHolder instanceof QuickSearchDateViewHolder) {
            ((QuickSearchDateViewHolder) viewHolder).bind(mDataList.get(i), mControls);
        }else if (viewHolder instanceof QuickSearchCheckboxViewHolder) {
            ((QuickSearchCheckboxViewHolder) viewHolder).bind(mDataList.get(i), mControls);
        } else if (viewHolder instanceof QuickSearchNumberViewHolder) {
            ((QuickSearchNumberViewHolder) viewHolder).bind(mDataList.get(i), mControls);
        } else if (viewHolder instanceof QuickSearchNormalFiltersViewHolder) {
            ((QuickSearchNormalFiltersViewHolder) viewHolder).bind(mNormalFilters, i);
        } else if (viewHolder instanceof QuickSearchCustomFilterViewHolder) {
            ((QuickSearchCustomFilterViewHolder) viewHolder).bind(mCustomSelected);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 filter items with presets set give 5 rows: items at 0 to 2, presets at 3
        // and custom at 4. Without presets the count is 4, with the custom row at 3. A null
        // mDataList gives no rows at all, not even the custom one.
        if(mDataList != null) {
            return mDataList.size() + 1 + (mNormalFilters != null && mNormalFilters.size() > 0 ? 1 : 0);
        }else{
            return 0;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Positions below the item count are filter rows. The rest follow the same order as
        // getItemCount.
        if (position < mDataList.size()) {
            //原数据类型
            int dataType = mDataList.get(position).dataType;
            // The type is replaced by the found control's mSourceControlType, so a type-30 item
            // whose source type is 15 gets the date editor. If the control is missing, 30 stays
            // and falls through to option/relevance.
            if (dataType == 30) {
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, mDataList.get(position).controlId);
                if (control != null) {
                    dataType = control.mSourceControlType;
                }
            }
            //数据
            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, mDataList.get(position).controlId);

            // Data types 6, 8, 25, 31 and 37 use the number editor, 15 and 16 use the date editor
            // and 36 uses the checkbox. Every type not matched below uses option/relevance.
            if(dataType == 6 ||
                    dataType == 8 ||
                    dataType == 25 ||
                    dataType == 31 ||
                    dataType == 37){
                return TYPE_NUMBER;
            }else if(dataType == 15 ||
                    dataType == 16){
                return TYPE_DATETIME;
            }else if(dataType == 36) {
                return TYPE_CHECKBOX_CONTROL;
            }else if(dataType == 38 && control != null) {
                // For type 38 the control's mEnumDefault chooses between the number editor (1 or
                // 3), the date editor (2) and option/relevance (any other value). Without the
                // control the row falls back to option/relevance.
                if (control.mEnumDefault == 1 || control.mEnumDefault == 3) {
                    return TYPE_NUMBER;
                }else if( control.mEnumDefault == 2){
                    return TYPE_DATETIME;
                }else{
                    return ITEM_OPTION_RELEVANCE;
                }
            }else {
                return ITEM_OPTION_RELEVANCE;
            }


        }else if (position == mDataList.size()) {
            // The row just after the items holds the presets when there are any; otherwise it is
            // the custom-filter row.
            if (mNormalFilters != null && mNormalFilters.size() > 0) {
                return ITEM_NORMAL_FILTERS;
            }else{
                return ITEM_CUSTOM_FILTER;
            }
        }else if(position == mDataList.size() + 1) {
            return ITEM_CUSTOM_FILTER;
        }else {
            return ITEM_OPTION_RELEVANCE;
        }
    }

    /**
     * Setting or clearing presets can change the row count by one, so all rows are refreshed.
     */
    public void setNormalFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
        mNormalFilters = workSheetFilterLists;
        notifyDataSetChanged();
    }


    public void setOnFilterValuesUpdateListener(OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        mOnFilterValuesUpdateListener = onFilterValuesUpdateListener;
    }

    public interface OnFilterValuesUpdateListener{
        void onOptionRelevanceClick(int filterPosition, int position, TaskProjectOption option, WorksheetRecordListEntity record);
        void onCheckBoxControlClick(int filterPosition, int position, boolean isCheck);
        void onLookMoreClick(int filterPosition, WorkSheetFilterItem item, WorksheetTemplateControl control);
        void onAddValueClick(WorkSheetFilterItem mFilterItem);
        void onDeleteClick(WorkSheetFilterItem mFilterItem, int filterPosition);
        void onDateStartOrEndClick(int filterPosition, boolean isStart);
        void onDateChaged(int filterPosition, int refreshFilterPosition, String rangeType, String value);
        void onNumberDataChanged(int filterPosition, String refreshFilterItem, String dataType, String equalType);
        void onNormalFilerClick(int filterPosition, int position, WorkSheetFilterList mNormalItem);
        void onCustomFilterClick();
    }
}
