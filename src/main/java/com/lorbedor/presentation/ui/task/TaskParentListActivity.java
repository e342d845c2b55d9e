/*
 * Shows a searchable, load-more list of tasks from which the user picks a parent for the task in
 * mTask. Dagger supplies the presenter, the launch arguments are injected, and the presenter
 * receives the task, then the base class is handed that presenter through bindLoadMorePresenter.
 * Tapping the header, or tapping an item and confirming, posts an EventParentTaskSelected with
 * mFromClass and mTask on the event bus and then calls finishView. The header sends a null parent;
 * an item sends its own task. Search text reaches the presenter through a debounced stream as well
 * as on submit and close, and every destroy posts EventCloseTaskParent.
 */
package com.lorbedor.presentation.ui.task;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.LinkTaskParentAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseTaskParent;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskParentListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 任务列表
 */

@RequireBundler
public class TaskParentListActivity extends BaseLoadMoreActivity<TaskVM> implements ITaskParentListView {

    /**
     * Set by the Dagger component in initInjector; every other use depends on that having run
     * first.
     */
    @Inject
    ITaskParentListPresenter mPresenter;

    /**
     * Launch arguments; both mTask and mFromClass are passed back unchanged in each selection
     * event.
     */
    @Arg
    Task mTask;

    @Arg
    Class mFromClass;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Runs after Dagger injection and before setTask, so the presenter exists and the @Arg
        // fields are populated when the task is handed over.
        Bundler.inject(this);
        mPresenter.setTask(mTask);
    }


    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        // Hands the injected presenter to the base class as its load-more presenter.
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.task_linked_parent);
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(TaskParentListActivity.this));
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_link_parent_task_header, null, false);
        mAdapter.addHeaderView(headerView);
        // Tapping the header selects no parent: the event carries null as the third argument, then
        // finishView is called.
        RxViewUtil.clicks(headerView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MDEventBus.getBus().post(new EventParentTaskSelected(mFromClass, mTask, null));
                finishView();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<TaskVM>() {
            @Override
            public void onItemClick(final TaskVM vm, int position) {
                // An item is chosen only after the confirm dialog. The negative callback does
                // nothing, so cancelling leaves the list open.
                new DialogBuilder(TaskParentListActivity.this)
                        .title(R.string.sure_link_parent_project_title)
                        .content(R.string.sure_link_parent_project_content)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                MDEventBus.getBus().post(new EventParentTaskSelected(mFromClass, mTask, vm.getData()));
                                finishView();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();

            }
        });

    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        // The same item type is created for every viewType.
        return new LinkTaskParentAdapterItem();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_search, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search);
        // Returning false when the inflated menu has no search item keeps the options menu from
        // being shown.
        if(menuItem == null) {
            return false;
        }

        SearchView searchView = ((SearchView) menuItem.getActionView());
        if(searchView == null) {
            return super.onCreateOptionsMenu(menu);
        }

        // Removes the default width cap so the expanded search field can span the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from switching to the full-screen extracted
        // editor.
        searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        AutoCompleteTextView mSearchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        try {
            mSearchTextView.setHint(R.string.task_list_search_hint);
            // Sets the cursor drawable by writing TextView's private mCursorDrawableRes field
            // through reflection. If the field is missing or inaccessible, the exception is logged
            // and the rest of menu setup continues with the default cursor.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(mSearchTextView,R.drawable.cursor);
        } catch (Exception e) {
            L.e(e);
        }

        // Closing the search sends an empty query so the presenter searches for an empty string;
        // returning false keeps SearchView's own close handling.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mPresenter.search("");
                return false;
            }
        });
        // Typing reaches the presenter only after 1000 ms without further changes; for example,
        // typing "abc" quickly triggers one search for "abc" instead of three. The stream is bound
        // through bindToDestroyEvent and delivers on the main thread.
        RxTextView.textChangeEvents(mSearchTextView)
                .compose(this.<TextViewTextChangeEvent> bindToDestroyEvent())
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(
                        AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent event) {
                        mPresenter.search(event.text().toString());
                    }
                });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting searches at once without waiting for the debounce; returning false
                // leaves SearchView's default submit behavior in place.
                mPresenter.search(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text changes are not handled here; the debounced stream above passes them to the
                // presenter.
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether the screen closed after a selection or was left some
        // other way.
        MDEventBus.getBus().post(new EventCloseTaskParent());
    }

}
