/*
 * Binds one feed post into a recycler row. The constructor looks up the child views, detaches the
 * blocks a given view type does not use, and wires the fixed click handlers. bind then fills the
 * row from a Post in order: author header, text, footer, attachments (images, folders, documents,
 * link, video, vote) and the reposted or replied-to post. Helper methods write into shared
 * containers and reuse child views kept in fields. Taps on the item, like, collect, folder,
 * location and source report to PostAdapter.OnPostActionListener or OnOriPostClickListener with
 * getLayoutPosition read at click time, so those listeners must be set for these actions to have
 * an effect.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigfat.numberprogressbar.NumberProgressBar;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.MDStringFormatter;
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
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * 动态viewholder
 */

public class PostListViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Receives taps on the embedded original post and its source label; also settable through
     * setOnOriPostClickListener. While it is null those taps do nothing.
     */
    public OnOriPostClickListener mOnOriPostClickListener;

    public ImageView mRivAvatar;
    private Context mContext;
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
    private LinearLayout mLlFooter;
    private MyTextViewEx mTvReplyToContent;

    private ImageView mIvComment;
    private ImageView mIvFavour;
    private TextView mTvFavourCount;
    private ImageView mIvCollect;
    private final TextView mTvShareRange;
    private TextView mTvCommentCount;
    private LinearLayout mLlContainer;
    /**
     * The post from the most recent bind call. The image-grid listeners built once in the
     * constructor read its postId and modularName when tapped, so they always act on the row's
     * current post.
     */
    private Post mPost;
    private PostAdapter.OnPostActionListener mOnPostActionListener;
    /**
     * The link and video rows for this post and for the original post are inflated on first need
     * and then reused on later binds of the same holder.
     */
    private View mVideoView;
    private View mLinkView;
    private View mOriPostVideoView;
    private View mOriPostLinkView;
    private final DrawableBoundsTextView mTvLocation;
    private LinearLayout mLlCommentSource;
    private TextView mTvCommentSourceType;
    private TextView mTvCommentSourceName;
    private LinearLayout mLlOrginCommentSource;
    private TextView mTvOrginCommentSourceType;
    private TextView mTvOrginCommentSourceName;

    /**
     * isDetailPage turns off text folding and raises the image limit, and type selects which
     * optional blocks stay in the layout. Every findViewById lookup runs before the switch, so
     * each field holds a view even when that view is removed afterwards.
     */
    public PostListViewHolder(View itemView, boolean isDetailPage, int type) {
        super(itemView);
        mContext = itemView.getContext();
        mLlCommentSource = (LinearLayout) itemView.findViewById(R.id.ll_comment_source);
        mTvCommentSourceType = (TextView) itemView.findViewById(R.id.tv_comment_source_type);
        mTvCommentSourceName = (TextView) itemView.findViewById(R.id.tv_comment_source_name);
        mLlOrginCommentSource = (LinearLayout) itemView.findViewById(R.id.ll_orgin_comment_source);
        mTvOrginCommentSourceType = (TextView) itemView.findViewById(R.id.tv_orgin_comment_source_type);
        mTvOrginCommentSourceName = (TextView) itemView.findViewById(R.id.tv_orgin_comment_source_name);
        mLlContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
        mRivAvatar = (ImageView) itemView.findViewById(R.id.riv_avatar);
        mTvPostUserName = (TextView) itemView.findViewById(R.id.tv_post_user);
        mTvPostTime = (TextView) itemView.findViewById(R.id.tv_post_time);
        mTvSource = (TextView) itemView.findViewById(R.id.tv_source);
        mSeeMoreTvPostContent = (SeeMoreTextView) itemView.findViewById(R.id.tv_post_content);
        mSeeMoreTvPostContent.setFold(!isDetailPage);
        mNglPostImages = (NineGridLayout) itemView.findViewById(R.id.ngl_post_images);
        mLlContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_other_content_container);
        mLlOriPost = (LinearLayout) itemView.findViewById(R.id.ll_ori_post);
        mTvOriPostContent = (MyTextViewEx) itemView.findViewById(R.id.tv_ori_post_content);
        mNglOriPostImages = (NineGridLayout) itemView.findViewById(R.id.ngl_ori_post_images);
        mllOriPostContentContainer = (LinearLayout) itemView.findViewById(R.id.ll_ori_post_other_content_container);
        mTvReplyToContent = (MyTextViewEx) itemView.findViewById(R.id.tv_reply_to_content);
        mTvShareRange = (TextView) itemView.findViewById(R.id.tv_share_range);
        mLlFooter = (LinearLayout) itemView.findViewById(R.id.ll_post_footer);
        mIvCollect = (ImageView) itemView.findViewById(R.id.iv_collect);
        mTvCommentCount = (TextView) itemView.findViewById(R.id.tv_comment_count);
        mIvComment = (ImageView) itemView.findViewById(R.id.iv_comment);
        mTvFavourCount = (TextView) itemView.findViewById(R.id.tv_favour_count);
        mIvFavour = (ImageView) itemView.findViewById(R.id.iv_favour);
        mTvLocation = (DrawableBoundsTextView) itemView.findViewById(R.id.tv_location);

        // 按视图类型移除不需要的子view
        switch (type) {
            // Each case detaches a fixed set among the original-post block, reply-to text, image
            // grid and other-content container; any other type keeps all four. For example, type 8
            // drops only the original-post block, while type 3 drops all four. removeView only
            // detaches the child, so the field still refers to it and later setters change a view
            // that is not on screen.
            case 2:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mNglPostImages);
                mLlContainer.removeView(mLlContentContainer);
                break;
            case 3:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mTvReplyToContent);
                mLlContainer.removeView(mNglPostImages);
                mLlContainer.removeView(mLlContentContainer);
                break;
            case 4:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mTvReplyToContent);
                mLlContainer.removeView(mLlContentContainer);
                break;
            case 5:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mTvReplyToContent);
                break;
            case 6:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mTvReplyToContent);
                mLlContainer.removeView(mNglPostImages);
                break;
            case 7:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mLlContentContainer);
                break;
            case 8:
                mLlContainer.removeView(mLlOriPost);
                break;
            case 9:
                mLlContainer.removeView(mLlOriPost);
                mLlContainer.removeView(mNglPostImages);
                break;
            case 10:
                mLlContainer.removeView(mTvReplyToContent);
                mLlContainer.removeView(mNglPostImages);
                mLlContainer.removeView(mLlContentContainer);
                break;
            case 11:
                mLlContainer.removeView(mTvReplyToContent);
                mLlContainer.removeView(mLlContentContainer);
                break;
            case 12:
                mLlContainer.removeView(mTvReplyToContent);
                break;
            case 13:
                mLlContainer.removeView(mTvReplyToContent);
                mLlContainer.removeView(mNglPostImages);
                break;
        }

        // 点击item 命名为默认的点击事件
        itemView.setOnClickListener(this);
        // see more 点击事件
        mSeeMoreTvPostContent.getTvContent().setOnClickListener(this);
        // Both the content text and its see-more view fall into onClick's default branch, which
        // reports onItemClick for this row.
        mSeeMoreTvPostContent.getSeeMoreView().setOnClickListener(this);
        // 打开评论会话
        mLlFooter.setOnClickListener(this);
        // 回复
        itemView.findViewById(R.id.foot_empty_view).setOnClickListener(this);
        // Avatar taps reach onClick's default branch as well; bind also subscribes an Rx click
        // handler on the avatar that opens the author's contact page.
        mRivAvatar.setOnClickListener(this);

        // The reply-to and original-post text views get listeners only when the layout provides
        // them.
        if (mTvReplyToContent != null) {
            mTvReplyToContent.setOnClickListener(this);
        }
        // 复制文本
        mSeeMoreTvPostContent.getTvContent().setOnLongClickListener(this);
        if (mTvOriPostContent != null) {
            mTvOriPostContent.setOnLongClickListener(this);
        }
        // 回复动态
        mIvComment.setOnClickListener(this);

        // On the detail page both grids accept up to 10 images; elsewhere the NineGridLayout's own
        // limit applies.
        if (isDetailPage) {
            if (mNglPostImages != null) {
                mNglPostImages.setMaxImgCount(10);
            }
            if (mNglOriPostImages != null) {
                mNglOriPostImages.setMaxImgCount(10);
            }
        }

        if (mNglPostImages != null) {
            // A tapped image opens the preview at its position within the grid's list, tagged with
            // mPost's postId and modularName as read at tap time.
            mNglPostImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
                @Override
                public void onImageItemClick(int position, ArrayList<IPreviewModel> photos) {
                    PreviewUtil.previewNormalImages(mContext, photos, position, 1, mPost.postId, mPost.modularName);
                }
            });
        }

        if (mNglOriPostImages != null) {
            mNglOriPostImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener() {
                @Override
                public void onImageItemClick(int pos, ArrayList photos) {
                    PreviewUtil.previewNormalImages(mContext, photos, pos, 1, mPost.postId, mPost.modularName);
                }
            });
        }
        // Taps on the source label reach onClick, which reports onCommentSourceClick.
        mLlCommentSource.setOnClickListener(this);
    }

    /**
     * Rebinding overwrites the fields this method sets, so it must run for every post shown in the
     * row.
     */
    public void bind(final Post post) {
        mPost = post;

        // Must run first, because it moves the repost's video files into its picture list before
        // setOriPost reads the pictures and documents.
        handleRePostVideo(post);

        ImageLoader.displayCircleImage(mContext, post.user.avatar, R.drawable.ic_default, mRivAvatar);
        // Opens the contact page for post.user.contactId. A new subscription is made on every
        // bind.
        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.contactDetailActivity(post.user.contactId).start(mContext);
            }
        });
        mTvPostUserName.setText(post.user.fullName);
        mTvPostTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(post.createTime)));
        // A null or empty source clears the label, so a recycled row never keeps the previous
        // post's source.
        if (!TextUtils.isEmpty(post.source)) {
            mTvSource.setText(String.format(mContext.getString(R.string.post_source_format), post.source));
        } else {
            mTvSource.setText("");
        }
        // A non-empty modularId shows the source row: the module name from getSourceByAppId goes
        // into the post_comment_source format, and modularName is shown beside it. For example,
        // postAppId 2 puts the project string into the format. Without a modularId the row is
        // hidden.
        if (!TextUtils.isEmpty(post.modularId)) {
            mLlCommentSource.setVisibility(View.VISIBLE);
            mTvCommentSourceType.setText(ResUtil.getStringRes(R.string.post_comment_source, getSourceByAppId(post.postAppId)));
            mTvCommentSourceName.setText(post.modularName);
        } else {
            mLlCommentSource.setVisibility(View.GONE);
        }

        setPostContent(post);

        setFooter(post);

        //动态详情附件
        if (post.postDetails != null) {
            // 图片附件
            ArrayList<PostAttachment> postPicAttachments = post.postDetails.getPicAndVideoAttachment();
            // A null list leaves the grid unchanged.
            if (postPicAttachments != null) {
                setPostPics(postPicAttachments, mNglPostImages);
            }
            //文件夹
            if (!CollectionUtil.isEmpty(post.postDetails.attachmentFolders) ||
                    !CollectionUtil.isEmpty(post.postDetails.docs)) {
                // The container is shown and cleared only when folders or documents exist. Folder
                // rows are then appended first, followed by document rows.
                mLlContentContainer.setVisibility(View.VISIBLE);
                mLlContentContainer.removeAllViews();
                setPostFolder(post, mLlContentContainer);
                setPostDocument(post, mLlContentContainer);
            }
            //链接
            if (post.postDetails.postLink != null) {
                // setPostLink, setPostVideo and setPostVote each clear mLlContentContainer before
                // adding their own rows. When several are present, only the last of link, video
                // and vote stays visible, replacing any folders and documents. A video with an
                // empty URL returns before clearing, so it leaves the container as it was.
                if (mLinkView == null) {
                    mLinkView = LayoutInflater.from(mContext).inflate(R.layout.item_post_link, mLlContentContainer, false);
                }
                setPostLink(post, mLlContentContainer, mLinkView);
            }
            //视频
            if (post.postDetails.postVideo != null) {
                if (mVideoView == null) {
                    mVideoView = LayoutInflater.from(mContext).inflate(R.layout.item_post_video, mLlContentContainer, false);
                }
                setPostVideo(post, mLlContentContainer, mVideoView);
            }
            //投票
            if (post.postDetails.postVote != null) {
                setPostVote(post, mLlContentContainer);
            }
        }

        //ori post info直接修改成转发post
        if (post.repost != null || post.isRepostDelete) {
            // isReplyByMe takes precedence: the row shows reply-to text, using a blank Post when
            // the repost is missing so its empty content yields a deleted message. Otherwise a
            // deleted repost passes a blank Post, whose empty postId makes setOriPost show the
            // deleted text. Any other repost is shown as the original post.
            if (post.isReplyByMe) {
                setReplyToContent(post.repost != null ? post.repost : new Post());
            } else if (post.isRepostDelete) {
                setOriPost(new Post());
            } else {
                setOriPost(post.repost);
            }
        }

        //是否公开
        Spannable shareRangeSpan = new MDStringFormatter(SpannableUtil.getShareRange(post)).format();
        // Only the plain text of the formatted span is set, so any styling spans from
        // MDStringFormatter are dropped.
        mTvShareRange.setText(shareRangeSpan.toString());

        //工作地点
        if (post.mLocation == null) {
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(post.mLocation.name);
        }
        // Reports onLocationClick with the position read at tap time. The subscription is made on
        // every bind, even while the label is hidden.
        RxViewUtil.clicks(mTvLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onLocationClick(getLayoutPosition());
                }
            }
        });
    }

    //      frm = 1：来自任务评论；
