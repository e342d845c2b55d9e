/*
 * ButterKnife binding for SelectProjectRoleActivity. bind looks up frame_container, recycler_view,
 * tv_btn_confirm and ll_bottom_bar in the source and casts each into the matching field. The
 * returned InnerUnbinder nulls all four fields and can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectProjectRoleActivity$$ViewBinder<T extends SelectProjectRoleActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each view is required: if the layout lacks one of these ids, findRequiredView throws with
    // the quoted field name, so every id must stay in activity_select_project_role.
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'");
    target.mTvBtnConfirm = finder.castView(view, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'");
    view = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'");
    target.mLlBottomBar = finder.castView(view, R.id.ll_bottom_bar, "field 'mLlBottomBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectProjectRoleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call fails here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields set in bind. A view added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.mFrameContainer = null;
      target.mRecyclerView = null;
      target.mTvBtnConfirm = null;
      target.mLlBottomBar = null;
    }
  }
}
