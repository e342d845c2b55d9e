/*
 * Screen for creating or editing one schedule category: the user types a name and picks a colour
 * from a list. The injected presenter owns the colour list, the selection and the save. It pushes
 * items back through updateShow, which copies them into mColorCategoryVMs, the list the adapter
 * reads. setView must build the adapter before updateShow is called, because updateShow only
 * refreshes the adapter and never creates it. Colour taps and the confirm menu item are forwarded
 * to the presenter.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleCategoryListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCategoryEditView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ScheduleCategoryEditActivity extends BaseActivityV2 implements IScheduleCategoryEditView {

    /**
     * Filled from the launching intent's extras by Bundler.inject. It stays null when the screen
     * is opened to add a category, as the select screen's add action does.
     */
    ScheduleCategoryVM scheduleCategoryVM;

    @Inject
    IScheduleCategoryEditPresenter mCategoryEditPresenter;

    EditText etName;

    ListView lvScheduleCategoryColor;

    private ScheduleCategoryListAdapter adapter;
    /**
     * Same list instance the adapter was given, so updateShow replaces its contents in place
     * instead of swapping the reference.
     */
    private List<ScheduleCategoryVM> mColorCategoryVMs = new ArrayList<>();

    @Override
    protected void initInjector() {
        // Copies scheduleCategoryVM from the intent only when the extra key is present; otherwise
        // the field keeps its null default.
        Bundler.inject(this);
        DaggerScheduleComponent.builder().applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mCategoryEditPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.schedule_category_edit_or_new_title);
        // Passed false here; the select screen passes true for the same argument only in its Edit
        // mode.
        adapter = new ScheduleCategoryListAdapter(this, mColorCategoryVMs, false);
        lvScheduleCategoryColor.setAdapter(adapter);
        setListener();
    }

    @Override
    protected void initData() {
        // The VM's data is cast to ScheduleCategory, so an edited VM must carry that type or this
        // line throws ClassCastException.
        if (scheduleCategoryVM != null) {
            etName.setText(scheduleCategoryVM.getData().categoryName);
        }
        // init receives the VM, which is null for a new category, before loadColorItems is asked
        // for the colour list.
        mCategoryEditPresenter.init(scheduleCategoryVM);
        mCategoryEditPresenter.loadColorItems();
    }

    private void setListener() {
        lvScheduleCategoryColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts header rows so the index matches the presenter's list. This class adds
                // no header, so the count is 0 and row 2 is sent as index 2.
                mCategoryEditPresenter.selectItem(position - lvScheduleCategoryColor.getHeaderViewsCount());
            }
        });
    }

    @Override
    public void updateShow(List<ScheduleCategoryVM> scheduleCategoryVMs) {
        mColorCategoryVMs.clear();
        mColorCategoryVMs.addAll(scheduleCategoryVMs);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNameIsNotAllowEmpty() {
        // Only moves focus to the name field; it shows no message of its own.
        etName.requestFocus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_schedule_category_edit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_schedule_category_edit_confirm) {
            // Blank names are rejected after trimming: "   " trims to length 0, so only the
            // message is shown and the presenter is not called. A valid name is passed on
            // untrimmed.
            if (etName.getText() == null || etName.getText().toString().trim().length() <= 0) {
                showMsg(R.string.schedule_category_title_cant_be_null);
            } else {
                mCategoryEditPresenter.finishEditCategory(etName.getText().toString());
            }
            // The confirm item is reported as handled whether or not the name passed the check.
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_category_edit;
    }
}
