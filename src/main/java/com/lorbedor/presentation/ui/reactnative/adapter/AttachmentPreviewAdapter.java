/*
 * Drives a read-only RecyclerView of AttachmentPreviewInfo items, each shown as a picture
 * thumbnail or as a colored tile with name and extension. Callers set data with setPreviewInfos
 * and a callback with setOnPreviewAction. A tap reruns the picture test on the file name and sends
 * the item to onImagePreview or onFilePreview.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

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
import com.lorbedor.presentation.ui.reactnative.model.AttachmentPreviewInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.FileUtil;

import java.util.List;

import rx.functions.Action1;

public class AttachmentPreviewAdapter extends RecyclerView.Adapter<AttachmentPreviewAdapter.AttachmentViewHolder> {

    /**
     * May be null; taps are ignored then.
     */
    private OnPreviewAction mAction;
    /**
     * Kept by reference; setPreviewInfos refreshes the whole list.
     */
    private List<AttachmentPreviewInfo> mPreviewInfos;

    public void setOnPreviewAction(OnPreviewAction action) {
        this.mAction = action;
    }

    public void setPreviewInfos(List<AttachmentPreviewInfo> previewInfos) {
        this.mPreviewInfos = previewInfos;
        notifyDataSetChanged();
    }

    public interface OnPreviewAction {
        void onImagePreview(AttachmentPreviewInfo info);
        void onFilePreview(AttachmentPreviewInfo info);
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so every row uses the same holder.
        return new AttachmentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        holder.bind(mPreviewInfos.get(position), mAction);
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.getSize(mPreviewInfos);
    }

    /**
     * Static, so it has no adapter reference; its callback comes in through bind.
     */
    public static class AttachmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image) ImageView mIvImage;
        @BindView(R.id.tv_file_name) TextView mTvFileName;
        @BindView(R.id.tv_file_ext) TextView mTvFileExt;
        @BindView(R.id.ll_file_container) LinearLayout mLlFileContainer;

        public AttachmentViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment_preview, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(final AttachmentPreviewInfo info, final OnPreviewAction action) {
            // 判断是否为图片类型
            if (FileUtil.isPicture(info.getFileName())) {
                mIvImage.setVisibility(View.VISIBLE);
                mLlFileContainer.setVisibility(View.GONE);
                ImageLoader.displayThumbnail(mIvImage.getContext(), info.getPreview_url(), mIvImage);
            } else {
                mIvImage.setVisibility(View.GONE);
                mLlFileContainer.setVisibility(View.VISIBLE);
                // Stops any earlier image load, so a recycled row doesn't get a stale picture.
                ImageLoader.cancelRequest(mIvImage.getContext(), mIvImage);
                mTvFileName.setText(FileUtil.getFileNameWithoutExtension(info.getFileName()));
                mTvFileExt.setText(FileUtil.getFileExtension(info.getFileName()));
                // Unlike the check-list adapter, the color lookup receives the full file name, not
                // a separate extension.
                mLlFileContainer.setBackgroundColor(ResUtil.getColorRes(AppUtil.getFileTypeColorRes(info.getFileName())));
            }
            // The tap repeats the same picture test used for rendering, so the preview type always
            // matches the row's look.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if(action != null) {
                        if (FileUtil.isPicture(info.getFileName())) {
                            action.onImagePreview(info);
                        } else {
                            action.onFilePreview(info);
                        }
                    }
                }
            });
        }
    }

}
