/*
 * Screen that lists a project's stages (boards) in a draggable linear layout, letting the user
 * reorder, rename, delete and insert stages. Edits are sent to the injected presenter, and the
 * presenter reports back through the IProjectBoardSettingView callbacks, which update the local
 * list and the controller. The list is changed only in those callbacks, so the screen reflects
 * what the presenter confirmed. initData decides the edit permission before the first load. Each
 * setData call then reapplies that permission to dragging and reattaches the layout listeners.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.app.views.draggedlinearlayout.MDA_DraggedLinearLayout;
import com.lorbedor.app.views.draggedlinearlayout.MDA_DraggedLinearLayoutController;
import com.lorbedor.app.views.draggedlinearlayout.MDA_DraggedLinearLayoutListener;
import com.lorbedor.app.views.draggedlinearlayout.OnDragItemClickListener;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectBoardSettingView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProjectBoardSettingActivity extends BaseActivityV2 implements IProjectBoardSettingView {

    @Inject
    IProjectBoardSettingPresenter mPresenter;

    MDA_DraggedLinearLayout dllMain;
    ScrollView svMain;

    String projectId;
    ProjectDetail mProjectDetail;
    /**
     * Chooses the permission rule in initData: 0 allows editing for permission 5 or 8, and 1
     * allows it for any non-zero permission. Any other value leaves editing off.
     */
    int mStageConfig;

    /**
     * This same list is handed to the controller. setData clears and refills it in place, so the
     * controller keeps working on the current contents.
     */
    private ArrayList<ProjectBoard> data = new ArrayList<>();
    private MDA_DraggedLinearLayoutController<ProjectBoard> controller;
    private boolean mPermissionToEditBoard;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.set_stage));
        // Runs again on every setData, replacing the previously set listeners.
        dllMain.setDraggedLinearLayoutListener(new MDA_DraggedLinearLayoutListener() {
            @Override
            public void onItemMoved(int oldIndex, int newIndex) {
                // The stage_id is read at oldIndex because the local list has not been reordered
                // yet; only onModifyStage moves the item. The new position is sent 1-based, so a
                // drag to index 2 sends "3".
                mPresenter.modifyProjectBoard(oldIndex, newIndex, mProjectDetail.folder_id, data.get(oldIndex).stage_id, null, String.valueOf(newIndex + 1), mProjectDetail.project_id);
            }
        });
        dllMain.setOnDragItemClickListener(new OnDragItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Without edit permission, tapping a stage does nothing.
                if (mPermissionToEditBoard) {
                    showItemPopMenu(position);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_task_project_stage, menu);
        menu.findItem(R.id.menu_task_project_stage_add).setVisible(mPermissionToEditBoard);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_task_project_stage_add) {
            // With no stages loaded the insert picker would have nothing to choose from, so the
            // stages are requested again instead.
            if (this.data == null || this.data.size() == 0) {
                mPresenter.getProjectBoardsById(mProjectDetail.folder_id, projectId);
            } else {
                showStageAddDialog();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        // Must run before setData and onCreateOptionsMenu read mPermissionToEditBoard; if
        // mStageConfig matches neither branch, the flag stays false.
        if (mStageConfig == 0) {
            mPermissionToEditBoard = mProjectDetail.permission == 5 || mProjectDetail.permission == 8;
        } else if (mStageConfig == 1) {
            mPermissionToEditBoard = mProjectDetail.permission != 0;
        }
        // Each row shows only the stage name, read from the shared list at the row's position.
        controller = new MDA_DraggedLinearLayoutController<ProjectBoard>(
                data, R.layout.item_task_project_stage) {
            @Override
            public void bindData(View item, int position) {
                ((TextView) item.findViewById(R.id.tv_item_task_project_stage_title)).setText(ProjectBoardSettingActivity.this.data.get(position).stage_name);
            }
        };
        dllMain.setController(controller);
        // First load; the result comes back through setData.
        mPresenter.getProjectBoardsById(mProjectDetail.folder_id, projectId);
    }

    /**
     * The position is captured when the sheet opens, and both actions look up the stage by that
     * index. Delete passes the index so onDestroyStageSuccess can remove the same row.
     */
    private void showItemPopMenu(final int position) {
        new BottomSheet.Builder(this).sheet(R.menu.menu_sheet_edit_board).listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_sheet_delete:
                        mPresenter.deleteProjectBoard(mProjectDetail.folder_id, data.get(position).stage_id, position, mProjectDetail.project_id);
                        break;
                    case R.id.menu_sheet_edit:
                        // The edit dialog is prefilled with the current name; the rename is
                        // applied locally only in onModifyStageName.
                        showStageTitleEnterDialog(ProjectBoardSettingActivity.this, data.get(position).stage_name, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                mPresenter.modifyProjectBoardName(position, mProjectDetail.folder_id, data.get(position).stage_id, input.toString(), mProjectDetail.project_id);
                                dialog.dismiss();
                            }
                        });
                        break;
                }
                return false;
            }
        }).show();
    }

    private void showStageAddDialog() {
        // The picker lists the existing stages, and the new stage goes right after the chosen one.
        // Picking index 0 sends stage number 0 + 2 = 2, and onAddStageSuccess inserts at 2 - 1 =
        // 1.
        new MaterialDialog.Builder(this).title(R.string.task_select_stage_create).adapter(new DialogListAdapter(this, data.size()) {
            @Override
            public void setText(int position, TextView tvText) {
                tvText.setText(ProjectBoardSettingActivity.this.data.get(position).stage_name);
            }
        }, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, final int which, CharSequence text) {
                showStageTitleEnterDialog(ProjectBoardSettingActivity.this, "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog materialDialog, CharSequence s) {
                        // The name is trimmed before sending, so surrounding spaces are not
                        // stored.
                        mPresenter.addProjectBoard(mProjectDetail.folder_id, s.toString().trim(), which + 2, mProjectDetail.project_id);
                    }
                });
                // The picker is cancelled once the name dialog has been opened, so only the name
                // dialog stays on screen.
                dialog.cancel();
            }
        }).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_project_stage;
    }

    /**
     * The given callback is wrapped so that the dialog is dismissed after forwarding the input. A
     * null callback is allowed and only closes the dialog.
     */
    public MaterialDialog showStageTitleEnterDialog(Activity activity, String prefilled, final MaterialDialog.InputCallback callback) {
        return DialogUtil.showInputDialog(activity
                , activity.getString(R.string.task_project_stage_enter_title)
                , activity.getString(R.string.task_project_stage_enter_title)
                , prefilled
                , activity.getString(R.string.task_project_stage_title_cant_be_null)
                , new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence s) {
                        String name = s.toString();
                        if (callback != null) {
                            callback.onInput(dialog, name);
                        }
                        dialog.dismiss();
                    }
                }
                , null);
    }

    @Override
    public void setData(List<ProjectBoard> data) {
        this.data.clear();
        this.data.addAll(data);
        // The controller is refreshed after the list is refilled, so it never renders a
        // half-filled list.
        controller.notifyDataSetChanged();
        // Dragging follows the same permission as the menus, and it is reapplied on each load.
        dllMain.setIsDragEnabled(mPermissionToEditBoard);
        setView();
    }

    @Override
    public void onDestroyStageSuccess(int position) {
        controller.removeItem(position);
    }

    @Override
    public void onAddStageSuccess(String title, int stageNo, String stageId) {
        ProjectBoard board = new ProjectBoard();
        board.stage_id = stageId;
        board.stage_name = title;
        // stageNo is 1-based, so stage 2 is inserted at index 1.
        controller.addItem(stageNo - 1, board);
        controller.notifyDataSetChanged();
    }

    @Override
    public void onModifyStage(int oldStageNo, int newStageNo) {
        // (-1, -1) means there is nothing to move.
        if (oldStageNo == -1 && newStageNo == -1) {
            return;
        }
        // The item is moved in the shared list the same way the drag moved it on screen, keeping
        // indexes aligned for later edits.
        ProjectBoard old = data.remove(oldStageNo);
        data.add(newStageNo, old);
        dllMain.initEvent();
    }

    @Override
    public void onModifyError(int oldStageNo, int newStageNo) {

    }

    @Override
    public void onModifyStageName(int position, String title) {
        // The name is updated in place; the stage keeps its position and id.
        data.get(position).stage_name = title;
        controller.notifyDataSetChanged();
    }
}
