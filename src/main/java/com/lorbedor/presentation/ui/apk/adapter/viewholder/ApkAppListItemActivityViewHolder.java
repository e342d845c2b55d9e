/*
 * Renders one ApkApplication as a row inflated from item_apk_app_activity_list_item. The row shows
 * the name, an icon loaded through Glide and tinted white, and a background drawable tinted with
 * the app's color. The constructor keeps the parent context, binds the views, and routes row
 * clicks with the layout position to the optional listener. mConstraintLayout is public, unlike
 * the other views, so any class holding the holder can reach the row root directly.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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

public class ApkAppListItemActivityViewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout mConstraintLayout;
    ImageView mIvBackground;
    ImageView mIvAppIcon;
    TextView mTvAppName;

    private final Context mContext;

    public ApkAppListItemActivityViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk_app_activity_list_item, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        // The subscription is made once here rather than in bind, so recycling the holder does not
        // add more subscriptions. The position is read at click time, so it refers to the item
        // bound at that moment.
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
        // The color string is parsed only after the name is set and the icon load has started. For
        // example, "#FF5722" yields an opaque orange tint, while a value parseColor rejects throws
        // out of bind at this point.
        ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor(apkApplication.iconColor));
    }
}
