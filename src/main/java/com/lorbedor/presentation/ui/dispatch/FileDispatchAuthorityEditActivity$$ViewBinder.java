/*
 * Binds the views of FileDispatchAuthorityEditActivity with ButterKnife. bind looks up each
 * required view by id in the source, casts it to the field's widget type and assigns it to the
 * matching package-private field of the activity, then returns an unbinder that holds the
 * activity. Calling unbind on that unbinder nulls the same eight fields and drops its reference,
 * so it works once and a second call throws. createUnbinder is the hook a subclass can override to
 * supply its own unbinder.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FileDispatchAuthorityEditActivity$$ViewBinder<T extends FileDispatchAuthorityEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first and only returned once all eight lookups succeed; if a required
    // view is missing, findRequiredView throws and no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup passes a field description so a failure message names the field, and castView
    // checks the found view against the declared widget type.
    target.mIvFileDispatchAuthorityCloseSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_file_dispatch_authority_close_selected, "field 'mIvFileDispatchAuthorityCloseSelected'"), R.id.iv_file_dispatch_authority_close_selected, "field 'mIvFileDispatchAuthorityCloseSelected'");
    target.mRlFileDispatchAuthorityClose = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_file_dispatch_authority_close, "field 'mRlFileDispatchAuthorityClose'"), R.id.rl_file_dispatch_authority_close, "field 'mRlFileDispatchAuthorityClose'");
    target.mIvFileDispatchAuthorityMemberSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_file_dispatch_authority_member_selected, "field 'mIvFileDispatchAuthorityMemberSelected'"), R.id.iv_file_dispatch_authority_member_selected, "field 'mIvFileDispatchAuthorityMemberSelected'");
    target.mTvFileDispatchAuthorityMember = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_file_dispatch_authority_member, "field 'mTvFileDispatchAuthorityMember'"), R.id.tv_file_dispatch_authority_member, "field 'mTvFileDispatchAuthorityMember'");
    target.mTvFileDispatchAuthorityStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_file_dispatch_authority_status, "field 'mTvFileDispatchAuthorityStatus'"), R.id.tv_file_dispatch_authority_status, "field 'mTvFileDispatchAuthorityStatus'");
    target.mRlFileDispatchAuthorityMember = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_file_dispatch_authority_member, "field 'mRlFileDispatchAuthorityMember'"), R.id.rl_file_dispatch_authority_member, "field 'mRlFileDispatchAuthorityMember'");
    target.mIvFileDispatchAuthorityAllSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_file_dispatch_authority_all_selected, "field 'mIvFileDispatchAuthorityAllSelected'"), R.id.iv_file_dispatch_authority_all_selected, "field 'mIvFileDispatchAuthorityAllSelected'");
    target.mRlFileDispatchAuthorityAll = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_file_dispatch_authority_all, "field 'mRlFileDispatchAuthorityAll'"), R.id.rl_file_dispatch_authority_all, "field 'mRlFileDispatchAuthorityAll'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return an InnerUnbinder subtype that nulls extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound activity until unbind is called, then releases it.
   */
  protected static class InnerUnbinder<T extends FileDispatchAuthorityEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Makes unbind one-shot: target is cleared after the fields are nulled, so a second call
      // finds null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the activity keeps no references to its views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mIvFileDispatchAuthorityCloseSelected = null;
      target.mRlFileDispatchAuthorityClose = null;
      target.mIvFileDispatchAuthorityMemberSelected = null;
      target.mTvFileDispatchAuthorityMember = null;
      target.mTvFileDispatchAuthorityStatus = null;
      target.mRlFileDispatchAuthorityMember = null;
      target.mIvFileDispatchAuthorityAllSelected = null;
      target.mRlFileDispatchAuthorityAll = null;
    }
  }
}
