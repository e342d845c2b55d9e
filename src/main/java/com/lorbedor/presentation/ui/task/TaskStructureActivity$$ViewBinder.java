/*
 * Assigns each view field of TaskStructureActivity from the layout by id and later clears the same
 * fields. bind looks up every id in source through Finder; findRequiredView fails with the quoted
 * field name when the id is absent, and castView checks the view's type for typed fields. bind
 * returns an InnerUnbinder that holds the target. That unbinder's unbind nulls the same fields and
 * works only once. A new view field needs a line in bind and a matching line in unbind.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class TaskStructureActivity$$ViewBinder<T extends TaskStructureActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Fields declared as plain View need only the lookup. Typed fields such as TextView also go
    // through castView, so a view of the wrong type fails here with the field's name rather than
    // later at use.
    target.mIvEmpty0 = finder.findRequiredView(source, R.id.iv_empty0, "field 'mIvEmpty0'");
    target.mIvDivider0 = finder.findRequiredView(source, R.id.iv_divider0, "field 'mIvDivider0'");
    target.mIvEmpty1 = finder.findRequiredView(source, R.id.iv_empty1, "field 'mIvEmpty1'");
    target.mTvProjectName = finder.castView(finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'"), R.id.tv_project_name, "field 'mTvProjectName'");
    target.mTvProjectModify = finder.castView(finder.findRequiredView(source, R.id.tv_project_modify, "field 'mTvProjectModify'"), R.id.tv_project_modify, "field 'mTvProjectModify'");
    target.mRlProjectRight = finder.castView(finder.findRequiredView(source, R.id.rl_project_right, "field 'mRlProjectRight'"), R.id.rl_project_right, "field 'mRlProjectRight'");
    target.mIvEmpty2 = finder.findRequiredView(source, R.id.iv_empty2, "field 'mIvEmpty2'");
    target.mIvDivider1 = finder.findRequiredView(source, R.id.iv_divider1, "field 'mIvDivider1'");
    target.mIvDivider2 = finder.findRequiredView(source, R.id.iv_divider2, "field 'mIvDivider2'");
    target.mIvEmpty3 = finder.findRequiredView(source, R.id.iv_empty3, "field 'mIvEmpty3'");
    target.mTvCurrentTaskName = finder.castView(finder.findRequiredView(source, R.id.tv_current_task_name, "field 'mTvCurrentTaskName'"), R.id.tv_current_task_name, "field 'mTvCurrentTaskName'");
    target.mIvCurrentTaskCharger = finder.castView(finder.findRequiredView(source, R.id.iv_current_task_charger, "field 'mIvCurrentTaskCharger'"), R.id.iv_current_task_charger, "field 'mIvCurrentTaskCharger'");
    target.mTvCurrentTaskModify = finder.castView(finder.findRequiredView(source, R.id.tv_current_task_modify, "field 'mTvCurrentTaskModify'"), R.id.tv_current_task_modify, "field 'mTvCurrentTaskModify'");
    target.mRlCurrentTaskRight = finder.castView(finder.findRequiredView(source, R.id.rl_current_task_right, "field 'mRlCurrentTaskRight'"), R.id.rl_current_task_right, "field 'mRlCurrentTaskRight'");
    target.mIvDivider3 = finder.findRequiredView(source, R.id.iv_divider3, "field 'mIvDivider3'");
    target.mLlAddChildTask = finder.castView(finder.findRequiredView(source, R.id.ll_add_child_task, "field 'mLlAddChildTask'"), R.id.ll_add_child_task, "field 'mLlAddChildTask'");
    target.mRecyclerViewSubTask = finder.castView(finder.findRequiredView(source, R.id.recycler_view_sub_task, "field 'mRecyclerViewSubTask'"), R.id.recycler_view_sub_task, "field 'mRecyclerViewSubTask'");
    target.mTvFolderName = finder.castView(finder.findRequiredView(source, R.id.tv_folder_name, "field 'mTvFolderName'"), R.id.tv_folder_name, "field 'mTvFolderName'");
    target.mTvStage = finder.castView(finder.findRequiredView(source, R.id.tv_stage, "field 'mTvStage'"), R.id.tv_stage, "field 'mTvStage'");
    target.mLlParentTask = finder.castView(finder.findRequiredView(source, R.id.ll_parent_task, "field 'mLlParentTask'"), R.id.ll_parent_task, "field 'mLlParentTask'");
    target.mTvLinkParentTask = finder.castView(finder.findRequiredView(source, R.id.tv_link_parent_task, "field 'mTvLinkParentTask'"), R.id.tv_link_parent_task, "field 'mTvLinkParentTask'");
    target.mLlSubTask = finder.castView(finder.findRequiredView(source, R.id.ll_sub_task, "field 'mLlSubTask'"), R.id.ll_sub_task, "field 'mLlSubTask'");
    target.mTvSubTaskCount = finder.castView(finder.findRequiredView(source, R.id.tv_sub_task_count, "field 'mTvSubTaskCount'"), R.id.tv_sub_task_count, "field 'mTvSubTaskCount'");
    target.mRecyclerViewParentTask = finder.castView(finder.findRequiredView(source, R.id.recycler_view_parent_task, "field 'mRecyclerViewParentTask'"), R.id.recycler_view_parent_task, "field 'mRecyclerViewParentTask'");
    target.mLlStage = finder.castView(finder.findRequiredView(source, R.id.ll_stage, "field 'mLlStage'"), R.id.ll_stage, "field 'mLlStage'");
    target.mIvBelongTo = finder.castView(finder.findRequiredView(source, R.id.iv_belong_to, "field 'mIvBelongTo'"), R.id.iv_belong_to, "field 'mIvBelongTo'");
    target.mIvFolder = finder.castView(finder.findRequiredView(source, R.id.iv_folder, "field 'mIvFolder'"), R.id.iv_folder, "field 'mIvFolder'");
    target.mIvParentTask = finder.castView(finder.findRequiredView(source, R.id.iv_parent_task, "field 'mIvParentTask'"), R.id.iv_parent_task, "field 'mIvParentTask'");
    target.mIvCurrentTask = finder.castView(finder.findRequiredView(source, R.id.iv_current_task, "field 'mIvCurrentTask'"), R.id.iv_current_task, "field 'mIvCurrentTask'");
    target.mTvModifyStage = finder.castView(finder.findRequiredView(source, R.id.tv_modify_stage, "field 'mTvModifyStage'"), R.id.tv_modify_stage, "field 'mTvModifyStage'");
    // mRootView must be a ScrollView, since scrollSubTaskTop calls smoothScrollTo on it and
    // refreshView toggles its visibility.
    target.mRootView = finder.castView(finder.findRequiredView(source, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'");
    target.mTvAddSubTask = finder.castView(finder.findRequiredView(source, R.id.tv_add_sub_task, "field 'mTvAddSubTask'"), R.id.tv_add_sub_task, "field 'mTvAddSubTask'");
    target.mEtSubTaskName = finder.castView(finder.findRequiredView(source, R.id.et_sub_task_name, "field 'mEtSubTaskName'"), R.id.et_sub_task_name, "field 'mEtSubTaskName'");
    target.mTabShadow = finder.castView(finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'"), R.id.tab_shadow, "field 'mTabShadow'");
    target.mTopView = finder.castView(finder.findRequiredView(source, R.id.top_view, "field 'mTopView'"), R.id.top_view, "field 'mTopView'");
    target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mLlContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'"), R.id.ll_content, "field 'mLlContent'");
    // The returned unbinder is the only handle for clearing these fields again.
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass whose unbind(T) clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind runs, and then lets go of it.
   */
  protected static class InnerUnbinder<T extends TaskStructureActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call throws, because target was nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped only after the fields are cleared, so an exception inside unbind(target) leaves
      // the unbinder usable again.
      this.target = null;
    }

    /**
     * Must list the same fields as bind, so that no view reference stays on the activity after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mIvEmpty0 = null;
      target.mIvDivider0 = null;
      target.mIvEmpty1 = null;
      target.mTvProjectName = null;
      target.mTvProjectModify = null;
      target.mRlProjectRight = null;
      target.mIvEmpty2 = null;
      target.mIvDivider1 = null;
      target.mIvDivider2 = null;
      target.mIvEmpty3 = null;
      target.mTvCurrentTaskName = null;
      target.mIvCurrentTaskCharger = null;
      target.mTvCurrentTaskModify = null;
      target.mRlCurrentTaskRight = null;
      target.mIvDivider3 = null;
      target.mLlAddChildTask = null;
      target.mRecyclerViewSubTask = null;
      target.mTvFolderName = null;
      target.mTvStage = null;
      target.mLlParentTask = null;
      target.mTvLinkParentTask = null;
      target.mLlSubTask = null;
      target.mTvSubTaskCount = null;
      target.mRecyclerViewParentTask = null;
      target.mLlStage = null;
      target.mIvBelongTo = null;
      target.mIvFolder = null;
      target.mIvParentTask = null;
      target.mIvCurrentTask = null;
      target.mTvModifyStage = null;
      target.mRootView = null;
      target.mTvAddSubTask = null;
      target.mEtSubTaskName = null;
      target.mTabShadow = null;
      target.mTopView = null;
      target.mVDivider = null;
      target.mLlContent = null;
    }
  }
}
