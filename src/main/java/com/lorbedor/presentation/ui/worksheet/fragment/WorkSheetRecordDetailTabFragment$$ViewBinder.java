/*
 * Connects the tab fragment's layout views to its fields, and later disconnects them. bind looks
 * up each view by resource id in the source through the Finder, casts it to the field's type and
 * assigns it, then returns an InnerUnbinder that holds the fragment. Calling unbind on that object
 * nulls the same fields again, so the fragment no longer holds views after its view is gone. bind
 * must run before any of these fields are read, and unbind may run only once per bind.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetRecordDetailTabFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it holds the very target whose fields are
    // assigned below.
    Unbinder unbinder = createUnbinder(target);
    // One local variable is reused for every lookup; each found view is only held long enough to
    // be cast and stored in its field.
    View view;
    // findRequiredView fails when the id is absent from the source, and it puts the quoted
    // description into the error. For example, a layout without R.id.tv_owner produces an error
    // naming field 'mTvOwner', which points straight at the field to check.
    view = finder.findRequiredView(source, R.id.tv_work_sheet, "field 'mTvWorkSheet'");
    // castView converts the found view to the declared type of mTvWorkSheet. A layout whose view
    // under this id has another class fails here, with the same field description in the message.
    target.mTvWorkSheet = finder.castView(view, R.id.tv_work_sheet, "field 'mTvWorkSheet'");
    view = finder.findRequiredView(source, R.id.tv_owner_title, "field 'mTvOwnerTitle'");
    target.mTvOwnerTitle = finder.castView(view, R.id.tv_owner_title, "field 'mTvOwnerTitle'");
    view = finder.findRequiredView(source, R.id.tv_owner, "field 'mTvOwner'");
    target.mTvOwner = finder.castView(view, R.id.tv_owner, "field 'mTvOwner'");
    view = finder.findRequiredView(source, R.id.ll_owner, "field 'mLlOwner'");
    target.mLlOwner = finder.castView(view, R.id.ll_owner, "field 'mLlOwner'");
    view = finder.findRequiredView(source, R.id.tv_row_title, "field 'mTvRowTitle'");
    target.mTvRowTitle = finder.castView(view, R.id.tv_row_title, "field 'mTvRowTitle'");
    view = finder.findRequiredView(source, R.id.ll_app_bar_hide_view, "field 'mLlAppBarHideView'");
    target.mLlAppBarHideView = finder.castView(view, R.id.ll_app_bar_hide_view, "field 'mLlAppBarHideView'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'mAppBar'");
    target.mAppBar = finder.castView(view, R.id.app_bar, "field 'mAppBar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_btn_list, "field 'mLlBtnList'");
    target.mLlBtnList = finder.castView(view, R.id.ll_btn_list, "field 'mLlBtnList'");
    view = finder.findRequiredView(source, R.id.ll_btn_container, "field 'mLlBtnContainer'");
    target.mLlBtnContainer = finder.castView(view, R.id.ll_btn_container, "field 'mLlBtnContainer'");
    view = finder.findRequiredView(source, R.id.tv_btn_more_num, "field 'mTvBtnMoreNum'");
    target.mTvBtnMoreNum = finder.castView(view, R.id.tv_btn_more_num, "field 'mTvBtnMoreNum'");
    view = finder.findRequiredView(source, R.id.ll_btn_more, "field 'mLlBtnMore'");
    target.mLlBtnMore = finder.castView(view, R.id.ll_btn_more, "field 'mLlBtnMore'");
    // Lookups run strictly in this order. If one of them fails, the fields assigned above it stay
    // set, the ones below stay null, and no unbinder is returned to clear them.
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
    target.mTvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'");
    view = finder.findRequiredView(source, R.id.rl_comment_num, "field 'mRlCommentNum'");
    target.mRlCommentNum = finder.castView(view, R.id.rl_comment_num, "field 'mRlCommentNum'");
    view = finder.findRequiredView(source, R.id.rl_qrcode, "field 'mRlQrcode'");
    target.mRlQrcode = finder.castView(view, R.id.rl_qrcode, "field 'mRlQrcode'");
    view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mTvAddRecord = finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
    // mLineTop takes the found view without castView, so that field is a plain View and any view
    // class under line_top is accepted.
    view = finder.findRequiredView(source, R.id.line_top, "field 'mLineTop'");
    target.mLineTop = view;
    view = finder.findRequiredView(source, R.id.iv_location, "field 'mIvLocation'");
    target.mIvLocation = finder.castView(view, R.id.iv_location, "field 'mIvLocation'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.iv_bar_code, "field 'mIvBarCode'");
    target.mIvBarCode = finder.castView(view, R.id.iv_bar_code, "field 'mIvBarCode'");
    view = finder.findRequiredView(source, R.id.iv_copy_board, "field 'mIvCopyBoard'");
    target.mIvCopyBoard = finder.castView(view, R.id.iv_copy_board, "field 'mIvCopyBoard'");
    view = finder.findRequiredView(source, R.id.iv_ocr, "field 'mIvOcr'");
    target.mIvOcr = finder.castView(view, R.id.iv_ocr, "field 'mIvOcr'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view = finder.findRequiredView(source, R.id.ll_quick_input_bar, "field 'mLlQuickInputBar'");
    target.mLlQuickInputBar = finder.castView(view, R.id.ll_quick_input_bar, "field 'mLlQuickInputBar'");
    view = finder.findRequiredView(source, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    target.mTvNegativeNumber = finder.castView(view, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    view = finder.findRequiredView(source, R.id.iv_input_up, "field 'mIvInputUp'");
    target.mIvInputUp = finder.castView(view, R.id.iv_input_up, "field 'mIvInputUp'");
    view = finder.findRequiredView(source, R.id.rl_input_up, "field 'mRlInputUp'");
    target.mRlInputUp = finder.castView(view, R.id.rl_input_up, "field 'mRlInputUp'");
    view = finder.findRequiredView(source, R.id.iv_input_down, "field 'mIvInputDown'");
    target.mIvInputDown = finder.castView(view, R.id.iv_input_down, "field 'mIvInputDown'");
    view = finder.findRequiredView(source, R.id.rl_input_down, "field 'mRlInputDown'");
    target.mRlInputDown = finder.castView(view, R.id.rl_input_down, "field 'mRlInputDown'");
    view = finder.findRequiredView(source, R.id.tv_confirm_input, "field 'mTvConfirmInput'");
    target.mTvConfirmInput = finder.castView(view, R.id.tv_confirm_input, "field 'mTvConfirmInput'");
    view = finder.findRequiredView(source, R.id.ll_right_action, "field 'mLlRightAction'");
    target.mLlRightAction = finder.castView(view, R.id.ll_right_action, "field 'mLlRightAction'");
    view = finder.findRequiredView(source, R.id.rl_input_action_bar, "field 'mRlInputActionBar'");
    target.mRlInputActionBar = finder.castView(view, R.id.rl_input_action_bar, "field 'mRlInputActionBar'");
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'mIvComment'");
    target.mIvComment = finder.castView(view, R.id.iv_comment, "field 'mIvComment'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment'");
    target.mLlComment = finder.castView(view, R.id.ll_comment, "field 'mLlComment'");
    // As with mLineTop, mTabDivider is assigned the raw View, so no cast can fail for this id.
    view = finder.findRequiredView(source, R.id.tab_divider, "field 'mTabDivider'");
    target.mTabDivider = view;
    view = finder.findRequiredView(source, R.id.ll_next_row_action, "field 'mLlNextRowAction'");
    target.mLlNextRowAction = finder.castView(view, R.id.ll_next_row_action, "field 'mLlNextRowAction'");
    view = finder.findRequiredView(source, R.id.ll_bottom_action, "field 'mLlBottomAction'");
    target.mLlBottomAction = finder.castView(view, R.id.ll_bottom_action, "field 'mLlBottomAction'");
    view = finder.findRequiredView(source, R.id.iv_next_row, "field 'mIvNextRow'");
    target.mIvNextRow = finder.castView(view, R.id.iv_next_row, "field 'mIvNextRow'");
    view = finder.findRequiredView(source, R.id.iv_mask_decrypt, "field 'mIvMaskDecrypt'");
    target.mIvMaskDecrypt = finder.castView(view, R.id.iv_mask_decrypt, "field 'mIvMaskDecrypt'");
    view = finder.findRequiredView(source, R.id.tv_save_draft, "field 'mTvSaveDraft'");
    target.mTvSaveDraft = finder.castView(view, R.id.tv_save_draft, "field 'mTvSaveDraft'");
    view = finder.findRequiredView(source, R.id.tv_create_worksheet_row_then_next, "field 'mTvCreateWorksheetRowThenNext'");
    target.mTvCreateWorksheetRowThenNext = finder.castView(view, R.id.tv_create_worksheet_row_then_next, "field 'mTvCreateWorksheetRowThenNext'");
    view = finder.findRequiredView(source, R.id.tv_create_worksheet_row, "field 'mTvCreateWorksheetRow'");
    target.mTvCreateWorksheetRow = finder.castView(view, R.id.tv_create_worksheet_row, "field 'mTvCreateWorksheetRow'");
    view = finder.findRequiredView(source, R.id.ll_create_bottom, "field 'mLlCreateBottom'");
    target.mLlCreateBottom = finder.castView(view, R.id.ll_create_bottom, "field 'mLlCreateBottom'");
    // The returned unbinder is the only object that clears these fields, so the caller must keep
    // it until the view is torn down.
    return unbinder;
  }

  /**
   * This is protected and returns the generic InnerUnbinder, so a binder for a subclass of the
   * fragment can override it and return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment until unbind is called. It is generic over the fragment type so that
   * fragment subclasses can reuse it.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment> implements Unbinder {
    /**
     * Not final: unbind sets it to null, and that null is how a second unbind call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The field is read into a local once, so the null check and the clearing below both act on
      // the same reference.
      T target = this.target;
      // A second unbind throws IllegalStateException instead of silently doing nothing, so each
      // bind must be matched by exactly one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped only after the fields are nulled, so the unbinder itself no
      // longer keeps the fragment reachable.
      this.target = null;
    }

    /**
     * Nulls the same fields that bind assigned, in the same order, including the two raw View
     * fields. It is protected so that a subclass unbinder can clear extra fields and call this
     * one.
     */
    protected void unbind(T target) {
      target.mTvWorkSheet = null;
      target.mTvOwnerTitle = null;
      target.mTvOwner = null;
      target.mLlOwner = null;
      target.mTvRowTitle = null;
      target.mLlAppBarHideView = null;
      target.mTabLayout = null;
      target.mAppBar = null;
      target.mViewPager = null;
      target.mLlBtnList = null;
      target.mLlBtnContainer = null;
      target.mTvBtnMoreNum = null;
      target.mLlBtnMore = null;
      target.mRoot = null;
      target.mTvCommentNum = null;
      target.mRlCommentNum = null;
      target.mRlQrcode = null;
      target.mTvAddRecord = null;
      target.mLineTop = null;
      target.mIvLocation = null;
      target.mIvQrCode = null;
      target.mIvBarCode = null;
      target.mIvCopyBoard = null;
      target.mIvOcr = null;
      target.mIvMore = null;
      target.mLlQuickInputBar = null;
      target.mTvNegativeNumber = null;
      target.mIvInputUp = null;
      target.mRlInputUp = null;
      target.mIvInputDown = null;
      target.mRlInputDown = null;
      target.mTvConfirmInput = null;
      target.mLlRightAction = null;
      target.mRlInputActionBar = null;
      target.mIvComment = null;
      target.mLlComment = null;
      target.mTabDivider = null;
      target.mLlNextRowAction = null;
      target.mLlBottomAction = null;
      target.mIvNextRow = null;
      target.mIvMaskDecrypt = null;
      target.mTvSaveDraft = null;
      target.mTvCreateWorksheetRowThenNext = null;
      target.mTvCreateWorksheetRow = null;
      target.mLlCreateBottom = null;
    }
  }
}
