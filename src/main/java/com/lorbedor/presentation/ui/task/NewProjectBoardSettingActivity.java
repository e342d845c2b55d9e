/*
 * Shows a project's stages in a list. With edit permission, the user can reorder stages by
 * long-press drag, rename or delete one from a bottom sheet, and add a stage after a chosen one.
 * Each user action goes to the injected presenter, which answers through the
 * IProjectBoardSettingView callbacks at the end of the class; those callbacks change the shared
 * data list and refresh the adapter. The data ArrayList is handed to the adapter, the drag
 * callback and the dialogs, and the class never reassigns it, only changes it in place. initData
 * works out the edit permission and requests the stage list.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectBoardSettingAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.INewProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectBoardSettingView;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class NewProjectBoardSettingActivity extends BaseActivityV2 implements IProjectBoardSettingView {
	@Inject
	INewProjectBoardSettingPresenter mPresenter;

	String projectId;
	ProjectDetail mProjectDetail;

	private ArrayList<ProjectBoard> data = new ArrayList<>();
	private ProjectBoardSettingAdapter mAdapter;
	RecyclerView mRecyclerView;
	int mStageConfig;
	private DragToSortCallback mSortCallback;
	private ItemTouchHelper mItemSortHelper;
	private ItemTouchHelper mItemTouchHelper;
	private boolean mPermissionToEditBoard;
	/**
	 * Both stay -1 between drags; mStartPosition is set on the first move of a drag and reset in
	 * onModifyStage or onModifyError once the save has finished.
	 */
	private int mStartPosition = -1, mEndPosition = -1;
	private boolean mIsStartDrag;

	@Override
	protected void initInjector() {
		DaggerTaskComponent.builder()
				.applicationComponent(getApplicationComponent())
				.build()
				.inject(this);
		Bundler.inject(this);
	}

	@Override
	protected IPresenter bindPresenter() {
		return mPresenter;
	}

	@Override
	protected void setView() {
		setTitle(getString(R.string.set_stage));
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new ProjectBoardSettingAdapter(data);
		mRecyclerView.setAdapter(mAdapter);
		// The overrides record where a drag began and ended, then defer to the superclass, which
		// was given the same adapter and data list.
		mSortCallback = new DragToSortCallback(mAdapter, data) {
			@Override
			public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
				int from = source.getAdapterPosition();
				int to = target.getAdapterPosition();
				// Only the first move of a drag sets the start; later moves keep it and just
				// advance the end. Dragging index 1 down to 3 calls this with (1,2) then (2,3),
				// leaving start 1 and end 3.
				if (mStartPosition == -1) {
					mStartPosition = from;
					mIsStartDrag = true;
				}
				mEndPosition = to;
				return super.onMove(recyclerView, source, target);
			}

			@Override
			public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
				super.onSelectedChanged(viewHolder, actionState);
				// The idle state follows the drop. mIsStartDrag is set only in onMove, so picking
				// up an item and releasing it without moving it sends no save.
				if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && mIsStartDrag) {
					onSwipeEnd();
				}
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
				super.onSwiped(viewHolder, direction);
			}

			@Override
			public boolean isLongPressDragEnabled() {
				return true;
			}
		};
		mItemSortHelper = new ItemTouchHelper(mSortCallback);
		mItemSortHelper.attachToRecyclerView(mRecyclerView);
		// Without edit permission a tap does nothing, so the sheet never opens.
		mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				if (mPermissionToEditBoard) {
					showItemPopMenu(position);
				}
			}
		});
	}

	/**
	 * Clears the flag first, so that later picking up and dropping an item without moving it does
	 * not resend this save. The sort is 1-based: a drop at index 3 sends "4", together with the
	 * stage id of the row now at index 3.
	 */
	private void onSwipeEnd() {
		mIsStartDrag = false;
		mPresenter.modifyProjectBoard(mStartPosition, mEndPosition, mProjectDetail.folder_id, data.get(mEndPosition).stage_id, null, String.valueOf(mEndPosition + 1), mProjectDetail.project_id);
	}

	@Override
	protected void initData() {
		// Config 0 allows editing only for permission 5 or 8, and config 1 for any nonzero
		// permission. Any other config leaves the flag false.
		if (mStageConfig == 0) {
			mPermissionToEditBoard = mProjectDetail.permission == 5 || mProjectDetail.permission == 8;
		} else if (mStageConfig == 1) {
			mPermissionToEditBoard = mProjectDetail.permission != 0;
		}
		mPresenter.getProjectBoardsById(mProjectDetail.folder_id, projectId);
	}

	/**
	 * 显示每个阶段操作选项
	 */
	private void showItemPopMenu(final int position) {
		new BottomSheet.Builder(this).sheet(R.menu.menu_sheet_edit_board).listener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				switch (item.getItemId()) {
					case R.id.menu_sheet_edit:
						showStageTitleEnterDialog(NewProjectBoardSettingActivity.this,
								data.get(position).stage_name,
								new MaterialDialog.InputCallback() {
									@Override
									public void onInput(MaterialDialog dialog, CharSequence input) {
										mPresenter.modifyProjectBoardName(position, mProjectDetail.folder_id, data.get(position).stage_id, input.toString(), mProjectDetail.project_id);
										dialog.dismiss();
									}
								}
						);
						break;
					case R.id.menu_sheet_delete:
						// The row is not removed here; that happens only in onDestroyStageSuccess.
						mPresenter.deleteProjectBoard(mProjectDetail.folder_id, data.get(position).stage_id, position, mProjectDetail.project_id);
						break;
				}
				return false;
			}
		}).show();
	}

	/**
	 * 显示阶段名称输入窗口
	 */
	public MaterialDialog showStageTitleEnterDialog(Activity context, String preFill, final MaterialDialog.InputCallback callback) {
		// The wrapper turns the input into a String, passes it to the caller's callback and then
		// dismisses the dialog. The dismiss runs even when the callback is null.
		return DialogUtil.showInputDialog(context,
				context.getString(R.string.task_project_stage_enter_title),
				context.getString(R.string.task_project_stage_enter_title),
				preFill,
				context.getString(R.string.task_project_stage_title_cant_be_null),
				new MaterialDialog.InputCallback() {
					@Override
					public void onInput(MaterialDialog dialog, CharSequence input) {
						String title = input.toString();
						if (callback != null) {
							callback.onInput(dialog, title);
						}
						dialog.dismiss();
					}
				},
				null);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_only_recycler_view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.menu_task_project_stage, menu);
		MenuItem item = menu.findItem(R.id.menu_task_project_stage_add);
		// Hidden unless initData granted edit permission.
		item.setVisible(mPermissionToEditBoard);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_task_project_stage_add) {
			// The add dialog lists the existing stages so the user can pick an insert point. With
			// none loaded, this requests the list again instead of showing an empty picker.
			if (data == null || data.size() == 0) {
				mPresenter.getProjectBoardsById(mProjectDetail.folder_id, projectId);
			} else {
				showStageAddDialog();
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 弹出阶段选择窗口
	 */
	private void showStageAddDialog() {
		new MaterialDialog.Builder(this)
				.title(R.string.task_select_stage_create)
				.adapter(new DialogListAdapter(this, data.size()) {
					@Override
					public void setText(int position, TextView textView) {
						textView.setText(data.get(position).stage_name);
					}
				}, new MaterialDialog.ListCallback() {
					@Override
					public void onSelection(MaterialDialog dialog, View itemView, final int position, CharSequence text) {
						showStageTitleEnterDialog(NewProjectBoardSettingActivity.this, "", new MaterialDialog.InputCallback() {
							@Override
							public void onInput(final MaterialDialog dialog, CharSequence input) {
								// position + 2 is a 1-based sort just after the chosen stage:
								// choosing index 0 sends 2. The input is trimmed here, unlike in
								// renames.
								mPresenter.addProjectBoard(mProjectDetail.folder_id, input.toString().trim(), position + 2, mProjectDetail.project_id);
							}
						});
						dialog.cancel();
					}
				}).show();
	}

	@Override
	public void setData(List<ProjectBoard> data) {
		// The list is cleared and refilled rather than replaced, because the adapter and the drag
		// callback hold this same list.
		this.data.clear();
		this.data.addAll(data);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroyStageSuccess(int position) {
		data.remove(position);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onAddStageSuccess(String stageTitle, int sort, String stageId) {
		ProjectBoard projectBoard = new ProjectBoard();
		projectBoard.stage_id = stageId;
		projectBoard.stage_name = stageTitle;
		// sort is 1-based, so sort 2 is inserted at index 1.
		data.add(sort - 1, projectBoard);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onModifyStage(int startPosition, int endPosition) {
		mStartPosition = -1;
		mEndPosition = -1;
	}

	@Override
	public void onModifyError(int startPosition, int endPosition) {
		//如果出问题还原排序
		mStartPosition = -1;
		mEndPosition = -1;
		// Moves the dragged item back. After a move from 1 to 3 the item sits at index 3, so it is
		// removed there and reinserted at 1.
		data.add(startPosition, data.remove(endPosition));
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onModifyStageName(int position, String name) {
		// Only the name changes; the stage keeps its id and its position.
		data.get(position).stage_name = name;
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// This is reached only for touches that no view in the activity consumed. Each ACTION_UP
		// shows a message before normal handling.
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				showMsg("滑动结束");
				break;
		}
		return super.onTouchEvent(event);
	}
}
