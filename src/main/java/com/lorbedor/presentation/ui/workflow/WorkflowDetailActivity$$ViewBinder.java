/*
 * Copies each view of the workflow detail layout into the matching field of the activity and
 * returns an unbinder that clears those fields again. bind looks up every id in the source with
 * findRequiredView and, for fields of a widget type, narrows the result with castView. The text
 * passed with each lookup names the field in the error raised when an id is missing or has another
 * type. The unbinder keeps the target only until its first unbind, and the fields it nulls must
 * stay the same set that bind assigns.
 */
package com.lorbedor.presentation.ui.workflow;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkflowDetailActivity$$ViewBinder<T extends WorkflowDetailActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup, but it is returned only after every lookup
   * succeeds; a failing lookup throws with the field and id in its message.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mToolBar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'"), R.id.toolbar, "field 'mToolBar'");
    // mShadowView is declared as a plain View, so the found view is assigned as it is, without a
    // castView step.
    target.mShadowView = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    target.mTvSubmit = finder.castView((View) finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'"), R.id.tv_submit, "field 'mTvSubmit'");
    target.mTvVeto = finder.castView((View) finder.findRequiredView(source, R.id.tv_veto, "field 'mTvVeto'"), R.id.tv_veto, "field 'mTvVeto'");
    target.mTvPass = finder.castView((View) finder.findRequiredView(source, R.id.tv_pass, "field 'mTvPass'"), R.id.tv_pass, "field 'mTvPass'");
    target.mLlApprove = finder.castView((View) finder.findRequiredView(source, R.id.ll_approve, "field 'mLlApprove'"), R.id.ll_approve, "field 'mLlApprove'");
    target.mClRoot = finder.castView((View) finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'"), R.id.cl_root, "field 'mClRoot'");
    target.mFlDrawerContainer = finder.castView((View) finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mFlDrawerContainer'"), R.id.fl_drawer_container, "field 'mFlDrawerContainer'");
    target.mDrawerLayout = finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mFragmentContainer = finder.castView((View) finder.findRequiredView(source, R.id.fragment_container, "field 'mFragmentContainer'"), R.id.fragment_container, "field 'mFragmentContainer'");
    target.mTvAddApproval = finder.castView((View) finder.findRequiredView(source, R.id.tv_add_approval, "field 'mTvAddApproval'"), R.id.tv_add_approval, "field 'mTvAddApproval'");
    target.mTvTransferToOtherApproval = finder.castView((View) finder.findRequiredView(source, R.id.tv_transfer_to_other_approval, "field 'mTvTransferToOtherApproval'"), R.id.tv_transfer_to_other_approval, "field 'mTvTransferToOtherApproval'");
    target.mTvTransferToOtherEdit = finder.castView((View) finder.findRequiredView(source, R.id.tv_transfer_to_other_edit, "field 'mTvTransferToOtherEdit'"), R.id.tv_transfer_to_other_edit, "field 'mTvTransferToOtherEdit'");
    target.mLlUrge = finder.castView((View) finder.findRequiredView(source, R.id.ll_urge, "field 'mLlUrge'"), R.id.ll_urge, "field 'mLlUrge'");
    target.mLlRevoke = finder.castView((View) finder.findRequiredView(source, R.id.ll_revoke, "field 'mLlRevoke'"), R.id.ll_revoke, "field 'mLlRevoke'");
    target.mTvUrge = finder.castView((View) finder.findRequiredView(source, R.id.tv_urge, "field 'mTvUrge'"), R.id.tv_urge, "field 'mTvUrge'");
    // The id here is refresh_layout while the field is mSwipeRefresh, so renaming either one must
    // be matched both here and in unbind.
    target.mSwipeRefresh = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mSwipeRefresh'"), R.id.refresh_layout, "field 'mSwipeRefresh'");
    target.mLlVote = finder.castView((View) finder.findRequiredView(source, R.id.ll_vote, "field 'mLlVote'"), R.id.ll_vote, "field 'mLlVote'");
    target.mLlPass = finder.castView((View) finder.findRequiredView(source, R.id.ll_pass, "field 'mLlPass'"), R.id.ll_pass, "field 'mLlPass'");
    target.mTvStatusAndType = finder.castView((View) finder.findRequiredView(source, R.id.tv_status_and_type, "field 'mTvStatusAndType'"), R.id.tv_status_and_type, "field 'mTvStatusAndType'");
    target.mLlEmpty = finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
    return unbinder;
  }

  /**
   * Protected, so a binder for a subclass can return an InnerUnbinder subclass that also clears
   * the subclass's own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that are already cleared, so a second unbind throws instead
      // of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after the fields are nulled keeps a retained unbinder from holding
      // on to the activity.
      target = null;
    }

    /**
     * Sets each field that bind assigned back to null; a field added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.mToolBar = null;
      target.mShadowView = null;
      target.mTvSubmit = null;
      target.mTvVeto = null;
      target.mTvPass = null;
      target.mLlApprove = null;
      target.mClRoot = null;
      target.mFlDrawerContainer = null;
      target.mDrawerLayout = null;
      target.mFragmentContainer = null;
      target.mTvAddApproval = null;
      target.mTvTransferToOtherApproval = null;
      target.mTvTransferToOtherEdit = null;
      target.mLlUrge = null;
      target.mLlRevoke = null;
      target.mTvUrge = null;
      target.mSwipeRefresh = null;
      target.mLlVote = null;
      target.mLlPass = null;
      target.mTvStatusAndType = null;
      target.mLlEmpty = null;
    }
  }
}
