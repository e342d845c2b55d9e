/*
 * Displays one task row in a cooperation card list and routes its two kinds of tap. The
 * constructor inflates the row, binds the annotated view fields and subscribes both click handlers
 * once for the life of the holder. bind then runs for each task shown and stores it in mTask,
 * which those handlers read at tap time. A tap on the row opens that task's checklist detail
 * screen, while a tap on the finish overlay goes to the adapter's listener.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.cooperation.adapter.NewCooperationCardAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagLabel;

import in.workarounds.bundler.Bundler;

import java.util.List;

import rx.functions.Action1;

public class CardTaskDataViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    private final NewCooperationCardAdapter.OnTaskCardClickListener mOnTaskCardClickListener;
    @BindView(R.id.cb_finished)
    CheckBox mCbFinished;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tl_task_color_tag)
    TagLabel mTlTaskColorTag;
    @BindView(R.id.view_task_finsished_click)
    View mViewTaskFinsishedClick;

    /**
     * Replaced on every bind, so handlers subscribed once in the constructor still act on the task
     * now shown after the holder is recycled.
     */
    private Task mTask;

    public CardTaskDataViewHolder(ViewGroup parent, NewCooperationCardAdapter.OnTaskCardClickListener onTaskCardClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cooperation_task_card_data, parent, false));
        // Must run before the subscriptions below, which need itemView's child views such as
        // mViewTaskFinsishedClick already assigned.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnTaskCardClickListener = onTaskCardClickListener;

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTask != null) {
                    Bundler.newTaskDetailCheckListActivity(mTask.task_id).start(mContext);
                }
            }
        });
        RxViewUtil.clicks(mViewTaskFinsishedClick).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTaskCardClickListener != null) {
                    // Sends the state to switch to, so status 1 gives false and any other status
                    // gives true, together with the row's current layout position.
                    mOnTaskCardClickListener.onTaskFinishClick(getLayoutPosition(), mTask.task_status != 1);
                }
            }
        });
    }

    public void bind(Task task) {
        mTask = task;

        mCbFinished.setChecked(mTask.task_status == 1);
        // Status 1 both ticks the checkbox and switches the name to the grey colour.
        mTvName.setTextColor(ResUtil.getColorRes(mTask.task_status == 1 ? R.color.text_gray_75 : R.color.text_main));
        mTvName.setText(task.task_name);

        SpannableString sTime = TaskBiz.getTaskDuringTimeList(task);
        // TextUtils.isEmpty covers both null and zero length; GONE removes the tips line from the
        // layout rather than leaving a blank gap.
        if (TextUtils.isEmpty(sTime)) {
            mTvTips.setVisibility(View.GONE);
        } else {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(sTime);
        }

        List<Integer> colors = task.getColorTags();
        if (colors.size() == 0) {
            mTlTaskColorTag.setVisibility(View.GONE);
        } else {
            mTlTaskColorTag.setVisibility(View.VISIBLE);
            mTlTaskColorTag.setColorList(colors);
        }
        // The checkbox and the overlay that receives finish taps are enabled or disabled together
        // by the same check.
        mCbFinished.setEnabled(canEditStatus(mTask));
        mViewTaskFinsishedClick.setEnabled(canEditStatus(mTask));
    }

    /**
     * Permission 1 can always edit, permission 2 only while is_lock is false, and any other value
     * never; for example permission 2 with is_lock true gives false.
     */
    public boolean canEditStatus(Task task) {
        return task.permission == 1 || (!task.is_lock && task.permission == 2);
    }
}
