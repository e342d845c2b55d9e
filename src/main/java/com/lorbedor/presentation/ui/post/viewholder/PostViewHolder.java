/*
 * Binds one Post to a recycled list row and routes its taps to listeners. The adapter calls
 * setOnPostActionListener and setOnOriPostClickListener, then bind for each row. bind fills the
 * header, text and footer. It then fills the post's pictures and attachment container, and the
 * reposted post or reply-to text. Because rows are reused, bind first resets the visibility of
 * each optional part before showing it again. The lazily inflated link and video views are kept in
 * fields and re-added on each bind. The last bound post is kept in mPost so that later image taps
 * refer to the row's current post.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigfat.numberprogressbar.NumberProgressBar;
import com.jaeger.library.SelectableTextHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.SeeMoreTextView;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.PostLink;
import com.lorbedor.data.model.net.post.PostVideo;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.ui.post.listener.OnVoteClickListener;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Registered as both click and long-click listener for several child views. onClick and
 * onLongClick decide what to do from the tapped view's id.
 */
public class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Taken from the item view, then used for inflation, string lookups, image loading and
     * starting activities.
     */
    private Context mContext;

    private LinearLayout mLlCommentSource;
    private TextView mTvCommentSourceType;
    private TextView mTvCommentSourceName;
    private LinearLayout mLlOrginCommentSource;
    private TextView mTvOrginCommentSourceType;
    private TextView mTvOrginCommentSourceName;
    private RoundedImageView mRivAvatar;
    private TextView mTvPostUserName;
    private TextView mTvPostTime;
    private TextView mTvSource;
    private SeeMoreTextView mSeeMoreTvPostContent;
    private NineGridLayout mNglPostImages;
    private LinearLayout mLlContentContainer;
    private LinearLayout mLlOriPost;
    private MyTextViewEx mTvOriPostContent;
    private NineGridLayout mNglOriPostImages;
    private LinearLayout mllOriPostContentContainer;
    private MyTextViewEx mTvReplyToContent;
    private LinearLayout mLlFooter;
    private ImageView mIvCollect;
    private TextView mTvCommentCount;
    private ImageView mIvComment;
    private TextView mTvFavourCount;
    private ImageView mIvFavour;
    /**
     * Location label, shown only when the bound post has a location.
     */
    private final DrawableBoundsTextView mTvLocation;

    /**
     * The post from the most recent bind. The image-grid and vote-image listeners read it at tap
     * time, so after a rebind they use the new post's id and module name.
     */
    private Post mPost;

    /**
     * May be null. Every use checks for null first, and without it most taps do nothing.
     */
    private PostAdapter.OnPostActionListener mOnPostActionListener;

    /**
     * Created only on the detail page, for selecting the main content text.
     */
    private SelectableTextHelper mSelectableTextHelper;
    /**
     * Link and video rows for the main post, inflated on first use and reused on later binds.
     */
    private View mLinkView;
    private View mVideoView;
    /**
     * The same kind of reused rows for the reposted post, kept apart so they can sit in a
     * different container.
     */
    private View mOriPostLinkView;
    private View mOriPostVideoView;

    /**
     * isDetailPage controls three things: whether the content starts folded, the grid image limit,
     * and whether text selection is set up. Listeners that do not depend on the post are set once
     * here. The per-post ones are set in bind and its helpers.
     */
    public PostViewHolder(View itemView, boolean isDetailPage) {
        super(itemView);

        mContext = itemView.getContext();

        // A tap on the row itself falls into the default branch of onClick and reaches
        // onItemClick.
        itemView.setOnClickListener(this);

        mLlCommentSource = itemView.findViewById(R.id.ll_comment_source);
        mTvCommentSourceType = itemView.findViewById(R.id.tv_comment_source_type);
        mTvCommentSourceName = itemView.findViewById(R.id.tv_comment_source_name);

        mLlOrginCommentSource = itemView.findViewById(R.id.ll_orgin_comment_source);
        mTvOrginCommentSourceType = itemView.findViewById(R.id.tv_orgin_comment_source_type);
        mTvOrginCommentSourceName = itemView.findViewById(R.id.tv_orgin_comment_source_name);

        mRivAvatar = itemView.findViewById(R.id.riv_avatar);
        mTvPostUserName = itemView.findViewById(R.id.tv_post_user);
        mTvPostTime = itemView.findViewById(R.id.tv_post_time);
        mTvSource = itemView.findViewById(R.id.tv_source);
        mSeeMoreTvPostContent =  itemView.findViewById(R.id.tv_post_content);
        mNglPostImages =  itemView.findViewById(R.id.ngl_post_images);
        mLlContentContainer =  itemView.findViewById(R.id.ll_other_content_container);
        mLlOriPost =  itemView.findViewById(R.id.ll_ori_post);
        mTvOriPostContent =  itemView.findViewById(R.id.tv_ori_post_content);
        mNglOriPostImages =  itemView.findViewById(R.id.ngl_ori_post_images);
        mllOriPostContentContainer =  itemView.findViewById(R.id.ll_ori_post_other_content_container);
        mTvReplyToContent =  itemView.findViewById(R.id.tv_reply_to_content);
        mLlFooter =  itemView.findViewById(R.id.ll_post_footer);
        mIvCollect = itemView.findViewById(R.id.iv_collect);
        mTvCommentCount = itemView.findViewById(R.id.tv_comment_count);
        mIvComment =  itemView.findViewById(R.id.iv_comment);
        mTvFavourCount = itemView.findViewById(R.id.tv_favour_count);
        mIvFavour =  itemView.findViewById(R.id.iv_favour);

        mTvLocation = itemView.findViewById(R.id.tv_location);

        // In a list the text is folded behind a see-more control. On the detail page it is shown
        // in full.
        mSeeMoreTvPostContent.setFold(!isDetailPage);
        mSeeMoreTvPostContent.getTvContent().setOnClickListener(this);
        mSeeMoreTvPostContent.getSeeMoreView().setOnClickListener(this);

        // The footer gets a listener only so that onClick can swallow taps on its blank area
        // instead of letting them open the item.
        mLlFooter.setOnClickListener(this);
        // This view has no case of its own in onClick, so a tap on it is treated like a tap on the
        // row.
        itemView.findViewById(R.id.foot_empty_view).setOnClickListener(this);

        mRivAvatar.setOnClickListener(this);
        mTvReplyToContent.setOnClickListener(this);
        mTvLocation.setOnClickListener(this);

        // Long presses on either content text open the copy dialog in onLongClick.
        mSeeMoreTvPostContent.getTvContent().setOnLongClickListener(this);
        mTvOriPostContent.setOnLongClickListener(this);
        mIvComment.setOnClickListener(this);

        // The detail page raises both grids' limit to 10 images.
        if (isDetailPage) {
            mNglPostImages.setMaxImgCount(10);
            mNglOriPostImages.setMaxImgCount(10);

            mSelectableTextHelper = new SelectableTextHelper(
                    mSeeMoreTvPostContent.getTvContent());
        }

        // The listener reads mPost when tapped, not when set, so it stays correct across rebinds
        // of this holder.
        mNglPostImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(mContext, picList, imgIndex, 1, mPost.postId, mPost.modularName);
            }
        });

        mNglOriPostImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(mContext, picList, imgIndex, 1, mPost.postId, mPost.modularName);
            }
        });

        mLlCommentSource.setOnClickListener(this);
    }

    /**
     * Each part is written on every call, including empty or hidden states, so nothing from the
     * previously bound post stays visible. Callers need post.user to be non-null.
     */
    public void bind(final Post post) {
        mPost = post;

        ImageLoader.displayAvatar(mContext, post.user.avatar, mRivAvatar);
        // The contact id is kept as a tag and read back in onClick to open the contact page.
        mRivAvatar.setTag(post.user.contactId);

        mTvPostUserName.setText(post.user.fullName);
        mTvPostTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(post.createTime)));

        // An empty source clears the label so the text of an earlier post does not remain.
        if (!TextUtils.isEmpty(post.source)) {
            mTvSource.setText(String.format(ResUtil.getStringRes(R.string.post_source_format), post.source));
        } else {
            mTvSource.setText("");
        }

        // A non-empty module id marks a post that came from another module. The label combines the
        // module type from postAppId with the module name.
        if (!TextUtils.isEmpty(post.modularId)) {
            mLlCommentSource.setVisibility(View.VISIBLE);
            mTvCommentSourceType.setText(ResUtil.getStringRes(R.string.post_comment_source, getSourceByAppId(post.postAppId)));
            mTvCommentSourceName.setText(post.modularName);
        } else {
            mLlCommentSource.setVisibility(View.GONE);
        }

        setPostContent(post);

        setFooter(post);

        // Both start hidden, and setPostPics or setOriPost show them again only when there is
        // something to display.
        mNglPostImages.setVisibility(View.GONE);
        mLlOriPost.setVisibility(View.GONE);

        // When postDetails is null, mLlContentContainer is cleared and hidden.
        if (post.postDetails != null) {
            if (post.postDetails.pics != null) {
                setPostPics(post, mNglPostImages);
            }

            // Folders and documents share one container. It is cleared before they are added and
            // hidden when there are none. Link, video and vote each clear the container again
            // before adding their own rows. So when a post has several of these, the last one that
            // applies is what remains. For example, a post with a document and a valid video shows
            // only the video row.
            if (CollectionUtil.isEmpty(post.postDetails.attachmentFolders) &&
                    CollectionUtil.isEmpty(post.postDetails.docs)) {
                mLlContentContainer.setVisibility(View.GONE);
            } else {
                mLlContentContainer.setVisibility(View.VISIBLE);
                mLlContentContainer.removeAllViews();
                setPostFolder(post, mLlContentContainer);
                setPostDocument(post, mLlContentContainer);
            }

            // The link row is inflated once per holder and then re-added on later binds.
            if (post.postDetails.postLink != null) {
                if (mLinkView == null) {
                    mLinkView = LayoutInflater.from(mContext).inflate(R.layout.item_post_link, mLlContentContainer, false);
                }
                setPostLink(post, mLlContentContainer, mLinkView);
            }

            if (post.postDetails.postVideo != null) {
                if (mVideoView == null) {
                    mVideoView = LayoutInflater.from(mContext).inflate(R.layout.item_post_video, mLlContentContainer, false);
                }
                setPostVideo(post, mLlContentContainer, mVideoView);
            }

            if (post.postDetails.postVote != null) {
                setPostVote(post, mLlContentContainer);
            }
        } else {
            mLlContentContainer.removeAllViews();
            mLlContentContainer.setVisibility(View.GONE);
        }

        mTvReplyToContent.setVisibility(View.GONE);
        // A repost, or a repost whose original was deleted, shows one of two blocks. A reply by
        // the current user shows the quoted text. Otherwise it shows the original-post card.
        if (post.repost != null || post.isRepostDelete) {

            if (post.isReplyByMe) {
                setReplyToContent(post.repost);
            } else {
                if (post.isRepostDelete) {
                    // A blank Post is passed so that setOriPost, finding no postId, shows the
                    // deleted-post text instead of content.
                    setOriPost(new Post());
                } else {
                    setOriPost(post.repost);
                }
            }
        }

        // Visibility is set on both branches because the row may have shown a location for an
        // earlier post.
        if (post.mLocation == null) {
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(post.mLocation.name);
        }
    }

    /**
     * Maps postAppId values 1 to 5 to localized module labels. Any other value, including 0, gives
     * an empty label.
     */
    private String getSourceByAppId(int postAppId) {
        switch (postAppId) {
            case 1:
                return mContext.getString(R.string.task);
            case 2:
                return mContext.getString(R.string.project);
            case 3:
                return mContext.getString(R.string.schedule);
            case 4:
                return mContext.getString(R.string.work_sheet);
            case 5:
                return mContext.getString(R.string.work_sheet_row);
            default:
                return "";
        }
    }

    /**
     * Replies by the current user have no footer. For other posts the comment icon's tag carries
     * the post id that onClick passes on.
     */
    private void setFooter(final Post post) {
        if (post.isReplyByMe) {
            mLlFooter.setVisibility(View.GONE);
        } else {
            mLlFooter.setVisibility(View.VISIBLE);
            mIvComment.setTag(post.postId);

            // The style is applied before the listener. setOnClickListener makes the view
            // clickable again after setFavourStyle turned that off.
            setFavourStyle(post.isLike, post.likeCount);
            setIvFavourClick(post);

            setIvCollectStyle(post.isFavorite);
            setIvCollectClick(post);

            // A count of zero shows nothing rather than "0".
            mTvCommentCount.setText(post.replyCount == 0 ? "" : String.valueOf(post.replyCount));
        }
    }

    /**
     * The change flag is the reverse of the fold state: false when folded and true when shown in
     * full. The content's text size in pixels, truncated to int, is passed to SpannableUtil along
     * with the post.
     */
    private void setPostContent(Post post) {

        if (mSeeMoreTvPostContent.isFold()) {
            mSeeMoreTvPostContent.setChange(false);
        } else {
            mSeeMoreTvPostContent.setChange(true);
        }

        int textSize = (int) mSeeMoreTvPostContent.getTvContent().getTextSize();
        Spannable spannable = SpannableUtil.getPostText(post, mContext, textSize, false);

        mSeeMoreTvPostContent.getTvContent().insertGif(spannable);
        // LinkMovementMethod makes clickable spans in the text respond to taps.
        mSeeMoreTvPostContent.getTvContent().setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The quoted text is used when present. With empty content, a placeholder is shown instead,
     * and it differs depending on whether the quoted item was a comment or a post.
     */
    private void setReplyToContent(Post rePost) {
        mTvReplyToContent.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(rePost.content)) {
            mTvReplyToContent.insertGif(SpannableUtil.getPostReplyToContent(rePost));
            mTvReplyToContent.setMovementMethod(LinkMovementMethod.getInstance());
        }  else {
            if (!rePost.isComment) {
                mTvReplyToContent.setText(ResUtil.getStringRes(R.string.this_trend_have_been_deleted));
            } else {
                mTvReplyToContent.setText(ResUtil.getStringRes(R.string.this_reply_have_been_deleted));
            }
        }
    }

    /**
     * Collected shows an orange circle with a white icon. Not collected shows the gray selector
     * with the normal icon.
     */
    private void setIvCollectStyle(boolean isCollect) {
        if (isCollect) {
            mIvCollect.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.bg_oval_orange_post_collect));
            mIvCollect.setImageResource(R.drawable.ic_post_collect_white);
        } else {
            mIvCollect.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.sel_bg_oval_gray));
            mIvCollect.setImageResource(R.drawable.ic_post_collect);
        }
    }

    /**
     * The icon is made non-clickable here. After a tap it stays that way until the next bind,
     * which calls setIvFavourClick and makes it clickable again.
     */
    private void setFavourStyle(boolean isFavour, int count) {
        mIvFavour.setClickable(false);
        if (isFavour) {
            mIvFavour.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.bg_oval_red_post_like));
            mIvFavour.setImageResource(R.drawable.ic_post_like_white);
        } else {
            mIvFavour.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.sel_bg_oval_gray));
            mIvFavour.setImageResource(R.drawable.ic_post_like);
        }

        mTvFavourCount.setText(count == 0 ? "" : String.valueOf(count));
    }

    /**
     * The adapter is told the row position. The icon then flips straight away from the bound
     * post's isFavorite, without waiting for a result.
     */
    private void setIvCollectClick(final Post post) {
        mIvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onCollect(getLayoutPosition());
                }

                setIvCollectStyle(!post.isFavorite);
            }
        });
    }

    /**
     * The shown count is adjusted locally. For example, likeCount 4 and not liked shows 5 with the
     * liked style. Liked with 4 shows 3 with the plain style.
     */
    private void setIvFavourClick(final Post post) {
        mIvFavour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onLike(getLayoutPosition());
                }

                if (!post.isLike) {
                    setFavourStyle(true, post.likeCount + 1);
                } else {
                    setFavourStyle(false, post.likeCount - 1);
                }
            }
        });
    }

    /**
     * Set through setOnOriPostClickListener. When null, taps on the original-post card do nothing.
     */
    public OnOriPostClickListener mOnOriPostClickListener;

    /**
     * onOriPostClick receives the original post's id. onOriPostAppIdClick receives the whole
     * original post when its module label is tapped.
     */
    public interface OnOriPostClickListener {
        void onOriPostClick(String postId);

        void onOriPostAppIdClick(Post post);
    }

    /**
     * Fills the card for a reposted post, with its module label, text, pictures and attachments.
     * An empty postId means the original is gone, so only the deleted-post text is shown.
     */
    private void setOriPost(final Post oriPost) {

        if (!TextUtils.isEmpty(oriPost.modularId)) {
            mLlOrginCommentSource.setVisibility(View.VISIBLE);
            mTvOrginCommentSourceType.setText(ResUtil.getStringRes(R.string.post_comment_source, getSourceByAppId(oriPost.postAppId)));
            mTvOrginCommentSourceName.setText(oriPost.modularName);
        } else {
            mLlOrginCommentSource.setVisibility(View.GONE);
        }

        // A new click subscription on the module label is made for this original post each time
        // the card is bound.
        RxViewUtil.clicks(mLlOrginCommentSource).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnOriPostClickListener != null) {
                    mOnOriPostClickListener.onOriPostAppIdClick(oriPost);
                }
            }
        });

        mLlOriPost.setVisibility(View.VISIBLE);
        mNglOriPostImages.setVisibility(View.GONE);
        mllOriPostContentContainer.setVisibility(View.GONE);
        // A tap on the card area passes the id even when it is empty. A tap on the text only
        // passes it when the id is non-empty.
        mLlOriPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnOriPostClickListener != null) {
                    mOnOriPostClickListener.onOriPostClick(oriPost.postId);
                }
            }
        });
        mTvOriPostContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOriPostClickListener != null && !TextUtils.isEmpty(oriPost.postId)) {
                    mOnOriPostClickListener.onOriPostClick(oriPost.postId);
                }
            }
        });

        // The container is cleared before anything is added, so attachments of an earlier original
        // post are removed.
        mllOriPostContentContainer.setVisibility(View.GONE);
        mllOriPostContentContainer.removeAllViews();

        if (TextUtils.isEmpty(oriPost.postId)) {
            mTvOriPostContent.setText(ResUtil.getStringRes(R.string.this_trend_have_been_deleted));
        } else {
            mTvOriPostContent.insertGif(SpannableUtil.getOriPostText(oriPost, mContext));
            mTvOriPostContent.setMovementMethod(LinkMovementMethod.getInstance());

            if (oriPost.postDetails != null) {
                if (oriPost.postDetails.pics != null) {
                    setPostPics(oriPost, mNglOriPostImages);
                }
                // Folders, documents, link and video all go into the same container, and link or
                // video clear it first. It is cleared above before folders and documents are
                // added, and shown when there are any.
                if (!CollectionUtil.isEmpty(oriPost.postDetails.attachmentFolders) || !CollectionUtil.isEmpty(oriPost.postDetails.docs)) {
                    mllOriPostContentContainer.setVisibility(View.VISIBLE);
                }
                // setPostFolder and setPostDocument also return on null lists.
                if (oriPost.postDetails.attachmentFolders != null) {
                    setPostFolder(oriPost, mllOriPostContentContainer);
                }
                if (oriPost.postDetails.docs != null) {
                    setPostDocument(oriPost, mllOriPostContentContainer);
                }
                // As with the main post, a link or video row replaces the folders and documents in
                // this container.
                if (oriPost.postDetails.postLink != null) {
                    if (mOriPostLinkView == null) {
                        mOriPostLinkView = LayoutInflater.from(mContext).inflate(R.layout.item_post_link, mLlContentContainer, false);
                    }
                    setPostLink(oriPost, mllOriPostContentContainer, mOriPostLinkView);
                }
                if (oriPost.postDetails.postVideo != null) {
                    if (mOriPostVideoView == null) {
                        mOriPostVideoView = LayoutInflater.from(mContext).inflate(R.layout.item_post_video, mllOriPostContentContainer, false);
                    }
                    setPostVideo(oriPost, mllOriPostContentContainer, mOriPostVideoView);
                }
                PostVote postVote = oriPost.postDetails.postVote;

            }
        }
    }

    /**
     * Does nothing when the video URL is empty. Otherwise it shows the container and removes its
     * rows. This also detaches the reused videoView from an earlier bind, which addView needs
     * because a view can have only one parent.
     */
    private void setPostVideo(Post post, LinearLayout contentContainer, View videoView) {
        final PostVideo postVideo = post.postDetails.postVideo;
        if (TextUtils.isEmpty(postVideo.videoUrl)) return;

        contentContainer.setVisibility(View.VISIBLE);
        contentContainer.removeAllViews();

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row opens the video URL in the in-app web view activity.
                Bundler.webViewActivity(postVideo.videoUrl, getClass(), null).start(mContext);
            }
        });

        TextView tvTitle = videoView.findViewById(R.id.tv_video_title);
        ImageView ivThumb = videoView.findViewById(R.id.iv_video_thumb);

        ImageLoader.displayImage(mContext, postVideo.videoThumbUrl, ivThumb);
        tvTitle.setText(postVideo.videoFileName);

        contentContainer.addView(videoView);
    }

    /**
     * Builds one row per vote option, then a footer with the totals, limit, deadline and vote
     * button. Nothing is drawn when there are no options. Results, shown as percentages and own
     * selections, appear only after the deadline has passed or once the user has voted.
     */
    private void setPostVote(Post post, LinearLayout contentContainer) {
        final PostVote postVote = post.postDetails.postVote;

        if (postVote.options == null || postVote.options.size() == 0)  return;

        contentContainer.removeAllViews();
        contentContainer.setVisibility(View.VISIBLE);


        boolean isExpired;
        // An unparsable deadline gives null, and then the vote is treated as still open.
        Date endTime = DateUtil.getDate(postVote.deadLine, "yyyy-MM-dd HH:mm:ss");
        isExpired = endTime != null && (new Date()).compareTo(endTime) > 0;

        // If any option has a picture, every row reserves the picture slot so the rows line up.
        boolean hasOptionImg = false;
        for (int i = 0; i < postVote.options.size(); i ++) {
            PostVote.Option option = postVote.options.get(i);
            if (!TextUtils.isEmpty(option.originalPic)) {
                hasOptionImg = true;
                break;
            }
        }
        for (int i = 0; i < postVote.options.size(); i ++) {

            final PostVote.Option option = postVote.options.get(i);

            View optionView = LayoutInflater.from(mContext).inflate(R.layout.item_post_vote, mLlContentContainer, false);

            TextView tvOptionTitle = optionView.findViewById(R.id.tv_option_title);
            ImageView ivOptionImg = optionView.findViewById(R.id.iv_option_img);
            ImageView ivOptionSelected = optionView.findViewById(R.id.iv_option_selected);
            NumberProgressBar npbOptionPercent = optionView.findViewById(R.id.npb_option_percent);
            TextView tvOptionCount = optionView.findViewById(R.id.tv_option_count);

            tvOptionTitle.setText(option.optionName);
            tvOptionTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(mContext).content(option.optionName).positiveText(R.string.confirm).build().show();
                }
            });
            if (hasOptionImg) {
                ivOptionImg.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(option.originalPic)) {
                    ivOptionImg.setTag(option);
                    ivOptionImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The whole option list and this option's index are passed, so the
                            // preview can page through all option images.
                            PreviewUtil.previewNormalImages(mContext, postVote.options, postVote.options.indexOf(option), 1,
                                     mPost.postId, mPost.modularName);
                        }
                    });
                    ImageLoader.displayThumbnail(mContext, option.originalPic, ivOptionImg);
                }
            } else {
                ivOptionImg.setVisibility(View.GONE);
            }

            float oriProgress = 0;
            if (isExpired || postVote.isVoted) {

                tvOptionCount.setVisibility(View.VISIBLE);

                if (option.containsMe) {
                    ivOptionSelected.setVisibility(View.VISIBLE);
                } else {
                    ivOptionSelected.setVisibility(View.GONE);
                }

                // The percent is this option's share of all votes. For example, 3 of 8 votes gives
                // 37.5, which the label rounds to 38 while the bar gets 37.5. When voteSum is 0
                // the share stays 0, avoiding a division by zero.
                if (postVote.voteSum != 0) oriProgress = ((float) option.count / postVote.voteSum) * 100;
                tvOptionCount.setText(String.format(ResUtil.getStringRes(R.string.option_percent_format), Math.round(oriProgress)));
                npbOptionPercent.setProgress(oriProgress);
                // The option is stored as the tag on the count label, which gets the same vote
                // listener as the footer button.
                tvOptionCount.setTag(option);
                tvOptionCount.setOnClickListener(new OnVoteClickListener(mContext, post, mOnPostActionListener, getLayoutPosition()));
            } else {
                tvOptionCount.setVisibility(View.GONE);
                ivOptionSelected.setVisibility(View.GONE);
                npbOptionPercent.setProgress(0);
            }


            contentContainer.addView(optionView);
        }

        View voteFooterView = LayoutInflater.from(mContext).inflate(R.layout.item_post_vote_footer, mLlContentContainer, false);

        TextView tvVoteState = voteFooterView.findViewById(R.id.tv_vote_state);
        TextView tvVoteLimit = voteFooterView.findViewById(R.id.tv_vote_limit);
        TextView tvVoteDeadline = voteFooterView.findViewById(R.id.tv_vote_deadline);
        TextView btnVote = voteFooterView.findViewById(R.id.btn_vote);

        if (isExpired || postVote.isVoted) {
            tvVoteState.setText(String.format(ResUtil.getStringRes(R.string.total_vote_count_format), postVote.voteSum));
        } else {
            tvVoteState.setText(ResUtil.getStringRes(R.string.after_vote_can_view_result));
        }

        // The footer states the maximum number of selectable options, and adds the anonymous
        // marker when the vote is anonymous.
        String numStr = String.format(ResUtil.getStringRes(R.string.most_select_num_formant), postVote.availableNumber);
        numStr += postVote.anonymous ? ResUtil.getStringRes(R.string.anonymous_bracket) : "";

        tvVoteLimit.setText(numStr);

        // An expired vote hides the button and shows the ended text. An open vote keeps the
        // button. The button reads as a re-vote link if the user has voted, or a filled vote
        // button if not.
        if (isExpired) {
            tvVoteDeadline.setText(ResUtil.getStringRes(R.string.already_end));
            btnVote.setVisibility(View.GONE);
        } else {
            btnVote.setVisibility(View.VISIBLE);
            btnVote.setOnClickListener(new OnVoteClickListener(mContext, post, mOnPostActionListener, getLayoutPosition()));

            if (postVote.isVoted) {
                btnVote.setText(ResUtil.getStringRes(R.string.re_vote));
                btnVote.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor_sky));
                btnVote.setBackgroundDrawable(null);
            } else {
                btnVote.setText(ResUtil.getStringRes(R.string.vote));
                btnVote.setBackgroundDrawable(ResUtil.getDrawableRes(R.drawable.sel_bg_btn_vote));
                btnVote.setTextColor(ResUtil.getColorRes(R.color.white));
            }

            tvVoteDeadline.setText(String.format(ResUtil.getStringRes(R.string.up_to_date_format), DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(postVote.deadLine))));
        }

        contentContainer.addView(voteFooterView);
    }

    /**
     * Appends one row per document with its file name and an icon chosen from that name. Tapping a
     * row opens the file preview. Rows are only appended, so the caller must clear the container
     * first.
     */
    private void setPostDocument(Post post, LinearLayout contentContainer) {
        List<PostAttachment> docs = post.postDetails.docs;
        if (docs == null) return;
        for (int i = 0; i < docs.size(); i ++) {
            final PostAttachment attachment = docs.get(i);
            final String originalFileName = attachment.originalFileName;
            View docView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlContentContainer, false);

            TextView tvDocName = docView.findViewById(R.id.tv_doc_name);
            ImageView ivDocIcon = docView.findViewById(R.id.iv_doc_icon);

            tvDocName.setText(originalFileName);
            ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(originalFileName));

            docView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewUtil.previewFile(mContext, attachment);
                }
            });
            contentContainer.addView(docView);
        }
    }

    /**
     * Appends one row per attachment folder. Taps go to onShareFolderClick when a listener is set.
     * Like setPostDocument, it appends without clearing.
     */
    private void setPostFolder(Post post, LinearLayout contentContainer) {
        List<PostAttachmentFolder> attachmentFolders = post.postDetails.attachmentFolders;
        if (attachmentFolders == null) return;

        for (int i = 0; i < attachmentFolders.size(); i ++) {
            final PostAttachmentFolder folder = attachmentFolders.get(i);
            String fileName = folder.fileName;
            View folderView = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlContentContainer, false);

            TextView tvFolderName = folderView.findViewById((R.id.tv_folder_name));
            tvFolderName.setText(fileName);

            folderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnPostActionListener != null) {
                        mOnPostActionListener.onShareFolderClick(folder);
                    }
                }
            });

            contentContainer.addView(folderView);
        }
    }

    /**
     * Shows the grid only for a non-empty list. With an empty list it stays hidden from the reset
     * in bind or setOriPost.
     */
    private void setPostPics(Post post, NineGridLayout nineGridLayout) {
        if (post.postDetails.pics.size() > 0) {
            nineGridLayout.setVisibility(View.VISIBLE);
            nineGridLayout.setImagesData(post.postDetails.pics);
        }
    }

    /**
     * Does nothing when the link URL is empty. Otherwise it clears the container and adds the
     * reused link row. The thumbnail is loaded at 256 by 256, or replaced by a default drawable
     * when there is no thumbnail URL.
     */
    public void setPostLink(Post post, LinearLayout contentContainer, View linkView) {
        final PostLink postLink = post.postDetails.postLink;
        if (TextUtils.isEmpty(postLink.linkUrl)) return;

        contentContainer.setVisibility(View.VISIBLE);
        contentContainer.removeAllViews();

        linkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundler.webViewActivity(postLink.linkUrl, getClass(), null).start(mContext);
            }
        });

        ImageView ivThumb = linkView.findViewById(R.id.iv_link_thumb);
        if (!TextUtils.isEmpty(postLink.thumbImgUrl)) {
            ImageLoader.displayImage(mContext, postLink.thumbImgUrl, ivThumb, 256, 256);
        } else {
            ivThumb.setImageResource(R.drawable.btn_knowledge_link_white);
        }
        TextView tvTitle = linkView.findViewById(R.id.tv_link_title);
        tvTitle.setText(postLink.linkTitle);

        contentContainer.addView(linkView);
    }

    public void setOnPostActionListener(PostAdapter.OnPostActionListener onPostActionListener) {
        mOnPostActionListener = onPostActionListener;
    }

    /**
     * Handles taps on the views registered with this holder, chosen by view id. Most cases forward
     * the row's layout position to the action listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_comment_source: {
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onCommentSourceClick(getLayoutPosition());
                }
                break;
            }
            case R.id.riv_avatar: {
                // This reads the contact id that bind stored as the avatar's tag. An empty id
                // opens nothing.
                String accountId = (String) view.getTag();
                if (!TextUtils.isEmpty(accountId)) {
                    Bundler.contactDetailActivity(accountId).start(mContext);
                }
                break;
            }

            case R.id.iv_comment:
                if (mOnPostActionListener != null) {
                    // With a listener, the post id from the tag goes to onReply. Without one, the
                    // send-post screen is started directly with that id.
                    mOnPostActionListener.onReply(view, getLayoutPosition(), (String) view.getTag());
                } else {
                    Bundler.newSendPostActivity(2, (String) view.getTag(), null, mContext.getClass()).start(mContext);
                }
                break;

            case R.id.tv_location: {
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onLocationClick(getLayoutPosition());
                }
                break;
            }

            case R.id.ll_post_footer:
                // don't let footer pass the click event to parent.
                break;

            // Views with no case of their own land here. These include the row itself, the content
            // text, its see-more view, the empty footer view and the reply-to text.
            default:
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onItemClick(view, getLayoutPosition());
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(final View view) {

        int id = view.getId();
        if (id == R.id.tv_content || id == R.id.tv_ori_post_content) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setItems(new String[]{ResUtil.getStringRes(R.string.copy_text)}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (view instanceof TextView) {
                        // The text copied is what the view currently displays.
                        AppUtil.copy(((TextView) view).getText().toString());
                        Toastor.showSingletonToast(itemView.getContext(), ResUtil.getStringRes(R.string.copy_success));
                    }
                }
            });
            builder.show();

            return true;
        }

        return false;
    }

    /**
     * Used by setOriPost's listeners, which check for null at tap time. It can therefore be set
     * before or after bind.
     */
    public void setOnOriPostClickListener(OnOriPostClickListener onOriPostClickListener) {
        mOnOriPostClickListener = onOriPostClickListener;
    }
}
