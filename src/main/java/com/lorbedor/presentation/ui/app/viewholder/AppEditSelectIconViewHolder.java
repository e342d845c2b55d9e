/*
 * Shows one icon choice inside a nested icon picker and reports taps with both the outer position
 * and the icon's own position. bind records the outer position and the icon, then colors the
 * background with bgColor when selected or white otherwise. It also starts an asynchronous Glide
 * load whose callbacks may arrive after the holder has been bound to another icon.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppIcon;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import rx.functions.Action1;

public class AppEditSelectIconViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    /**
     * The outer list position from the last bind call; clicks send it alongside this row's layout
     * position.
     */
    private int mOutPos;
    /**
     * The icon from the most recent bind; the load callbacks compare against it to tell whether
     * they are stale.
     */
    private AppIcon mBoundIcon;


    public AppEditSelectIconViewHolder(ViewGroup parent, final EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_app_detail_icon, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onEditAppHeaderListener != null) {
                    onEditAppHeaderListener.onIconClick(mOutPos, getLayoutPosition());
                }
            }
        });
    }

    public void bind(final AppIcon appIcon, String bgColor, int outPos) {
        mOutPos = outPos;
        mBoundIcon = appIcon;
        // A selected icon gets the caller's bgColor background and, once loaded, a white image; an
        // unselected icon gets a white background and the text_main tint.
        if (appIcon.isSelected) {
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(bgColor));
        } else {
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.WHITE);
        }
        // The tint is applied after the bitmap loads, since loading replaces the image. Failure
        // clears the image so a recycled row does not keep the previous icon.
        ImageLoader.displayImageWithGlide(mContext, appIcon.iconUrl, new ImageLoadGlideCallBack() {

            @Override
            public void onSuccess(Bitmap resource) {
                // If the holder was bound to another icon while this load ran, the bitmap is
                // dropped. The check is by reference, so binding the same AppIcon object again
                // still accepts it.
                if (mBoundIcon != appIcon) {
                    return;
                }
                mIvIcon.setImageBitmap(resource);
                ImageUtil.changeImageColor(mIvIcon, appIcon.isSelected ? Color.WHITE : ResUtil.getColorRes(R.color.text_main));
            }

            @Override
            public void onFailed() {
                L.d("");
                if (mBoundIcon == appIcon) {
                    mIvIcon.setImageDrawable(null);
                }
            }
        });
    }
}
