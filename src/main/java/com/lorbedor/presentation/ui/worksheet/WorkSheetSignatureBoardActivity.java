/*
 * Hosts a signature drawing board whose confirm action saves the drawing as a PNG and hands it
 * back to the caller. Touch moves and the re-input button call invalidateOptionsMenu so that
 * onCreateOptionsMenu can re-read isBitmapEmpty and enable or grey out confirm. Confirm first
 * checks storage permission. If access is granted, PixelShot renders mSignatureView to a file. On
 * success an AttachmentUploadInfo for that file is posted on MDEventBus, tagged with the injected
 * mEventBusId and mControlId, and the activity closes.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.customview.MySignatureView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetSignatureEnd;
import com.lorbedor.presentation.ui.worksheet.util.PixelShot;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.io.File;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetSignatureBoardActivity extends BaseActivityV2 {

    @BindView(R.id.signature_view)
    MySignatureView mSignatureView;

    @BindView(R.id.tv_reinput)
    TextView mTvReinput;

    @Arg
    String mEventBusId;

    @Arg
    String mControlId;

    /**
     * Replaced on every menu rebuild and null until onCreateOptionsMenu first runs.
     */
    private MenuItem mConfirmItem;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_signature_board;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.signature_filed);
        // Storage access is requested up front only when it is missing. A refusal just shows a
        // message, and onOptionsItemSelected checks the permission again before any file is
        // written.
        if(!getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            if(!permission.granted){
                                showMsg(R.string.please_grant_permission);
                            }
                        }
                    });
        }
        initClick();
    }

    private void initClick() {

        // Clearing the canvas makes isBitmapEmpty true again, so the menu rebuild disables
        // confirm. The re-input button stays hidden until the next stroke shows it again.
        RxViewUtil.clicks(mTvReinput).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSignatureView.clearCanvas();
                invalidateOptionsMenu();
                mTvReinput.setVisibility(View.GONE);

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The check runs before super.dispatchTouchEvent delivers this event to the view, so it
        // sees the canvas as it was before this move. On the move that draws the first stroke the
        // bitmap still reads empty, so the menu is invalidated. When the menu is rebuilt later,
        // onCreateOptionsMenu finds ink and enables confirm.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {

            if (mSignatureView.isBitmapEmpty()) {
                invalidateOptionsMenu();
            } else {
                mTvReinput.setVisibility(View.VISIBLE);
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because mSignatureView is null until the binder assigns
        // it.
        mSignatureView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm_no_icon, menu);
        mConfirmItem = menu.findItem(R.id.menu_confirm);
        // Enabled and title colour both follow isBitmapEmpty: an empty board gets a disabled item
        // with a grey title, and any ink gets an enabled item with a coloured title.
        mConfirmItem.setEnabled(!mSignatureView.isBitmapEmpty());
        mConfirmItem.setTitle(mSignatureView.isBitmapEmpty()?Html.fromHtml("<font color='#9e9e9e'>"+res().getString(R.string.confirm)+"</font>"):Html.fromHtml("<font color='#2196f3'>"+res().getString(R.string.confirm)+"</font>"));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_confirm){
            // Without write access nothing is saved. The dialog's positive button only requests
            // the permission again, and its negative button only dismisses the dialog.
            if(!getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                new DialogBuilder(this)
                        .title(R.string.please_grant_permission)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Action1<Permission>() {
                                            @Override
                                            public void call(Permission permission) {

                                            }
                                        });
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
                // Consumes the click without saving. The user must press confirm again after
                // granting access.
                return true;
            }
            // The millisecond clock becomes the file name, so repeated saves get distinct names
            // unless they fall in the same millisecond. The directory is the relative path
            // lorbedor/images, joined with the platform separator.
            String fileName = System.currentTimeMillis() + "";
            String filePath = "lorbedor" + File.separator + "images";
            showLoadingDialog();
            // The loading dialog shown above is dismissed in both listener callbacks. The view is
            // rendered onto a 2400 by 1200 canvas and written as PNG.
            PixelShot.of(mSignatureView)
                    .setBgColor("#ffffff")
                    .setResultListener(new PixelShot.PixelShotListener() {
                        @Override
                        public void onPixelShotSuccess(String path) {
                            L.d("保存成功：" + path);
                            hideLoadingDialog();
                            // Every path field points at the saved file, and originalFileName is
                            // that file's name without its extension.
                            AttachmentUploadInfo attachmentUploadInfo = new AttachmentUploadInfo(path);
                            attachmentUploadInfo.thumbnailFullPath = path;
                            attachmentUploadInfo.filePath = path;
                            attachmentUploadInfo.originalFileName = FileUtil.getFileNameWithoutExtension(path);
                            attachmentUploadInfo.originalFileFullPath = path;
                            attachmentUploadInfo.allowView = true;
                            attachmentUploadInfo.allowDown = true;
                            attachmentUploadInfo.isOriginFile = true;
                            // Posting comes before finishView so the caller gets the result while
                            // this screen closes.
                            MDEventBus.getBus().post(new EventWorkSheetSignatureEnd(mEventBusId, mControlId, attachmentUploadInfo));
                            finishView();
                        }

                        @Override
                        public void onPixelShotFailed() {
                            // Only the loading dialog goes away. finishView is not called, so the
                            // board stays open and confirm can be pressed again.
                            hideLoadingDialog();
                            L.d("保存失败：");

                        }
                    })
                    .setFilename(fileName)
                    .setPath(filePath)
                    .setCanvasWidth(2400)
                    .setBgColor("#00ffffff")
                    .setCanvansHeight(1200)
                    .toPNG().save();
        }
        // Also reached for confirm once save() has been called, so the base class still sees every
        // selection.
        return super.onOptionsItemSelected(item);
    }
}
