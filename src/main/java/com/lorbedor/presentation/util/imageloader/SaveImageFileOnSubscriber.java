/*
 * Copies an already cached image file into a target folder, acting as an RxJava 1 Observable
 * source that emits the destination File and then completes. The copy runs on the subscribing
 * thread. Any exception is delivered as one onError that wraps the cause.
 */
package com.lorbedor.presentation.util.imageloader;

import com.dalteza.utils.FileUtil;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

public class SaveImageFileOnSubscriber implements Observable.OnSubscribe<File> {

    private File mCacheFile;
    private String mTargetFolder;
    private String mFileName;
    private boolean mOverwrite;


    public SaveImageFileOnSubscriber(File cacheFile, String targetFolder, String fileName, boolean overwrite) {
        mCacheFile = cacheFile;
        mTargetFolder = targetFolder;
        mFileName = fileName;
        mOverwrite = overwrite;
    }


    @Override
    public void call(Subscriber<? super File> subscriber) {
        try {
            //保存
            String uniqueName = mFileName;
            File file = new File(mTargetFolder, uniqueName);
            // On a name clash, the existing file is deleted when mOverwrite is true. Otherwise
            // FileUtil.generateUniqueFileName supplies another name in the same folder, and the
            // old file stays in place.
            if (file.exists()) {
                if (mOverwrite) {
                    file.delete();
                } else {
                    uniqueName = FileUtil.generateUniqueFileName(mTargetFolder, mFileName);
                    file = new File(mTargetFolder, uniqueName);
                }
            }
            // The emitted File is the destination copy, not mCacheFile.
            FileUtil.copyFile(mCacheFile.getAbsolutePath(), file.getAbsolutePath());
            subscriber.onNext(file);
            subscriber.onCompleted();

        } catch (Exception e) {
            subscriber.onError(new Exception("Save image file failed", e));
        }

    }
}
