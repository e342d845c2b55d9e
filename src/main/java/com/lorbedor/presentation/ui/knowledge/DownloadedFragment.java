/*
 * Shows the list of downloaded files, lets the user open one for preview, and lets them select
 * several and delete them. Dagger supplies the presenter, which fills the list through
 * loadDownloadedData, and an event bus subscription replaces the list when a download finishes. A
 * long press enters selection mode (adapter showType 1), where clicks toggle items, the activity
 * title shows selectedCount and two menu items appear. Clearing the selection in checkAll,
 * confirming a delete or becoming invisible returns to showType 0. mDownloadedInfos, the checked
 * flags and selectedCount are shared state that these handlers update together.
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

import butterknife.BindView;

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
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishDownloadEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ILoadedView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class DownloadedFragment extends BaseFragmentV2 implements ILoadedView {

    @Inject
    ILoadedPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mLoadedListView;
    @BindView(R.id.tv_file_node_empty)
    TextView mEmptyTextView;
    @BindView(R.id.layout_file_node_empty)
    LinearLayout mEmptyView;

    /**
     * Null until onCreateOptionsMenu runs; reSet checks for that, while the selection handlers
     * rely on the menu already existing.
     */
    private MenuItem mDeleteItem;
    private MenuItem mCheckAllItem;

    /**
     * Starts empty so the adapter built in setView has a list and the empty view shows until data
     * arrives; each reload replaces it wholesale.
     */
    private ArrayList<DownloadInfo> mDownloadedInfos = new ArrayList<>();
    private LoadedListAdapter mAdapter;

    /**
     * Count of checked items, shown as the activity title in selection mode; every change to
     * checked flags must adjust it or the title drifts from the list.
     */
    private int selectedCount = 0;

    public LoadedListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter, which bindPresenter returns, so that method yields null if asked
        // before injection; Bundler.inject then reads the fragment arguments.
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }


    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        // Registered here and unregistered in onDestroy, so download-finish events reach
        // onDownloadFinishEvent for the fragment's lifetime.
        MDEventBus.getBus().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mLoadedListView.setLayoutManager(linearLayoutManager);
        mLoadedListView.setHasFixedSize(true);
        mLoadedListView.setItemAnimator(new DefaultItemAnimator());
        mLoadedListView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));

        mAdapter = new LoadedListAdapter(getActivity(), mDownloadedInfos);
        mLoadedListView.setAdapter(mAdapter);
        mEmptyTextView.setText(R.string.empty_download);
        // With the initial empty list no item has loadStatus 2, so the empty view is shown until
        // data loads.
        updateEmptyView();

        mAdapter.setItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final DownloadInfo loadInfo = (DownloadInfo) mAdapter.getLoadInfos().get(position);
                // In selection mode a click flips the item's checked flag and moves selectedCount
                // by one, e.g. two selected and an unchecked row tapped sets the title to "3".
                if (mAdapter.showType == 1) {
                    if (mAdapter.getItem(position).checked) {
                        mAdapter.getItem(position).checked = false;
                        selectedCount--;
                    } else {
                        mAdapter.getItem(position).checked = true;
                        selectedCount++;
                    }
                    getActivity().setTitle(selectedCount + "");
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Outside selection mode folders ignore clicks; files whose name FileUtil
                    // treats as a picture open in the image preview, others open from their local
                    // filePath.
                    if (!loadInfo.isFolder) {
                        if (FileUtil.isPicture(loadInfo.node.node_name)) {
                            PreviewUtil.previewImageOfDownload(getActivity(),loadInfo.node);
                        } else {
                            PreviewUtil.previewFileOfDownload(getActivity(),loadInfo.node,loadInfo.filePath);
                        }
                    }
                }
            }
        });

        mAdapter.setItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                // Only the first long press enters selection mode, with the pressed item checked
                // and the count going from 0 to 1; later long presses change nothing.
                if (mAdapter.showType == 0) {
                    mAdapter.showType = 1;
                    mAdapter.getItem(position).checked = true;
                    mDeleteItem.setVisible(true);
                    mCheckAllItem.setVisible(true);
                    selectedCount++;
                    getActivity().setTitle(selectedCount + "");
                    mAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.getDownloaded();
    }

    // Checks every item if any is unchecked, otherwise clears the selection and leaves check mode.
    private void checkAll() {

        // Becomes true as soon as one item is unchecked: 3 items with 2 checked gives true, so all
        // get checked and selectedCount becomes 3, while 3 of 3 checked gives false and every item
        // is cleared.
        boolean isCheckAll = false;

        for (LoadInfo info : mDownloadedInfos) {
            if (!info.checked) {
                isCheckAll = true;
                break;
            }
        }

        if (!isCheckAll) {
            for (LoadInfo info : mDownloadedInfos) {
                if (info.checked) {
                    isCheckAll = false;
                    break;
                }
            }
        }

        for (DownloadInfo info : mDownloadedInfos) {
            info.checked = isCheckAll;
        }

        // Selection mode stays on only after checking all; unchecking all also hides both menu
        // items and restores the list title.
        if (isCheckAll) {
            mCheckAllItem.setTitle(getString(R.string.cancel_all_check));
            selectedCount = mDownloadedInfos.size();
            getActivity().setTitle(selectedCount + "");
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
        inflater.inflate(R.menu.menu_load_list, menu);
        // The selection handlers show and hide these items directly, so they depend on this lookup
        // having run.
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

        // Both handled ids still fall through to the superclass result.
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

                        // Removing through the iterator allows deleting while walking the list;
                        // removing from the list inside a for-each loop would throw
                        // ConcurrentModificationException.
                        Iterator<DownloadInfo> iter = mDownloadedInfos
                                .iterator();

                        while (iter.hasNext()) {
                            DownloadInfo info = iter.next();
                            if (info.checked) {
                                iter.remove();
                            }
                        }
                        updateEmptyView();
                        mAdapter.notifyDataSetChanged();

                        // The presenter receives only the items left after removal, and only once
                        // the user confirms.
                        mPresenter.updateDownloadedInfoList(mDownloadedInfos);

                        // Leaves selection mode the same way checkAll does when everything gets
                        // unchecked.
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
        // Returns early when the views are not bound yet or have been unbound.
        if (mEmptyView == null) return;
        int count = 0;
        for (DownloadInfo info : mDownloadedInfos) {
            // Only items whose loadStatus is 2 count, so a list holding only other statuses still
            // shows the empty view; loadDownloadedData and onDownloadFinishEvent use the list size
            // instead.
            if (info.loadStatus == 2) count++;
        }
        if (count == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDownloadedData(List<DownloadInfo> mDownloadedInfos) {
        // The cast requires the presenter to pass an ArrayList; any other List type throws
        // ClassCastException.
        this.mDownloadedInfos = (ArrayList<DownloadInfo>) mDownloadedInfos;
        mAdapter.setLoadInfos(this.mDownloadedInfos);
        if (this.mDownloadedInfos.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadUploadedData(List<UploadInfo> mUploadedInfos) {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_downloaded_list;
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onDownloadFinishEvent(UpdateFinishDownloadEvent event) {
        // Takes the event's list as the new list without resetting selectedCount, showType or the
        // menu items.
        mDownloadedInfos = event.mDownloadInfos;
        mAdapter.setLoadInfos(mDownloadedInfos);
        if (event.mDownloadInfos.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        L.d("LoadedFragment: download finish,refresh page");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Losing visibility clears the selection so it is not still active when the fragment is
        // shown again.
        if (!isVisibleToUser) {
            reSet();
        }
    }

    /**
     * Null checks let this run before the menu or adapter exist; it unchecks every item, zeros
     * selectedCount and restores the list title.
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
            for (DownloadInfo downloadInfo : mDownloadedInfos) {
                downloadInfo.checked = false;
            }
            selectedCount = 0;
            getActivity().setTitle(getString(R.string.load_list));
            mAdapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }

}
