/*
 * Renders one task row in an expandable list. The row has a status strip and icon, owner avatar,
 * title, dates, subtask and checklist counts, color tags, unread and new badges, a favorite mark
 * and an optional project name. The constructor inflates the row, binds the views and sends taps
 * to the item click listener. bind sets the project title and long-press handling, then bindData
 * fills every other view from the Task. Each view's visibility is set on both branches, because a
 * recycled holder keeps whatever the previous task left.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagLabel;

import java.util.List;

import rx.functions.Action1;

public class TaskViewHolder extends ChildViewHolder {
    public ImageView mIvAvatar;
    public TextView mTvTitle;
    public TextView mTvExpire;
    public TextView mTvSubTask;
    TextView mTvProjectTitle;
    View mVCover;
    public FrameLayout mFlTaskContent;

    TextView mTvNew;
    ImageView mIvFavorite;
    TextView mTvUnreadCount;
    TagLabel mTlTaskColorTag;
    TextView mTvCheckItemNum;

    public FrameLayout mFlStatus;
    public ImageView mIvStatus;
    public FrameLayout mFlClassify;

    /**
     * Taken from the parent so that string lookups and image loading use the list's context.
     */
    private final Context mContext;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;

    public TaskViewHolder(ViewGroup vg, LayoutInflater inflater, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(inflater.inflate(R.layout.item_task_v2, vg, false));
        mContext = vg.getContext();
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
        ButterKnife.bind(this, itemView);

        // Subscribed once per holder. The position is read at tap time, so it matches the row the
        // holder shows now.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(Task task, boolean isShowFolderTitle) {
        if (isShowFolderTitle) {
            mTvProjectTitle.setVisibility(View.VISIBLE);
            String folderName;
            // A task with no folder gets the localized unlinked-task label. A folder whose name is
            // null or empty shows an empty title.
            if (task.folder == null) {
                folderName = mContext.getString(R.string.task_project_unlinked_task);
            }
            else {
                folderName = task.folder.folder_name;
            }

            mTvProjectTitle.setText(TextUtils.isEmpty(folderName) ? "" : folderName);
        }
        else {
            mTvProjectTitle.setVisibility(View.GONE);
        }

        // Long presses report the current layout position. A null long-click listener makes them
        // do nothing.
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (mOnRecyclerItemLongClickListener != null) {
                    mOnRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
        bindData(task);
    }

    private void bindData(Task task) {
        // Status 1 strikes through the title and shows the cover; both branches change only the
        // strike bit and keep the other paint flags.
        if (task.task_status == 1) {
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mVCover.setVisibility(View.VISIBLE);
        }
        else {
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
            mVCover.setVisibility(View.GONE);
        }

        mTvNew.setVisibility(task.is_new_task ? View.VISIBLE : View.GONE);
        if (task.is_favorite) {
            mIvFavorite.setVisibility(View.VISIBLE);
        }
        else {
            mIvFavorite.setVisibility(View.GONE);
        }
        // charge_user is read without a null check, so each bound task needs one. default_avatar
        // is the placeholder image.
        ImageLoader.displayCircleImage(mContext, task.charge_user.avatar, R.drawable.default_avatar, mIvAvatar);
        mTvTitle.setText(task.task_name);
        mTvTitle.requestLayout();

        List<Integer> colorDataList = task.getColorTags();
        // size() is called directly on the result, so getColorTags must not return null. An empty
        // list hides the label.
        if (colorDataList.size() == 0) {
            mTlTaskColorTag.setVisibility(View.GONE);
        }
        else {
            mTlTaskColorTag.setVisibility(View.VISIBLE);
            mTlTaskColorTag.setColorList(colorDataList);
        }

        SpannableString dateSs = TaskBiz.getTaskDuringTimeList(task);
        mTvExpire.setText(dateSs);
        // The text is set before this check, so an empty result also clears the previous task's
        // dates.
        if (TextUtils.isEmpty(dateSs)) {
            mTvExpire.setVisibility(View.GONE);
        }
        else {
            mTvExpire.setVisibility(View.VISIBLE);
        }

        // The counter text is always set; for example, 2 of 5 done gives "2/5". It is visible only
        // when sub_count is above zero.
        mTvSubTask.setVisibility(task.sub_count > 0 ? View.VISIBLE : View.GONE);
        mTvSubTask.setText(task.completed_num + "/" + task.sub_count);
        if (task.new_message_count > 0) {
            mTvUnreadCount.setVisibility(View.VISIBLE);
            mTvUnreadCount.setText(String.valueOf(task.new_message_count));
        }
        else {
            mTvUnreadCount.setVisibility(View.GONE);
        }

        // Status 1 gets the first color and the in-progress icon. Every other value gets the
        // second color and the finished icon.
        mFlStatus.setBackgroundColor(task.task_status == 1? 0xFF1976D2 : 0xFF4CAF50);
        mIvStatus.setImageResource(task.task_status == 1? R.drawable.ic_task_progress_white : R.drawable.btn_finished);

        // Checklist progress such as "3/4" appears only when totalItemCount is positive.
        if (task.totalItemCount > 0) {
            mTvCheckItemNum.setVisibility(View.VISIBLE);
            mTvCheckItemNum.setText(task.completedItemCount + "/" + task.totalItemCount);
        }
        else {
            mTvCheckItemNum.setVisibility(View.GONE);
        }
    }
}
