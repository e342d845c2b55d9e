/*
 * Lets the user choose project roles. SelectProjectRoleFragment shows the role list in
 * frame_container and calls back into onProjectRoleSelectChanged. A horizontal strip shows the
 * current picks, and the confirm button posts EventSelectProjectRoles with them, then closes.
 * mSelectRolesList is the one shared selection: the callback edits it, the strip adapter shows it,
 * getSelectDatalist returns it, and refreshBottomShow counts it. Bundler.inject fills the launch
 * fields, and ButterKnife binds the views.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.ProjectRoleSelectedAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectProjectRoles;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectProjectRoleFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectProjectRoleActivity extends BaseActivityV2 {
    boolean isMulitipleSelect;
    String mCompanyId;
    String mEventBusId;
    Class mClass;
    boolean isShowCurrentRoleSelect;
    /**
     * Current picks. The same list object is handed to the adapter and returned by
     * getSelectDatalist, so replacing it would break that sharing.
     */
    ArrayList<ProjectRole> mSelectRolesList = new ArrayList<>();
    FrameLayout mFrameContainer;
    RecyclerView mRecyclerView;
    TextView mTvBtnConfirm;
    LinearLayout mLlBottomBar;

    private ProjectRoleSelectedAdapter mAdapter;
    private SelectProjectRoleFragment mSelectRoleFragment;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_project_role;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_project_role);
        // Recreated if the injected value left it null, because everything below reads it.
        if (mSelectRolesList == null) {
            mSelectRolesList = new ArrayList<>();
        }
        // The fragment gets the company id, the multi-select flag and whether to show the
        // current-role choice. commitAllowingStateLoss does not throw if the state was already
        // saved.
        mSelectRoleFragment = Bundler.selectProjectRoleFragment(mCompanyId, isMulitipleSelect, isShowCurrentRoleSelect).create();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, mSelectRoleFragment).commitAllowingStateLoss();
        mSelectRoleFragment.setContainerView(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ProjectRoleSelectedAdapter(mSelectRolesList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4.0F)));
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Tapping a chip in the strip tells the fragment to unmark that role, then removes
                // it from the list by position.
                if (mSelectRoleFragment != null) {
                    mSelectRoleFragment.setSelected(mSelectRolesList.get(pos), false);
                    mSelectRolesList.remove(pos);
                }
            }
        });
        // Sets the confirm label for the initial selection.
        refreshBottomShow();
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Posts the shared list itself along with mClass and mEventBusId, so receivers can
                // tell which screen asked.
                MDEventBus.getBus().post(new EventSelectProjectRoles(mSelectRolesList, mClass, mEventBusId));
                finishView();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Single select clears earlier picks first, so the list holds at most one role. The contains
     * check stops duplicates. For example, selecting A then B gives [A, B] in multi-select and [B]
     * in single select. An unselected role is removed if present.
     */
    public void onProjectRoleSelectChanged(ProjectRole projectRole) {
        if (projectRole.isSelected) {
            if (!isMulitipleSelect) {
                mSelectRolesList.clear();
            }
            if (!mSelectRolesList.contains(projectRole)) {
                mSelectRolesList.add(projectRole);
            }
        } else {
            if (mSelectRolesList != null && mSelectRolesList.contains(projectRole)) {
                mSelectRolesList.remove(projectRole);
            }
        }
        refreshBottomShow();
    }

    public ArrayList<ProjectRole> getSelectDatalist() {
        return mSelectRolesList;
    }

    /**
     * Label is the confirm text plus the count when there is at least one pick. For example, three
     * roles give the text followed by "(3)", and none gives the text alone.
     */
    private void refreshBottomShow() {
        mAdapter.notifyDataSetChanged();
        String content = res().getString(R.string.confirm_num_of_depart);
        if (mSelectRolesList != null && mSelectRolesList.size() > 0)
            content += ("(" + mSelectRolesList.size() + ")");
        mTvBtnConfirm.setText(content);
    }
}
