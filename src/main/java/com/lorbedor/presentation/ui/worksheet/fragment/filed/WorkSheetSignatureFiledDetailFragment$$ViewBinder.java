/*
 * Binds the signature field fragment's own views on top of the base field binder and clears them
 * on unbind. bind lets the base class bind first and then looks up ten required views by resource
 * id. Nine of them are type-checked through castView. The divider is stored as a plain View with
 * no cast. The matching InnerUnbinder nulls these ten fields after the base unbinder has run.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorkSheetSignatureFiledDetailFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Base fields are bound first. The cast relies on the base bind getting its unbinder from the
    // createUnbinder override below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // field in the error.
    view = finder.findRequiredView(source, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
    // castView checks that the view fits the field's type and reports the field name if it does
    // not.
    target.mTvFiledNameTip = finder.castView(view, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
    view = finder.findRequiredView(source, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
    target.mSbSubmitConfirm = finder.castView(view, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // mVDivider is declared as View, so the found view is assigned without a cast.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.sb_input_must, "field 'mSbInputMust'");
    target.mSbInputMust = finder.castView(view, R.id.sb_input_must, "field 'mSbInputMust'");
    view = finder.findRequiredView(source, R.id.rl_input_must, "field 'mRlInputMust'");
    target.mRlInputMust = finder.castView(view, R.id.rl_input_must, "field 'mRlInputMust'");
    view = finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mSbNotAllowSame = finder.castView(view, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    view = finder.findRequiredView(source, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    target.mTvFiledTextValueTitle = finder.castView(view, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    view = finder.findRequiredView(source, R.id.tv_filed_desc, "field 'mTvFiledDesc'");
    target.mTvFiledDesc = finder.castView(view, R.id.tv_filed_desc, "field 'mTvFiledDesc'");
    view = finder.findRequiredView(source, R.id.ll_filed_desc, "field 'mLlFiledDesc'");
    target.mLlFiledDesc = finder.castView(view, R.id.ll_filed_desc, "field 'mLlFiledDesc'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Returning this subclass lets a single unbind call clear both the base fields and the
    // signature fields.
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are cleared before this fragment's own.
      super.unbind(target);

      // Nulling the fields stops the fragment from holding onto views of a destroyed layout.
      target.mTvFiledNameTip = null;
      target.mSbSubmitConfirm = null;
      target.mVDivider = null;
      target.mSbInputMust = null;
      target.mRlInputMust = null;
      target.mSbNotAllowSame = null;
      target.mLlNotAllowSame = null;
      target.mTvFiledTextValueTitle = null;
      target.mTvFiledDesc = null;
      target.mLlFiledDesc = null;
    }
  }
}
