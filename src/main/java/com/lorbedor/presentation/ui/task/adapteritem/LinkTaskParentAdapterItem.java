/*
 * Views are looked up once in setViews, then bind fills them for each TaskVM from its wrapped
 * Task.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

/**
 * Row of a task that can be picked as the parent task: its charger's avatar and its name.
 */
public class LinkTaskParentAdapterItem extends BaseAdapterItem<TaskVM> {

    private ImageView mIvAvatar;
    private TextView mTvTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.item_link_parent_task;
    }

    @Override
    public void setViews() {
        mIvAvatar = (ImageView) mView.findViewById(R.id.iv_avatar);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
    }

    @Override
    public void bind(List<TaskVM> list, TaskVM item, int position) {
        Task task = item.getData();
        mTvTitle.setText(task.task_name);
        // With no charger, any pending avatar load is cancelled and the image cleared. A reused
        // row could otherwise keep or later receive another task's avatar.
        if (task.charge_user != null) {
            ImageLoader.displayAvatar(mView.getContext(), task.charge_user.avatar, mIvAvatar);
        } else {
            ImageLoader.cancelRequest(mView.getContext(), mIvAvatar);
            mIvAvatar.setImageDrawable(null);
        }
    }
}
