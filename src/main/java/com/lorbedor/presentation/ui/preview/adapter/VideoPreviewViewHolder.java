/*
 * Holds the views of one preview page for a video and fills them from a PreviewImage. The root
 * view and page position are fixed when the holder is made. bind either shows a thumbnail with a
 * play icon or shows an empty layout, and routes taps back through an
 * ImagePreviewAdapter.OnPageAction with the stored position.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class VideoPreviewViewHolder {

    @BindView(R.id.image)
    public ImageView mImage;
    @BindView(R.id.iv_video_thumb)
    public ImageView mIvVideoThumb;
    @BindView(R.id.image_empty)
    public ImageView mImageEmpty;
    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;
    @BindView(R.id.layout_empty)
    public RelativeLayout mLayoutEmpty;
    @BindView(R.id.rl_video)
    public RelativeLayout mRlVideo;

    private Context mContext;

    private View mViewRoot;

    /**
     * Page index passed to every OnPageAction callback; it never changes after construction, so
     * reusing the holder for another page would report the old index.
     */
    private int mPosition;

    public VideoPreviewViewHolder(View view, int position) {
        mViewRoot = view;
        mPosition = position;
        ButterKnife.bind(this, view);
        mContext = mViewRoot.getContext();
    }

    public void bind(final PreviewImage image, final ImagePreviewAdapter.OnPageAction onPageAction) {
        // For a previewable item, a local file is loaded from its path, and a remote one is loaded
        // from video_pic at the video's size with a gray placeholder. If neither applies, nothing
        // is loaded, but the image and play icon are still shown.
        if (image.allowPreview()) {
            if (image.mIsLocalFile) {
                ImageLoader.displayImage(mContext, image.getFilePath(), mImage);
            } else if (!TextUtils.isEmpty(image.video_pic)) {
                ImageLoader.displayImageWithGlide(mContext, image.video_pic, R.color.Gray, image.videoWidth, image.videoHeight, mImage);
            }
            mImage.setVisibility(View.VISIBLE);
            mIvVideoThumb.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.GONE);
            mIvVideoThumb.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }

        // The play icon asks to start the video, while taps on the image or on the empty layout
        // both go to onClick; each callback is skipped when onPageAction is null.
        RxViewUtil.clicks(mIvVideoThumb)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onPageAction != null) {
                            onPageAction.onVideoPlayClick(mPosition);
                        }
                    }
                });

        RxViewUtil.clicks(mImage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onPageAction != null) {
                            onPageAction.onClick(mPosition);
                        }
                    }
                });

        RxViewUtil.clicks(mLayoutEmpty)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onPageAction != null) {
                            onPageAction.onClick(mPosition);
                        }
                    }
                });
    }

    public View getRootView() {
        return mViewRoot;
    }
}
