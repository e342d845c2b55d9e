/*
 * Lists the applications of one ApkInfo and opens a screen chosen by application type when a row
 * is tapped. initInjector fills mApkInfo from the launch extras through Bundler and registers on
 * the event bus. setView builds the list, attaches the click handler and sets the title and
 * subtitle from mApkInfo. onWindowInitialized then gives mApkInfo.applications to the adapter.
 * mApkInfo is read without null checks, so the activity must be started with an ApkInfo in its
 * extras. The bus registration is paired with the unregister in onDestroy.
 */
package com.lorbedor.presentation.ui.apk;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.adapter.ApkAppListActivityAdapter;
import com.lorbedor.presentation.ui.apk.presenter.IApkAppListPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.chat.event.EventAPK;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ApkAppListActivity extends BaseActivityV2 {
    @Inject
    IApkAppListPresenter mPresenter;

    RecyclerView mRecyclerView;

    ApkInfo mApkInfo;

    private ApkAppListActivityAdapter mAdapter;

    @Override
    protected void initInjector() {
        // mApkInfo has to be filled here, because setView and the click handler read it without
        // checks.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_vertical;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Left inset passed to the divider builder, so dividers do not span the full row width
        // from the left edge.
        int left = 76;
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider.Builder(this)
                .setMarginLeft(left)
                .build();
        mRecyclerView.addItemDecoration(recyclerViewDivider);

        // The adapter starts with no data; the application list is supplied later in
        // onWindowInitialized.
        mAdapter = new ApkAppListActivityAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                // position indexes mApkInfo.applications directly. This holds because that same
                // list is what the adapter shows. Types 3, 4 and 5 each open a different screen,
                // and any other appType does nothing. The screens for types 4 and 5 also receive
                // projectId, while type 3 gets only the application and apkName.
                ApkApplication apkApplication = mApkInfo.applications.get(position);
                switch (apkApplication.appType) {
                    case 3:
                        Bundler.appEntityWorkSheetListActivity(apkApplication, mApkInfo.apkName).start(ApkAppListActivity.this);
                        break;
                    case 4:
                        Bundler.appEntityFilesListActivity(apkApplication, mApkInfo.apkName, mApkInfo.projectId).start(ApkAppListActivity.this);
                        break;
                    case 5:
                        Bundler.appEntityProjectListActivity(apkApplication, mApkInfo.apkName, mApkInfo.projectId).start(ApkAppListActivity.this);
                        break;
                }
            }
        });

        setTitle();
    }

    private void setTitle() {
        setTitle(mApkInfo.apkName);
        // mToolbar comes from the base activity; the subtitle shows the project name under the apk
        // name.
        mToolbar.setSubtitle(mApkInfo.projectName);
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // Data reaches the adapter only after the window is set up, so the list is empty until
        // this runs.
        mAdapter.setApkApplications(mApkInfo.applications);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void eventApkChange(EventAPK event) {
    }
}
