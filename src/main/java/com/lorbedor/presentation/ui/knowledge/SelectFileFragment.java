/*
 * Shows one level of a file tree, either a company's root list or the contents of a folder node,
 * and lets the user pick files up to a limit. initData() chooses the presenter query from the
 * company or node arguments. The presenter answers through renderList(), which builds the adapter
 * from its local folder list, marked against the nodes the host activity already holds. Taps are
 * reported on MDEventBus rather than handled here. The host activity is expected to implement
 * SelectNodeListener; onAttach keeps it, and renderList, the tap handler and getExtensionList read
 * it.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.SelectFileAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeCanceledEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeSelectedEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFileEvent;
import com.lorbedor.presentation.ui.knowledge.interfaces.SelectNodeListener;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileFragmentView;
import com.lorbedor.presentation.ui.knowledge.viewholder.SelectFileViewHolder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class SelectFileFragment extends BaseFragmentV2
        implements ISelectFileFragmentView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    ImageView mEmpty;

    @Inject
    ISelectFileFragmentPresenter mPresenter;
    private SelectFileAdapter mAdapter;
    private SelectNodeListener mSelectNodeListener;
    /**
     * These are filled from the fragment arguments under the keys in
     * SelectFileFragmentBundler.Keys. node is the only one that bundler also saves and restores
     * across instance state.
     */
    @Arg
    Company company;
    @Arg
    Node node;
    @Arg
    public WorksheetTemplateControl mOcrControl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_file;
    }

    @Override
    protected void initInjector() {
        // The component sets mPresenter, which bindPresenter() returns. Bundler.inject then fills
        // the @Arg fields that initData() reads.
        DaggerKnowledgeComponent.builder().applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Every pull-to-refresh reruns initData(), so a refresh repeats the same query from the
        // same arguments.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        initData();
                    }
                });
    }

    @Override
    protected void initData() {
        // company takes priority when both company and node are set. A null or empty companyId is
        // passed to getRootList as null.
        if (company != null) {
            if (TextUtils.isEmpty(company.companyId)) {
                mPresenter.getRootList(null);
            } else {
                mPresenter.getRootList(company.companyId);
            }
        } else if (node != null && node.node_id != null) {
            // isRoot is true when root_id is null or empty. It selects 1 for the second argument
            // of getFilesByFolderId, and 2 otherwise.
            boolean isRoot = TextUtils.isEmpty(node.root_id);
            // A node whose id is the fixed string "file_node_mine_id" is listed through
            // getMyFile() instead of a folder lookup.
            if (node.node_id.equals("file_node_mine_id")) {
                mPresenter.getMyFile();
            } else {
                mPresenter.getFilesByFolderId(node.node_id, isRoot ? 1 : 2, null, 0, 0);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is stored only when the activity implements SelectNodeListener; otherwise
        // mSelectNodeListener stays null.
        if (activity instanceof SelectNodeListener) {
            mSelectNodeListener = (SelectNodeListener) activity;
        }
    }

    @Override
    public void renderList() {
        // A new adapter is built each time the presenter delivers a list. The currently selected
        // nodes are passed so the presenter can mark matching entries.
        mAdapter = new SelectFileAdapter(getActivity(),
                mPresenter.getLocalFolder(mSelectNodeListener.getSelectedNodes()), mOcrControl);
        mAdapter.setOnFileItemClickAction(new SelectFileViewHolder.OnFileItemClickListener() {
            @Override
            public void onClickItem(int position) {
                // position indexes the list returned by getLocalFolder() with no argument, so it
                // relies on that list matching the one the adapter was built from.
                Node node = mPresenter.getLocalFolder().get(position);
                // A type 1 node opens the next level. The event is posted, and the method returns
                // without redrawing the row, because nothing on it changed.
                if (node.type == 1) {
                    //选中下一级
                    KcSelectNextLevelFileEvent event = new KcSelectNextLevelFileEvent();
                    event.mNode = node;
                    MDEventBus.getBus().post(event);
                    return;
                } else if (node.type == 2) {
                    // A type 2 node toggles isSelected on the node object itself. The matching
                    // event then lets the host update its selection, and the redraw below shows
                    // the change.
                    if (node.isSelected) {
                        //取消选中
                        node.isSelected = false;
                        KcNodeCanceledEvent event = new KcNodeCanceledEvent();
                        event.mNode = node;
                        MDEventBus.getBus().post(event);
                    } else {
                        // The limit applies only when adding, and deselecting is always allowed.
                        // For example, with a limit of 3 and 3 nodes already chosen, a fourth tap
                        // shows the max_choose toast and leaves the node unselected.
                        if (mSelectNodeListener.getSelectedNodes().size() >= mSelectNodeListener.getLimit()) {
                            util().toastor().showToast(getString(R.string.max_choose));
                            return;
                        }
                        //选中
                        node.isSelected = true;
                        KcNodeSelectedEvent event = new KcNodeSelectedEvent();
                        event.mNode = node;
                        MDEventBus.getBus().post(event);
                    }
                }
                // This line is reached for type 2 and for any other type. A node of another type
                // is redrawn unchanged.
                mAdapter.notifyItemChanged(position);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // An empty list hides the refresh layout and shows mEmpty, so pull-to-refresh stays
        // unavailable until a later renderList() finds items.
        if (mAdapter.getItemCount() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ArrayList<String> getExtensionList() {
        return mSelectNodeListener.getExtensionList();
    }

    @Override
    public void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    public Node getNode() {
        return node;
    }
}
