/*
 * Lists schedule categories either for choosing (Default mode) or for managing (Edit mode).
 * Bundler.inject fills fields such as pageType from the launching intent. The list starts with a
 * header view holding the work and task entries, followed by the custom categories in
 * scheduleCategoryList. Taps on the header and on rows go to the presenter, which answers through
 * this class's view methods. In Default mode a row tap toggles selection and the menu offers edit
 * and ok. In Edit mode a row tap opens the edit screen, the adapter shows delete, and the menu
 * offers add.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleCategoryListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCategorySelectView;
import com.lorbedor.presentation.ui.schedule.widget.ScheduleCategoryHeaderView;
import com.lorbedor.presentation.util.error.CustomException;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ScheduleCategorySelectActivity extends BaseActivityV2 implements IScheduleCategorySelectView {

    /**
     * Source-only holder for the two pageType values: Default 0 and Edit 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleCategoryPageType {
        int Default = 0;
        int Edit = 1;
    }

    ListView lvScheduleCategory;

    ArrayList<ScheduleCategoryVM> selectCategories;

    ScheduleCategoryVM selectedCategory;

    boolean isHideWorkCategory;

    boolean isHideTaskCategory;

    /**
     * Remains Default unless the launching intent supplies another value.
     */
    int pageType = ScheduleCategoryPageType.Default;

    private ScheduleCategoryListAdapter scheduleCategoryAdapter;

    /**
     * Shared by reference with the adapter; showCustomCategory refills it in place.
     */
    private List<ScheduleCategoryVM> scheduleCategoryList = new ArrayList<>();

    private ScheduleCategoryHeaderView mLvHeaderView;

    @Inject
    IScheduleCategorySelectPresenter mPresenter;

    @Override
    protected void initInjector() {
        DaggerScheduleComponent.builder().applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The adapter gets true only in Edit mode. Its delete callback passes the adapter's
        // position straight to the presenter, with no header offset subtracted, unlike the row
        // click listener.
        scheduleCategoryAdapter = new ScheduleCategoryListAdapter(this, scheduleCategoryList, pageType == ScheduleCategoryPageType.Edit);
        scheduleCategoryAdapter.setOnItemDeleteCallback(new ScheduleCategoryListAdapter.OnItemDeleteCallback() {
            @Override
            public void onDelete(int position) {
                mPresenter.deleteCustomCategory(position);
            }
        });
        mLvHeaderView = new ScheduleCategoryHeaderView(this);
        // The header is enabled only in Default mode.
        if (pageType == ScheduleCategoryPageType.Default) {
            mLvHeaderView.setEnabled(true);
        } else {
            mLvHeaderView.setEnabled(false);
        }
        mLvHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        if (isHideWorkCategory) {
            mLvHeaderView.hideWorkSchedule();
        }
        if (isHideTaskCategory) {
            mLvHeaderView.hideTaskSchedule();
        }
        // The header is added before setAdapter, which older Android versions require. It shifts
        // every ListView position by one, and the click listener undoes that shift.
        lvScheduleCategory.addHeaderView(mLvHeaderView);
        lvScheduleCategory.setAdapter(scheduleCategoryAdapter);
        setListener();
    }

    @Override
    public void initData() {
        if (pageType == ScheduleCategoryPageType.Default) {
            mToolbar.setTitle(getString(R.string.schedule_category_select_title));
        } else {
            mToolbar.setTitle(getString(R.string.schedule_category_edit_title));
        }
        // Both init overloads run before loading: first the preselected categories, then the mode.
        // The custom categories then arrive through showCustomCategory.
        mPresenter.init(selectCategories, selectedCategory);
        mPresenter.init(pageType);
        mPresenter.loadCustomCategories();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_schedule_category_select, menu);
        if (pageType == ScheduleCategoryPageType.Default) {
            // Default mode shows edit and ok; Edit mode shows only add.
            menu.findItem(R.id.menu_schedule_category_add).setVisible(false);
            menu.findItem(R.id.menu_schedule_category_edit).setVisible(true);
            menu.findItem(R.id.menu_schedule_category_ok).setVisible(true);
        } else {
            menu.findItem(R.id.menu_schedule_category_add).setVisible(true);
            menu.findItem(R.id.menu_schedule_category_edit).setVisible(false);
            menu.findItem(R.id.menu_schedule_category_ok).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_schedule_category_add:
                // Opens the edit screen without a VM, so it starts with an empty name.
                Bundler.scheduleCategoryEditActivity().start(this);
                break;
            case R.id.menu_schedule_category_edit:
                // Opens a second instance of this activity in Edit mode on top of this one; the
                // current screen stays in the back stack.
                Bundler.scheduleCategorySelectActivity().pageType(ScheduleCategoryPageType.Edit).start(this);
                break;
            case R.id.menu_schedule_category_ok:
                mPresenter.finishSelectCategories();
                break;
        }
        // Every case falls through to the superclass, and its result is returned instead of true.
        return super.onOptionsItemSelected(item);
    }

    public void setListener() {
        lvScheduleCategory.setOnItemClickListener(mOnItemClickListener);
        mLvHeaderView.setTaskCallback(new ScheduleCategoryHeaderView.SelectTaskCallback() {
            @Override
            public void onSelect() {
                mPresenter.checkedTaskCategory(true);
            }

            @Override
            public void onUnSelect() {
                mPresenter.checkedTaskCategory(false);
            }
        });
        mLvHeaderView.setWorkCallback(new ScheduleCategoryHeaderView.SelectWorkCallback() {
            @Override
            public void onSelect() {
                mPresenter.checkedWorkCategory(true);
            }

            @Override
            public void onUnSelect() {
                mPresenter.checkedWorkCategory(false);
            }
        });
    }

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Both branches convert a ListView position to a list index by subtracting the header
            // count. With one header, position 3 becomes index 2.
            if (pageType == ScheduleCategoryPageType.Default) {
                mPresenter.selectCustomCategory(position - lvScheduleCategory.getHeaderViewsCount());
            } else {
                int index = position - lvScheduleCategory.getHeaderViewsCount();
                // Edit mode checks bounds itself, so a tap on the header (index -1) opens nothing.
                if (index >= 0 && index < scheduleCategoryList.size()) {
                    Bundler.scheduleCategoryEditActivity().scheduleCategoryVM(scheduleCategoryList.get(index)).start(ScheduleCategorySelectActivity.this);
                }
            }
        }
    };

    @Override
    public void showCustomCategory(List<ScheduleCategoryVM> categories) {
        scheduleCategoryList.clear();
        scheduleCategoryList.addAll(categories);
        scheduleCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void selectWorkCategory() {
        mLvHeaderView.selectWorkSchedule();
    }

    @Override
    public void unSelectWorkCategory() {
        mLvHeaderView.unSelectWorkSchedule();
    }

    @Override
    public void selectTaskCategory() {
        mLvHeaderView.selectTaskSchedule();
    }

    @Override
    public void unSelectTaskCategory() {
        mLvHeaderView.unSelectTaskSchedule();
    }

    @Override
    public void selectCustomCategory(int position) {
        // An in-range position redraws the whole list through notifyDataSetChanged; out-of-range
        // positions are ignored. The selected state itself is not held in this class.
        if (position >= 0 && position < scheduleCategoryAdapter.getCount()) {
            scheduleCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void unSelectCustomCategory(int position) {
        if (position >= 0 && position < scheduleCategoryAdapter.getCount()) {
            scheduleCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCategoryShouldSelectOneError() {
        // The message is wrapped in CustomException so it goes through the base class's showError.
        showError(new CustomException(getString(R.string.schedule_category_must_select_one)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_category_select;
    }

}
