/*
 * Binds the time-range field fragment's views after the base binder has filled the shared fields,
 * then gives back an unbinder that clears them again. bind and the nested unbinder work as a pair:
 * every field that bind assigns is set back to null in unbind, and each side calls the base class
 * first, so the base fields are handled on both paths.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorksheetTimeRangeFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {

  /**
   * Looks up each view by id in source and casts it to the declared field type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Called first so the inherited fields, such as the one setView checks for null, are bound
    // before this class adds its own.
    Unbinder unbinder = super.bind(finder, target, source);
    // findRequiredView fails with an exception naming the field if the layout has no view with
    // this id, so a layout edit that drops an id breaks binding here.
    target.mTvTime1 = finder.castView(finder.findRequiredView(source, R.id.tv_time1, "field 'mTvTime1'"), R.id.tv_time1, "field 'mTvTime1'");
    target.mTvTime2 = finder.castView(finder.findRequiredView(source, R.id.tv_time2, "field 'mTvTime2'"), R.id.tv_time2, "field 'mTvTime2'");
    target.mRbDate = finder.castView(finder.findRequiredView(source, R.id.rb_date, "field 'mRbDate'"), R.id.rb_date, "field 'mRbDate'");
    target.mRbDatetime = finder.castView(finder.findRequiredView(source, R.id.rb_datetime, "field 'mRbDatetime'"), R.id.rb_datetime, "field 'mRbDatetime'");
    target.mRadioGroup = finder.castView(finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
    target.mTvSelected = finder.castView(finder.findRequiredView(source, R.id.tv_selected, "field 'mTvSelected'"), R.id.tv_selected, "field 'mTvSelected'");
    target.mLlDefault = finder.castView(finder.findRequiredView(source, R.id.ll_default, "field 'mLlDefault'"), R.id.ll_default, "field 'mLlDefault'");
    target.mSbShowDuration = finder.castView(finder.findRequiredView(source, R.id.sb_show_duration, "field 'mSbShowDuration'"), R.id.sb_show_duration, "field 'mSbShowDuration'");
    return unbinder;
  }

  /**
   * Returns this class's unbinder so that unbinding also clears the eight fields added below, not
   * just the base ones.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs the base unbind first, then drops every view reference so the fragment holds no views
     * once its view is torn down.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);


      target.mTvTime1 = null;
      target.mTvTime2 = null;
      target.mRbDate = null;
      target.mRbDatetime = null;
      target.mRadioGroup = null;
      target.mTvSelected = null;
      target.mLlDefault = null;
      target.mSbShowDuration = null;


    }
  }
}
