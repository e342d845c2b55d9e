package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.task.interfaces.OnProjectMoreClickListener;
import com.lorbedor.presentation.ui.task.model.WrapperProjectData;

/**
 * Row under a company's projects that opens one of its collections: hidden projects, archived
 * projects or tasks not in any project (item types 5, 6 and 7 of WrapperProjectData).
 */
public class OtherProjectCollectionViewHolder extends RecyclerView.ViewHolder {

    private final TextView mTvTitle;
    private OnProjectMoreClickListener mListener;
    private Company mCompany;
    private int mType;

    public OtherProjectCollectionViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_project_collection, parent, false));
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null || mCompany == null) {
                    return;
                }
                switch (mType) {
                    case WrapperProjectData.WrapperType.ITEM_HIDE_PROJECT:
                        mListener.onHideProjectClick(mCompany);
                        break;
                    case WrapperProjectData.WrapperType.ITEM_ARCHIVE_PROJECT:
                        mListener.onArchiveProjectClick(mCompany);
                        break;
                    case WrapperProjectData.WrapperType.ITEM_UN_ATTACH_TASK:
                        mListener.onUnAttachProjectClick(mCompany);
                        break;
                }
            }
        });
    }

    public void setOnProjectMoreClickListener(OnProjectMoreClickListener listener) {
        mListener = listener;
    }

    public void bind(Company company, int type) {
        mCompany = company;
        mType = type;
        switch (type) {
            case WrapperProjectData.WrapperType.ITEM_HIDE_PROJECT:
                mTvTitle.setText(R.string.task_hidden_projects);
                break;
            case WrapperProjectData.WrapperType.ITEM_ARCHIVE_PROJECT:
                mTvTitle.setText(R.string.task_archived_projects);
                break;
            case WrapperProjectData.WrapperType.ITEM_UN_ATTACH_TASK:
                mTvTitle.setText(R.string.task_unattached_tasks);
                break;
        }
    }
}
