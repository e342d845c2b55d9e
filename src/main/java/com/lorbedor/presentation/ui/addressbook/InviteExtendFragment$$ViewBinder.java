/*
 * Looks up each view the fragment uses by resource id in the given source through the Finder,
 * casts it to the field's declared type and assigns it on the target, then returns an unbinder
 * that nulls those same fields. bind can only succeed once the layout holding all these ids
 * exists. The returned unbinder may be used once: a second unbind throws. createUnbinder is the
 * point where a subclass can supply its own InnerUnbinder.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * The bound type parameter lets one binder serve InviteExtendFragment or any subclass, since bind
 * only writes fields declared on InviteExtendFragment.
 */
public class InviteExtendFragment$$ViewBinder<T extends InviteExtendFragment> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, and the quoted "field '...'" text names the field so that
   * a failed lookup or cast can report which one it was.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target, so unbind later clears
    // fields on the same instance these lines fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvUsingLinks = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_using_links, "field 'mTvUsingLinks'"), R.id.tv_using_links, "field 'mTvUsingLinks'");
    target.mLlInviteExtendLine1 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_extend_line_1, "field 'mLlInviteExtendLine1'"), R.id.ll_invite_extend_line_1, "field 'mLlInviteExtendLine1'");
    target.mLlScan = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_scan, "field 'mLlScan'"), R.id.ll_scan, "field 'mLlScan'");
    target.mLlMyQrcode = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_my_qrcode, "field 'mLlMyQrcode'"), R.id.ll_my_qrcode, "field 'mLlMyQrcode'");
    // Plain View fields skip castView because findRequiredView already yields a View; the same
    // holds for mVDivider and mViewCover.
    target.mVDividerTop = (View) finder.findRequiredView(source, R.id.v_divider_top, "field 'mVDividerTop'");
    target.mLlInviteWechat = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_wechat, "field 'mLlInviteWechat'"), R.id.ll_invite_wechat, "field 'mLlInviteWechat'");
    target.mLlInviteQq = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_qq, "field 'mLlInviteQq'"), R.id.ll_invite_qq, "field 'mLlInviteQq'");
    target.mLlInviteLink = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_link, "field 'mLlInviteLink'"), R.id.ll_invite_link, "field 'mLlInviteLink'");
    target.mLlInvitePhoneNumber = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_phone_number, "field 'mLlInvitePhoneNumber'"), R.id.ll_invite_phone_number, "field 'mLlInvitePhoneNumber'");
    target.mLlInvitePhone = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_phone, "field 'mLlInvitePhone'"), R.id.ll_invite_phone, "field 'mLlInvitePhone'");
    target.mTvInviteRecords = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_invite_records, "field 'mTvInviteRecords'"), R.id.tv_invite_records, "field 'mTvInviteRecords'");
    target.mLlInviteEmail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_email, "field 'mLlInviteEmail'"), R.id.ll_invite_email, "field 'mLlInviteEmail'");
    target.mTvInviteSearch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_invite_search, "field 'mTvInviteSearch'"), R.id.tv_invite_search, "field 'mTvInviteSearch'");
    // The cast target is LinearLayout because that is how the fragment declares
    // mTvAllFreeCompanyTips, so the element with this id must be a LinearLayout.
    target.mTvAllFreeCompanyTips = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tv_all_free_company_tips, "field 'mTvAllFreeCompanyTips'"), R.id.tv_all_free_company_tips, "field 'mTvAllFreeCompanyTips'");
    target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mLlInviteExtendLine2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_extend_line_2, "field 'mLlInviteExtendLine2'"), R.id.ll_invite_extend_line_2, "field 'mLlInviteExtendLine2'");
    target.mViewCover = (View) finder.findRequiredView(source, R.id.view_cover, "field 'mViewCover'");
    target.mLlTopContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_top_container, "field 'mLlTopContainer'"), R.id.ll_top_container, "field 'mLlTopContainer'");
    // The unbinder is returned only after all eighteen assignments have run.
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass whose unbind(T) also clears
   * fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target between bind and unbind; the field doubles as the "still bound" flag.
   */
  protected static class InnerUnbinder<T extends InviteExtendFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after a completed unbind, so a repeated call fails loudly instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared after the fields are nulled, so if unbind(T) throws, target stays set.
      target = null;
    }

    /**
     * Nulls every field that bind assigned, in the same order; an override that skips super leaves
     * these eighteen references in place.
     */
    protected void unbind(T target) {
      target.mTvUsingLinks = null;
      target.mLlInviteExtendLine1 = null;
      target.mLlScan = null;
      target.mLlMyQrcode = null;
      target.mVDividerTop = null;
      target.mLlInviteWechat = null;
      target.mLlInviteQq = null;
      target.mLlInviteLink = null;
      target.mLlInvitePhoneNumber = null;
      target.mLlInvitePhone = null;
      target.mTvInviteRecords = null;
      target.mLlInviteEmail = null;
      target.mTvInviteSearch = null;
      target.mTvAllFreeCompanyTips = null;
      target.mVDivider = null;
      target.mLlInviteExtendLine2 = null;
      target.mViewCover = null;
      target.mLlTopContainer = null;
    }
  }
}
