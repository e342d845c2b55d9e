/*
 * Shows one address row. The constructor wires tap and long press once, and bind sets the text and
 * check mark each time the row is reused. The mark is worked out from NetConstant's static fields
 * at bind time, so it changes only when the adapter rebinds the row.
 */
package com.lorbedor.presentation.ui.other.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.data.net.common.NetConstant;

/**
 * One server address on the API setting screen; the check mark shows that the address is the one
 * in use for its group. Taps and long presses go to the listener with the row position.
 */
public class ApiViewHolder extends RecyclerView.ViewHolder {

    public interface ActionListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }

    private final TextView mTvUrl;
    private final ImageView mIvSelected;

    public ApiViewHolder(ViewGroup parent, final ActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_api_setting, parent, false));
        mTvUrl = (TextView) itemView.findViewById(R.id.tv_url);
        mIvSelected = (ImageView) itemView.findViewById(R.id.iv_selected);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is RecyclerView.NO_POSITION (-1) while the layout is
                    // being recomputed, and it is passed on as is.
                    listener.onItemClick(getAdapterPosition());
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(getAdapterPosition());
                }
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            }
        });
    }

    public void bind(APIEntity entity) {
        mTvUrl.setText(entity.url);
        // Checks the in-use address of every group, not only this row's. An address in use in any
        // group therefore shows the mark in every group that lists it.
        boolean inUse = entity.url != null && (entity.url.equals(NetConstant.API) || entity.url.equals(NetConstant.API_SOCKET)
                || entity.url.equals(NetConstant.HOST) || entity.url.equals(NetConstant.CHECK)
                || entity.url.equals(NetConstant.APPROVAL) || entity.url.equals(NetConstant.PrivateQiniuUp));
        mIvSelected.setVisibility(inUse ? View.VISIBLE : View.INVISIBLE);
    }
}
