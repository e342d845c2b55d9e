/*
 * Connects CreateProjectActivity's view fields to the views in its inflated layout, then clears
 * them again later. bind looks up each id through the Finder, requires the view to exist and casts
 * it to the field's type; on failure, the field name in the message says which binding broke. It
 * returns an InnerUnbinder holding the activity. Calling unbind nulls every field that bind set,
 * and a second call throws, so bind and unbind must each run once, in that order. Any field added
 * to the activity with @BindView needs a matching lookup here and a matching null assignment in
 * unbind.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CreateProjectActivity$$ViewBinder<T extends CreateProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own InnerUnbinder, for example one
    // whose unbind(T) also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source, and castView checks that the view
    // has the field's type. The repeated string names the field in either error.
    target.mProjectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.project_icon, "field 'mProjectIcon'"), R.id.project_icon, "field 'mProjectIcon'");
    target.mEtTitle = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frag_task_project_create_title, "field 'mEtTitle'"), R.id.et_frag_task_project_create_title, "field 'mEtTitle'");
    target.mTitleContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_frag_task_project_create_title, "field 'mTitleContainer'"), R.id.rl_frag_task_project_create_title, "field 'mTitleContainer'");
    target.mCompanyIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.company_icon, "field 'mCompanyIcon'"), R.id.company_icon, "field 'mCompanyIcon'");
    target.mIvCharger = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.charger, "field 'mIvCharger'"), R.id.charger, "field 'mIvCharger'");
    target.mNet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.net, "field 'mNet'"), R.id.net, "field 'mNet'");
    target.mCompanyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'"), R.id.company_name, "field 'mCompanyName'");
    target.mCompanyContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.company_container, "field 'mCompanyContainer'"), R.id.company_container, "field 'mCompanyContainer'");
    target.mProjectChargerIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.project_charger_icon, "field 'mProjectChargerIcon'"), R.id.project_charger_icon, "field 'mProjectChargerIcon'");
    target.mChargeUserText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frag_task_project_create_charge_user, "field 'mChargeUserText'"), R.id.tv_frag_task_project_create_charge_user, "field 'mChargeUserText'");
    target.mChargeUserContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_frag_task_project_create_charge_user, "field 'mChargeUserContainer'"), R.id.rl_frag_task_project_create_charge_user, "field 'mChargeUserContainer'");
    target.mProjectVisibilityIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.project_visibility_icon, "field 'mProjectVisibilityIcon'"), R.id.project_visibility_icon, "field 'mProjectVisibilityIcon'");
    target.mVisibilityText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frag_task_project_create_visibility, "field 'mVisibilityText'"), R.id.tv_frag_task_project_create_visibility, "field 'mVisibilityText'");
    target.mVisibilityContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_frag_task_project_create_visibility, "field 'mVisibilityContainer'"), R.id.rl_frag_task_project_create_visibility, "field 'mVisibilityContainer'");
    // Every field is assigned before the unbinder is returned, and the order of the assignments
    // carries no meaning.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateProjectActivity> implements Unbinder {
    /**
     * Cleared after the first unbind; that null is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mProjectIcon = null;
      target.mEtTitle = null;
      target.mTitleContainer = null;
      target.mCompanyIcon = null;
      target.mIvCharger = null;
      target.mNet = null;
      target.mCompanyName = null;
      target.mCompanyContainer = null;
      target.mProjectChargerIcon = null;
      target.mChargeUserText = null;
      target.mChargeUserContainer = null;
      target.mProjectVisibilityIcon = null;
      target.mVisibilityText = null;
      target.mVisibilityContainer = null;
    }
  }
}
