/*
 * Binds each schedule participant in the given list to one row of item_schedule_member, showing
 * the avatar, the name, a reply-status label and a more button. The owning screen passes the
 * current user's contact id so that row's name can be marked. It hands over the list through the
 * constructor or setDataList, and registers an OnMoreActionClickListener to learn which row's more
 * button was tapped.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.adapters.BaseRecyclerViewAdapter;
import com.lorbedor.data.model.net.schedule.IScheduleUser;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Members of a schedule: avatar, name and, for platform users, the state of their reply
 * (confirmStatus 1 joined, 2 refused, anything else still waiting). The current user's row is
 * marked and every row has a more-action button.
 */
public class ScheduleMemberAdapter extends BaseRecyclerViewAdapter {

    public interface OnMoreActionClickListener {
        void onMoreActionClick(int position);
    }

    /**
     * The list passed in is held by reference, not copied. A null list leaves this empty list in
     * place, so getItemCount returns 0 instead of throwing.
     */
    private List<IScheduleUser> mList = new ArrayList<>();
    private final String mCurUserId;
    private OnMoreActionClickListener mOnMoreActionClickListener;

    public ScheduleMemberAdapter(Context context, List<IScheduleUser> list, String curUserId) {
        super(context);
        if (list != null) {
            mList = list;
        }
        mCurUserId = curUserId;
    }

    public void setOnMoreActionClickListener(OnMoreActionClickListener listener) {
        mOnMoreActionClickListener = listener;
    }

    public void setDataList(List<IScheduleUser> list) {
        // Any null list becomes a fresh empty list, and the whole list is redrawn because no diff
        // is computed.
        mList = list == null ? new ArrayList<IScheduleUser>() : list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(inflater.inflate(R.layout.item_schedule_member, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final MemberViewHolder holder = (MemberViewHolder) viewHolder;
        IScheduleUser user = mList.get(position);
        // Only ScheduleUser rows can be the current user, matched on contactId. For example, with
        // mCurUserId "42" a row with contactId "42" gets the schedule_member_me text wrapped
        // around its name, while other row types never do.
        boolean isCurUser = user instanceof ScheduleUser && TextUtils.equals(((ScheduleUser) user).contactId, mCurUserId);
        holder.mTvName.setText(isCurUser ? context.getString(R.string.schedule_member_me, user.getName()) : user.getName());
        ImageLoader.displayAvatar(context, user.getAvatar(), holder.mIvAvatar);
        if (user instanceof ScheduleUser) {
            int status = ((ScheduleUser) user).confirmStatus;
            holder.mTvStatus.setText(status == 1 ? R.string.schedule_member_joined
                    : status == 2 ? R.string.schedule_member_refused : R.string.schedule_member_waiting);
            holder.mTvStatus.setVisibility(View.VISIBLE);
        } else {
            holder.mTvStatus.setVisibility(View.GONE);
        }
        holder.mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is tapped, not when the row is bound, so
                // rows that have moved report where they are now. A tap on a row being removed
                // (NO_POSITION) is dropped, and a listener set after binding is still used.
                if (mOnMoreActionClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnMoreActionClickListener.onMoreActionClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MemberViewHolder extends BaseViewHolder {
        RoundedImageView mIvAvatar;
        TextView mTvName;
        TextView mTvStatus;
        ImageView mIvMore;

        MemberViewHolder(View itemView) {
            super(itemView);
            mIvAvatar = (RoundedImageView) itemView.findViewById(R.id.iv_avatar);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            mIvMore = (ImageView) itemView.findViewById(R.id.iv_more);
        }
    }
}
