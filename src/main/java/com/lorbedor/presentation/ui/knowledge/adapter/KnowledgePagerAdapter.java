/*
 * Supplies a two-page pager. Page 0 holds the recently used files fragment and page 1 the
 * knowledge center fragment, and both titles come from string resources.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;

import in.workarounds.bundler.Bundler;

public class KnowledgePagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private KCRecentUsedFileFragment mRecentFragment;
    private KnowledgeCenterFragment mFilesFragment;

    /**
     * Both fragments are created once here, and getItem returns these same instances for the
     * adapter's lifetime.
     */
    public KnowledgePagerAdapter(Context mContext, FragmentManager fm) {
        super(fm);
        this.mContext = mContext;
        mRecentFragment = Bundler.kCRecentUsedFileFragment().create();
        mFilesFragment = Bundler.knowledgeCenterFragment().create();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Any position other than 0 maps to the files fragment, so only 0 and 1 are meaningful,
        // matching getCount.
        if (position == 0) {
            fragment = mRecentFragment;
        } else {
            fragment = mFilesFragment;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int labelId;
        if (position == 0) {
            labelId = R.string.use_recently;
        } else {
            labelId = R.string.file;
        }
        return mContext.getString(labelId);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
