/*
 * Binds the detail screen's widgets to the activity's fields and later clears them. bind looks up
 * each view by its layout id in the given source, casts it to the field's declared type and stores
 * it on the target, then returns an unbinder that holds the target. Calling unbind on that
 * unbinder nulls every field that bind set and drops the target, so unbinding works once per bind.
 * bind has to run before the activity reads any of these fields, and unbind after the activity's
 * last use of them.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

/**
 * Plugs into ButterKnife's ViewBinder contract for NodeDetailActivity and its subclasses, so the
 * library can wire a given activity's views by type.
 */
public class NodeDetailActivity$$ViewBinder<T extends NodeDetailActivity> implements ViewBinder<T> {
  /**
   * The returned unbinder is created before any lookup, but it is only handed back once all
   * twenty-six fields have been assigned. ButterKnife's findRequiredView and castView fail with an
   * exception that carries the quoted field description when an id is missing or the view has the
   * wrong type, so one absent view stops the whole bind.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Goes through the overridable factory so a subclass binder can return its own unbinder type
    // that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair looks up the view first and then casts it to the field's type, reusing the one
    // local variable. The id and the description text are repeated in both calls so that either
    // failure names the field.
    view = finder.findRequiredView(source, R.id.tv_file_pre_name, "field 'tvPreName'");
    target.tvPreName = finder.castView(view, R.id.tv_file_pre_name, "field 'tvPreName'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_file_detail_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_create_user, "field 'tvCreateUser'");
    target.tvCreateUser = finder.castView(view, R.id.tv_file_detail_create_user, "field 'tvCreateUser'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_file_detail_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_path, "field 'tvPath'");
    target.tvPath = finder.castView(view, R.id.tv_file_detail_path, "field 'tvPath'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_file_detail_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_last_modified, "field 'tvLastModified'");
    target.tvLastModified = finder.castView(view, R.id.tv_file_detail_last_modified, "field 'tvLastModified'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_from, "field 'tvFrom'");
    target.tvFrom = finder.castView(view, R.id.tv_file_detail_from, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.ll_file_detail_from, "field 'llFrom'");
    target.llFrom = finder.castView(view, R.id.ll_file_detail_from, "field 'llFrom'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_share_link, "field 'tvShareLink'");
    target.tvShareLink = finder.castView(view, R.id.tv_file_detail_share_link, "field 'tvShareLink'");
    view = finder.findRequiredView(source, R.id.tv_file_detail_share_link_copy, "field 'tvShareLinkCopy'");
    target.tvShareLinkCopy = finder.castView(view, R.id.tv_file_detail_share_link_copy, "field 'tvShareLinkCopy'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_download_allow, "field 'rbDownloadAllow'");
    target.rbDownloadAllow = finder.castView(view, R.id.rb_file_detail_download_allow, "field 'rbDownloadAllow'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_download_disallow, "field 'rbDownloadDisallow'");
    target.rbDownloadDisallow = finder.castView(view, R.id.rb_file_detail_download_disallow, "field 'rbDownloadDisallow'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_modified_allow, "field 'rbModifiedAllow'");
    target.rbModifiedAllow = finder.castView(view, R.id.rb_file_detail_modified_allow, "field 'rbModifiedAllow'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_modified_disallow, "field 'rbModifiedDisallow'");
    target.rbModifiedDisallow = finder.castView(view, R.id.rb_file_detail_modified_disallow, "field 'rbModifiedDisallow'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_preview_limit_none, "field 'rbPreviewLimitClose'");
    target.rbPreviewLimitClose = finder.castView(view, R.id.rb_file_detail_preview_limit_none, "field 'rbPreviewLimitClose'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_preview_limit_company, "field 'rbPreviewLimitCompany'");
    target.rbPreviewLimitCompany = finder.castView(view, R.id.rb_file_detail_preview_limit_company, "field 'rbPreviewLimitCompany'");
    view = finder.findRequiredView(source, R.id.rb_file_detail_preview_limit_all, "field 'rbPreviewLimitAll'");
    target.rbPreviewLimitAll = finder.castView(view, R.id.rb_file_detail_preview_limit_all, "field 'rbPreviewLimitAll'");
    view = finder.findRequiredView(source, R.id.ll_file_detail, "field 'llFileDetail'");
    target.llFileDetail = finder.castView(view, R.id.ll_file_detail, "field 'llFileDetail'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.layout_no_data, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'mSvContent'");
    target.mSvContent = finder.castView(view, R.id.sv_content, "field 'mSvContent'");
    view = finder.findRequiredView(source, R.id.rg_allow_download, "field 'mRgAllowDownload'");
    target.mRgAllowDownload = finder.castView(view, R.id.rg_allow_download, "field 'mRgAllowDownload'");
    view = finder.findRequiredView(source, R.id.rg_allow_edit, "field 'mRgAllowEdit'");
    target.mRgAllowEdit = finder.castView(view, R.id.rg_allow_edit, "field 'mRgAllowEdit'");
    view = finder.findRequiredView(source, R.id.rg_allow_share, "field 'mRgAllowShare'");
    target.mRgAllowShare = finder.castView(view, R.id.rg_allow_share, "field 'mRgAllowShare'");
    // The divider field is declared as a plain View, so the looked-up view is stored directly
    // without a cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.ll_allow_download, "field 'mLlAllowDownload'");
    target.mLlAllowDownload = finder.castView(view, R.id.ll_allow_download, "field 'mLlAllowDownload'");
    // At this point every field on the target is non-null, and the caller must keep this object to
    // release them.
    return unbinder;
  }

  /**
   * Hook for subclasses; the default unbinder clears only the fields that this class binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind is called, then forgets it so the activity can be
   * collected.
   */
  protected static class InnerUnbinder<T extends NodeDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind call; null afterwards marks the bindings
     * as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be skipped; subclasses extend the per-field clearing
     * through unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target already null and throws rather than clearing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, so if unbind(T) throws, the target is kept.
      target = null;
    }

    /**
     * Must null exactly the fields set in bind, in any order; a field added to bind but left out
     * here keeps a reference to its view.
     */
    protected void unbind(T target) {
      target.tvPreName = null;
      target.tvName = null;
      target.tvCreateUser = null;
      target.tvType = null;
      target.tvPath = null;
      target.tvCreateTime = null;
      target.tvLastModified = null;
      target.tvFrom = null;
      target.llFrom = null;
      target.tvShareLink = null;
      target.tvShareLinkCopy = null;
      target.rbDownloadAllow = null;
      target.rbDownloadDisallow = null;
      target.rbModifiedAllow = null;
      target.rbModifiedDisallow = null;
      target.rbPreviewLimitClose = null;
      target.rbPreviewLimitCompany = null;
      target.rbPreviewLimitAll = null;
      target.llFileDetail = null;
      target.mEmptyView = null;
      target.mSvContent = null;
      target.mRgAllowDownload = null;
      target.mRgAllowEdit = null;
      target.mRgAllowShare = null;
      target.mVDivider = null;
      target.mLlAllowDownload = null;
    }
  }
}
