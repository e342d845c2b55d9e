/*
 * Shows a list of Location objects in a RecyclerView, one item_location row per entry, and passes
 * row taps to a single OnItemClickListener. The list is held by reference, so the owner changes it
 * in place and then calls notifyDataSetChanged.
 */
package com.lorbedor.presentation.ui.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationViewHolder> {


    private LayoutInflater inflater;
    private Context context;
    private List<Location> locationList;
    private LocationAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(LocationAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LocationAdapter(Context context, List<Location> locationList) {
        this.locationList = locationList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LocationViewHolder(inflater.inflate(R.layout.item_location, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(LocationViewHolder locationViewHolder, int i) {
        // The listener is handed to the holder on every bind, so a listener set after rows exist
        // reaches them when they rebind; with no listener set, a holder keeps the one it already
        // had.
        if (onItemClickListener != null)
            locationViewHolder.setOnItemClickListener(onItemClickListener);
        locationViewHolder.bind(locationList.get(i));
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list each time, so changes the owner makes show up after a
        // notify.
        return locationList.size();
    }

    /**
     * position is the row's layout position, which the caller uses as an index into the same list.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
