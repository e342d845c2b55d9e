/*
 * Builds the header row for one address group from its view type alone. The constructor inflates
 * the layout, chooses the title and wires the add button, so the holder keeps no state and has no
 * bind step.
 */
package com.lorbedor.presentation.ui.other.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.other.adapter.ApiAdapter;

/**
 * The title of one address group on the API setting screen with its add button; the button hands
 * the group's header type to the listener.
 */
public class ApiHeaderViewHolder extends RecyclerView.ViewHolder {

    public interface ActionListener {
        void onAddClick(int type);
    }

    public ApiHeaderViewHolder(ViewGroup parent, final int type, final ActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_api_setting_header, parent, false));
        TextView title = (TextView) itemView.findViewById(R.id.tv_title);
        // An unknown type leaves the title text from the layout as it is.
        switch (type) {
            case ApiAdapter.TYPE_API_HEADER:
                title.setText("API");
                break;
            case ApiAdapter.TYPE_API_SOCKET_HEADER:
                title.setText("Socket");
                break;
            case ApiAdapter.TYPE_HOST_HEADER:
                title.setText("Host");
                break;
            case ApiAdapter.TYPE_HR_API_HEADER:
                title.setText("HR");
                break;
            case ApiAdapter.TYPE_CHECK_API_HEADER:
                title.setText("Check");
                break;
            case ApiAdapter.TYPE_UPLOAD_HEADER:
                title.setText("Upload");
                break;
            default:
                break;
        }
        itemView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the type captured at construction. With a null listener the
                // button does nothing.
                if (listener != null) {
                    listener.onAddClick(type);
                }
            }
        });
    }
}
