/*
 * Shows a colleague's tasks as a searchable load-more list built on StarTaskListActivity, with an
 * injected presenter doing the loading. initInjector injects the presenter, copies launch extras
 * into mColleague, mCompany and isSubordinate through Bundler, and registers with the event bus,
 * which onDestroy undoes. setView fixes the title, subtitle, empty view and filter, and
 * onBeforeLoadData hands colleague, company and subordinate flag to the presenter before each
 * load.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IColleagueTaskListPresenter;
import com.lorbedor.presentation.ui.task.view.IColleagueTaskListView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ColleagueTaskListActivity extends StarTaskListActivity implements IColleagueTaskListView {
    Contact mColleague;
    Company mCompany;
    @Inject IColleagueTaskListPresenter mPresenter;

    @Override
    protected IColleagueTaskListPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        // Set after the super call, so this value replaces whatever the parent assigned in the
        // same step.
        mType = 2;
    }

    @Override
    protected void setView() {
        // Assigned before super.setView() so the parent's view setup already runs with the flag
        // true.
        isSubordinate = true;
        super.setView();
        // mColleague and mCompany are dereferenced here, so the activity must be launched with
        // both extras or this throws NullPointerException; an empty company name switches the
        // subtitle to a fixed string.
        setTitle(getString(R.string.colleague_task_format, mColleague.fullName));
        if (TextUtils.isEmpty(mCompany.companyName))
            mToolbar.setSubtitle(getString(R.string.personal_project_with_friend));
        else
            mToolbar.setSubtitle(mCompany.companyName);
        mAdapter.setEmptyOption(new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_task_name)
                .mTitle(util().res().getString(R.string.task_colleague_empty)));
        // The filter from getTaskFilter() gets filterType 2 before it is handed to the presenter.
        TaskFilter taskFilter = getTaskFilter();
        taskFilter.filterType = 2;
        mPresenter.setTaskFilter(taskFilter);
        showNewStatusFilter(false);
    }

    @Override
    protected void onBeforeLoadData() {
        // Runs after the parent's preparation on each load, so the presenter queries with the
        // current colleague, company and subordinate flag.
        super.onBeforeLoadData();
        mPresenter.setColleague(mColleague);
        mPresenter.setCompany(mCompany);
        mPresenter.setSubordinate(isSubordinate);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy(), pairing the registration made in initInjector.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_star_task_list, menu);
        // The icon reflects whether the filter is still the colleague default, but the item is
        // hidden right after, so no filter button shows on this screen.
        menu.findItem(R.id.menu_filter).setIcon(mPresenter.getTaskFilter().checkIsDefaultForColleague(isSubordinate) ? R.drawable.btn_filter_gray : R.drawable.btn_filter_finish_gray);
        menu.findItem(R.id.menu_filter).setVisible(false);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // Returning false keeps the menu from being displayed when the layout has no search item.
        if (searchItem == null) return false;
        final SearchView searchView = (SearchView) searchItem.getActionView();
        if (searchView != null) {
            // Unlimited max width lets the expanded search field take the whole toolbar, and the
            // IME flag stops the fullscreen extract editor in landscape.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            AutoCompleteTextView searchText = searchView.findViewById(R.id.search_src_text);
            try{
                searchText.setHint(R.string.task_list_search_hint);
                // Reflection sets TextView's private cursor drawable field; any failure here,
                // including a null search text view on the line above, is caught so the listeners
                // below are still attached.
                Field cursorField = TextView.class.getDeclaredField("mCursorDrawableRes");
                cursorField.setAccessible(true);
                cursorField.set(searchText, R.drawable.cursor);
            }catch (Exception e){
                L.e(e);
            }
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search sends an empty query to the presenter; returning false
                    // lets SearchView do its default close handling.
                    bindLoadMorePresenter().search("");
                    return false;
                }
            });
            // Typing reaches the presenter only after 1000 ms without a further change, so fast
            // typing triggers one search; the callback runs on the main thread and the stream is
            // composed with bindToDestroyEvent.
            RxTextView.textChangeEvents(searchText)
                    .compose(this.<TextViewTextChangeEvent>bindToDestroyEvent())
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TextViewTextChangeEvent>() {
                        @Override
                        public void call(TextViewTextChangeEvent onTextChangeEvent) {
                            bindLoadMorePresenter().search(onTextChangeEvent.text().toString());
                        }
                    });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting searches at once without waiting for the debounce;
                    // onQueryTextChange returns false and leaves typing to the stream above.
                    bindLoadMorePresenter().search(query);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
        }
        return true;
    }
}
