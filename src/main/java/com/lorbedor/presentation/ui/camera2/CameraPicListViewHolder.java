/*
 * Holds one row of a camera picture list: it inflates the row layout, binds its views and forwards
 * taps to the adapter's listener. The constructor wires two click streams. A tap on the whole row
 * reports onImageClick, and a tap on the delete area reports onDelete. Each reports the holder's
 * layout position at tap time, so it stays correct after rows move. bind sets the overlay icon
 * according to whether the path is a video, then loads the picture.
 */
package com.lorbedor.presentation.ui.camera2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.camera2.adapter.CameraPicListAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class CameraPicListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.ll_delete)
    LinearLayout mLlDelete;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.rl_video)
    RelativeLayout mRlVideo;

    private final Context mContext;
    private final CameraPicListAdapter.OnImageActionClickListener mOnImageActionClickListener;

    public CameraPicListViewHolder(ViewGroup viewGroup, CameraPicListAdapter.OnImageActionClickListener onImageActionClickListener) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself;
        // attaching here would add it twice.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_camera2_pic_list, viewGroup, false));
        ButterKnife.bind(this, itemView);
        this.mContext = viewGroup.getContext();
        this.mOnImageActionClickListener = onImageActionClickListener;

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener may be null, in which case taps are ignored.
                if (onImageActionClickListener != null) {
                    onImageActionClickListener.onImageClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mLlDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onImageActionClickListener != null) {
                    // The field and the constructor parameter hold the same listener, so the null
                    // check above covers this call.
                    mOnImageActionClickListener.onDelete(getLayoutPosition());
                }
            }
        });
    }

    public void bind(final String path) {
        // The overlay is shown in both branches; only its icon differs, with a play icon for video
        // files and a preview icon for everything else.
        if (FileUtil.isVideo(path)) {          // 视频显示播放按钮
            mRlVideo.setVisibility(View.VISIBLE);
            mIvVideo.setImageResource(R.drawable.ic_video_white);
        } else {
            mRlVideo.setVisibility(View.VISIBLE);
            mIvVideo.setImageResource(R.drawable.sel_file_preview_open);
        }
        // Loads the file at path into the row's image view through ImageLoader.
        ImageLoader.displayImageWithoutCache(mContext, path, mIvImage);
    }
}
