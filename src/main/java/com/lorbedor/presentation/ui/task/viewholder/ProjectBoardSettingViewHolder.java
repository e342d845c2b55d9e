/*
 * Shows one project stage name as a list row and passes taps to the given item click listener with
 * the row's current layout position. The constructor attaches the title view through ButterKnife,
 * so bind only works on a constructed holder.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ProjectBoardSettingViewHolder extends RecyclerView.ViewHolder {

    TextView mTvItemTaskProjectStageTitle;

    public ProjectBoardSettingViewHolder(ViewGroup itemView, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_task_project_stage, itemView, false));

        ButterKnife.bind(this, this.itemView);

        // The listener is called here without a null check, so the constructor must receive a
        // non-null one.
        RxViewUtil.clicks(this.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onRecyclerItemClickListener.onItemClick(ProjectBoardSettingViewHolder.this.itemView, getLayoutPosition());
            }
        });
    }

    public void bind(ProjectBoard projectBoard){
        // A null board leaves the text as it was, while an empty stage name sets an empty string.
        // That way a reused row does not keep a previous title.
        if (projectBoard != null) {
            if(!TextUtils.isEmpty(projectBoard.stage_name)){
                mTvItemTaskProjectStageTitle.setText(projectBoard.stage_name);
            }else{
                mTvItemTaskProjectStageTitle.setText("");
            }
        }
    }
}
