/*
 * Shows a list of WorkSheet objects using the task module's ProjectTemplateViewHolder, which is
 * built here with a null listener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.task.viewholder.ProjectTemplateViewHolder;

import java.util.ArrayList;

public class AddWorksheetAdapter extends BaseRecyclerViewAdapter<ProjectTemplateViewHolder> {

    private ArrayList<WorkSheet> mWorkSheets;


    public AddWorksheetAdapter(ArrayList<WorkSheet> worksheetList) {
        this.mWorkSheets = worksheetList;
    }

    @Override
    public ProjectTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectTemplateViewHolder(parent, null);
    }

    @Override
    public void onBindViewHolder(ProjectTemplateViewHolder holder, int position) {
        // The base adapter's binding runs first, then the row is filled from the worksheet at that
        // position.
        super.onBindViewHolder(holder, position);
        holder.bind(mWorkSheets.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mWorkSheets != null ? mWorkSheets.size() : 0;
    }

}
