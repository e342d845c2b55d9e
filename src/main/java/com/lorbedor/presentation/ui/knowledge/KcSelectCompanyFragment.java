/*
 * Shows a list of companies with one or two folder rows above them, and reports taps through the
 * event bus. KcSelectCompanyFragmentBundler's Parser writes companies, showRecently and
 * mShowChangeFileName from the fragment arguments. setView creates the adapter and the click
 * handlers, and initData then fills the adapter with the companies and the folder nodes. A company
 * tap posts KcSelectCompanyEvent, and a folder-row tap posts KcSelectNextLevelFolderEvent with the
 * matching node.
 */
package com.lorbedor.presentation.ui.knowledge;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.views.DividerItemDecoration;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectCompanyEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent;
import com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder;
import com.lorbedor.presentation.ui.other.adapter.CompanyListAdapter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class KcSelectCompanyFragment extends BaseFragmentV2 {

    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;

    private CompanyListAdapter mAdapter;
    ArrayList<Company> companies;

    private Node node;
    private Node mRecentlyNode;
    /**
     * When true, an extra "recent" row sits above the companies, which shifts every company
     * position by one more.
     */
    boolean showRecently = false;
    boolean mShowChangeFileName;
    @Override
    protected IPresenter bindPresenter() {
        // No presenter; this screen only forwards taps as events.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kc_select_company;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {

        // Pull-to-refresh is turned off because the list comes entirely from the arguments.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CompanyListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, 56, 0));

        mAdapter.setOnCompanyItemClickListener(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int position, Company data) {
                KcSelectCompanyEvent event = new KcSelectCompanyEvent();
                // Adapter positions count the rows above the companies: one row normally, two when
                // showRecently is set. For example, with showRecently true, position 2 maps to
                // companies.get(0); with it false, position 1 does.
                event.mCompany = companies.get((showRecently ? position - 2 : position - 1));
                MDEventBus.getBus().post(event);
            }
        });

        mAdapter.setOnFileClickAction(new FileViewHolder.OnFileItemClickAction() {

            @Override
            public void onClickAction(int position) {

            }

            @Override
            public void onClickItem(int position) {
                KcSelectNextLevelFolderEvent event = new KcSelectNextLevelFolderEvent();
                if (showRecently) {
                    // With the recent row shown, position 0 is the recent node and any other
                    // folder row is the "my file" node; without it, every folder row is the "my
                    // file" node.
                    event.mNode = position == 0 ? mRecentlyNode : node;
                } else {
                    event.mNode = node;
                }
                MDEventBus.getBus().post(event);
            }
        });
    }

    @Override
    protected void initData() {

        // Uses mAdapter created in setView, so initData must run after setView. companies may be
        // null when the arguments carried none.
        mAdapter.setCompanyList(companies);
        node = new Node();
        node.node_name = getAppComponent().context().getString(R.string.my_file);
        node.node_id = "file_node_mine_id";
        node.type = 1;
        mAdapter.setNode(node);
        // mRecentlyNode is only created here, so it stays null when showRecently is false; the
        // click handler reads it only in that case.
        if (showRecently) {
            mRecentlyNode = new Node();
            mRecentlyNode.node_name = getAppComponent().context().getString(R.string.use_recently);
            mRecentlyNode.node_id = "file_node_recently_id";
            mRecentlyNode.type = 1;
            mAdapter.setRecently(mRecentlyNode);
            mAdapter.setShowRecently(true);
        }

        mAdapter.setHasTop(true);
    }

}
