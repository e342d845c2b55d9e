/*
 * A paged list of projects from which one is picked to link to a task, with a search box that
 * narrows the list through the presenter. initInjector hands the project and folder ids from the
 * launch extras to the presenter. Tapping a row posts EventLinkProjectSelected with mFromClass and
 * mTaskId and closes the screen. When mFromClass is NewTaskDetailCheckListActivity, tapping the
 * already selected project posts a null project, and any other project needs confirmation in a
 * dialog first. onDestroy posts EventCloseLinkProject.
 */
package com.lorbedor.presentation.ui.task;

import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.ProjectDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.LinkTaskProjectAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseLinkProject;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.presenter.ILinkProjectListPresenter;
import com.lorbedor.presentation.ui.task.view.ILinkProjectListView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LinkProjectListActivity extends BaseLoadMoreActivity<ProjectDetailVM>
        implements ILinkProjectListView {

    /**
     * These four fields are filled by Bundler.inject from the launch extras.
     */
    String mProjectId;

    String mCurrentFolderId;

    String mTaskId;

    Class mFromClass;

    @Inject
    ILinkProjectListPresenter mPresenter;

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);

        // These calls run after Bundler.inject, so the presenter receives the launch values rather
        // than nulls.
        mPresenter.setProjectId(mProjectId);
        mPresenter.setCurrentFolderId(mCurrentFolderId);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.task_linked_project);

        mAdapter.setOnItemClickListener(new OnItemClickListener<ProjectDetailVM>() {
            @Override
            public void onItemClick(final ProjectDetailVM projectDetailVM, int pos) {
                // mFromClass must have been supplied at launch, because equals is called on it at
                // the first tap.
                if (mFromClass.equals(NewTaskDetailCheckListActivity.class)) {
                    if (projectDetailVM.isSelected()) {
                        // For the already selected project, null is posted instead of the item's
                        // data, with no confirmation.
                        MDEventBus.getBus().post(new EventLinkProjectSelected(mFromClass, mTaskId, null));
                        finishView();
                    }
                    else {
                        (new DialogBuilder(LinkProjectListActivity.this)).title(R.string.sure_link_new_project_title)
                                .content(R.string.sure_link_new_project_content)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {

                                    @Override
                                    public void onClick(MaterialDialog dialog,
                                                        DialogAction which) {
                                        // Only the positive button posts and closes; the negative
                                        // button does nothing and the list stays open.
                                        MDEventBus.getBus().post(new EventLinkProjectSelected(mFromClass, mTaskId, projectDetailVM.getData()));
                                        finishView();
                                    }
                                }).onNegative(new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        }).show();
                    }

                }
                else {
                    MDEventBus.getBus().post(new EventLinkProjectSelected(mFromClass, mTaskId, projectDetailVM.getData()));
                    finishView();
                }
            }
        });

    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new LinkTaskProjectAdapterItem();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_search, menu);
        MenuItem menuDone = menu.findItem(R.id.menu_search);
        // Without the search item, onCreateOptionsMenu returns false and Android does not show the
        // menu.
        if (menuDone == null) return false;

        SearchView searchView = (SearchView) menuDone.getActionView();
        if (searchView != null) {
            // An unlimited max width lets the expanded search view fill the toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            // IME_FLAG_NO_EXTRACT_UI stops the keyboard from opening its full-screen extract
            // editor, for example in landscape.
            searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

            AutoCompleteTextView searchAutoCompleteTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
            // The hint and the reflective cursor change share one try, so any failure, such as a
            // missing private TextView field, is only logged and the menu still appears.
            try {
                searchAutoCompleteTextView.setHint(R.string.project_list_search_hint);
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(searchAutoCompleteTextView, R.drawable.cursor);
            } catch (Exception e) {
                L.e(e);
            }

            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search runs a search with an empty keyword.
                    mPresenter.search("");
                    return false;
                }
            });

            // bindToDestroyEvent ends the stream when the activity is destroyed. debounce waits
            // for 1000 ms without typing, and observeOn returns to the main thread, because
            // debounce delivers on a scheduler thread.
            RxTextView.textChangeEvents(searchAutoCompleteTextView).compose(this.<TextViewTextChangeEvent>bindToDestroyEvent())
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TextViewTextChangeEvent>() {
                        @Override
                        public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                            String keyword = textViewTextChangeEvent.text().toString();
                            mPresenter.search(keyword);
                        }
                    });

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // A submit searches at once, and the debounced stream above will usually
                    // search the same text again a second later.
                    mPresenter.search(query);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Returns false so SearchView keeps its default handling; typed text reaches
                    // the presenter only through the debounced stream.
                    return false;
                }
            });

        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, including when the activity is recreated after a configuration
        // change.
        MDEventBus.getBus().post(new EventCloseLinkProject());
    }
}
