package com.lorbedor.presentation.ui.task.draggedViewpager.utils;

import android.view.View;

import com.lorbedor.presentation.ui.task.draggedViewpager.model.Page;
import com.lorbedor.presentation.ui.task.draggedViewpager.view.MDA_DraggedViewPager;

import java.util.Collections;
import java.util.List;

/**
 * Data and binding of a MDA_DraggedViewPager: the pages (each with its items), the layouts of a
 * page, an item and the "new page" view shown while there are no pages, and the bind callbacks.
 * moveItem and swapPages change the data and redraw the pages concerned.
 */
public abstract class MDA_DraggedViewPagerController<P extends Page<I>, I> {

    public interface NewPageClickListener {
        void OnClick();
    }

    private final List<P> mData;
    private final int mPageLayoutId;
    private final int mItemLayoutId;
    private final int mNewPageLayoutId;
    private NewPageClickListener mNewPageClickListener;
    private MDA_DraggedViewPager mViewPager;

    public MDA_DraggedViewPagerController(List<P> data, int pageLayoutId, int itemLayoutId, int newPageLayoutId) {
        mData = data;
        mPageLayoutId = pageLayoutId;
        mItemLayoutId = itemLayoutId;
        mNewPageLayoutId = newPageLayoutId;
    }

    public abstract void bindPageData(View pageView, int pageIndex);

    public abstract void bindItemData(View itemView, int pageIndex, int itemIndex);

    public List<P> getData() {
        return mData;
    }

    public int getPageLayoutId() {
        return mPageLayoutId;
    }

    public int getItemLayoutId() {
        return mItemLayoutId;
    }

    public int getNewPageLayoutId() {
        return mNewPageLayoutId;
    }

    public NewPageClickListener getNewPageListener() {
        return mNewPageClickListener;
    }

    public MDA_DraggedViewPagerController<P, I> setNewPageListener(NewPageClickListener listener) {
        mNewPageClickListener = listener;
        return this;
    }

    public void attach(MDA_DraggedViewPager viewPager) {
        mViewPager = viewPager;
    }

    /**
     * Moves the item at fromItem of page fromPage to position toItem of page toPage (clamped to
     * the end of that page).
     */
    public void moveItem(int fromPage, int fromItem, int toPage, int toItem) {
        List<I> from = mData.get(fromPage).getData();
        List<I> to = mData.get(toPage).getData();
        if (fromItem < 0 || fromItem >= from.size()) {
            return;
        }
        I item = from.remove(fromItem);
        to.add(Math.max(0, Math.min(toItem, to.size())), item);
        if (mViewPager != null) {
            mViewPager.notifyDataChanged(fromPage);
            if (toPage != fromPage) {
                mViewPager.notifyDataChanged(toPage);
            }
        }
    }

    public void swapPages(int first, int second) {
        Collections.swap(mData, first, second);
        if (mViewPager != null) {
            mViewPager.notifyDataSetChanged();
        }
    }
}
