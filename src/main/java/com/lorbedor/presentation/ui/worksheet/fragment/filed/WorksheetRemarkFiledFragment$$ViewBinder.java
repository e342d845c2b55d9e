/*
 * Binds the four view fields of WorksheetRemarkFiledFragment after the base binder has bound the
 * shared fields: the plain remark text, the WebView editor, the clickable content row and the edit
 * button. Unbinding clears the base fields first, then these four.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorksheetRemarkFiledFragment$$ViewBinder<T extends WorksheetRemarkFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects the base binder to return the unbinder created by createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    target.mEtRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'"), R.id.et_remark, "field 'mEtRemark'");
    // The WebView is looked up like any other view; a missing id fails here with the quoted field
    // name.
    target.mReEditor = finder.castView(finder.findRequiredView(source, R.id.re_editor, "field 'mReEditor'"), R.id.re_editor, "field 'mReEditor'");
    target.mLlContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'"), R.id.ll_content, "field 'mLlContent'");
    target.mTvEdit = finder.castView(finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'"), R.id.tv_edit, "field 'mTvEdit'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetRemarkFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.mEtRemark = null;
      target.mReEditor = null;
      target.mLlContent = null;
      target.mTvEdit = null;
    }
  }
}
