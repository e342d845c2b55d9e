/*
 * Lists tasks in a searchable load-more list and acts on the one the user picks. `mFromSourceType`
 * decides the action: send the shared text, images or files to the post screen; post a selection
 * event; continue a file dispatch; or append to the task through the presenter, whose success
 * callback opens the task detail. The create button starts task creation, and the resulting
 * `EventTaskCreated` comes back on the event bus and joins the same selection path. The bus is
 * registered in `initInjector` and unregistered in `onDestroy`, and a sticky `EventFileDispatch`
 * supplies the data for type 1.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.adapteritem.TaskAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventShareTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.presenter.IShareTaskListPresenter;
import com.lorbedor.presentation.ui.task.view.IShareTaskListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ShareTaskListActivity extends BaseLoadMoreActivity<TaskVM> implements IShareTaskListView {
    @Inject
    IShareTaskListPresenter mPresenter;

    // 选择任务后的处理类型
    // 0：回传选中的任务
    // 1：文件分发
    // 2：分享文本
    // 3：分享图片
    // 4：分享文件
    // 5：关联已有日程
    int mFromSourceType;

    /**
     * Passed inside the selection event for type 0, and as the first argument of
     * `appendPostToTask` for type 5.
     */
    String mId;

    /** 分享的内容text，适配fromSourceType=2的情况*/
    String mShareText;
    /** 分享的内容文件类型，适配fromSourceType=4的情况*/
    ArrayList<File> mShareFiles;
    /** 分享的内容图片类型，适配fromSourceType=3的情况*/
    ArrayList<ImageFile> mShareImages;
    /** 回传选中任务事件时携带的来源类，适配fromSourceType=0的情况*/
    Class mClass;

    /**
     * Prefilled as members of a new task on every path except type 2.
     */
    ArrayList<Contact> mTaskMembers;
    /**
     * Forwarded as `isShare` for types 2, 3 and 4.
     */
    boolean mIsShare = true;

    TextView mTvCreateTask;

    TextView mTvTips;

    CommonEmptyLayout mLayoutEmpty;


    /**
     * Stays null until a sticky `EventFileDispatch` arrives; type 1 opens nothing while it is
     * null.
     */
    private EventFileDispatch mEventFileDispatch;

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.select_task);
        // Tapping a row hands that row's `Task` to `selectTask`.
        mAdapter.setOnItemClickListener(new OnItemClickListener<TaskVM>() {
            @Override
            public void onItemClick(TaskVM taskVM, int position) {
                Task task = taskVM.getData();
                selectTask(task);
            }
        });
        RxViewUtil.clicks(mTvCreateTask)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Type 2 prefills the new task's description with the shared text; every
                        // other type prefills the members. Passing this class as the source lets
                        // `onEventTaskCreated` accept the result.
                        if (mFromSourceType == 2) {
                            Bundler.taskCreateActivity(1, ShareTaskListActivity.class, null)
                                    .mDescription(mShareText)
                                    .start(ShareTaskListActivity.this);
                        } else {
                            Bundler.taskCreateActivity(1, ShareTaskListActivity.class, null)
                                    .mTaskMembers(mTaskMembers)
                                    .start(ShareTaskListActivity.this);
                        }
                    }
                });

        // Type 5 offers no task creation and shows a schedule-specific tip instead.
        if (mFromSourceType == 5) {
            mTvCreateTask.setVisibility(View.GONE);
            mTvTips.setText(R.string.schedule_convert_to_task_tip);
        }
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new TaskAdapterItem();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_task_list;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registering here, and not in `onResume`, keeps the subscriptions, including the sticky
        // file-dispatch event, active until `onDestroy`.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated `ViewBinder`, which assigns the create button, tips text, empty
        // layout and base list views.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem mSearchItem = menu.findItem(R.id.menu_search);
        if (mSearchItem == null) {
            return super.onCreateOptionsMenu(menu);
        }
        final SearchView searchView = (SearchView) mSearchItem.getActionView();
        if (searchView != null) {
            // Lifts the default width cap so the search field can take the whole toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            // Adds the no-extract flag on top of the existing IME options, so the keyboard does
            // not switch to fullscreen editing.
            searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            final AutoCompleteTextView searchSrcTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
            // The hint is set before the reflection step, so it stays even if the private cursor
            // field is absent on this platform; any failure is only logged.
            try {
                searchSrcTextView.setHint(R.string.task_list_search_hint);
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(searchSrcTextView, R.drawable.cursor);
            } catch (Exception e) {
                L.e(e);
            }
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search view clears the filter by passing null.
                    mPresenter.search(null);
                    return false;
                }
            });
            // Each text change restarts a 1000 ms timer, so typing "abc" quickly gives one
            // `search("abc")` about a second after the last key. The debounced value is moved back
            // to the main thread, and the subscription ends when the activity is destroyed.
            RxTextView.textChangeEvents(searchSrcTextView)
                    .compose(ShareTaskListActivity.this.<TextViewTextChangeEvent>bindToDestroyEvent())
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TextViewTextChangeEvent>() {
                        @Override
                        public void call(TextViewTextChangeEvent rxTextView) {
                            String key = rxTextView.text().toString();
                            mPresenter.search(key);
                        }
                    });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting searches at once, without waiting for the debounce.
                    mPresenter.search(query);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe
    @Override
    public void onEventTaskCreated(EventTaskCreated event) {
        // Skips events for tasks created from any other screen, keyed on the class passed when
        // creation started.
        if (!event.check(ShareTaskListActivity.class, null)) return;
        // In text-share mode, a new task ends the flow: the home screen opens, a sticky
        // `ShareSuccessEvent` carries the new task id, and this screen closes. Other modes treat
        // the new task as if the user had picked it.
        if (mFromSourceType == 2) {
            Bundler.newHomeActivity().start(this);
            MDEventBus.getBus().postSticky(new ShareSuccessEvent(1, event.mTask.task_id,null));
            this.finish();
        } else {
            selectTask(event.mTask);
        }
    }

    @Override
    public void selectTask(Task data) {
        // Types 3, 2 and 4 open the post screen with 3 and the task id, plus the images, text or
        // files to share, and then close this screen.
        switch (mFromSourceType) {
            case 3:
                Bundler.newSendPostActivity(3, data.task_id, null, ShareTaskListActivity.class)
                        .mSelectedImageFileList(mShareImages)
                        .isShare(mIsShare)
                        .mSourceName(data.task_name)
                        .start(this);
                finishView();
                break;
            case 2:
                Bundler.newSendPostActivity(3, data.task_id, null, ShareTaskListActivity.class)
                        .mShareText(mShareText)
                        .isShare(mIsShare)
                        .mSourceName(data.task_name)
                        .start(this);
                finishView();
                break;
            case 0:
                // Type 0 only reports the choice back through the bus, tagged with `mClass` and
                // `mId`.
                MDEventBus.getBus().post(new EventShareTaskSelected(mClass,mId,data));
                finishView();
                break;
            case 4:
                Bundler.newSendPostActivity(3, data.task_id, null, ShareTaskListActivity.class)
                        .mShareFileList(mShareFiles)
                        .isShare(mIsShare)
                        .mSourceName(data.task_name)
                        .start(this);
                finishView();
                break;
            case 1:
                // Type 1 needs a stored dispatch with an entity, and uses that dispatch's class as
                // the source. This screen closes either way.
                if (mEventFileDispatch != null &&
                        mEventFileDispatch.mDispatchEntity != null) {
                    Bundler.newSendPostActivity(3, data.task_id, null, mEventFileDispatch.mClass)
                            .mSourceName(data.task_name)
                            .start(this);
                }
                finishView();
                break;
            case 5:
                // Type 5 stays open until `appendPostToTaskSuccess` is called.
                mPresenter.appendPostToTask(mId, data.task_id);
                break;
            default:
                break;
        }
    }

    @Subscribe(sticky = true)
    @Override
    public void onEventFileDispatch(EventFileDispatch event) {
        // A null event leaves any earlier dispatch in place.
        if (event != null) {
            mEventFileDispatch = event;
        }
    }

    @Override
    public void appendPostToTaskSuccess(String taskId) {
        // After a successful append, the task's detail screen opens and this list closes.
        Bundler.newTaskDetailCheckListActivity(taskId).start(this);
        finishView();
    }
}
