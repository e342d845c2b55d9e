/*
 * Binds one zoomable picture page. The constructor keeps the root view and page position. bind
 * turns the path into a file URI for the scale image view and installs click and long-press
 * listeners that report that position. onDestroy releases the view's decoded image, so the view
 * must be bound again before it shows anything.
 */
package com.lorbedor.presentation.ui.camera2.viewholder;

import android.net.Uri;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;

import java.io.File;

/**
 * One picture page of the captured-pictures preview: the local file, zoomable; a tap and a long
 * press go to the page action with the page position.
 */
public class Camrera2ImagePreviewViewHolder {

    public SubsamplingScaleImageView mIvImg;

    private View mViewRoot;
    private int mPosition;

    public Camrera2ImagePreviewViewHolder(View view, int position) {
        mViewRoot = view;
        mPosition = position;
        mIvImg = (SubsamplingScaleImageView) view.findViewById(R.id.iv_img);
    }

    public void bind(String path, final ImagePreviewAdapter.OnPageAction action) {
        // path must be a local filesystem path; it is wrapped as a file URI, so a content or web
        // URI string given here would not resolve.
        mIvImg.setImage(ImageSource.uri(Uri.fromFile(new File(path))));
        mIvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null action is allowed; clicks then do nothing.
                if (action != null) {
                    action.onClick(mPosition);
                }
            }
        });
        mIvImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (action != null) {
                    action.onLongClick(mPosition);
                }
                // Returning true consumes the long press even when no action is set, so the same
                // gesture does not also fire the click listener.
                return true;
            }
        });
    }

    public View getRootView() {
        return mViewRoot;
    }

    public void onDestroy() {
        // Frees the image memory held by SubsamplingScaleImageView.
        mIvImg.recycle();
    }
}
