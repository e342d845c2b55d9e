/*
 * Lists notice members under a single header row, which shows a fixed string resource followed by
 * the permission text. Position 0 is always the header, and each later position maps to mDataList
 * at position minus one, so 3 contacts give 4 rows. Both listeners go into member holders when
 * they are created, so their setters must run before the first layout. setPermissionStr rebinds
 * all rows to refresh the header.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNormalViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTextviewViewHolder;

import java.util.ArrayList;

public class WorkSheetNoticeMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int TYPE_HEAD = 100;
    private int TYPE_ITEM = 101;
    private final ArrayList<Contact> mDataList;
    private WorkSheetNormalViewHolder.OnMemberItemClickListener mOnRecyclerItemClickListener;
    private WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction mOnWorkSheetMemberMoreAction;
    private int mPermissionType;
    private String mPermissionStr;
    private String currentContactId;

    /**
     * Keeps the passed list itself. The account id is forwarded to every member bind, along with
     * the permission type.
     */
    public WorkSheetNoticeMembersAdapter(String accountId, ArrayList<Contact> userIds, int permissionType, String permissionStr) {
        this.currentContactId = accountId;
        this.mDataList =userIds;
        this.mPermissionType =permissionType;
        this.mPermissionStr =permissionStr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new WorkSheetTextviewViewHolder(parent);
        } else if (viewType == TYPE_ITEM) {
            return new WorkSheetNormalViewHolder(parent, mOnRecyclerItemClickListener, mOnWorkSheetMemberMoreAction);
        }
        // getItemViewType only yields the two types above, so this line is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetTextviewViewHolder) {
            ((WorkSheetTextviewViewHolder) holder).mTv.setText(ResUtil.getStringRes(R.string.push_member_tips)+mPermissionStr);
        } else if (holder instanceof WorkSheetNormalViewHolder) {
            ((WorkSheetNormalViewHolder) holder).bind(currentContactId, mDataList.get(position - 1), mPermissionType,false);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the header, so an empty list still shows the header row.
        return mDataList.size() +1;
    }

    public void setOnWorkSheetMemberMoreAction(WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction onWorkSheetMemberMoreAction) {
        this.mOnWorkSheetMemberMoreAction = onWorkSheetMemberMoreAction;
    }

    public void setOnRecyclerItemClickListener(WorkSheetNormalViewHolder.OnMemberItemClickListener onMemberItemClickListener) {
        this.mOnRecyclerItemClickListener = onMemberItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_ITEM;
    }

    public void setPermissionStr(String permissionStr) {
        mPermissionStr = permissionStr;
        notifyDataSetChanged();
    }
}
