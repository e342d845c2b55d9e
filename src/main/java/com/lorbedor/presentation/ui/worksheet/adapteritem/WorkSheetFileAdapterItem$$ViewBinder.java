/*
 * Binds the four views that WorkSheetFileAdapterItem renders into its package-private fields, and
 * returns an unbinder that later clears them. bind() first creates the unbinder around the target.
 * For each field, it then looks up the required view by id in the source through the ButterKnife
 * Finder and casts it to the field's declared type. The returned InnerUnbinder holds the target,
 * and unbind() may succeed only once.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;

public class WorkSheetFileAdapterItem$$ViewBinder<T extends WorkSheetFileAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup. If a lookup throws, the exception propagates
        // and the caller gets no unbinder.
        WorkSheetFileAdapterItem$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        // The quoted description is used only in ButterKnife's error when the id is missing from
        // the source or the view has a different type.
        target.mNglCommentImages = (NineGridLayout)finder.castView((View)finder.findRequiredView(source, R.id.ngl_comment_images, "field 'mNglCommentImages'"), R.id.ngl_comment_images, "field 'mNglCommentImages'");
        target.mLlOtherContentContainer = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'"), R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
        target.mTvContent = (MyTextViewEx)finder.castView((View)finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
        target.mTvTime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        return unbinder;
    }

    protected WorkSheetFileAdapterItem$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new WorkSheetFileAdapterItem$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetFileAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A null target means unbind already ran, so a second call fails loudly instead of
            // doing nothing.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * This is kept apart from the final unbind() so a subclass can clear more fields. It must
         * null every field that bind() assigned.
         */
        protected void unbind(T target) {
            target.mNglCommentImages = null;
            target.mLlOtherContentContainer = null;
            target.mTvContent = null;
            target.mTvTime = null;
        }
    }
}
