/*
 * Selection lives on each PreviewImage's isSelected field. On every page change the check box is
 * read from that page's picture, and toggle flips the field in place. updateSendButton recounts
 * the selected pictures after each toggle to label and enable the send button. Sending turns the
 * selected pictures into ImageFile objects with selectedFiles, each tagged with the origin switch,
 * and posts one ImageSelectResultEvent before closing.
 */
package com.lorbedor.presentation.ui.preview;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.ArrayList;

import in.workarounds.bundler.Bundler;

/**
 * Pages through local pictures about to be sent, each with a check box, and an "original" switch
 * for the whole send; sending hands the checked pictures to the screen named by mClass and mId.
 */
public class ImagePreviewWithOriginSelectionActivity extends BaseActivityV2 {

    ArrayList<PreviewImage> mImages;
    int mIndex;
    Class mClass;
    String mId;
    int mMaxSelectCount;
    boolean mIsSelectOriginPic;

    ViewPager mViewPager;
    CheckBox mCbSelect;
    CheckBox mCbOrigin;
    Button mBtnSend;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview_origin_selection;
    }

    @Override
    protected void setView() {
        // A missing list becomes empty, so the pager and the counts still work when there are no
        // pictures.
        if (mImages == null) mImages = new ArrayList<>();
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mCbSelect = (CheckBox) findViewById(R.id.cb_select);
        mCbOrigin = (CheckBox) findViewById(R.id.cb_origin);
        mBtnSend = (Button) findViewById(R.id.btn_send);
        mViewPager.setAdapter(new ImagePreviewAdapter(mImages));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                // The box shows the new page's own state, not the one left over from the previous
                // page.
                mCbSelect.setChecked(mImages.get(position).isSelected);
            }
        });
        // An out-of-range index leaves the pager on its first page and the box as the layout set
        // it.
        if (mIndex >= 0 && mIndex < mImages.size()) {
            mViewPager.setCurrentItem(mIndex, false);
            mCbSelect.setChecked(mImages.get(mIndex).isSelected);
        }
        mCbOrigin.setChecked(mIsSelectOriginPic);
        mCbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImages.isEmpty()) return;
                // The box has already flipped itself by the time of the click, so a refusal sets
                // it back to unchecked. On success the model now matches the box.
                if (!toggle(mImages, mIndex, mMaxSelectCount)) {
                    mCbSelect.setChecked(false);
                    showMsg(R.string.max_choose);
                }
                updateSendButton();
            }
        });
        mCbOrigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read only when sending; it changes neither the count nor the selection.
                mIsSelectOriginPic = mCbOrigin.isChecked();
            }
        });
        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ImageFile> files = selectedFiles(mImages, mIsSelectOriginPic);
                // Nothing is sent without a selection, matching the disabled send button.
                if (files.isEmpty()) return;
                MDEventBus.getBus().post(new ImageSelectResultEvent(files, mClass, mId));
                finishView();
            }
        });
        updateSendButton();
    }

    @Override
    protected void initData() {
    }

    private void updateSendButton() {
        // The origin flag does not change the count, so false is passed.
        int count = selectedFiles(mImages, false).size();
        // Example: three selected pictures give the send label followed by "(3)"; none gives the
        // plain label and a disabled button.
        mBtnSend.setText(getString(R.string.send) + (count > 0 ? "(" + count + ")" : ""));
        mBtnSend.setEnabled(count > 0);
    }

    /**
     * Flips the picture's check; a new check past the limit (0 means none) is refused.
     */
    static boolean toggle(ArrayList<PreviewImage> images, int index, int maxSelectCount) {
        PreviewImage image = images.get(index);
        // Unchecking is always allowed. Checking is refused once the count reaches the limit: with
        // a limit of 9 and 9 selected, a tenth is refused, while a limit of 0 accepts any number.
        if (!image.isSelected && maxSelectCount > 0 && selectedFiles(images, false).size() >= maxSelectCount) {
            return false;
        }
        image.isSelected = !image.isSelected;
        return true;
    }

    static ArrayList<ImageFile> selectedFiles(ArrayList<PreviewImage> images, boolean origin) {
        ArrayList<ImageFile> files = new ArrayList<>();
        for (PreviewImage image : images) {
            if (image.isSelected) {
                // Files come out in the list's order, with the name and size taken from the
                // picture, and the origin flag set on every file. isVideo is copied so that videos
                // stay marked.
                ImageFile file = new ImageFile(image.getOrigin(), image.getName(), 0, image.getSize(), origin);
                file.isVideo = image.isVideo;
                files.add(file);
            }
        }
        return files;
    }
}
