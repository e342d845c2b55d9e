/*
 * Fills the seven view fields of ContactDetailInfoCardAdapter.JobViewHolder (the company, top
 * position, description and date rows) from a row view. It returns an Unbinder that clears them.
 * Each lookup requires the view to exist in source and casts it to the field's type, so a layout
 * missing one of these ids fails when bind runs, not on first use of the field.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactDetailInfoCardAdapter$JobViewHolder$$ViewBinder<T extends ContactDetailInfoCardAdapter.JobViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so it holds the target throughout.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the finder's error message.
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_top_position, "field 'mTvTopPosition'");
    target.mTvTopPosition = finder.castView(view, R.id.tv_top_position, "field 'mTvTopPosition'");
    view = finder.findRequiredView(source, R.id.ll_top_position, "field 'mLlTopPosition'");
    target.mLlTopPosition = finder.castView(view, R.id.ll_top_position, "field 'mLlTopPosition'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
    target.mTvDes = finder.castView(view, R.id.tv_des, "field 'mTvDes'");
    view = finder.findRequiredView(source, R.id.ll_des, "field 'mLlDes'");
    target.mLlDes = finder.castView(view, R.id.ll_des, "field 'mLlDes'");
    view = finder.findRequiredView(source, R.id.tv_start_and_end_date, "field 'mTvStartAndEndDate'");
    target.mTvStartAndEndDate = finder.castView(view, R.id.tv_start_and_end_date, "field 'mTvStartAndEndDate'");
    view = finder.findRequiredView(source, R.id.ll_start_and_end_date, "field 'mLlStartAndEndDate'");
    target.mLlStartAndEndDate = finder.castView(view, R.id.ll_start_and_end_date, "field 'mLlStartAndEndDate'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass can return an InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ContactDetailInfoCardAdapter.JobViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Rejects a repeated unbind with IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target after clearing is what lets the check above detect a repeated unbind.
      this.target = null;
    }

    /**
     * Resets exactly the seven fields that bind filled.
     */
    protected void unbind(T target) {
      target.mTvCompanyName = null;
      target.mTvTopPosition = null;
      target.mLlTopPosition = null;
      target.mTvDes = null;
      target.mLlDes = null;
      target.mTvStartAndEndDate = null;
      target.mLlStartAndEndDate = null;
    }
  }
}
