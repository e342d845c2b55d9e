/*
 * Looks up the ten views of a WorkSheetMembersSingleViewHolder by resource ID: title row, name,
 * add-or-avatar image, divider, username, description icon, no-permission text and icon, required
 * label, and custom layout. It stores them in the holder's fields and returns an unbinder that
 * nulls all ten. Each lookup is required, so the inflated layout must contain every one of these
 * IDs. The unbinder works only once, because it forgets its target after clearing.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

public class WorkSheetMembersSingleViewHolder$$ViewBinder<T extends WorkSheetMembersSingleViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first and holds only the target. The fields it clears are the ones
        // assigned below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTvControlName = finder.castView(finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
        target.mIvAddOrUser = finder.castView(finder.findRequiredView(source, R.id.iv_add_or_user, "field 'mIvAddOrUser'"), R.id.iv_add_or_user, "field 'mIvAddOrUser'");
        // The divider is stored as a plain View, so unlike the others it needs no cast.
        target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.mTvUsername = finder.castView(finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'"), R.id.tv_username, "field 'mTvUsername'");
        target.mIvDesc = finder.castView(finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'"), R.id.iv_desc, "field 'mIvDesc'");
        target.mTvNoPermission = finder.castView(finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'"), R.id.tv_no_permission, "field 'mTvNoPermission'");
        target.mIvNoPermissionEdit = finder.castView(finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'"), R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        target.mTvRequiredInput = finder.castView(finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'"), R.id.tv_required_input, "field 'mTvRequiredInput'");
        // The title row is cast to LinearLayout and the custom layout to CustomLayout. The
        // layout's views must have these types or the cast fails.
        target.mLlControlName = finder.castView(finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'"), R.id.ll_control_name, "field 'mLlControlName'");
        target.mCustomLayout = finder.castView(finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'"), R.id.custom_layout, "field 'mCustomLayout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetMembersSingleViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target was set to null by the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls the same ten fields in the same order that bind assigned them.
         */
        protected void unbind(T target){
            target.mTvControlName = null;
            target.mIvAddOrUser = null;
            target.mVDivider = null;
            target.mTvUsername = null;
            target.mIvDesc = null;
            target.mTvNoPermission = null;
            target.mIvNoPermissionEdit = null;
            target.mTvRequiredInput = null;
            target.mLlControlName = null;
            target.mCustomLayout = null;
        }
    }
}
