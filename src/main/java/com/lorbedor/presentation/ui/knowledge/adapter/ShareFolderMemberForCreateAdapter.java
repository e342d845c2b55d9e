/*
 * Shows the members of a RootDetail in a RecyclerView, one FolderMemberViewHolder per entry of its
 * member list. The list is read live on every call, so changes to it appear after the caller
 * notifies the adapter.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.knowledge.viewholder.FolderMemberViewHolder;

public class ShareFolderMemberForCreateAdapter extends RecyclerView.Adapter {

    private RootDetail mRootDetail;
    private Contact mCurrentUser;
    private FolderMemberViewHolder.OnFolderMemberItemAction mOnFolderMemberItemAction;

    public ShareFolderMemberForCreateAdapter(RootDetail rootDetail, Contact currentUser) {
        mRootDetail = rootDetail;
        mCurrentUser = currentUser;
    }

    /**
     * Must be set before rows are created, because each holder receives the callback in
     * onCreateViewHolder and keeps it.
     */
    public void setOnFolderMemberItemAction(FolderMemberViewHolder.OnFolderMemberItemAction onFolderMemberItemAction) {
        mOnFolderMemberItemAction = onFolderMemberItemAction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderMemberViewHolder(parent, mOnFolderMemberItemAction);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The second bind argument is true only for the member equal to the current user. The last
        // two flags are fixed for every row.
        FolderMember item = getItem(position);
        ((FolderMemberViewHolder) holder).bind(item, item.equals(mCurrentUser), false, true);
    }

    @Override
    public int getItemCount() {
        return mRootDetail.member.size();
    }

    public FolderMember getItem(int pos) {
        return mRootDetail.member.get(pos);
    }
}
