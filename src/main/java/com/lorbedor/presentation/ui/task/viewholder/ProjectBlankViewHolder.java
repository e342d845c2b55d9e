/*
 * Wraps a view supplied by the caller as a list row, with no data binding or click handling.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ProjectBlankViewHolder extends RecyclerView.ViewHolder {

    public ProjectBlankViewHolder(View itemView) {
        super(itemView);
    }
}
