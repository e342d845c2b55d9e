/*
 * Connects the single mTvNodeName field of WorkflowProgressNodeNameViewHolder to the tv_node_name
 * view in the source, failing if it is missing or of another class, and returns an unbinder that
 * nulls the field again. unbind works only once; a second call throws, because the holder
 * reference is cleared after the first.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkflowProgressNodeNameViewHolder$$ViewBinder<T extends WorkflowProgressNodeNameViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTvNodeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_node_name, "field 'mTvNodeName'"), R.id.tv_node_name, "field 'mTvNodeName'");
        return unbinder;
    }

    /**
     * This can be overridden so a subclass binder returns an unbinder that also clears its own
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends WorkflowProgressNodeNameViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvNodeName = null;
        }
    }
}
