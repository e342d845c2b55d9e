/*
 * Host screen for the picture chooser: it receives its options from the starting intent and passes
 * them on unchanged as arguments of one ImageSelectorFragment. It has no presenter and loads
 * nothing itself. mIsOcr is not passed on; the fragment reads it from this activity when it sends
 * its result.
 */
package com.lorbedor.presentation.ui.image;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.ArrayList;

import in.workarounds.bundler.Bundler;

/**
 * Picks pictures from the phone for the screen named by mClass and mId; the grid and the sending
 * live in ImageSelectorFragment.
 */
public class ImageSelectorActivity extends BaseActivityV2 {

    boolean isSingleSelect;
    int mMaxSelectCount;
    boolean isShowCamera;
    ArrayList<ImageFile> mSelectedPicPathList;
    boolean isSelectForPost;
    Class mClass;
    String mId;
    boolean mHasVideoFile;
    /**
     * Defaults to true, so pictures are offered unless the starter sets this option.
     */
    boolean mHasImageFile = true;
    boolean mShowTakeVideo;
    ArrayList<PreviewImage> mOldImages;
    boolean mOrigin;
    boolean mIsOcr;

    @Override
    protected void initInjector() {
        // Bundler fills the fields above from the intent before setView reads them.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_selector;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_picture);
        // After a recreation the fragment manager restores the fragment it already holds, and this
        // check keeps a second copy from being added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, ImageSelectorFragmentBundler.build()
                            .mClass(mClass)
                            .mId(mId)
                            .isSingleSelect(isSingleSelect)
                            .mMaxSelectCount(mMaxSelectCount)
                            .isShowCamera(isShowCamera)
                            .mHasVideoFile(mHasVideoFile)
                            .mShowTakeVideo(mShowTakeVideo)
                            .mHasImageFile(mHasImageFile)
                            .mAlreadySelectedPicList(mSelectedPicPathList)
                            .mOrigin(mOrigin)
                            .mOldImages(mOldImages)
                            .create())
                    .commit();
        }
    }

    @Override
    protected void initData() {
    }
}
