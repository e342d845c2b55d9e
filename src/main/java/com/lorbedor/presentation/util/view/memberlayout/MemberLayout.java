/*
 * Lays out one row of square 48dp member cells, as many as fit the width, spaced evenly from edge
 * to edge. onMeasure works out the cell count and gap, creates cells when needed and reattaches
 * them when the count changes. onLayout positions the cells, and only when the data, the cells or
 * the add flag have changed, fills each one with an avatar from the adapter; the last cell becomes
 * an add button when adding is allowed. Data arrives through updateView, and each click is routed
 * by cell index to the adapter's listener.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;

import java.util.ArrayList;
import java.util.List;

public class MemberLayout<T> extends ViewGroup implements
        MemberLayoutNotifyCallback<T>, OnItemClickListener {

    /**
     * Side length of each square cell in pixels; the row's measured height is also set to this.
     */
    private final int IMAGE_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());

    /**
     * Number of whole cells that fit the measured width; 0 when the width is smaller than one
     * cell.
     */
    private int mCount;

    private int mSpace;

    private List<? extends T> mDataList;

    private boolean mAllowAdd = true;

    /**
     * Whether the cells show the current data; setting an avatar asks for a new layout pass, so
     * they are set once per change of data or cells, not on every pass.
     */
    private boolean mShown;

    /**
     * Cells created so far, reused by index. The list only grows, so when the row narrows the
     * extra cells are detached but kept for later.
     */
    private final List<CommonMemberItemView> mViewHolderList = new ArrayList<>();

    private MemberLayoutAdapter<T> mMemberLayoutAdapter;

    public MemberLayout(Context context) {
        super(context);

        mDataList = new ArrayList<>();
    }

    public MemberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mDataList = new ArrayList<>();
    }

    public MemberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mDataList = new ArrayList<>();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Integer division drops any partial cell; for example, 1000px at 144px per cell gives 6.
        mCount = getMeasuredWidth() / IMAGE_SIZE;

        // The leftover width is split evenly between cells: (1000 - 864) / 5 = 27px. With fewer
        // than two cells there is no gap, so the space is 0.
        mSpace = mCount > 1 ? (getMeasuredWidth() - mCount * IMAGE_SIZE) / (mCount - 1) : 0;

        if (mViewHolderList.size() < mCount) {
            while (mViewHolderList.size() < mCount) {
                CommonMemberItemView iv = new CommonMemberItemView(getContext());

                // The index is captured when the cell is created; cells are never reordered, so
                // cell n always reports click position n.
                final int finalI = mViewHolderList.size();
                mViewHolderList.add(iv);

                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(finalI);
                    }
                });
            }
        }

        // Children are re-added when the count changes, so that exactly mCount cells are attached
        // (re-adding them on every measure asked for a new layout pass each time).
        if (getChildCount() != Math.max(mCount, 0)) {
            mShown = false;
            removeAllViews();

            for (int i=0; i<mCount; i++) {
                addView(mViewHolderList.get(i), new ViewGroup.LayoutParams(IMAGE_SIZE, IMAGE_SIZE));
            }
        }

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // Height is fixed to one cell whatever the height spec says; the width stays as measured.
        setMeasuredDimension(getMeasuredWidth(), IMAGE_SIZE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Previews draw placeholder cells without an adapter or data; at runtime nothing is placed
        // until both exist.
        if (isInEditMode()) {
            // do nothing
        } else {
            //判空
            if (mDataList == null) {
                return;
            }

            if (mMemberLayoutAdapter == null) {
                return;
            }
        }

        for (int i=0; i<mCount; i++) {
            CommonMemberItemView commonMemberItemView = mViewHolderList.get(i);

            // Cell i starts at i*(size+gap); for example, with a size of 144 and a gap of 27, cell
            // 2 starts at 342.
            commonMemberItemView.layout(i * (IMAGE_SIZE + mSpace), 0, i * (IMAGE_SIZE + mSpace) + IMAGE_SIZE, IMAGE_SIZE);
            // Positions are set on every pass, but images only when they are marked stale.
            if (mShown) {
                continue;
            }

            // While adding is allowed the last cell is reserved, so at most mCount - 1 members
            // appear; for example, 6 cells show 5 members and the add button.
            if (i == mCount - 1 && mAllowAdd){
                commonMemberItemView.mIvAvatar.setImageResource(R.drawable.btn_message_add_group_members_new);
            } else {
                if (isInEditMode()) {
                    commonMemberItemView.mIvAvatar.setImageResource(R.drawable.default_avatar);
                    if (i == 0) {
                        commonMemberItemView.mIvAdmin.setVisibility(View.VISIBLE);
                    }
                    continue;
                }

                // This checks the adapter's size before reading mDataList, which relies on both
                // holding the same list, as they do when the adapter's setData passes its list
                // here.
                if (mMemberLayoutAdapter.size() > i) {
                    mMemberLayoutAdapter.displayAvatar(commonMemberItemView.mIvAvatar, mDataList.get(i));
                    commonMemberItemView.mIvAdmin.setVisibility(mMemberLayoutAdapter.displayAdminIcon(mDataList.get(i)) ? View.VISIBLE : View.GONE);
                } else {
                    // Cells beyond the end of the data are cleared, so a shorter list leaves no
                    // old avatars behind.
                    commonMemberItemView.mIvAvatar.setImageDrawable(null);
                    commonMemberItemView.mIvAdmin.setVisibility(View.GONE);
                }
            }
        }
        mShown = true;
    }


    public void setAdapter(MemberLayoutAdapter<T> memberLayoutAdapter) {
        mMemberLayoutAdapter = memberLayoutAdapter;
        memberLayoutAdapter.setMemberLayoutNotifyCallback(this);
    }

    @Override
    public void updateView(List<? extends T> dataList) {
        // Marks the images stale and requests a layout pass; the cells are filled in the next
        // onLayout, not here.
        mDataList = dataList;
        mShown = false;

        requestLayout();
    }

    @Override
    public void onItemClick(int position) {
        // Mirrors onLayout: the last cell acts as the add button only while adding is allowed, and
        // the size check ignores clicks on empty cells.
        if (position == mCount - 1 && mAllowAdd) {
            if (mMemberLayoutAdapter.getMemberLayoutListener() != null) {
                mMemberLayoutAdapter.getMemberLayoutListener().onAddClick();
            }
        } else {
            if (mMemberLayoutAdapter.getMemberLayoutListener() != null &&
                    mMemberLayoutAdapter.size() > position) {
                mMemberLayoutAdapter.getMemberLayoutListener().onMemberClick(mDataList.get(position), position);
            }
        }
    }

    /**
     * Requests a layout pass, since the add cell is only applied in onLayout.
     */
    public void setAllowAdd(boolean allowAdd) {
        mAllowAdd = allowAdd;
        mShown = false;

        requestLayout();
    }
}
