/*
 * Shows a project folder as a child row in an expandable list, with a background shade chosen by
 * the caller, a fixed folder icon and the folder name. Taps report the row position, the folder
 * and the company id to a listener. The listener can be set at any time because it is read only
 * when a tap arrives.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.ProjectFolder;

import rx.functions.Action1;

public class ProjectFolderViewHolder extends ChildViewHolder {
  public ImageView folderIcon;
  public TextView folderName;

  private ProjectFolderViewHolder.OnProjectFolderItemClickListener mProjectFolderItemClickListener;

  public ProjectFolderViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void bindProjectFolder(final String companyId, final ProjectFolder folder, boolean isGrayBg) {
    // Both branches set a colour, so a reused row never keeps the shade it had for a different
    // item.
    if (isGrayBg) {
      this.itemView.setBackgroundColor(ResUtil.getColorRes(R.color.bg_f9));
    } else {
      this.itemView.setBackgroundColor(Color.WHITE);
    }

    // folder and companyId are final so the click handler can capture them, while the position
    // comes from getLayoutPosition at tap time. A tap before a listener is set is ignored.
    RxView.clicks(itemView).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        if (mProjectFolderItemClickListener != null) {
          mProjectFolderItemClickListener.onProjectFolderItemClick(getLayoutPosition(), folder, companyId);
        }
      }
    });

    folderName.setText(folder.file_name);
    folderIcon.setImageResource(R.drawable.task_folder);
  }

  public void setProjectFolderItemClickListener(OnProjectFolderItemClickListener itemClickListener) {
    mProjectFolderItemClickListener = itemClickListener;
  }

  /**
   * childPosition receives the holder's layout position in the list, not an index within its
   * parent group.
   */
  public interface OnProjectFolderItemClickListener {
    void onProjectFolderItemClick(int childPosition, ProjectFolder projectFolder, String companyId);
  }
}
