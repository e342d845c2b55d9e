/*
 * Binds the folder creation screen's views into its fields with ButterKnife and clears them again.
 * bind looks up each required view by id, casts it to the field's type and assigns it. It then
 * returns an InnerUnbinder that holds the target until unbind nulls those same fields.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;

public class CreateShareFolderActivity$$ViewBinder<T extends CreateShareFolderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the field name in its message when the id is missing from the
    // layout, so every view listed here must exist.
    view = finder.findRequiredView(source, R.id.tv_folder_create_name_label, "field 'mTvFolderCreateNameLabel'");
    target.mTvFolderCreateNameLabel = (TextView) finder.castView(view, R.id.tv_folder_create_name_label, "field 'mTvFolderCreateNameLabel'");
    view = finder.findRequiredView(source, R.id.et_folder_create_name, "field 'mEtFolderCreateName'");
    target.mEtFolderCreateName = (EditText) finder.castView(view, R.id.et_folder_create_name, "field 'mEtFolderCreateName'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
    target.mCompanyName = (TextView) finder.castView(view, R.id.company_name, "field 'mCompanyName'");
    view = finder.findRequiredView(source, R.id.rl_folder_create_member, "field 'mRlFolderCreateMember'");
    target.mRlFolderCreateMember = (RelativeLayout) finder.castView(view, R.id.rl_folder_create_member, "field 'mRlFolderCreateMember'");
    view = finder.findRequiredView(source, R.id.rl_select_company, "field 'mRlSelectCompany'");
    target.mRlSelectCompany = (RelativeLayout) finder.castView(view, R.id.rl_select_company, "field 'mRlSelectCompany'");
    view = finder.findRequiredView(source, R.id.cml_members, "field 'mCommonMemberLayout'");
    target.mCommonMemberLayout = (CommonMemberLayout) finder.castView(view, R.id.cml_members, "field 'mCommonMemberLayout'");
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder supply an unbinder which clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateShareFolderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the activity be released and marks the binding
      // as spent.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvFolderCreateNameLabel = null;
      target.mEtFolderCreateName = null;
      target.mCompanyName = null;
      target.mRlFolderCreateMember = null;
      target.mRlSelectCompany = null;
      target.mCommonMemberLayout = null;
    }
  }
}
