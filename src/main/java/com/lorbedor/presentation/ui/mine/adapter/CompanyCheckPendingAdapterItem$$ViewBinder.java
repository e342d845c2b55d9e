/*
 * Connects the pending-approval row's views to a CompanyCheckPendingAdapterItem. bind finds each
 * required view id in the source through ButterKnife's Finder and casts it to the field's type,
 * from the rounded avatar image through the text views to the CardView container. The returned
 * unbinder clears all eleven fields in one call and refuses a second call. Field names are passed
 * as descriptions, so a missing or mistyped view is reported by the field it was meant for.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class CompanyCheckPendingAdapterItem$$ViewBinder<T extends CompanyCheckPendingAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // castView converts to the field's declared type, here RoundedImageView, so the layout must
    // use that class for iv_user_avatar.
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    target.mIvUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_check_status, "field 'mTvCheckStatus'");
    target.mTvCheckStatus = finder.castView(view, R.id.tv_check_status, "field 'mTvCheckStatus'");
    view = finder.findRequiredView(source, R.id.tv_action_user, "field 'mTvActionUser'");
    target.mTvActionUser = finder.castView(view, R.id.tv_action_user, "field 'mTvActionUser'");
    view = finder.findRequiredView(source, R.id.tv_branch, "field 'mTvBranch'");
    target.mTvBranch = finder.castView(view, R.id.tv_branch, "field 'mTvBranch'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'mTvPhoneNum'");
    target.mTvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'mTvPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_action_btn, "field 'mTvActionBtn'");
    target.mTvActionBtn = finder.castView(view, R.id.tv_action_btn, "field 'mTvActionBtn'");
    // card_container is cast to CardView; a layout that uses another view class for this id fails
    // at bind time.
    view = finder.findRequiredView(source, R.id.card_container, "field 'mCardContainer'");
    target.mCardContainer = finder.castView(view, R.id.card_container, "field 'mCardContainer'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CompanyCheckPendingAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks the unbinder as used, so calling unbind twice throws instead of
      // touching the item again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Keep this list in step with bind: any field set there but not nulled here keeps its view
     * reachable.
     */
    protected void unbind(T target) {
      target.mIvUserAvatar = null;
      target.mTvUserName = null;
      target.mTvCheckStatus = null;
      target.mTvActionUser = null;
      target.mTvBranch = null;
      target.mTvProfession = null;
      target.mTvEmail = null;
      target.mTvPhoneNum = null;
      target.mTvActionBtn = null;
      target.mCardContainer = null;
      target.mTvCreateTime = null;
    }
  }
}
