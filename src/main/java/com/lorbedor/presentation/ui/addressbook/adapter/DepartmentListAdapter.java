/*
 * Lists SelectDepartment entries grouped by firstChar. The first entry of each run of equal
 * firstChar is a header that shows that character. Every row uses a DepartmentListViewHolder built
 * with the adapter's display flag, selection flags and click listener; header rows differ only in
 * the initial text set before bind. The fast scroller bubble shows the firstChar at the position
 * it asks about.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.addressbook.viewholder.DepartmentListViewHolder;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.ArrayList;

public class DepartmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {
    public static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    private ArrayList<SelectDepartment> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final boolean mIsMulitipleSelect;
    private final boolean mIsShowInitial;
    private final Boolean mCanCancelSelected;

    /**
     * The list is kept by reference and should be ordered by firstChar, or one letter gets several
     * headers.
     */
    public DepartmentListAdapter(ArrayList<SelectDepartment> datalist, boolean isShowInitial, boolean isMulitipleSelect, Boolean canCancelSelected) {
        mDataList = datalist;
        mIsMulitipleSelect = isMulitipleSelect;
        mIsShowInitial = isShowInitial;
        mCanCancelSelected = canCancelSelected;
    }

    /**
     * onCreateViewHolder passes the current listener into each new holder, so this must be called
     * before rows are created.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerItemClickListener onRecyclerViewItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepartmentListViewHolder(parent, mIsShowInitial, mOnRecyclerItemClickListener, mIsMulitipleSelect, mCanCancelSelected);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DepartmentListViewHolder) {
            // Non-header rows get an empty string so a reused header holder does not keep its old
            // letter.
            if (getItemViewType(position) == ITEM_TYPE_HEADER) {
                ((DepartmentListViewHolder) holder).setInitialChar(mDataList.get(position).firstChar);
            } else {
                ((DepartmentListViewHolder) holder).setInitialChar("");
            }
            ((DepartmentListViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries with firstChar A, A, B give header, normal, header. firstChar must be non-null,
        // since equals is called on it.
        if (position == 0 || !mDataList.get(position).firstChar.equals(mDataList.get(position - 1).firstChar)) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // An out-of-range position yields an empty bubble instead of an exception.
        if (pos < 0 || pos >= mDataList.size())
            return "";

        return mDataList.get(pos).firstChar;
    }
}
