/*
 * Shows the approval requests for one app in a RecyclerView and lets the user act on each one. A
 * tap opens a bottom sheet listing every role in mAllRoles; choosing one sends status 2 with that
 * role's roleId. A long press offers a single refuse entry, which sends status 3 with an empty
 * string in place of a role id. Both actions go through the presenter's updateApplyStatus with
 * mAppId. When the presenter calls updateRoleStatusSuccess, the list redraws and an
 * EventRefreshAppRoleList for the app is posted on the event bus.
 */
package com.lorbedor.presentation.ui.app;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppApplyRoleMnagerAdapter;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppRoleList;
import com.lorbedor.presentation.ui.app.presenter.IAppApplyRoleManagerPresenter;
import com.lorbedor.presentation.ui.app.view.IAppApplyRoleManagerView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

public class AppApplyRoleManagerActivity extends BaseActivityV2 implements IAppApplyRoleManagerView {

	/**
	 * These fields are package-private so the Bundler Parser can assign them from launch extras;
	 * the empty lists remain whenever their extra is absent.
	 */
	ArrayList<AppApprovalRole> mDataList = new ArrayList<>();
	String                     mAppId;
	ArrayList<AppRole>         mAllRoles = new ArrayList<>();

	RecyclerView mRecyclerView;

	@Inject
	IAppApplyRoleManagerPresenter mPresenter;

	private AppApplyRoleMnagerAdapter mAdapter;

	@Override
	protected void initInjector() {
		// Launch extras are copied onto mDataList, mAppId and mAllRoles before the Dagger
		// component assigns mPresenter.
		Bundler.inject(this);
		DaggerAPKComponent
				.builder()
				.applicationComponent(getApplicationComponent())
				.build()
				.inject(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected IPresenter bindPresenter() {
		return mPresenter;
	}

	@Override
	protected void setView() {
		setTitle(R.string.app_apply_manage);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new AppApplyRoleMnagerAdapter(mDataList);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// The adapter position indexes mDataList directly, so the adapter's rows must keep
				// the same order as this list.
				AppApprovalRole appApprovalRole = mDataList.get(position);
				showSelectRoleBottomSheet(appApprovalRole);
			}
		});

		mAdapter.setOnRecyclerLongClickListener(new OnRecyclerItemLongClickListener() {
			@Override
			public boolean onItemLongClick(View view, int position) {
				final AppApprovalRole appApprovalRole = mDataList.get(position);
				PopupMenu popupMenu = new PopupMenu(AppApplyRoleManagerActivity.this, view, Gravity.RIGHT);
				// The string resource id doubles as the menu item id, which is how onMenuItemClick
				// recognises the refuse entry.
				popupMenu.getMenu().add(0, R.string.refuse, 0, res().getString(R.string.refuse));
				popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						int id = item.getItemId();
						if(id == R.string.refuse) {
							mPresenter.updateApplyStatus(appApprovalRole, mAppId, 3, "");
						}
						return false;
					}
				});
				popupMenu.show();
				return false;
			}
		});
	}

	private void showSelectRoleBottomSheet(final AppApprovalRole appApprovalRole) {
		BottomSheet.Builder builder = new BottomSheet.Builder(this)
				.title(R.string.set_app_role);
		for(AppRole role : mAllRoles) {
			// indexOf gives each role's position as its sheet item id, and onClick uses which to
			// index mAllRoles. Roles that compare equal all get the first matching position; for
			// example, two equal entries both get id 0.
			builder.sheet(mAllRoles.indexOf(role), role.name);
		}
		builder.listener(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mPresenter.updateApplyStatus(appApprovalRole, mAppId, 2, mAllRoles.get(which).roleId);
			}
		}).show();
	}

	@Override
	public void updateRoleStatusSuccess() {
		// After redrawing, the activity posts the event carrying mAppId so that subscribers can
		// reload that app's roles.
		mAdapter.notifyDataSetChanged();
		MDEventBus.getBus().post(new EventRefreshAppRoleList(mAppId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected int getLayoutId() {
		// The layout must contain R.id.recycler_view, because the ViewBinder requires that view.
		return R.layout.layout_only_recycler_view;
	}
}
