/*
 * Binds the capital-amount field fragment's four extra views with Butter Knife after the base
 * binder has bound the shared ones. The nested unbinder clears the same four fields after the base
 * ones.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorksheetCapitalMoneyFiledFragment$$ViewBinder<T extends WorksheetCapitalMoneyFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because the base bind creates the unbinder through the createUnbinder
    // override below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // Each lookup is required: a missing id or a mismatched view type fails, and the failure names
    // the quoted field.
    target.mTvRelate = finder.castView(finder.findRequiredView(source, R.id.tv_relate, "field 'mTvRelate'"), R.id.tv_relate, "field 'mTvRelate'");
    target.mLlRelated = finder.castView(finder.findRequiredView(source, R.id.ll_related, "field 'mLlRelated'"), R.id.ll_related, "field 'mLlRelated'");
    target.mRlInputMust = finder.castView(finder.findRequiredView(source, R.id.rl_input_must, "field 'mRlInputMust'"), R.id.rl_input_must, "field 'mRlInputMust'");
    target.mLlNotAllowSame = finder.castView(finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'"), R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetCapitalMoneyFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Clears exactly the fields that bind assigned.
      target.mTvRelate = null;
      target.mLlRelated = null;
      target.mRlInputMust = null;
      target.mLlNotAllowSame = null;
    }
  }
}
