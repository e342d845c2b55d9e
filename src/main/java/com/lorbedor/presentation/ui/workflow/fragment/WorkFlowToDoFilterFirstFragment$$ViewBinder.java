/*
 * Connects the filter fragment's layout views to its fields and routes clicks on three radio
 * buttons to the fragment's onClick, then returns an unbinder that undoes both. bind looks up each
 * required view by id in source through the Finder and casts it to the field's type. It also
 * records the three clickable views on the InnerUnbinder so their listeners can be detached later.
 * createUnbinder lets a subclass supply its own unbinder. Each bind allows exactly one unbind; a
 * second call throws because the target reference has already been cleared.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

@SuppressWarnings("unchecked")
public class WorkFlowToDoFilterFirstFragment$$ViewBinder<T extends WorkFlowToDoFilterFirstFragment> implements ViewBinder<T> {
  /**
   * The quoted description passed with each id names the field, and where relevant the method, in
   * the error the Finder reports when a view is missing or has the wrong type.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookups so that each clickable view can be recorded on it
    // as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvReset = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'"), R.id.tv_reset, "field 'mTvReset'");
    target.mTvConfirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'"), R.id.tv_confirm, "field 'mTvConfirm'");
    target.mLlBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
    View view;
    // One lookup serves both the field and the click listener, so the description names both.
    view = (View) finder.findRequiredView(source, R.id.rb_status_all, "field 'mRbStatusAll' and method 'onClick'");
    target.mRbStatusAll = (RadioButton) finder.castView(view, R.id.rb_status_all, "field 'mRbStatusAll'");
    // The view is kept on the unbinder as well as on the fragment, so unbind can remove the
    // listener from this reference.
    unbinder.rbStatusAllView = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession, so a
    // double tap reaches the fragment's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This follows the same pattern as the "all" button: one lookup for both field and listener,
    // with the view recorded for unbind.
    view = (View) finder.findRequiredView(source, R.id.rb_status_wait_approval, "field 'mRbStatusWaitApproval' and method 'onClick'");
    target.mRbStatusWaitApproval = (RadioButton) finder.castView(view, R.id.rb_status_wait_approval, "field 'mRbStatusWaitApproval'");
    unbinder.rbStatusWaitApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the third and last radio button that forwards clicks to onClick; all three share the
    // same handler, which tells them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.rb_status_wait_input, "field 'mRbStatusWaitInput' and method 'onClick'");
    target.mRbStatusWaitInput = (RadioButton) finder.castView(view, R.id.rb_status_wait_input, "field 'mRbStatusWaitInput'");
    unbinder.rbStatusWaitInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus'"), R.id.ll_status, "field 'mLlStatus'");
    target.mTvAccountName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_account_name, "field 'mTvAccountName'"), R.id.tv_account_name, "field 'mTvAccountName'");
    target.mRlSelectCreateAccount = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_select_create_account, "field 'mRlSelectCreateAccount'"), R.id.rl_select_create_account, "field 'mRlSelectCreateAccount'");
    target.mLlSelectCreateAccount = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select_create_account, "field 'mLlSelectCreateAccount'"), R.id.ll_select_create_account, "field 'mLlSelectCreateAccount'");
    target.mRecyclerViewApp = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_app, "field 'mRecyclerViewApp'"), R.id.recycler_view_app, "field 'mRecyclerViewApp'");
    target.mLlSelectApk = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select_apk, "field 'mLlSelectApk'"), R.id.ll_select_apk, "field 'mLlSelectApk'");
    target.mScrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
    // The field's declared type is plain View, so the cast step used for the other fields is
    // unnecessary here.
    target.mTabShadow = (View) finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can return an InnerUnbinder subclass that
   * clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The unbinder holds the target and the three views that received listeners, because unbind must
   * reach those views after the fragment's fields are set to null.
   */
  protected static class InnerUnbinder<T extends WorkFlowToDoFilterFirstFragment> implements Unbinder {
    /**
     * This reference is non-null from construction until the first unbind; null marks the bindings
     * as already cleared.
     */
    private T target;

    View rbStatusAllView;

    View rbStatusWaitApprovalView;

    View rbStatusWaitInputView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time fails fast here instead of touching views that belong to a
      // destroyed layout.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after the field reset succeeds, so the guard above trips on any
      // later call.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvReset = null;
      target.mTvConfirm = null;
      target.mLlBottom = null;
      // Removing each listener drops the anonymous listener's reference to the fragment, so the
      // view no longer keeps the fragment reachable.
      rbStatusAllView.setOnClickListener(null);
      target.mRbStatusAll = null;
      rbStatusWaitApprovalView.setOnClickListener(null);
      target.mRbStatusWaitApproval = null;
      rbStatusWaitInputView.setOnClickListener(null);
      target.mRbStatusWaitInput = null;
      target.mLlStatus = null;
      target.mTvAccountName = null;
      target.mRlSelectCreateAccount = null;
      target.mLlSelectCreateAccount = null;
      target.mRecyclerViewApp = null;
      target.mLlSelectApk = null;
      target.mScrollView = null;
      target.mTabShadow = null;
    }
  }
}
