/*
 * Binds and releases the seven views of SelectWorkSheetMemberFiledDefaultStyleActivity. bind looks
 * up each view by id with findRequiredView, casts it, stores it on the matching target field and
 * returns an InnerUnbinder that holds the target. unbind sets those fields back to null and works
 * only once, because the target reference is cleared after the first call.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetMemberFiledDefaultStyleActivity$$ViewBinder<T extends SelectWorkSheetMemberFiledDefaultStyleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is used for every id, so each of these views has to exist in the layout
    // being bound.
    view = finder.findRequiredView(source, R.id.rl_not_set, "field 'mRlNotSet'");
    target.mRlNotSet = finder.castView(view, R.id.rl_not_set, "field 'mRlNotSet'");
    view = finder.findRequiredView(source, R.id.rl_creater, "field 'mRlCreater'");
    target.mRlCreater = finder.castView(view, R.id.rl_creater, "field 'mRlCreater'");
    view = finder.findRequiredView(source, R.id.rl_custom_member, "field 'mRlCustomMember'");
    target.mRlCustomMember = finder.castView(view, R.id.rl_custom_member, "field 'mRlCustomMember'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_not_setting, "field 'mIvNotSetting'");
    target.mIvNotSetting = finder.castView(view, R.id.iv_not_setting, "field 'mIvNotSetting'");
    view = finder.findRequiredView(source, R.id.iv_creater, "field 'mIvCreater'");
    target.mIvCreater = finder.castView(view, R.id.iv_creater, "field 'mIvCreater'");
    view = finder.findRequiredView(source, R.id.iv_custom_member, "field 'mIvCustomMember'");
    target.mIvCustomMember = finder.castView(view, R.id.iv_custom_member, "field 'mIvCustomMember'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkSheetMemberFiledDefaultStyleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target doubles as the "already unbound" flag, so a second unbind() throws instead
      // of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind() set, so the unbound activity no longer refers to those
     * views.
     */
    protected void unbind(T target) {
      target.mRlNotSet = null;
      target.mRlCreater = null;
      target.mRlCustomMember = null;
      target.mRecyclerView = null;
      target.mIvNotSetting = null;
      target.mIvCreater = null;
      target.mIvCustomMember = null;
    }
  }
}
