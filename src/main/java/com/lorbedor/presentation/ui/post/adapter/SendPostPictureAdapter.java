/*
 * Shows the pictures and videos attached to a post as thumbnails with upload progress, followed by
 * one trailing tile for adding more. Positions below the list size map to PostUploadPicInfo
 * entries and bind through PictureViewHolder; the position equal to the size is the add tile. Taps
 * on a thumbnail, its delete button or the add tile go to a single OnPictureItemClickListener,
 * which holders receive when they are created.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ch.halcyon.squareprogressbar.SquareProgressBar;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import java.util.List;

import rx.functions.Action1;

public class SendPostPictureAdapter extends RecyclerView.Adapter {

    private List<PostUploadPicInfo> mUploadPicInfoList;

    private LayoutInflater mInflater;

    private OnPictureItemClickListener mPictureItemClickListener;

    private Context mContext;

    /**
     * View types returned by getItemViewType; onCreateViewHolder treats any value other than
     * ITEM_TYPE_ADD as a picture.
     */
    private static final int ITEM_TYPE_PIC = 0;
    private static final int ITEM_TYPE_ADD = 1;

    public interface OnPictureItemClickListener {
        void onPictureItemClick(int position, PostUploadPicInfo uploadPicInfo);

        void onDelClick(int position);

        void onAddPictureClick();
    }

    public SendPostPictureAdapter(Context context, List<PostUploadPicInfo> uploadPicInfoList) {
        mContext = context;
        mUploadPicInfoList = uploadPicInfoList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != ITEM_TYPE_ADD) {
            PictureViewHolder pictureViewHolder = new PictureViewHolder(
                    mInflater.inflate(R.layout.item_send_picture, parent, false));
            // Passing the listener at creation means a listener set later reaches only holders
            // created afterwards.
            pictureViewHolder.setItemClickListener(mPictureItemClickListener);
            return pictureViewHolder;
        } else {
            AddPictureViewHolder addPictureViewHolder = new AddPictureViewHolder(
                    mInflater.inflate(R.layout.item_add_picture, parent, false));
            addPictureViewHolder.setItemClickListener(mPictureItemClickListener);
            return addPictureViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add tile has no data to bind, and the instanceof check keeps a holder of the other
        // type from being cast.
        if (getItemViewType(position) != ITEM_TYPE_ADD) {
            if (holder instanceof PictureViewHolder) {
                ((PictureViewHolder) holder).bind(mUploadPicInfoList.get(position));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With three entries, positions 0 to 2 are pictures and position 3, the only one at or
        // beyond the size, is the add tile.
        return position >= mUploadPicInfoList.size() ? ITEM_TYPE_ADD : ITEM_TYPE_PIC;
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows, so the add tile appears only once at least one picture
        // exists; three pictures give four rows.
        return mUploadPicInfoList.size() > 0 ? mUploadPicInfoList.size() + 1 : 0;
    }

    public void setPictureItemClickListener(OnPictureItemClickListener pictureItemClickListener) {
        this.mPictureItemClickListener = pictureItemClickListener;
    }

    public static class AddPictureViewHolder extends RecyclerView.ViewHolder {

        private OnPictureItemClickListener mItemClickListener;

        public AddPictureViewHolder(View itemView) {
            super(itemView);

            // The subscription is made once here, and mItemClickListener is read at tap time, so a
            // listener set after construction still takes effect.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onAddPictureClick();
                    }
                }
            });
        }

        public void setItemClickListener(OnPictureItemClickListener itemClickListener) {
            this.mItemClickListener = itemClickListener;
        }
    }


    public static class PictureViewHolder extends RecyclerView.ViewHolder {

        SquareProgressBar mSpbPic;

        ImageView mIvDel;

        DrawableBoundsTextView mTvDureation;

        TextView mTvUploadingText;

        private Context mContext;

        private OnPictureItemClickListener mItemClickListener;

        public PictureViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
            // Border width and progress display are set once per holder, since they do not depend
            // on the bound entry.
            mSpbPic.setWidth(2);
            mSpbPic.showProgress(true);
        }

        public void setItemClickListener(OnPictureItemClickListener itemClickListener) {
            this.mItemClickListener = itemClickListener;
        }

        void bind(final PostUploadPicInfo picInfo) {

            // Taps report the layout position at the moment of the tap together with the picInfo
            // captured at this bind.
            RxViewUtil.clicks(mSpbPic).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onPictureItemClick(getLayoutPosition(), picInfo);
                    }
                }
            });

            RxViewUtil.clicks(mIvDel).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onDelClick(getLayoutPosition());
                    }
                }
            });

            // Status 1 counts as finished: the progress bar is filled and the text hidden.
            // Otherwise percent is taken as a fraction, so 0.5 gives progress 50.0 and the text is
            // that value formatted by WorkSheetReportUtils with a '%' appended.
            if (picInfo.status == 1) {
                mSpbPic.setProgress(100.0);
                mTvUploadingText.setVisibility(View.GONE);
            } else {
                mSpbPic.setProgress(picInfo.percent * 100.0);
                mTvUploadingText.setText(WorkSheetReportUtils.toWestNumFormatWithDotHasK(String.valueOf(picInfo.percent * 100.0), 2, false) + "%");
                mTvUploadingText.setVisibility(View.VISIBLE);
            }
            // Non-knowledge videos use the thumbnail when it is non-empty and fall back to the
            // file path; original files load without the cache; knowledge videos use videoThumb
            // even when it is empty.
            if (!picInfo.isKnowledge()) {
                if (picInfo.isVideo) {
                    ImageLoader.displayImageWithGlide(mContext, TextUtils.isEmpty(picInfo.videoThumb) ? picInfo.filePath : picInfo.videoThumb, mSpbPic.getImageView());
                } else if (picInfo.isOriginFile) {
                    ImageLoader.displayImageWithoutCache(mContext, picInfo.filePath, mSpbPic.getImageView());
                } else {
                    ImageLoader.displayImageWithGlide(mContext, picInfo.filePath, mSpbPic.getImageView());
                }
            } else {
                if (picInfo.isVideo) {
                    ImageLoader.displayImageWithGlide(mContext, picInfo.videoThumb, mSpbPic.getImageView());
                } else {
                    ImageLoader.displayImageWithGlide(mContext, picInfo.filePath, mSpbPic.getImageView());
                }
            }
            // Only videos show the duration label, formatted from mDuration by DateUtil; for
            // pictures it is hidden so a recycled video row does not leave it visible.
            if (picInfo.isVideo) {
                mTvDureation.setVisibility(View.VISIBLE);
                mTvDureation.setText(DateUtil.durationToTime(picInfo.mDuration));
            } else {
                mTvDureation.setVisibility(View.GONE);
            }
        }
    }
}
