/*
 * Shows a QR code for a link, with a title, an icon and a hint chosen by type, and lets the user
 * save the card as a PNG. initData reads the @Arg fields that initInjector fills from the launch
 * extras. It encodes mUrl only after the image view has a size. The toolbar's download item asks
 * for storage permission and then calls saveQR. saveQR snapshots the card, writes it to the first
 * free file name and puts the rounded background back, whether or not the write worked. mBitmap
 * keeps the last snapshot until onDestroy recycles it.
 */
package com.lorbedor.presentation.ui.preview;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ailiwean.core.zxing.core.BarcodeFormat;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.qrcode.QRUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.rx.permission.Permissions;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.MessageFormat;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 二维码预览
 */
public class QRPreviewActivity extends BaseActivityV2 {

    /**
     * These are the values passed as mQRType; initData switches on them to pick the hint and the
     * icon. With SOURCE retention only the int constants remain after compilation. CUSTOM_PAGE and
     * CUSTOM_PAGE_CHART match no case, so those screens keep the layout's own hint and icon.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface QRType {
        int SCHEDULE = 0;
        int TASK = 1;
        int GROUP = 2;
        int GROUP_TALK = 3;
        int PROJECT = 4;
        int MINE = 5;
        int WORKSHEET = 6;//工作表
        int WORKSHEET_ROW = 7;//工作表一行
        int WORKSHEET_FROM_PUBLIC = 8;//工作表分享 我通过二维码分享的
        int CUSTOM_PAGE = 9;//自定义页面
        int CUSTOM_PAGE_CHART = 10;//自定义页面图表
    }

    /**
     * These are launch arguments. mUrl is the text encoded into the QR code, and mAvatarUrl is
     * read only for the GROUP, GROUP_TALK and MINE types.
     */
    @Arg
    String mUrl;
    @Arg
    String mTitle;
    @Arg
    int mQRType;
    @Arg
    String mAvatarUrl;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.cl_root)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.fl_container)
    FrameLayout mFrameLayout;

    /**
     * Holds the last snapshot made by saveQR so that onDestroy can recycle it.
     */
    private Bitmap mBitmap;
    /**
     * The rounded white card background built in setView. saveQR swaps it for a flat white colour
     * while it takes the snapshot, then puts this same drawable back.
     */
    private GradientDrawable mGradientDrawable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_preview;
    }

    @Override
    protected IPresenter bindPresenter() {
        // There is no presenter; all of this screen's logic runs in the activity itself.
        return null;
    }

    @Override
    protected void initInjector() {
        // Copies the launch extras into mUrl, mTitle, mQRType and mAvatarUrl, which initData
        // reads.
        Bundler.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 除 Android 8.0 外固定竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void setView() {
        // Taps on the card are observed and ignored, while taps on mFrameLayout call finish.
        RxViewUtil.clicks(mConstraintLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                return;
            }
        });
        RxViewUtil.clicks(mFrameLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        // Opaque white with 3dp corners, converted to pixels for the screen density.
        mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setColor(0xffffffff);
        mGradientDrawable.setCornerRadius(DisplayUtil.dp2Px(this, 3.0f));
        mConstraintLayout.setBackground(mGradientDrawable);
    }

    @Override
    protected void initData() {
        // Posting to the view's queue defers encoding until layout has run, so getWidth and
        // getHeight give the measured size used for the bitmap instead of 0.
        mIvQrcode.post(new Runnable() {
            @Override
            public void run() {
                Observable.create(new Observable.OnSubscribe<Bitmap>() {
                    @Override
                    public void call(Subscriber<? super Bitmap> subscriber) {
                        // Encodes mUrl as a black-on-white QR_CODE bitmap sized to the image view;
                        // the subscriber below sets it on mIvQrcode.
                        subscriber.onNext(QRUtil.encodeAsBitmap(mUrl, BarcodeFormat.QR_CODE, 0xff000000, 0xffffffff, mIvQrcode.getWidth(), mIvQrcode.getHeight()));
                        subscriber.onCompleted();
                    }
                }).compose(RxUtil.<Bitmap>applyAsySchedulers()).subscribe(new SimpleSubscriber<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        mIvQrcode.setImageBitmap(bitmap);
                    }
                });
            }
        });
        mTvTitle.setText(mTitle);
        // Six types format qrcode_hint with a type name. MINE uses its own string and
        // WORKSHEET_ROW uses qrcode_hint_look. The three avatar types load mAvatarUrl as a circle,
        // with default_avatar as the placeholder.
        switch (mQRType) {
            case QRType.SCHEDULE:
                mTvHint.setText(getString(R.string.qrcode_hint, getString(R.string.schedule)));
                mIvIcon.setImageResource(R.drawable.btn_message_calendar);
                break;
            case QRType.TASK:
                mTvHint.setText(getString(R.string.qrcode_hint, getString(R.string.task)));
                mIvIcon.setImageResource(R.drawable.ic_btn_task);
                break;
            case QRType.GROUP:
                ImageLoader.displayCircleImage(this, mAvatarUrl, R.drawable.default_avatar, mIvIcon);
                mTvHint.setText(getString(R.string.qrcode_hint, getString(R.string.group)));
                break;
            case QRType.GROUP_TALK:
                ImageLoader.displayCircleImage(this, mAvatarUrl, R.drawable.default_avatar, mIvIcon);
                mTvHint.setText(getString(R.string.qrcode_hint, getString(R.string.group_talk)));
                break;
            case QRType.PROJECT:
                mTvHint.setText(getString(R.string.qrcode_hint, getString(R.string.project)));
                mIvIcon.setImageResource(R.drawable.ic_message_task);
                break;
            case QRType.MINE:
                ImageLoader.displayCircleImage(this, mAvatarUrl, R.drawable.default_avatar, mIvIcon);
                mTvHint.setText(getString(R.string.qrcode_hint_mine));
                break;
            case QRType.WORKSHEET:
                mTvHint.setText(getString(R.string.qrcode_hint, getString(R.string.work_sheet)));
                mIvIcon.setImageResource(R.drawable.ic_message_apk);
                break;
            case QRType.WORKSHEET_ROW:
                mTvHint.setText(getString(R.string.qrcode_hint_look, getString(R.string.work_sheet_row)));
                mIvIcon.setImageResource(R.drawable.ic_message_apk);
                break;
            // Only the icon is set for this type; the hint keeps whatever text the layout defines.
            case QRType.WORKSHEET_FROM_PUBLIC:
                mIvIcon.setImageResource(R.drawable.ic_message_apk);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the attachment menu and turns its delete item into a download button by swapping
        // the icon, so R.id.delete means save on this screen.
        getMenuInflater().inflate(R.menu.menu_attachment_delete, menu);
        MenuItem menuItem = menu.findItem(R.id.delete);
        menuItem.setIcon(R.drawable.download_white);
        RxViewUtil.menuClick(menu.findItem(R.id.delete)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // all() folds the permission results into one Boolean that is true only when every
                // requested permission was granted, so a single denial shows the no-permission
                // dialog instead of saving.
                requestPermission(Permissions.EXTERNAL).all(new Func1<com.tbruyelle.rxpermissions.Permission, Boolean>() {
                    @Override
                    public Boolean call(com.tbruyelle.rxpermissions.Permission permission) {
                        return permission.granted;
                    }
                }).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            saveQR();
                        } else {
                            DeviceUtil.showNoPermissionDialog(QRPreviewActivity.this, getString(R.string.need_file_permission));
                        }
                    }
                });
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void setStatusBar() {
        // The utility sets the colour first. On Lollipop and later the window status bar is then
        // forced to black to match the toolbar; setStatusBarColor needs API 21, hence the version
        // check.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.preview_toolbar_bg));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(0xff000000);
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.setBackgroundColor(0xff000000);
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
    }

    private void saveQR() {
        // A flat white background replaces the rounded drawable before capture. The drawing cache
        // background is set to 0 (transparent), so without this the saved PNG would have
        // transparent corners.
        mConstraintLayout.setBackgroundColor(0xffffffff);
        // The view is captured here, during the menu click and before the Observable is built;
        // only the file write runs inside the subscription.
        final Bitmap snapshot = loadBitmapFromView(mConstraintLayout);
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    mBitmap = snapshot;
                    // A null snapshot means the view's drawing cache could not be built.
                    if (mBitmap == null) {
                        subscriber.onError(null);
                        return;
                    }
                    File file = getFile();
                    boolean result = FileUtil.writeFile(mBitmap, file);
                    L.d("qr_path", file.getAbsolutePath());
                    // An empty string signals a failed write; onNext treats it as failure and
                    // shows save_failed.
                    subscriber.onNext(result ? file.getAbsolutePath() : "");
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxUtil.<String>applyAsySchedulers()).compose(RxUtil.<String>error(this)).doOnNext(new Action1<String>() {
            @Override
            public void call(String s) {
                util().app().notifyMediaToScan(QRPreviewActivity.this, s);
            }
        }).subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(String s) {
                // The success path and the error path both restore the rounded drawable, so the
                // card never stays flat white after a save attempt.
                mConstraintLayout.setBackground(mGradientDrawable);
                if (!TextUtils.isEmpty(s)) {
                    util().toastor().showToast(getString(R.string.save_qr_code_hint, s));
                } else {
                    showMsg(R.string.save_failed);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showMsg(R.string.save_failed);
                mConstraintLayout.setBackground(mGradientDrawable);
            }
        });
    }

    private File getFile() throws IOException{
        // Starts at lorbedor_images1.png and counts up to the first free name. For example, with 1
        // and 2 already taken it returns lorbedor_images3.png, so existing files are never
        // overwritten.
        File image = new File(FileUtil.getImagePath(), "lorbedor_images" + 1 + ".png");
        // Creates the image folder if it is missing, so the exists() checks and the later write
        // refer to a real directory.
        if (!image.getParentFile().exists()) {
            image.getParentFile().mkdirs();
        }
        for (int i = 2; image.exists(); i++) {
            String name = MessageFormat.format("{0}{1}", "lorbedor_images", i);
            image = new File(FileUtil.getImagePath(), name + ".png");
        }
        return image;
    }

    private Bitmap loadBitmapFromView(View view) {
        // Clearing focus and the pressed state keeps highlight states out of the captured pixels.
        view.clearFocus();
        view.setPressed(false);
        // The caching flag and the cache background colour are saved here and restored at the end,
        // so the view behaves as before once the snapshot is taken.
        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        int color = view.getDrawingCacheBackgroundColor();
        // A background of 0 is transparent. If an earlier cache was built with another colour, it
        // is destroyed so the rebuild uses the new one.
        view.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        // The result was made from the cache before it is released here, so the returned bitmap
        // outlives destroyDrawingCache.
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        // Clears the icon's image load first, then recycles the saved snapshot and drops both
        // references.
        ImageLoader.glideClear(this, mIvIcon);
        super.onDestroy();
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        mBitmap = null;
        mGradientDrawable = null;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, it replaces the closing transition with page_scale_out as the
        // enter animation and 0 (none) as the exit animation.
        overridePendingTransition(R.anim.page_scale_out, 0);
    }
}
