/*
 * Wraps Glide so that screens can load pictures with one call, by passing a model (an address, a
 * file or a resource id) and a target. Most view-bound methods build RequestOptions and funnel
 * through load, which drops the request when the context is gone or there is no view. Methods that
 * need a file (the big-image and gif previewers, saving) go through fileOf and
 * GetImageFileOnSubscriber, which produce a local file on the io scheduler. Methods that block on
 * a Glide future (circle bitmaps, the cache check) are wrapped in Observable.fromCallable with
 * subscribeOn(Schedulers.io()), so they never block the caller's thread.
 */
package com.lorbedor.presentation.util.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads pictures into views through Glide: avatars and circles, thumbnails, plain images with a
 * placeholder, big images and gifs for the previewer, and file downloads for saving.
 */
public class ImageLoader {

    /**
     * Edge in pixels shared by thumbnails, circle bitmaps and the chat map view (256x128), and
     * doubled to 512 by displayImageWithGlideResize.
     */
    private static final int THUMBNAIL_SIZE = 256;

    /**
     * An activity counts as dead once it is finishing or destroyed, because Glide refuses to start
     * a load for a destroyed activity. Any other context is dead only when it is null.
     */
    private static boolean isDead(Context context) {
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return context == null;
    }

    /**
     * Common path for view loads: when the context is dead or the view is null, the call does
     * nothing and no placeholder is set.
     */
    private static void load(Context context, Object model, RequestOptions options, ImageView imageView) {
        if (isDead(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    /**
     * A res id of 0 means no placeholder and no error drawable, so the view keeps whatever it
     * showed. Any other id is used for both the loading state and the failure state.
     */
    private static RequestOptions placeholder(int placeholderRes) {
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).error(placeholderRes);
        }
        return options;
    }

    public static void displayAvatar(Context context, String url, ImageView imageView) {
        // The circle crop is applied by the options, so the default avatar is shown for both
        // loading and failure.
        load(context, url, RequestOptions.circleCropTransform().placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar), imageView);
    }

