/*
 * Shows project templates grouped by template type, with one tab and one
 * ProjectTemplatesListFragment per type. initData asks the presenter to load the types, and the
 * presenter's refreshView callback builds the pager from them. The launch arguments
 * mNotContainsCommonTemplate, mProjectId and mAppId are injected by Bundler; the first filters the
 * types, and the other two are passed to every fragment. The activity registers on the event bus
 * in setView, unregisters in onDestroy, and closes itself when a project is created.
 */
package com.lorbedor.presentation.ui.task;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.ProjectTemplateTypeData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.ui.task.presenter.INewAddProjectPresenter;
import com.lorbedor.presentation.ui.task.view.INewAddProjectView;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class NewAddProjectActivity extends BaseActivityV2 implements INewAddProjectView {

    TabLayout mTabLayout;
    ViewPager mViewPager;

    boolean mNotContainsCommonTemplate;

    String mProjectId;

    String mAppId;

    @Inject
    INewAddProjectPresenter mPresenter;

    @Override
    protected void initInjector() {
        // mPresenter stays null until Dagger injects it here; Bundler.inject then fills the
        // launch-argument fields from the Intent.
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_add_project;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        MDEventBus.getBus().register(this);
        setTitle(R.string.new_add_project);
    }

    @Override
    protected void initData() {
        mPresenter.loadTemplateType();
    }

    @Override
    public void refreshView(List<ProjectTemplateTypeData> list) {
        updateViewPagerTab(list);
    }

    private void updateViewPagerTab(List<ProjectTemplateTypeData> list) {
        ArrayList<Fragment> fg_list = new ArrayList<>();
        List<String> list_title = new ArrayList<>();
        for (ProjectTemplateTypeData tempData : list) {
            // When the flag is set, types with id "0" or "-1" are dropped; for example, ids "0",
            // "3" and "-1" leave a single tab, for "3".
            if (mNotContainsCommonTemplate && (tempData.templateTypeId.equals("0") || tempData.templateTypeId.equals("-1"))) {
                continue;
            }
            list_title.add(tempData.templateTypeName); // 选项标题
            fg_list.add(Bundler.projectTemplatesListFragment(tempData.templateTypeName, tempData.templateTypeId).mProjectId(mProjectId).mAppId(mAppId).create());
        }
        BasePagerAdapter pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fg_list, list_title);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps every page other than the current one alive; with one tab or none this value is
        // below 1, which ViewPager raises to its default of 1.
        mViewPager.setOffscreenPageLimit(fg_list.size() - 1);
        // This runs after setAdapter, so the tabs are built from the adapter that was just set.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in setView; without it, bus events would still reach this
        // destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    //新建项目成功事件
    @Subscribe
    public void onCreateNewProjectInCompany(EventCreateProjectSuccess event) {
        // Any EventCreateProjectSuccess posted on this bus closes the screen.
        finish();
    }
}
