/*
 * Base adapter for the avatar row. Subclasses create and bind one item view, and setData pushes a
 * list to the registered listener.
 */
package com.lorbedor.presentation.util.view.groupmemberlayout;

import android.view.View;

import java.util.List;

/**
 * 用于显示avatar聚合的view的适配器
 */
public abstract class GroupMemberLayoutAdapter<T> {

    private GroupMemberLayoutListener<T> mMemberAvatarListener;

    /**
     * 返回表示单个avatar数据的view
     *
     * @return
     */
    protected abstract View generateItemView();

    /**
     * 把dataEntity数据的avatar显示在contentView上
     *
     * @param contentView
     * @param dataEntity
     */
    protected abstract void displayAvatar(View contentView, T dataEntity);

    /**
     * Data is dropped when no listener is registered yet. Longer lists are cut to their first six
     * entries, so ten members show six.
     */
    public void setData(List<? extends T> data) {
        if (mMemberAvatarListener != null) {
            if(data.size() > 6)
                data = data.subList(0,6);
            mMemberAvatarListener.updateView(data);
        }
    }

    public void setMemberAvatarListener(GroupMemberLayoutListener<T> memberAvatarListener) {
        this.mMemberAvatarListener = memberAvatarListener;
    }
}
