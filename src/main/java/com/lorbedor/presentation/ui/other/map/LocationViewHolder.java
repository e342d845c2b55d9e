package com.lorbedor.presentation.ui.other.map;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.map.Location;

/**
 * Row for one Location. The whole item view is the click target.
 */
public class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private TextView tvLocationName;
    private TextView tvLocationAddress;
    private LocationAdapter.OnItemClickListener onItemClickListener;


    public LocationViewHolder(View itemView) {
        super(itemView);
        tvLocationName = (TextView) itemView.findViewById(R.id.tv_location_name);
        tvLocationAddress = (TextView) itemView.findViewById(R.id.tv_location_address);
        itemView.setOnClickListener(this);
    }

    public void bind(Location location) {
        tvLocationName.setText(location.getTitle());
        // The address line is hidden only when both district and position are empty. If just one
        // is set, only that one is shown.
        if (TextUtils.isEmpty(location.getDistrict()) && TextUtils.isEmpty(location.getPosition())) {
            tvLocationAddress.setVisibility(View.GONE);
        } else  {
            tvLocationAddress.setText(TextUtils.isEmpty(location.getDistrict()) ? location.getPosition()
                    : TextUtils.isEmpty(location.getPosition()) ? location.getDistrict()
                    : String.format("%s %s", location.getDistrict(), location.getPosition()));
            tvLocationAddress.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemClickListener(LocationAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if(onItemClickListener != null) {
            // Reports the adapter position, which is an index into the adapter's list at the time
            // of the click. Clicks are skipped while that position is unknown.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, position);
            }
        }
    }
}
