/*
 * Drives a RecyclerView of attachment uploads. Each AttachmentUploadInfo shows as a picture
 * thumbnail, a video thumbnail with duration, or a colored file tile, with an upload overlay
 * chosen by status. Callers supply data with setUploadInfos and a callback with setOnUploadAction.
 * A row tap goes to preview when uploaded or re-upload when failed, and the delete icon calls
 * onDelete only in delete mode. AddViewHolder is a separate holder whose tap asks the callback for
 * showWayDialog.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.SquareLayout;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class AttachmentCheckListActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; every click path checks it before calling.
     */
    private OnUploadAction mAction;
    /**
     * Stored by reference, not copied; the adapter only redraws when a setter calls
     * notifyDataSetChanged.
     */
    private List<AttachmentUploadInfo> mUploadInfos;

    /**
     * Read during bind to show or hide each row's delete icon.
     */
    private boolean isDeleteMode;


    public void setOnUploadAction(OnUploadAction action) {
        this.mAction = action;
    }

    public void setDeleteMode(boolean isDeleteMode) {
        this.isDeleteMode = isDeleteMode;
        // A full refresh rebinds every visible row, so all delete icons switch together.
        notifyDataSetChanged();
    }

    public interface OnUploadAction {
        void showWayDialog();
        void onDelete(AttachmentUploadInfo info);
        void onReUpload(AttachmentUploadInfo info);
        void onPreview(AttachmentUploadInfo info, ArrayList<AttachmentUploadInfo> images);
    }

    public void setUploadInfos(List<AttachmentUploadInfo> uploadInfos) {
        this.mUploadInfos = uploadInfos;
        notifyDataSetChanged();
    }

    /**
     * Keeps entries that are pictures (isPic) or whose file name is a video; for example, [photo,
     * report.pdf, clip.mp4] gives [photo, clip.mp4]. Preview uses this as its gallery.
     */
    public List<AttachmentUploadInfo> getUploadImages() {
        return RxUtil.filter(mUploadInfos, new Func1<AttachmentUploadInfo, Boolean>() {
            @Override
            public Boolean call(AttachmentUploadInfo attachmentUploadInfo) {
                return attachmentUploadInfo.isPic || FileUtil.isVideo(attachmentUploadInfo.getFileName());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is an AttachmentViewHolder.
        return new AttachmentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only AttachmentViewHolder rows are filled; any other holder is left untouched.
        if (holder instanceof AttachmentViewHolder) {
            ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction);
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.getSize(mUploadInfos);
    }

    public class AttachmentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image) ImageView mIvImage;
        @BindView(R.id.tv_file_name) TextView mTvFileName;
        @BindView(R.id.tv_file_ext) TextView mTvFileExt;
        @BindView(R.id.ll_file_container) LinearLayout mLlFileContainer;
        @BindView(R.id.iv_reupload) ImageView mIvReupload;
        @BindView(R.id.tv_uploading_text) TextView mTvUploadingText;
        @BindView(R.id.ll_uploading_container) LinearLayout mLlUploadingContainer;
        @BindView(R.id.ll_selected) LinearLayout mLlSelected;
        @BindView(R.id.iv_selected) ImageView mIvSelected;
        @BindView(R.id.tv_video_duration) DrawableBoundsTextView mTvVideoDuration;
        @BindView(R.id.iv_del) ImageView mIvDel;

        public AttachmentViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment_upload, parent, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * First picks the content look, then the status overlay and tap behavior, then the delete
         * icon. Every branch sets visibility explicitly, because recycled holders keep the state
         * of their previous item.
         */
        public void bind(final AttachmentUploadInfo info, boolean isDeleteMode, final OnUploadAction action) {
            // 渲染数据
            if (info.isPic) {
                mIvImage.setVisibility(View.VISIBLE);
                mLlFileContainer.setVisibility(View.GONE);
                mTvVideoDuration.setVisibility(View.GONE);
                // Without a full thumbnail path, the URL is server and key joined; server "s/" and
                // key "k.jpg" give "s/k.jpg".
                if(TextUtils.isEmpty(info.thumbnailFullPath))
                    ImageLoader.displayThumbnail(mIvImage.getContext(), info.server + info.key, mIvImage);
                else
                    ImageLoader.displayThumbnail(mIvImage.getContext(), info.thumbnailFullPath, mIvImage);

            } else if (FileUtil.isVideo(info.getFileName())) {
                // Video rows load from thumbnailPath and keep the image visible under the duration
                // label.
                ImageLoader.displayImageWithGlide(mIvImage.getContext(), info.thumbnailPath, mIvImage);
                mTvVideoDuration.setVisibility(View.VISIBLE);
                mIvImage.setVisibility(View.VISIBLE);
                mLlFileContainer.setVisibility(View.GONE);
                // duration is scaled by 1000 and truncated to int before formatting; 12.5 becomes
                // 12500.
                mTvVideoDuration.setText(DateUtil.durationToTime((int)(info.duration * 1000)));
            } else {
                mIvImage.setVisibility(View.GONE);
                mLlFileContainer.setVisibility(View.VISIBLE);
                mTvVideoDuration.setVisibility(View.GONE);
                mIvImage.setVisibility(View.GONE);
                mLlFileContainer.setVisibility(View.VISIBLE);
                // Cancels any pending image load, so a recycled holder cannot later show a
                // thumbnail from the item it held before.
                ImageLoader.cancelRequest(mIvImage.getContext(), mIvImage);
                mTvFileName.setText(FileUtil.getFileNameWithoutExtension(info.originalFileName));
                mTvFileExt.setText(info.ext);
                // The tile's background color is chosen from the extension.
                mLlFileContainer.setBackgroundColor(ResUtil.getColorRes(AppUtil.getFileTypeColorRes(info.ext)));
            }
            // 解析status
            int status = info.status;
            // Must be final to be used inside the click listener; it stays null while uploading,
            // so taps then do nothing.
            final Action1<Void> onClick;
            // 1: uploaded, 3: failed, anything else: still uploading
            switch (status) {
                case 1:
                    mLlUploadingContainer.setVisibility(View.GONE);
                    onClick = new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            action.onPreview(info, (ArrayList<AttachmentUploadInfo>) getUploadImages());
                        }
                    };
                    break;
                case 3:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.VISIBLE);
                    mTvUploadingText.setText(R.string.file_reupload);
                    // The short failure message uses 14; the percentage in the default branch uses
                    // a larger 22.
                    mTvUploadingText.setTextSize(14);
                    onClick = new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            action.onReUpload(info);
                        }
                    };
                    break;
                default:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.GONE);
                    // While uploading, the overlay shows the progress text from getPercent instead
                    // of the re-upload prompt.
                    mTvUploadingText.setText(info.getPercent());
                    mTvUploadingText.setTextSize(22);
                    onClick = null;
                    break;
            }
            // The listener is always attached, but the icon can only be tapped when delete mode
            // shows it.
            mIvDel.setVisibility(isDeleteMode ? View.VISIBLE : View.GONE);
            mIvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action != null) {
                        action.onDelete(info);
                    }
                }
            });
            // A row tap runs the status action only when both the callback and onClick exist;
            // uploading rows ignore taps.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (action != null) {
                        if (onClick != null) {
                            onClick.call(aVoid);
                        }
                    }
                }
            });
        }

    }

    /**
     * A tile that opens the add dialog; unlike AttachmentViewHolder, it takes its callback once,
     * at construction.
     */
    public class AddViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_view) SquareLayout mRoot;

        /**
         * The action passed here is captured for the holder's whole life and is not read from
         * mAction.
         */
        public AddViewHolder(ViewGroup parent, final OnUploadAction action) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_pic_file, parent, false));
            ButterKnife.bind(this, itemView);
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (action != null) {
                        action.showWayDialog();
                    }
                }
            });
        }
    }
}
