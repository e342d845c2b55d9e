// Stand-in for GSYVideoPlayer (not rebuilt: it plays through native players): a plain FrameLayout that inflates the player layout and keeps the URL; nothing is played.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    protected String mUrl;
    private View fullscreenButton;
    private View backButton;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        fullscreenButton = new ImageView(context);
        backButton = new ImageView(context);
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public View getBackButton() {
        return backButton;
    }

    /** No window of its own: the player stays where it is. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return this;
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
    }
}
