/*
 * Lays pages side by side in a horizontal scroll, each 85% of the pager width, and fills them and
 * their items from the controller's layouts and data. A long press stores the dragged page and
 * item index in shared fields and starts a platform drag. The pager's own drag listener then
 * handles each location event: it scrolls near the edges, turns the pointer into a target page and
 * slot, asks the controller to swap pages or move the item, and tells the listener. When a drag
 * ends or a touch scroll is released, the scroll snaps so the page under the centre sits centred.
 * setController must be called first, since notifyDataSetChanged does nothing without a
 * controller.
 */
package com.lorbedor.presentation.ui.task.draggedViewpager.view;

import android.content.ClipData;
import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.MDA_DraggedViewPagerController;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.MDA_DraggedViewPagerListener;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.OnPageSelectedListener;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.PageDragSetting;

/**
 * Horizontal board of pages, each listing its items in the view with id dvp_item_container of
 * the page layout. A swipe settles on the nearest page. A long press on an item drags it to
 * another place or page; a long press on a page (where PageDragSetting allows) drags the page
 * over the others. Every step goes to the controller (the data) and to the listener.
 */
public class MDA_DraggedViewPager extends HorizontalScrollView {

    /**
     * Centring a page of this width leaves (1 - 0.85) / 2 of the pager width on each side, where
     * the neighbouring pages show.
     */
    private static final float PAGE_WIDTH_RATIO = 0.85f;

    /**
     * This is the scroll view's only child, and a page's child index here is the page index used
     * by the controller, the drag fields and snapping.
     */
    private final LinearLayout mPagesLayout;
    private MDA_DraggedViewPagerController<?, ?> mController;
    private PageDragSetting mPageDragSetting;
    private MDA_DraggedViewPagerListener mListener;
    private OnPageSelectedListener mOnPageSelectedListener;
    private int mCurrentPage;
    /**
     * -1 means no drag is running, and handleDrag ignores all events while this is negative; after
     * each swap or move it is updated so it follows the dragged entry's current place.
     */
    private int mDragPage = -1;
    /**
     * A page drag starts this at -1, and mDraggingPage is then true.
     */
    private int mDragItem = -1;
    private boolean mDraggingPage;

    public MDA_DraggedViewPager(Context context) {
        this(context, null);
    }

