/*
 * Binds the rich-text field fragment's own views by resource id on top of what the base field
 * binder already binds, and clears those same references on unbind. The bind method lets the base
 * class bind first and then looks up eight views in the given source. Each one is checked for type
 * and stored in a package-private field of the fragment. The matching InnerUnbinder sets those
 * eight fields back to null after the base unbinder has cleared its own.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorkSheetRichTextFiledDetailFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binder runs first so its fields exist before these ones. The cast to InnerUnbinder
    // holds only if the base bind got its unbinder from createUnbinder, which this class overrides
    // below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout has no view with this id. The quoted string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
    // castView converts the found view to the field's declared type and fails with a descriptive
    // error if the view is of another type.
    target.mTvFiledNameTip = finder.castView(view, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
    view = finder.findRequiredView(source, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
    target.mSbSubmitConfirm = finder.castView(view, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
    view = finder.findRequiredView(source, R.id.sb_input_must, "field 'mSbInputMust'");
    target.mSbInputMust = finder.castView(view, R.id.sb_input_must, "field 'mSbInputMust'");
    view = finder.findRequiredView(source, R.id.rl_input_must, "field 'mRlInputMust'");
    target.mRlInputMust = finder.castView(view, R.id.rl_input_must, "field 'mRlInputMust'");
    view = finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mSbNotAllowSame = finder.castView(view, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    view = finder.findRequiredView(source, R.id.tv_filed_desc, "field 'mTvFiledDesc'");
    target.mTvFiledDesc = finder.castView(view, R.id.tv_filed_desc, "field 'mTvFiledDesc'");
    view = finder.findRequiredView(source, R.id.ll_filed_desc, "field 'mLlFiledDesc'");
    target.mLlFiledDesc = finder.castView(view, R.id.ll_filed_desc, "field 'mLlFiledDesc'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Returning the subclass here means that one unbind call clears both the base fields and the
    // fields bound above.
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are cleared first, and then this fragment's own fields.
      super.unbind(target);

      // Setting each bound field to null keeps the fragment from holding views of a destroyed
      // layout.
      target.mTvFiledNameTip = null;
      target.mSbSubmitConfirm = null;
      target.mSbInputMust = null;
      target.mRlInputMust = null;
      target.mSbNotAllowSame = null;
      target.mLlNotAllowSame = null;
      target.mTvFiledDesc = null;
      target.mLlFiledDesc = null;
    }
  }
}
