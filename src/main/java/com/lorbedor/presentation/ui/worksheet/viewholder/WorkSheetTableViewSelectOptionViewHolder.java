/*
 * Shows option and department controls as a horizontal list of entries. The constructor inflates
 * the cell layout into the base holder's mRlContent, binds the views and sets a horizontal layout
 * with 4 dp spacing. bind picks the type to render, using the source control type for type 30, and
 * sets a newly built adapter. Option types become TaskProjectOption items made from the selected
 * options. Type 27 becomes departments parsed from the JSON value. refreshShow runs last.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordListMultipleChoiceAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetSelectedDepartmentAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选项与部门控件
 */

public class WorkSheetTableViewSelectOptionViewHolder extends BaseWorkSheetTableViewControlViewHolder {
    LinearLayout mRootView;
    RecyclerView mRecyclerView;
    private WorkSheetRecordListMultipleChoiceAdapter mAdapter;
    private WorkSheetSelectedDepartmentAdapter mDepartmentAdapter;
    /**
     * Fixed at construction and applied to every department adapter this holder creates.
     */
    private final boolean mIsTableView;

    public WorkSheetTableViewSelectOptionViewHolder(View itemView, boolean isTableView) {
        super(itemView, itemView.getContext());
        LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_worksheet_table_radio_checkbox_type, mRlContent, true);
        ButterKnife.bind(this, itemView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4)));
        mIsTableView = isTableView;
    }

    public void bind(WorksheetTemplateControl worksheetItemBase, int outPosition) {
        int mType = worksheetItemBase.mType;
        // A type 30 control is rendered as its source control type, so one whose source type is 10
        // takes the option branch.
        if (worksheetItemBase.mType == 30) {
            mType = worksheetItemBase.mSourceControlType;
        }
        switch (mType) {
            // Types 9, 10 and 11 share one path: the selected options are sorted by
            // SelectOptionValue's natural order, and their color, index and value are copied into
            // TaskProjectOption items.
            case 9:
            case 10:
            case 11:
                ArrayList<SelectOptionValue> list = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinary(worksheetItemBase.mOptions, worksheetItemBase);
                Collections.sort(list);
                ArrayList<TaskProjectOption> arrayList = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    for (SelectOptionValue optionValue : list) {
                        TaskProjectOption taskProjectOption = new TaskProjectOption();
                        taskProjectOption.color = optionValue.mColor;
                        taskProjectOption.index = optionValue.mIndex;
                        taskProjectOption.value = optionValue.mValue;
                        arrayList.add(taskProjectOption);
                    }
                }
                // A new adapter is built on every bind, with mEnumDefault2 == 1 passed as its
                // flag.
                mAdapter = new WorkSheetRecordListMultipleChoiceAdapter(arrayList, worksheetItemBase.mEnumDefault2 == 1);
                mRecyclerView.setAdapter(mAdapter);
                break;
            case 27:
                try {
                    ArrayList<SelectDepartment> selectDepartmentList = new ArrayList<>();
                    Gson gson = new Gson();
                    ArrayList<SelectDepartment> departmentList = gson.fromJson(worksheetItemBase.value, new TypeToken<List<SelectDepartment>>() {
                    }.getType());
                    // A null or empty list, or one whose first entry has an empty name, is
                    // replaced by an empty list, so no departments show.
                    if (departmentList == null || departmentList.size() == 0 || TextUtils.isEmpty(departmentList.get(0).departmentName)) {
                        departmentList = new ArrayList<>();
                    }
                    mDepartmentAdapter = new WorkSheetSelectedDepartmentAdapter(departmentList);
                    mDepartmentAdapter.setIsTableView(mIsTableView);
                    mRecyclerView.setAdapter(mDepartmentAdapter);
                } catch (Exception e) {
                    mDepartmentAdapter = new WorkSheetSelectedDepartmentAdapter(new ArrayList<SelectDepartment>());
                    mDepartmentAdapter.setIsTableView(mIsTableView);
                    mRecyclerView.setAdapter(mDepartmentAdapter);
                }
                break;
            // Other types set no adapter, so the list keeps whatever adapter an earlier bind set.
            default:
                break;
        }
        // Called for every type, after the list content is set.
        refreshShow(worksheetItemBase, outPosition);
    }
}
