/*
 * Copies each view the holder needs out of the inflated row into its fields, then hands back an
 * unbinder that clears them again. bind looks up every id through the Finder, casts the result to
 * the field's declared type and assigns it. InnerUnbinder keeps the target until unbind nulls the
 * same fourteen fields. The two lists must stay in step: a field added to bind but not to unbind
 * keeps its view reference after unbinding. unbind works once per binding.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

@SuppressWarnings("unchecked")
public class TaskControlAttachmentViewHolder$$ViewBinder<T extends TaskControlAttachmentViewHolder> implements ViewBinder<T> {
    /**
     * Every lookup is required, so a layout lacking any of these ids fails here rather than
     * leaving a null field. The quoted field name is what appears in that failure message. The
     * unbinder is created first so it can be returned once all fourteen fields are set.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.rv_attachment, "field 'mRvAttachment'");
        target.mRvAttachment = (RecyclerView) finder.castView(view, R.id.rv_attachment, "field 'mRvAttachment'");
        view = finder.findRequiredView(source, R.id.tv_upload_attachment, "field 'mTvUploadAttachment'");
        target.mTvUploadAttachment = (TextView) finder.castView(view, R.id.tv_upload_attachment, "field 'mTvUploadAttachment'");
        view = finder.findRequiredView(source, R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
        target.mTvAttachmentCount = (DrawableBoundsTextView) finder.castView(view, R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
        view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
        target.mTvControlName = (TextView) finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
        view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
        target.mTvNoPermission = (TextView) finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
        view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
        target.mIvDesc = (ImageView) finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
        view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
        target.mLlControlName = (LinearLayout) finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
        view = finder.findRequiredView(source, R.id.rl_add_attachment, "field 'mRlAddAttachment'");
        target.mRlAddAttachment = (RelativeLayout) finder.castView(view, R.id.rl_add_attachment, "field 'mRlAddAttachment'");
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
        target.mIvPhoto = (ImageView) finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
        view = finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'");
        target.mIvVideo = (ImageView) finder.castView(view, R.id.iv_video, "field 'mIvVideo'");
        // The divider field is declared as a plain View, so the found view is assigned directly
        // with no cast step.
        view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.mVDivider = view;
        view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        target.mIvNoPermissionEdit = (ImageView) finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
        target.mTvRequiredInput = (TextView) finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
        view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
        target.mCustomLayout = (CustomLayout) finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
        return unbinder;
    }

    /**
     * Kept protected so a subclass can return its own InnerUnbinder that clears extra fields in an
     * overridden unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound holder between bind and unbind; target is null once unbound.
     */
    protected static class InnerUnbinder<T extends TaskControlAttachmentViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the one-shot guard cannot be bypassed. The target is nulled after clearing, so
         * a second call throws instead of touching a released holder.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the fields bind assigned, so the holder stops referring to the row's
         * views.
         */
        protected void unbind(T target) {
            target.mRvAttachment = null;
            target.mTvUploadAttachment = null;
            target.mTvAttachmentCount = null;
            target.mTvControlName = null;
            target.mTvNoPermission = null;
            target.mIvDesc = null;
            target.mLlControlName = null;
            target.mRlAddAttachment = null;
            target.mIvPhoto = null;
            target.mIvVideo = null;
            target.mVDivider = null;
            target.mIvNoPermissionEdit = null;
            target.mTvRequiredInput = null;
            target.mCustomLayout = null;
        }
    }
}
