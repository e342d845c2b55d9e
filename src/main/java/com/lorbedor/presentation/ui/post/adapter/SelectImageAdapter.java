/*
 * Maps adapter positions onto the leading tiles and the pictures. getTileCount gives the number of
 * tiles, and getItemViewType picks the type for each position. onBindViewHolder turns a picture
 * position back into a list index by subtracting the tile count. Clicks are routed by view type to
 * the SelectImageClickListener. setHasPermission switches between the picture list and the single
 * permission tile, and redraws everything.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

/**
 * The row of local pictures and videos to attach. It starts with the camera tile (when pictures
 * may be taken) and the video tile (when videos may be recorded); with both there are two tiles,
 * otherwise one, and the pictures follow. Without storage permission a single tile asks for it.
 */
public class SelectImageAdapter extends RecyclerView.Adapter<SelectImageAdapter.TileViewHolder> {

    public interface SelectImageClickListener {
        void cameraClick();

        void videoClick();

        void requestPermissionClick();

        /** position is the adapter position, tiles included. */
        void imageClick(View view, int position);
    }

    /**
     * Only TYPE_IMAGE inflates the picture layout; the camera, video and permission types all
     * share the tile layout.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_PERMISSION = 2;
    private static final int TYPE_IMAGE = 3;

    private final Context mContext;
    private final boolean mShowImageFile;
    private final boolean mShowVideoFile;
    /**
     * Kept as given rather than copied, so later changes to the list show only after the adapter
     * is notified.
     */
    private final List<ImageFile> mImageFiles;
    private boolean mHasPermission;
    private SelectImageClickListener mClickListener;

    public SelectImageAdapter(Context context, boolean hasPermission, boolean showImageFile, boolean showVideoFile, List<ImageFile> imageFiles) {
        mContext = context;
        mHasPermission = hasPermission;
        mShowImageFile = showImageFile;
        mShowVideoFile = showVideoFile;
        mImageFiles = imageFiles;
    }

    public void setClickListener(SelectImageClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setHasPermission(boolean hasPermission) {
        mHasPermission = hasPermission;
        notifyDataSetChanged();
    }

    /**
     * Returns 1 even when neither flag is set. In that case position 0 shows the video tile,
     * because mShowImageFile is false.
     */
    private int getTileCount() {
        return mShowImageFile && mShowVideoFile ? 2 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with both flags: position 0 is the camera tile, 1 is the video tile, and
        // pictures start at 2. With only the video flag, position 0 is the video tile and pictures
        // start at 1.
        if (position == 0) {
            return mShowImageFile ? TYPE_CAMERA : TYPE_VIDEO;
        }
        if (position < getTileCount()) {
            return TYPE_VIDEO;
        }
        // Without permission, the one position after the tiles is the permission tile.
        return mHasPermission ? TYPE_IMAGE : TYPE_PERMISSION;
    }

    @Override
    public int getItemCount() {
        // Example: both tiles and 5 pictures give 2 + 5 = 7. Without permission the count is 2 + 1
        // = 3, whatever the list holds. A null list counts as empty.
        return getTileCount() + (mHasPermission ? (mImageFiles == null ? 0 : mImageFiles.size()) : 1);
    }

    @Override
    public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_IMAGE ? R.layout.item_select_image : R.layout.item_select_image_tile;
        return new TileViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final TileViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        if (viewType == TYPE_IMAGE) {
            // The list index is the position minus the tile count; with two tiles, position 2
            // reads picture 0.
            ImageFile imageFile = mImageFiles.get(position - getTileCount());
            ImageLoader.displayThumbnail(mContext, imageFile.path, holder.mIvImage);
            holder.mIvSelect.setSelected(imageFile.click);
            holder.mTvLabel.setVisibility(imageFile.isVideo ? View.VISIBLE : View.GONE);
            // The seconds shown come from duration / 1000 in integer division, so 12500 gives 12.
            holder.mTvLabel.setText(imageFile.isVideo ? mContext.getString(R.string.post_video_seconds, imageFile.duration / 1000) : null);
        } else {
            // Tiles carry only a text label, chosen by their type.
            holder.mTvLabel.setText(viewType == TYPE_CAMERA ? R.string.take_photo
                    : viewType == TYPE_VIDEO ? R.string.record_video : R.string.request_storage_permission);
        }
        // viewType is fixed when the row is bound. For pictures, the position is read only at
        // click time through getAdapterPosition, so it reflects any move since binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is set are ignored.
                if (mClickListener == null) {
                    return;
                }
                switch (viewType) {
                    case TYPE_CAMERA:
                        mClickListener.cameraClick();
                        break;
                    case TYPE_VIDEO:
                        mClickListener.videoClick();
                        break;
                    case TYPE_PERMISSION:
                        mClickListener.requestPermissionClick();
                        break;
                    default:
                        // The position passed includes the leading tiles; subtract getTileCount to
                        // index mImageFiles.
                        mClickListener.imageClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * One holder serves both layouts. mTvLabel is used for every type, while mIvImage and
     * mIvSelect are touched only when a TYPE_IMAGE row is bound.
     */
    static class TileViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvImage;
        ImageView mIvSelect;
        TextView mTvLabel;

        TileViewHolder(View itemView) {
            super(itemView);
            mIvImage = (ImageView) itemView.findViewById(R.id.iv_image);
            mIvSelect = (ImageView) itemView.findViewById(R.id.iv_select);
            mTvLabel = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }
}
