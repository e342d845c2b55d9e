/*
 * Renders one comment with attachments: the time, the author name and text, an image grid, and a
 * container with one row per folder followed by one row per document. setViews must run before
 * bind, because it stores the context that bind and every click handler use, and it also hooks
 * image clicks to the listener. bind then refills all of these views each time the item is reused.
 * Clicks go to the ActionListener given at construction; when that listener is null, folder clicks
 * open a folder preview and image and document clicks do nothing.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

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
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCommentFileAdapterItem extends BaseAdapterItem<DiscussionAttachmentVM> {

    /**
     * The companion view binder fills these four fields and its unbinder clears them, so they must
     * stay non-private and keep these names.
     */
    NineGridLayout mNglCommentImages;
    LinearLayout mLlOtherContentContainer;
    MyTextViewEx mTvContent;
    TextView mTvTime;

    private final ActionListener mActionListener;
    /**
     * Set in setViews and null until then; bind and the click handlers all depend on it.
     */
    private Context mContext;

    public ScheduleCommentFileAdapterItem(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public void setViews() {
        mContext = mView.getContext();
        // Attached once here rather than in bind, so it survives rebinding; it only forwards the
        // clicked index and the grid's preview list.
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> previewImgList) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(imgIndex, previewImgList);
                }
            }
        });
    }

    @Override
    public void bind(List<DiscussionAttachmentVM> itemList, DiscussionAttachmentVM vm, int position) {
        Contact user = vm.getUser();
        // The API time is parsed first and then formatted against the stored context.
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(vm.getCreateTime())));
        // The author's full name and the content are joined with a colon, as in "name:text";
        // vm.getUser() must not be null here.
        mTvContent.insertGif(new MDStringFormatter(user.fullName + ":" + vm.getContent()).addEvent(false, mContext).format());
        // The grid is hidden on every bind so a reused item does not keep another comment's
        // images; setCommentPics shows it again only when there is at least one picture.
        mNglCommentImages.setVisibility(View.GONE);
        setCommentPics(vm.getPicList());
        List<PostAttachmentFolder> folderList = vm.getFolderList();
        List<PostAttachment> documentList = vm.getDocumentList();
        // When both lists are empty the container is only hidden and keeps its old rows. Otherwise
        // the old rows are removed first so rows from a recycled item do not pile up, then folders
        // are added before documents, so folders always come first.
        if (CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(documentList)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }
    }

    private void setCommentPics(List<PostAttachment> pics) {
        // A null or empty list leaves the grid hidden, as bind set it.
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(pics);
        }
    }

    private void setCommentFolder(final List<PostAttachmentFolder> folderList) {
        if (folderList == null) {
            return;
        }
        String fileName;
        for (int i = 0; i < folderList.size(); i++) {
            final PostAttachmentFolder folder = folderList.get(i);
            fileName = folder.fileName;
            // Inflated with the container as parent but not attached, so the row gets the
            // container's layout params; addView attaches it below.
            View folderView = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
            TextView tvFolderName = (TextView) folderView.findViewById(R.id.tv_folder_name);
            tvFolderName.setText(fileName);
            // The final folder is captured per row, so each click reports its own folder.
            folderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onFolderClick(folder);
                    } else {
                        PreviewUtil.previewFolder(mContext, folder);
                    }
                }
            });
            mLlOtherContentContainer.addView(folderView);
        }
    }

    /**
     * A null list adds nothing. Document rows get a light gray background, and the icon is chosen
     * from the original file name. Unlike folders, a click with no listener does nothing.
     */
    private void setCommentDocument(List<PostAttachment> docs) {
        if (docs == null) {
            return;
        }
        String fileName;
        for (int i = 0; i < docs.size(); i++) {
            final PostAttachment postDoc = docs.get(i);
            fileName = postDoc.originalFileName;
            View docView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
            docView.setBackgroundColor(getColor(R.color.bg_gray_f5));
            TextView tvDocName = (TextView) docView.findViewById(R.id.tv_doc_name);
            ImageView ivDocIcon = (ImageView) docView.findViewById(R.id.iv_doc_icon);
            tvDocName.setText(fileName);
            ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(fileName));
            docView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onFileClick(postDoc);
                    }
                }
            });
            mLlOtherContentContainer.addView(docView);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_file_v3;
    }

    /**
     * The three callbacks for image, folder and document taps; a null listener is allowed.
     */
    public interface ActionListener {
        void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> previewImgList);

        void onFolderClick(PostAttachmentFolder folder);

        void onFileClick(IPreviewModel previewModel);
    }
}
