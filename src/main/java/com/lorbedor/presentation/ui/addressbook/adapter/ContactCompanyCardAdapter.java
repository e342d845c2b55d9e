/*
 * Lists a contact's project cards, one row per ContactProject, each inflated from the same layout
 * and bound together with the contact name passed at construction. The list is kept as given, so
 * the item count follows its current size.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.contact.ContactProject;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactCompanyCardViewHolder;

import java.util.List;

public class ContactCompanyCardAdapter extends RecyclerView.Adapter<ContactCompanyCardViewHolder> {
    private List<ContactProject> mProjectCardList;
    private LayoutInflater mInflater;
    private Context mContext;
    private String mContactName;

    public ContactCompanyCardAdapter(Context context, List<ContactProject> projectCards, String contactName) {
        mContext = context;
        mProjectCardList = projectCards;
        mContactName = contactName;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ContactCompanyCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactCompanyCardViewHolder(mInflater.inflate(R.layout.item_contact_companys, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactCompanyCardViewHolder holder, final int position) {
        // Every row receives the same contact name alongside its own project.
        holder.bind(mProjectCardList.get(position), mContactName);
    }

    @Override
    public int getItemCount() {
        return mProjectCardList.size();
    }
}
