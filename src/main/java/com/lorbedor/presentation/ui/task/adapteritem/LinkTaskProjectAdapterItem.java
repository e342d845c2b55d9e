/*
 * Finds the title view once in setViews, and bind writes each ProjectDetailVM's name into it.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.ProjectDetailVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

/**
 * Row of a project a task can be linked to: the project's name.
 */
public class LinkTaskProjectAdapterItem extends BaseAdapterItem<ProjectDetailVM> {

    private TextView mTvTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.item_link_project;
    }

    @Override
    public void setViews() {
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
    }

    @Override
    public void bind(List<ProjectDetailVM> list, ProjectDetailVM item, int position) {
        // The shown name is the project data's folder_name field.
        mTvTitle.setText(item.getData().folder_name);
    }
}
