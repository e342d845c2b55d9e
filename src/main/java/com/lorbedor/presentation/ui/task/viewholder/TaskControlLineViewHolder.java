package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

/**
 * Section line among the custom controls: a divider with the section's name, if it has one.
 */
public class TaskControlLineViewHolder extends RecyclerView.ViewHolder {

    private final TextView mTvName;

    public TaskControlLineViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_line, parent, false));
        mTvName = (TextView) itemView.findViewById(R.id.tv_control_name);
    }

    public void bind(TaskCustomControl control) {
        showName(control.controlName);
    }

    public void bind(WorksheetTemplateControl control) {
        showName(control.mControlName);
    }

    private void showName(String name) {
        mTvName.setText(name);
        mTvName.setVisibility(name == null || name.trim().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
