/*
 * Shows one task comment as a file-focused row: a time line, the author's name and the content as
 * one formatted text, a picture grid, and rows for folders and documents. setViews must run before
 * bind, because it stores the context that bind and the row builders use and it sets the grid's
 * click listener once. Picture and document taps go to the ActionListener, while folder taps open
 * a preview directly through PreviewUtil.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情评论列表item
 */

public class TaskFileAdapterItem extends BaseAdapterItem<TaskCommentVM> {

    public interface ActionListener {

        void onFileClick(IPreviewModel postDoc);

        void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList);
    }

    private final ActionListener mActionListener;

    /**
     * Set in setViews and null until then, so a bind before setViews would pass a null context to
     * the date and text formatting.
     */
    private Context mContext;

    NineGridLayout mNglCommentImages;

    LinearLayout mLlOtherContentContainer;

    MyTextViewEx mTvContent;

    TextView mTvTime;
    public TaskFileAdapterItem(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_file_v2;
    }

    @Override
    public void setViews() {
        mContext = mView.getContext();
        // Attached once per row here rather than on every bind, since it uses only the listener
        // and the arguments of each tap.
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
    public void bind(List<TaskCommentVM> list, final TaskCommentVM data, final int position) {
        // user is dereferenced below without a null check, so data must carry a user.
        Contact user = data.getUser();
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(data.getCreateTime())));
        // Name and content are joined with a colon before formatting. For example, fullName "Team
        // Lead" and content "done" become the single string "Team Lead:done".
        mTvContent.insertGif(new MDStringFormatter(user.fullName + ":" + data.getContent())
                .addEvent(false, mContext).format());
        // Hidden on every bind. setCommentPics shows the grid again only for a non-empty picture
        // list, so a recycled row does not keep an old grid.
        mNglCommentImages.setVisibility(View.GONE);

        // Only picList feeds the grid here, so video documents stay among the document rows.
        setCommentPics(data.getPicList());

        List<PostAttachmentFolder> folderList = data.getFolderList();
        List<PostAttachment> documentList = data.getDocumentList();

        // Null and empty lists count alike. The container is emptied before refilling so that a
        // reused row does not collect duplicate rows.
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
     * Hands picList to the grid as it is, without copying it.
     */
    private void setCommentPics(List<PostAttachment> pics) {
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(pics);
        }

    }

    /**
     * Adds one row per folder, labelled with the folder's fileName. A tap opens the folder preview
     * with the stored context, without going through the listener.
     */
    private void setCommentFolder(final List<PostAttachmentFolder> folderList) {
        if (folderList == null) {
            return;
        }
        for (int i = 0; i < folderList.size(); i++) {
            final PostAttachmentFolder folder = folderList.get(i);
            String fileName = folder.fileName;

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
            ((TextView) view.findViewById(R.id.tv_folder_name)).setText(fileName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewUtil.previewFolder(mContext, folder);
                }
            });
            mLlOtherContentContainer.addView(view);
        }
    }

    /**
     * Adds one row per document, videos included, each with a gray background, its
     * originalFileName and a type icon. A tap sends the attachment to onFileClick when a listener
     * is set.
     */
    private void setCommentDocument(List<PostAttachment> docs) {
        if (docs == null) {
            return;
        }
        for (int i = 0; i < docs.size(); i++) {
            final PostAttachment postDoc = docs.get(i);
            String originalFileName = postDoc.originalFileName;

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
            view.setBackgroundColor(getColor(R.color.bg_gray_f5));
            TextView tvName = (TextView) view.findViewById(R.id.tv_doc_name);
            ImageView ivDoc = (ImageView) view.findViewById(R.id.iv_doc_icon);
            tvName.setText(originalFileName);
            ivDoc.setImageResource(FileUtil.getFileTypeImgRes(originalFileName));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onFileClick(postDoc);
                    }
                }
            });
            mLlOtherContentContainer.addView(view);
        }
    }

}
