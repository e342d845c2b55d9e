/*
 * Connects the views of an AssociatedControlsNodeItem to its three view fields, mTvValue, mImage
 * and mImageAvatar, and clears them again. bind creates the unbinder around the target first, then
 * looks up each view by id in source and casts it. The unbinder sets the same three fields to null
 * on its first call only.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AssociatedControlsNodeItem$$ViewBinder<T extends AssociatedControlsNodeItem> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // If the layout has no view with this id, findRequiredView fails and puts the quoted field
        // text in its message.
        target.mTvValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
        target.mImage = finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'mImage'"), R.id.image, "field 'mImage'");
        target.mImageAvatar = finder.castView((View) finder.findRequiredView(source, R.id.image_avatar, "field 'mImageAvatar'"), R.id.image_avatar, "field 'mImageAvatar'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AssociatedControlsNodeItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is copied to a local, and the field is set to null after unbind(target).
            // This makes the unbinder single-use: a second call finds null and throws.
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
            target.mImageAvatar = null;
        }
    }
}
