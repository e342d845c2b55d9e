/*
 * Lists contacts on top of a load-more base adapter and marks the first row of each run of equal
 * initials as a header, so the holder shows that letter; it also supplies the letter for a
 * fast-scroll bubble. A private copy of the contacts is filled at construction and refreshed by
 * updateCopyValue, and getFilter hands it to OtherCollaboratorsAdapterFilter. The filter method
 * pushes a result list into the displayed data. Avatar image loads are cleared when rows are
 * recycled, and destroy empties both lists.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.adapter.filter.OtherCollaboratorsAdapterFilter;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.ArrayList;
import java.util.List;

public class OtherCollaboratorsAdapter extends BaseLoadMoreRecyclerViewAdapter<Contact, ContactViewHolder>
        implements RecyclerViewFastScroller.BubbleTextGetter, Filterable {

    private static final int ITEM_TYPE_NORMAL = 1;
    public static final int ITEM_TYPE_HEADER = 0;

    /**
     * Copy the filter works from; it is separate from the displayed list, so narrowing the display
     * does not shrink it. It is null after destroy.
     */
    private List<Contact> mCopyContacts;

    OnContactItemClickListener mOnContactItemClickListener;

    public OtherCollaboratorsAdapter(final Context context) {
        super(context);
        // Takes a snapshot of whatever the base class holds at construction; later data reaches
        // the copy only through updateCopyValue.
        mCopyContacts = new ArrayList<>();
        mCopyContacts.addAll(getDataList());
    }

    @Override
    protected void bindView(final ContactViewHolder holder, final int position) {
        // Header rows show the contact's upper-case initial; every other row gets an empty string,
        // so a recycled holder does not keep a stale letter.
        if (getItemViewType(position) == ITEM_TYPE_HEADER) {
            holder.setInitialChar(getItem(position).getInitialUpperCase());
        } else {
            holder.setInitialChar("");
        }
        holder.bind(getItem(position));
    }

    @Override
    protected ContactViewHolder createHolder(final ViewGroup parent, final int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_contact_new, parent, false);
        ContactViewHolder viewHolder = new ContactViewHolder(itemView);
        viewHolder.showTvInitial(true);
        // The listener is passed only when a holder is created, so set it before the list first
        // lays out.
        viewHolder.setOnContactItemClickListener(mOnContactItemClickListener);
        return viewHolder;
    }

    @Override
    public int getViewType(final int position) {
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        }

        // A row is a header whenever its initial differs from the row above, so initials A, A, B
        // give header, normal, header. Letters are grouped only if the data is ordered by initial.
        if (getItem(position).getInitialUpperCase().equals(getItem(position - 1).getInitialUpperCase())) {
            return ITEM_TYPE_NORMAL;
        }

        return ITEM_TYPE_HEADER;
    }

    @Override
    public String getTextToShowInBubble(final int pos) {
        // Positions outside the list return an empty bubble text instead of reading the data.
        if (pos < 0 || pos >= getItemCount()) {
            return "";
        }

        return getItem(pos).getInitialUpperCase();
    }


    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }

    public void filter(List<Contact> copyContactList, String charText) {
        // Replaces the displayed data with the given list.
        setData(copyContactList);
    }

    public void updateCopyValue(List<Contact> data) {
        mCopyContacts.clear();
        mCopyContacts.addAll(data);
    }

    /**
     * Each call builds a new filter over the current copy list.
     */
    @Override
    public Filter getFilter() {
        return new OtherCollaboratorsAdapterFilter(mCopyContacts, this);
    }

    /**
     * 回收时清除头像的图片加载
     */
    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ContactViewHolder) {
            ContactViewHolder c_holder = (ContactViewHolder) holder;
            ImageLoader.glideClear(c_holder.itemView.getContext(), c_holder.mIvAvatar);
        }
    }

    @Override
    public void destroy() {
        // mCopyContacts is null afterwards, so updateCopyValue must not be called once the adapter
        // is destroyed.
        getDataList().clear();
        mCopyContacts.clear();
        mCopyContacts = null;
    }
}
