/*
 * Displays one AppEntityData in a row from item_app_entities_work_sheet, showing its display name
 * and an avatar loaded into a rounded image. The constructor binds both views and wires a single
 * click handler, which passes the row and its current layout position to the listener if one was
 * given. bind may run many times on one holder, so it writes the name on every call, leaving no
 * text from an earlier item.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.AppEntityData;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppEntitiesWorkSheetViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView mIvIcon;
    TextView mTvName;

    private final Context mContext;

    public AppEntitiesWorkSheetViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_entities_work_sheet, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(AppEntityData appEntityData) {
        // A null or empty displayName clears mTvName.
        if (!TextUtils.isEmpty(appEntityData.displayName)) {
            mTvName.setText(appEntityData.displayName);
        } else {
            mTvName.setText("");
        }
        // The avatar goes through displayAvatar rather than the Glide callback used by the app
        // rows, so the view itself is passed to the loader instead of being set from a callback
        // here.
        ImageLoader.displayAvatar(mContext, appEntityData.icon, mIvIcon);
    }
}
