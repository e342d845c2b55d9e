/*
 * Shows one custom-page component backed by a knowledge node as a list row, in one of several
 * states: loading, empty, or a preview of a picture, a video, an ordinary file or a link. The
 * constructor inflates the row, binds its views and subscribes the click handlers once per holder.
 * bind records the component in mComponent and switches the sections' visibility. The handlers
 * read mComponent when a click arrives, so they act on whichever component was bound last.
 * Previews go through PreviewUtil, and the web view and video player are started through
 * Bundler-built activity launchers.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.util.HashMap;

import rx.functions.Action1;

public class CustomPageKnowledgeUrlViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    @BindView(R.id.ll_action_bar)
    LinearLayout mLlActionBar;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    CommonEmptyLayout mEmptyView;
    @BindView(R.id.iv_thumb)
    ImageView mIvThumb;
    @BindView(R.id.iv_video_thumb)
    ImageView mIvVideoThumb;
    @BindView(R.id.rl_pic_video)
    RelativeLayout mRlPicVideo;
    @BindView(R.id.iv_file_type)
    ImageView mIvFileType;
    @BindView(R.id.tv_message_notify)
    TextView mTvMessageNotify;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.pb_progress)
    ProgressBar mPbProgress;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.ll_progress_layout)
    LinearLayout mLlProgressLayout;
    @BindView(R.id.tv_file_unauthorized)
    TextView mTvFileUnauthorized;
    @BindView(R.id.tv_file_size)
    TextView mTvFileSize;
    @BindView(R.id.ll_layout_common_file)
    LinearLayout mLlLayoutCommonFile;
    @BindView(R.id.btn_link_open)
    Button mBtnLinkOpen;
    @BindView(R.id.tv_link_unauthorized)
    TextView mTvLinkUnauthorized;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.ll_layout_link_file)
    LinearLayout mLlLayoutLinkFile;
    HashMap<String, String> extraParams = new HashMap<>();
    /**
     * The parent's context, used for image loading, previews and starting activities.
     */
    private final Context mContext;
    /**
     * Null until the first bind, then replaced on every bind as the row is recycled.
     */
    private CustomPageData.CustomPageComponent mComponent;

    public CustomPageKnowledgeUrlViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_knowledge_url, parent, false));
        // Must run before the click subscriptions below, which need the bound views to be
        // non-null.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        // The button's action depends on the node type: a picture opens the image preview, and a
        // link or a file opens the file preview.
        RxViewUtil.clicks(mIvFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Any exception is caught and printed, so a click with no component or a null node
                // does nothing instead of crashing.
                try {
                    // Checks run in order picture, link, file. A node that matches none of them,
                    // such as a video, does nothing here.
                    if (mComponent.node.isPicture()) {
                        PreviewUtil.previewImageForKC(mContext, mComponent.node);
                    } else if (mComponent.node.isLink()) {
                        PreviewUtil.previewFileForKC(mContext, mComponent.node);
                    } else if (mComponent.node.isFile()) {
                        PreviewUtil.previewFileForKC(mContext, mComponent.node);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        RxViewUtil.clicks(mIvVideoThumb).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Tapping the video thumbnail is the only way playback starts from this row.
                openVideo();
            }
        });

        RxViewUtil.clicks(mBtnLinkOpen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the node's origin_link_url in the web view activity, reading the URL at
                // click time.
                Bundler.webViewActivity(mComponent.node.origin_link_url, null, null).start(mContext);
            }
        });

        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the same file preview as the full-screen button's file and link cases.
                PreviewUtil.previewFileForKC(mContext, mComponent.node);
            }
        });
    }

    /**
     * Reads the video URL and thumbnail from the current node and starts the player only when a
     * URL exists.
     */
    private void openVideo() {
        String videoUrl = "";
        String thumb = "";
        // Both reads sit inside try, so a null component or node leaves both values as empty
        // strings instead of throwing.
        try {
            videoUrl = mComponent.node.file_path;
            thumb = mComponent.node.thumbnail;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty or null file_path returns early. For example, a node with file_path null leads
        // to no player being started.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        Bundler.videoPlayerActivity(videoUrl, thumb)
                .start(mContext);
    }

    /**
     * Sets the row's state from two inputs, isKnowledgeLoaded and node. Not loaded shows the
     * spinner. Loaded with a null node shows the empty view. Loaded with a node shows the section
     * for its type.
     */
    public void bind(CustomPageData.CustomPageComponent component) {
        mComponent = component;
        handleTitleShow(component);
        // The action bar starts visible and the refresh icon is always hidden in this row. The
        // branches below may hide the action bar again.
        mLlActionBar.setVisibility(View.VISIBLE);
        mIvRefresh.setVisibility(View.GONE);
        if (component.isKnowledgeLoaded) {
            mRefreshLayout.setVisibility(View.GONE);
            // Stops the spinner as well as hiding it, so it does not keep running out of sight.
            mRefreshLayout.postRefreshing(false);
            if (component.node == null) {
                mLlActionBar.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                mRlPicVideo.setVisibility(View.GONE);
                mLlLayoutCommonFile.setVisibility(View.GONE);
                mLlLayoutLinkFile.setVisibility(View.GONE);
            } else {
                mLlActionBar.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                // Checked in the order picture, video, file. If a node matches none of these, the
                // media, file and link sections keep the visibility left by this row's previous
                // bind.
                if (component.node.isPicture()) {
                    mRlPicVideo.setVisibility(View.VISIBLE);
                    // Pictures share the picture/video container but hide the video thumbnail,
                    // which is the view that starts playback.
                    mIvVideoThumb.setVisibility(View.GONE);
                    mLlLayoutCommonFile.setVisibility(View.GONE);
                    mLlLayoutLinkFile.setVisibility(View.GONE);
                    loadThumb(component.node);
                } else if (component.node.isVideo()) {
                    mRlPicVideo.setVisibility(View.VISIBLE);
                    mIvVideoThumb.setVisibility(View.VISIBLE);
                    mLlLayoutCommonFile.setVisibility(View.GONE);
                    mLlLayoutLinkFile.setVisibility(View.GONE);
                    loadThumb(component.node);
                } else if (component.node.isFile()) {
                    mRlPicVideo.setVisibility(View.GONE);
                    // Links are tested only inside the file branch, so a link node gets the link
                    // layout only when isFile is also true.
                    if (component.node.isLink()) {
                        mLlLayoutCommonFile.setVisibility(View.GONE);
                        mLlLayoutLinkFile.setVisibility(View.VISIBLE);
                        mTvLink.setText(component.node.origin_link_url);
                    } else {
                        mLlLayoutCommonFile.setVisibility(View.VISIBLE);
                        mLlLayoutLinkFile.setVisibility(View.GONE);
                        mLlLayoutLinkFile.setVisibility(View.GONE);
                        mLlLayoutCommonFile.setVisibility(View.VISIBLE);
                        // The icon comes from the node's name and the size text from its size,
                        // both through FileUtil.
                        mIvFileType.setImageResource(FileUtil.getFileTypeImgRes(component.node.node_name));
                        mTvFileSize.setText(FileUtil.getFormatSize(component.node.size));
                    }

                }
            }
        } else {
            // While loading, only the spinner and the title stay visible; every content section is
            // hidden.
            mLlActionBar.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.postRefreshing(true);
            mEmptyView.setVisibility(View.GONE);
            mRlPicVideo.setVisibility(View.GONE);
            mLlLayoutCommonFile.setVisibility(View.GONE);
            mLlLayoutLinkFile.setVisibility(View.GONE);
        }
    }

    /**
     * Used for both pictures and videos; the thumbnail URL is handed to ImageLoader for mIvThumb.
     */
    private void loadThumb(Node node) {
        ImageLoader.displayImage(mContext, node.thumbnail, mIvThumb);
    }

    /**
     * The title shows only when mobile config exists with titleVisible set. The text falls back to
     * an empty string when mobile or its title is missing, so a recycled row never keeps the
     * previous component's title.
     */
    private void handleTitleShow(CustomPageData.CustomPageComponent component) {
        mTvTitle.setVisibility(component.mobile != null && component.mobile.titleVisible ? View.VISIBLE : View.GONE);
        mTvTitle.setText(component.mobile != null && !TextUtils.isEmpty(component.mobile.title) ? component.mobile.title : "");
    }
}
