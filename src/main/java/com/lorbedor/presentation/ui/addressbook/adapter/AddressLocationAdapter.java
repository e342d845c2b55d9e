/*
 * Shows a list of Location entries with one holder per row built from the send_address_item
 * layout. On every bind the holder gets the row position, its Location and the shared list of
 * selected locations, so the holder decides how selection is shown. The click listener is
 * reattached on each bind, so setting it after rows exist still reaches them once they are
 * rebound.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnAddressItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.AddressViewHolder;
import com.lorbedor.presentation.ui.map.Location;

import java.util.List;

public class AddressLocationAdapter extends RecyclerView.Adapter<AddressViewHolder> {

    private List<Location> list;
    private List<Location> selectedList;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnAddressItemClickListener listener;

    /**
     * Both lists are stored by reference and never null-checked, so list must be non-null before
     * getItemCount is called.
     */
    public AddressLocationAdapter(List<Location> list, List<Location> selectedList, Context mContext) {
        this.list = list;
        this.selectedList = selectedList;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(mInflater.inflate(R.layout.send_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        holder.setOnAddressItemClickListener(listener);
        // The whole selectedList goes to every row rather than a per-row flag, so changes to that
        // list show up on rows as they are rebound.
        holder.bind(position, list.get(position), selectedList);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnAddressItemClickListener(OnAddressItemClickListener onAddressItemClickListener) {
        this.listener = onAddressItemClickListener;
    }
}
