/*
 * Shows one image or audio attachment as a card thumbnail, sized either for the full list or for a
 * narrow table cell. The constructor inflates the layout and decides once whether the duration
 * label is visible. bind then sizes the card, picks a preview source with a fallback to the local
 * file, loads it through ImageLoader, writes the formatted duration and toggles the upload
 * overlay.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.QiNiuUtil;

public class TaskControlAttachmentImageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image)
    public ImageView mImage;
    @BindView(R.id.tv_duration)
    DrawableBoundsTextView mTvDuration;
    @BindView(R.id.ll_uploading_container)
    LinearLayout mLlUploadingContainer;
    @BindView(R.id.iv_reupload)
    ImageView mIvReupload;
    @BindView(R.id.tv_uploading_text)
    TextView mTvUploadingText;
    @BindView(R.id.card)
    CardView mCard;

    public TaskControlAttachmentImageViewHolder(LayoutInflater layoutInflater, ViewGroup parent, boolean isAudio) {
        super(layoutInflater.inflate(R.layout.item_taskcontrolattachment_image, parent, false));
        ButterKnife.bind(this, itemView);
        // bind never changes this visibility again, so a holder built for audio keeps its duration
        // label across every reuse.
        mTvDuration.setVisibility(isAudio ? View.VISIBLE : View.GONE);
    }

    public void bind(AttachmentUploadInfo uploadInfo, boolean isImage, boolean isTableView) {
        // Requires margin-capable layout params from the card's parent; otherwise the cast throws.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCard.getLayoutParams();
        if (!isTableView) {
            // List mode is 112×90 dp with 8 dp corners and margins. Table mode is 32 dp wide at
            // full row height with 4 dp corners and margins.
            layoutParams.width = DisplayUtil.dp2Px(112);
            layoutParams.height = DisplayUtil.dp2Px(90);
            mCard.setRadius(DisplayUtil.dp2Px(8));
            layoutParams.setMargins(0, DisplayUtil.dp2Px(8), 0, DisplayUtil.dp2Px(8));
        } else {
            layoutParams.width = DisplayUtil.dp2Px(32);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mCard.setRadius(DisplayUtil.dp2Px(4));
            layoutParams.setMargins(0, DisplayUtil.dp2Px(4), 0, DisplayUtil.dp2Px(4));
        }

        String previewUrl;
        if (isImage) {
            // Images go through QiNiuUtil to get a thumbnail URL for the preview; other media use
            // the thumbnail path stored on the upload info.
            previewUrl = QiNiuUtil.getThumbUrl(uploadInfo.getPreview_url());
        } else {
            previewUrl = uploadInfo.thumbnailPath;
        }
        // TextUtils.isEmpty treats null as empty too, so a missing thumbnail in either branch
        // falls back to the original file's full local path.
        if (TextUtils.isEmpty(previewUrl)) {
            previewUrl = uploadInfo.originalFileFullPath;
        }
        // ic_default is passed as the fallback drawable for the load.
        ImageLoader.displayImageWithGlideResize(itemView.getContext(), previewUrl, R.drawable.ic_default, mImage);
        try {
            // The duration is multiplied by 1000 and truncated by the int cast, e.g. 1.2345
            // becomes 1234. It is formatted even for image rows, where the label is hidden.
            String durationString = DateUtil.durationToTime((int) (uploadInfo.duration * 1000.0));
            mTvDuration.setText(durationString);
        } catch (Exception e) {
            // On failure the error is only logged, and the label keeps whatever text a previous
            // row left on this recycled holder.
            L.e(e);
        }
        // status 2: upload in progress
        if (uploadInfo.status == 2) {
            mLlUploadingContainer.setVisibility(View.VISIBLE);
            mTvUploadingText.setText(uploadInfo.getPercent());
        } else {
            // Any status other than 2 hides the overlay, which also clears progress left over from
            // a recycled row.
            mLlUploadingContainer.setVisibility(View.GONE);
        }
    }
}
