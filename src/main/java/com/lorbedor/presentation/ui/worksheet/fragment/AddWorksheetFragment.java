/*
 * Shows worksheet templates in a two-column grid, with pull-to-refresh and a tap-to-retry error
 * layout. Its methods are overrides of BaseFragmentV2 hooks: initInjector fills the presenter and
 * the launch fields, setView wires the list, refresh and retry, and initData asks the presenter
 * for the templates of mWorksheetId. The presenter answers through the view callbacks.
 * loadTemplates refills the list shared with the adapter, showError swaps the list for the error
 * layout, and showLoading and hideLoading drive the refresh spinner. Tapping a template opens the
 * empty-worksheet screen for the current project.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.adapter.AddWorksheetAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetFragmentView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class AddWorksheetFragment extends BaseFragmentV2 implements IAddWorksheetFragmentView {

    @Inject
    IAddWorksheetFragmentPresenter mPresenter;

    /**
     * Launch fields are filled from the fragment arguments by Bundler.inject in initInjector; a
     * key absent from the arguments leaves its field null.
     */
    Class mClass;
    String mId;
    String mWorksheetId;
    String mProjectId;
    String mProjectName;

    RecyclerView mRecyclerView;

    CommonEmptyLayout mLayoutEmpty;

    RefreshLayout mRflCommonLayout;

    private AddWorksheetAdapter mAdapter;
    /**
     * The adapter receives this same list object, so loadTemplates must change it in place;
     * reassigning the field would leave the adapter showing the old list.
     */
    private ArrayList<WorkSheet> mWorkSheets = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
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
        // Only the left edge gets padding, converted from 16dp to pixels so the gap scales with
        // screen density.
        mRecyclerView.setPadding(DisplayUtil.dp2Px(16.0F), 0, 0, 0);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new AddWorksheetAdapter(mWorkSheets);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // Each tap starts a builder carrying the project id and name, and the builder
                // slides the new screen in from the bottom.
                CreateEmptyWorksheetActivityBundler.Builder builder = Bundler.createEmptyWorksheetActivity()
                        .enterAnimRes(R.anim.window_enter_from_bottom)
                        .mProjectId(mProjectId)
                        .mProjectName(mProjectName);
                // A template with a null or empty id is not passed on. The create screen then
                // opens with only the project data, while a template with an id is handed over
                // whole.
                if (!TextUtils.isEmpty(mWorkSheets.get(position).id)) {
                    builder.mWorkSheet(mWorkSheets.get(position));
                }
                builder.start(getContext());
            }
        });
        // Both pull-to-refresh and a tap on the error layout rerun initData, so either gesture
        // repeats the same template request.
        RxSwipeRefreshLayout.refreshes(mRflCommonLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        initData();
                    }
                });
        // Here the empty layout serves only as the failure state shown by showError, so its text
        // is a failure message with a retry hint.
        mLayoutEmpty.setTitle(getString(R.string.execute_fail));
        mLayoutEmpty.setSubtitle(getString(R.string.click_screen_to_load_again));
        RxViewUtil.clicks(mLayoutEmpty)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        initData();
                    }
                });
    }

    @Override
    protected void initData() {
        mPresenter.getWorksheetTemplates(mWorksheetId, "");
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Pairs the base loading behaviour with the swipe spinner, so a retry started by a tap
        // also shows the spinner.
        mRflCommonLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRflCommonLayout.setRefreshing(false);
    }

    @Override
    public void showError(Throwable e) {
        // The throwable is not inspected: every failure gives the same retry layout in place of
        // the list.
        mRecyclerView.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadTemplates(ArrayList<WorkSheet> workSheets) {
        // A successful load also undoes a previous showError by bringing the list back and hiding
        // the error layout.
        mRecyclerView.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);
        // Replaces the contents rather than appending. For example, if 5 old templates are
        // followed by a result of 3, the grid shows 3, and notifyDataSetChanged redraws every
        // cell.
        mWorkSheets.clear();
        mWorkSheets.addAll(workSheets);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the held templates once the fragment is destroyed.
        mWorkSheets.clear();
        mWorkSheets = null;
    }
}
