/*
 * Binds six widgets of the share-folder editing screen into the activity's fields and clears them
 * again. bind looks up each view by resource id through the Finder, passing a field description
 * for the error that the Finder raises when a required view is missing or has the wrong type. bind
 * then returns an InnerUnbinder that holds the target. That unbinder nulls the same six fields
 * once and rejects any later call.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;

public class EditShareFolderActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass can return one that also
    // clears its own bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_folder_name, "field 'mTvFolderName'");
    target.mTvFolderName = (TextView) finder.castView(view, R.id.tv_folder_name, "field 'mTvFolderName'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = (TextView) finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit'");
    target.mBtnExit = (Button) finder.castView(view, R.id.btn_exit, "field 'mBtnExit'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view = finder.findRequiredView(source, R.id.cml_members, "field 'mCommonMemberLayout'");
    target.mCommonMemberLayout = (CommonMemberLayout) finder.castView(view, R.id.cml_members, "field 'mCommonMemberLayout'");
    view = finder.findRequiredView(source, R.id.ll_folder_name, "field 'mLlFolderName'");
    target.mLlFolderName = (LinearLayout) finder.castView(view, R.id.ll_folder_name, "field 'mLlFolderName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This method is separate from the final unbind so subclasses can extend the field clearing
     * while the once-only check stays fixed.
     */
    protected void unbind(T target) {
      target.mTvFolderName = null;
      target.mTvCompanyName = null;
      target.mBtnExit = null;
      target.mBtnDelete = null;
      target.mCommonMemberLayout = null;
      target.mLlFolderName = null;
    }
  }
}
