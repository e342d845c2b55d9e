/*
 * Finds the avatar, title and visibility icon views inside the source view and stores them in a
 * ProjectViewHolder's public fields. The returned InnerUnbinder nulls them on its first unbind
 * call and throws on any later call.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class ProjectViewHolder$$ViewBinder<T extends ProjectViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The avatar field is bound to img_item_project, and castView converts it to the field's
        // RoundedImageView type.
        view = finder.findRequiredView(source, R.id.img_item_project, "field 'mAvatarOfCharger'");
        target.mAvatarOfCharger = finder.castView(view, R.id.img_item_project, "field 'mAvatarOfCharger'");
        view = finder.findRequiredView(source, R.id.tv_item_project_title, "field 'mProjectName'");
        target.mProjectName = finder.castView(view, R.id.tv_item_project_title, "field 'mProjectName'");
        view = finder.findRequiredView(source, R.id.iv_item_project_public, "field 'mIvPublic'");
        target.mIvPublic = finder.castView(view, R.id.iv_item_project_public, "field 'mIvPublic'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply an unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProjectViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, because the first unbind nulls the
            // reference.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Clears only the three fields that bind set. mTvCompany is looked up by the holder
         * itself, so it is not cleared here.
         */
        protected void unbind(T target) {
            target.mAvatarOfCharger = null;
            target.mProjectName = null;
            target.mIvPublic = null;
        }
    }
}
