/*
 * Fills an ImageAlbumAdapter.ImageViewHolder's image view and duration label by looking up two
 * required views in the source through a Finder, then returns an unbinder that clears both fields
 * again. bind runs first and hands back the unbinder, which holds the holder until its single
 * unbind call.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class ImageAlbumAdapter$ImageViewHolder$$ViewBinder<T extends ImageAlbumAdapter.ImageViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // The description string names the holder field that each lookup and cast fills.
        view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
        target.mIvImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'mIvImg'");
        view = finder.findRequiredView(source, R.id.tv_duration, "field 'mTvDuration'");
        target.mTvDuration = (DrawableBoundsTextView) finder.castView(view, R.id.tv_duration, "field 'mTvDuration'");

        return unbinder;
    }

    /** Creates the unbinder to use for instances of the specified {@code target} type. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound holder only until unbinding, so the holder is not kept reachable after its
     * views are released.
     */
    protected static class InnerUnbinder<T extends ImageAlbumAdapter.ImageViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            T target = this.target;
            // A second unbind fails here because target is set to null after the first unbind,
            // making the unbinder single-use.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);

            this.target = null;
        }

        /**
         * Override point for extra cleanup; it only clears the fields that bind filled, and does
         * not check for null.
         */
        protected void unbind(T target) {
            target.mIvImg = null;
            target.mTvDuration = null;
        }
    }
}
