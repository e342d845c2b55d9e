/*
 * Fills a ProjectFolderViewHolder's icon and name fields from the row view by id. It returns an
 * unbinder that clears both fields on its first unbind and throws on any later call.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectFolderViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // The field names differ from the ids: folderIcon comes from img_item_project_folder and
    // folderName from tv_item_project_title. Renaming an id or a field means changing both this
    // lookup and the unbind below.
    target.folderIcon = finder.castView((View) finder.findRequiredView(source, R.id.img_item_project_folder, "field 'folderIcon'"), R.id.img_item_project_folder, "field 'folderIcon'");
    target.folderName = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_project_title, "field 'folderName'"), R.id.tv_item_project_title, "field 'folderName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so this check rejects any repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.folderIcon = null;
      target.folderName = null;
    }
  }
}
