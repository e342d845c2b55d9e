/*
 * Binds the ten view fields of a WorkflowTodoViewHolder to views found by id in a source object,
 * and returns an Unbinder that sets them back to null. bind looks up each required view through
 * the Finder, casts it to the field's type and assigns it. createUnbinder supplies the object that
 * bind returns. That object's unbind may run only once, because a second call throws.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkflowTodoViewHolder$$ViewBinder<T extends WorkflowTodoViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, and a subclass can override createUnbinder to
        // return an InnerUnbinder subclass that also clears its own fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws rather than returning null when the id is absent, and the
        // description string names the field in that error; castView then checks that the found
        // view really is an ImageView.
        target.mIvIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        target.mTvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
        target.mTvRelateTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_relate_title, "field 'mTvRelateTitle'"), R.id.tv_relate_title, "field 'mTvRelateTitle'");
        target.mTvRelateName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_relate_name, "field 'mTvRelateName'"), R.id.tv_relate_name, "field 'mTvRelateName'");
        target.mTvProgressTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_progress_title, "field 'mTvProgressTitle'"), R.id.tv_progress_title, "field 'mTvProgressTitle'");
        target.mTvProgressName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_progress_name, "field 'mTvProgressName'"), R.id.tv_progress_name, "field 'mTvProgressName'");
        target.mTvNodeTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_node_title, "field 'mTvNodeTitle'"), R.id.tv_node_title, "field 'mTvNodeTitle'");
        target.mTvNodeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_node_name, "field 'mTvNodeName'"), R.id.tv_node_name, "field 'mTvNodeName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkflowTodoViewHolder> implements Unbinder {
        /**
         * Held only until unbind runs; null afterwards marks the bindings as already cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A repeated unbind call is rejected here instead of silently doing nothing.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            // Dropping the reference after clearing the fields releases the holder and makes later
            // calls hit the check above.
            this.target = null;
        }

        /**
         * Clears the same ten fields that bind assigns, so a field added to one method must be
         * added to the other.
         */
        protected void unbind(T target) {
            target.mIvIcon = null;
            target.mTvTitle = null;
            target.mTvTime = null;
            target.mTvType = null;
            target.mTvRelateTitle = null;
            target.mTvRelateName = null;
            target.mTvProgressTitle = null;
            target.mTvProgressName = null;
            target.mTvNodeTitle = null;
            target.mTvNodeName = null;
        }
    }
}
