/*
 * Connects HRFragment's view fields to the inflated layout. bind looks up each of eighteen views
 * by resource id in source, casts it to the field's type and assigns it, then returns an unbinder
 * that holds the fragment. Calling unbind on that unbinder later sets the same eighteen fields
 * back to null and drops its hold on the fragment, so it can run only once per bind.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * The type bound limits target to HRFragment or a subclass, which lets bind write straight to its
 * package-visible fields.
 */
public class HRFragment$$ViewBinder<T extends HRFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup through an overridable factory, so a subclass binder
    // can supply one that also clears its own extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source instead of returning null, and the
    // quoted text names the field in that failure; castView uses the same text when the view's
    // class does not fit the field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.ic_arrow, "field 'mIcArrow'");
    target.mIcArrow = finder.castView(view, R.id.ic_arrow, "field 'mIcArrow'");
    view = finder.findRequiredView(source, R.id.iv_dot, "field 'mIvDot'");
    target.mIvDot = finder.castView(view, R.id.iv_dot, "field 'mIvDot'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'");
    target.mLlCompany = finder.castView(view, R.id.ll_company, "field 'mLlCompany'");
    view = finder.findRequiredView(source, R.id.ic_approval_bg, "field 'mIcApprovalBg'");
    target.mIcApprovalBg = finder.castView(view, R.id.ic_approval_bg, "field 'mIcApprovalBg'");
    view = finder.findRequiredView(source, R.id.tv_my_application, "field 'mTvMyApplication'");
    target.mTvMyApplication = finder.castView(view, R.id.tv_my_application, "field 'mTvMyApplication'");
    view = finder.findRequiredView(source, R.id.tv_todo, "field 'mTvTodo'");
    target.mTvTodo = finder.castView(view, R.id.tv_todo, "field 'mTvTodo'");
    view = finder.findRequiredView(source, R.id.ic_attendance_bg, "field 'mIcAttendanceBg'");
    target.mIcAttendanceBg = finder.castView(view, R.id.ic_attendance_bg, "field 'mIcAttendanceBg'");
    view = finder.findRequiredView(source, R.id.tv_leave_days, "field 'mTvLeaveDays'");
    target.mTvLeaveDays = finder.castView(view, R.id.tv_leave_days, "field 'mTvLeaveDays'");
    view = finder.findRequiredView(source, R.id.tv_abnormalities, "field 'mTvAbnormalities'");
    target.mTvAbnormalities = finder.castView(view, R.id.tv_abnormalities, "field 'mTvAbnormalities'");
    view = finder.findRequiredView(source, R.id.cd_attendance, "field 'mCardAttendance'");
    target.mCardAttendance = finder.castView(view, R.id.cd_attendance, "field 'mCardAttendance'");
    view = finder.findRequiredView(source, R.id.cd_approval, "field 'mCardApproval'");
    target.mCardApproval = finder.castView(view, R.id.cd_approval, "field 'mCardApproval'");
    // The field mTvApproval is filled from the id textView5, so renaming that id in the layout has
    // to be matched here.
    view = finder.findRequiredView(source, R.id.textView5, "field 'mTvApproval'");
    target.mTvApproval = finder.castView(view, R.id.textView5, "field 'mTvApproval'");
    view = finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'");
    target.mIvMoreAction = finder.castView(view, R.id.iv_more_action, "field 'mIvMoreAction'");
    view = finder.findRequiredView(source, R.id.tv_my_application_title, "field 'mTvMyApplicationTitle'");
    target.mTvMyApplicationTitle = finder.castView(view, R.id.tv_my_application_title, "field 'mTvMyApplicationTitle'");
    view = finder.findRequiredView(source, R.id.tv_todo_title, "field 'mTvTodoTitle'");
    target.mTvTodoTitle = finder.castView(view, R.id.tv_todo_title, "field 'mTvTodoTitle'");
    view = finder.findRequiredView(source, R.id.ll_no_permission_hr, "field 'mLlNoPermissionHr'");
    target.mLlNoPermissionHr = finder.castView(view, R.id.ll_no_permission_hr, "field 'mLlNoPermissionHr'");
    // The returned unbinder is the only handle for clearing these fields; the fragment keeps it
    // and calls unbind when its view is torn down.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment only between bind and unbind; a null target marks a binding that is already
   * cleared.
   */
  protected static class InnerUnbinder<T extends HRFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance lands here, because the first call nulled the target
      // at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the target reference is dropped, since the clearing needs
      // the target.
      unbind(target);
      target = null;
    }

    /**
     * Must null the same eighteen fields that bind sets; a field added to bind but not here would
     * keep its view alive after the fragment's view is gone.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvCompany = null;
      target.mIcArrow = null;
      target.mIvDot = null;
      target.mLlCompany = null;
      target.mIcApprovalBg = null;
      target.mTvMyApplication = null;
      target.mTvTodo = null;
      target.mIcAttendanceBg = null;
      target.mTvLeaveDays = null;
      target.mTvAbnormalities = null;
      target.mCardAttendance = null;
      target.mCardApproval = null;
      target.mTvApproval = null;
      target.mIvMoreAction = null;
      target.mTvMyApplicationTitle = null;
      target.mTvTodoTitle = null;
      target.mLlNoPermissionHr = null;
    }
  }
}
