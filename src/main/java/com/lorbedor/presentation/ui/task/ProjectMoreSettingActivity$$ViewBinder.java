/*
 * Wires the widgets of ProjectMoreSettingActivity into its package-private fields and later clears
 * them. bind looks up each required view by resource id, casts it to the field's type and stores
 * it on the target. It then returns an InnerUnbinder that holds the same target. Calling unbind on
 * that object nulls every field bind set, in the same order, and drops its own reference to the
 * target, so it can run only once. The target's fields are assigned directly, so they must keep
 * the names and types used here.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

/**
 * Binder for ProjectMoreSettingActivity; because T may be any subclass of the activity, the same
 * bind and unbind steps work on a subclass instance.
 */
public class ProjectMoreSettingActivity$$ViewBinder<T extends ProjectMoreSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and goes through the overridable createUnbinder.
    // If a lookup below throws, the exception leaves the method and this unbinder is never
    // returned to the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps. findRequiredView resolves the id inside source and fails with an
    // exception quoting the description string when the view is absent. castView then converts the
    // view to the field's type and reports the same string if the widget is of another type.
    // Either failure stops binding at that field, so the fields after it keep their default null.
    view = finder.findRequiredView(source, R.id.img_frag_task_project_create_top, "field 'mImgTop'");
    target.mImgTop = (ImageView) finder.castView(view, R.id.img_frag_task_project_create_top, "field 'mImgTop'");
    view = finder.findRequiredView(source, R.id.top_container, "field 'mTopContainer'");
    target.mTopContainer = (RelativeLayout) finder.castView(view, R.id.top_container, "field 'mTopContainer'");
    view = finder.findRequiredView(source, R.id.openness_text, "field 'mOpennessText'");
    target.mOpennessText = (TextView) finder.castView(view, R.id.openness_text, "field 'mOpennessText'");
    view = finder.findRequiredView(source, R.id.openness_container, "field 'mOpennessContainer'");
    target.mOpennessContainer = (RelativeLayout) finder.castView(view, R.id.openness_container, "field 'mOpennessContainer'");
    view = finder.findRequiredView(source, R.id.stage_setting_text, "field 'mStageSettingText'");
    target.mStageSettingText = (TextView) finder.castView(view, R.id.stage_setting_text, "field 'mStageSettingText'");
    view = finder.findRequiredView(source, R.id.stage_setting_contaner, "field 'mStageSettingContainer'");
    target.mStageSettingContainer = (RelativeLayout) finder.castView(view, R.id.stage_setting_contaner, "field 'mStageSettingContainer'");
    view = finder.findRequiredView(source, R.id.add_to_folder_text, "field 'mAddToFolderText'");
    target.mAddToFolderText = (TextView) finder.castView(view, R.id.add_to_folder_text, "field 'mAddToFolderText'");
    view = finder.findRequiredView(source, R.id.add_to_folder_container, "field 'mAddToFolderContainer'");
    target.mAddToFolderContainer = (RelativeLayout) finder.castView(view, R.id.add_to_folder_container, "field 'mAddToFolderContainer'");
    view = finder.findRequiredView(source, R.id.hide_container, "field 'mHideContainer'");
    target.mHideContainer = (RelativeLayout) finder.castView(view, R.id.hide_container, "field 'mHideContainer'");
    view = finder.findRequiredView(source, R.id.field_container, "field 'mFieldContainer'");
    target.mFieldContainer = (RelativeLayout) finder.castView(view, R.id.field_container, "field 'mFieldContainer'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view = finder.findRequiredView(source, R.id.hidden_switch, "field 'mHiddenSwitch'");
    target.mHiddenSwitch = (SwitchButton) finder.castView(view, R.id.hidden_switch, "field 'mHiddenSwitch'");
    view = finder.findRequiredView(source, R.id.filed_switch, "field 'mFiledSwitch'");
    target.mFiledSwitch = (SwitchButton) finder.castView(view, R.id.filed_switch, "field 'mFiledSwitch'");
    view = finder.findRequiredView(source, R.id.hidden_status_text, "field 'mHiddenStatusText'");
    target.mHiddenStatusText = (TextView) finder.castView(view, R.id.hidden_status_text, "field 'mHiddenStatusText'");
    view = finder.findRequiredView(source, R.id.filed_status_text, "field 'mFiledStatusText'");
    target.mFiledStatusText = (TextView) finder.castView(view, R.id.filed_status_text, "field 'mFiledStatusText'");
    view = finder.findRequiredView(source, R.id.rl_project_config, "field 'mRlProjectConfig'");
    target.mRlProjectConfig = (RelativeLayout) finder.castView(view, R.id.rl_project_config, "field 'mRlProjectConfig'");
    view = finder.findRequiredView(source, R.id.tv_project_config, "field 'mTvProjectConfig'");
    target.mTvProjectConfig = (TextView) finder.castView(view, R.id.tv_project_config, "field 'mTvProjectConfig'");
    view = finder.findRequiredView(source, R.id.rl_save_as_my_template, "field 'mRlSaveAsMyTemplate'");
    target.mRlSaveAsMyTemplate = (RelativeLayout) finder.castView(view, R.id.rl_save_as_my_template, "field 'mRlSaveAsMyTemplate'");
    view = finder.findRequiredView(source, R.id.ll_save_as_my_tamplate, "field 'mLlSaveAsMyTamplate'");
    target.mLlSaveAsMyTamplate = (LinearLayout) finder.castView(view, R.id.ll_save_as_my_tamplate, "field 'mLlSaveAsMyTamplate'");
    view = finder.findRequiredView(source, R.id.ll_project_openness, "field 'mLlProjectOpenness'");
    target.mLlProjectOpenness = (LinearLayout) finder.castView(view, R.id.ll_project_openness, "field 'mLlProjectOpenness'");
    view = finder.findRequiredView(source, R.id.ll_project_config, "field 'mLlProjectConfig'");
    target.mLlProjectConfig = (LinearLayout) finder.castView(view, R.id.ll_project_config, "field 'mLlProjectConfig'");
    view = finder.findRequiredView(source, R.id.ll_stage_config, "field 'mLlStageConfig'");
    target.mLlStageConfig = (LinearLayout) finder.castView(view, R.id.ll_stage_config, "field 'mLlStageConfig'");
    view = finder.findRequiredView(source, R.id.hidden_label_text, "field 'mHiddenLabelText'");
    target.mHiddenLabelText = (TextView) finder.castView(view, R.id.hidden_label_text, "field 'mHiddenLabelText'");
    // mVDivider is declared as a plain View, so the found view is stored without castView and any
    // widget type under this id is accepted.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.filed_label_text, "field 'mFiledLabelText'");
    target.mFiledLabelText = (TextView) finder.castView(view, R.id.filed_label_text, "field 'mFiledLabelText'");
    view = finder.findRequiredView(source, R.id.ll_third_part, "field 'mLlThirdPart'");
    target.mLlThirdPart = (LinearLayout) finder.castView(view, R.id.ll_third_part, "field 'mLlThirdPart'");
    view = finder.findRequiredView(source, R.id.fr_field_container, "field 'mFrFieldContainer'");
    target.mFrFieldContainer = (FrameLayout) finder.castView(view, R.id.fr_field_container, "field 'mFrFieldContainer'");
    view = finder.findRequiredView(source, R.id.tv_project_config_title, "field 'mTvProjectConfigTitle'");
    target.mTvProjectConfigTitle = (TextView) finder.castView(view, R.id.tv_project_config_title, "field 'mTvProjectConfigTitle'");
    view = finder.findRequiredView(source, R.id.ll_custom_show, "field 'mLlCustomShow'");
    target.mLlCustomShow = (LinearLayout) finder.castView(view, R.id.ll_custom_show, "field 'mLlCustomShow'");
    view = finder.findRequiredView(source, R.id.tv_custom_show_current, "field 'mTvCustomShowCurrent'");
    target.mTvCustomShowCurrent = (TextView) finder.castView(view, R.id.tv_custom_show_current, "field 'mTvCustomShowCurrent'");
    view = finder.findRequiredView(source, R.id.rl_copy_project, "field 'mRlCopyProject'");
    target.mRlCopyProject = (RelativeLayout) finder.castView(view, R.id.rl_copy_project, "field 'mRlCopyProject'");
    view = finder.findRequiredView(source, R.id.tv_custom_show_title, "field 'mTvCustomShowTitle'");
    target.mTvCustomShowTitle = (TextView) finder.castView(view, R.id.tv_custom_show_title, "field 'mTvCustomShowTitle'");
    view = finder.findRequiredView(source, R.id.rl_custom_show, "field 'mRlCustomShow'");
    target.mRlCustomShow = (LinearLayout) finder.castView(view, R.id.rl_custom_show, "field 'mRlCustomShow'");
    view = finder.findRequiredView(source, R.id.tv_project_qr_code, "field 'mTvQrCode'");
    target.mTvQrCode = (TextView) finder.castView(view, R.id.tv_project_qr_code, "field 'mTvQrCode'");
    // By here all thirty-four fields are set; the caller keeps this unbinder to clear them again.
    return unbinder;
  }

  /**
   * Hook for the unbinder. Returning a subclass of InnerUnbinder lets extra fields be cleared,
   * because unbind(T) below is protected and not final.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind runs; being a static nested class, it keeps no reference
   * to the binder that created it.
   */
  protected static class InnerUnbinder<T extends ProjectMoreSettingActivity> implements Unbinder {
    /**
     * Non-null exactly while the bindings are live; unbind() uses it as its only state.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as a used flag. After the first unbind it is null, so a
      // second call throws IllegalStateException instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference marks the unbinder as used and lets the activity be collected even
      // while this unbinder is still held.
      target = null;
    }

    /**
     * Resets each field that bind assigned to null, in bind's order. An override that does not
     * call this leaves these fields pointing at the old views.
     */
    protected void unbind(T target) {
      target.mImgTop = null;
      target.mTopContainer = null;
      target.mOpennessText = null;
      target.mOpennessContainer = null;
      target.mStageSettingText = null;
      target.mStageSettingContainer = null;
      target.mAddToFolderText = null;
      target.mAddToFolderContainer = null;
      target.mHideContainer = null;
      target.mFieldContainer = null;
      target.mBtnDelete = null;
      target.mHiddenSwitch = null;
      target.mFiledSwitch = null;
      target.mHiddenStatusText = null;
      target.mFiledStatusText = null;
      target.mRlProjectConfig = null;
      target.mTvProjectConfig = null;
      target.mRlSaveAsMyTemplate = null;
      target.mLlSaveAsMyTamplate = null;
      target.mLlProjectOpenness = null;
      target.mLlProjectConfig = null;
      target.mLlStageConfig = null;
      target.mHiddenLabelText = null;
      target.mVDivider = null;
      target.mFiledLabelText = null;
      target.mLlThirdPart = null;
      target.mFrFieldContainer = null;
      target.mTvProjectConfigTitle = null;
      target.mLlCustomShow = null;
      target.mTvCustomShowCurrent = null;
      target.mRlCopyProject = null;
      target.mTvCustomShowTitle = null;
      target.mRlCustomShow = null;
      target.mTvQrCode = null;
    }
  }
}
