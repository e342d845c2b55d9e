/*
 * Binds the four child views of CommonEmptyLayout into its package-visible fields and clears them
 * again. bind looks up each view by id in source through the Finder, which fails with the given
 * field description when a view is missing. It then casts the view to the field type and returns
 * an Unbinder holding the target.
 */
package com.lorbedor.presentation.util.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CommonEmptyLayout$$ViewBinder<T extends CommonEmptyLayout> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups, but it is returned only if all four lookups
        // succeed.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mIvIcon = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty_icon, "field 'mIvIcon'"), R.id.layout_empty_icon, "field 'mIvIcon'");
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty_title, "field 'mTvTitle'"), R.id.layout_empty_title, "field 'mTvTitle'");
        target.mTvSubtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty_subtitle, "field 'mTvSubtitle'"), R.id.layout_empty_subtitle, "field 'mTvSubtitle'");
        target.mLlRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Simple unbinder
     *
     * @param <T> view type
     */
    protected static class InnerUnbinder<T extends CommonEmptyLayout> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice is rejected: the first call clears target, so a second call throws
            // IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Sets each of the four bound fields back to null and changes nothing else on the target.
         */
        protected void unbind(T target) {
            target.mIvIcon = null;
            target.mTvTitle = null;
            target.mTvSubtitle = null;
            target.mLlRoot = null;
        }
    }
}
