/*
 * Shows app roles, optionally preceded by header rows: an apply row when the approval list is
 * non-empty, and an admin tips row. getItemViewType lays out the rows and getItemCount counts
 * them, both driven by mShowAdminTips, mApprovalDataList and mMemberStatus. getHeadCount gives the
 * offset from adapter position to role index. Each data setter replaces its state and redraws the
 * whole list.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleAdminTipsViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleApplyViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleViewHolder;

import java.util.ArrayList;

public class AppRoleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<AppRole> mDataList = new ArrayList<>();
    public ArrayList<AppApprovalRole> mApprovalDataList = new ArrayList<>();

    private String mCurUserId;
    private boolean mShowAdminTips;
    private String mRoleTip;
    private int mMemberStatus;

    /**
     * View type codes; the values only need to differ from each other.
     */
    private int ITEM_ADMIN_TIPS = 1;
    private int ITEM_ROLE = 2;
    private int ITEM_APPLY = 3;

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    private OnRoleActionListener mOnRoleActionListener;

    public AppRoleAdapter(String curUserId, boolean showTips, String roleTip) {
        mCurUserId = curUserId;
        mShowAdminTips = showTips;
        mRoleTip = roleTip;
    }

    public void setApprovalDataList(ArrayList<AppApprovalRole> approvalDataList) {
        mApprovalDataList = approvalDataList;
        notifyDataSetChanged();
    }

    public void setShowAdminTips(boolean showTips, String roleTip) {
        mShowAdminTips = showTips;
        mRoleTip = roleTip;
        notifyDataSetChanged();
    }

    public void setDataList(ArrayList<AppRole> roles) {
        mDataList = roles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_ADMIN_TIPS) {
            return new AppRoleAdminTipsViewHolder(parent);
        }

        if (viewType == ITEM_ROLE) {
            return new AppRoleViewHolder(parent, mOnRecyclerItemClickListener);
        }

        if (viewType == ITEM_APPLY) {
            return new AppRoleApplyViewHolder(parent, mOnRoleActionListener);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppRoleViewHolder) {
            AppRoleViewHolder appRoleViewHolder = (AppRoleViewHolder) holder;
            // Role rows start after the headers: with tips shown and two headers, position 3 binds
            // role index 1.
            appRoleViewHolder.bind(mDataList.get(position - getHeadCount()), mCurUserId, getHeadCount());
        } else if (holder instanceof AppRoleAdminTipsViewHolder) {
            ((AppRoleAdminTipsViewHolder) holder).bind(mRoleTip);
        } else if (holder instanceof AppRoleApplyViewHolder) {
            ((AppRoleApplyViewHolder) holder).bind(mApprovalDataList);
        }
    }

    // Header rows (apply entry and admin tips) are only shown together with the admin tips
    private int getHeadCount() {
        if (!mShowAdminTips) {
            return 0;
        }
        int headCount = 0;
        if (mApprovalDataList != null && !mApprovalDataList.isEmpty()) {
            headCount++;
        }
        // The tips row is always counted once tips are shown, so the result is 0, 1 or 2.
        headCount++;
        return headCount;
    }

    @Override
    public int getItemCount() {
        int itemCount = getHeadCount();
        if (mDataList != null) {
            // With member status 2 and tips hidden, at most one role row is shown: four roles give
            // a count of 1, and no roles give 0.
            if (mMemberStatus == 2 && !mShowAdminTips) {
                itemCount += mDataList.size() > 0 ? 1 : 0;
            } else {
                // Otherwise every role gets a row after the headers.
                itemCount += mDataList.size();
            }
        }
        return itemCount;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (mShowAdminTips) {
            // Worked layout: tips shown, three approvals and four roles give six rows, with the
            // apply row at 0, tips at 1 and roles at 2 to 5.
            if (mApprovalDataList != null && !mApprovalDataList.isEmpty()) {
                if (position == 0) {
                    return ITEM_APPLY;
                } else if (position == 1) {
                    return ITEM_ADMIN_TIPS;
                } else {
                    return ITEM_ROLE;
                }
            } else {
                if (position == 0) {
                    return ITEM_ADMIN_TIPS;
                } else {
                    return ITEM_ROLE;
                }
            }
        }
        // With tips hidden there are no headers, so every position is a role row.
        return ITEM_ROLE;
    }

    public void setMemberStatus(Integer memberStatus) {
        // The Integer is unboxed, so passing null throws a NullPointerException.
        mMemberStatus = memberStatus;
        notifyDataSetChanged();
    }

    public void setOnRoleActionListener(OnRoleActionListener listener) {
        mOnRoleActionListener = listener;
    }

    public interface OnRoleActionListener {
        void onApplyClick();
    }
}
