/*
 * Binds the two TextViews of EditMemberPermissionFirstActivity. bind looks up each required view
 * by id in the source, casts it to TextView and stores it in the matching field of the target. It
 * then returns an unbinder that holds the target until unbind sets both fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditMemberPermissionFirstActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created through the protected createUnbinder, so a subclass can override
        // that method and supply its own InnerUnbinder type.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_tips_of_member_permission, "field 'mTvTipsOfMemberPermission'");
        target.mTvTipsOfMemberPermission = (TextView) finder.castView(view, R.id.tv_tips_of_member_permission, "field 'mTvTipsOfMemberPermission'");
        view = finder.findRequiredView(source, R.id.tv_edit_permission, "field 'mTvEditPermission'");
        target.mTvEditPermission = (TextView) finder.castView(view, R.id.tv_edit_permission, "field 'mTvEditPermission'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target already null and throws, so each binding can be
            // released only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvTipsOfMemberPermission = null;
            target.mTvEditPermission = null;
        }
    }
}
