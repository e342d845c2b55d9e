/*
 * Shows a list of Location entries in a RecyclerView and hands clicks back to one listener. It
 * keeps the list it was given rather than a copy, so the owner changes that list and calls
 * notifyDataSetChanged to refresh. Each bound holder receives the listener and reports the clicked
 * adapter position.
 */
package com.lorbedor.presentation.ui.other.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.map.Location;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationViewHolder>{

    public interface OnItemClickListener{
        void onItemClick(View itemView, int position);
    }

    private LayoutInflater inflater;
    private List<Location> locationList;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LocationAdapter(Context context, List<Location> locationList) {
        this.locationList = locationList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent is
        // still passed so the layout params come from it.
        return new LocationViewHolder(inflater.inflate(R.layout.item_location,parent,false));
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        if(this.onItemClickListener!=null) {
            holder.setOnItemClickListener(onItemClickListener);
        }
        holder.bind(locationList.get(position));
    }

    @Override
    public int getItemCount() {
        return locationList.size();
    }
}
