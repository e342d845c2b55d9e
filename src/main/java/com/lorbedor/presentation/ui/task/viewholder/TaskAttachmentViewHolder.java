/*
 * Shows one attachment tile for a task, chosen from an AttachmentUploadInfo: a picture thumbnail,
 * a video frame with its duration, or a colored box with the file name and extension. The tile at
 * position 3 also overlays a "+ n" count of further attachments. Taps on the tile go to an
 * item-click listener with the row's layout position, subscribed once in the constructor.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class TaskAttachmentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R.id.tv_file_ext)
    TextView mTvFileExt;
    @BindView(R.id.ll_file_container)
    LinearLayout mLlFileContainer;
    @BindView(R.id.tv_more_num)
    TextView mTvMoreNum;
    @BindView(R.id.ll_more_container)
    LinearLayout mLlMoreContainer;
    @BindView(R.id.tv_video_duration)
    DrawableBoundsTextView mTvVideoDuration;

    public TaskAttachmentViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_attachment, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(AttachmentUploadInfo info, int position, int showNum) {
        // Only index 3 gets the overlay, and every other position hides it, which resets recycled
        // tiles; with showNum 5 the label reads "+ 5".
        if (position == 3) {
            mLlMoreContainer.setVisibility(View.VISIBLE);
            mTvMoreNum.setText("+ " + String.valueOf(showNum));
        } else {
            mLlMoreContainer.setVisibility(View.GONE);
        }

        // Each branch sets the image, file box and duration visibility itself, because a recycled
        // tile may still show another kind's layout.
        if (info.isPic) {
            mIvImage.setVisibility(View.VISIBLE);
            mLlFileContainer.setVisibility(View.GONE);
            mTvVideoDuration.setVisibility(View.GONE);

            // Picture sources are tried in order: thumbnailFullPath, then originalFileFullPath,
            // then server joined with key when both are null or empty.
            if (TextUtils.isEmpty(info.thumbnailFullPath)) {
                if (TextUtils.isEmpty(info.originalFileFullPath)) {
                    ImageLoader.displayThumbnail(mIvImage.getContext(), info.server + info.key, mIvImage);
                    return;
                }

                ImageLoader.displayThumbnail(mIvImage.getContext(), info.originalFileFullPath, mIvImage);
                return;
            }

            ImageLoader.displayThumbnail(mIvImage.getContext(), info.thumbnailFullPath, mIvImage);
        } else if (FileUtil.isVideo(info.getFileName())) {
            ImageLoader.displayImageWithGlide(mIvImage.getContext(), info.thumbnailPath, mIvImage);
            mTvVideoDuration.setVisibility(View.VISIBLE);
            mIvImage.setVisibility(View.VISIBLE);
            mLlFileContainer.setVisibility(View.GONE);
            // The duration is multiplied by 1000 and truncated to int before formatting, so
            // 12.3456 becomes 12345.
            mTvVideoDuration.setText(DateUtil.durationToTime((int) (info.duration * 1000.0)));
        } else {
            mIvImage.setVisibility(View.GONE);
            mLlFileContainer.setVisibility(View.VISIBLE);
            mTvVideoDuration.setVisibility(View.GONE);
            // The image view is hidden in this branch, so any request ImageLoader still holds for
            // it is cancelled.
            ImageLoader.cancelRequest(mIvImage.getContext(), mIvImage);
            mTvFileName.setText(FileUtil.getFileNameWithoutExtension(info.originalFileName));
            mTvFileExt.setText(info.ext);
            // The extension selects a color resource through AppUtil, which ResUtil then turns
            // into the box's background color.
            mLlFileContainer.setBackgroundColor(ResUtil.getColorRes(AppUtil.getFileTypeColorRes(info.ext)));
        }
    }
}
