/*
 * Shows a company's project folders in a pull-to-refresh list and lets the user move one project
 * into a folder or, in edit mode, create a new folder. initData asks the presenter for the
 * company's folders. loadData is the view callback that receives the folder list, and it rebuilds
 * the RecyclerView over the shared data list. A tap calls moveProjectToFolder, and the add menu
 * calls createProjectFolder. Both success callbacks post bus events so other screens can update,
 * then finish the activity. The fields type, companyId, projectId and originalFolder are only read
 * here, never written.
 */
package com.lorbedor.presentation.ui.task;

import android.content.Context;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.task.CreateProjectFolderResponse;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectFolderListAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectFolder;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.event.EventSetProjectFolder;
import com.lorbedor.presentation.ui.task.presenter.IProjectFolderSettingPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFolderSettingView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProjectFolderSettingActivity extends BaseActivityV2 implements IProjectFolderSettingView {

    public final static String TAG = ProjectFolderSettingActivity.class.getSimpleName();

    @Inject
    IProjectFolderSettingPresenter mPresenter;

    /**
     * Mode taken from Type. As an int it defaults to 0, which is Type.CREATE, so the add-folder
     * menu item stays hidden unless EDIT is supplied.
     */
    int type;
    String companyId;
    String projectId;
    /**
     * Folder the project currently sits in. When it is non-empty, that folder is dropped from the
     * list and a remove entry is put first.
     */
    String originalFolder;

    RecyclerView rvProject;
    CommonEmptyLayout vNoData;
    RefreshLayout srlMain;
    private ProjectFolderListAdapter adapter;

    /**
     * List given to the adapter and indexed by the click handler. refreshRecyclerView clears and
     * refills it in place rather than assigning a new list, so the reference handed to the adapter
     * stays the one being changed.
     */
    private List<ProjectFolder> data = new ArrayList<>();

    /**
     * Source-only constants for type; nothing checks the value at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int CREATE = 0;
        int EDIT = 1;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter here. bindPresenter returns that field, so it is null until this
        // step has run.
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
        // A pull-to-refresh runs the same load as the first open.
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    public void loadData(ArrayList<ProjectFolder> folders) {
        // Rebuilds the options menu so onCreateOptionsMenu applies the current type again.
        invalidateOptionsMenu();
        Context context = this;
        rvProject.setLayoutManager(new LinearLayoutManager(context));
        rvProject.setItemAnimator(new DefaultItemAnimator());
        // A new adapter is made on every load, always over the same data list.
        adapter = new ProjectFolderListAdapter(context, data);
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes data, so when originalFolder is set, position 0 is the
                // remove entry from refreshRecyclerView, whose file_id is never assigned in this
                // class.
                mPresenter.moveProjectToFolder(projectId, data.get(position).file_id, companyId);
            }
        });
        rvProject.setAdapter(adapter);
        // Stops the spinner started in initData, whether the load came from the first open or from
        // a pull.
        if (srlMain.isRefreshing()) {
            srlMain.setRefreshing(false);
        }
        refreshRecyclerView(folders);
    }

    @Override
    public void onCreateFolderSuccess(CreateProjectFolderResponse response) {
        // Sends the new folder's name and id to listeners. It then asks ProjectOfCompanyFragment
        // to reload this company's projects and closes the screen.
        EventSetProjectFolder event = new EventSetProjectFolder();
        event.folderName = response.folder_file_name;
        event.folderId = response.folder_file_id;
        MDEventBus.getBus().post(event);

        EventRefreshProjectList eventx = new EventRefreshProjectList();
        eventx.mId = companyId;
        eventx.mClass = ProjectOfCompanyFragment.class;
        MDEventBus.getBus().post(eventx);
        finish();
    }

    @Override
    public void moveSuccess(String folderId) {
        // Only folderId is set here, unlike onCreateFolderSuccess, which also sets the name. The
        // refresh event that follows targets CommonProjectActivity with the same folder id.
        EventSetProjectFolder event = new EventSetProjectFolder();
        event.folderId = folderId;
        MDEventBus.getBus().post(event);

        EventRefreshProjectFolder eventx = new EventRefreshProjectFolder();
        eventx.mId = folderId;
        eventx.mClass = CommonProjectActivity.class;
        MDEventBus.getBus().post(eventx);
        finish();
    }

    @Override
    protected void initData() {
        // Queued on the view rather than set at once, so the spinner turns on during a later turn
        // of the UI thread while the request below is already under way.
        srlMain.post(new Runnable() {
            @Override
            public void run() {
                srlMain.setRefreshing(true);
            }
        });
        mPresenter.getProjectOfCompany(companyId);
    }

    /**
     * For example, with folders [A, B, C] and originalFolder equal to B's file_id, data ends as
     * [remove entry, A, C], and a tap at position 2 moves the project to C. With no originalFolder
     * it stays [A, B, C].
     */
    private void refreshRecyclerView(List<ProjectFolder> data) {
        this.data.clear();
        this.data.addAll(data);

        if (!TextUtils.isEmpty(originalFolder)) {
            // Hide the current folder and offer a "remove from folder" entry at the top
            for (int i = 0; i < this.data.size(); i++) {
                // Only the first match is removed. The break also stops the loop before it would
                // skip the element that shifts into index i.
                if (this.data.get(i).file_id.equals(originalFolder)) {
                    this.data.remove(i);
                    break;
                }
            }
            // The entry carries only a display name. It is added after the removal loop so that it
            // never takes part in the id match.
            ProjectFolder folder = new ProjectFolder();
            folder.file_name = getString(R.string.task_project_ffile_remove);
            this.data.add(0, folder);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_ffile_list, menu);
        // Runs again after each invalidateOptionsMenu in loadData. The add item shows only in EDIT
        // mode.
        menu.findItem(R.id.menu_task_ffile_list_add).setVisible(type == Type.EDIT);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_task_ffile_list_add) {
            DialogUtil.showInputDialog(
                    this,
                    null,
                    getString(R.string.task_project_folder_title),
                    null,
                    getString(R.string.task_fflie_title_cant_be_null),
                    new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, final CharSequence input) {
                            {
                                dialog.dismiss();
                                // The typed name is sent with this screen's project and company. A
                                // success comes back through onCreateFolderSuccess, which closes
                                // the screen.
                                mPresenter.createProjectFolder(input.toString(), 0, projectId, companyId);
                            }
                        }
                    },
                    new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            dialog.cancel();
                        }
                    });
        }
        // Returns the base result even for the add item, so the click is not reported as consumed
        // here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_project_list;
    }
}