//      frm = 2：来自项目评论；
//      frm = 3：来自日程评论；
//      frm = 4：来自工作表
//      frm = 5：来自工作表行评论
    private String getSourceByAppId(int appId) {
        // Maps postAppId 1 to 5 to a localized module name. Any other id returns an empty string,
        // so the source label then shows its format with a blank module name.
        switch (appId) {
            case 1: {
                return mContext.getString(R.string.task);
            }
            case 2: {
                return mContext.getString(R.string.project);
            }
            case 3: {
                return mContext.getString(R.string.schedule);
            }
            case 4: {
                return mContext.getString(R.string.work_sheet);
            }
            case 5: {
                return mContext.getString(R.string.work_sheet_row);
            }
            default:
                return "";
        }
    }

    /**
     * 把转发中的视频文件都剔出来当图片做处理。
     *
     * @param post
     */
    private void handleRePostVideo(Post post) {
        // Changes the repost model in place, so a later bind of the same post finds no videos left
        // in its document list.
        Post rePost = post.repost;
        if (rePost == null) {
            return;
        }

        //把被转发post中属于视频的文件筛选出来，放到图片列表中，并把文件从文件列表中删除
        if (rePost.postDetails != null &&
                rePost.postDetails.docs != null &&
                rePost.postDetails.docs.size() > 0) {
            // remove(i) followed by i-- makes the element that shifts into slot i get checked
            // next. Take docs [a.mp4, b.mp4, c.pdf]: at i=0, a.mp4 moves to pics and docs becomes
            // [b.mp4, c.pdf]. i then returns to 0, so b.mp4 is moved too, leaving [c.pdf]. The
            // list is sorted after each move, keeping pics in PostAttachment's natural order.
            for (int i = 0; i < rePost.postDetails.docs.size(); i++) {
                PostAttachment attachmentFile = rePost.postDetails.docs.get(i);
                if (FileUtil.isVideo(attachmentFile.fileName)) {
                    // The picture list is created only when a video is actually found.
                    if (rePost.postDetails.pics == null) {
                        rePost.postDetails.pics = new ArrayList<>();
                    }
                    rePost.postDetails.pics.add(attachmentFile);
                    rePost.postDetails.docs.remove(i);
                    i--;
                    //对图片列表排序
                    Collections.sort(rePost.postDetails.pics);
                }
            }
        }

        post.repost = rePost;
    }

    /**
     * 设置footer
     *
     * @param post
     */
    private void setFooter(final Post post) {
        // Posts replied to by the current user have no footer. Otherwise iv_comment is tagged with
        // the postId, which onClick reads back as a String. setFavourStyle runs before
        // setIvFavourClick because setOnClickListener makes the view clickable again after
        // setFavourStyle's setClickable(false).
        if (post.isReplyByMe) {
            mLlFooter.setVisibility(View.GONE);
        } else {
            mLlFooter.setVisibility(View.VISIBLE);
            // set comment
            mIvComment.setTag(post.postId);
            // set favour event
            setFavourStyle(post.isLike, post.likeCount);
            setIvFavourClick(post);
            // set collect event
            setIvCollectStyle(post.isFavorite);
            setIvCollectClick(post);
            //set comment count
            mTvCommentCount.setText(post.replyCount == 0 ? "" : String.valueOf(post.replyCount));
        }
    }

    /**
     * 设置动态内容
     *
     * @param post
     */
    private void setPostContent(Post post) {
        // A folded view (list page) gets setChange(false), and an unfolded one (detail page) gets
        // setChange(true).
        if (mSeeMoreTvPostContent.isFold()) {
            mSeeMoreTvPostContent.setChange(false);
        } else {
            mSeeMoreTvPostContent.setChange(true);
        }
        int textSize = (int) mSeeMoreTvPostContent.getTvContent().getTextSize();
        //设置动态文本+表情
        Spannable span = SpannableUtil.getPostText(post, mContext, textSize, true);
        mSeeMoreTvPostContent.getTvContent().insertGif(span);
        // LinkMovementMethod is needed for clickable spans in the text to respond to taps.
        mSeeMoreTvPostContent.getTvContent().setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Null or empty content counts as deleted. isComment then chooses between the deleted-post and
     * deleted-reply wording; otherwise the replied-to text is shown with its link spans clickable.
     */
    private void setReplyToContent(Post rePost) {
        mTvReplyToContent.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(rePost.content)) {
            mTvReplyToContent.insertGif(SpannableUtil.getPostReplyToContent(rePost));
            mTvReplyToContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            if (!rePost.isComment) {
                mTvReplyToContent.setText(mContext.getString(R.string.this_trend_have_been_deleted));
            } else {
                mTvReplyToContent.setText(mContext.getString(R.string.this_reply_have_been_deleted));
            }
        }
    }

    /**
     * 设置收藏样式
     *
     * @param isCollect
     */
    private void setIvCollectStyle(boolean isCollect) {
        // Selected state uses the orange background with a white icon; unselected uses the gray
        // selector background with the plain icon.
        if (isCollect) {
            mIvCollect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_oval_orange_post_collect));
            mIvCollect.setImageResource(R.drawable.ic_post_collect_white);
        } else {
            mIvCollect.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sel_bg_oval_gray));
            mIvCollect.setImageResource(R.drawable.ic_post_collect);
        }
    }

    /**
     * 设置点赞样式
     *
     * @param isFavour
     * @param count
     */
    private void setFavourStyle(boolean isFavour, int count) {
        // The count shows blank at zero, in the same way as the comment count.
        mIvFavour.setClickable(false);
        if (isFavour) {
            mIvFavour.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_oval_red_post_like));
            mIvFavour.setImageResource(R.drawable.ic_post_like_white);
        } else {
            mIvFavour.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sel_bg_oval_gray));
            mIvFavour.setImageResource(R.drawable.ic_post_like);
        }
        mTvFavourCount.setText(count == 0 ? "" : String.valueOf(count));
    }

    /**
     * On tap, onCollect is reported, then the icon is drawn as the opposite of post.isFavorite as
     * captured at bind. This handler does not change the post.
     */
    private void setIvCollectClick(final Post post) {
        mIvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onCollect(getLayoutPosition());
                }
                setIvCollectStyle(!post.isFavorite);
            }
        });
    }

    /**
     * On tap, onLike is reported, then the style is updated at once from the values captured at
     * bind. With likeCount 5 and isLike false the row shows liked with 6; with isLike true it
     * shows unliked with 4.
     */
    private void setIvFavourClick(final Post post) {
        mIvFavour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Without a listener, most row actions do nothing; only the comment button falls back to
     * starting an activity itself.
     */
    public void setOnPostActionListener(PostAdapter.OnPostActionListener listener) {
        this.mOnPostActionListener = listener;
    }


    /**
     * An empty or null postId, including the blank Post passed from bind, shows the deleted text
     * and skips all attachments. The grid and content container are hidden first, and only the
     * attachment steps that have data make them visible again. The same clearing order as in bind
     * applies to mllOriPostContentContainer: link, then video, replaces earlier rows.
     */
    private void setOriPost(final Post oriPost) {
        if (!TextUtils.isEmpty(oriPost.modularId)) {
            mLlOrginCommentSource.setVisibility(View.VISIBLE);
            mTvOrginCommentSourceType.setText(ResUtil.getStringRes(R.string.post_comment_source, getSourceByAppId(oriPost.postAppId)));
            mTvOrginCommentSourceName.setText(oriPost.modularName);
        } else {
            mLlOrginCommentSource.setVisibility(View.GONE);
        }

        // Passes the whole original post, not only its id, to onOriPostAppIdClick.
        RxViewUtil.clicks(mLlOrginCommentSource).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnOriPostClickListener != null) {
                    mOnOriPostClickListener.onOriPostAppIdClick(oriPost);
                }
            }
        });

        //设置几个隐藏的view为默认的不可见状态
        mNglOriPostImages.setVisibility(View.GONE);
        mllOriPostContentContainer.setVisibility(View.GONE);

        //设置点击事件
        mLlOriPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        mllOriPostContentContainer.setVisibility(View.GONE);
        if (TextUtils.isEmpty(oriPost.postId)) {
            mTvOriPostContent.setText(mContext.getString(R.string.this_trend_have_been_deleted));
        } else {
            mTvOriPostContent.insertGif(SpannableUtil.getOriPostText(oriPost, mContext));
            mTvOriPostContent.setMovementMethod(LinkMovementMethod.getInstance());
            if (oriPost.postDetails != null) {
                //图片附件
                ArrayList<PostAttachment> postPicAttachments = oriPost.postDetails.getPicAndVideoAttachment();
                if (postPicAttachments != null) {
                    setPostPics(postPicAttachments, mNglOriPostImages);
                }
                //文件夹
                mllOriPostContentContainer.removeAllViews();
                // The container is shown when folders or documents exist. setPostFolder and
                // setPostDocument each return at once on a null list, so the null checks around
                // their calls only skip the call.
                if (!CollectionUtil.isEmpty(oriPost.postDetails.attachmentFolders) ||
                        !CollectionUtil.isEmpty(oriPost.postDetails.docs)) {
                    mllOriPostContentContainer.setVisibility(View.VISIBLE);
                }
                if (oriPost.postDetails.attachmentFolders != null) {
                    setPostFolder(oriPost, mllOriPostContentContainer);
                }
                //文档
                if (oriPost.postDetails.docs != null) {
                    setPostDocument(oriPost, mllOriPostContentContainer);
                }
                //链接
                if (oriPost.postDetails.postLink != null) {
                    if (mOriPostLinkView == null) {
                        // mLlContentContainer only supplies layout parameters here (attach is
                        // false); setPostLink adds the view to mllOriPostContentContainer.
                        mOriPostLinkView = LayoutInflater.from(mContext).inflate(R.layout.item_post_link, mLlContentContainer, false);
                    }
                    setPostLink(oriPost, mllOriPostContentContainer, mOriPostLinkView);
                }
                //视频
                if (oriPost.postDetails.postVideo != null) {
                    if (mOriPostVideoView == null) {
                        mOriPostVideoView = LayoutInflater.from(mContext).inflate(R.layout.item_post_video, mllOriPostContentContainer, false);
                    }
                    setPostVideo(oriPost, mllOriPostContentContainer, mOriPostVideoView);
                }
                PostVote vote = oriPost.postDetails.postVote;
            }
        }
    }

    /**
     * 设置动态视频
     *
     * @param post
     * @param container
     * @param postVideo
     */
    private void setPostVideo(Post post, LinearLayout container, View postVideo) {
        // An empty or null URL returns before the container is touched. Otherwise removeAllViews
        // also detaches the reused video view from an earlier bind, since adding a view that still
        // has a parent throws IllegalStateException. A tap opens the video URL in the web view
        // activity with this holder's class.
        final PostVideo video = post.postDetails.postVideo;
        if (TextUtils.isEmpty(video.videoUrl)) {
            return;
        }

        //设置视频内容
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);

        postVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundler.webViewActivity(video.videoUrl, getClass(), null).start(mContext);
            }
        });
        TextView tvLinkTitle = (TextView) postVideo.findViewById(R.id.tv_video_title);
        ImageView ivThumb = (ImageView) postVideo.findViewById(R.id.iv_video_thumb);

        ImageLoader.displayImage(mContext, video.videoThumbUrl, ivThumb);
        tvLinkTitle.setText(video.videoFileName);
        container.addView(postVideo);
    }

    /**
     * 设置动态投票
     *
     * @param post
     * @param container
     */
    private void setPostVote(final Post post, LinearLayout container) {
        // Null or empty options return without touching the container. Each call inflates fresh
        // option rows and a footer, and clears whatever the container held before.
        final PostVote vote = post.postDetails.postVote;
        if (vote.options == null || vote.options.size() == 0) {
            return;
        }

        //选项列表
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);

        //判断投票有没有结束
        boolean isEnd = false;
        // The deadline is parsed with the shown pattern. A null result means the vote never counts
        // as ended, and it counts as ended only when the current time is strictly after the
        // deadline.
        Date deadlineDate = DateUtil.getDate(vote.deadLine, "yyyy-MM-dd HH:mm:ss");
        if (deadlineDate != null && (new Date()).compareTo(deadlineDate) > 0) {
            isEnd = true;
        }

        // 判断列表里面是否 选项包含图片
        boolean hasImgOption = false;
        // If any option has a picture, every row shows its image slot, but only rows with a
        // picture load one and become tappable.
        for (int i = 0; i < vote.options.size(); i++) {
            if (!TextUtils.isEmpty(vote.options.get(i).originalPic)) {
                hasImgOption = true;
                break;
            }
        }

        for (int i = 0; i < vote.options.size(); i++) {
            final PostVote.Option option = vote.options.get(i);
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_post_vote, mLlContentContainer, false);
            TextView tvOptionName = (TextView) item.findViewById(R.id.tv_option_title);
            ImageView ivOptionImg = (ImageView) item.findViewById(R.id.iv_option_img);
            ImageView ivIsSelect = (ImageView) item.findViewById(R.id.iv_option_selected);
            NumberProgressBar numberProgressBar = (NumberProgressBar) item.findViewById(R.id.npb_option_percent);
            TextView tvOptionPercent = (TextView) item.findViewById(R.id.tv_option_count);

            tvOptionName.setText(option.optionName);
            // Tapping an option name shows the full name in a dialog with a confirm button.
            tvOptionName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(mContext)
                            .content(option.optionName)
                            .positiveText(R.string.confirm)
                            .build()
                            .show();
                }
            });

            if (hasImgOption) {
                ivOptionImg.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(option.originalPic)) {
                    ivOptionImg.setTag(option);
                    ivOptionImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Previews the whole option list starting at this option's index,
                            // found with indexOf.
                            PreviewUtil.previewNormalImages(mContext, vote.options, vote.options.indexOf(option), 1, mPost.postId, mPost.modularName);
                        }
                    });
                    ImageLoader.displayThumbnail(mContext, option.originalPic, ivOptionImg);
                }
            } else {
                ivOptionImg.setVisibility(View.GONE);
            }

            float votePercent = 0;
            // Results appear when the vote has ended or the user has voted. The check mark shows
            // only on options that contain the user's vote.
            if (isEnd || vote.isVoted) { //结束的状态或者当前用户是投票人，那就应该显示出百分比,
                tvOptionPercent.setVisibility(View.VISIBLE);
                if (option.containsMe) {
                    ivIsSelect.setVisibility(View.VISIBLE);
                } else {
                    ivIsSelect.setVisibility(View.GONE);
                }
                //对于投票数0票的做了处理
                if (vote.voteSum != 0) {
                    // count is cast to float before dividing, so integer division cannot truncate
                    // the share to 0. With voteSum 8 and count 3 the bar gets 37.5 and the text
                    // gets Math.round(37.5) = 38. A voteSum of 0 leaves the share at 0 instead of
                    // dividing by zero.
                    votePercent = 100.0F * ((float) option.count / vote.voteSum);
                }
                tvOptionPercent.setText(String.format(mContext.getString(R.string.option_percent_format), Math.round(votePercent)));
                numberProgressBar.setProgress(votePercent);
                tvOptionPercent.setTag(option);
                tvOptionPercent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a percentage runs the same vote handler as the footer button.
                        new OnVoteClickListener(mContext, post, mOnPostActionListener, getLayoutPosition()).onClick(v);
                    }
                });
            } else {  //非结束的状态且当前用户不是投票人,不显示
                // With results hidden, the bar is reset to 0 and the percentage and check mark are
                // hidden.
                numberProgressBar.setProgress(0);
                tvOptionPercent.setVisibility(View.GONE);
                ivIsSelect.setVisibility(View.GONE);
            }
            container.addView(item);
        }

        // set footer
        View voteFooter = LayoutInflater.from(mContext).inflate(R.layout.item_post_vote_footer, mLlContentContainer, false);
        TextView vote_state = (TextView) voteFooter.findViewById(R.id.tv_vote_state);
        TextView vote_limit = (TextView) voteFooter.findViewById(R.id.tv_vote_limit);
        TextView vote_deadline = (TextView) voteFooter.findViewById(R.id.tv_vote_deadline);
        TextView vote_btn = (TextView) voteFooter.findViewById(R.id.btn_vote);

        //判断投票是否结束
        if (isEnd || vote.isVoted) {
            //展示投票结果
            vote_state.setText(mContext.getString(R.string.total_vote_count_format, vote.voteSum));
        } else {
            //投票后可查看投票结果
            vote_state.setText(mContext.getString(R.string.after_vote_can_view_result));
        }

        //判断是否匿名
        String limitFormat = mContext.getString(R.string.most_select_num_formant, String.valueOf(vote.availableNumber));
        // The limit text carries availableNumber as a string, with the anonymous suffix appended
        // only for anonymous votes.
        vote_limit.setText(limitFormat + (vote.anonymous ? mContext.getString(R.string.anonymous_bracket) : ""));

        // An ended vote shows the ended text and hides the button. An open vote shows the button
        // and the formatted deadline.
        if (isEnd) {
            vote_deadline.setText(mContext.getString(R.string.already_end));
            vote_btn.setVisibility(View.GONE);
        } else {
            vote_btn.setVisibility(View.VISIBLE);
            // The position is read at click time, like the lookups elsewhere.
            vote_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new OnVoteClickListener(mContext, post, mOnPostActionListener, getLayoutPosition()).onClick(v);
                }
            });
            //判断当前用户是否已经投了票
            if (vote.isVoted) {
                // After voting, the button becomes a plain sky-blue text button with no
                // background; before voting it uses the filled vote background with white text.
                vote_btn.setText(mContext.getString(R.string.re_vote));
                vote_btn.setTextColor(ContextCompat.getColor(mContext, R.color.blue_lorbedor_sky));
                vote_btn.setBackground(null);
            } else {
                vote_btn.setText(mContext.getString(R.string.vote));
                vote_btn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sel_bg_btn_vote));
                vote_btn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
            vote_deadline.setText(String.format(mContext.getString(R.string.up_to_date_format), DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(vote.deadLine))));
        }
        container.addView(voteFooter);
    }

    /**
     * 文档设置
     *
     * @param post
     * @param container
     */
    private void setPostDocument(Post post, LinearLayout container) {
        // A null list returns, and an empty list adds nothing. Each row uses originalFileName for
        // both the label and the file-type icon, and a tap previews the attachment. Rows are
        // appended; clearing the container is left to the caller.
        List<PostAttachment> docs = post.postDetails.docs;
        if (docs == null) {
            return;
        }

        for (int i = 0; i < docs.size(); i++) {
            final PostAttachment attachment = docs.get(i);
            String fileName = attachment.originalFileName;
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlContentContainer, false);
            TextView tvDocumentName = (TextView) item.findViewById(R.id.tv_doc_name);
            ImageView ivDocImg = (ImageView) item.findViewById(R.id.iv_doc_icon);
            tvDocumentName.setText(fileName);
            ivDocImg.setImageResource(FileUtil.getFileTypeImgRes(fileName));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewUtil.previewFile(mContext, attachment);
                }
            });
            container.addView(item);
        }
    }

    /**
     * 文件夹设置
     *
     * @param post
     * @param container
     */
    private void setPostFolder(Post post, LinearLayout container) {
        // A null list returns. Each row shows the folder's fileName, and a tap forwards the folder
        // to onShareFolderClick when a listener is set. Rows are appended without clearing.
        List<PostAttachmentFolder> folders = post.postDetails.attachmentFolders;
        if (folders == null) {
            return;
        }

        for (int i = 0; i < folders.size(); i++) {
            final PostAttachmentFolder folder = folders.get(i);
            String fileName = folder.fileName;
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlContentContainer, false);
            TextView tvFolderName = (TextView) item.findViewById(R.id.tv_folder_name);
            tvFolderName.setText(fileName);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPostActionListener != null) {
                        mOnPostActionListener.onShareFolderClick(folder);
                    }
                }
            });
            container.addView(item);
        }
    }

    /**
     * 图片设置
     *
     * @param attachments
     * @param layout
     */
    private void setPostPics(ArrayList<PostAttachment> attachments, NineGridLayout layout) {
        // A null or empty list leaves the grid untouched; otherwise the grid is made visible and
        // handed the attachments.
        if (attachments != null && attachments.size() > 0) {
            layout.setVisibility(View.VISIBLE);
            layout.setImagesData(attachments);
        }
    }

    /**
     * 设置动态链接
     *
     * @param post
     * @param container
     * @param linkView
     */
    public void setPostLink(Post post, LinearLayout container, View linkView) {
        // An empty or null URL returns without change. Otherwise the container is cleared, the
        // thumbnail is loaded at 256 by 256 or replaced by a built-in drawable when no thumbnail
        // URL exists, and a tap opens the URL in the web view activity.
        final PostLink link = post.postDetails.postLink;
        if (TextUtils.isEmpty(link.linkUrl)) {
            return;
        }

        //设置链接内容
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();

        linkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundler.webViewActivity(link.linkUrl, getClass(), null).start(mContext);
            }
        });
        ImageView ivLinkThumb = (ImageView) linkView.findViewById(R.id.iv_link_thumb);

        if (!TextUtils.isEmpty(link.thumbImgUrl)) {
            ImageLoader.displayImage(mContext, link.thumbImgUrl, ivLinkThumb, 256, 256);
        } else {
            ivLinkThumb.setImageResource(R.drawable.btn_knowledge_link_white);
        }
        TextView tvLinkTitle = (TextView) linkView.findViewById(R.id.tv_link_title);
        tvLinkTitle.setText(link.linkTitle);

        container.addView(linkView);
    }


    @Override
    public void onClick(View v) {
        // iv_comment reads the postId tagged in setFooter. With a listener it reports onReply;
        // without one it starts the send-post activity with mode 2 and that postId. Every other
        // registered view (item, content, see-more, reply-to text, avatar, foot_empty_view)
        // reports onItemClick, except ll_post_footer, whose taps are ignored.
        switch (v.getId()) {
            case R.id.iv_comment:
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onReply(v, getLayoutPosition(), (String) v.getTag());
                } else {
                    Bundler.newSendPostActivity(2, (String) v.getTag(), null, mContext.getClass()).start(mContext);
                }
                break;
            case R.id.ll_comment_source:
                if (mOnPostActionListener != null) {
                    mOnPostActionListener.onCommentSourceClick(getLayoutPosition());
                }
                break;
            default:
                if (mOnPostActionListener != null && v.getId() != R.id.ll_post_footer) {
                    mOnPostActionListener.onItemClick(v, getLayoutPosition());
                }
        }
    }

    @Override
    public boolean onLongClick(final View v) {
        // Only tv_content and tv_ori_post_content offer the copy dialog, and returning true
        // consumes the long press. The copy action takes the view's displayed text and shows a
        // success toast.
        switch (v.getId()) {
            case R.id.tv_content:
            case R.id.tv_ori_post_content:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setItems(new String[]{mContext.getString(R.string.copy_text)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (v instanceof TextView) {
                            AppUtil.copy(((TextView) v).getText().toString());
                            Toastor.showSingletonToast(itemView.getContext(), mContext.getString(R.string.copy_success));
                        }
                    }
                });
                builder.show();
                return true;
            default:
                return false;
        }
    }

    public void setOnOriPostClickListener(OnOriPostClickListener listener) {
        mOnOriPostClickListener = listener;
    }

    /**
     * onOriPostClick receives the original post's id (possibly empty when tapped on the block);
     * onOriPostAppIdClick receives the whole original post for its source label.
     */
    public interface OnOriPostClickListener {
        void onOriPostClick(String postId);

        void onOriPostAppIdClick(Post post);
    }
}
