/*
 * Binds the view fields of a WorkSheetRecordDetailFragment for ButterKnife. bind looks up each
 * view by resource id in the source, casts it to the field's declared type and stores it on the
 * target. It then reads the tab titles from resources and returns an InnerUnbinder that holds the
 * target. Every lookup is required, so if the layout lacks any of these ids, or holds a view of
 * another type, the whole bind fails with an exception naming the field. Calling unbind on the
 * returned object nulls the same view fields again.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * Every field is reached through T, so the same binder serves subclasses of the fragment too.
 */
public class WorkSheetRecordDetailFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the protected createUnbinder hook, so a subclass binder can return
    // its own unbinder type. It keeps a reference to the target until unbind runs.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each assignment follows one pattern. findRequiredView fetches the view with that id from
    // source and throws if it is absent. castView converts it to the field type and throws on a
    // mismatch. The quoted text only labels the field in those error messages.
    target.mRecyclerViewCreate = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view_create, "field 'mRecyclerViewCreate'"), R.id.recycler_view_create, "field 'mRecyclerViewCreate'");
    target.mRefreshLayout = finder.castView(finder.<View>findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    // Both row icons and their action container are separate required lookups, so the layout must
    // hold all three ids.
    target.mIvNextRow = finder.castView(finder.<View>findRequiredView(source, R.id.iv_next_row, "field 'mIvNextRow'"), R.id.iv_next_row, "field 'mIvNextRow'");
    target.mIvLastRow = finder.castView(finder.<View>findRequiredView(source, R.id.iv_last_row, "field 'mIvLastRow'"), R.id.iv_last_row, "field 'mIvLastRow'");
    target.mLlNextRowAction = finder.castView(finder.<View>findRequiredView(source, R.id.ll_next_row_action, "field 'mLlNextRowAction'"), R.id.ll_next_row_action, "field 'mLlNextRowAction'");
    // mLineTop is stored as a plain View, so it skips castView and cannot fail on a type mismatch;
    // only a missing id fails here.
    target.mLineTop = finder.<View>findRequiredView(source, R.id.line_top, "field 'mLineTop'");
    target.mTvSaveDraft = finder.castView(finder.<View>findRequiredView(source, R.id.tv_save_draft, "field 'mTvSaveDraft'"), R.id.tv_save_draft, "field 'mTvSaveDraft'");
    target.mRlRoot = finder.castView(finder.<View>findRequiredView(source, R.id.rl_root, "field 'mRlRoot'"), R.id.rl_root, "field 'mRlRoot'");
    // The comment count text and its container are bound separately, and both ids are required.
    target.mTvCommentNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'"), R.id.tv_comment_num, "field 'mTvCommentNum'");
    target.mRlCommentNum = finder.castView(finder.<View>findRequiredView(source, R.id.rl_comment_num, "field 'mRlCommentNum'"), R.id.rl_comment_num, "field 'mRlCommentNum'");
    // The relevance views come in numbered slots one to five, each bound as a number view, an
    // entity name view and a container. Slot five is bound after the shared more and row
    // containers. That is harmless, because each lookup is independent of the others.
    target.mTvOneNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_one_num, "field 'mTvOneNum'"), R.id.tv_one_num, "field 'mTvOneNum'");
    target.mTvOneEntityName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_one_entity_name, "field 'mTvOneEntityName'"), R.id.tv_one_entity_name, "field 'mTvOneEntityName'");
    target.mTvTwoNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_two_num, "field 'mTvTwoNum'"), R.id.tv_two_num, "field 'mTvTwoNum'");
    target.mTvTwoEntityName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_two_entity_name, "field 'mTvTwoEntityName'"), R.id.tv_two_entity_name, "field 'mTvTwoEntityName'");
    target.mTvThreeNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_three_num, "field 'mTvThreeNum'"), R.id.tv_three_num, "field 'mTvThreeNum'");
    target.mTvThreeEntityName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_three_entity_name, "field 'mTvThreeEntityName'"), R.id.tv_three_entity_name, "field 'mTvThreeEntityName'");
    target.mTvFourNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_four_num, "field 'mTvFourNum'"), R.id.tv_four_num, "field 'mTvFourNum'");
    target.mTvFourEntityName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_four_entity_name, "field 'mTvFourEntityName'"), R.id.tv_four_entity_name, "field 'mTvFourEntityName'");
    target.mTvRelevanceMore = finder.castView(finder.<View>findRequiredView(source, R.id.tv_relevance_more, "field 'mTvRelevanceMore'"), R.id.tv_relevance_more, "field 'mTvRelevanceMore'");
    target.mLlRelevanceMore = finder.castView(finder.<View>findRequiredView(source, R.id.ll_relevance_more, "field 'mLlRelevanceMore'"), R.id.ll_relevance_more, "field 'mLlRelevanceMore'");
    target.mLlRelevanceRow = finder.castView(finder.<View>findRequiredView(source, R.id.ll_relevance_row, "field 'mLlRelevanceRow'"), R.id.ll_relevance_row, "field 'mLlRelevanceRow'");
    target.mLlOneRelevance = finder.castView(finder.<View>findRequiredView(source, R.id.ll_one_relevance, "field 'mLlOneRelevance'"), R.id.ll_one_relevance, "field 'mLlOneRelevance'");
    target.mLlTwoRelevance = finder.castView(finder.<View>findRequiredView(source, R.id.ll_two_relevance, "field 'mLlTwoRelevance'"), R.id.ll_two_relevance, "field 'mLlTwoRelevance'");
    target.mLlThreeRelevance = finder.castView(finder.<View>findRequiredView(source, R.id.ll_three_relevance, "field 'mLlThreeRelevance'"), R.id.ll_three_relevance, "field 'mLlThreeRelevance'");
    target.mLlFourRelevance = finder.castView(finder.<View>findRequiredView(source, R.id.ll_four_relevance, "field 'mLlFourRelevance'"), R.id.ll_four_relevance, "field 'mLlFourRelevance'");
    target.mTvFiveNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_five_num, "field 'mTvFiveNum'"), R.id.tv_five_num, "field 'mTvFiveNum'");
    target.mTvFiveEntityName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_five_entity_name, "field 'mTvFiveEntityName'"), R.id.tv_five_entity_name, "field 'mTvFiveEntityName'");
    target.mLlFiveRelevance = finder.castView(finder.<View>findRequiredView(source, R.id.ll_five_relevance, "field 'mLlFiveRelevance'"), R.id.ll_five_relevance, "field 'mLlFiveRelevance'");
    // The create-row view is required like every other view, so a layout without it fails the bind
    // before the quick input views are reached.
    target.mTvCreateWorksheetRow = finder.castView(finder.<View>findRequiredView(source, R.id.tv_create_worksheet_row, "field 'mTvCreateWorksheetRow'"), R.id.tv_create_worksheet_row, "field 'mTvCreateWorksheetRow'");
    // The quick input bar icons and the bar itself must all exist in the inflated layout, whether
    // or not they are shown.
    target.mIvLocation = finder.castView(finder.<View>findRequiredView(source, R.id.iv_location, "field 'mIvLocation'"), R.id.iv_location, "field 'mIvLocation'");
    target.mIvQrCode = finder.castView(finder.<View>findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'"), R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvBarCode = finder.castView(finder.<View>findRequiredView(source, R.id.iv_bar_code, "field 'mIvBarCode'"), R.id.iv_bar_code, "field 'mIvBarCode'");
    target.mIvCopyBoard = finder.castView(finder.<View>findRequiredView(source, R.id.iv_copy_board, "field 'mIvCopyBoard'"), R.id.iv_copy_board, "field 'mIvCopyBoard'");
    target.mIvOcr = finder.castView(finder.<View>findRequiredView(source, R.id.iv_ocr, "field 'mIvOcr'"), R.id.iv_ocr, "field 'mIvOcr'");
    target.mIvMore = finder.castView(finder.<View>findRequiredView(source, R.id.iv_more, "field 'mIvMore'"), R.id.iv_more, "field 'mIvMore'");
    target.mLlQuickInputBar = finder.castView(finder.<View>findRequiredView(source, R.id.ll_quick_input_bar, "field 'mLlQuickInputBar'"), R.id.ll_quick_input_bar, "field 'mLlQuickInputBar'");
    // The up and down controls each bind an icon and its surrounding layout as separate fields, so
    // all four ids are needed.
    target.mIvInputUp = finder.castView(finder.<View>findRequiredView(source, R.id.iv_input_up, "field 'mIvInputUp'"), R.id.iv_input_up, "field 'mIvInputUp'");
    target.mRlInputUp = finder.castView(finder.<View>findRequiredView(source, R.id.rl_input_up, "field 'mRlInputUp'"), R.id.rl_input_up, "field 'mRlInputUp'");
    target.mIvInputDown = finder.castView(finder.<View>findRequiredView(source, R.id.iv_input_down, "field 'mIvInputDown'"), R.id.iv_input_down, "field 'mIvInputDown'");
    target.mRlInputDown = finder.castView(finder.<View>findRequiredView(source, R.id.rl_input_down, "field 'mRlInputDown'"), R.id.rl_input_down, "field 'mRlInputDown'");
    target.mTvConfirmInput = finder.castView(finder.<View>findRequiredView(source, R.id.tv_confirm_input, "field 'mTvConfirmInput'"), R.id.tv_confirm_input, "field 'mTvConfirmInput'");
    // These containers are bound after their child views. The order matters only for which missing
    // id is reported first.
    target.mLlRightAction = finder.castView(finder.<View>findRequiredView(source, R.id.ll_right_action, "field 'mLlRightAction'"), R.id.ll_right_action, "field 'mLlRightAction'");
    target.mRlInputActionBar = finder.castView(finder.<View>findRequiredView(source, R.id.rl_input_action_bar, "field 'mRlInputActionBar'"), R.id.rl_input_action_bar, "field 'mRlInputActionBar'");
    target.mTvNegativeNumber = finder.castView(finder.<View>findRequiredView(source, R.id.tv_negative_number, "field 'mTvNegativeNumber'"), R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    // mEtReplace is cast to its declared field type like the rest. A layout that uses another
    // widget class for et_replace fails here rather than at first use.
    target.mEtReplace = finder.castView(finder.<View>findRequiredView(source, R.id.et_replace, "field 'mEtReplace'"), R.id.et_replace, "field 'mEtReplace'");
    target.mTvCreateWorksheetRowThenNext = finder.castView(finder.<View>findRequiredView(source, R.id.tv_create_worksheet_row_then_next, "field 'mTvCreateWorksheetRowThenNext'"), R.id.tv_create_worksheet_row_then_next, "field 'mTvCreateWorksheetRowThenNext'");
    target.mLlCreateBottom = finder.castView(finder.<View>findRequiredView(source, R.id.ll_create_bottom, "field 'mLlCreateBottom'"), R.id.ll_create_bottom, "field 'mLlCreateBottom'");
    // The context is taken from the same source the views came from and is used only to read
    // resources.
    Context context = finder.getContext(source);
    // mTitles is loaded after every view is bound and is not a view, so InnerUnbinder leaves it
    // set. If the array resource is missing, getStringArray throws, and the bind fails after all
    // view fields have already been assigned.
    target.mTitles = context.getResources().getStringArray(R.array.normal_detail_tabs);
    // The returned unbinder is the only handle for clearing these fields; if it is dropped, the
    // fragment keeps referencing the views.
    return unbinder;
  }

  /**
   * This is protected so a binder for a subclass fragment can return a subclass of InnerUnbinder
   * that also clears the extra fields; the default holds only this target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound fragment between bind and unbind, and target also serves as the
   * already-cleared flag.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared through the overridable unbind(T) before the reference is dropped,
      // so an override still receives the fragment. Nulling target afterwards also stops this
      // unbinder from keeping the fragment alive.
      unbind(target);
      target = null;
    }

    /**
     * Sets every view field that bind assigned back to null, in the same order, so the fragment no
     * longer references the old view hierarchy; mTitles is not touched. An override should also
     * call this method, or these fields stay set.
     */
    protected void unbind(T target) {
      target.mRecyclerViewCreate = null;
      target.mRefreshLayout = null;
      target.mIvNextRow = null;
      target.mIvLastRow = null;
      target.mLlNextRowAction = null;
      target.mLineTop = null;
      target.mTvSaveDraft = null;
      target.mRlRoot = null;
      target.mTvCommentNum = null;
      target.mRlCommentNum = null;
      target.mTvOneNum = null;
      target.mTvOneEntityName = null;
      target.mTvTwoNum = null;
      target.mTvTwoEntityName = null;
      target.mTvThreeNum = null;
      target.mTvThreeEntityName = null;
      target.mTvFourNum = null;
      target.mTvFourEntityName = null;
      target.mTvRelevanceMore = null;
      target.mLlRelevanceMore = null;
      target.mLlRelevanceRow = null;
      target.mLlOneRelevance = null;
      target.mLlTwoRelevance = null;
      target.mLlThreeRelevance = null;
      target.mLlFourRelevance = null;
      target.mTvFiveNum = null;
      target.mTvFiveEntityName = null;
      target.mLlFiveRelevance = null;
      target.mTvCreateWorksheetRow = null;
      target.mIvLocation = null;
      target.mIvQrCode = null;
      target.mIvBarCode = null;
      target.mIvCopyBoard = null;
      target.mIvOcr = null;
      target.mIvMore = null;
      target.mLlQuickInputBar = null;
      target.mIvInputUp = null;
      target.mRlInputUp = null;
      target.mIvInputDown = null;
      target.mRlInputDown = null;
      target.mTvConfirmInput = null;
      target.mLlRightAction = null;
      target.mRlInputActionBar = null;
      target.mTvNegativeNumber = null;
      target.mEtReplace = null;
      target.mTvCreateWorksheetRowThenNext = null;
      target.mLlCreateBottom = null;
    }
  }
}
