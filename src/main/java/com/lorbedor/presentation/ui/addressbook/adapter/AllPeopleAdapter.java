/*
 * Shows contacts in up to two labelled blocks: common contacts first, then all contacts.
 * getItemViewType and getItemCount derive the block boundaries from the two list sizes, and
 * onBindViewHolder subtracts the rows before each block to find a list index. A block whose list
 * is empty gets no rows at all, label included.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.LabelViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

/**
 * Example with 3 common and 5 total contacts: common label 0, common contacts 1-3, all label 4,
 * all contacts 5-9, giving 10 rows.
 */
public class AllPeopleAdapter extends RecyclerView.Adapter {

    private static final int ITEM_TYPE_COMMON_LABEL = 0;
    private static final int ITEM_TYPE_COMMON_CONTACT = 1;
    private static final int ITEM_TYPE_ALL_LABEL = 2;
    private static final int ITEM_TYPE_ALL_CONTACT = 3;

    private Context mContext;
    private List<Contact> mComContactList;
    private List<Contact> mAllContactList;
    private LayoutInflater mInflater;
    private OnContactItemClickListener mOnContactItemClickListener;

    private boolean isSelect = false;

    /**
     * Lists are stored by reference without null checks; both must be non-null because every
     * layout method reads their sizes.
     */
    public AllPeopleAdapter(Context context, List<Contact> comContactList, List<Contact> allContactList, boolean isSelect) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mComContactList = comContactList;
        this.mAllContactList = allContactList;
        this.isSelect = isSelect;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_COMMON_LABEL:
            case ITEM_TYPE_ALL_LABEL:
                // Both labels share one layout; the text is set in onBindViewHolder.
                return new LabelViewHolder(mInflater.inflate(R.layout.item_label_new, parent, false));
            case ITEM_TYPE_COMMON_CONTACT:
                //常用联系人
            case ITEM_TYPE_ALL_CONTACT:
                //全部联系人
                ContactViewHolder contactViewHolder = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
                // The listener is copied only when a holder is created, so
                // setOnContactItemClickListener must be called before rows are first built.
                contactViewHolder.setOnContactItemClickListener(mOnContactItemClickListener);
                return contactViewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast relies on onCreateViewHolder having built the matching holder class for the
        // same view type.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_COMMON_LABEL:
                ((LabelViewHolder) holder).setLabel(ResUtil.getStringRes(R.string.common_contact));
                break;
            case ITEM_TYPE_COMMON_CONTACT:
                ((ContactViewHolder) holder).bind(mComContactList.get(position - 1));
                break;
            case ITEM_TYPE_ALL_LABEL:
                ((LabelViewHolder) holder).setLabel(ResUtil.getStringRes(R.string.all_contact));
                break;
            case ITEM_TYPE_ALL_CONTACT:
                // comSize is the number of rows before the first all-contact row: the common block
                // plus its label plus the all label, or just the all label when there are no
                // common contacts. With 3 common contacts, row 5 gives 5 - 5 = 0.
                int comSize = this.mComContactList.size() != 0 ? 2 + mComContactList.size() : 1;
                ((ContactViewHolder) holder).bind(mAllContactList.get(position - comSize));
                break;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ContactViewHolder) {
            // Recycled contact rows pass their avatar view to ImageLoader.glideClear.
            ImageLoader.glideClear(holder.itemView.getContext(), ((ContactViewHolder) holder).mIvAvatar);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (this.mComContactList.size() != 0) {
            if (position == 0) {
                return ITEM_TYPE_COMMON_LABEL;
            }
            if (position < this.mComContactList.size() + 1) {
                return ITEM_TYPE_COMMON_CONTACT;
            }
        }
        if (this.mAllContactList.size() == 0) {
            return super.getItemViewType(position);
        }
        // The all label sits at row 0 when there are no common contacts, otherwise just after the
        // last common contact.
        if (position == (this.mComContactList.size() == 0 ? 0 : this.mComContactList.size() + 1)) {
            return ITEM_TYPE_ALL_LABEL;
        }
        return ITEM_TYPE_ALL_CONTACT;
    }

    @Override
    public int getItemCount() {
        // Each non-empty list adds its size plus one label row; with both lists empty the count is
        // 0.
        return (this.mComContactList.size() == 0 ? 0 : this.mComContactList.size() + 1) + (this.mAllContactList.size() == 0 ? 0 : this.mAllContactList.size() + 1);
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        this.mOnContactItemClickListener = onContactItemClickListener;
    }
}
