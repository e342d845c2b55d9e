/*
 * Wires the seven views of a time-zone row into the holder's fields by id, casting each to its
 * declared type. It returns an unbinder that nulls the same seven fields once, and throws on a
 * repeated call.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectTimeZoneViewHolder$$ViewBinder<T extends SelectTimeZoneViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first and holding the target, so unbind can clear the fields assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, with the quoted field name in the error.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_country_name, "field 'mTvCountryName'");
    target.mTvCountryName = (TextView) finder.castView(view, R.id.tv_country_name, "field 'mTvCountryName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_short_name, "field 'mTvShortName'");
    target.mTvShortName = (TextView) finder.castView(view, R.id.tv_short_name, "field 'mTvShortName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = (ImageView) finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The divider field is a plain View, so it is stored without a castView step.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.tv_country, "field 'mTvCountry'");
    target.mTvCountry = (TextView) finder.castView(view, R.id.tv_country, "field 'mTvCountry'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectTimeZoneViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same seven fields bind sets; keep the two lists matching.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mTvCountryName = null;
      target.mTvTime = null;
      target.mTvShortName = null;
      target.mIvSelected = null;
      target.mVDivider = null;
      target.mTvCountry = null;
    }
  }
}
