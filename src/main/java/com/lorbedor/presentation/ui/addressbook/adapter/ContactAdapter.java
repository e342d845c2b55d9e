/*
 * Shows a flat contact list in a RecyclerView, grouping rows by each contact's upper-case initial.
 * getItemViewType marks a row as a header when its initial differs from the row above it. When the
 * adapter was built with showInitial, onBindViewHolder uses that type to show the letter on the
 * first row of each group only. The same list also supplies the fast scroller's bubble text, and
 * onViewRecycled passes the avatar view to ImageLoader before a holder is reused.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {
    private static final int ITEM_TYPE_NORMAL = 1;
    public static final int ITEM_TYPE_HEADER = 0;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Contact> mContactList;
    /**
     * Fixed at construction; onCreateViewHolder applies it to each new holder, and
     * onBindViewHolder skips all initial handling when it is false.
     */
    private boolean isShowInitial = false;
    private OnContactItemClickListener mOnContactItemClickListener;

    public ContactAdapter(Context context, List<Contact> actualContactList, boolean showInitial) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mContactList = actualContactList;
        isShowInitial = showInitial;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContactViewHolder holder = new ContactViewHolder(
                mInflater.inflate(R.layout.item_contact_new, parent, false));
        holder.showTvInitial(isShowInitial);
        return holder;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, final int position) {
        // Set on every bind, so a listener given after holders already exist still reaches them
        // the next time they are bound.
        holder.setOnContactItemClickListener(mOnContactItemClickListener);
        if (isShowInitial) {
            if (getItemViewType(position) == ITEM_TYPE_HEADER) {
                holder.setInitialChar(mContactList.get(position).getInitialUpperCase());
            } else {
                // The empty string clears a letter left over from a header row this holder showed
                // before it was recycled.
                holder.setInitialChar("");
            }
        }
        holder.bind(mContactList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a header; for example, initials A, A, B give header, normal,
        // header.
        if (position != 0 && mContactList.get(position).getInitialUpperCase().equals(mContactList.get(position - 1).getInitialUpperCase())) {
            return ITEM_TYPE_NORMAL;
        } else {
            return ITEM_TYPE_HEADER;
        }
    }

    @Override
    public int getItemCount() {
        return mContactList.size();
    }

    @Override
    public void onViewRecycled(ContactViewHolder holder) {
        super.onViewRecycled(holder);
        ImageLoader.glideClear(holder.itemView.getContext(), holder.mIvAvatar);
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // A position outside the list yields an empty bubble instead of an
        // IndexOutOfBoundsException.
        if (pos < 0 || pos >= mContactList.size()) {
            return "";
        }
        return mContactList.get(pos).getInitialUpperCase();
    }
}
