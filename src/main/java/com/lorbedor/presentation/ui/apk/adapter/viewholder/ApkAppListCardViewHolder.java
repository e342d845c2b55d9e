/*
 * Builds a card row from item_apk_app_list_card and fills it from an ApkApplication: the name
 * text, an asynchronously loaded icon tinted white, and a solid background color. The constructor
 * stores the parent's context for later image loads, binds the three views, and subscribes to
 * clicks on the whole row. Each click forwards the row and its layout position to the listener.
 * bind can run again each time the holder is recycled; every call resets the text and background
 * and starts a new icon load.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ApkAppListCardViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvAppIcon;
    TextView mTvAppName;
    LinearLayout mIvBackground;

    private final Context mContext;

    public ApkAppListCardViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk_app_list_card, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        // The subscription lives as long as the holder, so one listener serves every item later
        // bound into this row. With a null listener, clicks do nothing.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(ApkApplication apkApplication) {
        mTvAppName.setText(apkApplication.appName);
        ImageLoader.displayImageWithGlide(mContext, apkApplication.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mIvAppIcon.setImageBitmap(bitmap);
                ImageUtil.changeImageColor(mIvAppIcon, Color.WHITE);
            }

            @Override
            public void onFailed() {

            }
        });
        // Unlike the other app rows, this sets a flat color on the LinearLayout instead of tinting
        // its background drawable. The name is already set and the icon load already started, so
        // an iconColor that parseColor rejects throws out of bind after those steps.
        mIvBackground.setBackgroundColor(Color.parseColor(apkApplication.iconColor));
    }
}
