/*
 * Attaches the name and value text views of a WorkFlowItemAbstractViewHolder row to its fields by
 * resource id and returns an unbinder. The unbinder holds the target until its one allowed unbind
 * call nulls both fields. A second call throws because the target reference is cleared after the
 * first.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkFlowItemAbstractViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkFlowItemAbstractViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // A missing id makes findRequiredView fail with the field text. castView casts the result
        // to TextView.
        target.mTvName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvValue = finder.castView(finder.<View>findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
        return unbinder;
    }

    /**
     * Override hook for returning an unbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkFlowItemAbstractViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same two fields bind sets.
         */
        protected void unbind(T target) {
            target.mTvName = null;
            target.mTvValue = null;
        }
    }
}
