/*
 * Binds the view fields of WorksheetRelatedFiledFragment from its inflated layout and clears them
 * again on unbind. bind first lets the base binder fill the fields shared with BaseFiledFragment
 * and then looks up each view of this layout by id. The inner unbinder keeps the same order,
 * nulling the base fields through super before its own.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorksheetRelatedFiledFragment$$ViewBinder<T extends WorksheetRelatedFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Base binding runs first so the inherited views exist. The cast expects the base binder to
    // return the object made by createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // The divider stays a plain View, so no cast is needed. findRequiredView fails with the quoted
    // field description when the id is missing from the layout.
    target.mDivider = finder.findRequiredView(source, R.id.fengexian, "field 'mDivider'");
    // castView converts the found view to the field's declared type, here a
    // DrawableBoundsRadioButton, and names the field if the type does not match.
    target.mRbAll = finder.castView(finder.findRequiredView(source, R.id.rb_all, "field 'mRbAll'"), R.id.rb_all, "field 'mRbAll'");
    target.mRbTask = finder.castView(finder.findRequiredView(source, R.id.rb_task, "field 'mRbTask'"), R.id.rb_task, "field 'mRbTask'");
    target.mRbProject = finder.castView(finder.findRequiredView(source, R.id.rb_project, "field 'mRbProject'"), R.id.rb_project, "field 'mRbProject'");
    target.mRbSchedule = finder.castView(finder.findRequiredView(source, R.id.rb_schedule, "field 'mRbSchedule'"), R.id.rb_schedule, "field 'mRbSchedule'");
    target.mRbApplyList = finder.castView(finder.findRequiredView(source, R.id.rb_apply_list, "field 'mRbApplyList'"), R.id.rb_apply_list, "field 'mRbApplyList'");
    target.mRbWorksheet = finder.castView(finder.findRequiredView(source, R.id.rb_worksheet, "field 'mRbWorksheet'"), R.id.rb_worksheet, "field 'mRbWorksheet'");
    target.mRadioGroup = finder.castView(finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
    target.mTvHint = finder.castView(finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'"), R.id.tv_hint, "field 'mTvHint'");
    target.mLlNotAllowSame = finder.castView(finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'"), R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mRlTitleFiled = finder.castView(finder.findRequiredView(source, R.id.rl_title_filed, "field 'mRlTitleFiled'"), R.id.rl_title_filed, "field 'mRlTitleFiled'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overriding this makes the unbinder a subclass instance, so unbind also clears the fields
    // listed below.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetRelatedFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are released first, then this class's fields are set to null so the fragment
      // holds no views after its view is destroyed.
      super.unbind(target);

      target.mDivider = null;
      target.mRbAll = null;
      target.mRbTask = null;
      target.mRbProject = null;
      target.mRbSchedule = null;
      target.mRbApplyList = null;
      target.mRbWorksheet = null;
      target.mRadioGroup = null;
      target.mTvHint = null;
      target.mLlNotAllowSame = null;
      target.mRlTitleFiled = null;
    }
  }
}
