/*
 * Binds the three views of a CompanyViewHolder header, which are the company name, the expand
 * arrow and the loading spinner, and returns an unbinder that clears them again. bind looks up
 * each resource id in the source with findRequiredView, which throws if the view is absent, then
 * castView assigns it to the matching holder field. The returned InnerUnbinder holds the target
 * until unbind is called.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetStickyListAdapter$CompanyViewHolder$$ViewBinder<T extends WorksheetStickyListAdapter.CompanyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.iv_expand_flag, "field 'mIvExpandFlag'");
    target.mIvExpandFlag = finder.castView(view, R.id.iv_expand_flag, "field 'mIvExpandFlag'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    return unbinder;
  }

  /**
   * Protected and non-final, so a subclass can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetStickyListAdapter.CompanyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first call sets target to null on the next lines.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvCompanyName = null;
      target.mIvExpandFlag = null;
      target.mPbLoading = null;
    }
  }
}
