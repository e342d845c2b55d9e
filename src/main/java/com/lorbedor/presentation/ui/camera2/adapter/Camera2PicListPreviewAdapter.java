/*
 * Pages through a list of file paths in a ViewPager, building a video page or an image page for
 * each position depending on FileUtil.isVideo. Holders are cached by position in two separate
 * LruCaches, one per page type, so returning to a position rebinds an existing holder instead of
 * inflating a new layout. The object handed to the pager for each page is the holder's root view,
 * which isViewFromObject compares by identity and destroyItem removes. onDestroy empties both
 * caches when the pages are no longer needed.
 */
package com.lorbedor.presentation.ui.camera2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;
import androidx.viewpager.widget.PagerAdapter;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.camera2.viewholder.Camera2VideoPreviewViewHolder;
import com.lorbedor.presentation.ui.camera2.viewholder.Camrera2ImagePreviewViewHolder;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;

public class Camera2PicListPreviewAdapter extends PagerAdapter {

    /**
     * Backing list of paths; the constructor replaces it with the caller's list, which may be
     * null, in which case getCount reports zero pages.
     */
    private ArrayList<String> mPreviewList = new ArrayList<>();
    public LruCache<Integer, Camrera2ImagePreviewViewHolder> mCache;
    public LruCache<Integer, Camera2VideoPreviewViewHolder> mVideoCache;
    /**
     * Passed to the holder on every bind, so a later setPageAction reaches only pages instantiated
     * after it.
     */
    private ImagePreviewAdapter.OnPageAction mPageAction;

    public Camera2PicListPreviewAdapter(ArrayList<String> previewList) {
        mPreviewList = previewList;
        // Each cache holds at most 32 holders; past that the least recently used entry is dropped,
        // and its position gets a freshly inflated layout the next time it is shown.
        mCache = new LruCache<>(32);
        mVideoCache = new LruCache<>(32);
    }

    @Override
    public int getCount() {
        return mPreviewList == null ? 0 : mPreviewList.size();
    }

    public void setPageAction(ImagePreviewAdapter.OnPageAction pageAction) {
        mPageAction = pageAction;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String path = mPreviewList.get(position);
        if (FileUtil.isVideo(path)) {
            // A cached video holder is rebound so it shows whatever path now sits at this
            // position.
            Camera2VideoPreviewViewHolder holder = mVideoCache.get(position);
            if (holder == null) {
                View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_video_preview, container, false);
                holder = new Camera2VideoPreviewViewHolder(view, position);
                holder.bind(path, mPageAction);
                mVideoCache.put(position, holder);
            } else {
                holder.bind(path, mPageAction);
            }
            container.addView(holder.getRootView());
            return holder.getRootView();
        } else {
            // Image pages follow the same cache-or-inflate path as videos but in their own cache,
            // so one position can hold a holder of each type.
            Camrera2ImagePreviewViewHolder holder = mCache.get(position);
            if (holder == null) {
                View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_camera2_image_preview, container, false);
                holder = new Camrera2ImagePreviewViewHolder(view, position);
                holder.bind(path, mPageAction);
                mCache.put(position, holder);
            } else {
                holder.bind(path, mPageAction);
            }
            container.addView(holder.getRootView());
            return holder.getRootView();
        }

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only the view leaves the container; its holder stays cached for reuse.
        container.removeView((View) object);
    }

    public void onDestroy() {
        // Only image holders get onDestroy before eviction; video holders are evicted without it.
        for(Camrera2ImagePreviewViewHolder holder : mCache.snapshot().values()) {
            if (holder != null) {
                holder.onDestroy();
            }
        }
        mCache.evictAll();
        mVideoCache.evictAll();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page, so edits
        // to the path list show even at unchanged positions.
        return POSITION_NONE;
    }
}
