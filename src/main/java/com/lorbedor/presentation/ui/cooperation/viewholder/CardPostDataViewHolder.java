/*
 * One post row in a card list. bind fills the avatar, author name, formatted creation time and
 * content. It then decides whether a right-hand panel is shown and whether that panel holds a vote
 * badge or an attachment preview with a count. Two click handlers set up in the constructor read
 * the post stored by bind: the row opens the post detail screen, and the right panel previews the
 * first shown attachment. bind must therefore run before either click.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.QiNiuUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class CardPostDataViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;

    @BindView(R.id.iv_creater)
    RoundedImageView mIvCreater;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_content)
    MyTextViewEx mTvContent;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.rl_right_image)
    RelativeLayout mRlRightImage;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.rl_vote)
    RelativeLayout mRlVote;
    @BindView(R.id.iv_file)
    ImageView mIvFile;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.tv_num)
    TextView mTvNum;

    /**
     * Set on each bind and read by both click handlers, so clicks act on the most recently bound
     * post.
     */
    private Post mPost;

    public CardPostDataViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_cooperation_post_data, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the detail screen using the bound post's postId.
                Bundler.postDetailActivity(mPost.postId).start(mContext);
            }
        });
        RxViewUtil.clicks(mRlRightImage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With no first shown attachment there is nothing to preview, so the click is
                // ignored.
                PostAttachment postAttachment = mPost.getFirstShowAttachment();
                if (null == postAttachment) {
                    return;
                }
                // 2: picture, 8: picture and video, 3: file
                switch (mPost.mFirstShowFileType) {
                    case 2:
                    case 8:
                        // The gallery covers all picture and video attachments and starts at the
                        // tapped attachment's index within that list. File types other than 2, 8
                        // and 3 fall through the switch and do nothing.
                        ArrayList<PostAttachment> posts = mPost.postDetails.getPicAndVideoAttachment();
                        PreviewUtil.previewNormalImages(mContext, posts, posts.indexOf(postAttachment),
                                1, mPost.postId, mPost.modularId);
                        break;
                    case 3:
                        PreviewUtil.previewFile(mContext, postAttachment);
                        break;
                }
            }
        });
    }

    public void bind(Post post, boolean hideDivider) {
        mPost = post;
        ImageLoader.displayAvatar(mContext, post.user.avatar, mIvCreater);
        mTvName.setText(post.user.fullName);
        mTvCreateTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(post.createTime)));
        // The content is formatted into a Spannable by MDStringFormatter and passed to insertGif
        // for display.
        Spannable formatContent = new MDStringFormatter(mPost.content).addEvent(true, mContext).formatNoColor();
        mTvContent.insertGif(formatContent);

        // post type 7 is a vote
        if (post.postType != 7 && !post.hasAttachments()) {
            mRlRightImage.setVisibility(View.GONE);
            mTvContent.setMaxLines(4);
        } else {
            mRlRightImage.setVisibility(View.VISIBLE);
            mTvContent.setMaxLines(5);

            // A vote shows only the vote badge and hides the bottom area, so the attachment views
            // and the count are not touched.
            if (post.postType == 7) {
                mRlVote.setVisibility(View.VISIBLE);
                mRlBottom.setVisibility(View.GONE);
            } else {
                mRlVote.setVisibility(View.GONE);
                mRlBottom.setVisibility(View.VISIBLE);
                PostAttachment postAttachment = post.getFirstShowAttachment();
                // Without a previewable attachment the preview is skipped, but the count and the
                // divider are still updated.
                if (null != postAttachment) {
                    // mFirstShowFileType picks which of the image, file icon and video badge views
                    // are visible. Type 2 shows the middle-size preview image, 8 shows the
                    // thumbnail with the video badge, and 3 shows a file-type icon chosen from the
                    // file name. Other values change none of these views.
                    switch (post.mFirstShowFileType) {
                        case 2:
                            mIvImage.setVisibility(View.VISIBLE);
                            mIvFile.setVisibility(View.GONE);
                            mIvVideo.setVisibility(View.GONE);
                            ImageLoader.displayImageWidthGlide(mContext, QiNiuUtil.getMiddleUrl(postAttachment.getPreview_url()), R.drawable.ic_default, mIvImage);
                            break;
                        case 8: {
                            mIvImage.setVisibility(View.VISIBLE);
                            mIvFile.setVisibility(View.GONE);
                            mIvVideo.setVisibility(View.VISIBLE);
                            ImageLoader.displayImage(mContext, postAttachment.thumbnailPic, mIvImage);
                            ImageLoader.displayImageWithGlideResize(mContext, postAttachment.thumbnailPic, R.drawable.ic_default, mIvImage);
                            break;
                        }
                        case 3: {
                            mIvImage.setVisibility(View.GONE);
                            mIvFile.setVisibility(View.VISIBLE);
                            mIvVideo.setVisibility(View.GONE);
                            mIvFile.setImageResource(FileUtil.getFileTypeImgRes(postAttachment.fileName));
                            break;
                        }
                        default:

                            break;
                    }
                }

                // A count of zero hides the number label instead of showing 0.
                if (post.getAttachmentnum() == 0) {
                    mTvNum.setVisibility(View.GONE);
                } else {
                    mTvNum.setVisibility(View.VISIBLE);
                    mTvNum.setText(String.valueOf(post.getAttachmentnum()));
                }
            }
        }

        // Applied after every branch, including the no-panel and vote cases.
        mDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
    }

}
