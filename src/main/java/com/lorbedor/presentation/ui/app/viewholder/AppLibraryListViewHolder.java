/*
 * Holds one app library row. The row shows a coloured icon background, an icon loaded with Glide
 * and tinted white, a name, an intro, an install button and a video button that appears only when
 * a video file exists. The constructor connects three click targets: install, video and the whole
 * row. Each reports only the row's layout position, so the listener must find the entry itself.
 * bind fills the row from an AppLibrary.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.ui.app.adapter.AppLibraryListAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

public class AppLibraryListViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvIcon;
    RelativeLayout mRlBg;
    TextView mTvName;
    TextView mTvIntro;
    TextView mTvInstall;
    DrawableBoundsTextView mTvVideo;
    private final Context mContext;

    /**
     * The context is kept for the image loader call in bind.
     */
    public AppLibraryListViewHolder(ViewGroup parent, final AppLibraryListAdapter.OnAppLibraryClickListener onAppLibraryClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_library, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        // Each stream checks the listener for null at tap time, so a null listener just makes the
        // taps do nothing.
        RxViewUtil.clicks(mTvInstall).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAppLibraryClickListener != null) {
                    onAppLibraryClickListener.onInstallClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mTvVideo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAppLibraryClickListener != null) {
                    onAppLibraryClickListener.onVideoClick(getLayoutPosition());
                }
            }
        });
        // A tap on the whole row goes to onLibraryClick. The install and video buttons have their
        // own streams above.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAppLibraryClickListener != null) {
                    onAppLibraryClickListener.onLibraryClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(AppLibrary appLibrary, boolean hideLine) {
        // Tints the existing background drawable. appLibrary.iconColor must be a string that
        // Color.parseColor accepts, such as "#3A7BD5", or the call throws
        // IllegalArgumentException.
        ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(appLibrary.iconColor));
        // Loaded asynchronously with no placeholder argument, and onFailed leaves the icon as it
        // is.
        ImageLoader.displayImageWithGlide(mContext, appLibrary.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mIvIcon.setImageBitmap(bitmap);
                // The white tint comes after the bitmap is set, so it covers the loaded image.
                ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
            }

            @Override
            public void onFailed() {

            }
        });
        mTvName.setText(appLibrary.name);
        mTvIntro.setText(appLibrary.intro);
        // The video button is hidden when there is no video object or when its fileUrl is null or
        // empty. Both branches set visibility, so a recycled row is reset.
        if (appLibrary.video == null || TextUtils.isEmpty(appLibrary.video.fileUrl)) {
            mTvVideo.setVisibility(View.GONE);
        } else {
            mTvVideo.setVisibility(View.VISIBLE);
        }
    }
}
