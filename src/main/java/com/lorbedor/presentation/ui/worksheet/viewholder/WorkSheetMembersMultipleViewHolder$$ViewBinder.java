/*
 * Sets the thirteen view fields of a WorkSheetMembersMultipleViewHolder from views found by id in
 * a source. These cover the title row, the member row, the description icon, the required and
 * no-permission indicators and a CustomLayout. bind resolves and assigns each field in turn, then
 * returns an InnerUnbinder that nulls the same thirteen fields, once per binding.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

public class WorkSheetMembersMultipleViewHolder$$ViewBinder<T extends WorkSheetMembersMultipleViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made before the lookups and returned at the end; it keeps the target so unbind can clear the
    // fields.
    InnerUnbinder unbinder = createUnbinder(target);
    // Each lookup passes the field description, so a missing id or an incompatible view type is
    // reported by field name.
    target.mTvControlName = finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mIvAdd = finder.castView((View) finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'"), R.id.iv_add, "field 'mIvAdd'");
    target.mGmlMembers = finder.castView((View) finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'"), R.id.gml_members, "field 'mGmlMembers'");
    target.mTvUserNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_num, "field 'mTvUserNum'"), R.id.tv_user_num, "field 'mTvUserNum'");
    target.mIvRightArrow = finder.castView((View) finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'"), R.id.iv_right_arrow, "field 'mIvRightArrow'");
    target.mRlHasMember = finder.castView((View) finder.findRequiredView(source, R.id.rl_has_member, "field 'mRlHasMember'"), R.id.rl_has_member, "field 'mRlHasMember'");
    // mVDivider is declared as a plain View, so the found view is assigned without a cast.
    target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mIvDesc = finder.castView((View) finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'"), R.id.iv_desc, "field 'mIvDesc'");
    target.mTvNoPermission = finder.castView((View) finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'"), R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mIvNoPermissionEdit = finder.castView((View) finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'"), R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mTvRequiredInput = finder.castView((View) finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'"), R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mLlControlName = finder.castView((View) finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'"), R.id.ll_control_name, "field 'mLlControlName'");
    target.mCustomLayout = finder.castView((View) finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'"), R.id.custom_layout, "field 'mCustomLayout'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply an InnerUnbinder subclass that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetMembersMultipleViewHolder> implements Unbinder {

      private T target;

      protected InnerUnbinder(T target) {
          this.target = target;
      }

      @CallSuper
      @Override
      public final void unbind() {
          // The first unbind nulls target, so any later call throws here instead of touching the
          // holder again.
          if (target == null) {
              throw new IllegalStateException("Bindings already cleared.");
          }
          // Fields are cleared before target is dropped, because the overridable unbind(T) needs
          // the holder.
          unbind(target);
          target = null;
      }

      /**
       * Nulls every field that bind assigns, in the same order.
       */
      protected void unbind(T target) {
        target.mTvControlName = null;
        target.mIvAdd = null;
        target.mGmlMembers = null;
        target.mTvUserNum = null;
        target.mIvRightArrow = null;
        target.mRlHasMember = null;
        target.mVDivider = null;
        target.mIvDesc = null;
        target.mTvNoPermission = null;
        target.mIvNoPermissionEdit = null;
        target.mTvRequiredInput = null;
        target.mLlControlName = null;
        target.mCustomLayout = null;
      }
  }
}
