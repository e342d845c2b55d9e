/*
 * Binds the consultant switch, invite button, title layout, subtitle and consultant tip of
 * CreateCompanySuccessActivity to its fields by layout id, and returns an Unbinder that sets those
 * fields back to null.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class CreateCompanySuccessActivity$$ViewBinder<T extends CreateCompanySuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up and cast in turn; a missing id or a wrong view type fails with the
    // quoted field name in the message, so the layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.sb_need_consultant, "field 'mSbNeedConsultant'");
    target.mSbNeedConsultant = (SwitchButton) finder.castView(view, R.id.sb_need_consultant, "field 'mSbNeedConsultant'");
    view = finder.findRequiredView(source, R.id.btn_invite_workmate, "field 'mBtnInviteWorkmate'");
    target.mBtnInviteWorkmate = (Button) finder.castView(view, R.id.btn_invite_workmate, "field 'mBtnInviteWorkmate'");
    view = finder.findRequiredView(source, R.id.ll_title_layout, "field 'mLlTitleLayout'");
    target.mLlTitleLayout = (LinearLayout) finder.castView(view, R.id.ll_title_layout, "field 'mLlTitleLayout'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'mTvSubtitle'");
    target.mTvSubtitle = (TextView) finder.castView(view, R.id.tv_subtitle, "field 'mTvSubtitle'");
    view = finder.findRequiredView(source, R.id.tv_consultant_tip, "field 'mTvConsultantTip'");
    target.mTvConsultantTip = (TextView) finder.castView(view, R.id.tv_consultant_tip, "field 'mTvConsultantTip'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateCompanySuccessActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws because target is cleared after the first call, which keeps each
      // binding's cleanup to a single run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the activity's fields are set to null; the views themselves and their listeners are
     * left as they are.
     */
    protected void unbind(T target) {
      target.mSbNeedConsultant = null;
      target.mBtnInviteWorkmate = null;
      target.mLlTitleLayout = null;
      target.mTvSubtitle = null;
      target.mTvConsultantTip = null;
    }
  }
}
