/*
 * Fills the project holder's name, selected-group and due-tip text views from its layout through
 * ButterKnife and returns an Unbinder that resets them. The holder's bind method depends on these
 * fields, so binding must happen first, and the unbinder can run only once.
 */
package com.lorbedor.presentation.ui.post.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostSelectableRangeAdapter$PostProjectViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.post.adapter.PostSelectableRangeAdapter.PostProjectViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each of the three required lookups fails with an error naming its field if the id is absent;
    // castView gives the view the field's type.
    InnerUnbinder<T> unbinder =  createUnbinder(target);
    target.mTvProjectName = finder.castView(finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'"), R.id.tv_project_name, "field 'mTvProjectName'");
    target.mTvSelectedGroupName = finder.castView(finder.findRequiredView(source, R.id.tv_selected_group_name, "field 'mTvSelectedGroupName'"), R.id.tv_selected_group_name, "field 'mTvSelectedGroupName'");
    target.mTvDueTips = finder.castView(finder.findRequiredView(source, R.id.tv_due_tips, "field 'mTvDueTips'"), R.id.tv_due_tips, "field 'mTvDueTips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.post.adapter.PostSelectableRangeAdapter.PostProjectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after delegating, so calling unbind again throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Any view added to bind needs a matching null assignment here to keep the two in step.
     */
    protected void unbind(T target) {
      target.mTvProjectName = null;
      target.mTvSelectedGroupName = null;
      target.mTvDueTips = null;
    }
  }
}
