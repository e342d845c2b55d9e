/*
 * Drives one page of an image preview: it binds the page's views, forwards clicks and long clicks
 * to an ImagePreviewAdapter.OnPageAction with the page's fixed position, and in bind picks a
 * loader for the PreviewImage by checking, in order, for a BMP, a GIF, a local file and then a
 * remote image. A successful load reaches onFinish, which hides the progress bar and thumbnail and
 * calls loadSuccess. Load errors go to a shared handler that shows the empty view and calls
 * loadFailed, and both paths report onLoadStatusUpdate. Asynchronous loads are kept in a
 * CompositeSubscription that onDestroy unsubscribes, and the listeners do nothing until bind has
 * set mAction.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES10;
import android.opengl.GLES20;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.QiNiuUtil;
import com.dalteza.utils.StringUtil;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ImagePreviewViewHolder {
    @BindView(R.id.tv_save_to_kc) TextView mTvSaveToKC;
    @BindView(R.id.iv_img) public SubsamplingScaleImageView mIvImg;
    @BindView(R.id.frame_container) public FrameLayout mFrameLayout;
    @BindView(R.id.iv_thumb) ImageView mIvThumb;
    @BindView(R.id.iv_gif) GifImageView mIvGif;
    @BindView(R.id.iv_bmp) ImageView mIvBmpView;
    @BindView(R.id.tv_show_origin_img) TextView mTvShowOriginImg;
    @BindView(R.id.pb_loading) MaterialProgressBar mPbLoading;
    @BindView(R.id.ll_empty) LinearLayout mLlEmpty;

    private Context mContext;
    private View mRoot;
    /**
     * Fixed at construction; every click, long-click and load-status callback reports this value,
     * so the holder stays tied to one page index for its life.
     */
    private int mPosition;
    /**
     * Collects the image-loading subscriptions made in bind and loadBigImag so onDestroy can
     * cancel them together. Once it is unsubscribed, an RxJava CompositeSubscription immediately
     * unsubscribes anything added later.
     */
    private CompositeSubscription mSubscriptions;
    private ImagePreviewAdapter.OnPageAction mAction;
    private Bitmap largeBitmap;

    public ImagePreviewViewHolder(View root, int position) {
        this.mRoot = root;
        this.mPosition = position;

        ButterKnife.bind(this, root);

        mContext = mRoot.getContext();
        mSubscriptions = new CompositeSubscription();

        // One subscriber is shared by five views, so a tap on the image, GIF, thumbnail, BMP view
        // or empty view produces mAction.onClick(mPosition). Taps that arrive before bind sets
        // mAction are ignored.
        SimpleSubscriber<Void> clickActionsubscriber = new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (mAction != null) {
                    mAction.onClick(mPosition);
                }
            }
        };
        RxViewUtil.clicks(mIvImg).subscribe(clickActionsubscriber);
        RxViewUtil.clicks(mIvGif).subscribe(clickActionsubscriber);
        RxViewUtil.clicks(mIvThumb).subscribe(clickActionsubscriber);
        RxViewUtil.clicks(mIvBmpView).subscribe(clickActionsubscriber);
        RxViewUtil.clicks(mLlEmpty).subscribe(clickActionsubscriber);

        // Returning true consumes the long press, so Android does not also run a click for it. The
        // GIF view's long clicks go through RxViewUtil below instead.
        mIvImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mAction != null) {
                    mAction.onLongClick(mPosition);
                }
                return true;
            }
        });

        SimpleSubscriber<Void> longClickActionsubscriber = new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (mAction != null) {
                    mAction.onLongClick(mPosition);
                }
            }
        };
        RxViewUtil.longClicks(mIvGif).subscribe(longClickActionsubscriber);
    }

    public View getRootView() {
        return mRoot;
    }

    /**
     * Stores action for the listeners wired in the constructor and starts one load path, chosen
     * from the origin URL and isLocalFile(); the thumbnail request is made in addition to that
     * path.
     */
    public void bind(final PreviewImage image, final ImagePreviewAdapter.OnPageAction action) {
        mAction = action;
        L.d("ImagePreview(" + mPosition  + ")", "IPreviewImage{" + "\n" +
                " OriginUrl: " + image.getOrigin() + ",\n" +
                " FileName: " + image.getName() + ",\n" +
                " FileSize: " + image.getSize() + ",\n" +
                " AllowDownload: " + image.allowDownload() + ",\n" +
                " AllowPreview: " + image.allowPreview() + "\n"
                + "}");
        // Shared failure path for every loader below. It shows the empty view, hides the progress
        // bar, GIF, main image, thumbnail and "view original" button, records loadFailed and
        // notifies action. The save-to-KC label shows only when getPreviewType() returns 1, and a
        // null throwable skips only the log line.
        final Action1<Throwable> errorHandler = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (throwable != null) {
                    L.e("preview image failed, name: " + image.getName() + ", url: " + image.getOrigin(), throwable);
                }
                mTvSaveToKC.setVisibility(image.getPreviewType() == 1 ? View.VISIBLE : View.GONE);
                mLlEmpty.setVisibility(View.VISIBLE);
                mPbLoading.setVisibility(View.GONE);
                mIvGif.setVisibility(View.GONE);
                mIvImg.setVisibility(View.GONE);
                mIvThumb.setVisibility(View.GONE);
                mTvShowOriginImg.setVisibility(View.GONE);
                image.loadFailed();
                if (action != null) {
                    action.onLoadStatusUpdate(mPosition);
                }
            }
        };

        // ORIENTATION_USE_EXIF makes the SubsamplingScaleImageView rotate by the image's EXIF tag.
        // For the local and remote paths, success is reported here through onImageLoaded, while
        // their Rx subscribers only make the view visible.
        mIvImg.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
        mIvImg.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onReady() {
            }

            @Override
            public void onImageLoaded() {
                onFinish(image, action);
            }

            @Override
            public void onPreviewLoadError(Exception e) {
                errorHandler.call(e);
            }

            @Override
            public void onImageLoadError(Exception e) {
                errorHandler.call(e);
            }

            // A failed tile is only logged: the page keeps its loaded state and no status update
            // is sent.
            @Override
            public void onTileLoadError(Exception e) {
                L.e("preview image tile load failed, name: " + image.getName() + ", url: " + image.getOrigin(), e);
            }

            @Override
            public void onPreviewReleased() {
            }
        });

        // Tapping "view original" hides the button, shows progress and loads the preview URL
        // through loadBigImag. It reuses errorHandler, so a failure lands on the same empty view.
        RxViewUtil.clicks(mTvShowOriginImg)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mTvShowOriginImg.setVisibility(View.GONE);
                        mPbLoading.setVisibility(View.VISIBLE);
                        loadBigImag(image, errorHandler);
                    }
                });

        // Progress shows for every type. The thumbnail is requested only for non-local images and
        // is hidden again by onFinish.
        mPbLoading.setVisibility(View.VISIBLE);
        if (!image.isLocalFile()) {
            ImageLoader.displayThumbnail(mContext, image.getPreview_url(),
                    mIvThumb, Color.BLACK);
        }
        // BMP is tested first, so a BMP origin never reaches the GIF or local branches. Its bitmap
        // goes into a separate ImageView, and success calls onFinish directly.
        if (isBmpFile(image)) {
            // The threshold is 5 * 1024 * 1024 = 5,242,880, inclusive. A size of 4,000,000 loads
            // getPreview_url() as is, while 6,000,000 loads QiNiuUtil.getMiddleUrl of it.
            String bmpUrl = image.getSize() <= 5 * 1024 * 1024 ? image.getPreview_url() : QiNiuUtil.getMiddleUrl(image.getPreview_url());
            ImageLoader.displayImageWithGlide(mContext, bmpUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap resource) {
                    mIvBmpView.setVisibility(View.VISIBLE);
                    mIvBmpView.setImageBitmap(resource);
                    onFinish(image, action);
                }

                @Override
                public void onFailed() {
                    errorHandler.call(new Exception("bmp load failed"));
                }
            });
        } else if (FileUtil.isGif(StringUtil.removeQueryParams(image.getOrigin()))) {
            // The loading URL is recorded and onFinish is called only after displayGifs emits. The
            // subscription is kept so onDestroy can cancel it.
            mSubscriptions.add(
                    ImageLoader.displayGifs(image.getPreview_url(), mIvGif, true)
                            .compose(RxUtil.<Void>applyAsySchedulers())
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    mIvGif.setVisibility(View.VISIBLE);
                                    image.setLoadingUrl(image.getPreview_url());
                                    onFinish(image, action);
                                }
                            }, errorHandler)
            );
        } else if (image.isLocalFile()) {
            // Local files load straight from getOrigin() into the scaling view, and onFinish comes
            // later from onImageLoaded.
            mSubscriptions.add(
                    ImageLoader.displayBigImages(image.getOrigin(), mIvImg, true)
                            .compose(RxUtil.<Void>applyAsySchedulers())
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    image.setLoadingUrl(image.getOrigin());
                                    mIvImg.setVisibility(View.VISIBLE);
                                }
                            }, errorHandler)
            );
        } else {
            // For remote images, a cache check on the origin URL decides both whether the "view
            // original" button appears and which URL is loaded.
            mSubscriptions.add(
                    ImageLoader.checkCache(mContext, image.getOrigin())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean cacheExist) {
                                    // This step runs after observeOn(mainThread) because it
                                    // touches views. The label is the view_origin_img string plus
                                    // the formatted size, and it shows only when no cached copy
                                    // exists.
                                    mTvShowOriginImg.setText(mContext.getText(R.string.view_origin_img) + "(" + FileUtil.getFormatSize(image.getSize()) + ")");
                                    mTvShowOriginImg.setVisibility(cacheExist ? View.GONE : View.VISIBLE);
                                }
                            })
                            .observeOn(Schedulers.io())
                            .flatMap(new Func1<Boolean, Observable<Void>>() {
                                @Override
                                public Observable<Void> call(Boolean cacheExist) {
                                    // This runs after the switch to Schedulers.io(). A cached
                                    // image loads getPreview_url(), while an uncached one loads
                                    // QiNiuUtil.getMiddleUrl of it until the button triggers
                                    // loadBigImag.
                                    image.setLoadingUrl(cacheExist ? image.getPreview_url() : QiNiuUtil.getMiddleUrl(image.getPreview_url()));
                                    // If getMiddleUrl yields null or "", the preview URL is used
                                    // instead.
                                    if (TextUtils.isEmpty(image.getLoadingUrl())) {
                                        image.setLoadingUrl(image.getPreview_url());
                                    }
                                    return ImageLoader.displayBigImages(image.getLoadingUrl(), mIvImg, false);
                                }
                            })
                            .compose(RxUtil.<Void>applyAsySchedulers())
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    mIvImg.setVisibility(View.VISIBLE);
                                }
                            }, errorHandler)
            );
        }
    }

    /**
     * 是否是bmp文件
     */
    private boolean isBmpFile(PreviewImage image){
        // The origin goes through StringUtil.removeQueryParams before FileUtil.isBmp, the same
        // preparation the GIF check in bind uses.
        String imageName = image.getOrigin();
        String pureImageName = StringUtil.removeQueryParams(imageName);
        return FileUtil.isBmp(pureImageName);
    }

    /**
     * Loads getPreview_url() into the scaling view and records it as the loading URL once
     * displayBigImages emits. onFinish comes from the image event listener set in bind, so this
     * must run after bind.
     */
    private void loadBigImag(PreviewImage previewImage, final Action1<Throwable> errorHandler) {
        final PreviewImage image = previewImage;
        mSubscriptions.add(
                ImageLoader.displayBigImages(image.getPreview_url(), mIvImg, true)
                        .compose(RxUtil.<Void>applyAsySchedulers())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                mIvImg.setVisibility(View.VISIBLE);
                                image.setLoadingUrl(image.getPreview_url());
                            }
                        }, errorHandler)
        );
    }

    private void loadBigImage(final PreviewImage previewImage, final boolean forWard, final Action1<Throwable> errorHandler, final ImagePreviewAdapter.OnPageAction action) {
    }

    private int[] getMaxTextureSizeAPI17() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(display, version, 0, version, 1);
        int[] configAttributes =
                {
                        EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                        EGL14.EGL_LEVEL, 0,
                        EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                        EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                        EGL14.EGL_NONE
                };
        EGLConfig[] configs = new EGLConfig[1];
        EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, new int[1], 0);
        EGLConfig config = configs[0];
        int[] surfAttr =
                {
                        EGL14.EGL_WIDTH, 64,
                        EGL14.EGL_HEIGHT, 64,
                        EGL14.EGL_NONE
                };
        EGLSurface surf = EGL14.eglCreatePbufferSurface(display, config, surfAttr, 0);
        int[] ctxAttrib =
                {
                        EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                        EGL14.EGL_NONE
                };
        EGL14.eglMakeCurrent(display, surf, surf,
                EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, ctxAttrib, 0));
        int[] maxTextureSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        return maxTextureSize;
    }

    private int[] getMaxTextureSize() {
        final EGL10 egl = (EGL10) EGLContext.getEGL();
        final javax.microedition.khronos.egl.EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        egl.eglInitialize(display, version);
        int[] configAttributes =
                {
                        EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
                        EGL10.EGL_LEVEL, 0,
                        EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                        EGL10.EGL_NONE
                };

        javax.microedition.khronos.egl.EGLConfig[] configs = new javax.microedition.khronos.egl.EGLConfig[1];
        int[] numConfigs = new int[1];
        egl.eglChooseConfig(display, configAttributes, configs, 1, numConfigs);
        javax.microedition.khronos.egl.EGLConfig config = configs[0];
        int[] surfAttr =
                {
                        EGL10.EGL_WIDTH, 64,
                        EGL10.EGL_HEIGHT, 64,
                        EGL10.EGL_NONE
                };

        javax.microedition.khronos.egl.EGLSurface surf = egl.eglCreatePbufferSurface(display, config, surfAttr);
        // EGL10 has no constant for the context client version attribute
        final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
        int[] ctxAttrib =
                {
                        EGL_CONTEXT_CLIENT_VERSION, 1,
                        EGL10.EGL_NONE
                };

        EGLContext ctx = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, ctxAttrib);
        egl.eglMakeCurrent(display, surf, surf, ctx);
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);

        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surf);
        egl.eglDestroyContext(display, ctx);
        egl.eglTerminate(display);

        return maxSize;
    }

    /**
     * Common success step for every image type. It clears the loading indicators, marks the image
     * loaded and lets the adapter refresh its status for this position.
     */
    private void onFinish(PreviewImage previewImage, ImagePreviewAdapter.OnPageAction action) {
        mPbLoading.setVisibility(View.GONE);
        mIvThumb.setVisibility(View.GONE);
        previewImage.loadSuccess();
        if (action != null) {
            action.onLoadStatusUpdate(mPosition);
        }
    }

    /**
     * After this call, loads still pending in mSubscriptions stop delivering, and any subscription
     * added later is cancelled at once.
     */
    public void onDestroy() {
        clearAllSubscriptions();
    }

    private void clearAllSubscriptions() {
        if (mSubscriptions != null && !mSubscriptions.isUnsubscribed()) {
            mSubscriptions.unsubscribe();
        }
        if (largeBitmap != null) {
            largeBitmap.recycle();
        }
    }
}
