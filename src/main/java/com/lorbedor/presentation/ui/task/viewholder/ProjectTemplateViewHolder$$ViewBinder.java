/*
 * Finds the five views a ProjectTemplateViewHolder uses inside the source view and stores each one
 * in the matching holder field, then returns an Unbinder that clears those same fields. bind must
 * finish before the holder reads any of these fields. The returned InnerUnbinder keeps a reference
 * to the target until unbind is called once, and a second call throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectTemplateViewHolder$$ViewBinder<T extends ProjectTemplateViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails instead of returning null when the id is missing, and the
        // description string names the field in that error; castView then converts the view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.tv_template_name, "field 'mTvTemplateName'");
        target.mTvTemplateName = finder.castView(view, R.id.tv_template_name, "field 'mTvTemplateName'");
        view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
        target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.iv_add_project, "field 'mIvAddProject'");
        target.mIvAddProject = finder.castView(view, R.id.iv_add_project, "field 'mIvAddProject'");
        view = finder.findRequiredView(source, R.id.iv_shadow, "field 'mIvShadow'");
        target.mIvShadow = finder.castView(view, R.id.iv_shadow, "field 'mIvShadow'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return an unbinder that also clears fields of
     * its own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProjectTemplateViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target reference doubles as the "already cleared" flag: it is nulled after the
            // first unbind, so a repeated call throws instead of touching a holder that was
            // already released.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Nulls every field that bind assigned, so the holder stops pointing at the inflated
         * views.
         */
        protected void unbind(T target) {
            target.mTvTemplateName = null;
            target.mCardView = null;
            target.mIvIcon = null;
            target.mIvAddProject = null;
            target.mIvShadow = null;
        }
    }
}
