/*
 * Fills one row of a task list from the Task wrapped in a TaskVM, using view fields that
 * TaskAdapterItem$$ViewBinder assigns. bind unwraps the view model and hands the task to bindData.
 * bindData shows, hides or restyles each part of the row from the task's fields: completed state,
 * new and favourite markers, avatar, title, colour tags, date text, sub-task count, unread comment
 * count and checklist count. Most parts are set in both branches, so a later call with another
 * task replaces what an earlier call showed.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.tag.TagLabel;

import java.util.List;

public class TaskAdapterItem extends BaseAdapterItem<TaskVM> {

    public FrameLayout mFlStatus;

    public ImageView mIvStatus;

    public FrameLayout mFlClassify;

    public FrameLayout mFlTaskContent;

    public ImageView mIvAvatar;

    public TextView mTvTitle;

    public TextView mTvExpire;

    public TextView mTvSubTask;

    /**
     * These fields are package-private, unlike the ones above, which still lets the binder in the
     * same package assign them.
     */
    TextView mTvProjectTitle;

    View mVCover;

    TextView mTvNew;

    ImageView mIvFavorite;

    TextView mTvUnreadCount;

    TagLabel mTlTaskColorTag;

    TextView mTvCheckItemNum;

    @Override
    public int getLayoutResId() {
        // This is the layout whose ids the binder looks up.
        return R.layout.item_task_v2;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<TaskVM> list, TaskVM item, final int position) {
        // The list and position are not used here; only the wrapped Task decides what the row
        // shows.
        bindData(item.getData());
    }

    private void bindData(final Task task) {
        // A task_status of 1 counts as completed and any other value as in progress. The flags are
        // OR-ed in or masked out, so only the strike-through bit changes and the other paint flags
        // stay as they were.
        if (task.task_status == 1) {
            //已完成
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mVCover.setVisibility(View.VISIBLE);
        } else {
            //进行中
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            mVCover.setVisibility(View.GONE);
        }
        //设置new标签显示隐藏
        mTvNew.setVisibility(task.is_new_task ? View.VISIBLE : View.GONE);
        //设置收藏小图标显隐
        if (task.is_favorite) {
            mIvFavorite.setVisibility(View.VISIBLE);
        }
        else {
            mIvFavorite.setVisibility(View.GONE);
        }
        //显示头像
        ImageLoader.displayCircleImage(mView.getContext(), task.charge_user.avatar, R.drawable.default_avatar, mIvAvatar);
        // requestLayout follows so the title is remeasured after its text and strike-through state
        // change.
        mTvTitle.setText(task.task_name);
        //刷新布局
        mTvTitle.requestLayout();
        //显示彩带
        List<Integer> imageSource = task.getColorTags();
        // An empty list hides the tag strip, and setColorList is called only when there is at
        // least one colour.
        if (imageSource.size() == 0) {
            mTlTaskColorTag.setVisibility(View.GONE);
        } else {
            mTlTaskColorTag.setVisibility(View.VISIBLE);
            mTlTaskColorTag.setColorList(imageSource);
        }
        //显示日期
        SpannableString timeList = TaskBiz.getTaskDuringTimeList(task);
        mTvExpire.setText(timeList);
        // The text is set before this check, so an empty result still replaces the previous date
        // while the view is hidden.
        if (TextUtils.isEmpty(timeList)) {
            mTvExpire.setVisibility(View.GONE);
        } else {
            mTvExpire.setVisibility(View.VISIBLE);
        }
        //子任务
        mTvSubTask.setVisibility(task.sub_count > 0 ? View.VISIBLE : View.GONE);
        // The text is written even when sub_count is 0 and the view is hidden; for example,
        // completed_num 2 with sub_count 5 shows 2/5.
        mTvSubTask.setText(task.completed_num + "/" + task.sub_count);
        //设置评论未读
        if (task.new_message_count > 0) {
            mTvUnreadCount.setVisibility(View.VISIBLE);
            mTvUnreadCount.setText(String.valueOf(task.new_message_count));
        } else {
            mTvUnreadCount.setVisibility(View.GONE);
        }
        //完成或进行中UI
        mFlStatus.setBackgroundColor(task.task_status == 1 ? 0xff1976d2 : 0xff4caf50);
        mIvStatus.setImageResource(task.task_status == 1 ? R.drawable.ic_task_progress_white : R.drawable.btn_finished);
        //清单
        if (task.totalItemCount > 0) {
            mTvCheckItemNum.setVisibility(View.VISIBLE);
            mTvCheckItemNum.setText(task.completedItemCount + "/" + task.totalItemCount);
        } else {
            mTvCheckItemNum.setVisibility(View.GONE);
        }
    }
}
