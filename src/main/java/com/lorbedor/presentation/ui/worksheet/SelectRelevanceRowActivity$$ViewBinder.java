/*
 * Connects the add-row header, search field, clear and QR buttons and the search layouts of
 * SelectRelevanceRowActivity to its fields, after the base binder has bound its own views, and
 * sets those fields back to null on unbind.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;

public class SelectRelevanceRowActivity$$ViewBinder<T extends SelectRelevanceRowActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {


  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binder runs first; its unbinder is cast to this class's InnerUnbinder and returned
    // at the end.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field name when the id is missing from the layout,
    // and castView checks that the view has the field's type.
    view = finder.findRequiredView(source, R.id.tv_add_entity_name, "field 'mTvAddEntityName'");
    target.mTvAddEntityName = finder.castView(view, R.id.tv_add_entity_name, "field 'mTvAddEntityName'");
    
    view = finder.findRequiredView(source, R.id.ll_add_row, "field 'mLlAddRow'");
    target.mLlAddRow = finder.castView(view, R.id.ll_add_row, "field 'mLlAddRow'");
    
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'mEtSearchContent'");
    target.mEtSearchContent = finder.castView(view, R.id.et_search_content, "field 'mEtSearchContent'");
    
    view = finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'");
    target.mIvClearSearch = finder.castView(view, R.id.iv_clear_search, "field 'mIvClearSearch'");
    
    view = finder.findRequiredView(source, R.id.iv_qr_search, "field 'mIvQrSearch'");
    target.mIvQrSearch = finder.castView(view, R.id.iv_qr_search, "field 'mIvQrSearch'");
    
    view = finder.findRequiredView(source, R.id.ll_search_right_content, "field 'mLlSearchRightContent'");
    target.mLlSearchRightContent = finder.castView(view, R.id.ll_search_right_content, "field 'mLlSearchRightContent'");
    
    view = finder.findRequiredView(source, R.id.ll_quick_search_layout, "field 'mLlQuickSearchLayout'");
    target.mLlQuickSearchLayout = finder.castView(view, R.id.ll_quick_search_layout, "field 'mLlQuickSearchLayout'");
    
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Supplies the subclass unbinder so that unbinding also clears this activity's view fields.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectRelevanceRowActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are released first, then each view field here is set to null so the
      // activity holds no views after unbinding.
      super.unbind(target);
      target.mTvAddEntityName = null;

      target.mLlAddRow = null;

      target.mEtSearchContent = null;

      target.mIvClearSearch = null;

      target.mIvQrSearch = null;

      target.mLlSearchRightContent = null;

      target.mLlQuickSearchLayout = null;
    }
  }
}
