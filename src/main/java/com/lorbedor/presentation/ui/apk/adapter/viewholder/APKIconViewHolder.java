/*
 * Inflates item_apk_icon into a RecyclerView row and draws one app icon on a tinted background.
 * The constructor binds mIvBackground and mIvAppIcon through ButterKnife, so bind and bindMore
 * must only run after it. bind tints the background with a parsed color string and loads the icon
 * asynchronously, turning it white on success. bindMore instead shows a fixed grey tile with a
 * more glyph.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.dalteza.assist.L;

public class APKIconViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvBackground;
    ImageView mIvAppIcon;

    public APKIconViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk_icon, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(String iconUrl, String iconColor) {
        // A null or unparseable iconColor makes Color.parseColor throw before anything else runs.
        // The catch logs it, and the icon load is never started, so the row keeps whatever it
        // showed before.
        try {
            ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor(iconColor));
            ImageLoader.displayImageWithGlide(mIvAppIcon.getContext(), iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    mIvAppIcon.setImageBitmap(bitmap);
                    ImageUtil.changeImageColor(mIvAppIcon, Color.WHITE);
                }

                @Override
                public void onFailed() {

                }
            });
        } catch (Exception e) {
            L.e(e);
        }
    }

    public void bindMore() {
        ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor("#E0E0E0"));
        mIvAppIcon.setImageResource(R.drawable.ic_horizontal_more_gray);
        ImageUtil.changeImageColor(mIvAppIcon, Color.WHITE);
    }
}
