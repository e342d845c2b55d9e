/*
 * Binds the admin tips row's TextView and LinearLayout from the source through the ButterKnife
 * Finder. It returns an InnerUnbinder that nulls both fields once and then refuses any further
 * unbind.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppRoleAdminTipsViewHolder$$ViewBinder<T extends AppRoleAdminTipsViewHolder > implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T > unbinder = createUnbinder(target);
        // findRequiredView throws with the quoted field name if tv_admin_or_owner is absent from
        // the inflated layout.
        target.mTvAdminOrOwner = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_admin_or_owner, "field 'mTvAdminOrOwner'"), R.id.tv_admin_or_owner, "field 'mTvAdminOrOwner'");
        target.mLlMemberTips = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_member_tips, "field 'mLlMemberTips'"), R.id.ll_member_tips, "field 'mLlMemberTips'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can swap in an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AppRoleAdminTipsViewHolder > implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Because the target is nulled after the first unbind, this guard makes each unbinder
            // single-use.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            unbind(target);

            this.target = null;
        }

        /**
         * Releases both view references that bind assigned.
         */
        protected void unbind(T target) {
            target.mTvAdminOrOwner = null;
            target.mLlMemberTips = null;
        }
    }
}
