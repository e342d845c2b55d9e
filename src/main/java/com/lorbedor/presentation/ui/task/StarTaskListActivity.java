/*
 * Shows the user's starred tasks in a load-more list, with a right-hand drawer that holds the task
 * filter fragment. initInjector injects the presenter, which owns the active TaskFilter. Closing
 * the drawer copies the fragment's filter into the presenter, updates the filter icon and count
 * badge, and reloads the list. Task-modified and task-deleted events from the event bus update or
 * remove matching rows in place.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.TaskAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.presenter.IStarTaskListPresenter;
import com.lorbedor.presentation.ui.task.view.IStarTaskListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class StarTaskListActivity extends BaseLoadMoreActivity<TaskVM> implements IStarTaskListView, TaskFilterFragment.TaskFilterLayoutContainer, TaskFilterFragment.TaskFilterHolder, TaskFilterFragment.OnConfirmButtonClickListener{

	@Inject
	IStarTaskListPresenter mPresenter;

	@BindView(R.id.my_toolbar)
	Toolbar mToolbarBase;

	@BindView(R.id.dl)
	DrawerLayout mDl;

	@BindView(R.id.iv_filter)
	ImageView mIvFilter;

	@BindView(R.id.tv_count)
	TextView mTvCount;

	@BindView(R.id.layout_empty)
	CommonEmptyLayout mLayoutEmpty;

	@BindView(R.id.tv_file_node_empty)
	TextView mTvFileNodeEmpty;

	@BindView(R.id.no_permission)
	LinearLayout mNoPermission;

	@BindView(R.id.shadow_view)
	View mShadowView;

	@BindView(R.id.fl_filter)
	FrameLayout mFlFilter;
	/**
	 * Passed as the first argument when the filter fragment is built in setView, together with
	 * isSubordinate.
	 */
	protected int mType = 1;
	boolean isSubordinate = false;
	private TaskFilterContainerFragment mTaskFilterContainerFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected IStarTaskListPresenter bindLoadMorePresenter() {
		return mPresenter;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_star_task_list;
	}

	@Override
	protected boolean hasToolbar() {
		return false;
	}

	@Override
	protected void onBeforeLoadData() {

	}
	@Override
	public BaseAdapterItem createItem(int viewType) {
		return new TaskAdapterItem();
	}

	@Override
	public void refreshTask(TaskVM taskVM) {

	}

	@Override
	public void removeTask(TaskVM taskVM) {

	}

	@Override
	protected void initInjector() {
		// Fills mPresenter, then fills extra-bound fields through Bundler, then subscribes to the
		// bus. onDestroy undoes the bus registration so the bus stops holding this activity.
		DaggerTaskComponent.builder()
				.applicationComponent(getApplicationComponent())
				.build()
				.inject(this);
		Bundler.inject(this);
		MDEventBus.getBus().register(this);
	}

	@Override
	protected void onDestroy() {
		MDEventBus.getBus().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void setStatusBar() {
		StatusBarUtils.setColorForDrawerLayout(this, mDl, util().res().getColor(R.color.white));
	}

	@Override
	protected void initToolbar() {
		// hasToolbar() returns false, so the layout's own toolbar is handed to the base field
		// before the base setup runs.
		mToolbar = mToolbarBase;
		super.initToolbar();
	}

	@Override
	protected void setView() {
		super.setView();
		setTitle(R.string.task_my_star);
		mAdapter.setOnItemClickListener(new OnItemClickListener<TaskVM>() {
			@Override
			public void onItemClick(TaskVM vo, int itemPosition) {
				Task task = vo.getData();
				// Opens the task's detail screen using only its task_id.
				Bundler.newTaskDetailCheckListActivity(task.task_id).start(StarTaskListActivity.this);
			}
		});
		// The filter fragment fills the fl_filter drawer container. The confirm listener is set
		// directly on the fragment object, so it does not wait for the commit to finish.
		mTaskFilterContainerFragment = Bundler.taskFilterContainerFragment(mType, true).isSubordinate(isSubordinate).create();
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mTaskFilterContainerFragment).commit();
		mTaskFilterContainerFragment.setOnConfirmButtonClickListener(this);
		// A null toolbar is passed, so this toggle only serves as a drawer listener for
		// onDrawerClosed.
		ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDl, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				// Order matters. The fragment's filter reaches the presenter before the icon and
				// badge read it back from the presenter, and refresh() comes last so the reload
				// uses the new filter. Every close reloads the list, including one caused by Back.
				mTaskFilterContainerFragment.gotoFirstPage();
				bindLoadMorePresenter().setTaskFilter(mTaskFilterContainerFragment.getTaskFilter());
				invalidateOptionsMenu();
				toogleFilterIcon();
				toogleFilterCount(mPresenter.getTaskFilter().getFilterCount());
				refresh();
			}
		};


		mDl.addDrawerListener(drawerToggle);

		mAdapter.setEmptyOption(new CommonEmptyLayout.EmptyOption()
				.mIconDrawableId(R.drawable.ic_task_task_name)
				.mTitle(util().res().getString(R.string.task_star_empty)));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			// On API 21 and up, the drawer content is shifted down by the status bar height.
			mFlFilter.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
		}

		RxViewUtil.clicks(mIvFilter)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						showTaskFilterLayout();
					}
				});
	}

	public void showNewStatusFilter(boolean show) {
		if(mTaskFilterContainerFragment != null){
			mTaskFilterContainerFragment.showNewStatusFilter(show);
		}
	}

	private void toogleFilterCount(int filterCount){
		// A count of 0 hides the badge; for example, a count of 3 shows "3".
		if(filterCount != 0){
			mTvCount.setVisibility(View.VISIBLE);
			mTvCount.setText(String.valueOf(filterCount));
		}else {
			mTvCount.setVisibility(View.GONE);
		}
	}

	@Override
	public void showQueryingError(String errorMsg, boolean isRefresh, int classify) {

	}

	@Override
	public void showCompleteMsg(int resId) {
		showCompleteMsg(util().res().getString(resId));
	}

	@Override
	public void showCompleteMsg(String msg) {
		Snackbar.make(mRefreshLayout, msg, Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void showErrorMsg(Throwable throwable, int resId) {
		Snackbar.make(mRefreshLayout, util().res().getString(resId) + "\n" + throwable.getMessage(), Snackbar.LENGTH_LONG).show();
	}

	@Subscribe
	public void onEventTaskModified(EventTaskModified eventTaskModified) {
		// The event's task is converted to a TaskVM and located with indexOf. A task that is not
		// in the list is ignored.
		TaskVM taskVM = VMUtil.toVM(eventTaskModified.task, TaskVM.class);
		int index = mList.indexOf(taskVM);
		if (index != -1) {
			mList.set(index, taskVM);
			mAdapter.notifyItemChanged(index);
		}
	}

	@Subscribe
	public void onEventTaskDeleted(EventTaskDeleted eventTaskDeleted) {
		// The lookup key is a Task with only task_id set. Whether it matches depends on how TaskVM
		// equality compares such a VM.
		Task task = new Task();
		task.task_id = eventTaskDeleted.taskId;
		TaskVM taskVM = VMUtil.toVM(task, TaskVM.class);
		int index = mList.indexOf(taskVM);
		if (index != -1) {
			mList.remove(index);
			mAdapter.notifyItemRemoved(index);
			// When the last row is removed, the empty layout set up in setView is shown.
			if (mList.size() == 0) {
				mAdapter.showEmpty();
			}
		}
	}

	private void toogleFilterIcon() {
		// The gray icon means the default filter; any other filter shows the blue icon.
		if (mPresenter.getTaskFilter().checkIsDefault()) {
			mIvFilter.setImageResource(R.drawable.btn_filter_gray);
		} else {
			mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
		}
	}

	@Override
	public void showTaskFilterLayout() {
		mDl.openDrawer(Gravity.RIGHT);
	}

	@Override
	public TaskFilter getTaskFilter() {
		return bindLoadMorePresenter().getTaskFilter();
	}

	@Override
	public void onBackPressed() {
		// While the drawer is open, Back first lets the fragment step back one page. Only when
		// gotoPreviousPage returns false does the drawer close. For example, from page 2 the first
		// Back returns to page 1 and the next one closes the drawer.
		if (mDl.isDrawerOpen(Gravity.RIGHT)) {
			if (mTaskFilterContainerFragment.gotoPreviousPage()) {
				return;
			}
		}

		if (mDl.isDrawerOpen(Gravity.RIGHT)) {
			mDl.closeDrawer(Gravity.RIGHT);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onConfirmClick() {
		// Closing the drawer fires onDrawerClosed, which applies the filter and refreshes the
		// list.
		mDl.closeDrawer(Gravity.RIGHT);
	}
}
