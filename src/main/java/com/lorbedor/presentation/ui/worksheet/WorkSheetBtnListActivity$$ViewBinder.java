/*
 * Binds the views of WorkSheetBtnListActivity's layout to its fields and clears them again,
 * following the ButterKnife ViewBinder contract. bind creates the unbinder first, then looks up
 * each required view id through the Finder and stores it on the target, casting it when the field
 * is narrower than View. The returned InnerUnbinder keeps the same target, and its unbind nulls
 * every field that bind assigned. It can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetBtnListActivity$$ViewBinder<T extends WorkSheetBtnListActivity>
implements ViewBinder<T> {

  /**
   * findRequiredView fails with an error that names the quoted field when the id is absent from
   * source. A layout missing any of these ids therefore fails here instead of leaving a null field
   * behind.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory before any lookup, so a subclass binder can
    // return an InnerUnbinder subclass that also clears its own extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.file_share_empty, "field 'mFileShareEmpty'");
    // Fields declared as plain View take the lookup result unchanged. The others go through
    // castView, which reports a type mismatch using the same field description.
    target.mFileShareEmpty = view;
    view = finder.findRequiredView(source, R.id.tv_row_name, "field 'mTvRowName'");
    target.mTvRowName = finder.castView(view, R.id.tv_row_name, "field 'mTvRowName'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'mLlShare'");
    target.mLlShare = finder.castView(view, R.id.ll_share, "field 'mLlShare'");
    view = finder.findRequiredView(source, R.id.ll_log, "field 'mLlLog'");
    target.mLlLog = finder.castView(view, R.id.ll_log, "field 'mLlLog'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete'");
    target.mLlDelete = finder.castView(view, R.id.ll_delete, "field 'mLlDelete'");
    view = finder.findRequiredView(source, R.id.ll_bottom_action, "field 'mLlBottomAction'");
    target.mLlBottomAction = finder.castView(view, R.id.ll_bottom_action, "field 'mLlBottomAction'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.progressBar2, "field 'mProgressBar2'");
    target.mProgressBar2 = finder.castView(view, R.id.progressBar2, "field 'mProgressBar2'");
    view = finder.findRequiredView(source, R.id.top_empty, "field 'mTopEmpty'");
    target.mTopEmpty = view;
    view = finder.findRequiredView(source, R.id.ll_share_container, "field 'mLlShareContainer'");
    target.mLlShareContainer = finder.castView(view, R.id.ll_share_container, "field 'mLlShareContainer'");
    view = finder.findRequiredView(source, R.id.recycler_view_relevance, "field 'mRecyclerViewRelevance'");
    target.mRecyclerViewRelevance = finder.castView(view, R.id.recycler_view_relevance, "field 'mRecyclerViewRelevance'");
    view = finder.findRequiredView(source, R.id.iv_divider, "field 'mIvDivider'");
    target.mIvDivider = view;
    view = finder.findRequiredView(source, R.id.iv_divider2, "field 'mIvDivider2'");
    target.mIvDivider2 = view;
    view = finder.findRequiredView(source, R.id.ll_piliang, "field 'mLlPiLiang'");
    target.mLlPiLiang = finder.castView(view, R.id.ll_piliang, "field 'mLlPiLiang'");
    view = finder.findRequiredView(source, R.id.ll_print_output, "field 'mLlPrintOutput'");
    target.mLlPrintOutput = finder.castView(view, R.id.ll_print_output, "field 'mLlPrintOutput'");
    view = finder.findRequiredView(source, R.id.ll_copy, "field 'mLlCopy'");
    target.mLlCopy = finder.castView(view, R.id.ll_copy, "field 'mLlCopy'");
    return unbinder;
  }

  /**
   * Hook for subclasses. The default gives an unbinder that clears exactly the fields bound below.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetBtnListActivity> implements Unbinder {
    /**
     * Holds the activity only until unbind. After that it is null, and the null check uses it as
     * the already-cleared flag.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Makes unbind single-use: a second call throws instead of silently running the field
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, so the overridable unbind(T) still receives a
      // live target.
      target = null;
    }

    /**
     * Must stay in step with bind: all 17 fields assigned there are reset here. A field added to
     * bind but left out here stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.mFileShareEmpty = null;
      target.mTvRowName = null;
      target.mRecyclerView = null;
      target.mLlShare = null;
      target.mLlLog = null;
      target.mLlDelete = null;
      target.mLlBottomAction = null;
      target.mLlContainer = null;
      target.mProgressBar2 = null;
      target.mTopEmpty = null;
      target.mLlShareContainer = null;
      target.mRecyclerViewRelevance = null;
      target.mIvDivider = null;
      target.mIvDivider2 = null;
      target.mLlPiLiang = null;
      target.mLlPrintOutput = null;
      target.mLlCopy = null;
    }
  }
}
