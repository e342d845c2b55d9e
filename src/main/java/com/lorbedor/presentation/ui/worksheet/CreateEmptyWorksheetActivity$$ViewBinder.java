/*
 * Binds the activity's view fields to views in its layout and clears them again. bind looks up
 * each required id, casts it to the field's type and returns an Unbinder holding the activity.
 * Calling unbind once nulls all seven fields, and a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CreateEmptyWorksheetActivity$$ViewBinder<T extends CreateEmptyWorksheetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when an id is missing from the layout, and castView fails when the
    // view has another type; the quoted field name appears in those errors.
    target.mEtProjectName = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_project_name, "field 'mEtProjectName'"), R.id.et_project_name, "field 'mEtProjectName'");
    target.mTvNetBelong = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_net_belong, "field 'mTvNetBelong'"), R.id.tv_net_belong, "field 'mTvNetBelong'");
    target.mRlNetBelong = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_net_belong, "field 'mRlNetBelong'"), R.id.rl_net_belong, "field 'mRlNetBelong'");
    target.mIvTemplateBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_template_bg, "field 'mIvTemplateBg'"), R.id.iv_template_bg, "field 'mIvTemplateBg'");
    target.mCurrentToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mCurrentToolbar'"), R.id.toolbar, "field 'mCurrentToolbar'");
    target.mTvTemplateTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_template_title, "field 'mTvTemplateTitle'"), R.id.tv_template_title, "field 'mTvTemplateTitle'");
    target.mIvShadow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_shadow, "field 'mIvShadow'"), R.id.iv_shadow, "field 'mIvShadow'");
    return unbinder;
  }

  /**
   * Kept as a separate method so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateEmptyWorksheetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a repeated unbind throws
      // IllegalStateException instead of passing silently.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      // Dropping the reference lets the activity be collected even if the unbinder outlives it.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mEtProjectName = null;
      target.mTvNetBelong = null;
      target.mRlNetBelong = null;
      target.mIvTemplateBg = null;
      target.mCurrentToolbar = null;
      target.mTvTemplateTitle = null;
      target.mIvShadow = null;
    }
  }
}
