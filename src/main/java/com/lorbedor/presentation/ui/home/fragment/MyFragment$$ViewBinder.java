/*
 * Wires a MyFragment to its inflated layout. bind looks up each required view by id, casts it to
 * the field's type and stores it on the fragment. Eleven clickable rows also get a debouncing
 * listener that forwards every click to the fragment's single onClick. Each view that got a
 * listener is recorded on the InnerUnbinder that bind returns. Calling unbind on that object later
 * detaches those listeners and nulls every bound field, and it may be called only once. bind must
 * run before any bound field on the fragment is read.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MyFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.home.fragment.MyFragment> implements ViewBinder<T> {
  /**
   * Runs once per inflated view hierarchy; source is the root that the finder searches for each
   * id, and target is the fragment whose fields are filled.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each listener-bearing view can be recorded on it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field (and method) so the error says which binding failed.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    // castView throws with the same description if the found view is not the field's declared
    // type, for example a layout that changes rl_company to a LinearLayout.
    target.mIvAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = (TextView) finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.iv_company, "field 'mIvCompany'");
    target.mIvCompany = (ImageView) finder.castView(view, R.id.iv_company, "field 'mIvCompany'");
    view = finder.findRequiredView(source, R.id.tv_company_expire_time, "field 'mTvCompanyExpireTime'");
    target.mTvCompanyExpireTime = (TextView) finder.castView(view, R.id.tv_company_expire_time, "field 'mTvCompanyExpireTime'");
    view = finder.findRequiredView(source, R.id.rl_company, "field 'mRlCompany' and method 'onClick'");
    target.mRlCompany = (RelativeLayout) finder.castView(view, R.id.rl_company, "field 'mRlCompany'");
    // The view itself is kept on the unbinder, not read back from the fragment field, so unbind
    // detaches the listener from the exact view it was set on.
    unbinder.rlCompanyView = view;
    // Every listener calls the same target.onClick with the clicked view; onClick tells rows apart
    // by view id. The debouncing base class ignores a second tap that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_safty_setting, "field 'mLlSaftySetting' and method 'onClick'");
    target.mLlSaftySetting = (LinearLayout) finder.castView(view, R.id.ll_safty_setting, "field 'mLlSaftySetting'");
    unbinder.llSaftySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_privacy_setting, "field 'mLlPrivacySetting' and method 'onClick'");
    target.mLlPrivacySetting = (LinearLayout) finder.castView(view, R.id.ll_privacy_setting, "field 'mLlPrivacySetting'");
    unbinder.llPrivacySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_system_setting, "field 'mLlSystemSetting' and method 'onClick'");
    target.mLlSystemSetting = (LinearLayout) finder.castView(view, R.id.ll_system_setting, "field 'mLlSystemSetting'");
    unbinder.llSystemSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_help_center, "field 'mLlHelpCenter' and method 'onClick'");
    target.mLlHelpCenter = (LinearLayout) finder.castView(view, R.id.ll_help_center, "field 'mLlHelpCenter'");
    unbinder.llHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'mLlFeedback' and method 'onClick'");
    target.mLlFeedback = (LinearLayout) finder.castView(view, R.id.ll_feedback, "field 'mLlFeedback'");
    unbinder.llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'mLlRecommend' and method 'onClick'");
    target.mLlRecommend = (LinearLayout) finder.castView(view, R.id.ll_recommend, "field 'mLlRecommend'");
    unbinder.llRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_join_us, "field 'mLlJoinUs' and method 'onClick'");
    target.mLlJoinUs = (LinearLayout) finder.castView(view, R.id.ll_join_us, "field 'mLlJoinUs'");
    unbinder.llJoinUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_third_extend, "field 'mLlThirdExtend' and method 'onClick'");
    target.mLlThirdExtend = (LinearLayout) finder.castView(view, R.id.ll_third_extend, "field 'mLlThirdExtend'");
    unbinder.llThirdExtendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onClick'");
    target.mBtnLogout = (TextView) finder.castView(view, R.id.btn_logout, "field 'mBtnLogout'");
    unbinder.btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_safty only displays the security badge, so it is bound without a click listener and is
    // not recorded on the unbinder.
    view = finder.findRequiredView(source, R.id.iv_safty, "field 'mIvSafty'");
    target.mIvSafty = (ImageView) finder.castView(view, R.id.iv_safty, "field 'mIvSafty'");
    view = finder.findRequiredView(source, R.id.rl_my_info, "field 'mRlMyInfo' and method 'onClick'");
    target.mRlMyInfo = (RelativeLayout) finder.castView(view, R.id.rl_my_info, "field 'mRlMyInfo'");
    unbinder.rlMyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two containers are bound only so the fragment can toggle their visibility.
    view = finder.findRequiredView(source, R.id.ll_container_2, "field 'mLlContainer2'");
    target.mLlContainer2 = (LinearLayout) finder.castView(view, R.id.ll_container_2, "field 'mLlContainer2'");
    view = finder.findRequiredView(source, R.id.ll_container_3, "field 'mLlContainer3'");
    target.mLlContainer3 = (LinearLayout) finder.castView(view, R.id.ll_container_3, "field 'mLlContainer3'");
    view = finder.findRequiredView(source, R.id.divider_1, "field 'mDivider1'");
    // The divider fields are declared as plain View, so the found view is assigned without a cast.
    target.mDivider1 = view;
    view = finder.findRequiredView(source, R.id.divider_2, "field 'mDivider2'");
    target.mDivider2 = view;
    view = finder.findRequiredView(source, R.id.divider_3, "field 'mDivider3'");
    target.mDivider3 = view;
    // The caller must keep this object and call unbind when the view hierarchy goes away, or the
    // fragment keeps references to detached views.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment and the clickable views between bind and unbind; bind fills the
   * package-private view fields directly.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.home.fragment.MyFragment> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private T target;

    View rlCompanyView;

    View llSaftySettingView;

    View llPrivacySettingView;

    View llSystemSettingView;

    View llHelpCenterView;

    View llFeedbackView;

    View llRecommendView;

    View llJoinUsView;

    View llThirdExtendView;

    View btnLogoutView;

    View rlMyInfoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the already-cleared check cannot be skipped: the first call clears everything and
     * drops the target, and a second call throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view, the listener is removed from the stored view before the matching
     * fragment field is nulled; plain display views only need their field nulled.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mTvCompany = null;
      target.mTvProfession = null;
      target.mIvCompany = null;
      target.mTvCompanyExpireTime = null;
      rlCompanyView.setOnClickListener(null);
      target.mRlCompany = null;
      llSaftySettingView.setOnClickListener(null);
      target.mLlSaftySetting = null;
      llPrivacySettingView.setOnClickListener(null);
      target.mLlPrivacySetting = null;
      llSystemSettingView.setOnClickListener(null);
      target.mLlSystemSetting = null;
      llHelpCenterView.setOnClickListener(null);
      target.mLlHelpCenter = null;
      llFeedbackView.setOnClickListener(null);
      target.mLlFeedback = null;
      llRecommendView.setOnClickListener(null);
      target.mLlRecommend = null;
      llJoinUsView.setOnClickListener(null);
      target.mLlJoinUs = null;
      llThirdExtendView.setOnClickListener(null);
      target.mLlThirdExtend = null;
      btnLogoutView.setOnClickListener(null);
      target.mBtnLogout = null;
      target.mIvSafty = null;
      rlMyInfoView.setOnClickListener(null);
      target.mRlMyInfo = null;
      target.mLlContainer2 = null;
      target.mLlContainer3 = null;
      target.mDivider1 = null;
      target.mDivider2 = null;
      target.mDivider3 = null;
    }
  }
}
