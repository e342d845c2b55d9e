/*
 * Finds the eight department-row views by id in the source and stores them in the target holder's
 * fields, then returns an unbinder that clears the same eight fields. The radio button, check box,
 * text view and image views go through castView for a type check. The two covers and the divider
 * are kept as plain View. An unbinder holds its target from bind until its single unbind call.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewSelectDepartViewHolder$$ViewBinder<T extends NewSelectDepartViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the layout lacks the id, so a missing view stops binding at
    // once instead of leaving a null field that the holder's bind would hit later.
    target.mRbSingle = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_single, "field 'mRbSingle'"), R.id.rb_single, "field 'mRbSingle'");
    target.mCbMultiple = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_multiple, "field 'mCbMultiple'"), R.id.cb_multiple, "field 'mCbMultiple'");
    target.mTvDepartName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'"), R.id.tv_depart_name, "field 'mTvDepartName'");
    target.mIvHasChild = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_has_child, "field 'mIvHasChild'"), R.id.iv_has_child, "field 'mIvHasChild'");
    // The covers are used only for clicks, visibility and enabled state, which View already
    // provides, so no cast is made.
    target.mViewLeftCover = (View) finder.findRequiredView(source, R.id.view_left_cover, "field 'mViewLeftCover'");
    target.mViewRightCover = (View) finder.findRequiredView(source, R.id.view_right_cover, "field 'mViewRightCover'");
    target.mDivider = (View) finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mIvDepartment = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_department, "field 'mIvDepartment'"), R.id.iv_department, "field 'mIvDepartment'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Subclasses can override unbind(T) to clear more fields, while the final unbind() keeps the
   * already-cleared check and the release of the target.
   */
  protected static class InnerUnbinder<T extends NewSelectDepartViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be collected, and it makes a repeat call throw.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRbSingle = null;
      target.mCbMultiple = null;
      target.mTvDepartName = null;
      target.mIvHasChild = null;
      target.mViewLeftCover = null;
      target.mViewRightCover = null;
      target.mDivider = null;
      target.mIvDepartment = null;
    }
  }
}
