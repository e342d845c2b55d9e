/*
 * Wires a GroupViewHolder to its layout: bind looks up four required views by id in the source,
 * casts each to its field's type and assigns mIvGroupAvatar, mTvInitial, mTvGroupName and
 * mIvSelectTick. It then returns an InnerUnbinder that nulls the same four fields on unbind.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class GroupViewHolder$$ViewBinder<T extends GroupViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so the
        // layout must contain all four ids for bind to succeed.
        view = finder.findRequiredView(source, R.id.iv_group_avatar, "field 'mIvGroupAvatar'");
        // The explicit type argument fixes the cast target; a view of another class makes castView
        // fail with the same field description.
        target.mIvGroupAvatar = finder.<RoundedImageView>castView(view, R.id.iv_group_avatar, "field 'mIvGroupAvatar'");
        view = finder.findRequiredView(source, R.id.tv_initial, "field 'mTvInitial'");
        target.mTvInitial = finder.<TextView>castView(view, R.id.tv_initial, "field 'mTvInitial'");
        view = finder.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName'");
        target.mTvGroupName = finder.<TextView>castView(view, R.id.tv_group_name, "field 'mTvGroupName'");
        view = finder.findRequiredView(source, R.id.iv_select_tick, "field 'mIvSelectTick'");
        target.mIvSelectTick = finder.<ImageView>castView(view, R.id.iv_select_tick, "field 'mIvSelectTick'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GroupViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is cleared after the first call, so unbinding twice throws instead of
            // running again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mIvGroupAvatar = null;
            target.mTvInitial = null;
            target.mTvGroupName = null;
            target.mIvSelectTick = null;
        }
    }
}
