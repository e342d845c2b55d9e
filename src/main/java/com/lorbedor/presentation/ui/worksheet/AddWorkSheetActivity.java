/*
 * Screen for creating a worksheet that shows one tab per industry template supplied by the
 * presenter. initInjector injects the presenter, fills the launch fields from the intent and
 * registers the activity on the event bus. Once the window is initialized, it asks the presenter
 * for templates. loadWorksheetTemplate then builds one fragment per industry, each carrying the
 * project id and name, into a pager linked to the tab layout. A create-success event from the bus
 * closes the screen, and onDestroy undoes the bus registration.
 */
package com.lorbedor.presentation.ui.worksheet;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.IndustryEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetView;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class AddWorkSheetActivity extends BaseActivityV2 implements IAddWorksheetView {

    @Inject
    IAddWorksheetPresenter mPresenter;

    private BasePagerAdapter mAdapter;

    /**
     * Filled by AddWorkSheetActivity$$ViewBinder from tab_layout and view_pager; both must be
     * bound before loadWorksheetTemplate runs.
     */
    TabLayout mTabLayout;
    ViewPager mViewPager;

    /**
     * Launch extras copied in by AddWorkSheetActivityBundler.Parser.into only when their key is
     * present; otherwise they keep their null default.
     */
    String mId;

    Class mClass;

    /**
     * Passed to every worksheet fragment, and null when the intent had no project id extra.
     */
    String mProjectId;

    String mProjectName;

    @Override
    protected void initInjector() {
        // Dagger must run first so mPresenter is set before bindPresenter returns it; bus
        // registration lets eventCreateWorksheetSuccess receive events.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.create_work_sheet);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // Template loading waits for the window so the presenter's callback to
        // loadWorksheetTemplate finds the bound pager and tabs.
        mPresenter.getWorksheetTemplate();
    }

    @Override
    public void loadWorksheetTemplate(ArrayList<IndustryEntity> dataArrayList) {
        ArrayList<Fragment> list = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        Iterator<IndustryEntity> iterator = dataArrayList.iterator();
        while (iterator.hasNext()) {
            IndustryEntity industryEntity = iterator.next();
            // Each fragment is keyed by the industry id and carries the activity's project id and
            // name. Tab titles are added in the same order, so page i and title i match.
            list.add(Bundler.addWorksheetFragment(AddWorkSheetActivity.class, null, industryEntity.mIndustryId)
                    .mProjectId(mProjectId)
                    .mProjectName(mProjectName)
                    .create());
            titleList.add(industryEntity.mIndustryName);
        }
        mAdapter = new BasePagerAdapter(getSupportFragmentManager(), list, titleList);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps every page alive offscreen; for example, four industries give a limit of 3, so no
        // page is recreated when switching tabs.
        mViewPager.setOffscreenPageLimit(list.size() - 1);
    }

    @Subscribe
    public void eventCreateWorksheetSuccess(EventCreateWorksheetSuccess eventCreateWorksheetSuccess) {
        // Closes this screen as soon as a worksheet creation success is posted on the bus.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so the destroyed activity no longer receives bus
        // events.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_worksheet;
    }
}
