/*
 * Connects the activity's view fields to views found by resource id, and gives a way to release
 * them again. bind looks up each required view through the Finder and casts it where the field
 * type is narrower than View. It stores each view on the target and returns an InnerUnbinder that
 * holds that target. Calling unbind on it nulls the same nine fields and drops the target, so one
 * binding can be released only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectRowPrintExportModelActivity$$ViewBinder<T extends SelectRowPrintExportModelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from createUnbinder, which a subclass can override to return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;

    // The quoted text names the field in the Finder's error when the id is missing. These first
    // two fields are plain View, so they are stored without castView.
    view = finder.findRequiredView(source, R.id.file_share_empty, "field 'mFileShareEmpty'");
    target.mFileShareEmpty = view;
    view = finder.findRequiredView(source, R.id.top_empty, "field 'mTopEmpty'");
    target.mTopEmpty = view;
    view = finder.findRequiredView(source, R.id.tv_row_name, "field 'mTvRowName'");
    target.mTvRowName = finder.castView(view, R.id.tv_row_name, "field 'mTvRowName'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_export_pdf, "field 'mTvExportPdf'");
    target.mTvExportPdf = finder.castView(view, R.id.tv_export_pdf, "field 'mTvExportPdf'");
    view = finder.findRequiredView(source, R.id.ll_export_pdf, "field 'mLlExportPdf'");
    target.mLlExportPdf = finder.castView(view, R.id.ll_export_pdf, "field 'mLlExportPdf'");
    view = finder.findRequiredView(source, R.id.ll_export_word, "field 'mLlExportWord'");
    target.mLlExportWord = finder.castView(view, R.id.ll_export_word, "field 'mLlExportWord'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.tv_no_templates, "field 'mTvNoTemplates'");
    target.mTvNoTemplates = finder.castView(view, R.id.tv_no_templates, "field 'mTvNoTemplates'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectRowPrintExportModelActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that are already cleared, so a second unbind fails here
      // instead of nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field set in bind is reset here, so a field added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.mFileShareEmpty = null;
      target.mTopEmpty = null;
      target.mTvRowName = null;
      target.mRecyclerView = null;
      target.mTvExportPdf = null;
      target.mLlExportPdf = null;
      target.mLlExportWord = null;
      target.mLlContainer = null;
      target.mTvNoTemplates = null;
    }
  }
}
