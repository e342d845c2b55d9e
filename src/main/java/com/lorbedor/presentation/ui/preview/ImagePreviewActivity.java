/*
 * Builds an ImagePreviewAdapter over mImages and keeps mIndex and the position label in step with
 * the pager. Page actions are routed here: a tap closes, play starts the video player with the
 * local copy when there is one, and a long press opens the save dialog. The screen registers on
 * MDEventBus in setView and unregisters in onDestroy, so onUploadFolderSelected receives the
 * folder picked for a knowledge save. initData asks the presenter for download records, and
 * gotDownloadRecord stores local paths on the pictures; the other view callbacks act on the page
 * currently shown.
 */
package com.lorbedor.presentation.ui.preview;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.lorbedor.presentation.ui.preview.adapter.PreviewImageLongActionBottomDialog;
import com.lorbedor.presentation.ui.preview.component.DaggerPreviewComponent;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;
import com.lorbedor.presentation.ui.preview.view.IImagePreviewView;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import in.workarounds.bundler.Bundler;

/**
 * Full-screen pager over pictures and videos. The pictures come in the intent or, when the intent
 * holds none, through WeakDataHolder under "preview_image". A tap closes the screen, a video's play
 * button plays it, and a long press offers saving to the phone or to the knowledge centre.
 */
public class ImagePreviewActivity extends BaseActivityV2 implements IImagePreviewView {

    @Inject
    IImagePreviewPresenter mPresenter;

    ArrayList<PreviewImage> mImages;
    int mIndex;
    int mFrom;
    int mTypeFrom;
    String mSourceId;
    String mSourceName;
    String mRootId;
    String mParentId;
    String mExtendsId;
    boolean mCanNotDownload;
    boolean mHasDeleteWorkSheetPermission;
    String mEventBusId;

    ViewPager mViewPager;
    TextView mTvIndex;

    private ImagePreviewAdapter mAdapter;

    @Override
    protected void initInjector() {
        DaggerPreviewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void setView() {
        // Registered here and unregistered in onDestroy, so the folder picked in the picker
        // reaches onUploadFolderSelected.
        MDEventBus.getBus().register(this);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mTvIndex = (TextView) findViewById(R.id.tv_index);
        // The held value is cast without a check. Anything that is not an ArrayList, null
        // included, gives an empty list, so mImages is never null after this.
        if (mImages == null) {
            Object images = WeakDataHolder.getInstance().getData("preview_image");
            mImages = images instanceof ArrayList ? (ArrayList<PreviewImage>) images : new ArrayList<PreviewImage>();
        }
        mAdapter = new ImagePreviewAdapter(mImages);
        mAdapter.setPageAction(new ImagePreviewAdapter.OnPageAction() {
            @Override
            public void onClick(int position) {
                finishView();
            }

            @Override
            public void onVideoPlayClick(int position) {
                PreviewImage image = mImages.get(position);
                // Uses the local copy when isLocalFile says there is one, otherwise the origin;
                // the origin is passed as the second argument either way.
                String path = image.isLocalFile() ? image.getFilePath() : image.getOrigin();
                Bundler.videoPlayerActivity(path, image.getOrigin()).start(ImagePreviewActivity.this);
            }

            @Override
            public void onLongClick(int position) {
                showLongClickDialog(mImages.get(position));
            }

            // Load status is not used by this screen.
            @Override
            public void onLoadStatusUpdate(int status) {
            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                updateIndex();
            }
        });
        // An out-of-range index leaves the pager on its first page.
        if (mIndex >= 0 && mIndex < mImages.size()) {
            mViewPager.setCurrentItem(mIndex, false);
        }
        updateIndex();
    }

    @Override
    protected void initData() {
        mPresenter.checkDownloadRecord(mImages);
    }

    private void updateIndex() {
        // Shown one-based: mIndex 0 with 5 pictures reads "1/5". An empty list shows nothing.
        mTvIndex.setText(mImages.isEmpty() ? "" : (mIndex + 1) + "/" + mImages.size());
    }

    private PreviewImage current() {
        // Reads the pager's current item rather than mIndex; returns null when there are no
        // pictures.
        return mImages.isEmpty() ? null : mImages.get(mViewPager.getCurrentItem());
    }

    private void showLongClickDialog(final PreviewImage image) {
        // No dialog when downloading is barred or when the picture does not allow a long press.
        if (mCanNotDownload || !image.canLongPress()) return;
        PreviewImageLongActionBottomDialog dialog = new PreviewImageLongActionBottomDialog(this);
        dialog.setOnActionClickCallBack(new PreviewImageLongActionBottomDialog.OnActionClickCallBack() {
            @Override
            public void onSaveLocalClick() {
                mPresenter.saveImageToLocal(image.getOrigin(), image.getName());
            }

            @Override
            public void onSaveKcClick() {
                // Opens the folder picker with the picture's name as the default file name. The
                // folder picked comes back as a KcSelectUploadFolderEvent.
                Bundler.selectFolderActivity().mShowChangeFileName(true).mSaveFileName(image.getName())
                        .mFor(2).start(ImagePreviewActivity.this);
            }

            @Override
            public void onDecodeCodeClick() {
            }
        });
        dialog.show();
    }

    @Subscribe
    public void onUploadFolderSelected(KcSelectUploadFolderEvent event) {
        // Acts on the page shown when the event arrives. A non-empty new name from the picker
        // replaces the picture's own name.
        PreviewImage image = current();
        if (image == null) return;
        mPresenter.saveImageToKC(TextUtils.isEmpty(event.mNewFileName) ? image.getName() : event.mNewFileName,
                image.getOrigin(), image.getSize(), event.mSelectFolder);
    }

    @Override
    public void gotDownloadRecord(String fileUrl, int progress) {
        // The record's position comes in the second argument: that page now reads its local copy.
        if (progress < 0 || progress >= mImages.size()) return;
        mImages.get(progress).setFilePath(fileUrl);
    }

    @Override
    public void openImage() {
        PreviewImage image = current();
        if (image != null) {
            mPresenter.openImage(image.getOrigin(), image.getName());
        }
    }

    @Override
    public void openKnowledgeImageShareView(Node node) {
        PreviewImage image = current();
        if (image != null) {
            Bundler.fileDispatchShareActivity(getClass(), image).mNode(node).start(this);
        }
    }

    @Override
    public void openNormalImageShareView() {
        // Opens the same share screen, but with no knowledge node.
        openKnowledgeImageShareView(null);
    }

    @Override
    public void editFile(File file) {
        // The same file is given as both source and save path, so done in the editor writes over
        // this file.
        Bundler.iMGEditActivity(Uri.fromFile(file), file.getAbsolutePath(), null, 10).start(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the adapter and the base class are torn down, so no bus event reaches
        // a screen being destroyed.
        MDEventBus.getBus().unregister(this);
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        super.onDestroy();
    }
}
