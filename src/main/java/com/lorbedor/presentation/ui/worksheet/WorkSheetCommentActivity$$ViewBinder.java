/*
 * Attaches the activity's tab layout, pager, topic-count text view and comment bar by view id, and
 * loads the tab titles from a string array resource. The returned unbinder clears only the four
 * view fields, and mTitles keeps its value after unbinding.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetCommentActivity$$ViewBinder<T extends WorkSheetCommentActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an error naming the field if the id is missing from the
        // inflated layout.
        view = finder.findRequiredView(source, R.id.tablayout, "field 'mTablayout'");
        target.mTablayout = (TabLayout) finder.castView(view, R.id.tablayout, "field 'mTablayout'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.tv_topic_count, "field 'mTvTopicCount'");
        target.mTvTopicCount = (DrawableBoundsTextView) finder.castView(view, R.id.tv_topic_count, "field 'mTvTopicCount'");
        view = finder.findRequiredView(source, R.id.rl_comment, "field 'mRlComment'");
        target.mRlComment = (RelativeLayout) finder.castView(view, R.id.rl_comment, "field 'mRlComment'");
        // Titles come from the resources of the source's context, so they follow the current
        // locale and configuration.
        Resources res = finder.getContext(source).getResources();
        target.mTitles = res.getStringArray(R.array.normal_detail_tabs);
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetCommentActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works once; the target is set to null afterwards, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTablayout = null;
            target.mViewPager = null;
            target.mTvTopicCount = null;
            target.mRlComment = null;
        }
    }
}
