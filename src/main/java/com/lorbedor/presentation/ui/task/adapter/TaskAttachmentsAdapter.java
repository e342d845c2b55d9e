/*
 * Shows at most four task attachments from a list the caller can read or replace, and can pick out
 * the entries that are pictures or videos. Each holder is bound with its attachment, its position
 * and the attachment count minus three.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.viewholder.TaskAttachmentViewHolder;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class TaskAttachmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and returned as-is by getData, so callers edit the same list; call setData or a
     * notify method after such edits.
     */
    public ArrayList<AttachmentUploadInfo> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskAttachmentViewHolder(parent, mOnRecyclerItemClickListener);
    }

    public AttachmentUploadInfo getItem(int position) {
        return mDataList.get(position);
    }

    public ArrayList<AttachmentUploadInfo> getData() {
        return mDataList;
    }

    public void setData(ArrayList<AttachmentUploadInfo> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Keeps entries flagged isPic or whose original file name FileUtil reports as a video.
     */
    public List<AttachmentUploadInfo> getUploadImages() {
        return RxUtil.filter(mDataList, new Func1<AttachmentUploadInfo, Boolean>() {
            @Override
            public Boolean call(AttachmentUploadInfo attachmentUploadInfo) {
                return attachmentUploadInfo.isPic || FileUtil.isVideo(attachmentUploadInfo.originalFileName);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskAttachmentViewHolder taskAttachmentViewHolder = (TaskAttachmentViewHolder) holder;
        // The third argument is size minus 3: with 7 attachments every holder receives 4, and with
        // 2 it receives -1.
        taskAttachmentViewHolder.bind(mDataList.get(position), position, mDataList.size() - 3);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at four: lists of 0 to 4 show every entry, while 5 or more show only
        // the first 4.
        return mDataList.size() < 5 ? mDataList.size() : 4;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