    public static void displayAvatar(Context context, String url, ImageView imageView, int width, int height) {
        // override fixes the decoded size to width x height before the circle crop, instead of
        // using the view's measured size.
        load(context, url, RequestOptions.circleCropTransform().override(width, height)
                .placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar), imageView);
    }

    public static void displayCircleImage(Context context, String url, ImageView imageView) {
        displayCircleImage(context, url, R.drawable.default_avatar, imageView);
    }

    public static void displayCircleImage(Context context, Object model, int placeholderRes, ImageView imageView) {
        load(context, model, placeholder(placeholderRes).circleCrop(), imageView);
    }

    /**
     * A circled avatar as a Bitmap, e.g. for a notification's large icon; emits null when it
     * cannot be loaded.
     */
    public static Observable<Bitmap> loadCircleImage(final Context context, final String url) {
        // submit(...).get() blocks until Glide delivers a 256x256 circled bitmap, which is why the
        // callable runs on Schedulers.io(). Any failure, including an interrupted wait, yields
        // null instead of an error.
        return Observable.fromCallable(new java.util.concurrent.Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                try {
                    return Glide.with(context).asBitmap().load(url).apply(RequestOptions.circleCropTransform())
                            .submit(THUMBNAIL_SIZE, THUMBNAIL_SIZE).get();
                } catch (Exception e) {
                    return null;
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    public static void displayImage(Context context, Object model, ImageView imageView) {
        load(context, model, placeholder(R.drawable.ic_default), imageView);
    }

    public static void displayImage(Context context, Object model, ImageView imageView, int width, int height) {
        load(context, model, placeholder(R.drawable.ic_default).override(width, height), imageView);
    }

    public static void displayImageAsBitmap(Context context, Object model, ImageView imageView) {
        if (isDead(context)) {
            return;
        }
        // Has no placeholder and no options, and skips only on a dead context, so it passes
        // imageView to Glide even when it is null.
        Glide.with(context).asBitmap().load(model).into(imageView);
    }

    public static void displayImageRound(Context context, Object model, ImageView imageView) {
        // The corners are rounded with a radius of 8 pixels; no placeholder is set.
        load(context, model, RequestOptions.bitmapTransform(
                new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8)), imageView);
    }

    public static void displayThumbnail(Context context, Object model, ImageView imageView) {
        // override(THUMBNAIL_SIZE) decodes at 256x256, and centerCrop then fills that square and
        // cuts off the overflow.
        load(context, model, placeholder(R.drawable.ic_default).override(THUMBNAIL_SIZE).centerCrop(), imageView);
    }

    public static void displayThumbnail(Context context, Object model, ImageView imageView, int backgroundColor) {
        ColorDrawable background = new ColorDrawable(backgroundColor);
        // The same ColorDrawable is shown while loading and on failure, so an empty thumbnail
        // keeps the given colour; no crop is applied.
        load(context, model, new RequestOptions().placeholder(background).error(background).override(THUMBNAIL_SIZE), imageView);
    }

    public static void displayImageWithGlide(Context context, Object model, ImageView imageView) {
        displayImageWithGlide(context, model, R.drawable.ic_default, imageView);
    }

    public static void displayImageWithGlide(Context context, Object model, int placeholderRes, ImageView imageView) {
        load(context, model, placeholder(placeholderRes), imageView);
    }

    public static void displayImageWithGlide(Context context, Object model, int placeholderRes, int width, int height, ImageView imageView) {
        load(context, model, placeholder(placeholderRes).override(width, height), imageView);
    }

    /**
     * Loads a Bitmap and hands it to the callback instead of a view.
     */
    public static void displayImageWithGlide(Context context, Object model, int placeholderRes, final ImageLoadGlideCallBack callBack) {
        if (isDead(context)) {
            return;
        }
        // The bitmap goes to the callback instead of a view. Glide calls both callbacks on the
        // main thread, and clearing the target does nothing here.
        Glide.with(context).asBitmap().load(model).apply(placeholder(placeholderRes)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callBack.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callBack.onFailed();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void displayImageWithGlide(Context context, Object model, ImageLoadGlideCallBack callBack) {
        // A placeholder id of 0 means no placeholder (see placeholder).
        displayImageWithGlide(context, model, 0, callBack);
    }

    public static void displayImageWidthGlide(Context context, Object model, int placeholderRes, ImageView imageView) {
        // Same as displayImageWithGlide with these arguments.
        displayImageWithGlide(context, model, placeholderRes, imageView);
    }

    public static void displayImageWithGlideResize(Context context, Object model, int placeholderRes, ImageView imageView) {
        // Decodes at 512x512 and crops to fill that square.
        load(context, model, placeholder(placeholderRes).override(THUMBNAIL_SIZE * 2).centerCrop(), imageView);
    }

    public static void displayImageWithGlideFitCenter(Context context, Object model, ImageView imageView) {
        load(context, model, placeholder(R.drawable.ic_default).fitCenter(), imageView);
    }

    public static void displayImageWithGlideNoPlaceholderAndError(Context context, Object model, ImageView imageView) {
        load(context, model, new RequestOptions(), imageView);
    }

    /**
     * For pictures that change under the same address (verification codes, edited photos).
     */
    public static void displayImageWithoutCache(Context context, Object model, ImageView imageView) {
        // Skips both the memory cache and the disk cache, so each call fetches the model again.
        load(context, model, new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE), imageView);
    }

    public static void displayImageCenterCrop(Context context, Object model, int placeholderRes, int width, int height, ImageView imageView) {
        load(context, model, placeholder(placeholderRes).override(width, height).centerCrop(), imageView);
    }

    public static void displayImageCenterCrop(Context context, Object model, int placeholderRes, SimpleTarget<BitmapDrawable> target) {
        if (isDead(context)) {
            return;
        }
        // as(BitmapDrawable.class) decodes to a BitmapDrawable, which the caller's target
        // receives, cropped to fill it.
        Glide.with(context).as(BitmapDrawable.class).load(model).apply(placeholder(placeholderRes).centerCrop()).into(target);
    }

    /**
     * The location's picture in a chat bubble or a location field; no map service is reached, so
     * the placeholder stands for the map.
     */
    public static void displayChatMapView(Context context, double lat, double lng, String title, ImageView imageView) {
        displayChatMapView(context, lat, lng, title, imageView, THUMBNAIL_SIZE, THUMBNAIL_SIZE / 2);
    }

    public static void displayChatMapView(Context context, double lat, double lng, String title, ImageView imageView, int width, int height) {
        // The model is the drawable resource itself, cropped to width x height. lat and lng are
        // not used, and the title becomes the view's content description.
        load(context, R.drawable.ic_default, new RequestOptions().override(width, height).centerCrop(), imageView);
        imageView.setContentDescription(title);
    }

    /**
     * Shows a big image tiled in the scale view; emits once the file is handed to the view.
     */
    public static Observable<Void> displayBigImages(final String url, final SubsamplingScaleImageView imageView, boolean showOrigin) {
        // fileOf may produce the file on the io scheduler, so observeOn moves setImage onto the
        // main thread. The emitted value is always null; it only signals that the file was set.
        return fileOf(imageView.getContext(), url).observeOn(AndroidSchedulers.mainThread()).map(new Func1<File, Void>() {
            @Override
            public Void call(File file) {
                imageView.setImage(ImageSource.uri(file.getAbsolutePath()));
                return null;
            }
        });
    }

    public static Observable<Void> displayGifs(final String url, final GifImageView imageView, boolean showOrigin) {
        return fileOf(imageView.getContext(), url).observeOn(AndroidSchedulers.mainThread()).map(new Func1<File, Void>() {
            @Override
            public Void call(File file) {
                try {
                    // Decoding happens on the main thread after the file is ready; an IOException
                    // is wrapped so that it reaches the subscriber's onError along with the url.
                    imageView.setImageDrawable(new GifDrawable(file));
                } catch (IOException e) {
                    throw new RuntimeException("Gif decoding failed: " + url, e);
                }
                return null;
            }
        });
    }

    private static Observable<File> fileOf(Context context, String url) {
        // A url that names an existing local file is used as it is and emitted on the subscriber's
        // thread. Anything else, including an empty url, is resolved by GetImageFileOnSubscriber
        // on the io scheduler.
        if (!TextUtils.isEmpty(url) && new File(url).exists()) {
            return Observable.just(new File(url));
        }
        return Observable.create(new GetImageFileOnSubscriber(context, url)).subscribeOn(Schedulers.io());
    }

    public static FutureTarget<File> downloadImageWithGlide(Context context, String url) {
        // Returns Glide's future for the cached file; calling get() on it blocks, so it must not
        // be called on the main thread.
        return Glide.with(context).downloadOnly().load(url).submit();
    }

    /**
     * Emits whether the picture is already in Glide's disk cache, without downloading it.
     */
    public static Observable<Boolean> checkCache(final Context context, final String url) {
        return Observable.fromCallable(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    // onlyRetrieveFromCache makes the request fail instead of downloading, so a
                    // miss shows up as an exception and yields false, as does any other failure.
                    File file = Glide.with(context).downloadOnly().load(url)
                            .apply(new RequestOptions().onlyRetrieveFromCache(true)).submit().get();
                    return file != null && file.exists();
                } catch (Exception e) {
                    return false;
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Saves the picture into the public pictures folder under {@code name}, keeping an existing
     * file of that name.
     */
    public static Observable<File> saveImage(Context context, String url, String name) {
        // Keeps any file that already has this name (overwrite is false).
        String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        return saveImage(context, url, name, folder, false);
    }

    public static Observable<File> saveImage(Context context, String url, final String name, final String targetFolder, final boolean overwrite) {
        // Unlike fileOf, no scheduler is set here, so both steps run on whatever thread the caller
        // subscribes on or chooses. The target folder is created before the copy; if it already
        // exists, mkdirs does nothing.
        return Observable.create(new GetImageFileOnSubscriber(context, url)).flatMap(new Func1<File, Observable<File>>() {
            @Override
            public Observable<File> call(File cacheFile) {
                new File(targetFolder).mkdirs();
                return Observable.create(new SaveImageFileOnSubscriber(cacheFile, targetFolder, name, overwrite));
            }
        });
    }

    /**
     * The picture of a worksheet attachment that is known only by its file id.
     */
    public static String generateImageUrlByFileId(String fileId, String worksheetId) {
        // The ids are appended to the preview address as they are given, so the result is API +
        // "file/preview?fileId=<fileId>&worksheetId=<worksheetId>".
        return NetConstant.API + "file/preview?fileId=" + fileId + "&worksheetId=" + worksheetId;
    }

    public static void glideClear(Context context, ImageView imageView) {
        if (!isDead(context)) {
            // Cancels any pending load for the view and releases what Glide had put into it.
            Glide.with(context).clear(imageView);
        }
    }

    public static void glideClear(Context context, Target<?> target) {
        if (!isDead(context)) {
            Glide.with(context).clear(target);
        }
    }

    public static void cancelRequest(Context context, ImageView imageView) {
        // Same as glideClear on the view.
        glideClear(context, imageView);
    }

    public static void glideClearMemoryCache(Context context) {
        // Glide requires this call on the main thread.
        Glide.get(context).clearMemory();
    }

    /**
     * Runs on the calling thread; Glide requires a background thread for this.
     */
    public static void glideClearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }
}
