/*
 * Row holder for an app in search results. The constructor inflates the row, binds its views and
 * forwards taps to an optional listener by position. bind shows the app name and loads the icon
 * through Glide. It tints the background from the app's colour and labels the row with either its
 * project name or the personal-app string.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SearchAppsViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvIcon;
    RelativeLayout mRlBg;
    TextView mTvName;
    TextView mTvProjectName;
    private final Context mContext;

    public SearchAppsViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_app, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != actionListener) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(HomeApp apk) {
        mTvName.setText(apk.name);
        // The icon arrives asynchronously; only on success is the bitmap set and tinted white, so
        // until then the view keeps its earlier image or the ic_default placeholder.
        ImageLoader.displayImageWithGlide(mContext, apk.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap resource) {
                mIvIcon.setImageBitmap(resource);
                ImageUtil.changeImageColor(mIvIcon,Color.WHITE);
            }

            @Override
            public void onFailed() {

            }
        });
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a
        // non-empty iconColor must be a valid colour string; an empty one falls back to a fixed
        // colour.
        if(!TextUtils.isEmpty(apk.iconColor)){
            // Recolouring mRlBg's background drawable again on every bind replaces the colour left
            // by the previous app in a recycled row.
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(apk.iconColor));
        }else {
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor("#f5f5f5"));
        }
        // Example: projectId "p1" or isExternal true shows projectName; an empty projectId with
        // isExternal false shows the personal string.
        if (!TextUtils.isEmpty(apk.projectId) || apk.isExternal) {
            mTvProjectName.setText(apk.projectName);
        }else {
            mTvProjectName.setText(ResUtil.getStringRes(R.string.personal));
        }
    }


}
