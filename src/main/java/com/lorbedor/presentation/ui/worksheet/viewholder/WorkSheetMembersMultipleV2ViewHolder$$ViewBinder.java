/*
 * Sets the six view fields of a WorkSheetMembersMultipleV2ViewHolder from views found by id in a
 * source, and returns an Unbinder that later nulls those same six fields. bind looks up each id
 * through the Finder, casts the view to the field's declared type and assigns it, then returns the
 * InnerUnbinder it made first. That Unbinder works once per binding.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

public class WorkSheetMembersMultipleV2ViewHolder$$ViewBinder<T extends WorkSheetMembersMultipleV2ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Made before any lookup and returned at the end, holding the target so that unbind can
        // reach its fields later.
        InnerUnbinder unbinder = createUnbinder(target);
        // The quoted field description goes to both the lookup and the cast, so a missing id or a
        // wrong view type is reported by field name.
        target.mTvNoPermission = finder.castView((View) finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'"), R.id.tv_no_permission, "field 'mTvNoPermission'");
        target.mIvAdd = finder.castView((View) finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'"), R.id.iv_add, "field 'mIvAdd'");
        target.mGmlMembers = finder.castView((View) finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'"), R.id.gml_members, "field 'mGmlMembers'");
        target.mTvUserNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_num, "field 'mTvUserNum'"), R.id.tv_user_num, "field 'mTvUserNum'");
        target.mIvRightArrow = finder.castView((View) finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'"), R.id.iv_right_arrow, "field 'mIvRightArrow'");
        target.mRlHasMember = finder.castView((View) finder.findRequiredView(source, R.id.rl_has_member, "field 'mRlHasMember'"), R.id.rl_has_member, "field 'mRlHasMember'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can override it and return its own InnerUnbinder subclass
     * that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetMembersMultipleV2ViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @CallSuper
        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call lands here and throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields that bind assigns, so the holder no longer refers to those
         * views.
         */
        protected void unbind(T target) {
            target.mTvNoPermission = null;
            target.mIvAdd = null;
            target.mGmlMembers = null;
            target.mTvUserNum = null;
            target.mIvRightArrow = null;
            target.mRlHasMember = null;
        }
    }
}
