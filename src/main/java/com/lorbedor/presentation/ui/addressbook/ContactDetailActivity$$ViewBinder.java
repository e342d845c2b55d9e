/*
 * Connects ContactDetailActivity's package-private view fields to the inflated layout. bind looks
 * up each view by resource id, casts it to the field's type and assigns it, then returns an
 * unbinder that holds the activity. Calling unbind on that unbinder sets the same fields back to
 * null and drops its reference, so a second call throws. A field added to the activity must be
 * added to both bind and InnerUnbinder.unbind.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class ContactDetailActivity$$ViewBinder<T extends ContactDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the instance returned at the end holds the same target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field in that error; castView does the same when the view has another type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mContactToolbar'");
    target.mContactToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mContactToolbar'");
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'mRlPhone'");
    target.mRlPhone = (RelativeLayout) finder.castView(view, R.id.rl_phone, "field 'mRlPhone'");
    view = finder.findRequiredView(source, R.id.rl_email, "field 'mRlEmail'");
    target.mRlEmail = (RelativeLayout) finder.castView(view, R.id.rl_email, "field 'mRlEmail'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = (TextView) finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.btn_send_message, "field 'mBtnSendMessage'");
    target.mBtnSendMessage = (Button) finder.castView(view, R.id.btn_send_message, "field 'mBtnSendMessage'");
    view = finder.findRequiredView(source, R.id.btn_view_trends, "field 'mBtnViewTrends'");
    target.mBtnViewTrends = (Button) finder.castView(view, R.id.btn_view_trends, "field 'mBtnViewTrends'");
    view = finder.findRequiredView(source, R.id.iv_phone_icon, "field 'mIvPhoneIcon'");
    target.mIvPhoneIcon = (ImageView) finder.castView(view, R.id.iv_phone_icon, "field 'mIvPhoneIcon'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'mTvPhoneNum'");
    target.mTvPhoneNum = (TextView) finder.castView(view, R.id.tv_phone_num, "field 'mTvPhoneNum'");
    view = finder.findRequiredView(source, R.id.iv_email_icon, "field 'mIvEmailIcon'");
    target.mIvEmailIcon = (ImageView) finder.castView(view, R.id.iv_email_icon, "field 'mIvEmailIcon'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = (TextView) finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view = finder.findRequiredView(source, R.id.tv_more_info, "field 'mTvMoreInfo'");
    target.mTvMoreInfo = (TextView) finder.castView(view, R.id.tv_more_info, "field 'mTvMoreInfo'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'mBtnAgree'");
    target.mBtnAgree = (Button) finder.castView(view, R.id.btn_agree, "field 'mBtnAgree'");
    view = finder.findRequiredView(source, R.id.iv_phone_more, "field 'mIvPhoneMore'");
    target.mIvPhoneMore = (ImageView) finder.castView(view, R.id.iv_phone_more, "field 'mIvPhoneMore'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // mVDivider is declared as a plain View, so no cast is needed.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'mBtnRefuse'");
    target.mBtnRefuse = (Button) finder.castView(view, R.id.btn_refuse, "field 'mBtnRefuse'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd'");
    target.mBtnAdd = (Button) finder.castView(view, R.id.btn_add, "field 'mBtnAdd'");
    return unbinder;
  }

  /**
   * Protected, so a binder for a subclass of the activity can supply its own unbinder that also
   * clears the subclass's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ContactDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields bind assigns, so the activity keeps no views after unbinding.
     */
    protected void unbind(T target) {
      target.mContactToolbar = null;
      target.mRlPhone = null;
      target.mRlEmail = null;
      target.mTvName = null;
      target.mTvCompany = null;
      target.mTvProfession = null;
      target.mBtnSendMessage = null;
      target.mBtnViewTrends = null;
      target.mIvPhoneIcon = null;
      target.mTvPhoneNum = null;
      target.mIvEmailIcon = null;
      target.mTvEmail = null;
      target.mTvMoreInfo = null;
      target.mIvAvatar = null;
      target.mBtnAgree = null;
      target.mIvPhoneMore = null;
      target.mVDivider = null;
      target.mBtnRefuse = null;
      target.mBtnAdd = null;
    }
  }
}
