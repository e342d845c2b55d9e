/*
 * Shows attachment uploads in a RecyclerView, optionally led by an add tile. setUploadInfos stores
 * the caller's list and refreshes. getItemCount, getItemViewType and onBindViewHolder must agree
 * on whether row 0 is the add tile, which happens only when mIsTaskUpload and mCanEdit are true
 * and delete mode is off. AttachmentViewHolder.bind picks a picture, video or file layout, then an
 * overlay from info.status, and routes taps to the OnUploadAction set through setOnUploadAction.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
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

public class AttachmentUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for the leading add tile; TYPE_ITEM marks every attachment row.
     */
    private static final int TYPE_ADD_WAY = 1;
    private static final int TYPE_ITEM = 2;
    private final boolean mCanEdit;
    private final boolean mIsTaskUpload;
    private List<AttachmentUploadInfo> mUploadInfos;
    /**
     * Handed to each holder and may be null; the add tile, row tap and delete handlers check it
     * before calling.
     */
    private OnUploadAction mAction;

    /**
     * When true, the add tile is dropped and every row shows its selection marker.
     */
    private boolean isDeleteMode;

    @SuppressWarnings("WeakerAccess")
    public List<AttachmentUploadInfo> getUploadInfos() {
        return mUploadInfos;
    }

    public AttachmentUploadAdapter(boolean canEdit, boolean isTaskUpload) {
        mCanEdit = canEdit;
        mIsTaskUpload = isTaskUpload;
    }

    public void setOnUploadAction(OnUploadAction action) {
        mAction = action;
    }
    /**
     * A full refresh is needed because toggling changes the item count and the row-to-index
     * mapping, not only the markers.
     */
    public void setDeleteMode(boolean isMode)
    {
        isDeleteMode = isMode;
        notifyDataSetChanged();
    }
    public void setUploadInfos(List<AttachmentUploadInfo> infos) {
        // The caller's list itself is kept, so setIndexData edits that same list.
        mUploadInfos = infos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD_WAY) {
            // The add tile captures mAction at creation, so setOnUploadAction must run before the
            // tile is created for its taps to reach a handler.
            return new AddViewHolder(parent, mAction);
        } else if (viewType == TYPE_ITEM) {
            return new AttachmentViewHolder(parent);
        }
        // Only the two types returned by getItemViewType reach here.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddViewHolder) {
            // the add button needs no binding
        } else if (holder instanceof AttachmentViewHolder) {
            // Mirrors getItemCount: with 3 infos, task upload, editable and not deleting, there
            // are 4 rows, row 0 is the add tile and row 2 shows info index 1.
            if (mIsTaskUpload) {
                if (mCanEdit) {
                    if(isDeleteMode)
                    {
                        ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction);
                    }
                    else
                    {
                        // position 0 is the add button
                        ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position - 1), isDeleteMode, mAction);
                    }
                } else {
                    ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction);
                }
            } else {
                ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row appears only in the editable task-upload case outside delete mode; this
        // must match getItemViewType or rows shift by one.
        if (mIsTaskUpload) {
            if (mCanEdit) {
                if(isDeleteMode)
                {
                    return CollectionUtil.getSize(mUploadInfos);
                }
                else
                    return CollectionUtil.getSize(mUploadInfos) + 1;
            } else {
                return CollectionUtil.getSize(mUploadInfos);
            }
        } else {
            return CollectionUtil.getSize(mUploadInfos);
        }
    }
    public List<AttachmentUploadInfo> getUploadImages()
    {
        // Keeps only entries with isPic set; this is the list onPreview receives to page through.
        return RxUtil.filter(mUploadInfos, new Func1<AttachmentUploadInfo, Boolean>() {
            @Override
            public Boolean call(AttachmentUploadInfo uploadInfo) {
                return uploadInfo.isPic;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 becomes TYPE_ADD_WAY under the same three conditions that add one to getItemCount.
        if (mIsTaskUpload) {
            if (mCanEdit) {
                if(isDeleteMode)
                {
                    return TYPE_ITEM;
                }
                else {
                    if (position == 0) {
                        return TYPE_ADD_WAY;
                    } else {
                        return TYPE_ITEM;
                    }
                }
            } else {
                return TYPE_ITEM;
            }
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Replaces the entry in place without notifying, so the row changes only on the next refresh.
     * index is a list index, which is one less than the adapter row while the add tile shows.
     */
    public void setIndexData(int index, AttachmentUploadInfo info) {
        mUploadInfos.remove(index);
        mUploadInfos.add(index, info);
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_view)
        SquareLayout mRoot;

        public AddViewHolder(ViewGroup parent, final OnUploadAction action) {
            // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_pic_file, parent, false));
            ButterKnife.bind(this, itemView);
            // A tap anywhere on the tile opens the add-way chooser.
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

    public class AttachmentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.tv_video_duration)
        DrawableBoundsTextView mTvVideoDuration;
        @BindView(R.id.tv_file_name)
        TextView mTvFileName;
        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.ll_file_container)
        LinearLayout mLlFileContainer;

        @BindView(R.id.iv_reupload)
        ImageView mIvReupload;
        @BindView(R.id.tv_uploading_text)
        TextView mTvUploadingText;
        @BindView(R.id.ll_uploading_container)
        LinearLayout mLlUploadingContainer;
        @BindView(R.id.iv_del)
        ImageView mIvDel;
        @BindView(R.id.rb_selected)
        ImageView mRbSelected;
        @BindView(R.id.rl_select_container)
        RelativeLayout mRlSelectContainer;

        public AttachmentViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_new_attachment_upload, parent, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the three content views for the attachment kind, then the status overlay, then tap,
         * selection and delete handling; every kind branch sets each of the three views because
         * holders are reused across rows.
         */
        public void bind(final AttachmentUploadInfo info, boolean deleteMode, final OnUploadAction action) {

            if (info.isPic) {
                mIvImage.setVisibility(View.VISIBLE);
                mLlFileContainer.setVisibility(View.GONE);
                mTvVideoDuration.setVisibility(View.GONE);
                // Thumbnail source by priority: preview_url if set, else thumbnailFullPath, else
                // originalFileFullPath, else server joined with key.
                if(TextUtils.isEmpty(info.thumbnailFullPath))
                {
                    if(TextUtils.isEmpty(info.originalFileFullPath))
                        ImageLoader.displayThumbnail(mIvImage.getContext(), TextUtils.isEmpty(info.preview_url)?info.server + info.key:info.preview_url, mIvImage);
                    else
                        ImageLoader.displayThumbnail(mIvImage.getContext(), TextUtils.isEmpty(info.preview_url)?info.originalFileFullPath:info.preview_url, mIvImage);
                }
                else {
                    ImageLoader.displayThumbnail(mIvImage.getContext(), TextUtils.isEmpty(info.preview_url)?info.thumbnailFullPath:info.preview_url, mIvImage);
                }
            } else if (FileUtil.isVideo(info.getOriginUrl()) || FileUtil.isVideo(info.filePath)) {
                mIvImage.setVisibility(View.VISIBLE);
                ImageLoader.displayImageWithGlide(mIvImage.getContext(), info.thumbnailPath, mIvImage);
                mTvVideoDuration.setVisibility(View.VISIBLE);
                // For example a duration of 30 becomes 30000 and 4500 stays 4500 before it is cast
                // to int and formatted.
                mLlFileContainer.setVisibility(View.GONE);
                // durations up to 1000 are taken as seconds, larger ones as milliseconds
                mTvVideoDuration.setText(DateUtil.durationToTime((int) (info.duration > 1000 ? info.duration : info.duration * 1000)));
            } else {
                mIvImage.setVisibility(View.GONE);
                mTvVideoDuration.setVisibility(View.GONE);
                mLlFileContainer.setVisibility(View.VISIBLE);

                // Cancels any pending load into mIvImage so an earlier request from a reused
                // holder does not draw into this file row.
                ImageLoader.cancelRequest(mIvImage.getContext(), mIvImage);
                mTvFileName.setText(FileUtil.getFileNameWithoutExtension(info.originalFileName));
                mImage.setImageResource(FileUtil.getFileTypeImgRes(info.originalFileName));
                mLlFileContainer.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray_f8));
            }

            // Stays null for statuses without a tap action, so tapping those rows does nothing.
            Action1<Void> onClick = null;
            switch (info.status) {
                // Statuses 0 and 2 show the percent in large text with delete shown; 1 hides the
                // overlay and previews on tap; 3 offers re-upload on tap; any other value shows
                // the percent with delete hidden.
                case 0:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.GONE);
                    mTvUploadingText.setText(info.getPercent());
                    mTvUploadingText.setTextSize(22);
                    mIvDel.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mLlUploadingContainer.setVisibility(View.GONE);
                    mIvDel.setVisibility(View.GONE);
                    onClick = new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // getLayoutPosition is the adapter row, which counts the add tile when
                            // it is shown.
                            action.onPreview(getLayoutPosition(), info, (ArrayList<AttachmentUploadInfo>)getUploadImages());
                        }
                    };
                    break;
                case 3:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvDel.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.VISIBLE);
                    mTvUploadingText.setText(R.string.file_reupload);
                    mTvUploadingText.setTextSize(14);
                    onClick = new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            action.onReUpload(info);
                        }
                    };
                    break;
                case 2:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.GONE);
                    mTvUploadingText.setText(info.getPercent());
                    mTvUploadingText.setTextSize(22);
                    mIvDel.setVisibility(View.VISIBLE);
                    break;
                default:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.GONE);
                    mTvUploadingText.setText(info.getPercent());
                    mTvUploadingText.setTextSize(22);
                    mIvDel.setVisibility(View.GONE);
                    break;
            }

            final Action1<Void> onClickFinal = onClick;
            // The row tap runs the status action only when both a handler and that action exist.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (action != null && onClickFinal != null) {
                        onClickFinal.call(aVoid);
                    }
                }
            });
            // The selection marker shows only in delete mode and reflects info.isSelected; nothing
            // in this adapter changes isSelected.
            mRlSelectContainer.setVisibility(deleteMode?View.VISIBLE:View.GONE);
            mRbSelected.setImageResource(info.isSelected ? R.drawable.ic_worksheet_attachment_selected : R.drawable.ic_worksheet_attachment_unselected);
            // The delete handler is attached for every status, but iv_del is hidden for status 1
            // and for unlisted statuses.
            RxViewUtil.clicks(mIvDel).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (action != null) {
                        action.onDelete(info);
                    }
                }
            });
        }
    }

    /**
     * The add tile calls showWayDialog; attachment rows call onReUpload, onPreview and onDelete.
     */
    public interface OnUploadAction {
        void showWayDialog();

        void onReUpload(final AttachmentUploadInfo info);

        void onPreview(final int index, AttachmentUploadInfo info, final ArrayList<AttachmentUploadInfo> infos);

        void onDelete(final AttachmentUploadInfo info);
    }
}
