/*
 * Emits the local File of an image that Glide downloads from a URL, acting as an RxJava 1
 * Observable source. call blocks the subscribing thread on FutureTarget.get() until the download
 * ends. Unsubscribing clears the Glide target through ImageLoader.glideClear. An interrupted or
 * failed download arrives as one onError that wraps the cause and names the URL.
 */
package com.lorbedor.presentation.util.imageloader;

import android.content.Context;

import com.bumptech.glide.request.FutureTarget;
import com.dalteza.assist.L;

import java.io.File;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class GetImageFileOnSubscriber implements Observable.OnSubscribe<File> {

    private Context mContext;
    private String mUrl;

    public GetImageFileOnSubscriber(Context context, String url) {
        mContext = context;
        mUrl = url;
        L.d("imageUrl: " + mUrl);
    }

    @Override
    public void call(Subscriber<? super File> subscriber) {
        try {
            final FutureTarget<File> target = ImageLoader.downloadImageWithGlide(mContext, mUrl);
            // Registered before the blocking get, so unsubscribing mid-download releases the Glide
            // request.
            subscriber.add(new Subscription() {
                @Override
                public void unsubscribe() {
                    ImageLoader.glideClear(mContext, target);
                }

                @Override
                public boolean isUnsubscribed() {
                    return false;
                }
            });
            File file = target.get();
            // Emits the file and then completes only if the subscriber is still subscribed and the
            // file exists on disk.
            if (!subscriber.isUnsubscribed() && file != null && file.exists()) {
                subscriber.onNext(file);
                subscriber.onCompleted();
            }
        } catch (InterruptedException | ExecutionException e) {
            subscriber.onError(new Exception("Download big image file failed: " + mUrl, e));
        }
    }
}
