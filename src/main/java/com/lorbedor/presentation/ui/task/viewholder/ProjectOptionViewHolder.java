/*
 * Shows one custom label field of a task project as a row, giving its control name and how many of
 * its options are selected. The constructor inflates item_task_project_custom_label, binds the
 * views and reports taps on the whole row to an OnRecyclerItemClickListener, passing the row view
 * and its current layout position. bind then fills the two texts from a TaskOptionsInFolder.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ProjectOptionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_selected_tag_tips)
    TextView mTvSelectedTagTips;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;


    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final Context mContext;

    public ProjectOptionViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_project_custom_label, parent, false));
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mOnRecyclerItemClickListener != null) {
                    // The position is read at click time, so it matches the row's place even after
                    // the list changes.
                    mOnRecyclerItemClickListener.onItemClick(ProjectOptionViewHolder.this.itemView , getLayoutPosition());
                }
            }
        });
    }

    public void bind(TaskOptionsInFolder taskOptionsInFolder) {
        // A null argument leaves every view as a previous bind left it.
        if(taskOptionsInFolder != null) {
            // A controlName made only of digits is shown as empty text instead of that number.
            mTvControlName.setText(TextUtils.isDigitsOnly(taskOptionsInFolder.controlName) ? "":taskOptionsInFolder.controlName);
            // Counts the options whose isSelected is set. For example, three options with two
            // selected give 2, which is formatted through already_selected_some_tag_format.
            int selectCount = 0;
            for(TaskProjectOption taskProjectOption: taskOptionsInFolder.options){
                if(taskProjectOption.isSelected){
                    selectCount ++;
                }
            }
            // With zero selected, the tips view is hidden, though its text is still updated on the
            // next line.
            mTvSelectedTagTips.setVisibility(selectCount == 0? View.GONE : View.VISIBLE);
            mTvSelectedTagTips.setText(String.format(mContext.getResources().getString(R.string.already_selected_some_tag_format), selectCount));
        }
    }
}
