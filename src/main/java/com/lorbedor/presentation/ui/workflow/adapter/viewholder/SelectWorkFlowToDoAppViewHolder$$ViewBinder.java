/*
 * Attaches the four views of a SelectWorkFlowToDoAppViewHolder row to its fields by resource id
 * and returns an unbinder that later clears them. bind looks up each view in source, casts it to
 * the field's type and stores it on the target. The returned InnerUnbinder keeps the target until
 * unbind nulls those same four fields.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkFlowToDoAppViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowToDoAppViewHolder> implements butterknife.internal.ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails, naming the field text, when the id is absent from source.
        // castView then casts the view to the declared field type.
        target.mIvAppIcon = finder.castView(finder.<View>findRequiredView(source, R.id.iv_app_icon, "field 'mIvAppIcon'"), R.id.iv_app_icon, "field 'mIvAppIcon'");
        target.mRlAppIcon = finder.castView(finder.<View>findRequiredView(source, R.id.rl_app_icon, "field 'mRlAppIcon'"), R.id.rl_app_icon, "field 'mRlAppIcon'");
        target.mTvAppName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_app_name, "field 'mTvAppName'"), R.id.tv_app_name, "field 'mTvAppName'");
        target.mTvProcessName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_process_name, "field 'mTvProcessName'"), R.id.tv_process_name, "field 'mTvProcessName'");
        return unbinder;
    }

    /**
     * Override hook so a subclass can return an InnerUnbinder subclass that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowToDoAppViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // The target is dropped after the first unbind, so a second call reaches this throw.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must null exactly the fields bind assigns so the holder keeps no view references.
         */
        protected void unbind(T target) {
            target.mIvAppIcon = null;
            target.mRlAppIcon = null;
            target.mTvAppName = null;
            target.mTvProcessName = null;
        }
    }
}
