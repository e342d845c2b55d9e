/*
 * Looks up the legend image and value text of a WorkSheetReportChartClickTopViewHolder by id and
 * stores them in its fields. bind fills both fields and returns the InnerUnbinder made by
 * createUnbinder. That unbinder later sets the fields back to null, once per binding.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetReportChartClickTopViewHolder$$ViewBinder<T extends WorkSheetReportChartClickTopViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when source has no such id, so a
    // layout without iv_legend stops binding here.
    view = finder.findRequiredView(source, R.id.iv_legend, "field 'mIvLegend'");
    target.mIvLegend = finder.castView(view, R.id.iv_legend, "field 'mIvLegend'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetReportChartClickTopViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear more fields; unbind() calls it before dropping target.
     */
    protected void unbind(T target) {
      target.mIvLegend = null;
      target.mTvValue = null;
    }
  }
}
