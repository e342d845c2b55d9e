/*
 * Connects the views of an AssociatedControlsFormItem to its four view fields and later clears
 * them. bind first creates the unbinder that holds the target. It then looks up each view by id in
 * source and casts it to the field's type. The unbinder it returns sets the same four fields to
 * null and can be used only once.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AssociatedControlsFormItem$$ViewBinder<T extends AssociatedControlsFormItem> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails, with a message built from the quoted field text, if the layout
        // lacks the id. The layout must therefore hold all four views, each with a type that
        // matches its field.
        target.mTvValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
        target.mImage = finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'mImage'"), R.id.image, "field 'mImage'");
        target.mTvCode = finder.castView((View) finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'"), R.id.tv_code, "field 'mTvCode'");
        target.mTvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Subclasses can override unbind(T) to clear more fields. unbind() drops its target after
     * clearing, so a second call throws IllegalStateException instead of clearing the fields
     * again.
     */
    protected static class InnerUnbinder<T extends AssociatedControlsFormItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mTvValue = null;
            target.mImage = null;
            target.mTvCode = null;
            target.mTvTime = null;
        }
    }
}
