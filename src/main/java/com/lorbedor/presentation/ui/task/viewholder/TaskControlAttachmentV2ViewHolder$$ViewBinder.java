/*
 * Binds the six view fields of TaskControlAttachmentV2ViewHolder from a source view and clears
 * them again. bind looks up each view by its id as a required view, casts it to the field's type
 * and assigns it to the target. It then returns an unbinder that holds the target. Calling unbind
 * on that unbinder nulls the same six fields and drops the target, so a second call throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.custom.HorizontalRecyclerView;

public class TaskControlAttachmentV2ViewHolder$$ViewBinder<T extends TaskControlAttachmentV2ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup. createUnbinder is protected so a subclass can
        // return its own InnerUnbinder with a wider unbind.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTvNoPermission = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'"), R.id.tv_no_permission, "field 'mTvNoPermission'");
        target.mRvAttachment = (HorizontalRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_attachment, "field 'mRvAttachment'"), R.id.rv_attachment, "field 'mRvAttachment'");
        target.mTvUploadAttachment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_upload_attachment, "field 'mTvUploadAttachment'"), R.id.tv_upload_attachment, "field 'mTvUploadAttachment'");
        target.mIvPhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'"), R.id.iv_photo, "field 'mIvPhoto'");
        target.mIvVideo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'"), R.id.iv_video, "field 'mIvVideo'");
        target.mRlAddAttachment = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_add_attachment, "field 'mRlAddAttachment'"), R.id.rl_add_attachment, "field 'mRlAddAttachment'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TaskControlAttachmentV2ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is cleared after the first unbind, so a repeated call fails here instead
            // of nulling the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the fields that bind assigns. A field added to bind has to be cleared here
         * as well.
         */
        protected void unbind(T target) {
            target.mTvNoPermission = null;
            target.mRvAttachment = null;
            target.mTvUploadAttachment = null;
            target.mIvPhoto = null;
            target.mIvVideo = null;
            target.mRlAddAttachment = null;
        }
    }
}
