/*
 * Full-screen player for a single video whose URL and thumbnail URL arrive as fields. The window
 * is made title-less and full screen before the layout is set. setView then wires the
 * VideoPlayView's fullscreen and back buttons through an OrientationUtils, sets up the player and
 * may start playback. Pause and resume are forwarded to the player, and back presses first leave
 * landscape before releasing playback and closing.
 */
package com.lorbedor.presentation.ui.other;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.custom.VideoPlayView;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import in.workarounds.bundler.Bundler;

public class VideoPlayerActivity extends BaseActivityV2 {

    String mVideoUrl;
    String mThumbImageUrl;

    OrientationUtils orientationUtils;
    VideoPlayView mJzVideoPlayer;

    @Override
    protected void initInjector() {
        // mVideoUrl and mThumbImageUrl are the fields that VideoPlayerActivityBundler's Parser
        // writes, and setView reads them.
        Bundler.inject(this);
    }

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        // requestWindowFeature has to run before the content view is set, which is why it sits in
        // this hook rather than in setView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void setView() {
        // Created here, so it stays null until setView runs; onDestroy checks for that.
        orientationUtils = new OrientationUtils(this, mJzVideoPlayer);

        mJzVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });

        //是否可以滑动调整
        mJzVideoPlayer.setIsTouchWiget(true);

        //设置返回按键功能
        mJzVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // TextUtils.isEmpty covers both null and "", and in either case the video URL is reused as
        // the thumbnail source.
        if (TextUtils.isEmpty(mThumbImageUrl)) {
            mThumbImageUrl = mVideoUrl;
        }
        L.d("videoInfo: \nPath: " + mVideoUrl + " \nthumbImage: " + mThumbImageUrl);
        mJzVideoPlayer.setUp(mVideoUrl, mThumbImageUrl);

        // Autoplay only on Wi-Fi, for local files, or when the video is already cached
        if (NetworkUtil.isActiveWifiConnected(this) || !FileUtil.isNetFile(mVideoUrl) || util().videoCache().getProxy().isCached(mVideoUrl)) {
            // A remote URL on mobile data that is not in the video cache is only set up, not
            // started.
            mJzVideoPlayer.startPlayLogic();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is bound for this screen.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns mJzVideoPlayer from R.id.jz_video_player through
        // VideoPlayerActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void onBackPressed() {

        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // The click runs orientationUtils.resolveByClick, and the return keeps the activity
            // open, so the first back press in landscape only leaves landscape.
            mJzVideoPlayer.getFullscreenButton().performClick();
            return;
        }
        //释放所有
        mJzVideoPlayer.setStandardVideoAllCallBack(null);
        GSYVideoPlayer.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        mJzVideoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mJzVideoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }
}
