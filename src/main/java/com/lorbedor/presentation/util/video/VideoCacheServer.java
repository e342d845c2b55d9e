/*
 * Holds one process-wide HttpProxyCacheServer for video playback. The proxy is created lazily on
 * the first getProxy call, using the Application passed to the first getInstance call. It is built
 * with a limit of 20 cached files.
 */
package com.lorbedor.presentation.util.video;

import android.app.Application;

import com.danikula.videocache.HttpProxyCacheServer;

public class VideoCacheServer {
    private final Application mApplication;
    private static volatile VideoCacheServer instance;
    private HttpProxyCacheServer proxy;

    private VideoCacheServer(Application application) {
        this.mApplication = application;
    }

    /**
     * Double-checked locking on the volatile instance. The application argument is used only by
     * the call that creates the instance; later arguments are ignored.
     */
    public static VideoCacheServer getInstance(Application application) {
        if (instance == null) {
            synchronized (VideoCacheServer.class) {
                if (instance == null) {
                    instance = new VideoCacheServer(application);
                }
            }
        }
        return instance;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(mApplication.getApplicationContext())
                .maxCacheFilesCount(20)
                .build();
    }

    public HttpProxyCacheServer getProxy() {
        if (null == proxy) {
            HttpProxyCacheServer newProxy = newProxy();
            proxy = newProxy;
            return newProxy;
        }
        return proxy;
    }
}
