/*
 * Wires the fifteen views of a signature-control row into WorkSheetControlSignatureViewHolder and
 * clears them again. bind finds each view by its resource id through the Finder, casts it and
 * stores it in the holder's matching field, then returns an InnerUnbinder that holds the same
 * target. Calling unbind on that unbinder nulls all of those fields. It works only once, because
 * the unbinder drops its target reference afterwards and a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * T is bounded by the holder type so its package-private fields can be assigned directly, and
 * subclasses of the holder are accepted too.
 */
public class WorkSheetControlSignatureViewHolder$$ViewBinder<T extends WorkSheetControlSignatureViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned last. If any required view is missing,
    // findRequiredView throws, so no unbinder is handed out for a partly bound holder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines first finds the view in source, then castView turns it into the field's
    // declared type. The quoted text names the field in any error message.
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'mTvDuration'");
    target.mTvDuration = finder.castView(view, R.id.tv_duration, "field 'mTvDuration'");
    view = finder.findRequiredView(source, R.id.iv_reupload, "field 'mIvReupload'");
    target.mIvReupload = finder.castView(view, R.id.iv_reupload, "field 'mIvReupload'");
    view = finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mTvUploadingText = finder.castView(view, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    view = finder.findRequiredView(source, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    target.mLlUploadingContainer = finder.castView(view, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    view = finder.findRequiredView(source, R.id.ll_add_signature, "field 'mLlAddSignature'");
    target.mLlAddSignature = finder.castView(view, R.id.ll_add_signature, "field 'mLlAddSignature'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.ll_image_preview, "field 'mLlImagePreview'");
    target.mLlImagePreview = finder.castView(view, R.id.ll_image_preview, "field 'mLlImagePreview'");
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    // The view at custom_layout must really be a CustomLayout, or castView fails for this field.
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can return an unbinder that also clears
   * its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target until unbind runs. The public method is final and guards against repeat
   * calls, while the per-field clearing sits in a protected method that subclasses can extend.
   */
  protected static class InnerUnbinder<T extends WorkSheetControlSignatureViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a repeated call fails at once instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the holder and arms the guard above for any later call.
      target = null;
    }

    /**
     * Nulls the same fifteen fields that bind filled, in the same order. Any field added to bind
     * needs a matching line here.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mIvDesc = null;
      target.mLlControlName = null;
      target.mTvNoPermission = null;
      target.mImage = null;
      target.mTvDuration = null;
      target.mIvReupload = null;
      target.mTvUploadingText = null;
      target.mLlUploadingContainer = null;
      target.mLlAddSignature = null;
      target.mLlContent = null;
      target.mLlImagePreview = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mCustomLayout = null;
    }
  }
}
