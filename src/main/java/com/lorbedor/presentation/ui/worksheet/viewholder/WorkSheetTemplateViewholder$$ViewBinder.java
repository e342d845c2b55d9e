/*
 * Connects a template card holder to its views and later releases them. bind finds five required
 * views by ID (icon, shadow, add-project image, name text and card), casts each to its field's
 * type and stores it on the target. The returned InnerUnbinder holds the target until unbind nulls
 * all five fields. A missing or wrongly typed view makes findRequiredView or castView fail during
 * bind, so the layout and the field types must stay in step.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetTemplateViewholder$$ViewBinder<T extends WorkSheetTemplateViewholder> implements ViewBinder<T> {

    public Unbinder bind(final Finder finder, final T target, Object source) {
        WorkSheetTemplateViewholder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.mIvIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
        target.mIvShadow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_shadow, "field 'mIvShadow'"), R.id.iv_shadow, "field 'mIvShadow'");
        target.mIvAddProject = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_add_project, "field 'mIvAddProject'"), R.id.iv_add_project, "field 'mIvAddProject'");
        target.mTvTemplateName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_template_name, "field 'mTvTemplateName'"), R.id.tv_template_name, "field 'mTvTemplateName'");
        target.mCardView = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.card_view, "field 'mCardView'"), R.id.card_view, "field 'mCardView'");
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can return an InnerUnbinder that also clears its
     * own fields.
     */
    protected WorkSheetTemplateViewholder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new WorkSheetTemplateViewholder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetTemplateViewholder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Unbinding is one-shot: the first call clears the fields and drops the target reference,
         * and any later call throws IllegalStateException.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mIvIcon = null;
            target.mIvShadow = null;
            target.mIvAddProject = null;
            target.mTvTemplateName = null;
            target.mCardView = null;
        }
    }
}
