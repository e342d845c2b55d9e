/*
 * Binds the filter fragment's layout views into the fragment's fields by resource id and routes
 * radio-button clicks back to it. bind looks up each view, casts it to its field's type and stores
 * it on the target. Clicks on the handle-result buttons go to target.onClick and clicks on the
 * status buttons go to target.onClickStatus. The returned InnerUnbinder keeps its own references
 * to the eleven clickable views, so unbind can detach their listeners before nulling every field.
 * Fields are usable only between bind and unbind, and unbind can run only once.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Implements ButterKnife's ViewBinder contract, and ButterKnife.bind(this, view) in the fragment
 * reaches bind. The type bound T lets it serve subclasses of the fragment too.
 */
public class WorkFlowCompleteFilterFirstFragment$$ViewBinder<T extends WorkFlowCompleteFilterFirstFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is missing from source, and castView fails when the view
    // is not the field's type. The quoted description names the field in either error.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvReset = finder.castView(finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'"), R.id.tv_reset, "field 'mTvReset'");
    target.mTvConfirm = finder.castView(finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'"), R.id.tv_confirm, "field 'mTvConfirm'");
    target.mLlBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
    // One local is reused for every clickable view, and each one is copied to the unbinder before
    // the variable is overwritten.
    View view;
    // The description names both the field and the click method, because a missing view breaks
    // both bindings.
    view = finder.findRequiredView(source, R.id.rb_handle_result_all, "field 'mRbHandleResultAll' and method 'onClick'");
    target.mRbHandleResultAll = finder.castView(view, R.id.rb_handle_result_all, "field 'mRbHandleResultAll'");
    // This reference lives on the unbinder rather than on the fragment, so unbind can still reach
    // the view to remove its listener.
    unbinder.handleResultAllView = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops a click arriving in the same
    // frame as the previous one, so rapid double taps reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven handle-result buttons share this one method, and onClick tells them apart by
        // view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_handle_result_input, "field 'mRbHandleResultInput' and method 'onClick'");
    target.mRbHandleResultInput = finder.castView(view, R.id.rb_handle_result_input, "field 'mRbHandleResultInput'");
    unbinder.handleResultInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_handle_result_approval, "field 'mRbHandleResultApproval' and method 'onClick'");
    target.mRbHandleResultApproval = finder.castView(view, R.id.rb_handle_result_approval, "field 'mRbHandleResultApproval'");
    unbinder.handleResultApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_handle_result_refuse, "field 'mRbHandleResultRefuse' and method 'onClick'");
    target.mRbHandleResultRefuse = finder.castView(view, R.id.rb_handle_result_refuse, "field 'mRbHandleResultRefuse'");
    unbinder.handleResultRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container layout is only stored, with no listener, so the unbinder keeps no reference to
    // it.
    target.mLlHandleResult = finder.castView(finder.findRequiredView(source, R.id.ll_handle_result, "field 'mLlHandleResult'"), R.id.ll_handle_result, "field 'mLlHandleResult'");
    // The status buttons route to onClickStatus instead, which writes a separate filter field,
    // statusResult.
    view = finder.findRequiredView(source, R.id.rb_status_all, "field 'mRbStatusAll' and method 'onClickStatus'");
    target.mRbStatusAll = finder.castView(view, R.id.rb_status_all, "field 'mRbStatusAll'");
    unbinder.statusAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStatus(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_status_passed, "field 'mRbStatusPassed' and method 'onClickStatus'");
    target.mRbStatusPassed = finder.castView(view, R.id.rb_status_passed, "field 'mRbStatusPassed'");
    unbinder.statusPassedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStatus(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_status_refused, "field 'mRbStatusRefused' and method 'onClickStatus'");
    target.mRbStatusRefused = finder.castView(view, R.id.rb_status_refused, "field 'mRbStatusRefused'");
    unbinder.statusRefusedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStatus(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_status_stoped, "field 'mRbStatusStoped' and method 'onClickStatus'");
    target.mRbStatusStoped = finder.castView(view, R.id.rb_status_stoped, "field 'mRbStatusStoped'");
    unbinder.statusStopedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStatus(p0);
      }
    });
    target.mLlStatus = finder.castView(finder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus'"), R.id.ll_status, "field 'mLlStatus'");
    target.mTvApkName = finder.castView(finder.findRequiredView(source, R.id.tv_apk_name, "field 'mTvApkName'"), R.id.tv_apk_name, "field 'mTvApkName'");
    target.mRlSelectApk = finder.castView(finder.findRequiredView(source, R.id.rl_select_apk, "field 'mRlSelectApk'"), R.id.rl_select_apk, "field 'mRlSelectApk'");
    target.mLlSelectApk = finder.castView(finder.findRequiredView(source, R.id.ll_select_apk, "field 'mLlSelectApk'"), R.id.ll_select_apk, "field 'mLlSelectApk'");
    target.mTvAccountName = finder.castView(finder.findRequiredView(source, R.id.tv_account_name, "field 'mTvAccountName'"), R.id.tv_account_name, "field 'mTvAccountName'");
    target.mRlSelectCreateAccount = finder.castView(finder.findRequiredView(source, R.id.rl_select_create_account, "field 'mRlSelectCreateAccount'"), R.id.rl_select_create_account, "field 'mRlSelectCreateAccount'");
    // mVDivider and mTabShadow are declared as plain View, so the found view is assigned without
    // castView.
    target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mLlSelectCreateAccount = finder.castView(finder.findRequiredView(source, R.id.ll_select_create_account, "field 'mLlSelectCreateAccount'"), R.id.ll_select_create_account, "field 'mLlSelectCreateAccount'");
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
    target.mTabShadow = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    // The three "other" handle-result buttons are bound after the unrelated views but use the same
    // onClick path as the first four.
    view = finder.findRequiredView(source, R.id.rb_handle_result_other_input, "field 'mRbHandleResultOtherInput' and method 'onClick'");
    target.mRbHandleResultOtherInput = finder.castView(view, R.id.rb_handle_result_other_input, "field 'mRbHandleResultOtherInput'");
    unbinder.handleResultOtherInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_handle_result_other_approval, "field 'mRbHandleResultOtherApproval' and method 'onClick'");
    target.mRbHandleResultOtherApproval = finder.castView(view, R.id.rb_handle_result_other_approval, "field 'mRbHandleResultOtherApproval'");
    unbinder.handleResultOtherApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_handle_result_other_ad_sign, "field 'mRbHandleResultOtherAdSign' and method 'onClick'");
    target.mRbHandleResultOtherAdSign = finder.castView(view, R.id.rb_handle_result_other_ad_sign, "field 'mRbHandleResultOtherAdSign'");
    unbinder.handleResultOtherAdSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTimeDuration = finder.castView(finder.findRequiredView(source, R.id.tv_time_duration, "field 'mTvTimeDuration'"), R.id.tv_time_duration, "field 'mTvTimeDuration'");
    target.mRlSelectTimeDuration = finder.castView(finder.findRequiredView(source, R.id.rl_select_time_duration, "field 'mRlSelectTimeDuration'"), R.id.rl_select_time_duration, "field 'mRlSelectTimeDuration'");
    target.mLlTimeDuration = finder.castView(finder.findRequiredView(source, R.id.ll_time_duration, "field 'mLlTimeDuration'"), R.id.ll_time_duration, "field 'mLlTimeDuration'");
    // Every required view has been found at this point, because any missing id would already have
    // thrown.
    return unbinder;
  }

  /**
   * A subclass can override this to return a derived InnerUnbinder that clears extra bindings by
   * overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each view that received a click listener, which is the state needed to
   * undo bind.
   */
  protected static class InnerUnbinder<T extends WorkFlowCompleteFilterFirstFragment> implements Unbinder {
    private T target;

    /**
     * Each of these eleven fields mirrors a click-bound view recorded in bind and is read back
     * only in unbind(T).
     */
    View handleResultAllView;

    View handleResultInputView;

    View handleResultApprovalView;

    View handleResultRefuseView;

    View statusAllView;

    View statusPassedView;

    View statusRefusedView;

    View statusStopedView;

    View handleResultOtherInputView;

    View handleResultOtherApprovalView;

    View handleResultOtherAdSignView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind throws instead of
      // touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared after unbind(target) so the guard above trips on any later call.
      this.target = null;
    }

    /**
     * For each clickable button, the listener is removed through the stored view before the
     * fragment's field is nulled. The steps follow the same order as bind.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvReset = null;
      target.mTvConfirm = null;
      target.mLlBottom = null;
      handleResultAllView.setOnClickListener(null);
      target.mRbHandleResultAll = null;
      handleResultInputView.setOnClickListener(null);
      target.mRbHandleResultInput = null;
      handleResultApprovalView.setOnClickListener(null);
      target.mRbHandleResultApproval = null;
      handleResultRefuseView.setOnClickListener(null);
      target.mRbHandleResultRefuse = null;
      target.mLlHandleResult = null;
      statusAllView.setOnClickListener(null);
      target.mRbStatusAll = null;
      statusPassedView.setOnClickListener(null);
      target.mRbStatusPassed = null;
      statusRefusedView.setOnClickListener(null);
      target.mRbStatusRefused = null;
      statusStopedView.setOnClickListener(null);
      target.mRbStatusStoped = null;
      target.mLlStatus = null;
      target.mTvApkName = null;
      target.mRlSelectApk = null;
      target.mLlSelectApk = null;
      target.mTvAccountName = null;
      target.mRlSelectCreateAccount = null;
      target.mVDivider = null;
      target.mLlSelectCreateAccount = null;
      target.mScrollView = null;
      target.mTabShadow = null;
      handleResultOtherInputView.setOnClickListener(null);
      target.mRbHandleResultOtherInput = null;
      handleResultOtherApprovalView.setOnClickListener(null);
      target.mRbHandleResultOtherApproval = null;
      handleResultOtherAdSignView.setOnClickListener(null);
      target.mRbHandleResultOtherAdSign = null;
      target.mTvTimeDuration = null;
      target.mRlSelectTimeDuration = null;
      target.mLlTimeDuration = null;
    }
  }
}
