/*
 * Binds one page of a picture pager that holds a video. The constructor finds the image and the
 * play icon and hides the empty placeholder. bind loads the path into the image and subscribes
 * click handlers on both views. Each handler reports the position stored at construction to the
 * page action.
 */
package com.lorbedor.presentation.ui.camera2.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import rx.functions.Action1;

/**
 * One video page of the captured-pictures preview: the local video's first frame with a play
 * button; the page position is fixed when it is built.
 */
public class Camera2VideoPreviewViewHolder {

    public ImageView mImage;
    public ImageView mIvVideoThumb;

    private Context mContext;
    private View mViewRoot;
    /**
     * Set only in the constructor, so every click this holder reports carries the position it was
     * built with.
     */
    private int mPosition;

    public Camera2VideoPreviewViewHolder(View view, int position) {
        mViewRoot = view;
        mPosition = position;
        mContext = view.getContext();
        mImage = (ImageView) view.findViewById(R.id.image);
        mIvVideoThumb = (ImageView) view.findViewById(R.id.iv_video_thumb);
        // Hidden once here; nothing in this class shows the placeholder again.
        view.findViewById(R.id.layout_empty).setVisibility(View.GONE);
    }

    /**
     * The action may be null; the handlers below check it at click time, so clicks then do
     * nothing.
     */
    public void bind(String path, final ImagePreviewAdapter.OnPageAction onPageAction) {
        ImageLoader.displayImage(mContext, path, mImage);
        RxViewUtil.clicks(mIvVideoThumb)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onPageAction != null) {
                            // A click on the play icon reports onVideoPlayClick, while a click on
                            // the image below reports onClick.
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
    }

    public View getRootView() {
        return mViewRoot;
    }
}
