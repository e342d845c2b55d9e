/*
 * Shows the current upload and download transfers in a list and lets the user start, pause, select
 * and delete them. Data arrives only through UpdateTransmissionEvent on the event bus registered
 * in setView. The handler drops repeated ids, stores both lists and hands them to LoadListAdapter.
 * Rows are laid out as one header at position 0, then the uploads, then the downloads. A long
 * press sets the adapter's showType to 1, a selection mode in which taps toggle checked flags,
 * selectedCount is shown as the activity title and the delete and check-all menu items appear.
 * checkAll, the delete dialog and reSet all return to showType 0.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.LoadListAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateTransmissionEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ILoadingView;
import com.dalteza.assist.L;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class LoadingFragment extends BaseFragmentV2 implements ILoadingView {

    /**
     * Filled in by the injector inside initInjector and handed to the base class through
     * bindPresenter; the delete dialog reports the trimmed lists to it.
     */
    @Inject
    ILoadingPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mLoadListView;
    /**
     * Shown when both lists are empty or still null; unbind sets it back to null, which is why
     * updateEmptyView checks it first.
     */
    @BindView(R.id.layout_file_node_empty)
    LinearLayout mEmptyView;

    private LoadListAdapter mAdapter;
    /**
     * Both items are found in onCreateOptionsMenu and stay hidden outside selection mode; the
     * long-click listener uses them without a null check, so it relies on the menu having been
     * created.
     */
    private MenuItem mCheckAllItem;
    private MenuItem mDeleteItem;
    /**
     * Null until the first transfer event arrives, then replaced wholesale by each event rather
     * than merged.
     */
    private ArrayList<DownloadInfo> mDownloadingList;
    private ArrayList<UploadInfo> mUploadingList;
    /**
     * Number of checked rows, shown as the title while selecting; the click listener, checkAll,
     * the delete callback and reSet must keep it in step with the checked flags.
     */
    private int selectedCount = 0;

    public LoadListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loadlist;
    }

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }


    @Override
    protected void setView() {
        // The options menu supplies the delete and check-all items, and the bus registration here
        // is undone in onDestroy.
        setHasOptionsMenu(true);
        MDEventBus.getBus().register(this);
    }
    @Override
    public void initData() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mLoadListView.setLayoutManager(linearLayoutManager);
        mLoadListView.setHasFixedSize(true);
        mLoadListView.setItemAnimator(new DefaultItemAnimator());
        mLoadListView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
        mAdapter = new LoadListAdapter(getActivity());
        mLoadListView.setAdapter(mAdapter);
        // Shows the empty view right away, since no transfer event may have arrived yet.
        updateEmptyView();
        mAdapter.setOnRecyclerItemClickListener((view, position) -> {

            // In selection mode a tap only toggles the row's checked flag and adjusts the count by
            // one; the header at position 0 cannot be selected.
            if (mAdapter.showType == 1) {
                if (position == 0) return;

                if (mAdapter.getItem(position).checked) {
                    mAdapter.getItem(position).checked = false;
                    selectedCount--;
                } else {
                    mAdapter.getItem(position).checked = true;
                    selectedCount++;
                }
                getActivity().setTitle("" + selectedCount);
                mAdapter.notifyDataSetChange();
            } else {
                // Only the header exists when both lists are empty, so taps are ignored.
                if (mAdapter.getUploadInfos().size() == 0 && mAdapter.getDownloadInfos().size() == 0) {
                    return;
                }
                if (position == 0) {
                    // The header row starts every transfer when the adapter's switch type is 0 and
                    // pauses every transfer when it is 1; any other value does nothing.
                    switch (mAdapter.getSwitchType()) {
                        case 0:
                            Bundler.downloadUploadService().startAll(true).start(getActivity());
                            break;
                        case 1:
                            Bundler.downloadUploadService().pauseAll(true).start(getActivity());
                            break;
                    }
                } else if (position < mAdapter.getUploadInfos().size() + 1) {
                    // Uploads fill positions 1 through the upload count, so subtracting the header
                    // gives the list index: with 2 uploads, positions 1 and 2 map to indexes 0 and
                    // 1.
                    UploadInfo info = mAdapter.getUploadInfos().get(position - 1);
                    // Only taps on the row container act; a task with loadStatus 4 is sent to be
                    // resumed and any other status is sent to be paused, each as a one-element
                    // list.
                    if (view.getId() == R.id.container) {
                        ArrayList<UploadInfo> uploadInfos = new ArrayList<>();
                        uploadInfos.add(info);
                        if (info.loadStatus == 4) {
                            Bundler.downloadUploadService().
                                    toUploadInfos(uploadInfos).start(getActivity());
                        } else {
                            Bundler.downloadUploadService().
                                    toPauseUploadInfos(uploadInfos).start(getActivity());
                        }
                    }
                } else {
                    // Downloads follow the uploads, so the index skips the header and every upload
                    // row: with 2 uploads, position 3 maps to download index 0.
                    DownloadInfo info = mAdapter.getDownloadInfos().get(position - mAdapter.getUploadInfos().size() - 1);
                    ArrayList<DownloadInfo> downloadInfos = new ArrayList<>();
                    downloadInfos.add(info);
                    if (view.getId() == R.id.container) {
                        if (info.loadStatus == 4) {
                            Bundler.downloadUploadService().
                                    toDownloadInfos(downloadInfos).start(getActivity());
                        } else {
                            Bundler.downloadUploadService().
                                    toPauseDownloadInfos(downloadInfos).start(getActivity());
                        }
                    }
                }
            }
        });
        // A long press on a task row outside selection mode enters it, checks that row and raises
        // the count; a long press while already selecting changes nothing.
        mAdapter.setOnRecyclerItemLongClickListener((view, position) -> {
            if (position == 0) return false;
            if (mAdapter.showType == 0) {
                mAdapter.showType = 1;
                mAdapter.getItem(position).checked = true;
                mDeleteItem.setVisible(true);
                mCheckAllItem.setVisible(true);
                selectedCount++;
                getActivity().setTitle("" + selectedCount);
                mAdapter.notifyDataSetChange();
            }
            return false;
        });
        // Sent last, after the adapter is in place, so the event handler's adapter check passes
        // for any event that follows.
        Bundler.downloadUploadService()
                .isEmptyStart(true)
                .start(getActivity());
    }

    /**
     * With 2 uploads and 3 downloads of which one is unchecked, all five become checked and the
     * title reads 5; a second call then unchecks all and leaves selection mode. Both lists are
     * iterated directly, so an update event must have set them first.
     */
    private void checkAll() {
        // Check everything if any item is still unchecked, otherwise clear the selection
        boolean isCheckAll = false;
        for (UploadInfo info : mUploadingList) {
            if (!info.checked) {
                isCheckAll = true;
                break;
            }
        }
        if (!isCheckAll) {
            for (DownloadInfo info : mDownloadingList) {
                if (!info.checked) {
                    isCheckAll = true;
                    break;
                }
            }
        }
        for (UploadInfo info : mUploadingList) {
            info.checked = isCheckAll;
        }
        for (DownloadInfo info : mDownloadingList) {
            info.checked = isCheckAll;
        }
        if (isCheckAll) {
            // The menu item now offers to cancel the selection instead of checking all.
            mCheckAllItem.setTitle(getString(R.string.cancel_all_check));
            selectedCount = mUploadingList.size() + mDownloadingList.size();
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

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // References are kept so the listeners and checkAll can show, hide and retitle these items
        // later.
        inflater.inflate(R.menu.menu_load_list, menu);
        mDeleteItem = menu.findItem(R.id.menu_delete);
        mCheckAllItem = menu.findItem(R.id.menu_check_all);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                showDeleteTaskDialog();
                break;
            case R.id.menu_check_all:
                checkAll();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Only the positive button changes anything: it removes every checked entry from both lists,
     * refreshes the empty view and adapter, reports the remaining lists to the presenter, then
     * leaves selection mode with the count reset to 0.
     */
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
                        if (mUploadingList != null) {
                            // Removing through the iterator lets entries be dropped while walking
                            // the list without a ConcurrentModificationException.
                            Iterator<UploadInfo> iterator = mUploadingList.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().checked) {
                                    iterator.remove();
                                }
                            }
                        }
                        if (mDownloadingList != null) {
                            Iterator<DownloadInfo> iterator = mDownloadingList.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().checked) {
                                    iterator.remove();
                                }
                            }
                        }
                        updateEmptyView();
                        mAdapter.notifyDataSetChanged();
                        mPresenter.updateDownloadingInfoList(mDownloadingList);
                        mPresenter.updateUploadingInfoList(mUploadingList);
                        mCheckAllItem.setTitle(getString(R.string.check_all));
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
        if (mEmptyView == null) return;
        // The list counts as non-empty if either side has at least one entry; a null list counts
        // as empty.
        if ((mUploadingList != null && mUploadingList.size() > 0)
                || (mDownloadingList != null && mDownloadingList.size() > 0)
                ) {
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onTransmissionUpdateEvent(UpdateTransmissionEvent event) {
        // The event's lists are stored as they are, so the duplicate removal below changes them in
        // place.
        mDownloadingList = event.mDownloadInfos;
        mUploadingList = event.mUploadInfos;
        // Drop entries whose id already appeared earlier in the same list
        List<String> ids = new ArrayList<>();
        if (mUploadingList != null) {
            Iterator<UploadInfo> iterator = mUploadingList.iterator();
            while (iterator.hasNext()) {
                UploadInfo info = iterator.next();
                if (!ids.contains(info.id)) {
                    ids.add(info.id);
                } else {
                    iterator.remove();
                }
            }
            // Clearing between the two passes means an upload and a download that share an id are
            // both kept; only repeats within one list go, so upload ids a, b, a become a, b.
            ids.clear();
        }

        if(mDownloadingList != null) {
            Iterator<DownloadInfo> iterator = mDownloadingList.iterator();
            while (iterator.hasNext()) {
                DownloadInfo info = iterator.next();
                if (!ids.contains(info.id)) {
                    ids.add(info.id);
                } else {
                    iterator.remove();
                }
            }
            ids.clear();
        }
        // The adapter exists only after initData, so an earlier event just stores the lists and
        // nothing reaches the adapter until a later event.
        if (mAdapter != null) {
            mAdapter.setData(mUploadingList, mDownloadingList);
            mAdapter.notifyDataSetChange();
            updateEmptyView();
        }
        L.d("downloaduload:", (event.mUploadInfos == null ? 0 : event.mUploadInfos.size()) + " "
                + (event.mDownloadInfos == null ? 0 : event.mDownloadInfos.size()));
    }

    @Override
    public void onDestroy() {
        // Matches the registration in setView so the bus stops delivering events to a destroyed
        // fragment.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any selection is dropped whenever the fragment stops being visible to the user.
        if(!isVisibleToUser) {
            reSet();
        }
    }

    /**
     * Each step is null-checked because this can run before the menu, adapter or lists exist; it
     * hides the selection items, clears every checked flag, sets showType 0, zeroes the count and
     * restores the list title.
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
            if (mUploadingList != null) {
                Iterator<UploadInfo> iterator = mUploadingList.iterator();
                while (iterator.hasNext()) {
                    iterator.next().checked = false;
                }
            }
            if (mDownloadingList != null) {
                Iterator<DownloadInfo> iterator = mDownloadingList.iterator();
                while (iterator.hasNext()) {
                    iterator.next().checked = false;
                }
            }
            selectedCount = 0;
            getActivity().setTitle(getString(R.string.load_list));
            mAdapter.notifyDataSetChange();
        }
        updateEmptyView();
    }
}
