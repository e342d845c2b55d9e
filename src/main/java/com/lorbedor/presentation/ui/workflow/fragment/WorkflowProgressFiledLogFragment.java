/*
 * Shows a read-only list of filed log entries for one account, reusing the common_filter_fragment
 * layout. Bundler.inject in initInjector fills the entity list and account name from the
 * arguments. onCreateView binds the views with Butter Knife. setView hands both argument values to
 * WorkflowProgressFiledLogAdapter and forwards back-button taps to the IProgressFragmentView host.
 * No presenter is bound.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressFiledLogAdapter;
import com.lorbedor.presentation.ui.workflow.view.IProgressFragmentView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkflowProgressFiledLogFragment extends BaseFragmentV2 {

    /**
     * Set from the arguments only when the key is present, so it stays null if the builder was
     * given no list; the adapter receives it as is.
     */
    ArrayList<WorkflowFiledLogEntity> mWorkflowFiledLogEntities;

    String mAccountName;

    ImageView mIvBack;
    TextView mTvTitle;
    LinearLayout mLlTitle;
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;

    RelativeLayout mRlBgApp;

    private WorkflowProgressFiledLogAdapter mAdapter;

    /**
     * Host that handles navigation back; it may stay null, and back taps are then ignored.
     */
    private IProgressFragmentView mIProgressFragmentView;

    /**
     * Kept from onCreateView so onDestroyView can release the same bindings.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.common_filter_fragment;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    public void setIProgressFragmentView(IProgressFragmentView IProgressFragmentView) {
        mIProgressFragmentView = IProgressFragmentView;
    }

    @Override
    protected void setView() {
        // Pull-to-refresh is turned off because nothing in this fragment reloads the list.
        mRefreshLayout.setEnabled(false);
        // The shared layout's app header block is not used on this screen.
        mRlBgApp.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new WorkflowProgressFiledLogAdapter(getContext(), mWorkflowFiledLogEntities, mAccountName);
        mRecyclerView.setAdapter(mAdapter);

        // Each tap on the back icon is passed to the host only when one has been set through
        // setIProgressFragmentView.
        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mIProgressFragmentView != null) {
                            mIProgressFragmentView.back();
                        }
                    }
                });
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns null because this screen has no presenter; its data comes only from the
        // arguments.
        return null;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.modify_content);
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
        // Nulls every bound view field; calling it a second time throws IllegalStateException.
        unbinder.unbind();
    }

}
