/*
 * Resolves the six views of a library row through the ButterKnife Finder, including the
 * DrawableBoundsTextView used for the video button, and stores them on the holder. The returned
 * InnerUnbinder keeps the target until unbind, then nulls all six fields and drops the target.
 * Unbinding twice is rejected with an exception.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AppLibraryListViewHolder$$ViewBinder<T extends AppLibraryListViewHolder > implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T > unbinder = createUnbinder(target);
        // If the id is missing, findRequiredView throws and names the quoted field. castView then
        // casts the found view to the field's type, reporting the same field name if that cast
        // fails.
        target.mIvIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
        target.mRlBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'"), R.id.rl_bg, "field 'mRlBg'");
        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvIntro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_intro, "field 'mTvIntro'"), R.id.tv_intro, "field 'mTvIntro'");
        target.mTvInstall = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_install, "field 'mTvInstall'"), R.id.tv_install, "field 'mTvInstall'");
        // Cast to the project's DrawableBoundsTextView rather than a plain TextView, so the layout
        // must declare that exact view type for this id.
        target.mTvVideo = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_video, "field 'mTvVideo'"), R.id.tv_video, "field 'mTvVideo'");
        return unbinder;
    }

    /**
     * Subclass binders can override this to return an unbinder that also clears their own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AppLibraryListViewHolder > implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target is nulled after the first unbind, so a repeat call lands here and throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            unbind(target);

            this.target = null;
        }

        /**
         * Mirrors bind field by field, so every view reference taken there is released.
         */
        protected void unbind(T target) {
            target.mIvIcon = null;
            target.mRlBg = null;
            target.mTvName = null;
            target.mTvIntro = null;
            target.mTvInstall = null;
            target.mTvVideo = null;
        }
    }
}
