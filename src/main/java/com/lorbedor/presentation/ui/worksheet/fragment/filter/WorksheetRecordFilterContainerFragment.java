/*
 * Hosts a stack of filter and sort pages inside one child container. setView adds the first filter
 * page without a back stack entry. Each enter method builds the next page from the same mClass and
 * mId, gives it this container as its callback, and adds it on top with a back stack entry. goBack
 * pops one page, gotoFirstPage pops them all, and reset also resets the sort page before popping.
 * getFilter reads the state kept by the first page.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordFilterContainerView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

/**
 * Holds the record filter panel and the pages it opens: the filter page first, then the option
 * values of one field, the sort fields and the direction of one sort field, each stacked on the
 * previous one. Results travel on the event bus under the caller's class and id.
 */
public class WorksheetRecordFilterContainerFragment extends BaseFragmentV2 implements IWorksheetRecordFilterContainerView {

    /**
     * Set by Bundler.inject in initInjector and passed on to every page, so their results carry
     * the same caller tag.
     */
    Class mClass;
    String mId;
    ArrayList<WorksheetTemplateControl> mControls;

    private WorksheetRecordFilterFragment mFilterFragment;
    /**
     * Holds the latest sort page built by enterSortFragment. reset still calls it after that page
     * has left the stack.
     */
    private WorksheetRecordSortFragment mSortFragment;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_record_filter_container;
    }

    @Override
    protected void setView() {
        mFilterFragment = Bundler.worksheetRecordFilterFragment(mClass, mId, mControls).create();
        mFilterFragment.setContainerView(this);
        // Added without addToBackStack, so popping never removes it. It is the floor that
        // gotoFirstPage returns to.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mFilterFragment).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void enterFilterFragment2(ArrayList<TaskProjectOption> options, String controlId, int dataType, int selectSize) {
        WorksheetRecordFilterFragment2 fragment = Bundler.worksheetRecordFilterFragment2(mClass, mId, options, controlId, dataType, selectSize).create();
        fragment.setContainerView(this);
        push(fragment);
    }

    @Override
    public void enterSortFragment(WorksheetRecordFilter filter) {
        mSortFragment = Bundler.worksheetRecordSortFragment(mClass, mId, mControls).create();
        // The filter is handed to the sort page before it is pushed, so the page starts from the
        // current sort value.
        mSortFragment.setSortValue(filter);
        mSortFragment.setContainerView(this);
        push(mSortFragment);
    }

    @Override
    public void enterSortFragment2(String title, String[] titleValues, int position, int selectPosition) {
        WorksheetRecordSortFragment2 fragment = Bundler.worksheetRecordSortFragment2(mClass, mId, titleValues, position, title)
                .mDefaultSelectPosition(selectPosition)
                .create();
        fragment.setContainerView(this);
        push(fragment);
    }

    @Override
    public void reset() {
        if (mSortFragment != null) {
            mSortFragment.reset();
        }
        gotoFirstPage();
    }

    @Override
    public void goBack() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public void gotoFirstPage() {
        while (getChildFragmentManager().getBackStackEntryCount() > 0) {
            // Pops synchronously, one entry per pass, so the count drops each time. popBackStack
            // is queued, so with it the count could stay unchanged while the loop keeps running.
            getChildFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public WorksheetRecordFilter getFilter() {
        return mFilterFragment != null ? mFilterFragment.getFilter() : null;
    }

    private void push(androidx.fragment.app.Fragment fragment) {
        // add rather than replace keeps the pages below alive under the new one, so going back
        // shows them with their state intact.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, fragment).addToBackStack(null).commit();
    }
}
