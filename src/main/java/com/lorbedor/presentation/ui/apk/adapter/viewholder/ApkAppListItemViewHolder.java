/*
 * Shows an ApkApplication as a list row from item_apk_app_list_item, with its name, a white-tinted
 * icon and a tinted background, and reports taps through an optional listener. The constructor
 * binds the views before anything else touches them and subscribes one click handler for the
 * holder's life. bind then runs once per item shown: it sets the text and background color right
 * away and starts the icon load asynchronously.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class ApkAppListItemViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvBackground;
    ImageView mIvAppIcon;
    TextView mTvAppName;

    private final Context mContext;

    public ApkAppListItemViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk_app_list_item, parent, false));
        // The parent's context is stored because bind receives none and needs one for the image
        // load.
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

    public void bind(ApkApplication apkApplication) {
        mTvAppName.setText(apkApplication.appName);
        // Only a successful load sets the bitmap and turns it white; onFailed changes nothing
        // here.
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
        ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor(apkApplication.iconColor));
    }
}
