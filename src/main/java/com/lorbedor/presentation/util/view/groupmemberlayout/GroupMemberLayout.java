/*
 * Draws a horizontal row of overlapping member avatars. An adapter passes a list to updateView
 * through the listener interface, which drops all children and requests a new layout. onMeasure
 * then sizes the row from the item count, and onLayout creates or reuses one child per entry and
 * places it at a fixed step. setAdapter must be called before the adapter's data can reach this
 * view.
 */
package com.lorbedor.presentation.util.view.groupmemberlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.RecordListMemberEntity;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberLayout<T> extends RelativeLayout implements GroupMemberLayoutListener {

    /**
     * How far each item overlaps the one before it, in pixels; it is subtracted from the item size
     * to get the horizontal step.
     */
    private int mItemOverlapWidth;
    private int mItemSize;

    /**
     * Entries to show, replaced by updateView; when it is null, measuring and layout show nothing.
     */
    private List mDataList;
    private GroupMemberLayoutAdapter mGroupMemberAdapter;
    /**
     * Views built for RecordListMemberEntity items, tagged with their account id. removeAllViews
     * does not clear this list, so a member seen in an earlier update gets its old view back
     * without another displayAvatar call.
     */
    ArrayList<View> views = new ArrayList<>();

    public GroupMemberLayout(Context context) {
        this(context, null);
    }

    public GroupMemberLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupMemberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mDataList = new ArrayList();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GroupMemberLayout);
        // The item size and the overlap both default to pixel values when the attribute is absent.
        mItemSize = typedArray.getDimensionPixelOffset(R.styleable.GroupMemberLayout_gml_itemSize, 120);
        mItemOverlapWidth = typedArray.getDimensionPixelOffset(R.styleable.GroupMemberLayout_gml_itemOverlapWidth, 40);
        typedArray.recycle();

    }

    /**
     * The given bounds are ignored; children are placed from the item size and overlap alone.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItem();
    }

    private void layoutItem() {

        if (mDataList == null) {
            return;
        }

        // Nothing is placed while no adapter is set.
        for (int i = 0; i < mDataList.size(); i++) {
            if (mGroupMemberAdapter != null) {
                View itemView = null;
                if(mDataList.get(i) instanceof RecordListMemberEntity) {
                    // reuse the view already created for this member, if any
                    for (View view : views) {
                        if(view.getTag().equals(((RecordListMemberEntity) mDataList.get(i)).mAccountId))
                            itemView = view;
                    }
                    if(itemView == null) { itemView = mGroupMemberAdapter.generateItemView();
                    mGroupMemberAdapter.displayAvatar(itemView, mDataList.get(i));
                    itemView.setTag(((RecordListMemberEntity) mDataList.get(i)).mAccountId); views.add(itemView); }

                } else {
                    // Other item types reuse the child already at their index; only a missing one
                    // gets a fresh view and a bind.
                    itemView = getChildAt(i);
                    if (itemView == null) {
                        itemView = mGroupMemberAdapter.generateItemView();
                        mGroupMemberAdapter.displayAvatar(itemView, mDataList.get(i));
                    }
                }


                // Detaching the view and adding it back at index i puts it in the child slot that
                // matches its data position, which the getChildAt lookup relies on.
                removeView(itemView);

                // If the add fails, the error is printed and the view is still laid out.
                try {
                    addView(itemView, i);
                }catch (Exception e) {
                    e.printStackTrace();
                }

                // Each item starts one step right of the previous one. With size 120 and overlap
                // 40, items sit at 0, 80 and 160, all at the top padding.
                final int leftPosition = i * (mItemSize - mItemOverlapWidth);
                itemView.layout(leftPosition, getPaddingTop(), leftPosition + mItemSize, getPaddingTop() + mItemSize);
            }
        }
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The offered width is read before super.onMeasure so the empty case can use it.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Null or empty data takes half the offered width and one item's height plus vertical
        // padding.
        if (mDataList == null || mDataList.size() == 0) {
            setMeasuredDimension(width / 2, mItemSize + getPaddingBottom() + getPaddingTop());
            return;
        }

        // Full steps for every item plus the overlap of the last one: 3 items of size 120 with
        // overlap 40 give 3*80+40 = 280.
        int realWidth = mDataList.size() * (mItemSize - mItemOverlapWidth) + mItemOverlapWidth;
        setMeasuredDimension(realWidth, mItemSize + getPaddingBottom() + getPaddingTop());
    }


    /**
     * Registers this view as the adapter's listener, so later setData calls reach updateView.
     */
    public void setAdapter(GroupMemberLayoutAdapter adapter) {

        mGroupMemberAdapter = adapter;
        adapter.setMemberAvatarListener(this);
    }

    /**
     * Replacing the list drops all children; the next layout pass rebuilds them.
     */
    @Override
    public void updateView(List dataList) {
        mDataList = dataList;
        removeAllViews();
        requestLayout();
    }
}
