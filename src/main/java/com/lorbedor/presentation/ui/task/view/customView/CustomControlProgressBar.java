/*
 * Shows a worksheet control's progress value as a horizontal row of tappable step cells.
 * setControl reads the control's seek-bar settings to get the step count, passes the control to
 * the adapter and rebuilds the spacing between cells. refreshWidth rebuilds that spacing from the
 * measured width so that the steps fit. Tapping step n reports n as the new progress, or 0 if n is
 * already the value, but only after setCanEdit(true).
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.adapter.CustomControlProgressBarItemAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class CustomControlProgressBar extends RecyclerView
{
    /**
     * 最大进度
     */
    private int mMaxProgress = 10;

    /**
     * The largest gap between cells, in dp. It is converted to pixels whenever a decoration is
     * built.
     */
    private int mMaxMarginRight = 6;

    private final Context mContext;

    private boolean mHasPermissionEdit;

    private int mColorType;

    private OnProgressChangeListener mOnProgressChangeListener;

    private CustomControlProgressBarItemAdapter mAdapter;

    private ItemDecorationAlbumColumns mDivider;

    /**
     * True once a divider decoration has been added. It is checked so the old decoration is
     * removed before a new one is added, which stops the gaps from stacking.
     */
    private boolean addSpace;

    private WorksheetTemplateControl mControl;

    public CustomControlProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    public CustomControlProgressBar(Context context)
    {
        this(context, null);
    }

    public CustomControlProgressBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public void setControl(WorksheetTemplateControl control)
    {
        mControl = control;
        parseFiled();
        if (mAdapter != null)
        {
            mAdapter.setControl(control);
        }
    }

    /**
     * The step count from the control replaces the default of 10 and decides how many columns the
     * decoration spaces out.
     */
    private void parseFiled()
    {
        if (mControl != null)
        {
            mControl.parseSeekBarSetting();
            mMaxProgress = mControl.mMaxProgress;
            mColorType = mControl.mProgressColorItemData.type;
            if (addSpace)
            {
                removeItemDecoration(mDivider);
            }
            mDivider = new ItemDecorationAlbumColumns(
                    DisplayUtil.dp2Px(mMaxMarginRight), mMaxProgress);
            addItemDecoration(mDivider);
            addSpace = true;
        }
    }

    private void initView()
    {
        setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // mControl is still null at construction time. The adapter gets the real control later,
        // through setControl.
        mAdapter = new CustomControlProgressBarItemAdapter(mControl);

        setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener()
        {
            @Override public void onItemClick(View view, int position)
            {
                if (!mHasPermissionEdit)
                    return;
                // Positions are zero-based, so tapping the first cell means progress 1.
                float progress = position + 1;
                float originProgress = 0;
                try
                {
                    // If the control is null or its value does not parse, originProgress stays 0.
                    // Because progress is at least 1, the clearing branch is then never taken.
                    originProgress = Float.parseFloat(mControl.value);
                }
                catch (Exception e)
                {
                }
                // Tapping the current progress again clears it
                if (progress == originProgress)
                {
                    progress = 0;
                }
                if (mOnProgressChangeListener != null)
                {
                    mOnProgressChangeListener.onProgressChange(progress);
                }
            }
        });
    }

    public void refreshWidth()
    {
        if (mAdapter != null)
        {
            if (addSpace)
            {
                removeItemDecoration(mDivider);
            }
            // Spacing shrinks when an item cell cannot fit 24dp plus the maximum margin
            int marginRight;
            // Example at density 2 with 10 steps: a width of 600px gives 60px cells, leaving 12px
            // of slack beyond 24dp, so the margin is the full 6dp. A width of 560px leaves 8px,
            // which becomes 4dp. A width of 0 before layout gives no margin.
            int width = getMeasuredWidth() / mMaxProgress;
            if (width < DisplayUtil.dp2Px(24))
            {
                marginRight = 0;
            }
            else if (width - DisplayUtil.dp2Px(24) >= DisplayUtil.dp2Px(mMaxMarginRight))
            {
                marginRight = mMaxMarginRight;
            }
            else
            {
                marginRight = DisplayUtil.px2Dp(width - DisplayUtil.dp2Px(24));
            }
            mDivider = new ItemDecorationAlbumColumns(
                    DisplayUtil.dp2Px(marginRight), mMaxProgress);
            addItemDecoration(mDivider);
            addSpace = true;
        }
    }

    /**
     * Both click handling and the view's enabled state follow this flag.
     */
    public void setCanEdit(boolean canEdit)
    {
        mHasPermissionEdit = canEdit;
        setEnabled(canEdit);
    }

    public interface OnProgressChangeListener
    {
        void onProgressChange(float progress);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener onProgressChangeListener)
    {
        mOnProgressChangeListener = onProgressChangeListener;
    }
}
