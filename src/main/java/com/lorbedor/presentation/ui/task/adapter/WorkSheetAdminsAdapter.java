/*
 * Lists contacts in a RecyclerView in two sections: the normal contacts come first, then, when the
 * second list has entries, a title row followed by the contacts from that list. getItemViewType
 * maps each position to a section, onCreateViewHolder builds a text holder or a member holder for
 * that type, and onBindViewHolder maps the position back to an index in the right list. Both lists
 * are kept by reference, so the caller must call a notify method after changing them. setApkName
 * redraws every row with the new name.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNormalViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTextviewViewHolder;

import java.util.ArrayList;

public class WorkSheetAdminsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both lists must be non-null, because getItemCount and getItemViewType call size and isEmpty
     * on them. The constructor replaces these initial empty lists with the caller's.
     */
    private ArrayList<Contact> mDataList = new ArrayList<>();
    private ArrayList<Contact> mApkMemberDataList = new ArrayList<>();
    private int mPermissionType;
    private String mApkName;

    private final int TYPE_TITLE_FROM_APK = 0;
    private final int TYPE_ITEM_FROM_APK = 1;
    private final int TYPE_NORMAL = 2;
    private final int TYPE_ITEM_TITLE_APK_BOTTOM = 3;

    public WorkSheetAdminsAdapter(ArrayList<Contact> dataList, int permissionType, ArrayList<Contact> adminsFromApk) {
        mDataList = dataList;
        mPermissionType = permissionType;
        mApkMemberDataList = adminsFromApk;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_TITLE_FROM_APK:
                return new WorkSheetTextviewViewHolder(parent);
            case TYPE_ITEM_FROM_APK:
                return new WorkSheetNormalViewHolder(parent,mOnRecyclerItemClickListener, mOnWorkSheetMemberMoreAction);
            case TYPE_NORMAL:
                return new WorkSheetNormalViewHolder(parent,mOnRecyclerItemClickListener, mOnWorkSheetMemberMoreAction);
            case TYPE_ITEM_TITLE_APK_BOTTOM:
                return new WorkSheetTextviewViewHolder(parent);
            default:
                return new WorkSheetNormalViewHolder(parent,mOnRecyclerItemClickListener, mOnWorkSheetMemberMoreAction);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position, so each cast below matches the holder
        // class that onCreateViewHolder chose for that same type.
        switch (getItemViewType(position)){
            case TYPE_TITLE_FROM_APK:
                ((WorkSheetTextviewViewHolder)holder).bind(4);
                break;
            case TYPE_ITEM_FROM_APK:
                WorkSheetNormalViewHolder holder1 = (WorkSheetNormalViewHolder) holder;
                holder1.bindApkName(mApkName);
                // Items in the second section start one past the title row, which sits at
                // mDataList.size(). With 2 normal contacts the title is at position 2, so position
                // 3 reads index 3 - 1 - 2 = 0.
                holder1.bind("", mApkMemberDataList.get(position - 1 - mDataList.size()), mPermissionType, true);
                break;
            case TYPE_NORMAL:
                ((WorkSheetNormalViewHolder)holder).bind("", mDataList.get(position), mPermissionType, false);
                break;
            case TYPE_ITEM_TITLE_APK_BOTTOM:
                ((WorkSheetTextviewViewHolder)holder).bind(5);
                break;
        }
    }

    @Override
    public int getItemCount() {
        int otherDataSize = 0;
        if (!mApkMemberDataList.isEmpty()) {
            otherDataSize++;
        }
        // One extra row is counted for the title, and only when the second list has entries. For 2
        // normal and 3 second-list contacts the count is 2 + 3 + 1 = 6; with both lists empty it
        // is 0.
        return mDataList.size() + mApkMemberDataList.size() + otherDataSize;
    }

    /**
     * These listeners are passed to each member holder as it is created. Holders built earlier
     * keep the values they were given, so set both listeners before the list is first laid out.
     */
    private WorkSheetNormalViewHolder.OnMemberItemClickListener mOnRecyclerItemClickListener;
    private WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction mOnWorkSheetMemberMoreAction;

    public void setOnWorkSheetMemberMoreAction(WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction onWorkSheetMemberMoreAction) {
        this.mOnWorkSheetMemberMoreAction = onWorkSheetMemberMoreAction;
    }

    public void setOnRecyclerItemClickListener(WorkSheetNormalViewHolder.OnMemberItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // With no normal contacts the title moves to position 0, and the second-list items take
        // positions 1 up to that list's size.
        if (mDataList.isEmpty()) {
            if (position == 0) {
                return TYPE_TITLE_FROM_APK;
            } else if (position <= mApkMemberDataList.size()) {
                return TYPE_ITEM_FROM_APK;
            } else {
                return TYPE_ITEM_TITLE_APK_BOTTOM;
            }
        }
        // Example with 2 normal and 3 second-list contacts: positions 0 and 1 are normal, position
        // 2 is the title, and positions 3 to 5 are second-list items because each is below 2 + 1 +
        // 3 = 6.
        if (position < mDataList.size()) {
            return TYPE_NORMAL;
        } else {
            if (position == mDataList.size()) {
                return TYPE_TITLE_FROM_APK;
            } else if (position < mDataList.size() + 1 + mApkMemberDataList.size()) {
                return TYPE_ITEM_FROM_APK;
            } else {
                return TYPE_ITEM_TITLE_APK_BOTTOM;
            }
        }
    }

    public void setApkName(String apkName) {
        this.mApkName = apkName;
        notifyDataSetChanged();
    }
}
