/*
 * Row holder for a location list. bind shows the title, a detail line, and a choice mark for
 * selected locations, and forwards row clicks to a listener along with the current layout
 * position.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnAddressItemClickListener;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class AddressViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.textview_address)
    TextView textview_address;
    @BindView(R.id.textview_detail_address)
    TextView textview_detail_address;
    @BindView(R.id.img_address_choose)
    ImageView img_address_choose;
    /**
     * Read when a click fires, so it may be set after bind; clicks are dropped while it is null.
     */
    private OnAddressItemClickListener listener;

    public AddressViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind(int position, final Location addressModel, List<Location> selectedList) {
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    // getLayoutPosition is read at click time, so the reported position follows
                    // the row if the list shifts after bind.
                    listener.onAddressItemClick(getLayoutPosition(), addressModel);
                }
            }
        });
        // Membership uses List.contains and so relies on Location's equals. INVISIBLE rather than
        // GONE keeps the mark's space reserved in both cases.
        if (selectedList.contains(addressModel)) {
            img_address_choose.setVisibility(View.VISIBLE);
        } else {
            img_address_choose.setVisibility(View.INVISIBLE);
        }

        textview_address.setText(addressModel.getTitle());
        // TextUtils.isEmpty treats a null position and an empty one alike.
        if (!TextUtils.isEmpty(addressModel.getPosition())) {
            textview_detail_address.setText(addressModel.getPosition());

        } else {
            // no detailed position: show the coordinates instead
            String lng = ResUtil.getStringRes(R.string.location_lng_s,addressModel. getLongitude());
            String lat = ResUtil.getStringRes(R.string.location_lat_s, addressModel.getLatitude());
            // The two formatted strings are joined with a single space into one line.
            textview_detail_address.setText(lng + " " + lat);
        }
    }

    public void setOnAddressItemClickListener(OnAddressItemClickListener onAddressItemClickListener) {
        listener = onAddressItemClickListener;
    }
}
