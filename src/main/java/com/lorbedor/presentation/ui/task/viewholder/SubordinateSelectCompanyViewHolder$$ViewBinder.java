/*
 * Attaches a SubordinateSelectCompanyViewHolder's company-name text view, found by tv_company_name
 * and cast to TextView, and returns an Unbinder that nulls it again. The unbinder is created
 * before the lookup, and binding fails if the layout has no such view.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SubordinateSelectCompanyViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.SubordinateSelectCompanyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.mTvCompanyName = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'"), R.id.tv_company_name, "field 'mTvCompanyName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.SubordinateSelectCompanyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Each Unbinder works once; after it clears its target, a repeated unbind throws instead of
      // touching a null holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvCompanyName = null;
    }
  }
}
