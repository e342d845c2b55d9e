/*
 * Shows the departments stored in a worksheet control and lets the user change them. setView
 * decodes the control's JSON value into mDataList, which backs the adapter. A long press on an
 * entry offers to delete it, the menu opens the department picker, and a matching
 * EventDepartSelected replaces the list. Every onStop posts the current list back as an
 * EventDepartSelected tagged with mClass and mId. The event-bus registration made in initInjector
 * is undone in onDestroy.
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
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetDepartListAdapter;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class WorkSheetDepartmentListActivity extends BaseActivityV2{

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Filled from the launching Intent by Bundler.inject. setView reads mControl without a null
     * check, so it must be supplied.
     */
    @Arg
    WorksheetTemplateControl mControl;

    /**
     * mClass and mId are not used by this screen itself; they tag the EventDepartSelected posted
     * in onStop. mId is also the tag that onEventDepartSelected checks.
     */
    @Arg
    Class mClass;

    @Arg
    String mId;

    @Arg
    String mProjectId;

    private WorkSheetDepartListAdapter mAdapter;
    /**
     * The adapter keeps this exact list. After setView, the list is only changed in place (remove,
     * clear, addAll), so the adapter and this field keep pointing at the same object.
     */
    public ArrayList<SelectDepartment> mDataList = new ArrayList<>();
    private SelectDepartmentDialogFragment mSelectDepart;

    @Override
    protected void initData() {
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields before setView needs them. The registration lets
        // onEventDepartSelected receive events and is matched by the unregister in onDestroy.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        String title = TextUtils.isEmpty(mControl.mControlName) ? res().getString(R.string.unnamed) :
                mControl.mControlName;
        setTitle(title);
        // An empty value or the literal "[]" leaves mDataList as the empty list from its
        // initializer. Any other value is parsed as a JSON array of SelectDepartment, and the
        // parsed list replaces the field before the adapter is built.
        if(!TextUtils.isEmpty(mControl.value) && !mControl.value.equals("[]"))
            mDataList = new Gson().fromJson(mControl.value,new TypeToken<List<SelectDepartment>>(){}.getType());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkSheetDepartListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                showDeleteDialog(position);
                return false;
            }
        });
    }

    private void showDeleteDialog(final int position){
        new DialogBuilder(this)
                .title(R.string.ask_delete_partment)
                .positiveColor(res().getColor(R.color.red))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // position is the index captured at long-press time. notifyDataSetChanged redraws
                // the whole list because the indices after the removed entry shift down by one.
                mDataList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        }).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_selecte_department,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_selet){
            // Passes this activity's class and mId, so the picker's result can be matched by
            // event.check in onEventDepartSelected, and hands over mDataList.
            Bundler.newSelectDepartmentActivity(mProjectId,WorkSheetDepartmentListActivity.class,mId,
                    true,mDataList,false)
                    .mHideSelectCurrentDepartment(true).start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEventDepartSelected(EventDepartSelected event) {
        // Events carrying a different class or id are ignored, so results meant for other screens
        // do not change this list.
        if (event.check(WorkSheetDepartmentListActivity.class, mId)) {
            // The list is cleared and refilled rather than reassigned, so the adapter's reference
            // stays valid.
            mDataList.clear();
            mDataList.addAll(event.mDepartments);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        // Runs on every stop, including when the picker opens on top of this screen, so listeners
        // can receive the list more than once.
        MDEventBus.getBus().post(new EventDepartSelected(mDataList , mClass, mId));
        super.onStop();
    }
}
