/*
 * Shows a selectable list of TaskMember charges for one folder and reports the chosen ones as a
 * comma-separated id string. mFolderId and mChargeIds are public so the matching Bundler Parser
 * can assign them. setView turns mChargeIds into the mSelectChargeIds list and wires the refresh,
 * back and row-click handlers. initData then asks the presenter for the folder's charges, which
 * come back through renderTaskCharges. Each row tap toggles both the member's mIsSelected flag and
 * its id in the selection, then passes the joined ids to the listener set by
 * setFilterChangeListener.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectFilterChargerAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.interfaces.ProjectFilterChangeListener;
import com.lorbedor.presentation.ui.task.presenter.IPresenterFilterChargePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterChargerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class ProjectFilterChargerFragment extends BaseFragmentV2 implements IProjectFilterChargerView {

    public String mFolderId;
    /**
     * Comma-separated ids of the charges to preselect, for example "a, b".
     */
    public String mChargeIds;
    private ArrayList<TaskMember> mDataList = new ArrayList<>();
    /**
     * Selected contact ids in the order they were tapped. This list, not the row flags, is what
     * gets reported to the listener.
     */
    private ArrayList<String> mSelectChargeIds = new ArrayList<>();

    /**
     * The view binder assigns these in onCreateView and nulls them in onDestroyView, so they are
     * only usable between those two calls.
     */
    ImageView mIvBack;
    FrameLayout mFlTop;
    View mVDivider;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSw;
    TextView mTvEmpty;

    @Inject
    IPresenterFilterChargePresenter mPresenter;

    private ProjectFilterChangeListener mFilterChangerListener;
    private Unbinder unbinder;
    private ProjectFilterChargerAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_filter_charger;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        if (!TextUtils.isEmpty(mChargeIds)) {
            // Each piece is trimmed, so "a, b" becomes the entries "a" and "b".
            String[] chargeIds = mChargeIds.split(",");
            for (String chargeId : chargeIds) {
                mSelectChargeIds.add(chargeId.trim());
            }
        }
        mSw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the same folder; renderTaskCharges or showError then
                // stops the spinner.
                mPresenter.getFolderCharges(mFolderId);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ProjectFilterChargerAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mFilterChangerListener != null)
                    mFilterChangerListener.goBack();
            }
        });
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The flag flip and the id toggle are separate steps. They stay in step only while
                // mIsSelected matches membership in mSelectChargeIds, which renderTaskCharges sets
                // up.
                mDataList.get(position).mIsSelected = !mDataList.get(position).mIsSelected;
                mAdapter.notifyDataSetChanged();
                if (mSelectChargeIds.contains(mDataList.get(position).contactId)) {
                    mSelectChargeIds.remove(mDataList.get(position).contactId);
                } else {
                    mSelectChargeIds.add(mDataList.get(position).contactId);
                }
                if (mFilterChangerListener != null)
                    mFilterChangerListener.onChargesChanged(mSelectChargeIds.toString().replace("[", "").replace("]", "").replace(" ", ""));
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getFolderCharges(mFolderId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showRefreshing(final boolean isRefreshing) {
        mSw.post(new Runnable() {
            @Override
            public void run() {
                mSw.setRefreshing(isRefreshing);
            }
        });
    }

    public void setFilterChangeListener(ProjectFilterChangeListener listener) {
        mFilterChangerListener = listener;
    }

    @Override
    public void showError(Throwable error) {
        super.showError(error);
        mSw.setRefreshing(false);
    }

    @Override
    public void renderTaskCharges(List<TaskMember> charges) {
        mSw.setRefreshing(false);
        // A null or empty result hides the list and shows the empty text, while mDataList keeps
        // its old rows.
        if (charges == null || charges.size() == 0) {
            mSw.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mSw.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
            // The incoming list replaces mDataList, so later row taps and setChargeIds act on the
            // same objects the adapter shows.
            mDataList = (ArrayList<TaskMember>) charges;
            // Rows are flagged from the current selection list, which holds trimmed ids.
            for (TaskMember member : charges) {
                member.mIsSelected = mSelectChargeIds.contains(member.contactId);
            }
            mAdapter.setDataList(mDataList);
        }
    }

    /**
     * Adds the given ids to the current selection but never removes any. Only ids that match a
     * loaded member are added, so a call made before the data arrives just stores mChargeIds.
     */
    public void setChargeIds(String chargeIds) {
        this.mChargeIds = chargeIds;
        if (!TextUtils.isEmpty(mChargeIds)) {
            String[] ids = mChargeIds.split(",");
            for (String id : ids) {
                for (TaskMember member : mDataList) {
                    if (member.contactId.equals(id)) {
                        member.mIsSelected = true;
                        if (!mSelectChargeIds.contains(id)) mSelectChargeIds.add(id);
                    }
                }

            }
        }
        // mAdapter stays null until setView runs, so a call made before the view exists only
        // updates the fields.
        if (mAdapter != null)
            mAdapter.setDataList(mDataList);
    }
}