    public MDA_DraggedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mPagesLayout = new LinearLayout(context);
        mPagesLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mPagesLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The listener sits on the pager itself, so drag x and y arrive in pager coordinates,
        // which is what pageAt and itemAt expect.
        setOnDragListener(new OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                return handleDrag(event);
            }
        });
    }

    /**
     * The controller must be non-null, and all pages are built at once here.
     */
    public void setController(MDA_DraggedViewPagerController<?, ?> controller) {
        mController = controller;
        controller.attach(this);
        notifyDataSetChanged();
    }

    public void setPageDragSetting(PageDragSetting pageDragSetting) {
        mPageDragSetting = pageDragSetting;
    }

    public void setDraggedViewPagerListener(MDA_DraggedViewPagerListener listener) {
        mListener = listener;
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        mOnPageSelectedListener = listener;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    private int pageWidth() {
        // Before the first layout getWidth is 0, so the display width is used instead; e.g. a 1080
        // px width gives pages of 918 px.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return (int) (width * PAGE_WIDTH_RATIO);
    }

    /**
     * Rebuilds every page from scratch. With no pages and a new-page listener, a single new-page
     * view with no items and no long press is shown. Otherwise mCurrentPage is pulled back into
     * range after pages are removed, e.g. to 0 when none are left, without telling the
     * page-selected listener.
     */
    public void notifyDataSetChanged() {
        if (mController == null) {
            return;
        }
        mPagesLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int count = mController.getData().size();
        if (count == 0 && mController.getNewPageListener() != null) {
            View newPage = inflater.inflate(mController.getNewPageLayoutId(), mPagesLayout, false);
            newPage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mController.getNewPageListener().OnClick();
                }
            });
            mPagesLayout.addView(newPage, new LinearLayout.LayoutParams(pageWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        }
        for (int i = 0; i < count; i++) {
            View pageView = inflater.inflate(mController.getPageLayoutId(), mPagesLayout, false);
            mPagesLayout.addView(pageView, new LinearLayout.LayoutParams(pageWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            bindPage(i);
        }
        if (mCurrentPage >= count) {
            mCurrentPage = Math.max(0, count - 1);
        }
    }

    /**
     * Rebinds one page in place and ignores indexes outside either the views or the data, such as
     * while the new-page view is the only child.
     */
    public void notifyDataChanged(int pageIndex) {
        if (mController == null || pageIndex < 0 || pageIndex >= mPagesLayout.getChildCount()
                || pageIndex >= mController.getData().size()) {
            return;
        }
        bindPage(pageIndex);
    }

    /**
     * Binds the page and then re-inflates all of its items; a page with no dvp_item_container only
     * gets the page long press.
     */
    private void bindPage(final int pageIndex) {
        View pageView = mPagesLayout.getChildAt(pageIndex);
        mController.bindPageData(pageView, pageIndex);
        pageView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The index is looked up when the page is pressed, not taken from pageIndex, so it
                // matches the page's position at that moment.
                int index = mPagesLayout.indexOfChild(v);
                if (mPageDragSetting != null && !mPageDragSetting.canBeDragged(index)) {
                    return false;
                }
                startDragging(v, index, -1);
                return true;
            }
        });
        ViewGroup container = (ViewGroup) pageView.findViewById(R.id.dvp_item_container);
        if (container == null) {
            return;
        }
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int itemCount = mController.getData().get(pageIndex).getData().size();
        for (int j = 0; j < itemCount; j++) {
            View itemView = inflater.inflate(mController.getItemLayoutId(), container, false);
            container.addView(itemView);
            mController.bindItemData(itemView, pageIndex, j);
            itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The page and the item index are likewise found from the view's parents at
                    // press time.
                    ViewGroup parent = (ViewGroup) v.getParent();
                    View page = findPageOf(parent);
                    int page_index = mPagesLayout.indexOfChild(page);
                    if (mPageDragSetting != null && !mPageDragSetting.canBeDragged(page_index)) {
                        return false;
                    }
                    startDragging(v, page_index, parent.indexOfChild(v));
                    return true;
                }
            });
        }
    }

    /**
     * Walks up the parents until it reaches the direct child of mPagesLayout; for a view outside
     * the pager it returns the topmost View ancestor.
     */
    private View findPageOf(View view) {
        View current = view;
        while (current.getParent() != mPagesLayout && current.getParent() instanceof View) {
            current = (View) current.getParent();
        }
        return current;
    }

    @SuppressWarnings("deprecation")
    private void startDragging(View view, int pageIndex, int itemIndex) {
        mDragPage = pageIndex;
        mDragItem = itemIndex;
        mDraggingPage = itemIndex < 0;
        if (mListener != null) {
            mListener.onDragStarted();
        }
        // The clip data is empty because handleDrag works only from the fields set above, not from
        // the event's content.
        view.startDrag(ClipData.newPlainText("", ""), new DragShadowBuilder(view), null, 0);
    }

    private int pageAt(float x) {
        // Turns a pager x into a content x and divides by the page width; e.g. with 918 px pages,
        // scrollX 900 and x 100 gives 1000 / 918 = 1. The result is clamped to the existing pages,
        // and an empty layout gives 0.
        int index = (int) ((x + getScrollX()) / pageWidth());
        return Math.max(0, Math.min(index, mPagesLayout.getChildCount() - 1));
    }

    /**
     * Returns the slot under the pointer: the first child whose vertical midpoint lies below it,
     * or the child count for the end. y is moved from pager to container coordinates through the
     * window locations; e.g. pager top 200, container top 350 and y 300 give 150, which falls
     * before a child spanning 100 to 220 (midpoint 160).
     */
    private int itemAt(int pageIndex, float y) {
        ViewGroup container = (ViewGroup) mPagesLayout.getChildAt(pageIndex).findViewById(R.id.dvp_item_container);
        if (container == null) {
            return 0;
        }
        int[] pagerLoc = new int[2];
        int[] containerLoc = new int[2];
        getLocationInWindow(pagerLoc);
        container.getLocationInWindow(containerLoc);
        float yInContainer = y + pagerLoc[1] - containerLoc[1];
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (yInContainer < child.getTop() + child.getHeight() / 2f) {
                return i;
            }
        }
        return container.getChildCount();
    }

    private boolean handleDrag(DragEvent event) {
        // This rejects events from drags that did not start here and events that arrive after this
        // drag has ended.
        if (mDragPage < 0) {
            return false;
        }
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                // In the outer tenth of either side the pager scrolls one eighth of a page on each
                // location event, so holding still near an edge keeps it scrolling.
                int edge = getWidth() / 10;
                if (event.getX() > getWidth() - edge) {
                    smoothScrollBy(pageWidth() / 8, 0);
                } else if (event.getX() < edge) {
                    smoothScrollBy(-pageWidth() / 8, 0);
                }
                int targetPage = pageAt(event.getX());
                if (mDraggingPage) {
                    // A page drag swaps one step at a time with whichever page is under the
                    // pointer, as long as that page may be swapped.
                    if (targetPage != mDragPage && (mPageDragSetting == null || mPageDragSetting.canBeSwiped(targetPage))) {
                        int old = mDragPage;
                        mDragPage = targetPage;
                        mController.swapPages(old, targetPage);
                        if (mListener != null) {
                            mListener.onPageSwapped(old, targetPage);
                        }
                    }
                } else {
                    int targetItem = itemAt(targetPage, event.getY());
                    // itemAt counts the dragged item too, so in the same page a slot after it
                    // shifts down by one once the item is taken out; e.g. dragging item 1 to slot
                    // 3 means index 2.
                    if (targetPage == mDragPage && targetItem > mDragItem) {
                        targetItem--;
                    }
                    // Repeated location events at the same spot cause no move.
                    if (targetPage != mDragPage || targetItem != mDragItem) {
                        int oldPage = mDragPage;
                        int oldItem = mDragItem;
                        mDragPage = targetPage;
                        mDragItem = targetItem;
                        mController.moveItem(oldPage, oldItem, targetPage, targetItem);
                        if (mListener != null) {
                            mListener.onItemMoved(oldPage, oldItem, targetPage, targetItem);
                        }
                    }
                }
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                // mDraggingPage is left as it is; startDragging sets it again before the next
                // drag.
                mDragPage = -1;
                mDragItem = -1;
                if (mListener != null) {
                    mListener.onDragEnded();
                }
                snapToPage(pageAt(getWidth() / 2f));
                return true;
            default:
                return true;
        }
    }

    /**
     * Scrolls so the page is centred, to page * pageWidth - (width - pageWidth) / 2 with a floor
     * of 0; e.g. width 1080, page width 918 and page 2 give 1836 - 81 = 1755. The listener is told
     * only when the page changes.
     */
    private void snapToPage(int page) {
        int count = mPagesLayout.getChildCount();
        if (count == 0) {
            return;
        }
        page = Math.max(0, Math.min(page, count - 1));
        int offset = (getWidth() - pageWidth()) / 2;
        smoothScrollTo(Math.max(0, page * pageWidth() - offset), 0);
        if (page != mCurrentPage) {
            mCurrentPage = page;
            if (mOnPageSelectedListener != null) {
                mOnPageSelectedListener.onPageSelected(page);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The scroll view handles the touch first, and a release or cancel then starts a snap to
        // the page under the centre.
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            snapToPage(pageAt(getWidth() / 2f));
        }
        return handled;
    }
}
