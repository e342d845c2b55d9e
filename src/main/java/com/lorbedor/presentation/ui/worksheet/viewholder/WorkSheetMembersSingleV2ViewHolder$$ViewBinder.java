/*
 * Looks up the no-permission text, the add-or-avatar image and the username text of a
 * WorkSheetMembersSingleV2ViewHolder by resource ID, casts them into the holder's fields and
 * returns an unbinder that nulls the same three fields. findRequiredView fails when an ID is
 * absent from the source, so every one of these views must exist in the layout.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetMembersSingleV2ViewHolder$$ViewBinder<T extends WorkSheetMembersSingleV2ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder only records the target. The lookups below fill the fields it will later
        // clear.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTvNoPermission = finder.castView(finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'"), R.id.tv_no_permission, "field 'mTvNoPermission'");
        target.mIvAddOrUser = finder.castView(finder.findRequiredView(source, R.id.iv_add_or_user, "field 'mIvAddOrUser'"), R.id.iv_add_or_user, "field 'mIvAddOrUser'");
        target.mTvUsername = finder.castView(finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'"), R.id.tv_username, "field 'mTvUsername'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetMembersSingleV2ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is set to null after the first unbind, so a second call is rejected here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the three fields that bind assigned.
         */
        protected void unbind(T target){
            target.mTvNoPermission = null;
            target.mIvAddOrUser = null;
            target.mTvUsername = null;
        }
    }
}
