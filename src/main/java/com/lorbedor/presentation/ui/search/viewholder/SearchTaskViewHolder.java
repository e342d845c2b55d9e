/*
 * Shows one task row, built from either a search-result TasksEntity or a local Task. The
 * constructor inflates item_search_task, keeps the parent's context, binds the views and forwards
 * row taps with the current layout position. Both bind paths load a circular avatar with
 * default_avatar passed along, set the task title and then request a new layout for the title
 * view.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.search.GlobalSearch.TasksWrapperEntity.TasksEntity;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

public class SearchTaskViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    ImageView                mIvAvatar;
    @BindView(R.id.tv_title)
    DrawableBoundsTextView   mTvTitle;
    @BindView(R.id.rl_container)
    RelativeLayout           mRlContainer;

    private final Context mContext;

    public SearchTaskViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_task, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        // Taps are reported by the layout position at the moment of the tap; with a null listener
        // they are ignored.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(TasksEntity model) {
        bind(model, true);
    }

    /**
     * Local tasks go through the private bindTask, which reads the avatar from charge_user and the
     * title from task_name.
     */
    public void bind(Task task) {
        bindTask(task, true);
    }

    /**
     * charge_user is read without a check, so a Task passed here needs one. A null Task leaves the
     * row unchanged.
     */
    private void bindTask(Task model, boolean showDivider) {
        if (model == null) {
            return;
        }
        ImageLoader.displayCircleImage(mContext, model.charge_user.avatar, R.drawable.default_avatar, mIvAvatar);
        mTvTitle.setText(model.task_name);
        mTvTitle.requestLayout();

        updateUI();
    }

    public void bind(TasksEntity model, boolean showDivider) {
        if (model == null) {
            return;
        }
        // Search results may lack an account; the row then shows default_avatar directly instead
        // of loading an image.
        if (model.account != null) {
            ImageLoader.displayCircleImage(mContext, model.account.avatar, R.drawable.default_avatar, mIvAvatar);
        } else {
            mIvAvatar.setImageResource(R.drawable.default_avatar);
        }
        mTvTitle.setText(model.name);
        mTvTitle.requestLayout();

        updateUI();
    }

    private void updateUI() {
    }
}
