/*
 * Shows and edits the project roles kept as a JSON list in a worksheet control's value. setView
 * parses mControl.value into mDataList and lists it; a long press deletes a role after a
 * confirmation dialog. The menu opens the role picker with the current list, and the picker
 * answers with EventSelectProjectRoles, which replaces the list when it matches this class and
 * mId. Every onPause posts the current list as EventSelectProjectRoles tagged with mClass and mId,
 * so the caller gets the edited roles back.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetProjectRoleListAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectProjectRoles;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetProjectRolesListActivity extends BaseActivityV2 {

    /**
     * Used as the tag both when opening the picker and when matching its answer.
     */
    String mId;
    @Arg(required = true)
    WorksheetTemplateControl mControl;
    @Arg
    String mProjectId;
    /**
     * Class tag put on the event posted in onPause, so the receiver can tell the result is meant
     * for it.
     */
    @Arg(required = true)
    Class mClass;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private WorkSheetProjectRoleListAdapter mAdapter;
    /**
     * The adapter is given this exact instance in setView. Later changes edit it in place (remove,
     * clear, addAll), so the adapter keeps seeing them.
     */
    public ArrayList<ProjectRole> mDataList = new ArrayList<>();


    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        // An empty control name falls back to the unnamed title.
        setTitle(TextUtils.isEmpty(mControl.mControlName) ? res().getString(R.string.unnamed) : mControl.mControlName);
        // An empty value or the literal "[]" skips parsing and keeps the empty list. Something
        // like a one-element JSON array becomes a one-item List of ProjectRole through Gson.
        if (!TextUtils.isEmpty(mControl.value) && !mControl.value.equals("[]")) {
            // This swaps the list instance, so it must come before the adapter is created with
            // mDataList.
            mDataList = new Gson().fromJson(mControl.value, new TypeToken<List<ProjectRole>>() {}.getType());
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkSheetProjectRoleListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View v, final int position) {
                showDeleteDialog(position);
                return false;
            }
        });
    }

    private void showDeleteDialog(final int position) {
        new DialogBuilder(this)
                .title(R.string.ask_delete_project_role)
                .positiveColor(res().getColor(R.color.red))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The position was taken at long-press time, and the whole list is redrawn
                        // after removal.
                        mDataList.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                })
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_selecte_department, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_selet :
                // Gives the picker this class, mId and the current roles, so its answer can pass
                // the check in onEventSelectProjectRoles.
                Bundler.selectProjectRoleActivity(mProjectId, true, WorkSheetProjectRolesListActivity.class, mId, mDataList).start(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEventSelectProjectRoles(EventSelectProjectRoles event) {
        // Ignores selection events meant for other screens or other ids.
        if (event.check(WorkSheetProjectRolesListActivity.class, mId)) {
            // Clear-and-add keeps the instance the adapter holds.
            mDataList.clear();
            mDataList.addAll(event.mDataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posted on every pause, including when the role picker opens on top. The caller therefore
        // gets the current list whenever this screen leaves the foreground, not only when it
        // finishes.
        MDEventBus.getBus().post(new EventSelectProjectRoles(mDataList, mClass, mId));
    }
}
