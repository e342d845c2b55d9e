/*
 * Shows a list of attachments as a three-column grid that doesn't scroll, capped at mMaxImgCount
 * cells; the last cell of a truncated list shows a "+N" count of the hidden items. setImagesData
 * copies the items into mPreviewImageList, and setManager rebuilds the grid: it recomputes
 * showAll, installs a fresh pool and GridLayoutManager, adds the spacing decoration once and
 * attaches a new NineAdapter. The adapter reads mPreviewImageList and showAll directly and picks
 * one of four view types from item kind and position. ViewHolder fixes label visibility from that
 * type, and binding loads a thumbnail chosen by the item's class.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessageAttachment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.QiNiuUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NineGridLayout<T> extends RecyclerView {
    public static final int STYLE_GRID = 0;
    public static final int STYLE_FILL = 1;
    private static final int STYLE_PUZZLE = 2;
    /**
     * 默认最多显示的图片数
     */
    private static final int DEFAULT_MAX_IMG_COUNT = 6;

    private OnImageItemClickListener mOnImageItemClickListener;
    /**
     * mMaxImgCount is the cap on displayed cells: 6 unless the attribute, puzzle style or
     * setMaxImgCount changes it.
     */
    private int mSingleImgSize,mShowStyle, mMaxImgCount;
    /**
     * True when the list fits within the cap; recomputed only in setManager.
     */
    private boolean showAll = true;

    /**
     * Owned copy of the items, read directly by NineAdapter and replaced only by setImagesData.
     */
    private ArrayList<T> mPreviewImageList = new ArrayList<>();
    private NineAdapter mNineAdapter;
    private ItemDecorationAlbumColumns itemDecorationAlbumColumns;

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mMaxImgCount = DEFAULT_MAX_IMG_COUNT;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        // -1 means no size was given.
        mSingleImgSize = a.getDimensionPixelSize(R.styleable.NineGridLayout_ngl_singleImgSize, -1);
        mShowStyle = a.getInt(R.styleable.NineGridLayout_ngl_showStyle, STYLE_GRID);
        // Puzzle style can only come from the ngl_showStyle attribute; it ignores ngl_maxImgCount
        // and caps the grid at 3 cells, one full row.
        if(mShowStyle == STYLE_PUZZLE){
            mMaxImgCount = 3;
        } else {
            mMaxImgCount = a.getInt(R.styleable.NineGridLayout_ngl_maxImgCount, DEFAULT_MAX_IMG_COUNT);
        }

        a.recycle();
    }

    public NineGridLayout(Context context) {
        this(context, null);
    }

    /**
     * Never intercepts, so touches always reach the item views and their click handlers.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    /**
     * Consumes nothing itself, so touches not taken by an item pass back to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public static interface OnImageItemClickListener<T> {
        /**
         * Receives the tapped position and the whole item list.
         */
        void onImageItemClick(int position, ArrayList<T> list);
    }

    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        mOnImageItemClickListener = listener;
    }

    public void setAdapter(NineGridLayoutAdapter<T> adapter) {
    }


    /**
     * Null or empty input returns early and leaves the previous items on screen; otherwise the
     * list is copied, so later changes to the caller's list don't appear until this is called
     * again.
     */
    public void setImagesData(List<T> lists) {
        if (lists == null || lists.isEmpty()) {
            return;
        }
        mPreviewImageList.clear();
        mPreviewImageList.addAll(lists);
        setManager();
    }

    private void setManager(){
        // With the default cap of 6, eight items give showAll false, six cells and "+  2" on the
        // sixth; six items give showAll true and all six are shown.
        showAll = mMaxImgCount >= mPreviewImageList.size();
        L.d("mMaxImgCount: " + mMaxImgCount);
        L.d("mPreviewImageList: " + mPreviewImageList.size());
        // Each rebuild starts with an empty pool of recycled holders.
        setRecycledViewPool(new RecycledViewPool());
        // Three columns with scrolling disabled both ways, so the grid never scrolls its own
        // content.
        setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // setManager runs on every data or cap change, so the decoration is added only once;
        // adding it again would stack another copy.
        if(itemDecorationAlbumColumns == null){
            itemDecorationAlbumColumns = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(getContext(), 4.0F), 3);
            addItemDecoration(itemDecorationAlbumColumns);
        }
        mNineAdapter = new NineAdapter();
        // mNineAdapter is a RecyclerView.Adapter, so this calls RecyclerView's setAdapter, not the
        // NineGridLayoutAdapter overload above.
        setAdapter(mNineAdapter);
    }

    public void setSingleImgSize(int singleImgSize) {
        mSingleImgSize = singleImgSize;
    }

    /**
     * Rebuilds immediately with the current list, so the new cap applies whether it is set before
     * or after the data.
     */
    public void setMaxImgCount(int maxImgCount) {
        mMaxImgCount = maxImgCount;
        setManager();
    }

    class NineAdapter extends RecyclerView.Adapter<ViewHolder>{
        /**
         * The types combine two flags, video (duration label) and more (overflow count), and
         * onCreateViewHolder maps each to matching ViewHolder arguments.
         */
        final int TYPE_IMAGE = 0;
        final int TYPE_VIDEO = 1;
        final int TYPE_MORE = 2;
        final int TYPE__VIDEO_MORE = 3;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            L.d("viewType: " + viewType);
            // Every type inflates the same item layout; only label visibility differs.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_nine_grid, parent, false);
            switch (viewType){
                case TYPE_IMAGE:
                    return new ViewHolder(view, false, false);
                case TYPE_VIDEO:
                    return new ViewHolder(view, true, false);
                case TYPE_MORE:
                    return new ViewHolder(view, false, true);
                case TYPE__VIDEO_MORE:
                    return new ViewHolder(view, true, true);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // The thumbnail source depends on the runtime class, tested in this order: the first
            // matching branch wins, and items of any other class get no image loaded.
            Object object = mPreviewImageList.get(position);
            if(object instanceof PostAttachment){
                PostAttachment attachment = (PostAttachment)object;
                if(FileUtil.isVideo(attachment.fileName)){
                    ImageLoader.displayImageWithGlideResize(getContext(), attachment.thumbnailPic, R.drawable.ic_default, holder.image);
                    // duration is scaled by 1000 and truncated to int before formatting, so 12.5
                    // becomes 12500.
                    holder.videoDuration.setText(DateUtil.durationToTime((int)(attachment.duration * 1000)));
                } else {
                    ImageLoader.displayImageWithGlideResize(getContext(), QiNiuUtil.getThumbUrl(attachment.getPreview_url()), R.drawable.ic_default, holder.image);
                }
            } else if(object instanceof MessageAttachment){
                MessageAttachment attachment = (MessageAttachment)object;
                if(FileUtil.isVideo(attachment.original_file_name)){
                    // Message videos load thumbnail_path with the non-resizing loader, unlike
                    // every other branch.
                    ImageLoader.displayImageWithGlide(getContext(), attachment.thumbnail_path, R.drawable.ic_default, holder.image);
                    holder.videoDuration.setText(DateUtil.durationToTime((int)(attachment.duration * 1000)));
                } else {
                    ImageLoader.displayImageWithGlideResize(getContext(), QiNiuUtil.getThumbUrl(attachment.getPreview_url()), R.drawable.ic_default, holder.image);
                }
            } else if(object instanceof IPreviewModel){
                IPreviewModel attachment = (IPreviewModel)object;
                ImageLoader.displayImageWithGlideResize(getContext(), QiNiuUtil.getThumbUrl(attachment.getPreview_url()), R.drawable.ic_default, holder.image);
            } else if(object instanceof File){
                File attachment = (File)object;
                ImageLoader.displayImageWithGlideResize(getContext(), attachment.getAbsolutePath(), R.drawable.ic_default, holder.image);
            }
            // Set on every cell but visible only in the more types; with 8 items and a cap of 6 it
            // reads "+  2".
            holder.moreCount.setText("+  " + (mPreviewImageList.size() - mMaxImgCount));
            // Each bind subscribes a click stream that reports the position captured at bind time
            // and the full list, including items hidden beyond the cap.
            RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if(mOnImageItemClickListener != null ){
                        mOnImageItemClickListener.onImageItemClick(position, mPreviewImageList);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // When truncated, only the first mMaxImgCount items become cells.
            return showAll ? mPreviewImageList.size() : mMaxImgCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Only IPreviewModel items whose getFileName FileUtil.isVideo accepts get the video
            // types; in every branch the last cell of a truncated list takes the more variant.
            Object object = mPreviewImageList.get(position);
            if(object instanceof IPreviewModel){
                IPreviewModel previewModel = (IPreviewModel)object;
                if(FileUtil.isVideo(previewModel.getFileName())){
                    if(position == getItemCount() - 1 && !showAll){
                        return TYPE__VIDEO_MORE;
                    } else {
                        return TYPE_VIDEO;
                    }
                } else {
                    if(position == getItemCount() - 1 && !showAll){
                        return TYPE_MORE;
                    } else {
                        return TYPE_IMAGE;
                    }
                }
            } else {
                if(position == getItemCount() - 1 && !showAll){
                    return TYPE_MORE;
                } else {
                    return TYPE_IMAGE;
                }
            }
        }
    }

    /**
     * Label visibility is fixed here from the view type, and RecyclerView reuses a holder only for
     * the same type, so a recycled holder keeps the right labels.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.tv_duration)
        public DrawableBoundsTextView videoDuration;
        @BindView(R.id.tv_count)
        public TextView moreCount;

        public ViewHolder(View itemView, boolean isVideo, boolean showMoreCount) {
            super(itemView);
            // Must run before the fields are touched below; it fills image, videoDuration and
            // moreCount from the item view.
            ButterKnife.bind(this, itemView);
            if(isVideo){
                videoDuration.setVisibility(VISIBLE);
            } else {
                videoDuration.setVisibility(GONE);
            }
            if(showMoreCount){
                moreCount.setVisibility(VISIBLE);
            } else {
                moreCount.setVisibility(GONE);
            }
        }
    }
}
