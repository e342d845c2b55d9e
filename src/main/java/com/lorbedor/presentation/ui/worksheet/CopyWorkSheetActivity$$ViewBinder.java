/*
 * Copies twelve views out of the activity's layout onto its package-visible fields and returns an
 * unbinder that later clears those same fields. bind looks up each view by id, casts it to the
 * field's declared type and assigns it. The returned InnerUnbinder holds the activity so that
 * unbind can null every field once. bind must run after the layout is in place, because every
 * lookup is required.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class CopyWorkSheetActivity$$ViewBinder<T extends CopyWorkSheetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable createUnbinder, so a binder for a subclass of the
    // activity can return an unbinder that also clears the subclass's own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted description names
    // the field in that error; castView uses the same text if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'");
    target.mTvProjectName = finder.castView(view, R.id.tv_project_name, "field 'mTvProjectName'");
    view = finder.findRequiredView(source, R.id.rl_project_belong, "field 'mRlProjectBelong'");
    target.mRlProjectBelong = finder.castView(view, R.id.rl_project_belong, "field 'mRlProjectBelong'");
    view = finder.findRequiredView(source, R.id.cb_data_name, "field 'mCbDataName'");
    target.mCbDataName = finder.castView(view, R.id.cb_data_name, "field 'mCbDataName'");
    view = finder.findRequiredView(source, R.id.cb_sheet_desc, "field 'mCbSheetDesc'");
    target.mCbSheetDesc = finder.castView(view, R.id.cb_sheet_desc, "field 'mCbSheetDesc'");
    view = finder.findRequiredView(source, R.id.iv_charger_avatar, "field 'mIvChargerAvatar'");
    target.mIvChargerAvatar = finder.castView(view, R.id.iv_charger_avatar, "field 'mIvChargerAvatar'");
    view = finder.findRequiredView(source, R.id.cb_admin, "field 'mCbAdmin'");
    target.mCbAdmin = finder.castView(view, R.id.cb_admin, "field 'mCbAdmin'");
    view = finder.findRequiredView(source, R.id.cb_sheet_member, "field 'mCbSheetMember'");
    target.mCbSheetMember = finder.castView(view, R.id.cb_sheet_member, "field 'mCbSheetMember'");
    view = finder.findRequiredView(source, R.id.cb_sheet_datas, "field 'mCbSheetDatas'");
    target.mCbSheetDatas = finder.castView(view, R.id.cb_sheet_datas, "field 'mCbSheetDatas'");
    view = finder.findRequiredView(source, R.id.tv_select_template, "field 'mTvSelectTemplate'");
    target.mTvSelectTemplate = finder.castView(view, R.id.tv_select_template, "field 'mTvSelectTemplate'");
    view = finder.findRequiredView(source, R.id.rl_copy_template, "field 'mRlCopyTemplate'");
    target.mRlCopyTemplate = finder.castView(view, R.id.rl_copy_template, "field 'mRlCopyTemplate'");
    view = finder.findRequiredView(source, R.id.rl_charger, "field 'mRlCharger'");
    target.mRlCharger = finder.castView(view, R.id.rl_charger, "field 'mRlCharger'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity only until unbind, so after unbinding it no longer keeps the activity
   * reachable.
   */
  protected static class InnerUnbinder<T extends CopyWorkSheetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently nulling fields on a target that was
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the twelve fields that bind assigned, so a field added to bind needs a
     * matching line here.
     */
    protected void unbind(T target) {
      target.mEtName = null;
      target.mTvProjectName = null;
      target.mRlProjectBelong = null;
      target.mCbDataName = null;
      target.mCbSheetDesc = null;
      target.mIvChargerAvatar = null;
      target.mCbAdmin = null;
      target.mCbSheetMember = null;
      target.mCbSheetDatas = null;
      target.mTvSelectTemplate = null;
      target.mRlCopyTemplate = null;
      target.mRlCharger = null;
    }
  }
}
