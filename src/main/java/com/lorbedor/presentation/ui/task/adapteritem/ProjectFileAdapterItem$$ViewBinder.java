/*
 * Connects the seven views of a ProjectFileAdapterItem (icon, time, title, size, creator, task
 * label and task text) and clears them again. bind builds the unbinder around the target, then
 * finds each view by id in source and casts it to the field's type. The fields are
 * package-private, and this class can assign them because it is in the same package. The returned
 * unbinder sets all seven fields to null on its first unbind call.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectFileAdapterItem$$ViewBinder<T extends ProjectFileAdapterItem> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is missing and uses the quoted field text in its
        // message. The layout passed as source therefore needs all seven ids, each with a view of
        // the field's type.
        target.mIvIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
        target.mTvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvSize = finder.castView((View) finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'"), R.id.tv_size, "field 'mTvSize'");
        target.mTvCreator = finder.castView((View) finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'"), R.id.tv_creator, "field 'mTvCreator'");
        target.mTvBelongLabel = finder.castView((View) finder.findRequiredView(source, R.id.tv_belong_label, "field 'mTvBelongLabel'"), R.id.tv_belong_label, "field 'mTvBelongLabel'");
        target.mTvBelongTask = finder.castView((View) finder.findRequiredView(source, R.id.tv_belong_task, "field 'mTvBelongTask'"), R.id.tv_belong_task, "field 'mTvBelongTask'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProjectFileAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran. Throwing here flags the repeated call rather
            // than clearing the fields a second time.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mIvIcon = null;
            target.mTvTime = null;
            target.mTvTitle = null;
            target.mTvSize = null;
            target.mTvCreator = null;
            target.mTvBelongLabel = null;
            target.mTvBelongTask = null;
        }
    }
}
