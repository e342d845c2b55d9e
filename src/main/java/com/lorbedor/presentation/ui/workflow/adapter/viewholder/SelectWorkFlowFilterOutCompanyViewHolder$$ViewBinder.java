/*
 * Fills a SelectWorkFlowFilterOutCompanyViewHolder's company title and nested RecyclerView fields
 * by finding each required view by id in the inflated row and casting it. It returns an unbinder
 * that nulls both fields. The holder's constructor calls setLayoutManager and setAdapter on
 * mRecyclerView right after binding, so this lookup has to succeed first.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkFlowFilterOutCompanyViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowFilterOutCompanyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    // The cast to the androidx RecyclerView fails if the element at this id is a different view
    // class.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowFilterOutCompanyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is cleared only after unbind(T) returns, so if that call throws, the
      // unbinder can still be used for another attempt.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvCompany = null;
      target.mRecyclerView = null;
    }
  }
}
