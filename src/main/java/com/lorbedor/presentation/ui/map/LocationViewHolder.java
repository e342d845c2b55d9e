/*
 * Shows one place as a title line plus an optional address line, and reports a tap on the row with
 * the row's current layout position.
 */
package com.lorbedor.presentation.ui.map;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;

public class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView tvLocationName;
    private TextView tvLocationAddress;
    private LocationAdapter.OnItemClickListener onItemClickListener;

    public LocationViewHolder(View itemView) {
        super(itemView);
        tvLocationName = (TextView) itemView.findViewById(R.id.tv_location_name);
        tvLocationAddress = (TextView) itemView.findViewById(R.id.tv_location_address);
        // The holder listens on the whole item view, so a tap anywhere in the row counts.
        itemView.setOnClickListener(this);
    }

    public void bind(Location location) {
        tvLocationName.setText(location.getTitle());
        // The address row is shown if either part is present; a missing part is left out
        // of the text.
        if (!TextUtils.isEmpty(location.getDistrict()) || !TextUtils.isEmpty(location.getPosition())) {
            // Empty parts become empty strings and trim removes the extra space; for example,
            // district "A" with no position gives "A" rather than "A ".
            tvLocationAddress.setText(String.format("%s %s",
                    TextUtils.isEmpty(location.getDistrict()) ? "" : location.getDistrict(),
                    TextUtils.isEmpty(location.getPosition()) ? "" : location.getPosition()).trim());
            this.tvLocationAddress.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility, so a recycled holder never keeps an address line that
            // belonged to an earlier place.
            this.tvLocationAddress.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(LocationAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before a listener is set are ignored.
        if (onItemClickListener != null) onItemClickListener.onItemClick(v, getLayoutPosition());
    }
}
