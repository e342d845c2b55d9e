/*
 * Lists a task control's AttachmentUploadInfo entries in a RecyclerView and picks an image, video
 * or file view holder for each item from its file name. Binding sets left and right margins by
 * position, binds the holder and wires a click. That click goes to the parent's UpLoadEditAction
 * when one was passed in; otherwise it opens PreviewUtil directly. The parent position, task id,
 * task name and type-from value travel with each click so the callback or preview knows the
 * control and task the attachment belongs to. setUploadInfos replaces the whole list and
 * refreshes, and recycled image holders have their image load cleared.
 */
package com.lorbedor.presentation.ui.task;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentFileViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentImageViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TaskControlAttachmentChildAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
     * other than image or video falls through to the file holder.
     */
    private final int TYPE_FILE = 1;
    private final int TYPE_IMAGE = 2;
    private final int TYPE_VIDEO = 3;
    /**
     * Holds the caller's list reference, not a copy, and is replaced wholesale by setUploadInfos.
     */
    List<AttachmentUploadInfo> mUploadInfos;
    private Context mContext;
    /**
     * When false, the outer margin of the first and last items is 0dp instead of 16dp.
     */
    private boolean mShowTopBottomPadding = true;

    private LayoutInflater mLayoutInflater;

    private String mTaskId;
    private String mTaskName;
    private int mTypeFrom;
    /**
     * Index of this row in the parent list, handed back through mUploadAction so the callback
     * knows which control was clicked.
     */
    private int mParentPosition;

    /**
     * Passed to each holder's bind(); it is only set through the two-argument setUploadInfos.
     */
    private boolean mIsTableView;

    private TaskControlAdapter.UpLoadEditAction mUploadAction;

    /**
     * mUploadAction stays null with this constructor, so clicks open PreviewUtil directly.
     */
    public TaskControlAttachmentChildAdapter(List<AttachmentUploadInfo> uploadInfos, Context context
            , boolean showTopBottomPadding, String taskId, int typeFrom) {
        mUploadInfos = uploadInfos;
        mContext = context;
        mShowTopBottomPadding = showTopBottomPadding;
        mLayoutInflater = LayoutInflater.from(context);
        mTaskId = taskId;
        mTypeFrom = typeFrom;
    }

    /**
     * Refreshes every item, because the image click passes mTaskName on to the preview.
     */
    public void setTaskName(String name){
        this.mTaskName = name;
        this.notifyDataSetChanged();
    }

    public TaskControlAttachmentChildAdapter(List<AttachmentUploadInfo> uploadInfos, Context context, String taskId, int typeFrom, TaskControlAdapter.UpLoadEditAction upLoadEditAction, int layoutPosition) {
        // Always shows the outer padding; the parent position and callback are set after the
        // delegated constructor.
        this(uploadInfos, context, true, taskId, typeFrom);
        mParentPosition = layoutPosition;
        mUploadAction = upLoadEditAction;
    }

    public TaskControlAttachmentChildAdapter(List<AttachmentUploadInfo> uploadInfos, Context context, String taskId, int typeFrom, TaskControlAdapter.UpLoadEditAction upLoadEditAction, int layoutPosition, boolean showPadding) {
        this(uploadInfos, context, showPadding, taskId, typeFrom);
        mParentPosition = layoutPosition;
        mUploadAction = upLoadEditAction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_IMAGE:
                return new TaskControlAttachmentImageViewHolder(mLayoutInflater, parent, false);
            case TYPE_VIDEO:
                return new TaskControlAttachmentImageViewHolder(mLayoutInflater, parent, true);
            default:
                return new TaskControlAttachmentFileViewHolder(mLayoutInflater, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // First item: outer margin on the left and 4dp on the right. Last item: the mirror of
        // that. Others: 4dp on each side. With three items and padding on, this gives 16/4, 4/4
        // and 4/16 dp. A single item only takes the first branch, so it gets 16dp left and 4dp
        // right.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == 0) {
            layoutParams.leftMargin = DisplayUtil.dp2Px(mContext, !mShowTopBottomPadding ? 0f : 16f);
            layoutParams.rightMargin = DisplayUtil.dp2Px(mContext, 4f);
        } else if (holder.getAdapterPosition() == mUploadInfos.size() - 1) {
            layoutParams.leftMargin = DisplayUtil.dp2Px(mContext, 4f);
            layoutParams.rightMargin = DisplayUtil.dp2Px(mContext, !mShowTopBottomPadding ? 0f : 16f);
        } else {
            layoutParams.leftMargin = DisplayUtil.dp2Px(mContext, 4f);
            layoutParams.rightMargin = DisplayUtil.dp2Px(mContext, 4f);
        }

        holder.itemView.setLayoutParams(layoutParams);
        final AttachmentUploadInfo uploadInfo = mUploadInfos.get(position);
        if (holder instanceof TaskControlAttachmentFileViewHolder) {

            ((TaskControlAttachmentFileViewHolder) holder).bind(uploadInfo, mIsTableView);
            // With an UpLoadEditAction the parent handles the preview; otherwise the upload info
            // is turned into a file and opened through PreviewUtil.
            RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (null != mUploadAction) {
                        mUploadAction.filePreviewClick(mParentPosition, position, uploadInfo, mUploadInfos);
                    } else {
                        PreviewUtil.previewFile(mContext, RnModelUtil.uploadInfo2File(uploadInfo));
                    }
                }
            });
        } else if (holder instanceof TaskControlAttachmentImageViewHolder) {
            ((TaskControlAttachmentImageViewHolder) holder).bind(uploadInfo,
                    getItemViewType(position) == TYPE_IMAGE, mIsTableView);
            // Image and video items share one holder, and the bind flag tells it whether this item
            // is an image. The fallback preview finds its start index with indexOf, which matches
            // by equals.
            RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (null != mUploadAction) {
                        mUploadAction.imagePreviewClick(mParentPosition, mUploadInfos, position, mTaskId, mTaskName, mTypeFrom);
                    } else {
                        PreviewUtil.previewNormalImages(mContext, mUploadInfos, mUploadInfos.indexOf(uploadInfo), mTypeFrom, mTaskId, mTaskName);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so no bind or view-type call is made for it.
        return mUploadInfos != null ? mUploadInfos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // This call has a side effect: a non-empty name with no dot gets "." plus ext appended to
        // the shared info object, so later calls see the dot and skip it. For example, "report"
        // with ext "pdf" becomes "report.pdf" before the type check.
        AttachmentUploadInfo info = mUploadInfos.get(position);
        if(!TextUtils.isEmpty(info.originalFileName) && !info.originalFileName.contains(".")) {
            info.originalFileName = info.originalFileName + "." + info.ext;
        }
        // Pictures are checked before videos, so a name accepted by both checks counts as an
        // image.
        if (FileUtil.isPicture(info.originalFileName)) {
            return TYPE_IMAGE;
        } else if (FileUtil.isVideo(info.originalFileName)){
            return TYPE_VIDEO;
        } else  {
            return TYPE_FILE;
        }
    }

    /**
     * Leaves the current mIsTableView value unchanged.
     */
    public void setUploadInfos(ArrayList<AttachmentUploadInfo> uploadInfos) {
        mUploadInfos = uploadInfos;
        notifyDataSetChanged();
    }

    public void setUploadInfos(ArrayList<AttachmentUploadInfo> uploadInfos, boolean isTableView) {
        mUploadInfos = uploadInfos;
        mIsTableView = isTableView;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only image holders have an image load, which is cleared through ImageLoader before the
        // view is reused.
        super.onViewRecycled(holder);
        if(holder instanceof TaskControlAttachmentImageViewHolder) {
            ImageLoader.glideClear(holder.itemView.getContext(), ((TaskControlAttachmentImageViewHolder)holder).mImage);
        }
    }


    /**
     * Click handlers read this field when they fire, so the new value applies without rebinding.
     */
    public void setParentPosition(int parentPosition) {
        this.mParentPosition = parentPosition;
    }
}
