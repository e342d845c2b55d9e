/*
 * Shows a list of PreviewImage items in a RecyclerView, with one view type for images and one for
 * videos chosen from each item's isVideo flag. Video rows keep a duration label and load a cover
 * picture, while image rows hide that label and load a thumbnail of the original. A click on any
 * row is passed to the OnAlbumAction listener with the item and its current position.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import java.util.List;

import rx.functions.Action1;

public class ImageAlbumAdapter extends RecyclerView.Adapter<ImageAlbumAdapter.ImageViewHolder> {

    private List<PreviewImage> mImages;

    /**
     * Read on every click, so the listener can be set or replaced after rows already exist.
     */
    protected OnAlbumAction mAction;

    public ImageAlbumAdapter(List<PreviewImage> images) {
        this.mImages = images;
    }

    private final int TYPE_IMAGE = 0;
    private final int TYPE_VIDEO = 1;

    public void setAlbumAction(OnAlbumAction action) {
        mAction = action;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_IMAGE builds a video holder; a holder's type never
        // changes, so hiding the label once in its constructor is enough.
        ImageViewHolder holder = new ImageViewHolder(parent, viewType != TYPE_IMAGE);
        RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The position is read at click time rather than captured here, because a holder
                // is reused for other rows; NO_POSITION, for a row being removed, drops the click.
                if (mAction != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mAction.onClick(mImages.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int position) {
        holder.bind(mImages.get(position), getItemViewType(position) == TYPE_VIDEO);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the methods that index mImages are not reached.
        return mImages != null ? mImages.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (mImages.get(position).isVideo) {
            return TYPE_VIDEO;
        }

        return TYPE_IMAGE;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvImg;
        DrawableBoundsTextView mTvDuration;

        private Context mContext;

        /**
         * Inflates the row without attaching it to the parent, since the RecyclerView attaches it
         * itself; ButterKnife.bind fills mIvImg and mTvDuration and must run before mTvDuration is
         * used.
         */
        public ImageViewHolder(ViewGroup parent, boolean isVideo) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_album, parent, false));
            mContext = parent.getContext();
            ButterKnife.bind(this, itemView);
            if (!isVideo) {
                mTvDuration.setVisibility(View.GONE);
            }
        }

        public void bind(PreviewImage image, boolean isVideo) {
            if (isVideo) {
                // Video rows show the item's duration formatted by DateUtil and load the separate
                // video_pic image rather than the media itself.
                mTvDuration.setText(DateUtil.durationToTime(image.duration));
                ImageLoader.displayImageWithGlide(mContext, image.video_pic, mIvImg);
            } else {
                ImageLoader.displayThumbnail(mContext, image.getOrigin(), mIvImg);
            }
        }
    }

    public interface OnAlbumAction {
        void onClick(PreviewImage image, int position);
    }
}
