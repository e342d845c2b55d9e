/*
 * Finds the iv_legend image and tv_value text in source and assigns them to a
 * WorkSheetReportChartLegendViewHolder. It returns an unbinder that nulls both fields again.
 * createUnbinder supplies that unbinder and can be overridden to clear further fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetReportChartLegendViewHolder$$ViewBinder<T extends WorkSheetReportChartLegendViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, with the field named in its message.
    view = finder.findRequiredView(source, R.id.iv_legend, "field 'mIvLegend'");
    target.mIvLegend = finder.castView(view, R.id.iv_legend, "field 'mIvLegend'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetReportChartLegendViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvLegend = null;
      target.mTvValue = null;
    }
  }
}
