/*
 * Shows the project templates passed in the launch extras as a two-column grid. A tap opens the
 * template project creation screen with the chosen template and the app and project ids.
 * initInjector lets Dagger and Bundler fill the fields and registers with the event bus, which
 * onDestroy undoes. setView builds the grid and adapter, and initData passes the template list to
 * that adapter. The screen closes itself when a project-created event arrives.
 */
package com.lorbedor.presentation.ui.apk;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectTemplateAdapter;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class SelectAddApkFolderTemplatesActivity extends BaseActivityV2 {

    RecyclerView mRecyclerView;

    RefreshLayout mRefreshLayout;

    private ProjectTemplateAdapter mAdapter;

    /**
     * Filled from the launch extras. The adapter shows this same list, so a click position can be
     * used as an index into it.
     */
    ArrayList<ProjectTemplate> mTemplates;

    String mProjectId;

    String mAppId;

    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registering here is paired with the unregister in onDestroy. Without it the activity
        // would stay subscribed after it is destroyed.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.new_add_project);
        // Adds 16 dp of left padding only; the other sides stay at zero.
        mRecyclerView.setPadding(DisplayUtil.dp2Px(16.0F), 0, 0, 0);
        // Pull-to-refresh is turned off, and the list is not reloaded here.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new ProjectTemplateAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The adapter position indexes mTemplates directly, which works because initData
                // gave the adapter this same list.
                ProjectTemplate template = mTemplates.get(position);
                Bundler.createTemplateProjectActivity(template)
                        .mAppId(mAppId)
                        .mProjectId(mProjectId)
                        .start(SelectAddApkFolderTemplatesActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        mAdapter.setDataList(mTemplates);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onCreateNewProjectInCompany(EventCreateProjectSuccess event) {
        // Once a project is created, the picker finishes so the user does not return to it.
        finish();
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns no presenter, since the screen only shows the list it was launched with.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }
}
