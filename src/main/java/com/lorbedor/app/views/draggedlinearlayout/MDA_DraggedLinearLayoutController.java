package com.lorbedor.app.views.draggedlinearlayout;

import android.view.View;

import java.util.List;

/**
 * Data and binding of a {@link MDA_DraggedLinearLayout}: the rows (kept by reference), the row
 * layout and the bind callback. Changes to the data show after {@link #notifyDataSetChanged()}.
 */
public abstract class MDA_DraggedLinearLayoutController<T> {

    private final List<T> mData;
    private final int mItemLayoutId;
    private MDA_DraggedLinearLayout mLayout;

    public MDA_DraggedLinearLayoutController(List<T> data, int itemLayoutId) {
        mData = data;
        mItemLayoutId = itemLayoutId;
    }

    public abstract void bindData(View item, int position);

    public List<T> getData() {
        return mData;
    }

    public int getItemLayoutId() {
        return mItemLayoutId;
    }

    void attach(MDA_DraggedLinearLayout layout) {
        mLayout = layout;
    }

    public void notifyDataSetChanged() {
        if (mLayout != null) {
            mLayout.initEvent();
        }
    }

    public void addItem(int index, T item) {
        mData.add(Math.max(0, Math.min(index, mData.size())), item);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            notifyDataSetChanged();
        }
    }
}
