/*
 * Lists departments below a single header row and supplies the fast scroller's bubble text.
 * Adapter position 0 is always the header, so each item position p maps to mDataList index p-1.
 * Each item is bound together with the department just before it, or with null for the first one.
 * The click listener is handed to holders when they are created, so set it before the list is
 * shown.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.mine.viewholder.SelectDepartHeaderViewholder;
import com.lorbedor.presentation.ui.mine.viewholder.SelectDepartItemViewholder;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.ArrayList;

public class SelectDepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {
    public  ArrayList<SelectDepartment> mDataList = new ArrayList<>();
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectDepartmentAdapter(ArrayList<SelectDepartment> data) {
        mDataList = data;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new SelectDepartHeaderViewholder(parent, mOnRecyclerItemClickListener);
        } else {
            return new SelectDepartItemViewholder(parent, mOnRecyclerItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if ((holder instanceof SelectDepartHeaderViewholder)) {
            // the header has no data to bind
        } else if ((holder instanceof SelectDepartItemViewholder)) {
            SelectDepartItemViewholder departPrentHolder = (SelectDepartItemViewholder)holder;
            // Offset by one for the header, so position 1 is mDataList[0]. prentPosition is the
            // previous entry: position 3 binds mDataList[2] with mDataList[1], while position 1
            // gives -1 and binds with null.
            SelectDepartment selectDepartment = mDataList.get(position - 1);
            int prentPosition = position - 2;
            if (prentPosition >= 0) {
                SelectDepartment prentDepartment = mDataList.get(prentPosition);
                departPrentHolder.bind(selectDepartment, prentDepartment);
            } else {
                departPrentHolder.bind(selectDepartment, null);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }


    @Override
    public int getItemCount() {
        // One more than the list size, for the header; an empty list still shows the header alone.
        return mDataList.size() + 1;
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Positions 1 to size map to index pos-1, as in onBindViewHolder. The header and
        // out-of-range positions give an empty bubble.
        if (pos > 0 && pos <= mDataList.size()) {
            return mDataList.get(pos - 1).firstChar;
        } else {
            return "";
        }
    }
}
