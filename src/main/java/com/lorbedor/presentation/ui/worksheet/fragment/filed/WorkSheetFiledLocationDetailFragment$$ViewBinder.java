/*
 * Butter Knife binding for WorkSheetFiledLocationDetailFragment: bind lets the BaseFiledFragment
 * binder fill the inherited views first, then finds each view declared here by its layout id and
 * stores it, cast to its widget type, in the fragment field. Unbinding clears the base views
 * through the parent and then nulls every field bound here. createUnbinder is overridden so the
 * parent's bind returns an InnerUnbinder of this class, which is what the cast at the top of bind
 * depends on.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.EditTextWithScrollView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class WorkSheetFiledLocationDetailFragment$$ViewBinder<T extends WorkSheetFiledLocationDetailFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // This cast holds only because createUnbinder below returns this class's InnerUnbinder, and
    // the parent builds its unbinder through that method.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

    // View definitions.
    target.mTvFiledNameTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'"), R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
    // findRequiredView throws, naming the quoted field, when the layout lacks the id, and castView
    // throws the same way when the view is not the expected type, so a layout change must keep
    // every id used here.
    target.mSbInputMust = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_input_must, "field 'mSbInputMust'"), R.id.sb_input_must, "field 'mSbInputMust'");
    target.mRlInputMust = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_input_must, "field 'mRlInputMust'"), R.id.rl_input_must, "field 'mRlInputMust'");
    target.mSbNotAllowSame = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'"), R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mLlNotAllowSame = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'"), R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mSbShowMap = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_show_map, "field 'mSbShowMap'"), R.id.sb_show_map, "field 'mSbShowMap'");
    target.mLShowMap = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.l_show_map, "field 'mLShowMap'"), R.id.l_show_map, "field 'mLShowMap'");
    target.mTvFiledDesc = (EditTextWithScrollView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filed_desc, "field 'mTvFiledDesc'"), R.id.tv_filed_desc, "field 'mTvFiledDesc'");
    target.mLlFiledDesc = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_filed_desc, "field 'mLlFiledDesc'"), R.id.ll_filed_desc, "field 'mLlFiledDesc'");
    target.mRlAroundArea = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_around_area, "field 'mRlAroundArea'"), R.id.rl_around_area, "field 'mRlAroundArea'");
    // The id tv_location_around_area_value feeds mTvRangeValue, while tv_select_around_area_value
    // feeds mTvSelectRangeValue below; the field names do not mirror the ids.
    target.mTvRangeValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_location_around_area_value, "field 'mTvRangeValue'"), R.id.tv_location_around_area_value, "field 'mTvRangeValue'");
    target.mRlSelectAroundAreaValue = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_select_area_value, "field 'mRlSelectAroundAreaValue'"), R.id.rl_select_area_value, "field 'mRlSelectAroundAreaValue'");
    target.mTvSelectRangeValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select_around_area_value, "field 'mTvSelectRangeValue'"), R.id.tv_select_around_area_value, "field 'mTvSelectRangeValue'");
    return unbinder;
  }

  /**
   * Returning this subclass lets unbind reach the fields cleared below as well as the parent's.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetFiledLocationDetailFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent clears the inherited views first; this then nulls exactly the thirteen fields
     * bound above, so a view added to bind needs a matching line here.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mTvFiledNameTip = null;
      target.mSbInputMust = null;
      target.mRlInputMust = null;
      target.mSbNotAllowSame = null;
      target.mLlNotAllowSame = null;
      target.mSbShowMap = null;
      target.mLShowMap = null;
      target.mTvFiledDesc = null;
      target.mLlFiledDesc = null;
      target.mRlAroundArea = null;
      target.mTvRangeValue = null;
      target.mRlSelectAroundAreaValue = null;
      target.mTvSelectRangeValue = null;
    }
  }
}
