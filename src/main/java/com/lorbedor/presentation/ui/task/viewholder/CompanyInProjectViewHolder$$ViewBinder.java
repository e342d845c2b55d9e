/*
 * Binds and unbinds the three view fields of CompanyInProjectViewHolder. bind looks up the company
 * name text, the expand arrow image and the loading spinner by resource id in the given source,
 * casts each onto the target, and returns an unbinder holding that target. Calling unbind on the
 * returned object nulls the same three fields and drops the target, so a second unbind throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CompanyInProjectViewHolder$$ViewBinder<T extends CompanyInProjectViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvCompanyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'"), R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mIvExpandFlag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_expand_flag, "field 'mIvExpandFlag'"), R.id.iv_expand_flag, "field 'mIvExpandFlag'");
    target.mPbLoading = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'"), R.id.pb_loading, "field 'mPbLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CompanyInProjectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks a finished unbind, so a repeated call fails here instead of touching
      // the fields of a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvCompanyName = null;
      target.mIvExpandFlag = null;
      target.mPbLoading = null;
    }
  }
}
