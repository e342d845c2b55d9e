/*
 * Picks an item to link to a task's or record's relevance control: tasks (type 1), projects (2),
 * schedules (3), files (4) or worksheet records (5), paged and searchable. The pick goes back to
 * the opener (mClass, mId) as an AssociatedControlsEvent. When members were handed in and a task
 * is picked, they are first added to that task.
 */
package com.lorbedor.presentation.ui.task;

import android.view.Menu;
import android.view.MenuItem;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsFormItem;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsNodeItem;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsNormalItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;
import com.lorbedor.presentation.ui.task.view.IAssociatedControlsView;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import javax.inject.Inject;

/**
 * The list, its adapter and refresh come from BaseLoadMoreActivity; this class supplies the
 * presenter, the row items, and the click and search handling.
 */
public class AssociatedControlsActivity extends BaseLoadMoreActivity<AssociatedControlsVM> implements IAssociatedControlsView {

    @Inject
    IAssociatedControlsPresenter mPresenter;

    /**
     * Filled from the launch extras by Bundler.inject; type picks the title, and type with
     * source_type and source_id is handed to the presenter.
     */
    int type;
    int source_type;
    String source_id;
    Class mClass;
    String mId;
    /**
     * Members to add to a picked task first; null or empty means every pick goes straight back.
     */
    ArrayList<Contact> mMembers;

    @Override
    protected void initInjector() {
        // Dagger injection must come first so mPresenter exists, and Bundler.inject must come
        // before setData, otherwise setData would get 0 and null instead of the launch values.
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        mPresenter.setData(type, source_type, source_id);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    /**
     * Nothing is needed before the first load.
     */
    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(titleRes(type));
        mAdapter.setOnItemClickListener(new OnItemClickListener<AssociatedControlsVM>() {
            @Override
            public void onItemClick(AssociatedControlsVM vm, int position) {
                // The check reads the picked item's own type, not this screen's type field. In
                // this branch nothing is sent until the presenter calls
                // showAddMemberToTaskSuccess, so the screen stays open if that call never comes.
                if (vm.getData().type == 1 && mMembers != null && !mMembers.isEmpty()) {
                    mPresenter.addMemberToTask(vm, mMembers);
                } else {
                    selectItem(vm);
                }
            }
        });
        addSearchCallback(new SearchCallback() {
            // Each debounced search replaces the keywords and reloads from the start; closing the
            // search clears them to null and reloads the unfiltered list.
            @Override
            public void onSearchTextDebounceSubmit(String text) {
                mPresenter.setKeyWords(text);
                refresh();
            }

            @Override
            public void onSearchClose() {
                mPresenter.setKeyWords(null);
                refresh();
            }
        });
    }

    /**
     * Maps the screen type to its title string; any value outside 1 to 5 gets the generic title.
     */
    static int titleRes(int type) {
        switch (type) {
            case 1:
                return R.string.associated_select_task;
            case 2:
                return R.string.associated_select_project;
            case 3:
                return R.string.associated_select_schedule;
            case 4:
                return R.string.associated_select_file;
            case 5:
                return R.string.associated_select_record;
            default:
                return R.string.associated_select;
        }
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        // Node and form view types get their own row items; every other view type gets the normal
        // item.
        if (viewType == AssociatedControlsVM.TYPE_NODE) {
            return new AssociatedControlsNodeItem();
        } else if (viewType == AssociatedControlsVM.TYPE_FORM) {
            return new AssociatedControlsFormItem();
        }
        return new AssociatedControlsNormalItem();
    }

    private void selectItem(AssociatedControlsVM vm) {
        // mClass and mId go back unchanged so the event names the opener, and the screen finishes
        // right after posting.
        MDEventBus.getBus().post(new AssociatedControlsEvent(mClass, mId, vm.getData()));
        finishView();
    }

    @Override
    public void showAddMemberToTaskSuccess(AssociatedControlsVM value) {
        // Called by the presenter once the members have been added; it ends the member branch the
        // same way as a direct pick.
        selectItem(value);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.menu_search) {
            showSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
