/*
 * Wraps the GSY standard player so that a thumbnail image covers the video until playback moves
 * and can return when progress reaches the end. setUp loads the thumbnail, then hands the URL to
 * the base setUp. The progress listener set up in initView shows or hides that thumbnail. When the
 * player goes fullscreen, both URLs are copied to the fullscreen instance. When the normal view
 * comes back, setUp runs again so the thumbnail and source are restored.
 */
package com.lorbedor.presentation.util.view.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.assist.L;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * @description: 播放视频
 */

public class VideoPlayView extends StandardGSYVideoPlayer {
    /**
     * Starts true and is set true again by onVideoPause; the progress listener reads it to decide
     * whether finished playback brings the thumbnail back.
     */
    private boolean isPause = true;
    private ImageView mImgVideoThumb;
    private Context mContext;
    private String videoUrl;
    private String videoThumbUrl;

    public VideoPlayView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        mContext = context;
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public VideoPlayView(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Extends the base initialisation by binding the thumbnail view and applying the player
     * display option, in that order.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        initView();
        initOption();
    }

    private void initView() {
        mImgVideoThumb = findViewById(R.id.img_video_thumb);

        setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(float progress, int secProgress, int currentPosition, int duration) {
                L.d("video-progress: " + progress);
                if (isPause && progress >= 100) {
                    mImgVideoThumb.setVisibility(VISIBLE);
                } else if ((progress != 0 && progress != 100)) {
                    mImgVideoThumb.setVisibility(GONE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_paly;
    }

    /**
     * The thumbnail falls back to the video URL itself when no thumbnail URL is given, so the
     * image loader gets the video address to draw from.
     */
    public boolean setUp(String url, String videoThumbUrl) {
        this.videoUrl = url;
        this.videoThumbUrl = videoThumbUrl;
        String imgUrl = TextUtils.isEmpty(videoThumbUrl) ? videoUrl : videoThumbUrl;
        ImageLoader.displayImageWidthGlide(getContext(), imgUrl, R.color.back_gray, mImgVideoThumb);
        // Null or empty URLs become "" so that the startsWith calls below cannot throw.
        if (TextUtils.isEmpty(videoUrl)) {
            videoUrl = "";
        }
        // A URL starting with http, which includes https, passes true as the base player's
        // cache-while-playing flag; local paths pass false.
        if (videoUrl.startsWith("http") || videoUrl.startsWith("https")) {
            return setUp(videoUrl, true, "");
        } else {
            return setUp(videoUrl, false, "");
        }
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        isPause = true;
    }

    private void initOption() {
        // A static call on GSYVideoType rather than on this instance.
        GSYVideoType.setShowType(0);
    }

    /**
     * Casts the base result, so the base must create a VideoPlayView; the copied URLs let that
     * instance run setUp later.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        VideoPlayView videoPlayView =  (VideoPlayView) super.startWindowFullscreen(context, actionBar, statusBar);
        videoPlayView.videoUrl = this.videoUrl;
        videoPlayView.videoThumbUrl = this.videoThumbUrl;
        return videoPlayView;
    }

    /**
     * On return from fullscreen, setUp is run again with the stored URLs when a fullscreen player
     * was passed in.
     */
    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            setUp(videoUrl, videoThumbUrl);
        }
    }
}
