/*
 * Shows a company's jobs for one project in a fast-scrolling list and lets the user toggle jobs on
 * and off, reporting the current selection to an optional listener after each accepted tap. The
 * arguments supply a project id, which is passed to the presenter, and a list of already chosen
 * jobs, whose ids stay locked against toggling. The presenter delivers jobs through renderJobs,
 * which appends them to the same list the adapter shows. View fields are bound in onCreateView and
 * cleared in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectJobAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectJobPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectJobView;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectJobFragment extends BaseFragmentV2 implements ISelectJobView {

    /**
     * Package-private so the view binder can assign them in onCreateView and null them in
     * onDestroyView.
     */
    RecyclerView mRecyclerView;
    RecyclerViewFastScroller mFastScroller;
    ImageView mIvIcon;
    TextView mTvErrorMessage;
    LinearLayout mLlEmpty;

    /**
     * Jobs from the "m_select_jobs" argument; any job in the list with the same job_id ignores
     * taps. May be null when that argument was absent.
     */
    ArrayList<CompanyJob> mSelectJobs;
    /**
     * From the "m_project_id" argument; passed unchanged to the presenter in initData.
     */
    String mProjectId;


    @Inject
    ISelectJobPresenter mPresenter;

    private SelectJobAdapter mAdapter;
    /**
     * The one list object that setView gives to the adapter, that renderJobs appends to and that
     * the click handler reads by position, so the three stay in step.
     */
    ArrayList<CompanyJob> mAllJobs = new ArrayList<>();
    private OnJobClickChangedListener mOnJobClickChangedListener;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Builds the worksheet component from the application component and injects mPresenter
        // through it.
        DaggerWorkSheetComponent.builder()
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectJobAdapter(mAllJobs);
        mRecyclerView.setAdapter(mAdapter);
        mFastScroller.setRecyclerView(mRecyclerView);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Example: mSelectJobs holds a job with id "7" and the user taps the row of job
                // "7": checkInSelected returns true, so isSelected is unchanged and the listener
                // is not called.
                if (checkInSelected(mAllJobs.get(position).job_id)) {
                    return;
                }
                // After the flag flips, the whole list is redrawn and the listener gets a fresh
                // list built by getSelectedJobs.
                mAllJobs.get(position).isSelected = !mAllJobs.get(position).isSelected;
                mAdapter.notifyDataSetChanged();
                if (mOnJobClickChangedListener != null) {
                    mOnJobClickChangedListener.onClickChanged(getSelectedJobs());
                }
            }
        });
    }

    /**
     * Builds a new list on each call, keeping mAllJobs order and only jobs whose isSelected is
     * true; with nothing toggled on it returns an empty list.
     */
    private ArrayList<CompanyJob> getSelectedJobs() {
        ArrayList<CompanyJob> jobs = new ArrayList<>();
        for (CompanyJob job : mAllJobs) {
            if (job.isSelected) {
                jobs.add(job);
            }
        }
        return jobs;
    }

    public void setOnJobClickChangedListener(OnJobClickChangedListener listener) {
        mOnJobClickChangedListener = listener;
    }

    /**
     * Linear scan by job_id with equals; returns false at once when mSelectJobs is null or empty.
     */
    private boolean checkInSelected(String job_id) {
        if (mSelectJobs != null && mSelectJobs.size() > 0) {
            for (CompanyJob job : mSelectJobs) {
                if (job.job_id.equals(job_id)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void initData() {
        mPresenter.getCompanyJobs(mProjectId);
    }

    @Override
    public void renderJobs(List<CompanyJob> jobs) {
        // Appends instead of replacing, so if the presenter delivers the same jobs twice they
        // appear twice.
        mAllJobs.addAll(jobs);
        mAdapter.notifyDataSetChanged();
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the unbinder so onDestroyView can null the view fields bound against the view the
        // base class returned.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per onCreateView binding; unbinding the same unbinder twice throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_role_job;
    }

    /**
     * Receives the currently selected jobs after each tap that was not ignored.
     */
    public interface OnJobClickChangedListener {
        void onClickChanged(ArrayList<CompanyJob> jobs);
    }
}
