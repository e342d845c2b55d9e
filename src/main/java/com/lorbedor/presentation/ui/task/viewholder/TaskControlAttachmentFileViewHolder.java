/*
 * Shows one non-media attachment of a task control, either as a card with the file name and a type
 * icon or as a narrow icon-only cell in a table. The constructor inflates the item layout and
 * binds its views once. bind runs on each reuse: it resizes and restyles the card for the chosen
 * mode, sets or clears the texts and icons, and then shows or hides the upload overlay based on
 * the upload status. Since holders are recycled, bind resets the file-extension visibility, the
 * texts and the overlay in both modes.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.FileUtil;

public class TaskControlAttachmentFileViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.tv_file_ext)
    TextView mTvFileExt;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.iv_reupload)
    ImageView mIvReupload;
    @BindView(R.id.tv_uploading_text)
    TextView mTvUploadingText;
    @BindView(R.id.ll_uploading_container)
    LinearLayout mLlUploadingContainer;
    @BindView(R.id.card)
    CardView mCard;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.ll_signature_preview)
    LinearLayout mLlSignaturePreview;
    @BindView(R.id.iv_table_image)
    ImageView mIvTableImage;

    public TaskControlAttachmentFileViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        super(layoutInflater.inflate(R.layout.item_taskcontrolattachment_file, parent, false));
        ButterKnife.bind(this, itemView);
    }


    public void bind(AttachmentUploadInfo uploadInfo, boolean isTableView) {
        // The cast requires the card's parent to give it margin-capable layout params; otherwise
        // it throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCard.getLayoutParams();
        if (!isTableView) {
            // Card mode: a 112×90 dp card with 8 dp corners and 8 dp top and bottom margins.
            layoutParams.width = DisplayUtil.dp2Px(112);
            layoutParams.height = DisplayUtil.dp2Px(90);
            mCard.setRadius(DisplayUtil.dp2Px(8));
            mTvValue.setText(uploadInfo.originalFileName);
            mTvFileExt.setText(uploadInfo.ext);
            // The extension text is set but kept GONE, so the file type shows only through the
            // icon picked from the original file name.
            mTvFileExt.setVisibility(View.GONE);
            mImage.setImageResource(FileUtil.getFileTypeImgRes(uploadInfo.originalFileName));
            layoutParams.setMargins(0, DisplayUtil.dp2Px(8), 0, DisplayUtil.dp2Px(8));
        } else {
            // Table mode: a 32 dp wide cell that fills the row height, with 4 dp corners and 4 dp
            // top and bottom margins.
            layoutParams.width = DisplayUtil.dp2Px(32);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mCard.setRadius(DisplayUtil.dp2Px(4));
            mIvTableImage.setImageResource(FileUtil.getFileTypeImgRes(uploadInfo.originalFileName));
            mTvFileExt.setVisibility(View.GONE);
            // Clearing both texts keeps a holder recycled from card mode from showing the previous
            // file's name or extension in a table cell.
            mTvValue.setText("");
            mTvFileExt.setText("");
            layoutParams.setMargins(0, DisplayUtil.dp2Px(4), 0, DisplayUtil.dp2Px(4));
        }

        // status 2: upload in progress
        if (uploadInfo.status == 2) {
            mLlUploadingContainer.setVisibility(View.VISIBLE);
            // The overlay text comes from the upload info's own percent formatting.
            mTvUploadingText.setText(uploadInfo.getPercent());
        } else {
            // Any other status hides the overlay, so a recycled row that was uploading stops
            // showing progress.
            mLlUploadingContainer.setVisibility(View.GONE);
        }
    }
}
