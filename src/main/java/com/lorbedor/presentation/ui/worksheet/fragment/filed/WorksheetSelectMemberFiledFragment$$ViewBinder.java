/*
 * Connects the member-selection field fragment's view fields to the views in its layout, and later
 * disconnects them. bind first runs the superclass bind for the inherited fields. It then looks up
 * each of this class's eighteen views by resource id through the Finder, casts each to its field's
 * declared type, and returns the unbinder from the superclass call. createUnbinder returns this
 * class's InnerUnbinder, whose unbind clears the inherited fields through super and then sets the
 * same eighteen fields to null.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

/**
 * T is bounded to the fragment so that bind can assign its package-private view fields directly.
 */
public class WorksheetSelectMemberFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  /**
   * findRequiredView fails if source has no view with the id, and castView fails if the view is
   * not of the field's type. The quoted field name is the text used to describe the field in those
   * failures.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The superclass runs first so the base field fragment's views are bound. Its result is cast
    // to this class's InnerUnbinder, the type that createUnbinder below returns.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    target.mRbSingle = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_single, "field 'mRbSingle'"), R.id.rb_single, "field 'mRbSingle'");
    target.mRbMulti = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_multi, "field 'mRbMulti'"), R.id.rb_multi, "field 'mRbMulti'");
    target.mRadioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
    target.mSbNotifyUser = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_notify_user, "field 'mSbNotifyUser'"), R.id.sb_notify_user, "field 'mSbNotifyUser'");
    target.mSbCanLookRow = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_can_look_row, "field 'mSbCanLookRow'"), R.id.sb_can_look_row, "field 'mSbCanLookRow'");
    target.mTvFiledTextValueTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'"), R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    target.mTvDefaultMember = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_default_member, "field 'mTvDefaultMember'"), R.id.tv_default_member, "field 'mTvDefaultMember'");
    target.mRlDefaultMember = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_default_member, "field 'mRlDefaultMember'"), R.id.rl_default_member, "field 'mRlDefaultMember'");
    target.mSbNotAllowSame = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'"), R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mLlNotAllowSame = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'"), R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mIvAsJoinerSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_as_joiner_selected, "field 'mIvAsJoinerSelected'"), R.id.iv_as_joiner_selected, "field 'mIvAsJoinerSelected'");
    target.mLlAsJoiner = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_as_joiner, "field 'mLlAsJoiner'"), R.id.ll_as_joiner, "field 'mLlAsJoiner'");
    target.mIvAsChargerSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_as_charger_selected, "field 'mIvAsChargerSelected'"), R.id.iv_as_charger_selected, "field 'mIvAsChargerSelected'");
    target.mLlAsCharger = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_as_charger, "field 'mLlAsCharger'"), R.id.ll_as_charger, "field 'mLlAsCharger'");
    target.mIvAsDataSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_as_data_selected, "field 'mIvAsDataSelected'"), R.id.iv_as_data_selected, "field 'mIvAsDataSelected'");
    target.mLlAsData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_as_data, "field 'mLlAsData'"), R.id.ll_as_data, "field 'mLlAsData'");
    target.mTvNumMember = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num_member, "field 'mTvNumMember'"), R.id.tv_num_member, "field 'mTvNumMember'");
    target.mGmDefaultMember = (GroupMemberLayout) finder.castView((View) finder.findRequiredView(source, R.id.gm_default_member, "field 'mGmDefaultMember'"), R.id.gm_default_member, "field 'mGmDefaultMember'");
    // The fragment keeps this unbinder and calls unbind on it in onDestroyView, which clears every
    // field assigned above.
    return unbinder;
  }

  /**
   * Overridden so that the unbinder made for this binder also clears this class's fields, not only
   * the base ones.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Adds nothing beyond unbind; the constructor only passes the target to the base unbinder.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are cleared first, then the same eighteen fields that bind assigned, so the
     * fragment holds no view references once its view is gone.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mRbSingle = null;
      target.mRbMulti = null;
      target.mRadioGroup = null;
      target.mSbNotifyUser = null;
      target.mSbCanLookRow = null;
      target.mTvFiledTextValueTitle = null;
      target.mTvDefaultMember = null;
      target.mRlDefaultMember = null;
      target.mSbNotAllowSame = null;
      target.mLlNotAllowSame = null;
      target.mIvAsJoinerSelected = null;
      target.mLlAsJoiner = null;
      target.mIvAsChargerSelected = null;
      target.mLlAsCharger = null;
      target.mIvAsDataSelected = null;
      target.mLlAsData = null;
      target.mTvNumMember = null;
      target.mGmDefaultMember = null;
    }
  }
}
