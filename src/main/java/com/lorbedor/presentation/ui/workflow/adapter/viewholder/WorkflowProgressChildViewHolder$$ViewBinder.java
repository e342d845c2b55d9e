/*
 * Connects each view field of WorkflowProgressChildViewHolder to the view with the matching id
 * inside the given source, and returns an unbinder that later clears those same fields. bind looks
 * up every view as required and then casts it to the field's declared type, so a layout that lacks
 * an id or holds a different view class fails during bind rather than later. The returned
 * InnerUnbinder keeps the holder until unbind is called once. That call nulls all twelve fields
 * and then drops its own reference.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkflowProgressChildViewHolder$$ViewBinder<T extends WorkflowProgressChildViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup through an overridable factory, so a subclass
        // binder can supply one that also clears its own fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The same description string goes to both calls, so an error from the lookup or the cast
        // names the field involved.
        target.mIvAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        target.mTvAction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_action, "field 'mTvAction'"), R.id.tv_action, "field 'mTvAction'");
        target.mTvNodeEditAction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_node_action, "field 'mTvNodeEditAction'"), R.id.tv_edit_node_action, "field 'mTvNodeEditAction'");
        target.mTvValue = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
        target.mLlCountersign = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_countersign, "field 'mLlCountersign'"), R.id.ll_countersign, "field 'mLlCountersign'");
        target.mTvSingTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_title, "field 'mTvSingTitle'"), R.id.tv_sign_title, "field 'mTvSingTitle'");
        target.mTvSingType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_countersign_type, "field 'mTvSingType'"), R.id.tv_countersign_type, "field 'mTvSingType'");
        target.mConstraintLayout = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_root, "field 'mConstraintLayout'"), R.id.cl_root, "field 'mConstraintLayout'");
        target.mIvSignature = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_signature, "field 'mIvSignature'"), R.id.iv_signature, "field 'mIvSignature'");
        target.mRlSignature = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_signature, "field 'mRlSignature'"), R.id.rl_signature, "field 'mRlSignature'");
        return unbinder;
    }

    /**
     * A subclass may override this to return an InnerUnbinder subclass whose unbind(T) clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends WorkflowProgressChildViewHolder> implements Unbinder {
        /**
         * This is set to null after the first unbind, which is how a repeated call is detected.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because the holder reference is already gone after the first
            // call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference means a kept unbinder no longer holds the holder or its
            // views.
            target = null;
        }

        /**
         * This must mirror bind: each field assigned there is nulled here.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvName = null;
            target.mTvTime = null;
            target.mTvAction = null;
            target.mTvNodeEditAction = null;
            target.mTvValue = null;
            target.mLlCountersign = null;
            target.mTvSingTitle = null;
            target.mTvSingType = null;
            target.mConstraintLayout = null;
            target.mIvSignature = null;
            target.mRlSignature = null;
        }
    }
}
