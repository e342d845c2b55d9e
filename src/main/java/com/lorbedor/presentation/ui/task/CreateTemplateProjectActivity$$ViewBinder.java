/*
 * Connects CreateTemplateProjectActivity's view fields to its layout and later clears them. bind
 * looks up each view by id in the source, casts it to the field's type and assigns it to the
 * activity. The Unbinder that bind returns sets the same fields back to null, and it can do so
 * only once.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class CreateTemplateProjectActivity$$ViewBinder<T extends CreateTemplateProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the activity until unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing and uses the quoted field name in its error
    // message, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_template_icon, "field 'mIvTemplateIcon'");
    // castView checks the found view against the field's type and names the same field in its
    // message on a mismatch.
    target.mIvTemplateIcon = finder.castView(view, R.id.iv_template_icon, "field 'mIvTemplateIcon'");
    // The toolbar is looked up under the shared id R.id.toolbar rather than a screen-specific one.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mTemplateToolbar'");
    target.mTemplateToolbar = finder.castView(view, R.id.toolbar, "field 'mTemplateToolbar'");
    view = finder.findRequiredView(source, R.id.tv_template_title, "field 'mTvTemplateTitle'");
    target.mTvTemplateTitle = finder.castView(view, R.id.tv_template_title, "field 'mTvTemplateTitle'");
    view = finder.findRequiredView(source, R.id.tv_template_name, "field 'mTvTemplateName'");
    target.mTvTemplateName = finder.castView(view, R.id.tv_template_name, "field 'mTvTemplateName'");
    view = finder.findRequiredView(source, R.id.tv_net_belong, "field 'mTvNetBelong'");
    target.mTvNetBelong = finder.castView(view, R.id.tv_net_belong, "field 'mTvNetBelong'");
    view = finder.findRequiredView(source, R.id.iv_charge_user, "field 'mIvChargeUser'");
    target.mIvChargeUser = finder.castView(view, R.id.iv_charge_user, "field 'mIvChargeUser'");
    view = finder.findRequiredView(source, R.id.tv_project_public, "field 'mTvProjectPublic'");
    target.mTvProjectPublic = finder.castView(view, R.id.tv_project_public, "field 'mTvProjectPublic'");
    view = finder.findRequiredView(source, R.id.iv_template_shadow, "field 'mIvTemplateShadow'");
    target.mIvTemplateShadow = finder.castView(view, R.id.iv_template_shadow, "field 'mIvTemplateShadow'");
    view = finder.findRequiredView(source, R.id.rl_net_belong, "field 'mRlNetBelong'");
    target.mRlNetBelong = finder.castView(view, R.id.rl_net_belong, "field 'mRlNetBelong'");
    view = finder.findRequiredView(source, R.id.rl_charge_user, "field 'mRlChargeUser'");
    target.mRlChargeUser = finder.castView(view, R.id.rl_charge_user, "field 'mRlChargeUser'");
    view = finder.findRequiredView(source, R.id.rl_project_public, "field 'mRlProjectPublic'");
    target.mRlProjectPublic = finder.castView(view, R.id.rl_project_public, "field 'mRlProjectPublic'");
    return unbinder;
  }

  /**
   * Subclasses may return their own unbinder to clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreateTemplateProjectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, since the fields were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and marks this unbinder as used.
      target = null;
    }

    /**
     * Clears every field that bind sets, in the same order; a view added to bind must be added
     * here too.
     */
    protected void unbind(T target) {
      target.mIvTemplateIcon = null;
      target.mTemplateToolbar = null;
      target.mTvTemplateTitle = null;
      target.mTvTemplateName = null;
      target.mTvNetBelong = null;
      target.mIvChargeUser = null;
      target.mTvProjectPublic = null;
      target.mIvTemplateShadow = null;
      target.mRlNetBelong = null;
      target.mRlChargeUser = null;
      target.mRlProjectPublic = null;
    }
  }
}
