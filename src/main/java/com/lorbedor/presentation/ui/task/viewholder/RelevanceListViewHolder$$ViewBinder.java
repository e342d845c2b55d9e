/*
 * Finds the icon, clear button, name, title and value views of a RelevanceListViewHolder inside
 * the source view and assigns each one to its field. The returned InnerUnbinder nulls those fields
 * once and throws if unbind is called again.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class RelevanceListViewHolder$$ViewBinder<T extends RelevanceListViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup must find its id or fail with the field name given in the description
        // string. castView then converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear'");
        target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
        target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass can return an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RelevanceListViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a null target means the bindings are
            // already cleared.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Nulls all five fields in the order they were bound.
         */
        protected void unbind(T target) {
            target.mIvIcon = null;
            target.mIvClear = null;
            target.mTvName = null;
            target.mTvTitle = null;
            target.mTvValue = null;
        }
    }
}
