// Stand-in for GSYVideoPlayer (not rebuilt: it plays through native players): the progress listener.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(float progress, int secProgress, int currentPosition, int duration);
}
