/*
 * Shows one attachment entry from a discussion. It shows the poster's name and text, a time, an
 * image grid, and tappable folder and document rows. setViews stores the view's context and wires
 * the grid's image taps, and bind needs that context, so setViews must run before bind. bind then
 * resets and refills every part for each entry, so a reused view keeps none of the old images or
 * rows. Taps go to the ActionListener given to the constructor; when it is null, taps do nothing.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskNewFileAdapterItem extends BaseAdapterItem<DiscussionAttachmentVM> {
    @BindView(R.id.ngl_comment_images)
    NineGridLayout mNglCommentImages;
    @BindView(R.id.ll_other_content_container)
    LinearLayout mLlOtherContentContainer;
    @BindView(R.id.tv_content)
    MyTextViewEx mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    /**
     * Null until setViews runs; bind and the row builders use it for date formatting, text
     * formatting and inflating rows.
     */
    private Context mContext;

    /**
     * Image taps carry the tapped index and the grid's whole list, while folder and document taps
     * carry only the single item tapped.
     */
    public interface ActionListener {
        void onImageClick(int clickIndex, ArrayList<? extends IPreviewModel> previewImgs);

        void onFolderClick(PostAttachmentFolder folder);

        void onFileClick(IPreviewModel doc);
    }

    private final ActionListener mActionListener;

    public TaskNewFileAdapterItem(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_file_v3;
    }

    @Override
    public void setViews() {
        mContext = mView.getContext();
        // The grid's index and list are forwarded unchanged, so the listener can open a preview at
        // the tapped position.
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(imgIndex, picList);
                }
            }
        });
    }

    @Override
    public void bind(List<DiscussionAttachmentVM> dataList, DiscussionAttachmentVM discussionAttachment, int pos) {
        Contact owner = discussionAttachment.getUser();
        // The API time string is parsed with the "yyyy-MM-dd HH:mm" pattern into a date, which
        // DateUtil then turns into the shown text using the context.
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(discussionAttachment.getCreateTime(), "yyyy-MM-dd HH:mm")));

        // The name and content are joined with a colon and no space, so "Alex" and "report" become
        // "Alex:report". A null user makes this line throw.
        mTvContent.insertGif(new MDStringFormatter(owner.fullName + ":" + discussionAttachment.getContent()).addEvent(false, mContext).format());

        // The grid is hidden first and setCommentPics shows it only when there are pictures. This
        // keeps a reused view from showing the previous entry's images.
        mNglCommentImages.setVisibility(View.GONE);
        setCommentPics(discussionAttachment.getPicList());

        List<PostAttachmentFolder> folderList = discussionAttachment.getFolderList();
        List<PostAttachment> documentList = discussionAttachment.getDocumentList();

        // With no folders and no documents, the container is hidden. Otherwise it is emptied
        // before refilling so rows from an earlier entry are not kept, and folder rows are added
        // before document rows.
        if (CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(documentList)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }
    }

    /**
     * A null or empty list leaves the grid hidden, as bind set it.
     */
    private void setCommentPics(List<PostAttachment> pics) {
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(pics);
        }
    }

    private void setCommentFolder(final List<PostAttachmentFolder> folderList) {
        // A null list adds no rows, and an empty list loops zero times, leaving the container
        // visible but empty only if documents are also absent.
        if (folderList == null)
            return;
        for (int i = 0; i < folderList.size(); i++) {
            final PostAttachmentFolder folder = folderList.get(i);
            String fileName = folder.fileName;
            // The container is passed as parent with attach set to false, so its layout params
            // apply and addView below attaches the row exactly once.
            View folderItem = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
            TextView tvFolderName = (TextView) folderItem.findViewById(R.id.tv_folder_name);
            tvFolderName.setText(fileName);
            // folder is final and declared inside the loop, so each row's listener reports its own
            // folder.
            folderItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onFolderClick(folder);
                    }
                }
            });
            mLlOtherContentContainer.addView(folderItem);
        }
    }

    private void setCommentDocument(List<PostAttachment> docs) {
        if (docs == null)
            return;
        for (int i = 0; i < docs.size(); i++) {
            final PostAttachment postDoc = docs.get(i);
            String originalFileName = postDoc.originalFileName;

            View docItem = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
            // Document rows get the grey background, and FileUtil picks the icon from the original
            // file name.
            docItem.setBackgroundColor(getColor(R.color.bg_gray_f5));
            TextView tvDocName = (TextView) docItem.findViewById(R.id.tv_doc_name);
            ImageView ivDocIcon = (ImageView) docItem.findViewById(R.id.iv_doc_icon);
            tvDocName.setText(originalFileName);
            ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(originalFileName));

            docItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onFileClick(postDoc);
                    }
                }
            });

            mLlOtherContentContainer.addView(docItem);
        }
    }
}
