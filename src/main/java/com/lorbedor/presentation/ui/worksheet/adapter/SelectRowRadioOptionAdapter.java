/*
 * Shows TaskProjectOption entries as selectable rows, optionally followed by one trailing
 * add-option row. Positions below the list size use the option view type and bind with the color
 * and check-box flags. The position after them exists only after setShowAddBtn(true, ...) and
 * binds the add-option name. When a row is attached to the window its layout params are rewritten,
 * so options marked hided collapse to zero height while staying in the list. The click listener is
 * passed to holders at creation.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectRowRadioOptionAddOptionViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectRowRadioOptionViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class SelectRowRadioOptionAdapter extends RecyclerView.Adapter {

    /**
     * Both types are negative, and onCreateViewHolder treats any value other than ITEM_ADD_OPTION
     * as an option row.
     */
    private static final int ITEM_OPTION = -1;
    private static final int ITEM_ADD_OPTION = -2;

    private ArrayList<TaskProjectOption> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private boolean mShowColor;
    private final boolean mIsCheckBox;
    private boolean mShowAddOption;
    private String mAddOptionName;
    private final int mHeight;
    private final WorksheetTemplateControl mControl;

    public SelectRowRadioOptionAdapter(ArrayList<TaskProjectOption> data, boolean isShowColor,
                                       boolean isShowCheckBox, WorksheetTemplateControl control) {
        mDataList = data;
        mShowColor = isShowColor;
        mIsCheckBox = isShowCheckBox;
        mHeight = DisplayUtil.dp2Px(48.0F);
        mControl = control;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i != ITEM_ADD_OPTION) {
            return new SelectRowRadioOptionViewHolder(viewGroup, mOnRecyclerItemClickListener);
        } else {
            return new SelectRowRadioOptionAddOptionViewHolder(viewGroup, mOnRecyclerItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SelectRowRadioOptionViewHolder) {
            ((SelectRowRadioOptionViewHolder) viewHolder).bind(mDataList.get(position), mShowColor, mIsCheckBox);
        } else if (viewHolder instanceof SelectRowRadioOptionAddOptionViewHolder) {
            ((SelectRowRadioOptionAddOptionViewHolder) viewHolder).bind(mAddOptionName);
        }
    }


    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener l) {
        mOnRecyclerItemClickListener = l;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The add-option row's layout position equals the list size, so it skips the resize; e.g.
        // with 3 options and the add row shown, position 3 returns early.
        int position = holder.getLayoutPosition();
        if(position >= mDataList.size()){
            super.onViewAttachedToWindow(holder);
            return;
        }
        TaskProjectOption option = mDataList.get(position);
        // Params are reset on every attach because holders are recycled: a holder that last showed
        // a hidden option would otherwise keep zero height when reused for a visible one.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Hidden options collapse to zero height
        if(option.hided) {
            layoutParams.height = 0;
        } else{
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }

        holder.itemView.setLayoutParams(layoutParams);
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemCount() {
        // One extra row is counted only while the add-option flag is on; e.g. 4 options plus the
        // add row give 5.
        return (mShowAddOption ? 1 : 0) + (mDataList == null ? 0 : mDataList.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the option count is the add-option row, which getItemCount
        // allows only as the final position.
        if (position < mDataList.size()) {
            return ITEM_OPTION;
        } else {
            return ITEM_ADD_OPTION;
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so the add row appears, disappears or shows the new
     * name at once.
     */
    public void setShowAddBtn(boolean isShowAddBtn, String showString) {
        mShowAddOption = isShowAddBtn;
        mAddOptionName = showString;
        notifyDataSetChanged();
    }
}
