/*
 * Shows pages of AppIcon items, one inner list per page, each page being an inflated RecyclerView
 * in an 8-column grid driven by its own AppEditSelectIconAdapter. Each page's view and its adapter
 * are cached in two maps keyed by the page index as a string and held through SoftReference, so
 * the garbage collector may drop them. instantiateItem reuses a live cached view and only pushes
 * the current background color into its adapter; otherwise it builds and caches a new page.
 * getItemPosition returns POSITION_NONE, so every notifyDataSetChanged makes the pager destroy and
 * re-instantiate all pages. setDataList leaves the caches alone, so a cached page keeps the
 * adapter built from the list it was first created with until clearCache empties both maps.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.PagerAdapter;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppIcon;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViewPagerAdapter extends PagerAdapter {

    /**
     * The outer index is the page position and the inner list holds that page's icons; null counts
     * as zero pages.
     */
    private ArrayList<ArrayList<AppIcon>> mDataList;
    private final Context mContext;
    /**
     * Handed to each new page adapter and re-applied to cached adapters when their page is shown
     * again.
     */
    private String mBgColor;
    private final EditAppDetailAdapter.OnEditAppHeaderListener mOnEditAppHeaderListener;
    /**
     * Keyed by String.valueOf(position), so page 2 is stored under "2"; a cleared SoftReference
     * makes instantiateItem inflate that page again.
     */
    private Map<String, SoftReference<View>> mCacheViews = new HashMap<>();
    /**
     * Parallel to mCacheViews with the same keys; either map's entry can be cleared independently
     * of the other.
     */
    private Map<String, SoftReference<AppEditSelectIconAdapter>> mCacheAdapters = new HashMap<>();

    public ViewPagerAdapter(ArrayList<ArrayList<AppIcon>> customIcon, Context context, String bgColor, EditAppDetailAdapter.OnEditAppHeaderListener listener) {
        mDataList = customIcon;
        mContext = context;
        mBgColor = bgColor;
        mOnEditAppHeaderListener = listener;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        SoftReference<View> reference = mCacheViews.get(String.valueOf(position));
        // Both a stored reference and a still-live referent are required; otherwise control falls
        // through to building a new page.
        if (reference != null && reference.get() != null) {
            View recyclerView = reference.get();
            try {
                // The adapter entry may be missing or already collected even when the view
                // survived; the resulting NullPointerException is caught below and the page is
                // shown without the color update.
                AppEditSelectIconAdapter adapter = mCacheAdapters.get(String.valueOf(position)).get();
                adapter.setBgColor(mBgColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // destroyItem detached this view from the container, so it can be attached again here.
            container.addView(recyclerView);
            return recyclerView;
        }
        // attachToRoot is false because the view is added to the container explicitly below.
        View recyclerViewContainer = LayoutInflater.from(mContext).inflate(R.layout.layout_only_recycler_view, container, false);
        RecyclerView recyclerView = recyclerViewContainer.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 8));
        // Each adapter gets only its own page's icon list, plus its page index and the shared
        // header listener.
        AppEditSelectIconAdapter adapter = new AppEditSelectIconAdapter(mDataList.get(position), mBgColor, position, mOnEditAppHeaderListener);
        adapter.setHasStableIds(true);
        recyclerView.getItemAnimator().setChangeDuration(0);//关闭默认动画 防止item闪烁
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//局部刷新item闪烁
        recyclerView.setAdapter(adapter);
        container.addView(recyclerViewContainer);
        // Caching after the view is attached means the next instantiateItem for this position
        // takes the reuse branch above.
        mCacheViews.put(String.valueOf(position), new SoftReference<>(recyclerViewContainer));
        mCacheAdapters.put(String.valueOf(position), new SoftReference<>(adapter));
        return recyclerViewContainer;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the cache entries stay so the page can be reused.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager treat every page as gone after a data change, so all pages are rebuilt
        // or taken from the cache.
        return POSITION_NONE;
    }

    public void setDataList(ArrayList<ArrayList<AppIcon>> customIconList) {
        // Stores the caller's list reference; pages already in the cache still use the lists their
        // adapters were built with.
        mDataList = customIconList;
        notifyDataSetChanged();
    }

    public void setDataList(ArrayList<ArrayList<AppIcon>> customIconList, String bgColor) {
        mDataList = customIconList;
        // The new color reaches cached pages only when they are re-instantiated, through the
        // setBgColor call in instantiateItem.
        mBgColor = bgColor;
        notifyDataSetChanged();
    }

    /**
     * Call this when page contents change so the next instantiateItem inflates fresh pages with
     * new adapters instead of reusing cached ones.
     */
    public void clearCache() {
        if (mCacheViews != null) {
            mCacheViews.clear();
        }
        if (mCacheAdapters != null) {
            mCacheAdapters.clear();
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<ArrayList<AppIcon>> getDataList() {
        return mDataList;
    }
}
