/*
 * Shows one candidate location as a RecyclerView row: the constructor inflates
 * item_select_post_address, binds its views, and sends clicks on the whole row to an optional
 * listener with the current layout position. bind puts the location's title and position text into
 * the row and hides the address line when that text is empty. The selection icon and the divider
 * are bound but are not changed here.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectPostAddressViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.v_divider)
    View mVDivider;

    public SelectPostAddressViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_post_address, parent, false));
        ButterKnife.bind(this, itemView);

        // The whole row is clickable. The position is read at click time, so it matches the row
        // the recycled holder currently shows.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(Location location) {
        // A null location leaves whatever text an earlier bind put on this recycled holder.
        if (location != null) {
            mTvName.setText(location.getTitle());
            if (TextUtils.isEmpty(location.getPosition())) {
                mTvAddress.setVisibility(View.GONE);
            } else {
                mTvAddress.setVisibility(View.VISIBLE);
            }
            // The text is set even when the line is hidden, so an empty value replaces any address
            // left over from a previous row.
            mTvAddress.setText(location.getPosition());
        }
    }
}
