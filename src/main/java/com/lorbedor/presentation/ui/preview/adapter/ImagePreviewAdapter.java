/*
 * Supplies ViewPager pages for a list of PreviewImage items, inflating a video layout or an image
 * layout for each item depending on its isVideo flag. Holders are kept per position in two LRU
 * caches, so a page shown again reuses its holder and view and is rebound to the current item and
 * page action. Removing a page only detaches its view, and the holder stays cached. onDestroy
 * releases the image holders and empties both caches.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LruCache;
import androidx.viewpager.widget.PagerAdapter;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.List;
import java.util.Map;

public class ImagePreviewAdapter extends PagerAdapter {

    private List<PreviewImage> mImages;
    public List<PreviewImage> getImages() {
            return mImages;
    }
    private OnPageAction mPageAction;
    public LruCache<Integer, ImagePreviewViewHolder> mCache;
    public LruCache<Integer, VideoPreviewViewHolder> mVideoCache;

    public ImagePreviewAdapter(List<PreviewImage> images) {
        this.mImages = images;
        // LruCache counts entries by default, so each cache keeps at most 32 holders; past that
        // the least recently used is dropped and rebuilt from its layout when its page is next
        // needed.
        mCache = new LruCache<>(32);
        mVideoCache = new LruCache<>(32);
    }

    public void setPageAction(OnPageAction pageAction) {
        mPageAction = pageAction;
    }

    @Override
    public int getCount() {
        return mImages != null ? mImages.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final PreviewImage image = mImages.get(position);
        if (image.isVideo) {
            VideoPreviewViewHolder holder = mVideoCache.get(position);
            if (holder == null) {
                View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_video_preview, container, false);
                holder = new VideoPreviewViewHolder(view, position);
                holder.bind(image, mPageAction);
                mVideoCache.put(position, holder);
            } else {
                // Cached video holders are rebound on reuse, which picks up any item or action change
                // at the same position.
                holder.bind(image, mPageAction);
            }

            container.addView(holder.getRootView());
            // The root view is the page key, so isViewFromObject can match it by identity.
            return holder.getRootView();
        }

        ImagePreviewViewHolder holder = mCache.get(position);
        if (holder == null) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_common_image_preview, container, false);
            holder = new ImagePreviewViewHolder(view, position);
            holder.bind(image, mPageAction);
            mCache.put(position, holder);
        } else {
            holder.bind(image, mPageAction);
        }

        container.addView(holder.getRootView());
        return holder.getRootView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is detached; its holder stays in the cache for the next instantiateItem at
        // this position.
        container.removeView((View) object);
    }

    public void onDestroy() {
        // snapshot returns a copy, so the loop is unaffected by the evictAll calls that follow.
        Map<Integer, ImagePreviewViewHolder> viewHolderMap = mCache.snapshot();
        for (ImagePreviewViewHolder holder : viewHolderMap.values()) {
            if (holder != null) {
                holder.onDestroy();
            }
        }

        mCache.evictAll();
        mVideoCache.evictAll();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, and
        // the rebuilt pages then rebind their cached holders to the new items.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Given to each holder when it is bound; the holder classes decide when each callback fires.
     */
    public interface OnPageAction {
        void onClick(int position);
        void onVideoPlayClick(int position);
        void onLongClick(int position);
        void onLoadStatusUpdate(int status);
    }
}
