/*
 * Shows one rounded avatar per Session in a RecyclerView. Each holder inflates item_grid_avatar
 * and has its avatar view bound by ButterKnife. On binding, the session's avatar string is passed
 * to ImageLoader. The adapter keeps the caller's list by reference, so later changes to it appear
 * only after the adapter is notified of them.
 */
package com.lorbedor.presentation.ui.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class GridAvatarAdapter extends RecyclerView.Adapter<GridAvatarAdapter.GridAvatarViewHolder> {

    /**
     * Position i on screen shows element i of this list, and its size is the item count.
     */
    List<Session> mSessionList;

    public GridAvatarAdapter(List<Session> sessionList) {
        mSessionList = sessionList;
    }

    @Override
    public GridAvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridAvatarViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(GridAvatarViewHolder holder, int position) {
        // The position is always between 0 and getItemCount() - 1, so get cannot go out of range
        // while the list is unchanged.
        holder.bind(mSessionList.get(position).avatar);
    }

    @Override
    public int getItemCount() {
        return mSessionList.size();
    }

    public static class GridAvatarViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;

        // Bound by the generated view binder
        RoundedImageView mRivAvatar;

        public GridAvatarViewHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches item views itself, and attaching
            // here would fail when it adds them.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_avatar, parent, false));
            // This must run before bind, or mRivAvatar is still null when the image is loaded.
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
        }

        public void bind(String avatarStr) {
            ImageLoader.displayAvatar(mContext, avatarStr, mRivAvatar);
        }

    }
}
