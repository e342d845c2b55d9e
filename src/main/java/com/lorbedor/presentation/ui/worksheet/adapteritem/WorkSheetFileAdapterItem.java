/*
 * Renders one worksheet attachment entry in a list. An entry shows a formatted timestamp, the
 * author's name with the message, an optional image grid, and a container of tappable folder and
 * document rows. setViews caches the Context and wires the grid's click listener, and bind depends
 * on that Context, so setViews has to run first. bind resets the grid's visibility and clears the
 * container each time, so a view reused from an earlier item shows only the current item's
 * content. Taps on images, folders and documents go to the listener passed to the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.annotation.SuppressLint;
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
import com.lorbedor.presentation.ui.task.adapteritem.TaskNewFileAdapterItem;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkSheetFileAdapterItem extends BaseAdapterItem<DiscussionAttachmentVM> {
    /**
     * Receives image, folder and document taps. Every call site checks it for null, so passing
     * null turns the taps into no-ops.
     */
    private final TaskNewFileAdapterItem.ActionListener mActionListener;

    public WorkSheetFileAdapterItem(TaskNewFileAdapterItem.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Set in setViews, then read by bind and the row builders for date formatting, text formatting
     * and inflation. It stays null until setViews has run.
     */
    private Context mContext;

    @BindView(R.id.ngl_comment_images)
    NineGridLayout mNglCommentImages;
    @BindView(R.id.ll_other_content_container)
    LinearLayout mLlOtherContentContainer;
    @BindView(R.id.tv_content)
    MyTextViewEx mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_file_v3;
    }

    @Override
    public void setViews() {
        mContext = mView.getContext();
        // The grid reports the tapped index together with its full picture list, so the receiver
        // can open a preview at that image.
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                if(mActionListener != null){
                    mActionListener.onImageClick(imgIndex, picList);
                }
            }
        });
    }

    @Override
    public void bind(List<DiscussionAttachmentVM> items, DiscussionAttachmentVM item, int position) {
        Contact contact = item.getUser();
        // The API time string is parsed with the pattern yyyy-MM-dd HH:mm, then formatted for
        // display using the Context.
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(item.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // The author's full name and the content are joined with a colon, so a contact <name>
        // writing "done" is shown as "<name>:done". The formatted result goes to insertGif for
        // display.
        mTvContent.insertGif(new MDStringFormatter(contact.fullName + ":" + item.getContent())
                .addEvent(false, mContext)
                .format()
        );

        // The grid is hidden first because this view may still show an earlier item's pictures.
        // setCommentPics makes it visible again only when this item has pictures.
        mNglCommentImages.setVisibility(View.GONE);
        setCommentPics(item.getPicList());
        List<PostAttachmentFolder> folderList = item.getFolderList();
        List<PostAttachment> documentList = item.getDocumentList();
        // When CollectionUtil reports both lists empty, the container is just hidden. Its stale
        // rows are cleared on the next bind that shows it.
        if (CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(documentList)){
            mLlOtherContentContainer.setVisibility(View.GONE);
        }else{
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            // Clearing first stops a reused view from piling up rows from earlier items. Folders
            // are added before documents, so folder rows come first.
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }
    }

    private void setCommentPics(List<PostAttachment> postAttachmentList) {
        // A null or empty list leaves the grid hidden, as bind set it.
        if (postAttachmentList != null && postAttachmentList.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(postAttachmentList);
        }
    }

    private void setCommentFolder(final List<PostAttachmentFolder> postAttachmentFolderList) {
        // A null list adds no rows, while the other list's rows may still be added.
        if (postAttachmentFolderList == null) {
            return;
        }
        for (int i = 0; i < postAttachmentFolderList.size(); i++) {
            final PostAttachmentFolder postAttachmentFolder = postAttachmentFolderList.get(i);
            String fileName = postAttachmentFolder.fileName;

            // The row is inflated with the container as parent, so the container's layout params
            // apply. It is not attached here; addView attaches it below.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);

            TextView tvFolderName = ((TextView) view.findViewById(R.id.tv_folder_name));
            tvFolderName.setText(fileName);

            // The loop's final local is captured, so each row reports its own folder rather than
            // the last one.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mActionListener != null){
                        mActionListener.onFolderClick(postAttachmentFolder);
                    }
                }
            });

            mLlOtherContentContainer.addView(view);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setCommentDocument(List<PostAttachment> postAttachmentList) {
        if(postAttachmentList == null) {
            return;
        }
        for (int i = 0; i < postAttachmentList.size(); i++) {
            final PostAttachment postDoc = postAttachmentList.get(i);
            String originalFileName = postDoc.originalFileName;
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
            // Document rows get the bg_gray_f5 background, while folder rows keep their layout's
            // own background.
            view.setBackgroundColor(getColor(R.color.bg_gray_f5));
            TextView tvDocName = ((TextView) view.findViewById(R.id.tv_doc_name));
            ImageView ivDocIcon = (ImageView) view.findViewById(R.id.iv_doc_icon);
            tvDocName.setText(originalFileName);
            // FileUtil chooses the icon from the original file name, and that name is also the
            // row's label.
            ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(originalFileName));
            // Each listener captures its own postDoc, so a tap reports the document shown in that
            // row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mActionListener != null){
                        mActionListener.onFileClick(postDoc);
                    }
                }
            });
            mLlOtherContentContainer.addView(view);
        }
    }

    public interface ActionListener{
        void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> attachmentList);
        void onFolderClick(PostAttachmentFolder postAttachmentFolder);
        void onFileClick(IPreviewModel postAttachment);
    }
}
