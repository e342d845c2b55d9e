/*
 * Lists groups, with an optional initial column. When isShowInitial is set, the first group of
 * each run sharing an uppercase initial shows that letter and the rest show nothing. Each holder
 * gets the initial visibility and the click listener when created, then is bound to its group on
 * every bind. The fast scroller bubble shows the uppercase initial at the asked position.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.GroupViewHolder;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {
    public static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    private Context mContext;
    private List<Group> mGroupList;
    private LayoutInflater mInflater;
    private OnGroupItemClickListener mGroupItemClickListener;
    /**
     * Set only in the constructor and applied to holders when they are created.
     */
    private boolean isShowInitial = false;

    public GroupAdapter(Context context, List<Group> groupList, boolean isShowInitial) {
        mContext = context;
        mGroupList = groupList;
        mInflater = LayoutInflater.from(context);
        this.isShowInitial = isShowInitial;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GroupViewHolder holder = new GroupViewHolder(mInflater.inflate(R.layout.item_group_new, parent, false));
        holder.showTvInitial(isShowInitial);
        // The listener is passed only here, so setGroupItemClickListener must run before rows are
        // created.
        holder.setGroupItemClickListener(mGroupItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        if (isShowInitial) {
            // Non-header rows are cleared because holders are reused across positions.
            if (getItemViewType(position) == ITEM_TYPE_HEADER) {
                holder.setInitialChar(mGroupList.get(position).getInitialUpperCase());
            } else {
                holder.setInitialChar("");
            }
        }
        holder.bind(mGroupList.get(position));
    }

    @Override
    public int getItemCount() {
        return mGroupList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Groups must be ordered by initial for each letter to head just one run; initials A, A, C
        // give header, normal, header.
        if (position == 0 || !mGroupList.get(position).getInitialUpperCase().equals(mGroupList.get(position - 1).getInitialUpperCase())) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_NORMAL;
    }

    public void setGroupItemClickListener(OnGroupItemClickListener groupItemClickListener) {
        this.mGroupItemClickListener = groupItemClickListener;
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // An out-of-range position yields an empty bubble instead of an exception.
        if (pos < 0 || pos >= mGroupList.size())
            return "";

        return mGroupList.get(pos).getInitialUpperCase();
    }
}
