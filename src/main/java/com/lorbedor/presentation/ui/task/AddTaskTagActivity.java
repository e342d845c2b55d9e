/*
 * Screen for picking the tags of one task, with the chosen tags in an editable TagGroup at the top
 * and every known tag in a RecyclerView below. The two widgets stay in step through listeners:
 * tapping a list row adds or removes the chip, and chip changes reported by TagGroupChangeListener
 * update the selected flag in mAllTaskTagList. The presenter fills that list through getAllTags
 * and refreshTagList, and saves through saveTaskTags, which leads to saveTaskTagSuccess. Leaving
 * with unsaved changes goes through a confirm dialog, judged by comparing the current selection
 * with a snapshot taken at startup.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.TaskTagAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseTaskTag;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.interfaces.TaskTagClickListener;
import com.lorbedor.presentation.ui.task.presenter.IAddTaskTagPresenter;
import com.lorbedor.presentation.ui.task.view.IAddTaskTagView;
import com.lorbedor.presentation.util.view.tag.TagGroup;
import com.lorbedor.presentation.util.view.tag.callback.TagGroupChangeListener;
import com.lorbedor.presentation.util.view.tag.callback.TagSearchCallback;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddTaskTagActivity extends BaseActivityV2 implements IAddTaskTagView {

    @Inject
    IAddTaskTagPresenter mPresenter;

    @BindView(R.id.tg_edit_tags)
    TagGroup mTgEditTags;
    @BindView(R.id.rv_task_tag)
    RecyclerView mRvTaskTag;
    @BindView(R.id.tv_tag_label)
    TextView mTvTagLabel;
    /**
     * Filled by Bundler.inject in initInjector from the launching intent's extras.
     */
    @Arg
    String mTaskId;
    /**
     * Handed to mTgEditTags in setView and read by the duplicate check, the change check and the
     * save, so all of them look at this same list instance; the initializer stays in place when
     * the intent carries no list.
     */
    @Arg
    ArrayList<TaskTagVM> mSelectedTagList = new ArrayList<>();

    /**
     * Copy of the selection as it was at startup, which checkTagChanged compares against.
     */
    private ArrayList<TaskTagVM> mOldTagVmList = new ArrayList<>();
    /**
     * Same list instance the adapter is built on, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<TaskTagVM> mAllTaskTagList = new ArrayList<>();
    private TaskTagAdapter mTaskTagAdapter;


    @Override
    protected void initInjector() {
        // Dagger injection must run before bindPresenter hands mPresenter to the base class, and
        // Bundler.inject then copies the intent arguments into the @Arg fields.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onAfterContentViewInit(Bundle savedInstanceState) {
        // Copies the elements rather than keeping a reference, so later edits to mSelectedTagList
        // do not also change the snapshot; a null list leaves the snapshot empty.
        mOldTagVmList.clear();
        if (mSelectedTagList != null) {
            mOldTagVmList.addAll(mSelectedTagList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_task_tag;
    }

    @Override
    protected void setView() {
        setTitle(R.string.add_task_tag);
        mTgEditTags.setMode(true);
        mTgEditTags.setTagList(mSelectedTagList);

        mRvTaskTag.setLayoutManager(new LinearLayoutManager(this));
        mRvTaskTag.addItemDecoration(RecyclerViewDivider.getDefaultDivider(this));
        mTaskTagAdapter = new TaskTagAdapter(mAllTaskTagList);
        mRvTaskTag.setAdapter(mTaskTagAdapter);
        // Row taps toggle a tag: the TagGroup is updated from the old selected flag first, and the
        // flag is flipped only afterwards.
        mTaskTagAdapter.setTagClickListener(new TaskTagClickListener() {
            @Override
            public void onTagItemClick(TaskTagVM taskTagVM, int position) {
                if (taskTagVM.isSelected()) {
                    mTgEditTags.removeTag(taskTagVM);
                } else {
                    mTgEditTags.addNewTag(taskTagVM);
                }
                mTgEditTags.emptyInput();

                taskTagVM.setSelected(!taskTagVM.isSelected());
                mTaskTagAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddNewTagClick(String content) {
                // Whitespace-only input is rejected with a toast before any tag object is built.
                if (StringUtil.isBlank(content)) {
                    Toast.makeText(AddTaskTagActivity.this, R.string.tag_content_cant_empty, Toast.LENGTH_LONG).show();
                    return;
                }

                TaskTagVM taskTagVM = new TaskTagVM();
                TaskTag taskTag = new TaskTag(content);
                taskTagVM.setData(taskTag);
                taskTagVM.setSelected(true);
                // Duplicate detection goes through TaskTagVM.equals, so a tag already in the
                // selection is refused with a toast even though it is a new object.
                int existIndex = mSelectedTagList.indexOf(taskTagVM);
                if (existIndex != -1) {
                    Toast.makeText(AddTaskTagActivity.this, R.string.tag_already_added, Toast.LENGTH_LONG).show();
                    return;
                }

                mTgEditTags.addNewTag(taskTagVM);

                // A typed tag that matches a known tag marks that entry as selected instead of
                // adding a second row; an unknown one is appended to the full list.
                existIndex = mAllTaskTagList.indexOf(taskTagVM);
                if (existIndex == -1) {
                    mAllTaskTagList.add(taskTagVM);
                } else {
                    mAllTaskTagList.get(mAllTaskTagList.indexOf(taskTagVM)).setSelected(true);
                }

                mTgEditTags.emptyInput();
                // Clearing the keyword makes the adapter show the whole list again after a tag is
                // added from the search box.
                mTaskTagAdapter.setSearchKeyword(null);
                mTaskTagAdapter.notifyDataSetChanged();
            }
        });

        // Keeps the selected flags in mAllTaskTagList in step with chips that the TagGroup adds or
        // removes.
        mTgEditTags.setTagChangeListener(new TagGroupChangeListener() {
            @Override
            public void onTagAdded(TaskTagVM taskTagVM) {
                int index = mAllTaskTagList.indexOf(taskTagVM);
                if (index != -1) {
                    mAllTaskTagList.get(index).setSelected(true);
                } else {
                    mAllTaskTagList.add(taskTagVM);
                }
                mTaskTagAdapter.setSearchKeyword(null);
                mTaskTagAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTagRemove(TaskTagVM taskTagVM) {
                int index = mAllTaskTagList.indexOf(taskTagVM);
                // A removed chip that has no row in the full list needs no redraw, so the refresh
                // only runs when a match was found.
                if (index != -1) {
                    mAllTaskTagList.get(index).setSelected(false);
                    mTaskTagAdapter.notifyDataSetChanged();
                }
            }
        });

        mTgEditTags.setTagSearchCallback(new TagSearchCallback() {
            @Override
            public void onSearchChanged(String searchContent) {
                // The header reads as a general tag label while a search is active and as the
                // all-tags label once the search is cleared.
                mTvTagLabel.setText(R.string.tag);
                mTaskTagAdapter.setSearchKeyword(searchContent);
            }

            @Override
            public void onSearchClear() {
                mTvTagLabel.setText(R.string.all_tag);
                mTaskTagAdapter.setSearchKeyword(null);
            }
        });

    }

    @Override
    protected void initData() {
        // The fetched tags come back through refreshTagList.
        mPresenter.getAllTags();
    }

    @Override
    public void refreshTagList(List<TaskTagVM> tagList) {
        // Replaces the contents in place so the adapter keeps its list, then marks every fetched
        // tag that equals a selected one; for example, with selection [A] and fetched [A, B, C]
        // only A is shown as selected.
        mAllTaskTagList.clear();
        mAllTaskTagList.addAll(tagList);
        for (TaskTagVM selectedVM : mSelectedTagList) {
            for (TaskTagVM allTaskTagVM : mAllTaskTagList) {
                if (allTaskTagVM.equals(selectedVM)) {
                    allTaskTagVM.setSelected(true);
                }
            }
        }
        mTaskTagAdapter.notifyDataSetChanged();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_task_tag, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_done:
                // Sends the current selection for this task; on success the presenter calls
                // saveTaskTagSuccess, which closes the screen.
                mPresenter.saveTaskTags(mTaskId, mSelectedTagList);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true reports the done action as handled so it is not passed on to the base
        // class.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back with unsaved changes asks first; with no changes it closes at once.
        if (checkTagChanged()) {
            showCancelSaveTagDialog();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showCancelSaveTagDialog() {
        // Not cancelable, so the user must pick a button; confirm closes the screen without
        // saving, and cancel only dismisses the dialog.
        new MaterialDialog.Builder(this)
                .content(R.string.confirm_cancel_modify)
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishView();
                    }
                })
                .build()
                .show();
    }

    @Override
    public boolean checkTagChanged() {
        boolean isChanged = false;
        // A change in size is already a change; with equal sizes, any selected tag missing from
        // the snapshot counts. Example: snapshot [A, B] against selection [B, A] gives false, and
        // against [A, C] gives true because C is not found.
        if (mOldTagVmList.size() != mSelectedTagList.size()) {
            isChanged = true;
        } else {
            for (TaskTagVM taskTagVM : mSelectedTagList) {
                if (mOldTagVmList.indexOf(taskTagVM) == -1) {
                    isChanged = true;
                    break;
                }
            }
        }

        return isChanged;
    }

    @Override
    public void saveTaskTagSuccess() {
        // Posts the task id with the saved tags so other screens can update before this one
        // finishes.
        MDEventBus.getBus().post(new EventSetTaskTag(mTaskId, mSelectedTagList));
        finishView();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Posted every time the activity is destroyed, whether the tags were saved or discarded.
        MDEventBus.getBus().post(new EventCloseTaskTag());
    }
}
