/*
 * Feeds a list of task custom controls into a RecyclerView, choosing a row layout for each control
 * and binding each row's holder to its control. getItemViewType maps each control's numeric type
 * to a private view-type constant; for one type it also looks at enum_default. onCreateViewHolder
 * builds the matching holder, and onBindViewHolder picks the bind or setData call by the holder's
 * class. Callbacks, the edit flag and the entity id and name are kept in fields and handed to
 * holders when they are created, so the setters should run before the list is first laid out.
 * setDataList, setHasPermission and setEntityIdName each ask for a full rebind.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlLineViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlRelevanceViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlSeekBarViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlStarViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlViewHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectedDepartmentViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlNotSupportViewHolder;

import java.util.List;

public class TaskControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TaskCustomControl> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Private view-type keys that getItemViewType returns and onCreateViewHolder matches; they
     * only need to be distinct from each other.
     */
    private static final int TYPE_CONTROL_ATTACHMENT = 1;
    private static final int TYPE_CONTROL_OTHER = 2;
    private static final int TYPE_CONTROL_LINE = 3;
    private static final int TYPE_CONTROL_STAR = 4;
    private static final int TYPE_CONTROL_SEEK_BAR = 5;
    private static final int TYPE_CONTROL_RELEVANCE = 6;
    private static final int TYPE_DEPARTMENT_SELECT = 7;
    private static final int TYPE_NOT_SUPPORT = 13;
    private RelevanceAction mRelevanceAction;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    private AttachmentCheckListActivityAdapter.OnUploadAction mOnUploadAction;
    private UpLoadEditAction mOnUpLoadEditAction;
    private WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener mOnGradeControlValueChangeListener;
    /**
     * Defaults to false until setHasPermission runs. The generic and relevance holders get it both
     * at construction and at every bind, so holders that already exist see a change on the next
     * bind.
     */
    private boolean mHasPermissionEdit;
    private String mEntityId;
    private String mEntityName;

    /**
     * Entity id and name reach attachment holders only through their constructor; onBindViewHolder
     * does not pass them.
     */
    public void setEntityIdName(String entityId, String entityName) {
        this.mEntityId = entityId;
        this.mEntityName = entityName;
        notifyDataSetChanged();
    }

    public TaskControlAdapter(RecyclerView.RecycledViewPool viewPool) {
        this.viewPool = viewPool;
    }

    public void setRelevanceAction(RelevanceAction relevanceAction) {
        this.mRelevanceAction = relevanceAction;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list show only
     * after another notify call. A null list yields zero rows.
     */
    public void setDataList(List<TaskCustomControl> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    public void setOnUploadAction(AttachmentCheckListActivityAdapter.OnUploadAction onUploadAction) {
        mOnUploadAction = onUploadAction;
    }

    public void setOnUpLoadEditAction(UpLoadEditAction onUpLoadEditAction) {
        mOnUpLoadEditAction = onUpLoadEditAction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder captures the callbacks set at this moment. The final else builds the same
        // generic holder as TYPE_CONTROL_OTHER, so any unmatched view type still gets a row.
        if (viewType == TYPE_CONTROL_OTHER) {
            return new TaskControlViewHolder(parent, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener, mHasPermissionEdit);
        } else if (viewType == TYPE_CONTROL_LINE) {
            return new TaskControlLineViewHolder(parent);
        } else if (viewType == TYPE_CONTROL_STAR) {
            return new TaskControlStarViewHolder(parent, mOnRecyclerItemClickListener,null, mOnGradeControlValueChangeListener);
        } else if (viewType == TYPE_CONTROL_SEEK_BAR) {
            return new TaskControlSeekBarViewHolder(parent, mOnRecyclerItemClickListener,null, mOnGradeControlValueChangeListener);
        } else if (viewType == TYPE_CONTROL_ATTACHMENT) {
            return new TaskControlAttachmentViewHolder(parent, mOnUpLoadEditAction, mOnRecyclerItemClickListener, mEntityId, mEntityName, 3, null);
        } else if (viewType == TYPE_CONTROL_RELEVANCE) {
            return new TaskControlRelevanceViewHolder(parent, mRelevanceAction, true, mHasPermissionEdit, mOnRecyclerItemClickListener, null, null);
        } else if (viewType == TYPE_NOT_SUPPORT) {
            return new WorkSheetControlNotSupportViewHolder(parent);
        } else if (viewType == TYPE_DEPARTMENT_SELECT) {
            return new SelectedDepartmentViewHolder(parent, mOnRecyclerItemClickListener, null);
        } else {
            return new TaskControlViewHolder(parent, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener, mHasPermissionEdit);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatch goes by holder class, not by view type, so the order of the instanceof checks
        // decides which call runs if one holder class extends another. Attachment holders are
        // filled through setData rather than bind.
        if (holder instanceof TaskControlViewHolder) {
            ((TaskControlViewHolder) holder).bind(mDataList.get(position), mHasPermissionEdit);
        } else if (holder instanceof TaskControlAttachmentViewHolder) {
            ((TaskControlAttachmentViewHolder) holder).setData(mDataList.get(position), mHasPermissionEdit);
        } else if (holder instanceof TaskControlStarViewHolder) {
            ((TaskControlStarViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof TaskControlSeekBarViewHolder) {
            ((TaskControlSeekBarViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof TaskControlLineViewHolder) {
            ((TaskControlLineViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof TaskControlRelevanceViewHolder) {
            ((TaskControlRelevanceViewHolder) holder).bind(mDataList.get(position), mHasPermissionEdit);
        } else if (holder instanceof WorkSheetControlNotSupportViewHolder) {
            ((WorkSheetControlNotSupportViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof  SelectedDepartmentViewHolder) {
            ((SelectedDepartmentViewHolder)holder).bind(mDataList.get(position), mHasPermissionEdit);
        }
    }

    @Override
    public int getItemCount() {
        // RecyclerView only asks for view types and bindings at positions below this count.
        // Returning 0 for a null list therefore keeps getItemViewType from reading mDataList
        // before setDataList has supplied it.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The listed control types map straight to their rows, and type 28 is split on
        // enum_default. Every other type becomes the generic row unless isSupportFiled reports it
        // unsupported.
        switch (mDataList.get(position).type) {
            case 21:
                return TYPE_CONTROL_RELEVANCE;
            case 9:
            case 10:
            case 11:
            case 27:
                return TYPE_DEPARTMENT_SELECT;
            case 22:
                return TYPE_CONTROL_LINE;
            case 14:
                return TYPE_CONTROL_ATTACHMENT;
            case 28://等级评分
                // Example: a type 28 control with enum_default 1 gets the star row; with 0 or any
                // other value it gets the seek bar row.
                if (mDataList.get(position).enum_default == 1) {//星星
                    return TYPE_CONTROL_STAR;
                } else {//滑动条
                    return TYPE_CONTROL_SEEK_BAR;
                }
            default:
                // Unsupported controls get the placeholder not-support row instead of the generic
                // control row.
                if (!mDataList.get(position).isSupportFiled())
                    return TYPE_NOT_SUPPORT;

                return TYPE_CONTROL_OTHER;
        }
    }


    public void setOnGradeControlValueChangeListener(WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener onGradeControlValueChangeListener) {
        this.mOnGradeControlValueChangeListener = onGradeControlValueChangeListener;
    }

    public void setHasPermission(boolean hasPermission) {
        // The rebind that follows pushes the new flag into bound holders whose bind takes it. Star
        // and seek bar holders do not receive it.
        mHasPermissionEdit = hasPermission;
        notifyDataSetChanged();
    }

    /**
     * Passed to each relevance holder when it is created. Its methods carry integer positions, and
     * some take two of them: one for the control row and one for an item inside it.
     */
    public interface RelevanceAction {
        void addRelevance(int position);

        void onRelevanceDeleteClick(int itemPosition, int position);

        void onRelevanceItemClick(int controlPosition, int relevanceId, int itemPosition);
    }

    /**
     * Passed to attachment holders when they are created. Each method carries the row position,
     * and the two preview methods also pass the attachment list the row holds.
     */
    public interface UpLoadEditAction {
        void edit(int position);

        void photoClick(int position);

        void videoClick(int position);

        void upLoad(int position);

        void filePreviewClick(int position, int controlPosition, AttachmentUploadInfo attachmentUploadInfo, List<AttachmentUploadInfo> dataList);

        void imagePreviewClick(int position, List<AttachmentUploadInfo> attachmentUploadInfoList, int index, String filePath, String mLiveAttachmentId, int mLiveStatus);
    }

}
