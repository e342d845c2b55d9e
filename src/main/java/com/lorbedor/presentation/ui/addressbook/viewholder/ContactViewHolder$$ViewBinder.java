/*
 * Connects the eight widget fields of a ContactViewHolder to views in its item layout and supplies
 * the unbinder that later clears them. bind resolves each id against source through the Finder and
 * casts each view to the field's declared type. It fails on the first missing view, so a layout
 * lacking, for example, rl_project stops binding after the earlier fields are already set. The
 * returned InnerUnbinder holds the target until unbind is called once; it then nulls all eight
 * fields and refuses any further call.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactViewHolder$$ViewBinder<T extends ContactViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first, so a subclass overriding createUnbinder gets the target before any view
        // is looked up.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_initial, "field 'mTvInitial'");
        target.mTvInitial = finder.castView(view, R.id.tv_initial, "field 'mTvInitial'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
        target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
        view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
        target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
        view = finder.findRequiredView(source, R.id.tv_role_name, "field 'mTvRoleName'");
        target.mTvRoleName = finder.castView(view, R.id.tv_role_name, "field 'mTvRoleName'");
        view = finder.findRequiredView(source, R.id.iv_select_tick, "field 'mIvSelectTick'");
        target.mIvSelectTick = finder.castView(view, R.id.iv_select_tick, "field 'mIvSelectTick'");
        view = finder.findRequiredView(source, R.id.rl_project, "field 'mRlProject'");
        target.mRlProject = finder.castView(view, R.id.rl_project, "field 'mRlProject'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ContactViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind has already run, which makes each unbinder single-use.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears exactly the fields assigned in bind, including the public mIvAvatar, so the
         * widgets are no longer reachable through the holder.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvInitial = null;
            target.mTvName = null;
            target.mTvCompany = null;
            target.mTvProfession = null;
            target.mTvRoleName = null;
            target.mIvSelectTick = null;
            target.mRlProject = null;
        }
    }
}
