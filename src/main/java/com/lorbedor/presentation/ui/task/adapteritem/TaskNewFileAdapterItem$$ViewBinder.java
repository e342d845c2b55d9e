/*
 * Attaches the four view fields of a TaskNewFileAdapterItem to views in its layout by id, then
 * detaches them. The four are the image grid, the container for folder and document rows, the
 * content text and the time. bind looks up each id as a required view, casts it into the matching
 * field and returns an InnerUnbinder holding the target. That unbinder's unbind nulls all four
 * fields once and throws on any later call.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;

public class TaskNewFileAdapterItem$$ViewBinder<T extends TaskNewFileAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // createUnbinder is protected so a subclass binder can supply an InnerUnbinder subclass
        // that also clears its own fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted description names the field in the error raised when the id is missing or the
        // view has the wrong type.
        view = finder.findRequiredView(source, R.id.ngl_comment_images, "field 'mNglCommentImages'");
        target.mNglCommentImages = finder.castView(view, R.id.ngl_comment_images, "field 'mNglCommentImages'");
        view = finder.findRequiredView(source, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
        target.mLlOtherContentContainer = finder.castView(view, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TaskNewFileAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing the reference makes a second unbind throw instead of running again.
            target = null;
        }

        protected void unbind(T target) {
            target.mNglCommentImages = null;
            target.mLlOtherContentContainer = null;
            target.mTvContent = null;
            target.mTvTime = null;
        }
    }
}
