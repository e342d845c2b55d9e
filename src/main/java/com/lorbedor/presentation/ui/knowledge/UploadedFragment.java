/*
 * Shows the list of uploaded knowledge files, lets the user preview one with a tap, or long-press
 * to enter a selection mode where items are checked and deleted. The injected presenter fills the
 * list through loadUploadedData, and an event-bus subscription replaces it when uploads finish;
 * both feed mUploadedList, which the adapter displays. Selection state lives in three places that
 * must change together: the adapter's showType (0 normal, 1 selecting), each item's checked flag,
 * and selectedCount, which is also shown as the activity title. The delete and check-all menu
 * items exist only after onCreateOptionsMenu has run, and the selection handlers show or hide
 * them.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.LoadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.LoadedListAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ILoadedView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/*********
 * 已上传
 */
public class UploadedFragment extends BaseFragmentV2 implements ILoadedView {

    /**
     * Filled in by the view binder from the layout and set back to null on unbind, which is why
     * updateEmptyView checks mEmptyView first.
     */
    RecyclerView mLoadedListView;
    TextView mEmptyTextView;
    LinearLayout mEmptyView;

    /**
     * Injected by the knowledge component in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    ILoadedPresenter mPresenter;

    private LoadedListAdapter mAdapter;
    /**
     * The adapter is built over this list in setView; deletion and loadUploadedData edit it in
     * place and then only notify, while onUploadFinishEvent points the field at a different list
     * and passes that list to the adapter.
     */
    private ArrayList<UploadInfo> mUploadedList = new ArrayList<>();
    private MenuItem mCheckAllItem;
    private MenuItem mDeleteItem;
    /**
     * Count of checked items in selection mode, kept in step with the checked flags by hand and
     * shown as the title; for example, a long press on one item and then taps on two more
     * unchecked items gives 3.
     */
    private int selectedCount = 0;

    public LoadedListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        // Builds the knowledge component against the application component and injects mPresenter
        // before any presenter call is made.
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_uploaded_list;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Enables onCreateOptionsMenu, which creates the menu items that the selection handlers
        // toggle; this bus registration is matched by the unregister call in onDestroy.
        setHasOptionsMenu(true);
        MDEventBus.getBus().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mLoadedListView.setLayoutManager(layoutManager);
        mLoadedListView.setHasFixedSize(true);
        mLoadedListView.setItemAnimator(new DefaultItemAnimator());
        mLoadedListView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
        mAdapter = new LoadedListAdapter(getActivity(), mUploadedList);
        mLoadedListView.setAdapter(mAdapter);
        mEmptyTextView.setText(R.string.empty_upload);
        updateEmptyView();

