/*
 * Binds the activity's view fields to views in the layout by id and clears them again. bind looks
 * up each required id in source, casts the view to the field's type and stores it on the target,
 * then returns an unbinder that holds the target. That unbinder's unbind sets the same seven
 * fields to null and drops its reference, so a second call throws.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class CreateEmptyTemplateProjectActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the field description when the id is absent, so a layout missing
    // any of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.tv_net_belong, "field 'mTvNetBelong'");
    // castView checks the view's type, and the string names the field in the error if the view is
    // of a different class.
    target.mTvNetBelong = (TextView) finder.castView(view, R.id.tv_net_belong, "field 'mTvNetBelong'");
    view = finder.findRequiredView(source, R.id.rl_net_belong, "field 'mRlNetBelong'");
    target.mRlNetBelong = (RelativeLayout) finder.castView(view, R.id.rl_net_belong, "field 'mRlNetBelong'");
    view = finder.findRequiredView(source, R.id.iv_charge_user, "field 'mIvChargeUser'");
    target.mIvChargeUser = (RoundedImageView) finder.castView(view, R.id.iv_charge_user, "field 'mIvChargeUser'");
    view = finder.findRequiredView(source, R.id.rl_charge_user, "field 'mRlChargeUser'");
    target.mRlChargeUser = (RelativeLayout) finder.castView(view, R.id.rl_charge_user, "field 'mRlChargeUser'");
    view = finder.findRequiredView(source, R.id.tv_project_public, "field 'mTvProjectPublic'");
    target.mTvProjectPublic = (TextView) finder.castView(view, R.id.tv_project_public, "field 'mTvProjectPublic'");
    view = finder.findRequiredView(source, R.id.rl_project_public, "field 'mRlProjectPublic'");
    target.mRlProjectPublic = (RelativeLayout) finder.castView(view, R.id.rl_project_public, "field 'mRlProjectPublic'");
    view = finder.findRequiredView(source, R.id.et_project_name, "field 'mEtProjectName'");
    target.mEtProjectName = (EditText) finder.castView(view, R.id.et_project_name, "field 'mEtProjectName'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been used, so unbinding works once per
      // bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after the fields, so the check above rejects any repeated call.
      target = null;
    }

    /**
     * Sets to null every field that bind assigned, so the activity no longer holds the views.
     */
    protected void unbind(T target) {
      target.mTvNetBelong = null;
      target.mRlNetBelong = null;
      target.mIvChargeUser = null;
      target.mRlChargeUser = null;
      target.mTvProjectPublic = null;
      target.mRlProjectPublic = null;
      target.mEtProjectName = null;
    }
  }
}
