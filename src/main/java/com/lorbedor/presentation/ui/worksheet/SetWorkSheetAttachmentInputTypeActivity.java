/*
 * Screen where the user picks one of four attachment input types for a worksheet control. The
 * control arrives as mControl, and the choice is stored in its mEnumDefault2 as a value from 0 to
 * 3. refreshSelect copies that value onto the four checkboxes. Each click writes its value,
 * refreshes the boxes, posts the changed control on MDEventBus and closes the screen, so one tap
 * both selects and returns.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetInputType;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class SetWorkSheetAttachmentInputTypeActivity extends BaseActivityV2 {
    DrawableBoundsCheckBox mDbNotLimit;
    DrawableBoundsCheckBox mDbTakePhoto;
    DrawableBoundsCheckBox mDbRecordVideo;
    DrawableBoundsCheckBox mDbPhotoOrVideo;

    /**
     * Its key is m_control in SetWorkSheetAttachmentInputTypeActivityBundler, whose Parser.into
     * copies it here. setView dereferences it, so it must be non-null before setView runs.
     */
    WorksheetTemplateControl mControl;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_worksheet_input_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the four checkbox fields through
        // SetWorkSheetAttachmentInputTypeActivity$$ViewBinder; the fields stay null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.attachment_mobile_add);
        refreshSelect();
        RxViewUtil.clicks(mDbNotLimit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Values are 0 for mDbNotLimit, 1 for mDbTakePhoto, 2 for mDbRecordVideo and 3 for
                // mDbPhotoOrVideo, matching the cases in refreshSelect.
                mControl.mEnumDefault2 = 0;
                refreshSelect();
                sendEventExit();
            }
        });
        RxViewUtil.clicks(mDbTakePhoto).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mControl.mEnumDefault2 = 1;
                refreshSelect();
                sendEventExit();
            }
        });
        RxViewUtil.clicks(mDbRecordVideo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mControl.mEnumDefault2 = 2;
                refreshSelect();
                sendEventExit();
            }
        });
        RxViewUtil.clicks(mDbPhotoOrVideo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mControl.mEnumDefault2 = 3;
                refreshSelect();
                sendEventExit();
            }
        });
    }

    /**
     * Posts the same mControl object that was just edited, so the receiver sees the new
     * mEnumDefault2; the screen finishes right after posting.
     */
    private void sendEventExit() {
        MDEventBus.getBus().post(new EventSelectWorkSheetInputType(mControl));
        finishView();
    }

    private void refreshSelect() {
        // Exactly one box ends up checked for 0 to 3. Any other value matches no case and leaves
        // the boxes as they were; e.g. 5 changes nothing.
        switch (mControl.mEnumDefault2) {
            case 0: {
                mDbNotLimit.setChecked(true);
                mDbTakePhoto.setChecked(false);
                mDbRecordVideo.setChecked(false);
                mDbPhotoOrVideo.setChecked(false);
                break;
            }
            case 1: {
                mDbNotLimit.setChecked(false);
                mDbTakePhoto.setChecked(true);
                mDbRecordVideo.setChecked(false);
                mDbPhotoOrVideo.setChecked(false);
                break;
            }
            case 2: {
                mDbNotLimit.setChecked(false);
                mDbTakePhoto.setChecked(false);
                mDbRecordVideo.setChecked(true);
                mDbPhotoOrVideo.setChecked(false);
                break;
            }
            case 3: {
                mDbNotLimit.setChecked(false);
                mDbTakePhoto.setChecked(false);
                mDbRecordVideo.setChecked(false);
                mDbPhotoOrVideo.setChecked(true);
                break;
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

}