        mAdapter.setItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The cast is needed because the adapter hands back LoadInfo; in normal mode the
                // node's name decides between image preview and file preview.
                UploadInfo uploadInfo = (UploadInfo) mAdapter.getLoadInfos().get(position);
                // In selection mode a tap flips the item's checked flag and moves selectedCount by
                // one, so a count of 2 and a tap on a checked item gives 1; reaching 0 does not
                // leave selection mode.
                if (mAdapter.showType == 1) {
                    if (mAdapter.getItem(position).checked) {
                        mAdapter.getItem(position).checked = false;
                        selectedCount--;
                    } else {
                        mAdapter.getItem(position).checked = true;
                        selectedCount++;
                    }
                    getActivity().setTitle("" + selectedCount);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (FileUtil.isPicture(uploadInfo.node.node_name)) {
                        PreviewUtil.previewImageForKC(getActivity(), uploadInfo.node);
                    } else {
                        PreviewUtil.previewFileForKC(getActivity(), uploadInfo.node);
                    }
                }
            }
        });

        mAdapter.setItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                // A long press only starts selection mode: it checks the pressed item, shows
                // delete and check-all, and raises the count, which is 1 after a reset. Returning
                // false leaves the event unconsumed.
                if (mAdapter.showType == 0) {
                    mAdapter.showType = 1;
                    mAdapter.getItem(position).checked = true;
                    mDeleteItem.setVisible(true);
                    mCheckAllItem.setVisible(true);
                    selectedCount++;
                    getActivity().setTitle("" + selectedCount);
                    mAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.getUploaded();
    }

    private void checkAll() {
        // Ends true if at least one item is unchecked.
        boolean noCheck = false;
        for (LoadInfo loadedInfo : mUploadedList) {
            if (!loadedInfo.checked) {
                noCheck = true;
                break;
            }
        }
        // Every item gets the same flag: all checked when any item was unchecked, all cleared when
        // all were already checked; for example, 3 items with one unchecked become 3 checked.
        if (noCheck || !noCheck) {
            for (LoadInfo loadedInfo : mUploadedList) {
                loadedInfo.checked = noCheck;
            }
        }

        // After checking everything, the count equals the list size and the menu title offers to
        // cancel. After clearing, selection mode ends and the list title returns; an empty list
        // always takes this clearing path.
        if (noCheck) {
            mCheckAllItem.setTitle(getString(R.string.cancel_all_check));
            selectedCount = mUploadedList.size();
            getActivity().setTitle("" + selectedCount);
        } else {
            selectedCount = 0;
            mCheckAllItem.setTitle(getString(R.string.check_all));
            mCheckAllItem.setVisible(false);
            mDeleteItem.setVisible(false);
            mAdapter.showType = 0;
            getActivity().setTitle(getString(R.string.load_list));
        }

        mAdapter.notifyDataSetChanged();
    }

    //menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The items stay null until this runs, which is why reSet checks them before hiding them.
        inflater.inflate(R.menu.menu_load_list, menu);
        mDeleteItem = menu.findItem(R.id.menu_delete);
        mCheckAllItem = menu.findItem(R.id.menu_check_all);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_check_all:
                checkAll();
                break;
            case R.id.menu_delete:
                showDeleteTaskDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showDeleteTaskDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.delete))
                .content(getString(R.string.sure_to_delete))
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Removes the checked items through the iterator, which avoids a
                        // ConcurrentModificationException from the for-each loop, then passes the
                        // shortened list to the presenter and returns to normal mode.
                        Iterator<UploadInfo> it = mUploadedList.iterator();
                        while (it.hasNext()) {
                            UploadInfo loadInfo = it.next();
                            if (loadInfo.checked) {
                                it.remove();
                            }
                        }
                        updateEmptyView();
                        mAdapter.notifyDataSetChanged();
                        mPresenter.updateUploadedInfoList(mUploadedList);
                        mCheckAllItem.setVisible(false);
                        mDeleteItem.setVisible(false);
                        mAdapter.showType = 0;
                        getActivity().setTitle(getString(R.string.load_list));
                        selectedCount = 0;
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.cancel();
                    }
                })
                .show();
    }

    private void updateEmptyView() {
        if (mEmptyView == null) {
            return;
        }

        // Only items with loadStatus 2 are counted, and the empty view shows when there are none;
        // the other two refresh paths test the list size instead.
        int unfinishFileCount = 0;
        for (UploadInfo uploadInfo : mUploadedList) {
            if (uploadInfo.loadStatus == 2) {
                unfinishFileCount++;
            }
        }

        if (unfinishFileCount == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadUploadedData(List<UploadInfo> uploadedList) {
        // Copies the presenter's result into the existing backing list, so a notify is all the
        // adapter needs; an empty result shows the empty view.
        mUploadedList.clear();
        mUploadedList.addAll(uploadedList);
        mAdapter.notifyDataSetChanged();

        if (mUploadedList.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDownloadedData(List<DownloadInfo> downloadList) {

    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onUploadFinishEvent(UpdateFinishUploadEvent updateFinishUploadEvent) {
        // Takes the event's list object itself and drops entries that are not finished or whose
        // file is missing on disk, which also shortens the event's list. setLoadInfos is needed
        // because the field no longer points at the list the adapter was built with.
        mUploadedList = updateFinishUploadEvent.mUploadInfos;
        Iterator<UploadInfo> it = mUploadedList.iterator();
        while (it.hasNext()) {
            UploadInfo loadInfo = it.next();
            if (!loadInfo.finished || !(new File(loadInfo.filePath)).exists()) {
                it.remove();
            }
        }
        mAdapter.setLoadInfos(mUploadedList);
        // This reads the event's list, which is the filtered list, so it tests the size after the
        // removals.
        if (updateFinishUploadEvent.mUploadInfos.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        L.d("LoadedFragment: upload finish,refresh page");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Leaving the page drops selection mode, so the page starts in normal mode when the user
        // returns.
        if (!isVisibleToUser) {
            reSet();
        }
    }

    /**
     * Returns the page to normal mode: hides the selection menu items, clears every checked flag
     * and the count, and restores the title. The null checks cover calls made before the menu or
     * the adapter exists.
     */
    public void reSet() {
        if (mCheckAllItem != null) {
            mCheckAllItem.setVisible(false);
        }

        if (mDeleteItem != null) {
            mDeleteItem.setVisible(false);
        }

        if (mAdapter != null) {
            mAdapter.showType = 0;
            for (UploadInfo loadInfo : mUploadedList) {
                loadInfo.checked = false;
            }
            selectedCount = 0;
            getActivity().setTitle(getString(R.string.load_list));
            mAdapter.notifyDataSetChanged();
        }

        updateEmptyView();
    }
}
