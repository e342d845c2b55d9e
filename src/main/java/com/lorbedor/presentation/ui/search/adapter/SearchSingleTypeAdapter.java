/*
 * Shows one kind of search result in a RecyclerView, with the search type fixed at construction
 * choosing both the view holder that is created and the model class each item is cast to when
 * bound. Results sit in one untyped list that setData replaces and addData extends, and both
 * redraw the whole list. For type 1 with showSyncAddressBook set, one extra sync-tip row is added
 * after the last result, so the row count can be one more than the item count.
 */
package com.lorbedor.presentation.ui.search.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.ui.chat.viewholder.SearchMessageViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.ActionListener;
import com.lorbedor.presentation.ui.search.viewholder.SearchAddressBookViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchAppsViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchGroupViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchKCViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchPostViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchTaskViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SyncTipViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchSingleTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Search type code, read by both onCreateViewHolder and onBindViewHolder; every element of
     * mData must be the model class bound for this type, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    private final int mType;
    /**
     * Owned by the adapter: setData and addData copy elements in, so later edits to the caller's
     * list do not show until it is passed in again.
     */
    private final List mData = new ArrayList<>();
    private ActionListener mActionListener;

    private static final int TYPE_DATA = 0;
    /**
     * View type of the footer row that holds the sync-tip holder; it has no element in mData.
     */
    public static final int TYPE_SYNC_ADDRESSBOOK = 1;

    /**
     * Changing this does not redraw anything by itself; the footer appears or disappears on the
     * next notify call, such as the one in setData.
     */
    public boolean showSyncAddressBook = true;

    public SearchSingleTypeAdapter(int searchType) {
        mType = searchType;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setShowSyncAddressBook(boolean showSyncAddressBook) {
        this.showSyncAddressBook = showSyncAddressBook;
    }

    /**
     * Clears first, so an empty list shows no results (only the footer for type 1 when enabled); a
     * null list makes addAll throw NullPointerException after the old data is already gone.
     */
    public void setData(List list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after existing results, for example a further page of results; with the footer on,
     * the footer moves to stay after the new last item.
     */
    public void addData(List list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // search types: -2/1 contacts, 2 groups, 3 posts, 4 tasks, 5 KC nodes, 6 messages, 7 apps
        switch (mType) {
            // Types -2 and 1 share the contact holders, but getItemViewType and getItemCount check
            // only for type 1, so for -2 every row is TYPE_DATA and no sync tip is ever created.
            case -2:
            case 1:
                if (viewType == TYPE_SYNC_ADDRESSBOOK) {
                    return new SyncTipViewHolder(parent, mActionListener);
                }
                return new SearchAddressBookViewHolder(parent, mActionListener);
            case 4:
                return new SearchTaskViewHolder(parent, mActionListener);
            case 3:
                return new SearchPostViewHolder(parent, mActionListener);
            case 2:
                return new SearchGroupViewHolder(parent, mActionListener);
            case 5:
                return new SearchKCViewHolder(parent, mActionListener);
            case 6:
                return new SearchMessageViewHolder(parent, mActionListener);
            case 7:
                return new SearchAppsViewHolder(parent, mActionListener);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mType) {
            case -2:
            case 1:
                // The footer row has no data; skipping bind there avoids getItem(mData.size()),
                // which would throw IndexOutOfBoundsException.
                if (getItemViewType(position) == TYPE_DATA) {
                    ((SearchAddressBookViewHolder) holder).bind((Contact) getItem(position));
                }
                break;
            case 4:
                ((SearchTaskViewHolder) holder).bind((GlobalSearch.TasksWrapperEntity.TasksEntity) getItem(position));
                break;
            case 3:
                ((SearchPostViewHolder) holder).bind((GlobalSearch.PostsWrapperEntity.PostsEntity) getItem(position));
                break;
            case 2:
                ((SearchGroupViewHolder) holder).bind((GlobalSearch.GroupsWrapperEntity.GroupsEntity) getItem(position));
                break;
            case 5:
                ((SearchKCViewHolder) holder).bind((GlobalSearch.KcnodesWrapperEntity.KcnodesEntity) getItem(position));
                break;
            case 6:
                ((SearchMessageViewHolder) holder).bind((GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity) getItem(position));
                break;
            case 7:
                ((SearchAppsViewHolder) holder).bind((HomeApp) mData.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        //如果是通讯录，并且展示同步通讯录
        if (mType == 1 && showSyncAddressBook) {
            // Example: 5 contacts with the flag on gives 6 rows, positions 0 to 4 being contacts
            // and position 5 the sync tip.
            return mData.size() + 1;
        }
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mType == 1) {
            // Only the position just past the data is the footer; with showSyncAddressBook off,
            // getItemCount never exposes that position, so every row stays TYPE_DATA.
            if (position == mData.size()) {
                return TYPE_SYNC_ADDRESSBOOK;
            }
            return TYPE_DATA;
        }
        return TYPE_DATA;
    }

    /**
     * Throws IndexOutOfBoundsException for the footer position, so callers must check the view
     * type first as onBindViewHolder does.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }
}
